/*
 * Activity placeholder with no behaviour of its own: getObject returns its class, and
 * _process_globals returns an empty string.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;

public class yerbulucuharita extends Activity {
    public static yerbulucuharita mostCurrent;

    public static Class<?> getObject() {
        return yerbulucuharita.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
