// Stand-in for B4A's Google Maps fragment wrapper (a map renderer and Google service): a plain view that
// shows the map's camera and type.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class MapFragmentWrapper extends ViewWrapper<MapFragmentWrapper.MapView> {
    private static final int[] COLORS = {Color.WHITE, 0xFFE8E4D8, 0xFF35502F, 0xFFC9D9A6, 0xFF4A6248};

    public static class CameraPosition {
        public final double lat, lon;
        public final float zoom;

        public CameraPosition(double lat, double lon, float zoom) {
            this.lat = lat;
            this.lon = lon;
            this.zoom = zoom;
        }
    }

    public static class UiSettings {
        private boolean myLocationButtonEnabled = true;

        public void setMyLocationButtonEnabled(boolean enabled) {
            myLocationButtonEnabled = enabled;
        }

        public boolean getMyLocationButtonEnabled() {
            return myLocationButtonEnabled;
        }
    }

    // The map's state and its placeholder view.
    public static class MapView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Runnable onReady;
        boolean ready;
        CameraPosition camera = new CameraPosition(0, 0, 0);
        int mapType = 1;
        boolean trafficEnabled;
        final UiSettings uiSettings = new UiSettings();

        MapView(Context context, Runnable onReady) {
            super(context);
            this.onReady = onReady;
            paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            if (!ready && w > 0 && h > 0) {
                ready = true;
                post(onReady);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(COLORS[mapType]);
            canvas.drawText(camera.lat + ", " + camera.lon + " zoom " + camera.zoom + " type " + mapType
                    + (trafficEnabled ? " traffic" : ""), 10, getHeight() / 2f, paint);
        }
    }

    public static class GoogleMapWrapper extends AbsObjectWrapper<MapView> {
        /**
         * The camera jumps to the position at once here, while the real map moves it in an
         * animation.
         */
        public void AnimateCamera(Object cameraPosition) {
            getObject().camera = (CameraPosition) cameraPosition;
            getObject().invalidate();
        }

        public void setMapType(int mapType) {
            getObject().mapType = mapType;
            getObject().invalidate();
        }

        public int getMapType() {
            return getObject().mapType;
        }

        public void setTrafficEnabled(boolean enabled) {
            getObject().trafficEnabled = enabled;
            getObject().invalidate();
        }

        public UiSettings GetUiSettings() {
            return getObject().uiSettings;
        }
    }

    public static class CameraPositionWrapper extends AbsObjectWrapper<CameraPosition> {
        public void Initialize(double lat, double lon, float zoom) {
            setObject(new CameraPosition(lat, lon, zoom));
        }
    }

    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new MapView(ba.context, () -> ba.raiseEvent2(null, true, eventName + "_ready", false)));
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    /**
     * This stub always returns true, while the real wrapper checks whether Google Play services is
     * available on the device.
     */
    public boolean IsGooglePlayServicesAvailable(BA ba) {
        return true;
    }

    public GoogleMapWrapper GetMap() {
        GoogleMapWrapper map = new GoogleMapWrapper();
        if (getObject().ready) map.setObject(getObject());
        return map;
    }
}
