/*
 * Activity that exposes only its class and an empty process-globals initializer; this class never
 * assigns mostCurrent.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class haritaliste extends Activity {
    public static haritaliste mostCurrent;

    public static Class<?> getObject() {
        return haritaliste.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
