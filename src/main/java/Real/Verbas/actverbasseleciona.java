/*
 * Shows a filtered list of rows from the tbl_pedverbas table, each drawn as two text lines with a
 * colored status icon, plus per-status totals in a legend panel. onCreate installs a BALayout, and
 * WaitForLayout polls until it has a size. afterFirstLayout then creates the activity BA, raises
 * globals and activity_create, and finally raises activity_resume. Every resume reruns
 * ResumableSub_AtualizaLista, which builds an SQL string from the spinner choice and the user
 * level, suspends on the "complete" event, and fills the list. The static mostCurrent and
 * processBA are the shared state: the static event methods reach every view through them, and each
 * event is raised by name through processBA.
 */
package Real.Verbas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actverbasseleciona extends Activity implements B4AActivity{
	/**
	 * The instance that last ran onCreate or onResume; onPause clears it unless dontPause is set,
	 * and the static event subs below dereference it, so they assume a live current instance.
	 */
	public static actverbasseleciona mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true once WaitForLayout sees a measured layout,
	 * so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event as the firsttime argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and kept across later instances; every event,
	 * hook and sub lookup goes through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that a later onCreate can
     * finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;
    /**
     * Holds the result of the activity_keypress lookup, done on the first key press; null means it
     * has not been looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
   @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in a process loads the subs of this class by reflection and records
        // the screen density; any later creation instead finishes a paused earlier instance that
        // is still alive.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "Real.Verbas", "Real.Verbas.actverbasseleciona");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (actverbasseleciona).");
                previous.finish();
            }
        }
        // Events stay marked paused until afterFirstLayout or a ResumeMessage clears this flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features and flags to be set before setContentView at the end of
		// this block, or it throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        // Drops the link to the previous activity BA so nothing reaches it until afterFirstLayout
        // publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout poll is posted here, 5 ms later, only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms until the layout has a nonzero width, pins the layout params to
	 * the measured size, and then hands over to afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened yet.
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
	 * Order matters: the activity BA must exist and be published before the wrapper, the globals
	 * and activity_create use it, and the resume steps run only after creation.
	 */
	private void afterFirstLayout() {
        // An instance that a newer onCreate has replaced skips the whole setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Real.Verbas", "Real.Verbas.actverbasseleciona");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Real.Verbas.actverbasseleciona", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actverbasseleciona) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the activity_create handlers ran in between and may have changed
		// mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actverbasseleciona) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection. It makes
        // onCreateOptionsMenu rebuild the menu with the items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Creates the list on first use and keeps the items in call order; onCreateOptionsMenu turns
	 * them into menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem menuItem) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(menuItem);
	}
	/**
	 * A hook that returns true takes over the menu. With no items added the method returns false,
	 * so no menu is shown. Otherwise each item gets its title and optional icon, and on API 11+
	 * the value 1 (SHOW_AS_ACTION_IF_ROOM) when it is marked for the bar.
	 */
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
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (mi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" in
			// lowercase.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    /**
     * The action-bar home button raises activity_actionbarhomeclick and consumes the selection;
     * any other item goes to the default handling.
     */
    @Override
	public boolean onOptionsItemSelected(final android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
/**
 * Returns true whatever the hook does, so the menu is always shown when prepared.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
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
    /**
     * The event is raised only if the activity_windowfocuschanged sub exists, and it carries
     * hasFocus.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event name plus "_click" on the UI thread, passing the item title as the
	 * sender, and always consumes the click.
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
    /**
     * Returns this class; the IME initialization at activity_create and StartActivity calls take
     * it as the target.
     */
    public static Class<?> getObject() {
		return actverbasseleciona.class;
	}
    /**
     * Hooks are offered the key first. Back on API 18+ is posted to run later and always consumed
     * here, while other keys run the handler at once and fall through to super only when it
     * returns false.
     */
    @Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event)  {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
	/**
	 * Runs activity_keypress for a key code, either posted with kc set or called directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result finishes the activity when the
		 * key is Back; for any other key it returns false so the default handling runs.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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

/**
 * Same rule as key down but without the Back special case: a null or true result from
 * activity_keyup consumes the key.
 */
@Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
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
	/**
	 * setIntent makes later getIntent calls return this new intent rather than the one that
	 * started the activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	/**
	 * Skipped before the first layout finishes (no wrapper yet) and for an instance that is no
	 * longer current.
	 */
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Closes any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actverbasseleciona) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actverbasseleciona) Pause event (activity is not paused). **");
        // UserClosed is isFinishing(), so Back or finish() report true and a move to the
        // background reports false.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	/**
	 * On the first run activityBA is still null and afterFirstLayout raises the resume. Later
	 * resumes post a ResumeMessage so the event runs after this callback returns.
	 */
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on the first time
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a pending message does not keep a finished instance alive. It
     * does nothing if another instance has become current since it was posted.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			
			actverbasseleciona mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actverbasseleciona) Resume **");
            // Checked again after the paused flag changes, just before the event is raised.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
			
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
    /**
     * Raising "globals" runs _globals, which creates fresh view wrappers for this instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	
    /**
     * A grantResults value of 0 is PERMISSION_GRANTED; one activity_permissionresult event is
     * raised per permission, carrying the name and a granted flag.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Reflectively runs initializeProcessGlobals on the package's main class; any failure there is
     * rethrown unchecked and aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    

/**
 * View wrappers that _globals creates and LoadLayout in _activity_create binds to the views of the
 * layout file; the module references below are read for user data and screen classes.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrepresentante = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrca = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsupervisor = null;
public anywheresoftware.b4a.objects.PanelWrapper _pngrid = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstverbas = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbfiltro = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblregistros = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _pgprogresso = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlegenda = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpagos = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpendentes = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblreprovados = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaprovados = null;
public anywheresoftware.b4a.objects.PanelWrapper _pntitulo = null;
public Real.Verbas.main _main = null;
public Real.Verbas.actvisualizaverbas _actvisualizaverbas = null;
public Real.Verbas.actverbas _actverbas = null;
public Real.Verbas.actsolicitacao _actsolicitacao = null;
public Real.Verbas.actprincipal _actprincipal = null;
public Real.Verbas.actupdate _actupdate = null;
public Real.Verbas.actsolicitacaoseleciona _actsolicitacaoseleciona = null;
public Real.Verbas.actclientes _actclientes = null;
public Real.Verbas.ini _ini = null;
public Real.Verbas.scale _scale = null;
public Real.Verbas.starter _starter = null;
public Real.Verbas.httputils2service _httputils2service = null;
/**
 * Scales the layout at rate 0.5 before loading it, then fills the header from the main module's
 * user data. After that it fills the filter spinner and sizes the list rows, the legend and the
 * grid from percentages of the screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
mostCurrent._ime.Initialize(BA.ObjectToString(actverbasseleciona.getObject()));
mostCurrent._scale._setrate(mostCurrent.activityBA,0.5);
mostCurrent._scale._scaleall(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.LoadLayout("frmVerbasSeleciona",mostCurrent.activityBA);
// Levels 5, 3, 2 and 1 each set the header labels; any other level leaves them as loaded from the
// layout.
if (mostCurrent._main._nivel /*int*/ ==5) { 
mostCurrent._lblrca.setText(BA.ObjectToCharSequence("RCA CÓD.: "+BA.NumberToString(mostCurrent._main._idusuario /*int*/ )));
mostCurrent._lblrepresentante.setText(BA.ObjectToCharSequence("REP.: "+mostCurrent._main._nomeusuario /*String*/ ));
mostCurrent._lblsupervisor.setText(BA.ObjectToCharSequence("SUP.: "+BA.NumberToString(mostCurrent._main._supervisor /*int*/ )));
 }else 
{
if (mostCurrent._main._nivel /*int*/ ==3) { 
mostCurrent._lblrca.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblrepresentante.setText(BA.ObjectToCharSequence(mostCurrent._main._nomeusuario /*String*/ ));
mostCurrent._lblsupervisor.setText(BA.ObjectToCharSequence("SUP.: "+BA.NumberToString(mostCurrent._main._supervisor /*int*/ )));
 }else 
{
if (mostCurrent._main._nivel /*int*/ ==2) { 
mostCurrent._lblrca.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblrepresentante.setText(BA.ObjectToCharSequence(mostCurrent._main._nomeusuario /*String*/ ));
mostCurrent._lblsupervisor.setText(BA.ObjectToCharSequence("GGV.: "+BA.NumberToString(mostCurrent._main._supervisor /*int*/ )));
 }else 
{
if (mostCurrent._main._nivel /*int*/ ==1) { 
mostCurrent._lblrca.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblrepresentante.setText(BA.ObjectToCharSequence(mostCurrent._main._nomeusuario /*String*/ ));
mostCurrent._lblsupervisor.setText(BA.ObjectToCharSequence(""));
 }}}}
;
// These texts must match the string comparisons in state 4 of AtualizaLista exactly, or the query
// falls to the default filter.
mostCurrent._cmbfiltro.Add("Todas últimos 60 dias");
mostCurrent._cmbfiltro.Add("Pendente últimos 60 dias");
mostCurrent._cmbfiltro.Add("Aprovadas últimos 60 dias");
mostCurrent._cmbfiltro.Add("Reprovadas últimos 60 dias");
mostCurrent._cmbfiltro.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cmbfiltro.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._cmbfiltro.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Index 0 starts the screen on the unfiltered 60-day choice.
mostCurrent._cmbfiltro.setSelectedIndex((int) (0));
// Styles the shared template for two-line-and-bitmap rows, which applies to every row that
// AtualizaLista adds later.
mostCurrent._lstverbas.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
mostCurrent._lstverbas.getTwoLinesAndBitmap().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
mostCurrent._lstverbas.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._lstverbas.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lstverbas.getTwoLinesAndBitmap().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._lstverbas.getTwoLinesAndBitmap().Label.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lstverbas.getTwoLinesAndBitmap().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lstverbas.getTwoLinesAndBitmap().SecondLabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._lstverbas.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._lstverbas.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._lstverbas.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lstverbas.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lstverbas.getTwoLinesAndBitmap().ImageView.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._lstverbas.getTwoLinesAndBitmap().Label.setTextSize((float) (12));
mostCurrent._lstverbas.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lstverbas.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lstverbas.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (10));
mostCurrent._lstverbas.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pgprogresso.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblregistros.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Pins the legend to the bottom edge and centers it. Example: with 100%y equal to 1000 px and a
// legend 80 px tall, its top is 920.
mostCurrent._pnlegenda.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlegenda.getHeight()));
mostCurrent._pnlegenda.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlegenda.getWidth())/(double)2));
// The grid takes 82% of the height minus the legend, so the legend stays below it.
mostCurrent._pngrid.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),mostCurrent.activityBA)-mostCurrent._pnlegenda.getHeight()));
mostCurrent._lstverbas.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA));
// Puts the progress bar directly above the legend.
mostCurrent._pgprogresso.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlegenda.getHeight()-mostCurrent._pgprogresso.getHeight()));
}
catch (Exception e61) {
			processBA.setLastException(e61);
anywheresoftware.b4a.keywords.Common.LogImpl("613041725",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
}
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Every resume reloads the list, so returning from the detail screen shows current data.
 */
public static String  _activity_resume() throws Exception{
try {
_atualizalista();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("613172740",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * parent is null; parent.mostCurrent is a static field, so it resolves without dereferencing the
 * null reference.
 */
public static void  _atualizalista() throws Exception{
ResumableSub_AtualizaLista rsub = new ResumableSub_AtualizaLista(null);
rsub.resume(processBA, null);
}
/**
 * A state machine: each case sets the next state and breaks back into the loop. Returning at the
 * WaitFor suspends it, and the next resume call continues in state 45 with the event arguments.
 */
public static class ResumableSub_AtualizaLista extends BA.ResumableSub {
public ResumableSub_AtualizaLista(Real.Verbas.actverbasseleciona parent) {
this.parent = parent;
}
Real.Verbas.actverbasseleciona parent;
int step21;
int limit21;
String _strsql = "";
String _strfiltro = "";
String _strlinha1 = "";
String _strlinha2 = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
bancomysql _cxmysql = null;
int _intpendente = 0;
int _intaprovados = 0;
int _intreprovado = 0;
int _intpago = 0;
String _strnivel = "";
anywheresoftware.b4a.objects.collections.List _rsweb = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;

public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
// Resets the text buffers and creates the one bitmap wrapper that every row re-initializes.
this.state = 1;
_strsql = "";
_strfiltro = "";
_strlinha1 = "";
_strlinha2 = "";
_bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (true) break;

// Opens the try block: exceptions thrown from here on go to state 43, and normal flow ends in
// state 44.
case 1:
//try
this.state = 44;
this.catchState = 43;
this.state = 3;
if (true) break;

// Clears the list and zeroes the totals before the query. NumberFormat(n,2,0) pads to two digits,
// so 0 shows as "00" and 5 as "05".
case 3:
this.state = 4;
this.catchState = 43;
parent.mostCurrent._lstverbas.Clear();
parent.mostCurrent._lblaprovados.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(0,2,0)+" Aprovados"));
parent.mostCurrent._lblreprovados.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(0,2,0)+" Reprovados"));
parent.mostCurrent._lblpagos.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(0,2,0)+" Pagos"));
parent.mostCurrent._lblpendentes.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(0,2,0)+" Pendentes"));
if (true) break;

// A selection matching none of the four texts takes state 14, which uses the same filter as the
// unfiltered choice.
case 4:
//if
this.state = 15;
if ((parent.mostCurrent._cmbfiltro.getSelectedItem()).equals("Todas últimos 60 dias")) { 
this.state = 6;
}else if((parent.mostCurrent._cmbfiltro.getSelectedItem()).equals("Pendente últimos 60 dias")) { 
this.state = 8;
}else if((parent.mostCurrent._cmbfiltro.getSelectedItem()).equals("Aprovadas últimos 60 dias")) { 
this.state = 10;
}else if((parent.mostCurrent._cmbfiltro.getSelectedItem()).equals("Reprovadas últimos 60 dias")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 15;
_strfiltro = " where t.data > NOW() + interval - 60 day ";
if (true) break;

// The Pendente, Aprovadas and Reprovadas choices add status 0, 1 and 2 respectively to the 60-day
// date condition.
case 8:
this.state = 15;
_strfiltro = " where t.data > NOW() + interval - 60 day and t.status = 0 ";
if (true) break;

case 10:
this.state = 15;
_strfiltro = " where t.data > NOW() + interval - 60 day and t.status = 1 ";
if (true) break;

case 12:
this.state = 15;
_strfiltro = " where t.data > NOW() + interval - 60 day and t.status = 2 ";
if (true) break;

case 14:
this.state = 15;
_strfiltro = " where t.data > NOW() + interval - 60 day ";
if (true) break;

// Counters restart at zero, the query helper is initialized, and a non-cancelable progress dialog
// shows while the list is hidden and cleared.
case 15:
this.state = 16;
_cxmysql = new bancomysql();
_intpendente = 0;
_intaprovados = 0;
_intreprovado = 0;
_intpago = 0;
_strnivel = "";
_cxmysql._initialize(actverbasseleciona.processBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(actverbasseleciona.mostCurrent.activityBA,BA.ObjectToCharSequence("Consultando Verbas..."),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnlegenda.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pgprogresso.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblregistros.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lstverbas.Clear();
if (true) break;

// Level 5 restricts rows to the user's own rca id; level 3 and every other level restrict them to
// the supervisor code.
case 16:
//if
this.state = 23;
if (parent.mostCurrent._main._nivel /*int*/ ==5) { 
this.state = 18;
}else if(parent.mostCurrent._main._nivel /*int*/ ==3) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 18:
this.state = 23;
_strnivel = " and  t.rca = "+BA.NumberToString(parent.mostCurrent._main._idusuario /*int*/ )+" ";
if (true) break;

case 20:
this.state = 23;
_strnivel = " and  t.supervisor = "+BA.NumberToString(parent.mostCurrent._main._supervisor /*int*/ )+" ";
if (true) break;

case 22:
this.state = 23;
_strnivel = " and  t.supervisor = "+BA.NumberToString(parent.mostCurrent._main._supervisor /*int*/ )+" ";
if (true) break;

case 23:
this.state = 24;
;
// Example: "Pendente" at level 5 with user id 42 gives "select t.* from tbl_pedverbas t where
// t.data > NOW() + interval - 60 day and t.status = 0 and t.rca = 42 order by t.id desc", so the
// highest id is listed first.
_strsql = " select t.*  from   tbl_pedverbas t  "+_strfiltro+_strnivel+" "+" order by t.id desc ";
// resumes in state 45 when the query raises "complete"
anywheresoftware.b4a.keywords.Common.WaitFor("complete", actverbasseleciona.processBA, this, (Object)(_cxmysql._fetchresultset(_strsql)));
this.state = 45;
return;
case 45:
this.state = 24;
// result[0] is the List the query passes with its "complete" event.
_rsweb = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 24:
//if
this.state = 41;
// An uninitialized result skips the row loop and goes straight to the totals update in state 40.
if (_rsweb.IsInitialized()) { 
this.state = 26;
}else {
this.state = 40;
}if (true) break;

case 26:
this.state = 27;
if (true) break;

// The loop runs _i from 0 to size-1 in steps of 1; an empty list gives a limit of -1, so state 46
// goes straight to the totals in state 40.
case 27:
//for
this.state = 40;
step21 = 1;
limit21 = (int) (_rsweb.getSize()-1);
_i = 0 ;
this.state = 46;
if (true) break;

case 29:
this.state = 30;
_m = new anywheresoftware.b4a.objects.collections.Map();
// Each list element is a raw map and is wrapped as a Map so its columns can be read by name.
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_rsweb.Get(_i))));
if (true) break;

// Tests run in order. Status 1, 3, 5 or 7 with an empty comprovante gives green and Aprovados;
// status 2, 4, 6 or 8 with an empty comprovante gives red and Reprovados; status 11 or any
// non-empty comprovante gives blue and Pagos; status 0 gives yellow and Pendentes. For example,
// status "1" with a comprovante fails the first test and counts as Pagos.
case 30:
//if
this.state = 39;
if (((_m.Get((Object)("status"))).equals((Object)("1")) || (_m.Get((Object)("status"))).equals((Object)("3")) || (_m.Get((Object)("status"))).equals((Object)("5")) || (_m.Get((Object)("status"))).equals((Object)("7"))) && (_m.Get((Object)("comprovante"))).equals((Object)(""))) { 
this.state = 32;
}else if(((_m.Get((Object)("status"))).equals((Object)("2")) || (_m.Get((Object)("status"))).equals((Object)("4")) || (_m.Get((Object)("status"))).equals((Object)("6")) || (_m.Get((Object)("status"))).equals((Object)("8"))) && (_m.Get((Object)("comprovante"))).equals((Object)(""))) { 
this.state = 34;
}else if((_m.Get((Object)("status"))).equals((Object)("11")) || !(_m.Get((Object)("comprovante"))).equals((Object)(""))) { 
this.state = 36;
}else if((_m.Get((Object)("status"))).equals((Object)("0"))) {
this.state = 38;
}if (true) break;

case 32:
this.state = 39;
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"verde.png");
_intaprovados = (int) (_intaprovados+1);
 if (true) break;

case 34:
this.state = 39;
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vermelho.png");
_intreprovado = (int) (_intreprovado+1);
 if (true) break;

case 36:
this.state = 39;
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"azul.png");
_intpago = (int) (_intpago+1);
 if (true) break;

case 38:
this.state = 39;
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"amarelo.png");
_intpendente = (int) (_intpendente+1);
 if (true) break;

case 39:
this.state = 47;
;
_strlinha1 = BA.ObjectToString(_m.Get((Object)("cod_cli")))+" - "+BA.ObjectToString(_m.Get((Object)("razao")));
_strlinha2 = BA.ObjectToString(_m.Get((Object)("tp_verba")))+" - "+parent.mostCurrent._main._geral /*Real.Verbas.geral*/ ._reformatdate(BA.ObjectToString(_m.Get((Object)("data"))),"yyyy-MM-dd HH:mm","dd/MM/yyyy HH:mm")+" - R$ "+parent.mostCurrent._main._geral /*Real.Verbas.geral*/ ._fixleadingdecimal(anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._main._geral /*Real.Verbas.geral*/ ._parsenumber(BA.ObjectToString(_m.Get((Object)("vl_total_vb")))),0,2,2,anywheresoftware.b4a.keywords.Common.True));
parent.mostCurrent._lstverbas.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_strlinha1),BA.ObjectToCharSequence(_strlinha2),(android.graphics.Bitmap)(_bitmap1.getObject()),(Object)("O"+BA.ObjectToString(_m.Get((Object)("id")))));
// The row count is rewritten after every added row.
parent.mostCurrent._lblregistros.setText(BA.ObjectToCharSequence(BA.NumberToString(parent.mostCurrent._lstverbas.getSize())+" Registro(s)"));
 if (true) break;

// Reached both after the loop and when the result is not initialized; it closes the dialog and
// shows the four totals in the legend.
case 40:
this.state = 41;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent.mostCurrent._pgprogresso.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblaprovados.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_intaprovados,2,0)+" Aprovados"));
parent.mostCurrent._lblreprovados.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_intreprovado,2,0)+" Reprovados"));
parent.mostCurrent._lblpagos.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_intpago,2,0)+" Pagos"));
parent.mostCurrent._lblpendentes.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_intpendente,2,0)+" Pendentes"));
parent.mostCurrent._pnlegenda.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 41:
this.state = 44;
;
if (true) break;

// Catch block: catchState drops to 0 first, so a new exception thrown from here is rethrown. It
// closes the dialog, logs the error and shows the legend with "0 Registro(s)".
case 43:
this.state = 44;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("613107287",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(actverbasseleciona.mostCurrent.activityBA)),0);
parent.mostCurrent._pnlegenda.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblregistros.setText(BA.ObjectToCharSequence("0 Registro(s)"));
 if (true) break;

case 44:
this.state = -1;
this.catchState = 0;
;
if (true) break;

// Loop test: while _i is within the limit the next row is processed in state 29, otherwise control
// moves to state 40.
case 46:
//for
this.state = 40;
if ((step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21)) this.state = 29;
if (true) break;
case 47:
this.state = 46;
_i = ((int)(0 + _i + step21)) ;
if (true) break;
}
} 
       catch (Exception e) {
			// With catchState 0 the exception propagates; otherwise it is recorded and the loop
			// continues in the catch state.
			if (catchState == 0) { throw e;} else {state = catchState;processBA.setLastException(e);}};
}
}
}
/**
 * Each spinner selection reruns the query with the new filter.
 */
public static String  _cmbfiltro_itemclick(int _position,Object _value) throws Exception{
try {
_atualizalista();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("613303812",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 }
;
return "";
}
/**
 * The body is empty; the query result reaches AtualizaLista through its WaitFor on "complete".
 */
public static void  _complete(anywheresoftware.b4a.objects.collections.List _rsweb) throws Exception{
}
/**
 * Creates fresh, unbound wrappers for the current instance, which LoadLayout then binds to views.
 */
public static String  _globals() throws Exception{
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblrepresentante = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblrca = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsupervisor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pngrid = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lstverbas = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._cmbfiltro = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblregistros = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pgprogresso = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._pnlegenda = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblpagos = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpendentes = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblreprovados = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblaprovados = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pntitulo = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Tags built in state 39 start with "O", so the id is the tag with every "O" and "F" removed, e.g.
 * "O123" gives "123"; any other tag sends "0". The id is stored on the detail module before that
 * screen is started.
 */
public static String  _lstverbas_itemclick(int _position,Object _value) throws Exception{
String _strtemp = "";
try {
_strtemp = BA.ObjectToString(_value);
if (mostCurrent._main._stringfunctions /*adr.stringfunctions.stringfunctions*/ ._mid(BA.ObjectToString(_value),(int) (1),(int) (1)).equals("O")) { 
mostCurrent._actvisualizaverbas._verbaid /*String*/  = _strtemp.replace("O","").replace("F","");
 }else {
mostCurrent._actvisualizaverbas._verbaid /*String*/  = BA.NumberToString(0);
 };
anywheresoftware.b4a.keywords.Common.StartActivity(actverbasseleciona.processBA,(Object)(mostCurrent._actvisualizaverbas.getObject()));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("613369357",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
