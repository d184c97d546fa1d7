package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public TextInputControlWrapper.TextFieldWrapper _firstname,_surname,_bank,_branch;
	public Common __c;
	/**
	 * Customer id used both to select the clcustomers row and as customerid in the stored check
	 * row.
	 */
	public long _csidcode;
	public String _type_string = "";
public main _main;
public functions _functions;
public dbutils _dbutils;
public static class ResumableSub_TestAVS extends BA.ResumableSub {
public ResumableSub_TestAVS(frmqcstatus parent) {
this.parent = parent;
}
frmqcstatus parent;
b4j.example.jstringfunctions _js = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
anywheresoftware.b4a.objects.collections.Map _callresponce = null;
anywheresoftware.b4a.objects.collections.Map _resmap = null;
anywheresoftware.b4a.objects.collections.Map _therep = null;
anywheresoftware.b4a.objects.collections.Map _perortmap = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
boolean _isavsgood = false;

// State machine of the resumable sub: an exception jumps to catchState, or is rethrown when it is 0.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
state = 1;
_js = new b4j.example.jstringfunctions();
_js._initialize(ba);
_cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_cur = parent._main._sqdb.ExecQuery("select * from clcustomers where id="+BA.NumberToString(parent._csidcode));
if (true) break;

case 1:
this.state = 48;
// With no customer row for _csidcode the sub returns False; no request is sent.
if (_cur.NextRow()) { 
this.state = 3;
}else {
this.state = 47;
}if (true) break;

case 3:
this.state = 4;
parent._initializesoap("https://avs.nupay.co.za/wsAVSR/wsAVSR.asmx","accountValidate","avs.nupay.co.za");
parent._addfield("card_acceptor",parent._type_string,"YOUR_CARD_ACCEPTOR_ID");
parent._addfield("user_id",parent._type_string,"YOUR_AVS_USER_ID");
parent._addfield("password",parent._type_string,"YOUR_AVS_PASSWORD");
parent._addfield("request_id",parent._type_string,"0");
// The bank code is looked up by matching the bank text field with LIKE, so wildcard characters
// typed into that field take part in the match.
parent._addfield("recieveBank",parent._type_string,parent._main._sqdb.ExecQuerySingleResult2("select nupayavsCode from clbanks where code like ?",Common.ArrayToList(new Object[]{parent._bank.getText()})));
parent._addfield("recieveBranch",parent._type_string,parent._branch.getText());
parent._addfield("recieveAccno",parent._type_string,_cur.GetString("aNumber"));
parent._addfield("accType",parent._type_string,"00");
parent._addfield("idno",parent._type_string,_cur.GetString("IDNumber"));
// Only the first character of the first name is sent as the initials.
parent._addfield("initials",parent._type_string,_js._left(parent._firstname.getText(),(long) (1)));
parent._addfield("name",parent._type_string,parent._surname.getText());
parent._addfield("accDebits",parent._type_string,"Y");
parent._addfield("accCredits",parent._type_string,"Y");
parent._addfield("accLenght",parent._type_string,"Y");
parent._addfield("AccCellNo",parent._type_string,_cur.GetString("phone1"));
// Suspends until the "complete" event of the request. Execution resumes in state 49, where
// result[0] holds the parsed reply map.
parent.__c.WaitFor("complete", ba, this, parent._sendrequest());
this.state = 49;
return;
case 49:
this.state = 4;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 4:
this.state = 45;
// From here on any exception jumps to state 44, which returns False instead of propagating to the
// caller.
this.catchState = 44;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 44;
if (true) break;

case 7:
this.state = 42;
// An empty reply map returns False without writing a check row.
if (_result.getSize()>0) { 
this.state = 9;
}else {
this.state = 41;
}if (true) break;

case 9:
this.state = 10;
_callresponce = new anywheresoftware.b4a.objects.collections.Map();
// The reply is unwrapped through three nested maps: accountValidateResponse, then
// accountValidateResult, then report.
_callresponce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_result.Get((Object)("accountValidateResponse"))));
_resmap = new anywheresoftware.b4a.objects.collections.Map();
_resmap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_callresponce.Get((Object)("accountValidateResult"))));
_therep = new anywheresoftware.b4a.objects.collections.Map();
_therep = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_resmap.Get((Object)("report"))));
 if (true) break;

case 10:
this.state = 15;
// Catch state 14 narrows the handler for reading accountDetailResult only. If that throws, state
// 14 reads ReportError from the same report instead, then restores catch state 44.
this.catchState = 14;
this.state = 12;
 if (true) break;

case 12:
this.state = 15;
this.catchState = 14;
_perortmap = new anywheresoftware.b4a.objects.collections.Map();
_perortmap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_therep.Get((Object)("accountDetailResult"))));
Common.LogImpl("3220069922",BA.ObjectToString(_perortmap.Get((Object)("accFound"))),0);
 if (true) break;

case 14:
this.state = 15;
this.catchState = 44;
_perortmap = new anywheresoftware.b4a.objects.collections.Map();
_perortmap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_therep.Get((Object)("ReportError"))));
 if (true) break;

case 15:
this.state = 16;
this.catchState = 44;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("customerid"),(Object)(parent._csidcode));
_m.Put((Object)("F_Date"),(Object)(functions._gettodaysdate()));
_m.Put((Object)("RunBy"),(Object)(main._csusername));
_m.Put((Object)("AccountFound"),_perortmap.Get((Object)("accFound")));
_m.Put((Object)("AccountOpen"),_perortmap.Get((Object)("accOpen")));
_m.Put((Object)("idMatches"),_perortmap.Get((Object)("idMatch")));
_m.Put((Object)("initialsMatch"),_perortmap.Get((Object)("initMatch")));
_m.Put((Object)("NameMatch"),_perortmap.Get((Object)("nameMatch")));
_m.Put((Object)("AcceptsDebits"),_perortmap.Get((Object)("accDebits")));
_m.Put((Object)("AcceptsCredits"),_perortmap.Get((Object)("accCredits")));
_m.Put((Object)("OpenTreeMonths"),_perortmap.Get((Object)("accLenghtmatch")));
_m.Put((Object)("bankused"),(Object)(_cur.GetString("Bank")));
_m.Put((Object)("branchused"),(Object)(_cur.GetString("Branch")));
_m.Put((Object)("accounused"),(Object)(_cur.GetString("aNumber")));
_m.Put((Object)("accounttypeused"),(Object)(_cur.GetString("aType")));
// The raw cellnumbermatch value is passed to _checknull together with "U".
_m.Put((Object)("linkedTelephone"),(Object)(functions._checknull(BA.ObjectToString(_perortmap.Get((Object)("cellnumbermatch"))),"U")));
// The check row is inserted before any of the flags below are tested, so every reply that gets
// this far is stored whatever the verdict, and a failing insert ends the sub with False through
// catch state 44.
dbutils._insertsingle("clcustomeravschecks",_m,parent.__c.True);
// Starts as True and is only ever cleared by the checks that follow; all four must pass for True
// to be returned.
_isavsgood = parent.__c.True;
if (true) break;

case 16:
this.state = 21;
// Each of the four tests needs the value to equal "Y". A missing key gives null here, and the
// resulting NullPointerException is caught by state 44, which also returns False.
if ((_m.Get((Object)("OpenTreeMonths"))).equals((Object)("Y")) == false) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
_isavsgood = parent.__c.False;
 if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 27;
if ((_m.Get((Object)("AcceptsDebits"))).equals((Object)("Y")) == false) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
_isavsgood = parent.__c.False;
 if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 33;
if ((_m.Get((Object)("idMatches"))).equals((Object)("Y")) == false) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 33;
_isavsgood = parent.__c.False;
 if (true) break;

case 33:
this.state = 34;
if (true) break;

case 34:
this.state = 39;
if ((_m.Get((Object)("AccountFound"))).equals((Object)("Y")) == false) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 39;
_isavsgood = parent.__c.False;
 if (true) break;

case 39:
this.state = 42;
Common.ReturnFromResumableSub(this, _isavsgood);
return;

case 41:
this.state = 42;
Common.ReturnFromResumableSub(this, parent.__c.False);
return;

case 42:
this.state = 45;
 if (true) break;

case 44:
this.state = 45;
this.catchState = 0;
Common.ReturnFromResumableSub(this, parent.__c.False);
return;

case 45:
this.state = 48;
this.catchState = 0;
 if (true) break;

case 47:
this.state = 48;
Common.ReturnFromResumableSub(this, parent.__c.False);
return;

case 48:
this.state = -1;
if (true) break;

			}
		}
        } catch (Exception e) {
            // Outside a try region the exception is rethrown. Inside one, it is recorded on ba and
            // the loop continues at the handler state.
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
 * Runs the resumable sub up to its first wait and returns a wrapper that callers can Wait For to
 * get its result.
 */
public Common.ResumableSubWrapper _testavsallps() throws Exception{
ResumableSub_TestAVSAllps rsub = new ResumableSub_TestAVSAllps(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
