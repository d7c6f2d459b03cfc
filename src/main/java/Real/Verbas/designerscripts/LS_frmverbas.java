/*
 * Lays out a header and its action buttons. After scaling, the title panel spans the full width
 * and btnenviarverba is placed and sized from the screen. btnaprovar, btnreprovar and btneditar
 * then copy btnenviarverba's top and height, so btnenviarverba must be set before them.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmverbas {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pntitulo").vw.setTop((int)((0d / 100 * height)));
views.get("pntitulo").vw.setWidth((int)((100d / 100 * width)));
views.get("lbltitulocapa").vw.setLeft((int)((19d / 100 * width)));
views.get("lbltitulocapa").vw.setWidth((int)((65d / 100 * width)));
// Top and height are both 5% of height: at 1280 that is 64 each.
views.get("btnenviarverba").vw.setTop((int)((5d / 100 * height)));
views.get("btnenviarverba").vw.setLeft((int)((67d / 100 * width)));
views.get("btnenviarverba").vw.setHeight((int)((5d / 100 * height)));
views.get("btnenviarverba").vw.setWidth((int)((30d / 100 * width)));
views.get("btnaprovar").vw.setTop(views.get("btnenviarverba").vw.getTop());
// The three buttons that copy btnenviarverba form a row starting at 19% of width, each 23% wide
// with 1% between them. At width 720, their lefts are 136, 309 and 482 and each is 165 wide.
views.get("btnaprovar").vw.setLeft((int)((19d / 100 * width)));
views.get("btnaprovar").vw.setHeight(views.get("btnenviarverba").vw.getHeight());
views.get("btnaprovar").vw.setWidth((int)((23d / 100 * width)));
views.get("btnreprovar").vw.setTop(views.get("btnenviarverba").vw.getTop());
views.get("btnreprovar").vw.setLeft((int)((43d / 100 * width)));
views.get("btnreprovar").vw.setHeight(views.get("btnenviarverba").vw.getHeight());
views.get("btnreprovar").vw.setWidth((int)((23d / 100 * width)));
views.get("btneditar").vw.setTop(views.get("btnenviarverba").vw.getTop());
views.get("btneditar").vw.setLeft((int)((67d / 100 * width)));
views.get("btneditar").vw.setHeight(views.get("btnenviarverba").vw.getHeight());
views.get("btneditar").vw.setWidth((int)((23d / 100 * width)));
}
}
