/*
 * Lays out a form with a full-width pnlimiteatual field, then a row that splits pnlimiteutilizado
 * and pnlimitedisponivel, then a full-width pnlimitesolicitado field. Each panel is placed against
 * the screen, and its label or text box is inset inside it using the panel's width. That is why
 * every panel is sized before its content.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmsolicitacao2{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pndivisao").vw.setLeft((int)(0.02*width));
views.get("pndivisao").vw.setWidth((int)(0.96*width));
views.get("label3").vw.setLeft((int)(0.02*width));
views.get("label3").vw.setWidth((int)(0.96*width));
views.get("pnlimiteatual").vw.setLeft((int)(0.02*width));
views.get("pnlimiteatual").vw.setWidth((int)(0.96*width));
// The inner label spans 2% to 98% of the panel. With a width of 720 the panel is 691, which gives
// the label a left of 13 and a width of 663.
views.get("lbllimiteatual").vw.setLeft((int)(views.get("pnlimiteatual").vw.getWidth()*0.02));
views.get("lbllimiteatual").vw.setWidth((int)(views.get("pnlimiteatual").vw.getWidth()*0.96));
views.get("label2").vw.setLeft((int)(0.02*width));
views.get("label2").vw.setWidth((int)(0.48*width));
// pnlimiteutilizado takes 2% to 50% of the width and pnlimitedisponivel takes 51% to 98%, leaving
// a 1% gap. Both columns together match the 96% span of the full-row panels.
views.get("pnlimiteutilizado").vw.setLeft((int)(0.02*width));
views.get("pnlimiteutilizado").vw.setWidth((int)(0.48*width));
views.get("lbllimiteutilizado").vw.setLeft((int)(views.get("pnlimiteutilizado").vw.getWidth()*0.02));
views.get("lbllimiteutilizado").vw.setWidth((int)(views.get("pnlimiteutilizado").vw.getWidth()*0.96));
views.get("label4").vw.setLeft((int)(0.51*width));
views.get("label4").vw.setWidth((int)(0.47*width));
views.get("pnlimitedisponivel").vw.setLeft((int)(0.51*width));
views.get("pnlimitedisponivel").vw.setWidth((int)(0.47*width));
views.get("lbllimitedisponivel").vw.setLeft((int)(views.get("pnlimitedisponivel").vw.getWidth()*0.02));
views.get("lbllimitedisponivel").vw.setWidth((int)(views.get("pnlimitedisponivel").vw.getWidth()*0.96));
views.get("label1").vw.setLeft((int)(0.02*width));
views.get("label1").vw.setWidth((int)(0.96*width));
views.get("pnlimitesolicitado").vw.setLeft((int)(0.02*width));
views.get("pnlimitesolicitado").vw.setWidth((int)(0.96*width));
// txtlimitesolicitado uses the same 2% inset and 96% width of its panel as the labels above it.
views.get("txtlimitesolicitado").vw.setLeft((int)(views.get("pnlimitesolicitado").vw.getWidth()*0.02));
views.get("txtlimitesolicitado").vw.setWidth((int)(views.get("pnlimitesolicitado").vw.getWidth()*0.96));
}
}
