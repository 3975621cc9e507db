// Stand-in for B4A's DateUtils library module: the project only runs its process globals.
package b4a.example;

public class dateutils {
    public static String _process_globals() {
        return "";
    }
}
