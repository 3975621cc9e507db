/*
 * Looks up ground elevation for a latitude/longitude pair over HTTP and reports each returned
 * value to a caller's "_done" sub, or calls its "_error" sub when the request fails. Locate stores
 * the caller's target and event prefix in static fields, then starts the resumable LatLonToPlace,
 * which waits for the HTTP job, walks the nested resourceSets, resources and elevations lists of
 * the JSON reply, and calls _geocode_done once per value. Because the target and prefix are static
 * and read only when results arrive, a second Locate before the first finishes sends both results
 * to the latest caller. The Service lifecycle methods create processBA once per process and raise
 * the service_create, service_start and service_destroy events.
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

public class yukseklikservis extends Service {
	/**
	 * Request record read by Locate; Initialize sets zero coordinates, an empty event name and a
	 * plain Object target, so the caller must fill these fields before passing it on.
	 */
	public static class _georequest {

    public boolean IsInitialized;
public double Lat;
public double Lon;
public Object ReturnTo;
public String ReturnEvent;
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
/**
 * Object whose subs receive results; shared by every lookup and overwritten by each Locate.
 */
public static Object _mreturnto = null;
/**
 * Event prefix to which "_done" or "_error" is appended, e.g. "Elev" gives the sub names
 * "Elev_done" and "Elev_error".
 */
public static String _mreturnevent = "";
/**
 * Set in onCreate and cleared in onDestroy; _service_start dereferences it, so it must only run
 * while the service exists.
 */
static yukseklikservis mostCurrent;
/**
 * Created on the first onCreate of the process and reused when the service is created again.
 */
public static BA processBA;
//BA.debugLine="Private Service As ServiceHelper";
private ServiceHelper _service;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public gpsrakim _gpsrakim = null;
public yukseklik1 _yukseklik1 = null;
public bilgi _bilgi = null;
public yerbuluculiste _yerbuluculiste = null;
public yerbulucuharita _yerbulucuharita = null;
public yerbulucuarazi _yerbulucuarazi = null;
public haritarakim _haritarakim = null;
public araclar _araclar = null;
public ses _ses = null;
public aracgps _aracgps = null;
public egimsnsr _egimsnsr = null;
public geosevice1 _geosevice1 = null;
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

public static Class<?> getObject() {
    return yukseklikservis.class;
}

// Looks up the elevation of a point and reports each value through Geocode_Done, or a failed
// request through Geocode_Error.
public static class ResumableSub_LatLonToPlace extends BA.ResumableSub {
public ResumableSub_LatLonToPlace(yukseklikservis parent,double _lat,double _lon) {
this.parent = parent;
this._lat = _lat;
this._lon = _lon;
}
yukseklikservis parent;
double _lat;
double _lon;
String _api_key = "";
httpjob _getaddressjob = null;
JSONParser _parser = null;
Map _root = null;
List _resourcesets = null;
Map _colresourcesets = null;
List _resources = null;
Map _colresources = null;
List _elevations = null;
int _colelevations = 0;
BA.IterableList group3;
int index3;
int groupLen3;
BA.IterableList group7;
int index7;
int groupLen7;
BA.IterableList group11;
int index11;
int groupLen11;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop; the method leaves only at
    // state -1 or after registering a wait.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_api_key = "YOUR_BING_MAPS_KEY";
//BA.debugLine="Dim GetAddressJob As HttpJob";
_getaddressjob = new httpjob();
//BA.debugLine="GetAddressJob.Initialize(\"GetAddress\", Me)";
_getaddressjob._initialize(processBA,"GetAddress",yukseklikservis.getObject());
// Query pairs are points and key; e.g. lat 41.5 and lon 29.25 give the points value "41.5,29.25".
_getaddressjob._download2("http://dev.virtualearth.net/REST/v1/Elevation/List",new String[]{"points",BA.NumberToString(_lat)+","+BA.NumberToString(_lon),"key",_api_key});
//BA.debugLine="Wait For (GetAddressJob) JobDone(GetAddressJob As";
Common.WaitFor("jobdone", processBA, this, (Object)(_getaddressjob));
this.state = 17;
return;
case 17:
this.state = 1;
_getaddressjob = (httpjob) result[0];
;
//BA.debugLine="If GetAddressJob.Success Then";
if (true) break;

case 1:
//if
this.state = 16;
// On failure only the error callback runs, then state 16 releases the job.
if (_getaddressjob._success) { 
this.state = 3;
}else {
yukseklikservis._geocode_error();
}if (true) break;

case 3:
this.state = 4;
//BA.debugLine="Dim parser As JSONParser";
_parser = new JSONParser();
//BA.debugLine="parser.Initialize(GetAddressJob.GetString)";
_parser.Initialize(_getaddressjob._getstring());
//BA.debugLine="Dim root As Map = parser.NextObject";
_root = new Map();
// NextObject expects a JSON object at the top level of the reply; a parse exception propagates out
// of resume.
_root = _parser.NextObject();
//BA.debugLine="Dim resourceSets As List";
_resourcesets = new List();
//BA.debugLine="resourceSets = root.Get(\"resourceSets\")";
_resourcesets = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_root.Get((Object)("resourceSets"))));
//BA.debugLine="For Each colResourceSets As Map In resourceSets";
if (true) break;

// The three nested For Each loops become states: 18/19 for resourceSets, 20/21 for resources and
// 22/23 for elevations; each loop's exit state (15, 14, 13) leads to the enclosing loop's
// increment, and 15 leads to the release in 16.
case 4:
//for
this.state = 15;
_colresourcesets = new Map();
group3 = _resourcesets;
index3 = 0;
groupLen3 = group3.getSize();
this.state = 18;
if (true) break;

case 6:
this.state = 7;
//BA.debugLine="Dim resources As List";
_resources = new List();
//BA.debugLine="resources = colResourceSets.Get(\"resources\")";
_resources = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_colresourcesets.Get((Object)("resources"))));
//BA.debugLine="For Each colResources As Map In resources";
if (true) break;

case 7:
//for
this.state = 14;
_colresources = new Map();
group7 = _resources;
index7 = 0;
groupLen7 = group7.getSize();
this.state = 20;
if (true) break;

case 9:
this.state = 10;
//BA.debugLine="Dim elevations As List";
_elevations = new List();
//BA.debugLine="elevations = colResources.Get(\"elevations\")";
_elevations = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_colresources.Get((Object)("elevations"))));
//BA.debugLine="For Each colElevations As Int In elevations";
if (true) break;

case 10:
//for
this.state = 13;
group11 = _elevations;
index11 = 0;
groupLen11 = group11.getSize();
this.state = 22;
if (true) break;

case 12:
this.state = 23;
// Each elevation makes its own queued call, so a reply with three values gives three _done calls
// in list order.
yukseklikservis._geocode_done(_colelevations);
if (true) break;

case 13:
this.state = 21;
;
 if (true) break;

case 14:
this.state = 19;
;
 if (true) break;

case 15:
this.state = 16;
;
if (true) break;

case 16:
// Reached from both the success and failure paths, so the job is always released before the sub
// ends.
this.state = -1;
;
//BA.debugLine="GetAddressJob.Release";
_getaddressjob._release();
if (true) break;

case 18:
this.state = 15;
// When the index reaches the list size, state stays 15 and the outer loop ends.
if (index3 < groupLen3) {
this.state = 6;
_colresourcesets = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(group3.Get(index3)));}
if (true) break;

case 19:
this.state = 18;
index3++;
if (true) break;

case 20:
this.state = 14;
if (index7 < groupLen7) {
this.state = 9;
_colresources = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(group7.Get(index7)));}
if (true) break;

case 21:
this.state = 20;
index7++;
if (true) break;

case 22:
this.state = 13;
if (index11 < groupLen11) {
this.state = 12;
// The numeric value is cast to int, dropping the fraction, e.g. 123.7 becomes 123.
_colelevations = (int)(BA.ObjectToNumber(group11.Get(index11)));}
if (true) break;

case 23:
this.state = 22;
index11++;
if (true) break;
}
}
    }
}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// Process-wide setup runs only once; main.initializeProcessGlobals is invoked by
		// reflection and any failure is rethrown as a RuntimeException.
		if (processBA == null) {
			processBA = new BA(this, null, null, "telrovan.uygulama.yukseklikolcer", "telrovan.uygulama.yukseklikolcer.yukseklikservis");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "telrovan.uygulama.yukseklikolcer.yukseklikservis", processBA, _service, Common.Density);
		}
		// When this returns true the service_create event is raised immediately; otherwise
		// onStartCommand queues it together with the first start.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (yukseklikservis) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
		processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(Intent intent, int startId) {
		// The legacy entry point passes the intent on with zero flags and id.
		onStartCommand(intent, 0, 0);
	}
	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		// If the helper does not take the start, the queued runnable raises service_create first,
		// then the start, then clears the wait so later starts run directly.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
        ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {public void run() {
       processBA.setActivityPaused(false);
       BA.LogInfo("** Service (yukseklikservis) Create **");
       processBA.raiseEvent(null, "service_create");
        handleStart(intent);
        ServiceHelper.StarterHelper.removeWaitForLayout();
    }});}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service after killing it unless
		// a new start request arrives.
		return START_NOT_STICKY;
	}
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (yukseklikservis) Start **");
        // The IntentWrapper is built and passed only when the service_start sub declares a
        // parameter.
        Method method = processBA.htSubs.get("service_start");
        if (method != null) {
            if (method.getParameterTypes().length > 0) {
                IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override 
	public void onTaskRemoved(Intent rootIntent){
       super.onTaskRemoved(rootIntent);
       //Application was removed from the recent apps list.         
	} 
    
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The destroy event is raised before processBA.service and mostCurrent are cleared, so its
		// handler can still reach them.
		BA.LogInfo("** Service (yukseklikservis) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
/**
 * The elevation is delivered only if the target has a sub named prefix + "_done" and is not
 * paused; otherwise it is silently dropped.
 */
public static String  _geocode_done(int _elevation) throws Exception{
//BA.debugLine="If SubExists(mReturnTo, mReturnEvent & \"_done\") T";
if (Common.SubExists(processBA, _mreturnto, _mreturnevent + "_done")) {
    if (Common.IsPaused(processBA, _mreturnto)) {
        return "";
    }
    Common.CallSubDelayed2(processBA, _mreturnto, _mreturnevent + "_done", _elevation);
}
return "";
}
/**
 * Same checks as _geocode_done, but it calls prefix + "_error" with no argument.
 */
public static String  _geocode_error() throws Exception{
//BA.debugLine="If SubExists(mReturnTo, mReturnEvent & \"_error\") T";
if (Common.SubExists(processBA, _mreturnto, _mreturnevent + "_error")) {
    if (Common.IsPaused(processBA, _mreturnto)) {
        return "";
    }
    Common.CallSubDelayed(processBA, _mreturnto, _mreturnevent + "_error");
}
return "";
}
/**
 * Left empty because the job result reaches LatLonToPlace through its WaitFor rather than through
 * this sub.
 */
public static void  _jobdone(httpjob _job) throws Exception{
//BA.debugLine="Sub JobDone(Job As HttpJob)";
}
/**
 * The target and prefix must be stored before the lookup starts, since the callbacks read them
 * when results arrive.
 */
public static String  _locate(_georequest _req) throws Exception{
//BA.debugLine="Public Sub Locate(req As GeoRequest)";
//BA.debugLine="Log(\"Locating...\")";
Common.LogImpl("33866625","Locating...",0);
//BA.debugLine="mReturnEvent = req.ReturnEvent";
_mreturnevent = _req.ReturnEvent;
//BA.debugLine="mReturnTo = req.ReturnTo";
_mreturnto = _req.ReturnTo;
//BA.debugLine="LatLonToPlace(req.Lat, req.Lon)";
_latlontoplace(_req.Lat,_req.Lon);
return "";
}
/**
 * Resets the shared target and prefix to a plain Object and an empty name.
 */
public static String  _process_globals() throws Exception{
//BA.debugLine="Sub Process_Globals";
//BA.debugLine="Public mReturnTo As Object";
_mreturnto = new Object();
//BA.debugLine="Private mReturnEvent As String";
_mreturnevent = "";
return "";
}
public static void  _latlontoplace(double _lat,double _lon) throws Exception{
// Resuming with a null result runs from state 0 up to the WaitFor, so this returns before the HTTP
// reply arrives.
ResumableSub_LatLonToPlace rsub = new ResumableSub_LatLonToPlace(null,_lat,_lon);
rsub.resume(processBA, null);
}
public static String  _service_create() throws Exception{
//BA.debugLine="Private Sub Service_Create";
return "";
}
public static String  _service_destroy() throws Exception{
//BA.debugLine="Private Sub Service_Destroy";
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
//BA.debugLine="Sub Service_Start (StartingIntent As Intent)";
//BA.debugLine="Service.StopAutomaticForeground";
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Forwards a broadcast to the service, attaching the received intent as the "b4a_internal_intent"
 * extra when it is not null.
 */
public static class yukseklikservis_BR extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		BA.LogInfo("** Receiver (yukseklikservis) OnReceive **");
		Intent in = new Intent(context, yukseklikservis.class);
		if (intent != null)
			in.putExtra("b4a_internal_intent", intent);
		ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		
	}

}
}
