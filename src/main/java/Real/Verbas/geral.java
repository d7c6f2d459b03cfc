/*
 * Shared helper routines used across the app: number parsing and formatting between Brazilian
 * ("1.234,56") and dot-decimal text, CPF/CNPJ check-digit validation, current date and time
 * strings, accent and apostrophe stripping, and in-place int array sorting. The class must be
 * initialized through _initialize before use, because the exception-logging paths call
 * ba.setLastException and need the BA created there. Several helpers build on each other.
 * _formatdecimal and _parsebraziliannumber call _normalizedecimalseparator and _removecommas, and
 * the validators call _toint.
 */
package Real.Verbas;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class geral extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; the first instance to initialize fills it from
     * this class's methods, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
	public Common common = null;
	public main mainModule = null;
	public actvisualizaverbas visualizaVerbasActivity = null;
	public actverbas verbasActivity = null;
	public actsolicitacao solicitacaoActivity = null;
	public actprincipal principalActivity = null;
	public actupdate updateActivity = null;
	public actsolicitacaoseleciona solicitacaoSelecionaActivity = null;
	public actclientes clientesActivity = null;
	public actverbasseleciona verbasSelecionaActivity = null;
	public ini iniModule = null;
	public scale scaleModule = null;
	public starter starterService = null;
	public httputils2service httpUtils2Service = null;
private void innerInitialize(BA _ba) throws Exception {
    // ba is created only once per instance, so repeated _initialize calls keep the first parent
    // BA.
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "Real.Verbas.geral");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    // Either path runs _class_globals; shell mode calls it by reflection, otherwise it is raised
    // as the class_globals event.
    if (BA.isShellModeRuntimeCheck(ba))
        this.getClass().getMethod("_class_globals", Real.Verbas.geral.class).invoke(this, new Object[] {null});
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _currentyear() throws Exception{
// Minimum of four integer digits and no grouping, so the year prints without a thousands
// separator.
return Common.NumberFormat2(DateTime.GetYear(DateTime.getNow()),(int) (4),(int) (0),(int) (0),Common.False);
}
/**
 * Reads dot-decimal text after dropping commas, e.g. "1,234.56" gives 1234.56; blank or
 * whitespace-only input gives 0.
 */
public double  _parsenumber(String _value) throws Exception{
double _result = 0;
_result = 0;
try {
if (_value.trim().equals("")) { 
_value = BA.NumberToString(0);};
_value = _removecommas(_value);
_result = (double)(Double.parseDouble(_value));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("63538952",BA.ObjectToString(Common.LastException(getActivityBA())),0);
// The parse is retried on the current _value, so if it fails again the exception propagates to the
// caller.
_result = (double)(Double.parseDouble(_value));
 };
return _result;
}
/**
 * Reads Brazilian-format text: "1.234,56" is normalized to "1234.56" and parsed to 1234.56. Blank
 * input gives 0.
 */
public double  _parsebraziliannumber(String _value) throws Exception{
double _result = 0;
_result = 0;
try {
if (_value.trim().equals("")) { 
_value = BA.NumberToString(0);};
_value = _normalizedecimalseparator(_value);
_value = _removecommas(_value);
_result = (double)(Double.parseDouble(_value));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("63473417",BA.ObjectToString(Common.LastException(getActivityBA())),0);
_result = (double)(Double.parseDouble(_value));
 };
return _result;
}
public int  _toint(double _amount) throws Exception{
// The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
return (int) (_amount);
}
public String  _class_globals() throws Exception{
return "";
}
// Validates the two check digits of a 14-digit CNPJ
public boolean  _iscnpj(String _idcnpj) throws Exception{
// Returns false on empty input, on a length other than 14 after stripping, on any non-digit, or on
// mismatched check digits.
boolean _result = false;
int[] _nmulti = null;
int _i = 0;
int _nsoma = 0;
int _n1 = 0;
int _n2 = 0;
_nmulti = new int[(int) (14)];
_nmulti[(int) (0)] = (int) (1);
_nmulti[(int) (1)] = (int) (2);
_nmulti[(int) (2)] = (int) (3);
_nmulti[(int) (3)] = (int) (4);
_nmulti[(int) (4)] = (int) (5);
_nmulti[(int) (5)] = (int) (6);
_nmulti[(int) (6)] = (int) (7);
_nmulti[(int) (7)] = (int) (8);
_nmulti[(int) (8)] = (int) (9);
_nmulti[(int) (9)] = (int) (10);
_nmulti[(int) (10)] = (int) (11);
_nmulti[(int) (11)] = (int) (12);
_nmulti[(int) (11)] = (int) (13);
_nmulti[(int) (13)] = (int) (14);
_result = Common.False;
// Only '.', ',', '/' and '-' are stripped. Any other character stays and counts toward the length of
// 14.
_idcnpj = _idcnpj.trim().replace(".","").replace(",","").replace("/","").replace("-","");
// Empty after stripping: the result stays false.
if (_idcnpj.equals("")) { 
}else {
try {
if (_idcnpj.length()==14) { 
{
final int step17 = 1;
final int limit17 = (int) (13);
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
// Each character is read with a 1-based mid and parsed; a non-digit throws, the catch logs it and
// the result is false.
_nmulti[_i] = _toint((double)(Double.parseDouble(main._stringfunctions._mid(_idcnpj,(int) (_i+1),(int) (1)))));
 }
};
_nsoma = (int) (0);
{
final int step20 = 1;
final int limit20 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit20 ;_i = _i + step20 ) {
// First check digit, weighted sum of digits 1-4 with weights 5,4,3,2.
_nsoma = (int) (_nsoma+_nmulti[(int) (_i-1)]*(6-_i));
 }
};
{
final int step23 = 1;
final int limit23 = (int) (12);
_i = (int) (5) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
// Digits 5-12 with weights 9 down to 2.
_nsoma = (int) (_nsoma+_nmulti[(int) (_i-1)]*(14-_i));
 }
};
// Remainder 0 or 1 gives digit 0, otherwise 11 minus the remainder: a sum of 100 leaves 1 giving
// 0, a sum of 102 leaves 3 giving 8.
_n1 = (int) (_nsoma%11);
if (_n1==0 || _n1==1) { 
_n1 = (int) (0);}
else {
_n1 = (int) (11-_n1);};
// The second sum starts from the computed first check digit at weight 2, not from the 13th digit
// read from the input.
_nsoma = (int) (_n1*2);
{
final int step31 = 1;
final int limit31 = (int) (5);
_i = (int) (1) ;
for (;_i <= limit31 ;_i = _i + step31 ) {
_nsoma = (int) (_nsoma+_nmulti[(int) (_i-1)]*(7-_i));
 }
};
{
final int step34 = 1;
final int limit34 = (int) (12);
_i = (int) (6) ;
for (;_i <= limit34 ;_i = _i + step34 ) {
_nsoma = (int) (_nsoma+_nmulti[(int) (_i-1)]*(15-_i));
 }
};
_n2 = (int) (_nsoma%11);
if (_n2==0 || _n2==1) { 
_n2 = (int) (0);}
else {
_n2 = (int) (11-_n2);};
// Valid only if both computed digits match positions 13 and 14.
if (_nmulti[(int) (12)]==_n1 && _nmulti[(int) (13)]==_n2) { 
_result = Common.True;
 }else {
 };
 }else {
if (Common.Not(_idcnpj.equals(""))) { 
 }else {
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("62752595",Common.LastException(getActivityBA()).getMessage(),0);
_result = Common.False;
 };
 };
return _result;
}
/**
 * Counts characters of _valor equal to _contar, comparing one 1-based character at a time, so a
 * _contar longer than one character never matches.
 */
public int  _countoccurrences(String _valor,String _contar) throws Exception{
int _i = 0;
int _nconta = 0;
try {
_nconta = (int) (0);
{
final int step4 = 1;
final int limit4 = (int) (main._stringfunctions._len(_valor));
_i = (int) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if ((main._stringfunctions._mid(_valor,_i,(int) (1))).equals(_contar)) { 
_nconta = (int) (_nconta+1);
 };
 }
};
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("63342349",BA.ObjectToString(Common.LastException(getActivityBA())),0);
_nconta = (int) (0);
 };
return _nconta;
}
// Validates the two check digits of an 11-digit CPF
public boolean  _iscpf(String _strcpf) throws Exception{
boolean _result = false;
int[] _nmulti = null;
int _i = 0;
int _nsoma = 0;
int _n1 = 0;
int _n2 = 0;
_nmulti = new int[(int) (11)];
_nmulti[(int) (0)] = (int) (1);
_nmulti[(int) (1)] = (int) (2);
_nmulti[(int) (2)] = (int) (3);
_nmulti[(int) (3)] = (int) (4);
_nmulti[(int) (4)] = (int) (5);
_nmulti[(int) (5)] = (int) (6);
_nmulti[(int) (6)] = (int) (7);
_nmulti[(int) (7)] = (int) (8);
_nmulti[(int) (8)] = (int) (9);
_nmulti[(int) (9)] = (int) (10);
_nmulti[(int) (10)] = (int) (11);
_result = Common.False;
// '/' is not stripped here, unlike the CNPJ path.
_strcpf = _strcpf.trim().replace(".","").replace(",","").replace("-","");
if (_strcpf.equals("")) { 
}else {
try {
if (_strcpf.length()==11) { 
{
final int step12 = 1;
final int limit12 = (int) (10);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_nmulti[_i] = _toint((double)(Double.parseDouble(main._stringfunctions._mid(_strcpf,(int) (_i+1),(int) (1)))));
 }
};
_nsoma = (int) (0);
{
final int step15 = 1;
final int limit15 = (int) (9);
_i = (int) (1) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_nsoma = (int) (_nsoma+_nmulti[(int) (_i-1)]*(11-_i));
 }
};
_n1 = (int) (_nsoma%11);
if (_n1==0 || _n1==1) { 
_n1 = (int) (0);}
else {
_n1 = (int) (11-_n1);};
_nsoma = (int) (_n1*2);
{
final int step23 = 1;
final int limit23 = (int) (9);
_i = (int) (1) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
_nsoma = (int) (_nsoma+_nmulti[(int) (_i-1)]*(12-_i));
 }
};
_n2 = (int) (_nsoma%11);
if (_n2==0 || _n2==1) { 
_n2 = (int) (0);}
else {
_n2 = (int) (11-_n2);};
if (_nmulti[(int) (9)]==_n1 && _nmulti[(int) (10)]==_n2) { 
_result = Common.True;
 }else {
 };
 }else {
if (Common.Not(_strcpf.equals(""))) { 
 }else {
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("62687045",Common.LastException(getActivityBA()).getMessage(),0);
_result = Common.False;
 };
 };
return _result;
}
public String  _currentdate() throws Exception{
// A single timestamp feeds every field, so the day, month and year come from the same instant.
long _now = DateTime.getNow();
// Produces dd/MM/yyyy with zero padding, e.g. day 5 becomes "05".
return Common.NumberFormat2(DateTime.GetDayOfMonth(_now),(int) (2),(int) (0),(int) (0),Common.False)+"/"+Common.NumberFormat2(DateTime.GetMonth(_now),(int) (2),(int) (0),(int) (0),Common.False)+"/"+Common.NumberFormat2(DateTime.GetYear(_now),(int) (4),(int) (0),(int) (0),Common.False);
}
public String  _currentdatetime() throws Exception{
// Same single-instant approach as _currentdate, adding HH:mm:ss.
long _now = DateTime.getNow();
return Common.NumberFormat2(DateTime.GetDayOfMonth(_now),(int) (2),(int) (0),(int) (0),Common.False)+"/"+Common.NumberFormat2(DateTime.GetMonth(_now),(int) (2),(int) (0),(int) (0),Common.False)+"/"+Common.NumberFormat2(DateTime.GetYear(_now),(int) (4),(int) (0),(int) (0),Common.False)+" "+Common.NumberFormat2(DateTime.GetHour(_now),(int) (2),(int) (0),(int) (0),Common.False)+":"+Common.NumberFormat2(DateTime.GetMinute(_now),(int) (2),(int) (0),(int) (0),Common.False)+":"+Common.NumberFormat2(DateTime.GetSecond(_now),(int) (2),(int) (0),(int) (0),Common.False);
}
public String  _currentday() throws Exception{
return Common.NumberFormat2(DateTime.GetDayOfMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),Common.False);
}
/**
 * Blank input returns "". Otherwise the text is parsed with _formatindate and printed with
 * _formatoutdate. DateTime's format is global, so it stays set to _formatoutdate after the call.
 */
public String  _reformatdate(String _datetime,String _formatindate,String _formatoutdate) throws Exception{
long _date_ = 0L;
String _newdate = "";
if (_datetime.trim().equals("")) { 
_newdate = "";
 }else {
_newdate = "";
DateTime.setDateFormat(_formatindate);
_date_ = DateTime.DateParse(_datetime);
DateTime.setDateFormat(_formatoutdate);
_newdate = DateTime.Date(_date_);
 };
return _newdate;
}
/**
 * Blank input becomes "0"; otherwise all commas are removed: "1,234" gives "1234".
 */
public String  _removecommas(String _texto) throws Exception{
String _result = "";
try {
if (_texto.trim().equals("")) { 
_texto = BA.NumberToString(0);};
_result = _texto.replace(",","");
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.ProgressDialogHide();
Common.LogImpl("63670024",Common.LastException(getActivityBA()).getMessage(),0);
_result = BA.NumberToString(0);
 };
return _result;
}
/**
 * Returns a Brazilian-format string with exactly _nqtdcasadecimais decimals. Blank input makes
 * parseDouble throw, and the catch returns the original text. _banco only matters when there is no
 * comma: with _banco true, a dot is kept as the decimal point.
 */
public String  _formatdecimal(String _texto,int _nqtdcasadecimais,boolean _banco) throws Exception{
String _result = "";
List _arraycast = null;
String _cast = "";
int _nconta = 0;
try {
if (_texto.trim().equals("")) { 
_result = Common.NumberFormat2(Double.parseDouble(_texto),(int) (0),_nqtdcasadecimais,_nqtdcasadecimais,Common.True);
 }else {
_nconta = _countoccurrences(_texto,",");
// More than one comma: a toast is shown and the value is reset to 0.
if (_nconta>1) { 
if (_texto.contains(",")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Valor inválido ! Informe um valor correto !"),Common.True);
 }else {
 };
_texto = BA.NumberToString(0);
 }else if(_nconta==1) { 
_arraycast = new List();
_arraycast = Common.ArrayToList(Regex.Split2(",",Regex.MULTILINE,_texto));
if (_arraycast.getSize()>1) { 
_cast = BA.ObjectToString(_arraycast.Get((int) (1)));
// Decimals beyond two are cut: "12,345" becomes "12,34".
if (_cast.length()>2) { 
_texto = BA.ObjectToString(_arraycast.Get((int) (0)))+","+_cast.substring((int) (0),(int) (2));
 };
 }else {
// No text after the comma (e.g. "12,"): a 0 is appended, giving "12,0".
_texto = _texto+BA.NumberToString(0);
 };
 };
if (_nconta==0) { 
if (_countoccurrences(_texto,".")==0) { 
_texto = _normalizedecimalseparator(_texto);
 }else {
if (!_banco) { 
// Without _banco, dots are treated as thousands separators and removed: "1.234" becomes 1234, not
// 1.234.
_texto = _normalizedecimalseparator(_texto);
 }else {
 };
 };
 }else {
_texto = _normalizedecimalseparator(_texto);
 };
// Swap separators into the Brazilian format (thousands ".", decimals ",")
_result = Common.NumberFormat2(Double.parseDouble(_texto),(int) (0),_nqtdcasadecimais,_nqtdcasadecimais,Common.True).replace(",","x").replace(".","y").replace("y",",").replace("x",".");
// Minimum integer digits is 0, so 0.5 formats with nothing before the separator; after the swap
// ",50" becomes "0,50".
if ((main._stringfunctions._mid(_result,(int) (1),(int) (1))).equals(",")) { 
_result = "0"+_result;
 }else {
 };
 };
 } 
       catch (Exception e) {
_result = _texto;
			ba.setLastException(e);
Common.LogImpl("63407924",BA.ObjectToString(Common.LastException(getActivityBA())),0);
 };
return _result;
}
public String  _normalizedecimalseparator(String _texto) throws Exception{
try {
// Dots are dropped and commas become dots, via placeholders so the two replacements don't collide:
// "1.234,56" gives "1234.56".
_texto = _texto.replace(",","x").replace(".","y").replace("y","").replace("x",".");
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("63604491",BA.ObjectToString(Common.LastException(getActivityBA())),0);
 };
return _texto;
}
public String  _formatpercent(String _valor) throws Exception{
// Adds a leading zero before a leading dot and appends " %": ".5" gives "0.5 %".
if (main._stringfunctions._mid(_valor,(int) (1),(int) (1)).equals(".")) { 
_valor = "0"+_valor;
 }else {
 };
_valor = _valor+" %";
return _valor;
}
public String  _fixleadingdecimal(String _valor) throws Exception{
try {
// ".5" becomes "0.5"; for a leading minus followed by a dot, "-.5" becomes "-0.5".
if ((main._stringfunctions._mid(_valor,(int) (1),(int) (1))).equals(".")) { 
_valor = "0"+_valor;
 }else if((main._stringfunctions._mid(_valor,(int) (1),(int) (1))).equals("-")) { 
if ((main._stringfunctions._mid(_valor,(int) (2),(int) (1))).equals(".")) { 
_valor = (main._stringfunctions._mid(_valor,(int) (1),(int) (1)))+"0"+_valor.replace("-","");
 }else {
_valor = "";
 };
 }else {
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("63735567",BA.ObjectToString(Common.LastException(getActivityBA())),0);
 };
return _valor;
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public String  _currentmonth() throws Exception{
return Common.NumberFormat2(DateTime.GetMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),Common.False);
}
/**
 * Builds a new string character by character, mapping accented vowels and cedilla to plain ASCII
 * letters. An apostrophe becomes a space, and '|', '&', '*', 'º' and 'ª' are dropped. Other
 * characters pass through unchanged.
 */
public String  _removeaccents(String _texto) throws Exception{
int _conta = 0;
String _letra = "";
String _novoasc = "";
_novoasc = "";
{
final int step5 = 1;
final int limit5 = (int) (main._stringfunctions._len(_texto));
_conta = (int) (1) ;
for (;_conta <= limit5 ;_conta = _conta + step5 ) {
_letra = main._stringfunctions._mid(_texto,_conta,(int) (1));
switch (BA.switchObjectToInt(_letra,"Á","À","Ã","Â","Ä","\'","á","à","ã","â","ä","É","È","Ê","Ë","é","è","ê","ë","Í","Ì","Î","Ï","í","ì","î","ï","Ó","Ò","Õ","Ô","Ö","ó","ò","õ","ô","ö","Ú","Ù","Û","Ü","ú","ù","û","ü","Ç","ç","|","&","*","º","ª","'")) {
case 0: case 1: case 2: case 3: case 4:
_letra = "A";
 break;
case 5:
_letra = " ";
 break;
case 6: case 7: case 8: case 9: case 10:
_letra = "a";
 break;
case 11: case 12: case 13: case 14:
_letra = "E";
 break;
case 15: case 16: case 17: case 18:
_letra = "e";
 break;
case 19: case 20: case 21: case 22:
_letra = "I";
 break;
case 23: case 24: case 25: case 26:
_letra = "i";
 break;
case 27: case 28: case 29: case 30: case 31:
_letra = "O";
 break;
case 32: case 33: case 34: case 35: case 36:
_letra = "o";
 break;
case 37: case 38: case 39: case 40:
_letra = "U";
 break;
case 41: case 42: case 43: case 44:
_letra = "u";
 break;
case 45:
_letra = "C";
 break;
case 46:
_letra = "c";
 break;
case 47:
_letra = "";
 break;
case 48:
_letra = "";
 break;
case 49:
_letra = "";
 break;
case 50:
_letra = "";
 break;
case 51:
_letra = "";
 break;
case 52:
_letra = "";
 break;
}
;
_novoasc = _novoasc+_letra;
 }
};
return _novoasc;
}
/**
 * Replaces each apostrophe with a space; all other characters are kept.
 */
public String  _replaceapostrophes(String _texto) throws Exception{
int _i = 0;
String _caractere = "";
String _novo = "";
_novo = "";
{
final int step5 = 1;
final int limit5 = (int) (main._stringfunctions._len(_texto));
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_caractere = main._stringfunctions._mid(_texto,_i,(int) (1));
switch (BA.switchObjectToInt(_caractere,"\'")) {
case 0:
_caractere = " ";
 break;
}
;
_novo = _novo+_caractere;
 }
};
return _novo;
}
/**
 * Sorts the caller's array in place by copying it into a List, sorting, and writing the values
 * back. The returned string is always empty.
 */
public String  _sortintarray(int[] _intarray,boolean _sortascending) throws Exception{
List _lst = null;
int _i = 0;
try {
_lst = new List();
_lst.Initialize();
_lst.AddAll(Common.ArrayToList(_intarray));
_lst.Sort(_sortascending);
{
final int step8 = 1;
final int limit8 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_intarray[_i] = (int) (BA.ObjectToNumber(_lst.Get(_i)));
 }
};
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("62490379",BA.ObjectToString(Common.LastException(getActivityBA())),0);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and returns SubNotFound for every name, so no sub is dispatched from here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
