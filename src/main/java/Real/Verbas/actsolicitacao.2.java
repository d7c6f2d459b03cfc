package Real.Verbas;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StdActionBar;

import b4a.util.BClipboard;

public class actsolicitacao extends Activity implements B4AActivity {
    public static actsolicitacao mostCurrent;
    public static BA processBA;
    public static FTPWrapper _ftp = null;
    public static boolean _controle = false;
    public static String _textoprimario = "";
    public static String _textosecundario = "";
    public static String _textoterciario = "";
    // Background colour of an enabled "solicitado" field
    public static int _corhabilitado = 0;
    // Background colour of a disabled "solicitado" field
    public static int _cordesabilitado = 0;
    public static int _indiceatual = 0;
    public StdActionBar.StdViewPager _viewpager = null;
    public IME _ime = null;
    public ButtonWrapper _btnsalvar = null;
    public ImageViewWrapper _imglogo = null;
    public LabelWrapper _lbltitulot = null;
    public PanelWrapper _pntitulo = null;
    public LabelWrapper _lblcobrancaatual = null;
    public LabelWrapper _lbltitulo = null;
    public PanelWrapper _pncobrancaatual = null;
    public PanelWrapper _pndivisao = null;
    public PanelWrapper _pnprazosolicitado = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _lblprazoatual = null;
    public PanelWrapper _pnprazoatual = null;
    public LabelWrapper _label3 = null;
    public LabelWrapper _label4 = null;
    public LabelWrapper _lbllimiteatual = null;
    public LabelWrapper _lbllimitedisponivel = null;
    public LabelWrapper _lbllimiteutilizado = null;
    public PanelWrapper _pnlimiteatual = null;
    public PanelWrapper _pnlimitedisponivel = null;
    public PanelWrapper _pnlimitesolicitado = null;
    public PanelWrapper _pnlimiteutilizado = null;
    public EditTextWrapper _txtlimitesolicitado = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chcobranca = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chlimite = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chprazo = null;
    public LabelWrapper _lblcnpj = null;
    public LabelWrapper _lblcnpjmatriz = null;
    public LabelWrapper _lblrazaosocial = null;
    public PanelWrapper _pncnpj = null;
    public PanelWrapper _pncnpjmatriz = null;
    public PanelWrapper _pncodcliente = null;
    public PanelWrapper _pnrazaosocial = null;
    public EditTextWrapper _txtcodcliente = null;
    public SpinnerWrapper _cmbcobrancasolicitado = null;
    public PanelWrapper _pncobrancasolicitado = null;
    public ButtonWrapper _btncobranca = null;
    public ButtonWrapper _btnlimite = null;
    public ButtonWrapper _btnprazo = null;
    public ButtonWrapper _btncliente = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chdesbloqueio = null;
    public SpinnerWrapper _cmbprazosolicitado = null;
    public ButtonWrapper _btnlimpar = null;
    public ButtonWrapper _btnconsultarcliente = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rdaprovado = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rdreprovado = null;
    public PanelWrapper _pnsupervisor = null;
    public LabelWrapper _lblclientestatus = null;
    public EditTextWrapper _txtobs = null;
    public LabelWrapper _lblobs2 = null;
    public EditTextWrapper _txtobs2 = null;
    public PanelWrapper _pnobs2 = null;
    public LabelWrapper _lblmotivorepdesc = null;
    public LabelWrapper _lblmotivoreprovado = null;
    public PanelWrapper _pnmotivorej = null;
    public PanelWrapper _pnobs1 = null;
    public LabelWrapper _lblcopiarmotivo = null;
    public LabelWrapper _lbldescrca = null;
    public PanelWrapper _pnrca = null;
    public LabelWrapper _lblrca = null;
    public ButtonWrapper _btnanexos = null;
    public ButtonWrapper _btnexcluiranexo1 = null;
    public ButtonWrapper _btnexcluiranexo2 = null;
    public ButtonWrapper _btnexcluiranexo3 = null;
    public ButtonWrapper _btnincluiranexo = null;
    public LabelWrapper _lblanexo1 = null;
    public LabelWrapper _lblanexo2 = null;
    public LabelWrapper _lblanexo3 = null;
    public LabelWrapper _lblinformativo = null;
    public PanelWrapper _pnanexo1 = null;
    public PanelWrapper _pnanexo2 = null;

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
        new ResumableSub_btnIncluirAnexo_Click(null).resume(processBA, null);
    }

    public static void _cc_result(boolean z, String s, String s1) throws Exception {}

    public static String _btnlimite_click() throws Exception {
        mostCurrent._viewpager.ScrollTo(1, false);
        return "";
    }

    public static String _btnlimpar_click() throws Exception {
        try {
            _limparcampos();
            mostCurrent._txtcodcliente.setText(BA.ObjectToCharSequence(""));
            mostCurrent._txtcodcliente.RequestFocus();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("68257542", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _btnprazo_click() throws Exception {
        mostCurrent._viewpager.ScrollTo(2, false);
        return "";
    }

    public static void _btnsalvar_click() throws Exception {
        new ResumableSub_btnSalvar_Click(null).resume(processBA, null);
    }

    public static void _msgbox_result(int i) throws Exception {}

    public static void _ftp_uploadcompleted(String s, boolean z) throws Exception {}

    public static void _buscacliente() throws Exception {
        new ResumableSub_BuscaCliente(null).resume(processBA, null);
    }

    public static String _chcobranca_checkedchange(boolean z) throws Exception {
        try {
            mostCurrent._cmbcobrancasolicitado.setEnabled(z);
            if (z) {
                mostCurrent._pncobrancasolicitado.setColor(_corhabilitado);
                mostCurrent._cmbcobrancasolicitado.setColor(_corhabilitado);
                mostCurrent._viewpager.ScrollTo(3, false);
            } else {
                mostCurrent._pncobrancasolicitado.setColor(_cordesabilitado);
                mostCurrent._cmbcobrancasolicitado.setColor(_cordesabilitado);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("67929868", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _chlimite_checkedchange(boolean z) throws Exception {
        try {
            mostCurrent._txtlimitesolicitado.setEnabled(z);
            if (z) {
                mostCurrent._pnlimitesolicitado.setColor(_corhabilitado);
                mostCurrent._txtlimitesolicitado.setColor(_corhabilitado);
                mostCurrent._viewpager.ScrollTo(1, false);
            } else {
                mostCurrent._pnlimitesolicitado.setColor(_cordesabilitado);
                mostCurrent._txtlimitesolicitado.setColor(_cordesabilitado);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("67864332", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _chprazo_checkedchange(boolean z) throws Exception {
        try {
            mostCurrent._cmbprazosolicitado.setEnabled(z);
            if (z) {
                mostCurrent._pnprazosolicitado.setColor(_corhabilitado);
                mostCurrent._cmbprazosolicitado.setColor(_corhabilitado);
                mostCurrent._viewpager.ScrollTo(2, false);
            } else {
                mostCurrent._pnprazosolicitado.setColor(_cordesabilitado);
                mostCurrent._cmbprazosolicitado.setColor(_cordesabilitado);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("67798796", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    // Initializes the FTP client; returns false and shows the error if that fails
    public static boolean _conectarftp() throws Exception {
        boolean z;
        try {
            _ftp.Initialize(processBA, "FTP", "ftp.servidor.example", 21, "ftpuser", "<FTP_PASSWORD>");
            _ftp.setPassiveMode(true);
            z = true;
        } catch (Exception e) {
            processBA.setLastException(e);
            Colors colors = Common.Colors;
            Common.LogImpl("68847369", "Erro ao Conectar no FTP!", -65536);
            Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),
                    BA.ObjectToCharSequence("Erro"), processBA);
            z = false;
        }
        return z;
    }

    public static String _ftp_uploadprogress(String s, long l, long l1) throws Exception {
        try {
            String s1 = "Efetuando o Upload do Arquivo " + BA.NumberToString(Common.Round(l / 1000.0)) + "KB";
            if (l1 > 0L) {
                String s2 = s1 + " out of " + BA.NumberToString(Common.Round(l1 / 1000.0)) + "KB";
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("68912904", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _globals() throws Exception {
        _controle = false;
        _textoprimario = "";
        _textosecundario = "";
        _textoterciario = "";
        actsolicitacao.mostCurrent._viewpager = new StdActionBar.StdViewPager();
        actsolicitacao.mostCurrent._ime = new IME();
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
        _corhabilitado = 0;
        _cordesabilitado = 0;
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
            new BClipboard();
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
}
