/*
 * Runs the app's process-wide starter service. It creates the shared BA runtime once per process,
 * runs the process globals through reflection and raises its own service_create and service_start
 * events. Its static fields cache the latest latitude, longitude, altitude and speed from a fused
 * location provider, and each update is also forwarded to three other modules. Updates begin only
 * after service_create has connected the provider and StartFLP has run, and _stopflp undoes them,
 * guarded by _flpstarted. The resumable subs are state machines that suspend on Sleep or WaitFor
 * and continue when the runtime calls resume again.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends Service {
	/**
	 * Set in onCreate; _service_start dereferences it, so a start event can only be handled after
	 * onCreate has run.
	 */
	static starter mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is built once per process, so a recreated service skips this block but still
        // rebinds _service and processBA.service below.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "telrovan.uygulama.yukseklikolcer", "telrovan.uygulama.yukseklikolcer.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Finds the main class from the package name and calls its static
                // initializeProcessGlobals; any failure aborts creation as a RuntimeException,
                // because the code below needs those globals.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
				c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Registers this class's methods so that lookups by event name, such as the htSubs
            // lookup in handleStart, can find them.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "telrovan.uygulama.yukseklikolcer.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // Releases any start requests that onStartCommand queued with addWaitForLayout while
        // creation was still in progress.
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// Forwards the legacy callback with zero flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	// The normal path runs handleStart directly; when StarterHelper.onStartCommand returns
    	// false, the start is queued as a runnable that raises service_create again, then handles
    	// the start, then removes its wait entry.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
			public void run() {
		        processBA.setActivityPaused(false);
        BA.LogInfo("** Service (starter) Create **");
		processBA.raiseEvent(null, "service_create");
		handleStart(intent);
		ServiceHelper.StarterHelper.removeWaitForLayout();
	}
});
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Standard Android meaning: the system does not recreate the service after killing it
		// unless a new start request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// If no service_start sub is registered, a start only logs. A sub that takes parameters
    	// receives the intent wrapped by StarterHelper; one without parameters is raised with no
    	// arguments.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Only calls super and logs; no event is raised here.
		BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported, so null is returned.
		return null;
	}
	public static Class<?> getObject() {
		return starter.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper _flp = null;
/**
 * True once RequestLocationUpdates has run in StartFLP; it stops StartFLP from requesting twice
 * and lets _stopflp remove updates only when they were started.
 */
public static boolean _flpstarted = false;
/**
 * Speed in km/h; it keeps its previous value when a location has no valid speed.
 */
public static double _spd = 0;
/**
 * Rounded to 7 decimal places by _flp_locationchanged.
 */
public static double _lat = 0;
public static double _lon = 0;
/**
 * Rounded to 1 decimal place by _flp_locationchanged.
 */
public static double _alt = 0;
public static telrovan.uygulama.yukseklikolcer.fileprovider _provider = null;
public b4a.example.dateutils _dateutils = null;
public telrovan.uygulama.yukseklikolcer.main _main = null;
public telrovan.uygulama.yukseklikolcer.gpsrakim _gpsrakim = null;
public telrovan.uygulama.yukseklikolcer.yukseklik1 _yukseklik1 = null;
public telrovan.uygulama.yukseklikolcer.yukseklikservis _yukseklikservis = null;
public telrovan.uygulama.yukseklikolcer.bilgi _bilgi = null;
public telrovan.uygulama.yukseklikolcer.yerbuluculiste _yerbuluculiste = null;
public telrovan.uygulama.yukseklikolcer.yerbulucuharita _yerbulucuharita = null;
public telrovan.uygulama.yukseklikolcer.yerbulucuarazi _yerbulucuarazi = null;
public telrovan.uygulama.yukseklikolcer.haritarakim _haritarakim = null;
public telrovan.uygulama.yukseklikolcer.araclar _araclar = null;
public telrovan.uygulama.yukseklikolcer.ses _ses = null;
public telrovan.uygulama.yukseklikolcer.aracgps _aracgps = null;
public telrovan.uygulama.yukseklikolcer.egimsnsr _egimsnsr = null;
public telrovan.uygulama.yukseklikolcer.geosevice1 _geosevice1 = null;
public telrovan.uygulama.yukseklikolcer.gundogumu _gundogumu = null;
public telrovan.uygulama.yukseklikolcer.harita _harita = null;
public telrovan.uygulama.yukseklikolcer.haritaliste _haritaliste = null;
public telrovan.uygulama.yukseklikolcer.kronometre _kronometre = null;
public telrovan.uygulama.yukseklikolcer.mesafe _mesafe = null;
public telrovan.uygulama.yukseklikolcer.mesafekonum _mesafekonum = null;
public telrovan.uygulama.yukseklikolcer.mesafeliste _mesafeliste = null;
public telrovan.uygulama.yukseklikolcer.onlinelist _onlinelist = null;
public telrovan.uygulama.yukseklikolcer.onlinemaps _onlinemaps = null;
public telrovan.uygulama.yukseklikolcer.pusula1 _pusula1 = null;
public telrovan.uygulama.yukseklikolcer.radar _radar = null;
public telrovan.uygulama.yukseklikolcer.radarlist _radarlist = null;
public telrovan.uygulama.yukseklikolcer.snapmap _snapmap = null;
public telrovan.uygulama.yukseklikolcer.snapshot _snapshot = null;
public telrovan.uygulama.yukseklikolcer.suterazi _suterazi = null;
public telrovan.uygulama.yukseklikolcer.teraziliste _teraziliste = null;
public telrovan.uygulama.yukseklikolcer.base64encodedecodeimage _base64encodedecodeimage = null;
public telrovan.uygulama.yukseklikolcer.httputils2service _httputils2service = null;
public telrovan.uygulama.yukseklikolcer.b4xcollections _b4xcollections = null;
public telrovan.uygulama.yukseklikolcer.xuiviewsutils _xuiviewsutils = null;
/**
 * Returns true for every error, whatever the exception or line.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _e,String _dline) throws Exception{
return true;
}
/**
 * Starts the resumable sub and returns a wrapper that callers can wait on; it completes with the
 * LocationSettingsResult.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _checklocationsettingstatus() throws Exception{
ResumableSub_CheckLocationSettingStatus rsub = new ResumableSub_CheckLocationSettingStatus(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Checks the location settings and returns the result of FLP_LocationSettingsChecked.
public static class ResumableSub_CheckLocationSettingStatus extends BA.ResumableSub {
public ResumableSub_CheckLocationSettingStatus(telrovan.uygulama.yukseklikolcer.starter parent) {
this.parent = parent;
}
telrovan.uygulama.yukseklikolcer.starter parent;
uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsRequestBuilder _builder = null;
uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult _settingsresult = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 builds the request and suspends, state 1 reads the event result, and state -1
    // finishes with null.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
_builder = new uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsRequestBuilder();
_builder.Initialize();
_builder.AddLocationRequest(_createlocationrequest().getObject());
_flp.CheckLocationSettings(_builder.Build());
// Suspends until flp_locationsettingschecked fires; state is set to 1 afterwards, so the next
// resume takes the result from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("flp_locationsettingschecked", processBA, this, null);
this.state = 1;
return;

case 1:
this.state = -1;
_settingsresult = (uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult) result[0];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _settingsresult);
return;
            }
        }
    }
}
public static uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest  _createlocationrequest() throws Exception{
uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest _r = null;
_r = new uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest();
_r.Initialize();
_r.SetInterval((long) (10000));
// The interval is 10000 ms, so the fastest interval is 10000 / 2 = 5000 ms.
_r.SetFastestInterval((long) (_r.GetInterval()/(double)2));
// 100 = high accuracy priority
_r.SetPriority(100);
return _r;
}
public static String  _flp_connectionfailed(int _connectionresult) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3983041","Failed to connect to location provider",0);
return "";
}
public static String  _flp_connectionsuccess() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3917505","Connected to location provider",0);
return "";
}
public static void  _flp_locationsettingschecked(uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult _p1) throws Exception{
}
/**
 * Forwards the unrounded location to main, yukseklik1 and aracgps before the cached fields are
 * updated.
 */
public static String  _flp_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(main.getObject()),"LocationChanged",(Object)(_location1));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(yukseklik1.getObject()),"LocationChanged1",(Object)(_location1));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(aracgps.getObject()),"LocationChanged1",(Object)(_location1));
// Rounds by formatting to text and parsing it back, so 41.012345678 becomes 41.0123457; latitude
// and longitude are under 1000, so no grouping separator reaches parseDouble.
_lat = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(_location1.getLatitude(),(int) (0),(int) (7)));
_lon = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(_location1.getLongitude(),(int) (0),(int) (7)));
// Grouping is turned off because altitude can pass 999, and a separator would make parseDouble
// fail; 1234.56 becomes "1234.6" and then 1234.6.
_alt = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_location1.getAltitude(),(int) (0),(int) (1),(int) (0),false));
// m/s to km/h
if (_location1.getSpeedValid()) { 
// For example, 10 m/s × 3.6 = 36 km/h.
_spd = _location1.getSpeed()*3.6;}
return "";
}
public static void  _mobileads_ready() throws Exception{
}
/**
 * Creates fresh objects and zeroes the cached location; _flp is only created here, and it is
 * initialized and connected later in service_create.
 */
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_flp = new uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper();
_flpstarted = false;
_spd = 0;
_lat = 0;
_lon = 0;
_alt = 0;
_provider = new telrovan.uygulama.yukseklikolcer.fileprovider();
return "";
}
public static void  _service_create() throws Exception{
new ResumableSub_Service_Create(null).resume(processBA, null);
}
// Connects the location provider, initializes the file provider and waits for mobile ads to be ready.
public static class ResumableSub_Service_Create extends BA.ResumableSub {
public ResumableSub_Service_Create(telrovan.uygulama.yukseklikolcer.starter parent) {
this.parent = parent;
}
telrovan.uygulama.yukseklikolcer.starter parent;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _mobileads = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The "flp" prefix routes provider events to the _flp_ subs in this class, such as
// _flp_locationchanged.
_flp.Initialize(processBA,"flp");
_flp.Connect();
_provider._initialize(processBA);
_mobileads = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
// The MobileAds Initialize result is passed as the sender filter; when mobileads_ready fires,
// state 1 simply ends the sub.
anywheresoftware.b4a.keywords.Common.WaitFor("mobileads_ready", processBA, this, (Object)(_mobileads.Initialize(processBA)));
this.state = 1;
return;

case 1:
this.state = -1;
break;
            }
        }
    }
}
public static String  _service_destroy() throws Exception{
_stopflp();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Needs mostCurrent to be set, so it relies on onCreate having run first.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static void  _startflp() throws Exception{
new ResumableSub_StartFLP(null).resume(processBA, null);
}
// Sleeps until the provider is connected, then requests location updates once.
public static class ResumableSub_StartFLP extends BA.ResumableSub {
public ResumableSub_StartFLP(telrovan.uygulama.yukseklikolcer.starter parent) {
this.parent = parent;
}
telrovan.uygulama.yukseklikolcer.starter parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// State 0 enters the loop. State 1 tests the connection: if it is down, state 3 sleeps 1000 ms and
// returns to 1 through state 8; if it is up, state 4 goes on.
case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// Keeps polling once a second for as long as the provider stays disconnected; nothing limits the
// number of retries.
if (!_flp.IsConnected()) {
this.state = 3;
}
break;

case 3:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (1000));
this.state = 8;
return;

case 8:
this.state = 1;
break;

case 4:
this.state = 7;
// If updates were already started, this goes straight to state 7 and ends, so repeated calls never
// request updates twice.
if (!_flpstarted) {
this.state = 6;
}
break;

case 6:
this.state = 7;
_flp.RequestLocationUpdates(_createlocationrequest().getObject());
_flpstarted = true;
break;

case 7:
this.state = -1;
break;
            }
        }
    }
}
/**
 * Unlike StartFLP, this neither waits for a connection nor sets _flpstarted.
 */
public static String  _startlocationupdates() throws Exception{
_flp.RequestLocationUpdates(_createlocationrequest().getObject());
return "";
}
public static String  _stopflp() throws Exception{
// When _flpstarted is false, nothing is removed, so a second call does nothing.
if (_flpstarted) { 
_flp.RemoveLocationUpdates();
_flpstarted = false;}
return "";
}
/**
 * Turns a broadcast into a start of the starter service.
 */
public static class starter_BR extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        BA.LogInfo("** Receiver (starter) OnReceive **");
        android.content.Intent in = new android.content.Intent(context, starter.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
    }

}
}
