// Stands in for the HTTP job class of the runtime's HTTP utilities: one request and its result. The request is
// sent by httputils2service; when it ends, "jobdone" is raised with the job on the BA given to _initialize.
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;

public class httpjob extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new anywheresoftware.b4j.objects.FxBA("b4j.example", "b4j.example.httpjob", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba)) 
			this.getClass().getMethod("_class_globals", b4j.example.httpjob.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public anywheresoftware.b4a.BA _targetba = null;
public HttpClientWrapper.HttpUriRequestWrapper _req = null;
public byte[] _response = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_req = new HttpClientWrapper.HttpUriRequestWrapper();
_response = null;
return "";
}
// The target (a component, or a module's Class) is the owner of _ba; jobdone is raised on _ba.
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _target) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_targetba = _ba;
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
_postbytes(_link,_text.getBytes("UTF8"));
return "";
}
public String  _postbytes(String _link,byte[] _data) throws Exception{
_req = new HttpClientWrapper.HttpUriRequestWrapper();
_req.InitializePost2(_link,_data);
httputils2service._submitjob(this);
return "";
}
public String  _download(String _link) throws Exception{
_req = new HttpClientWrapper.HttpUriRequestWrapper();
_req.InitializeGet(_link);
httputils2service._submitjob(this);
return "";
}
// Headers, content type and timeout set on the request right after PostString or Download still go out: the
// request is sent on the next turn of the FX thread.
public HttpClientWrapper.HttpUriRequestWrapper  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
return new String(_response,"UTF8");
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_response,0,_response.length);
return _in;
}
public String  _release() throws Exception{
_response = null;
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
