/*
 * Robolectric tests of the onlinemaps activity, opened on row 6, which the class comment places at
 * Ankara. Each test first calls open, which starts the app host, sets the static row id, builds
 * the activity and steps until the banner ad is initialized. The test then clicks a button or
 * sends the back key. It checks the map's type, camera and my-location setting through assertMap,
 * along with button visibility, the latest toast, a saved snapshot file or the activity started
 * next. The row id is static, so it has to be set before the activity is built.
 */
package telrovan.uygulama.yukseklikolcer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.View;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Issue 6: the map screen, opened on Ankara (row 6 of illerliste.db: 39.9208, 32.8541). */
@RunWith(RobolectricTestRunner.class)
public class OnlineMapsTest {
    onlinemaps m;

    void open() throws Exception {
        AppHost.start();
        // Set before buildActivity so that the activity is created for this row; assertMap expects
        // the coordinates of row 6.
        onlinemaps._id = 6;
        m = Robolectric.buildActivity(onlinemaps.class).setup().get();
        // Start-up counts as finished only once the banner ad wrapper is initialized; the ten
        // further steps come after that.
        AppHost.runUntil(() -> m._bannerad != null && m._bannerad.IsInitialized(), 5000);
        AppHost.step(10);
    }

    void assertMap(int type, float zoom) {
        MapFragmentWrapper.GoogleMapWrapper g = m._mapfragment1.GetMap();
        // The camera is read by reflection from a field named camera on the wrapped map object.
        // The coordinates are compared to within 1e-9, and the zoom exactly.
        MapFragmentWrapper.CameraPosition cp = ReflectionHelpers.getField(g.getObject(), "camera");
        assertEquals(type, g.getMapType());
        assertEquals(39.9208, cp.lat, 1e-9);
        assertEquals(32.8541, cp.lon, 1e-9);
        assertEquals(zoom, cp.zoom, 0);
        // Every map state checked here keeps the my-location button disabled.
        assertFalse(g.GetUiSettings().getMyLocationButtonEnabled());
    }

    void click(View v) throws Exception {
        assertTrue(v.performClick());
        AppHost.step(10);
    }

    @Test
    public void opensOnTheRowsProvince() throws Exception {
        open();
        // On opening, panel1 and button1 are shown, button7 is hidden, and the map is type 3 at
        // zoom 11.
        assertTrue(m._panel1.getVisible() && m._button1.getVisible() && !m._button7.getVisible());
        assertMap(3, 11);
        View banner = m._bannerad.getObject();
        // The banner's bottom edge equals its parent's height, so it sits flush at the bottom, and
        // a positive height shows it was laid out.
        assertEquals(((View) banner.getParent()).getHeight(), banner.getBottom());
        assertTrue(banner.getHeight() > 0);
    }

    @Test
    public void buttonsSwitchToSatelliteThenNormal() throws Exception {
        open();
        // button1 gives type 2 at zoom 14 and swaps button1 for button7; button7 then gives type 1
        // at zoom 10 and hides both buttons.
        click(m._button1.getObject());
        assertMap(2, 14);
        assertTrue(!m._button1.getVisible() && m._button7.getVisible());
        click(m._button7.getObject());
        assertMap(1, 10);
        assertTrue(!m._button1.getVisible() && !m._button7.getVisible());
    }

    @Test
    public void buttonWhenTheMapIsNotReadyShowsTheError() throws Exception {
        open();
        // a map view that has not been laid out yet has no map
        MapFragmentWrapper notReady = new MapFragmentWrapper();
        notReady.Initialize(onlinemaps.processBA, "mapfragment1");
        m._mapfragment1 = notReady;
        click(m._button1.getObject());
        assertEquals("Error initializing map.", ShadowToast.getTextOfLatestToast());
        // Even after the error toast, the buttons still swap as they do on success.
        assertTrue(!m._button1.getVisible() && m._button7.getVisible());
    }

    @Test
    public void snapshotIsSavedAsJpegAndShown() throws Exception {
        open();
        File f = new File(new RuntimePermissions().GetSafeDirDefaultExternal(""), "rakimharita.jpg");
        // The old file is deleted so that the bytes read below can only come from this click.
        f.delete();
        // Clearing the queue means launchNext sees only the activity this click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The layout loader gives each view its name as its tag, so button2 is looked up by that
        // tag from the root view.
        click(m._panel1.getObject().getRootView().findViewWithTag("button2"));
        AppHost.launchNext(snapmap.class);
        byte[] b = Files.readAllBytes(f.toPath());
        // FF D8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, b[0]);
        assertEquals((byte) 0xD8, b[1]);
        Bitmap bmp = BitmapFactory.decodeByteArray(b, 0, b.length);
        // The saved image must be exactly as wide as the map view.
        assertEquals(m._mapfragment1.getObject().getWidth(), bmp.getWidth());
    }

    @Test
    public void backKeyClosesAndOpensTheList() throws Exception {
        open();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Back must finish this activity and start onlinelist.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.step(10);
        assertTrue(m.isFinishing());
        AppHost.launchNext(onlinelist.class);
    }
}
