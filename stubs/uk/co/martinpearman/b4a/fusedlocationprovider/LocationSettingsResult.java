// Stand-in for the B4A wrapper of Google Play services' LocationSettingsResult.
package uk.co.martinpearman.b4a.fusedlocationprovider;

public class LocationSettingsResult {
    private final LocationSettingsStatus status;

    public LocationSettingsResult(LocationSettingsStatus status) {
        this.status = status;
    }

    public LocationSettingsStatus GetLocationSettingsStatus() {
        return status;
    }
}
