/*
 * Activity that exposes only its class and an empty process-globals initializer; this class never
 * assigns mostCurrent.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class haritarakim extends Activity {
    public static haritarakim mostCurrent;

    public static Class<?> getObject() {
        return haritarakim.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
