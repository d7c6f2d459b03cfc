/*
 * Shows one record of tbl_pedverbas, selected by the static _verbaid, across the four pages of a
 * pager, and lets the user act on it. The lifecycle methods bring up the BA runtime, which raises
 * activity_create. The record is then fetched and the labels are filled. The status code and the
 * comprovante column together choose the status image and which buttons appear. The approve,
 * reject, delete and resend buttons each run as a resumable sub: it waits for a dialog or server
 * reply, writes to the server and then finishes the activity. The receipt button opens a local PDF
 * named after the id, or starts a download and waits for the download-complete event. Static
 * handlers reach the views through mostCurrent, and _globals must have built those views before
 * activity_create uses them.
 */
package Real.Verbas;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StdActionBar;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager;
import uk.co.martinpearman.b4a.downloadmanager.QueryWrapper;
import uk.co.martinpearman.b4a.downloadmanager.RequestWrapper;

public class actvisualizaverbas extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static
	 * handlers below dereference it, so they only work while an instance is current.
	 */
	public static actvisualizaverbas mostCurrent;
	/**
	 * Reset to false on every onCreate; WaitForLayout stops polling once it is true, so
	 * afterFirstLayout runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create and then cleared, so it is true only for the first create in the
	 * process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and reused by every later instance, which is
	 * why statics such as _verbaid survive a new instance.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference kept by onPause when the activity is not finishing; the next onCreate
     * finishes that older instance if it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Record id as text; it is concatenated unquoted into the SQL statements and into the receipt
     * file name, so "42" selects id 42 and maps to 42.pdf. _process_globals resets it to "".
     */
    public static String _verbaid = "";
    /**
     * Receipt folder, built in activity_create as ini._glbdir plus "/Comprovantes/" and reset to
     * "" by _globals.
     */
    public static String _foldpath = "";
    /**
     * Id returned by the download manager's Enqueue; the completion handler ignores every other
     * download id.
     */
    public static long _downloadid = 0L;

    public Common __c = null;
    public B4ADownloadManager _downloadmanager1 = null;
    public StdActionBar.StdViewPager _vp = null;
public PanelWrapper _pntitulo = null;
public LabelWrapper _txtcnpj = null;
public LabelWrapper _txtcodcliente = null;
public IME _ime = null;
public LabelWrapper _txtrazaosocial = null;
public LabelWrapper _txtagencia = null;
public LabelWrapper _txtconta = null;
public PanelWrapper _pndivisao = null;
public LabelWrapper _txtporcentagem = null;
public LabelWrapper _txtvalortotalverba = null;
public LabelWrapper _txtvalorvenda = null;
public ButtonWrapper _btnproximo = null;
public ButtonWrapper _btnanterior2 = null;
public ButtonWrapper _btnanterior1 = null;
public ButtonWrapper _btnproximo1 = null;
public LabelWrapper _txtnegociacao = null;
public LabelWrapper _txtnegociacaorealizada = null;
public LabelWrapper _txtnumpedido = null;
public LabelWrapper _txtprodenvolvidos = null;
public ButtonWrapper _btncomprovante = null;
public ButtonWrapper _btnreenviarverba = null;
public ButtonWrapper _btnexcluirverba = null;
public LabelWrapper _txtbanco = null;
public LabelWrapper _txttipovenda = null;
public LabelWrapper _lblperiodo = null;
public ImageViewWrapper _imgstatus = null;
public PanelWrapper _pnmotivo = null;
public LabelWrapper _lblmotivo = null;
public LabelWrapper _lbltitulo = null;
public LabelWrapper _lbltituloverbas = null;
public ButtonWrapper _btnanterior3 = null;
public ButtonWrapper _btnproximo2 = null;
public LabelWrapper _txtinscricao = null;
public LabelWrapper _txtnomerep = null;
public LabelWrapper _txtrg = null;
public LabelWrapper _txtcpf = null;
public ButtonWrapper _btnreprovar = null;
public ButtonWrapper _btnaprovar = null;
public main _main = null;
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds the process-wide BA and sets the layout scale;
		// a later instance instead finishes the one remembered by onPause.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "Real.Verbas", "Real.Verbas.actvisualizaverbas");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actvisualizaverbas).");
				p.finish();
			}
		}
        // Keeps the runtime marked as paused until afterFirstLayout has built the activity BA and
        // raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so this has to come before the
		// layout is set below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen)
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        // Drops the link to an older activity BA; afterFirstLayout installs the new one once the
        // layout has a size.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll is only posted here when the starter helper returns true; otherwise wl is left
        // with the helper it was passed to.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then copies the measured size
	 * into the layout params and calls afterFirstLayout once. It gives up quietly if creation
	 * already finished or no instance is current.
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
			// Copies the measured pixel size into the layout params, so the root keeps that fixed
			// size from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA, then runs process globals, then _globals, then activity_create, and
	 * finally the resume step. The instance check is repeated after activity_create because
	 * another instance may have become current while that event ran.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Real.Verbas", "Real.Verbas.actvisualizaverbas");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Real.Verbas.actvisualizaverbas", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // _globals must run before activity_create: the create sub calls
        // mostCurrent._ime.Initialize and uses the other wrappers that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actvisualizaverbas) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actvisualizaverbas) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection on API 11 and later, so items added during
        // activity_create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items as they are added; onCreateOptionsMenu turns them into Android menu
	 * entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists, and onOptionsItemSelected raises that event.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over the menu entirely, and the collected items are
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are shown in the action bar on API 11 and later.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so an item named Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is only raised when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    public static Class<?> getObject() {
		return actvisualizaverbas.class;
	}
	/**
	 * Null means the handler lookup has not been made yet; the result is cached after the first
	 * key event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook gets the first chance at the key; the activity_keypress handler is consulted only
        // when no hook consumed it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and handled on a later message
			// loop pass, where runDirectly may finish the activity.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.keyCode = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys run the handler synchronously; if it returns false, default key
				// handling continues.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		/**
		 * A null or true reply from activity_keypress consumes the key. A false reply for
		 * KEYCODE_BACK finishes the activity and still reports the key as handled. A false reply
		 * for any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res.booleanValue())
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key-down, a null or true reply consumes the key-up and false falls through
			// to the default handling.
			if (res == null || res.booleanValue())
				return true;
            
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the activity pauses before afterFirstLayout ran, so there is
        // nothing to notify.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before activity_pause is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actvisualizaverbas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actvisualizaverbas) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, clearing mostCurrent makes pending ResumeMessage runs and the
        // static handlers see no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that a new onCreate can finish
        // it.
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
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Carries the resumed instance weakly and raises activity_resume only if that same instance is
     * still current when the message runs; an instance replaced or paused in between is skipped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			actvisualizaverbas current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actvisualizaverbas) Resume **");
			if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result goes to BA, which routes it to the waiting callback; the hook only receives
        // the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission, with true when its grant
        // result is 0 (PERMISSION_GRANTED); the two arrays are read with the same index.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
    /**
     * Calls main.initializeProcessGlobals by reflection; any failure is rethrown unchecked, which
     * aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Doubles backslashes and single quotes so the value can sit inside a quoted SQL literal.
    private static String escapeSql(String value) {
        // The input must not be null, since replace is called on it; for example it's becomes
        // it''s.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

/**
 * Starts the create flow as a resumable sub with no parent; the sub's fields keep their values
 * across the server wait.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each resume call runs the switch from the saved state until a WaitFor returns or the state
 * reaches -1. When the server reply arrives, resume is entered again and result holds the event's
 * arguments. An exception jumps to catchState 27, which logs it and ends the sub.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(actvisualizaverbas parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
actvisualizaverbas parent;
boolean _firsttime;
bancomysql _cxmysql = null;
String _strsql = "";
List _rsweb = null;
int _i = 0;
Map _m = null;
/**
 * Bounds of the row loop, kept as fields so the loop can survive the state-machine structure.
 */
int step9;
int limit9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
// catchState is set before the body runs, so any exception from loading the layouts to filling the
// labels lands in state 27.
this.state = 28;
this.catchState = 27;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 27;
Phone.SetScreenOrientation(processBA, 1);
mostCurrent._ime.Initialize(BA.ObjectToString(actvisualizaverbas.getObject()));
// Registers the receiver under the prefix downloadmanager1, which routes completions to
// _downloadmanager1_downloadcomplete.
mostCurrent._downloadmanager1.RegisterReceiver(processBA,"downloadmanager1");
mostCurrent._activity.LoadLayout("frmVisualizaVerbas",mostCurrent.activityBA);
// The pager has four pages, each 100% of the screen width and 95% of its height, and is placed 10%
// down from the top.
mostCurrent._vp.Initialize(mostCurrent.activityBA,"vp",4,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(95.0F,mostCurrent.activityBA));
mostCurrent._activity.AddView(mostCurrent._vp.AsView().getObject(),0,Common.PerYToCurrent(10.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(95.0F,mostCurrent.activityBA));
// Each page loads its own layout; the previous and next buttons on these pages scroll the pager by
// index.
mostCurrent._vp.Panels[0].LoadLayout("frmVisualizaVerbas1",mostCurrent.activityBA);
mostCurrent._vp.Panels[1].LoadLayout("frmVisualizaVerbas2",mostCurrent.activityBA);
mostCurrent._vp.Panels[2].LoadLayout("frmVisualizaVerbas3",mostCurrent.activityBA);
mostCurrent._vp.Panels[3].LoadLayout("frmVisualizaVerbas4",mostCurrent.activityBA);
mostCurrent._vp.ScrollTo(0,Common.False);
mostCurrent._pntitulo.setHeight(Common.PerYToCurrent(13.0F,mostCurrent.activityBA));
// All action buttons and the reason panel start hidden; the status branch below shows only the
// ones that fit the record.
mostCurrent._btnexcluirverba.setVisible(Common.False);
mostCurrent._btnreenviarverba.setVisible(Common.False);
mostCurrent._btncomprovante.setVisible(Common.False);
mostCurrent._btnaprovar.setVisible(Common.False);
mostCurrent._btnreprovar.setVisible(Common.False);
mostCurrent._lblmotivo.setVisible(Common.False);
mostCurrent._pnmotivo.setVisible(Common.False);
// Creates the subfolder and then keeps its path with a trailing slash, so a base of /data becomes
// /data/Comprovantes/.
_foldpath = ini._glbdir;
Common.File.MakeDir(_foldpath,"Comprovantes");
_foldpath = _foldpath+"/Comprovantes/";
mostCurrent._lbltituloverbas.setText(BA.ObjectToCharSequence("Visualização de Verba"));
_cxmysql = new bancomysql();
_strsql = "";
_cxmysql._initialize(processBA);
_strsql = " select t.* ";
_strsql = _strsql+" from   tbl_pedverbas t ";
// _verbaid is appended unquoted, so it must be numeric text for the query to parse.
_strsql = _strsql+" where  t.id = "+_verbaid;
// Suspends until _fetchresultset raises complete; resume re-enters at state 29 with the row list
// in result[0].
Common.WaitFor("complete", processBA, this, _cxmysql._fetchresultset(_strsql));
this.state = 29;
return;
case 29:
this.state = 4;
_rsweb = (List) result[0];
break;

case 4:
this.state = 25;
// An uninitialized list means the fetch produced nothing usable; the labels then keep their layout
// defaults and no action button appears.
if (_rsweb.IsInitialized()) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 24;
step9 = 1;
// For an empty list the limit is -1, so the body never runs. With several rows each row overwrites
// the labels, and the last row's values and buttons remain.
limit9 = _rsweb.getSize()-1;
_i = 0;
this.state = 30;
break;

case 30:
this.state = 24;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 9;
break;

case 31:
this.state = 30;
_i = _i + 0 + step9;
break;

case 9:
this.state = 10;
_m = new Map();
// Wraps the raw row map so its columns can be read by name.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_rsweb.Get(_i)));
mostCurrent._txtcodcliente.setText(BA.ObjectToCharSequence(_m.Get((Object)("cod_cli"))));
mostCurrent._txtrazaosocial.setText(BA.ObjectToCharSequence(_m.Get((Object)("razao"))));
mostCurrent._txtcnpj.setText(BA.ObjectToCharSequence(_m.Get((Object)("cnpj"))));
mostCurrent._txtinscricao.setText(BA.ObjectToCharSequence(_m.Get((Object)("Inscricao"))));
mostCurrent._txtnomerep.setText(BA.ObjectToCharSequence(_m.Get((Object)("NomeRep"))));
mostCurrent._txtrg.setText(BA.ObjectToCharSequence(_m.Get((Object)("RGRep"))));
mostCurrent._txtcpf.setText(BA.ObjectToCharSequence(_m.Get((Object)("CPFRep"))));
mostCurrent._txtbanco.setText(BA.ObjectToCharSequence(_m.Get((Object)("banco"))));
mostCurrent._txtrazaosocial.setText(BA.ObjectToCharSequence(_m.Get((Object)("razao"))));
mostCurrent._txtagencia.setText(BA.ObjectToCharSequence(_m.Get((Object)("agencia"))));
mostCurrent._txtconta.setText(BA.ObjectToCharSequence(_m.Get((Object)("conta"))));
mostCurrent._txttipovenda.setText(BA.ObjectToCharSequence(_m.Get((Object)("tp_verba"))));
mostCurrent._lblperiodo.setText(BA.ObjectToCharSequence(_m.Get((Object)("periodo"))));
// The amounts get a currency prefix, so a vl_verba of 1500.5 shows as R$ 1500.5.
mostCurrent._txtvalorvenda.setText(BA.ObjectToCharSequence("R$ "+BA.ObjectToString(_m.Get((Object)("vl_verba")))));
// A procent of 10 shows as 10%.
mostCurrent._txtporcentagem.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("procent")))+"%"));
mostCurrent._txtvalortotalverba.setText(BA.ObjectToCharSequence("R$ "+BA.ObjectToString(_m.Get((Object)("vl_total_vb")))));
mostCurrent._txtnegociacao.setText(BA.ObjectToCharSequence(_m.Get((Object)("negociacao"))));
mostCurrent._txtnegociacaorealizada.setText(BA.ObjectToCharSequence(_m.Get((Object)("neg_realizada"))));
mostCurrent._txtnumpedido.setText(BA.ObjectToCharSequence(_m.Get((Object)("n_pdido"))));
mostCurrent._txtprodenvolvidos.setText(BA.ObjectToCharSequence(_m.Get((Object)("prod_envolv"))));
break;

case 10:
// picks the status image and the buttons from the status code and whether a receipt exists
this.state = 23;
// Branches are tested in order, with the status compared as text. An odd status 1, 3, 5 or 7 with
// an empty comprovante shows the approved image. Status 11, or any non-empty comprovante, shows
// the receipt button: status 3 with a receipt lands there. Status 0 with no receipt is pending. An
// even status 2, 4, 6 or 8 with no receipt is rejected. Other codes such as 9 match nothing and
// leave the default image.
if ((_m.Get((Object)("status")).equals("1") || _m.Get((Object)("status")).equals("3") || _m.Get((Object)("status")).equals("5") || _m.Get((Object)("status")).equals("7")) && _m.Get((Object)("comprovante")).equals("")) { 
this.state = 12;
}else if(_m.Get((Object)("status")).equals("11") || _m.Get((Object)("comprovante")).equals("")==false) { 
this.state = 14;
}else if(_m.Get((Object)("status")).equals("0") && _m.Get((Object)("comprovante")).equals("")) { 
this.state = 16;
}else if((_m.Get((Object)("status")).equals("2") || _m.Get((Object)("status")).equals("4") || _m.Get((Object)("status")).equals("6") || _m.Get((Object)("status")).equals("8")) && _m.Get((Object)("comprovante")).equals("")) { 
this.state = 22;
}
break;

case 12:
this.state = 23;
mostCurrent._imgstatus.setBitmap((Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"Aprovada.png").getObject()));
break;

case 14:
this.state = 23;
// The button tag keeps the comprovante value, which _downloadcomprovante later uses as the
// download URI.
mostCurrent._btncomprovante.setTag(_m.Get((Object)("comprovante")));
mostCurrent._btncomprovante.setVisible(Common.True);
mostCurrent._imgstatus.setBitmap((Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"comprovante.png").getObject()));
break;

case 16:
this.state = 17;
mostCurrent._btnexcluirverba.setVisible(Common.True);
mostCurrent._imgstatus.setBitmap((Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"pendente.png").getObject()));
break;

case 17:
this.state = 20;
// Pending records show approve and reject only when main._nivel is 1, 2 or 3.
if (main._nivel==1 || main._nivel==2 || main._nivel==3) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
mostCurrent._btnaprovar.setVisible(Common.True);
mostCurrent._btnreprovar.setVisible(Common.True);
break;

case 20:
this.state = 23;
break;

case 22:
this.state = 23;
mostCurrent._btnreenviarverba.setVisible(Common.True);
mostCurrent._btnreenviarverba.setText(BA.ObjectToCharSequence("Reenviar"));
mostCurrent._imgstatus.setBitmap((Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"reprovada.png").getObject()));
// Rejected records also show the stored reason in the reason panel.
mostCurrent._lblmotivo.setText(BA.ObjectToCharSequence(_m.Get((Object)("motivo"))));
mostCurrent._lblmotivo.setVisible(Common.True);
mostCurrent._pnmotivo.setVisible(Common.True);
break;

case 23:
this.state = 31;
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 28;
break;

case 27:
this.state = 28;
this.catchState = 0;
// Logs the exception; catchState goes back to 0 so a further exception rethrows instead of looping
// here.
Common.LogImpl("61245271",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 28:
this.state = -1;
this.catchState = 0;
break;

            }
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception leaves resume; otherwise
            // the state machine jumps to the handler state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The pager buttons scroll without animation: anterior1 goes to page 0, anterior2 and proximo to
 * 1, anterior3 and proximo1 to 2, and proximo2 to 3. Exceptions are logged and swallowed.
 */
public static String  _btnanterior1_click() throws Exception{
try {
mostCurrent._vp.ScrollTo(0,Common.False);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("61572868",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
public static String  _btnanterior2_click() throws Exception{
try {
mostCurrent._vp.ScrollTo(1,Common.False);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("61507332",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
public static String  _btnanterior3_click() throws Exception{
try {
mostCurrent._vp.ScrollTo(2,Common.False);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("61835012",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
/**
 * Approval flow: it confirms, writes the new status, inserts a log row and finishes the activity
 * on success.
 */
public static void  _btnaprovar_click() throws Exception{
ResumableSub_BtnAprovar_Click rsub = new ResumableSub_BtnAprovar_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_BtnAprovar_Click extends BA.ResumableSub {
public ResumableSub_BtnAprovar_Click(actvisualizaverbas parent) {
this.parent = parent;
}
actvisualizaverbas parent;
int _result = 0;
String _strsql = "";
bancomysql _cxmysql = null;
String _strmsg = "";
String _strdtnow = "";
boolean _sucess = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 38;
this.catchState = 37;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 37;
// Sim is the positive answer; WaitFor below resumes at state 39 with the pressed button.
Common.Msgbox2Async(BA.ObjectToCharSequence("Confirma a Aprovação da Verba ?"),BA.ObjectToCharSequence("Aprovação de Verba"),"Sim","","Não",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 39;
return;
case 39:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
this.state = 35;
// Any answer other than the positive one skips to the end without touching the server.
if (_result==DialogResponse.POSITIVE) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_strsql = "";
_cxmysql = new bancomysql();
_strmsg = "";
_strsql = "";
_strdtnow = "";
_cxmysql._initialize(processBA);
break;

case 7:
this.state = 18;
// When main._nivel is 1, 2 or 4 the status is set to 3, and level 2 also sets Email to 1. Every
// other level, including 3, sets status 1 and the supervisor timestamp, so level 3 leaves the
// record at status 1.
if (main._nivel==1 || main._nivel==4 || main._nivel==2) { 
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
if (main._nivel==2) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_strsql = " update tbl_pedverbas ";
_strsql = _strsql+" set    status = 3, Email = 1, dtAcaoInternos = current_timestamp ";
_strsql = _strsql+" where  id = "+_verbaid;
break;

case 14:
this.state = 15;
_strsql = " update tbl_pedverbas ";
_strsql = _strsql+" set    status = 3, dtAcaoInternos = current_timestamp ";
_strsql = _strsql+" where  id = "+_verbaid;
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
_strsql = " update tbl_pedverbas ";
_strsql = _strsql+" set    status = 1, dtAcaoSupervisor = current_timestamp ";
_strsql = _strsql+" where  id = "+_verbaid;
break;

case 18:
this.state = 19;
Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
this.state = 40;
return;
case 40:
this.state = 19;
_sucess = (Boolean) result[0];
break;

case 19:
this.state = 34;
// If the update fails, the flow skips the log and shows the database error in state 33.
if (_sucess) { 
this.state = 21;
}else {
this.state = 33;
}
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 27;
// Level 3 writes a log message that also names main._supervisor; other levels name only the user.
if (main._nivel==3) { 
this.state = 24;
}else {
this.state = 26;
}
break;

case 24:
this.state = 27;
_strmsg = "O SUP: "+BA.NumberToString(main._supervisor)+" - "+main._nomeusuario+" aprovou a verba de N: "+_verbaid;
break;

case 26:
this.state = 27;
_strmsg = "O : "+main._nomeusuario+" aprovou a verba de N: "+_verbaid;
break;

case 27:
this.state = 28;
_strdtnow = main._geral._currentdatetime();
// Converts the current time from dd/MM/yyyy HH:mm:ss to the yyyy-MM-dd HH:mm:ss form used in the
// insert.
_strdtnow = main._geral._reformatdate(_strdtnow,"dd/MM/yyyy HH:mm:ss","yyyy-MM-dd HH:mm:ss");
_strsql = " insert into logs(hora,ip,mensagem) VALUES   ('"+_strdtnow+"','Mobile','"+escapeSql(_strmsg)+"')";
// The progress dialog stays up during the log insert and is hidden in state 28 whether or not it
// worked.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Registrando Log no Servidor..."),Common.False);
Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
this.state = 41;
return;
case 41:
this.state = 28;
_sucess = (Boolean) result[0];
break;

case 28:
this.state = 31;
Common.ProgressDialogHide();
// A failed log insert shows the same database error even though the status update already
// succeeded.
if (_sucess) { 
this.state = 30;
}else {
this.state = 33;
}
break;

case 30:
this.state = 31;
Common.ToastMessageShow(BA.ObjectToCharSequence("Verba aprovada com sucesso !"),Common.True);
mostCurrent._activity.Finish();
break;

case 31:
this.state = 34;
break;

case 33:
this.state = 34;
Common.MsgboxAsync(BA.ObjectToCharSequence("Erro ao alterar o registro no banco de dados !"),BA.ObjectToCharSequence("Atenção"),processBA);
break;

case 34:
this.state = 35;
break;

case 35:
this.state = 38;
break;

case 37:
this.state = 38;
this.catchState = 0;
Common.LogImpl("62031669",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 38:
this.state = -1;
this.catchState = 0;
break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Empty target for the msgbox_result event that WaitFor waits on; the reply is consumed by the
 * resumable subs.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _btncomprovante_click() throws Exception{
try {
// The receipt file is named after the id; if it is already in the folder it is opened directly,
// otherwise it is downloaded first.
if (Common.File.Exists(_foldpath,_verbaid+".pdf")) {
main._comprovanteok = Common.True;
_openpdf(_verbaid+".pdf");
 }else {
_downloadcomprovante(_verbaid+".pdf");
 }
 } 
       catch (Exception e10) {
	// Reading the message of the last exception can itself throw, so the inner catch logs the
	// exception object instead.
	try {
			processBA.setLastException(e10);
Common.LogImpl("62097162",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 } 
       catch (Exception e22) {
processBA.setLastException(e22);
Common.LogImpl("62097165",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
 }
return "";
}
/**
 * Deletion flow: it confirms, deletes on the server and finishes the activity whether the delete
 * worked or not.
 */
public static void  _btnexcluirverba_click() throws Exception{
ResumableSub_btnExcluirVerba_Click rsub = new ResumableSub_btnExcluirVerba_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btnExcluirVerba_Click extends BA.ResumableSub {
public ResumableSub_btnExcluirVerba_Click(actvisualizaverbas parent) {
this.parent = parent;
}
actvisualizaverbas parent;
int _result = 0;
String _strsql = "";
bancomysql _cxmysql = null;
boolean _sucess = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 15;
Common.Msgbox2Async(BA.ObjectToCharSequence("Confirma a Exclusão da Verba OnLine ?"),BA.ObjectToCharSequence("Atenção"),"Sim","","Não",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
this.state = 13;
if (_result==DialogResponse.POSITIVE) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_strsql = "";
_cxmysql = new bancomysql();
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Excluíndo Verba do Servidor..."),Common.False);
_cxmysql._initialize(processBA);
// The status = 0 condition limits the delete to records still pending.
_strsql = " delete from tbl_pedverbas where status = 0 and id = "+_verbaid;
Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
this.state = 18;
return;
case 18:
this.state = 7;
_sucess = (Boolean) result[0];
break;

case 7:
this.state = 12;
if (_sucess) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
Common.ToastMessageShow(BA.ObjectToCharSequence("Registro excluído com sucesso !"),Common.True);
// Returning right after Finish ends the sub here, without passing through the closing states.
mostCurrent._activity.Finish();
return;

case 11:
this.state = 12;
// A failed delete is reported as the record no longer being pending, and the activity finishes
// anyway.
Common.MsgboxAsync(BA.ObjectToCharSequence("Registro não excluído, verba não está mais pendente !"),BA.ObjectToCharSequence("Exclusão Negada"),processBA);
mostCurrent._activity.Finish();
return;

case 12:
this.state = 13;
break;

case 13:
this.state = 16;
break;

case 15:
this.state = 16;
this.catchState = 0;
Common.LogImpl("61769497",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 16:
this.state = -1;
this.catchState = 0;
break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static String  _btnproximo_click() throws Exception{
try {
mostCurrent._vp.ScrollTo(1,Common.False);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("61441796",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
public static String  _btnproximo1_click() throws Exception{
try {
mostCurrent._vp.ScrollTo(2,Common.False);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("61638404",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
public static String  _btnproximo2_click() throws Exception{
try {
mostCurrent._vp.ScrollTo(3,Common.False);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("61900548",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
public static String  _btnreenviarverba_click() throws Exception{
try {
// Parsing through double accepts both 42 and 42.0 and yields 42; non-numeric text throws, is
// caught and logged, and the activity stays open.
actverbas._verbaid = (int) Double.parseDouble(_verbaid);
Common.StartActivity(processBA,actverbas.getObject());
mostCurrent._activity.Finish();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
Common.LogImpl("61703942",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
/**
 * Rejection flow: it confirms, asks for a reason, cancels on an empty reason, confirms again with
 * the reason, sets status 4 with the reason, inserts a log row and finishes.
 */
public static void  _btnreprovar_click() throws Exception{
ResumableSub_BtnReprovar_Click rsub = new ResumableSub_BtnReprovar_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_BtnReprovar_Click extends BA.ResumableSub {
public ResumableSub_BtnReprovar_Click(actvisualizaverbas parent) {
this.parent = parent;
}
actvisualizaverbas parent;
int _result = 0;
String _strmotivo = "";
InputDialog _idinput = null;
int _ret = 0;
String _strsql = "";
bancomysql _cxmysql = null;
String _strmsg = "";
String _strdtnow = "";
boolean _sucess = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 39;
this.catchState = 38;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 38;
Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja Reprovar a verba ?"),BA.ObjectToCharSequence("Alteração de Verba"),"Sim","","Não",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 40;
return;
case 40:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
this.state = 36;
if (_result==DialogResponse.POSITIVE) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_strmotivo = "";
_idinput = new InputDialog();
_ret = 0;
_idinput.setHint("Informe o Motivo de Reprovar a Verba");
_idinput.setInput("");
// The input dialog returns the pressed button code directly, so no WaitFor is needed for it.
_ret = _idinput.Show("Motivo de Reprovar a Verba :","Reprovação de Verba","OK","","CANCEL",mostCurrent.activityBA,(Bitmap)(Common.Null));
break;

case 7:
this.state = 12;
if (_ret==DialogResponse.POSITIVE) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
_strmotivo = _idinput.getInput();
break;

case 11:
this.state = 12;
_strmotivo = "";
break;

case 12:
this.state = 15;
// A whitespace-only reason counts as empty, and cancelling the dialog also yields an empty reason,
// so both end the flow here.
if (_strmotivo.trim().equals("")) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
Common.MsgboxAsync(BA.ObjectToCharSequence("Motivo não informado ! Reprovação Cancelada !"),BA.ObjectToCharSequence("Atenção"),processBA);
return;

case 15:
this.state = 16;
Common.Msgbox2Async(BA.ObjectToCharSequence("Confirma a Reprovação da Verba pelo Motivo ("+_strmotivo+") ?"),BA.ObjectToCharSequence("Reprovação de Verba"),"Sim","","Não",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 41;
return;
case 41:
this.state = 16;
_result = (Integer) result[0];
break;

case 16:
this.state = 35;
if (_result==DialogResponse.POSITIVE) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
_strsql = "";
_cxmysql = new bancomysql();
_strmsg = "";
_strsql = "";
_strdtnow = "";
_cxmysql._initialize(processBA);
_strsql = " update tbl_pedverbas ";
// The reason is escaped before it is embedded in the quoted SQL literal.
_strsql = _strsql+" set    status = 4, motivo = '"+escapeSql(_strmotivo)+"' ";
_strsql = _strsql+" where  id = "+_verbaid;
Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
this.state = 42;
return;
case 42:
this.state = 19;
_sucess = (Boolean) result[0];
break;

case 19:
this.state = 34;
if (_sucess) { 
this.state = 21;
}else {
this.state = 33;
}
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 27;
if (main._nivel==3) { 
this.state = 24;
}else {
this.state = 26;
}
break;

case 24:
this.state = 27;
_strmsg = "O SUP: "+BA.NumberToString(main._supervisor)+" - "+main._nomeusuario+" reprovou a verba de N: "+_verbaid;
break;

case 26:
this.state = 27;
_strmsg = "O : "+main._nomeusuario+" reprovou a verba de N: "+_verbaid;
break;

case 27:
this.state = 28;
_strdtnow = main._geral._currentdatetime();
_strdtnow = main._geral._reformatdate(_strdtnow,"dd/MM/yyyy HH:mm:ss","yyyy-MM-dd HH:mm:ss");
_strsql = " insert into logs(hora,ip,mensagem) VALUES   ('"+_strdtnow+"','Mobile','"+escapeSql(_strmsg)+"')";
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Registrando Log no Servidor..."),Common.False);
Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
this.state = 43;
return;
case 43:
this.state = 28;
_sucess = (Boolean) result[0];
break;

case 28:
this.state = 31;
Common.ProgressDialogHide();
// As in approval, a failed log insert reports a database error although the status is already 4.
if (_sucess) { 
this.state = 30;
}else {
this.state = 33;
}
break;

case 30:
this.state = 31;
Common.ToastMessageShow(BA.ObjectToCharSequence("Verba reprovada com sucesso !"),Common.True);
mostCurrent._activity.Finish();
break;

case 31:
this.state = 34;
break;

case 33:
this.state = 34;
Common.MsgboxAsync(BA.ObjectToCharSequence("Erro ao alterar o registro no banco de dados !"),BA.ObjectToCharSequence("Atenção"),processBA);
break;

case 34:
this.state = 35;
break;

case 35:
this.state = 36;
break;

case 36:
this.state = 39;
break;

case 38:
this.state = 39;
this.catchState = 0;
Common.LogImpl("61966143",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 39:
this.state = -1;
this.catchState = 0;
break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Empty target for the complete event that the server calls raise; the waiting sub reads the
 * event's value through WaitFor.
 */
public static void  _complete(List _rsweb) throws Exception{
}
/**
 * Queues a download from the URI kept in the receipt button's tag into _foldpath under the given
 * name. The progress dialog can be cancelled by the user. The returned id is stored so the
 * completion handler can recognize this request.
 */
public static String  _downloadcomprovante(String _filename) throws Exception{
try {
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Aguarde Download do Comprovante ..."),Common.True);
RequestWrapper _rw = new RequestWrapper();
_rw.Initialize(BA.ObjectToString(mostCurrent._btncomprovante.getTag()));
_rw.setDescription("Download Comprovante");
_rw.setDestinationUri("file://"+Common.File.Combine(_foldpath,_filename));
_rw.setTitle(_filename);
_rw.setVisibleInDownloadsUi(Common.True);
_downloadid = mostCurrent._downloadmanager1.Enqueue(processBA,_rw.getObject());
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
Common.LogImpl("62228235",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
public static String  _downloadmanager1_downloadcomplete(long _id) throws Exception{
try {
// Completions of other downloads are ignored, and the progress dialog is hidden only for this
// request.
if (_downloadid==_id) { 
Common.ProgressDialogHide();
QueryWrapper _n = new QueryWrapper();
_n.Initialize();
_n.SetFilterById(_downloadid);
SQL.CursorWrapper _c = new SQL.CursorWrapper();
_c = mostCurrent._downloadmanager1.Query(processBA,_n.getObject());
// Looks the request up by id; only a successful status sets main._comprovanteok, and the PDF is
// not opened here, so the user presses the button again to open it.
if (_c.getRowCount()>0) { 
_c.setPosition(0);
int _status = _c.GetInt("status");
if (_status == DownloadManager.STATUS_SUCCESSFUL) {
main._comprovanteok = Common.True;
}
 }else {
Common.LogImpl("62293785","The DownloadManager has no trace of our request, it could have been cancelled by the user using the Android Downloads app or an unknown error has occurred.",0);
 }
_c.Close();
Common.StopService(processBA,"");
 }
 } 
       catch (Exception e41) {
			processBA.setLastException(e41);
Common.LogImpl("62293791",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
/**
 * Creates the view and helper wrappers for a new instance; it must run before activity_create uses
 * them. It also resets the receipt folder and download id.
 */
public static String  _globals() throws Exception{
mostCurrent._vp = new StdActionBar.StdViewPager();
mostCurrent._pntitulo = new PanelWrapper();
mostCurrent._txtcnpj = new LabelWrapper();
mostCurrent._txtcodcliente = new LabelWrapper();
mostCurrent._ime = new IME();
mostCurrent._txtrazaosocial = new LabelWrapper();
mostCurrent._txtagencia = new LabelWrapper();
mostCurrent._txtconta = new LabelWrapper();
mostCurrent._pndivisao = new PanelWrapper();
mostCurrent._txtporcentagem = new LabelWrapper();
mostCurrent._txtvalortotalverba = new LabelWrapper();
mostCurrent._txtvalorvenda = new LabelWrapper();
mostCurrent._btnproximo = new ButtonWrapper();
mostCurrent._btnanterior2 = new ButtonWrapper();
mostCurrent._btnanterior1 = new ButtonWrapper();
mostCurrent._btnproximo1 = new ButtonWrapper();
mostCurrent._txtnegociacao = new LabelWrapper();
mostCurrent._txtnegociacaorealizada = new LabelWrapper();
mostCurrent._txtnumpedido = new LabelWrapper();
mostCurrent._txtprodenvolvidos = new LabelWrapper();
mostCurrent._btncomprovante = new ButtonWrapper();
mostCurrent._btnreenviarverba = new ButtonWrapper();
mostCurrent._btnexcluirverba = new ButtonWrapper();
mostCurrent._txtbanco = new LabelWrapper();
mostCurrent._txttipovenda = new LabelWrapper();
mostCurrent._lblperiodo = new LabelWrapper();
mostCurrent._imgstatus = new ImageViewWrapper();
mostCurrent._pnmotivo = new PanelWrapper();
mostCurrent._lblmotivo = new LabelWrapper();
mostCurrent._lbltitulo = new LabelWrapper();
mostCurrent._lbltituloverbas = new LabelWrapper();
mostCurrent._btnanterior3 = new ButtonWrapper();
mostCurrent._btnproximo2 = new ButtonWrapper();
mostCurrent._txtinscricao = new LabelWrapper();
mostCurrent._txtnomerep = new LabelWrapper();
mostCurrent._txtrg = new LabelWrapper();
mostCurrent._txtcpf = new LabelWrapper();
mostCurrent._btnreprovar = new ButtonWrapper();
mostCurrent._btnaprovar = new ButtonWrapper();
mostCurrent._downloadmanager1 = new B4ADownloadManager();
_foldpath = "";
_downloadid = 0L;
return "";
}
/**
 * Copies the PDF into starter._provider's shared folder, points a VIEW intent at that copy through
 * the provider and asks the system to open it as application/pdf.
 */
public static String  _openpdf(String _filename) throws Exception{
try {
Common.File.Copy(_foldpath,_filename,starter._provider._sharedfolder,_filename);
IntentWrapper _i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","");
starter._provider._setfileuriasintentdata(_i,_filename);
_i.SetType("application/pdf");
Common.StartActivity(processBA,_i.getObject());
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.LogImpl("62162697",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
/**
 * Runs once per process, so _verbaid starts empty until something assigns it.
 */
public static String  _process_globals() throws Exception{
_verbaid = "";
return "";
}
}
