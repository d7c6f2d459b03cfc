/*
 * Lays out a selection screen with a header and a filtered list. After scaling, the title panel
 * spans the width, three labels start at 19% of width, and pngrid is sized from the screen. The
 * filter label, combo panel and list are then sized as fractions of pngrid, and the combo as a
 * fraction of pncombo, so these views must be set in this order. lblregistros, pgprogresso and
 * pnlegenda are placed at fixed screen fractions.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmverbasseleciona {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pntitulo").vw.setTop((int)((0d / 100 * height)));
views.get("pntitulo").vw.setWidth((int)((100d / 100 * width)));
// Each label starts at 19% and is 80% wide, ending at 99% of width: at 720, the left is 136
// (136.8) and the width 576.
views.get("lblrca").vw.setLeft((int)((19d / 100 * width)));
views.get("lblrca").vw.setWidth((int)((80d / 100 * width)));
views.get("lblrepresentante").vw.setLeft((int)((19d / 100 * width)));
views.get("lblrepresentante").vw.setWidth((int)((80d / 100 * width)));
views.get("lblsupervisor").vw.setLeft((int)((19d / 100 * width)));
views.get("lblsupervisor").vw.setWidth((int)((80d / 100 * width)));
views.get("pngrid").vw.setLeft((int)((1d / 100 * width)));
views.get("pngrid").vw.setWidth((int)((98d / 100 * width)));
views.get("pngrid").vw.setHeight((int)((69d / 100 * height)));
views.get("lblfiltro").vw.setLeft((int)(views.get("pngrid").vw.getWidth() * 0.02));
views.get("lblfiltro").vw.setWidth((int)(views.get("pngrid").vw.getWidth() * 0.96));
views.get("pncombo").vw.setLeft((int)(views.get("pngrid").vw.getWidth() * 0.02));
views.get("pncombo").vw.setWidth((int)(views.get("pngrid").vw.getWidth() * 0.96));
// cmbfiltro is nested two levels deep: at width 720, pngrid 705, pncombo 676 and cmbfiltro 648.
views.get("cmbfiltro").vw.setLeft((int)(views.get("pncombo").vw.getWidth() * 0.02));
views.get("cmbfiltro").vw.setWidth((int)(views.get("pncombo").vw.getWidth() * 0.96));
views.get("lstverbas").vw.setLeft((int)(views.get("pngrid").vw.getWidth() * 0.02));
views.get("lstverbas").vw.setWidth((int)(views.get("pngrid").vw.getWidth() * 0.96));
// The list is 78% of pngrid's height: at height 1280, 883 × 0.78 = 688.74 → 688.
views.get("lstverbas").vw.setHeight((int)(views.get("pngrid").vw.getHeight() * 0.78));
views.get("lblregistros").vw.setLeft((int)((2d / 100 * width)));
views.get("lblregistros").vw.setTop((int)((55.5d / 100 * height)));
views.get("lblregistros").vw.setWidth((int)((94d / 100 * width)));
views.get("pgprogresso").vw.setTop((int)((95d / 100 * height)));
views.get("pgprogresso").vw.setLeft((int)((2d / 100 * width)));
views.get("pgprogresso").vw.setWidth((int)((96d / 100 * width)));
views.get("pnlegenda").vw.setLeft((int)((2d / 100 * width)));
// pnlegenda's top is 82% of height, 1049 (1049.6) at 1280, below lblregistros at 55.5% (710).
views.get("pnlegenda").vw.setTop((int)((82d / 100) * height));
views.get("pnlegenda").vw.setWidth((int)((96d / 100 * width)));
}
}
