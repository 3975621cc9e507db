/*
 * Shows a map centred on one row of the iller table and lets the user switch its view, take a
 * snapshot of it, and return to the list screen; an anchored adaptive banner ad sits along the
 * bottom edge. onCreate builds or reuses the shared processBA, then WaitForLayout polls until the
 * root layout has a size and calls afterFirstLayout, which builds activityBA, initialises globals
 * and raises activity_create and activity_resume. activity_create runs as a resumable state
 * machine that loads the layout, waits for the map fragment's ready event, moves the camera to the
 * coordinates read for _id and adds the banner. The static mostCurrent field tells handlers and
 * posted runnables which instance is live, so stale instances ignore lifecycle work.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.googlemapsextras.GoogleMapsExtras;

/**
 * Android lifecycle callbacks are turned into events or hooks on processBA. The static underscore
 * methods below are the handlers those events reach, and each of them acts on mostCurrent.
 */
public class onlinemaps extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set.
	 * afterFirstLayout, ResumeMessage and WaitForLayout compare against it so that only the live
	 * instance does work.
	 */
	public static onlinemaps mostCurrent;
	/**
	 * Reset in each onCreate and set by WaitForLayout, so afterFirstLayout runs once per creation
	 * even though polls may still be queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create is raised in this process. It is passed on as FirstTime
	 * and also gates the one-time SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process, on the first onCreate that finds it null. Later instances reuse it,
	 * so event handlers and hooks stay registered across instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance context, created in afterFirstLayout. While it is still null, onResume knows
	 * the first resume will come from afterFirstLayout and posts nothing.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. Null means no items were added, and onCreateOptionsMenu then
     * returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so that only one instance remains, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;
    public static RuntimePermissions _rp;
    /**
     * Holds the latest bitmap from the map snapshot callback. It is written to disk and kept
     * static so it outlives the activity.
     */
    public static CanvasWrapper.BitmapWrapper _lastsnapshot;
    /**
     * Row id in the iller table whose lat and lon place the camera; _process_globals resets it to
     * 0.
     */
    public static int _id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Later runs finish any previously paused instance, so that it cannot keep receiving
        // shared events.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "telrovan.uygulama.yukseklikolcer",
                    "telrovan.uygulama.yukseklikolcer.onlinemaps");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (onlinemaps).");
                    activity.finish();
                }
            }
        }
        // Stays paused until afterFirstLayout or ResumeMessage clears it, so events are not
        // delivered to a half-built activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must come before setContentView below. The no-title feature and the
        // fullscreen flag match fullScreen and includeTitle.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the reference to the previous instance's activityBA; afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When the starter helper returns true, the layout poll is scheduled here after 5 ms;
        // otherwise this method does not schedule it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Builds the activity context once the layout has a real size. The order matters: process
     * globals first, then the view wrappers from _globals, then activity_create, which uses those
     * wrappers.
     */
    private void afterFirstLayout() {
        // A newer instance may have taken over before the poll fired; this stale instance then
        // does nothing.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, onlinemaps.processBA, "telrovan.uygulama.yukseklikolcer",
                "telrovan.uygulama.yukseklikolcer.onlinemaps");
        onlinemaps.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(onlinemaps.processBA)) {
            if (isFirst) {
                onlinemaps.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            onlinemaps.processBA.raiseEvent2(null, true, "CREATE", true, "telrovan.uygulama.yukseklikolcer.onlinemaps",
                    onlinemaps.processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (onlinemaps) Create " + (isFirst ? "(first time)" : "") + " **");
        onlinemaps.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The handlers raised above may leave this instance no longer current, and in that case no
        // resume is raised.
        if (this != mostCurrent) {
            return;
        }
        onlinemaps.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (onlinemaps) Resume **");
        onlinemaps.processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt through reflection, so items added during
        // activity_create appear.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The action bar home button is enabled only when an activity_actionbarhomeclick handler
        // exists. A hook returning true replaces the default menu building entirely.
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item on
                        // the bar when there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with BA.cul, so an item whose event is "Save" raises
            // "save_click".
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button becomes an event, which is paired with the setHomeButtonEnabled call in
        // onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        // Returning true always keeps the menu displayable, whatever the hook did.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a handler exists, which avoids raising events nobody
        // handles on every focus change.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * StartActivity calls from other modules use this class to open this screen.
     */
    public static Class<?> getObject() {
        return onlinemaps.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any event. The handler lookup is cached in
        // onKeySubExist, where null means not yet checked.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // back key is raised asynchronously on newer devices
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null result, meaning no value came back, counts as handled, just like true.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so that getIntent returns the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause that comes before afterFirstLayout, or on an instance that is no longer current,
        // raises nothing.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (onlinemaps) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (onlinemaps) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // UserClosed is isFinishing(): true when the activity is closing, for example after
            // Finish in _activity_keypress.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that only pauses is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first creation, activityBA already exists and activity_resume is raised
        // through a posted ResumeMessage. On first creation, afterFirstLayout raises it instead.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets processBA deliver the result to whichever pending request asked for it, then runs
        // the hook with the codes only.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises "globals", which runs _globals to create fresh view wrappers for this instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so each permission is
            // reported with a granted flag.
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

/**
 * Process globals are set up by calling initializeProcessGlobals on the app's main class through
 * reflection. Any failure there becomes a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common __c = null;
/**
 * These wrappers are created empty by _globals. _gmap is replaced with the real map through GetMap
 * once the fragment is ready, or in the button handlers.
 */
public GoogleMapsExtras _googlemapsextras1 = null;
public AdViewWrapper _bannerad = null;
public PanelWrapper _panel1 = null;
public MapFragmentWrapper.GoogleMapWrapper _gmap = null;
public MapFragmentWrapper _mapfragment1 = null;
public ButtonWrapper _button1 = null;
public ButtonWrapper _button7 = null;
public dateutils _dateutils = null;
/**
 * Of these module references, _main supplies the _data database, and _onlinelist and _snapmap are
 * the targets of StartActivity.
 */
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
public geosevice1 _geosevice1 = null;
public gundogumu _gundogumu = null;
public harita _harita = null;
public haritaliste _haritaliste = null;
public kronometre _kronometre = null;
public mesafe _mesafe = null;
public mesafekonum _mesafekonum = null;
public mesafeliste _mesafeliste = null;
public onlinelist _onlinelist = null;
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
/**
 * Back finishes this activity, opens the list screen and returns True so the key counts as
 * handled. Any other key returns False, so onKeyDown passes it to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,Common.KeyCodes.KEYCODE_BACK)) {
case 0:
mostCurrent._activity.Finish();
// back key returns to the list
Common.StartActivity(processBA,(Object)(mostCurrent._onlinelist.getObject()));
return Common.True;
}
return Common.False;
}
/**
 * Returns a map with "native" (the AdSize object) and "width" and "height" in pixels. Example: a
 * width of 1080 px at scale 2.625 gives 411 dips after truncation, and that number is passed to
 * AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize.
 */
public static Map  _getadaptiveadsize() throws Exception{
JavaObject _cls = null;
JavaObject _res = null;
int _adsize = 0;
_cls = new JavaObject();
_cls.InitializeContext(processBA);
// banner width in dips: full screen width divided by the device scale
_adsize = (int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) / (double)Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_res = new JavaObject();
_res = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), new JavaObject().InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",new Object[]{(Object)(_cls.getObject()),(Object)(_adsize)}));
return Common.createMap(new Object[]{(Object)("native"),_res.getObject(),(Object)("width"),_res.RunMethod("getWidthInPixels",new Object[]{(Object)(_cls.getObject())}),(Object)("height"),_res.RunMethod("getHeightInPixels",new Object[]{(Object)(_cls.getObject())})});
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The parent is passed as null because every step reads mostCurrent. resume runs synchronously
 * until the first WaitFor.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
/**
 * The states run in order 0, then 1, then 3 only when Play Services is missing, then 4. State 4
 * waits for mapfragment1_ready and returns. When the event fires, it continues with 9, then 5,
 * then 7 only when the map is initialised, then 8, and ends at -1.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
MapFragmentWrapper.CameraPositionWrapper _cp = null;
SQL.CursorWrapper _cur = null;
String _lat = "";
String _lon = "";
Map _adaptivesize = null;
onlinemaps parent;
boolean _firsttime;

public ResumableSub_Activity_Create(onlinemaps parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
mostCurrent._activity.LoadLayout("harita1",mostCurrent.activityBA);
// Opens in terrain mode with button1 showing. The two map-type buttons then hide themselves as the
// user switches view.
mostCurrent._panel1.setVisible(Common.True);
mostCurrent._button1.setVisible(Common.True);
mostCurrent._button7.setVisible(Common.False);
break;

case 1:
this.state = 4;
// A missing Play Services only shows a toast; the flow still goes on to wait for the map.
if (mostCurrent._mapfragment1.IsGooglePlayServicesAvailable(mostCurrent.activityBA)==Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error initializing map ..Google Play Services??.. "),Common.True);
break;

case 4:
this.state = 5;
// WaitFor records this sub, and the state set next (9) is the one used when mapfragment1_ready
// later resumes it, so the state of 5 set above has no effect.
Common.WaitFor("mapfragment1_ready", processBA, this, null);
this.state = 9;
return;

case 5:
this.state = 8;
if (mostCurrent._gmap.IsInitialized()) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
_cp = new MapFragmentWrapper.CameraPositionWrapper();
_cur = new SQL.CursorWrapper();
// Reads the single row for _id; lat and lon are stored as text and parsed. A non-numeric value
// throws NumberFormatException out of the sub.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._data.ExecQuery("SELECT * FROM iller WHERE id="+BA.NumberToString(_id)));
_cur.setPosition((int) (0));
_lat = "";
_lon = "";
_lat = _cur.GetString("lat");
_lon = _cur.GetString("lon");
// Zoom level 11 is used on first display, between button7's 10 and button1's 14.
_cp.Initialize((double)(Double.parseDouble(_lat)),(double)(Double.parseDouble(_lon)),(float) (11));
_cur.Close();
mostCurrent._gmap.AnimateCamera(_cp.getObject());
mostCurrent._gmap.GetUiSettings().setMyLocationButtonEnabled(Common.False);
// terrain
mostCurrent._gmap.setMapType(3);
break;

case 8:
this.state = -1;
// The banner is added in every run that reaches this state, whether or not the map initialised.
_adaptivesize = new Map();
_adaptivesize = _getadaptiveadsize();
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","ca-app-pub-0000000000000000/0000000000",_adaptivesize.Get((Object)("native")));
// The banner sits at the bottom edge: top = 100%y − height, so a 1920 px screen and a 154 px
// banner give a top of 1766, spanning the adaptive width.
mostCurrent._activity.AddView(mostCurrent._bannerad.getObject(),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-BA.ObjectToNumber(_adaptivesize.Get((Object)("height")))),(int)(BA.ObjectToNumber(_adaptivesize.Get((Object)("width")))),(int)(BA.ObjectToNumber(_adaptivesize.Get((Object)("height")))));
mostCurrent._bannerad.LoadAd();
break;

case 9:
this.state = 5;
mostCurrent._gmap = mostCurrent._mapfragment1.GetMap();
break;

default:
break;
}
}
}
}
/**
 * Switches to satellite at zoom 14 and swaps the visible button to button7. The map is fetched
 * again, so it works even if activity_create did not store it.
 */
public static String  _button1_click() throws Exception{
MapFragmentWrapper.CameraPositionWrapper _cp = null;
SQL.CursorWrapper _cur = null;
String _lat = "";
String _lon = "";
mostCurrent._button1.setVisible(Common.False);
mostCurrent._button7.setVisible(Common.True);
mostCurrent._gmap = mostCurrent._mapfragment1.GetMap();
if (mostCurrent._gmap.IsInitialized()==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Error initializing map."),Common.True);
 }else {
_cp = new MapFragmentWrapper.CameraPositionWrapper();
_cur = new SQL.CursorWrapper();
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._data.ExecQuery("SELECT * FROM iller WHERE id="+BA.NumberToString(_id)));
_cur.setPosition((int) (0));
_lat = _cur.GetString("lat");
_lon = _cur.GetString("lon");
_cp.Initialize((double)(Double.parseDouble(_lat)),(double)(Double.parseDouble(_lon)),(float) (14));
_cur.Close();
mostCurrent._gmap.AnimateCamera(_cp.getObject());
mostCurrent._gmap.setTrafficEnabled(Common.False);
mostCurrent._gmap.GetUiSettings().setMyLocationButtonEnabled(Common.False);
// satellite
mostCurrent._gmap.setMapType(2);
 };
return "";
}
/**
 * The call returns at once; the bitmap arrives later in _googlemapsextras1_snapshotready, matched
 * through the "GoogleMapsExtras1" prefix.
 */
public static String  _button2_click() throws Exception{
Common.LogImpl("319726337","SnapshotButton_Click",0);
// the snapshot arrives in GoogleMapsExtras1_SnapshotReady
mostCurrent._googlemapsextras1.Snapshot(processBA,mostCurrent._gmap.getObject(),"GoogleMapsExtras1");
return "";
}
/**
 * Switches to the normal map at zoom 10 and hides both buttons, so no further switch is offered.
 */
public static String  _button7_click() throws Exception{
MapFragmentWrapper.CameraPositionWrapper _cp = null;
SQL.CursorWrapper _cur = null;
String _lat = "";
String _lon = "";
mostCurrent._button1.setVisible(Common.False);
mostCurrent._button7.setVisible(Common.False);
mostCurrent._gmap = mostCurrent._mapfragment1.GetMap();
if (mostCurrent._gmap.IsInitialized()==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Error initializing map."),Common.True);
 }else {
_cp = new MapFragmentWrapper.CameraPositionWrapper();
_cur = new SQL.CursorWrapper();
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._data.ExecQuery("SELECT * FROM iller WHERE id="+BA.NumberToString(_id)));
_cur.setPosition((int) (0));
_lat = _cur.GetString("lat");
_lon = _cur.GetString("lon");
_cp.Initialize((double)(Double.parseDouble(_lat)),(double)(Double.parseDouble(_lon)),(float) (10));
_cur.Close();
mostCurrent._gmap.AnimateCamera(_cp.getObject());
mostCurrent._gmap.setTrafficEnabled(Common.False);
mostCurrent._gmap.GetUiSettings().setMyLocationButtonEnabled(Common.False);
// normal
mostCurrent._gmap.setMapType(1);
 };
return "";
}
/**
 * Runs on each creation through initializeGlobals, so every instance starts from new, empty
 * wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._googlemapsextras1 = new GoogleMapsExtras();
mostCurrent._bannerad = new AdViewWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._gmap = new MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._mapfragment1 = new MapFragmentWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._button7 = new ButtonWrapper();
return "";
}
/**
 * Saves the snapshot as a JPEG at quality 85 to rakimharita.jpg in the runtime-permissions safe
 * directory, overwriting any earlier file since append is False, then opens snapmap.
 */
public static String  _googlemapsextras1_snapshotready(CanvasWrapper.BitmapWrapper _bitmap) throws Exception{
File.OutputStreamWrapper _m = null;
Common.LogImpl("319791873","GoogleMapsExtras1_SnapshotReady",0);
_lastsnapshot = _bitmap;
_m = new File.OutputStreamWrapper();
_m = Common.File.OpenOutput(_rp.GetSafeDirDefaultExternal(""),"rakimharita.jpg",Common.False);
_lastsnapshot.WriteToStream(_m.getObject(),(int) (85),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_m.Close();
Common.StartActivity(processBA,(Object)(mostCurrent._snapmap.getObject()));
return "";
}
/**
 * The body is empty; raising this event is what resumes the WaitFor in
 * ResumableSub_Activity_Create.
 */
public static String  _mapfragment1_ready() throws Exception{
return "";
}
/**
 * Runs once per process through initializeProcessGlobals, before the first activity_create.
 */
public static String  _process_globals() throws Exception{
_lastsnapshot = new CanvasWrapper.BitmapWrapper();
_rp = new RuntimePermissions();
_id = (int) (0);
return "";
}

    /**
     * Raises activity_resume after onResume has returned, but only if the posted instance is still
     * mostCurrent. A weak reference is used so the queued message does not keep a finished
     * activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            onlinemaps current = onlinemaps.mostCurrent;
            if (current != null && current == activity.get()) {
                onlinemaps.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (onlinemaps) Resume **");
                if (current != onlinemaps.mostCurrent) {
                    return;
                }
                onlinemaps.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * runDirectly treats true and null handler results as handled. Only an explicit false on the
     * back key makes it finish the activity itself; a false for any other key returns false so the
     * default handling runs.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) onlinemaps.processBA.raiseEvent2(onlinemaps.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    onlinemaps.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            onlinemaps.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Re-posts itself every 5 ms until the root layout has a non-zero width. It then fixes the
     * layout params to the measured size, sets the flag and calls afterFirstLayout on the current
     * instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (onlinemaps.afterFirstLayout) {
                return;
            }
            // If no instance is current, for example after a pause, the poll stops.
            if (onlinemaps.mostCurrent == null) {
                return;
            }
            if (onlinemaps.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            onlinemaps.mostCurrent.layout.getLayoutParams().height = onlinemaps.mostCurrent.layout.getHeight();
            onlinemaps.mostCurrent.layout.getLayoutParams().width = onlinemaps.mostCurrent.layout.getWidth();
            onlinemaps.afterFirstLayout = true;
            onlinemaps.mostCurrent.afterFirstLayout();
        }
    }
}
