/*
 * Sends POST requests for httpjob objects on a cached thread pool and reports back through each
 * job's target BA. _submitjob queues a task that writes the body, sets Success from the status
 * code and stores the body in Response on success. It raises jobdone with the job as argument even
 * when the request throws. _process_globals must run before any submit, since it creates the
 * executor and the 30-second timeouts.
 */
package Real.Verbas;

import anywheresoftware.b4a.keywords.Common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the HTTP jobs of httpjob on background threads and completes them on the main thread. */
public class httputils2service {
private static httputils2service mostCurrent = new httputils2service();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public Common __c = null;
public static ExecutorService _executor = null;
public static int _timeoutms = 0;
public static String  _process_globals() throws Exception{
_executor = Executors.newCachedThreadPool();
_timeoutms = (int) (30000);
return "";
}
public static String  _submitjob(final httpjob _job,final String _link,final byte[] _data) throws Exception{
_executor.execute(new Runnable() {
public void run() {
try {
HttpURLConnection _con = (HttpURLConnection) new URL(_link).openConnection();
_con.setConnectTimeout(_timeoutms);
_con.setReadTimeout(_timeoutms);
_con.setRequestMethod("POST");
_con.setDoOutput(true);
_con.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
OutputStream _out = _con.getOutputStream();
_out.write(_data);
_out.close();
int _code = _con.getResponseCode();
// Only 2xx counts: 204 gives true, 301 or 404 give false.
_job._success = _code>=200 && _code<300;
// On failure the error stream is read so the body can be logged; it may be null, hence the
// empty-string fallback.
InputStream _in = _job._success ? _con.getInputStream() : _con.getErrorStream();
String _body = _in == null ? "" : _readall(_in);
_con.disconnect();
if (_job._success) { 
_job._response = _body;
 }else {
_job._response = "";
Common.LogImpl("61245207","HTTP "+_code+" "+_body,0);
 };
 } 
       catch (Exception e) {
_job._success = false;
Common.LogImpl("61245208",e.toString(),0);
 };
// Raised from the worker thread with the job as sender, so the waiting caller resumes with this
// job.
_job._targetba.raiseEventFromDifferentThread(_job,null,0,"jobdone",true,new Object[]{_job});
}
});
return "";
}
public static String  _readall(InputStream _in) throws Exception{
ByteArrayOutputStream _buf = new ByteArrayOutputStream();
byte[] _b = new byte[8192];
int _n = 0;
// read returns -1 at end of stream, which ends the loop.
while ((_n = _in.read(_b)) > 0) {
_buf.write(_b,0,_n);
}
_in.close();
// Decoding happens only after all bytes are collected, so a UTF-8 character split across two 8 KB
// reads stays intact.
return _buf.toString("UTF8");
}
}
