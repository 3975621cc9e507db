// Stand-in for the B4A runtime (anywheresoftware.b4a.BA): a module's event dispatcher and process state.
// Subs are the module's static "_name" methods, raised by lower-case name; waits (Common.WaitFor) come first.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    private static final ArrayList<Wait> waits = new ArrayList<>();

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final String packageName;
    public final String className;
    public Service service;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs = new HashMap<>();
    private boolean paused;
    private Exception lastException;

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.packageName = packageName;
        this.className = className;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        applicationContext = context.getApplicationContext();
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public static abstract class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    private static class Wait {
        final BA ba;
        final String event;
        final Object sender;
        final ResumableSub sub;

        Wait(BA ba, String event, Object sender, ResumableSub sub) {
            this.ba = ba;
            this.event = event;
            this.sender = sender;
            this.sub = sub;
        }
    }

    private BA process() {
        return processBA == null ? this : processBA;
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return process().htSubs.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean value) {
        process().paused = value;
    }

    public boolean isActivityPaused() {
        return process().paused;
    }

    public BA getActivityBA() {
        WeakReference<BA> ref = sharedProcessBA.activityBA;
        return ref == null ? null : ref.get();
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        BA p = process();
        if (p.paused && !allowDuringPause)
            return null;
        event = event.toLowerCase(cul);
        Wait w = takeWait(p, event, unwrap(sender));
        if (w != null) {
            resumeSub(w.sub, p, params);
            return null;
        }
        Method m = p.htSubs.get(event);
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        return invoke(m, params);
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
            }
        });
        return null;
    }

    /** Parks the sub until the event is raised in this process by that sender (null: any sender). */
    public void waitFor(String event, ResumableSub sub, Object sender) {
        synchronized (waits) {
            for (Iterator<Wait> it = waits.iterator(); it.hasNext(); )
                if (it.next().sub == sub)
                    it.remove();
            waits.add(new Wait(process(), event.toLowerCase(cul), unwrap(sender), sub));
        }
    }

    private static Wait takeWait(BA p, String event, Object sender) {
        synchronized (waits) {
            for (Iterator<Wait> it = waits.iterator(); it.hasNext(); ) {
                Wait w = it.next();
                if ((p == null || w.ba == p) && w.event.equals(event) && (w.sender == null || w.sender == sender)) {
                    it.remove();
                    return w;
                }
            }
        }
        return null;
    }

    /** Resumes, with the value, the sub that waits for "complete" from the finished sub. */
    public static void complete(ResumableSub finished, Object value) {
        Wait w = takeWait(null, "complete", finished);
        if (w != null)
            resumeSub(w.sub, w.ba, new Object[] {value});
    }

    public static void resumeSub(ResumableSub sub, BA ba, Object[] result) {
        try {
            sub.resume(ba, result);
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    private static Object unwrap(Object o) {
        return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObject() : o;
    }

    @SuppressWarnings("unchecked")
    private static Object invoke(Method m, Object[] params) {
        Class<?>[] types = m.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length && params != null && i < params.length; i++) {
            Object a = params[i];
            if (AbsObjectWrapper.class.isAssignableFrom(types[i]) && a != null && !types[i].isInstance(a)) {
                try {
                    AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) types[i].getDeclaredConstructor().newInstance();
                    w.setObject(unwrap(a));
                    a = w;
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
            args[i] = a;
        }
        try {
            return m.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The process BA of a module given by its class (or an instance of it), or null when it has none yet. */
    public static BA moduleBA(Object component) {
        Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
        try {
            Field f = c.getField("processBA");
            return (BA) f.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public boolean runHook(String hookName, Object target, Object[] args) {
        return false;
    }

    /**
     * Does nothing in this stub, whereas B4A's BA passes the result on to the object that started
     * the activity for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        process().lastException = e;
    }

    public Exception getLastException() {
        return process().lastException;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value))
            return Double.toString(value);
        String s = new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
        return s.equals("-0") ? "0" : s;
    }

    public static String NumberToString(float value) {
        return NumberToString(Double.parseDouble(Float.toString(value)));
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) v).doubleValue() : String.valueOf(test).equals(String.valueOf(v)))
                return i;
        }
        return -1;
    }

    public static String TypeToString(Object o, boolean isB4XType) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }
}
