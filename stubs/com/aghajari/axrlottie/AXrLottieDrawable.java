// Stand-in for the AXrLottie library's animation drawable (a Lottie renderer): it draws one solid shape.
package com.aghajari.axrlottie;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class AXrLottieDrawable extends Drawable implements Animatable {
    private final Paint paint = new Paint();
    private final int width, height;
    private int autoRepeat;
    private boolean running;

    public AXrLottieDrawable(int color, int width, int height) {
        paint.setColor(color);
        this.width = width;
        this.height = height;
    }

    public void setAutoRepeat(int autoRepeat) {
        this.autoRepeat = autoRepeat;
    }

    /**
     * This only sets the flag and no frames advance, unlike the library's drawable, which plays
     * the animation.
     */
    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
