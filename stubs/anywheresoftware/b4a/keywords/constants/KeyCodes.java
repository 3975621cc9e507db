// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.constants.KeyCodes): key code constants.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    public static final int KEYCODE_BACK = 4;
}
