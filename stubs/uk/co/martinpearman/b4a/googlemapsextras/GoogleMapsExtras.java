// Stand-in for the GoogleMapsExtras B4A library: the snapshot is drawn from the map's placeholder view.
package uk.co.martinpearman.b4a.googlemapsextras;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class GoogleMapsExtras {
    public void Snapshot(BA ba, Object map, String eventName) {
        // The map must be a View here and is drawn at once, unlike GoogleMap's asynchronous
        // snapshot.
        View view = (View) map;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.setObject(bitmap);
        ba.raiseEventFromDifferentThread(this, null, 0, eventName.toLowerCase(BA.cul) + "_snapshotready", false,
                new Object[]{bw});
    }
}
