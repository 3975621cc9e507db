/*
 * Activity placeholder with no logic: getObject returns its class, and _process_globals does
 * nothing but return an empty string.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class snapmap extends Activity {
    public static snapmap mostCurrent;

    public static Class<?> getObject() {
        return snapmap.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
