/*
 * Asks an HTTP elevation endpoint for the height at a latitude/longitude pair and reports the
 * outcome to a caller-chosen object by event name. Android lifecycle callbacks create one
 * process-wide BA on the first onCreate, then forward create, start and destroy to the matching
 * service_* subs. _latlontoelevation starts a resumable state machine. The state machine sends the
 * request, suspends until jobdone hands back the finished job, parses the JSON reply and calls
 * ReturnEvent plus "_Done" or "_Error" on ReturnTo. A nested receiver starts the service from
 * broadcasts.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;

//
//lat-lon değerlerinden yükseklik bilgisi alınabilmektedir
//
public class geosevice1 extends Service{
	/**
	 * Event prefix and target read by _geocode_done and _geocode_error; _process_globals resets
	 * both.
	 */
	public static String _mreturnevent = "";
	public static Object _mreturnto;
	/**
	 * Set in onCreate and cleared in onDestroy, so static subs such as _service_start reach the
	 * live ServiceHelper only while an instance exists.
	 */
	static geosevice1 mostCurrent;
	/**
	 * Static and shared, so it is built once per process and reused when the service is created
	 * again.
	 */
	public static BA processBA;
	private ServiceHelper _service;

	/**
	 * Request passed to _latlontoelevation: Lat and Lon build the query, and ReturnTo with
	 * ReturnEvent choose where results are sent.
	 */
	public static class _georequest{
	public boolean IsInitialized;
	public double Lat;
	public double Lon;
	public Object ReturnTo;
	public String ReturnEvent;
	/**
	 * Only resets defaults; callers must set Lat, Lon, ReturnTo and ReturnEvent afterwards.
	 */
	public void Initialize() {
		IsInitialized = true;
		Lat = 0;
		Lon = 0;
		ReturnTo = new Object();
		ReturnEvent = "";
	}
	@Override
	public String toString() {
		return BA.TypeToString(this, false);
	}}

	public static Class<?> getObject() {
		return geosevice1.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// The null check keeps the BA setup, global initialisation and sub loading to the first
		// creation in the process.
		if (geosevice1.processBA == null) {
			geosevice1.processBA = new BA(this, null, null,
					"telrovan.uygulama.yukseklikolcer", "telrovan.uygulama.yukseklikolcer.geosevice1");
			if (BA.isShellModeRuntimeCheck(geosevice1.processBA)) {
				geosevice1.processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
				// Calls main's initializeProcessGlobals by reflection; any failure, including a
				// missing class or method, is rethrown unchecked and aborts creation.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
						.invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Registers this class's subs so handleStart can find service_start by name.
			geosevice1.processBA.loadHtSubs(getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		geosevice1.processBA.service = this;
		if (BA.isShellModeRuntimeCheck(geosevice1.processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "telrovan.uygulama.yukseklikolcer.geosevice1", processBA,
					_service, Common.Density);
		}
		// When the starter helper allows it, service_create is raised here; otherwise the deferred
		// path in onStartCommand raises it.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(geosevice1.processBA, false)) {
			geosevice1.processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (geosevice1) Create ***");
			geosevice1.processBA.raiseEvent(null, "service_create");
		}
		geosevice1.processBA.runHook("oncreate", this, null);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Legacy callback, delegated with flags and startId of 0.
		onStartCommand(intent, 0, 0);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// If the helper cannot start now, a queued runnable raises service_create first and then
		// handleStart, keeping create ahead of start on that path.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			@Override
			public void run() {
				handleStart(intent);
			}
		})) {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				@Override
				public void run() {
					geosevice1.processBA.setActivityPaused(false);
					BA.LogInfo("** Service (geosevice1) Create **");
					geosevice1.processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
		// The system does not recreate the service after killing it.
		return START_NOT_STICKY;
	}

	@Override
	public void onTaskRemoved(Intent intent) {
		super.onTaskRemoved(intent);
	}

	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (geosevice1) Start **");
		// Looks the sub up in the table loadHtSubs filled. With no service_start sub the start is
		// skipped. A sub taking parameters gets the intent wrapped by StarterHelper.
		Method method = processBA.htSubs.get("service_start");
		if (method != null) {
			if (method.getParameterTypes().length > 0) {
				IntentWrapper wrapper = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
				processBA.raiseEvent(null, "service_start", wrapper);
			} else {
				processBA.raiseEvent(null, "service_start");
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (geosevice1) Destroy **");
		// Raised before service and mostCurrent are cleared, so the destroy handler can still use
		// them.
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is refused; the service is only started.
		return null;
	}

	public static void  _latlontoelevation(_georequest _coords) throws Exception{
		// Runs until the first WaitFor and returns at once; results arrive later only through the
		// ReturnTo events.
		new ResumableSub_LatLonToElevation(null, _coords).resume(processBA, null);
	}


    public static String  _process_globals() throws Exception{
_mreturnto = new Object();
_mreturnevent = "";
return "";
}
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public gpsrakim _gpsrakim = null;
public yukseklik1 _yukseklik1 = null;
public yukseklikservis _yukseklikservis = null;
public bilgi _bilgi = null;
public yerbuluculiste _yerbuluculiste = null;
public yerbulucuharita _yerbulucuharita = null;
public yerbulucuarazi _yerbulucuarazi = null;
public haritarakim _haritarakim = null;
public araclar _araclar = null;
public ses _ses = null;
public aracgps _aracgps = null;
public egimsnsr _egimsnsr = null;
public gundogumu _gundogumu = null;
public harita _harita = null;
public haritaliste _haritaliste = null;
public kronometre _kronometre = null;
public mesafe _mesafe = null;
public mesafekonum _mesafekonum = null;
public mesafeliste _mesafeliste = null;
public onlinelist _onlinelist = null;
public onlinemaps _onlinemaps = null;
public pusula1 _pusula1 = null;
public radar _radar = null;
public radarlist _radarlist = null;
public snapmap _snapmap = null;
public snapshot _snapshot = null;
public suterazi _suterazi = null;
public teraziliste _teraziliste = null;
public base64encodedecodeimage _base64encodedecodeimage = null;
public httputils2service _httputils2service = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;

public static String  _service_start(IntentWrapper wrapper) throws Exception{
// Relies on mostCurrent, which onCreate sets before any start is handled.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static void  _jobdone(httpjob job) throws Exception{
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _geocode_done(int ret) throws Exception{
// Example: with _mreturnevent "geo" it looks for "geo_done" on _mreturnto. If the sub is missing
// or the target is paused, nothing is called. Otherwise ret is passed through CallSubDelayed2.
if (Common.SubExists(processBA,_mreturnto,_mreturnevent+"_done")) { 
if (Common.IsPaused(processBA,_mreturnto)) {
return "";
}
Common.CallSubDelayed2(processBA,_mreturnto,_mreturnevent+"_done",ret);
 };
return "";
}
public static String  _geocode_error() throws Exception{
// Same checks as _geocode_done, for the "_error" sub and with no argument.
if (Common.SubExists(processBA,_mreturnto,_mreturnevent+"_error")) { 
if (Common.IsPaused(processBA,_mreturnto)) {
return "";
}
Common.CallSubDelayed(processBA,_mreturnto,_mreturnevent+"_error");
 };
return "";
}
//Wait For ile yükseklik isteğini yürüten durum makinesi
public static class ResumableSub_LatLonToElevation extends BA.ResumableSub {
public ResumableSub_LatLonToElevation(geosevice1 parent,_georequest _coords) {
this.parent = parent;
this._coords = _coords;
}
geosevice1 parent;
_georequest _coords;
Map _root = null;
List _data = null;
int _coldata = 0;
String _status = "";
httpjob _getelevationjob = null;
httpjob _result = null;
String _jsonres = "";
JSONParser _parser = null;
/**
 * Keep the loop position over the data list across states 7, 40, 9 and 41.
 */
BA.IterableList group16;
int index16;
int groupLen16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The outer loop re-enters the switch after the catch block has moved state to catchState.
    while (true) {
        try {
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_getelevationjob = new httpjob();
_getelevationjob._initialize(processBA,"",geosevice1.getObject());
// Example: Lat 41.5, Lon 29.25 gives the points value "41.5,29.25".
_getelevationjob._download2("https://api.airmap.com/elevation/v1/ele/",new String[]{"points",BA.NumberToString(_coords.Lat)+","+BA.NumberToString(_coords.Lon)});
_getelevationjob._getrequest().SetHeader("X-API-Key","YOUR_AIRMAP_API_KEY");
_getelevationjob._getrequest().SetHeader("Content-Type","application/json; charset=utf-8");
// Suspends here; the next resume starts at state 39 with the finished job in result[0].
Common.WaitFor("jobdone", processBA, this, _getelevationjob);
this.state = 39;
return;
case 39:
this.state = 1;
_result = (httpjob) result[0];
if (true) break;

case 1:
this.state = 38;
// A failed job goes to state 33, which reports _errormessage instead of parsing.
if (_result._success) { 
this.state = 3;
}
else {
this.state = 33;
}if (true) break;

case 3:
this.state = 4;
Common.LogImpl("312255247","Airmap response success:",0);
_jsonres = _result._getstring();
Common.LogImpl("312255250","Result (Json string):\n"+_jsonres,0);
 if (true) break;

case 4:
this.state = 31;
// From here until state 31 clears it, any exception sends execution to state 26.
this.catchState = 26;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 26;
_parser = new JSONParser();
_parser.Initialize(_jsonres);
_root = new Map();
_root = _parser.NextObject();
_data = new List();
_data = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _root.Get("data"));
 if (true) break;

case 7:
// Loop 40→9→41→40 logs each data element as an int. _coldata keeps only the last one, e.g. [12.7,
// 15] logs 12 then 15.
this.state = 10;
group16 = _data;
index16 = 0;
groupLen16 = group16.getSize();
this.state = 40;
if (true) break;

case 9:
this.state = 41;
Common.LogImpl("312255274","Airmap results (meters): "+BA.NumberToString(_coldata),0);
 if (true) break;

case 10:
this.state = 11;
_status = BA.ObjectToString(_root.Get("status"));
if (true) break;

case 11:
this.state = 24;
// Only the exact status "success" sends the whole _data list to _Done; any other status sends the
// raw JSON to _Error.
if ((_status).equals("success")) { 
this.state = 13;
}else {
this.state = 19;
}if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = 17;
// If ReturnTo is paused the callback is skipped, with no retry.
if (Common.Not(Common.IsPaused(processBA,_coords.ReturnTo))) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
Common.CallSubNew2(processBA,_coords.ReturnTo,_coords.ReturnEvent+"_Done",_data);
 if (true) break;

case 17:
this.state = 24;
 if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if (Common.Not(Common.IsPaused(processBA,_coords.ReturnTo))) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
Common.CallSubNew2(processBA,_coords.ReturnTo,_coords.ReturnEvent+"_Error",_jsonres);
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = 31;
 if (true) break;

case 26:
this.state = 27;
// catchState is cleared so that a failure while reporting the error propagates instead of looping
// back here.
this.catchState = 0;
// Logs the exception the catch block stored with setLastException.
Common.LogImpl("312255315",BA.ObjectToString(Common.LastException(processBA)),0);
if (true) break;

case 27:
this.state = 30;
if (Common.Not(Common.IsPaused(processBA,_coords.ReturnTo))) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
Common.CallSubNew2(processBA,_coords.ReturnTo,_coords.ReturnEvent+"_Error",_jsonres);
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 38;
this.catchState = 0;
 if (true) break;

case 33:
this.state = 34;
Common.LogImpl("312255327","Airmap response error!",0);
if (true) break;

case 34:
this.state = 37;
if (Common.Not(Common.IsPaused(processBA,_coords.ReturnTo))) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
Common.CallSubNew2(processBA,_coords.ReturnTo,_coords.ReturnEvent+"_Error",_result._errormessage);
 if (true) break;

case 37:
this.state = 38;
 if (true) break;

case 38:
// Every path ends here, so the job is released once after success, a status failure, a parse
// exception or an HTTP error.
this.state = -1;
_getelevationjob._release();
if (true) break;

case 40:
this.state = 10;
if (index16 < groupLen16) {
this.state = 9;
_coldata = (int)(BA.ObjectToNumber(group16.Get(index16)));}
if (true) break;

case 41:
this.state = 40;
index16++;
if (true) break;
}
        }
        } catch (Exception e) {
            // catchState 0 means no protected region is active, so the exception propagates to the
            // caller of resume.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
    /**
     * Turns any broadcast into a service start and keeps the original intent in the extra
     * "b4a_internal_intent".
     */
    public static class geosevice1_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (geosevice1) OnReceive **");
            Intent serviceIntent = new Intent(context, geosevice1.class);
            if (intent != null) {
                serviceIntent.putExtra("b4a_internal_intent", intent);
            }
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, false, BA.class);
        }
    }
}
