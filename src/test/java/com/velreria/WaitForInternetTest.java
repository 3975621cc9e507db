/*
 * Robolectric tests for waitforinternet. The Module class receives the Net events through subs
 * that BA loads by reflection. Tests send CONNECTIVITY_ACTION broadcasts, drain the main looper
 * and check the nine values of the last onreceived event. They also cover the connectivity check,
 * the ping paths, and how getPingStats reads ping output. setUp clears the recorded events and the
 * static pingError, then initializes the shared instance, which raises the init event.
 */
package com.velreria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WaitForInternetTest {
	/**
	 * The sub names match the "Net" prefix given to Initialize. Each call is recorded in events,
	 * and the nine onreceived arguments are stored as one list.
	 */
	public static class Module {
		static List<Object> events = new ArrayList<>();
		public static void _net_oninitialized() { events.add("init"); }
		public static void _net_onreceived(String a, boolean wa, boolean wc, boolean wr, boolean ma, boolean mc, boolean mr, String m, boolean p) {
			events.add(Arrays.asList(a, wa, wc, wr, ma, mc, mr, m, p));
		}
	}

	/**
	 * This is the PingResult text the tests expect whenever the build refuses to ping.
	 */
	static final String DEMO = "Ping not available in Demo Version.** DONATIONWARE **";
	Context ctx = RuntimeEnvironment.getApplication();
	ShadowConnectivityManager cm = shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE));
	waitforinternet w = new waitforinternet();
	BA ba;

	@Before
	public void setUp() {
		Module.events.clear();
		waitforinternet.pingError = null;
		ba = new BA(ctx, null, null, "com.velreria", "module");
		ba.loadHtSubs(Module.class);
		w.Initialize(ba, "Net");
	}

	/**
	 * The shadow NetworkInfo gets the given state, type and availability. mTypeName is set by
	 * reflection to WIFI or MOBILE, the name that appears in messages such as "Network WIFI
	 * connected".
	 */
	static NetworkInfo info(DetailedState s, int type, boolean available) {
		NetworkInfo n = ShadowNetworkInfo.newInstance(s, type, 0, available, NetworkInfo.State.valueOf(s.name()));
		ReflectionHelpers.setField(n, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
		return n;
	}

	/**
	 * Sends one connectivity broadcast with a single extra. It idles the main looper so the
	 * receiver runs, then returns the last recorded event.
	 */
	Object receive(String extra, Object value) {
		Intent i = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		if (value instanceof NetworkInfo) i.putExtra(extra, (NetworkInfo) value); else i.putExtra(extra, (Boolean) value);
		ctx.sendBroadcast(i);
		shadowOf(Looper.getMainLooper()).idle();
		return Module.events.get(Module.events.size() - 1);
	}

	@Test
	public void initializeRaisesEventsWithTheNineValues() {
		assertEquals("init", Module.events.get(0));
		NetworkInfo wifi = info(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, true);
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		// Wifi connected and available gives true, true, false for the three wifi values and false
		// for all three mobile values, because mobile info is null.
		assertEquals(Arrays.asList(ConnectivityManager.CONNECTIVITY_ACTION, true, true, false, false, false, false,
				"Network WIFI connected", false), receive(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, false));
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, true));
		// With EXTRA_NO_CONNECTIVITY true, the message reports no connectivity even though the
		// mobile values read true, true, false.
		assertEquals(Arrays.asList(ConnectivityManager.CONNECTIVITY_ACTION, false, false, false, true, true, false,
				"There's no network connectivity", false), receive(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
	}

	@Test
	public void initializeAgainOnADeviceWithoutWifiGivesOneEvent() {
		// A second Initialize adds a second "init". With one broadcast after it, the list holds 3
		// events.
		w.Initialize(ba, "Net");
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, true));
		// With EXTRA_NO_CONNECTIVITY false and no network info extra, the message is empty.
		assertEquals(Arrays.asList(ConnectivityManager.CONNECTIVITY_ACTION, false, false, false, true, true, false,
				"", false), receive(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
		assertEquals(Arrays.asList("init", "init"), Module.events.subList(0, 2));
		assertEquals(3, Module.events.size());
	}

	@Test
	public void isConnectedToInternetCountsConnecting() {
		// A CONNECTING active network already counts as connected, and a null active network
		// counts as not connected.
		cm.setActiveNetworkInfo(info(DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, true));
		assertTrue(w.isConnectedToInternet());
		cm.setActiveNetworkInfo(null);
		assertFalse(w.isConnectedToInternet());
	}

	@Test
	public void demoBuildNeverPings() {
		// Even for loopback, ForcePing returns false, sets PingResult to DEMO and sets pingError
		// to "".
		w.PingHost = "127.0.0.1";
		assertFalse(w.ForcePing());
		assertEquals(DEMO, w.PingResult);
		assertEquals("", waitforinternet.pingError);
		w.PingResult = "";
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, true));
		List<?> e = (List<?>) receive(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
		// The ping flag at index 8 stays false. PingResult, cleared just before, is DEMO again
		// after the broadcast.
		assertEquals(false, e.get(8));
		assertEquals(DEMO, w.PingResult);
	}

	@Test
	public void pingLoopbackAndFailure() throws Exception {
		// A successful ping returns 0 and leaves PingResult made of digits and separators. An
		// empty host gives exit code 2, an error message and an empty PingResult.
		assertEquals(0, w.ping("127.0.0.1"));
		assertTrue(w.PingResult, w.PingResult.matches("[0-9.,]+"));
		assertNull(waitforinternet.pingError);
		assertEquals(0, w.pingHostOld("127.0.0.1"));
		assertEquals(2, w.ping(""));
		assertEquals("error, exit = 2", waitforinternet.pingError);
		assertEquals("", w.PingResult);
	}

	@Test
	public void getPingStatsBranches() {
		// With 0% loss, the result is the third rtt field, max, from min/avg/max/mdev: "15.0".
		assertEquals("15.0", w.getPingStats("1 received, 0% packet loss\nrtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms\n"));
		assertNull(waitforinternet.pingError);
		// Each failing output makes getPingStats return null and sets the paired pingError. Empty
		// input falls to the generic error.
		String[][] cases = { { "1 packets transmitted, 0 received, 100% packet loss", "100% packet loss" },
				{ "2 received, 50% packet loss", "partial packet loss" }, { "ping: unknown host x", "unknown host" },
				{ "", "unknown error in getPingStats" } };
		for (String[] c : cases) {
			assertNull(w.getPingStats(c[0]));
			assertEquals(c[1], waitforinternet.pingError);
		}
	}
}
