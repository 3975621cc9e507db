// Stand-in for B4A's AdMob banner wrapper (an ad service): a plain "Reklam" view of the banner's size.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import com.google.android.gms.ads.AdSize;

public class AdViewWrapper extends ViewWrapper<View> {
    public static class MobileAdsWrapper {
        public Object Initialize(BA ba) {
            ba.raiseEventFromDifferentThread(this, null, 0, "mobileads_ready", false, null);
            return this;
        }
    }

    private String eventName;

    public void Initialize2(BA ba, String eventName, String unitId, Object adSize) {
        AdSize size = (AdSize) adSize;
        TextView v = new TextView(ba.context);
        v.setText("Reklam");
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(Color.LTGRAY);
        v.setLayoutParams(new ViewGroup.LayoutParams(size.getWidthInPixels(ba.context), size.getHeightInPixels(ba.context)));
        setObject(v);
        this.eventName = eventName.toLowerCase(BA.cul);
        innerInitialize(ba, this.eventName, true);
    }

    /**
     * Raises ReceiveAd at once without requesting anything, unlike an AdMob banner, which raises
     * it only after an ad has loaded.
     */
    public void LoadAd() {
        ba.raiseEventFromUI(this, eventName + "_receivead");
    }
}
