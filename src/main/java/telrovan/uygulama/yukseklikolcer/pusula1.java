/*
 * Empty activity placeholder: getObject returns its class, and _process_globals does nothing and
 * returns an empty string.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class pusula1 extends Activity {
    public static pusula1 mostCurrent;

    public static Class<?> getObject() {
        return pusula1.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
