/*
 * Drives main, the first screen, under Robolectric. It covers the start, with and without the
 * store listing, and asking for location permission. It also covers the settings dialog, the
 * offline layout, the buttons, and the receivers that start the services. Tests read what main
 * shows through its fields, the latest dialog or toast, and the lines logged under the app's log
 * tag. startListed is the entry point for the cases that reach the permission request. The other
 * tests start through AppHost.start, which shows the "Bilgi" dialog.
 */
package telrovan.uygulama.yukseklikolcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.text.format.DateUtils;
import android.widget.ImageView;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Kept character for character as main shows them; the tests compare by equality.
     */
    static final String DENIED = "Konum izni verilmedi. Uygulamanın doğru çalışması için konum iznini veriniz.";
    static final String NO_INTERNET = "İnternet bağlantısı sağlanamadı. GPS ile Rakım Bul'u deneyiniz..";
    final Application app = RuntimeEnvironment.getApplication();
    final LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    /**
     * True only while the latest dialog is still showing, so a dismissed one does not count.
     */
    static final BooleanSupplier DIALOG = () -> ShadowAlertDialog.getLatestAlertDialog() != null
            && ShadowAlertDialog.getLatestAlertDialog().isShowing();

    /**
     * String.valueOf turns a dialog without a message into "null" rather than failing.
     */
    static String dialogMessage() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    static void click(ViewWrapper<?> view) throws Exception {
        view.getObject().performClick();
        AppHost.step(10);
    }

    /** button1 and button2 have no field in main: they are found by their names. */
    static void clickButton(main m, String name) throws Exception {
        // Any view's root reaches the whole layout; label5 is used because it always exists on
        // main.
        m._label5.getObject().getRootView().findViewWithTag(name).performClick();
        AppHost.step(10);
    }

    static boolean logged(String message) {
        // Matches whole messages only, so a marker such as "111111111" must be logged exactly.
        return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals(message));
    }

    void offline() {
        // Clearing the active network makes the device look offline to main.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Starts with the store listing in place and answers the location permission request. */
    main startListed(boolean grant) throws Exception {
        AppHost.newProcess();
        // Denied at first so main has to ask; the answer is then given through
        // onRequestPermissionsResult with the request's own code.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StandIn.list(app.getPackageName());
        AppHost.launch();
        main m = main.mostCurrent;
        // Waits up to 10 s for main to ask, then checks that location is the first permission
        // asked for.
        AppHost.runUntil(() -> shadowOf(m).getLastRequestedPermission() != null, 10000);
        ShadowActivity.PermissionsRequest request = shadowOf(m).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        if (grant)
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        m.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        return m;
    }

    @Test
    public void startOpensTheMainScreenAndTheStoreCheckFailsWhenNotListed() throws Exception {
        long now = System.currentTimeMillis();
        AppHost.start();
        main m = main.mostCurrent;
        assertTrue(starter._flp.IsConnected());
        assertTrue(new File(starter._provider._sharedfolder).isDirectory());
        assertTrue(new File(app.getFilesDir(), "illerliste.db").isFile());
        assertTrue(main._data.IsInitialized());
        // Expected text is "Bugün", two spaces, then the date formatted with DateUtils flags 4 and
        // 2, from a time taken just before the start.
        assertEquals("Bugün  " + DateUtils.formatDateTime(app, now, 4) + " " + DateUtils.formatDateTime(app, now, 2),
                m._label5.getText());
        assertEquals("bağlantı bekleniyor..", m._label3.getText());
        assertNotNull(((ImageView) m._lottieview.getObject()).getDrawable());
        assertTrue(m._lottieview.getObject().getWidth() > 0);
        // Without the listing the store check fails: a "Bilgi" dialog, buttons 5 and 8 disabled
        // and "no application" logged.
        AppHost.runUntil(DIALOG, 10000);
        assertEquals("Bilgi", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        assertFalse(m._button5.getEnabled());
        assertFalse(m._button8.getEnabled());
        assertTrue(logged("no application"));
        assertTrue(AppHost.screen(m).contains("Button button5 \"Rakım\" visible disabled"));
    }

    @Test
    public void listedAppAsksForLocationAndStartsUpdatesWhenSettingsAreGood() throws Exception {
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        main m = startListed(true);
        // Location and GPS are on, so after the grant the app logs this marker, starts updates and
        // shows no dialog.
        AppHost.runUntil(() -> logged("111111111"), 10000);
        assertTrue(starter._flpstarted);
        assertFalse(shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        assertTrue(m._button5.getEnabled());
        assertFalse(DIALOG.getAsBoolean());
    }

    @Test
    public void refusedPermissionShowsTheToast() throws Exception {
        startListed(false);
        AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals(DENIED, ShadowToast.getTextOfLatestToast());
        // A refusal shows the DENIED toast and the success marker is never logged.
        assertFalse(logged("111111111"));
    }

    @Test
    public void locationOffShowsTheResolutionDialogAcceptedOrDeclined() throws Exception {
        // Runs twice in one test environment, so the toast and log are reset between runs to keep
        // the first run's results out of the second.
        for (boolean accept : new boolean[] {true, false}) {
            ShadowToast.reset();
            shadowOf(lm).setLocationEnabled(false);
            startListed(true);
            AppHost.runUntil(DIALOG, 10000);
            assertTrue(logged("RESOLUTION_REQUIRED"));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Accepting logs "222222222" and shows no toast; declining shows the DENIED toast.
            dialog.getButton(accept ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            AppHost.run(50);
            assertEquals(accept, logged("222222222"));
            assertEquals(accept ? null : DENIED, ShadowToast.getTextOfLatestToast());
            ShadowLog.reset();
        }
    }

    @Test
    public void offlineHidesTheLocationViewsAndShowsTheGpsButton() throws Exception {
        offline();
        AppHost.start();
        main m = main.mostCurrent;
        // Offline, every location view is hidden, while button3, label1 and an enabled button5
        // remain.
        for (ViewWrapper<?> v : new ViewWrapper<?>[] {m._label3, m._label4, m._label5, m._label6, m._label7, m._lottieview})
            assertFalse(v.getVisible());
        assertTrue(m._button3.getVisible());
        assertTrue(m._label1.getVisible());
        assertTrue(m._button5.getEnabled());
    }

    @Test
    public void buttonsOpenTheirScreensOrEndTheApp() throws Exception {
        AppHost.start();
        main m = main.mostCurrent;
        clickButton(m, "button1");
        AppHost.launchNext(bilgi.class);
        click(m._button8);
        AppHost.launchNext(araclar.class);
        // Updates are started by hand so button2 can be shown to stop them before killing the
        // process.
        starter._startflp();
        AppHost.step(10);
        assertTrue(starter._flpstarted);
        clickButton(m, "button2");
        assertFalse(starter._flpstarted);
        assertTrue(shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // button3 finishes main as it opens aracgps.
        click(m._button3);
        assertTrue(m.isFinishing());
        AppHost.launchNext(aracgps.class);
    }

    @Test
    public void button5WaitsForAFixOnlineAndTellsOfNoInternetOffline() throws Exception {
        AppHost.start();
        main m = main.mostCurrent;
        AppHost.runUntil(DIALOG, 10000);
        // The unlisted start's dialog is dismissed first so the next DIALOG wait sees button5's
        // own message.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(m._button5);
        AppHost.runUntil(DIALOG, 5000);
        assertEquals("Henüz uydu ile bağlantı sağlanamadı. Lütfen bekleyiniz...", dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        starter._startflp();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9207712);
        fix.setLongitude(32.8541);
        shadowOf(lm).simulateLocation(fix);
        AppHost.step(10);
        // The fix reaches main's label at once, after which button5 opens yukseklik1.
        assertEquals("◆ 39.9207712", m._label3.getText());
        click(m._button5);
        AppHost.launchNext(yukseklik1.class);

        offline();
        // Offline, button5 and button8 both show NO_INTERNET instead of opening a screen.
        for (ViewWrapper<?> button : new ViewWrapper<?>[] {m._button5, m._button8}) {
            click(button);
            AppHost.runUntil(DIALOG, 5000);
            assertEquals(NO_INTERNET, dialogMessage());
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
        }
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }

    @Test
    public void servicesStartThroughTheirReceiversAfterTheStarter() throws Exception {
        AppHost.newProcess();
        // Each receiver turns the intent it gets into a start of its own service, wrapping the
        // original under "b4a_internal_intent".
        new geosevice1.geosevice1_BR().onReceive(app, new Intent("test.WAKE"));
        new yukseklikservis.yukseklikservis_BR().onReceive(app, new Intent("test.WAKE"));
        new starter.starter_BR().onReceive(app, new Intent("test.WAKE"));
        Class<?>[] classes = {geosevice1.class, yukseklikservis.class, starter.class};
        // The starts come out in the order the receivers ran; each is then run for real.
        for (Class<?> c : classes) {
            Intent start = shadowOf(app).getNextStartedService();
            assertEquals(c.getName(), start.getComponent().getClassName());
            assertEquals("test.WAKE", ((Intent) start.getParcelableExtra("b4a_internal_intent")).getAction());
            app.startService(start);
        }
        AppHost.run(20);
        // After 20 ms each service has left the foreground.
        for (Class<?> c : classes)
            assertTrue(c.getSimpleName(), shadowOf(AppHost.services.get(c).get()).isForegroundStopped());
        assertTrue(logged("** Service (geosevice1) Create **"));
        assertTrue(logged("** Service (yukseklikservis) Create **"));
        // Destroying geosevice1 clears its mostCurrent and pauses its BA.
        AppHost.services.get(geosevice1.class).destroy();
        assertTrue(geosevice1.mostCurrent == null && geosevice1.processBA.isActivityPaused());
    }
}
