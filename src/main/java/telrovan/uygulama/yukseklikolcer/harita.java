/*
 * Activity that exposes only its class and an empty process-globals initializer; mostCurrent is
 * never assigned here.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class harita extends Activity {
    public static harita mostCurrent;

    public static Class<?> getObject() {
        return harita.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
