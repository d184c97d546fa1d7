package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class cmbstore extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba and the sub table are built only on the first call; htSubs is static, so every
        // instance shares the table loaded once from this class.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.cmbstore", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event.
        // Either way the fields are reset before Initialize fills them.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cmbstore.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4a.objects.collections.List _contents = null;
public long _totcols = 0L;
public String _cssql = "";
public anywheresoftware.b4j.objects.ComboBoxWrapper _combo = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _changequery(String _qstr) throws Exception{
 //BA.debugLineNum = 128;BA.debugLine="Sub ChangeQuery(qstr As String)";
 //BA.debugLineNum = 129;BA.debugLine="cssql=qstr";
_cssql = _qstr;
 //BA.debugLineNum = 130;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 6;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 9;BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 10;BA.debugLine="Private contents As List";
_contents = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 11;BA.debugLine="Public totcols As Long=2";
_totcols = (long) (2);
 //BA.debugLineNum = 12;BA.debugLine="Private cssql As String";
_cssql = "";
 //BA.debugLineNum = 13;BA.debugLine="Public combo As ComboBox";
_combo = new anywheresoftware.b4j.objects.ComboBoxWrapper();
 //BA.debugLineNum = 17;BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _qstr,anywheresoftware.b4j.objects.ComboBoxWrapper _cmb) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
String[] _dt = null;
int _c = 0;
 //BA.debugLineNum = 22;BA.debugLine="Sub Initialize (qstr As String,cmb As ComboBox)";
 //BA.debugLineNum = 24;BA.debugLine="Dim rs As ResultSet";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLineNum = 25;BA.debugLine="Try";
try { //BA.debugLineNum = 27;BA.debugLine="cssql=qstr";
// The query is kept so requery can run it again later.
_cssql = _qstr;
 //BA.debugLineNum = 28;BA.debugLine="combo=cmb";
_combo = _cmb;
 //BA.debugLineNum = 29;BA.debugLine="cmb.Items.Clear";
_cmb.getItems().Clear();
// Each row must have at least totcols columns: column 0 is the id and column 1 is the text shown
// in the combo. Any failure jumps to the catch, which logs it and leaves the rows added so far.
_rs = _main._sqdb.ExecQuery(_qstr);
 //BA.debugLineNum = 31;BA.debugLine="contents.Initialize";
_contents.Initialize();
 //BA.debugLineNum = 32;BA.debugLine="Do While rs.NextRow";

while (_rs.NextRow()) {
// a fresh row array each time, so every entry in contents keeps its own values
_dt = new String[(int) (_totcols)];
// Every slot starts as an empty string rather than null.
Arrays.fill(_dt,"");
 //BA.debugLineNum = 33;BA.debugLine="For c=0 To totcols-1";
{
final int step5 = 1;
// With totcols = 2, c takes the values 0 and 1.
final int limit6 = (int) (_totcols-1);
_c = (int) (0) ;
for (;_c <= limit6 ;_c = _c + step5 ) {
 //BA.debugLineNum = 34;BA.debugLine="dt(c)=rs.GetString2(c)";
_dt[_c] = _rs.GetString2(_c);
 }
};
 //BA.debugLineNum = 36;BA.debugLine="contents.Add(dt)";
_contents.Add((Object)(_dt));
 //BA.debugLineNum = 37;BA.debugLine="cmb.Items.Add(dt(1))";
_cmb.getItems().Add((Object)(_dt[(int) (1)]));
 }
;
 //BA.debugLineNum = 39;BA.debugLine="rs.close";
_rs.Close();
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
 //BA.debugLineNum = 41;BA.debugLine="Log(LastException)";
__c.LogImpl("356885266",BA.ObjectToString(__c.LastException(ba)),0);
if (_rs.IsInitialized()) _rs.Close();
 };
 //BA.debugLineNum = 43;BA.debugLine="End Sub";
return "";
}
public String  _requery() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
String[] _dt = null;
int _c = 0;
 //BA.debugLineNum = 46;BA.debugLine="Sub requery";
 //BA.debugLineNum = 48;BA.debugLine="Dim rs As ResultSet";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLineNum = 49;BA.debugLine="Try";
try { //BA.debugLineNum = 51;BA.debugLine="combo.Items.Clear";
// Both the combo and contents are emptied before the query runs, so they stay in step, row for
// row.
_combo.getItems().Clear();
 //BA.debugLineNum = 52;BA.debugLine="contents.Clear";
_contents.Clear();
// The query set by ChangeQuery takes effect only here.
_rs = _main._sqdb.ExecQuery(_cssql);
 //BA.debugLineNum = 54;BA.debugLine="Do While rs.NextRow";

while (_rs.NextRow()) {
// a fresh row array each time, so every entry in contents keeps its own values
_dt = new String[(int) (_totcols)];
Arrays.fill(_dt,"");
 //BA.debugLineNum = 55;BA.debugLine="For c=0 To totcols-1";
{
final int step7 = 1;
final int limit8 = (int) (_totcols-1);
_c = (int) (0) ;
for (;_c <= limit8 ;_c = _c + step7 ) {
 //BA.debugLineNum = 56;BA.debugLine="dt(c)=rs.GetString2(c)";
_dt[_c] = _rs.GetString2(_c);
 }
};
 //BA.debugLineNum = 58;BA.debugLine="contents.Add(dt)";
_contents.Add((Object)(_dt));
 //BA.debugLineNum = 59;BA.debugLine="combo.Items.Add(dt(1))";
_combo.getItems().Add((Object)(_dt[(int) (1)]));
 }
;
 //BA.debugLineNum = 61;BA.debugLine="rs.close";
_rs.Close();
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
 //BA.debugLineNum = 63;BA.debugLine="Log(LastException)";
__c.LogImpl("357081873",BA.ObjectToString(__c.LastException(ba)),0);
if (_rs.IsInitialized()) _rs.Close();
 };
 //BA.debugLineNum = 66;BA.debugLine="End Sub";
return "";
}
/**
 * Finds the first row whose text equals vstr and returns its id. If there is no match, or the id
 * is not numeric, it returns 0.
 */
public long  _returnid(String _vstr) throws Exception{
String _res = "";
int _c = 0;
String[] _dt = null;
 //BA.debugLineNum = 95;BA.debugLine="Sub returnid(vstr As String) As Long";
 //BA.debugLineNum = 96;BA.debugLine="Dim res As String";
_res = "";
 //BA.debugLineNum = 97;BA.debugLine="Try";
try { //BA.debugLineNum = 98;BA.debugLine="For c=0 To contents.Size-1";
{
final int step4 = 1;
// An empty contents list gives a limit of -1, so the loop body never runs.
final int limit5 = (int) (_contents.getSize()-1);
_c = (int) (0) ;
for (;_c <= limit5 ;_c = _c + step4 ) {
 //BA.debugLineNum = 100;BA.debugLine="dt=contents.Get(c)";
_dt = (String[])(_contents.Get(_c));
 //BA.debugLineNum = 101;BA.debugLine="If dt(1)=vstr Then";
if ((_dt[(int) (1)]).equals(_vstr)) { 
 //BA.debugLineNum = 102;BA.debugLine="Return dt(0)";
if (true) return (long) (Double.parseDouble(_dt[(int) (0)]));
 };
 }
};
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
 //BA.debugLineNum = 106;BA.debugLine="Return 0";
if (true) return (long) (0);
 };
 //BA.debugLineNum = 110;BA.debugLine="End Sub";
return 0L;
}
/**
 * Looks up the shown text by id. The id must match the stored string exactly, so "12" does not
 * match "12.0". It returns "" when nothing matches.
 */
public String  _returnvalue(String _vstr) throws Exception{
int _c = 0;
String[] _dt = null;
 //BA.debugLineNum = 112;BA.debugLine="Sub returnvalue(vstr As String) As String";
 //BA.debugLineNum = 113;BA.debugLine="Try";
try { //BA.debugLineNum = 114;BA.debugLine="For c=0 To contents.Size-1";
{
final int step2 = 1;
final int limit3 = (int) (_contents.getSize()-1);
_c = (int) (0) ;
for (;_c <= limit3 ;_c = _c + step2 ) {
 //BA.debugLineNum = 116;BA.debugLine="dt=contents.Get(c)";
_dt = (String[])(_contents.Get(_c));
 //BA.debugLineNum = 117;BA.debugLine="If dt(0)=vstr Then";
if ((_dt[(int) (0)]).equals(_vstr)) { 
 //BA.debugLineNum = 118;BA.debugLine="Return dt(1)";
if (true) return _dt[(int) (1)];
 };
 }
};
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
 //BA.debugLineNum = 122;BA.debugLine="Return \"\"";
if (true) return "";
 };
 //BA.debugLineNum = 126;BA.debugLine="End Sub";
return "";
}
@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored first, so the called sub can read it through Sender.
		BA.senderHolder.set(sender);
		// No sub is dispatched here; every call returns SubNotFound.
		return BA.SubDelegator.SubNotFound;
	}
}
