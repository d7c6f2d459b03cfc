/*
 * Sends SQL text to a web endpoint by HTTP POST and reports the result asynchronously through two
 * resumable subs: one yields True or False, the other yields the reply parsed as a JSON array.
 * Both subs post to the main module's current URL first. If that job fails, they overwrite the
 * current URL with the main module's default URL and post once more, so later calls also start
 * from the default. Each call is a state machine: it posts, suspends on the jobdone event for its
 * job, then resumes in the state saved before returning. Exceptions inside the try region send it
 * to a catch state that logs the error and yields False or a new List object.
 */
package Real.Verbas;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bancomysql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	/**
	 * Shared by all instances: the first instance to initialize fills it by reflection over this
	 * class, and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _globalvalue = "";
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

    /**
     * The BA is created only on the first call. Calling _initialize again reuses that BA but still
     * runs class_globals, which resets _globalvalue.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Real.Verbas.bancomysql");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as an
        // event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", Real.Verbas.bancomysql.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
/**
 * Has no body; the subs below read the job's result after their WaitFor on jobdone resumes them.
 */
public void  _jobdone(Real.Verbas.httpjob _job) throws Exception{
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _class_globals() throws Exception{
_globalvalue = "";
return "";
}
/**
 * Runs the state machine synchronously up to its first WaitFor, then returns a wrapper the caller
 * can wait on; the Boolean arrives later through ReturnFromResumableSub.
 */
public Common.ResumableSubWrapper  _executephp(String _strsql) throws Exception{
ResumableSub_ExecutePHP rsub = new ResumableSub_ExecutePHP(this,_strsql);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * state holds where the next resume continues, and catchState names the state to jump to on an
 * exception, where 0 means rethrow.
 */
public static class ResumableSub_ExecutePHP extends BA.ResumableSub {
public ResumableSub_ExecutePHP(Real.Verbas.bancomysql parent,String _strsql) {
this.parent = parent;
this._strsql = _strsql;
}
Real.Verbas.bancomysql parent;
String _strsql;
/**
 * Replaced by the job carried in the event result after each wait.
 */
Real.Verbas.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Loops until a WaitFor suspends or a value is returned; each break leaves the switch and
    // re-enters it with the new state.
    while (true) {
        try {

        switch (state) {
            // End state: yields null, which happens only if no earlier state returned a value.
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_j = new Real.Verbas.httpjob();
if (true) break;

// Enters the try region: with catchState 17, any exception from state 3 onward leads to the error
// branch. The assignment of 18 is overwritten at once by 3.
case 1:
this.state = 18;
this.catchState = 17;
this.state = 3;
if (true) continue;

case 3:
this.state = 4;
this.catchState = 17;
_j._initialize(ba,"",parent);
_j._poststring(parent._main._currenturl,_strsql);
// Suspends until jobdone fires for this job; resume then restarts at state 19 with the job in
// result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 19;
return;
case 19:
this.state = 4;
_j = (Real.Verbas.httpjob) result[0];
if (true) break;

case 4:
this.state = 15;
if (_j._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

// First post succeeded: releases the job and yields True.
case 6:
this.state = 15;
_j._release();
if (true) {
    parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));return;};
 if (true) break;

case 8:
this.state = 9;
// First attempt failed: fall back to the default URL and retry once
parent._main._currenturl = parent._main._defaulturl;
// Reuses the same job object, re-initialized, for the second post.
_j._initialize(ba,"",parent);
// Logs the URL being retried, which is now the default URL.
parent.__c.LogImpl("610813452","PHP 02 : "+parent._main._currenturl,parent.__c.Colors.Magenta);
_j._poststring(parent._main._currenturl,_strsql);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 20;
return;
case 20:
this.state = 9;
_j = (Real.Verbas.httpjob) result[0];
if (true) break;

case 9:
this.state = 14;
if (_j._success) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
_j._release();
if (true) {
    parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));return;};
if (true) break;

// Both posts failed: logs the URL last tried and yields False.
case 13:
this.state = 14;
parent.__c.LogImpl("610813458","Erro ao Conectar-se ao BD :"+parent._main._currenturl,parent.__c.Colors.Red);
if (true) {
    parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 18;
_j._release();
 if (true) break;

// Reached from the catch block. It clears catchState so that an exception here propagates, logs
// the stored exception and the URL, and yields False.
case 17:
this.state = 18;
this.catchState = 0;
parent.__c.LogImpl("610813464",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
parent.__c.LogImpl("610813465","Erro ao Conectar-se ao BD :"+parent._main._currenturl,parent.__c.Colors.Red);
if (true) {
    parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
 if (true) break;

case 18:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            // With catchState 0 the exception goes to the caller. Otherwise the loop resumes at
            // the catch state, with the exception stored so that LastException can read it.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
/**
 * Same post-and-retry flow as _executephp, but the wrapper yields the reply parsed as a List, or a
 * new List object on failure.
 */
public Common.ResumableSubWrapper  _fetchresultset(String _strsql) throws Exception{
ResumableSub_RetornaRsPHP rsub = new ResumableSub_RetornaRsPHP(this,_strsql);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Keeps the response text, the parser and the failure list in fields so they survive between
 * resumes.
 */
public static class ResumableSub_RetornaRsPHP extends BA.ResumableSub {
public ResumableSub_RetornaRsPHP(Real.Verbas.bancomysql parent,String _strsql) {
this.parent = parent;
this._strsql = _strsql;
}
Real.Verbas.bancomysql parent;
String _strsql;
Real.Verbas.httpjob _j = null;
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _lstlista = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_j = new Real.Verbas.httpjob();
if (true) break;

case 1:
this.state = 18;
this.catchState = 17;
this.state = 3;
if (true) continue;

case 3:
this.state = 4;
this.catchState = 17;
_j._initialize(ba,"",parent);
_j._poststring(parent._main._currenturl,_strsql);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 19;
return;
case 19:
this.state = 4;
_j = (Real.Verbas.httpjob) result[0];
if (true) break;

case 4:
this.state = 15;
if (_j._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

// Reads the body before releasing the job, then parses it. NextArray takes the reply as a
// top-level JSON array, and a parser exception here goes to state 17.
case 6:
this.state = 15;
_res = "";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_res = _j._getresponse();
_j._release();
_parser.Initialize(_res);
if (true) {
    parent.__c.ReturnFromResumableSub(this,(Object)(_parser.NextArray()));return;};
 if (true) break;

case 8:
this.state = 9;
// First attempt failed: fall back to the default URL and retry once
parent._main._currenturl = parent._main._defaulturl;
// Second attempt at the default URL; unlike _executephp, this path logs nothing before posting.
_j._initialize(ba,"",parent);
_j._poststring(parent._main._currenturl,_strsql);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 20;
return;
case 20:
this.state = 9;
_j = (Real.Verbas.httpjob) result[0];
if (true) break;

case 9:
this.state = 14;
if (_j._success) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
_res = "";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_res = _j._getresponse();
_j._release();
_parser.Initialize(_res);
if (true) {
    parent.__c.ReturnFromResumableSub(this,(Object)(_parser.NextArray()));return;};
 if (true) break;

// Both posts failed: logs the URL and yields a new List that is never initialized, rather than
// parsed rows.
case 13:
this.state = 14;
parent.__c.LogImpl("610747931","Erro ao Conectar-se ao BD :"+parent._main._currenturl,parent.__c.Colors.Red);
_lstlista = new anywheresoftware.b4a.objects.collections.List();
if (true) {
    parent.__c.ReturnFromResumableSub(this,(Object)(_lstlista));return;};
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 18;
_j._release();
 if (true) break;

// Reached from the catch block: builds the same kind of new List, logs the exception and the URL,
// and yields the list.
case 17:
this.state = 18;
this.catchState = 0;
_lstlista = new anywheresoftware.b4a.objects.collections.List();
parent.__c.LogImpl("610747939",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
parent.__c.LogImpl("610747940","Erro ao Conectar-se ao BD :"+parent._main._currenturl,parent.__c.Colors.Red);
if (true) {
    parent.__c.ReturnFromResumableSub(this,(Object)(_lstlista));return;};
 if (true) break;

case 18:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}

    /**
     * Records the sender, then returns SubNotFound for any name, so no sub is dispatched by name
     * through this method.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
