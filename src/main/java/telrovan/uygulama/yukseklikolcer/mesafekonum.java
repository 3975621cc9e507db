/*
 * Activity placeholder with no behaviour: getObject returns its class, and _process_globals only
 * returns an empty string.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class mesafekonum extends Activity {
    public static mesafekonum mostCurrent;

    public static Class<?> getObject() {
        return mesafekonum.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
