/*
 * Lays out a request form with a razão social field, a CNPJ row, four check boxes in a row, and
 * observation and rejection panels. Several views are placed twice: later statements move most
 * left edges to 1% of the width and widen the full-row panels to 98%. The last assignment to each
 * property is the one that stays. Inner labels and text boxes are sized from their panel's current
 * width, so each must come after its panel's final resize.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmsolicitacao1{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pndivisao").vw.setLeft((int)(0.01*width));
views.get("pndivisao").vw.setWidth((int)(0.96*width));
views.get("label3").vw.setLeft((int)(0.01*width));
views.get("label3").vw.setWidth((int)(0.96*width));
// This left edge is replaced further down with 1% of the width, and this width with 98%.
views.get("pnrazaosocial").vw.setLeft((int)(0.02*width));
views.get("pnrazaosocial").vw.setWidth((int)(0.96*width));
// The inner label is inset 1% of the panel and is 98% of its width, so it is centred in it. It is
// resized again once the panel widens.
views.get("lblrazaosocial").vw.setLeft((int)(views.get("pnrazaosocial").vw.getWidth()*0.01));
views.get("lblrazaosocial").vw.setWidth((int)(views.get("pnrazaosocial").vw.getWidth()*0.98));
views.get("btnconsultarcliente").vw.setTop((int)(0.092*height));
views.get("btnconsultarcliente").vw.setLeft((int)(0.69*width));
views.get("btnlimpar").vw.setTop((int)(0.158*height));
views.get("btnlimpar").vw.setLeft((int)(0.69*width));
// From here on, the labels and panels share a left edge at 1% of the width. chlimite later copies
// label1's left, so label1 must be placed before it.
views.get("label1").vw.setLeft((int)(0.01*width));
views.get("pncodcliente").vw.setLeft((int)(0.01*width));
views.get("label2").vw.setLeft((int)(0.01*width));
views.get("pnrazaosocial").vw.setLeft((int)(0.01*width));
views.get("label5").vw.setLeft((int)(0.01*width));
views.get("pnobs1").vw.setLeft((int)(0.01*width));
views.get("pncheck").vw.setLeft((int)(0.01*width));
views.get("pnsupervisor").vw.setLeft((int)(0.01*width));
views.get("lblobs2").vw.setLeft((int)(0.01*width));
views.get("pnobs2").vw.setLeft((int)(0.01*width));
views.get("lblmotivorepdesc").vw.setLeft((int)(0.01*width));
views.get("pnmotivorej").vw.setLeft((int)(0.01*width));
views.get("label2").vw.setWidth((int)(0.48*width));
views.get("pncnpj").vw.setLeft((int)(0.01*width));
views.get("pncnpj").vw.setWidth((int)(0.48*width));
// In the CNPJ row, pncnpj covers 1% to 49% and pncnpjmatriz covers 52% to 99%, leaving a 3% gap.
// Their labels sit 2% into each panel and take 96% of its width.
views.get("lblcnpj").vw.setLeft((int)(views.get("pncnpj").vw.getWidth()*0.02));
views.get("lblcnpj").vw.setWidth((int)(views.get("pncnpj").vw.getWidth()*0.96));
views.get("label4").vw.setLeft((int)(0.52*width));
views.get("label4").vw.setWidth((int)(0.47*width));
views.get("pncnpjmatriz").vw.setLeft((int)(0.52*width));
views.get("pncnpjmatriz").vw.setWidth((int)(0.47*width));
views.get("lblcnpjmatriz").vw.setLeft((int)(views.get("pncnpjmatriz").vw.getWidth()*0.02));
views.get("lblcnpjmatriz").vw.setWidth((int)(views.get("pncnpjmatriz").vw.getWidth()*0.96));
// chlimite is placed first because the three check boxes after it copy its top and height.
views.get("chlimite").vw.setLeft(views.get("label1").vw.getLeft());
views.get("chlimite").vw.setTop((int)(0.006*height));
views.get("chlimite").vw.setHeight((int)(0.05*height));
views.get("chlimite").vw.setWidth((int)(0.23*height));
// The remaining check boxes share chlimite's top and height and sit at fixed lefts of 21%, 46% and
// 65% of the width.
views.get("chcobranca").vw.setTop(views.get("chlimite").vw.getTop());
views.get("chcobranca").vw.setLeft((int)(0.21*width));
views.get("chcobranca").vw.setHeight(views.get("chlimite").vw.getHeight());
views.get("chcobranca").vw.setWidth((int)(0.23*height));
views.get("chprazo").vw.setTop(views.get("chlimite").vw.getTop());
views.get("chprazo").vw.setLeft((int)(0.46*width));
views.get("chprazo").vw.setHeight(views.get("chlimite").vw.getHeight());
views.get("chprazo").vw.setWidth((int)(0.23*height));
views.get("chdesbloqueio").vw.setTop(views.get("chlimite").vw.getTop());
views.get("chdesbloqueio").vw.setLeft((int)(0.65*width));
views.get("chdesbloqueio").vw.setHeight(views.get("chlimite").vw.getHeight());
views.get("chdesbloqueio").vw.setWidth((int)(0.23*height));
views.get("pnrazaosocial").vw.setWidth((int)(0.98*width));
views.get("label3").vw.setWidth((int)(0.98*width));
// Recomputed because the panel was just widened to 98%. With a width of 720 the panel goes from
// 691 to 705, and the label from 677 to 690.
views.get("lblrazaosocial").vw.setWidth((int)(views.get("pnrazaosocial").vw.getWidth()*0.98));
views.get("label5").vw.setWidth((int)(0.98*width));
views.get("pnobs1").vw.setWidth((int)(0.98*width));
views.get("txtobs").vw.setWidth((int)(0.98*width));
// txtobs ends at 98% of pnobs1's width, which is read here after pnobs1 was set to 98% of the
// screen.
views.get("txtobs").vw.setWidth((int)(views.get("pnobs1").vw.getWidth()*0.98));
views.get("pncheck").vw.setWidth((int)(0.98*width));
views.get("pnsupervisor").vw.setWidth((int)(0.98*width));
views.get("pnobs2").vw.setWidth((int)(0.98*width));
views.get("lblobs2").vw.setWidth((int)(0.98*width));
// txtobs2 reads pnobs2's width, so pnobs2 must be resized before this line.
views.get("txtobs2").vw.setWidth((int)(views.get("pnobs2").vw.getWidth()*0.98));
views.get("pnmotivorej").vw.setWidth((int)(0.98*width));
views.get("lblmotivorepdesc").vw.setWidth((int)(0.8*width));
// lblmotivoreprovado takes 98% of pnmotivorej's width, so pnmotivorej's resize must stay above it.
views.get("lblmotivoreprovado").vw.setWidth((int)(views.get("pnmotivorej").vw.getWidth()*0.98));
}
}
