// Stand-in for the B4A wrapper of Google Play services' LocationRequest.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationRequest extends AbsObjectWrapper<LocationRequest.Request> {
    public static class Request {
        public long interval, fastestInterval;
        public int priority;
    }

    /**
     * Fields start at zero, unlike Play services, whose new requests carry a default interval and
     * priority.
     */
    public void Initialize() {
        setObject(new Request());
    }

    public void SetInterval(long interval) {
        getObject().interval = interval;
    }

    public long GetInterval() {
        return getObject().interval;
    }

    public void SetFastestInterval(long fastestInterval) {
        getObject().fastestInterval = fastestInterval;
    }

    public void SetPriority(int priority) {
        getObject().priority = priority;
    }
}
