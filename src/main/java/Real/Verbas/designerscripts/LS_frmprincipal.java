/*
 * Stretches pntitulo across the whole width and the three lbl views to 96% of it. It then centres
 * five pn menu panels at 90% width, with a 5% margin on each side. Left edges of the labels are
 * not set here, so they keep their scaled positions.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmprincipal{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pntitulo").vw.setWidth((int)(1.0*width));
views.get("lblrca").vw.setWidth((int)(width*0.96));
views.get("lblrepresentante").vw.setWidth((int)(width*0.96));
views.get("lblsupervisor").vw.setWidth((int)(width*0.96));
// A left of 5% plus a width of 90% leaves 5% on the right. With a width of 720 that gives a left
// of 36 and a width of 648.
views.get("pncadastroverbas").vw.setLeft((int)(width*0.05));
views.get("pncadastroverbas").vw.setWidth((int)(width*0.9));
views.get("pnacompanharverbas").vw.setLeft((int)(width*0.05));
views.get("pnacompanharverbas").vw.setWidth((int)(width*0.9));
views.get("pnsolicitacao").vw.setLeft((int)(width*0.05));
views.get("pnsolicitacao").vw.setWidth((int)(width*0.9));
views.get("pnacompanharsolicitacao").vw.setLeft((int)(width*0.05));
views.get("pnacompanharsolicitacao").vw.setWidth((int)(width*0.9));
views.get("pnsairsistema").vw.setLeft((int)(width*0.05));
views.get("pnsairsistema").vw.setWidth((int)(width*0.9));
}
}
