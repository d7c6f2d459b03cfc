/*
 * Lays out two stacked full-width fields, pncobrancaatual and pncobrancasolicitado, each at a 2%
 * left and 96% wide. A label or combo box is inset inside each one, measured against that panel's
 * width.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmsolicitacao4{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pndivisao").vw.setLeft((int)(0.02*width));
views.get("pndivisao").vw.setWidth((int)(0.96*width));
views.get("label2").vw.setLeft((int)(0.02*width));
views.get("label2").vw.setWidth((int)(0.96*width));
views.get("pncobrancaatual").vw.setLeft((int)(0.02*width));
views.get("pncobrancaatual").vw.setWidth((int)(0.96*width));
views.get("lblcobrancaatual").vw.setLeft((int)(views.get("pncobrancaatual").vw.getWidth()*0.02));
views.get("lblcobrancaatual").vw.setWidth((int)(views.get("pncobrancaatual").vw.getWidth()*0.96));
views.get("label1").vw.setLeft((int)(0.02*width));
views.get("label1").vw.setWidth((int)(0.96*width));
views.get("pncobrancasolicitado").vw.setLeft((int)(0.02*width));
views.get("pncobrancasolicitado").vw.setWidth((int)(0.96*width));
// The combo box's left and width read pncobrancasolicitado's width, so the two panel lines above
// must run first. With a width of 720 the panel is 691, giving 13 and 663.
views.get("cmbcobrancasolicitado").vw.setLeft((int)(views.get("pncobrancasolicitado").vw.getWidth()*0.02));
views.get("cmbcobrancasolicitado").vw.setWidth((int)(views.get("pncobrancasolicitado").vw.getWidth()*0.96));
}
}
