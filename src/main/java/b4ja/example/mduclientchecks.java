package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.httpjob;

/**
 * Online client check: asks the client version service which version of the program is current and
 * compares it with main._currentverstion. A newer version is always reported; "up to date" and a
 * failed check are reported only when the check was asked for by the user.
 */
public class mduclientchecks extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.mduclientchecks", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba)) 
			this.getClass().getMethod("_class_globals", b4ja.example.mduclientchecks.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Address of the client version service, which answers {"Version": "Version x.y.z"}.
 */
public String _versionurl = "";
public b4ja.example.main _main = null;
public String  _class_globals() throws Exception{
_versionurl = "https://api.login.example/ws_finapi/ClientVersion.json";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Starts the check. _interactive is True when the user asked for it (menu, Update button) and
 * False for the silent check after start-up.
 */
public void  _checkforupdates(boolean _interactive) throws Exception{
ResumableSub_CheckForUpdates rsub = new ResumableSub_CheckForUpdates(this,_interactive);
rsub.resume(ba, null);
}
public static class ResumableSub_CheckForUpdates extends BA.ResumableSub {
public ResumableSub_CheckForUpdates(b4ja.example.mduclientchecks parent,boolean _interactive) {
this.parent = parent;
this._interactive = _interactive;
}
b4ja.example.mduclientchecks parent;
boolean _interactive;
httpjob _j = null;
JSONParser _parser = null;
Map _reply = null;
String _latest = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._download(parent._versionurl);
_j._getrequest().setTimeout((int) (30000));
Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 9;
return;
case 9:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 8;
this.catchState = 7;
if (_j._success) {
this.state = 3;
}else {
this.state = 6;
}if (true) break;

case 3:
this.state = 8;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_reply = new Map();
_reply = _parser.NextObject();
_latest = BA.ObjectToString(_reply.Get((Object)("Version")));
if ((_latest).equals("null") == false && (_latest).equals(parent._main._currentverstion) == false) {
parent._msgbox(_latest+" is available. This is "+parent._main._currentverstion+".","Check for Updates");
}else if (_interactive) {
parent._msgbox("You have the latest version ("+parent._main._currentverstion+").","Check for Updates");
}if (true) break;

case 6:
this.state = 8;
if (_interactive) {
parent._msgbox("Could not check for updates: "+_j._errormessage,"Check for Updates");
}if (true) break;

case 7:
this.state = 8;
this.catchState = 0;
Common.LogImpl("3452985357",BA.ObjectToString(Common.LastException(ba)),0);
if (_interactive) {
parent._msgbox("Could not check for updates: "+BA.ObjectToString(Common.LastException(ba)),"Check for Updates");
}
if (true) break;

case 8:
this.state = -1;
this.catchState = 0;
_j._release();
if (true) break;
            }
        }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Shows _msg under _title in a frmdialog owned by the main form.
 */
public String  _msgbox(String _msg,String _title) throws Exception{
b4ja.example.frmdialog _frm1 = null;
_frm1 = new b4ja.example.frmdialog();
_frm1._initialize(ba,_main._mainform,_title,_msg,"");
_frm1._show();
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
