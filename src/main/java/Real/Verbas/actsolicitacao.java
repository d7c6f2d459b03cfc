package Real.Verbas;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actsolicitacao extends Activity implements B4AActivity{

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            actsolicitacao current = actsolicitacao.mostCurrent;
            // This runs later on the handler, and by then another instance may be current or this
            // one may be gone. The weak reference lets a queued message not keep the activity
            // alive.
            if (current != null && current == activity.get()) {
                actsolicitacao.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actsolicitacao) Resume **");
                // Checked again before raising activity_resume, so the event never reaches an
                // instance that stopped being current.
                if (current == actsolicitacao.mostCurrent) {
                    actsolicitacao.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) actsolicitacao.processBA.raiseEvent2(actsolicitacao.this._activity, false,
                    "activity_keypress", false, keyCode);
            // Only an explicit false from activity_keypress counts as not consumed. A null result
            // falls to the else branch and is treated as handled.
            if (result != null && !result) {
                // back key closes the activity when the sub does not consume it
                if (keyCode == 4) {
                    actsolicitacao.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            actsolicitacao.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    // Polls until the layout has a size, then finishes the activity creation.
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Polling stops once afterFirstLayout is set or no instance is current. While the
            // width stays 0 it retries every 5 ms with no limit.
            if (!actsolicitacao.afterFirstLayout && actsolicitacao.mostCurrent != null) {
                if (actsolicitacao.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Pins the layout params to the first measured size, so later size changes do
                    // not resize the root layout.
                    actsolicitacao.mostCurrent.layout.getLayoutParams().height = actsolicitacao.mostCurrent.layout.getHeight();
                    actsolicitacao.mostCurrent.layout.getLayoutParams().width = actsolicitacao.mostCurrent.layout.getWidth();
                    actsolicitacao.afterFirstLayout = true;
                    actsolicitacao.mostCurrent.afterFirstLayout();
                }
            }
        }
    }

	public static actsolicitacao mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    public static Phone.ContentChooser _contentchooser = null;
public static FTPWrapper _ftpclient = null;
public static long _counterlong = 0L;
public static double _limitamount = 0;
public static double _balanceamount = 0;
public static boolean _consultaemandamento = false;
public static String _nomearquivoanexo1 = "";
public static String _nomearquivoanexo2 = "";
public static String _nomearquivoanexo3 = "";
public static int _colorwhite = 0;
public static int _colorgray = 0;
public static int _codrca = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.StdActionBar.StdViewPager _scrollpager = null;
public anywheresoftware.b4a.objects.IME _keyboard = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsalvar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulot = null;
public anywheresoftware.b4a.objects.PanelWrapper _pntitulo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcobrancaatual = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pncobrancaatual = null;
public anywheresoftware.b4a.objects.PanelWrapper _pndivisao = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnprazosolicitado = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprazoatual = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnprazoatual = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllimiteatual = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllimitedisponivel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllimiteutilizado = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlimiteatual = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlimitedisponivel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlimitesolicitado = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlimiteutilizado = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlimitesolicitado = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chcobranca = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chlimite = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chprazo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcnpj = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcnpjmatriz = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrazaosocial = null;
public anywheresoftware.b4a.objects.PanelWrapper _pncnpj = null;
public anywheresoftware.b4a.objects.PanelWrapper _pncnpjmatriz = null;
public anywheresoftware.b4a.objects.PanelWrapper _pncodcliente = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnrazaosocial = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcodcliente = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbcobrancasolicitado = null;
public anywheresoftware.b4a.objects.PanelWrapper _pncobrancasolicitado = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncobranca = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlimite = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprazo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncliente = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chdesbloqueio = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbprazosolicitado = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlimpar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnconsultarcliente = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdaprovado = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdreprovado = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnsupervisor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclientestatus = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtobs = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblobs2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtobs2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnobs2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmotivorepdesc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmotivoreprovado = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnmotivorej = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnobs1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcopiarmotivo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescrca = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnrca = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrca = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnanexos = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnexcluiranexo1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnexcluiranexo2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnexcluiranexo3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnincluiranexo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblanexo1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblanexo2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblanexo3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinformativo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnanexo1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnanexo2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnanexo3 = null;
public Real.Verbas.main _main = null;
public Real.Verbas.actvisualizaverbas _actvisualizaverbas = null;
public Real.Verbas.actverbas _actverbas = null;
public Real.Verbas.actprincipal _actprincipal = null;
public Real.Verbas.actupdate _actupdate = null;
public Real.Verbas.actsolicitacaoseleciona _actsolicitacaoseleciona = null;
public Real.Verbas.actclientes _actclientes = null;
public Real.Verbas.actverbasseleciona _actverbasseleciona = null;
public Real.Verbas.ini _ini = null;
public Real.Verbas.scale _scale = null;
public Real.Verbas.starter _starter = null;
public Real.Verbas.httputils2service _httputilsservice = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before anything else so WaitForLayout and afterFirstLayout act on this instance.
        mostCurrent = this;
        // processBA is created once per process. On later creates, an earlier instance still held
        // in previousOne is finished instead.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "Real.Verbas", "Real.Verbas.actsolicitacao");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (actsolicitacao).");
                activity.finish();
            }
        }
        // Marked paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // Cleared so no activity BA from an earlier instance is reachable until afterFirstLayout
        // installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Reset so WaitForLayout polls again for this instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Polling starts here only when the call returns true. Otherwise this method never posts
        // waitForLayout itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while the layout was pending. In that case this
        // one creates nothing.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "Real.Verbas", "Real.Verbas.actsolicitacao");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids restart at 0 for each new activity BA.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "Real.Verbas.actsolicitacao", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals are set up before activity globals, and both before activity_create
            // runs.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (actsolicitacao) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared only after the first create event, so every later create passes false.
            isFirst = false;
            // Checked again because the create event runs event code. Resume is raised only if
            // this is still the current instance.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actsolicitacao) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        // Rebuilds the options menu so items added during activity_create show up.
                        // A failure here is only printed.
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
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
        boolean created = false;
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the hook handles menu creation, menuItems is not added at all.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            created = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Lowercased with BA.cul so the raised name matches the handler, e.g. "MnuSave"
                // becomes "mnusave_click".
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        // Stays false when the hook declines and no items were added, so no menu is shown.
        return created;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return actsolicitacao.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            // Looked up once per instance and cached for every later key press.
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // On API 18 and later the back key is not handled inline. It is posted to run
                // after onKeyDown returns, and onKeyDown reports it handled at once, so any
                // finish() happens on a later message.
                if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // If the event did not consume the key, it falls through to the default key
                // handling.
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // A null or true result consumes the key-up; only false passes it to the default
                // handling.
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current instance that finished afterFirstLayout raises the pause event.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            // With dontPause the pause event is still raised, but the activity stays current and
            // is not marked paused.
            if (!dontPause) {
                BA.LogInfo("** Activity (actsolicitacao) Pause, UserClosed = " + activityBA.activity.isFinishing()
                        + " **");
            } else {
                BA.LogInfo("** Activity (actsolicitacao) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // Kept only when the activity is not finishing, so the next onCreate can finish this
            // instance.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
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
        // activityBA is null until afterFirstLayout has run. On the first resume the create path
        // raises activity_resume itself, so nothing is posted here.
        if (activityBA != null) {
            // The resume event is posted rather than raised directly. ResumeMessage drops it if
            // another instance becomes current before it runs.
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // processBA receives the result before the hook runs; the hook is not passed the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission is raised as its own event, with granted meaning a result of 0
        // (PERMISSION_GRANTED). grantResults must be at least as long as permissions.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls the static initializeProcessGlobals of the package's main class. Any failure
            // is wrapped and rethrown, which aborts afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static void  _activity_create(boolean _firsttime) throws Exception{
// Starts a resumable sub and may return before the create logic has finished.
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
public static void _complete(List list) throws Exception {}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnanexos_click() throws Exception{
// Page indexes must follow the pager's page order: cliente 0, cobranca 3, anexos 4.
mostCurrent._scrollpager.ScrollTo((int) (4),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btncliente_click() throws Exception{
mostCurrent._scrollpager.ScrollTo((int) (0),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btncobranca_click() throws Exception{
mostCurrent._scrollpager.ScrollTo((int) (3),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btnconsultarcliente_click() throws Exception{
try {
// A blank or whitespace-only code, or a disabled field, returns without loading a client.
if ((mostCurrent._txtcodcliente.getText().trim().equals("")) || (mostCurrent._txtcodcliente.getEnabled()==anywheresoftware.b4a.keywords.Common.False)) { 
if (true) return "";
};
_loadclient();
 } 
       catch (Exception e15) {
			// Exceptions are recorded and logged, not rethrown, so the click still returns "".
			processBA.setLastException(e15);Common.LogImpl("68323078",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _btnexcluiranexo1_click() throws Exception{
try {
// Text and tag are both cleared so the label's display and its tag stay in step.
mostCurrent._lblanexo1.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblanexo1.setTag((Object)(""));
 } 
       catch (Exception e4) {
			// As with the other handlers, a failure is only recorded and logged.
			processBA.setLastException(e4);Common.LogImpl("68781829",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _btnexcluiranexo2_click() throws Exception{
try {
mostCurrent._lblanexo2.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblanexo2.setTag((Object)(""));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);Common.LogImpl("68716293",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
}
