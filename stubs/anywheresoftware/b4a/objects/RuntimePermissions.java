// Stand-in for the B4A runtime (anywheresoftware.b4a): runtime permission requests and the app's external folder.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public void CheckAndRequest(BA ba, String permission) {
        boolean granted = BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        BA activityBA = ba.getActivityBA();
        Activity activity = activityBA != null ? activityBA.activity : ba.activity;
        if (granted || activity == null) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[]{permission, granted});
        } else {
            activity.requestPermissions(new String[]{permission}, 1);
        }
    }

    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
        dir = new java.io.File(dir != null ? dir : BA.applicationContext.getFilesDir(), subFolder);
        dir.mkdirs();
        return dir.toString();
    }
}
