// Stand-in for the AXrLottie library's drawable builder (a Lottie renderer): it takes the colour of the
// animation's first solid layer.
package com.aghajari.axrlottie;

import android.graphics.Color;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AXrLottieDrawableBuilder {
    private static final Pattern SOLID = Pattern.compile("\"sc\"\\s*:\\s*\"(#\\w+)\"");
    private int color, width, height, autoRepeat;
    private boolean autoStart;

    public AXrLottieDrawableBuilder InitializeFromFile(String dir, String file) throws IOException {
        String json;
        try (InputStream in = File.OpenInput(dir, file).getObject()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = SOLID.matcher(json);
        // When no solid layer is found, the colour stays 0, so the drawable is fully transparent.
        // The library instead renders every layer of the animation.
        if (m.find()) color = Color.parseColor(m.group(1));
        return this;
    }

    public AXrLottieDrawableBuilder SetSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public AXrLottieDrawableBuilder SetAutoRepeat(int autoRepeat) {
        this.autoRepeat = autoRepeat;
        return this;
    }

    public AXrLottieDrawableBuilder SetAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public AXrLottieDrawableBuilder SetCacheEnabled(boolean cacheEnabled) {
        return this;
    }

    public AbsObjectWrapper<AXrLottieDrawable> Build() {
        AXrLottieDrawable drawable = new AXrLottieDrawable(color, width, height);
        drawable.setAutoRepeat(autoRepeat);
        if (autoStart) drawable.start();
        AbsObjectWrapper<AXrLottieDrawable> w = new AbsObjectWrapper<>();
        w.setObject(drawable);
        return w;
    }
}
