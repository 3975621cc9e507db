// Stand-in for the AHLocale library's AHDateUtils: Android's DateUtils formats the date.
package de.amberhome.locale;

import android.text.format.DateUtils;
import anywheresoftware.b4a.BA;

public class AHDateUtils {
    public String FormatDateTime(BA ba, long ticks, int flags) {
        return DateUtils.formatDateTime(BA.applicationContext, ticks, flags);
    }
}
