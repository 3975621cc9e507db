/*
 * Holds only a process-globals hook, which does nothing and returns an empty string.
 */
package telrovan.uygulama.yukseklikolcer;

public class xuiviewsutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
