/*
 * Lays out the views of another screen for a given parent size, in the same two steps.
 * LayoutBuilder first scales every view in the map at rate 0.3. Then each named view gets an
 * explicit left, top, width and height as fractions of width and height. Below a full-width image,
 * panels form a left column from −1 to 48 percent and a right column from 52 to 101 percent of the
 * width, with buttons and text fields placed over those bands. Every name used must be a key of
 * views, or the vw dereference throws NullPointerException.
 */
package telrovan.uygulama.yukseklikolcer.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_aracgps {
 
// Each view is placed at fixed fractions of the parent's width and height.
public static void LS_general(BA ba, View parent, LayoutValues LV,
    Map otherLVs, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Scaling comes first, so the bounds it assigns are overwritten by the explicit assignments that
// follow.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setLeft((int)(0.0*width));
views.get("imageview1").vw.setWidth((int)(1.0*width-0.0*width));
views.get("imageview1").vw.setTop((int)(0.0*height));
views.get("imageview1").vw.setHeight((int)(0.35*height-0.0*height));
// The left column starts just outside the parent. With width 720, left is (int)(−7.2) = −7
// (truncated toward zero) and width is (int)352.8 = 352, so the right edge is 345 = (int)(0.48 ×
// 720).
views.get("panel1").vw.setLeft((int)(0.0-0.01*width));
views.get("panel1").vw.setWidth((int)(0.48*width-(0.0-0.01*width)));
views.get("panel1").vw.setTop((int)(0.37*height));
views.get("panel1").vw.setHeight((int)(0.49*height-0.37*height));
views.get("panel2").vw.setLeft((int)(0.52*width));
views.get("panel2").vw.setWidth((int)(1.01*width-0.52*width));
views.get("panel2").vw.setTop((int)(0.37*height));
views.get("panel2").vw.setHeight((int)(0.49*height-0.37*height));
views.get("panel3").vw.setLeft((int)(0.0-0.01*width));
views.get("panel3").vw.setWidth((int)(0.48*width-(0.0-0.01*width)));
views.get("panel3").vw.setTop((int)(0.51*height));
views.get("panel3").vw.setHeight((int)(0.63*height-0.51*height));
views.get("panel4").vw.setLeft((int)(0.52*width));
views.get("panel4").vw.setWidth((int)(1.01*width-0.52*width));
views.get("panel4").vw.setTop((int)(0.51*height));
views.get("panel4").vw.setHeight((int)(0.63*height-0.51*height));
views.get("panel6").vw.setLeft((int)(0.1*width));
views.get("panel6").vw.setWidth((int)(0.9*width-0.1*width));
views.get("panel6").vw.setTop((int)(0.65*height));
views.get("panel6").vw.setHeight((int)(0.77*height-0.65*height));
views.get("label1").vw.setLeft((int)(0.05*width));
views.get("label1").vw.setWidth((int)(0.95*width-0.05*width));
// label1's band of 77–82 percent starts where panel6 ends and overlaps panel7 and panel8, which
// begin at 79 percent.
views.get("label1").vw.setTop((int)(0.77*height));
views.get("label1").vw.setHeight((int)(0.82*height-0.77*height));
views.get("panel7").vw.setLeft((int)(0.52*width));
views.get("panel7").vw.setWidth((int)(1.01*width-0.52*width));
views.get("panel7").vw.setTop((int)(0.79*height));
views.get("panel7").vw.setHeight((int)(0.91*height-0.79*height));
views.get("panel8").vw.setLeft((int)(0.0-0.01*width));
views.get("panel8").vw.setWidth((int)(0.48*width-(0.0-0.01*width)));
views.get("panel8").vw.setTop((int)(0.79*height));
views.get("panel8").vw.setHeight((int)(0.91*height-0.79*height));
// button3 lies inside panel1's 37–49 percent band vertically, at 39–47 percent, but starts at −2
// percent of width, further left than the panel's −1 percent; button1, button2, button8, button6
// and button5 likewise reach beyond their panels' outer edges.
views.get("button3").vw.setLeft((int)(0.0-0.02*width));
views.get("button3").vw.setWidth((int)(0.44*width-(0.0-0.02*width)));
views.get("button3").vw.setTop((int)(0.39*height));
views.get("button3").vw.setHeight((int)(0.47*height-0.39*height));
views.get("button8").vw.setLeft((int)(0.56*width));
views.get("button8").vw.setWidth((int)(1.02*width-0.56*width));
views.get("button8").vw.setTop((int)(0.39*height));
views.get("button8").vw.setHeight((int)(0.47*height-0.39*height));
views.get("button1").vw.setLeft((int)(0.0-0.02*width));
views.get("button1").vw.setWidth((int)(0.44*width-(0.0-0.02*width)));
views.get("button1").vw.setTop((int)(0.53*height));
views.get("button1").vw.setHeight((int)(0.61*height-0.53*height));
views.get("button6").vw.setLeft((int)(0.56*width));
views.get("button6").vw.setWidth((int)(1.02*width-0.56*width));
views.get("button6").vw.setTop((int)(0.53*height));
views.get("button6").vw.setHeight((int)(0.61*height-0.53*height));
views.get("button10").vw.setLeft((int)(0.14*width));
views.get("button10").vw.setWidth((int)(0.86*width-0.14*width));
views.get("button10").vw.setTop((int)(0.67*height));
views.get("button10").vw.setHeight((int)(0.75*height-0.67*height));
views.get("button2").vw.setLeft((int)(0.0-0.02*width));
views.get("button2").vw.setWidth((int)(0.45*width-(0.0-0.02*width)));
views.get("button2").vw.setTop((int)(0.81*height));
views.get("button2").vw.setHeight((int)(0.89*height-0.81*height));
views.get("button5").vw.setLeft((int)(0.55*width));
views.get("button5").vw.setWidth((int)(1.02*width-0.55*width));
views.get("button5").vw.setTop((int)(0.81*height));
views.get("button5").vw.setHeight((int)(0.89*height-0.81*height));
// The text fields cover the 82–90 percent band, overlapping button2 and button5 (81–89 percent)
// and panels 8 and 7 (79–91 percent). With height 1280, top is (int)1049.6 = 1049 and height is
// (int)(1152 − 1049.6) = 102.
views.get("edittext1").vw.setLeft((int)(0.01*width));
views.get("edittext1").vw.setWidth((int)(0.49*width-0.01*width));
views.get("edittext1").vw.setTop((int)(0.82*height));
views.get("edittext1").vw.setHeight((int)(0.9*height-0.82*height));
views.get("edittext2").vw.setLeft((int)(0.51*width));
views.get("edittext2").vw.setWidth((int)(0.99*width-0.51*width));
views.get("edittext2").vw.setTop((int)(0.82*height));
views.get("edittext2").vw.setHeight((int)(0.9*height-0.82*height));
}
}
