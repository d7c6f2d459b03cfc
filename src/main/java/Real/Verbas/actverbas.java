/*
 * Drives a four-page Android form on the B4A runtime that creates, loads, edits, approves or
 * rejects one row of tbl_pedverbas, reaching the server only by handing SQL text to bancomysql.
 * The lifecycle methods build one process-wide BA, poll until the first layout has a real size,
 * and then raise globals (which builds the widget wrappers) followed by activity_create. The
 * activity_create resumable sub loads the page layouts, fills both spinners and, when _verbaid is
 * above zero, starts Alterar to load that row. Every handler is static and reaches its widgets
 * through mostCurrent, so it needs an instance that has been created and not paused. Database and
 * dialog work runs in BA.ResumableSub state machines that return at each WaitFor and are resumed
 * by the runtime with the complete or msgbox_result payload in result[0].
 */
package Real.Verbas;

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
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StdActionBar;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can register menu items through addMenuItem. Most
 * lifecycle callbacks below also forward to processBA.runHook under the lowercase callback name,
 * and onCreateOptionsMenu, onKeyDown and onKeyUp return early when that hook reports the event as
 * handled.
 */
public class actverbas extends Activity implements B4AActivity {
    /**
     * The instance that handlers act on. onCreate and onResume set it, and onPause clears it
     * unless dontPause is set. Static subs dereference it directly, so a handler that runs while
     * no instance is current throws a NullPointerException, which their try blocks catch and log.
     */
    public static actverbas mostCurrent;
    /**
     * Guards WaitForLayout so afterFirstLayout runs once per onCreate; onCreate resets it to false
     * and the first poll that sees a nonzero width sets it to true.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised in this process; it is passed to that
     * event as the FirstTime argument and then cleared, so later recreations of the activity
     * receive false.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Created by the first onCreate in the process and reused by every later instance, so event
     * subs, hooks and the shared activity BA reference outlive a single activity object.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to this layout. It stays null until afterFirstLayout runs, and
     * onResume relies on that: a null value means creation is still waiting for layout, so the
     * resume event is left to afterFirstLayout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Allocated lazily by addMenuItem; a null list makes onCreateOptionsMenu return false so no
     * options menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it so
     * that only one instance handles events; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process BA unpaused and keeps
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    /**
     * Id of the tbl_pedverbas row being worked on. Zero means a new entry, so the send button
     * inserts; a value above zero makes activity_create load the row and makes the send button
     * update it and log with that id.
     */
    public static int _verbaid = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Everything below assumes processBA exists, so the first instance in a process builds it
        // before any hook, event or layout work runs.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in the process builds processBA, loads its handler subs from
        // this class by reflection and records the display density used for dip scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "Real.Verbas", "Real.Verbas.actverbas");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actverbas).");
                p.finish();
            }
        }
        // Marks the activity as paused until afterFirstLayout (on creation) or ResumeMessage (on a
        // later resume) clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView adds content; Android throws if
        // requestFeature comes after, so both the title removal and the fullscreen flags are set
        // here first.
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Drops the shared weak reference to the previous instance's activity BA; afterFirstLayout
        // installs the new one once this layout has been measured.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // The layout has no size yet, so creation continues in WaitForLayout. When
        // startFromActivity returns true the first poll is scheduled here after 5 ms; when it
        // returns false this method schedules nothing itself.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls on the UI handler every 5 ms until the root layout has been measured, then pins its
     * layout params to the measured width and height and hands over to afterFirstLayout. It gives
     * up without rescheduling when creation already finished or when no instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            // A zero width means measuring has not happened yet; the runnable reposts itself
            // instead of blocking, so it may run several times before continuing.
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

    private void afterFirstLayout() {
        // A stale instance whose poll finished after a newer onCreate does nothing, so widgets and
        // events are only wired to the current instance.
        if (this != mostCurrent)
            return;
        // The activity BA is built only now because layout-relative helpers such as PerXToCurrent
        // and PerYToCurrent, used in activity_create, need the measured layout.
        activityBA = new BA(this, layout, processBA, "Real.Verbas", "Real.Verbas.actverbas");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this instance's views are created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In the runtime's shell mode, SHELL is raised on the first creation only and CREATE
        // carries the BAs, wrapper and density, after which the activity wrapper is reinitialised
        // for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "Real.Verbas.actverbas", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before instance globals, and both before activity_create: the
        // globals event runs _globals, which creates the wrappers that LoadLayout in
        // activity_create binds to views.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (actverbas) Create, isFirst = " + isFirst + " **");
        // Runs _activity_create synchronously up to its first WaitFor; the remainder of that sub
        // runs later when the query result arrives, after the resume event below has already been
        // raised.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have finished or replaced this instance, so the resume steps are
        // skipped unless it is still the current one.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actverbas) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt so items added during activity_create
        // appear; the call is made by reflection and any failure only prints a stack trace.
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
        // Items accumulate in call order; adding the same item twice adds it twice, and the list
        // is only read in onCreateOptionsMenu.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. The calls go through reflection, so on platforms without getActionBar the
            // exception is printed and menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that reports handling the menu replaces the built-in item creation entirely and
        // the menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        // Each registered item becomes one menu entry in registration order, with its icon when a
        // drawable is set and a request to appear in the action bar when addToBar is true (API 11
        // and later).
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased with the runtime's culture because sub lookup uses
            // lowercase names; an item named "Save" raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is mapped here; other selections fall through to the platform,
        // since regular items are handled by their own click listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook is notified but the return value is fixed at true, so the menu is always
        // allowed to show.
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
        // The focus event is raised only when a matching sub exists, avoiding a raise for every
        // focus change otherwise.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Carries the lowercased event name for one menu item; a click raises name_click from the UI
     * thread with the item title as the sender and always reports the click as consumed.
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
     * Returns the activity class itself; activity_create passes its string form to IME.Initialize.
     */
    public static Class<?> getObject() {
        return actverbas.class;
    }

    /**
     * Tri-state caches: null means subExists has not been asked yet, so each lookup happens at
     * most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook claiming the key stops all further handling, including the activity_keypress sub.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // With a keypress sub present, Back on API 18 and later is consumed at once and the
            // sub runs on a later handler pass via HandleKeyDelayed; other keys run the sub
            // immediately and fall through to the platform when it returns false.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            } else {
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
            // The sub's result decides consumption: a null or true result swallows the key, false
            // passes it to the platform.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Runs the activity_keypress sub for one key code. run uses kc set by the poster; runDirectly
     * returns whether the key was consumed.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key. A false result for Back finishes the
            // activity itself, because when posted the original onKeyDown already returned true
            // and the platform will not act on that key.
            if (res == null || res == true) {
                return true;
            } else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the newest intent rather
        // than the launching one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses that arrive before creation finished, or for an instance that is no longer
        // current, raise no event.
        if (_activity == null || this != mostCurrent)
            return;
        // Open message boxes are dismissed before the pause event so none stays attached to a
        // window that is going away.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actverbas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actverbas) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unless dontPause is set, the process BA is marked paused and mostCurrent cleared, so
        // static handlers run afterwards find no instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that stays alive in the background is remembered, so the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed instance must not be finished again by a later onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Becomes current again before the resume event is queued, so handlers reached through
        // mostCurrent see this instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // The resume event is posted instead of raised immediately, letting the platform complete
        // onResume first.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Posted resume for one instance. It holds the activity weakly and does nothing if another
     * instance became current, or none is, before it runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            // Example: pausing and resuming quickly twice queues two messages; each checks
            // mostCurrent when it runs, so a message for a replaced instance is discarded.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actverbas) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the process BA, which dispatches them to whatever registered for the
        // request code; the hook receives only the codes, not the data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event, which runs _globals to create fresh wrapper objects for this
        // instance's widget fields.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission, pairing its name with
        // whether its grant value is 0, PackageManager.PERMISSION_GRANTED; a request for two
        // permissions raises two events.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class by reflection. Any
            // failure, including a missing class or method, is rethrown unchecked, so it stops
            // creation instead of being logged.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Escapes a value for use inside a quoted SQL literal.
    private static String sqlText(String value) {
        // Backslashes are doubled before single quotes are doubled, so D'Avila\ becomes D''Avila\\
        // and the value stays inside the surrounding quotes.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    public Common __c = null;
    /**
     * Four-page horizontal pager; page 0 holds client and bank fields, 1 type, dates and values, 2
     * negotiation and rejection reason, 3 representative data, judging by where the validation and
     * navigation code scrolls.
     */
    public StdActionBar.StdViewPager _pager = null;
    public PanelWrapper _pntitulo = null;
    public LabelWrapper _txtcnpj = null;
    public EditTextWrapper _txtcodcliente = null;
    /**
     * Despite its prefix this is a label; BuscaCliente and Alterar write the bank name into it,
     * and an empty value blocks sending.
     */
    public LabelWrapper _cmbbanco = null;
    /**
     * Used to hide the soft keyboard before remote calls and to restrict characters typed into the
     * two value fields.
     */
    public IME _keyboard = null;
    public LabelWrapper _txtrazaosocial = null;
    public LabelWrapper _txtagencia = null;
    public LabelWrapper _txtconta = null;
    public PanelWrapper _pndivisao = null;
    public ImageViewWrapper _imgcalini = null;
    public ImageViewWrapper _imgcalfim = null;
    public LabelWrapper _lbldtinicio = null;
    public LabelWrapper _lbldtfim = null;
    public SpinnerWrapper _cmbtipoverba = null;
    public EditTextWrapper _txtporcentagem = null;
    public EditTextWrapper _txtvalortotalverba = null;
    public EditTextWrapper _txtvalorvenda = null;
    public ButtonWrapper _btnproximo = null;
    public ButtonWrapper _btnanterior2 = null;
    public ButtonWrapper _btnanterior1 = null;
    public ButtonWrapper _btnproximo1 = null;
    public ButtonWrapper _btnenviarverba = null;
    public EditTextWrapper _txtnegociacaorealizada = null;
    public EditTextWrapper _txtnumpedido = null;
    public EditTextWrapper _txtprodenvolvidos = null;
    public LabelWrapper _lbltitulo = null;
    public LabelWrapper _lbltitulocapa = null;
    /**
     * The text of this button doubles as the mode flag: "Aprovar" means approval mode and "Salvar"
     * means edit mode after Editar; its visibility tells Reprovar whether the reason step has
     * started.
     */
    public ButtonWrapper _btnaprovar = null;
    public ButtonWrapper _btnreprovar = null;
    public ButtonWrapper _btneditar = null;
    public PanelWrapper _pnmotivoreprovado = null;
    public EditTextWrapper _txtmotivoreprovado = null;
    public LabelWrapper _lblmotivoreprovado = null;
    public SpinnerWrapper _cmbnegociacao = null;
    public ButtonWrapper _btnproximo2 = null;
    public ButtonWrapper _btnanterior3 = null;
    public EditTextWrapper _txtnomerep = null;
    public EditTextWrapper _txtrg = null;
    public EditTextWrapper _txtcpf = null;
    public PanelWrapper _pninscricao = null;
    public LabelWrapper _txtinscricao = null;
    public Real.Verbas.main _main = null;
    public Real.Verbas.actvisualizaverbas _actvisualizaverbas = null;
    public Real.Verbas.actsolicitacao _actsolicitacao = null;
    public Real.Verbas.actprincipal _actprincipal = null;
    public Real.Verbas.actupdate _actupdate = null;
    public Real.Verbas.actsolicitacaoseleciona _actsolicitacaoseleciona = null;
    public Real.Verbas.actclientes _actclientes = null;
    public Real.Verbas.actverbasseleciona _actverbasseleciona = null;
    public Real.Verbas.ini _ini = null;
    public Real.Verbas.scale _scale = null;
    public Real.Verbas.starter _starter = null;
    public Real.Verbas.httputils2service _httputils2service = null;

    public static void _activity_create(boolean _firsttime) throws Exception {
        // resume runs the sub synchronously until its first WaitFor, so this returns while the
        // industries query is still outstanding.
        ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
        rsub.resume(processBA, null);
    }

    public static void _complete(List _resultrecords) throws Exception {
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static void _alterar() throws Exception {
        // Started from activity_create; returns once the row query is sent, and the fields are
        // filled later when the result arrives.
        ResumableSub_Alterar rsub = new ResumableSub_Alterar(null);
        rsub.resume(processBA, null);
    }

    /**
     * The previous and next buttons only move the pager, with no animation and without validating
     * the page being left.
     */
    public static String _btnanterior1_click() throws Exception {
        try {
            mostCurrent._pager.ScrollTo(0, false);
        } catch (Exception e5) {
            // Exceptions are stored as the runtime's last exception and logged, so the handler
            // returns normally and the click has no further effect.
            processBA.setLastException(e5);
            Common.LogImpl("65373956", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _btnanterior2_click() throws Exception {
        try {
            mostCurrent._pager.ScrollTo(1, false);
        } catch (Exception e5) {
            processBA.setLastException(e5);
            Common.LogImpl("65308420", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _btnanterior3_click() throws Exception {
        try {
            mostCurrent._pager.ScrollTo(2, false);
        } catch (Exception e5) {
            processBA.setLastException(e5);
            Common.LogImpl("66291460", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Each click creates a new state machine, so two quick clicks run two independent approval
     * flows, each with its own dialog.
     */
    public static void _btnaprovar_click() throws Exception {
        ResumableSub_btnAprovar_Click rsub = new ResumableSub_btnAprovar_Click(null);
        rsub.resume(processBA, null);
    }

    public static void _msgbox_result(int _result) throws Exception {
    }

    public static void _btneditar_click() throws Exception {
        ResumableSub_btnEditar_Click rsub = new ResumableSub_btnEditar_Click(null);
        rsub.resume(processBA, null);
    }

    public static void _btnenviarverba_click() throws Exception {
        ResumableSub_btnEnviarVerba_Click rsub = new ResumableSub_btnEnviarVerba_Click(null);
        rsub.resume(processBA, null);
    }

    public static String _btnproximo_click() throws Exception {
        try {
            mostCurrent._pager.ScrollTo(1, false);
        } catch (Exception e5) {
            processBA.setLastException(e5);
            Common.LogImpl("65242884", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _btnproximo1_click() throws Exception {
        try {
            mostCurrent._pager.ScrollTo(2, false);
        } catch (Exception e5) {
            processBA.setLastException(e5);
            Common.LogImpl("65439492", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _btnproximo2_click() throws Exception {
        try {
            mostCurrent._pager.ScrollTo(3, false);
        } catch (Exception e5) {
            processBA.setLastException(e5);
            Common.LogImpl("66225924", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static void _btnreprovar_click() throws Exception {
        ResumableSub_btnReprovar_Click rsub = new ResumableSub_btnReprovar_Click(null);
        rsub.resume(processBA, null);
    }

    public static void _buscacliente() throws Exception {
        ResumableSub_BuscaCliente rsub = new ResumableSub_BuscaCliente(null);
        rsub.resume(processBA, null);
    }

    public static String _showdatepicker(String _ind) throws Exception {
        try {
            // "I" targets the start-date label and any other value targets the end label; both
            // branches are identical except for the target label and the dialog prompt.
            if (_ind.equals("I")) {
                InputDialog.DateDialog _input = new InputDialog.DateDialog();
                // The label is cleared before the dialog opens, so cancelling leaves the date
                // empty and send validation will then demand it.
                mostCurrent._lbldtinicio.setText(BA.ObjectToCharSequence(""));
                // Today's year, month and day come back from main._geral as text and are parsed
                // through double and truncated to int to seed the dialog.
                _input.SetDate((int) Double.parseDouble(main._geral._currentyear()),
                        (int) Double.parseDouble(main._geral._currentmonth()),
                        (int) Double.parseDouble(main._geral._currentday()));
                int _result = _input.Show("Hoje (" + main._geral._currentdate() + ")", "Informe a Data Inicial da Ação",
                        "OK", "", "Cancelar", mostCurrent.activityBA, (Bitmap) Common.Null);
                // Any result except CANCEL accepts the chosen date.
                if (_result != DialogResponse.CANCEL) {
                    // setDateFormat changes the format of the shared DateTime helper, so later
                    // DateTime.Date calls anywhere in the process also produce dd/MM/yyyy, the
                    // format Alterar expects when it splits the period.
                    DateTime.setDateFormat("dd/MM/yyyy");
                    mostCurrent._lbldtinicio.setText(BA.ObjectToCharSequence(DateTime.Date(_input.getDateTicks())));
                }
            } else {
                InputDialog.DateDialog _input = new InputDialog.DateDialog();
                mostCurrent._lbldtfim.setText(BA.ObjectToCharSequence(""));
                _input.SetDate((int) Double.parseDouble(main._geral._currentyear()),
                        (int) Double.parseDouble(main._geral._currentmonth()),
                        (int) Double.parseDouble(main._geral._currentday()));
                int _result = _input.Show("Hoje (" + main._geral._currentdate() + ")", "Informe a Data Final da Ação",
                        "OK", "", "Cancelar", mostCurrent.activityBA, (Bitmap) Common.Null);
                if (_result != DialogResponse.CANCEL) {
                    DateTime.setDateFormat("dd/MM/yyyy");
                    mostCurrent._lbldtfim.setText(BA.ObjectToCharSequence(DateTime.Date(_input.getDateTicks())));
                }
            }
        } catch (Exception e24) {
            processBA.setLastException(e24);
            Common.LogImpl("64718616", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Switches the form between read-only and editable: activity_create, Reprovar's cancel branch
     * and the level-3 save path pass false, and Editar passes true.
     */
    public static String _setfieldsenabled(boolean _enabled) throws Exception {
        try {
            mostCurrent._txtcodcliente.setEnabled(_enabled);
            mostCurrent._txtrazaosocial.setEnabled(_enabled);
            mostCurrent._txtcnpj.setEnabled(_enabled);
            mostCurrent._txtrazaosocial.setEnabled(_enabled);
            mostCurrent._cmbbanco.setEnabled(_enabled);
            mostCurrent._txtagencia.setEnabled(_enabled);
            mostCurrent._txtconta.setEnabled(_enabled);
            mostCurrent._cmbtipoverba.setEnabled(_enabled);
            mostCurrent._lbldtinicio.setEnabled(_enabled);
            mostCurrent._imgcalini.setEnabled(_enabled);
            mostCurrent._lbldtfim.setEnabled(_enabled);
            mostCurrent._imgcalfim.setEnabled(_enabled);
            mostCurrent._txtvalorvenda.setEnabled(_enabled);
            mostCurrent._txtporcentagem.setEnabled(_enabled);
            mostCurrent._txtvalortotalverba.setEnabled(_enabled);
            mostCurrent._cmbnegociacao.setEnabled(_enabled);
            mostCurrent._txtnegociacaorealizada.setEnabled(_enabled);
            mostCurrent._txtnumpedido.setEnabled(_enabled);
            mostCurrent._txtprodenvolvidos.setEnabled(_enabled);
            mostCurrent._txtinscricao.setEnabled(_enabled);
            mostCurrent._txtnomerep.setEnabled(_enabled);
            mostCurrent._txtrg.setEnabled(_enabled);
            mostCurrent._txtcpf.setEnabled(_enabled);
        } catch (Exception e51) {
            processBA.setLastException(e51);
            Common.LogImpl("64063258", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _cmbnegociacao_itemclick(int _position, Object _value) throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        // Creates fresh, uninitialised wrappers for this instance; LoadLayout in activity_create
        // later binds them to the views named in the layout files. Running this after the layouts
        // load would detach the fields from the views.
        mostCurrent._pager = new StdActionBar.StdViewPager();
        mostCurrent._pntitulo = new PanelWrapper();
        mostCurrent._txtcnpj = new LabelWrapper();
        mostCurrent._txtcodcliente = new EditTextWrapper();
        mostCurrent._cmbbanco = new LabelWrapper();
        mostCurrent._keyboard = new IME();
        mostCurrent._txtrazaosocial = new LabelWrapper();
        mostCurrent._txtagencia = new LabelWrapper();
        mostCurrent._txtconta = new LabelWrapper();
        mostCurrent._pndivisao = new PanelWrapper();
        mostCurrent._imgcalini = new ImageViewWrapper();
        mostCurrent._imgcalfim = new ImageViewWrapper();
        mostCurrent._lbldtinicio = new LabelWrapper();
        mostCurrent._lbldtfim = new LabelWrapper();
        mostCurrent._cmbtipoverba = new SpinnerWrapper();
        mostCurrent._txtporcentagem = new EditTextWrapper();
        mostCurrent._txtvalortotalverba = new EditTextWrapper();
        mostCurrent._txtvalorvenda = new EditTextWrapper();
        mostCurrent._btnproximo = new ButtonWrapper();
        mostCurrent._btnanterior2 = new ButtonWrapper();
        mostCurrent._btnanterior1 = new ButtonWrapper();
        mostCurrent._btnproximo1 = new ButtonWrapper();
        mostCurrent._btnenviarverba = new ButtonWrapper();
        mostCurrent._txtnegociacaorealizada = new EditTextWrapper();
        mostCurrent._txtnumpedido = new EditTextWrapper();
        mostCurrent._txtprodenvolvidos = new EditTextWrapper();
        mostCurrent._lbltitulo = new LabelWrapper();
        mostCurrent._lbltitulocapa = new LabelWrapper();
        mostCurrent._btnaprovar = new ButtonWrapper();
        mostCurrent._btnreprovar = new ButtonWrapper();
        mostCurrent._btneditar = new ButtonWrapper();
        mostCurrent._pnmotivoreprovado = new PanelWrapper();
        mostCurrent._txtmotivoreprovado = new EditTextWrapper();
        mostCurrent._lblmotivoreprovado = new LabelWrapper();
        mostCurrent._cmbnegociacao = new SpinnerWrapper();
        mostCurrent._btnproximo2 = new ButtonWrapper();
        mostCurrent._btnanterior3 = new ButtonWrapper();
        mostCurrent._txtnomerep = new EditTextWrapper();
        mostCurrent._txtrg = new EditTextWrapper();
        mostCurrent._txtcpf = new EditTextWrapper();
        mostCurrent._pninscricao = new PanelWrapper();
        mostCurrent._txtinscricao = new LabelWrapper();
        return "";
    }

    public static String _imgcalfim_click() throws Exception {
        try {
            // Clicking the calendar icon or the date label opens the same picker; the argument
            // picks the start or end label.
            _showdatepicker("F");
        } catch (Exception e3) {
            processBA.setLastException(e3);
            Common.LogImpl("64784132", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _imgcalini_click() throws Exception {
        try {
            _showdatepicker("I");
        } catch (Exception e3) {
            processBA.setLastException(e3);
            Common.LogImpl("64653060", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _lbldtfim_click() throws Exception {
        try {
            _showdatepicker("F");
        } catch (Exception e3) {
            processBA.setLastException(e3);
            Common.LogImpl("64915204", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _lbldtinicio_click() throws Exception {
        try {
            _showdatepicker("I");
        } catch (Exception e3) {
            processBA.setLastException(e3);
            Common.LogImpl("64849668", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _clearfields() throws Exception {
        try {
            // Resets every input for the next entry, puts both spinners back on index 0 (the
            // Escolha placeholder), returns to the first page and focuses the client code. It also
            // clears Inscrição, which BuscaCliente fills.
            mostCurrent._txtcodcliente.setText(BA.ObjectToCharSequence(""));
            mostCurrent._txtcnpj.setText(BA.ObjectToCharSequence(""));
            mostCurrent._txtrazaosocial.setText(BA.ObjectToCharSequence(""));
            mostCurrent._cmbbanco.setText(BA.ObjectToCharSequence(""));
            mostCurrent._txtagencia.setText(BA.ObjectToCharSequence(""));
            mostCurrent._txtconta.setText(BA.ObjectToCharSequence(""));
            // Index 0 is the first entry added in activity_create; calling this before the
            // spinners are filled would throw and be logged.
            mostCurrent._cmbtipoverba.setSelectedIndex(0);
            mostCurrent._lbldtinicio.setText(BA.ObjectToCharSequence(""));
            mostCurrent._lbldtfim.setText(BA.ObjectToCharSequence(""));
            mostCurrent._txtvalortotalverba.setText(BA.ObjectToCharSequence(""));
            mostCurrent._txtvalorvenda.setText(BA.ObjectToCharSequence(""));
            mostCurrent._txtporcentagem.setText(BA.ObjectToCharSequence(""));
            mostCurrent._cmbnegociacao.setSelectedIndex(0);
            mostCurrent._txtnegociacaorealizada.setText(BA.ObjectToCharSequence(""));
            mostCurrent._txtnumpedido.setText(BA.ObjectToCharSequence(""));
            mostCurrent._txtprodenvolvidos.setText(BA.ObjectToCharSequence(""));
            mostCurrent._txtnomerep.setText(BA.ObjectToCharSequence(""));
            mostCurrent._txtcpf.setText(BA.ObjectToCharSequence(""));
            mostCurrent._txtrg.setText(BA.ObjectToCharSequence(""));
            mostCurrent._txtinscricao.setText(BA.ObjectToCharSequence(""));
            mostCurrent._pager.ScrollTo(0, false);
            mostCurrent._txtcodcliente.RequestFocus();
        } catch (Exception e28) {
            processBA.setLastException(e28);
            Common.LogImpl("65570585", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _process_globals() throws Exception {
        // Resets the shared record id so the form starts as a new entry.
        _verbaid = 0;
        return "";
    }

    public static String _txtagencia_enterpressed() throws Exception {
        try {
            // Enter on the agency field moves focus to the account field; there is no check of
            // either value.
            mostCurrent._txtconta.RequestFocus();
        } catch (Exception e5) {
            processBA.setLastException(e5);
            Common.LogImpl("65767172", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _txtcnpj_enterpressed() throws Exception {
        return "";
    }

    public static String _txtcnpj_focuschanged(boolean _hasfocus) throws Exception {
        try {
            // Validation runs only when focus leaves the field. Empty text and the all-zero
            // fourteen-digit value are accepted without checking.
            if (!_hasfocus && !mostCurrent._txtcnpj.getText().trim().equals("00000000000000")
                    && !mostCurrent._txtcnpj.getText().trim().equals("")) {
                // An invalid CNPJ is cleared, reported asynchronously and refocused, so the user
                // cannot leave the field with that value.
                if (!main._geral._iscnpj(mostCurrent._txtcnpj.getText().trim())) {
                    mostCurrent._txtcnpj.setText(BA.ObjectToCharSequence(""));
                    Common.MsgboxAsync(BA.ObjectToCharSequence("CNPJ Inválido ! Confirme o CNPJ e digite novamente !"),
                            BA.ObjectToCharSequence("Atenção"), processBA);
                    mostCurrent._txtcnpj.RequestFocus();
                }
            }
        } catch (Exception e11) {
            processBA.setLastException(e11);
            Common.LogImpl("64587533", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _txtcodcliente_enterpressed() throws Exception {
        try {
            // Lookup runs only for a non-empty code in an enabled field; in read-only approval
            // mode the field is disabled, so Enter does nothing.
            if (!mostCurrent._txtcodcliente.getText().trim().equals("") && mostCurrent._txtcodcliente.getEnabled()) {
                _buscacliente();
            }
        } catch (Exception e5) {
            processBA.setLastException(e5);
            Common.LogImpl("64325382", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _txtcodcliente_focuschanged(boolean _hasfocus) throws Exception {
        return "";
    }

    public static String _txtcodcliente_textchanged(String _old, String _new) throws Exception {
        try {
            // Only emptying the code clears the client and bank fields; editing it to another
            // value keeps the old data until a new lookup runs.
            if (_new.trim().equals("")) {
                mostCurrent._txtcnpj.setText(BA.ObjectToCharSequence(""));
                mostCurrent._txtrazaosocial.setText(BA.ObjectToCharSequence(""));
                mostCurrent._cmbbanco.setText(BA.ObjectToCharSequence(""));
                mostCurrent._txtagencia.setText(BA.ObjectToCharSequence(""));
                mostCurrent._txtconta.setText(BA.ObjectToCharSequence(""));
                mostCurrent._txtinscricao.setText(BA.ObjectToCharSequence(""));
            }
        } catch (Exception e9) {
            processBA.setLastException(e9);
            Common.LogImpl("65898251", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _txtconta_enterpressed() throws Exception {
        try {
            // Enter on the account field ends page 0: the pager moves to page 1 and the verba type
            // spinner gets focus.
            mostCurrent._pager.ScrollTo(1, false);
            mostCurrent._cmbtipoverba.RequestFocus();
        } catch (Exception e6) {
            processBA.setLastException(e6);
            Common.LogImpl("65832709", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _txtcpf_focuschanged(boolean _hasfocus) throws Exception {
        try {
            // Checks apply only on focus loss and only to non-empty text. The digit count comes
            // first, so 1234 (four digits) is rejected without running the checksum in _iscpf.
            if (!_hasfocus && !mostCurrent._txtcpf.getText().trim().equals("")) {
                if (main._stringfunctions._countdigits(mostCurrent._txtcpf.getText().trim()) != 11L) {
                    mostCurrent._txtcpf.setText(BA.ObjectToCharSequence(""));
                    Common.MsgboxAsync(BA.ObjectToCharSequence("CPF Inválido ! Confirme o CPF e digite novamente !"),
                            BA.ObjectToCharSequence("Atenção"), processBA);
                    mostCurrent._txtcpf.RequestFocus();
                } else {
                    // Eleven digits with a wrong check digit pass the count but fail here, with
                    // the same clear, message and refocus.
                    if (!main._geral._iscpf(mostCurrent._txtcpf.getText().trim())) {
                        mostCurrent._txtcpf.setText(BA.ObjectToCharSequence(""));
                        Common.MsgboxAsync(BA.ObjectToCharSequence("CPF Inválido ! Confirme o CPF e digite novamente !"),
                                BA.ObjectToCharSequence("Atenção"), processBA);
                        mostCurrent._txtcpf.RequestFocus();
                    }
                }
            }
        } catch (Exception e12) {
            processBA.setLastException(e12);
            Common.LogImpl("66357010", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _txtporcentagem_enterpressed() throws Exception {
        try {
            mostCurrent._txtvalortotalverba.RequestFocus();
        } catch (Exception e4) {
            processBA.setLastException(e4);
            Common.LogImpl("65636100", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _txtporcentagem_focuschanged(boolean _hasfocus) throws Exception {
        double _vlverba = 0;
        double _vlvenda = 0;
        double _vlporcentagem = 0;
        try {
            // On focus loss an empty percentage becomes 0 before parsing, so the field is never
            // left empty by this handler.
            if (!_hasfocus) {
                if (mostCurrent._txtporcentagem.getText().trim().equals("")) {
                    mostCurrent._txtporcentagem.setText(BA.ObjectToCharSequence(0));
                }
                // Commas become dots before parsing, and the text goes through _fixleadingdecimal
                // first.
                _vlporcentagem = main._geral._parsenumber(main._geral._fixleadingdecimal(mostCurrent._txtporcentagem.getText().replace(",", ".")));
                // The sale value is parsed with Double.parseDouble after separator normalisation;
                // text that still fails to parse throws, is logged, and leaves the percentage text
                // unformatted.
                _vlvenda = Double.parseDouble(main._geral._normalizedecimalseparator(mostCurrent._txtvalorvenda.getText()));
                // The total is recalculated only for a positive percentage; with 0 it keeps its
                // previous value. Example: sale 1000 and 2.5 give 1000 × 2.5 / 100 = 25, shown
                // with two decimals.
                if (_vlporcentagem > 0) {
                    _vlverba = _vlvenda * (_vlporcentagem / (double) 100);
                    mostCurrent._txtvalortotalverba.setText(BA.ObjectToCharSequence(main._geral._formatdecimal(BA.NumberToString(_vlverba), 2, true)));
                }
                // The percentage is rewritten with exactly two decimals and grouping; 2.5 becomes
                // 2.50.
                mostCurrent._txtporcentagem.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_vlporcentagem, 0, 2, 2, true)));
            } else {
                mostCurrent._txtvalortotalverba.SelectAll();
            }
        } catch (Exception e30) {
            processBA.setLastException(e30);
            Common.LogImpl("64980754", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _txtrazaosocial_enterpressed() throws Exception {
        try {
            mostCurrent._cmbbanco.RequestFocus();
        } catch (Exception e5) {
            processBA.setLastException(e5);
            Common.LogImpl("64521988", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _txtvalortotalverba_enterpressed() throws Exception {
        try {
            mostCurrent._pager.ScrollTo(2, false);
            mostCurrent._cmbnegociacao.RequestFocus();
        } catch (Exception e5) {
            processBA.setLastException(e5);
            Common.LogImpl("65701637", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _txtvalortotalverba_focuschanged(boolean _hasfocus) throws Exception {
        try {
            // On focus loss empty text becomes 0 and is then reformatted by _formatdecimal to two
            // decimals.
            if (!_hasfocus) {
                if (mostCurrent._txtvalortotalverba.getText().trim().equals("")) {
                    mostCurrent._txtvalortotalverba.setText(BA.ObjectToCharSequence(0));
                }
                mostCurrent._txtvalortotalverba.setText(BA.ObjectToCharSequence(main._geral._formatdecimal(mostCurrent._txtvalortotalverba.getText(), 2, false)));
            } else {
                // While the field has focus, input is limited to digits and the comma, and the
                // existing text is selected so typing replaces it.
                mostCurrent._keyboard.SetCustomFilter(mostCurrent._txtvalortotalverba.getObject(), 2, "0123456789,");
                mostCurrent._txtvalortotalverba.SelectAll();
            }
        } catch (Exception e17) {
            processBA.setLastException(e17);
            Common.LogImpl("65046282", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Same focus handling as the total field: reformat to two decimals on leaving, filter to
     * digits and comma and select all on entering.
     */
    public static String _txtvalorvenda_focuschanged(boolean _hasfocus) throws Exception {
        try {
            if (!_hasfocus) {
                if (mostCurrent._txtvalorvenda.getText().trim().equals("")) {
                    mostCurrent._txtvalorvenda.setText(BA.ObjectToCharSequence(0));
                }
                mostCurrent._txtvalorvenda.setText(BA.ObjectToCharSequence(main._geral._formatdecimal(mostCurrent._txtvalorvenda.getText(), 2, false)));
            } else {
                mostCurrent._keyboard.SetCustomFilter(mostCurrent._txtvalorvenda.getObject(), 2, "0123456789,");
                mostCurrent._txtvalorvenda.SelectAll();
            }
        } catch (Exception e17) {
            processBA.setLastException(e17);
            Common.LogImpl("65111818", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _vp_pageselected(int _position) throws Exception {
        return "";
    }

    /**
     * Looks up the typed client code and fills company, CNPJ, Inscrição and bank fields from the
     * single query. The sub suspends once at the query; a failure anywhere jumps to the handler
     * state, which hides the progress dialog and logs.
     */
    public static class ResumableSub_BuscaCliente extends BA.ResumableSub {
        public ResumableSub_BuscaCliente(Real.Verbas.actverbas parent) {
            this.parent = parent;
        }

        Real.Verbas.actverbas parent;
        String _strsql = "";
        bancomysql _cxmysql = null;
        List _rsweb = null;
        int _i = 0;
        int step8;
        int limit8;
        Map _row = null;

        /**
         * state names the next block to run, and each case sets it before continue. catchState is
         * the block that an exception jumps to, and 0 means rethrow; returning with state set
         * records where to continue when the awaited event resumes this object.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            _strsql = "";
                            _cxmysql = new bancomysql();
                            continue;
                        case 1:
                            this.state = 26;
                            this.catchState = 25;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 25;
                            // Previous company and bank data are cleared before the query, so a
                            // failed lookup does not leave another client's values visible.
                            mostCurrent._txtrazaosocial.setText(BA.ObjectToCharSequence(""));
                            mostCurrent._txtcnpj.setText(BA.ObjectToCharSequence(""));
                            mostCurrent._txtagencia.setText(BA.ObjectToCharSequence(""));
                            mostCurrent._txtconta.setText(BA.ObjectToCharSequence(""));
                            _cxmysql._initialize(processBA);
                            // The bank name comes from tbl_bancos through a subquery; ifnull turns
                            // a missing bank into an empty string, which later drives the
                            // missing-bank warning.
                            _strsql = " select v.CNPJ, v.RazaoSocial, v.Banco, v.Agencia, v.Conta, v.Inscricao,   \t  ifnull((select t.nomebanco from tbl_bancos t where t.numero = v.banco limit 1),'') as NomeBanco  from   Entidades v  where  v.CodEnt = '"
                                    + sqlText(mostCurrent._txtcodcliente.getText().trim()) + "'";
                            mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
                            Common.ProgressDialogShow(mostCurrent.activityBA, BA.ObjectToCharSequence("Consultando Dados do Cliente..."));
                            // Waits for bancomysql's complete event; the state set next (27)
                            // stores result[0] as the row list and continues at the initialised
                            // check.
                            Common.WaitFor("complete", processBA, this, _cxmysql._fetchresultset(_strsql));
                            this.state = 27;
                            return;
                        case 4:
                            this.state = 20;
                            // An uninitialised list (the fetch produced no usable result) skips
                            // the row loop, so the razão social stays empty and the not-found
                            // branch runs.
                            if (_rsweb.IsInitialized()) {
                                this.state = 6;
                            }
                            continue;
                        case 6:
                            this.state = 7;
                            continue;
                        case 7:
                            this.state = 19;
                            step8 = 1;
                            // Rows 0 to size-1 are visited; with zero rows the limit is -1 and the
                            // loop body is skipped. Because each row overwrites the same fields,
                            // the last row wins when the code matches several.
                            limit8 = _rsweb.getSize() - 1;
                            _i = 0;
                            this.state = 28;
                            continue;
                        case 9:
                            this.state = 10;
                            _row = new Map();
                            _row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _rsweb.Get(_i));
                            mostCurrent._txtrazaosocial.setText(BA.ObjectToCharSequence(_row.Get("RazaoSocial")));
                            mostCurrent._txtcnpj.setText(BA.ObjectToCharSequence(_row.Get("CNPJ")));
                            mostCurrent._txtinscricao.setText(BA.ObjectToCharSequence(_row.Get("Inscricao")));
                            mostCurrent._cmbbanco.setText(BA.ObjectToCharSequence(_row.Get("NomeBanco")));
                            continue;
                        case 10:
                            this.state = 15;
                            // Agency and account are filled only when a bank name was found;
                            // otherwise they are blanked.
                            if (mostCurrent._cmbbanco.getText().trim().equals("")) {
                                this.state = 12;
                            } else {
                                this.state = 14;
                            }
                            continue;
                        case 12:
                            this.state = 15;
                            mostCurrent._txtagencia.setText(BA.ObjectToCharSequence(""));
                            mostCurrent._txtconta.setText(BA.ObjectToCharSequence(""));
                            continue;
                        case 14:
                            this.state = 15;
                            mostCurrent._txtagencia.setText(BA.ObjectToCharSequence(_row.Get("Agencia")));
                            mostCurrent._txtconta.setText(BA.ObjectToCharSequence(_row.Get("Conta")));
                            continue;
                        case 15:
                            this.state = 18;
                            // Any empty bank field closes the progress dialog and shows a warning;
                            // the send button later rejects the same empty fields.
                            if (mostCurrent._cmbbanco.getText().trim().equals("")
                                    || mostCurrent._txtagencia.getText().trim().equals("")
                                    || mostCurrent._txtconta.getText().trim().equals("")) {
                                this.state = 17;
                            }
                            continue;
                        case 17:
                            this.state = 18;
                            Common.ProgressDialogHide();
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Na Base da Acme não consta as Informações Bancarias desse Cliente.\nEntre em contato com o Supervisor para Cadastrar.\nNão será permitido Enviar a Verba para o Cliente !"),
                                    BA.ObjectToCharSequence("Atenção !"), processBA);
                            continue;
                        case 18:
                            this.state = 29;
                            continue;
                        case 19:
                            this.state = 20;
                            continue;
                        case 20:
                            this.state = 23;
                            // An empty razão social after the loop means the client was not found:
                            // all client and bank fields are cleared and a message is shown.
                            if (mostCurrent._txtrazaosocial.getText().trim().equals("")) {
                                this.state = 22;
                            }
                            continue;
                        case 22:
                            this.state = 23;
                            mostCurrent._txtrazaosocial.setText(BA.ObjectToCharSequence(""));
                            mostCurrent._txtcnpj.setText(BA.ObjectToCharSequence(""));
                            mostCurrent._txtinscricao.setText(BA.ObjectToCharSequence(""));
                            mostCurrent._cmbbanco.setText(BA.ObjectToCharSequence(""));
                            mostCurrent._txtagencia.setText(BA.ObjectToCharSequence(""));
                            mostCurrent._txtconta.setText(BA.ObjectToCharSequence(""));
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Cliente não localizado !"),
                                    BA.ObjectToCharSequence("Atenção"), processBA);
                            continue;
                        case 23:
                            this.state = 26;
                            // The progress dialog is hidden on both the found and the not-found
                            // paths; hiding it again after the warning branch has no other effect.
                            Common.ProgressDialogHide();
                            continue;
                        case 25:
                            this.state = 26;
                            this.catchState = 0;
                            Common.ProgressDialogHide();
                            Common.LogImpl("64390967", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            continue;
                        case 26:
                            this.state = -1;
                            this.catchState = 0;
                            continue;
                        case 27:
                            this.state = 4;
                            _rsweb = (List) result[0];
                            continue;
                        case 28:
                            this.state = 19;
                            // step8 is always 1, so only the ascending test matters; state 29
                            // advances _i by one and comes back here.
                            if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) {
                                this.state = 9;
                            }
                            continue;
                        case 29:
                            this.state = 28;
                            _i = 0 + _i + step8;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    // With no handler active the exception leaves resume; otherwise it is recorded
                    // and the loop continues at the handler state.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Handles the reject button in three modes selected by widget state: cancelling an edit,
     * starting a rejection by showing the reason field, and confirming the rejection with the
     * typed reason.
     */
    public static class ResumableSub_btnReprovar_Click extends BA.ResumableSub {
        public ResumableSub_btnReprovar_Click(Real.Verbas.actverbas parent) {
            this.parent = parent;
        }

        Real.Verbas.actverbas parent;
        int _result = 0;
        String _strsql = "";
        bancomysql _cxmysql = null;
        String _strmsg = "";
        String _strdtnow = "";
        boolean _sucess = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            continue;
                        case 1:
                            this.state = 36;
                            this.catchState = 35;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 35;
                            continue;
                        case 4:
                            this.state = 33;
                            // "Cancelar" is the label Editar put on this button; this branch
                            // restores the approval labels and makes the fields read-only again
                            // without reloading, so edits typed so far stay on screen.
                            if (mostCurrent._btnreprovar.getText().equals("Cancelar")) {
                                this.state = 6;
                            } else {
                                this.state = 8;
                            }
                            continue;
                        case 6:
                            this.state = 33;
                            mostCurrent._btnaprovar.setText(BA.ObjectToCharSequence("Aprovar"));
                            mostCurrent._btnreprovar.setText(BA.ObjectToCharSequence("Reprovar"));
                            mostCurrent._btneditar.setVisible(true);
                            _setfieldsenabled(false);
                            continue;
                        case 8:
                            this.state = 9;
                            continue;
                        case 9:
                            this.state = 32;
                            // A visible approve button means the reason step has not started; the
                            // first confirmed click hides it, so the next click reaches the final
                            // confirmation.
                            if (mostCurrent._btnaprovar.getVisible()) {
                                this.state = 11;
                            } else {
                                this.state = 17;
                            }
                            continue;
                        case 11:
                            this.state = 12;
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja Reprovar a verba ?"), BA.ObjectToCharSequence("Alteração de Verba"), "Sim", "", "Não",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), processBA, false);
                            // Waits for msgbox_result; state 37 stores the chosen button in
                            // _result and continues at the positive-answer check.
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            this.state = 37;
                            return;
                        case 12:
                            this.state = 15;
                            if (_result == DialogResponse.POSITIVE) {
                                this.state = 14;
                            }
                            continue;
                        case 14:
                            this.state = 15;
                            // Hiding the approve and edit buttons moves the form into reason
                            // entry, and the reason panel on page 2 gets focus.
                            mostCurrent._btnaprovar.setVisible(false);
                            mostCurrent._btneditar.setVisible(false);
                            mostCurrent._pnmotivoreprovado.setVisible(true);
                            mostCurrent._txtmotivoreprovado.setVisible(true);
                            mostCurrent._lblmotivoreprovado.setVisible(true);
                            mostCurrent._pager.ScrollTo(2, false);
                            mostCurrent._txtmotivoreprovado.RequestFocus();
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Informe o Motivo e clique novamente no botão reprovar!"), true);
                            continue;
                        case 15:
                            this.state = 32;
                            continue;
                        case 17:
                            this.state = 18;
                            // The typed reason is echoed in the confirmation; the text is not
                            // checked here, so an empty reason can be confirmed.
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Confirma a Reprovação da Verba pelo Motivo (" + mostCurrent._txtmotivoreprovado.getText() + ") ?"),
                                    BA.ObjectToCharSequence("Reprovação de Verba"), "Sim", "", "Não",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), processBA, false);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            this.state = 38;
                            return;
                        case 18:
                            this.state = 31;
                            if (_result == DialogResponse.POSITIVE) {
                                this.state = 20;
                            }
                            continue;
                        case 20:
                            this.state = 21;
                            _strsql = "";
                            _cxmysql = new bancomysql();
                            _strmsg = "";
                            _strsql = "";
                            _strdtnow = "";
                            _cxmysql._initialize(processBA);
                            // Rejection stores status 4 and the reason for the current _verbaid;
                            // the reason passes through sqlText because it is free text.
                            _strsql = " update tbl_pedverbas  set    status = 4, motivo = '" + sqlText(mostCurrent._txtmotivoreprovado.getText())
                                    + "'  where  id = " + BA.NumberToString(_verbaid);
                            Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
                            this.state = 39;
                            return;
                        case 21:
                            this.state = 30;
                            // _sucess holds the Boolean delivered by the complete event of the
                            // update.
                            if (_sucess) {
                                this.state = 23;
                            } else {
                                this.state = 29;
                            }
                            continue;
                        case 23:
                            this.state = 24;
                            // The log line names the supervisor and the record; _currentdatetime
                            // returns dd/MM/yyyy HH:mm:ss text that is reordered to yyyy-MM-dd
                            // HH:mm:ss for the server.
                            _strmsg = "O SUP: " + BA.NumberToString(main._supervisor) + " - " + main._nomeusuario
                                    + " reprovou a verba de N: " + BA.NumberToString(_verbaid);
                            _strdtnow = main._geral._currentdatetime();
                            _strdtnow = main._geral._reformatdate(_strdtnow, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                            _strsql = " insert into logs(hora,ip,mensagem) VALUES   ('" + sqlText(_strdtnow) + "','Mobile','"
                                    + sqlText(_strmsg) + "')";
                            Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Registrando Log no Servidor..."), false);
                            Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
                            this.state = 40;
                            return;
                        case 24:
                            this.state = 27;
                            Common.ProgressDialogHide();
                            // The activity closes only when both the update and the log insert
                            // succeeded; either failure shows the same database error message and
                            // keeps the form open.
                            if (_sucess) {
                                this.state = 26;
                            } else {
                                this.state = 29;
                            }
                            continue;
                        case 26:
                            this.state = 27;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Verba reprovada com sucesso !"), true);
                            mostCurrent._activity.Finish();
                            continue;
                        case 27:
                            this.state = 30;
                            continue;
                        case 29:
                            this.state = 30;
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Erro ao alterar o registro no banco de dados !"), BA.ObjectToCharSequence("Atenção"), processBA);
                            continue;
                        case 30:
                            this.state = 31;
                            continue;
                        case 31:
                            this.state = 32;
                            continue;
                        case 32:
                            this.state = 33;
                            continue;
                        case 33:
                            this.state = 36;
                            continue;
                        case 35:
                            this.state = 36;
                            this.catchState = 0;
                            // Exceptions are logged without any message to the user, and the sub
                            // ends.
                            Common.LogImpl("66029370", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            continue;
                        case 36:
                            this.state = -1;
                            this.catchState = 0;
                            continue;
                        case 37:
                            this.state = 12;
                            _result = (Integer) result[0];
                            continue;
                        case 38:
                            this.state = 18;
                            _result = (Integer) result[0];
                            continue;
                        case 39:
                            this.state = 21;
                            _sucess = (Boolean) result[0];
                            continue;
                        case 40:
                            this.state = 24;
                            _sucess = (Boolean) result[0];
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Validates every field, asks for confirmation, then either updates row _verbaid or inserts a
     * new row and looks up its id; each path finishes by writing a line to the logs table.
     */
    public static class ResumableSub_btnEnviarVerba_Click extends BA.ResumableSub {
        public ResumableSub_btnEnviarVerba_Click(Real.Verbas.actverbas parent) {
            this.parent = parent;
        }

        Real.Verbas.actverbas parent;
        String _strsql = "";
        String _strperiodo = "";
        String _strdtnow = "";
        String _strmsg = "";
        String _strvalorvenda = "";
        String _strvalorverba = "";
        int _result = 0;
        bancomysql _cxmysql = null;
        boolean _sucess = false;
        long _lngcodigo = 0L;
        List _rsweb = null;
        int _i = 0;
        int step163;
        int limit163;
        Map _row = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            _strsql = "";
                            _strperiodo = "";
                            _strdtnow = "";
                            _strmsg = "";
                            continue;
                        case 1:
                            this.state = 157;
                            this.catchState = 156;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 156;
                            continue;
                        case 4:
                            this.state = 7;
                            // Validation stops at the first empty or invalid field: the pager
                            // moves to that field's page, an asynchronous message is shown, the
                            // field is focused and resume returns, which abandons this sub.
                            if (mostCurrent._txtcodcliente.getText().equals("")) {
                                this.state = 6;
                            }
                            continue;
                        case 6:
                            this.state = 7;
                            mostCurrent._pager.ScrollTo(0, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o Código do Cliente !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtcodcliente.RequestFocus();
                            return;
                        case 7:
                            this.state = 10;
                            // CNPJ and razão social are normally filled by BuscaCliente, so these
                            // checks also catch a code that was typed without a successful lookup.
                            if (mostCurrent._txtcnpj.getText().equals("")) {
                                this.state = 9;
                            }
                            continue;
                        case 9:
                            this.state = 10;
                            mostCurrent._pager.ScrollTo(0, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o campo CNPJ !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtcnpj.RequestFocus();
                            return;
                        case 10:
                            this.state = 13;
                            if (mostCurrent._txtrazaosocial.getText().equals("")) {
                                this.state = 12;
                            }
                            continue;
                        case 12:
                            this.state = 13;
                            mostCurrent._pager.ScrollTo(0, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe a Razão Social !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtrazaosocial.RequestFocus();
                            return;
                        case 13:
                            this.state = 16;
                            // Bank name, agency and account all come from the client lookup, so
                            // any of them empty shows the same message telling the user the bank
                            // data is missing.
                            if (mostCurrent._cmbbanco.getText().toUpperCase().equals("")) {
                                this.state = 15;
                            }
                            continue;
                        case 15:
                            this.state = 16;
                            mostCurrent._pager.ScrollTo(0, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Na Base da Acme não consta as Informações Bancarias desse Cliente.\nEntre em contato com o Departamento Financeiro para Cadastrar.\nNão será permitido Enviar a Verba para o Cliente !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._cmbbanco.RequestFocus();
                            return;
                        case 16:
                            this.state = 19;
                            if (mostCurrent._txtinscricao.getText().equals("")) {
                                this.state = 18;
                            }
                            continue;
                        case 18:
                            this.state = 19;
                            mostCurrent._pager.ScrollTo(0, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe a Inscrição Estadual do Cliente !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtinscricao.RequestFocus();
                            return;
                        case 19:
                            this.state = 22;
                            if (mostCurrent._txtagencia.getText().equals("")) {
                                this.state = 21;
                            }
                            continue;
                        case 21:
                            this.state = 22;
                            mostCurrent._pager.ScrollTo(0, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Na Base da Acme não consta as Informações Bancarias desse Cliente.\nEntre em contato com o Departamento Financeiro para Cadastrar.\nNão será permitido Enviar a Verba para o Cliente !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtagencia.RequestFocus();
                            return;
                        case 22:
                            this.state = 25;
                            if (mostCurrent._txtconta.getText().equals("")) {
                                this.state = 24;
                            }
                            continue;
                        case 24:
                            this.state = 25;
                            mostCurrent._pager.ScrollTo(0, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Na Base da Acme não consta as Informações Bancarias desse Cliente.\nEntre em contato com o Departamento Financeiro para Cadastrar.\nNão será permitido Enviar a Verba para o Cliente !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtconta.RequestFocus();
                            return;
                        case 25:
                            this.state = 28;
                            if (mostCurrent._txtnomerep.getText().equals("")) {
                                this.state = 27;
                            }
                            continue;
                        case 27:
                            this.state = 28;
                            mostCurrent._pager.ScrollTo(3, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o nome do representante legal que sairá no contrato !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtnomerep.RequestFocus();
                            return;
                        case 28:
                            this.state = 31;
                            if (mostCurrent._txtrg.getText().equals("")) {
                                this.state = 30;
                            }
                            continue;
                        case 30:
                            this.state = 31;
                            mostCurrent._pager.ScrollTo(3, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o RG do representante legal que sairá no contrato !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtrg.RequestFocus();
                            return;
                        case 31:
                            this.state = 34;
                            if (mostCurrent._txtcpf.getText().equals("")) {
                                this.state = 33;
                            }
                            continue;
                        case 33:
                            this.state = 34;
                            mostCurrent._pager.ScrollTo(3, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o CPF do representante legal que sairá no contrato !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtcpf.RequestFocus();
                            return;
                        case 34:
                            this.state = 37;
                            if (mostCurrent._txtnomerep.getText().equals("")) {
                                this.state = 36;
                            }
                            continue;
                        case 36:
                            this.state = 37;
                            mostCurrent._pager.ScrollTo(3, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o nome do representante legal que sairá no contrato !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtnomerep.RequestFocus();
                            return;
                        case 37:
                            this.state = 40;
                            // Index 0 of this spinner is the Escolha placeholder, compared without
                            // regard to case here.
                            if (mostCurrent._cmbtipoverba.getSelectedItem().toUpperCase().equals("ESCOLHA")) {
                                this.state = 39;
                            }
                            continue;
                        case 39:
                            this.state = 40;
                            mostCurrent._pager.ScrollTo(1, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o tipo de verba !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            return;
                        case 40:
                            this.state = 43;
                            if (mostCurrent._lbldtinicio.getText().equals("")) {
                                this.state = 42;
                            }
                            continue;
                        case 42:
                            this.state = 43;
                            mostCurrent._pager.ScrollTo(1, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe a data de inicio !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._lbldtinicio.RequestFocus();
                            return;
                        case 43:
                            this.state = 46;
                            if (mostCurrent._lbldtfim.getText().equals("")) {
                                this.state = 45;
                            }
                            continue;
                        case 45:
                            this.state = 46;
                            mostCurrent._pager.ScrollTo(1, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informa a data final !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._lbldtfim.RequestFocus();
                            return;
                        case 46:
                            this.state = 49;
                            if (mostCurrent._txtvalorvenda.getText().equals("")) {
                                this.state = 48;
                            }
                            continue;
                        case 48:
                            this.state = 49;
                            mostCurrent._pager.ScrollTo(1, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o valor da venda !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtvalorvenda.RequestFocus();
                            return;
                        case 49:
                            this.state = 52;
                            if (mostCurrent._txtporcentagem.getText().equals("")) {
                                this.state = 51;
                            }
                            continue;
                        case 51:
                            this.state = 52;
                            mostCurrent._pager.ScrollTo(1, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe a porcentagem !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtporcentagem.RequestFocus();
                            return;
                        case 52:
                            this.state = 55;
                            if (mostCurrent._txtvalortotalverba.getText().equals("")) {
                                this.state = 54;
                            }
                            continue;
                        case 54:
                            this.state = 55;
                            mostCurrent._pager.ScrollTo(1, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o valor da verba !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtvalortotalverba.RequestFocus();
                            return;
                        case 55:
                            this.state = 58;
                            // _parsebraziliannumber reads the comma as the decimal separator; a
                            // total or sale value of zero is rejected even though the text is not
                            // empty.
                            if (main._geral._parsebraziliannumber(mostCurrent._txtvalortotalverba.getText()) == 0.0) {
                                this.state = 57;
                            }
                            continue;
                        case 57:
                            this.state = 58;
                            mostCurrent._pager.ScrollTo(1, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o valor da verba !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtvalortotalverba.RequestFocus();
                            return;
                        case 58:
                            this.state = 61;
                            if (main._geral._parsebraziliannumber(mostCurrent._txtvalorvenda.getText()) == 0.0) {
                                this.state = 60;
                            }
                            continue;
                        case 60:
                            this.state = 61;
                            mostCurrent._pager.ScrollTo(1, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o valor da venda !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtvalorvenda.RequestFocus();
                            return;
                        case 61:
                            this.state = 64;
                            // Example: sale 1.000,00 and total 1.500,00 parse to 1000 and 1500, so
                            // the total exceeds the sale and sending is refused.
                            if (main._geral._parsebraziliannumber(mostCurrent._txtvalortotalverba.getText()) > main._geral._parsebraziliannumber(mostCurrent._txtvalorvenda.getText())) {
                                this.state = 63;
                            }
                            continue;
                        case 63:
                            this.state = 64;
                            mostCurrent._pager.ScrollTo(1, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("O Valor da Verba não pode ser superior ao valor da Venda !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtvalorvenda.RequestFocus();
                            return;
                        case 64:
                            this.state = 67;
                            if (mostCurrent._txtporcentagem.getText().equals("")) {
                                this.state = 66;
                            }
                            continue;
                        case 66:
                            this.state = 67;
                            mostCurrent._pager.ScrollTo(1, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe a porcentagem !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtporcentagem.RequestFocus();
                            return;
                        case 67:
                            this.state = 70;
                            if (mostCurrent._txtvalortotalverba.getText().equals("")) {
                                this.state = 69;
                            }
                            continue;
                        case 69:
                            this.state = 70;
                            mostCurrent._pager.ScrollTo(1, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o valor da verba !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtvalortotalverba.RequestFocus();
                            return;
                        case 70:
                            this.state = 73;
                            // The negotiation spinner needs a real industry: a blank item or the
                            // Escolha placeholder (case-sensitive here) is refused.
                            if (mostCurrent._cmbnegociacao.getSelectedItem().trim().equals("")
                                    || mostCurrent._cmbnegociacao.getSelectedItem().trim().equals("Escolha")) {
                                this.state = 72;
                            }
                            continue;
                        case 72:
                            this.state = 73;
                            mostCurrent._pager.ScrollTo(2, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Escolha a Industria da Negociação (Verba) !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._cmbnegociacao.RequestFocus();
                            return;
                        case 73:
                            this.state = 76;
                            if (mostCurrent._txtnegociacaorealizada.getText().equals("")) {
                                this.state = 75;
                            }
                            continue;
                        case 75:
                            this.state = 76;
                            mostCurrent._pager.ScrollTo(2, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe que tipo de negociação foi realizada !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtnegociacaorealizada.RequestFocus();
                            return;
                        case 76:
                            this.state = 79;
                            if (mostCurrent._txtnumpedido.getText().equals("")) {
                                this.state = 78;
                            }
                            continue;
                        case 78:
                            this.state = 79;
                            mostCurrent._pager.ScrollTo(2, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o número do pedido !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtnumpedido.RequestFocus();
                            return;
                        case 79:
                            this.state = 82;
                            if (mostCurrent._txtprodenvolvidos.getText().equals("")) {
                                this.state = 81;
                            }
                            continue;
                        case 81:
                            this.state = 82;
                            mostCurrent._pager.ScrollTo(2, false);
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Informe os produtos envolvidos !"), BA.ObjectToCharSequence("Atenção !"), processBA);
                            mostCurrent._txtprodenvolvidos.RequestFocus();
                            return;
                        case 82:
                            this.state = 87;
                            // The confirmation text differs for editing (_verbaid above zero) and
                            // new entries; the same test later picks update or insert.
                            if (_verbaid > 0) {
                                this.state = 84;
                            } else {
                                this.state = 86;
                            }
                            continue;
                        case 84:
                            this.state = 87;
                            _strmsg = "Deseja salvar a alteração da verba ?";
                            continue;
                        case 86:
                            this.state = 87;
                            _strmsg = "Deseja salvar a Verba ?";
                            continue;
                        case 87:
                            this.state = 88;
                            // Accents are stripped from the free-text fields and written back to
                            // the screen before the dialog, so they stay stripped even if the user
                            // answers No.
                            mostCurrent._txtnegociacaorealizada.setText(BA.ObjectToCharSequence(main._geral._removeaccents(mostCurrent._txtnegociacaorealizada.getText())));
                            mostCurrent._txtnumpedido.setText(BA.ObjectToCharSequence(main._geral._removeaccents(mostCurrent._txtnumpedido.getText())));
                            mostCurrent._txtprodenvolvidos.setText(BA.ObjectToCharSequence(main._geral._removeaccents(mostCurrent._txtprodenvolvidos.getText())));
                            mostCurrent._txtnomerep.setText(BA.ObjectToCharSequence(main._geral._removeaccents(mostCurrent._txtnomerep.getText())));
                            mostCurrent._txtrg.setText(BA.ObjectToCharSequence(main._geral._removeaccents(mostCurrent._txtrg.getText())));
                            mostCurrent._txtcpf.setText(BA.ObjectToCharSequence(main._geral._removeaccents(mostCurrent._txtcpf.getText())));
                            _strvalorvenda = "";
                            _strvalorverba = "";
                            // The sale and total values are normalised into the separator form
                            // stored in the database, while the percentage is sent as typed.
                            _strvalorvenda = main._geral._normalizedecimalseparator(mostCurrent._txtvalorvenda.getText());
                            _strvalorverba = main._geral._normalizedecimalseparator(mostCurrent._txtvalortotalverba.getText());
                            Common.Msgbox2Async(BA.ObjectToCharSequence(_strmsg), BA.ObjectToCharSequence("Atenção"), "Sim", "", "Não",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), processBA, false);
                            // Waits for the Sim/Não answer; state 158 stores it and continues at
                            // the positive-answer check, and any other answer ends the sub.
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            this.state = 158;
                            return;
                        case 88:
                            this.state = 154;
                            if (_result == DialogResponse.POSITIVE) {
                                this.state = 90;
                            }
                            continue;
                        case 90:
                            this.state = 91;
                            // The period is stored as one text field, start ATE end, which is the
                            // form Alterar splits when loading a row.
                            _strperiodo = mostCurrent._lbldtinicio.getText() + " ATE " + mostCurrent._lbldtfim.getText();
                            continue;
                        case 91:
                            this.state = 153;
                            if (_verbaid > 0) {
                                this.state = 93;
                            } else {
                                this.state = 119;
                            }
                            continue;
                        case 93:
                            this.state = 94;
                            _cxmysql = new bancomysql();
                            _cxmysql._initialize(processBA);
                            // Rewrites every editable column of the existing row. Text columns go
                            // through sqlText, the spinner texts are trimmed, and the verba type
                            // is uppercased so Alterar's case-insensitive match finds it again.
                            _strsql = " update tbl_pedverbas  set    tp_verba = '" + sqlText(mostCurrent._cmbtipoverba.getSelectedItem().trim().toUpperCase())
                                    + "', cod_cli = '" + sqlText(mostCurrent._txtcodcliente.getText())
                                    + "',  \t\t  periodo = '" + sqlText(_strperiodo)
                                    + "',  vl_verba = '" + sqlText(_strvalorvenda)
                                    + "', procent = '" + sqlText(mostCurrent._txtporcentagem.getText())
                                    + "', vl_total_vb = '" + sqlText(_strvalorverba)
                                    + "',  \t\t  cnpj = '" + sqlText(mostCurrent._txtcnpj.getText())
                                    + "', banco = '" + sqlText(mostCurrent._cmbbanco.getText())
                                    + "', agencia = '" + sqlText(mostCurrent._txtagencia.getText())
                                    + "',  \t\t  conta = '" + sqlText(mostCurrent._txtconta.getText())
                                    + "', razao = '" + sqlText(mostCurrent._txtrazaosocial.getText())
                                    + "', negociacao = '" + sqlText(mostCurrent._cmbnegociacao.getSelectedItem().trim())
                                    + "',         neg_realizada = '" + sqlText(mostCurrent._txtnegociacaorealizada.getText())
                                    + "', n_pdido = '" + sqlText(mostCurrent._txtnumpedido.getText())
                                    + "', prod_envolv = '" + sqlText(mostCurrent._txtprodenvolvidos.getText())
                                    + "',   \t  Inscricao = '" + sqlText(mostCurrent._txtinscricao.getText())
                                    + "',NomeRep = '" + sqlText(mostCurrent._txtnomerep.getText())
                                    + "', RGRep = '" + sqlText(mostCurrent._txtrg.getText())
                                    + "', CPFRep = '" + sqlText(mostCurrent._txtcpf.getText())
                                    + "' where  id = " + BA.NumberToString(_verbaid);
                            // No progress dialog is shown during the update; one is shown only for
                            // the log insert that follows a successful update.
                            Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
                            this.state = 159;
                            return;
                        case 94:
                            this.state = 117;
                            if (_sucess) {
                                this.state = 96;
                            } else {
                                this.state = 116;
                            }
                            continue;
                        case 96:
                            this.state = 97;
                            continue;
                        case 97:
                            this.state = 104;
                            // The log prefix depends on the user level: level 5 uses the user id,
                            // level 3 the supervisor number, and levels 1 and 2 only the name.
                            if (main._nivel == 5) {
                                this.state = 99;
                            } else if (main._nivel == 3) {
                                this.state = 101;
                            } else if (main._nivel == 2 || main._nivel == 1) {
                                this.state = 103;
                            }
                            continue;
                        case 99:
                            this.state = 104;
                            _strmsg = "O RCA: " + BA.NumberToString(main._idusuario) + " - " + main._nomeusuario
                                    + " alterou a verba de N: " + BA.NumberToString(_verbaid);
                            continue;
                        case 101:
                            this.state = 104;
                            _strmsg = "O SUP: " + BA.NumberToString(main._supervisor) + " - " + main._nomeusuario
                                    + " alterou a verba de N: " + BA.NumberToString(_verbaid);
                            continue;
                        case 103:
                            this.state = 104;
                            _strmsg = "O Usuário: " + main._nomeusuario + " alterou a verba de N: " + BA.NumberToString(_verbaid);
                            continue;
                        case 104:
                            this.state = 105;
                            _strdtnow = main._geral._currentdatetime();
                            _strdtnow = main._geral._reformatdate(_strdtnow, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                            // The edit log stores local time as yyyy-MM-dd HH:mm:ss and the record
                            // id; the same bancomysql object is reused for the second statement.
                            _strsql = " insert into logs(hora,ip,mensagem,IdVerba) VALUES   ('" + sqlText(_strdtnow)
                                    + "','Mobile','" + sqlText(_strmsg) + "','" + BA.NumberToString(_verbaid) + "')";
                            Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Registrando Log no Servidor..."), false);
                            Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
                            this.state = 160;
                            return;
                        case 105:
                            this.state = 114;
                            // When the log insert fails the sub only hides the progress dialog,
                            // with no message; the update itself has already been applied.
                            if (_sucess) {
                                this.state = 107;
                            }
                            continue;
                        case 107:
                            this.state = 108;
                            continue;
                        case 108:
                            this.state = 113;
                            // A level-3 user returns to read-only approval mode with the approval
                            // labels restored; other levels get a cleared form for a new entry.
                            if (main._nivel == 3) {
                                this.state = 110;
                            } else {
                                this.state = 112;
                            }
                            continue;
                        case 110:
                            this.state = 113;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Registro alterado com sucesso !"), true);
                            _setfieldsenabled(false);
                            mostCurrent._btnaprovar.setText(BA.ObjectToCharSequence("Aprovar"));
                            mostCurrent._btnreprovar.setText(BA.ObjectToCharSequence("Reprovar"));
                            mostCurrent._btneditar.setVisible(true);
                            continue;
                        case 112:
                            this.state = 113;
                            _clearfields();
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Registro alterado com sucesso !"), true);
                            continue;
                        case 113:
                            this.state = 114;
                            continue;
                        case 114:
                            this.state = 117;
                            continue;
                        case 116:
                            this.state = 117;
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Erro ao alterar o registro no banco de dados !"), BA.ObjectToCharSequence("Atenção"), processBA);
                            continue;
                        case 117:
                            this.state = 153;
                            Common.ProgressDialogHide();
                            continue;
                        case 119:
                            this.state = 120;
                            _strdtnow = main._geral._currentdatetime();
                            _strdtnow = main._geral._reformatdate(_strdtnow, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                            // The keyboard is hidden and a non-cancelable progress dialog shown
                            // before the insert, which stores status '0' together with the
                            // supervisor and user ids from main.
                            mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
                            Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Enviando Verba para o Servidor..."), false);
                            _cxmysql = new bancomysql();
                            _cxmysql._initialize(processBA);
                            _strsql = " insert into tbl_pedverbas(supervisor, rca, tp_verba, cod_cli, periodo,  vl_verba, procent, vl_total_vb,  cnpj, banco, agencia, conta, razao, negociacao, neg_realizada, n_pdido, prod_envolv, status, data,Inscricao,NomeRep,RGRep,CPFRep) VALUES   ('"
                                    + BA.NumberToString(main._supervisor) + "','" + BA.NumberToString(main._idusuario) + "','"
                                    + sqlText(mostCurrent._cmbtipoverba.getSelectedItem().trim().toUpperCase()) + "',   '"
                                    + sqlText(mostCurrent._txtcodcliente.getText()) + "','" + sqlText(_strperiodo) + "','"
                                    + sqlText(_strvalorvenda) + "','" + sqlText(mostCurrent._txtporcentagem.getText()) + "','"
                                    + sqlText(_strvalorverba) + "',   '" + sqlText(mostCurrent._txtcnpj.getText()) + "','"
                                    + sqlText(mostCurrent._cmbbanco.getText()) + "','" + sqlText(mostCurrent._txtagencia.getText()) + "','"
                                    + sqlText(mostCurrent._txtconta.getText()) + "','" + sqlText(mostCurrent._txtrazaosocial.getText()) + "',   '"
                                    + sqlText(mostCurrent._cmbnegociacao.getSelectedItem().trim()) + "','"
                                    + sqlText(mostCurrent._txtnegociacaorealizada.getText()) + "','"
                                    + sqlText(mostCurrent._txtnumpedido.getText()) + "',   '"
                                    + sqlText(mostCurrent._txtprodenvolvidos.getText()) + "', '0','" + sqlText(_strdtnow) + "','"
                                    + sqlText(mostCurrent._txtinscricao.getText()) + "','" + sqlText(mostCurrent._txtnomerep.getText()) + "','"
                                    + sqlText(mostCurrent._txtrg.getText()) + "','" + sqlText(mostCurrent._txtcpf.getText()) + "') ";
                            Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
                            this.state = 161;
                            return;
                        case 120:
                            this.state = 152;
                            // Only a successful insert continues to the id lookup; failure shows
                            // the save error and hides the dialog.
                            if (_sucess) {
                                this.state = 122;
                            } else {
                                this.state = 151;
                            }
                            continue;
                        case 122:
                            this.state = 123;
                            _strmsg = "";
                            _strdtnow = "";
                            _lngcodigo = 0L;
                            Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Verba Registrada - Verificando ID da Verba..."), false);
                            // The new row's id is taken as the highest id for this client and this
                            // user, sorted descending and limited to one row.
                            _strsql = " select id  from   tbl_pedverbas  where  cod_cli = '" + sqlText(mostCurrent._txtcodcliente.getText())
                                    + "' and rca = " + BA.NumberToString(main._idusuario) + "  order by 1 desc limit 1 ";
                            Common.WaitFor("complete", processBA, this, _cxmysql._fetchresultset(_strsql));
                            this.state = 162;
                            return;
                        case 123:
                            this.state = 130;
                            if (_rsweb.IsInitialized()) {
                                this.state = 125;
                            }
                            continue;
                        case 125:
                            this.state = 126;
                            continue;
                        case 126:
                            this.state = 129;
                            step163 = 1;
                            limit163 = _rsweb.getSize() - 1;
                            _i = 0;
                            this.state = 163;
                            continue;
                        case 128:
                            this.state = 164;
                            _row = new Map();
                            _row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _rsweb.Get(_i));
                            // With one row, _lngcodigo receives its id; with no rows or an
                            // uninitialised list it stays 0 and the save error is shown even
                            // though the insert succeeded.
                            _lngcodigo = BA.ObjectToLongNumber(_row.Get("id"));
                            continue;
                        case 129:
                            this.state = 130;
                            continue;
                        case 130:
                            this.state = 149;
                            if (_lngcodigo > 0L) {
                                this.state = 132;
                            } else {
                                this.state = 148;
                            }
                            continue;
                        case 132:
                            this.state = 133;
                            continue;
                        case 133:
                            this.state = 140;
                            if (main._nivel == 5) {
                                this.state = 135;
                            } else if (main._nivel == 3) {
                                this.state = 137;
                            } else if (main._nivel == 2 || main._nivel == 1) {
                                this.state = 139;
                            }
                            continue;
                        case 135:
                            this.state = 140;
                            _strmsg = "O RCA: " + BA.NumberToString(main._idusuario) + " - " + main._nomeusuario
                                    + " incluiu a verba de N: " + BA.NumberToString(_lngcodigo);
                            continue;
                        case 137:
                            this.state = 140;
                            _strmsg = "O SUP: " + BA.NumberToString(main._supervisor) + " - " + main._nomeusuario
                                    + " incluiu a verba de N: " + BA.NumberToString(_lngcodigo);
                            continue;
                        case 139:
                            this.state = 140;
                            _strmsg = "O Usuário: " + main._nomeusuario + " incluiu a verba de N: " + BA.NumberToString(_lngcodigo);
                            continue;
                        case 140:
                            this.state = 141;
                            _strdtnow = main._geral._currentdatetime();
                            _strdtnow = main._geral._reformatdate(_strdtnow, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                            Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Registrando Log no Servidor..."), false);
                            // Unlike the other log inserts, this one uses the server's now() for
                            // the time and also stores supervisor, user, client code and the
                            // normalised total.
                            _strsql = " insert into logs(hora,ip,mensagem,IdVerba,supervisor,rca,cod_cli,vl_total_vb) VALUES   (now(),'Mobile','"
                                    + sqlText(_strmsg) + "','" + BA.NumberToString(_lngcodigo) + "'," + BA.NumberToString(main._supervisor) + ","
                                    + BA.NumberToString(main._idusuario) + ",'" + sqlText(mostCurrent._txtcodcliente.getText()) + "','"
                                    + sqlText(_strvalorverba) + "') ";
                            Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
                            this.state = 165;
                            return;
                        case 141:
                            this.state = 146;
                            if (_sucess) {
                                this.state = 143;
                            } else {
                                this.state = 145;
                            }
                            continue;
                        case 143:
                            this.state = 146;
                            // A successful log clears the form for the next entry; a failed one
                            // shows the save error while the inserted row remains.
                            _clearfields();
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Registro cadastrado com sucesso !"), true);
                            continue;
                        case 145:
                            this.state = 146;
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Erro ao gravar o registro no banco de dados !"), BA.ObjectToCharSequence("Atenção"), processBA);
                            continue;
                        case 146:
                            this.state = 149;
                            continue;
                        case 148:
                            this.state = 149;
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Erro ao gravar o registro no banco de dados !"), BA.ObjectToCharSequence("Atenção"), processBA);
                            continue;
                        case 149:
                            this.state = 152;
                            continue;
                        case 151:
                            this.state = 152;
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Erro ao gravar o registro no banco de dados !"), BA.ObjectToCharSequence("Atenção"), processBA);
                            continue;
                        case 152:
                            this.state = 153;
                            // The progress dialog is hidden once the insert path ends, whichever
                            // branch ran.
                            Common.ProgressDialogHide();
                            continue;
                        case 153:
                            this.state = 154;
                            continue;
                        case 154:
                            this.state = 157;
                            continue;
                        case 156:
                            this.state = 157;
                            this.catchState = 0;
                            // Any exception in validation or the remote steps is logged and ends
                            // the sub without a message to the user.
                            Common.LogImpl("65505371", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            continue;
                        case 157:
                            this.state = -1;
                            this.catchState = 0;
                            continue;
                        case 158:
                            this.state = 88;
                            _result = (Integer) result[0];
                            continue;
                        case 159:
                            this.state = 94;
                            _sucess = (Boolean) result[0];
                            continue;
                        case 160:
                            this.state = 105;
                            _sucess = (Boolean) result[0];
                            continue;
                        case 161:
                            this.state = 120;
                            _sucess = (Boolean) result[0];
                            continue;
                        case 162:
                            this.state = 123;
                            _rsweb = (List) result[0];
                            continue;
                        case 163:
                            this.state = 129;
                            // step163 is fixed at 1; state 164 increments _i and returns here
                            // until every row of the id lookup has been read.
                            if ((step163 > 0 && _i <= limit163) || (step163 < 0 && _i >= limit163)) {
                                this.state = 128;
                            }
                            continue;
                        case 164:
                            this.state = 163;
                            _i = 0 + _i + step163;
                            continue;
                        case 165:
                            this.state = 141;
                            _sucess = (Boolean) result[0];
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Asks for confirmation and then puts the form into edit mode by relabelling the approve
     * button Salvar and the reject button Cancelar, hiding the edit button and enabling all
     * fields; those labels are what Aprovar and Reprovar test.
     */
    public static class ResumableSub_btnEditar_Click extends BA.ResumableSub {
        public ResumableSub_btnEditar_Click(Real.Verbas.actverbas parent) {
            this.parent = parent;
        }

        Real.Verbas.actverbas parent;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            continue;
                        case 1:
                            this.state = 10;
                            this.catchState = 9;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 9;
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja editar a verba ?"), BA.ObjectToCharSequence("Alteração de Verba"), "Sim", "", "Não",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), processBA, false);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            this.state = 11;
                            return;
                        case 4:
                            this.state = 7;
                            // Only the positive answer changes the mode; any other answer leaves
                            // the form read-only.
                            if (_result == DialogResponse.POSITIVE) {
                                this.state = 6;
                            }
                            continue;
                        case 6:
                            this.state = 7;
                            mostCurrent._btnaprovar.setText(BA.ObjectToCharSequence("Salvar"));
                            mostCurrent._btnreprovar.setText(BA.ObjectToCharSequence("Cancelar"));
                            mostCurrent._btneditar.setVisible(false);
                            _setfieldsenabled(true);
                            continue;
                        case 7:
                            this.state = 10;
                            continue;
                        case 9:
                            this.state = 10;
                            this.catchState = 0;
                            Common.LogImpl("66094859", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            continue;
                        case 10:
                            this.state = -1;
                            this.catchState = 0;
                            continue;
                        case 11:
                            this.state = 4;
                            _result = (Integer) result[0];
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * In edit mode it saves through the send button's flow; otherwise it confirms and sets the
     * row's status to 1, writes a log line and closes the activity.
     */
    public static class ResumableSub_btnAprovar_Click extends BA.ResumableSub {
        public ResumableSub_btnAprovar_Click(Real.Verbas.actverbas parent) {
            this.parent = parent;
        }

        Real.Verbas.actverbas parent;
        int _result = 0;
        String _strsql = "";
        bancomysql _cxmysql = null;
        String _strmsg = "";
        String _strdtnow = "";
        boolean _sucess = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            continue;
                        case 1:
                            this.state = 26;
                            this.catchState = 25;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 25;
                            continue;
                        case 4:
                            this.state = 23;
                            // "Salvar" is set by Editar; this starts the send sub, which validates
                            // and updates the row on its own, and this sub ends without waiting
                            // for it.
                            if (mostCurrent._btnaprovar.getText().equals("Salvar")) {
                                this.state = 6;
                            } else {
                                this.state = 8;
                            }
                            continue;
                        case 6:
                            this.state = 23;
                            _btnenviarverba_click();
                            continue;
                        case 8:
                            this.state = 9;
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Confirma a Aprovação da Verba ?"), BA.ObjectToCharSequence("Aprovação de Verba"), "Sim", "", "Não",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), processBA, false);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            this.state = 27;
                            return;
                        case 9:
                            this.state = 22;
                            if (_result == DialogResponse.POSITIVE) {
                                this.state = 11;
                            }
                            continue;
                        case 11:
                            this.state = 12;
                            _strsql = "";
                            _cxmysql = new bancomysql();
                            _strmsg = "";
                            _strsql = "";
                            _strdtnow = "";
                            _cxmysql._initialize(processBA);
                            // Approval changes only the status column of row _verbaid; all other
                            // columns stay as stored.
                            _strsql = " update tbl_pedverbas  set    status = 1  where  id = " + BA.NumberToString(_verbaid);
                            Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
                            this.state = 28;
                            return;
                        case 12:
                            this.state = 21;
                            if (_sucess) {
                                this.state = 14;
                            } else {
                                this.state = 20;
                            }
                            continue;
                        case 14:
                            this.state = 15;
                            _strmsg = "O SUP: " + BA.NumberToString(main._supervisor) + " - " + main._nomeusuario
                                    + " aprovou a verba de N: " + BA.NumberToString(_verbaid);
                            _strdtnow = main._geral._currentdatetime();
                            _strdtnow = main._geral._reformatdate(_strdtnow, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                            _strsql = " insert into logs(hora,ip,mensagem) VALUES   ('" + sqlText(_strdtnow) + "','Mobile','"
                                    + sqlText(_strmsg) + "')";
                            Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Registrando Log no Servidor..."), false);
                            Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
                            this.state = 29;
                            return;
                        case 15:
                            this.state = 18;
                            Common.ProgressDialogHide();
                            // Both the status update and the log insert must succeed before the
                            // activity closes; either failure shows the same error message.
                            if (_sucess) {
                                this.state = 17;
                            } else {
                                this.state = 20;
                            }
                            continue;
                        case 17:
                            this.state = 18;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Verba aprovada com sucesso !"), true);
                            mostCurrent._activity.Finish();
                            continue;
                        case 18:
                            this.state = 21;
                            continue;
                        case 20:
                            this.state = 21;
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Erro ao alterar o registro no banco de dados !"), BA.ObjectToCharSequence("Atenção"), processBA);
                            continue;
                        case 21:
                            this.state = 22;
                            continue;
                        case 22:
                            this.state = 23;
                            continue;
                        case 23:
                            this.state = 26;
                            continue;
                        case 25:
                            this.state = 26;
                            this.catchState = 0;
                            Common.LogImpl("65963815", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            continue;
                        case 26:
                            this.state = -1;
                            this.catchState = 0;
                            continue;
                        case 27:
                            this.state = 9;
                            _result = (Integer) result[0];
                            continue;
                        case 28:
                            this.state = 12;
                            _sucess = (Boolean) result[0];
                            continue;
                        case 29:
                            this.state = 15;
                            _sucess = (Boolean) result[0];
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Loads row _verbaid into the form: text fields directly, the two spinners by searching for a
     * matching item, and the start and end dates by splitting the stored period text.
     */
    public static class ResumableSub_Alterar extends BA.ResumableSub {
        public ResumableSub_Alterar(Real.Verbas.actverbas parent) {
            this.parent = parent;
        }

        Real.Verbas.actverbas parent;
        bancomysql _cxmysql = null;
        String _strsql = "";
        int _typeindex = 0;
        String _strcampo = "";
        String _strcnpj = "";
        List _rsweb = null;
        int _i = 0;
        int step10;
        int limit10;
        int step20;
        int limit20;
        int step39;
        int limit39;
        Map _row = null;
        List _lstarray = null;
        String _strvalorvenda = "";
        int _negotiationindex = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            _cxmysql = new bancomysql();
                            _strsql = "";
                            _typeindex = 0;
                            _strcampo = "";
                            _strcnpj = "";
                            continue;
                        case 1:
                            this.state = 44;
                            this.catchState = 43;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 43;
                            _cxmysql._initialize(processBA);
                            // _verbaid is numeric and is concatenated without quotes or escaping.
                            _strsql = " select t.*  from   tbl_pedverbas t  where  t.id = " + BA.NumberToString(_verbaid);
                            Common.WaitFor("complete", processBA, this, _cxmysql._fetchresultset(_strsql));
                            this.state = 45;
                            return;
                        case 4:
                            this.state = 41;
                            // If the result list is uninitialised the fields stay as
                            // activity_create left them and the sub ends.
                            if (_rsweb.IsInitialized()) {
                                this.state = 6;
                            }
                            continue;
                        case 6:
                            this.state = 7;
                            continue;
                        case 7:
                            this.state = 40;
                            step10 = 1;
                            limit10 = _rsweb.getSize() - 1;
                            _i = 0;
                            this.state = 46;
                            continue;
                        case 9:
                            this.state = 10;
                            _row = new Map();
                            _row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _rsweb.Get(_i));
                            _strcnpj = BA.ObjectToString(_row.Get("cnpj"));
                            mostCurrent._txtcodcliente.setText(BA.ObjectToCharSequence(_row.Get("cod_cli")));
                            mostCurrent._txtrazaosocial.setText(BA.ObjectToCharSequence(_row.Get("razao")));
                            // CNPJ punctuation is stripped before display, so 11.222.333/0001-44
                            // becomes 11222333000144.
                            mostCurrent._txtcnpj.setText(BA.ObjectToCharSequence(_strcnpj.replace(".", "").replace("-", "").replace("/", "")));
                            mostCurrent._cmbbanco.setText(BA.ObjectToCharSequence(_row.Get("banco")));
                            _strcampo = BA.ObjectToString(_row.Get("tp_verba"));
                            continue;
                        case 10:
                            this.state = 19;
                            step20 = 1;
                            // Searches the type spinner by selecting each index in turn until its
                            // text matches tp_verba ignoring case; COMPRAS stops at index 1,
                            // Compras. If nothing matches, the last item remains selected.
                            limit20 = mostCurrent._cmbtipoverba.getSize() - 1;
                            _typeindex = 0;
                            this.state = 48;
                            continue;
                        case 12:
                            this.state = 13;
                            mostCurrent._cmbtipoverba.setSelectedIndex(_typeindex);
                            continue;
                        case 13:
                            this.state = 18;
                            if (mostCurrent._cmbtipoverba.getSelectedItem().toUpperCase().equals(_strcampo.toUpperCase())) {
                                this.state = 15;
                            }
                            continue;
                        case 15:
                            this.state = 18;
                            // A match jumps straight past the loop, leaving the matching item
                            // selected.
                            this.state = 19;
                            continue;
                        case 18:
                            this.state = 49;
                            continue;
                        case 19:
                            this.state = 20;
                            _strcampo = main._geral._removeaccents(BA.ObjectToString(_row.Get("periodo")));
                            _lstarray = new List();
                            continue;
                        case 20:
                            this.state = 25;
                            // The period is split on " ATE " when ATE is found after the first
                            // character, otherwise on " A "; accents are removed first. Text
                            // containing neither leaves both date labels unchanged.
                            if (main._stringfunctions._indexof(_strcampo.toUpperCase(), "ATE") > 0L) {
                                this.state = 22;
                            } else if (main._stringfunctions._indexof(_strcampo.toUpperCase(), " A ") > 0L) {
                                this.state = 24;
                            }
                            continue;
                        case 22:
                            this.state = 25;
                            // Exactly two parts are expected. A period with only one part makes
                            // Get(1) throw, which is logged and skips all remaining fields.
                            _lstarray = Common.ArrayToList(Regex.Split2("\\ ATE ", Regex.MULTILINE, _strcampo.toUpperCase()));
                            mostCurrent._lbldtinicio.setText(BA.ObjectToCharSequence(_lstarray.Get(0)));
                            mostCurrent._lbldtfim.setText(BA.ObjectToCharSequence(_lstarray.Get(1)));
                            continue;
                        case 24:
                            this.state = 25;
                            _lstarray = Common.ArrayToList(Regex.Split2("\\ A ", Regex.MULTILINE, _strcampo.toUpperCase()));
                            mostCurrent._lbldtinicio.setText(BA.ObjectToCharSequence(_lstarray.Get(0)));
                            mostCurrent._lbldtfim.setText(BA.ObjectToCharSequence(_lstarray.Get(1)));
                            continue;
                        case 25:
                            this.state = 26;
                            mostCurrent._txtrazaosocial.setText(BA.ObjectToCharSequence(_row.Get("razao")));
                            mostCurrent._txtcnpj.setText(BA.ObjectToCharSequence(_strcnpj.replace(".", "").replace("-", "").replace("/", "")));
                            mostCurrent._txtagencia.setText(BA.ObjectToCharSequence(_row.Get("agencia")));
                            mostCurrent._txtconta.setText(BA.ObjectToCharSequence(_row.Get("conta")));
                            _strvalorvenda = "";
                            _strvalorvenda = BA.ObjectToString(_row.Get("vl_verba"));
                            continue;
                        case 26:
                            this.state = 29;
                            // A comma past the first character marks the Brazilian format.
                            // 1.234,56 becomes 1.234x56, then 1234x56, then 1234.56 before it is
                            // formatted.
                            if (main._stringfunctions._indexof(_strvalorvenda, ",") > 0L) {
                                this.state = 28;
                            }
                            continue;
                        case 28:
                            this.state = 29;
                            _strvalorvenda = _strvalorvenda.replace(",", "x");
                            _strvalorvenda = _strvalorvenda.replace(".", "");
                            _strvalorvenda = _strvalorvenda.replace("x", ".");
                            continue;
                        case 29:
                            this.state = 30;
                            mostCurrent._txtvalorvenda.setText(BA.ObjectToCharSequence(main._geral._formatdecimal(_strvalorvenda, 2, true)));
                            // The percentage is shown as stored, while the sale and total values
                            // are reformatted to two decimals.
                            mostCurrent._txtporcentagem.setText(BA.ObjectToCharSequence(_row.Get("procent")));
                            mostCurrent._txtvalortotalverba.setText(BA.ObjectToCharSequence(main._geral._formatdecimal(BA.ObjectToString(_row.Get("vl_total_vb")), 2, true)));
                            continue;
                        case 30:
                            this.state = 39;
                            step39 = 1;
                            // The negotiation spinner is searched the same way but with an exact,
                            // case-sensitive match; it must already hold the industries loaded by
                            // activity_create, which starts this sub only after filling it.
                            limit39 = mostCurrent._cmbnegociacao.getSize() - 1;
                            _negotiationindex = 0;
                            this.state = 50;
                            continue;
                        case 32:
                            this.state = 33;
                            mostCurrent._cmbnegociacao.setSelectedIndex(_negotiationindex);
                            continue;
                        case 33:
                            this.state = 38;
                            if (mostCurrent._cmbnegociacao.getSelectedItem().equals(BA.ObjectToString(_row.Get("negociacao")))) {
                                this.state = 35;
                            }
                            continue;
                        case 35:
                            this.state = 38;
                            this.state = 39;
                            continue;
                        case 38:
                            this.state = 51;
                            continue;
                        case 39:
                            this.state = 47;
                            // These fields are filled after the spinner search for each row; with
                            // several rows, each row's pass overwrites the previous one.
                            mostCurrent._txtnegociacaorealizada.setText(BA.ObjectToCharSequence(_row.Get("neg_realizada")));
                            mostCurrent._txtnumpedido.setText(BA.ObjectToCharSequence(_row.Get("n_pdido")));
                            mostCurrent._txtprodenvolvidos.setText(BA.ObjectToCharSequence(_row.Get("prod_envolv")));
                            mostCurrent._txtinscricao.setText(BA.ObjectToCharSequence(_row.Get("Inscricao")));
                            mostCurrent._txtnomerep.setText(BA.ObjectToCharSequence(_row.Get("NomeRep")));
                            mostCurrent._txtrg.setText(BA.ObjectToCharSequence(_row.Get("RGRep")));
                            mostCurrent._txtcpf.setText(BA.ObjectToCharSequence(_row.Get("CPFRep")));
                            continue;
                        case 40:
                            this.state = 41;
                            continue;
                        case 41:
                            this.state = 44;
                            continue;
                        case 43:
                            this.state = 44;
                            this.catchState = 0;
                            // A failure while reading or parsing the row is logged, and fields not
                            // yet filled keep their earlier values.
                            Common.LogImpl("63997773", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            continue;
                        case 44:
                            this.state = -1;
                            this.catchState = 0;
                            continue;
                        case 45:
                            this.state = 4;
                            _rsweb = (List) result[0];
                            continue;
                        case 46:
                            this.state = 40;
                            if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) {
                                this.state = 9;
                            }
                            continue;
                        case 47:
                            this.state = 46;
                            _i = 0 + _i + step10;
                            continue;
                        case 48:
                            this.state = 19;
                            if ((step20 > 0 && _typeindex <= limit20) || (step20 < 0 && _typeindex >= limit20)) {
                                this.state = 12;
                            }
                            continue;
                        case 49:
                            this.state = 48;
                            _typeindex = 0 + _typeindex + step20;
                            continue;
                        case 50:
                            this.state = 39;
                            if ((step39 > 0 && _negotiationindex <= limit39) || (step39 < 0 && _negotiationindex >= limit39)) {
                                this.state = 32;
                            }
                            continue;
                        case 51:
                            this.state = 50;
                            _negotiationindex = 0 + _negotiationindex + step39;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Builds the screen: loads the layouts into the activity and the four pager pages, fills both
     * spinners, and then chooses between entry mode and approval mode from _verbaid and the user
     * level.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        public ResumableSub_Activity_Create(Real.Verbas.actverbas parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        Real.Verbas.actverbas parent;
        boolean _firsttime;
        Phone _ph = null;
        bancomysql _cxmysql = null;
        String _strsql = "";
        List _rsweb = null;
        int _i = 0;
        int step8;
        int limit8;
        Map _row = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            _ph = new Phone();
                            continue;
                        case 1:
                            this.state = 22;
                            this.catchState = 21;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 21;
                            // Layout loading must follow _globals, since LoadLayout binds views to
                            // the wrappers that _globals created.
                            mostCurrent._keyboard.Initialize(BA.ObjectToString(actverbas.getObject()));
                            _ph.SetScreenOrientation(processBA, 1);
                            mostCurrent._activity.LoadLayout("frmVerbas", mostCurrent.activityBA);
                            // The pager gets 4 panels of full width and 90% of the height, placed
                            // 11.5% down the screen; on an 800 px-high activity the top is 92 px
                            // and the height 720 px.
                            mostCurrent._pager.Initialize(mostCurrent.activityBA, "vp", 4,
                                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                    Common.PerYToCurrent(90.0F, mostCurrent.activityBA));
                            mostCurrent._activity.AddView(mostCurrent._pager.AsView().getObject(), 0,
                                    Common.PerYToCurrent(11.5F, mostCurrent.activityBA),
                                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                    Common.PerYToCurrent(90.0F, mostCurrent.activityBA));
                            // Each page loads its own layout, so every page's views are bound to
                            // fields before any handler touches them.
                            mostCurrent._pager.Panels[0].LoadLayout("frmVerbas1", mostCurrent.activityBA);
                            mostCurrent._pager.Panels[1].LoadLayout("frmVerbas2", mostCurrent.activityBA);
                            mostCurrent._pager.Panels[2].LoadLayout("frmVerbas3", mostCurrent.activityBA);
                            mostCurrent._pager.Panels[3].LoadLayout("frmVerbas4", mostCurrent.activityBA);
                            mostCurrent._pager.ScrollTo(0, false);
                            mostCurrent._pntitulo.setHeight(Common.PerYToCurrent(13.0F, mostCurrent.activityBA));
                            // Escolha at index 0 is the placeholder that the send validation
                            // rejects; _clearfields returns to it.
                            mostCurrent._cmbtipoverba.Add("Escolha");
                            mostCurrent._cmbtipoverba.Add("Compras");
                            mostCurrent._cmbtipoverba.Add("Gerencial");
                            mostCurrent._cmbtipoverba.Add("GGV");
                            mostCurrent._cmbtipoverba.Add("Trade Mkt");
                            mostCurrent._cmbtipoverba.setSelectedIndex(0);
                            mostCurrent._pnmotivoreprovado.setVisible(false);
                            mostCurrent._txtmotivoreprovado.setVisible(false);
                            mostCurrent._lblmotivoreprovado.setVisible(false);
                            // Approval controls and the reason panel start hidden; they appear
                            // only in approval mode or during the rejection step.
                            mostCurrent._btnaprovar.setVisible(false);
                            mostCurrent._btnreprovar.setVisible(false);
                            mostCurrent._btneditar.setVisible(false);
                            _cxmysql = new bancomysql();
                            _strsql = "";
                            // Clearing before adding keeps a single Escolha placeholder ahead of
                            // the industry names, which come sorted from the query.
                            mostCurrent._cmbnegociacao.Clear();
                            mostCurrent._cmbnegociacao.Add("Escolha");
                            _cxmysql._initialize(processBA);
                            _strsql = "select NomeIndustria from Industrias order by 1";
                            Common.WaitFor("complete", processBA, this, _cxmysql._fetchresultset(_strsql));
                            this.state = 23;
                            return;
                        case 4:
                            this.state = 11;
                            // An uninitialised result leaves the spinner with only Escolha, so the
                            // send validation will refuse every negotiation until the screen is
                            // reopened.
                            if (_rsweb.IsInitialized()) {
                                this.state = 6;
                            }
                            continue;
                        case 6:
                            this.state = 7;
                            continue;
                        case 7:
                            this.state = 10;
                            step8 = 1;
                            limit8 = _rsweb.getSize() - 1;
                            _i = 0;
                            this.state = 24;
                            continue;
                        case 9:
                            this.state = 25;
                            _row = new Map();
                            _row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _rsweb.Get(_i));
                            mostCurrent._cmbnegociacao.Add(BA.ObjectToString(_row.Get("NomeIndustria")));
                            continue;
                        case 10:
                            this.state = 11;
                            continue;
                        case 11:
                            this.state = 12;
                            // The placeholder is selected after filling so a new entry starts with
                            // no industry chosen.
                            mostCurrent._cmbnegociacao.setSelectedIndex(0);
                            continue;
                        case 12:
                            this.state = 19;
                            // A positive _verbaid starts Alterar, which suspends at its own query,
                            // so the mode switch below is applied before the row's values arrive.
                            if (_verbaid > 0) {
                                this.state = 14;
                            }
                            continue;
                        case 14:
                            this.state = 15;
                            _alterar();
                            continue;
                        case 15:
                            this.state = 18;
                            // Any level other than 5 opens an existing row read-only, with
                            // approve, reject and edit shown and the send button and cover title
                            // hidden. Level 5 keeps the send button and editable fields.
                            if (main._nivel != 5) {
                                this.state = 17;
                            }
                            continue;
                        case 17:
                            this.state = 18;
                            mostCurrent._btnenviarverba.setVisible(false);
                            mostCurrent._lbltitulocapa.setVisible(false);
                            mostCurrent._btnaprovar.setVisible(true);
                            mostCurrent._btnreprovar.setVisible(true);
                            mostCurrent._btneditar.setVisible(true);
                            _setfieldsenabled(false);
                            continue;
                        case 18:
                            this.state = 19;
                            continue;
                        case 19:
                            this.state = 22;
                            continue;
                        case 21:
                            this.state = 22;
                            this.catchState = 0;
                            Common.LogImpl("63932221", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            continue;
                        case 22:
                            this.state = -1;
                            this.catchState = 0;
                            continue;
                        case 23:
                            this.state = 4;
                            _rsweb = (List) result[0];
                            continue;
                        case 24:
                            this.state = 10;
                            // step8 is always 1; state 25 advances _i and returns here until every
                            // industry row has been added.
                            if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) {
                                this.state = 9;
                            }
                            continue;
                        case 25:
                            this.state = 24;
                            _i = 0 + _i + step8;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }
}
