/*
 * Places every named view of a screen at fractions of the supplied width and height. LS_general
 * first sets the static scale rate and runs scaleAll over props, then overwrites the left, width,
 * top and height of each view in turn, so the fractions below fix the final geometry. An image
 * fills the top of the screen; below it, ten panels form two columns of five rows, and ten buttons
 * are placed with a few repeated offsets. Each key looked up must be present in props, because get
 * returns null for a missing name and reading .vw then throws a NullPointerException.
 */
package telrovan.uygulama.yukseklikolcer.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_araclar{ 

public static void  LS_general(BA ba, android.view.View rootPanel, LayoutValues LV, Map parameters, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props,int width, int height,float scale)throws Exception{
	// The rate is stored before scaleAll runs, so that call scales with 0.3 rather than with
	// whatever rate an earlier layout left behind.
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(props);
	// The image spans the full width and the top 35 percent of the height, and the first panel row
	// starts just below it at 36 percent.
	props.get("imageview1").vw.setLeft((int)(width*0));
	props.get("imageview1").vw.setWidth((int)(width*1 - (width*0)));
	props.get("imageview1").vw.setTop((int)(height*0));
	props.get("imageview1").vw.setHeight((int)(height*0.35 - (height*0)));
	// Each width is written as right edge minus left edge, and every result is cast with (int),
	// which truncates toward zero. For width 1080, the left edge is 0 - 21.6, which becomes -21.
	// For width 1000, a left panel spans about -20 to 480 and a right panel about 520 to 1020.
	// Each column is therefore half the width, 2 percent of it hangs past the outer screen edge,
	// and a 4 percent gap separates the columns.
	props.get("panel1").vw.setLeft((int)(width*0 - (width*0.02)));
	props.get("panel1").vw.setWidth((int)(width*0.48 - (width*0 - (width*0.02))));
	// Panel rows are 10 percent of the height with 1 percent between them: 36–46, 47–57, 58–68,
	// 69–79 and 80–90 percent.
	props.get("panel1").vw.setTop((int)(height*0.36));
	props.get("panel1").vw.setHeight((int)(height*0.46 - (height*0.36)));
	// Button tops of 2 percent and heights of 6 percent are taken from the full height, so a
	// button fills a band inside a 10 percent span with 2 percent left on either side. Buttons
	// placed at the left run from -2 to 46 percent of the width.
	props.get("button3").vw.setLeft((int)(width*0 - (width*0.02)));
	props.get("button3").vw.setWidth((int)(width*0.46 - (width*0 - (width*0.02))));
	props.get("button3").vw.setTop((int)(height*0.02));
	props.get("button3").vw.setHeight((int)(height*0.08 - (height*0.02)));
	// Right-column panels start at 52 percent and end at 102 percent, mirroring the left column's
	// overhang.
	props.get("panel2").vw.setLeft((int)(width*0.52));
	props.get("panel2").vw.setWidth((int)(width*1.02 - (width*0.52)));
	props.get("panel2").vw.setTop((int)(height*0.36));
	props.get("panel2").vw.setHeight((int)(height*0.46 - (height*0.36)));
	// Buttons placed to the right run from 3 to 50 percent of the width, so they are 47 percent
	// wide against 48 percent for the left-placed ones.
	props.get("button8").vw.setLeft((int)(width*0.03));
	props.get("button8").vw.setWidth((int)(width*0.5 - (width*0.03)));
	props.get("button8").vw.setTop((int)(height*0.02));
	props.get("button8").vw.setHeight((int)(height*0.08 - (height*0.02)));
	props.get("panel3").vw.setLeft((int)(width*0 - (width*0.02)));
	props.get("panel3").vw.setWidth((int)(width*0.48 - (width*0 - (width*0.02))));
	props.get("panel3").vw.setTop((int)(height*0.47));
	props.get("panel3").vw.setHeight((int)(height*0.57 - (height*0.47)));
	props.get("button10").vw.setLeft((int)(width*0 - (width*0.02)));
	props.get("button10").vw.setWidth((int)(width*0.46 - (width*0 - (width*0.02))));
	props.get("button10").vw.setTop((int)(height*0.02));
	props.get("button10").vw.setHeight((int)(height*0.08 - (height*0.02)));
	props.get("panel4").vw.setLeft((int)(width*0.52));
	props.get("panel4").vw.setWidth((int)(width*1.02 - (width*0.52)));
	props.get("panel4").vw.setTop((int)(height*0.47));
	props.get("panel4").vw.setHeight((int)(height*0.57 - (height*0.47)));
	props.get("button4").vw.setLeft((int)(width*0.03));
	props.get("button4").vw.setWidth((int)(width*0.5 - (width*0.03)));
	props.get("button4").vw.setTop((int)(height*0.02));
	props.get("button4").vw.setHeight((int)(height*0.08 - (height*0.02)));
	props.get("panel5").vw.setLeft((int)(width*0 - (width*0.02)));
	props.get("panel5").vw.setWidth((int)(width*0.48 - (width*0 - (width*0.02))));
	props.get("panel5").vw.setTop((int)(height*0.58));
	props.get("panel5").vw.setHeight((int)(height*0.68 - (height*0.58)));
	props.get("button6").vw.setLeft((int)(width*0 - (width*0.02)));
	props.get("button6").vw.setWidth((int)(width*0.46 - (width*0 - (width*0.02))));
	props.get("button6").vw.setTop((int)(height*0.02));
	props.get("button6").vw.setHeight((int)(height*0.08 - (height*0.02)));
	props.get("panel6").vw.setLeft((int)(width*0.52));
	props.get("panel6").vw.setWidth((int)(width*1.02 - (width*0.52)));
	props.get("panel6").vw.setTop((int)(height*0.58));
	props.get("panel6").vw.setHeight((int)(height*0.68 - (height*0.58)));
	props.get("button1").vw.setLeft((int)(width*0.03));
	props.get("button1").vw.setWidth((int)(width*0.5 - (width*0.03)));
	props.get("button1").vw.setTop((int)(height*0.02));
	props.get("button1").vw.setHeight((int)(height*0.08 - (height*0.02)));
	// panel9 fills the fourth left row and panel8 the fifth, so the row order does not follow the
	// numbers in the names.
	props.get("panel9").vw.setLeft((int)(width*0 - (width*0.02)));
	props.get("panel9").vw.setWidth((int)(width*0.48 - (width*0 - (width*0.02))));
	props.get("panel9").vw.setTop((int)(height*0.69));
	props.get("panel9").vw.setHeight((int)(height*0.79 - (height*0.69)));
	props.get("button7").vw.setLeft((int)(width*0 - (width*0.02)));
	props.get("button7").vw.setWidth((int)(width*0.46 - (width*0 - (width*0.02))));
	props.get("button7").vw.setTop((int)(height*0.02));
	props.get("button7").vw.setHeight((int)(height*0.08 - (height*0.02)));
	props.get("panel10").vw.setLeft((int)(width*0.52));
	props.get("panel10").vw.setWidth((int)(width*1.02 - (width*0.52)));
	props.get("panel10").vw.setTop((int)(height*0.69));
	props.get("panel10").vw.setHeight((int)(height*0.79 - (height*0.69)));
	props.get("button9").vw.setLeft((int)(width*0.03));
	props.get("button9").vw.setWidth((int)(width*0.5 - (width*0.03)));
	props.get("button9").vw.setTop((int)(height*0.02));
	props.get("button9").vw.setHeight((int)(height*0.08 - (height*0.02)));
	// The last row sets the right panel before the left one. This order does not change the
	// result, because every call writes an absolute value and no call reads another view.
	props.get("panel7").vw.setLeft((int)(width*0.52));
	props.get("panel7").vw.setWidth((int)(width*1.02 - (width*0.52)));
	props.get("panel7").vw.setTop((int)(height*0.8));
	props.get("panel7").vw.setHeight((int)(height*0.9 - (height*0.8)));
	props.get("button5").vw.setLeft((int)(width*0.03));
	props.get("button5").vw.setWidth((int)(width*0.5 - (width*0.03)));
	// button5 and button2 use a top of 1.5 percent and a height of 7 percent, making them 1
	// percent of the height taller than the other buttons.
	props.get("button5").vw.setTop((int)(height*0.015));
	props.get("button5").vw.setHeight((int)(height*0.085 - (height*0.015)));
	props.get("panel8").vw.setLeft((int)(width*0 - (width*0.02)));
	props.get("panel8").vw.setWidth((int)(width*0.48 - (width*0 - (width*0.02))));
	props.get("panel8").vw.setTop((int)(height*0.8));
	props.get("panel8").vw.setHeight((int)(height*0.9 - (height*0.8)));
	props.get("button2").vw.setLeft((int)(width*0 - (width*0.02)));
	props.get("button2").vw.setWidth((int)(width*0.46 - (width*0 - (width*0.02))));
	props.get("button2").vw.setTop((int)(height*0.015));
	props.get("button2").vw.setHeight((int)(height*0.085 - (height*0.015)));
    
}
}
