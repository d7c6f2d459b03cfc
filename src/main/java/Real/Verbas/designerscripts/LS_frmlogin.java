/*
 * Sizes pnlogin to span the full screen width from the top-left corner and to fill 48% of the
 * height, after every view in the layout has been scaled.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmlogin{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pnlogin").vw.setTop((int)(width*0.0));
views.get("pnlogin").vw.setLeft((int)(width*0.0));
views.get("pnlogin").vw.setWidth((int)(1.0*width));
views.get("pnlogin").vw.setHeight((int)(0.48*height));
}
}
