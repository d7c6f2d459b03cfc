/*
 * Runs an Android background service that, once created and started, repeatedly checks for pending
 * notifications and shows them. The broadcast receiver and the system start path lead to
 * onStartCommand, which raises service_start, and that enables a timer first set to 2 seconds.
 * Each tick looks for a non-loopback IP address and, if a user or supervisor id is set, starts a
 * resumable routine. That routine queries Notificacoes rows with no DtNotificado for the user's
 * level, posts one notification per row, then stamps those ids. State is shared through the static
 * processBA, mostCurrent, the timer and the bancomysql instance.
 */
package Real.Verbas;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class ini extends  android.app.Service{
	/**
	 * The receiver attaches the received intent as the extra "b4a_internal_intent" and starts this
	 * service, so a broadcast ends up in onStartCommand and handleStart like any other start.
	 */
	public static class ini_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (ini) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, ini.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; _service_create and the notification routine reach
     * the service and the main fields through it, so they only work while an instance is alive.
     */
    static ini mostCurrent;
	/**
	 * Static, so it survives the service being destroyed and recreated within the same process; it
	 * is built only when still null.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return ini.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // First creation in this process only: process globals of main are run by reflection, and
        // any failure there aborts creation with a RuntimeException.
        if (processBA == null) {
            processBA = new BA(this, null, null, "Real.Verbas", "Real.Verbas.ini");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart later searches for "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Assigned before service_create is raised below, because _service_create writes
        // AutomaticForegroundMode through mostCurrent._service.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "Real.Verbas.ini", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		// When this returns false, service_create is not raised here; the runnable queued in
		// onStartCommand raises it just before the first start is handled.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (ini) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older start callback forwards to onStartCommand with flags and startId both zero.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper accepts the start, it runs handleStart through the runnable. Otherwise the
    	// start is deferred with addWaitForLayout, and that runnable raises service_create,
    	// handles the start, then calls removeWaitForLayout.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (ini) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means Android does not recreate the service after killing it unless
		// start intents are still pending.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * When no service_start sub is registered, nothing happens. A sub that takes parameters gets
     * the start intent wrapped in an IntentWrapper; one that takes none is called bare.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (ini) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (ini) Destroy **");
		// The destroy event is raised before service and mostCurrent are cleared, so its handler
		// can still reach them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind; the service is only started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
// Reads the device IP through a temporary server socket; loopback or an over-long address counts as no network.
public static boolean  _hasLocalNetworkIp() throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _server = null;
String _ip = "";
_server = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_ip = "";
try {
// Binds port 8082 just to read the address; if the port is busy or the bind fails, the catch logs
// it and the method returns false.
_server.Initialize(processBA,(int) (8082),"Teste");
_ip = _server.GetMyIP();
_server.Close();
if ((_ip.equals("127.0.0.1") || _ip.length()>15)) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("614352399",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * These four shared objects are created in _process_globals.
 */
public static fileprovider _fileprovider = null;
public static anywheresoftware.b4a.objects.Timer _connectiontimer = null;
public static Real.Verbas.bancomysql _bancomysql = null;
public static String _glbdir = "";
public Real.Verbas.main _main = null;
public Real.Verbas.actvisualizaverbas _actvisualizaverbas = null;
public Real.Verbas.actverbas _actverbas = null;
public Real.Verbas.actsolicitacao _actsolicitacao = null;
public Real.Verbas.actprincipal _actprincipal = null;
public Real.Verbas.actupdate _actupdate = null;
public Real.Verbas.actsolicitacaoseleciona _actsolicitacaoseleciona = null;
public Real.Verbas.actclientes _actclientes = null;
public Real.Verbas.actverbasseleciona _actverbasseleciona = null;
public Real.Verbas.scale _scale = null;
public Real.Verbas.starter _starter = null;
public Real.Verbas.httputils2service _httputils2service = null;
/**
 * The routine gets a null parent. Its uses of parent._bancomysql and parent.mostCurrent still
 * work, because Java resolves static fields accessed through a null reference without
 * dereferencing it.
 */
public static void  _startnotificationcheck() throws Exception{
ResumableSub_ConsultaNotificacoes rsub = new ResumableSub_ConsultaNotificacoes(null);
rsub.resume(processBA, null);
}
/**
 * The routine is a state machine. state names the next step, break re-enters the loop, and return
 * suspends at a WaitFor until resume is called again with the awaited result. While catchState is
 * 30, any exception jumps to the logging step.
 */
public static class ResumableSub_ConsultaNotificacoes extends BA.ResumableSub {
public ResumableSub_ConsultaNotificacoes(Real.Verbas.ini parent) {
this.parent = parent;
}
Real.Verbas.ini parent;
/**
 * Bounds of the row loop: limit22 is the last index and step22 the increment.
 */
int limit22;
int step22;
String _strsql = "";
String _strcodigos = "";
nb6 _notificationhelper = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon = null;
String _strfiltro = "";
anywheresoftware.b4a.objects.collections.List _rsweb = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _item = null;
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
_strsql = "";
_strcodigos = "";
_notificationhelper = new nb6();
_icon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_strfiltro = "";
if (true) break;

// catchState is set to 30 before any database call, so failures from here on are logged instead of
// thrown.
case 1:
this.state = 31;
this.catchState = 30;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 30;
parent._bancomysql._initialize(processBA);
if (true) break;

// The filter depends on main._nivel. For example, level 5 with _idusuario 42 gives " and Rca =
// 42", level 3 filters by _supervisor, and any other level ends the routine.
case 4:
this.state = 11;
if (parent.mostCurrent._main._nivel==5) { 
this.state = 6;
}else if(parent.mostCurrent._main._nivel==3) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 6:
this.state = 11;
_strfiltro = " and Rca = "+BA.NumberToString(parent.mostCurrent._main._idusuario);
anywheresoftware.b4a.keywords.Common.LogImpl("614417933","Consultando Notificações RCA "+BA.NumberToString(parent.mostCurrent._main._idusuario),anywheresoftware.b4a.keywords.Common.Colors.Blue);
 if (true) break;

case 8:
this.state = 11;
_strfiltro = " and Supervisor = "+BA.NumberToString(parent.mostCurrent._main._supervisor);
anywheresoftware.b4a.keywords.Common.LogImpl("614417937","Consultando Notificações Supervisor "+BA.NumberToString(parent.mostCurrent._main._supervisor),anywheresoftware.b4a.keywords.Common.Colors.Blue);
 if (true) break;

case 10:
this.state = 11;
// other profiles: nothing to query, the sub ends here
return;

case 11:
this.state = 12;
_strsql = " Select  Id, Titulo, Descricao  From    Notificacoes  Where   DtNotificado is null "+_strfiltro+" ";
// Waits for the "complete" event of the object that _fetchresultset returns; the routine resumes
// in state 32 with that event's first argument as the row list.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._bancomysql._fetchresultset(_strsql));
this.state = 32;
return;
case 32:
this.state = 12;
_rsweb = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 12:
this.state = 28;
// An uninitialized list skips straight to the end, with no icon, no notifications and no update.
if (_rsweb.IsInitialized()) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_icon = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"realn.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.True);
_notificationhelper._initialize(processBA,"Verbas",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"HIGH")._smallicon(_icon);
if (true) break;

// Loops over indexes 0 to size-1, with state 33 testing, 17 and 18 to 23 running the body, and 34
// incrementing. Three rows give i = 0, 1, 2, then state 24. An empty list gives limit -1, so the
// loop exits at once and no update runs.
case 15:
this.state = 24;
step22 = 1;
limit22 = (int) (_rsweb.getSize()-1);
_i = (int) (0) ;
this.state = 33;
if (true) break;

case 17:
this.state = 18;
_item = new anywheresoftware.b4a.objects.collections.Map();
_item = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_rsweb.Get(_i)));
// Each row's Titulo and Descricao are shown, its Id is passed as a string and as the number given
// to Notify, and actprincipal is the target.
_notificationhelper._build(_item.Get((Object)("Titulo")),_item.Get((Object)("Descricao")),BA.ObjectToString(_item.Get((Object)("Id"))),parent.mostCurrent._actprincipal.getObject()).Notify((int) (BA.ObjectToNumber(_item.Get((Object)("Id")))));
if (true) break;

case 18:
this.state = 23;
// Builds a comma-separated id list. The first id stands alone and later ones are appended, so ids
// 7 and 9 give "7,9".
if (_strcodigos.trim().equals("")) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_strcodigos = BA.ObjectToString(_item.Get((Object)("Id")));
 if (true) break;

case 22:
this.state = 23;
_strcodigos = _strcodigos+","+BA.ObjectToString(_item.Get((Object)("Id")));
 if (true) break;

case 23:
this.state = 34;
 if (true) break;

case 24:
this.state = 27;
// The update runs only when at least one id was collected.
if ((_strcodigos.trim().equals("")) == false) { 
this.state = 26;
}if (true) break;

case 27:
this.state = 28;
if (true) break;

case 26:
this.state = 27;
// Stamping DtNotificado keeps these rows out of the next query, since it only selects rows where
// that column is null.
_strsql = " update \tNotificacoes  set \t\tDtNotificado = current_timestamp  where \tId in ("+_strcodigos+") ";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._bancomysql._executephp(_strsql));
this.state = 35;
return;
case 35:
this.state = 27;
_sucess = (Boolean) result[0];
 if (true) break;

case 28:
this.state = 31;
 if (true) break;

// Reached through catchState after an exception; it logs the last exception and resets catchState
// so later errors are rethrown.
case 30:
this.state = 31;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("614417970",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 if (true) break;

case 31:
this.state = -1;
this.catchState = 0;
if (true) break;

case 33:
this.state = 24;
if ((step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22)) this.state = 17;
if (true) break;

case 34:
this.state = 33;
_i = ((int)(0 + _i + step22)) ;
if (true) break;
}
        } 
       catch (Exception e) {
			// With no handler active the exception propagates; otherwise execution jumps to the
			// handler state and the exception is recorded for LastException.
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			processBA.setLastException(e); }
    }
}
}
public static void  _complete(anywheresoftware.b4a.objects.collections.List _result) throws Exception{
}
/**
 * Creates the shared static objects once per process; they are initialized later in
 * _service_create.
 */
public static String  _process_globals() throws Exception{
_fileprovider = new fileprovider();
_connectiontimer = new anywheresoftware.b4a.objects.Timer();
_bancomysql = new Real.Verbas.bancomysql();
_glbdir = "";
return "";
}
public static String  _service_create() throws Exception{
try {
_fileprovider._initialize(processBA);
// The event prefix "TimerConexaoInternet" links this timer to _timerconexaointernet_tick. The
// first interval is 2000 ms.
_connectiontimer.Initialize(processBA,"TimerConexaoInternet",(long) (2000));
mostCurrent._service.AutomaticForegroundMode = 3;
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("614024710",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
try {
// Every service start re-enables the timer, so ticks keep coming after each start.
_connectiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("614090244",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Until a check actually starts, the interval stays at 2 seconds, so a missing network or unset
 * ids are retried quickly.
 */
public static String  _timerconexaointernet_tick() throws Exception{
try {
if (_syncnotificationsifonline()) { 
// once a check has started, poll every five minutes
_connectiontimer.setInterval((long) (300000));
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("614221318",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Returns true only when a network address was found and at least one of _idusuario or _supervisor
 * is positive. The check runs asynchronously, so true means it started, not that it finished.
 */
public static boolean  _syncnotificationsifonline() throws Exception{
if (_hasLocalNetworkIp()) { 
try {
if (mostCurrent._main._idusuario>0 || mostCurrent._main._supervisor>0) { 
_startnotificationcheck();
return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("614286859",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
}
