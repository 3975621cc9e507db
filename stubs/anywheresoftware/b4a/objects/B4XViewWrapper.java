// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): the cross-platform view wrapper and its XUI message box.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    public static class XUI {
        // Raises msgbox_result (with the returned sender) when the dialog closes: -1 for OK, -3 otherwise.
        public Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            Object sender = new Object();
            int[] result = {DialogInterface.BUTTON_NEUTRAL};
            AlertDialog d = new AlertDialog.Builder(ba.activity != null ? ba.activity : ba.getActivityBA().activity)
                    .setTitle(title).setMessage(message)
                    .setPositiveButton("OK", (dialog, which) -> result[0] = which)
                    .setOnDismissListener(dialog -> ba.raiseEvent2(sender, true, "msgbox_result", false, result[0]))
                    .create();
            Msgbox.setCurrent(d);
            d.show();
            return sender;
        }
    }
}
