/*
 * Activity placeholder with no screen logic: getObject returns its class, and _process_globals
 * returns an empty string.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class suterazi extends Activity {
    public static suterazi mostCurrent;

    public static Class<?> getObject() {
        return suterazi.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
