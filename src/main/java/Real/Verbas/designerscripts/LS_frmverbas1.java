/*
 * Scales the designer layout, then sets only the horizontal placement of a division panel, a text
 * field's panel, the text field and a forward button, all as percentages of screen width. Tops and
 * heights keep their scaled designer values.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmverbas1 {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pndivisao").vw.setLeft((int)((2d / 100 * width)));
views.get("pndivisao").vw.setWidth((int)((96d / 100 * width)));
views.get("pnrazaosocial").vw.setLeft((int)((2d / 100 * width)));
views.get("pnrazaosocial").vw.setWidth((int)((96d / 100 * width)));
views.get("txtrazaosocial").vw.setWidth((int)((92.5d / 100 * width)));
// At width 720 the button starts at 619 (619.2) and is 86 (86.4) wide.
views.get("btnproximo").vw.setLeft((int)((86d / 100 * width)));
views.get("btnproximo").vw.setWidth((int)((12d / 100 * width)));
}
}
