/*
 * Full-screen activity whose content is the layout named araclar, driven through a process-wide
 * event context. onCreate installs an empty root layout and polls until it has a size. The first
 * sized pass builds the activity context and raises globals, activity_create and activity_resume
 * in that order. Later resumes, pauses, key presses and permission results become the matching
 * activity_* events. Static mostCurrent marks the live instance, and the delayed layout and resume
 * callbacks check it so that a stale instance raises nothing.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class araclar extends Activity implements B4AActivity {
    /**
     * Set in onCreate and onResume and cleared in onPause; this is the instance that events and
     * delayed callbacks act on.
     */
    public static araclar mostCurrent;
    public static BA processBA;
    /**
     * Set only when an instance pauses without finishing, so the next onCreate can finish that
     * older instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Static so it holds across instances; onCreate resets it, and WaitForLayout sets it just
     * before running afterFirstLayout.
     */
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    private Boolean onKeySubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process-level context is built once, by the first instance, and its subs are loaded
        // from this class.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "telrovan.uygulama.yukseklikolcer",
                    "telrovan.uygulama.yukseklikolcer.araclar");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (araclar).");
                activity.finish();
            }
        }
        processBA.setActivityPaused(true);
        // no title bar, full screen
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        // The window feature is requested above because Android rejects requestFeature once
        // content has been set.
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Only a true result posts the first layout poll from here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was pending.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "telrovan.uygulama.yukseklikolcer",
                "telrovan.uygulama.yukseklikolcer.araclar");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        // Globals are raised first, then activity_create with the first-time flag, which is then
        // cleared for later instances.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (araclar) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create handler may have paused or replaced this instance, so resume is raised only
        // if it is still current.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (araclar) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // these screens have no options menu
    }

    public static Class<?> getObject() {
        return araclar.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // back key is raised asynchronously
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back is consumed at once, and its handler runs on a later looper turn, where it
                // may call finish.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys run synchronously and are consumed unless the handler returns an explicit
            // false.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped when the first layout never completed or a newer instance is current.
        if (_activity == null || this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        boolean finishing = isFinishing();
        BA.LogInfo("** Activity (araclar) Pause, UserClosed = " + finishing + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, finishing);
        processBA.setActivityPaused(true);
        // Cleared so that delayed resume and layout callbacks for this instance do nothing.
        mostCurrent = null;
        if (!finishing) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // the first resume is raised by afterFirstLayout
        if (activityBA != null) {
            // Posted so the resume event runs after this lifecycle callback returns, and only if
            // this instance is still current then.
            BA.handler.post(new ResumeMessage(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED; one event is raised per
            // permission, so two requested permissions give two events, each with the name and a
            // granted flag.
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        main.initializeProcessGlobals();
    }

    public static void _activity_create(boolean _firsttime) throws Exception {
        // Needs afterFirstLayout to have set _activity and activityBA before the layout can be
        // loaded.
        mostCurrent._activity.LoadLayout("araclar", mostCurrent.activityBA);
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    private static class ResumeMessage implements Runnable {
        /**
         * Weak so that a queued message does not keep a finished activity alive.
         */
        private final WeakReference<Activity> activity;

        ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            araclar current = araclar.mostCurrent;
            // Raises resume only when the activity this message was posted for is still the
            // current one.
            if (current != null && current == activity.get()) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (araclar) Resume **");
                processBA.raiseEvent(current._activity, "activity_resume");
            }
        }
    }

    /**
     * An inner class, so that finish and _activity refer to the enclosing instance.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /** Only an explicit false lets Back finish the activity. */
        boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /** Polls every 5 ms until the layout has a width, then runs afterFirstLayout once. */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            // Set before the call so that a poll still in the queue returns at once.
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
