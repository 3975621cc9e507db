// Stand-in for the B4A wrapper of Google Play services' location settings Status and its resolution dialog.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Process;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class LocationSettingsStatus {
    public static class StatusCodes {
        public static final int SUCCESS = 0, RESOLUTION_REQUIRED = 6;
    }

    private final int statusCode;

    public LocationSettingsStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public int GetStatusCode() {
        return statusCode;
    }

    public void StartResolutionDialog(BA ba, String eventName) {
        String event = eventName.toLowerCase(BA.cul) + "_resolutiondialogdismissed";
        Activity activity = ba.activity != null ? ba.activity : ba.getActivityBA().activity;
        boolean[] accepted = {false};
        // A plain dialog here turns location on itself and reports the button choice, where Play
        // services shows its own resolution screen.
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Turn on device location?")
                .setPositiveButton("Yes", (d, which) -> {
                    accepted[0] = true;
                    ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                            .setLocationEnabledForUser(true, Process.myUserHandle());
                })
                .setNegativeButton("No", null)
                .setOnDismissListener(d -> ba.raiseEvent2(null, true, event, false, accepted[0])).create();
        Msgbox.setCurrent(dialog);
        dialog.show();
    }
}
