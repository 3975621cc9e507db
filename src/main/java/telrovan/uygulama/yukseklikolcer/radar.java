/*
 * Activity placeholder with no logic: getObject returns its class, and _process_globals does
 * nothing but return an empty string.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class radar extends Activity {
    public static radar mostCurrent;

    public static Class<?> getObject() {
        return radar.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
