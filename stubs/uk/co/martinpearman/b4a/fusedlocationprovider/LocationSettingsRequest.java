// Stand-in for Google Play services' LocationSettingsRequest: the location requests to check.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import java.util.List;

public class LocationSettingsRequest {
    public final List<Object> locationRequests;

    public LocationSettingsRequest(List<Object> locationRequests) {
        this.locationRequests = locationRequests;
    }
}
