package Real.Verbas;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class actsolicitacao extends Activity implements B4AActivity{
	public static actsolicitacao mostCurrent;

    public static FTPWrapper ftpClient = null;
    // Id of the request being edited; 0 while a new request is registered.
    public static long counterLong = 0L;
    public static double limitAmount = 0;
    public static double balanceAmount = 0;
    public static String nomeArquivoAnexo1 = "";
    public static String nomeArquivoAnexo2 = "";
    public static String nomeArquivoAnexo3 = "";
    public static int codRca = 0;

	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
public anywheresoftware.b4a.objects.LabelWrapper _lblcobrancaatual = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprazoatual = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllimiteatual = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllimitedisponivel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllimiteutilizado = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlimitesolicitado = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chcobranca = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chlimite = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chprazo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcnpj = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcnpjmatriz = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrazaosocial = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcodcliente = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbcobrancasolicitado = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chdesbloqueio = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbprazosolicitado = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdaprovado = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdreprovado = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtobs = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblanexo1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblanexo2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblanexo3 = null;
public Real.Verbas.main _main = null;
public Real.Verbas.starter _starter = null;

// Validates the request form, inserts or updates the credit request, uploads its attachments and writes logs and notifications.
public static class ResumableSub_btnSalvar_Click extends BA.ResumableSub {
Real.Verbas.actsolicitacao parent;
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
this.catchState = 209;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 209;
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
if (Common.IsNumber(BA.NumberToString(main.geralModule.parseAmount(mostCurrent._lbllimiteatual.getText())))) {
this.state = 30;
}
break;

case 30:
this.state = 33;
_dbllimiteatual = main.geralModule.parseAmount(mostCurrent._lbllimiteatual.getText());
break;

case 33:
this.state = 34;
break;

case 34:
this.state = 39;
if (Common.IsNumber(BA.NumberToString(main.geralModule.parseAmount(mostCurrent._lbllimitedisponivel.getText())))) {
this.state = 36;
}
break;

case 36:
this.state = 39;
_dbllimitedisp = main.geralModule.parseAmount(mostCurrent._lbllimitedisponivel.getText());
break;

case 39:
this.state = 40;
break;

case 40:
this.state = 45;
if (Common.IsNumber(BA.NumberToString(main.geralModule.parseAmount(mostCurrent._lbllimiteutilizado.getText())))) {
this.state = 42;
}
break;

case 42:
this.state = 45;
_dbllimiteutilizado = main.geralModule.parseAmount(mostCurrent._lbllimiteutilizado.getText());
break;

case 45:
this.state = 46;
break;

case 46:
this.state = 51;
if (Common.IsNumber(BA.NumberToString(main.geralModule.parseAmount(mostCurrent._txtlimitesolicitado.getText())))) {
this.state = 48;
}
break;

case 48:
this.state = 51;
_dbllimitesolicitado = main.geralModule.parseAmount(mostCurrent._txtlimitesolicitado.getText());
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 55;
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
if (counterLong>0 && main.userLevel==3) {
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
_intsituacao = 0;
break;

case 112:
this.state = 115;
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
if (balanceAmount>100) {
this.state = 117;
}
break;

case 117:
this.state = 118;
Common.MsgboxAsync(BA.ObjectToCharSequence("Cliente com Valor em Aberto a mais de 3 Dias !"),BA.ObjectToCharSequence("Atenção"),processBA);
break;

case 118:
this.state = 121;
if (limitAmount>0) {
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
if (main.userLevel==5) {
this.state = 124;
}else if (main.userLevel==3) {
this.state = 126;
}else if (main.userLevel==2) {
this.state = 128;
}else if (main.userLevel==1) {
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
if (counterLong==0) {
this.state = 137;
}else {
this.state = 181;
}
break;

case 137:
this.state = 138;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Aguarde Registrando Solicitação...."),false);
_strsql = " INSERT INTO Credito (supervisor, rca, TipoSolicitacao, cnpj, cnpjmatriz, cod_cli, razao, "+" LimiteAtual, LimiteSolicitado, LimiteUtilizado, LimiteDisp, PrazoAtual, PrazoSolicitado, CobrancaAtual, CobrancaSolicitada, "+" DtSolicitacao, DtAcaoSupervisor, DtAcaoFinanceiro, Obs1, Situacao,Anexo1,Anexo2,Anexo3) "+" VALUES ('"+BA.NumberToString(main.supervisorCode)+"', '"+BA.NumberToString(main.rcaCode)+"', '"+_strtiposolicitacao+"', '"+escapeSql(mostCurrent._lblcnpj.getText())+"', "+" '"+escapeSql(mostCurrent._lblcnpjmatriz.getText())+"', '"+escapeSql(mostCurrent._txtcodcliente.getText())+"', '"+escapeSql(mostCurrent._lblrazaosocial.getText())+"', '"+BA.NumberToString(_dbllimiteatual)+"', "+" '"+BA.NumberToString(_dbllimitesolicitado)+"', '"+BA.NumberToString(_dbllimiteutilizado)+"', '"+BA.NumberToString(_dbllimitedisp)+"', '"+escapeSql(mostCurrent._lblprazoatual.getText())+"', "+" '"+_strprazo+"','"+escapeSql(mostCurrent._lblcobrancaatual.getText())+"','"+_strcobranca+"', "+" current_timestamp, '2021-05-01 00:00','2021-05-01 00:00', '"+escapeSql(mostCurrent._txtobs.getText().trim().toUpperCase())+"', "+BA.NumberToString(_intsituacao)+",'','','') ";
Common.WaitFor("complete", processBA, this, _cxmysql.executePhp(_strsql));
this.state = 212;
return;

case 138:
this.state = 179;
if (_sucess) {
this.state = 140;
}
break;

case 140:
this.state = 141;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Aguarde Consultando Solicitação...."),false);
_strsql = " select id from Credito where cod_cli = '"+escapeSql(mostCurrent._txtcodcliente.getText())+"' and situacao = 0 order by 1 desc ";
Common.WaitFor("complete", processBA, this, _cxmysql.fetchResultSet(_strsql));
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
limit149 = _rsweb.getSize()-1;
_i = 0;
this.state = 214;
break;

case 146:
this.state = 215;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _rsweb.Get(_i));
counterLong = BA.ObjectToLongNumber(_m.Get("id"));
break;

case 147:
this.state = 148;
break;

case 148:
this.state = 149;
_strsql = " insert into logsCredito (idSolicitacao,Rca, Supervisor,cod_cli, Solicitacao, mensagem, Dispositivo,DtNow) values "+" ("+BA.NumberToString(counterLong)+","+BA.NumberToString(main.rcaCode)+","+BA.NumberToString(main.supervisorCode)+",'"+escapeSql(mostCurrent._txtcodcliente.getText())+"', "+" '"+_strtiposolicitacao+"','"+_strmensagem+" Cadastrou Solicitação','Android',current_timestamp) ";
Common.WaitFor("complete", processBA, this, _cxmysql.executePhp(_strsql));
this.state = 216;
return;

case 149:
this.state = 178;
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
_lstarray = Common.ArrayToList(Regex.Split2("\\|",8,BA.ObjectToString(mostCurrent._lblanexo1.getTag())));
_dir = BA.ObjectToString(_lstarray.Get(0));
_filename = BA.ObjectToString(_lstarray.Get(1));
nomeArquivoAnexo1 = BA.NumberToString(counterLong)+".Anexo01.jpg";
File.Copy(_dir,_filename,starter._config._anexodir,nomeArquivoAnexo1);
_sf = ftpClient.UploadFile(processBA,starter._config._anexodir,"/"+nomeArquivoAnexo1,false,"/portal.example/anexos/"+nomeArquivoAnexo1);
Common.WaitFor("ftp_uploadcompleted", processBA, this, _sf);
this.state = 218;
return;

case 158:
this.state = 161;
if (_success) {
this.state = 160;
}
break;

case 160:
this.state = 161;
_strsql = " update Credito  set Anexo1 = '"+nomeArquivoAnexo1+"' where id = "+BA.NumberToString(counterLong);
Common.WaitFor("complete", processBA, this, _cxmysql.executePhp(_strsql));
this.state = 219;
return;

case 161:
this.state = 162;
break;

case 162:
this.state = 169;
if (!mostCurrent._lblanexo2.getText().trim().equals("")) {
this.state = 164;
}
break;

case 164:
this.state = 165;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Aguarde Enviando Anexo 02...."),false);
_lstarray = Common.ArrayToList(Regex.Split2("\\|",8,BA.ObjectToString(mostCurrent._lblanexo2.getTag())));
_dir = BA.ObjectToString(_lstarray.Get(0));
_filename = BA.ObjectToString(_lstarray.Get(1));
nomeArquivoAnexo2 = BA.NumberToString(counterLong)+".Anexo02.jpg";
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
_strsql = " update Credito  set Anexo2 = '"+nomeArquivoAnexo2+"' where id = "+BA.NumberToString(counterLong);
Common.WaitFor("complete", processBA, this, _cxmysql.executePhp(_strsql));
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
_lstarray = Common.ArrayToList(Regex.Split2("\\|",8,BA.ObjectToString(mostCurrent._lblanexo3.getTag())));
_dir = BA.ObjectToString(_lstarray.Get(0));
_filename = BA.ObjectToString(_lstarray.Get(1));
nomeArquivoAnexo3 = BA.NumberToString(counterLong)+".Anexo03.jpg";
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
_strsql = " update Credito  set Anexo3 = '"+nomeArquivoAnexo3+"' where id = "+BA.NumberToString(counterLong);
Common.WaitFor("complete", processBA, this, _cxmysql.executePhp(_strsql));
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
if (main.userLevel==3) {
this.state = 184;
}else {
this.state = 186;
}
break;

case 184:
this.state = 187;
_strsql = " update Credito  set   TipoSolicitacao = '"+_strtiposolicitacao+"',  \t\t LimiteSolicitado = '"+BA.NumberToString(_dbllimitesolicitado)+"', PrazoSolicitado = '"+_strprazo+"', MotivoReprovado = '"+escapeSql(_strmotivoreprovado)+"',"+"        CobrancaSolicitada = '"+_strcobranca+"', DtAcaoSupervisor = current_timestamp, Situacao = "+BA.NumberToString(_intsituacao)+" "+" where id = "+BA.NumberToString(counterLong);
break;

case 186:
this.state = 187;
_strsql = " update Credito  set   TipoSolicitacao = '"+_strtiposolicitacao+"',  \t\t LimiteSolicitado = '"+BA.NumberToString(_dbllimitesolicitado)+"', PrazoSolicitado = '"+_strprazo+"',        CobrancaSolicitada = '"+_strcobranca+"', DtSolicitacao = current_timestamp, Situacao = "+BA.NumberToString(_intsituacao)+"  where id = "+BA.NumberToString(counterLong);
break;

case 187:
this.state = 188;
Common.WaitFor("complete", processBA, this, _cxmysql.executePhp(_strsql));
this.state = 225;
return;

case 188:
this.state = 205;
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
if (main.userLevel==3) {
this.state = 193;
}
break;

case 193:
this.state = 194;
break;

case 194:
this.state = 203;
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
Common.WaitFor("complete", processBA, this, _cxmysql.executePhp(_strsql));
this.state = 226;
return;

case 203:
this.state = 204;
break;

case 204:
this.state = 205;
_strsql = " insert into logsCredito (idSolicitacao,Rca, Supervisor,cod_cli, Solicitacao, mensagem, Dispositivo,DtNow) values "+" ("+BA.NumberToString(counterLong)+","+BA.NumberToString(main.rcaCode)+","+BA.NumberToString(main.supervisorCode)+",'"+escapeSql(mostCurrent._txtcodcliente.getText())+"', "+" '"+_strtiposolicitacao+"','"+_strmensagem+" Alterou Solicitação "+_strsituacao+"','Android',current_timestamp) ";
Common.WaitFor("complete", processBA, this, _cxmysql.executePhp(_strsql));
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
this.catchState = 0;
Common.LogImpl("66816060",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 210:
this.state = -1;
this.catchState = 0;
break;

case 211:
this.state = 132;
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
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Aguarde Gerando Notificação de Solicitação ("+BA.NumberToString(counterLong)+")...."),false);
_strsql = " insert into Notificacoes (Rca, Supervisor, Titulo, Descricao, DtNow) values "+" (0,"+BA.NumberToString(main.supervisorCode)+",'Nova Solicitação - "+_strtiposolicitacao+"','Cliente : "+escapeSql(mostCurrent._lblrazaosocial.getText())+"',current_timestamp) ";
Common.WaitFor("complete", processBA, this, _cxmysql.executePhp(_strsql));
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
Common.MsgboxAsync(BA.ObjectToCharSequence("Solicitação Alterada com Sucesso !"),BA.ObjectToCharSequence("Atenção"),processBA);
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
}
