// Stand-in for the B4A runtime (anywheresoftware.b4a): keeps the message box that is open, so that an
// activity that pauses can close it.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog current;

    public static void setCurrent(Dialog dialog) {
        current = dialog;
    }

    public static void dismiss(boolean force) {
        if (current != null && current.isShowing()) {
            isDismissing = true;
            current.dismiss();
        }
        current = null;
    }
}
