/*
 * Activity placeholder with no behaviour: getObject hands out its class, and _process_globals
 * returns an empty string.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class teraziliste extends Activity {
    public static teraziliste mostCurrent;

    public static Class<?> getObject() {
        return teraziliste.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
