/*
 * Test harness that plays Android's part for the app under Robolectric. newProcess resets the
 * static fields of the listed module classes and clears the runtime's static wait lists. start and
 * launch build the main activity and pump the looper until its layout is loaded. step starts the
 * services the app asked for and advances the main looper, and runUntil and run repeat it with
 * short real sleeps. launchNext starts the activity the app requested, and screen renders the view
 * tree, the dialog and the toast as text for assertions.
 */
package telrovan.uygulama.yukseklikolcer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Android's part of the app's life under Robolectric: a fresh process, services created when asked, the looper run. */
public final class AppHost {
    /**
     * Only these classes are reset by newProcess, so a module whose statics must start fresh has
     * to be listed here.
     */
    static final Class<?>[] MODULES = {main.class, starter.class, aracgps.class, onlinemaps.class, geosevice1.class,
            yukseklikservis.class, bilgi.class, araclar.class, yukseklik1.class, egimsnsr.class};
    /**
     * Keeps one controller per service class, so a repeated start delivers another startCommand to
     * the same instance instead of creating a new one.
     */
    static final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    private AppHost() {
    }

    /** Static state lives on between tests of one JVM; each test starts as a new process does. */
    public static void newProcess() throws Exception {
        dalvik.system.CloseGuard.setEnabled(false); // the old process's database is dropped, not closed
        for (Class<?> c : MODULES)
            for (Field f : c.getDeclaredFields()) {
                // Final statics are skipped, and only the named fields are reset; any other static
                // keeps its value. Resetting isFirst to true makes the next activity_create see a
                // first run.
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
                    continue;
                f.setAccessible(true);
                String n = f.getName();
                if (n.equals("isFirst"))
                    f.set(null, true);
                else if (n.equals("afterFirstLayout") || n.equals("processGlobalsRun"))
                    f.set(null, false);
                else if (n.equals("processBA") || n.equals("mostCurrent") || n.equals("previousOne"))
                    f.set(null, null);
            }
        // Pending entries left by the previous test would otherwise remain in these static
        // collections.
        clear(ServiceHelper.StarterHelper.class, "waitForLayouts");
        clear(anywheresoftware.b4a.BA.class, "waits");
        services.clear();
        standin.StandIn.start();
        standin.StandIn.unlistAll();
    }

    private static void clear(Class<?> c, String name) throws Exception {
        // The field must be static and hold a Collection, or the cast or get below fails.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        ((java.util.Collection<?>) f.get(null)).clear();
    }

    /** Starts the app from its launcher activity and runs until the main screen is laid out. */
    public static ActivityController<main> start() throws Exception {
        newProcess();
        return launch();
    }

    /** Launches the main screen in the current process and runs until its layout is loaded. */
    public static ActivityController<main> launch() throws Exception {
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        // An initialized _label5 is taken as the sign that main's layout has loaded, with a 5 s
        // limit.
        runUntil(() -> main.mostCurrent != null && main.mostCurrent._label5 != null
                && main.mostCurrent._label5.IsInitialized(), 5000);
        return controller;
    }

    /** Creates the services that the app asked to start (delivering each start), and runs the looper. */
    @SuppressWarnings("unchecked")
    public static void step(long millis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Drains every started-service intent. A class is created once and then receives
        // startCommand with flags 0 and startId 1.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            ServiceController<? extends Service> sc = services.get(cls);
            if (sc == null)
                services.put(cls, sc = Robolectric.buildService(cls, intent).create());
            sc.withIntent(intent).startCommand(0, 1);
        }
        // Advances the main looper's clock by millis and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the host until the condition holds; background work (HTTP) gets real time too. */
    public static void runUntil(BooleanSupplier done, long timeoutMillis) throws Exception {
        // Wall-clock deadline. Each round gives 10 ms of looper time plus a 5 ms real sleep, so
        // background threads progress. The condition is checked only after a step, so a condition
        // already true still costs one step.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            step(10);
            if (done.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(5);
        }
    }

    public static void run(long millis) throws Exception {
        // Steps of 10 ms: run(25) steps at t = 0, 10 and 20, which is 30 ms of looper time.
        for (long t = 0; t < millis; t += 10) {
            step(10);
            Thread.sleep(1);
        }
    }

    /** Launches the activity that the app started last, as Android would. */
    public static <T extends Activity> ActivityController<T> launchNext(Class<T> expected) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity consumes the intent. A missing intent or a different class raises
        // an AssertionError that names what was started.
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName()))
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + intent);
        ActivityController<T> c = Robolectric.buildActivity(expected, intent).setup();
        step(10);
        return c;
    }

    /** What a person would see: each view with its type, name, text, visibility and state, the dialog and the toast. */
    public static String screen(Activity activity) throws Exception {
        HashMap<View, String> names = new HashMap<>();
        // Names come from public instance fields that wrap a View, minus their first character, so
        // "_edittext1" becomes "edittext1".
        for (Field f : activity.getClass().getFields())
            if (!Modifier.isStatic(f.getModifiers()) && f.get(activity) instanceof AbsObjectWrapper
                    && ((AbsObjectWrapper<?>) f.get(activity)).getObject() instanceof View)
                names.put((View) ((AbsObjectWrapper<?>) f.get(activity)).getObject(), f.getName().substring(1));
        StringBuilder sb = new StringBuilder("Screen " + activity.getClass().getSimpleName() + "\n");
        describe(activity.getWindow().getDecorView().findViewById(android.R.id.content), names, sb, "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing())
            sb.append("Dialog: ").append(shadowOf(dialog).getTitle()).append(" | ").append(shadowOf(dialog).getMessage())
                    .append('\n');
        if (ShadowToast.getTextOfLatestToast() != null)
            sb.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        return sb.toString();
    }

    private static void describe(View v, HashMap<View, String> names, StringBuilder sb, String indent) {
        sb.append(indent).append(v.getClass().getSimpleName());
        // A field name is preferred over a string tag when a view has both.
        if (names.containsKey(v) || v.getTag() instanceof String)
            sb.append(" ").append(names.containsKey(v) ? names.get(v) : v.getTag());
        if (v instanceof TextView)
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        // Anything not VISIBLE, whether INVISIBLE or GONE, is printed as hidden.
        sb.append(v.getVisibility() == View.VISIBLE ? " visible" : " hidden")
                .append(v.isEnabled() ? " enabled" : " disabled").append('\n');
        // Children are described recursively, indented two more spaces per level.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                describe(((ViewGroup) v).getChildAt(i), names, sb, indent + "  ");
    }
}
