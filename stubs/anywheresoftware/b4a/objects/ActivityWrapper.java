// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): the activity's layout; adds views and loads layout files.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String name) {
        setObject(ba.vg);
        innerInitialize(ba, name, true);
    }

    public void AddView(View v, int left, int top, int width, int height) {
        getObject().addView(v, new BALayout.LayoutParams(left, top, width, height));
    }

    public void Finish() {
        ba.activity.finish();
    }

    public void reinitializeForShell(BA ba, String name) {
    }

    /*
     * Layout file: asset <name>.bal, UTF-8 text, one view a line: "Kind name [@left,top,width,height] [text...]".
     * Kind is Panel, Label, Button, EditText, ImageView or a wrapper's full class name. The bounds are in percent of
     * the activity (default: all of it); the designer script LS_<name> sets them afterwards. An indented line puts its
     * view into the panel of the last line that is not indented. Blank lines and lines starting with # are skipped.
     * Each view's tag is its name.
     */
    @SuppressWarnings("rawtypes")
    public void LoadLayout(String name, BA ba) throws Exception {
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views = new HashMap<>();
        int w = getObject().getWidth(), h = getObject().getHeight();
        View last = null;
        BufferedReader r = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(name + ".bal"), StandardCharsets.UTF_8));
        for (String line; (line = r.readLine()) != null; ) {
            String[] p = line.trim().split("\\s+", 3);
            if (p[0].isEmpty() || p[0].startsWith("#"))
                continue;
            String n = p[1].toLowerCase(BA.cul), text = p.length > 2 ? p[2] : null;
            int[] b = {0, 0, 100, 100};
            if (text != null && text.startsWith("@")) {
                String[] q = text.split("\\s+", 2), s = q[0].substring(1).split(",");
                for (int i = 0; i < 4; i++)
                    b[i] = Integer.parseInt(s[i]);
                text = q.length > 1 ? q[1] : null;
            }
            ViewWrapper<?> vw = (ViewWrapper<?>) Class.forName(p[0].contains(".") ? p[0] : "anywheresoftware.b4a.objects." + p[0] + "Wrapper")
                    .getDeclaredConstructor().newInstance();
            vw.Initialize(ba, n);
            if (text != null)
                ((TextViewWrapper<?>) vw).setText(text);
            View v = vw.getObject();
            v.setTag(n);
            boolean child = Character.isWhitespace(line.charAt(0));
            (child ? (ViewGroup) last : getObject()).addView(v, new BALayout.LayoutParams(b[0] * w / 100, b[1] * h / 100, b[2] * w / 100, b[3] * h / 100));
            if (!child)
                last = v;
            try {
                Field f = ba.activity.getClass().getField("_" + n);
                f.set(ba.activity, f.getType().isInstance(vw) ? vw
                        : AbsObjectWrapper.ConvertToWrapper((ObjectWrapper) f.getType().getDeclaredConstructor().newInstance(), v));
            } catch (NoSuchFieldException e) {
            }
            views.put(n, new LayoutBuilder.ViewWrapperAndAnchor(vw));
        }
        r.close();
        Class<?> ls;
        try {
            ls = Class.forName(ba.packageName + ".designerscripts.LS_" + name.toLowerCase(BA.cul));
        } catch (ClassNotFoundException e) {
            return;
        }
        ls.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                .invoke(null, ba, getObject(), Common.GetDeviceLayoutValues(ba), new HashMap<>(), views, w, h, BALayout.getDeviceScale());
    }
}
