/*
 * Lays out a fixed set of named views in one screen, placing each one as fractions of the width
 * and height passed in. LayoutBuilder first sets a scale rate and scales every view in the map.
 * Then each named view's left, width, top and height are overwritten in turn. Each view's bounds
 * come only from width and height, never from another view, so the order between views does not
 * change the result. Each key is looked up directly, so a name missing from the map makes get
 * return null and ends the layout with a NullPointerException partway through.
 */
package telrovan.uygulama.yukseklikolcer.designerscripts;

public class LS_yukseklik1{

/**
 * The computed bounds use only views, width and height. width and height are the available size in
 * pixels.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The rate is set before scaleAll so that the scaling on the next line runs with it.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Views that are not named below keep only this scaling. Any view that is named has its bounds
// replaced below.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Every view is placed by fractions of the available width and height;
// each width or height is the right or bottom edge minus the left or top edge.
views.get("panel6").vw.setLeft((int)(0.02 * width));
// Both edges are truncated on their own and then subtracted. For width 1000, left is 20 and width
// is 980 - 20 = 960.
views.get("panel6").vw.setWidth((int)(0.98 * width - 0.02 * width));
views.get("panel6").vw.setTop((int)(0.01 * height));
// For height 1600, top is 16 and height is 416 - 16 = 400.
views.get("panel6").vw.setHeight((int)(0.26 * height - 0.01 * height));
views.get("imageview2").vw.setLeft((int)(0.0 * width));
views.get("imageview2").vw.setWidth((int)(0.43 * width - 0.0 * width));
views.get("imageview2").vw.setTop((int)(0.0 * height));
views.get("imageview2").vw.setHeight((int)(0.21 * height - 0.0 * height));
views.get("panel3").vw.setLeft((int)(0.03 * width));
views.get("panel3").vw.setWidth((int)(0.47 * width - 0.03 * width));
views.get("panel3").vw.setTop((int)(0.02 * height));
views.get("panel3").vw.setHeight((int)(0.23 * height - 0.02 * height));
views.get("panel7").vw.setLeft((int)(0.12 * width));
views.get("panel7").vw.setWidth((int)(0.32 * width - 0.12 * width));
views.get("panel7").vw.setTop((int)(0.055 * height));
// For height 1600, top is 88 and height is 248 - 88 = 160.
views.get("panel7").vw.setHeight((int)(0.155 * height - 0.055 * height));
views.get("panel4").vw.setLeft((int)(0.5 * width));
views.get("panel4").vw.setWidth((int)(0.93 * width - 0.5 * width));
views.get("panel4").vw.setTop((int)(0.02 * height));
views.get("panel4").vw.setHeight((int)(0.23 * height - 0.02 * height));
views.get("imageview1").vw.setLeft((int)(0.0 * width));
views.get("imageview1").vw.setWidth((int)(0.44 * width - 0.0 * width));
views.get("imageview1").vw.setTop((int)(0.0 * height));
views.get("imageview1").vw.setHeight((int)(0.21 * height - 0.0 * height));
views.get("edittext1").vw.setLeft((int)(0.28 * width));
views.get("edittext1").vw.setWidth((int)(0.72 * width - 0.28 * width));
views.get("edittext1").vw.setTop((int)(0.27 * height));
views.get("edittext1").vw.setHeight((int)(0.34 * height - 0.27 * height));
views.get("panel2").vw.setLeft((int)(0.31 * width));
views.get("panel2").vw.setWidth((int)(0.69 * width - 0.31 * width));
views.get("panel2").vw.setTop((int)(0.275 * height));
// This box lies inside the band of edittext1 on both axes, from 0.31 to 0.69 across and 0.275 to
// 0.33 down.
views.get("panel2").vw.setHeight((int)(0.33 * height - 0.275 * height));
views.get("label8").vw.setLeft((int)(0.5 * width));
views.get("label8").vw.setWidth((int)(0.95 * width - 0.5 * width));
views.get("label8").vw.setTop((int)(0.53 * height));
// label8 ends at 0.58, which is exactly where label2 starts, so the two stack without a gap.
// label1 and label7 below are stacked the same way on the left half.
views.get("label8").vw.setHeight((int)(0.58 * height - 0.53 * height));
views.get("label2").vw.setLeft((int)(0.5 * width));
views.get("label2").vw.setWidth((int)(0.95 * width - 0.5 * width));
views.get("label2").vw.setTop((int)(0.58 * height));
views.get("label2").vw.setHeight((int)(0.63 * height - 0.58 * height));
views.get("label1").vw.setLeft((int)(0.05 * width));
views.get("label1").vw.setWidth((int)(0.45 * width - 0.05 * width));
views.get("label1").vw.setTop((int)(0.53 * height));
views.get("label1").vw.setHeight((int)(0.58 * height - 0.53 * height));
views.get("label7").vw.setLeft((int)(0.05 * width));
views.get("label7").vw.setWidth((int)(0.45 * width - 0.05 * width));
views.get("label7").vw.setTop((int)(0.58 * height));
views.get("label7").vw.setHeight((int)(0.63 * height - 0.58 * height));
views.get("label4").vw.setLeft((int)(0.77 * width));
views.get("label4").vw.setWidth((int)(0.96 * width - 0.77 * width));
views.get("label4").vw.setTop((int)(0.26 * height));
views.get("label4").vw.setHeight((int)(0.34 * height - 0.26 * height));
views.get("label6").vw.setLeft((int)(0.04 * width));
views.get("label6").vw.setWidth((int)(0.25 * width - 0.04 * width));
views.get("label6").vw.setTop((int)(0.26 * height));
views.get("label6").vw.setHeight((int)(0.34 * height - 0.26 * height));
views.get("simpleprogressbar1").vw.setLeft((int)(0.0 * width));
views.get("simpleprogressbar1").vw.setWidth((int)(1.0 * width - 0.0 * width));
views.get("simpleprogressbar1").vw.setTop((int)(0.34 * height));
// The band is only 0.036 of the height. For height 1600 that is 601.6 - 544 = 57.6, which
// truncates to 57.
views.get("simpleprogressbar1").vw.setHeight((int)(0.376 * height - 0.34 * height));
views.get("imageview3").vw.setLeft((int)(0.0 * width));
// The factor 1.02 makes this view wider than the width passed in. For width 1000, the width is
// 1020.
views.get("imageview3").vw.setWidth((int)(1.02 * width - 0.0 * width));
views.get("imageview3").vw.setTop((int)(0.0 * height));
views.get("imageview3").vw.setHeight((int)(0.135 * height - 0.0 * height));
// The left edge is negative. For width 1000 it is -10. The int cast truncates toward zero, so
// width 999 gives -9.99, which becomes -9, not -10.
views.get("panel5").vw.setLeft((int)(0.0 - 0.01 * width));
// The negative left edge is subtracted, so for width 1000 the width is 1010 - (-10) = 1020.
views.get("panel5").vw.setWidth((int)(1.01 * width - (0.0 - 0.01 * width)));
views.get("panel5").vw.setTop((int)(0.385 * height));
views.get("panel5").vw.setHeight((int)(0.52 * height - 0.385 * height));
views.get("agau").vw.setLeft((int)(0.23 * width));
views.get("agau").vw.setWidth((int)(0.77 * width - 0.23 * width));
views.get("agau").vw.setTop((int)(0.63 * height));
views.get("agau").vw.setHeight((int)(0.76 * height - 0.63 * height));
views.get("panel1").vw.setLeft((int)(0.03 * width));
views.get("panel1").vw.setWidth((int)(0.97 * width - 0.03 * width));
views.get("panel1").vw.setTop((int)(0.76 * height));
// panel1 starts at 0.76, exactly where agau ends, so the two blocks meet without overlapping.
views.get("panel1").vw.setHeight((int)(0.9 * height - 0.76 * height));
views.get("label3").vw.setLeft((int)(0.1 * width));
views.get("label3").vw.setWidth((int)(0.4 * width - 0.1 * width));
views.get("label3").vw.setTop((int)(0.775 * height));
views.get("label3").vw.setHeight((int)(0.825 * height - 0.775 * height));
views.get("label9").vw.setLeft((int)(0.42 * width));
views.get("label9").vw.setWidth((int)(0.51 * width - 0.42 * width));
views.get("label9").vw.setTop((int)(0.805 * height));
// label9 sits in the column between label3, which ends at 0.42, and edittext2, which starts at
// 0.51.
views.get("label9").vw.setHeight((int)(0.86 * height - 0.805 * height));
views.get("edittext2").vw.setLeft((int)(0.51 * width));
views.get("edittext2").vw.setWidth((int)(0.9 * width - 0.51 * width));
views.get("edittext2").vw.setTop((int)(0.77 * height));
// edittext2 ends at 0.83, which is where edittext3 starts. label3 and label5 sit beside them on
// rows that are offset slightly, 0.775 and 0.835.
views.get("edittext2").vw.setHeight((int)(0.83 * height - 0.77 * height));
views.get("label5").vw.setLeft((int)(0.1 * width));
views.get("label5").vw.setWidth((int)(0.4 * width - 0.1 * width));
views.get("label5").vw.setTop((int)(0.835 * height));
views.get("label5").vw.setHeight((int)(0.885 * height - 0.835 * height));
views.get("edittext3").vw.setLeft((int)(0.51 * width));
views.get("edittext3").vw.setWidth((int)(0.9 * width - 0.51 * width));
views.get("edittext3").vw.setTop((int)(0.83 * height));
// For height 1600, top is 1328 and height is 1424 - 1328 = 96.
views.get("edittext3").vw.setHeight((int)(0.89 * height - 0.83 * height));
}
}
