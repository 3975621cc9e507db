/*
 * Runs a start screen that asks for fine-location permission, checks the device location settings
 * through the starter service, shows a banner ad at the bottom and fills two text fields with the
 * latest latitude and longitude. Android lifecycle callbacks become named events raised through
 * the process-wide processBA, which calls the underscore-prefixed static handlers below. Creation
 * happens in two steps: onCreate installs an empty layout and WaitForLayout polls until it has a
 * width, then afterFirstLayout raises process globals, globals, activity_create and
 * activity_resume in that order. activity_create and _bagla run as resumable state machines that
 * return at each WaitFor and continue when the awaited event delivers its results. The buttons
 * read the shared static _k to hold back the GPS-based screens until a location has arrived.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult;
import uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsStatus;

public class aracgps extends Activity implements B4AActivity {
    /**
     * Set to a value from 1 to 4 by each button handler just before it starts another screen, and
     * reset to 0 by _process_globals; nothing in this class reads it.
     */
    public static int _aa;
    /** Stays 0 until a location update has filled in the coordinates. */
    public static int _k;
    /**
     * Set once WaitForLayout has seen a non-zero layout width, so later polls stop; onCreate
     * clears it for each new instance.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
     * marked as running.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * True only until the first activity_create in this process has been raised; the handler
     * receives it as firstTime.
     */
    static boolean isFirst = true;
    /**
     * The instance that receives events; onPause clears it unless dontPause is set, and several
     * callbacks compare against it to ignore stale instances.
     */
    public static aracgps mostCurrent;
    /**
     * Held weakly, so a paused but unfinished instance can be finished by the next onCreate
     * without being kept alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Built by the first onCreate in the process and reused by every later instance and by all
     * static handlers.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Looked up on the first key press and cached; null means the lookup has not run yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public EditTextWrapper _edittext1 = null;
    public EditTextWrapper _edittext2 = null;
    public AdViewWrapper _bannerad = null;
    public ImageViewWrapper _imageview1 = null;
    public B4XViewWrapper.XUI _xui = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first, so WaitForLayout and later callbacks treat this instance as the
        // current one.
        mostCurrent = this;
        // The first instance in the process builds processBA and loads its handler table; later
        // instances instead finish an older instance that is still alive.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "telrovan.uygulama.yukseklikolcer",
                    "telrovan.uygulama.yukseklikolcer.aracgps");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (aracgps).");
                    activity.finish();
                }
            }
        }
        // Stays paused until afterFirstLayout has raised the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cleared so nothing targets an activity context until afterFirstLayout installs the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        // The content view comes after requestFeature, which Android requires to precede any added
        // content.
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The starter helper is handed the layout poll; when it returns true, the poll is
        // scheduled here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once per instance from WaitForLayout and returns at once if a newer instance has become
     * current, so events reach only that one.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        // Activity-level BA bound to this layout; shared through a weak reference so processBA can
        // reach it without keeping the activity alive.
        activityBA = new BA(this, layout, aracgps.processBA, "telrovan.uygulama.yukseklikolcer",
                "telrovan.uygulama.yukseklikolcer.aracgps");
        aracgps.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Resets the view id counter before activity_create loads the layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(aracgps.processBA)) {
            if (isFirst) {
                aracgps.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            aracgps.processBA.raiseEvent2(null, true, "CREATE", true, "telrovan.uygulama.yukseklikolcer.aracgps",
                    aracgps.processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: main's process globals first, then this screen's globals, which create
        // the view wrappers, and only then activity_create, which loads the layout and sets the
        // image on those wrappers.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (aracgps) Create " + (isFirst ? "(first time)" : "") + " **");
        aracgps.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may pause or replace this instance, which clears or changes mostCurrent;
        // the resume event is then skipped.
        if (this != mostCurrent) {
            return;
        }
        aracgps.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (aracgps) Resume **");
        aracgps.processBA.raiseEvent(null, "activity_resume");
        // Menu items added during activity_create exist only now, so the options menu is rebuilt;
        // the call goes through reflection and only on API 11 and later.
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
        // Created lazily; while it is null onCreateOptionsMenu returns false and no menu is shown.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for it exists; reflection failures
            // are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation entirely.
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
                        // The value 1 asks Android to show the item in the action bar when there
                        // is room.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with the BA culture, so an item named "Save" raises
            // "save_click" with the item title as sender.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button is routed to activity_actionbarhomeclick and reported as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true so the menu is shown; the hook can only alter it.
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        // Raised only when a handler sub exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return aracgps.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and later the Back key is reported as consumed straight away. The
            // keypress event is then raised on a later pass of the message loop instead of inside
            // onKeyDown.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Any other key runs the keypress handler synchronously, and its result decides
            // whether the default handling follows.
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
            // A null result or true both count as consumed; only an explicit false passes the key
            // on to super.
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
        // Stored so later getIntent calls see the newest intent rather than the one that created
        // the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null until afterFirstLayout, so a pause before the first layout raises
        // nothing.
        if (_activity == null) {
            return;
        }
        // A stale instance pausing after a newer one took over raises no events.
        if (this != mostCurrent) {
            return;
        }
        // Open message boxes are dismissed before the pause event runs.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (aracgps) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (aracgps) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // userClosed is isFinishing: true when the screen is closing, false when it is only
            // being hidden.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is only hidden is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the next onCreate has no destroyed instance to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null on the very first resume, whose resume event afterFirstLayout raises
        // itself; later resumes post ResumeMessage so the event runs after this callback returns.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        // processBA receives the full result, but the hook gets only the request and result codes,
        // not the data intent.
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission raises its own activity_permissionresult with its name and whether its
        // grant code equals 0, PackageManager.PERMISSION_GRANTED; the two arrays are indexed
        // together. This is the event the WaitFor in activity_create and _bagla resumes on.
        for (int index = 0; index < permissions.length; index++) {
            Object[] eventArgs = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls the static initializeProcessGlobals of the package's main class by reflection;
            // any failure is rethrown as RuntimeException and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void _activity_create(boolean firstTime) throws Exception {
        // Starts the create state machine with a null parent, so it reaches the activity through
        // mostCurrent; this call returns at its first WaitFor.
        new ResumableSub_Activity_Create(null, firstTime).resume(processBA, null);
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        // Back finishes this screen and exits the whole application. Every other key is
        // left to the default handling.
        if (keyCode == KeyCodes.KEYCODE_BACK) {
            mostCurrent._activity.Finish();
            Common.ExitApplication();
            return true;
        }
        return false;
    }

    public static void _bagla() throws Exception {
        // Starts the permission-then-start-provider sequence; it returns at its first WaitFor, so
        // the caller does not wait for the outcome.
        new ResumableSub_bagla(null).resume(processBA, null);
    }

    public static String _button1_click() throws Exception {
        // Opens its screen unconditionally, without the _k check used for the GPS screens.
        _aa = 4;
        Common.StartActivity(processBA, kronometre.getObject());
        return "";
    }

    public static String _button10_click() throws Exception {
        // With no location received yet, only an informational message box is shown and no screen
        // opens.
        if (_k == 0) {
            mostCurrent._xui.MsgboxAsync(processBA,
                    BA.ObjectToCharSequence("Hen\u00fcz GPS ba\u011flant\u0131s\u0131 sa\u011flanmad\u0131. L\u00fctfen bekleyiniz.."),
                    BA.ObjectToCharSequence("Bilgi::"));
        } else {
            Common.StartActivity(processBA, gpsrakim.getObject());
        }
        return "";
    }

    public static String _button3_click() throws Exception {
        _aa = 3;
        Common.StartActivity(processBA, teraziliste.getObject());
        return "";
    }

    public static String _button6_click() throws Exception {
        _aa = 2;
        // _aa is set before the check, so it changes even when the message box is shown instead of
        // opening the screen.
        if (_k == 0) {
            mostCurrent._xui.MsgboxAsync(processBA,
                    BA.ObjectToCharSequence("Hen\u00fcz GPS ba\u011flant\u0131s\u0131 sa\u011flanmad\u0131. L\u00fctfen bekleyiniz.."),
                    BA.ObjectToCharSequence("Bilgi::"));
        } else {
            Common.StartActivity(processBA, gundogumu.getObject());
        }
        return "";
    }

    public static String _button8_click() throws Exception {
        _aa = 1;
        Common.StartActivity(processBA, pusula1.getObject());
        return "";
    }

    /** Builds an anchored adaptive banner size for the full screen width. */
    public static Map _getadaptiveadsize() throws Exception {
        JavaObject context = new JavaObject();
        context.InitializeContext(processBA);
        JavaObject adSizeClass = new JavaObject();
        // The full width in pixels divided by the scale gives the width in dips, e.g. 1080 px at
        // scale 2.625 gives 411, which the AdSize call expects.
        double screenWidth = Common.PerXToCurrent(100.0F, mostCurrent.activityBA);
        double scale = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale;
        JavaObject adSize = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                adSizeClass.InitializeStatic("com.google.android.gms.ads.AdSize")
                .RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",
                new Object[]{context.getObject(), (int) (screenWidth / scale)}));
        // The map holds the native AdSize plus its width and height in pixels, which
        // activity_create uses to size and place the banner.
        return Common.createMap(new Object[]{"native", adSize.getObject(), "width",
                adSize.RunMethod("getWidthInPixels", new Object[]{context.getObject()}), "height",
                adSize.RunMethod("getHeightInPixels", new Object[]{context.getObject()})});
    }

    public static String _globals() throws Exception {
        // Fresh wrappers for every activity creation; _k is reset so after a recreation the GPS
        // buttons stay blocked until the next location update.
        mostCurrent._edittext1 = new EditTextWrapper();
        mostCurrent._edittext2 = new EditTextWrapper();
        mostCurrent._bannerad = new AdViewWrapper();
        mostCurrent._imageview1 = new ImageViewWrapper();
        mostCurrent._xui = new B4XViewWrapper.XUI();
        _k = 0;
        return "";
    }

    public static String _locationchanged1(LocationWrapper location) throws Exception {
        // _k is cleared first, so if formatting or parsing below throws it stays 0.
        _k = 0;
        // NumberFormat with a minimum of 0 integer digits and at most 7 fractional digits, e.g.
        // 41.01234567 becomes "41.0123457".
        mostCurrent._edittext1.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(""
                + BA.NumberToString(location.getLatitude())), 0, 7)));
        mostCurrent._edittext2.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(""
                + BA.NumberToString(location.getLongitude())), 0, 7)));
        // _k is the whole-number part of the latitude text parsed back, e.g. "41.0123457" gives
        // 41.
        _k = (int) Double.parseDouble(mostCurrent._edittext1.getText());
        return "";
    }

    public static String _process_globals() throws Exception {
        _aa = 0;
        return "";
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        return "";
    }

    public static void _activity_permissionresult(String permission, boolean result) throws Exception {}

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static void _complete(LocationSettingsResult result) throws Exception {}

    public static void _srd_resolutiondialogdismissed(boolean locationSettingsUpdated) throws Exception {}

    /**
     * States: 0 requests the permission and waits, 7 stores the result, 1 branches on it, 3 starts
     * the fused provider, 5 shows a toast, 6 moves to -1, which ends the sub.
     */
    public static class ResumableSub_bagla extends BA.ResumableSub {
        String _permission = "";
        boolean _result = false;
        aracgps parent;

        public ResumableSub_bagla(aracgps parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] results) throws Exception {
            while (true) {
                int state = this.state;
                if (state == -1) {
                    return;
                }
                if (state == 0) {
                    // Only the first run has state 0; it leaves the loop to the permission request
                    // below.
                    break;
                }
                if (state != 1) {
                    if (state != 3) {
                        if (state != 5) {
                            if (state != 6) {
                                if (state != 7) {
                                    continue;
                                }
                                // Resumed by activity_permissionresult: results hold the
                                // permission name and whether it was granted.
                                this.state = 1;
                                _permission = (String) results[0];
                                _result = (Boolean) results[1];
                                continue;
                            }
                            this.state = -1;
                            continue;
                        }
                        this.state = 6;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("No permission"), true);
                        continue;
                    }
                    this.state = 6;
                    starter._startflp();
                    continue;
                }
                this.state = 6;
                // A grant leads to state 3 and starts the fused provider; a refusal leads to state
                // 5 and the toast; both then end through state 6.
                if (_result) {
                    this.state = 3;
                    continue;
                }
                this.state = 5;
            }
            this.state = 1;
            // The request is followed by a WaitFor and the method returns with state 7, to be
            // resumed when the permission event arrives.
            starter._rp.CheckAndRequest(aracgps.processBA, "android.permission.ACCESS_FINE_LOCATION");
            Common.WaitFor("activity_permissionresult", aracgps.processBA, this, null);
            this.state = 7;
        }
    }

    /**
     * States run in pairs: a state that waits sets the next state, returns, and a receiving state
     * (24, 25 or 26) stores the awaited results before branching on.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        String _permission = "";
        boolean _result = false;
        Common.ResumableSubWrapper _rs = null;
        LocationSettingsResult _settingsresult = null;
        LocationSettingsStatus.StatusCodes _sc = null;
        boolean _locationsettingsupdated = false;
        Map _adaptivesize = null;
        aracgps parent;
        boolean _firsttime;

        public ResumableSub_Activity_Create(aracgps parent, boolean firstTime) {
            this.parent = parent;
            _firsttime = firstTime;
        }

        @Override
        public void resume(BA ba, Object[] results) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        {
                            state = 1;
                            // The layout is loaded before the bitmap is set, since imageview1 is
                            // bound to a view only by LoadLayout.
                            aracgps.mostCurrent._activity.LoadLayout("aracGPS", aracgps.mostCurrent.activityBA);
                            aracgps.mostCurrent._imageview1.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(), "anasayfa.jpg").getObject());
                            starter._rp.CheckAndRequest(aracgps.processBA, "android.permission.ACCESS_FINE_LOCATION");
                            Common.WaitFor("activity_permissionresult", aracgps.processBA, this, null);
                            // State 24 receives the permission result when the sub resumes.
                            state = 24;
                            break;
                        }
                    case 1:
                        {
                            state = 4;
                            // A disconnected fused provider is only logged; the flow continues to
                            // the permission branch either way.
                            if (!starter._flp.IsConnected()) {
                                state = 3;
                            }
                            continue;
                        }
                    case 3:
                        state = 4;
                        Common.LogImpl("39502732", "flp baglanmad\u0131", 0);
                        continue;
                    case 4:
                        state = 23;
                        // Without the permission the settings check is skipped and the flow goes
                        // through 22 straight to the banner in 23.
                        if (_result) {
                            state = 6;
                            continue;
                        }
                        state = 22;
                        continue;
                    case 6:
                        {
                            state = 7;
                            _rs = new Common.ResumableSubWrapper();
                            // Calls starter's CheckLocationSettingStatus as a resumable sub and
                            // waits for its complete event; state 25 stores the
                            // LocationSettingsResult it delivers.
                            _rs = (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                                    (BA.ResumableSub) Common.CallSubNew(aracgps.processBA, starter.getObject(),
                                    "CheckLocationSettingStatus"));
                            Common.WaitFor("complete", aracgps.processBA, this, _rs);
                            state = 25;
                            return;
                        }
                    case 7:
                        {
                            state = 20;
                            // switchObjectToInt returns the index of the matching value: status
                            // code 0 gives 0, 6 gives 1, and any other code gives -1 and goes to
                            // state 19.
                            int statusIndex = BA.switchObjectToInt(_settingsresult.GetLocationSettingsStatus()
                                    .GetStatusCode(), 0, 6);
                            if (statusIndex != 0) {
                                if (statusIndex != 1) {
                                    state = 19;
                                    continue;
                                }
                                state = 11;
                                continue;
                            }
                            state = 9;
                            continue;
                        }
                    case 9:
                        {
                            state = 20;
                            // Status 0 starts the fused provider directly.
                            starter._startflp();
                            continue;
                        }
                    case 11:
                        state = 12;
                        // Status 6 opens the resolution dialog with event prefix "srd"; state 26
                        // stores whether the user updated the settings.
                        _settingsresult.GetLocationSettingsStatus()
                                .StartResolutionDialog(aracgps.mostCurrent.activityBA, "srd");
                        Common.WaitFor("srd_resolutiondialogdismissed", aracgps.processBA, this, null);
                        state = 26;
                        return;
                    case 12:
                        state = 17;
                        if (_locationsettingsupdated) {
                            state = 14;
                            continue;
                        }
                        state = 16;
                        continue;
                    case 14:
                        state = 17;
                        // When the settings were updated, _bagla runs without being awaited; when
                        // declined, the flow goes on without starting the provider.
                        aracgps._bagla();
                        continue;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 20;
                        continue;
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        state = 23;
                        continue;
                    case 22:
                        state = 23;
                        continue;
                    case 23:
                        {
                            // State -1 is set first, so after the continue the -1 case breaks out
                            // and the method returns; every branch ends here, so the banner is
                            // added whatever the permission or settings outcome.
                            state = -1;
                            _adaptivesize = new Map();
                            _adaptivesize = aracgps._getadaptiveadsize();
                            aracgps.mostCurrent._bannerad.Initialize2(aracgps.mostCurrent.activityBA, "BannerAd",
                                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", _adaptivesize.Get("native"));
                            ActivityWrapper activity = aracgps.mostCurrent._activity;
                            View bannerView = aracgps.mostCurrent._bannerad.getObject();
                            double screenHeight = Common.PerYToCurrent(100.0F, aracgps.mostCurrent.activityBA);
                            double bannerHeight = BA.ObjectToNumber(_adaptivesize.Get("height"));
                            // banner sits at the bottom of the screen
                            activity.AddView(bannerView, 0, (int) (screenHeight - bannerHeight),
                                    (int) BA.ObjectToNumber(_adaptivesize.Get("width")),
                                    (int) BA.ObjectToNumber(_adaptivesize.Get("height")));
                            aracgps.mostCurrent._bannerad.LoadAd();
                            continue;
                        }
                    case 24:
                        state = 1;
                        _permission = (String) results[0];
                        _result = (Boolean) results[1];
                        continue;
                    case 25:
                        state = 7;
                        _settingsresult = (LocationSettingsResult) results[0];
                        // Created but not read by any state below.
                        _sc = new LocationSettingsStatus.StatusCodes();
                        continue;
                    case 26:
                        state = 12;
                        _locationsettingsupdated = (Boolean) results[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Holds the activity weakly, so a pending message does not keep a finished activity reachable.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            aracgps current = aracgps.mostCurrent;
            // Skipped when the activity is gone or another instance has become current since the
            // message was posted.
            if (current != null && current == activity.get()) {
                aracgps.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (aracgps) Resume **");
                // Rechecked after logging; the resume event goes only to the still-current
                // instance.
                if (current != aracgps.mostCurrent) {
                    return;
                }
                aracgps.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * kc is used only by the posted run for Back; the direct path passes the key code as an
     * argument.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * The handler's result decides the outcome. Null or true counts as handled. An explicit
         * false finishes the activity for Back; for any other key it returns false so the
         * default handling runs.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) aracgps.processBA.raiseEvent2(aracgps.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    aracgps.this.finish();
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
            // The item title is the event sender, so handlers can tell items sharing an event name
            // apart.
            aracgps.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Reposts itself every 5 ms until the layout has a non-zero width, and stops if the first
     * layout has already run or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (aracgps.afterFirstLayout) {
                return;
            }
            if (aracgps.mostCurrent == null) {
                return;
            }
            if (aracgps.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the layout parameters to the measured size before handlers start adding views.
            aracgps.mostCurrent.layout.getLayoutParams().height = aracgps.mostCurrent.layout.getHeight();
            aracgps.mostCurrent.layout.getLayoutParams().width = aracgps.mostCurrent.layout.getWidth();
            // Set before afterFirstLayout runs, so a poll already queued returns without running
            // it a second time.
            aracgps.afterFirstLayout = true;
            aracgps.mostCurrent.afterFirstLayout();
        }
    }
}
