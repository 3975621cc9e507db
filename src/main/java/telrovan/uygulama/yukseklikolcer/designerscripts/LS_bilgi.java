/*
 * Sizes one image, one label and five buttons as fractions of the width and height, after the same
 * 0.3 scale-rate and scaleAll step. The image covers the top 35 percent and the label spans from 1
 * to 99 percent of the width, between 40 and 60 percent of the height. Three buttons then follow
 * in a stack, and two buttons sit along the bottom edge.
 */
package telrovan.uygulama.yukseklikolcer.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_bilgi{ 

public static void  LS_general(BA ba, android.view.View rootPanel, LayoutValues LV, Map parameters, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props,int width, int height,float scale)throws Exception{
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(props);
	// button2 and button3 share the 92–99 percent band. button2 runs from -1 to 35 percent of the
	// width and button3 from 65 to 101 percent, so each extends 1 percent past its side.
	props.get("button2").vw.setLeft((int)(width*0 - (width*0.01)));
	props.get("button2").vw.setWidth((int)(width*0.35 - (width*0 - (width*0.01))));
	props.get("button2").vw.setTop((int)(height*0.92));
	props.get("button2").vw.setHeight((int)(height*0.99 - (height*0.92)));
	props.get("label1").vw.setLeft((int)(width*0.01));
	props.get("label1").vw.setWidth((int)(width*0.99 - (width*0.01)));
	props.get("label1").vw.setTop((int)(height*0.4));
	props.get("label1").vw.setHeight((int)(height*0.6 - (height*0.4)));
	props.get("imageview1").vw.setLeft((int)(width*0));
	props.get("imageview1").vw.setWidth((int)(width*1 - (width*0)));
	props.get("imageview1").vw.setTop((int)(height*0));
	props.get("imageview1").vw.setHeight((int)(height*0.35 - (height*0)));
	props.get("button3").vw.setLeft((int)(width*0.65));
	props.get("button3").vw.setWidth((int)(width*1.01 - (width*0.65)));
	props.get("button3").vw.setTop((int)(height*0.92));
	props.get("button3").vw.setHeight((int)(height*0.99 - (height*0.92)));
	// button6, button5 and button4 occupy the bands 53–62, 64–72 and 73–81 percent of the height.
	// Their widths narrow from 80 to 50 to 45 percent of the screen, and button4 is shifted to the
	// right, spanning 53 to 98 percent.
	props.get("button4").vw.setLeft((int)(width*0.53));
	props.get("button4").vw.setWidth((int)(width*0.98 - (width*0.53)));
	props.get("button4").vw.setTop((int)(height*0.73));
	props.get("button4").vw.setHeight((int)(height*0.81 - (height*0.73)));
	props.get("button5").vw.setLeft((int)(width*0.25));
	props.get("button5").vw.setWidth((int)(width*0.75 - (width*0.25)));
	props.get("button5").vw.setTop((int)(height*0.64));
	props.get("button5").vw.setHeight((int)(height*0.72 - (height*0.64)));
	props.get("button6").vw.setLeft((int)(width*0.1));
	props.get("button6").vw.setWidth((int)(width*0.9 - (width*0.1)));
	props.get("button6").vw.setTop((int)(height*0.53));
	props.get("button6").vw.setHeight((int)(height*0.62 - (height*0.53)));
    
}
}
