/*
 * Carries one download's state. _initialize stores the context and job name, and _download or
 * _download2 records the URL and a fresh header holder. _submit fills _success, _body and
 * _errormessage before raising jobdone with this job. _getstring decodes the body as UTF-8, and
 * _release drops it.
 */
package telrovan.uygulama.yukseklikolcer;

import anywheresoftware.b4a.BA;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

// One HTTP GET: the body is read off the main thread and jobdone is raised to the target with the job.
public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public String _url = "";
public _httprequest _req = null;
public byte[] _body = null;

/**
 * Headers keep insertion order, and a repeated name replaces the earlier value.
 */
public static class _httprequest {
public java.util.LinkedHashMap<String, String> headers = new java.util.LinkedHashMap<String, String>();
public void SetHeader(String _name, String _value) {
headers.put(_name, _value);
}
}

public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
ba = _ba;
_jobname = _name;
return "";
}
public String  _download(String _link) throws Exception{
_url = _link;
_req = new _httprequest();
// The request is sent from a later main looper turn, so headers set right after this call go with it.
BA.handler.post(new Runnable() {
public void run() {
Thread t = new Thread(new Runnable() {
public void run() {
_submit();
}});
t.setDaemon(true);
t.start();
}});
return "";
}
public String  _download2(String _link,String[] _parameters) throws Exception{
StringBuilder _sb = new StringBuilder(_link);
// Parameters alternate between name and value, so the array length must be even; for example,
// {"q","a b"} appends ?q=a+b to the link.
for (int i = 0; i < _parameters.length; i += 2) {
_sb.append(i == 0 ? "?" : "&").append(URLEncoder.encode(_parameters[i], "UTF-8")).append("=").append(URLEncoder.encode(_parameters[i + 1], "UTF-8"));
}
return _download(_sb.toString());
}
public _httprequest  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
// Usable only after jobdone and before _release, while _body is set.
return new String(_body, "UTF-8");
}
public String  _release() throws Exception{
_body = null;
return "";
}
private void _submit() {
try {
HttpURLConnection c = (HttpURLConnection) new URL(_url).openConnection();
for (java.util.Map.Entry<String, String> h : _req.headers.entrySet()) {
c.setRequestProperty(h.getKey(), h.getValue());
}
int code = c.getResponseCode();
// Any 2xx status counts as success: 204 / 100 is 2, while 301 gives 3.
_success = code / 100 == 2;
// Error statuses read the error stream, which may be null and then gives an empty body.
java.io.InputStream in = _success ? c.getInputStream() : c.getErrorStream();
_body = in == null ? new byte[0] : in.readAllBytes();
if (!_success) {
_errormessage = code + " " + c.getResponseMessage() + (_body.length > 0 ? "\n" + _getstring() : "");
}
c.disconnect();
} catch (Exception e) {
_success = false;
_errormessage = e.toString();
}
ba.raiseEventFromDifferentThread(this, null, 0, "jobdone", true, new Object[]{this});
}
}
