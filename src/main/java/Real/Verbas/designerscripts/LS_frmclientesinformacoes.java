/*
 * Positions the fields of a client-details form as fractions of the screen width and height, after
 * the views in the layout have been scaled. Each field is a panel placed against the screen, with
 * a text box inside it that is sized from that panel's width, so each panel must be set before its
 * contents. The pncnpj and pninscricao fields share one row, taking 48% and 47% of the width with
 * a 1% gap between them.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmclientesinformacoes{

/**
 * Every name looked up must be a key in views. LinkedHashMap.get returns null for a missing key,
 * and the chained .vw access then throws NullPointerException.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
// scaleAll runs before any explicit placement, so each setLeft, setTop, setWidth or setHeight
// below overrides its result for that property.
LayoutBuilder.scaleAll(views);
views.get("pndivisao").vw.setLeft((int)(0.02*width));
views.get("pndivisao").vw.setWidth((int)(0.96*width));
// The button is pinned to the right: a left of 69% plus a width of 30% ends at 99% of the width,
// and its top sits 6.5% of the height down.
views.get("btnsalvar").vw.setTop((int)(0.065*height));
views.get("btnsalvar").vw.setLeft((int)(0.69*width));
views.get("btnsalvar").vw.setHeight((int)(0.06*height));
views.get("btnsalvar").vw.setWidth((int)(0.3*width));
views.get("label3").vw.setLeft((int)(0.02*width));
views.get("label3").vw.setWidth((int)(0.96*width));
views.get("pnrazaosocial").vw.setLeft((int)(0.02*width));
views.get("pnrazaosocial").vw.setWidth((int)(0.96*width));
// Left and width come from the panel's width just set, not from the screen. With a width of 720
// the panel is 691 px wide, which gives the text box a left of 13 and a width of 663 after int
// truncation.
views.get("txtrazaosocial").vw.setLeft((int)(views.get("pnrazaosocial").vw.getWidth()*0.02));
views.get("txtrazaosocial").vw.setWidth((int)(views.get("pnrazaosocial").vw.getWidth()*0.96));
views.get("label2").vw.setLeft((int)(0.02*width));
views.get("label2").vw.setWidth((int)(0.48*width));
views.get("pncnpj").vw.setLeft((int)(0.02*width));
views.get("pncnpj").vw.setWidth((int)(0.48*width));
views.get("txtcnpj").vw.setLeft((int)(views.get("pncnpj").vw.getWidth()*0.02));
views.get("txtcnpj").vw.setWidth((int)(views.get("pncnpj").vw.getWidth()*0.96));
// The second column starts at 51%, one percent past the end of pncnpj at 50%, and ends at 98% to
// line up with the full-row panels.
views.get("label4").vw.setLeft((int)(0.51*width));
views.get("label4").vw.setWidth((int)(0.47*width));
views.get("pninscricao").vw.setLeft((int)(0.51*width));
views.get("pninscricao").vw.setWidth((int)(0.47*width));
views.get("txtinscricao").vw.setLeft((int)(views.get("pninscricao").vw.getWidth()*0.02));
views.get("txtinscricao").vw.setWidth((int)(views.get("pninscricao").vw.getWidth()*0.96));
views.get("label5").vw.setLeft((int)(0.02*width));
views.get("label5").vw.setWidth((int)(0.96*width));
views.get("pnemail").vw.setLeft((int)(0.02*width));
views.get("pnemail").vw.setWidth((int)(0.96*width));
views.get("txtemail").vw.setLeft((int)(views.get("pnemail").vw.getWidth()*0.02));
views.get("txtemail").vw.setWidth((int)(views.get("pnemail").vw.getWidth()*0.96));
views.get("label6").vw.setLeft((int)(0.02*width));
views.get("label6").vw.setWidth((int)(0.96*width));
views.get("pnemailconfirma").vw.setLeft((int)(0.02*width));
views.get("pnemailconfirma").vw.setWidth((int)(0.96*width));
views.get("txtemailconfirma").vw.setLeft((int)(views.get("pnemailconfirma").vw.getWidth()*0.02));
views.get("txtemailconfirma").vw.setWidth((int)(views.get("pnemailconfirma").vw.getWidth()*0.96));
}
}
