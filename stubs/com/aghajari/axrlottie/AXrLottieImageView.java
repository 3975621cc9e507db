// Stand-in for the AXrLottie library's B4A image view (a Lottie renderer): it shows the placeholder drawable.
package com.aghajari.axrlottie;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AXrLottieImageView extends ViewWrapper<ImageView> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new ImageView(ba.context));
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    public void SetLottieDrawable(Drawable drawable) {
        getObject().setImageDrawable(drawable);
    }

    public AXrLottieDrawable GetLottieDrawable() {
        return (AXrLottieDrawable) getObject().getDrawable();
    }

    public void StopAnimation() {
        GetLottieDrawable().stop();
    }
}
