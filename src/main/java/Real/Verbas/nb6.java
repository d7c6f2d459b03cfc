/*
 * Initialize and SmallIcon return the same instance so calls can be chained, and Build relies on
 * the channel id and bitmap they stored. An importance name is mapped to a NotificationManager
 * constant before the channel is created. Each tag gets its own PendingIntent request code, so
 * notifications with different tags open the activity with their own extras.
 */
package Real.Verbas;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Notification builder: Initialize creates the channel, SmallIcon sets the icon, Build returns a
 * notification that opens the given activity with the tag in the "Notification_Tag" extra.
 */
public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	private static HashMap<String, Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _channelid = "";
	public int _importance = 0;
	public Bitmap _icon = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Real.Verbas.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", Real.Verbas.nb6.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public String  _class_globals() throws Exception{
_channelid = "";
_importance = 0;
_icon = null;
return "";
}
public nb6  _initialize(BA _ba,String _channel,String _label,String _importancelevel) throws Exception{
innerInitialize(_ba);
_channelid = _channel;
// Names are compared against the list; "DEFAULT" and any name not in the list take the default
// branch and get IMPORTANCE_DEFAULT.
switch (BA.switchObjectToInt(_importancelevel,"MIN","LOW","DEFAULT","HIGH")) {
case 0: {
_importance = NotificationManager.IMPORTANCE_MIN;
 break; }
case 1: {
_importance = NotificationManager.IMPORTANCE_LOW;
 break; }
case 3: {
_importance = NotificationManager.IMPORTANCE_HIGH;
 break; }
default: {
_importance = NotificationManager.IMPORTANCE_DEFAULT;
 break; }
}
// Channels exist only from API 26; on older versions no channel is created and Build uses the
// builder without a channel id.
if (Build.VERSION.SDK_INT>=26) { 
((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(_channelid,_label,_importance));
 };
return this;
}
public nb6  _smallicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap) throws Exception{
_icon = _bitmap.getObject();
return this;
}
public anywheresoftware.b4a.objects.NotificationWrapper  _build(Object _title,Object _content,String _tag,Object _activity) throws Exception{
Context _ctx = BA.applicationContext;
Intent _in = new Intent(_ctx,(Class<?>) _activity);
_in.putExtra("Notification_Tag",_tag);
_in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
// The tag's hashCode is the request code, so distinct tags get distinct PendingIntents, while
// UPDATE_CURRENT replaces the extras of an existing one with the same code and intent; two tags
// with equal hash codes share one. The tag must not be null, since hashCode is called on it.
PendingIntent _pi = PendingIntent.getActivity(_ctx,_tag.hashCode(),_in,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
Notification.Builder _b = Build.VERSION.SDK_INT>=26 ? new Notification.Builder(_ctx,_channelid) : new Notification.Builder(_ctx);
// Bitmap icons need API 23; earlier versions fall back to the system default app icon and ignore
// the bitmap given to SmallIcon.
if (Build.VERSION.SDK_INT>=23) { 
_b.setSmallIcon(Icon.createWithBitmap(_icon));
 }else {
_b.setSmallIcon(android.R.drawable.sym_def_app_icon);
 };
_b.setContentTitle(BA.ObjectToCharSequence(_title));
_b.setContentText(BA.ObjectToCharSequence(_content));
_b.setContentIntent(_pi);
// Tapping the notification also dismisses it.
_b.setAutoCancel(true);
anywheresoftware.b4a.objects.NotificationWrapper _r = new anywheresoftware.b4a.objects.NotificationWrapper();
_r.setObject(_b.build());
return _r;
}

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
