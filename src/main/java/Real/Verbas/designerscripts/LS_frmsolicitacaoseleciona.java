/*
 * Lays out a list-selection screen. After scaling the designer layout, it stretches the title
 * across the width and sizes pngrid to 98% of width and 69% of height. It then fits the filter
 * label, combo panel, combo and list inside pngrid as fractions of pngrid's size, so pngrid must
 * be sized before those lines run. lblregistros, pgprogresso and pnlegenda are placed at fixed
 * fractions of the whole screen.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmsolicitacaoseleciona {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pntitulo").vw.setTop((int)((0d / 100 * height)));
views.get("pntitulo").vw.setWidth((int)((100d / 100 * width)));
views.get("pngrid").vw.setLeft((int)((1d / 100 * width)));
views.get("pngrid").vw.setWidth((int)((98d / 100 * width)));
views.get("pngrid").vw.setHeight((int)((69d / 100 * height)));
views.get("lblfiltro").vw.setLeft((int)(views.get("pngrid").vw.getWidth() * 0.02));
views.get("lblfiltro").vw.setWidth((int)(views.get("pngrid").vw.getWidth() * 0.96));
views.get("pncombo").vw.setLeft((int)(views.get("pngrid").vw.getWidth() * 0.02));
views.get("pncombo").vw.setWidth((int)(views.get("pngrid").vw.getWidth() * 0.96));
// cmbfiltro is measured against pncombo, whose width was itself derived from pngrid. At width 720,
// pngrid = 705 (705.6), pncombo = 676 (676.8) and cmbfiltro = 648 (648.96).
views.get("cmbfiltro").vw.setLeft((int)(views.get("pncombo").vw.getWidth() * 0.02));
views.get("cmbfiltro").vw.setWidth((int)(views.get("pncombo").vw.getWidth() * 0.96));
views.get("lstsolicitacoes").vw.setLeft((int)(views.get("pngrid").vw.getWidth() * 0.02));
views.get("lstsolicitacoes").vw.setWidth((int)(views.get("pngrid").vw.getWidth() * 0.96));
// The list takes 78% of pngrid's height: at height 1280, pngrid = 883 (883.2) and the list 688
// (688.74).
views.get("lstsolicitacoes").vw.setHeight((int)(views.get("pngrid").vw.getHeight() * 0.78));
views.get("lblregistros").vw.setLeft((int)((2d / 100 * width)));
views.get("lblregistros").vw.setTop((int)((55.5d / 100 * height)));
views.get("lblregistros").vw.setWidth((int)((94d / 100 * width)));
views.get("pgprogresso").vw.setTop((int)((95d / 100 * height)));
views.get("pgprogresso").vw.setLeft((int)((2d / 100 * width)));
views.get("pgprogresso").vw.setWidth((int)((96d / 100 * width)));
views.get("pnlegenda").vw.setLeft((int)((2d / 100 * width)));
views.get("pnlegenda").vw.setTop((int)((81d / 100) * height));
views.get("pnlegenda").vw.setWidth((int)((96d / 100 * width)));
}
}
