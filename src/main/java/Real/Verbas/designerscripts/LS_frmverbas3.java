/*
 * Sets the horizontal layout for a page of five input rows after scaling. Each row panel gets a
 * left of 2% and a width of 96% of screen width, and the control inside it gets 94% of screen
 * width. Back and forward buttons sit at 73% and 86% of width, each 12% wide. Only lefts and
 * widths change here; tops and heights keep their scaled designer values.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmverbas3 {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pndivisao").vw.setLeft((int)((2d / 100 * width)));
views.get("pndivisao").vw.setWidth((int)((96d / 100 * width)));
views.get("pnnegociacao").vw.setLeft((int)((2d / 100 * width)));
views.get("pnnegociacao").vw.setWidth((int)((96d / 100 * width)));
// Control widths are fractions of the screen, not of their panel: at width 720 a panel is 691
// (691.2) wide and its control 676 (676.8), 15 pixels narrower.
views.get("cmbnegociacao").vw.setWidth((int)((94d / 100 * width)));
views.get("pnnegociacaorealizada").vw.setLeft((int)((2d / 100 * width)));
views.get("pnnegociacaorealizada").vw.setWidth((int)((96d / 100 * width)));
views.get("txtnegociacaorealizada").vw.setWidth((int)((94d / 100 * width)));
views.get("pnnumpedido").vw.setLeft((int)((2d / 100 * width)));
views.get("pnnumpedido").vw.setWidth((int)((96d / 100 * width)));
views.get("txtnumpedido").vw.setWidth((int)((94d / 100 * width)));
views.get("pnprodenvolvidos").vw.setLeft((int)((2d / 100 * width)));
views.get("pnprodenvolvidos").vw.setWidth((int)((96d / 100 * width)));
views.get("txtprodenvolvidos").vw.setWidth((int)((94d / 100 * width)));
views.get("pnmotivoreprovado").vw.setLeft((int)((2d / 100 * width)));
views.get("pnmotivoreprovado").vw.setWidth((int)((96d / 100 * width)));
views.get("txtmotivoreprovado").vw.setWidth((int)((94d / 100 * width)));
// The buttons repeat the previous page's positions: at width 720, 525 to 611 and 619 to 705.
views.get("btnanterior2").vw.setLeft((int)((73d / 100 * width)));
views.get("btnanterior2").vw.setWidth((int)((100d / 100 * width) * 0.12));
views.get("btnproximo2").vw.setLeft((int)((86d / 100 * width)));
views.get("btnproximo2").vw.setWidth((int)((100d / 100 * width) * 0.12));
}
}
