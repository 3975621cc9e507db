// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): base of the view wrappers; raises <event>_click.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /**
     * Only the _click event is wired here. The real wrapper also hooks _longclick when that sub
     * exists.
     */
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        this.ba = ba;
        if (ba.subExists(eventName + "_click"))
            getObject().setOnClickListener(v -> ba.raiseEventFromUI(v, eventName + "_click"));
    }

    public void setVisible(boolean b) {
        getObject().setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setEnabled(boolean b) {
        getObject().setEnabled(b);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    private BALayout.LayoutParams lp() {
        return (BALayout.LayoutParams) getObject().getLayoutParams();
    }

    public void setLeft(int v) {
        lp().left = v;
        getObject().requestLayout();
    }

    public int getLeft() {
        return lp().left;
    }

    public void setTop(int v) {
        lp().top = v;
        getObject().requestLayout();
    }

    public int getTop() {
        return lp().top;
    }

    public void setWidth(int v) {
        lp().width = v;
        getObject().requestLayout();
    }

    public int getWidth() {
        return lp().width;
    }

    public void setHeight(int v) {
        lp().height = v;
        getObject().requestLayout();
    }

    public int getHeight() {
        return lp().height;
    }
}
