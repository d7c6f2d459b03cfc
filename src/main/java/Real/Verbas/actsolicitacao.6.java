package Real.Verbas;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;

/**
 * Screen for creating or reviewing a request. With a positive counterLong it loads an existing
 * request; otherwise it shows an empty form. mostCurrent is static so posted runnables can reach
 * the live instance.
 */
public class actsolicitacao extends Activity implements B4AActivity{
	public static actsolicitacao mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
 
 public anywheresoftware.b4a.objects.StdActionBar.StdViewPager scrollPager = null;
 public static anywheresoftware.b4a.phone.Phone.ContentChooser contentChooser = null;



public static long counterLong = 0;

 public anywheresoftware.b4a.objects.IME keyboard = null;

public static int colorWhite = 0, colorGray = 0;
public static int codRca = 0;

 public anywheresoftware.b4a.objects.ButtonWrapper _btnsalvar = null;
 public anywheresoftware.b4a.objects.PanelWrapper _pntitulo = null;
 public anywheresoftware.b4a.objects.LabelWrapper _lblcobrancaatual = null;
 public anywheresoftware.b4a.objects.PanelWrapper _pnprazosolicitado = null;
 public anywheresoftware.b4a.objects.LabelWrapper _lblprazoatual = null;
 public anywheresoftware.b4a.objects.LabelWrapper _lbllimiteatual = null;
 public anywheresoftware.b4a.objects.LabelWrapper _lbllimitedisponivel = null;
 public anywheresoftware.b4a.objects.LabelWrapper _lbllimiteutilizado = null;
 public anywheresoftware.b4a.objects.PanelWrapper _pnlimitesolicitado = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _txtlimitesolicitado = null;
 public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chcobranca = null;
 public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chlimite = null;
 public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chprazo = null;
 public anywheresoftware.b4a.objects.LabelWrapper _lblcnpj = null;
 public anywheresoftware.b4a.objects.LabelWrapper _lblcnpjmatriz = null;
 public anywheresoftware.b4a.objects.LabelWrapper _lblrazaosocial = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _txtcodcliente = null;
 public anywheresoftware.b4a.objects.SpinnerWrapper _cmbcobrancasolicitado = null;
 public anywheresoftware.b4a.objects.PanelWrapper _pncobrancasolicitado = null;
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
 public anywheresoftware.b4a.objects.ButtonWrapper _btnexcluiranexo1 = null;
 public anywheresoftware.b4a.objects.ButtonWrapper _btnexcluiranexo2 = null;
 public anywheresoftware.b4a.objects.ButtonWrapper _btnexcluiranexo3 = null;
 public anywheresoftware.b4a.objects.LabelWrapper _lblanexo1 = null;
 public anywheresoftware.b4a.objects.LabelWrapper _lblanexo2 = null;
 public anywheresoftware.b4a.objects.LabelWrapper _lblanexo3 = null;
 public anywheresoftware.b4a.objects.LabelWrapper _lblinformativo = null;
public main mainModule = null;

	/**
	 * Polls until the root layout has a real size, then fixes the layout params to that size and
	 * calls afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A later activity may have replaced the one that posted this, or the first layout may
			// already be done; both cases end the polling.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the view is not measured yet, so it retries 5 ms later instead of
            // locking in a zero size.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured size into the layout params so later layout passes keep this
			// size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            // Set before the callback so a runnable still queued returns at the check above.
            afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
/**
 * Holds the activity weakly so a queued resume message does not keep a finished activity in
 * memory.
 */
private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}

		public void run() {
			actsolicitacao current = mostCurrent;
			// Drops the message when the activity that posted it is no longer the current one, so
			// a stale instance never raises activity_resume.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (actsolicitacao) Resume **");
			if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
	}

	private class HandleKeyDelayed implements Runnable {
		int kc;

		public void run() {
			runDirectly(kc);
		}

		/**
		 * A null result from raiseEvent2 falls into the else branch and counts as handled. Only an
		 * explicit false lets the key fall through.
		 */
		public boolean runDirectly(int keyCode) {
			boolean handled = false;
			Boolean ret = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (ret != null && !ret) {
				// back key closes the activity when the event was not consumed
				if (keyCode == 4) {
					finish();
					handled = true;
				}
			} else {
				handled = true;
			}
			return handled;
		}
	}

	/**
	 * Returns true so the platform treats the menu click as consumed after the event is raised.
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
 * Activity_Create as a resumable state machine. `state` picks the next case, -1 ends it, and
 * `catchState` is where an exception jumps. The fields keep locals alive across the WaitFor
 * suspension.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
Real.Verbas.actsolicitacao parent;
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

    // Every `if (true) break` leaves the switch and loops back with the new state. A `return`
    // suspends until `resume` is called again.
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
// Any exception from here on lands in case 122, which logs it and finishes instead of crashing the
// activity.
this.catchState = 122;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 122;
contentChooser.Initialize("CC");
codRca = 0;
colorWhite = Colors.RGB(255, 255, 255);
colorGray = Colors.RGB(193, 194, 195);
parent.mostCurrent.keyboard.Initialize(BA.ObjectToString(actsolicitacao.getObject()));
Phone.SetScreenOrientation(processBA,(int) (1));
// The view fields used below are bound when these layouts load, so the loads must run before any
// of them is touched.
parent.mostCurrent._activity.LoadLayout("frmSolicitacao",mostCurrent.activityBA);
// The pager is created with 5 panels. The LoadLayout calls below use indexes 0 to 4, so adding a
// page means raising this count too.
parent.mostCurrent.scrollPager.Initialize(mostCurrent.activityBA,"vp",(int) (5),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(90f,mostCurrent.activityBA));
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent.scrollPager.AsView().getObject()),(int) (0),Common.PerYToCurrent(11.5f,mostCurrent.activityBA),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(90f,mostCurrent.activityBA));
parent.mostCurrent.scrollPager.Panels[(int) (0)].LoadLayout("frmSolicitacao1",mostCurrent.activityBA);
parent.mostCurrent.scrollPager.Panels[(int) (1)].LoadLayout("frmSolicitacao2",mostCurrent.activityBA);
parent.mostCurrent.scrollPager.Panels[(int) (2)].LoadLayout("frmSolicitacao3",mostCurrent.activityBA);
parent.mostCurrent.scrollPager.Panels[(int) (3)].LoadLayout("frmSolicitacao4",mostCurrent.activityBA);
parent.mostCurrent.scrollPager.Panels[(int) (4)].LoadLayout("frmSolicitacao5",mostCurrent.activityBA);
parent.mostCurrent.scrollPager.ScrollTo((int) (0),anywheresoftware.b4a.keywords.Common.False);
// Item order sets the spinner index. Case 65 maps stored values to indexes 1 to 5 in this order,
// and index 0 is the "ESCOLHA" placeholder.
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
// Same rule as above: cases 54 to 60 select indexes 1 to 4 in this order.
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
// The requested-value inputs start disabled and gray. Case 112 repeats this lock for requests that
// can no longer be edited.
parent.mostCurrent._cmbprazosolicitado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnprazosolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._cmbprazosolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._txtlimitesolicitado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnlimitesolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._txtlimitesolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._cmbcobrancasolicitado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pncobrancasolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._cmbcobrancasolicitado.setColor(parent.mostCurrent.colorGray);
parent.mostCurrent._pnsupervisor.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblinformativo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 4:
// an existing request id loads the request for review
this.state = 120;
if (parent.mostCurrent.counterLong>0) { 
this.state = 6;
}else {
this.state = 119;
}if (true) break;

case 6:
this.state = 7;
_strsql = "";
_cxmysql = new Real.Verbas.bancomysql();
_cxmysql._initialize(processBA);
parent.mostCurrent._pnsupervisor.setVisible(anywheresoftware.b4a.keywords.Common.True);
// IFNULL makes Bloqueio 'N' when the entity has none, so the equals call in case 31 never runs on
// null. The id is a number turned into text, not user input.
_strsql = " select c.*, IFNULL(e.Bloqueio,'N') as Bloqueio  from   Credito c inner join Entidades e on c.Cod_Cli = e.CodEnt  where  c.id = "+BA.NumberToString(parent.mostCurrent.counterLong);
// Suspends until the fetch raises "complete". Execution resumes in case 124 with the row list in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_cxmysql.fetchResultSet(_strsql)));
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
// An uninitialized list, for example from a failed fetch, skips straight to the end and leaves the
// form as set up in case 3.
if (_rsweb.IsInitialized()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;

 if (true) break;

case 10:
this.state = 116;
step58 = 1;
// For an empty list the limit is -1, so the test in case 125 fails at once and no row is applied.
limit58 = (int) (_rsweb.getSize()-1);
_i = (int) (0) ;
this.state = 125;
if (true) break;

// Loop head. Case 126 adds step58 and returns here. Each row overwrites the same views, so with
// several rows the last one is what shows.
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
_m = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _rsweb.Get(_i)));
// Situacao is read once as a number for the branch in case 78. Cases 81 and 89 compare the raw
// value to strings instead.
_intsituacao = (int) (BA.ObjectToNumber(_m.Get((Object)("Situacao"))));
parent.mostCurrent.codRca = (int) (BA.ObjectToNumber(_m.Get((Object)("Rca"))));
parent.mostCurrent._txtcodcliente.setText(BA.ObjectToCharSequence(_m.Get((Object)("Cod_Cli"))));
parent.mostCurrent._lblrazaosocial.setText(BA.ObjectToCharSequence(_m.Get((Object)("Razao"))));
parent.mostCurrent._lblcnpj.setText(BA.ObjectToCharSequence(_m.Get((Object)("Cnpj"))));
parent.mostCurrent._lblcnpjmatriz.setText(BA.ObjectToCharSequence(_m.Get((Object)("CnpjMatriz"))));
// Amounts are shown as currency with 2 decimals.
parent.mostCurrent._lbllimiteatual.setText(BA.ObjectToCharSequence(parent.mostCurrent.mainModule.numberFormat.formatCurrency(BA.ObjectToString(_m.Get((Object)("LimiteAtual"))),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
parent.mostCurrent._lbllimitedisponivel.setText(BA.ObjectToCharSequence(parent.mostCurrent.mainModule.numberFormat.formatCurrency(BA.ObjectToString(_m.Get((Object)("LimiteDisp"))),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
parent.mostCurrent._lbllimiteutilizado.setText(BA.ObjectToCharSequence(parent.mostCurrent.mainModule.numberFormat.formatCurrency(BA.ObjectToString(_m.Get((Object)("LimiteUtilizado"))),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
parent.mostCurrent._lblcobrancaatual.setText(BA.ObjectToCharSequence(_m.Get((Object)("CobrancaAtual"))));
parent.mostCurrent._lblprazoatual.setText(BA.ObjectToCharSequence(_m.Get((Object)("PrazoAtual"))));
parent.mostCurrent._txtobs.setText(BA.ObjectToCharSequence(_m.Get((Object)("Obs1"))));
parent.mostCurrent._txtobs2.setText(BA.ObjectToCharSequence(_m.Get((Object)("Obs2"))));
// The tag stores the attachment value and the label only gets text when the value is non-empty. A
// null value makes `getTag().equals` throw, which jumps to case 122 and skips every later step.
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
// Only the exact string "S" shows BLOQUEADO; any other value, including the IFNULL default 'N',
// shows LIBERADO.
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
// Client code and lookup buttons are locked, so a loaded request cannot be pointed at another
// client.
parent.mostCurrent._txtcodcliente.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnconsultarcliente.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnlimpar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_strtipo = "";
_strtipo = BA.ObjectToString(_m.Get((Object)("TipoSolicitacao")));
 if (true) break;

case 37:
this.state = 46;
// A comma found past position 0 marks a list of types. For example, "LIMITE,DESBLOQUEIO" checks
// the unblock box through case 40.
if (parent.mostCurrent.mainModule.textUtils.indexOf(_strtipo,",")>0) { 
this.state = 39;
}else if (_strtipo.equals("DESBLOQUEIO")) {
this.state = 45;
}if (true) break;

case 39:
this.state = 40;
if (true) break;

case 40:
this.state = 43;
if (parent.mostCurrent.mainModule.textUtils.indexOf(_strtipo,"DESBLOQUEIO")>0) { 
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
// Zero or a negative amount means no limit was requested, and the limit box stays unchecked.
if (BA.ObjectToNumber(_m.Get((Object)("LimiteSolicitado")))>0) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
parent.mostCurrent._chlimite.setChecked(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtlimitesolicitado.setText(BA.ObjectToCharSequence(parent.mostCurrent.mainModule.numberFormat.formatCurrency(BA.ObjectToString(_m.Get((Object)("LimiteSolicitado"))),(int) (2),anywheresoftware.b4a.keywords.Common.True)));
 if (true) break;

case 49:
this.state = 62;
// A non-empty term checks the box even if the text matches no item below. In that case the spinner
// stays on "ESCOLHA".
if ((_m.Get((Object)("PrazoSolicitado"))).equals((Object)(""))==false) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
parent.mostCurrent._chprazo.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 52:
this.state = 61;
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
if ((_m.Get((Object)("CobrancaSolicitada"))).equals((Object)(""))==false) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 65;
parent.mostCurrent._chcobranca.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 65:
this.state = 76;
// These strings must match the items added in case 3 character for character, including spacing
// and dash. A mismatch leaves the spinner at index 0 while the box is checked.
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
// The three hides run after this call, so they override whatever it does to those views. Cases 80
// and 96 may then show them again.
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
}else if (_intsituacao==0 && parent.mostCurrent.mainModule.userLevel==3) {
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
// These equals calls only match when the stored Situacao is the string "2" or "4". Otherwise the
// radio button keeps its layout text even though it is checked.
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
// Only userLevel 3 keeps the approve and reject choices enabled at this point. Case 110 can still
// disable them again.
if (parent.mostCurrent.mainModule.userLevel!=3) { 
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
parent.mostCurrent._btnexcluiranexo1.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnexcluiranexo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnexcluiranexo3.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 105:
this.state = 110;
// The second observation field is shown only to userLevel 3. Other levels cannot see it for an
// existing request.
if (parent.mostCurrent.mainModule.userLevel==3) { 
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
// Any decided request, or any userLevel other than 3, locks every input and hides the save button.
// Only userLevel 3 on a pending request (Situacao 0) keeps the form editable.
if (_intsituacao>0 || parent.mostCurrent.mainModule.userLevel!=3) { 
this.state = 112;
}else if (_intsituacao==0 && parent.mostCurrent.mainModule.userLevel!=3) {
this.state = 114;
}if (true) break;

case 112:
this.state = 115;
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

// New request: hides the second observation and the rejection panels, which only apply to stored
// requests.
case 119:
this.state = 120;
parent.mostCurrent._lblobs2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnobs2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblmotivorepdesc.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnmotivorej.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 120:
this.state = 123;
;
 if (true) break;

// Resetting catchState to 0 means a new exception while logging is rethrown instead of looping
// back here.
case 122:
this.state = 123;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("66553862",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 123:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        } catch (Exception e) {
            // Outside a guarded block the exception propagates to the caller.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            // Stored so that LastException in case 122 can read and log it.
            processBA.setLastException(e);
        }
    }
}
}
}
