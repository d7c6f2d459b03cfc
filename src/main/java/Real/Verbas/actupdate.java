/*
 * Downloads a new APK and hands it to the package installer. activity_create loads the frmUpdate
 * layout, starts _download on a background thread, and waits in a resumable sub for its
 * download_complete event, while download_progress moves the bar and the percent label. On
 * success, the file in the starter provider's shared folder is opened with a VIEW intent typed as
 * a package archive; on failure, the status label shows the error text. The lifecycle code passes
 * Android callbacks to processBA and keeps mostCurrent as the live instance, which the progress
 * handler checks before it touches any view.
 */
package Real.Verbas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class actupdate extends Activity implements B4AActivity{
	/**
	 * The live instance, or null while paused. _download_progress and the resumable sub reach the
	 * views through it.
	 */
	public static actupdate mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Created by the first instance in the process and shared with later ones.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * A paused instance that was not finishing, finished by the next onCreate.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static Class<?> getObject() {
		return actupdate.class;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Later creations finish the remembered instance instead of rebuilding processBA.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "Real.Verbas", "Real.Verbas.actupdate");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actupdate).");
                p.finish();
			}
		}
        // Marked paused until afterFirstLayout completes the creation.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The feature request has to come before setContentView.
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
        // The first layout check is posted only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-checks every 5 ms until the layout has a width, then pins its size and runs
	 * afterFirstLayout once.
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
	 * For the current instance only, this builds activityBA and raises globals, activity_create
	 * and resume in order.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Real.Verbas", "Real.Verbas.actupdate");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Real.Verbas.actupdate", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process-wide values such as _urlapk must be set before activity_create starts the
        // download.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actupdate) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	    isFirst = false;
		// Resume is skipped if activity_create left this instance paused or replaced it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actupdate) Resume **");
        processBA.raiseEvent(null, "activity_resume");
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
		// Creates the list on the first add and keeps insertion order.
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
        // A hook returning true replaces the menu, and no items means no menu.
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
			            // 1 shows the item on the action bar if there is room.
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
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From SDK 18, Back runs its event later through the handler and is reported as
			// handled immediately.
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
		 * null or true means handled, false on Back finishes the activity, and false on other keys
		 * falls through.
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
		// Keeps the newest intent available to getIntent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pause is not raised before the first layout or for a non-current instance.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actupdate) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actupdate) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent here also makes _download_progress ignore progress until the
        // activity resumes.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept only when not finishing, so a later onCreate can finish it.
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
        // Resume is posted only for an instance that has already been created.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         // The data intent goes only to processBA, and the hook gets the codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One event per permission, granted when the result is 0 (PERMISSION_GRANTED).
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

/**
 * Holds the instance weakly and raises resume only if it is still current.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        actupdate mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actupdate) Resume **");
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
    public static void initializeProcessGlobals() {
        try {
            // Reflectively runs main's initializeProcessGlobals, rethrowing any failure unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
/**
 * Static, so _process_globals sets them once per process and both the download and the install
 * step read them.
 */
public static String _urlapk = "";
/**
 * This file name is used for both the download target and the install intent's URI, so the two
 * always refer to the same file.
 */
public static String _arquivoapk = "";
/**
 * Progress views, recreated by _globals on each creation.
 */
public LabelWrapper _lblstatus = null;
public LabelWrapper _lblpercentual = null;
public ProgressBarWrapper _pgbar = null;
public static String  _process_globals() throws Exception{
// The new version's APK, on the host of main's endpoint.
_urlapk = "http://servidor.verbas.example:8085/arquivos/RealVerbas.apk";
_arquivoapk = "RealVerbas.apk";
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lblstatus = new LabelWrapper();
mostCurrent._lblpercentual = new LabelWrapper();
mostCurrent._pgbar = new ProgressBarWrapper();
return "";
}
public static void  _activity_create(boolean _firsttime) throws Exception{
// Returns after the first wait point; the rest runs when download_complete resumes the sub.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State 3 shows the layout at 0% and starts the download, and 11 reads the result. State 4
 * branches to 6 on success or to 8 on failure, 7 and 10 end the sub, and 9 logs an exception
 * thrown inside the try.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(actupdate parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
actupdate parent;
boolean _firsttime;
/**
 * Filled from download_complete, where result[0] is the success flag and result[1] is the error
 * text.
 */
boolean _sucesso = false;
String _erro = "";
IntentWrapper _i = null;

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
mostCurrent._activity.LoadLayout("frmUpdate",mostCurrent.activityBA);
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Baixando a Nova Versão do Sistema ..."));
mostCurrent._lblpercentual.setText(BA.ObjectToCharSequence("0%"));
mostCurrent._pgbar.setProgress((int) (0));
// The download thread starts here, and WaitFor follows in the same step, before resume returns.
_download(_urlapk,starter._provider._sharedfolder,_arquivoapk);
Common.WaitFor("download_complete", processBA, this, null);
// Set before returning, so the next resume begins by reading the download result.
this.state = 11;
return;
case 11:
//C
this.state = 4;
_sucesso = (Boolean) result[0];
_erro = (String) result[1];
if (true) break;

case 4:
//if
this.state = 7;
if (_sucesso) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 7;
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Download Concluído ! Instalando a Nova Versão ..."));
_i = new IntentWrapper();
// A VIEW intent with the file's URI as data and the package-archive MIME type asks the system to
// install the file.
_i.Initialize("android.intent.action.VIEW","");
// The URI comes from the starter's provider, using the same file name the download wrote.
starter._provider._setfileuriasintentdata(_i,_arquivoapk);
_i.SetType("application/vnd.android.package-archive");
Common.StartActivity(processBA,_i.getObject());
 if (true) break;

case 8:
//C
this.state = 7;
// The error from _download, such as "HTTP 404" or an exception's text, is appended to the message.
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Falha no Download da Atualização ! "+_erro));
 if (true) break;

case 7:
//C
this.state = 10;
 if (true) break;

case 9:
//C
this.state = 10;
this.catchState = 0;
Common.LogImpl("61704195",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 10:
//C
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // With catchState 0 the exception propagates. Otherwise the loop jumps to the catch
            // state, with the exception recorded.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
// Downloads Link into Dir/FileName on a background thread. Raises download_progress(Done, Total)
// as each percent passes and download_complete(Success, Error) at the end.
public static String  _download(final String _link,final String _dir,final String _filename) throws Exception{
// Network and file work run off the UI thread, and the results come back only through events
// raised on processBA.
new Thread(new Runnable() {
public void run() {
boolean _ok = false;
String _erro = "";
try {
HttpURLConnection _con = (HttpURLConnection) new URL(_link).openConnection();
// 30-second limits apply to connecting and to each read. A timeout throws and is reported as a
// failed download.
_con.setConnectTimeout((int) (30000));
_con.setReadTimeout((int) (30000));
// Any status other than 200 fails with "HTTP" plus the code, for example "HTTP 404", and nothing
// is written.
if (_con.getResponseCode()!=200) { 
_erro = "HTTP "+_con.getResponseCode();
 }else {
// getContentLength returns -1 when the server sends no length, and the percentage then stays at 0.
long _total = _con.getContentLength();
long _feito = 0;
// Starts at -1 so the first chunk always raises a progress event, even at 0%.
int _ultimo = -1;
InputStream _in = _con.getInputStream();
// Overwrites any earlier file with the same name.
FileOutputStream _out = new FileOutputStream(new java.io.File(_dir,_filename));
byte[] _buf = new byte[8192];
int _n = 0;
while ((_n = _in.read(_buf)) > 0) {
_out.write(_buf,0,_n);
_feito = _feito+_n;
// For example, with a total of 1,000,000 bytes, two 8192-byte chunks make _feito 16384 and _pct 1.
// An event fires only when the percent changes, so a known length gives at most 101 events.
int _pct = _total>0 ? (int) (_feito*100/_total) : 0;
if (_pct!=_ultimo) { 
_ultimo = _pct;
processBA.raiseEventFromDifferentThread(null,null,0,"download_progress",false,new Object[]{_feito,_total});
 };
}
_out.close();
_in.close();
// Success is set only after both streams have closed.
_ok = true;
 };
_con.disconnect();
 } 
       catch (Exception e) {
// Any exception leaves _ok false and uses its text as the error.
_erro = e.toString();
Common.LogImpl("61769730",_erro,0);
 };
// Raised on both the success and the failure paths, so the waiting sub resumes either way.
processBA.raiseEventFromDifferentThread(null,null,0,"download_complete",false,new Object[]{_ok,_erro});
}
}).start();
// Returns at once; completion is reported only through download_complete.
return "";
}
/**
 * Handles download_progress on the activity side, turning byte counts into the bar position and
 * the percent text.
 */
public static String  _download_progress(long _feito,long _total) throws Exception{
int _pct = 0;
// Skipped while no instance is current, for example after onPause, so views are not touched then.
if (mostCurrent == null) { 
return "";};
// An unknown or zero total shows 0%. For example, 524288 of 1048576 bytes gives 50 and the label
// "50%".
if (_total>0) { 
_pct = (int) (_feito*100/_total);};
mostCurrent._pgbar.setProgress(_pct);
mostCurrent._lblpercentual.setText(BA.ObjectToCharSequence(BA.NumberToString(_pct)+"%"));
return "";
}
}
