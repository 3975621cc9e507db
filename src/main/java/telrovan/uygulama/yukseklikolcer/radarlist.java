/*
 * Activity placeholder with no screen logic: getObject returns its class, and _process_globals
 * just returns an empty string.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class radarlist extends Activity {
    public static radarlist mostCurrent;

    public static Class<?> getObject() {
        return radarlist.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
