/*
 * Lays out a detail screen's header and action buttons after scaling. The title panel spans the
 * width, the title label starts at 19% of width, and every button gets a top of 6% and a height of
 * 6% of screen height. Each value comes straight from width or height, and no line reads another
 * view's geometry.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmvisualizaverbas {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pntitulo").vw.setTop((int)((0d / 100 * height)));
views.get("pntitulo").vw.setWidth((int)((100d / 100 * width)));
views.get("lbltituloverbas").vw.setLeft((int)((19d / 100 * width)));
views.get("lbltituloverbas").vw.setWidth((int)((80d / 100 * width)));
// Top and height are both 6% of height: at 1280 that is 76.8 → 76 each, so the row runs from 76 to
// 152.
views.get("btnreenviarverba").vw.setTop((int)((6d / 100 * height)));
views.get("btnreenviarverba").vw.setLeft((int)((69d / 100 * width)));
views.get("btnreenviarverba").vw.setHeight((int)((6d / 100 * height)));
views.get("btnreenviarverba").vw.setWidth((int)((30d / 100 * width)));
// btnaprovar and btnreprovar share the row: at width 720 their lefts are 136 and 338 and each is
// 180 wide, so btnreprovar starts 22 pixels after btnaprovar ends.
views.get("btnaprovar").vw.setTop((int)((6d / 100 * height)));
views.get("btnaprovar").vw.setLeft((int)((19d / 100 * width)));
views.get("btnaprovar").vw.setHeight((int)((6d / 100 * height)));
views.get("btnaprovar").vw.setWidth((int)((25d / 100 * width)));
views.get("btnreprovar").vw.setTop((int)((6d / 100 * height)));
views.get("btnreprovar").vw.setLeft((int)((47d / 100 * width)));
views.get("btnreprovar").vw.setHeight((int)((6d / 100 * height)));
views.get("btnreprovar").vw.setWidth((int)((25d / 100 * width)));
views.get("btnexcluirverba").vw.setTop((int)((6d / 100 * height)));
views.get("btnexcluirverba").vw.setLeft((int)((49d / 100 * width)));
views.get("btnexcluirverba").vw.setHeight((int)((6d / 100 * height)));
views.get("btnexcluirverba").vw.setWidth((int)((25d / 100 * width)));
views.get("btnexcluirverba").vw.setTop((int)((6d / 100 * height)));
views.get("btnexcluirverba").vw.setLeft((int)((74d / 100 * width)));
views.get("btnexcluirverba").vw.setHeight((int)((6d / 100 * height)));
views.get("btnexcluirverba").vw.setWidth((int)((25d / 100 * width)));
views.get("btncomprovante").vw.setTop((int)((6d / 100 * height)));
views.get("btncomprovante").vw.setLeft((int)((19d / 100 * width)));
views.get("btncomprovante").vw.setHeight((int)((6d / 100 * height)));
// btncomprovante spans 80% of width from 19%, the same span as the title label: at 720, from 136
// to 712.
views.get("btncomprovante").vw.setWidth((int)((80d / 100 * width)));
}
}
