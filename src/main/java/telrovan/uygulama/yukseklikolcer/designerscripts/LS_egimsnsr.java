/*
 * Places two views side by side in the upper three quarters of the screen and three labels in a
 * row beneath them, after the shared 0.3 scale-rate and scaleAll step.
 */
package telrovan.uygulama.yukseklikolcer.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_egimsnsr{ 

public static void  LS_general(BA ba, android.view.View rootPanel, LayoutValues LV, Map parameters, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props,int width, int height,float scale)throws Exception{
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(props);
	// Unlike the other views, lc1 and bc1 receive width and height directly as fractions instead
	// of right minus left. lc1 covers 24 to 98 percent of the width and bc1 covers 2 to 22
	// percent, both from 1 to 75 percent of the height.
	props.get("lc1").vw.setLeft((int)(width*0.24));
	props.get("lc1").vw.setTop((int)(height*0.01));
	props.get("lc1").vw.setWidth((int)(width*0.74));
	props.get("lc1").vw.setHeight((int)(height*0.74));
	props.get("bc1").vw.setLeft((int)(width*0.02));
	props.get("bc1").vw.setTop((int)(height*0.01));
	props.get("bc1").vw.setWidth((int)(width*0.2));
	props.get("bc1").vw.setHeight((int)(height*0.74));
	// The labels share the 75–84 percent band, directly under the two views, with 1 percent gaps
	// between them: 10–34, 35–72 and 73–98 percent of the width.
	props.get("label1").vw.setLeft((int)(width*0.1));
	props.get("label1").vw.setWidth((int)(width*0.34 - (width*0.1)));
	props.get("label1").vw.setTop((int)(height*0.75));
	props.get("label1").vw.setHeight((int)(height*0.84 - (height*0.75)));
	props.get("label2").vw.setLeft((int)(width*0.35));
	props.get("label2").vw.setWidth((int)(width*0.72 - (width*0.35)));
	props.get("label2").vw.setTop((int)(height*0.75));
	props.get("label2").vw.setHeight((int)(height*0.84 - (height*0.75)));
	props.get("label3").vw.setLeft((int)(width*0.73));
	props.get("label3").vw.setWidth((int)(width*0.98 - (width*0.73)));
	props.get("label3").vw.setTop((int)(height*0.75));
	props.get("label3").vw.setHeight((int)(height*0.84 - (height*0.75)));
    
}
}
