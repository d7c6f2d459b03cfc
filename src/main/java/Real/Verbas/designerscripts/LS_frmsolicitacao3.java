/*
 * Lays out two stacked full-width fields, pnprazoatual and pnprazosolicitado, each at a 2% left
 * and 96% wide. A label or combo box is inset inside each one, measured against that panel's
 * width.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmsolicitacao3{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pndivisao").vw.setLeft((int)(0.02*width));
views.get("pndivisao").vw.setWidth((int)(0.96*width));
views.get("label2").vw.setLeft((int)(0.02*width));
views.get("label2").vw.setWidth((int)(0.96*width));
views.get("pnprazoatual").vw.setLeft((int)(0.02*width));
views.get("pnprazoatual").vw.setWidth((int)(0.96*width));
views.get("lblprazoatual").vw.setLeft((int)(views.get("pnprazoatual").vw.getWidth()*0.02));
views.get("lblprazoatual").vw.setWidth((int)(views.get("pnprazoatual").vw.getWidth()*0.96));
views.get("label1").vw.setLeft((int)(0.02*width));
views.get("label1").vw.setWidth((int)(0.96*width));
views.get("pnprazosolicitado").vw.setLeft((int)(0.02*width));
views.get("pnprazosolicitado").vw.setWidth((int)(0.96*width));
// The combo box starts 2% into the panel and takes 96% of its width, so the panel's width must be
// set first. With a width of 720 that gives 13 and 663.
views.get("cmbprazosolicitado").vw.setLeft((int)(views.get("pnprazosolicitado").vw.getWidth()*0.02));
views.get("cmbprazosolicitado").vw.setWidth((int)(views.get("pnprazosolicitado").vw.getWidth()*0.96));
}
}
