// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ServiceHelper): a service's helper, and
// StarterHelper, which makes sure that the starter service is created before any activity or other service goes on.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static class StarterHelper {
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<>();

        private static boolean starterCreated(BA processBA) {
            try {
                BA starter = BA.moduleBA(Class.forName(processBA.packageName + ".starter"));
                return starter != null && starter.service != null;
            } catch (ClassNotFoundException e) {
                return true;
            }
        }

        private static void startStarter(BA processBA) {
            Intent intent = new Intent();
            intent.setClassName(BA.applicationContext, processBA.packageName + ".starter");
            BA.applicationContext.startService(intent);
        }

        /** True: the starter runs, go on now; false: the activity's layout wait runs once the starter is created. */
        public static boolean startFromActivity(android.app.Activity activity, BA processBA, Runnable waitForLayout,
                boolean isMain) {
            if (starterCreated(processBA))
                return true;
            waitForLayouts.add(waitForLayout);
            startStarter(processBA);
            return false;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
            if (starterCreated(processBA))
                return true;
            startStarter(processBA);
            return false;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated(processBA))
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable runnable) {
            waitForLayouts.add(runnable);
        }

        public static void removeWaitForLayout() {
        }

        /** Called at the end of the starter's create: what waited for it runs now, in order. */
        public static void runWaitForLayouts() {
            for (Runnable r : waitForLayouts)
                BA.handler.post(r);
            waitForLayouts.clear();
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper wrapper = new IntentWrapper();
            Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            wrapper.setObject(inner != null ? inner : intent);
            return wrapper;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
            context.startService(intent);
        }
    }
}
