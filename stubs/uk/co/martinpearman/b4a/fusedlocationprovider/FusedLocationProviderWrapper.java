// Stand-in for the B4A wrapper of Google Play services' fused location provider: Android's LocationManager
// (GPS provider) does the work.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;

public class FusedLocationProviderWrapper implements LocationListener {
    private BA ba;
    private String eventName;
    private boolean connected;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void Connect() {
        connected = true;
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_connectionsuccess", false, null);
    }

    public boolean IsConnected() {
        return connected;
    }

    public void CheckLocationSettings(LocationSettingsRequest request) {
        // The request's contents are ignored: only whether the GPS provider is on decides the
        // status.
        int status = manager().isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationSettingsStatus.StatusCodes.SUCCESS
                : LocationSettingsStatus.StatusCodes.RESOLUTION_REQUIRED;
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_locationsettingschecked", false,
                new Object[]{new LocationSettingsResult(new LocationSettingsStatus(status))});
    }

    public void RequestLocationUpdates(Object locationRequest) {
        // Priority and fastest interval are dropped, and GPS alone supplies updates.
        manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, ((LocationRequest.Request) locationRequest).interval, 0,
                this, Looper.getMainLooper());
    }

    public void RemoveLocationUpdates() {
        manager().removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationWrapper lw = new LocationWrapper();
        lw.setObject(location);
        ba.raiseEvent(this, eventName + "_locationchanged", lw);
    }

    private LocationManager manager() {
        return (LocationManager) ba.context.getSystemService(Context.LOCATION_SERVICE);
    }
}
