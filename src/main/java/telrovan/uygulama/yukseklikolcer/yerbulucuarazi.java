/*
 * Activity placeholder with no screen logic: getObject returns its class, and _process_globals
 * just returns an empty string.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class yerbulucuarazi extends Activity {
    public static yerbulucuarazi mostCurrent;

    public static Class<?> getObject() {
        return yerbulucuarazi.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
