/*
 * Checks how GPS fixes and location updates flow through main, aracgps, yukseklik1 and starter.
 * Fixes are pushed with ShadowLocationManager.simulateLocation. updates() counts the GPS listeners
 * the app has registered, which is how each test tells whether updates are running. A test starts
 * the app with or without the store listing, opens aracgps once the starter exists, then drives
 * the permission answer, the location-settings dialog and the buttons. It checks the texts, the
 * banner's place, the activities started and starter's flags.
 */
package telrovan.uygulama.yukseklikolcer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import anywheresoftware.b4a.BALayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowProcess;

/** Issue 5: fixes reach the screens and the starter, location updates, the aracgps screen and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    /**
     * FINE is the permission the screens request and the tests grant or refuse; GPS is the only
     * provider whose listeners are counted.
     */
    static final String FINE = "android.permission.ACCESS_FINE_LOCATION", GPS = LocationManager.GPS_PROVIDER;
    Application app = RuntimeEnvironment.getApplication();
    LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /**
     * Shadow of the application's LocationManager, used to simulate fixes, switch location off and
     * read the registered listeners.
     */
    ShadowLocationManager slm = shadowOf(lm);

    /**
     * Zero means no updates are registered, one means starter's updates are running; the tests
     * never expect more.
     */
    int updates() {
        return slm.getLocationUpdateListeners(GPS).size();
    }

    /**
     * Advances the clock 10 s first, then stamps the fix with wall time and elapsed-realtime time;
     * a negative speed leaves the fix with no speed, so starter keeps its last one.
     */
    void fix(double lat, double lon, double alt, float speed) throws Exception {
        AppHost.step(10000);
        Location l = new Location(GPS);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAltitude(alt);
        if (speed >= 0)
            l.setSpeed(speed);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        slm.simulateLocation(l);
        AppHost.step(10);
    }

    /** The app's start with the store listing found, so main starts the updates. */
    void startListed() throws Exception {
        AppHost.newProcess();
        standin.StandIn.list(app.getPackageName());
        Robolectric.buildActivity(main.class).setup();
        // Waits up to 10 s for starter to report its updates started, which only the listed start
        // does.
        AppHost.runUntil(() -> starter._flpstarted, 10000);
    }

    /** The app's start without the listing: main starts no updates and shows its "Bilgi" message. */
    static AlertDialog startUnlisted() throws Exception {
        AppHost.start();
        return dialogAfter(null);
    }

    /**
     * Passing the dialog already seen waits for the next, different one; passing null waits for
     * any dialog at all.
     */
    static AlertDialog dialogAfter(AlertDialog old) throws Exception {
        AppHost.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != old, 10000);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** aracgps launched after the starter exists. */
    static aracgps aracgps() {
        // setup runs the activity through create, start and resume, so its layout and banner code
        // have run.
        return Robolectric.buildActivity(aracgps.class).setup().get();
    }

    static boolean banner(aracgps a) {
        return a._bannerad != null && a._bannerad.IsInitialized();
    }

    /**
     * The banner must sit in aracgps's own layout with its bottom edge on the layout's bottom (top
     * plus height equals the layout height) and span the layout's width within one Density unit.
     */
    static void assertBannerAtBottom(aracgps a) throws Exception {
        AppHost.runUntil(() -> banner(a), 5000);
        View b = a._bannerad.getObject();
        BALayout.LayoutParams p = (BALayout.LayoutParams) b.getLayoutParams();
        assertSame(a.layout, b.getParent());
        assertEquals(a.layout.getHeight(), p.top + p.height);
        assertEquals(a.layout.getWidth(), p.width, anywheresoftware.b4a.keywords.Common.Density);
    }

    static void click(View root, String name) throws Exception {
        // Views are tagged with their names, so the tag finds the button that has no field.
        root.findViewWithTag(name).performClick();
        AppHost.step(10);
    }

    /**
     * Takes the next activity intent the app started, giving its short class name such as
     * ".kronometre", or null when none was started.
     */
    String next() {
        Intent i = shadowOf(app).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void aFixReachesTheScreensAndTheStarter() throws Exception {
        shadowOf(app).grantPermissions(FINE);
        startListed();
        aracgps a = aracgps();
        // The banner is waited for first, so the fix below finds aracgps fully set up.
        AppHost.runUntil(() -> banner(a), 5000);
        // 41.00823761 shows in full on main, with seven decimals (41.0082376) in aracgps and
        // starter, and as 41 in _k. 1234.56 m becomes 1234.6, and 10 m/s becomes 36 km/h.
        fix(41.00823761, 28.97835912, 1234.56, 10);
        assertEquals("◆ 41.00823761", main.mostCurrent._label3.getText());
        assertEquals("◆ 28.97835912", main.mostCurrent._label4.getText());
        assertEquals("41.0082376", a._edittext1.getText());
        assertEquals("28.9783591", a._edittext2.getText());
        assertEquals(41, aracgps._k);
        assertEquals(41.0082376, starter._lat, 0);
        assertEquals(28.9783591, starter._lon, 0);
        assertEquals(1234.6, starter._alt, 0);
        assertEquals(36, starter._spd, 1e-9);
        main.mostCurrent._button5.getObject().performClick();
        AppHost.step(10);
        AppHost.launchNext(yukseklik1.class);
        AppHost.runUntil(() -> yukseklik1.mostCurrent._edittext1.IsInitialized(), 5000);
        // A negative latitude gives _k = -33, so the fraction is cut off toward zero; 12.34 m
        // becomes 12.3, and with no speed in the fix starter keeps 36.
        fix(-33.86882, 151.2093, 12.34, -1);
        assertEquals("-33.86882", yukseklik1.mostCurrent._edittext1.getText());
        assertEquals("151.2093", yukseklik1.mostCurrent._edittext2.getText());
        assertEquals(-33, aracgps._k);
        assertEquals(12.3, starter._alt, 0);
        assertEquals("speed kept when the fix has none", 36, starter._spd, 1e-9);
    }

    @Test
    public void updatesWaitForTheConnectionAndStopOnlyWhenStarted() throws Exception {
        startUnlisted();
        assertEquals(0, updates());
        // A new wrapper that is neither initialized nor connected: _startflp must register
        // nothing, even after 4.5 s.
        starter._flp = new uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper();
        starter._startflp();
        AppHost.step(4500);
        assertEquals(0, updates());
        // Once connected, the waiting start registers updates within a second and sets
        // _flpstarted.
        starter._flp.Initialize(starter.processBA, "flp");
        starter._flp.Connect();
        AppHost.step(1000);
        assertTrue(starter._flpstarted);
        assertEquals(1, updates());
        // Listeners are removed behind starter's back, so a second _startflp that registers
        // nothing proves the start happens only once.
        slm.getLocationUpdateListeners(GPS).forEach(lm::removeUpdates);
        starter._startflp();
        AppHost.step(1000);
        assertEquals("asked once", 0, updates());
        starter._startlocationupdates();
        assertEquals(1, updates());
        // _stopflp removes the listener and clears the flag; the next pair shows it does nothing
        // when _flpstarted is false, leaving updates started directly.
        starter._stopflp();
        assertEquals(0, updates());
        assertFalse(starter._flpstarted);
        starter._startlocationupdates();
        starter._stopflp();
        assertEquals("not started by _startflp", 1, updates());
    }

    @Test
    public void aracgpsFromTheMainScreenAsksPermissionThenStartsUpdates() throws Exception {
        // With no active network, main shows button3, which leads to aracgps.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppHost.start();
        AppHost.runUntil(() -> main.mostCurrent._button3.getVisible(), 5000);
        main.mostCurrent._button3.getObject().performClick();
        AppHost.step(10);
        aracgps a = AppHost.launchNext(aracgps.class).get();
        AppHost.runUntil(() -> shadowOf(a).getLastRequestedPermission() != null, 5000);
        assertArrayEquals(new String[]{FINE}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertTrue(a._edittext1.IsInitialized() && a._edittext2.IsInitialized());
        assertNotNull(a._imageview1.getObject().getDrawable());
        assertEquals(0, updates());
        shadowOf(app).grantPermissions(FINE);
        // Request code 1 and result 0 (PERMISSION_GRANTED) stand for the user allowing FINE; only
        // after this answer do updates start.
        a.onRequestPermissionsResult(1, new String[]{FINE}, new int[]{0});
        AppHost.runUntil(() -> starter._flpstarted, 5000);
        assertEquals(1, updates());
        assertBannerAtBottom(a);
    }

    @Test
    public void resolutionDialogTurnsLocationOnThenUpdatesStart() throws Exception {
        shadowOf(app).grantPermissions(FINE);
        // With location switched off, aracgps shows a settings dialog after main's "Bilgi" one,
        // and no updates start until it is accepted.
        slm.setLocationEnabled(false);
        AlertDialog bilgi = startUnlisted();
        aracgps a = aracgps();
        AlertDialog d = dialogAfter(bilgi);
        assertEquals(0, updates());
        // Accepting turns location on in the shadow, and starter then starts its updates.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.runUntil(() -> starter._flpstarted, 5000);
        assertTrue(lm.isLocationEnabled());
        assertEquals(1, updates());
        assertBannerAtBottom(a);
    }

    @Test
    public void refusedPermissionOrDeclinedDialogStartsNoUpdates() throws Exception {
        AlertDialog bilgi = startUnlisted();
        aracgps a = aracgps();
        AppHost.runUntil(() -> shadowOf(a).getLastRequestedPermission() != null, 5000);
        // -1 is PERMISSION_DENIED: the banner still appears but no updates start.
        a.onRequestPermissionsResult(1, new String[]{FINE}, new int[]{-1});
        assertBannerAtBottom(a);
        assertEquals(0, updates());
        shadowOf(app).grantPermissions(FINE);
        slm.setLocationEnabled(false);
        aracgps b = aracgps();
        // Declining the settings dialog on a second aracgps starts nothing, even after 2 s more,
        // and _flpstarted stays false.
        dialogAfter(bilgi).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertBannerAtBottom(b);
        AppHost.run(2000);
        assertEquals(0, updates());
        assertFalse(starter._flpstarted);
    }

    @Test
    public void buttonsOpenTheToolsAndTheGpsOnesWaitForAFix() throws Exception {
        shadowOf(app).grantPermissions(FINE);
        startUnlisted();
        aracgps a = aracgps();
        assertBannerAtBottom(a);
        View root = a.layout;
        // Each row gives a button's tag, the short name of the activity it starts and the value
        // the test expects in aracgps._aa afterwards.
        String[][] tools = {{"button1", ".kronometre", "4"}, {"button3", ".teraziliste", "3"}, {"button8", ".pusula1", "1"}};
        for (String[] t : tools) {
            click(root, t[0]);
            assertEquals(t[1], next());
            assertEquals(Integer.parseInt(t[2]), aracgps._aa);
        }
        // Before any fix, button10 and button6 start no activity and show a message mentioning GPS
        // instead, yet still set _aa to 1 and 2.
        for (String[] t : new String[][]{{"button10", "1"}, {"button6", "2"}}) {
            click(root, t[0]);
            assertNull(next());
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(d.isShowing() && shadowOf(d).getMessage().toString().contains("GPS"));
            d.dismiss();
            assertEquals(Integer.parseInt(t[1]), aracgps._aa);
        }
        AppHost.runUntil(() -> starter._flpstarted, 5000);
        // After one fix, the same two buttons open their activities.
        fix(39.92077, 32.85411, 900, -1);
        click(root, "button6");
        assertEquals(".gundogumu", next());
        click(root, "button10");
        assertEquals(".gpsrakim", next());
        assertEquals(2, aracgps._aa);
        // Back on aracgps finishes it and kills the process.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.step(10);
        assertTrue(a.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
