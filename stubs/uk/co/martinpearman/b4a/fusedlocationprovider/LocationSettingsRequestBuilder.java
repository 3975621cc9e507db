// Stand-in for the B4A wrapper of Google Play services' LocationSettingsRequest.Builder.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import java.util.ArrayList;
import java.util.List;

public class LocationSettingsRequestBuilder {
    private List<Object> locationRequests;

    public void Initialize() {
        locationRequests = new ArrayList<>();
    }

    public void AddLocationRequest(Object locationRequest) {
        locationRequests.add(locationRequest);
    }

    public LocationSettingsRequest Build() {
        return new LocationSettingsRequest(locationRequests);
    }
}
