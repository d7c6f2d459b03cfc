package Real.Verbas;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;

public class actsolicitacao extends Activity implements B4AActivity{
	/**
	 * All static handlers reach the widgets through mostCurrent, so they assume an instance has
	 * already been created and laid out.
	 */
	public static actsolicitacao mostCurrent;
	public static BA processBA;
	public static Phone.ContentChooser contentChooser = null;
	public static FTPWrapper ftpClient = null;
	public static long counterLong = 0L;
	public static double limitAmount = 0.0;
	public static double balanceAmount = 0.0;
	public static int colorGray = 0;
	BA activityBA;
	public LabelWrapper _lblanexo1 = null;
	public LabelWrapper _lblanexo2 = null;
	public LabelWrapper _lblanexo3 = null;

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
			mostCurrent._cmbprazosolicitado.setEnabled(true);
			// The index is set while the combo is still enabled; it is disabled and grayed only
			// further down.
			mostCurrent._cmbprazosolicitado.setSelectedIndex(0);
			mostCurrent._cmbcobrancasolicitado.setEnabled(true);
			mostCurrent._cmbcobrancasolicitado.setSelectedIndex(0);
			mostCurrent._txtlimitesolicitado.setEnabled(true);
			mostCurrent._txtlimitesolicitado.setText(BA.ObjectToCharSequence(""));
			mostCurrent._chlimite.setChecked(false);
			mostCurrent._chcobranca.setChecked(false);
			mostCurrent._chprazo.setChecked(false);
			mostCurrent._chdesbloqueio.setChecked(false);
			// After this point all three requested inputs are disabled and gray, and every
			// checkbox is unchecked.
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

	/**
	 * Resets process-wide state only; colorGray is not touched here and keeps whatever value was
	 * assigned elsewhere.
	 */
	public static String _process_globals() throws Exception {
		contentChooser = new Phone.ContentChooser();
		ftpClient = new FTPWrapper();
		counterLong = 0L;
		limitAmount = 0.0;
		balanceAmount = 0.0;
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
			// The first branch wins, so an enabled field holding "0" loads client 0 rather than
			// clearing. A trimmed "0" clears only when the field is disabled.
			if (!mostCurrent._txtcodcliente.getText().trim().equals("") && mostCurrent._txtcodcliente.getEnabled()) {
				_loadclient();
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
			// Runs on both gaining and losing focus because hasFocus is not checked. A non-blank
			// razao social label stops the client from being loaded again.
			if (!mostCurrent._txtcodcliente.getText().trim().equals("") && mostCurrent._txtcodcliente.getEnabled()
					&& mostCurrent._lblrazaosocial.getText().trim().equals("")) {
				_loadclient();
			}
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("68388616", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
		}
		return "";
	}

	public static String _txtcodcliente_textchanged(String oldText, String newText) throws Exception {
		try {
			// The length is checked without trimming, so a text of only spaces does not clear the
			// fields here, although the enter handler treats it as empty.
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
			// main.utils.formatNumber(text, 2, true).
			if (!mostCurrent._txtlimitesolicitado.getText().trim().equals("")) {
				mostCurrent._txtlimitesolicitado.setText(BA.ObjectToCharSequence(main.utils.formatNumber(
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
			// Same rewrite as on enter, so the value is normalised whether the user presses enter
			// or moves focus.
			if (!mostCurrent._txtlimitesolicitado.getText().trim().equals("")) {
				mostCurrent._txtlimitesolicitado.setText(BA.ObjectToCharSequence(main.utils.formatNumber(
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
	 * Click flow for attachment 3 as a resumable state machine. It asks for confirmation, then
	 * opens the tag appended to the attachments URL, preferring the stock browser component when
	 * one is installed.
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
								// Until state 21 clears it, any exception inside jumps to state
								// 21, which logs it and ends the sub instead of propagating.
								catchState = 21;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 21;
								continue;
							case 4:
								state = 19;
								// An empty tag means there is no attachment, so the dialog is
								// skipped and the sub ends.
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
								// Suspends here. The dialog result comes back in os[0] and is
								// handled in state 23.
								Common.WaitFor("msgbox_result", actsolicitacao.processBA, this, null);
								state = 23;
								break;
							case 7:
								state = 18;
								// Only "Sim" (POSITIVE) continues; "Nao" or dismissing the dialog
								// ends the sub.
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
								_i.SetType("text/html");
								_i.AddCategory("android.intent.category.BROWSABLE");
								_activities = new List();
								// Lists every activity able to view this intent. Each entry is
								// then tried as the component name.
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
								// The component is set before it is tested, so the intent keeps
								// whichever entry was examined last.
								_i.SetComponent(_cn);
								continue;
							case 13:
								state = 16;
								// Matching the stock browser stops the loop with that component
								// still set on the intent.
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
								// With no match, the intent starts with the last listed component.
								// An empty list leaves no component set, so the system resolves
								// the handler.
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
								// Resumed from the wait in state 6; the dialog response is an
								// Integer.
								_result = (Integer) os[0];
								continue;
							case 24:
								state = 17;
								// Loop over the activity list: state 12 tests an entry, and state
								// 25 advances the index.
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
					// Outside the protected region (catchState 0) the exception propagates to the
					// caller.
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
	 * Same flow as the attachment 3 click, but for attachment 2 and _lblanexo2's tag.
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
								// An empty tag means there is no attachment 2, so the sub ends
								// without a dialog.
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
								// As with attachment 3, a list with no stock browser leaves the
								// last examined component on the intent.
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
	 * Same flow as the attachment 3 click, but for attachment 1 and _lblanexo1's tag.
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
								// An empty tag means there is no attachment 1, so the sub ends
								// without a dialog.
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
								// As with attachment 3, a list with no stock browser leaves the
								// last examined component on the intent.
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
}
