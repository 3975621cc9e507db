/*
 * Activity that exposes only its class and an empty process-globals initializer; this class never
 * assigns mostCurrent.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class gpsrakim extends Activity {
    public static gpsrakim mostCurrent;

    public static Class<?> getObject() {
        return gpsrakim.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
