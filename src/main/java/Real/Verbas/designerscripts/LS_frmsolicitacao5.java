/*
 * Positions the views of an attachment form for the current screen size. After the designer layout
 * is scaled, it sets lefts and widths as percentages of screen width. It then stacks pndivisao,
 * btnincluiranexo, the three pnanexo panels and lblinformativo vertically, taking each top from
 * the bottom of the view above plus a gap of 1% of height. Each step reads geometry that earlier
 * steps set, so the order of the statements must be kept.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmsolicitacao5 {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);

// scaleAll runs first, so the values set below replace its results for those properties. Anything
// not set here, such as pndivisao's top and each panel's height, keeps its scaled designer value.
LayoutBuilder.scaleAll(views);
// Each (int) cast truncates: at width 720, 2% gives 14.4 → 14 and 96% gives 691.2 → 691. If a key
// is missing, views.get returns null and the following .vw throws a NullPointerException.
views.get("pndivisao").vw.setLeft((int)((2d / 100 * width)));
views.get("pndivisao").vw.setWidth((int)((96d / 100 * width)));
// Top is pndivisao's bottom plus 1% of height: at height 1280, with pndivisao at 100 and 80 tall,
// that is 100 + 80 + 12.8 → 192.
views.get("btnincluiranexo").vw.setTop((int)(views.get("pndivisao").vw.getTop()+ views.get("pndivisao").vw.getHeight()+ 1d / 100 * height));
views.get("btnincluiranexo").vw.setLeft((int)((2d / 100 * width)));
// Height is 12% of width, not of height, so the button's height-to-width ratio stays fixed at any
// aspect ratio: 720 × 0.12 = 86.4 → 86.
views.get("btnincluiranexo").vw.setHeight((int)((100d / 100 * width) * 0.12));
views.get("btnincluiranexo").vw.setWidth((int)((96d / 100 * width)));
views.get("pnanexo1").vw.setTop((int)(views.get("btnincluiranexo").vw.getTop()+ views.get("btnincluiranexo").vw.getHeight()+ 1d / 100 * height));
views.get("pnanexo1").vw.setLeft((int)((2d / 100 * width)));
views.get("pnanexo1").vw.setWidth((int)((96d / 100 * width)));
// Label offsets are fractions of the panel width set just above, so pnanexo1's width must be set
// first. With a 691-wide panel, left = 13.82 → 13 and width = 552.8 → 552.
views.get("lblanexo1").vw.setLeft((int)(views.get("pnanexo1").vw.getWidth() * 0.02));
views.get("lblanexo1").vw.setWidth((int)(views.get("pnanexo1").vw.getWidth() * 0.8));
views.get("btnexcluiranexo1").vw.setTop(views.get("lblanexo1").vw.getTop());
// The delete button sits right of the label with a gap of 0.5% of width, and it copies the label's
// top and height: 13 + 552 + 3.6 = 568.6 → 568, and its width is 15.5% of 720 = 111.6 → 111.
views.get("btnexcluiranexo1").vw.setLeft((int)(views.get("lblanexo1").vw.getLeft()+ views.get("lblanexo1").vw.getWidth()+ 0.5d / 100 * width));
views.get("btnexcluiranexo1").vw.setHeight(views.get("lblanexo1").vw.getHeight());
views.get("btnexcluiranexo1").vw.setWidth((int)((15.5d / 100 * width)));
// Panels 2 and 3 repeat panel 1's steps, each chained below the bottom of the previous panel.
views.get("pnanexo2").vw.setTop((int)(views.get("pnanexo1").vw.getTop()+ views.get("pnanexo1").vw.getHeight()+ 1d / 100 * height));
views.get("pnanexo2").vw.setLeft((int)((2d / 100 * width)));
views.get("pnanexo2").vw.setWidth((int)((96d / 100 * width)));
views.get("lblanexo2").vw.setLeft((int)(views.get("pnanexo2").vw.getWidth() * 0.02));
views.get("lblanexo2").vw.setWidth((int)(views.get("pnanexo2").vw.getWidth() * 0.8));
views.get("btnexcluiranexo2").vw.setTop(views.get("lblanexo2").vw.getTop());
views.get("btnexcluiranexo2").vw.setLeft((int)(views.get("lblanexo2").vw.getLeft()+ views.get("lblanexo2").vw.getWidth()+ 0.5d / 100 * width));
views.get("btnexcluiranexo2").vw.setHeight(views.get("lblanexo2").vw.getHeight());
views.get("btnexcluiranexo2").vw.setWidth((int)((15.5d / 100 * width)));
views.get("pnanexo3").vw.setTop((int)(views.get("pnanexo2").vw.getTop()+ views.get("pnanexo2").vw.getHeight()+ 1d / 100 * height));
views.get("pnanexo3").vw.setLeft((int)((2d / 100 * width)));
views.get("pnanexo3").vw.setWidth((int)((96d / 100 * width)));
views.get("lblanexo3").vw.setLeft((int)(views.get("pnanexo3").vw.getWidth() * 0.02));
views.get("lblanexo3").vw.setWidth((int)(views.get("pnanexo3").vw.getWidth() * 0.8));
views.get("btnexcluiranexo3").vw.setTop(views.get("lblanexo3").vw.getTop());
views.get("btnexcluiranexo3").vw.setLeft((int)(views.get("lblanexo3").vw.getLeft()+ views.get("lblanexo3").vw.getWidth()+ 0.5d / 100 * width));
views.get("btnexcluiranexo3").vw.setHeight(views.get("lblanexo3").vw.getHeight());
views.get("btnexcluiranexo3").vw.setWidth((int)((15.5d / 100 * width)));
views.get("lblinformativo").vw.setTop((int)(views.get("pnanexo3").vw.getTop()+ views.get("pnanexo3").vw.getHeight()+ 1d / 100 * height));
views.get("lblinformativo").vw.setLeft((int)((2d / 100 * width)));
// The width is copied from pnanexo3 rather than recomputed, so the label and the panel end up
// exactly the same width.
views.get("lblinformativo").vw.setWidth(views.get("pnanexo3").vw.getWidth());
}
}
