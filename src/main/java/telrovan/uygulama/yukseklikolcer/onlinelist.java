/*
 * Activity placeholder with no behaviour: getObject hands out its class, and _process_globals
 * returns an empty string.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class onlinelist extends Activity {
    public static onlinelist mostCurrent;

    public static Class<?> getObject() {
        return onlinelist.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
