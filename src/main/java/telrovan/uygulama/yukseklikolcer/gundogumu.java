/*
 * Activity that exposes only its class and an empty process-globals initializer; this class never
 * assigns mostCurrent.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class gundogumu extends Activity {
    public static gundogumu mostCurrent;

    public static Class<?> getObject() {
        return gundogumu.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
