/*
 * Drives the two elevation services against a grid file and records what they report in Asker:
 * yukseklikservis is asked through _locate and geosevice1 through _latlontoelevation. setUp starts
 * a fresh process, registers Asker as the module that answers come back to, writes a two-row grid
 * whose path goes into the standin.grid system property, and waits for both services to exist.
 * Each test then sends a request and calls settle to wait for the job and the delivered calls.
 * Last, it compares the list Asker recorded.
 */
package telrovan.uygulama.yukseklikolcer;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 7: the two elevation services asked through httpjob and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ElevationTest {
    /** The module that asks: ReturnTo, with the subs that the services call. */
    public static class Asker {
        public static BA processBA;
        /**
         * Shared by every sub and test; setUp clears it so each test sees only its own results, in
         * the order they arrived.
         */
        static final List<Object> got = new ArrayList<>();

        /**
         * The ReturnEvent "Alt" set in locate pairs with these _alt_ subs; the tests expect either
         * a whole number of metres or the "alt error" marker here.
         */
        public static void _alt_done(int metres) {
            got.add(metres);
        }

        public static void _alt_error() {
            got.add("alt error");
        }

        /**
         * Records only the first entry of the reported list, wrapped in a one-item list, so a
         * report whose first value is 111 reads as [[111]].
         */
        public static void _elev_done(anywheresoftware.b4a.objects.collections.List data) {
            got.add(Arrays.asList(data.Get(0)));
        }

        public static void _elev_error(String text) {
            got.add("error " + text);
        }
    }

    /**
     * The property's value before setUp changes it; tearDown puts it back.
     */
    final String grid = System.getProperty("standin.grid");
    File own;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        // loadHtSubs on the next line collects Asker's subs on its own BA so the services can call
        // them by name.
        Asker.got.clear();
        (Asker.processBA = new BA(app, null, null, app.getPackageName(), Asker.class.getName())).loadHtSubs(Asker.class);
        // Asker starts unpaused; one test pauses it to show that a paused module records no
        // answer.
        Asker.processBA.setActivityPaused(false);
        own = File.createTempFile("grid", ".csv");
        // Rows of latitude, longitude and metres; the tests ask near 39.9,32.8 and expect 938, and
        // near 10.0,20.0 and expect 111.
        Files.writeString(own.toPath(), "10.0,20.0,111\n39.9,32.8,938\n");
        System.setProperty("standin.grid", own.toString());
        app.startService(new Intent(app, yukseklikservis.class));
        app.startService(new Intent(app, geosevice1.class));
        // Waits up to 5 s until both services have been created, so the requests below find them
        // running.
        AppHost.runUntil(() -> yukseklikservis.mostCurrent != null && geosevice1.mostCurrent != null, 5000);
    }

    @After
    public void tearDown() {
        System.setProperty("standin.grid", grid);
        own.delete();
    }

    /**
     * Sends one yukseklikservis request whose answer returns to Asker through the "Alt" subs.
     */
    static void locate(double lat, double lon) throws Exception {
        yukseklikservis._georequest r = new yukseklikservis._georequest();
        r.Initialize();
        r.Lat = lat;
        r.Lon = lon;
        r.ReturnTo = Asker.class;
        r.ReturnEvent = "Alt";
        yukseklikservis._locate(r);
    }

    /**
     * Sends one geosevice1 request whose answer returns to Asker through the "Elev" subs.
     */
    static void elevation(double lat, double lon) throws Exception {
        geosevice1._georequest r = new geosevice1._georequest();
        r.Initialize();
        r.Lat = lat;
        r.Lon = lon;
        r.ReturnTo = Asker.class;
        r.ReturnEvent = "Elev";
        geosevice1._latlontoelevation(r);
    }

    /** Runs until no sub waits for its job any more, and the calls it made are delivered. */
    static void settle() throws Exception {
        // BA keeps its waiting subs in a private static list named "waits"; reading it by
        // reflection lets the test see when no sub is still waiting for its job.
        Field f = BA.class.getDeclaredField("waits");
        f.setAccessible(true);
        List<?> waits = (List<?>) f.get(null);
        AppHost.runUntil(() -> {
            // Checked while holding the list's monitor so the read does not overlap a change to
            // the list.
            synchronized (waits) {
                return waits.isEmpty();
            }
        }, 10000);
        // The short extra step delivers the calls that the finished subs posted to Asker.
        AppHost.step(10);
    }

    @Test
    public void locateReportsThePointsElevation() throws Exception {
        locate(39.91, 32.85);
        settle();
        assertEquals(Arrays.asList(938), Asker.got);
    }

    @Test
    public void locateCallsNothingWhileTheAskerIsPausedAndReportsAFailedRequest() throws Exception {
        // While Asker is paused, this first answer is not recorded; after unpausing and emptying
        // the grid, the second request records only "alt error", so the list holds one entry.
        Asker.processBA.setActivityPaused(true);
        locate(39.91, 32.85);
        settle();
        Asker.processBA.setActivityPaused(false);
        Files.writeString(own.toPath(), "");
        locate(39.91, 32.85);
        settle();
        assertEquals(Arrays.asList("alt error"), Asker.got);
    }

    @Test
    public void latLonToElevationReportsTheData() throws Exception {
        elevation(10.2, 19.9);
        settle();
        assertEquals(Arrays.asList(Arrays.asList(111)), Asker.got);
    }

    @Test
    public void latLonToElevationReportsAnotherStatusAndAFailedRequestAsErrors() throws Exception {
        // With an empty grid the answer carries the status "fail" and an empty data array, and the
        // whole JSON text is reported after "error ".
        Files.writeString(own.toPath(), "");
        elevation(10.2, 19.9);
        settle();
        assertEquals(Arrays.asList("error {\"status\":\"fail\",\"data\":[]}"), Asker.got);
        Asker.got.clear();
        // Saved so the finally block can restore the HTTPS proxy port after pointing it at a local
        // socket.
        String port = System.getProperty("https.proxyPort");
        // Port 0 takes any free loopback port; the thread below answers the single connection with
        // a 503 and an empty body.
        try (ServerSocket refusing = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("https.proxyPort", String.valueOf(refusing.getLocalPort()));
            new Thread(() -> {
                try (Socket s = refusing.accept()) {
                    s.getOutputStream().write("HTTP/1.1 503 Service Unavailable\r\nContent-Length: 0\r\n\r\n".getBytes());
                } catch (Exception e) {
                }
            }).start();
            elevation(10.2, 19.9);
            settle();
        } finally {
            System.setProperty("https.proxyPort", port);
        }
        // The failed request must produce exactly one error, and its text must mention the 503
        // status.
        assertEquals(1, Asker.got.size());
        assertTrue(Asker.got.toString(), Asker.got.get(0).toString().startsWith("error ") && Asker.got.get(0).toString().contains("503"));
    }
}
