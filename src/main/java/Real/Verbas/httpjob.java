package Real.Verbas;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One HTTP request. httputils2service runs it off the main thread; when it ends, JobDone is raised
 * with the job as sender and argument on the BA given to Initialize, so the caller's
 * "Wait For (j) JobDone (j As HttpJob)" resumes.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	private static HashMap<String, Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public boolean _success = false;
	public BA _targetba = null;
	public String _response = "";

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Real.Verbas.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", Real.Verbas.httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public String  _class_globals() throws Exception{
_success = false;
_response = "";
return "";
}
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
innerInitialize(_ba);
_targetba = _ba;
return "";
}
// Sends Text as the raw body of a POST to Link.
public String  _poststring(String _link,String _text) throws Exception{
httputils2service._submitjob(this,_link,_text.getBytes("UTF8"));
return "";
}
public String  _getresponse() throws Exception{
return _response;
}
public String  _release() throws Exception{
_response = "";
return "";
}

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
