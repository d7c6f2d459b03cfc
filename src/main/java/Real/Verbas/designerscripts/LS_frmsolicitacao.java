/*
 * Places btnsalvar near the top-right corner and lays out five buttons in one row, each starting
 * just after the previous one ends. Only btncliente has a fixed left. Each later button copies
 * btncliente's top and takes its left from its predecessor's left plus width plus a small gap, so
 * the statements must run in this order.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmsolicitacao{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
// The button spans 69% to 99% of the width, starts 1% of the height down and is 5% of the height
// tall.
views.get("btnsalvar").vw.setTop((int)(0.01*height));
views.get("btnsalvar").vw.setLeft((int)(0.69*width));
views.get("btnsalvar").vw.setHeight((int)(0.05*height));
views.get("btnsalvar").vw.setWidth((int)(0.3*width));
views.get("btncliente").vw.setLeft((int)(0.03*width));
views.get("btncliente").vw.setHeight((int)(0.04*height));
views.get("btncliente").vw.setWidth((int)(0.18*width));
views.get("btnprazo").vw.setTop(views.get("btncliente").vw.getTop());
// The gap is half a percent of the height. With width 720 and height 1280, btncliente ends at
// 21+129=150, so btnprazo starts at (int)(150+6.4)=156.
views.get("btnprazo").vw.setLeft((int)(views.get("btncliente").vw.getLeft()+views.get("btncliente").vw.getWidth()+(0.005*height)));
views.get("btnprazo").vw.setHeight((int)(0.04*height));
views.get("btnprazo").vw.setWidth((int)(0.17*width));
views.get("btncobranca").vw.setTop(views.get("btncliente").vw.getTop());
views.get("btncobranca").vw.setLeft((int)(views.get("btnprazo").vw.getLeft()+views.get("btnprazo").vw.getWidth()+(0.005*height)));
views.get("btncobranca").vw.setHeight((int)(0.04*height));
views.get("btncobranca").vw.setWidth((int)(0.2*width));
views.get("btnlimite").vw.setTop(views.get("btncliente").vw.getTop());
views.get("btnlimite").vw.setLeft((int)(views.get("btncobranca").vw.getLeft()+views.get("btncobranca").vw.getWidth()+(0.005*height)));
views.get("btnlimite").vw.setHeight((int)(0.04*height));
views.get("btnlimite").vw.setWidth((int)(0.17*width));
views.get("btnanexos").vw.setTop(views.get("btncliente").vw.getTop());
views.get("btnanexos").vw.setLeft((int)(views.get("btnlimite").vw.getLeft()+views.get("btnlimite").vw.getWidth()+(0.005*height)));
views.get("btnanexos").vw.setHeight((int)(0.04*height));
// As the last in the chain, btnanexos's right edge depends on all four earlier widths and gaps.
views.get("btnanexos").vw.setWidth((int)(0.18*width));
}
}
