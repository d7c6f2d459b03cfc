/*
 * Runs one Android screen that lists credit requests from the Credito table, filtered by a spinner
 * choice and by the level value held in main. The lifecycle methods pass control to the BA
 * runtime: onCreate builds a root layout, WaitForLayout polls until it has a size, and
 * afterFirstLayout creates activityBA, runs the globals, then raises activity_create and
 * activity_resume. Both activity_resume and a spinner click start ResumableSub_AtualizaLista,
 * which builds the SQL, suspends until the "complete" event of the bancomysql fetch, then fills
 * the list and the legend counters. Tapping a row stores its id in actsolicitacao and starts that
 * activity. The static mostCurrent, processBA, isFirst and previousOne are shared by every
 * instance of this screen in the process.
 */
package Real.Verbas;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actsolicitacaoseleciona extends android.app.Activity implements B4AActivity{
	/**
	 * Refers to the instance that is being created or is resumed. onCreate and onResume set it,
	 * and onPause clears it unless dontPause is set. The posted runnables and afterFirstLayout
	 * compare against it so that a stale instance does nothing.
	 */
	public static actsolicitacaoseleciona mostCurrent;
	/**
	 * Static so that WaitForLayout, a static nested class, can read it. Each onCreate resets it to
	 * false, and it becomes true once the layout has a non-zero width, which ends the polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It is passed as
	 * the firsttime argument and then cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate; later instances reuse it, so the subs loaded
	 * by loadHtSubs stay available across screen rotations and re-creations.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object. It stays null until afterFirstLayout runs, and onResume uses
	 * that null to tell that creation has not finished yet.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so an older copy of this screen does not linger. Because the reference is weak, it does not
     * keep that Activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process as paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Lazily cached answer to whether an activity_keypress sub exists. Null means it has not been
     * looked up yet; the first key press fills it in.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    

    

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this; 
		// Only the first instance in the process creates processBA, loads the sub table for this
		// class and sets the global device scale from the display density.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "Real.Verbas", "Real.Verbas.actsolicitacaoseleciona");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actsolicitacaoseleciona).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout or a ResumeMessage clears this flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why these window
		// changes come before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
        // Drops the shared reference to the previous instance's BA. Until afterFirstLayout stores
        // the new one, nothing can reach a stale activity BA through it.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The same WaitForLayout object is handed to the starter helper. The 5 ms poll is posted
        // here only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a non-zero width, then finishes
	 * creation. The early returns stop extra posted copies once afterFirstLayout is true, and stop
	 * everything once no instance is current.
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
			// Writing the measured size into the LayoutParams fixes the root layout at the size it
			// first received.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creation order matters here. First the activity BA and its shared weak reference, then the
	 * activity wrapper, then the optional shell events, then the process globals, and then
	 * _globals, which creates the view wrappers that _activity_create uses. Only after that are
	 * activity_create and activity_resume raised. The opening check drops out when another
	 * instance has become current while the layout was being polled.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Real.Verbas", "Real.Verbas.actsolicitacaoseleciona");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation, CREATE receives the runtime
        // objects, and the activity wrapper is then re-initialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Real.Verbas.actsolicitacaoseleciona", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Without _globals the fields _ime, _cmbfiltro, _lstsolicitacoes and the others would
        // still be null, and _activity_create would fail on its first line.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actsolicitacaoseleciona) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent can change while activity_create runs, because onPause clears it and a new
		// onCreate or onResume replaces it. So it is checked again, and activity_resume is raised
		// only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actsolicitacaoseleciona) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection on API 11 and above, so the menu is
        // rebuilt with any items added during activity_create. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
    /**
     * Raises activity_windowfocuschanged with the new focus state only when that sub exists. This
     * avoids raising an event nobody handles.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName + "_click" on the UI thread, with the item title as the sender, and always
	 * reports the click as handled.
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
     * Returns the class object. StartActivity uses it, and _activity_create passes its string form
     * to _ime.Initialize.
     */
    public static Class<?> getObject() {
		return actsolicitacaoseleciona.class;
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
	/**
	 * runDirectly raises activity_keypress with the key code. A null or true result consumes the
	 * key. A false result for Back finishes the activity and still counts as handled. A false
	 * result for any other key returns false, so onKeyDown passes that key on to super.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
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
            BA.LogInfo("** Activity (actsolicitacaoseleciona) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actsolicitacaoseleciona) Pause event (activity is not paused). **");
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
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and, when run, does nothing unless that same activity is still
     * current. It then clears the paused flag and raises activity_resume. mostCurrent is checked
     * again just before the event is raised.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            actsolicitacaoseleciona mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actsolicitacaoseleciona) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raising "globals" runs _globals, which gives this instance fresh view wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    // Runs the process globals of the main module through reflection.
    public static void initializeProcessGlobals() {
        try {
            // Looks up the class named after the package plus ".main". Any failure is rethrown
            // unchecked, which aborts the creation in progress.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These view wrappers get new instances in _globals and are configured in _activity_create after
 * LoadLayout("frmSolicitacaoSeleciona") has run.
 */
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pngrid = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstsolicitacoes = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbfiltro = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblregistros = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _pgprogresso = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlegenda = null;
public anywheresoftware.b4a.objects.PanelWrapper _pntitulo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpendentes = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblreprovados = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaprovadossup = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblreprovadosfin = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaprovadosfin = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaprovadosparcial = null;
/**
 * Module references. From this file, _main is read for _nivel, _idusuario, _supervisor and _geral,
 * and _actsolicitacao receives the selected request id.
 */
public Real.Verbas.main _main = null;
public Real.Verbas.actvisualizaverbas _actvisualizaverbas = null;
public Real.Verbas.actverbas _actverbas = null;
public Real.Verbas.actsolicitacao _actsolicitacao = null;
public Real.Verbas.actprincipal _actprincipal = null;
public Real.Verbas.actupdate _actupdate = null;
public Real.Verbas.actclientes _actclientes = null;
public Real.Verbas.actverbasseleciona _actverbasseleciona = null;
public Real.Verbas.ini _ini = null;
public Real.Verbas.scale _scale = null;
public Real.Verbas.starter _starter = null;
public Real.Verbas.httputils2service _httputils2service = null;
/**
 * Sets the scale rate to 0.5 and scales the activity before loading the layout, then fills the
 * spinner with 13 options and selects index 0 ("Todas últimos 3 dias"), so the first list refresh
 * uses the 3-day filter. After that it sizes the two-line list items and places the legend at the
 * bottom, centred horizontally. For example, with a 1080 px width and a 600 px legend, left is
 * (1080 - 600) / 2 = 240. Any exception is logged, and "" is returned either way.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {

mostCurrent._ime.Initialize(BA.ObjectToString(getObject()));
mostCurrent._scale._setrate(mostCurrent.activityBA,(double) (0.5));
mostCurrent._scale._scaleall(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.LoadLayout("frmSolicitacaoSeleciona",mostCurrent.activityBA);
mostCurrent._cmbfiltro.Add("Todas últimos 3 dias");
mostCurrent._cmbfiltro.Add("Todas últimos 7 dias");
mostCurrent._cmbfiltro.Add("Todas últimos 30 dias");
mostCurrent._cmbfiltro.Add("Pendente");
mostCurrent._cmbfiltro.Add("Aprovadas Supervisor");
mostCurrent._cmbfiltro.Add("Aprovadas Financeiro últimos 3 dias");
mostCurrent._cmbfiltro.Add("Reprovadas Supervisor últimos 3 dias");
mostCurrent._cmbfiltro.Add("Reprovadas Financeiro últimos 3 dias");
mostCurrent._cmbfiltro.Add("Aprovadas Parcial Financeiro últimos 3 dias");
mostCurrent._cmbfiltro.Add("Aprovadas Financeiro últimos 7 dias");
mostCurrent._cmbfiltro.Add("Reprovadas Supervisor últimos 7 dias");
mostCurrent._cmbfiltro.Add("Reprovadas Financeiro últimos 7 dias");
mostCurrent._cmbfiltro.Add("Aprovadas Parcial Financeiro últimos 7 dias");
mostCurrent._cmbfiltro.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cmbfiltro.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._cmbfiltro.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cmbfiltro.setSelectedIndex((int) (0));
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().Label.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().SecondLabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.6),mostCurrent.activityBA));
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().ImageView.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().Label.setTextSize((float) (12));
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lstsolicitacoes.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (10));
mostCurrent._lstsolicitacoes.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pgprogresso.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblregistros.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The legend sits flush with the bottom edge (100%y minus its height). The grid takes 82%y minus
// the legend height, and the progress bar sits just above the legend.
mostCurrent._pnlegenda.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlegenda.getHeight()));
mostCurrent._pnlegenda.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlegenda.getWidth())/(double)2));
mostCurrent._pngrid.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),mostCurrent.activityBA)-mostCurrent._pnlegenda.getHeight()));
mostCurrent._lstsolicitacoes.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA));
mostCurrent._pgprogresso.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlegenda.getHeight())-mostCurrent._pgprogresso.getHeight()));
return "";
} 
       catch (Exception e19) {
			processBA.setLastException(e19);
			anywheresoftware.b4a.keywords.Common.LogImpl("611796532",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
		};
		return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Every resume, including the first one raised right after creation, re-runs the query. This means
 * the list is rebuilt after returning from the detail screen.
 */
public static String  _activity_resume() throws Exception{
try {

_atualizalista();
return "";
} 
       catch (Exception e6) {
			processBA.setLastException(e6);
			anywheresoftware.b4a.keywords.Common.LogImpl("611927556",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
		};
		return "";
}
/**
 * Each call starts a new resumable with a null parent. parent.mostCurrent is a static field, so
 * the null parent is never dereferenced.
 */
public static void  _atualizalista() throws Exception{
ResumableSub_AtualizaLista rsub = new ResumableSub_AtualizaLista(null);
rsub.resume(processBA, null);
}
// Builds the SQL filter from the selected option and the user level, waits for the
// query result and fills the list and the legend counters.
public static class ResumableSub_AtualizaLista extends BA.ResumableSub {
public ResumableSub_AtualizaLista(Real.Verbas.actsolicitacaoseleciona parent) {
this.parent = parent;
}
Real.Verbas.actsolicitacaoseleciona parent;
/**
 * These locals live in fields, so their values survive while resume is suspended at the WaitFor
 * and called again later.
 */
String _strsql = "";
String _strfiltro = "";
String _strlinha1 = "";
String _strlinha2 = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
Real.Verbas.bancomysql _cxmysql = null;
int _intpendente = 0;
int _intaprovadossup = 0;
int _intaprovadosfin = 0;
int _intreprovadosup = 0;
int _intreprovadofin = 0;
int _intaprovadosparc = 0;
String _strnivel = "";
anywheresoftware.b4a.objects.collections.List _rsweb = null;
int _i = 0;
/**
 * Bounds of the row loop. They are computed once in state 51 and read by the loop test in state
 * 80.
 */
int limit73;
int step73;
anywheresoftware.b4a.objects.collections.Map _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
// Resets the per-query values: empty SQL pieces, a fresh bitmap and database helper, and all six
// counters set to zero.
state = 1;
_strsql = "";
_strfiltro = "";
_strlinha1 = "";
_strlinha2 = "";
_bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cxmysql = new Real.Verbas.bancomysql();
_intpendente = 0;
_intaprovadossup = 0;
_intaprovadosfin = 0;
_intreprovadosup = 0;
_intreprovadofin = 0;
_intaprovadosparc = 0;
_strnivel = "";
 if (true) break;

case 1:
// State 78 is the exit. catchState 77 covers the whole body from state 3 to state 75.
state = 78;
this.catchState = 77;
this.state = 3;
if (true) break;

case 3:
state = 4;
this.catchState = 77;
// Clears the list and shows every legend counter as "00", so old counts are not visible while the
// query runs.
parent.mostCurrent._lstsolicitacoes.Clear();
parent.mostCurrent._lblaprovadossup.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(0,(int) (2),(int) (0))+" Aprovadas Sup."));
parent.mostCurrent._lblaprovadosfin.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(0,(int) (2),(int) (0))+" Aprovadas Fin."));
parent.mostCurrent._lblreprovados.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(0,(int) (2),(int) (0))+" Reprovadas Sup."));
parent.mostCurrent._lblreprovadosfin.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(0,(int) (2),(int) (0))+" Reprovadas Fin."));
parent.mostCurrent._lblaprovadosparcial.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(0,(int) (2),(int) (0))+" Aprovadas Parc."));
parent.mostCurrent._lblpendentes.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(0,(int) (2),(int) (0))+" Pendentes"));
 if (true) break;

case 4:
// Matches the spinner's selected text against each option string. "Todas últimos 30 dias" matches
// no test and reaches state 38, which applies the 30-day filter without a status condition.
state = 39;
if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Pendente")) { 
state = 6;
}else if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Aprovadas Supervisor")) {
state = 8;
}else if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Aprovadas Financeiro últimos 30 dias")) {
state = 10;
}else if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Aprovadas Parcial Financeiro últimos 30 dias")) {
state = 12;
}else if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Reprovadas Supervisor últimos 30 dias")) {
state = 14;
}else if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Reprovadas Financeiro últimos 30 dias")) {
state = 16;
}else if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Todas últimos 3 dias")) {
state = 18;
}else if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Todas últimos 7 dias")) {
state = 20;
}else if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Aprovadas Financeiro últimos 3 dias")) {
state = 22;
}else if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Aprovadas Financeiro últimos 7 dias")) {
state = 24;
}else if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Aprovadas Parcial Financeiro últimos 3 dias")) {
state = 26;
}else if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Aprovadas Parcial Financeiro últimos 7 dias")) {
state = 28;
}else if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Reprovadas Supervisor últimos 3 dias")) {
state = 30;
}else if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Reprovadas Supervisor últimos 7 dias")) {
state = 32;
}else if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Reprovadas Financeiro últimos 3 dias")) {
state = 34;
}else if (parent.mostCurrent._cmbfiltro.getSelectedItem().equals("Reprovadas Financeiro últimos 7 dias")) {
state = 36;
}else {
state = 38;
}if (true) break;

// Each filter case sets _strfiltro and jumps to 39. The option text is paired with a Situacao
// value: Pendente 0, Aprovadas Supervisor 1, Reprovadas Supervisor 2, Aprovadas Financeiro 3,
// Reprovadas Financeiro 4, Aprovadas Parcial 5. A clause such as "NOW() + interval - 3 day" keeps
// only rows whose DtSolicitacao falls within the last 3 days.
case 6:
state = 39;
_strfiltro = " where c.Situacao = 0 ";
 if (true) break;

case 8:
state = 39;
_strfiltro = " where c.Situacao = 1 ";
if (true) break;

case 10:
state = 39;
_strfiltro = " where c.DtSolicitacao > NOW() + interval - 30 day and c.Situacao = 3 ";
if (true) break;

case 12:
state = 39;
_strfiltro = " where c.DtSolicitacao > NOW() + interval - 30 day and c.Situacao = 5 ";
if (true) break;

case 14:
state = 39;
_strfiltro = " where c.DtSolicitacao > NOW() + interval - 30 day and c.Situacao = 2 ";
if (true) break;

case 16:
state = 39;
_strfiltro = " where c.DtSolicitacao > NOW() + interval - 30 day and c.Situacao = 4 ";
if (true) break;

case 18:
state = 39;
_strfiltro = " where c.DtSolicitacao > NOW() + interval - 3 day ";
if (true) break;

case 20:
state = 39;
_strfiltro = " where c.DtSolicitacao > NOW() + interval - 7 day ";
if (true) break;

case 22:
state = 39;
_strfiltro = " where c.DtSolicitacao > NOW() + interval - 3 day and c.Situacao = 3 ";
if (true) break;

case 24:
state = 39;
_strfiltro = " where c.DtSolicitacao > NOW() + interval - 7 day and c.Situacao = 3 ";
if (true) break;

case 26:
state = 39;
_strfiltro = " where c.DtSolicitacao > NOW() + interval - 3 day and c.Situacao = 5 ";
if (true) break;

case 28:
state = 39;
_strfiltro = " where c.DtSolicitacao > NOW() + interval - 7 day and c.Situacao = 5 ";
if (true) break;

case 30:
state = 39;
_strfiltro = " where c.DtSolicitacao > NOW() + interval - 3 day and c.Situacao = 2 ";
if (true) break;

case 32:
state = 39;
_strfiltro = " where c.DtSolicitacao > NOW() + interval - 7 day and c.Situacao = 2 ";
if (true) break;

case 34:
state = 39;
_strfiltro = " where c.DtSolicitacao > NOW() + interval - 3 day and c.Situacao = 4 ";
if (true) break;

case 36:
state = 39;
_strfiltro = " where c.DtSolicitacao > NOW() + interval - 7 day and c.Situacao = 4 ";
 if (true) break;

case 38:
state = 39;
_strfiltro = " where c.DtSolicitacao > NOW() + interval - 30 day ";
 if (true) break;

case 39:
// Prepares the database helper, shows a progress dialog, and swaps the legend for the progress bar
// while the query runs.
state = 40;
_cxmysql._initialize(processBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Consultando Solicitações..."),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._pnlegenda.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pgprogresso.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblregistros.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lstsolicitacoes.Clear();
 if (true) break;

case 40:
// A level of 5 restricts rows to c.Rca equal to main._idusuario. Level 3 and every other level
// take the same c.Supervisor clause built from main._supervisor, so _strnivel is never empty when
// the SQL is built.
state = 47;
if (parent.mostCurrent._main._nivel==5) { 
state = 42;
}else {
state = 43;
}if (true) break;

case 42:
state = 47;
_strnivel = " and  c.Rca = "+BA.NumberToString(parent.mostCurrent._main._idusuario)+" ";
 if (true) break;

case 43:
state = 46;
if (parent.mostCurrent._main._nivel==3) { 
state = 44;
}else {
state = 45;
}if (true) break;

case 44:
state = 47;
_strnivel = " and  c.Supervisor = "+BA.NumberToString(parent.mostCurrent._main._supervisor)+" ";
 if (true) break;

case 45:
state = 46;
_strnivel = " and  c.Supervisor = "+BA.NumberToString(parent.mostCurrent._main._supervisor)+" ";
 if (true) break;

case 46:
state = 47;
 if (true) break;

case 47:
state = 48;
// Example with "Pendente" and level 5 with _idusuario 12: " select c.*  from   Credito c   where
// c.Situacao = 0  and  c.Rca = 12   order by c.id desc ". The newest ids come first.
_strsql = " select c.*  from   Credito c  "+_strfiltro+_strnivel+"  order by c.id desc ";
// WaitFor ties this sub to the "complete" event of the fetch started by _fetchresultset. State 79
// is stored before the return, so the next resume reads the result list from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _cxmysql._fetchresultset(_strsql));
this.state = 79;
return;
case 79:
this.state = 48;
_rsweb = (anywheresoftware.b4a.objects.collections.List) result[0];
;
 if (true) break;

case 48:
// An uninitialized result list skips the row loop and goes straight to state 74, which hides the
// progress indicators and shows the legend with all counters at 00.
state = 75;
if (_rsweb.IsInitialized()) { 
state = 50;
}else {
state = 74;
}if (true) break;

case 50:
state = 51;
if (true) break;

case 51:
// Loop setup: limit is size - 1. For 3 rows, i runs 0, 1, 2. For an empty list, limit is -1, so
// the first test in state 80 fails and control goes to state 74.
state = 74;
step73 = 1;
limit73 = (int) (_rsweb.getSize()-1);
_i = (int) (0) ;
this.state = 80;
if (true) break;

case 80:
// Loop test. State 81 adds the step and returns here, and state 53 handles row i.
this.state = 74;
if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) this.state = 53;
if (true) break;

case 81:
this.state = 80;
_i = ((int)(0 + _i + step73)) ;
if (true) break;

case 53:
this.state = 54;
// Wraps row i's underlying map, which maps column names to values, in a Map wrapper so its columns
// can be read by name.
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_rsweb.Get(_i)));
 if (true) break;

case 54:
// Situacao is compared as the strings "0" to "5". Any other value leaves the icon from the
// previous row and counts in no counter. If Get returns null, equals throws and the catch path in
// state 77 takes over.
state = 67;
if (_m.Get((Object)("Situacao")).equals((Object)("1"))) { 
state = 56;
}else if (_m.Get((Object)("Situacao")).equals((Object)("2"))) { 
state = 58;
}else if (_m.Get((Object)("Situacao")).equals((Object)("4"))) { 
state = 60;
}else if (_m.Get((Object)("Situacao")).equals((Object)("3"))) { 
state = 62;
}else if (_m.Get((Object)("Situacao")).equals((Object)("5"))) { 
state = 64;
}else if (_m.Get((Object)("Situacao")).equals((Object)("0"))) { 
state = 66;
}
if (true) break;

// Each status loads its icon from the assets and increments its counter: 1 green and 3 blue for
// approvals, 2 and 4 red for rejections, 5 purple for partial approvals, 0 yellow for pending.
case 56:
state = 67;
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Solicitacao.Verde.png");
_intaprovadossup = (int) (_intaprovadossup+1);
 if (true) break;

case 58:
state = 67;
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Solicitacao.Vermelho.png");
_intreprovadosup = (int) (_intreprovadosup+1);
 if (true) break;

case 60:
state = 67;
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Solicitacao.Vermelho.png");
_intreprovadofin = (int) (_intreprovadofin+1);
 if (true) break;

case 62:
state = 67;
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Solicitacao.Azul.png");
_intaprovadosfin = (int) (_intaprovadosfin+1);
 if (true) break;

case 64:
state = 67;
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Solicitacao.Roxo.png");
_intaprovadosparc = (int) (_intaprovadosparc+1);
 if (true) break;

case 66:
state = 67;
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Solicitacao.Amarelo.png");
_intpendente = (int) (_intpendente+1);
 if (true) break;

case 67:
state = 68;
// The first line joins Cod_Cli and Razao; for example, Cod_Cli 150 and Razao "ABC" give "150 -
// ABC".
_strlinha1 = BA.ObjectToString(_m.Get((Object)("Cod_Cli")))+" - "+BA.ObjectToString(_m.Get((Object)("Razao")));
if (true) break;

case 68:
// Rows with Situacao "1" show the supervisor action date, and all other rows show the request
// date. Both dates are converted from yyyy-MM-dd HH:mm to dd/MM/yyyy HH:mm.
state = 73;
if (_m.Get((Object)("Situacao")).equals((Object)("1"))) { 
state = 70;
}else {
state = 72;
}if (true) break;

case 70:
state = 73;
_strlinha2 = BA.ObjectToString(_m.Get((Object)("TipoSolicitacao")))+" - "+parent.mostCurrent._main._geral._reformatdate(BA.ObjectToString(_m.Get((Object)("DtAcaoSupervisor"))),"yyyy-MM-dd HH:mm","dd/MM/yyyy HH:mm");
 if (true) break;

case 72:
state = 73;
_strlinha2 = BA.ObjectToString(_m.Get((Object)("TipoSolicitacao")))+" - "+parent.mostCurrent._main._geral._reformatdate(BA.ObjectToString(_m.Get((Object)("DtSolicitacao"))),"yyyy-MM-dd HH:mm","dd/MM/yyyy HH:mm");
 if (true) break;

case 73:
state = 81;
// The row's id is stored as the item value, and that is what _lstsolicitacoes_itemclick receives.
// The record count label is updated after each row.
parent.mostCurrent._lstsolicitacoes.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_strlinha1),BA.ObjectToCharSequence(_strlinha2),(android.graphics.Bitmap)(_bitmap1.getObject()),(Object)(_m.Get((Object)("id"))));
parent.mostCurrent._lblregistros.setText(BA.ObjectToCharSequence(BA.NumberToString(parent.mostCurrent._lstsolicitacoes.getSize())+" Registro(s)"));
 if (true) break;

case 74:
state = 75;
// Runs after the loop, or directly for an uninitialized result. NumberFormat with a minimum of 2
// integer digits pads the counters, e.g. 7 pending rows show "07 Pendentes", while 123 shows
// "123".
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent.mostCurrent._pgprogresso.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblaprovadossup.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_intaprovadossup,(int) (2),(int) (0))+" Aprovadas Sup."));
parent.mostCurrent._lblaprovadosfin.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_intaprovadosfin,(int) (2),(int) (0))+" Aprovadas Fin."));
parent.mostCurrent._lblreprovados.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_intreprovadosup,(int) (2),(int) (0))+" Reprovadas Sup."));
parent.mostCurrent._lblreprovadosfin.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_intreprovadofin,(int) (2),(int) (0))+" Reprovadas Fin."));
parent.mostCurrent._lblaprovadosparcial.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_intaprovadosparc,(int) (2),(int) (0))+" Aprovadas Parc."));
parent.mostCurrent._lblpendentes.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_intpendente,(int) (2),(int) (0))+" Pendentes"));
parent.mostCurrent._pnlegenda.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 75:
state = 78;
;
 if (true) break;

case 77:
// Error path. Setting catchState to 0 means a further exception here is rethrown. It hides the
// dialog, logs the last exception, shows the legend and sets the record label to "0 Registro(s)".
state = 78;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("611862153",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
parent.mostCurrent._pnlegenda.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblregistros.setText(BA.ObjectToCharSequence("0 Registro(s)"));
 if (true) break;

case 78:
// State -1 makes the next loop pass return, which ends the sub for good.
state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e0) {
            // With catchState 0, the exception propagates to whoever called resume. Otherwise
            // control jumps to the catch state, and the exception is recorded so that
            // LastException in state 77 can log it.
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                processBA.setLastException(e0);
            }
        }
    }
}
}
public static void  _complete(anywheresoftware.b4a.objects.collections.List _rsweb) throws Exception{
}
/**
 * Re-runs the query on a spinner selection. The filter is read from getSelectedItem inside the
 * resumable sub, not from _item or _value.
 */
public static String  _cmbfiltro_itemclick(int _item,Object _value) throws Exception{
try {

_atualizalista();
return "";
} 
       catch (Exception e4) {
			processBA.setLastException(e4);
			anywheresoftware.b4a.keywords.Common.LogImpl("612058628",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
		};
		return "";
}
public static String  _globals() throws Exception{
// Runs on each creation before activity_create, so each new instance starts with new, unattached
// wrappers instead of views left over from an earlier instance.
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pngrid = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lstsolicitacoes = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._cmbfiltro = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblregistros = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pgprogresso = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._pnlegenda = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pntitulo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblpendentes = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblreprovados = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblaprovadossup = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblreprovadosfin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblaprovadosfin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblaprovadosparcial = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _lstsolicitacoes_itemclick(int _position,Object _value) throws Exception{
try {
// _value is the row id stored by AddTwoLinesAndBitmap2, converted to a long. It must be written to
// actsolicitacao._idsolicitacao before StartActivity so the opened screen can read it. Any
// exception is logged, and "" is returned either way.
mostCurrent._actsolicitacao._idsolicitacao = BA.ObjectToLongNumber(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actsolicitacao.getObject()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("612124169",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
