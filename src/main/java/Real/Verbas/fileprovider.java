/*
 * Keeps a "shared" subfolder of the internal files directory and turns files in it into content:
 * URIs for intents. Initialize must run first: it fills SharedFolder and creates the folder, and
 * SetFileUriAsIntentData builds its File from SharedFolder plus the given name, so before
 * Initialize the name is resolved against an empty folder path.
 */
package Real.Verbas;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Shares files of the app's SharedFolder with other apps through content: URIs of the provider
 * "Real.Verbas.provider" (declared in the manifest).
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	/**
	 * Static, so one subs table is shared by every instance; the first instance loads it by
	 * reflection and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _sharedfolder = "";

    /**
     * The BA is created only on the first call; class_globals runs on every call and resets
     * SharedFolder.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Real.Verbas.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", Real.Verbas.fileprovider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Storing the full path here lets later calls pass only a file name.
_sharedfolder = __c.File.Combine(__c.File.getDirInternal(),"shared");
__c.File.MakeDir(__c.File.getDirInternal(),"shared");
return "";
}
// Puts a content: URI of SharedFolder/FileName into the intent and lets the receiver read it.
public String  _setfileuriasintentdata(anywheresoftware.b4a.objects.IntentWrapper _intent,String _filename) throws Exception{
android.net.Uri _uri = androidx.core.content.FileProvider.getUriForFile(BA.applicationContext,"Real.Verbas.provider",new java.io.File(_sharedfolder,_filename));
_intent.getObject().setData(_uri);
// The flag gives the receiving app read access to this URI, which it could not open otherwise.
_intent.getObject().addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Only the sender is recorded; no sub is dispatched, so every call returns SubNotFound.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
