/*
 * Module holding only a process-globals initializer that sets nothing.
 */
package telrovan.uygulama.yukseklikolcer;

public class b4xcollections {
    public static String _process_globals() throws Exception {
        return "";
    }
}
