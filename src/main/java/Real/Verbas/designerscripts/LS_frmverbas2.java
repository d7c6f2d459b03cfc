/*
 * Scales the designer layout, then widens the division panel to 96% of width and places back and
 * forward buttons side by side, each 12% of width wide.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmverbas2 {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pndivisao").vw.setLeft((int)((2d / 100 * width)));
views.get("pndivisao").vw.setWidth((int)((96d / 100 * width)));
// At width 720, btnanterior1 spans 525 to 611 and btnproximo1 spans 619 to 705.
views.get("btnanterior1").vw.setLeft((int)((73d / 100 * width)));
views.get("btnanterior1").vw.setWidth((int)((100d / 100 * width) * 0.12));
views.get("btnproximo1").vw.setLeft((int)((86d / 100 * width)));
views.get("btnproximo1").vw.setWidth((int)((100d / 100 * width) * 0.12));
}
}
