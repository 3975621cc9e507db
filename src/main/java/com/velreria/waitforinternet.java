/*
 * Watches Android connectivity broadcasts and reports them to a B4A app as events, with optional
 * ping checks of a host. Initialize stores the BA and the lowercased event prefix, raises
 * <prefix>_oninitialized, then registers a receiver. That receiver gathers Wi-Fi and mobile flags,
 * may ping PingHost when Wi-Fi is available, and raises <prefix>_onreceived. ping runs the system
 * ping command once, sets the static pingError or the PingResult field through getPingStats, and
 * returns the exit code; ForcePing calls it on demand. In both paths the ping runs only while
 * msgDEMO is empty.
 */
package com.velreria;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

@BA.Version(1.02f)
@BA.ShortName("WaitForInternet")
@BA.Author("Example Author - author@mail.example")
public class waitforinternet {
	/**
	 * Static, so every instance shares the last error text. ping, getPingStats and the demo
	 * branches set it, and nothing here sets it back to null.
	 */
	public static String pingError = null;
	private BA objba;
    private String eventName;
    // While this is non-empty, pinging is disabled (demo build)
    private String msgDEMO = "** DONATIONWARE **";
    public boolean JavaDebug = false;
    /**
     * Holds the max round-trip time after a successful ping, null if getPingStats found loss,
     * empty after a failed ping, or the demo message.
     */
    public String PingResult = "";
    public String PingHost = "";
    /**
     * Gates only the ping in the broadcast receiver; ForcePing pings whatever this holds.
     */
    public boolean PingHostOnReceive = true;
    /**
     * Set from ba.context in Initialize; isConnectedToInternet and the unregister step both read
     * it.
     */
    public Context context;
    // The connectivity receiver of the last Initialize, unregistered when Initialize runs again.
    private BroadcastReceiver receiver;
	@SuppressWarnings("unchecked")
	public void Initialize(final BA ba,final String eventname)
	{
	    objba = ba;
	    // Runs before context is reassigned, so the old receiver is removed from the context it
	    // was registered with, and repeated Initialize calls keep a single receiver.
	    if (receiver != null) context.unregisterReceiver(receiver);
		context = ba.context;
	    eventName = eventname.toLowerCase(BA.cul);
	    if (JavaDebug) Log.d("B4A", "JAVA [Initialize] eventname = "+eventname);
	    if(objba.subExists(eventName + "_oninitialized")) {
	    	// Raised before the receiver is registered.
	    	objba.raiseEvent2(null, true, eventName + "_oninitialized", false, (Object[]) null);
	    }
	    IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ba.context.registerReceiver(receiver = new BroadcastReceiver() { 
        	public void onReceive(Context applicationContext, Intent intent) { 
        		Boolean wifiAvailable = false;
        		Boolean wifiConnected = false;
        		Boolean wifiRoaming   = false;
        		Boolean mobileAvailable = false;
        		Boolean mobileConnected = false;
        		Boolean mobileRoaming   = false;
        		Boolean pingReturn = false;
        	    String msgReturn = "";
        	    NetworkInfo networkInfo = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
        	    // A CONNECTED network in the broadcast wins; otherwise the no-connectivity extra
        	    // sets the message, and if neither holds, msgReturn stays empty.
        	    if(networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
        	        Log.i("B4A","Network " + networkInfo.getTypeName() + " connected");
        	        msgReturn = "Network " + networkInfo.getTypeName() + " connected";
        	    } else if(intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
        	        Log.d("B4A","There's no network connectivity");
        	        msgReturn = "There's no network connectivity";
        	    }
        	    // The per-type flags come from querying ConnectivityManager at this moment, not
        	    // from the NetworkInfo carried by the broadcast.
        	    ConnectivityManager cm = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        	    NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        	    NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);				        	    
        	    if (wifi != null && wifi.isAvailable()) {
        	    	wifiAvailable = true;
        	    	if (JavaDebug) Log.d("B4A","WifiAvailable:"+wifiAvailable);
        	    	if(wifi.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
        	    		wifiConnected = true;
        	        	if (JavaDebug) Log.d("B4A","WifiConnected:"+wifiConnected);
        	    	}
        	    	if(wifi.isRoaming()) {
        	    		wifiRoaming = true;
        	        	if (JavaDebug) Log.d("B4A","WifiRoaming:"+wifiRoaming);
        	    	}
        	    	// Starts at -1 so a skipped or failed ping leaves pingReturn false; only exit
        	    	// code 0 counts as reachable.
        	    	int exitValue = -1;
        	    	if (msgDEMO.equals(""))
        	    	{
            	    	try {
        					if (!"".equals(PingHost) && PingHostOnReceive) {
        						if (JavaDebug) Log.d("B4A", "Ping Host:"+PingHost);
        						// Blocks this callback until the ping process exits.
        						exitValue = ping(PingHost);
        					}
        				} catch (IOException e) {
        					System.out.println(e.getMessage());
        			    	if (JavaDebug) Log.d("B4A", "Ping Error:"+e.getMessage());
        				} catch (InterruptedException e) {
        					System.out.println(e.getMessage());
        			    	if (JavaDebug) Log.d("B4A", "Ping Error:"+e.getMessage());
        				}
        		    	if (JavaDebug) Log.d("B4A", "Ping:"+exitValue);
            	    	if (exitValue == 0) {
    	        	    	pingReturn = true;
            	    	}
        	    	} 
        	    	else 
        	    	{
        		    	if (JavaDebug) Log.d("B4A", "Ping not available in Demo Version."+msgDEMO);
        				pingError = "";
        				PingResult = "Ping not available in Demo Version." + msgDEMO;
            	    	pingReturn = false;        	    		
        	    	}
        	    }
        	    else 
				{
		    		wifiAvailable = false;
			    	wifiConnected = false;
			    	wifiRoaming   = false;
		    	}
        	    try {
        	    	// A null mobile NetworkInfo throws here and is caught below, which leaves all
        	    	// three mobile flags false.
        	    	if (mobile.isAvailable()) {
        	    		mobileAvailable = true;
        	        	if (JavaDebug) Log.d("B4A","MobileAvailable:"+mobileAvailable);
    					if(mobile.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
    						mobileConnected = true;
    			        	if (JavaDebug) Log.d("B4A","MobileConnected:"+mobileConnected);
    					}
    					if(mobile.isRoaming()) {
    						mobileRoaming = true;
    			        	if (JavaDebug) Log.d("B4A","MobileRoaming:"+mobileRoaming);
    					}
        	    	} 
				}
        	    catch (NullPointerException e) 
        	    {
					System.out.println(e.getMessage());
			    	if (JavaDebug) Log.d("B4A", "mobile.isAvailable Error:"+e.getMessage());
        	    }
                String action = intent.getAction();
                if (JavaDebug) Log.d("B4A", "BroadcastReceiver::onReceive::" + action);
                if (objba.subExists(eventName + "_onreceived")) 
                {
                	// Nine values go out in this fixed order: action, the three Wi-Fi flags, the
                	// three mobile flags, the message and the ping result. The handler sub must
                	// take them in the same order.
                	objba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onreceived", false, new Object[] {
								action, wifiAvailable, wifiConnected, wifiRoaming, mobileAvailable, mobileConnected ,mobileRoaming, msgReturn, pingReturn});
                }
        }
	} , intentFilter); }
	
	/**
	 * Reports whether the active network is connected or connecting. context is set only by
	 * Initialize, so Initialize must run first.
	 */
	public boolean isConnectedToInternet() { 
	    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); 
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo(); 
	    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting(); 
	}

	/**
	 * An empty PingHost leaves exitValue at -1 and returns false, and an IOException or
	 * InterruptedException returns false at once.
	 */
	public boolean ForcePing() {
		Boolean pingReturn = false;
	    int exitValue = -1;
    	if (msgDEMO.equals(""))
    	{
	    	try {
				if (!"".equals(PingHost)) {
					if (JavaDebug) Log.d("B4A", "Ping Host:"+PingHost);
					exitValue = ping(PingHost);
				}
			} catch (IOException e) {
				System.out.println(e.getMessage());
		    	if (JavaDebug) Log.d("B4A", "Ping Error:"+e.getMessage());
		    	pingReturn = false;
		    	return pingReturn;
			} catch (InterruptedException e) {
				System.out.println(e.getMessage());
		    	if (JavaDebug) Log.d("B4A", "Ping Error:"+e.getMessage());
		    	pingReturn = false;
		    	return pingReturn;
			}
	    	if (JavaDebug) Log.d("B4A", "Ping:"+exitValue);
	    	if (exitValue == 0) {
		    	pingReturn = true;
	    	}
    	} 
    	else 
    	{
	    	if (JavaDebug) Log.d("B4A", "Ping not available in Demo Version."+msgDEMO);
			pingError = "";
			PingResult = "Ping not available in Demo Version." + msgDEMO;
	    	pingReturn = false;        	    		
    	}
	    return pingReturn;
	}
	
	public String Version()
	{
	    if (JavaDebug) Log.d("B4A", "JAVA [Version]");
		return "1.0.2";
	}
	
	public String About()
	{ 
	    if (JavaDebug) Log.d("B4A", "JAVA [About]");

		return "WaitForInternet Library - By Example Author (author@mail.example)";
	}
	
	// Returns the max round-trip time from the ping summary, or null and sets pingError
	public String getPingStats(String pingString) {
		// The leading space keeps 100% from matching. For the summary rtt min/avg/max/mdev =
		// 1.2/3.4/5.6/0.7 ms, the text after "/mdev = " up to " ms\n" is 1.2/3.4/5.6/0.7, and
		// parts[2] gives 5.6.
		if (pingString.contains(" 0% packet loss")) {
			int start = pingString.indexOf("/mdev = ");
			int end = pingString.indexOf(" ms\n", start);
			String stats = pingString.substring(start+8, end);
			String[] parts = stats.split("/");
			return parts[2];
		}
		else if (pingString.contains("100% packet loss")) {
			pingError = "100% packet loss";
		}
		else if (pingString.contains("% packet loss")) {
			pingError = "partial packet loss";
		}
		else if (pingString.contains("unknown host")) {
			pingError = "unknown host";
		}
		else {
			pingError = "unknown error in getPingStats";
		}
		return null;
	}
	
	/**
	 * Runs a one-packet ping and returns only its exit code, leaving PingResult and pingError
	 * unchanged.
	 */
	public int pingHostOld(String ip) throws IOException, InterruptedException {
	    Process p = Runtime.getRuntime().exec(new String[] {"ping", "-c", "1", ip});
	    p.waitFor();
	    p.destroy();
	    return p.exitValue();
	}

	public int ping(String ip) throws IOException, InterruptedException {
	    StringBuffer echo = new StringBuffer();
	    Runtime runtime = Runtime.getRuntime();
		// -c 1 sends a single echo request, so waitFor returns after one reply or failure.
		Process pingProcess = runtime.exec(new String[] {"ping", "-c", "1", ip});
		pingProcess.waitFor();
	    int exit = pingProcess.exitValue();
	    // Output is read only on exit 0; ping conventionally exits with 1 for no reply and 2 for
	    // other errors, which the messages below mirror.
	    if (exit==0) {
	    	InputStreamReader reader = new InputStreamReader(pingProcess.getInputStream());
	    	BufferedReader buffer = new BufferedReader(reader);
	    	String line = "";
	    	while ((line = buffer.readLine()) != null) {
	    		echo = echo.append(line + "\n");
	    	}
	    	// Stores null when getPingStats finds packet loss or no stats, and pingError then says
	    	// why.
	    	PingResult = getPingStats(echo.toString());
	    }
	    else if (exit==1) {
			pingError = "failed, exit = 1";
			PingResult = "";
	    } else {
			pingError = "error, exit = 2";
			PingResult = "";
	    }
	    // Closes the process's streams.
	    pingProcess.destroy();
		return exit;
	}
}
