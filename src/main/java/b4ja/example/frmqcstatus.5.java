package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;

@SuppressWarnings("ALL")
public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public String _chosenallpsbranch = "";
    public main _main = null;
    public functions _functions = null;

    // Only "TT1 Real Time" debit orders supplied by Allps are converted to RMS.
    public String _checkstatusrms(String _id) throws Exception {
        List _params = new List();
        _params.Initialize();
        _params.Add((Object)(_id));
        SQL.ResultSetWrapper _cur = _main._sqdb.ExecQuery2("select * from clcustomerdebitorders where id=?", _params);
        if (_cur.NextRow()) {
            switch (BA.switchObjectToInt(_cur.GetString("AuthenificationMethod"), "TT1 Real Time")) {
                case 0:
                    // A missing supplier is treated as "Nupay", so only rows explicitly marked
                    // "Allps" are converted.
                    switch (BA.switchObjectToInt(_functions._checknull(_cur.GetString("dosupplier"), "Nupay"), "Nupay", "Allps")) {
                        case 1:
                            _params = new List();
                            _params.Initialize();
                            _params.Add((Object)(_cur.GetString("adminProfile")));
                            String _branch = _main._sqdb.ExecQuerySingleResult2("select AllpsBranch from clfuneralpolicyadminprofiles where id=?", _params);
                            // Set before the conversion starts because the resumable sub reads
                            // this field for branch_cd. A profile with no AllpsBranch falls back
                            // to the default branch.
                            _chosenallpsbranch = _functions._checknull(_branch, _main._alp._branch_cd);
                            _checkconverttt1tormsallps(_id);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        // Always returns an empty string; the work happens in the resumable sub.
        return "";
    }

    public static class ResumableSub_CheckConvertTT1toRMSAllps extends BA.ResumableSub {
        public ResumableSub_CheckConvertTT1toRMSAllps(frmqcstatus parent,String _activedo) {
            this.parent = parent;
            this._activedo = _activedo;
        }
        frmqcstatus parent;
        String _activedo;
        boolean _allthingsaregood = false;
        String _failreason = "";
        List _lst = null;
        Map _output = null;
        SQL.ResultSetWrapper _cur = null;
        Map _result = null;
        int step24;
        int limit24;
        int _i = 0;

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
if (true) break;

case 1:
this.state = 59;
// Every step from here on runs under handler state 52. An exception anywhere in the check
// therefore still closes the session and shows a failure.
this.catchState = 52;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 52;
_allthingsaregood = parent.__c.True;
_failreason = "";
if (true) break;

case 4:
this.state = 9;
// The info form is created on first use
if (!main._fm_info.IsInitialized()) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 9;
parent._main._fm_info._initialize(ba,parent._main._mainform);
if (true) break;

case 9:
this.state = 10;
parent._main._fm_info._show("Checking Mandate",(long) (180));
_lst = new List();
_lst.Initialize();
_lst.Add((Object)(_activedo));
_output = new Map();
_output.Initialize();
_output.Put((Object)("uid"),(Object)(parent._main._alp._uid));
_output.Put((Object)("pwd"),(Object)(parent._main._alp._pwd));
_output.Put((Object)("machine"),(Object)(parent._main._alp._machine));
_output.Put((Object)("user_if"),(Object)(parent._main._alp._user_if));
_output.Put((Object)("integrator"),(Object)(parent._main._alp._integrator));
_output.Put((Object)("product"),(Object)(parent._main._alp._product));
_output.Put((Object)("version"),(Object)(parent._main._alp._version));
_output.Put((Object)("org_cd"),(Object)(parent._main._alp._org_cd));
// The branch comes from _chosenallpsbranch. The caller must set it before starting this sub.
_output.Put((Object)("branch_cd"),(Object)(parent._chosenallpsbranch));
_cur = new SQL.ResultSetWrapper();
_cur = parent._main._sqdb.ExecQuery2("SELECT\n"+"  clcustomerdebitorders.*,\n"+"  clcustomers.BankID,\n"+"  clcustomers.Phone1,\n"+"  clcustomers.aNumber,\n"+"  clcustomers.Description,\n"+"  clcustomers.Code,\n"+"  clcustomers.IDNumber,\n"+"  clcustomers.Phone1 AS expr1,\n"+"  clcustomers.Branch,\n"+"  clcustomers.aType,\n"+"  clcustomers.countryofresidence,\n"+"  clcustomers.FirstName,\n"+"  clcustomers.EmployerName,\n"+"  clcustomers.MasterGroup,\n"+"  clcustomers.EmployerContactNumber,\n"+"  clcustomers.Surname\n"+"FROM clcustomerdebitorders\n"+"  INNER JOIN clcustomers\n"+"    ON clcustomerdebitorders.CustomerID = clcustomers.id\n"+"WHERE clcustomerdebitorders.id = ?",_lst);
if (true) break;

case 10:
this.state = 50;
// With no matching debit order, no session is opened, so none is closed. Flow goes straight to the
// final list refresh.
if (_cur.NextRow()==parent.__c.True) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// The sub suspends here and resumes at state 60, with result[0] holding the map from the
// "complete" event.
parent.__c.WaitFor("complete", ba, this, parent._main._alp._openasi(_output));
this.state = 60;
return;
case 60:
this.state = 13;
_result = (Map) result[0];
if (true) break;

case 13:
this.state = 49;
// reply code 207: the session was opened
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 15;
}else {
this.state = 48;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 19;
step24 = 1;
// The open reply's entries are copied into _output so later calls carry the session fields it
// returned. With 3 entries, limit is 2 and _i runs 0 to 2. An empty reply gives limit -1 and
// copies nothing.
limit24 = (int) (_result.getSize()-1);
_i = (int) (0) ;
this.state = 61;
if (true) break;

case 61:
this.state = 19;
if ((step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24)) this.state = 18;
if (true) break;

case 62:
this.state = 61;
_i = ((int)(0 + _i + step24)) ;
if (true) break;

case 18:
this.state = 62;
_output.Put(_result.GetKeyAt(_i),_result.GetValueAt(_i));
if (true) break;

case 19:
this.state = 46;
if (_allthingsaregood) {
this.state = 21;
}else {
this.state = 39;
}if (true) break;

case 21:
this.state = 22;
// A missing mandate id is sent as an empty string.
_output.Put((Object)("promissory_id"),(Object)(parent._functions._checknull(_cur.GetString("mandateid"),"")));
parent.__c.WaitFor("complete", ba, this, parent._main._alp._getpromissory(_output));
this.state = 63;
return;
case 63:
this.state = 22;
_result = (Map) result[0];
if (true) break;

case 22:
this.state = 31;
// SUBMITTED leaves the row as it is, ACTIVE activates it, and INVALID marks it. Any other status
// shows the service's reply_str.
switch (BA.switchObjectToInt(_result.Get((Object)("status")),"SUBMITTED","ACTIVE","INVALID")) {
case 0:
this.state = 24;
break;
case 1:
this.state = 26;
break;
case 2:
this.state = 28;
break;
default:
this.state = 30;
break;
}
if (true) break;

case 24:
this.state = 31;
parent._main._fm_info._updatetext("The Mandate is unchanged");
parent._main._fm_info._updatecolor("Orange");
parent._main._fm_info._canclosetheform();
if (true) break;

case 26:
this.state = 31;
_lst = new List();
_lst.Initialize();
// The list order must match the placeholders: both status columns, then the user, then the id. The
// activation time comes from the database's now().
_lst.Add((Object)("Active"));
_lst.Add((Object)("Active"));
_lst.Add((Object)(parent._main._csuserid));
_lst.Add((Object)(_activedo));
// Only rows supplied by Allps are activated.
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=?,CurrentStatus=?,DOActivaedUserid=?,DateActivated=now() WHERE id=? and dosupplier = 'Allps';",_lst);
parent._main._fm_info._updatetext("The Mandate was Accepted and Activated!");
parent._main._fm_info._updatecolor("Green");
parent._main._fm_info._canclosetheform();
if (true) break;

case 28:
this.state = 31;
_lst = new List();
_lst.Initialize();
// The parameter order must match the placeholders: status, then id.
_lst.Add((Object)("No Responce"));
_lst.Add((Object)(_activedo));
parent._main._sqdb.ExecNonQuery2("UPDATE clcustomerdebitorders SET mandatestatus=? WHERE id=?;",_lst);
parent._main._fm_info._updatetext("The Mandate is Invalid!");
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
if (true) break;

case 30:
this.state = 31;
parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
if (true) break;

case 31:
this.state = 32;
// The session is closed after every status outcome. The close result is only logged and does not
// change the message the user sees.
parent.__c.WaitFor("complete", ba, this, parent._main._alp._closeasi(_output));
this.state = 64;
return;
case 64:
this.state = 32;
_result = (Map) result[0];
if (true) break;

case 32:
this.state = 37;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 34;
}else {
this.state = 36;
}if (true) break;

case 34:
this.state = 37;
parent.__c.LogImpl("3221184127","User logged out sucseesfully",0);
if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 46;
if (true) break;

case 39:
this.state = 40;
parent.__c.WaitFor("complete", ba, this, parent._main._alp._closeasi(_output));
this.state = 65;
return;
case 65:
this.state = 40;
_result = (Map) result[0];
if (true) break;

case 40:
this.state = 45;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 42;
}else {
this.state = 44;
}if (true) break;

case 42:
this.state = 45;
parent.__c.LogImpl("3221184135","User logged out sucseesfully",0);
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 46;
parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: "+_failreason);
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
if (true) break;

case 46:
this.state = 49;
if (true) break;

case 48:
this.state = 49;
parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: "+BA.ObjectToString(_result.Get((Object)("reply_str"))));
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 59;
if (true) break;

case 52:
// error handler: close the session and report the failure
this.state = 53;
// The handler clears catchState first. An exception while closing the session then propagates
// instead of re-entering this handler in a loop.
this.catchState = 0;
parent.__c.WaitFor("complete", ba, this, parent._main._alp._closeasi(_output));
this.state = 66;
return;
case 66:
this.state = 53;
_result = (Map) result[0];
if (true) break;

case 53:
this.state = 58;
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 55;
}else {
this.state = 57;
}if (true) break;

case 55:
this.state = 58;
parent.__c.LogImpl("3221184156","User logged out sucseesfully",0);
if (true) break;

case 57:
this.state = 58;
if (true) break;

case 58:
this.state = 59;
parent.__c.LogImpl("3221184161",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent._main._fm_info._updatetext("The Mandate Activation has failed, reason: Unknown");
parent._main._fm_info._updatecolor("Red");
parent._main._fm_info._canclosetheform();
if (true) break;

case 59:
this.state = -1;
this.catchState = 0;
// Reached after success, after any failure message and after the error handler, so the debit order
// list is always refreshed when the sub ends.
parent._popdebitorders();
if (true) break;

            }
        }
        } catch (Exception e) {
			// catchState 0 means no handler is active, so the exception propagates. Otherwise
			// control jumps to the handler state, and the exception is stored so LastException can
			// log it.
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
}
