/*
 * Runs a five-page Android form for one credit request about a client: it either loads an existing
 * request for review or collects a new one, then saves it. The lifecycle overrides pass Android
 * callbacks to B4A event subs through processBA. WaitForLayout holds creation back until the root
 * layout has a size; afterFirstLayout then builds activityBA, runs the globals and raises
 * activity_create, which starts ResumableSub_Activity_Create. Each ResumableSub is a state
 * machine: a WaitFor call returns from resume, and resume is later re-entered at a chosen state
 * with the awaited event's arguments in its result array. State is shared through static fields
 * such as mostCurrent, _idsolicitacao, the open amounts and codRca, and through the attachment
 * labels' text and tags, which btnSalvar reads when it writes the rows and uploads the files.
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
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StdActionBar;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;

import b4a.util.BClipboard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

// Activity for a request. Up to three image attachments can be picked for it; each one is
// kept on its label's tag as "dir|filename".
/**
 * Screen for creating or reviewing a request. With a positive _idsolicitacao it loads an existing
 * request; otherwise it shows an empty form. mostCurrent is static so posted runnables can reach
 * the live instance.
 */
public class actsolicitacao extends Activity implements B4AActivity{

    /**
     * Posted by onResume once activityBA exists; it raises activity_resume later on the UI thread
     * instead of inside onResume itself.
     */
    private static class ResumeMessage implements Runnable {
        /**
         * Held weakly so a queued message does not keep a finished activity in memory until the
         * handler runs it.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            actsolicitacao current = actsolicitacao.mostCurrent;
            // If another instance became mostCurrent after this message was posted, or the old one
            // was collected, nothing is unpaused and no resume event is raised.
            if (current != null && current == activity.get()) {
                actsolicitacao.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actsolicitacao) Resume **");
                if (current == actsolicitacao.mostCurrent) {
                    actsolicitacao.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Raises activity_keypress for one key code: kc is used when the object is posted and run
     * later, while onKeyDown calls runDirectly inline for every other key.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            // A result of false means the sub did not consume the key; any other value, null
            // included, reaches the else branch and counts as handled.
            Boolean result = (Boolean) actsolicitacao.processBA.raiseEvent2(actsolicitacao.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (result != null && !result) {
                // back key closes the activity when the sub does not consume it
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    actsolicitacao.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Wraps one B4A menu item: a click raises "<eventName>_click" with the item title as sender,
     * and returning true ends Android's own handling of the click.
     */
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
            if (!actsolicitacao.afterFirstLayout && actsolicitacao.mostCurrent != null) {
                // A width of 0 means the layout has not been measured yet, so the check is posted
                // again 5 ms later until a size appears.
                if (actsolicitacao.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Copies the measured height and width into the layout params before any
                    // layout is loaded into this BALayout.
                    actsolicitacao.mostCurrent.layout.getLayoutParams().height = actsolicitacao.mostCurrent.layout.getHeight();
                    actsolicitacao.mostCurrent.layout.getLayoutParams().width = actsolicitacao.mostCurrent.layout.getWidth();
                    // The flag is set before afterFirstLayout runs, so a copy of this runnable
                    // already in the queue exits at the first check instead of creating the
                    // activity twice.
                    actsolicitacao.afterFirstLayout = true;
                    actsolicitacao.mostCurrent.afterFirstLayout();
                }
            }
        }
    }

	/**
	 * Set by onCreate and onResume and set to null by onPause unless dontPause is true; the static
	 * event subs and every resumable sub reach the views only through this field.
	 */
	public static actsolicitacao mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout once the layout has a size.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed as
	 * the firsttime argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches subExists("activity_keypress"); it stays null until the first key press and is looked
     * up only once per instance.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same cache for subExists("activity_keyup").
     */
    private Boolean onKeyUpSubExist = null;
	/**
	 * onCreate applies these settings by requesting no title bar and setting the full-screen
	 * window flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing; a later onCreate finishes
     * it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and does not mark
     * the process BA as paused.
     */
    public static boolean dontPause;
	/**
	 * Created in _process_globals; Activity_Create and the attach sub initialize it with prefix
	 * "CC", so each pick ends in a cc_result event.
	 */
	public static Phone.ContentChooser contentChooser = null;
    /**
     * Created in _process_globals and initialized by _conectarftp with prefix "FTP", which is the
     * prefix of the ftp_uploadcompleted event that the save sub waits for.
     */
    public static FTPWrapper ftpClient = null;
    // Id of the request being edited; 0 while a new request is registered.
public static long _idsolicitacao = 0L;
    /**
     * Both amounts are reset and filled by BuscaCliente; btnSalvar warns when the 1-day amount is
     * above 0 or the 3-day amount is above 100, but the save still goes on.
     */
    public static double _valoraberto1dia = 0;
    public static double _valoraberto3dias = 0;
/**
 * Re-entry guard for BuscaCliente: set before its query, cleared in its final state, which the
 * found, not-found and caught-error paths all reach.
 */
public static boolean _consultaemandamento = false;
    /**
     * Server file names of the form "<id>.AnexoNN.jpg", built by btnSalvar just before each upload
     * and written to the matching Credito column only after a successful upload.
     */
    public static String nomeArquivoAnexo1 = "";
    public static String nomeArquivoAnexo2 = "";
    public static String nomeArquivoAnexo3 = "";
    /**
     * Rca of the loaded request; it addresses the notification that btnSalvar inserts when a
     * supervisor approves or rejects.
     */
    public static int codRca = 0;
    public static boolean _controle = false;
    public static String _textoprimario = "";
    public static String _textosecundario = "";
    public static String _textoterciario = "";
    // Background colour of an enabled "solicitado" field
    public static int _corhabilitado = 0;
    // Background colour of a disabled "solicitado" field
	public static int colorGray = 0;
    public static int _indiceatual = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
 /**
  * Pager with five pages; the navigation handlers scroll it to 0 (client), 1 (limit), 2 (term), 3
  * (billing) and 4 (attachments), and Activity_Create loads frmSolicitacao1 to frmSolicitacao5
  * into these pages in that order.
  */
 public anywheresoftware.b4a.objects.StdActionBar.StdViewPager scrollPager = null;
 /**
  * Used only to hide the soft keyboard before a client lookup starts.
  */
 public anywheresoftware.b4a.objects.IME keyboard = null;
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
/**
 * Holds the requested limit as text formatted by _formatdecimal; btnSalvar reads it back with
 * _parsebraziliannumber.
 */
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
/**
 * Item 0 "ESCOLHA" is a placeholder that btnSalvar rejects; items 1 to 5 are the exact strings
 * stored in CobrancaSolicitada, and Activity_Create maps a stored value back to an index by exact
 * text match, so changing an item's text breaks that mapping.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbcobrancasolicitado = null;
public anywheresoftware.b4a.objects.PanelWrapper _pncobrancasolicitado = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncobranca = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlimite = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprazo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncliente = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chdesbloqueio = null;
/**
 * Same scheme as the billing spinner: index 0 is "ESCOLHA", indices 1 to 4 are the term texts
 * saved in PrazoSolicitado and matched back verbatim.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbprazosolicitado = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlimpar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnconsultarcliente = null;
/**
 * Approve and reject choices; Activity_Create changes their captions to match the stored Situacao,
 * and btnSalvar reads them only for a supervisor editing an existing request.
 */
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
/**
 * Non-empty text marks a taken slot; for a loaded request the tag holds the server file name from
 * the AnexoN column instead of "dir|filename".
 */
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
public Real.Verbas.httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle bundle) {
        // mostCurrent is set before anything else, so the layout poll and the static subs find
        // this instance.
        super.onCreate(bundle);
        mostCurrent = this;
        // The first creation in the process builds processBA and loads the event subs; a later
        // creation instead finishes the previous instance if it still exists and is not this one.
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
        // The BA stays paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the old activity BA reference; afterFirstLayout stores the new one once it is
        // built.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Reset so the layout poll below runs the first-layout work again for this instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // An instance replaced before its layout got a size does nothing here.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "Real.Verbas", "Real.Verbas.actsolicitacao");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Resets the view id counter before any layout of this instance is loaded.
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
            // Both globals steps must run before activity_create: _globals creates the wrappers
            // for scrollPager, keyboard and every view that Activity_Create initializes, and
            // without it those fields are still null.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (actsolicitacao) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared after the first create, so later instances of this screen get firsttime =
            // false.
            isFirst = false;
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actsolicitacao) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // On API 11 and later the options menu is invalidated so that it is rebuilt with
                // any items added during activity_create.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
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
        // The list is created on the first item; onCreateOptionsMenu turns the collected items
        // into real menu entries.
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; the reflection failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the menu takes precedence; otherwise the collected items are added,
        // and with neither the method returns false, so Android shows no menu.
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
                            // A value of 1 is SHOW_AS_ACTION_IF_ROOM, applied only to items marked
                            // addToBar.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lowercased with BA.cul before the listener builds
                // "<name>_click".
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The action bar home button raises activity_actionbarhomeclick; any other item goes to
        // the default handling.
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
        // The event is raised only when a matching sub exists.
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
        // A hook that returns true takes the key; otherwise activity_keypress decides, and only
        // keys it leaves unconsumed reach super.onKeyDown.
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // On API 18 and later the back key is handled by a posted HandleKeyDelayed and
                // true is returned at once, so Android does not act on it; the posted run finishes
                // the activity if the sub returns false.
                if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Any other key is raised inline; when the sub does not consume it the code falls
                // through to the default handling.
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
                // A null or true result from activity_keyup counts as consumed; only false passes
                // the key on.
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
        // Stores the new intent so later getIntent calls see it rather than the one that created
        // the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause work runs only for the current instance after its wrapper exists; an instance
        // replaced before its first layout skips it.
        if (_activity != null && this == mostCurrent) {
            // Open message boxes are dismissed before the pause event is raised.
            Msgbox.dismiss(true);
            if (!dontPause) {
                BA.LogInfo("** Activity (actsolicitacao) Pause, UserClosed = " + activityBA.activity.isFinishing()
                        + " **");
            } else {
                BA.LogInfo("** Activity (actsolicitacao) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                // The userClosed argument is isFinishing(): true when the activity is closing,
                // false when it is only going to the background.
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            if (!dontPause) {
                // mostCurrent becomes null here, so static subs must not touch views until the
                // next onResume.
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // A paused but unfinished instance is remembered so a new onCreate can finish it.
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
        // A null activityBA means creation is still waiting for the layout; afterFirstLayout
        // raises the resume event itself in that case.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are forwarded to processBA; only requestCode and resultCode go to the hook.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // Each permission is raised as its own activity_permissionresult event; a grant result
            // of 0 is PERMISSION_GRANTED, so the second argument is true only for granted
            // permissions.
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals of the package's main class by reflection; any
            // failure is rethrown as a RuntimeException and is not recovered.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static void  _activity_create(boolean _firsttime) throws Exception{
// The sub gets a null parent; every parent.mostCurrent inside still works because mostCurrent is
// static, and Java resolves a static field through a reference's type without reading the
// reference.
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
/**
 * Builds the form, then, for a positive _idsolicitacao, loads that request and sets the controls
 * by its Situacao and the user's level (main._nivel); states 125, 12 to 115 and 126 form the loop
 * over the result rows.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        public ResumableSub_Activity_Create(Real.Verbas.actsolicitacao parent,boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }
        Real.Verbas.actsolicitacao parent;
        boolean _firsttime;
        int limit58;
        int step58;
        Phone _ph = null;
        String _strsql = "";
        Real.Verbas.bancomysql _cxmysql = null;
        List _rsweb = null;
        int _i = 0;
        Map _m = null;
        int _intsituacao = 0;
        String _strtipo = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ph = new Phone();
if (true) break;

case 1:
// start of the guarded block: any exception jumps to state 122
this.state = 123;
this.catchState = 122;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 122;
// Initializes the chooser with prefix "CC" here as well; the attach sub initializes it again
// before each pick.
contentChooser.Initialize("CC");
codRca = 0;
// White for enabled requested fields and grey for disabled ones; _globals resets both to 0 first,
// so these values must be set before the disabled fields are coloured below.
_corhabilitado = Colors.RGB(255, 255, 255);
colorGray = Colors.RGB(193, 194, 195);
parent.mostCurrent.keyboard.Initialize(BA.ObjectToString(actsolicitacao.getObject()));
// Orientation value 1 is the platform's portrait setting, so the form stays in portrait.
Phone.SetScreenOrientation(processBA,(int) (1));
parent.mostCurrent._activity.LoadLayout("frmSolicitacao",mostCurrent.activityBA);
// Five pages, each 100% of the width and 90% of the height of the activity.
parent.mostCurrent.scrollPager.Initialize(mostCurrent.activityBA,"vp",(int) (5),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(90f,mostCurrent.activityBA));
// Placed 11.5% of the height from the top, below the title area of frmSolicitacao.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent.scrollPager.AsView().getObject()),(int) (0),Common.PerYToCurrent(11.5f,mostCurrent.activityBA),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(90f,mostCurrent.activityBA));
// Loading these layouts binds the views of each page to the wrapper fields that _globals created.
parent.mostCurrent.scrollPager.Panels[(int) (0)].LoadLayout("frmSolicitacao1",mostCurrent.activityBA);
parent.mostCurrent.scrollPager.Panels[(int) (1)].LoadLayout("frmSolicitacao2",mostCurrent.activityBA);
parent.mostCurrent.scrollPager.Panels[(int) (2)].LoadLayout("frmSolicitacao3",mostCurrent.activityBA);
parent.mostCurrent.scrollPager.Panels[(int) (3)].LoadLayout("frmSolicitacao4",mostCurrent.activityBA);
parent.mostCurrent.scrollPager.Panels[(int) (4)].LoadLayout("frmSolicitacao5",mostCurrent.activityBA);
parent.mostCurrent.scrollPager.ScrollTo((int) (0),anywheresoftware.b4a.keywords.Common.False);
// The billing items must be added in this order: states 65 to 75 and btnSalvar rely on each text
// keeping its index from 1 to 5.
parent.mostCurrent._cmbcobrancasolicitado.Add("ESCOLHA");
parent.mostCurrent._cmbcobrancasolicitado.Add("DH  – A VISTA");
parent.mostCurrent._cmbcobrancasolicitado.Add("001 – BANCO DO BRASIL");
parent.mostCurrent._cmbcobrancasolicitado.Add("237 – BRADESCO");
parent.mostCurrent._cmbcobrancasolicitado.Add("422 – SAFRA");
parent.mostCurrent._cmbcobrancasolicitado.Add("756 – SICOOB");
parent.mostCurrent._cmbcobrancasolicitado.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._cmbcobrancasolicitado.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._cmbcobrancasolicitado.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._cmbcobrancasolicitado.setSelectedIndex((int) (0));
// Term items follow the same rule: "A VISTA", "7 DIAS", "14 DIAS" and "21 DIAS" keep indices 1 to
// 4.
parent.mostCurrent._cmbprazosolicitado.Add("ESCOLHA");
parent.mostCurrent._cmbprazosolicitado.Add("A VISTA");
parent.mostCurrent._cmbprazosolicitado.Add("7 DIAS");
parent.mostCurrent._cmbprazosolicitado.Add("14 DIAS");
parent.mostCurrent._cmbprazosolicitado.Add("21 DIAS");
parent.mostCurrent._cmbprazosolicitado.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._cmbprazosolicitado.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._cmbprazosolicitado.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._cmbprazosolicitado.setSelectedIndex((int) (0));
parent.mostCurrent._lblclientestatus.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pntitulo.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA));
// All three requested fields start disabled and grey; the matching check box handler enables one
// when it is ticked.
parent.mostCurrent._cmbprazosolicitado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnprazosolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._cmbprazosolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._txtlimitesolicitado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnlimitesolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._txtlimitesolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._cmbcobrancasolicitado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pncobrancasolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._cmbcobrancasolicitado.setColor(parent.mostCurrent.colorGray);
// Hidden for a new request; state 6 shows it again when an existing request is loaded.
parent.mostCurrent._pnsupervisor.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblinformativo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 4:
// an existing request id loads the request for review
this.state = 120;
if (parent.mostCurrent._idsolicitacao>0) { 
this.state = 6;
}else {
this.state = 119;
}if (true) break;

case 6:
this.state = 7;
_strsql = "";
_cxmysql = new Real.Verbas.bancomysql();
_cxmysql._initialize(processBA);
// The approve and reject panel is shown for every loaded request; later states decide whether its
// choices stay enabled.
parent.mostCurrent._pnsupervisor.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The id is numeric and concatenated into the query; IFNULL gives Bloqueio 'N' for a client whose
// value is null.
_strsql = " select c.*, IFNULL(e.Bloqueio,'N') as Bloqueio  from   Credito c inner join Entidades e on c.Cod_Cli = e.CodEnt  where  c.id = "+BA.NumberToString(parent.mostCurrent._idsolicitacao);
// Returning after WaitFor suspends the sub; the "complete" event brings it back at state 124 with
// the row list in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_cxmysql._fetchresultset(_strsql)));
this.state = 124;
return;
case 124:
// result of the query started in state 6
this.state = 7;
_rsweb = (List) result[0];
;
 if (true) break;

case 7:
this.state = 117;
// An uninitialized result list skips straight to state 117, leaving the form empty except for the
// defaults set in state 3.
if (_rsweb.IsInitialized()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;

 if (true) break;

case 10:
this.state = 116;
step58 = 1;
// The loop runs from 0 to size-1 in steps of 1; with no rows limit58 is -1 and state 125 never
// enters the body.
limit58 = (int) (_rsweb.getSize()-1);
_i = (int) (0) ;
this.state = 125;
if (true) break;

case 125:
this.state = 116;
if (step58 > 0 && _i <= limit58 || step58 < 0 && _i >= limit58) this.state = 12;
if (true) break;

case 126:
this.state = 125;
_i = _i + 0 + step58;
if (true) break;

case 12:
this.state = 13;
_m = new Map();
_intsituacao = (int) (0);
// Each row arrives as a raw map and is wrapped so its columns can be read by name.
_m = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _rsweb.Get(_i)));
// The numeric Situacao drives the branch in state 78, while states 81 and 89 compare the raw
// column value with the texts "1" to "5".
_intsituacao = (int) (BA.ObjectToNumber(_m.Get((Object)("Situacao"))));
parent.mostCurrent.codRca = (int) (BA.ObjectToNumber(_m.Get((Object)("Rca"))));
parent.mostCurrent._txtcodcliente.setText(BA.ObjectToCharSequence(_m.Get((Object)("Cod_Cli"))));
parent.mostCurrent._lblrazaosocial.setText(BA.ObjectToCharSequence(_m.Get((Object)("Razao"))));
parent.mostCurrent._lblcnpj.setText(BA.ObjectToCharSequence(_m.Get((Object)("Cnpj"))));
parent.mostCurrent._lblcnpjmatriz.setText(BA.ObjectToCharSequence(_m.Get((Object)("CnpjMatriz"))));
parent.mostCurrent._lbllimiteatual.setText(BA.ObjectToCharSequence(parent.mostCurrent._main._geral._formatdecimal(BA.ObjectToString(_m.Get((Object)("LimiteAtual"))),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
parent.mostCurrent._lbllimitedisponivel.setText(BA.ObjectToCharSequence(parent.mostCurrent._main._geral._formatdecimal(BA.ObjectToString(_m.Get((Object)("LimiteDisp"))),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
parent.mostCurrent._lbllimiteutilizado.setText(BA.ObjectToCharSequence(parent.mostCurrent._main._geral._formatdecimal(BA.ObjectToString(_m.Get((Object)("LimiteUtilizado"))),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
parent.mostCurrent._lblcobrancaatual.setText(BA.ObjectToCharSequence(_m.Get((Object)("CobrancaAtual"))));
parent.mostCurrent._lblprazoatual.setText(BA.ObjectToCharSequence(_m.Get((Object)("PrazoAtual"))));
parent.mostCurrent._txtobs.setText(BA.ObjectToCharSequence(_m.Get((Object)("Obs1"))));
parent.mostCurrent._txtobs2.setText(BA.ObjectToCharSequence(_m.Get((Object)("Obs2"))));
// The tag receives the server file name stored in Anexo1; the label gets visible text only when
// that name is not empty, and the view sub builds its address from this tag.
parent.mostCurrent._lblanexo1.setTag(_m.Get((Object)("Anexo1")));
 if (true) break;

case 13:
this.state = 18;
if (parent.mostCurrent._lblanexo1.getTag().equals((Object)(""))==false) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
parent.mostCurrent._lblanexo1.setText(BA.ObjectToCharSequence("Anexo 01"));
 if (true) break;

case 18:
this.state = 19;
;
parent.mostCurrent._lblanexo2.setTag(_m.Get((Object)("Anexo2")));
 if (true) break;

case 19:
this.state = 24;
if (parent.mostCurrent._lblanexo2.getTag().equals((Object)(""))==false) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
parent.mostCurrent._lblanexo2.setText(BA.ObjectToCharSequence("Anexo 02"));
 if (true) break;

case 24:
this.state = 25;
;
parent.mostCurrent._lblanexo3.setTag(_m.Get((Object)("Anexo3")));
 if (true) break;

case 25:
this.state = 30;
if (parent.mostCurrent._lblanexo3.getTag().equals((Object)(""))==false) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 30;
parent.mostCurrent._lblanexo3.setText(BA.ObjectToCharSequence("Anexo 03"));
 if (true) break;

case 30:
this.state = 31;
;
// A loaded request shows its Rca and the informative label and disables both observation panels.
parent.mostCurrent._lblinformativo.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lbldescrca.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._pnrca.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblrca.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblrca.setText(BA.ObjectToCharSequence(_m.Get((Object)("Rca"))));
parent.mostCurrent._pnobs1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnobs2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 31:
this.state = 36;
// Bloqueio "S" shows a red BLOQUEADO status; any other value shows a green LIBERADO; BuscaCliente
// uses the same colours and texts.
if ((_m.Get((Object)("Bloqueio"))).equals((Object)("S"))) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
this.state = 36;
parent.mostCurrent._lblclientestatus.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (19),(int) (19)));
parent.mostCurrent._lblclientestatus.setText(BA.ObjectToCharSequence("BLOQUEADO"));
 if (true) break;

case 35:
this.state = 36;
parent.mostCurrent._lblclientestatus.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (17),(int) (117),(int) (1)));
parent.mostCurrent._lblclientestatus.setText(BA.ObjectToCharSequence("LIBERADO"));
 if (true) break;

case 36:
this.state = 37;
;
parent.mostCurrent._lblclientestatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The client code is locked and the lookup and clear buttons are hidden; with the field disabled,
// the enter and button handlers do not start a new lookup.
parent.mostCurrent._txtcodcliente.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnconsultarcliente.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnlimpar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_strtipo = "";
// The type is the ";"-joined list that btnSalvar builds in the fixed order LIMITE, DESBLOQUEIO,
// PRAZO, COBRANÇA.
_strtipo = BA.ObjectToString(_m.Get((Object)("TipoSolicitacao")));
 if (true) break;

case 37:
this.state = 46;
// A semicolon in the type marks a list of types. For example, "LIMITE;DESBLOQUEIO" checks
// the unblock box through case 40.
if (parent.mostCurrent._main._stringfunctions._indexof(_strtipo,";")>0) { 
this.state = 39;
}else if (_strtipo.equals("DESBLOQUEIO")) {
this.state = 45;
}if (true) break;

case 39:
this.state = 40;
if (true) break;

case 40:
this.state = 43;
if (parent.mostCurrent._main._stringfunctions._indexof(_strtipo,"DESBLOQUEIO")>0) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
parent.mostCurrent._chdesbloqueio.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 43:
this.state = 46;
;
 if (true) break;

case 45:
this.state = 46;
parent.mostCurrent._chdesbloqueio.setChecked(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 46:
this.state = 49;
// Any stored limit above 0 ticks the limit box and shows the amount formatted with 2 decimals.
if (BA.ObjectToNumber(_m.Get((Object)("LimiteSolicitado")))>0) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
parent.mostCurrent._chlimite.setChecked(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtlimitesolicitado.setText(BA.ObjectToCharSequence(parent.mostCurrent._main._geral._formatdecimal(BA.ObjectToString(_m.Get((Object)("LimiteSolicitado"))),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
 if (true) break;

case 49:
this.state = 62;
// An empty PrazoSolicitado means no term was requested; otherwise the box is ticked and the text
// selects its spinner index, for example "14 DIAS" goes through state 58 to index 3.
if ((_m.Get((Object)("PrazoSolicitado"))).equals((Object)(""))==false) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
parent.mostCurrent._chprazo.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 52:
this.state = 61;
// A stored text that matches none of the four items leaves the spinner at index 0.
if ((_m.Get((Object)("PrazoSolicitado"))).equals((Object)("A VISTA"))) { 
this.state = 54;
}else if ((_m.Get((Object)("PrazoSolicitado"))).equals((Object)("7 DIAS"))) { 
this.state = 56;
}else if ((_m.Get((Object)("PrazoSolicitado"))).equals((Object)("14 DIAS"))) { 
this.state = 58;
}else if ((_m.Get((Object)("PrazoSolicitado"))).equals((Object)("21 DIAS"))) { 
this.state = 60;
}if (true) break;

case 54:
this.state = 61;
parent.mostCurrent._cmbprazosolicitado.setSelectedIndex((int) (1));
 if (true) break;

case 56:
this.state = 61;
parent.mostCurrent._cmbprazosolicitado.setSelectedIndex((int) (2));
 if (true) break;

case 58:
this.state = 61;
parent.mostCurrent._cmbprazosolicitado.setSelectedIndex((int) (3));
 if (true) break;

case 60:
this.state = 61;
parent.mostCurrent._cmbprazosolicitado.setSelectedIndex((int) (4));
 if (true) break;

case 61:
this.state = 62;
;
 if (true) break;

case 62:
this.state = 77;
// Same mapping for billing: a non-empty value ticks the box, and the five exact item texts select
// indices 1 to 5 in states 67 to 75.
if ((_m.Get((Object)("CobrancaSolicitada"))).equals((Object)(""))==false) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 65;
parent.mostCurrent._chcobranca.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 65:
this.state = 76;
if ((_m.Get((Object)("CobrancaSolicitada"))).equals((Object)("DH  – A VISTA"))) { 
this.state = 67;
}else if ((_m.Get((Object)("CobrancaSolicitada"))).equals((Object)("001 – BANCO DO BRASIL"))) { 
this.state = 69;
}else if ((_m.Get((Object)("CobrancaSolicitada"))).equals((Object)("237 – BRADESCO"))) { 
this.state = 71;
}else if ((_m.Get((Object)("CobrancaSolicitada"))).equals((Object)("422 – SAFRA"))) { 
this.state = 73;
}else if ((_m.Get((Object)("CobrancaSolicitada"))).equals((Object)("756 – SICOOB"))) { 
this.state = 75;
}if (true) break;

case 67:
this.state = 76;
parent.mostCurrent._cmbcobrancasolicitado.setSelectedIndex((int) (1));
 if (true) break;

case 69:
this.state = 76;
parent.mostCurrent._cmbcobrancasolicitado.setSelectedIndex((int) (2));
 if (true) break;

case 71:
this.state = 76;
parent.mostCurrent._cmbcobrancasolicitado.setSelectedIndex((int) (3));
 if (true) break;

case 73:
this.state = 76;
parent.mostCurrent._cmbcobrancasolicitado.setSelectedIndex((int) (4));
 if (true) break;

case 75:
this.state = 76;
parent.mostCurrent._cmbcobrancasolicitado.setSelectedIndex((int) (5));
 if (true) break;

case 76:
this.state = 77;
;
 if (true) break;

case 77:
this.state = 78;
;
// _btncliente_click only scrolls back to the client page. The three views hidden below are shown
// again by case 80, for a rejected request.
_btncliente_click();
parent.mostCurrent._lblcopiarmotivo.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnmotivorej.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblmotivorepdesc.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 78:
// 2/4: rejected, 1/3/5: approved, 0: pending
this.state = 99;
if (_intsituacao==2 || _intsituacao==4) { 
this.state = 80;
}else if (_intsituacao==1 || _intsituacao==3 || _intsituacao==5) {
this.state = 88;
}else if (_intsituacao==0 && parent.mostCurrent._main._nivel==3) {
this.state = 98;
}if (true) break;

case 80:
this.state = 81;
parent.mostCurrent._rdreprovado.setChecked(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblmotivorepdesc.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._pnmotivorej.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblmotivoreprovado.setText(BA.ObjectToCharSequence(_m.Get((Object)("MotivoReprovado"))));
parent.mostCurrent._lblcopiarmotivo.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 81:
this.state = 86;
// Situacao 2 and 4 both check the reject button and show the reason; only the caption tells which
// level rejected.
if ((_m.Get((Object)("Situacao"))).equals((Object)("2"))) { 
this.state = 83;
}else if ((_m.Get((Object)("Situacao"))).equals((Object)("4"))) { 
this.state = 85;
}if (true) break;

case 83:
this.state = 86;
parent.mostCurrent._rdreprovado.setText(BA.ObjectToCharSequence("Reprovadas Sup."));
 if (true) break;

case 85:
this.state = 86;
parent.mostCurrent._rdreprovado.setText(BA.ObjectToCharSequence("Reprovadas Fin."));
 if (true) break;

case 86:
this.state = 99;
;
 if (true) break;

case 88:
this.state = 89;
if (true) break;

case 89:
this.state = 96;
// 1, 3 and 5 each check the approve button with their own caption; for example, Situacao 5 goes
// through states 88, 89, 95 and 96.
if ((_m.Get((Object)("Situacao"))).equals((Object)("1"))) { 
this.state = 91;
}else if ((_m.Get((Object)("Situacao"))).equals((Object)("3"))) { 
this.state = 93;
}else if ((_m.Get((Object)("Situacao"))).equals((Object)("5"))) { 
this.state = 95;
}if (true) break;

case 91:
this.state = 96;
parent.mostCurrent._rdaprovado.setText(BA.ObjectToCharSequence("Aprovado Sup."));
 if (true) break;

case 93:
this.state = 96;
parent.mostCurrent._rdaprovado.setText(BA.ObjectToCharSequence("Aprovado Fin."));
 if (true) break;

case 95:
this.state = 96;
parent.mostCurrent._rdaprovado.setText(BA.ObjectToCharSequence("Aprovado Parcial"));
 if (true) break;

case 96:
this.state = 99;
parent.mostCurrent._rdaprovado.setChecked(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._pnmotivorej.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 98:
this.state = 99;
parent.mostCurrent._rdaprovado.setText(BA.ObjectToCharSequence("Aprovar"));
parent.mostCurrent._rdreprovado.setText(BA.ObjectToCharSequence("Reprovar"));
 if (true) break;

case 99:
this.state = 104;
// Only user level 3 (main._nivel) keeps the approve and reject choices enabled at this point. Case 110 can still
// disable them again.
if (parent.mostCurrent._main._nivel!=3) { 
this.state = 101;
}else {
this.state = 103;
}if (true) break;

case 101:
this.state = 104;
parent.mostCurrent._rdaprovado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._rdreprovado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 103:
this.state = 104;
parent.mostCurrent._rdaprovado.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._rdreprovado.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 104:
this.state = 105;
;
// The delete buttons of all three slots are hidden, so attachments of a loaded request cannot be
// removed from this screen.
parent.mostCurrent._btnexcluiranexo1.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnexcluiranexo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnexcluiranexo3.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 105:
this.state = 110;
// The second observation field is shown only to user level 3. Other levels cannot see it for an
// existing request.
if (parent.mostCurrent._main._nivel==3) { 
this.state = 107;
}else {
this.state = 109;
}if (true) break;

case 107:
this.state = 110;
parent.mostCurrent._lblobs2.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._pnobs2.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtobs2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 109:
this.state = 110;
parent.mostCurrent._txtobs2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblobs2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnobs2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 110:
this.state = 115;
// Any decided request, or any user level other than 3, locks every input and hides the save button.
// Only user level 3 on a pending request (Situacao 0) keeps the form editable.
if (_intsituacao>0 || parent.mostCurrent._main._nivel!=3) { 
this.state = 112;
}else if (_intsituacao==0 && parent.mostCurrent._main._nivel!=3) {
this.state = 114;
}if (true) break;

case 112:
this.state = 115;
// Locks the decision, the four request boxes and the three requested fields, and greys them as
// state 3 does for a new form.
parent.mostCurrent._rdaprovado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._rdreprovado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._chdesbloqueio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._chlimite.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._chprazo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._chcobranca.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmbprazosolicitado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnprazosolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._cmbprazosolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._txtlimitesolicitado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnlimitesolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._txtlimitesolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._txtlimitesolicitado.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._cmbcobrancasolicitado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pncobrancasolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._cmbcobrancasolicitado.setColor(parent.mostCurrent.colorGray);
// Without the save button the loaded request cannot be saved from this screen.
parent.mostCurrent._btnsalvar.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 114:
this.state = 115;
parent.mostCurrent._rdaprovado.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._rdreprovado.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblmotivorepdesc.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblmotivoreprovado.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 115:
// State 126 advances the row index and returns to the loop test in state 125.
this.state = 126;
;
 if (true) break;

case 116:
this.state = 117;
;
 if (true) break;

case 117:
this.state = 120;
;
 if (true) break;

case 119:
this.state = 120;
// A new request hides the second observation and the rejection reason views.
parent.mostCurrent._lblobs2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnobs2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblmotivorepdesc.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnmotivorej.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 120:
this.state = 123;
;
 if (true) break;

case 122:
this.state = 123;
this.catchState = 0;
// Any exception from state 3 onward lands here through catchState 122; it is logged and the form
// stays as far as it was filled.
anywheresoftware.b4a.keywords.Common.LogImpl("66553862",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 123:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        } catch (Exception e) {
            // catchState 0 means the exception happened outside the guarded block and is rethrown;
            // otherwise the sub jumps to the catch state and records the exception for
            // LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static void _complete(List list) throws Exception {}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnanexos_click() throws Exception{
// Jumps to page 4 (attachments) without animation.
mostCurrent.scrollPager.ScrollTo((int) (4),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btncliente_click() throws Exception{
// Page 0 holds the client fields; btnSalvar also calls this to show the field it complains about.
mostCurrent.scrollPager.ScrollTo((int) (0),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btncobranca_click() throws Exception{
// Page 3 holds the billing spinner.
mostCurrent.scrollPager.ScrollTo((int) (3),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btnconsultarcliente_click() throws Exception{
try {
// A blank or disabled client code returns without a lookup; the disabled case covers a loaded
// request.
if ((mostCurrent._txtcodcliente.getText().trim().equals("")) || (mostCurrent._txtcodcliente.getEnabled()==anywheresoftware.b4a.keywords.Common.False)) { 
if (true) return "";
};
_buscacliente();
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);Common.LogImpl("68323078",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _btnexcluiranexo1_click() throws Exception{
try {
// Blank text frees slot 1: the attach sub fills the first label with empty text, and btnSalvar
// skips uploading a slot whose text is empty.
mostCurrent._lblanexo1.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblanexo1.setTag((Object)(""));
 } 
       catch (Exception e4) {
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

    public static String _btnexcluiranexo3_click() throws Exception {
        try {
            mostCurrent._lblanexo3.setText(BA.ObjectToCharSequence(""));
            mostCurrent._lblanexo3.setTag("");
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("68650757", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static void _btnincluiranexo_click() throws Exception {
        // Starts the pick flow with a null parent; parent.mostCurrent still resolves the static
        // field.
        new ResumableSub_btnIncluirAnexo_Click(null).resume(processBA, null);
    }

    /**
     * Its parameters match result[0] to result[2] read by the attach sub: success, folder and file
     * name.
     */
    public static void _cc_result(boolean _success, String _dir, String _filename) throws Exception {}

    public static String _btnlimite_click() throws Exception {
        // Page 1 holds the requested limit.
        mostCurrent.scrollPager.ScrollTo(1, false);
        return "";
    }

    public static String _btnlimpar_click() throws Exception {
        try {
            // Clears the looked-up client data and resets the requested fields before the code
            // itself is blanked and focused.
            _clearclientfields();
            mostCurrent._txtcodcliente.setText(BA.ObjectToCharSequence(""));
            mostCurrent._txtcodcliente.RequestFocus();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("68257542", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _btnprazo_click() throws Exception {
        // Page 2 holds the requested term.
        mostCurrent.scrollPager.ScrollTo(2, false);
        return "";
    }

    public static void _btnsalvar_click() throws Exception {
        // Validation, database writes and uploads all run inside the resumable sub, which can
        // suspend at each dialog and each query.
        new ResumableSub_btnSalvar_Click(null).resume(processBA, null);
    }

    public static void _msgbox_result(int _result) throws Exception {}

    public static void _ftp_uploadcompleted(String _serverpath, boolean _success) throws Exception {}

    public static void _buscacliente() throws Exception {
        // Called from the button, the enter key and the focus change; the flag checked in state 0
        // keeps overlapping calls from starting a second query.
        new ResumableSub_BuscaCliente(null).resume(processBA, null);
    }

// Looks up the client code typed in txtCodCliente in Entidades and fills the client page: razão social,
// CNPJ, CNPJ matriz, the limits, the current term and billing and the status; it also sets _valoraberto1dia and
// _valoraberto3dias, the open amounts (over 1 and over 3 days) that btnSalvar warns about.
public static class ResumableSub_BuscaCliente extends BA.ResumableSub {
public ResumableSub_BuscaCliente(Real.Verbas.actsolicitacao parent) {
this.parent = parent;
}
Real.Verbas.actsolicitacao parent;
String _strsql = "";
Real.Verbas.bancomysql _cxmysql = null;
List _rsweb = null;
Map _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Enter, leaving the field and the button all start a lookup: one already running is not repeated.
if (_consultaemandamento) {
// Returning here ends this call without touching the running lookup or clearing its flag.
return;
}
_consultaemandamento = true;
_strsql = "";
_cxmysql = new Real.Verbas.bancomysql();
break;

case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 13;
// Fields and open amounts are cleared before the query, so a code that is not found leaves them
// blank and zero.
_clearclientfields();
_valoraberto1dia = 0;
_valoraberto3dias = 0;
_cxmysql._initialize(processBA);
// The code is trimmed and escaped with btnSalvar's escapeSql because it is placed in a quoted
// literal; LimiteDisp is computed by the query, for example a limit of 5000 with 1200 used gives
// 3800.
_strsql = " select e.RazaoSocial, e.CNPJ, e.CnpjMatriz, e.Limite, e.LimiteUtilizado, (e.Limite - e.LimiteUtilizado) as LimiteDisp, e.Prazo, e.Cobranca, "+" IFNULL(e.Bloqueio,'N') as Bloqueio, e.ValorAberto1Dia, e.ValorAberto3Dias from Entidades e where e.CodEnt = '"+ResumableSub_btnSalvar_Click.escapeSql(mostCurrent._txtcodcliente.getText().trim())+"' ";
mostCurrent.keyboard.HideKeyboard(mostCurrent.activityBA);
// The progress dialog is not cancelable; states 11, 12 and 13 all hide it again.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Aguarde Consultando Cliente...."),false);
// The "complete" event resumes the sub at state 15, which stores the row list and moves on to
// state 4.
Common.WaitFor("complete", processBA, this, _cxmysql._fetchresultset(_strsql));
this.state = 15;
return;

case 4:
this.state = 11;
// An uninitialized or empty list goes to state 11, which shows the not-found message.
if (_rsweb.IsInitialized() && _rsweb.getSize()>0) {
this.state = 6;
}
break;

case 6:
this.state = 7;
// Only the first row is read.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _rsweb.Get(0));
mostCurrent._lblrazaosocial.setText(BA.ObjectToCharSequence(_m.Get("RazaoSocial")));
mostCurrent._lblcnpj.setText(BA.ObjectToCharSequence(_m.Get("CNPJ")));
mostCurrent._lblcnpjmatriz.setText(BA.ObjectToCharSequence(_m.Get("CnpjMatriz")));
mostCurrent._lbllimiteatual.setText(BA.ObjectToCharSequence(main._geral._formatdecimal(BA.ObjectToString(_m.Get("Limite")),(int) (2),Common.True)));
mostCurrent._lbllimiteutilizado.setText(BA.ObjectToCharSequence(main._geral._formatdecimal(BA.ObjectToString(_m.Get("LimiteUtilizado")),(int) (2),Common.True)));
mostCurrent._lbllimitedisponivel.setText(BA.ObjectToCharSequence(main._geral._formatdecimal(BA.ObjectToString(_m.Get("LimiteDisp")),(int) (2),Common.True)));
mostCurrent._lblprazoatual.setText(BA.ObjectToCharSequence(_m.Get("Prazo")));
mostCurrent._lblcobrancaatual.setText(BA.ObjectToCharSequence(_m.Get("Cobranca")));
// These two amounts feed the warnings in btnSalvar states 115 to 120.
_valoraberto1dia = BA.ObjectToNumber(_m.Get("ValorAberto1Dia"));
_valoraberto3dias = BA.ObjectToNumber(_m.Get("ValorAberto3Dias"));
break;

case 7:
if (_m.Get("Bloqueio").equals("S")) {
this.state = 8;
}else {
this.state = 9;
}
break;

case 8:
this.state = 10;
mostCurrent._lblclientestatus.setColor(Common.Colors.RGB((int) (189),(int) (19),(int) (19)));
mostCurrent._lblclientestatus.setText(BA.ObjectToCharSequence("BLOQUEADO"));
break;

case 9:
this.state = 10;
mostCurrent._lblclientestatus.setColor(Common.Colors.RGB((int) (17),(int) (117),(int) (1)));
mostCurrent._lblclientestatus.setText(BA.ObjectToCharSequence("LIBERADO"));
break;

case 10:
this.state = 12;
mostCurrent._lblclientestatus.setVisible(Common.True);
break;

case 11:
this.state = 12;
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence("Cliente não localizado !"),BA.ObjectToCharSequence("Atenção"),processBA);
break;

case 12:
this.state = 14;
Common.ProgressDialogHide();
break;

// A caught error hides the progress dialog and logs; state 14 still clears the lookup flag.
case 13:
this.state = 14;
this.catchState = 0;
Common.ProgressDialogHide();
Common.LogImpl("68192002",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 14:
this.state = -1;
this.catchState = 0;
// Clearing the flag here lets the next enter, focus change or button click start a new lookup.
_consultaemandamento = false;
break;

case 15:
this.state = 4;
_rsweb = (List) result[0];
break;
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

    public static String _chcobranca_checkedchange(boolean _checked) throws Exception {
        try {
            // Ticking enables the spinner, whites it and jumps to page 3; unticking greys it but
            // keeps its selection, and btnSalvar ignores the spinner while it is disabled.
            mostCurrent._cmbcobrancasolicitado.setEnabled(_checked);
            if (_checked) {
                mostCurrent._pncobrancasolicitado.setColor(_corhabilitado);
                mostCurrent._cmbcobrancasolicitado.setColor(_corhabilitado);
                mostCurrent.scrollPager.ScrollTo(3, false);
            } else {
                mostCurrent._pncobrancasolicitado.setColor(colorGray);
                mostCurrent._cmbcobrancasolicitado.setColor(colorGray);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("67929868", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _chlimite_checkedchange(boolean _checked) throws Exception {
        try {
            // Unticking leaves the typed limit in place; btnSalvar skips the limit check while the
            // field is disabled and adds LIMITE only when the box is ticked and the limit is above
            // 0.
            mostCurrent._txtlimitesolicitado.setEnabled(_checked);
            if (_checked) {
                mostCurrent._pnlimitesolicitado.setColor(_corhabilitado);
                mostCurrent._txtlimitesolicitado.setColor(_corhabilitado);
                mostCurrent.scrollPager.ScrollTo(1, false);
            } else {
                mostCurrent._pnlimitesolicitado.setColor(colorGray);
                mostCurrent._txtlimitesolicitado.setColor(colorGray);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("67864332", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _chprazo_checkedchange(boolean _checked) throws Exception {
        try {
            // Same pattern for the term spinner, which lives on page 2.
            mostCurrent._cmbprazosolicitado.setEnabled(_checked);
            if (_checked) {
                mostCurrent._pnprazosolicitado.setColor(_corhabilitado);
                mostCurrent._cmbprazosolicitado.setColor(_corhabilitado);
                mostCurrent.scrollPager.ScrollTo(2, false);
            } else {
                mostCurrent._pnprazosolicitado.setColor(colorGray);
                mostCurrent._cmbprazosolicitado.setColor(colorGray);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("67798796", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    // Initializes the FTP client; returns false and shows the error if that fails
    public static boolean _conectarftp() throws Exception {
        boolean connected;
        try {
            // Only the event prefix matters to the rest of this code: "FTP" is the prefix of the
            // ftp_uploadcompleted event the save sub waits for.
            ftpClient.Initialize(processBA, "FTP", "ftp.servidor.example", 21, "ftpuser", "<FTP_PASSWORD>");
            // Passive mode makes the client open the data connections itself.
            ftpClient.setPassiveMode(true);
            connected = true;
        } catch (Exception e) {
            processBA.setLastException(e);
            // The failure is logged in red and the exception text is shown; btnSalvar then skips
            // every upload but still reports the request as registered.
            Common.LogImpl("68847369", "Erro ao Conectar no FTP!", Colors.Red);
            Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),
                    BA.ObjectToCharSequence("Erro"), processBA);
            connected = false;
        }
        return connected;
    }

    public static String _ftp_uploadprogress(String _serverpath, long _totaluploaded, long _total) throws Exception {
        try {
            // Bytes become rounded kilobytes at 1000 bytes each, for example 25600 bytes gives
            // 26KB.
            String _s = "Efetuando o Upload do Arquivo " + BA.NumberToString(Common.Round(_totaluploaded / 1000.0)) + "KB";
            // The total part is added only when the total is known, that is, above 0.
            if (_total > 0L) {
                _s = _s + " out of " + BA.NumberToString(Common.Round(_total / 1000.0)) + "KB";
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("68912904", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _globals() throws Exception {
        // Runs through the "globals" event before activity_create, so every wrapper below exists
        // before Activity_Create loads the layouts into them.
        _controle = false;
        _textoprimario = "";
        _textosecundario = "";
        _textoterciario = "";
        actsolicitacao.mostCurrent.scrollPager = new StdActionBar.StdViewPager();
        actsolicitacao.mostCurrent.keyboard = new IME();
        actsolicitacao.mostCurrent._btnsalvar = new ButtonWrapper();
        actsolicitacao.mostCurrent._imglogo = new ImageViewWrapper();
        actsolicitacao.mostCurrent._lbltitulot = new LabelWrapper();
        actsolicitacao.mostCurrent._pntitulo = new PanelWrapper();
        actsolicitacao.mostCurrent._lblcobrancaatual = new LabelWrapper();
        actsolicitacao.mostCurrent._lbltitulo = new LabelWrapper();
        actsolicitacao.mostCurrent._pncobrancaatual = new PanelWrapper();
        actsolicitacao.mostCurrent._pndivisao = new PanelWrapper();
        actsolicitacao.mostCurrent._pnprazosolicitado = new PanelWrapper();
        actsolicitacao.mostCurrent._label1 = new LabelWrapper();
        actsolicitacao.mostCurrent._label2 = new LabelWrapper();
        actsolicitacao.mostCurrent._lblprazoatual = new LabelWrapper();
        actsolicitacao.mostCurrent._pnprazoatual = new PanelWrapper();
        actsolicitacao.mostCurrent._label3 = new LabelWrapper();
        actsolicitacao.mostCurrent._label4 = new LabelWrapper();
        actsolicitacao.mostCurrent._lbllimiteatual = new LabelWrapper();
        actsolicitacao.mostCurrent._lbllimitedisponivel = new LabelWrapper();
        actsolicitacao.mostCurrent._lbllimiteutilizado = new LabelWrapper();
        actsolicitacao.mostCurrent._pnlimiteatual = new PanelWrapper();
        actsolicitacao.mostCurrent._pnlimitedisponivel = new PanelWrapper();
        actsolicitacao.mostCurrent._pnlimitesolicitado = new PanelWrapper();
        actsolicitacao.mostCurrent._pnlimiteutilizado = new PanelWrapper();
        actsolicitacao.mostCurrent._txtlimitesolicitado = new EditTextWrapper();
        actsolicitacao.mostCurrent._chcobranca = new CompoundButtonWrapper.CheckBoxWrapper();
        actsolicitacao.mostCurrent._chlimite = new CompoundButtonWrapper.CheckBoxWrapper();
        actsolicitacao.mostCurrent._chprazo = new CompoundButtonWrapper.CheckBoxWrapper();
        actsolicitacao.mostCurrent._lblcnpj = new LabelWrapper();
        actsolicitacao.mostCurrent._lblcnpjmatriz = new LabelWrapper();
        actsolicitacao.mostCurrent._lblrazaosocial = new LabelWrapper();
        actsolicitacao.mostCurrent._pncnpj = new PanelWrapper();
        actsolicitacao.mostCurrent._pncnpjmatriz = new PanelWrapper();
        actsolicitacao.mostCurrent._pncodcliente = new PanelWrapper();
        actsolicitacao.mostCurrent._pnrazaosocial = new PanelWrapper();
        actsolicitacao.mostCurrent._txtcodcliente = new EditTextWrapper();
        actsolicitacao.mostCurrent._cmbcobrancasolicitado = new SpinnerWrapper();
        actsolicitacao.mostCurrent._pncobrancasolicitado = new PanelWrapper();
        // Both colours are 0 here; Activity_Create sets the real values before it greys any field.
        _corhabilitado = 0;
        colorGray = 0;
        actsolicitacao.mostCurrent._btncobranca = new ButtonWrapper();
        actsolicitacao.mostCurrent._btnlimite = new ButtonWrapper();
        actsolicitacao.mostCurrent._btnprazo = new ButtonWrapper();
        actsolicitacao.mostCurrent._btncliente = new ButtonWrapper();
        actsolicitacao.mostCurrent._chdesbloqueio = new CompoundButtonWrapper.CheckBoxWrapper();
        actsolicitacao.mostCurrent._cmbprazosolicitado = new SpinnerWrapper();
        actsolicitacao.mostCurrent._btnlimpar = new ButtonWrapper();
        actsolicitacao.mostCurrent._btnconsultarcliente = new ButtonWrapper();
        actsolicitacao.mostCurrent._rdaprovado = new CompoundButtonWrapper.RadioButtonWrapper();
        actsolicitacao.mostCurrent._rdreprovado = new CompoundButtonWrapper.RadioButtonWrapper();
        actsolicitacao.mostCurrent._pnsupervisor = new PanelWrapper();
        actsolicitacao.mostCurrent._lblclientestatus = new LabelWrapper();
        actsolicitacao.mostCurrent._txtobs = new EditTextWrapper();
        actsolicitacao.mostCurrent._lblobs2 = new LabelWrapper();
        actsolicitacao.mostCurrent._txtobs2 = new EditTextWrapper();
        actsolicitacao.mostCurrent._pnobs2 = new PanelWrapper();
        actsolicitacao.mostCurrent._lblmotivorepdesc = new LabelWrapper();
        actsolicitacao.mostCurrent._lblmotivoreprovado = new LabelWrapper();
        actsolicitacao.mostCurrent._pnmotivorej = new PanelWrapper();
        actsolicitacao.mostCurrent._pnobs1 = new PanelWrapper();
        _indiceatual = 0;
        actsolicitacao.mostCurrent._lblcopiarmotivo = new LabelWrapper();
        actsolicitacao.mostCurrent._lbldescrca = new LabelWrapper();
        actsolicitacao.mostCurrent._pnrca = new PanelWrapper();
        actsolicitacao.mostCurrent._lblrca = new LabelWrapper();
        actsolicitacao.mostCurrent._btnanexos = new ButtonWrapper();
        actsolicitacao.mostCurrent._btnexcluiranexo1 = new ButtonWrapper();
        actsolicitacao.mostCurrent._btnexcluiranexo2 = new ButtonWrapper();
        actsolicitacao.mostCurrent._btnexcluiranexo3 = new ButtonWrapper();
        actsolicitacao.mostCurrent._btnincluiranexo = new ButtonWrapper();
        actsolicitacao.mostCurrent._lblanexo1 = new LabelWrapper();
        actsolicitacao.mostCurrent._lblanexo2 = new LabelWrapper();
        actsolicitacao.mostCurrent._lblanexo3 = new LabelWrapper();
        actsolicitacao.mostCurrent._lblinformativo = new LabelWrapper();
        actsolicitacao.mostCurrent._pnanexo1 = new PanelWrapper();
        actsolicitacao.mostCurrent._pnanexo2 = new PanelWrapper();
        actsolicitacao.mostCurrent._pnanexo3 = new PanelWrapper();
        return "";
    }

    public static void _lblanexo1_click() throws Exception {
        // Each label click starts its own view sub; a label whose tag is empty does nothing.
        new ResumableSub_lblAnexo1_Click(null).resume(processBA, null);
    }

    public static void _lblanexo2_click() throws Exception {
        new ResumableSub_lblAnexo2_Click(null).resume(processBA, null);
    }

    public static void _lblanexo3_click() throws Exception {
        new ResumableSub_lblAnexo3_Click(null).resume(processBA, null);
    }

    public static String _lblcopiarmotivo_click() throws Exception {
        try {
            // Copies the displayed rejection reason with a fixed prefix, then confirms with a
            // short toast.
            BClipboard.setText(mostCurrent.activityBA,
                    "Motivo da Reprova\u00e7\u00e3o : " + mostCurrent._lblmotivoreprovado.getText());
            Common.ToastMessageShow(BA.ObjectToCharSequence("Motivo Copiado com Sucesso !"), false);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("68454150", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _lbltitulot_click() throws Exception {
        return "";
    }

	// Clears the client data and resets the requested fields to their disabled state
	public static String _clearclientfields() throws Exception {
		try {
			mostCurrent._lblclientestatus.setVisible(false);
			mostCurrent._lblrazaosocial.setText(BA.ObjectToCharSequence(""));
			mostCurrent._lblcnpj.setText(BA.ObjectToCharSequence(""));
			mostCurrent._lblcnpjmatriz.setText(BA.ObjectToCharSequence(""));
			mostCurrent._lbllimiteatual.setText(BA.ObjectToCharSequence(""));
			mostCurrent._lbllimitedisponivel.setText(BA.ObjectToCharSequence(""));
			mostCurrent._lbllimiteutilizado.setText(BA.ObjectToCharSequence(""));
			mostCurrent._lblcobrancaatual.setText(BA.ObjectToCharSequence(""));
			mostCurrent._lblprazoatual.setText(BA.ObjectToCharSequence(""));
			// The requested fields are reset first and then disabled and greyed again, so all four
			// boxes end unticked and every requested field ends disabled.
			mostCurrent._cmbprazosolicitado.setEnabled(true);
			mostCurrent._cmbprazosolicitado.setSelectedIndex(0);
			mostCurrent._cmbcobrancasolicitado.setEnabled(true);
			mostCurrent._cmbcobrancasolicitado.setSelectedIndex(0);
			mostCurrent._txtlimitesolicitado.setEnabled(true);
			mostCurrent._txtlimitesolicitado.setText(BA.ObjectToCharSequence(""));
			mostCurrent._chlimite.setChecked(false);
			mostCurrent._chcobranca.setChecked(false);
			mostCurrent._chprazo.setChecked(false);
			mostCurrent._chdesbloqueio.setChecked(false);
			mostCurrent._cmbprazosolicitado.setEnabled(false);
			mostCurrent._pnprazosolicitado.setColor(colorGray);
			mostCurrent._cmbprazosolicitado.setColor(colorGray);
			mostCurrent._txtlimitesolicitado.setEnabled(false);
			mostCurrent._pnlimitesolicitado.setColor(colorGray);
			mostCurrent._txtlimitesolicitado.setColor(colorGray);
			mostCurrent._cmbcobrancasolicitado.setEnabled(false);
			mostCurrent._pncobrancasolicitado.setColor(colorGray);
			mostCurrent._cmbcobrancasolicitado.setColor(colorGray);
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("67536674", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
		}
		return "";
	}

	public static String _process_globals() throws Exception {
		// Creates the process-wide chooser and FTP client shared by every instance of this screen
		// and resets the request id and open amounts.
		contentChooser = new Phone.ContentChooser();
		ftpClient = new FTPWrapper();
		_idsolicitacao = 0L;
		_valoraberto1dia = 0.0;
		_valoraberto3dias = 0.0;
		return "";
	}

	public static String _txtcobrancasolicitado_enterpressed() throws Exception {
		return "";
	}

	public static String _txtcobrancasolicitado_focuschanged(boolean hasFocus) throws Exception {
		return "";
	}

	public static String _txtcobrancasolicitado_textchanged(String oldText, String newText) throws Exception {
		return "";
	}

	public static String _txtcodcliente_enterpressed() throws Exception {
		try {
			// A non-empty code in an enabled field always starts a lookup, so "0" typed in an
			// enabled field is looked up too; the clearing branch runs for blank text, or for "0"
			// when the field is disabled.
			if (!mostCurrent._txtcodcliente.getText().trim().equals("") && mostCurrent._txtcodcliente.getEnabled()) {
				_buscacliente();
			} else if (mostCurrent._txtcodcliente.getText().trim().equals("")
					|| mostCurrent._txtcodcliente.getText().trim().equals("0")) {
				_clearclientfields();
			}
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("67667720", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
		}
		return "";
	}

	public static String _txtcodcliente_focuschanged(boolean hasFocus) throws Exception {
		try {
			// Runs on both gaining and losing focus; the empty razão social test stops a second
			// lookup for a client that is already shown.
			if (!mostCurrent._txtcodcliente.getText().trim().equals("") && mostCurrent._txtcodcliente.getEnabled()
					&& mostCurrent._lblrazaosocial.getText().trim().equals("")) {
				_buscacliente();
			}
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("68388616", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
		}
		return "";
	}

	public static String _txtcodcliente_textchanged(String oldText, String newText) throws Exception {
		try {
			// Emptying the code clears all client data at once.
			if (mostCurrent._txtcodcliente.getText().length() == 0) {
				_clearclientfields();
			}
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("67602180", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
		}
		return "";
	}

	public static String _txtlimitesolicitado_enterpressed() throws Exception {
		try {
			// Blank text is left as it is. Any other text is rewritten via
			// main._geral._formatdecimal(text, 2, true).
			if (!mostCurrent._txtlimitesolicitado.getText().trim().equals("")) {
				mostCurrent._txtlimitesolicitado.setText(BA.ObjectToCharSequence(main._geral._formatdecimal(
						mostCurrent._txtlimitesolicitado.getText(), 2, true)));
			}
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("67405574", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
		}
		return "";
	}

	public static String _txtlimitesolicitado_focuschanged(boolean hasFocus) throws Exception {
		try {
			// Formats on every focus change, in either direction, just like pressing enter; blank
			// text is left as it is.
			if (!mostCurrent._txtlimitesolicitado.getText().trim().equals("")) {
				mostCurrent._txtlimitesolicitado.setText(BA.ObjectToCharSequence(main._geral._formatdecimal(
						mostCurrent._txtlimitesolicitado.getText(), 2, true)));
			}
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("67471110", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
		}
		return "";
	}

	public static String _txtlimitesolicitado_textchanged(String oldText, String newText) throws Exception {
		return "";
	}

	public static String _txtprazosolicitado_enterpressed() throws Exception {
		return "";
	}

	public static String _txtprazosolicitado_focuschanged(boolean hasFocus) throws Exception {
		return "";
	}

	public static String _txtprazosolicitado_textchanged(String oldText, String newText) throws Exception {
		return "";
	}

	public static String _vp_pageselected(int position) throws Exception {
		return "";
	}

	/**
	 * Asks before opening attachment 3: on "Sim" it builds a browsable VIEW intent for the
	 * attachment address plus the tag, walks the activities that can handle it and starts the
	 * intent.
	 */
	public static class ResumableSub_lblAnexo3_Click extends BA.ResumableSub {
		BA.IterableList group12;
		int groupLen12;
		int index12;
		int _result = 0;
		PackageManagerWrapper _pm = null;
		IntentWrapper _i = null;
		List _activities = null;
		String _cn = "";
		actsolicitacao parent;

		public ResumableSub_lblAnexo3_Click(actsolicitacao parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								break;
							case 0:
								state = 1;
								continue;
							case 1:
								state = 22;
								catchState = 21;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 21;
								continue;
							case 4:
								state = 19;
								// An empty tag skips the question and ends the sub.
								if (!actsolicitacao.mostCurrent._lblanexo3.getTag().equals("")) {
									state = 6;
								}
								continue;
							case 6:
								state = 7;
								Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja Visualizar o Anexo 03?"),
										BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), "Sim", "", "N\u00e3o",
										(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
										(Bitmap) Common.Null), actsolicitacao.processBA, false);
								// The answer arrives through msgbox_result in state 23, which
								// stores it and continues at state 7.
								Common.WaitFor("msgbox_result", actsolicitacao.processBA, this, null);
								state = 23;
								break;
							case 7:
								state = 18;
								// Only "Sim" (POSITIVE) opens the attachment; "Não" ends the sub.
								if (_result == DialogResponse.POSITIVE) {
									state = 9;
								}
								continue;
							case 9:
								state = 10;
								_pm = new PackageManagerWrapper();
								_i = new IntentWrapper();
								_i.Initialize("android.intent.action.VIEW",
										"https://attachments.example/anexos/"
										+ BA.ObjectToString(actsolicitacao.mostCurrent._lblanexo3.getTag()));
								// The intent is typed as text/html and marked browsable before the
								// query, so the list holds the activities that match those
								// settings.
								_i.SetType("text/html");
								_i.AddCategory("android.intent.category.BROWSABLE");
								_activities = new List();
								_activities = _pm.QueryIntentActivities(_i.getObject());
								continue;
							case 10:
								state = 17;
								group12 = _activities;
								index12 = 0;
								groupLen12 = group12.getSize();
								state = 24;
								continue;
							case 12:
								state = 13;
								// Each candidate overwrites the component; the loop stops early at
								// the stock browser, otherwise the last candidate stays set, and
								// with an empty list no component is set at all.
								_i.SetComponent(_cn);
								continue;
							case 13:
								state = 16;
								if (_cn.equals("com.android.browser/.BrowserActivity")) {
									state = 15;
								}
								continue;
							case 15:
								state = 16;
								// Going straight to state 17 leaves the loop with the browser as
								// the component.
								state = 17;
								continue;
							case 16:
								state = 25;
								continue;
							case 17:
								state = 18;
								Common.StartActivity(actsolicitacao.processBA, _i.getObject());
								continue;
							case 18:
								state = 19;
								continue;
							case 19:
								state = 22;
								continue;
							case 21:
								state = 22;
								catchState = 0;
								Common.LogImpl("69109526",
										BA.ObjectToString(Common.LastException(actsolicitacao.mostCurrent.activityBA)),
										0);
								continue;
							case 22:
								state = -1;
								catchState = 0;
								continue;
							case 23:
								state = 7;
								_result = (Integer) os[0];
								continue;
							case 24:
								state = 17;
								// Loop test: state 12 handles the current entry, 13 checks it, 16
								// and 25 advance the index, and state 17 starts the activity once
								// the list is done.
								if (index12 < groupLen12) {
									state = 12;
									_cn = BA.ObjectToString(group12.Get(index12));
								}
								continue;
							case 25:
								state = 24;
								index12++;
								continue;
							default:
								continue;
						}
						return;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					actsolicitacao.processBA.setLastException(e);
				}
			}
		}
	}

	/**
	 * Same flow as the attachment 3 view sub, for slot 2 and its own question text.
	 */
	public static class ResumableSub_lblAnexo2_Click extends BA.ResumableSub {
		BA.IterableList group12;
		int groupLen12;
		int index12;
		int _result = 0;
		PackageManagerWrapper _pm = null;
		IntentWrapper _i = null;
		List _activities = null;
		String _cn = "";
		actsolicitacao parent;

		public ResumableSub_lblAnexo2_Click(actsolicitacao parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								break;
							case 0:
								state = 1;
								continue;
							case 1:
								state = 22;
								catchState = 21;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 21;
								continue;
							case 4:
								state = 19;
								if (!actsolicitacao.mostCurrent._lblanexo2.getTag().equals("")) {
									state = 6;
								}
								continue;
							case 6:
								state = 7;
								Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja Visualizar o Anexo 02?"),
										BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), "Sim", "", "N\u00e3o",
										(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
										(Bitmap) Common.Null), actsolicitacao.processBA, false);
								Common.WaitFor("msgbox_result", actsolicitacao.processBA, this, null);
								state = 23;
								break;
							case 7:
								state = 18;
								if (_result == DialogResponse.POSITIVE) {
									state = 9;
								}
								continue;
							case 9:
								state = 10;
								_pm = new PackageManagerWrapper();
								_i = new IntentWrapper();
								_i.Initialize("android.intent.action.VIEW",
										"https://attachments.example/anexos/"
										+ BA.ObjectToString(actsolicitacao.mostCurrent._lblanexo2.getTag()));
								_i.SetType("text/html");
								_i.AddCategory("android.intent.category.BROWSABLE");
								_activities = new List();
								_activities = _pm.QueryIntentActivities(_i.getObject());
								continue;
							case 10:
								state = 17;
								group12 = _activities;
								index12 = 0;
								groupLen12 = group12.getSize();
								state = 24;
								continue;
							case 12:
								state = 13;
								_i.SetComponent(_cn);
								continue;
							case 13:
								state = 16;
								if (_cn.equals("com.android.browser/.BrowserActivity")) {
									state = 15;
								}
								continue;
							case 15:
								state = 16;
								state = 17;
								continue;
							case 16:
								state = 25;
								continue;
							case 17:
								state = 18;
								Common.StartActivity(actsolicitacao.processBA, _i.getObject());
								continue;
							case 18:
								state = 19;
								continue;
							case 19:
								state = 22;
								continue;
							case 21:
								state = 22;
								catchState = 0;
								Common.LogImpl("69043990",
										BA.ObjectToString(Common.LastException(actsolicitacao.mostCurrent.activityBA)),
										0);
								continue;
							case 22:
								state = -1;
								catchState = 0;
								continue;
							case 23:
								state = 7;
								_result = (Integer) os[0];
								continue;
							case 24:
								state = 17;
								if (index12 < groupLen12) {
									state = 12;
									_cn = BA.ObjectToString(group12.Get(index12));
								}
								continue;
							case 25:
								state = 24;
								index12++;
								continue;
							default:
								continue;
						}
						return;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					actsolicitacao.processBA.setLastException(e);
				}
			}
		}
	}

	/**
	 * Same flow as the attachment 3 view sub, for slot 1.
	 */
	public static class ResumableSub_lblAnexo1_Click extends BA.ResumableSub {
		BA.IterableList group12;
		int groupLen12;
		int index12;
		int _result = 0;
		PackageManagerWrapper _pm = null;
		IntentWrapper _i = null;
		List _activities = null;
		String _cn = "";
		actsolicitacao parent;

		public ResumableSub_lblAnexo1_Click(actsolicitacao parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								break;
							case 0:
								state = 1;
								continue;
							case 1:
								state = 22;
								catchState = 21;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 21;
								continue;
							case 4:
								state = 19;
								if (!actsolicitacao.mostCurrent._lblanexo1.getTag().equals("")) {
									state = 6;
								}
								continue;
							case 6:
								state = 7;
								Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja Visualizar o Anexo 01?"),
										BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), "Sim", "", "N\u00e3o",
										(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
										(Bitmap) Common.Null), actsolicitacao.processBA, false);
								Common.WaitFor("msgbox_result", actsolicitacao.processBA, this, null);
								state = 23;
								break;
							case 7:
								state = 18;
								if (_result == DialogResponse.POSITIVE) {
									state = 9;
								}
								continue;
							case 9:
								state = 10;
								_pm = new PackageManagerWrapper();
								_i = new IntentWrapper();
								_i.Initialize("android.intent.action.VIEW",
										"https://attachments.example/anexos/"
										+ BA.ObjectToString(actsolicitacao.mostCurrent._lblanexo1.getTag()));
								_i.SetType("text/html");
								_i.AddCategory("android.intent.category.BROWSABLE");
								_activities = new List();
								_activities = _pm.QueryIntentActivities(_i.getObject());
								continue;
							case 10:
								state = 17;
								group12 = _activities;
								index12 = 0;
								groupLen12 = group12.getSize();
								state = 24;
								continue;
							case 12:
								state = 13;
								_i.SetComponent(_cn);
								continue;
							case 13:
								state = 16;
								if (_cn.equals("com.android.browser/.BrowserActivity")) {
									state = 15;
								}
								continue;
							case 15:
								state = 16;
								state = 17;
								continue;
							case 16:
								state = 25;
								continue;
							case 17:
								state = 18;
								Common.StartActivity(actsolicitacao.processBA, _i.getObject());
								continue;
							case 18:
								state = 19;
								continue;
							case 19:
								state = 22;
								continue;
							case 21:
								state = 22;
								catchState = 0;
								Common.LogImpl("68978454",
										BA.ObjectToString(Common.LastException(actsolicitacao.mostCurrent.activityBA)),
										0);
								continue;
							case 22:
								state = -1;
								catchState = 0;
								continue;
							case 23:
								state = 7;
								_result = (Integer) os[0];
								continue;
							case 24:
								state = 17;
								if (index12 < groupLen12) {
									state = 12;
									_cn = BA.ObjectToString(group12.Get(index12));
								}
								continue;
							case 25:
								state = 24;
								index12++;
								continue;
							default:
								continue;
						}
						return;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					actsolicitacao.processBA.setLastException(e);
				}
			}
		}
	}

// Validates the request form, inserts or updates the credit request, uploads its attachments and writes logs and notifications.
public static class ResumableSub_btnSalvar_Click extends BA.ResumableSub {
/**
 * parent is always null here; the sub uses the static fields directly.
 */
Real.Verbas.actsolicitacao parent;
public ResumableSub_btnSalvar_Click(Real.Verbas.actsolicitacao parent) {
this.parent = parent;
}
Real.Verbas.bancomysql _cxmysql = null;
String _strsql = "";
String _strtiposolicitacao = "";
double _dbllimitesolicitado = 0;
double _dbllimiteatual = 0;
double _dbllimitedisp = 0;
double _dbllimiteutilizado = 0;
String _strcobranca = "";
String _strprazo = "";
int _intsituacao = 0;
String _strmotivoreprovado = "";
InputDialog _id = null;
String _strmensagem = "";
int _result = 0;
boolean _sucess = false;
List _rsweb = null;
int _i = 0;
int limit149;
int step149;
Map _m = null;
String _dir = "";
String _filename = "";
List _lstarray = null;
Object _sf = null;
String _serverpath = "";
boolean _success = false;
String _strsituacao = "";

// Makes free text safe to place inside a quoted SQL literal.
private static String escapeSql(String text) {
// The backslash is doubled first and the quote is then doubled, for example D'AGUA becomes
// D''AGUA.
return text.replace("\\", "\\\\").replace("'", "''");
}

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cxmysql = new Real.Verbas.bancomysql();
_strsql = "";
_strtiposolicitacao = "";
_dbllimitesolicitado = 0;
_dbllimiteatual = 0;
_dbllimitedisp = 0;
_dbllimiteutilizado = 0;
_strcobranca = "";
_strprazo = "";
_intsituacao = 0;
_strmotivoreprovado = "";
break;

case 1:
this.state = 210;
// States 3 to 207 are guarded: any exception in them goes to state 209.
this.catchState = 209;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 209;
// The values are reset again inside the guarded block, so a save that stopped early leaves nothing
// behind for the next click.
_intsituacao = 0;
_strcobranca = "";
_strprazo = "";
_dbllimiteatual = 0;
_dbllimitedisp = 0;
_dbllimiteutilizado = 0;
_dbllimitesolicitado = 0;
_strmotivoreprovado = "";
break;

case 4:
this.state = 7;
// Empty razão social means no client was found yet: the sub shows page 0, warns, focuses the code
// and returns, which ends it; the next click starts a new sub from state 0.
if (mostCurrent._lblrazaosocial.getText().trim().equals("")) {
this.state = 6;
}
break;

case 6:
this.state = 7;
_btncliente_click();
Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o Código do Cliente !"),BA.ObjectToCharSequence("Atenção"),processBA);
mostCurrent._txtcodcliente.RequestFocus();
return;

case 7:
this.state = 16;
// Billing is validated only while its spinner is enabled, that is, while its box is ticked;
// "ESCOLHA" stops the save, any other item becomes _strcobranca.
if (mostCurrent._cmbcobrancasolicitado.getEnabled()) {
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
if (mostCurrent._cmbcobrancasolicitado.getSelectedItem().trim().equals("ESCOLHA")) {
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_btncobranca_click();
Common.MsgboxAsync(BA.ObjectToCharSequence("Escolha a Cobrança Solicitada !"),BA.ObjectToCharSequence("Atenção"),processBA);
mostCurrent._cmbcobrancasolicitado.RequestFocus();
return;

case 14:
this.state = 15;
_strcobranca = mostCurrent._cmbcobrancasolicitado.getSelectedItem();
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 25;
// Same check for the term spinner, which sets _strprazo.
if (mostCurrent._cmbprazosolicitado.getEnabled()) {
this.state = 18;
}
break;

case 18:
this.state = 19;
break;

case 19:
if (mostCurrent._cmbprazosolicitado.getSelectedItem().trim().equals("ESCOLHA")) {
this.state = 21;
}else {
this.state = 23;
}
break;

case 21:
this.state = 24;
_btnprazo_click();
Common.MsgboxAsync(BA.ObjectToCharSequence("Escolha o Prazo Solicitado !"),BA.ObjectToCharSequence("Atenção"),processBA);
_btnprazo_click();
mostCurrent._cmbprazosolicitado.RequestFocus();
return;

case 23:
this.state = 24;
_strprazo = mostCurrent._cmbprazosolicitado.getSelectedItem();
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 56;
if (mostCurrent._txtlimitesolicitado.getEnabled()) {
this.state = 27;
}
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 33;
// Each of the three current values is parsed from its label and stays 0 when IsNumber rejects the
// parsed value's text.
if (Common.IsNumber(BA.NumberToString(main._geral._parsebraziliannumber(mostCurrent._lbllimiteatual.getText())))) {
this.state = 30;
}
break;

case 30:
this.state = 33;
_dbllimiteatual = main._geral._parsebraziliannumber(mostCurrent._lbllimiteatual.getText());
break;

case 33:
this.state = 34;
break;

case 34:
this.state = 39;
if (Common.IsNumber(BA.NumberToString(main._geral._parsebraziliannumber(mostCurrent._lbllimitedisponivel.getText())))) {
this.state = 36;
}
break;

case 36:
this.state = 39;
_dbllimitedisp = main._geral._parsebraziliannumber(mostCurrent._lbllimitedisponivel.getText());
break;

case 39:
this.state = 40;
break;

case 40:
this.state = 45;
if (Common.IsNumber(BA.NumberToString(main._geral._parsebraziliannumber(mostCurrent._lbllimiteutilizado.getText())))) {
this.state = 42;
}
break;

case 42:
this.state = 45;
_dbllimiteutilizado = main._geral._parsebraziliannumber(mostCurrent._lbllimiteutilizado.getText());
break;

case 45:
this.state = 46;
break;

case 46:
this.state = 51;
if (Common.IsNumber(BA.NumberToString(main._geral._parsebraziliannumber(mostCurrent._txtlimitesolicitado.getText())))) {
this.state = 48;
}
break;

case 48:
this.state = 51;
_dbllimitesolicitado = main._geral._parsebraziliannumber(mostCurrent._txtlimitesolicitado.getText());
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 55;
// An enabled limit field that parses to 0, to less than 0 or to nothing stops the save on page 1.
if (_dbllimitesolicitado<=0) {
this.state = 54;
}
break;

case 54:
this.state = 55;
_btnlimite_click();
Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o Limite a Solicitado !"),BA.ObjectToCharSequence("Atenção"),processBA);
_btnlimite_click();
mostCurrent._txtlimitesolicitado.RequestFocus();
return;

case 55:
this.state = 56;
break;

case 56:
this.state = 65;
// The type list grows in a fixed order with ";" between the parts: for example, ticking limit
// (above 0) and term gives "LIMITE;PRAZO", the format that Activity_Create parses back.
if (mostCurrent._chlimite.getChecked() && _dbllimitesolicitado>0) {
this.state = 58;
}
break;

case 58:
this.state = 59;
break;

case 59:
if (_strtiposolicitacao.trim().equals("")) {
this.state = 61;
}else {
this.state = 63;
}
break;

case 61:
this.state = 64;
_strtiposolicitacao = "LIMITE";
break;

case 63:
this.state = 64;
_strtiposolicitacao = _strtiposolicitacao+";LIMITE";
break;

case 64:
this.state = 65;
break;

case 65:
this.state = 74;
if (mostCurrent._chdesbloqueio.getChecked()) {
this.state = 67;
}
break;

case 67:
this.state = 68;
break;

case 68:
if (_strtiposolicitacao.trim().equals("")) {
this.state = 70;
}else {
this.state = 72;
}
break;

case 70:
this.state = 73;
_strtiposolicitacao = "DESBLOQUEIO";
break;

case 72:
this.state = 73;
_strtiposolicitacao = _strtiposolicitacao+";DESBLOQUEIO";
break;

case 73:
this.state = 74;
break;

case 74:
this.state = 83;
if (mostCurrent._chprazo.getChecked()) {
this.state = 76;
}
break;

case 76:
this.state = 77;
break;

case 77:
if (_strtiposolicitacao.trim().equals("")) {
this.state = 79;
}else {
this.state = 81;
}
break;

case 79:
this.state = 82;
_strtiposolicitacao = "PRAZO";
break;

case 81:
this.state = 82;
_strtiposolicitacao = _strtiposolicitacao+";PRAZO";
break;

case 82:
this.state = 83;
break;

case 83:
this.state = 92;
if (mostCurrent._chcobranca.getChecked()) {
this.state = 85;
}
break;

case 85:
this.state = 86;
break;

case 86:
if (_strtiposolicitacao.trim().equals("")) {
this.state = 88;
}else {
this.state = 90;
}
break;

case 88:
this.state = 91;
_strtiposolicitacao = "COBRANÇA";
break;

case 90:
this.state = 91;
_strtiposolicitacao = _strtiposolicitacao+";COBRANÇA";
break;

case 91:
this.state = 92;
break;

case 92:
// A supervisor editing an existing request must approve or reject it.
if (_idsolicitacao>0 && main._nivel==3) {
this.state = 94;
}else {
this.state = 111;
}
break;

case 94:
this.state = 95;
break;

case 95:
this.state = 98;
// With neither choice checked the supervisor is warned and the save stops.
if (!mostCurrent._rdaprovado.getChecked() && !mostCurrent._rdreprovado.getChecked()) {
this.state = 97;
}
break;

case 97:
this.state = 98;
Common.MsgboxAsync(BA.ObjectToCharSequence("Informe por Favor a Situação da Solicitação !"+Common.CRLF+"Aprovada ou Reprovada !"),BA.ObjectToCharSequence("Atenção"),processBA);
return;

case 98:
this.state = 109;
if (mostCurrent._rdaprovado.getChecked()) {
this.state = 100;
}else if(mostCurrent._rdreprovado.getChecked()) {
this.state = 102;
}
break;

case 100:
this.state = 109;
_intsituacao = 1;
break;

case 102:
this.state = 103;
// Rejection sets Situacao 2 and shows the input dialog; its text is read in state 103 right after
// Show.
_intsituacao = 2;
_id = new InputDialog();
_id.setInputType(1);
_id.setPasswordMode(false);
_id.setInput("");
_id.setHint("Motivo");
_id.setHintColor(Colors.Red);
_id.Show("Informe o Motivo da Reprovação : ","Reprovado","Ok","","Cancelar",mostCurrent.activityBA,(Bitmap) Common.Null);
break;

case 103:
// A reason shorter than 3 characters stops the save; an accepted one is stored in upper case, for
// example "sem limite" becomes "SEM LIMITE".
if (_id.getInput().length()<3) {
this.state = 105;
}else {
this.state = 107;
}
break;

case 105:
this.state = 108;
Common.MsgboxAsync(BA.ObjectToCharSequence("Motivo da Reprovação deve conter no mínimo 3 caracteres !"),BA.ObjectToCharSequence("Atenção"),processBA);
return;

case 107:
this.state = 108;
_strmotivoreprovado = _id.getInput().toUpperCase();
break;

case 108:
this.state = 109;
break;

case 109:
this.state = 112;
break;

case 111:
this.state = 112;
// A new request, or any edit by a user below level 3, is saved with Situacao 0.
_intsituacao = 0;
break;

case 112:
this.state = 115;
// With no box ticked, or only a limit box whose value is 0, the type is empty and the save stops
// on page 0.
if (_strtiposolicitacao.trim().equals("")) {
this.state = 114;
}
break;

case 114:
this.state = 115;
_btncliente_click();
Common.MsgboxAsync(BA.ObjectToCharSequence("Não foi selecionado nenhum Tipo de Solicitação !"+Common.CRLF+"Selecione uma das Opções"+Common.CRLF+"Limite / Cobrança / Prazo / Desbloqueio"),BA.ObjectToCharSequence("Atenção"),processBA);
return;

case 115:
this.state = 118;
// Both warnings only inform; for example, a 3-day amount of 150 and a 1-day amount of 20 show both
// messages and the flow goes on.
if (_valoraberto3dias>100) {
this.state = 117;
}
break;

case 117:
this.state = 118;
Common.MsgboxAsync(BA.ObjectToCharSequence("Cliente com Valor em Aberto a mais de 3 Dias !"),BA.ObjectToCharSequence("Atenção"),processBA);
break;

case 118:
this.state = 121;
if (_valoraberto1dia>0) {
this.state = 120;
}
break;

case 120:
this.state = 121;
Common.MsgboxAsync(BA.ObjectToCharSequence("Cliente com Valor em Aberto a mais de 1 Dia !"),BA.ObjectToCharSequence("Atenção"),processBA);
break;

case 121:
this.state = 122;
_strmensagem = "";
break;

case 122:
this.state = 131;
// Sets the prefix of the log message by user level 5, 3, 2 or 1; any other level gets an empty
// prefix.
if (main._nivel==5) {
this.state = 124;
}else if (main._nivel==3) {
this.state = 126;
}else if (main._nivel==2) {
this.state = 128;
}else if (main._nivel==1) {
this.state = 130;
}
break;

case 124:
this.state = 131;
_strmensagem = "Representante - ";
break;

case 126:
this.state = 131;
_strmensagem = "Supervisor - ";
break;

case 128:
this.state = 131;
_strmensagem = "GGV - ";
break;

case 130:
this.state = 131;
_strmensagem = "Administrador - ";
break;

case 131:
this.state = 132;
// The answer comes back in state 211; anything other than "Sim" skips to state 207 and ends the
// sub without saving.
Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja Registrar a Solicitação ?"),BA.ObjectToCharSequence("Atenção"),"Sim","","Não",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 211;
return;

case 132:
this.state = 207;
if (_result==DialogResponse.POSITIVE) {
this.state = 134;
}
break;

case 134:
this.state = 135;
_cxmysql._initialize(processBA);
break;

case 135:
// Id 0 takes the insert path through state 137; a positive id takes the update path through state
// 181.
if (_idsolicitacao==0) {
this.state = 137;
}else {
this.state = 181;
}
break;

case 137:
this.state = 138;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Aguarde Registrando Solicitação...."),false);
// The text fields taken from labels and edit texts are escaped, while type, term and billing come
// from fixed lists; Situacao is written unquoted and the three attachment columns start empty
// until the uploads succeed.
_strsql = " INSERT INTO Credito (supervisor, rca, TipoSolicitacao, cnpj, cnpjmatriz, cod_cli, razao, "+" LimiteAtual, LimiteSolicitado, LimiteUtilizado, LimiteDisp, PrazoAtual, PrazoSolicitado, CobrancaAtual, CobrancaSolicitada, "+" DtSolicitacao, DtAcaoSupervisor, DtAcaoFinanceiro, Obs1, Situacao,Anexo1,Anexo2,Anexo3) "+" VALUES ('"+BA.NumberToString(main._supervisor)+"', '"+BA.NumberToString(main._idusuario)+"', '"+_strtiposolicitacao+"', '"+escapeSql(mostCurrent._lblcnpj.getText())+"', "+" '"+escapeSql(mostCurrent._lblcnpjmatriz.getText())+"', '"+escapeSql(mostCurrent._txtcodcliente.getText())+"', '"+escapeSql(mostCurrent._lblrazaosocial.getText())+"', '"+BA.NumberToString(_dbllimiteatual)+"', "+" '"+BA.NumberToString(_dbllimitesolicitado)+"', '"+BA.NumberToString(_dbllimiteutilizado)+"', '"+BA.NumberToString(_dbllimitedisp)+"', '"+escapeSql(mostCurrent._lblprazoatual.getText())+"', "+" '"+_strprazo+"','"+escapeSql(mostCurrent._lblcobrancaatual.getText())+"','"+_strcobranca+"', "+" current_timestamp, '2021-05-01 00:00','2021-05-01 00:00', '"+escapeSql(mostCurrent._txtobs.getText().trim().toUpperCase())+"', "+BA.NumberToString(_intsituacao)+",'','','') ";
Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
this.state = 212;
return;

case 138:
this.state = 179;
// On failure the user is told and the sub ends through states 179 to 210 without finishing the
// activity.
if (_sucess) {
this.state = 140;
}else {
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence("Erro ao Registrar a Solicitação !"),BA.ObjectToCharSequence("Atenção"),processBA);
}
break;

case 140:
this.state = 141;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Aguarde Consultando Solicitação...."),false);
// Reads back the pending requests of this client, newest id first, to get the id of the row just
// inserted.
_strsql = " select id from Credito where cod_cli = '"+escapeSql(mostCurrent._txtcodcliente.getText())+"' and situacao = 0 order by 1 desc ";
Common.WaitFor("complete", processBA, this, _cxmysql._fetchresultset(_strsql));
this.state = 213;
return;

case 141:
this.state = 148;
if (_rsweb.IsInitialized()) {
this.state = 143;
}
break;

case 143:
this.state = 144;
break;

case 144:
this.state = 147;
step149 = 1;
// The rows come newest first: only the first, the request just registered, is read.
limit149 = Math.min(_rsweb.getSize(),1)-1;
_i = 0;
this.state = 214;
break;

case 146:
this.state = 215;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _rsweb.Get(_i));
// From here on the new id names the log row, the notification text and the attachment files.
_idsolicitacao = BA.ObjectToLongNumber(_m.Get("id"));
break;

case 147:
this.state = 148;
break;

case 148:
this.state = 149;
// The log row is written first; its result resumes the sub at state 216, which also inserts the
// supervisor notification before the attachment step.
_strsql = " insert into logsCredito (idSolicitacao,Rca, Supervisor,cod_cli, Solicitacao, mensagem, Dispositivo,DtNow) values "+" ("+BA.NumberToString(_idsolicitacao)+","+BA.NumberToString(main._idusuario)+","+BA.NumberToString(main._supervisor)+",'"+escapeSql(mostCurrent._txtcodcliente.getText())+"', "+" '"+_strtiposolicitacao+"','"+_strmensagem+" Cadastrou Solicitação','Android',current_timestamp) ";
Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
this.state = 216;
return;

case 149:
this.state = 178;
// Uploading starts only when at least one slot label has text.
if (!(mostCurrent._lblanexo1.getText().trim().equals("") && mostCurrent._lblanexo2.getText().trim().equals("") && mostCurrent._lblanexo3.getText().trim().equals(""))) {
this.state = 151;
}
break;

case 151:
this.state = 152;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Aguarde Enviando Anexos...."),false);
break;

case 152:
this.state = 177;
// If the FTP client cannot be initialized, all uploads are skipped and the flow goes straight to
// the success dialog in state 178.
if (_conectarftp()) {
this.state = 154;
}
break;

case 154:
this.state = 155;
break;

case 155:
this.state = 162;
if (!mostCurrent._lblanexo1.getText().trim().equals("")) {
this.state = 157;
}
break;

case 157:
this.state = 158;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Aguarde Enviando Anexo 01...."),false);
// The label tag holds "dir|filename" of the picked picture.
_lstarray = Common.ArrayToList(Regex.Split2("\\|",Regex.MULTILINE,BA.ObjectToString(mostCurrent._lblanexo1.getTag())));
_dir = BA.ObjectToString(_lstarray.Get(0));
_filename = BA.ObjectToString(_lstarray.Get(1));
// For example, id 57 gives "57.Anexo01.jpg"; the image is copied under that name into the
// configured attachment folder and uploaded from there.
nomeArquivoAnexo1 = BA.NumberToString(_idsolicitacao)+".Anexo01.jpg";
File.Copy(_dir,_filename,starter._config._anexodir,nomeArquivoAnexo1);
// Passing false for the text-mode flag sends the image as a binary file.
_sf = ftpClient.UploadFile(processBA,starter._config._anexodir,"/"+nomeArquivoAnexo1,false,"/portal.example/anexos/"+nomeArquivoAnexo1);
// ftp_uploadcompleted resumes the sub at state 218 with the server path and the success flag.
Common.WaitFor("ftp_uploadcompleted", processBA, this, _sf);
this.state = 218;
return;

case 158:
this.state = 161;
// The Credito column is updated only after a successful upload; a failed upload leaves Anexo1
// empty and shows no message.
if (_success) {
this.state = 160;
}
break;

case 160:
this.state = 161;
_strsql = " update Credito  set Anexo1 = '"+nomeArquivoAnexo1+"' where id = "+BA.NumberToString(_idsolicitacao);
Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
this.state = 219;
return;

case 161:
this.state = 162;
break;

case 162:
this.state = 169;
// Slots 2 and 3 repeat the slot 1 steps with their own label, file name and column.
if (!mostCurrent._lblanexo2.getText().trim().equals("")) {
this.state = 164;
}
break;

case 164:
this.state = 165;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Aguarde Enviando Anexo 02...."),false);
_lstarray = Common.ArrayToList(Regex.Split2("\\|",Regex.MULTILINE,BA.ObjectToString(mostCurrent._lblanexo2.getTag())));
_dir = BA.ObjectToString(_lstarray.Get(0));
_filename = BA.ObjectToString(_lstarray.Get(1));
nomeArquivoAnexo2 = BA.NumberToString(_idsolicitacao)+".Anexo02.jpg";
File.Copy(_dir,_filename,starter._config._anexodir,nomeArquivoAnexo2);
_sf = ftpClient.UploadFile(processBA,starter._config._anexodir,"/"+nomeArquivoAnexo2,false,"/portal.example/anexos/"+nomeArquivoAnexo2);
Common.WaitFor("ftp_uploadcompleted", processBA, this, _sf);
this.state = 220;
return;

case 165:
this.state = 168;
if (_success) {
this.state = 167;
}
break;

case 167:
this.state = 168;
_strsql = " update Credito  set Anexo2 = '"+nomeArquivoAnexo2+"' where id = "+BA.NumberToString(_idsolicitacao);
Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
this.state = 221;
return;

case 168:
this.state = 169;
break;

case 169:
this.state = 176;
if (!mostCurrent._lblanexo3.getText().trim().equals("")) {
this.state = 171;
}
break;

case 171:
this.state = 172;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Aguarde Enviando Anexo 03...."),false);
_lstarray = Common.ArrayToList(Regex.Split2("\\|",Regex.MULTILINE,BA.ObjectToString(mostCurrent._lblanexo3.getTag())));
_dir = BA.ObjectToString(_lstarray.Get(0));
_filename = BA.ObjectToString(_lstarray.Get(1));
nomeArquivoAnexo3 = BA.NumberToString(_idsolicitacao)+".Anexo03.jpg";
File.Copy(_dir,_filename,starter._config._anexodir,nomeArquivoAnexo3);
_sf = ftpClient.UploadFile(processBA,starter._config._anexodir,"/"+nomeArquivoAnexo3,false,"/portal.example/anexos/"+nomeArquivoAnexo3);
Common.WaitFor("ftp_uploadcompleted", processBA, this, _sf);
this.state = 222;
return;

case 172:
this.state = 175;
if (_success) {
this.state = 174;
}
break;

case 174:
this.state = 175;
_strsql = " update Credito  set Anexo3 = '"+nomeArquivoAnexo3+"' where id = "+BA.NumberToString(_idsolicitacao);
Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
this.state = 223;
return;

case 175:
this.state = 176;
break;

case 176:
this.state = 177;
break;

case 177:
this.state = 178;
break;

case 178:
this.state = 179;
Common.ProgressDialogHide();
// The activity is finished in state 224 only after this dialog is answered.
Common.Msgbox2Async(BA.ObjectToCharSequence("Solicitação Registrada com Sucesso !"),BA.ObjectToCharSequence("Solicitação"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 224;
return;

case 179:
this.state = 206;
break;

case 181:
this.state = 182;
break;

case 182:
// A supervisor's update writes the decision, the reason and DtAcaoSupervisor; any other level
// rewrites the request fields and DtSolicitacao with Situacao 0. Observations and attachments are
// not changed on this path.
if (main._nivel==3) {
this.state = 184;
}else {
this.state = 186;
}
break;

case 184:
this.state = 187;
_strsql = " update Credito  set   TipoSolicitacao = '"+_strtiposolicitacao+"',  \t\t LimiteSolicitado = '"+BA.NumberToString(_dbllimitesolicitado)+"', PrazoSolicitado = '"+_strprazo+"', MotivoReprovado = '"+escapeSql(_strmotivoreprovado)+"',"+"        CobrancaSolicitada = '"+_strcobranca+"', DtAcaoSupervisor = current_timestamp, Situacao = "+BA.NumberToString(_intsituacao)+" "+" where id = "+BA.NumberToString(_idsolicitacao);
break;

case 186:
this.state = 187;
_strsql = " update Credito  set   TipoSolicitacao = '"+_strtiposolicitacao+"',  \t\t LimiteSolicitado = '"+BA.NumberToString(_dbllimitesolicitado)+"', PrazoSolicitado = '"+_strprazo+"',        CobrancaSolicitada = '"+_strcobranca+"', DtSolicitacao = current_timestamp, Situacao = "+BA.NumberToString(_intsituacao)+"  where id = "+BA.NumberToString(_idsolicitacao);
break;

case 187:
this.state = 188;
Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
this.state = 225;
return;

case 188:
this.state = 205;
// When the update reports failure, the sub ends from here and the screen stays open.
if (_sucess) {
this.state = 190;
}
break;

case 190:
this.state = 191;
_strsituacao = "";
break;

case 191:
this.state = 204;
if (main._nivel==3) {
this.state = 193;
}
break;

case 193:
this.state = 194;
break;

case 194:
this.state = 203;
// A notification for the request's Rca, with Supervisor 0, is sent only for a supervisor's
// approval (1) or rejection (2).
if (_intsituacao==1 || _intsituacao==2) {
this.state = 196;
}
break;

case 196:
this.state = 197;
break;

case 197:
this.state = 202;
if (_intsituacao==2) {
this.state = 199;
}else if (_intsituacao==1) {
this.state = 201;
}
break;

case 199:
this.state = 202;
_strsituacao = "Reprovada Supervisor";
break;

case 201:
this.state = 202;
_strsituacao = "Aprovada Supervisor";
break;

case 202:
this.state = 203;
_strsql = " insert into Notificacoes (Rca, Supervisor, Titulo, Descricao, DtNow) values "+" ("+BA.NumberToString(codRca)+",0,'Solicitação - "+_strsituacao+"','Cliente : "+escapeSql(mostCurrent._lblrazaosocial.getText())+"',current_timestamp) ";
Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
this.state = 226;
return;

case 203:
this.state = 204;
break;

case 204:
this.state = 205;
// The log message ends with the decision text, which stays empty for users below level 3.
_strsql = " insert into logsCredito (idSolicitacao,Rca, Supervisor,cod_cli, Solicitacao, mensagem, Dispositivo,DtNow) values "+" ("+BA.NumberToString(_idsolicitacao)+","+BA.NumberToString(main._idusuario)+","+BA.NumberToString(main._supervisor)+",'"+escapeSql(mostCurrent._txtcodcliente.getText())+"', "+" '"+_strtiposolicitacao+"','"+_strmensagem+" Alterou Solicitação "+_strsituacao+"','Android',current_timestamp) ";
Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
this.state = 227;
return;

case 205:
this.state = 206;
break;

case 206:
this.state = 207;
break;

case 207:
this.state = 210;
break;

case 209:
this.state = 210;
// Catch path: the error is logged, the progress dialog is hidden and the exception message is
// shown; the screen stays open.
this.catchState = 0;
Common.LogImpl("66816060",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Erro"),processBA);
break;

case 210:
this.state = -1;
this.catchState = 0;
break;

case 211:
this.state = 132;
// States 211 to 228 store the arguments of each awaited event in result and jump back into the
// flow; for example, 212 stores the insert's Boolean and continues at state 138.
_result = (Integer) result[0];
break;

case 212:
this.state = 138;
_sucess = (Boolean) result[0];
break;

case 213:
this.state = 141;
_rsweb = (List) result[0];
break;

case 214:
this.state = 147;
if ((step149 > 0 && _i <= limit149) || (step149 < 0 && _i >= limit149)) {
this.state = 146;
}
break;

case 215:
this.state = 214;
_i = _i + 0 + step149;
break;

case 216:
this.state = 149;
_sucess = (Boolean) result[0];
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Aguarde Gerando Notificação de Solicitação ("+BA.NumberToString(_idsolicitacao)+")...."),false);
_strsql = " insert into Notificacoes (Rca, Supervisor, Titulo, Descricao, DtNow) values "+" (0,"+BA.NumberToString(main._supervisor)+",'Nova Solicitação - "+_strtiposolicitacao+"','Cliente : "+escapeSql(mostCurrent._lblrazaosocial.getText())+"',current_timestamp) ";
Common.WaitFor("complete", processBA, this, _cxmysql._executephp(_strsql));
this.state = 217;
return;

case 217:
this.state = 149;
_sucess = (Boolean) result[0];
_dir = "";
_filename = "";
_lstarray = new List();
break;

case 218:
this.state = 158;
_serverpath = (String) result[0];
_success = (Boolean) result[1];
break;

case 219:
this.state = 161;
_sucess = (Boolean) result[0];
break;

case 220:
this.state = 165;
_serverpath = (String) result[0];
_success = (Boolean) result[1];
break;

case 221:
this.state = 168;
_sucess = (Boolean) result[0];
break;

case 222:
this.state = 172;
_serverpath = (String) result[0];
_success = (Boolean) result[1];
break;

case 223:
this.state = 175;
_sucess = (Boolean) result[0];
break;

case 224:
this.state = 179;
_result = (Integer) result[0];
// Finishing closes the form once the success dialog has been answered.
mostCurrent._activity.Finish();
break;

case 225:
this.state = 188;
_sucess = (Boolean) result[0];
break;

case 226:
this.state = 203;
_sucess = (Boolean) result[0];
break;

case 227:
this.state = 205;
_sucess = (Boolean) result[0];
// After the update message is answered, state 228 finishes the activity.
Common.MsgboxAsync(BA.ObjectToCharSequence("Solicitação Alterada com Sucesso !"),BA.ObjectToCharSequence("Atenção"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 228;
return;

case 228:
this.state = 205;
mostCurrent._activity.Finish();
break;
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
 * Picks an image for the first free attachment slot; the pick result arrives through cc_result.
 */
public static class ResumableSub_btnIncluirAnexo_Click extends BA.ResumableSub {
        public ResumableSub_btnIncluirAnexo_Click(Real.Verbas.actsolicitacao parent) {
            this.parent = parent;
        }
        Real.Verbas.actsolicitacao parent;
        boolean _success = false;
        String _dir = "";
        String _filename = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
            try {
            switch (state) {
                case -1:
                    return;
                case 0:
                    this.state = 1;
                    //try
                    if (true) break;

                case 1:
                    this.state = 22;
                    this.catchState = 21;
                    this.state = 3;
                    if (true) break;

                case 3:
                    this.state = 4;
                    this.catchState = 21;
                    if (true) break;

                case 4:
                    //if
                    this.state = 7;
                    // All three labels with text means every slot is taken: the user is warned and
                    // the sub returns without opening the chooser.
                    if ((parent.mostCurrent._lblanexo1 .getText().trim()).equals("") == false && (parent.mostCurrent._lblanexo2 .getText().trim()).equals("") == false && (parent.mostCurrent._lblanexo3 .getText().trim()).equals("") == false) { 
                        this.state = 6;
                    }if (true) break;

                case 6:
                    // all three attachments are taken: warn and stop here
                    this.state = 7;
                    anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("S\u00f3 \u00e9 permitido Enviar 3 Anexos !"), BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), processBA);
                    return;

                case 7:
                    this.state = 8;
                    // The chooser is initialized again with "CC" before each pick, then the sub
                    // waits for cc_result in state 23.
                    parent.contentChooser.Initialize("CC");
                    parent.contentChooser.Show(processBA, "image/*", "Choose File");
                    anywheresoftware.b4a.keywords.Common.WaitFor("cc_result", processBA, this, null);
                    this.state = 23;
                    return;
                case 23:
                    this.state = 8;
                    _success = (Boolean) result[0];
                    _dir = (String) result[1];
                    _filename = (String) result[2];
                    ;
                    if (true) break;

                case 8:
                    this.state = 19;
                    // A cancelled or failed pick has success false and leaves every slot
                    // unchanged.
                    if (_success) { 
                        this.state = 10;
                    };
                    if (true) break;

                case 10:
                    this.state = 11;
                    ;
                    if (true) break;

                case 11:
                    this.state = 18;
                    //if
                    this.state = 13;
                    // The first label with empty text gets the pick; for example, with slot 1
                    // cleared and slots 2 and 3 taken, the new image goes to slot 1.
                    if ((parent.mostCurrent._lblanexo1 .getText().trim()).equals("")) { 
                        this.state = 12;
                    }
                    else {
                        //if
                        this.state = 15;
                        if ((parent.mostCurrent._lblanexo2 .getText().trim()).equals("")) { 
                            this.state = 14;
                        }
                        else {
                            //if
                            this.state = 17;
                            if ((parent.mostCurrent._lblanexo3 .getText().trim()).equals("")) { 
                                this.state = 16;
                            }}
                    }if (true) break;

                case 12:
                    this.state = 18;
                    parent.mostCurrent._lblanexo1 .setText(BA.ObjectToCharSequence("Anexo 01"));
                    // Stores "dir|filename", which btnSalvar splits on "|" before copying and
                    // uploading the file.
                    parent.mostCurrent._lblanexo1 .setTag(_dir+"|"+_filename);
                    if (true) break;

                case 13:
                    this.state = 18;
                    ;
                    if (true) break;

                case 14:
                    this.state = 18;
                    parent.mostCurrent._lblanexo2 .setText(BA.ObjectToCharSequence("Anexo 02"));
                    parent.mostCurrent._lblanexo2 .setTag(_dir+"|"+_filename);
                    if (true) break;

                case 15:
                    this.state = 18;
                    ;
                    if (true) break;

                case 16:
                    this.state = 18;
                    parent.mostCurrent._lblanexo3 .setText(BA.ObjectToCharSequence("Anexo 03"));
                    parent.mostCurrent._lblanexo3 .setTag(_dir+"|"+_filename);
                    if (true) break;

                case 17:
                    this.state = 18;
                    ;
                    if (true) break;

                case 18:
                    this.state = 19;
                    ;
                    if (true) break;

                case 19:
                    this.state = 22;
                    ;
                    if (true) break;

                case 21:
                    this.state = 22;
                    this.catchState = 0;
                    // Any exception while picking is logged, and no slot is changed after the
                    // failing step.
                    anywheresoftware.b4a.keywords.Common.LogImpl("68585239", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)), 0);
                    ;
                    if (true) break;

                case 22:
                    this.state = -1;
                    this.catchState = 0;
                    ;
                    //End of try
                    ;
                    if (true) break;

            }
            }
            catch (Exception e) {
                if (this.catchState == 0)
                    throw e;
                this.state = this.catchState;
                processBA.setLastException(e);
            }
            }
        }
}
}
