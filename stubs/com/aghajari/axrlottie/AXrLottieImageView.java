// Stand-in for the AXrLottie library's B4A image view (a Lottie renderer): it shows the placeholder drawable.
package com.aghajari.axrlottie;

import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.objects.ImageViewWrapper;

public class AXrLottieImageView extends ImageViewWrapper {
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
