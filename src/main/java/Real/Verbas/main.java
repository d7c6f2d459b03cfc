/*
 * Runs the login screen of an Android app on the B4A runtime. Activity lifecycle callbacks are
 * passed to the shared processBA as hooks, and named events such as activity_create,
 * activity_resume and activity_keypress are raised, which the static underscore methods of this
 * class handle. After the first layout pass, the module globals of every listed module are set
 * once per process and fresh view wrappers are made for each instance. Then the frmLogin layout
 * loads and saved credentials are prefilled from Usuario.txt. Logging in, asking for permissions
 * and exiting each run as resumable state machines that pause at WaitFor and continue when their
 * event arrives. Login results are kept in public static fields that other modules read as
 * main._field.
 */
package Real.Verbas;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The live instance, set in onCreate and onResume and cleared in onPause unless dontPause is
	 * set; the static event handlers reach every view through it and assume it is non-null.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout once the layout has a size, so the
	 * create sequence in afterFirstLayout runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create is raised in this process; passed to the handler as its
	 * FirstTime argument.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the module globals are set only once per process, even
     * when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event runtime, created by the first onCreate and kept across activity
	 * instances.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate before setContentView, where window features must be requested.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is a different object.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
    /**
     * Lazily cached on the first key event; null means the handler lookup has not been done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static Phone.PhoneWakeState _phonewakestate = null;
    public static B4XViewWrapper.XUI _xui = null;
    /**
     * Database helper whose _fetchresultset and _executephp calls the login sub waits on.
     */
    public static bancomysql _banco = null;
public static String _keycopy = "";
public static String _keytext = "";
public static int _codigo = 0;
public static stringfunctions _stringfunctions = null;
public static geral _geral = null;
public static Accessibility.Accessibility2 _accessibility = null;
/**
 * Checked in _activity_resume; when true, the app exits as soon as this screen resumes.
 */
public static boolean _fecharapp = false;
/**
 * Filled from the id column of the logged-in user's row in tbl_usuarios.
 */
public static int _idregistro = 0;
/**
 * The realdecA column of the user row, with the text "null" turned into an empty string.
 */
public static String _realdeca = "";
public static String _campotexto4 = "";
public static String _campotexto5 = "";
/**
 * Set to "3.4" in _activity_create, shown in the title and compared with the versaorealdec value
 * the server returns.
 */
public static String _versao = "";
public static cript _cript = null;
/**
 * Folder from XUI.getDefaultFolder where Usuario.txt is read at startup and rewritten after a
 * correct password.
 */
public static String _pastapadrao = "";
/**
 * Filled from the rca column, not from id; _idregistro holds the row id.
 */
public static int _idusuario = 0;
public static int _supervisor = 0;
public static int _nivel = 0;
public static String _nomeusuario = "";
public static String _currenturl = "";
public static String _defaulturl = "";
public static boolean _comprovanteok = false;
public static RuntimePermissions _permissions = null;
/**
 * Activity-level view and helper wrappers. _globals replaces them with fresh objects for each
 * instance before activity_create loads the layout.
 */
public Common __c = null;
public nb6 _notificationhelper = null;
public CanvasWrapper.BitmapWrapper _bitmaplogo = null;
public LabelWrapper _lblemail = null;
public LabelWrapper _lblsenha = null;
public LabelWrapper _lbltitulo = null;
public PanelWrapper _pnemail = null;
public PanelWrapper _pnlogin = null;
public PanelWrapper _pnsenha = null;
public EditTextWrapper _txtemail = null;
public EditTextWrapper _txtsenha = null;
public IME _ime = null;
public ImageViewWrapper _imglogo = null;
public CompoundButtonWrapper.CheckBoxWrapper _chsalvaremail = null;
public CompoundButtonWrapper.CheckBoxWrapper _chsalvarsenha = null;
public ImageViewWrapper _imglogin = null;
public LabelWrapper _lblacessar = null;
public ImageViewWrapper _imgsairsistema = null;
public LabelWrapper _lblsairsistema = null;
public actvisualizaverbas _actvisualizaverbas = null;
public actverbas _actverbas = null;
public actsolicitacao _actsolicitacao = null;
public actprincipal _actprincipal = null;
public actupdate _actupdate = null;
public actsolicitacaoseleciona _actsolicitacaoseleciona = null;
public actclientes _actclientes = null;
public actverbasseleciona _actverbasseleciona = null;
public ini _ini = null;
public scale _scale = null;
public starter _starter = null;
public httputils2service _httputils2service = null;

/**
 * ORs together the mostCurrent field of all nine activity classes, so it is true while any of them
 * holds a live instance between its onCreate or onResume and its onPause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (actvisualizaverbas.mostCurrent != null);
vis = vis | (actverbas.mostCurrent != null);
vis = vis | (actsolicitacao.mostCurrent != null);
vis = vis | (actprincipal.mostCurrent != null);
vis = vis | (actupdate.mostCurrent != null);
vis = vis | (actsolicitacaoseleciona.mostCurrent != null);
vis = vis | (actclientes.mostCurrent != null);
vis = vis | (actverbasseleciona.mostCurrent != null);
return vis;}
    /**
     * Key table with four entries. The first three are built once per process from the package and
     * its version info, and the fourth is replaced on every call from the code argument.
     */
    private static byte[][] chaves;
    /**
     * XORs data in place with each key in turn, cycling every key over the array with i % key
     * length, then decodes the result as UTF-8. The caller's array is changed. The work sits in
     * the instance initializer of an anonymous Runnable, so it runs when the object is built, and
     * run() is never called.
     */
    public static String xorWithPackage(final byte[] data, final int code) throws Exception {
    	new Runnable() {
    		// decodes data in place: XOR with package name, version name, version code and a value derived from code
    		{
				// Integer division then an offset; for example code 12 gives 12 / 6 = 2, plus
				// 698041 = 698043, which is then split into four bytes.
				int code_byte_1 = code / 6 + 698041;
    			if (chaves == null) {
    				chaves = new byte[4][];
    				chaves[0] = BA.packageName.getBytes("UTF8");
    				chaves[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
    				if (chaves[1].length == 0)
    					chaves[1] = "".getBytes("UTF8");
    				// Only the low 8 bits of versionCode survive the byte cast, so this key is a
    				// single byte.
    				chaves[2] = new byte[] {(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
    			}
    			// Big-endian split of the derived int into four bytes, most significant first.
    			byte[] code_bytes = new byte[] {(byte) (code_byte_1 >>> 24), (byte) (code_byte_1 >>> 16), (byte) (code_byte_1 >>> 8), (byte) (code_byte_1)};
    			chaves[3] = code_bytes;
    			for (int ik = 0; ik < 4; ik++) {
    				try {
    					for (int i = 0; i < data.length; i++) {
    						// XOR is its own inverse, so running the same keys over the output
    						// again gives back the input bytes.
    						data[i] = (byte) (data[i] ^ chaves[ik][i % chaves[ik].length]);
    					}
    				} catch (Exception ex) {
    					throw new RuntimeException(ex);
    				}
    			}
    		}

			@Override
			public void run() {
			}
		};
    	return new String(data, "UTF8");
    }
	/**
	 * Returns the class object that StartActivity and IME.Initialize use to identify this
	 * activity.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Order matters: mostCurrent is set first, processBA is built only for the first instance in
     * the process, and otherwise a stale earlier instance is finished. The process is marked
     * paused until activity_create is done, and title or fullscreen features are requested before
     * setContentView, as Android requires.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "Real.Verbas", "Real.Verbas.main");
			processBA.loadHtSubs(this.getClass());
	        // Screen density is passed to BALayout once per process so dip-based sizes scale on
	        // this device.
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
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Drops the previous instance's activity BA until afterFirstLayout registers the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout polling starts here only when startFromActivity returns true; otherwise
        // the runnable has been handed to the starter helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, pins the layout params to the
	 * measured pixel size and then runs afterFirstLayout, so activity_create sees real dimensions.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The instance can pause and clear mostCurrent before layout finishes; polling then
			// stops without creating anything.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA, resets view ids, wraps the activity and sets up shell mode if
	 * needed. It then sets process globals (once) and activity globals (each time), raises
	 * activity_create, and raises activity_resume directly, because onResume skipped it while
	 * activityBA was null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Real.Verbas", "Real.Verbas.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at zero for every new activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation and CREATE hands the runtime
        // the context objects, after which the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Real.Verbas.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals and _activity_create, which call
        // _stringfunctions, _geral, _cript and _banco.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	    isFirst = false;
		// Checked again because the activity_create handler can change which instance is current
		// before resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so menu items added during create are shown; failures are
				// only printed.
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
	 @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set by reflection only for
			            // items flagged addToBar.
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home button is routed to activity_actionbarhomeclick; other items go to
        // the framework, and the click listeners handle them.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
	    super.onPrepareOptionsMenu(menu);
	    // Always returns true so the menu stays available after the hook runs.
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
	    return true;
	    
	} 
	 protected void onStart() {
		    super.onStart();
		    processBA.runHook("onstart", this, null);
		}
	 protected void onStop() {
	        super.onStop();
		    processBA.runHook("onstop", this, null);
	    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key; false on Back finishes the activity.
			// _activity_keypress returns true for every key, so Back shows the _sair confirmation
			// instead of finishing.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting means activity_resume is raised here for later resumes, and by
        	// afterFirstLayout for the first one.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         // Results are passed to processBA, which sends them back to whatever started the activity
         // for a result.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		// Raises the globals event by name; its handler creates fresh view wrappers for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

/**
 * Runs once per process from initializeProcessGlobals, setting every shared static to its start
 * value and creating the helper objects.
 */
public static String _process_globals() throws Exception{
_phonewakestate = new Phone.PhoneWakeState();
_xui = new B4XViewWrapper.XUI();
_banco = new bancomysql();
_keycopy = "";
// Passed through xorWithPackage with code 281001; _activity_create later copies the result into
// _keycopy.
_keytext = xorWithPackage(new byte[]{}, 281001);
_codigo = (int) (14);
_stringfunctions = new stringfunctions();
_geral = new geral();
_accessibility = new Accessibility.Accessibility2();
_fecharapp = false;
_idregistro = 0;
_realdeca = "";
_campotexto4 = "";
_campotexto5 = "";
_versao = "";
_cript = new cript();
_pastapadrao = "";
_idusuario = 0;
_supervisor = 0;
_nivel = 0;
_nomeusuario = "";
_currenturl = "http://servidor.verbas.example:8085/banco.php";
_defaulturl = "http://servidor2.verbas.example:8085/banco.php";
_comprovanteok = false;
_permissions = new RuntimePermissions();
return "";
}
/**
 * Loads frmLogin and initializes the IME and helper modules. StrictMode is relaxed only on the
 * first creation. ini._glbdir is set to external storage when writable, else internal storage. Any
 * exception is logged and not rethrown, so the screen stays open.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
mostCurrent._activity.LoadLayout("frmLogin",mostCurrent.activityBA);
mostCurrent._ime.Initialize(BA.ObjectToString(getObject()));
_stringfunctions._initialize(processBA);
_geral._initialize(processBA);
_cript._initialize(processBA);
if (_firsttime) { 
_liberarstrictmode();
 };
if (File.getExternalWritable()) { 
ini._glbdir = File.getDirDefaultExternal();
 }else {
ini._glbdir = File.getDirInternal();
 };
_keycopy = _keytext;
_versao = "3.4";
mostCurrent._lbltitulo.setText(BA.ObjectToCharSequence("Sistema de Verbas Online - "+_versao));
_pastapadrao = B4XViewWrapper.XUI.getDefaultFolder();
_banco._initialize(processBA);
// The bundled logo is loaded at 24 by 24 dip, keeping its aspect ratio, and used as the
// notification small icon.
mostCurrent._bitmaplogo = Common.LoadBitmapResize(File.getDirAssets(),"Realn.png",Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),true);
mostCurrent._notificationhelper._initialize(processBA,"Verbas",B4AApplication.getLabelName(),"HIGH")._smallicon(mostCurrent._bitmaplogo);
if (File.Exists(_pastapadrao,"Usuario.txt")) { 
List _m = File.ReadList(_pastapadrao,"Usuario.txt");
if (_m.getSize()>0) { 
mostCurrent._txtemail.setText(BA.ObjectToCharSequence(_m.Get((int) (0))));};
if (_m.getSize()==2) { 
mostCurrent._txtsenha.setText(BA.ObjectToCharSequence(_m.Get((int) (1))));};
 };
// With an email already present, focus goes straight to the password field and the soft keyboard
// opens.
if ((mostCurrent._txtemail.getText().trim()).equals("") == false) { 
mostCurrent._txtsenha.RequestFocus();
mostCurrent._ime.ShowKeyboard(mostCurrent._txtsenha.getObject());
 };
} 
catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Back opens the exit confirmation in _sair; every key, Back included, returns true, so the key is
 * always consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
try {
switch (_keycode) {
case KeyCodes.KEYCODE_BACK: {
_sair();
 break; }
default: {
return true;
 }
}
} 
catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
return true;
 };
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Empty; the permission results are taken by the WaitFor calls in ResumableSub_Permissoes.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
/**
 * Exits the app when _fecharapp is set; otherwise it restores the password focus as on create.
 */
public static String  _activity_resume() throws Exception{
try {
if (_fecharapp) { 
Common.ExitApplication();
 };
if ((mostCurrent._txtemail.getText().trim()).equals("") == false) { 
mostCurrent._txtsenha.RequestFocus();
mostCurrent._ime.ShowKeyboard(mostCurrent._txtsenha.getObject());
 };
} 
catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Uses JavaObject reflection to install a permitAll StrictMode thread policy on SDK versions above
 * 9, so blocking disk or network calls are not reported on the calling thread.
 */
public static String  _liberarstrictmode() throws Exception{
try {
JavaObject _jo = new JavaObject();
_jo.InitializeStatic("android.os.Build.VERSION");
if (BA.ObjectToNumber(_jo.GetField("SDK_INT"))>9) { 
JavaObject _build = new JavaObject().InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[]) Common.Null);
_build = _build.RunMethodJO("permitAll",(Object[]) Common.Null).RunMethodJO("build",(Object[]) Common.Null);
JavaObject _strictmode = new JavaObject();
_strictmode.InitializeStatic("android.os.StrictMode");
_strictmode.RunMethod("setThreadPolicy",new Object[]{_build.getObject()});
 };
} 
catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}

/**
 * Login state machine. Each case sets the next state and breaks back into the loop, and a return
 * suspends at WaitFor until resume is called again with the event's result. catchState 72 sends
 * any exception to the error case, which hides the progress dialog and shows the exception. parent
 * is null here, so views are reached through main.mostCurrent.
 */
public static class ResumableSub_Acessar extends BA.ResumableSub {
public ResumableSub_Acessar(main parent) {
this.parent = parent;
}
main parent;
/**
 * Loop bounds and the loop index are fields because locals would not survive the returns at each
 * WaitFor.
 */
int limit23;
int step23;
String _strsql = "";
List _rsweb = null;
int _i = 0;
Map _m = null;
boolean _sucess = false;
String _strcode = "";
File.TextWriterWrapper _arquivo = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_strsql = "";
if (true) break;

case 1:
//try
this.state = 73;
this.catchState = 72;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 72;
if (true) break;

case 4:
//if
this.state = 7;
// An empty email or password shows a message and returns without reaching state -1, abandoning
// this sub object.
if ((main.mostCurrent._txtemail.getText().trim()).equals("")) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o email de acesso !"),BA.ObjectToCharSequence(""),processBA);
return;

case 7:
//if
this.state = 10;
if ((main.mostCurrent._txtsenha.getText().trim()).equals("")) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Informe a senha de acesso !"),BA.ObjectToCharSequence(""),processBA);
return;

case 10:
//C
this.state = 11;
main.mostCurrent._ime.HideKeyboard(main.mostCurrent.activityBA);
// The email is trimmed and lowercased, backslashes and double quotes are doubled, and it is
// wrapped in double quotes; for example a"b becomes "a""b". Only rows with status 1 are selected.
_strsql = " select id,email,code,nivel,nome, rca, supervisor, ifnull(realdecA,'') as realdecA,status, "+"         (select versaorealdec from versaosistema limit 1) as versaorealdec "+" from   tbl_usuarios "+" where  email = \""+main.mostCurrent._txtemail.getText().trim().toLowerCase().replace("\\", "\\\\").replace("\"", "\"\"")+"\""+"  and status = 1  "+" ";
Common.ProgressDialogShow2(main.mostCurrent.activityBA,BA.ObjectToCharSequence("Efetuando Login no Sistema..."),false);
// Suspends until complete is raised; resume re-enters at state 74 with the result list in
// result[0].
Common.WaitFor("complete", processBA, this, _banco._fetchresultset(_strsql));
this.state = 74;
return;
case 74:
//C
this.state = 11;
_rsweb = (List) result[0];
 if (true) break;

case 11:
//if
this.state = 70;
// An uninitialized list marks a failed fetch and goes to state 65; an empty list means no active
// user has that email.
if (_rsweb.IsInitialized()) { 
this.state = 13;
}else {
this.state = 65;
}if (true) break;

case 13:
//C
this.state = 14;
if (true) break;

case 14:
//if
this.state = 63;
if (_rsweb.getSize()==0) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
//C
this.state = 63;
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence("Login/Email Incorreto !"),BA.ObjectToCharSequence("Login do Sistema"),processBA);
main.mostCurrent._txtemail.setText(BA.ObjectToCharSequence(""));
main.mostCurrent._txtsenha.setText(BA.ObjectToCharSequence(""));
main.mostCurrent._txtemail.RequestFocus();
 if (true) break;

case 18:
//C
this.state = 19;
if (true) break;

case 19:
//for
this.state = 62;
step23 = 1;
// Loops over every returned row; each row overwrites the shared user globals and runs the whole
// password check and navigation, so with duplicate rows the last row's values win.
limit23 = (int) (_rsweb.getSize()-1);
_i = (int) (0) ;
this.state = 75;
if (true) break;

case 75:
//C
this.state = 62;
if ((step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23)) this.state = 21;
if (true) break;

case 76:
//C
this.state = 75;
_i = ((int)(0 + _i + step23)) ;
if (true) break;

case 21:
//C
this.state = 22;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_rsweb.Get(_i)));
main._nomeusuario = BA.ObjectToString(_m.Get((Object)("nome")));
main._idusuario = (int) (BA.ObjectToNumber(_m.Get((Object)("rca"))));
main._supervisor = (int) (BA.ObjectToNumber(_m.Get((Object)("supervisor"))));
main._nivel = (int) (BA.ObjectToNumber(_m.Get((Object)("nivel"))));
main._idregistro = (int) (BA.ObjectToNumber(_m.Get((Object)("id"))));
main._realdeca = BA.ObjectToString(_m.Get((Object)("realdecA")));
if (true) break;

case 22:
//if
this.state = 27;
if (main._realdeca.equals("null")) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 27;
main._realdeca = "";
 if (true) break;

case 27:
//C
this.state = 28;
// Stamps UltimoAcesso for the row id and waits for _executephp, before the password is checked.
_strsql = " update tbl_usuarios  set    UltimoAcesso = current_timestamp  where  id = "+BA.ObjectToString(_m.Get((Object)("id")));
Common.WaitFor("complete", processBA, this, _banco._executephp(_strsql));
this.state = 77;
return;
case 77:
//C
this.state = 28;
_sucess = (Boolean) result[0];
_strcode = BA.ObjectToString(_m.Get((Object)("code")));
if (true) break;

case 28:
//if
this.state = 61;
// The typed password and the code column are both trimmed and compared as plain strings.
if ((main.mostCurrent._txtsenha.getText().trim()).equals(_strcode.trim())) { 
this.state = 30;
}else {
this.state = 60;
}if (true) break;

case 30:
//C
this.state = 31;
_arquivo = new File.TextWriterWrapper();
 if (true) break;

case 31:
//if
this.state = 36;
if (File.Exists(main._pastapadrao,"Usuario.txt")) { 
this.state = 33;
}if (true) break;

case 33:
//C
this.state = 36;
// Deleting before opening in append mode leaves a file with just the two lines written below.
File.Delete(main._pastapadrao,"Usuario.txt");
 if (true) break;

case 36:
//C
this.state = 37;
_arquivo.Initialize(File.OpenOutput(main._pastapadrao,"Usuario.txt",true).getObject());
 if (true) break;

case 37:
//if
this.state = 42;
if (main.mostCurrent._chsalvaremail.getChecked()) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
//C
this.state = 42;
_arquivo.WriteLine(main.mostCurrent._txtemail.getText().trim().toLowerCase());
 if (true) break;

case 41:
//C
this.state = 42;
// Unchecked boxes write two spaces so the file always has two lines. For example, a saved email
// with no saved password prefills the email and puts "  " in the password field on the next start.
_arquivo.WriteLine("  ");
 if (true) break;

case 42:
//if
this.state = 47;
if (main.mostCurrent._chsalvarsenha.getChecked()) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
//C
this.state = 47;
_arquivo.WriteLine(main.mostCurrent._txtsenha.getText().trim());
 if (true) break;

case 46:
//C
this.state = 47;
_arquivo.WriteLine("  ");
 if (true) break;

case 47:
//C
this.state = 48;
_arquivo.Close();
if (true) break;

case 48:
//if
this.state = 51;
// A status of the text "0" hides the progress dialog and hands off to _desinstalar, ending the
// sub.
if (_m.Get((Object)("status")).equals("0")) { 
this.state = 50;
}if (true) break;

case 50:
//C
this.state = 51;
Common.ProgressDialogHide();
_desinstalar();
return;

case 51:
//if
this.state = 58;
// A server version that differs from _versao shows an update dialog; a positive answer opens
// actupdate and ends the sub with the progress dialog still shown.
if (!_m.Get((Object)("versaorealdec")).equals(main._versao)) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
Common.Msgbox2Async(BA.ObjectToCharSequence("Existe uma Nova Versão do Sistema ( "+BA.ObjectToString(_m.Get((Object)("versaorealdec")))+") "+"\nClique em Ok, para Iniciar a Atualização !"),BA.ObjectToCharSequence("Atualização de Sistema"),"Ok","","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 78;
return;
case 78:
//C
this.state = 54;
_result = (Integer) result[0];
if (true) break;

case 54:
//if
this.state = 57;
if (_result==DialogResponse.POSITIVE) { 
this.state = 56;
}if (true) break;

case 56:
//C
this.state = 57;
Common.StartActivity(processBA,actupdate.getObject());
return;

case 57:
//C
this.state = 58;
 if (true) break;

case 58:
//C
this.state = 61;
Common.ProgressDialogHide();
// With the version unchanged, or the update dialog not accepted, the progress dialog is hidden and
// the main menu activity opens.
Common.StartActivity(processBA,actprincipal.getObject());
 if (true) break;

case 60:
//C
this.state = 61;
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence("Senha Incorreta !"),BA.ObjectToCharSequence("Login do Sistema"),processBA);
main.mostCurrent._txtsenha.setText(BA.ObjectToCharSequence(""));
main.mostCurrent._txtsenha.RequestFocus();
 if (true) break;

case 61:
//C
this.state = 76;
 if (true) break;

case 62:
//C
this.state = 63;
 if (true) break;

case 63:
//C
this.state = 70;
 if (true) break;

case 65:
//C
this.state = 66;
Common.ProgressDialogHide();
if (true) break;

case 66:
//if
this.state = 69;
// After a failed fetch, the error is shown only when no user name is set yet from an earlier login
// in this process.
if ((main._nomeusuario.trim()).equals("")) { 
this.state = 68;
}if (true) break;

case 68:
//C
this.state = 69;
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence("Login ou Senha Incorretos !"),BA.ObjectToCharSequence("Login do Sistema"),processBA);
main.mostCurrent._txtsenha.setText(BA.ObjectToCharSequence(""));
main.mostCurrent._txtemail.RequestFocus();
 if (true) break;

case 69:
//C
this.state = 70;
 if (true) break;

case 70:
//C
this.state = 73;
 if (true) break;

case 72:
//C
this.state = 73;
this.catchState = 0;
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(main.mostCurrent.activityBA).getObject()),BA.ObjectToCharSequence("Erro ao Acessar"),processBA);
Common.LogImpl("",BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)),0);
 if (true) break;

case 73:
//C
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // catchState 0 means no try block is active, so the exception goes to the caller;
            // otherwise the machine jumps to the catch case with the exception recorded.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Runs the login machine synchronously up to its first WaitFor or return; the rest continues from
 * the event handler.
 */
public static void  _acessar() throws Exception{
ResumableSub_Acessar rsub = new ResumableSub_Acessar(null);
rsub.resume(processBA, null);
}
/**
 * Empty; complete and msgbox_result values are delivered to the waiting resumable subs through
 * resume.
 */
public static void  _complete(List _rsweb) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Fresh wrappers for each activity instance, made before activity_create so LoadLayout fills new
 * objects instead of views of a destroyed instance.
 */
public static String  _globals() throws Exception{
mostCurrent._notificationhelper = new nb6();
mostCurrent._bitmaplogo = new CanvasWrapper.BitmapWrapper();
mostCurrent._lblemail = new LabelWrapper();
mostCurrent._lblsenha = new LabelWrapper();
mostCurrent._lbltitulo = new LabelWrapper();
mostCurrent._pnemail = new PanelWrapper();
mostCurrent._pnlogin = new PanelWrapper();
mostCurrent._pnsenha = new PanelWrapper();
mostCurrent._txtemail = new EditTextWrapper();
mostCurrent._txtsenha = new EditTextWrapper();
mostCurrent._ime = new IME();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._chsalvaremail = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chsalvarsenha = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._imglogin = new ImageViewWrapper();
mostCurrent._lblacessar = new LabelWrapper();
mostCurrent._imgsairsistema = new ImageViewWrapper();
mostCurrent._lblsairsistema = new LabelWrapper();
return "";
}
/**
 * The login image and the login label both start the same login flow.
 */
public static String  _imglogin_click() throws Exception{
try {
_acessar();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Tapping the logo starts the permission requests.
 */
public static String  _imglogo_click() throws Exception{
try {
_permissoes();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The exit image and the exit label both open the exit confirmation.
 */
public static String  _imgsairsistema_click() throws Exception{
try {
_sair();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _lblacessar_click() throws Exception{
try {
_acessar();
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _lblsairsistema_click() throws Exception{
try {
_sair();
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}

/**
 * Asks for six permissions one at a time in a fixed order, waiting for activity_permissionresult
 * after each. Any denial shows a message, stops the starter service, finishes the activity and
 * exits, skipping the remaining requests. Only the boolean result decides; the permission name is
 * stored but not compared.
 */
public static class ResumableSub_Permissoes extends BA.ResumableSub {
public ResumableSub_Permissoes(main parent) {
this.parent = parent;
}
main parent;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 34;
this.catchState = 33;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 33;
main._permissions.CheckAndRequest(processBA,"android.permission.READ_EXTERNAL_STORAGE");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 35;
return;
case 35:
//C
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 4:
//if
this.state = 7;
if (!_result) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
Common.MsgboxAsync(BA.ObjectToCharSequence("Permissão Negada !"),BA.ObjectToCharSequence("Permissão de Acesso"),processBA);
Common.StopService(processBA,starter.getObject());
main.mostCurrent._activity.Finish();
Common.ExitApplication();
return;

case 7:
//C
this.state = 8;
main._permissions.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 36;
return;
case 36:
//C
this.state = 8;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 8:
//if
this.state = 11;
if (!_result) { 
this.state = 10;
}if (true) break;

case 10:
//C
this.state = 11;
Common.MsgboxAsync(BA.ObjectToCharSequence("Permissão Negada !"),BA.ObjectToCharSequence("Permissão de Acesso"),processBA);
Common.StopService(processBA,starter.getObject());
main.mostCurrent._activity.Finish();
Common.ExitApplication();
return;

case 11:
//C
this.state = 12;
main._permissions.CheckAndRequest(processBA,"android.permission.READ_PHONE_STATE");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 37;
return;
case 37:
//C
this.state = 12;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 12:
//if
this.state = 15;
if (!_result) { 
this.state = 14;
}if (true) break;

case 14:
//C
this.state = 15;
Common.MsgboxAsync(BA.ObjectToCharSequence("Permissão Negada !"),BA.ObjectToCharSequence("Permissão de Acesso"),processBA);
Common.StopService(processBA,starter.getObject());
main.mostCurrent._activity.Finish();
Common.ExitApplication();
return;

case 15:
//C
this.state = 16;
main._permissions.CheckAndRequest(processBA,"android.permission.READ_SMS");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 38;
return;
case 38:
//C
this.state = 16;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 16:
//if
this.state = 19;
if (!_result) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
Common.MsgboxAsync(BA.ObjectToCharSequence("Permissão Negada !"),BA.ObjectToCharSequence("Permissão de Acesso"),processBA);
Common.StopService(processBA,starter.getObject());
main.mostCurrent._activity.Finish();
Common.ExitApplication();
return;

case 19:
//C
this.state = 20;
main._permissions.CheckAndRequest(processBA,"android.permission.CALL_PHONE");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 39;
return;
case 39:
//C
this.state = 20;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 20:
//if
this.state = 23;
if (!_result) { 
this.state = 22;
}if (true) break;

case 22:
//C
this.state = 23;
Common.MsgboxAsync(BA.ObjectToCharSequence("Permissão Negada !"),BA.ObjectToCharSequence("Permissão de Acesso"),processBA);
Common.StopService(processBA,starter.getObject());
main.mostCurrent._activity.Finish();
Common.ExitApplication();
return;

case 23:
//C
this.state = 24;
main._permissions.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 40;
return;
case 40:
//C
this.state = 24;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 24:
//if
this.state = 27;
if (!_result) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 27;
Common.MsgboxAsync(BA.ObjectToCharSequence("Permissão Negada !"),BA.ObjectToCharSequence("Permissão de Acesso"),processBA);
Common.StopService(processBA,starter.getObject());
main.mostCurrent._activity.Finish();
Common.ExitApplication();
return;

case 27:
//C
this.state = 28;
main._permissions.CheckAndRequest(processBA,"android.permission.ACCESS_COARSE_LOCATION");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 41;
return;
case 41:
//C
this.state = 28;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 28:
//if
this.state = 31;
if (!_result) { 
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 31;
Common.MsgboxAsync(BA.ObjectToCharSequence("Permissão Negada !"),BA.ObjectToCharSequence("Permissão de Acesso"),processBA);
Common.StopService(processBA,starter.getObject());
main.mostCurrent._activity.Finish();
Common.ExitApplication();
return;

case 31:
//C
this.state = 34;
 if (true) break;

// Errors in the request chain are only logged and the sub ends without exiting.
case 33:
//C
this.state = 34;
this.catchState = 0;
Common.LogImpl("",BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)),0);
 if (true) break;

case 34:
//C
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static void  _permissoes() throws Exception{
ResumableSub_Permissoes rsub = new ResumableSub_Permissoes(null);
rsub.resume(processBA, null);
}

/**
 * Posted by onResume; the weak reference avoids holding a destroyed activity, and the event is
 * skipped when another instance has become current.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        main mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        // Checked again after logging, just before activity_resume is raised.
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
/**
 * The flag is set before the calls, so a failure is not retried; it is rethrown as a
 * RuntimeException. main's globals are set before those of the other modules.
 */
public static void initializeProcessGlobals() {
     if (processGlobalsRun == false) {
	     processGlobalsRun = true;
		 try {
		 		_process_globals();
actvisualizaverbas._process_globals();
actverbas._process_globals();
actsolicitacao._process_globals();
actprincipal._process_globals();
actupdate._process_globals();
actsolicitacaoseleciona._process_globals();
actclientes._process_globals();
actverbasseleciona._process_globals();
ini._process_globals();
scale._process_globals();
starter._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }}
/**
 * Shows an inactive-user message without waiting, launches the system DELETE intent for package
 * Real.Verbas, then finishes the activity and exits.
 */
public static String  _desinstalar() throws Exception{
try {
Common.MsgboxAsync(BA.ObjectToCharSequence("Usuário Inativo ! O Sistema Nortex de Verbas será desinstalado !"),BA.ObjectToCharSequence(""),processBA);
IntentWrapper _i = new IntentWrapper();
_i.Initialize("android.intent.action.DELETE","package:Real.Verbas");
Common.StartActivity(processBA,_i.getObject());
mostCurrent._activity.Finish();
Common.ExitApplication();
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}

/**
 * Asks for confirmation with a single Sim button. A positive answer stops the ini and starter
 * services, finishes the activity and exits; any other result ends the sub and the app stays open.
 */
public static class ResumableSub_Sair extends BA.ResumableSub {
public ResumableSub_Sair(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 9;
Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja Sair do Sistema?"),BA.ObjectToCharSequence(""),"Sim","","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
//C
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
//if
this.state = 7;
if (_result==DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
Common.StopService(processBA,ini.getObject());
Common.StopService(processBA,starter.getObject());
main.mostCurrent._activity.Finish();
Common.ExitApplication();
 if (true) break;

case 7:
//C
this.state = 10;
 if (true) break;

case 9:
//C
this.state = 10;
this.catchState = 0;
Common.LogImpl("",BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)),0);
 if (true) break;

case 10:
//C
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Shared by the Back key and both exit controls; it returns as soon as the dialog is shown.
 */
public static void  _sair() throws Exception{
ResumableSub_Sair rsub = new ResumableSub_Sair(null);
rsub.resume(processBA, null);
}
}
