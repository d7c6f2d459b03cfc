/*
 * Places the views of a progress screen at fixed fractions of the screen after one scaling pass.
 * imglogo fills the top 82%, and pnupdate, lblstatus, lblpercentual and pgbar are positioned in
 * the lower part. No value depends on another view, so these statements do not rely on their
 * order.
 */
package Real.Verbas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmupdate {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnupdate").vw.setTop((int)((81d / 100 * height)));
views.get("pnupdate").vw.setLeft((int)((0d / 100 * width)));
views.get("pnupdate").vw.setWidth((int)((100d / 100 * width)));
views.get("pnupdate").vw.setHeight((int)((20d / 100 * height)));
views.get("lblstatus").vw.setTop((int)((78d / 100 * height)));
views.get("lblstatus").vw.setLeft((int)((0d / 100 * width)));
views.get("lblstatus").vw.setWidth((int)((100d / 100 * width)));
views.get("lblstatus").vw.setHeight((int)((14d / 100 * height)));
views.get("lblpercentual").vw.setTop((int)((85.5d / 100 * height)));
views.get("lblpercentual").vw.setLeft((int)((82d / 100 * width)));
// lblpercentual starts at 82% of width, where pgbar ends (2% + 80%). At width 720, pgbar spans 14
// to 590 (14 + 576), and 82% is 590.4 → 590.
views.get("lblpercentual").vw.setWidth((int)((20d / 100 * width)));
views.get("lblpercentual").vw.setHeight((int)((14d / 100 * height)));
views.get("pgbar").vw.setTop((int)((91d / 100 * height)));
views.get("pgbar").vw.setLeft((int)((2d / 100 * width)));
views.get("pgbar").vw.setWidth((int)((80d / 100 * width)));
// pgbar's height is 5% of height: at 1280 it is 64, starting at 1164 (1164.8).
views.get("pgbar").vw.setHeight((int)((5d / 100 * height)));
views.get("imglogo").vw.setTop((int)((0d / 100 * height)));
views.get("imglogo").vw.setLeft((int)((0d / 100 * width)));
views.get("imglogo").vw.setWidth((int)((100d / 100 * width)));
views.get("imglogo").vw.setHeight((int)((82d / 100 * height)));
}
}
