/*
 * Runs the main menu screen. Once its layout is loaded, it fills three header labels according to
 * the user level held in main, starts the ini service, and turns panel clicks into starts of the
 * verba, request and follow-up activities. The Android lifecycle and input callbacks are passed to
 * processBA, with mostCurrent naming the live instance and previousOne the instance to finish when
 * the activity is recreated. Leaving the system goes through a resumable sub that waits for a
 * yes/no dialog before it sets main's close flag and finishes the activity.
 */
package Real.Verbas;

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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actprincipal extends Activity implements B4AActivity{
	/**
	 * The live instance, or null after onPause. The static subs below reach the labels and
	 * activityBA only through this field, so they depend on it being set.
	 */
	public static actprincipal mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True only for the first creation in the process, and cleared right after activity_create is
	 * raised.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * One processBA per process, built by whichever instance is created first and kept across
	 * recreations.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Remembers a paused instance that was not finishing, so the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Null until the first key event of this instance looks the sub up; after that the answer is
     * reused.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static Class<?> getObject() {
		return actprincipal.class;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// On later creations the previous instance is finished instead of rebuilding the shared
		// state.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "Real.Verbas", "Real.Verbas.actprincipal");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actprincipal).");
                p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Requested before setContentView, which Android requires.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout width is still 0, then fixes the measured size
	 * into the layout params and runs afterFirstLayout once.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Skipped for an instance that is no longer current. Otherwise it creates activityBA, runs the
	 * globals (which creates the header label wrappers), raises activity_create, and then raises
	 * resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Real.Verbas", "Real.Verbas.actprincipal");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View numbering restarts at zero for each creation.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Real.Verbas.actprincipal", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before this activity's globals, which in turn come before
        // activity_create, because _activity_create writes to labels that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actprincipal) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	    isFirst = false;
		// If activity_create paused this instance or another became current, the resume step is
		// skipped here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actprincipal) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Refreshes the options menu after creation.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	 @Override
	public void addMenuItem(B4AMenuItem item) {
		// Lazily creates the list, keeping items in the order they were added.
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
        // A true result from the hook replaces the normal menu building, and having no items means
        // no menu is shown.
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
			            // 1 asks for the item to sit on the action bar if there is room.
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A lower-cased eventName plus _click becomes the click event.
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
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// A cached null means the existence of activity_keypress has not been checked yet.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and later, Back is deferred to the handler and reported as handled
			// straight away.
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
		/**
		 * A null or true result consumes the key. A false result on Back finishes the activity,
		 * and a false result on other keys falls back to the default handling.
		 */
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
		// A null or true result from activity_keyup consumes the key.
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
		// Replaces the stored intent, so later reads see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // No pause event is raised before the first layout or for a non-current instance.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actprincipal) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actprincipal) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent here makes the posted runnables and the static subs skip this
        // instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept for a later onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared whichever instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted only for a return to an already created instance.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         // Passes the data intent to processBA, while the hook sees only the two codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One event per permission, with true when its result is 0 (PERMISSION_GRANTED).
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

/**
 * Weakly holds the instance that was resumed and raises activity_resume only while that instance
 * is still current.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        actprincipal mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actprincipal) Resume **");
        // Checked again so a stale message raises nothing.
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
    /**
     * Calls initializeProcessGlobals on the package's main class through reflection and rethrows
     * any failure unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
/**
 * Header labels, recreated empty by _globals on each creation and filled in by _activity_create.
 */
public LabelWrapper _lblrca = null;
public LabelWrapper _lblrepresentante = null;
public LabelWrapper _lblsupervisor = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Runs from initializeGlobals before activity_create and replaces the wrappers of any earlier
// creation.
mostCurrent._lblrca = new LabelWrapper();
mostCurrent._lblrepresentante = new LabelWrapper();
mostCurrent._lblsupervisor = new LabelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
// frmPrincipal is loaded before any label is written.
mostCurrent._activity.LoadLayout("frmPrincipal",mostCurrent.activityBA);
// The header shows the logged-in user by level, as the verba list does.
if (main._nivel==5) { 
mostCurrent._lblrca.setText(BA.ObjectToCharSequence("RCA CÓD.: "+BA.NumberToString(main._idusuario)));
mostCurrent._lblrepresentante.setText(BA.ObjectToCharSequence("REP.: "+main._nomeusuario));
mostCurrent._lblsupervisor.setText(BA.ObjectToCharSequence("SUP.: "+BA.NumberToString(main._supervisor)));
 }else if(main._nivel==3) { 
mostCurrent._lblrca.setVisible(Common.False);
mostCurrent._lblrepresentante.setText(BA.ObjectToCharSequence(main._nomeusuario));
mostCurrent._lblsupervisor.setText(BA.ObjectToCharSequence("SUP.: "+BA.NumberToString(main._supervisor)));
 }else if(main._nivel==2) { 
mostCurrent._lblrca.setVisible(Common.False);
mostCurrent._lblrepresentante.setText(BA.ObjectToCharSequence(main._nomeusuario));
mostCurrent._lblsupervisor.setText(BA.ObjectToCharSequence("GGV.: "+BA.NumberToString(main._supervisor)));
 }else if(main._nivel==1) { 
mostCurrent._lblrca.setVisible(Common.False);
mostCurrent._lblrepresentante.setText(BA.ObjectToCharSequence(main._nomeusuario));
mostCurrent._lblsupervisor.setText(BA.ObjectToCharSequence(""));
 };
// The notification poller only makes sense once someone is logged in.
Common.StartService(processBA,ini.getObject());
 } 
       catch (Exception e) {
			// Errors are stored as the last exception and logged, not rethrown.
			processBA.setLastException(e);
Common.LogImpl("61310740",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _pncadastroverbas_click() throws Exception{
try {
// A new verba: 0 keeps actverbas out of edit mode.
actverbas._verbaid = (int) (0);
// The field is static and keeps its value across activities in the process, so it is reset on
// every click before the start call.
Common.StartActivity(processBA,actverbas.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("61376260",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _pnacompanharverbas_click() throws Exception{
try {
// Opens the verba selection list without setting any shared field.
Common.StartActivity(processBA,actverbasseleciona.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("61441796",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _pnsolicitacao_click() throws Exception{
try {
// A new request: 0 makes actsolicitacao insert instead of update.
actsolicitacao._idsolicitacao = (long) (0);
// _idsolicitacao is static as well, so it too is reset on every click.
Common.StartActivity(processBA,actsolicitacao.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("61507332",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _pnacompanharsolicitacao_click() throws Exception{
try {
// Opens the request selection list without setting any shared field.
Common.StartActivity(processBA,actsolicitacaoseleciona.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("61572868",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Exit confirmation written as a state machine. Each resume call loops through states until it has
 * to wait or reaches -1. States 0 and 1 set up the try, with 9 as the catch state and 10 as the
 * end. State 3 shows the dialog and returns, 11 reads the answer, 4 chooses 6 for Sim and 7
 * otherwise, and 6 sets main's close flag and finishes.
 */
public static class ResumableSub_pnSairSistema_Click extends BA.ResumableSub {
public ResumableSub_pnSairSistema_Click(actprincipal parent) {
this.parent = parent;
}
actprincipal parent;
/**
 * The dialog's answer, copied from result[0] when the sub resumes in state 11.
 */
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
Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja Sair do Sistema?"),BA.ObjectToCharSequence(""),"Sim","","Não",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,false);
// WaitFor registers this sub for msgbox_result. State 11 is set before returning, so the next
// resume starts by reading the answer.
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
//C
this.state = 4;
// result holds the event's arguments, and the first one is the dialog's response code.
_result = (Integer) result[0];
if (true) break;

case 4:
//if
this.state = 7;
// Only the positive button (Sim) leads to exit; any other response ends the sub with nothing done.
if (_result==DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
// main, left under the menu after login, exits when it resumes with this flag set.
main._fecharapp = Common.True;
// The flag is set before Finish, so it is already in place when the activity closes.
mostCurrent._activity.Finish();
 if (true) break;

case 7:
//C
this.state = 10;
 if (true) break;

// Reached when a step inside the try throws. It logs the stored exception and clears catchState,
// so a further failure propagates.
case 9:
//C
this.state = 10;
this.catchState = 0;
Common.LogImpl("61638411",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 10:
//C
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // With catchState 0 the exception leaves resume. Otherwise the loop continues at the
            // catch state, with the exception recorded.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static void  _pnsairsistema_click() throws Exception{
// The parent is null, so the sub reaches the activity through mostCurrent. The first resume runs
// up to the dialog and returns at once.
ResumableSub_pnSairSistema_Click rsub = new ResumableSub_pnSairSistema_Click(null);
rsub.resume(processBA, null);
}
}
