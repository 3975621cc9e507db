/*
 * Activity placeholder with no behaviour: getObject returns its class, and _process_globals only
 * returns an empty string.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class snapshot extends Activity {
    public static snapshot mostCurrent;

    public static Class<?> getObject() {
        return snapshot.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
