/*
 * Empty activity placeholder: getObject returns its class, and _process_globals does nothing and
 * returns an empty string.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class ses extends Activity {
    public static ses mostCurrent;

    public static Class<?> getObject() {
        return ses.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
