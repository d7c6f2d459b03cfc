/*
 * Converts strings to and from a hex text form by XORing each character with a key stream. The
 * stream is the decimal character codes of _cryptkey written one after another, read one digit
 * character at a time and wrapping back to the start. _class_globals sets the key, so _initialize
 * must run before _encrypt or _decrypt. Both methods start the stream at position 1, so a decrypt
 * walks the same positions as the encrypt that made its input.
 */
package Real.Verbas;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cript extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	private static HashMap<String, Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Its character codes, written in decimal, form the key stream.
	 */
	public String _cryptkey = "";
	public Real.Verbas.main _main = null;
	public Real.Verbas.actvisualizaverbas _actvisualizaverbas = null;
	public Real.Verbas.actverbas _actverbas = null;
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

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Real.Verbas.cript");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", Real.Verbas.cript.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _class_globals() throws Exception{
_cryptkey = "CRYPT_KEY_PLACEHOLDER";
return "";
}
/**
 * Expects hex pairs as _encrypt produces them; positions are 1-based, as in the string helpers.
 */
public String  _decrypt(String _senha) throws Exception{
String _retorno = "";
String _pos = "";
int _x = 0;
String _codi = "";
int _y = 0;
String _codis = "";
_retorno = "";
_pos = "";
_x = 0;
_codi = "";
_y = 0;
_codis = "";
// _pos is the 1-based position in the key stream, kept as a number string and parsed on each use.
_pos = BA.NumberToString(1);
// Key stream: the decimal character codes of the key, concatenated
{
final int step11 = 1;
// For a key "AB", the codes 65 and 66 build the stream "6566".
final int limit11 = (int) (_main._stringfunctions._len(_cryptkey));
_x = 1 ;
for (;_x <= limit11 ;_x = _x + step11 ) {
_codi = _codi+BA.NumberToString(__c.Asc(BA.ObjectToChar(_main._stringfunctions._mid(_cryptkey,_x,(int) (1)))));
 }
};
// Each pair of hex digits is one encrypted character
{
final int step13 = 2;
final int limit13 = (int) (_main._stringfunctions._len(_senha));
_x = 1 ;
for (;_x <= limit13 ;_x = _x + step13 ) {
// Uses the character code of the stream digit, not its digit value: '6' gives 54.
_codis = BA.NumberToString(__c.Asc(BA.ObjectToChar(_main._stringfunctions._mid(_codi,(int) (Double.parseDouble(_pos)),(int) (1)))));
_pos = BA.NumberToString(Double.parseDouble(_pos)+1);
// Wraps to the start once past the end of the stream, so a short key repeats.
if (Double.parseDouble(_pos)>_main._stringfunctions._len(_codi)) { 
_pos = BA.NumberToString(1);};
// Parses the pair in base 16 and XORs it: "77" is 119, and 119 XOR 54 = 65, which is 'A'.
_y = __c.Bit.Xor((int) (Double.parseDouble(_codis)),__c.Bit.ParseInt(_main._stringfunctions._mid(_senha,_x,(int) (2)),(int) (16)));
_retorno = _retorno+BA.ObjectToString(__c.Chr(_y));
 }
};
return _retorno;
}
/**
 * Emits two hex digits per input character, using the same key stream and position rules as
 * _decrypt.
 */
public String  _encrypt(String _senha) throws Exception{
String _retorno = "";
String _pos = "";
int _leng = 0;
int _x = 0;
String _codi = "";
String _c = "";
int _y = 0;
String _ys = "";
_retorno = "";
_pos = "";
_leng = 0;
_x = 0;
_codi = "";
_c = "";
_y = 0;
_ys = "";
_pos = BA.NumberToString(1);
_leng = (int) (_main._stringfunctions._len(_cryptkey));
_codi = "";
// Key stream: the decimal character codes of the key, concatenated
{
final int step11 = 1;
final int limit11 = _leng;
_x = 1 ;
for (;_x <= limit11 ;_x = _x + step11 ) {
_codi = _codi+BA.NumberToString(__c.Asc(BA.ObjectToChar(_main._stringfunctions._mid(_cryptkey,_x,(int) (1)))));
 }
};
// _leng is reused and now holds the input length, which bounds the loop.
_leng = (int) (_main._stringfunctions._len(_senha));
{
final int step16 = 1;
final int limit16 = _leng;
_x = 1 ;
for (;_x <= limit16 ;_x = _x + step16 ) {
_c = BA.NumberToString(__c.Asc(BA.ObjectToChar(_main._stringfunctions._mid(_codi,(int) (Double.parseDouble(_pos)),(int) (1)))));
_pos = BA.NumberToString(Double.parseDouble(_pos)+1);
if (Double.parseDouble(_pos)>_main._stringfunctions._len(_codi)) { 
_pos = BA.NumberToString(1);};
// XORs the stream code with the code of the input character at _x: 'A' (65) XOR 54 gives 119.
_y = __c.Bit.Xor((int) (Double.parseDouble(_c)),__c.Asc(BA.ObjectToChar(_main._stringfunctions._mid(_senha,_x,(int) (2)))));
// The hex form has no leading zero, so a result below 16 would be one digit; the padding keeps
// each character to the two digits _decrypt reads.
_ys = __c.Bit.ToHexString(_y);
// Pad to two hex digits
if (_main._stringfunctions._len(_ys)<2) { 
_ys = "0"+_ys;};
_retorno = _retorno+_ys;
 }
};
return _retorno;
}

    /**
     * Records the sender, then returns SubNotFound for any name.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
