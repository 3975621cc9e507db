/*
 * Positions the views of one screen for a given parent size. The single static method first passes
 * every view in the map to LayoutBuilder's scaling at rate 0.3. It then sets the left, top, width
 * and height of each named view from fixed fractions of width and height. The views form
 * horizontal bands from a top panel down to two bottom buttons. The map must hold an entry under
 * every name used, since each lookup dereferences vw directly and a missing key throws
 * NullPointerException.
 */
package telrovan.uygulama.yukseklikolcer.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_anasayfa {
 
// Each view is placed at fixed fractions of the parent's width and height.
public static void LS_general(BA ba, View parent, LayoutValues LV,
    Map otherLVs, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Scaling runs before any explicit bounds are set, so whatever left, top, width and height it
// gives a view are overwritten by the assignments below, which run after it.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// With width 1080 and height 1920, panel1 gets left 0, width 1080, top 0 and height (int)384.0 =
// 384: a full-width strip over the top fifth.
views.get("panel1").vw.setLeft((int)(0.0*width));
views.get("panel1").vw.setWidth((int)(1.0*width-0.0*width));
views.get("panel1").vw.setTop((int)(0.0*height));
views.get("panel1").vw.setHeight((int)(0.2*height-0.0*height));
// Width is taken from the unrounded right and left products and truncated separately from left, so
// the right edge can fall one pixel short. With width 1080, left is (int)280.8 = 280 and width is
// (int)(993.6 − 280.8) = 712, giving a right edge of 992 where (int)993.6 would be 993.
views.get("button5").vw.setLeft((int)(0.26*width));
views.get("button5").vw.setWidth((int)(0.92*width-0.26*width));
views.get("button5").vw.setTop((int)(0.44*height));
views.get("button5").vw.setHeight((int)(0.52*height-0.44*height));
views.get("button7").vw.setLeft((int)(0.08*width));
views.get("button7").vw.setWidth((int)(0.23*width-0.08*width));
views.get("button7").vw.setTop((int)(0.445*height));
views.get("button7").vw.setHeight((int)(0.515*height-0.445*height));
// panel2 spans 4–96 percent across and 42–54 percent down, which encloses the rectangles of
// button5 and button7 set above; panel3 does the same for button8 and button6.
views.get("panel2").vw.setLeft((int)(0.04*width));
views.get("panel2").vw.setWidth((int)(0.96*width-0.04*width));
views.get("panel2").vw.setTop((int)(0.42*height));
views.get("panel2").vw.setHeight((int)(0.54*height-0.42*height));
views.get("button8").vw.setLeft((int)(0.26*width));
views.get("button8").vw.setWidth((int)(0.92*width-0.26*width));
views.get("button8").vw.setTop((int)(0.575*height));
views.get("button8").vw.setHeight((int)(0.655*height-0.575*height));
views.get("button6").vw.setLeft((int)(0.08*width));
views.get("button6").vw.setWidth((int)(0.23*width-0.08*width));
views.get("button6").vw.setTop((int)(0.58*height));
views.get("button6").vw.setHeight((int)(0.65*height-0.58*height));
views.get("panel3").vw.setLeft((int)(0.04*width));
views.get("panel3").vw.setWidth((int)(0.96*width-0.04*width));
views.get("panel3").vw.setTop((int)(0.555*height));
views.get("panel3").vw.setHeight((int)(0.675*height-0.555*height));
// The right fraction 1.01 places button3 past the parent's right edge. With width 1080, left is
// (int)480.6 = 480 and width is (int)610.2 = 610, so the right edge is 1090.
views.get("button3").vw.setLeft((int)(0.445*width));
views.get("button3").vw.setWidth((int)(1.01*width-0.445*width));
views.get("button3").vw.setTop((int)(0.71*height));
views.get("button3").vw.setHeight((int)(0.79*height-0.71*height));
// A negative left puts label1 slightly past the left edge. The cast truncates toward zero, so with
// width 1080, (int)(−5.4) gives −5 and the width is (int)(486 + 5.4) = 491.
views.get("label1").vw.setLeft((int)(0.0-0.005*width));
views.get("label1").vw.setWidth((int)(0.45*width-(0.0-0.005*width)));
views.get("label1").vw.setTop((int)(0.725*height));
views.get("label1").vw.setHeight((int)(0.775*height-0.725*height));
views.get("label5").vw.setLeft((int)(0.15*width));
views.get("label5").vw.setWidth((int)(0.85*width-0.15*width));
views.get("label5").vw.setTop((int)(0.7*height));
views.get("label5").vw.setHeight((int)(0.74*height-0.7*height));
views.get("label3").vw.setLeft((int)(0.11*width));
views.get("label3").vw.setWidth((int)(0.4*width-0.11*width));
views.get("label3").vw.setTop((int)(0.82*height));
views.get("label3").vw.setHeight((int)(0.85*height-0.82*height));
views.get("label8").vw.setLeft((int)(0.05*width));
views.get("label8").vw.setWidth((int)(0.1*width-0.05*width));
views.get("label8").vw.setTop((int)(0.82*height));
views.get("label8").vw.setHeight((int)(0.85*height-0.82*height));
views.get("label6").vw.setLeft((int)(0.115*width));
views.get("label6").vw.setWidth((int)(0.185*width-0.115*width));
// label6's band of 78.5–83 percent overlaps the 82–85 percent row of label3, label8, label9 and
// label4 by one percent of height; label7 uses the same band.
views.get("label6").vw.setTop((int)(0.785*height));
views.get("label6").vw.setHeight((int)(0.83*height-0.785*height));
views.get("label9").vw.setLeft((int)(0.9*width));
views.get("label9").vw.setWidth((int)(0.95*width-0.9*width));
views.get("label9").vw.setTop((int)(0.82*height));
views.get("label9").vw.setHeight((int)(0.85*height-0.82*height));
views.get("label4").vw.setLeft((int)(0.6*width));
views.get("label4").vw.setWidth((int)(0.89*width-0.6*width));
views.get("label4").vw.setTop((int)(0.82*height));
views.get("label4").vw.setHeight((int)(0.85*height-0.82*height));
views.get("label7").vw.setLeft((int)(0.81*width));
views.get("label7").vw.setWidth((int)(0.885*width-0.81*width));
views.get("label7").vw.setTop((int)(0.785*height));
views.get("label7").vw.setHeight((int)(0.83*height-0.785*height));
views.get("label2").vw.setLeft((int)(0.1*width));
views.get("label2").vw.setWidth((int)(0.9*width-0.1*width));
views.get("label2").vw.setTop((int)(0.86*height));
views.get("label2").vw.setHeight((int)(0.895*height-0.86*height));
views.get("button1").vw.setLeft((int)(0.09*width));
views.get("button1").vw.setWidth((int)(0.33*width-0.09*width));
// Both bottom buttons end at 1.01 of height, past the parent's bottom edge. With height 1920, top
// is (int)1804.8 = 1804 and height is (int)(1939.2 − 1804.8) = 134, so the bottom edge is 1938.
views.get("button1").vw.setTop((int)(0.94*height));
views.get("button1").vw.setHeight((int)(1.01*height-0.94*height));
views.get("button2").vw.setLeft((int)(0.67*width));
views.get("button2").vw.setWidth((int)(0.91*width-0.67*width));
views.get("button2").vw.setTop((int)(0.94*height));
views.get("button2").vw.setHeight((int)(1.01*height-0.94*height));
}
}
