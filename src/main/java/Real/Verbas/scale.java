/*
 * Multiplies the layout position, size and text size of each view by one factor computed from the
 * activity's current size. ScaleAll must run after the activity has been laid out, since it reads
 * the root's width and height; ScaleViews then recurses into nested BALayout panels with the same
 * factor. Rate starts at 0.3 and SetRate changes it for later calls.
 */
package Real.Verbas;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

/**
 * Scales the views of an activity to the screen, as the designer's AutoScale does: positions,
 * sizes and text sizes are multiplied by 1 + Rate * ((100%x + 100%y) / (320dip + 480dip) - 1).
 */
public class scale {
private static scale mostCurrent = new scale();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public Common __c = null;
public static double _rate = 0;
public static String  _process_globals() throws Exception{
_rate = 0.3;
return "";
}
public static String  _setrate(BA _ba,double _r) throws Exception{
_rate = _r;
return "";
}
public static String  _scaleall(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,boolean _firsttime) throws Exception{
ViewGroup _vg = (ViewGroup) _activity.getObject();
// Example: 800 x 1280 px at density 2 gives 2080 / (640 + 960) - 1 = 0.3, so with Rate 0.3 the
// factor is 1.09.
double _delta = (_vg.getWidth()+_vg.getHeight())/(double) (Common.DipToCurrent((int) (320))+Common.DipToCurrent((int) (480)))-1;
_scaleviews(_vg,1+_rate*_delta);
return "";
}
public static String  _scaleviews(ViewGroup _vg,double _f) throws Exception{
for (int _i = 0;_i < _vg.getChildCount();_i++) {
View _v = _vg.getChildAt(_i);
if (_v.getLayoutParams() instanceof BALayout.LayoutParams) { 
BALayout.LayoutParams _lp = (BALayout.LayoutParams) _v.getLayoutParams();
// The int cast truncates: 15 * 1.09 = 16.35 becomes 16.
_lp.left = (int) (_lp.left*_f);
_lp.top = (int) (_lp.top*_f);
// Only positive sizes are scaled, so MATCH_PARENT (-1), WRAP_CONTENT (-2) and zero keep their
// meaning.
if (_lp.width>0) { 
_lp.width = (int) (_lp.width*_f);};
if (_lp.height>0) { 
_lp.height = (int) (_lp.height*_f);};
_v.setLayoutParams(_lp);
 };
if (_v instanceof TextView) { 
((TextView) _v).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (((TextView) _v).getTextSize()*_f));};
if (_v instanceof BALayout) { 
_scaleviews((ViewGroup) _v,_f);};
}
return "";
}
}
