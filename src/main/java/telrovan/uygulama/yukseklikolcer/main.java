/*
 * Runs the launch screen and relays Android lifecycle, menu, key and permission callbacks to the
 * shared process BA as named events and hooks. The process BA and mostCurrent are static, so every
 * instance shares them. onPause clears mostCurrent and onResume sets it again, and posted
 * Runnables compare against it so that a stale instance stops. Creation waits for the first layout
 * pass, then builds the activity BA and raises activity_create. activity_create runs as a
 * resumable state machine that prepares the screen and then chains an internet check, a
 * store-listing download, a location-permission request and a location-settings check, pausing at
 * each wait. The button subs open other activities depending on connectivity and on the text of
 * label3.
 */
package telrovan.uygulama.yukseklikolcer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.aghajari.axrlottie.AXrLottieImageView;

import de.amberhome.locale.AHDateUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Both flags are constants that onCreate reads; the title and fullscreen window features must
	 * be requested before setContentView.
	 */
	public static final boolean fullScreen = true;public static final boolean includeTitle = false;
    /**
     * Holds the last instance that was paused without finishing, so that a newly created instance
     * can finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks processBA as paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * The instance in the foreground, set in onCreate and onResume and cleared in onPause; the
     * static subs reach every view through this field.
     */
    public static main mostCurrent;
    /**
     * Created by the first onCreate in the process and reused by every later instance; the events,
     * hooks and WaitFor continuations all go through it.
     */
    public static BA processBA;
    /**
     * Reset to false in each onCreate and set once WaitForLayout sees a measured width, so
     * afterFirstLayout runs at most once per creation.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised in this process; its value is passed as
     * the firsttime argument.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so module process globals are built once per process.
     */
    private static boolean processGlobalsRun;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached results of subExists; the Boolean object is null until the first key event triggers
     * the lookup.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
public Common __c = null;
public AXrLottieImageView _lottieview = null;
/**
 * Formatted date text shown in label5; it is static, so the value outlives a single instance until
 * _globals resets it.
 */
public static String _d = "";
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public AHDateUtils _du = null;
public static String _s1 = "";
/**
 * Process-wide helpers created in _process_globals; _data stays open across activity instances
 * once initialized.
 */
public static com.velreria.waitforinternet _objwfi;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui;
public static SQL _data;
public b4a.example.dateutils _dateutils = null;
public telrovan.uygulama.yukseklikolcer.starter _starter = null;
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

static {
    // Loads the native library when the class loads, before any Lottie view can be built.
    System.loadLibrary("jlottie");
}

/**
 * ORs together a null check of mostCurrent for each listed activity class, so the result is true
 * if any one of them is in the foreground; only the classes named here are checked.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (gpsrakim.mostCurrent != null);
vis = vis | (yukseklik1.mostCurrent != null);
vis = vis | (bilgi.mostCurrent != null);
vis = vis | (yerbuluculiste.mostCurrent != null);
vis = vis | (yerbulucuharita.mostCurrent != null);
vis = vis | (yerbulucuarazi.mostCurrent != null);
vis = vis | (haritarakim.mostCurrent != null);
vis = vis | (araclar.mostCurrent != null);
vis = vis | (ses.mostCurrent != null);
vis = vis | (aracgps.mostCurrent != null);
vis = vis | (egimsnsr.mostCurrent != null);
vis = vis | (gundogumu.mostCurrent != null);
vis = vis | (harita.mostCurrent != null);
vis = vis | (haritaliste.mostCurrent != null);
vis = vis | (kronometre.mostCurrent != null);
vis = vis | (mesafe.mostCurrent != null);
vis = vis | (mesafekonum.mostCurrent != null);
vis = vis | (mesafeliste.mostCurrent != null);
vis = vis | (onlinelist.mostCurrent != null);
vis = vis | (onlinemaps.mostCurrent != null);
vis = vis | (pusula1.mostCurrent != null);
vis = vis | (radar.mostCurrent != null);
vis = vis | (radarlist.mostCurrent != null);
vis = vis | (snapmap.mostCurrent != null);
vis = vis | (snapshot.mostCurrent != null);
vis = vis | (suterazi.mostCurrent != null);
vis = vis | (teraziliste.mostCurrent != null);
return vis;}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The BA handles the result first, then hooks are told the request and result codes; the
		// Intent is not passed to the hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises "<eventName>_click" with the item title as sender and always consumes the click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");        
            return true;
        }
    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick sub exists; any failure is printed and the menu is still
            // built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);            
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false when no items were added means no menu is shown.
        if (menuItems == null)
            return false;
        for (final B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);            
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set only for items
				        // flagged addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);                    
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // Lowercasing with BA.cul makes the raised "_click" name match the lowercase sub
            // names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the action bar home button; the click is consumed after the event is
    // raised.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }     
    return super.onOptionsItemSelected(item);
 }
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
       // The event is raised only when the sub exists, so apps without it pay no event cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

	/**
	 * Runs activity_keypress: a null or true result consumes the key, and an unhandled Back
	 * finishes the activity.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		// A null result, as from a sub that returns nothing, counts as handled.
    		if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
            }
            return false;
		}
		
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is posted to the handler and consumed at once; the finish
			// decision is then made later in run(), where the return value of runDirectly is
			// ignored.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously, so the sub's answer decides whether
				// default handling runs.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
    			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the intent lets later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before the first layout there is no wrapper, so no pause event can be raised yet.
        if (_activity == null)
            return;
        // An older instance that is paused after a newer one became current raises nothing.
        if (main.mostCurrent == null || main.mostCurrent != this)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (main.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Marking the BA paused and clearing mostCurrent makes pending ResumeMessage and
        // WaitForLayout posts return without acting.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            main.mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a recreated instance can finish
        // it in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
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
        // mostCurrent is set before the resume message is posted so that the message's identity
        // check can match.
        main.mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(main.mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume; when it runs it raises activity_resume only if this activity is still
     * mostCurrent, so a pause in between cancels it. The weak reference keeps the queued message
     * from holding the activity.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = main.mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (current != main.mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
    }
	@Override
	public void onRequestPermissionsResult(int requestCode,
	        String permissions[], int[] grantResults) {
		// Raises one event per permission, with granted true only when the code is 0
		// (PERMISSION_GRANTED); for example, a denied location request with code -1 yields the
		// name and false. The Activity_Create sub waits on this event.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
			
		}
			
	}

private static void initializeGlobals() {
    // Raises "globals", which runs _globals and gives this instance fresh view wrappers.
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation builds processBA and sets the device scale; later creations reuse it
		// and finish any remembered previous instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "telrovan.uygulama.yukseklikolcer", "telrovan.uygulama.yukseklikolcer.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The BA stays paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
       			 WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Clears the shared weak reference to the old activity BA until afterFirstLayout publishes
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper returns true, the layout wait is posted here after 5 ms; otherwise the
        // helper is left to run wl.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}

	/**
	 * Polls every 5 ms until the layout has a nonzero width, pins the layout params to the
	 * measured size, then calls afterFirstLayout; it stops if creation has already completed or no
	 * instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured pixels replace the layout params; a 1080 by 2200 pixel layout gets
			// exactly those values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters: create the activity BA, publish it, reset the view id counter, wrap the
	 * activity, run process globals once per process and instance globals each time, then raise
	 * create and resume. An instance that is no longer current does nothing.
	 */
	private void afterFirstLayout() {
        if (this != main.mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "telrovan.uygulama.yukseklikolcer", "telrovan.uygulama.yukseklikolcer.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids for this instance start counting from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first run and CREATE receives the context objects
        // before the wrapper is re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "telrovan.uygulama.yukseklikolcer.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, the resume steps are left to
		// it.
		if (this != main.mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                // Rebuilds the options menu so that items added during activity_create appear.
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return main.class;
	}

/**
 * Runs each module's _process_globals once. The flag is set before the calls, so a re-entrant call
 * skips them; an exception is rethrown as RuntimeException and the flag stays true.
 */
public static void initializeProcessGlobals() {
       if (processGlobalsRun == false) {
	   processGlobalsRun = true;
		try {
dateutils._process_globals();
_process_globals();
starter._process_globals();
gpsrakim._process_globals();
yukseklik1._process_globals();
yukseklikservis._process_globals();
bilgi._process_globals();
yerbuluculiste._process_globals();
yerbulucuharita._process_globals();
yerbulucuarazi._process_globals();
haritarakim._process_globals();
araclar._process_globals();
ses._process_globals();
aracgps._process_globals();
egimsnsr._process_globals();
geosevice1._process_globals();
gundogumu._process_globals();
harita._process_globals();
haritaliste._process_globals();
kronometre._process_globals();
mesafe._process_globals();
mesafekonum._process_globals();
mesafeliste._process_globals();
onlinelist._process_globals();
onlinemaps._process_globals();
pusula1._process_globals();
radar._process_globals();
radarlist._process_globals();
snapmap._process_globals();
snapshot._process_globals();
suterazi._process_globals();
teraziliste._process_globals();
base64encodedecodeimage._process_globals();
httputils2service._process_globals();
b4xcollections._process_globals();
xuiviewsutils._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
       }
    }

/**
 * Starts the sub at state 0; it runs until its first WaitFor, and each later step runs when the
 * awaited event calls resume again.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
// The sub is created with a null parent and reaches every view through main.mostCurrent. If a
// newer instance becomes current while it waits, the later steps act on that instance.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
// Sets up the screen, then checks the Play Store listing before asking for location access.
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
main parent;
/**
 * Locals are kept as fields so their values survive between calls to resume across each wait.
 */
com.aghajari.axrlottie.AXrLottieDrawableBuilder _drawable = null;
int _size = 0;
String _appid = "";
httpjob _j = null;
String _permission = "";
boolean _result = false;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult _settingsresult = null;
uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsStatus.StatusCodes _sc = null;
boolean _locationsettingsupdated = false;

boolean _firsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the switch; the loop ends at state -1 or
    // returns after registering a WaitFor, whose event resumes it with the values in result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Loading the layout binds the view fields created by _globals to the views.
main.mostCurrent._activity.LoadLayout("anasayfa",mostCurrent.activityBA);
if (true) break;

case 1:
this.state = 4;
// The database is copied from the assets only when it is missing from the internal folder, so the
// copy already there is kept on later starts.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"illerliste.db")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"illerliste.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"illerliste.db");
if (true) break;

case 4:
this.state = 7;
// _data is static, so it is opened once per process; the last argument creates the file if it is
// missing.
if (_data.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_data.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"illerliste.db",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 7:
this.state = 8;
main.mostCurrent._lottieview.Initialize(mostCurrent.activityBA,"");
// The first animation spans the full width and the top 40% of the screen.
main.mostCurrent._activity.AddView(main.mostCurrent._lottieview.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
_drawable = new com.aghajari.axrlottie.AXrLottieDrawableBuilder();
_drawable.InitializeFromFile(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"morning.json").SetSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA)).SetAutoRepeat((int) (-1)).SetAutoStart(anywheresoftware.b4a.keywords.Common.True).SetCacheEnabled(anywheresoftware.b4a.keywords.Common.True);
main.mostCurrent._lottieview.SetLottieDrawable(_drawable.Build().getObject());
main.mostCurrent._lottieview.GetLottieDrawable().setAutoRepeat((int) (1));
_size = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
// The same view is initialized again and added a second time for the small location animation.
main.mostCurrent._lottieview.Initialize(mostCurrent.activityBA,"");
// Centred horizontally: x is 50% of the width minus half the size; with a 1080 pixel width and 90
// dip at density 3 (270 pixels), x is 540 - 135 = 405. The top edge is at 73.8% of the height.
main.mostCurrent._activity.AddView(main.mostCurrent._lottieview.getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_size/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (73.8),mostCurrent.activityBA),_size,_size);
_drawable = new com.aghajari.axrlottie.AXrLottieDrawableBuilder();
_drawable.InitializeFromFile(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loca.json").SetSize(_size,_size).SetAutoRepeat((int) (-1)).SetAutoStart(anywheresoftware.b4a.keywords.Common.True).SetCacheEnabled(anywheresoftware.b4a.keywords.Common.True);
main.mostCurrent._lottieview.SetLottieDrawable(_drawable.Build().getObject());
// button3 and label1 stay hidden unless the offline branch at state 38 shows them.
main.mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
main.mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Two formatted forms of the current time feed label5 after a fixed prefix.
_d = main.mostCurrent._du.FormatDateTime(processBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),2);
_s1 = main.mostCurrent._du.FormatDateTime(processBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),4);
main.mostCurrent._label5.setText(BA.ObjectToCharSequence("Bugün  "+_s1+" "+_d));
// Registers the connectivity helper with the objWFI event prefix before state 8 queries it.
_objwfi.Initialize(processBA,"objWFI");
if (true) break;

case 8:
this.state = 39;
// When online, the store listing is checked; when offline, state 38 hides the coordinate labels
// and the animation and shows button3 and label1.
if (_objwfi.isConnectedToInternet()) { 
this.state = 10;
}else {
this.state = 38;
}if (true) break;

case 10:
this.state = 11;
_appid = "";
// The listing page URL is built from this app's package name.
_appid = anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
_j._download("https://play.google.com/store/apps/details?id="+_appid);
// Waits for jobdone with the job as sender; resume continues at state 40 with the finished job in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 40;
return;
case 40:
this.state = 11;
_j = (httpjob) result[0];
if (true) break;

case 11:
this.state = 36;
// Success leads to the permission request; failure disables button5 and button8 and shows an async
// message.
if (_j._success) { 
this.state = 13;
}else {
this.state = 35;
}if (true) break;

case 13:
this.state = 14;
// Requests fine location and waits for activity_permissionresult, raised by
// onRequestPermissionsResult with the permission name and a granted flag.
starter._rp.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 41;
return;
case 41:
this.state = 14;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 14:
this.state = 33;
if (_result) { 
this.state = 16;
}else {
this.state = 32;
}if (true) break;

case 16:
this.state = 17;
// Starts the provider in starter, then runs its CheckLocationSettingStatus sub and waits for that
// sub to complete, which returns the settings result.
starter._startflp();
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), (anywheresoftware.b4a.BA.ResumableSub)(anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(starter.getObject()),"CheckLocationSettingStatus"))));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_rs));
this.state = 42;
return;
case 42:
this.state = 17;
_settingsresult = (uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult) result[0];
_sc = new uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsStatus.StatusCodes();
if (true) break;

case 17:
this.state = 30;
// Status code 0: settings are satisfied, 6: resolution required, anything else: not available.
switch (BA.switchObjectToInt(_settingsresult.GetLocationSettingsStatus().GetStatusCode(),0,6)) {
case 0:
this.state = 19;
break;
case 1:
this.state = 21;
break;
default:
this.state = 29;
break;
}
if (true) break;

case 19:
this.state = 30;
// Settings are already satisfied, so location updates are started in starter.
_settingsaregood();
anywheresoftware.b4a.keywords.Common.LogImpl("3131150","111111111",0);
if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.LogImpl("3131152","RESOLUTION_REQUIRED",0);
// Shows the system dialog under the srd prefix; the dismissed event resumes the sub with true when
// the settings were changed.
_settingsresult.GetLocationSettingsStatus().StartResolutionDialog(mostCurrent.activityBA,"srd");
anywheresoftware.b4a.keywords.Common.WaitFor("srd_resolutiondialogdismissed", processBA, this, null);
this.state = 43;
return;
case 43:
this.state = 22;
_locationsettingsupdated = (Boolean) result[0];
if (true) break;

case 22:
this.state = 27;
if (_locationsettingsupdated) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 27;
_settingsaregood();
anywheresoftware.b4a.keywords.Common.LogImpl("3131157","222222222",0);
if (true) break;

case 26:
this.state = 27;
// Shown when the resolution dialog is dismissed without the settings being changed.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Konum izni verilmedi. Uygulamanın doğru çalışması için konum iznini veriniz."),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 27:
this.state = 30;
if (true) break;

case 29:
this.state = 30;
anywheresoftware.b4a.keywords.Common.LogImpl("3131162","Not available",0);
if (true) break;

case 30:
this.state = 33;
if (true) break;

case 32:
this.state = 33;
// Shown when the location permission is denied.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Konum izni verilmedi. Uygulamanın doğru çalışması için konum iznini veriniz."),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 33:
this.state = 36;
if (true) break;

case 35:
this.state = 36;
anywheresoftware.b4a.keywords.Common.LogImpl("3131171","no application",0);
main.mostCurrent._button5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
main.mostCurrent._button8.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("Uygulamanın Google Play bağlantısı sağlanamadı.Düzgün çalışmayacaktır.."),BA.ObjectToCharSequence("Bilgi"));
if (true) break;

case 36:
this.state = 39;
// Both the success and failure paths of the download end here, so the job is released after every
// online run; the offline path never creates a job.
_j._release();
if (true) break;

case 38:
this.state = 39;
main.mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
main.mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.False);
main.mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.False);
main.mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.True);
main.mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
main.mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.False);
main.mostCurrent._label7.setVisible(anywheresoftware.b4a.keywords.Common.False);
main.mostCurrent._lottieview.StopAnimation();
main.mostCurrent._lottieview.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 39:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Opens the bilgi activity and leaves this one running.
 */
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(bilgi.getObject()));
return "";
}
public static String  _button2_click() throws Exception{
// Location updates in starter are stopped before the process exits.
starter._stopflp();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}

public static String  _button3_click() throws Exception{
// This activity is finished before aracgps starts, so Back does not return here.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(aracgps.getObject()));
return "";
}
public static void  _button5_click() throws Exception{
// Starts the resumable sub; it returns at a message wait and continues when msgbox_result arrives.
ResumableSub_Button5_Click rsub = new ResumableSub_Button5_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Button5_Click extends BA.ResumableSub {
public ResumableSub_Button5_Click(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
if (_objwfi.isConnectedToInternet()) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// label3 keeps this exact text until _locationchanged first writes a coordinate into it, so a
// match means no fix has arrived yet.
if (main.mostCurrent._label3.getText().equals("bağlantı bekleniyor..")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// The sub waits for the message to be closed and then ends without opening anything.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, _xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("Henüz uydu ile bağlantı sağlanamadı. Lütfen bekleyiniz..."),BA.ObjectToCharSequence("Bilgi::")));
this.state = 13;
return;
case 13:
this.state = 9;
_result = (Integer) result[0];
if (true) break;

case 8:
this.state = 9;
// yukseklik1 opens only when the device is online and a location has been shown.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(yukseklik1.getObject()));
if (true) break;

case 9:
this.state = 12;
if (true) break;

case 11:
this.state = 12;
// When offline, the sub shows a message and ends after it is closed.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, _xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("İnternet bağlantısı sağlanamadı. GPS ile Rakım Bul'u deneyiniz.."),BA.ObjectToCharSequence("Bilgi::")));
this.state = 14;
return;
case 14:
this.state = 12;
_result = (Integer) result[0];
if (true) break;

case 12:
this.state = -1;
if (true) break;
}
}
}
}
public static void  _button8_click() throws Exception{
ResumableSub_Button8_Click rsub = new ResumableSub_Button8_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Button8_Click extends BA.ResumableSub {
public ResumableSub_Button8_Click(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The helper is re-initialized before each check, whereas button5 relies on the instance set up in
// activity_create.
_objwfi.Initialize(processBA,"objWFI");
if (true) break;

case 1:
this.state = 6;
if (_objwfi.isConnectedToInternet()) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// araclar opens only when the internet check passes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(araclar.getObject()));
if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, _xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("İnternet bağlantısı sağlanamadı. GPS ile Rakım Bul'u deneyiniz.."),BA.ObjectToCharSequence("Bilgi::")));
this.state = 7;
return;
case 7:
this.state = 6;
_result = (Integer) result[0];
if (true) break;

case 6:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Gives the instance new, unbound wrappers before activity_create; LoadLayout later attaches them
 * to the layout's views.
 */
public static String  _globals() throws Exception{
mostCurrent._lottieview = new AXrLottieImageView();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._du = new AHDateUtils();
_d = "";
_s1 = "";
return "";
}
/**
 * Empty target for the jobdone event that the Activity_Create sub waits on.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Writes the latitude and longitude into label3 and label4 after a marker; once label3 changes,
 * button5 can go on to yukseklik1.
 */
public static String  _locationchanged(LocationWrapper _lw) throws Exception{
mostCurrent._label3.setText(BA.ObjectToCharSequence("◆ "+BA.NumberToString(_lw.getLatitude())));
mostCurrent._label4.setText(BA.ObjectToCharSequence("◆ "+BA.NumberToString(_lw.getLongitude())));
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
// Runs once per process from initializeProcessGlobals, so these objects are shared by every
// instance.
_objwfi = new com.velreria.waitforinternet();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_data = new anywheresoftware.b4a.sql.SQL();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

public static void  _srd_resolutiondialogdismissed(boolean _locationsettingsupdated) throws Exception{
}
public static String  _settingsaregood() throws Exception{
// Asks starter to begin location updates; both accepted-settings paths in Activity_Create call
// this.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(starter.getObject()),"StartLocationUpdates");
return "";
}

public static String  _activity_resume() throws Exception{
return "";
}

/**
 * Empty target for the permission event that the Activity_Create sub waits on.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}

public static void  _complete(uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult _settingsresult) throws Exception{
}
}
