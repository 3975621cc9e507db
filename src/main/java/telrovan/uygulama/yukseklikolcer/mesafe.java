/*
 * Empty activity placeholder: getObject returns its class, and _process_globals does nothing and
 * returns an empty string.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class mesafe extends Activity {
    public static mesafe mostCurrent;

    public static Class<?> getObject() {
        return mesafe.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
