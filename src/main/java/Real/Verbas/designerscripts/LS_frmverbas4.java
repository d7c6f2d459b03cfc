/*
 * Sets the horizontal layout for a page of three text-entry rows after scaling. Each row panel
 * gets a left of 2% and a width of 96% of the screen, and its text field gets 94% of screen width.
 * The back button sits at 86% of width with a width of 12%. Tops and heights keep their scaled
 * designer values.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmverbas4 {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pndivisao").vw.setLeft((int)((2d / 100 * width)));
views.get("pndivisao").vw.setWidth((int)((96d / 100 * width)));
views.get("pnnomerep").vw.setLeft((int)((2d / 100 * width)));
views.get("pnnomerep").vw.setWidth((int)((96d / 100 * width)));
views.get("txtnomerep").vw.setWidth((int)((94d / 100 * width)));
views.get("pnrg").vw.setLeft((int)((2d / 100 * width)));
views.get("pnrg").vw.setWidth((int)((96d / 100 * width)));
views.get("txtrg").vw.setWidth((int)((94d / 100 * width)));
views.get("pncpf").vw.setLeft((int)((2d / 100 * width)));
views.get("pncpf").vw.setWidth((int)((96d / 100 * width)));
views.get("txtcpf").vw.setWidth((int)((94d / 100 * width)));
// At width 720 the button starts at 619 and is 86 wide.
views.get("btnanterior3").vw.setLeft((int)((86d / 100 * width)));
views.get("btnanterior3").vw.setWidth((int)((100d / 100 * width) * 0.12));
}
}
