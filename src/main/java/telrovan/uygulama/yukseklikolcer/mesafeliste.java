/*
 * Activity placeholder with no screen logic: getObject returns its class, and _process_globals
 * returns an empty string.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class mesafeliste extends Activity {
    public static mesafeliste mostCurrent;

    public static Class<?> getObject() {
        return mesafeliste.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
