package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;

public class frmbulkpddcheck extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
	public TableViewWrapper _tblmain = null;
	public String _thefilename = "";
	public FileChooserWrapper _fc = null;
	public boolean _checkusers = false;
	public b4ja.example.dbutils _dbutils = null;
	public boolean _newfile = false;
	public b4ja.example.main _main = null;
public boolean  _insertsinglealldatabase(String _tablename,Map _fields) throws Exception{
StringBuilderWrapper _sb1 = null;
StringBuilderWrapper _fb = null;
StringBuilderWrapper _qb = null;
int _i = 0;
String _key = "";
Object _val = null;
Map _f = null;
List _l = null;
_sb1 = new StringBuilderWrapper();
_fb = new StringBuilderWrapper();
_qb = new StringBuilderWrapper();
// open the shared connection on first use
if (_main._sqdb.IsInitialized()==__c.False) { 
_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);
// This picks the agentall database right after connecting, so later unqualified table names
// resolve there.
_main._sqdb.ExecNonQuery("use agentall");
 };
try {
_sb1.Initialize();
_fb.Initialize();
_qb.Initialize();
_l = new List();
_l.Initialize();
_sb1.Append("INSERT INTO  "+_tablename+" (");
_f = new Map();
_f = _fields;
// column list and one placeholder per value
{
final int step10 = 1;
final int limit10 = (int) (_f.getSize()-1);
_i = (int) (0) ;
// With an empty map the loop body never runs, and the statement becomes "INSERT INTO t () VALUES
// ()".
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
_key = BA.ObjectToString(_f.GetKeyAt(_i));
_val = _f.GetValueAt(_i);
if (_i>0) { 
_fb.Append(", ");
_qb.Append(", ");
 };
_fb.Append(_escapefield(_key));
_qb.Append("?");
// Values are added in key order, so each one lines up with its "?".
_l.Add(_val);
 }
};
_sb1.Append(_fb.ToString());
_sb1.Append(") VALUES (");
_sb1.Append(_qb.ToString());
_sb1.Append(")");
_main._sqdb.ExecNonQuery2(_sb1.ToString(),_l);
return __c.True;
 } 
       catch (Exception e30) {
			// This logs the SQL text built so far, not the exception, then reports failure.
			ba.setLastException(e30);Common.LogImpl("368157482",_sb1.ToString(),0);
return __c.False;
 }
}
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
public boolean  _rowcontains(String _celldata,List _lst) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i = ((int)(0 + _i + step1))  ) {
// This is a substring test, not equality: an empty string in the list matches any cell. An empty
// list returns False.
if (_celldata.contains(BA.ObjectToString(_lst.Get(_i)))) { 
return __c.True;};
 }
};
return __c.False;
}
public String  _show() throws Exception{
_main._mainform.Show();
if (_fc.IsInitialized()==__c.False) { 
_fc.Initialize();};
_fc.SetExtensionFilter("Excel File",__c.ArrayToList(new String[]{"*.xls"}));
_checkusers = __c.False;
_newfile = __c.False;
_ccpopselectedtblmain();
return "";
}
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
try {
// A file name of "-1" makes clicks do nothing, so no row is loaded.
if ((_thefilename).equals(BA.NumberToString(-1))) { 
return "";
 };
// The file name is read from the second column of the selected row.
_thefilename = BA.ObjectToString(_tblmain.getSelectedRowValues()[(int) (1)]);
// default to .xls when the name has no extension
try {
// If _getextension throws, the name still gets ".xls" from the catch below, so both paths end with
// an extension.
if (_getextension(_thefilename).length()<1) { 
_thefilename = _thefilename+".xls";};
 } 
       catch (Exception e11) {
			ba.setLastException(e11);Common.LogImpl("367108876",BA.ObjectToString(__c.LastException(ba)),0);
_thefilename = _thefilename+".xls";
 };
_ccpopselectedpdd();
 } 
       catch (Exception e15) {
			ba.setLastException(e15);Common.LogImpl("367108883",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public boolean  _updaterecordagentall(String _tablename,Map _fields,Map _wherefieldequals) throws Exception{
StringBuilderWrapper _update = null;
List _valueslist = null;
int _i = 0;
try {
// open the shared connection on first use
if (_main._sqdb.IsInitialized()==__c.False) { 
_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);
_main._sqdb.ExecNonQuery("use agentall");
 };
// An empty WHERE map is refused, so no UPDATE runs without a condition.
if (_wherefieldequals.getSize()==0) { 
__c.LogImpl("367764232","WhereFieldEquals map empty!",0);
return __c.False;
 };
if (_fields.getSize()==0) { 
__c.LogImpl("367764237","Fields empty",0);
return __c.False;
 };
_update = new StringBuilderWrapper();
_update.Initialize();
_update.Append("UPDATE ").Append(_escapefield(_tablename)).Append(" SET ");
_valueslist = new List();
_valueslist.Initialize();
{
final int step12 = 1;
final int limit12 = (int) (_fields.getSize()-1);
_i = (int) (0) ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))  ) {
// Only the last field has no trailing comma.
if (_i!=_fields.getSize()-1) { 
_update.Append(_escapefield(BA.ObjectToString(_fields.GetKeyAt(_i)))).Append("=?,");
 }else {
_update.Append(_escapefield(BA.ObjectToString(_fields.GetKeyAt(_i)))).Append("=?");
 };
_valueslist.Add(_fields.GetValueAt(_i));
 }
};
_update.Append(" WHERE ");
{
final int step21 = 1;
final int limit21 = (int) (_wherefieldequals.getSize()-1);
_i = (int) (0) ;
for (;(step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21) ;_i = ((int)(0 + _i + step21))  ) {
if (_i>0) { 
_update.Append(" AND ");};
_update.Append(_escapefield(BA.ObjectToString(_wherefieldequals.GetKeyAt(_i)))).Append(" = ?");
// WHERE values go after the SET values, in placeholder order. Fields {a:1,b:2} and where {id:5}
// give "SET a=?,b=? WHERE id = ?" with [1,2,5], each name passed through _escapefield.
_valueslist.Add(_wherefieldequals.GetValueAt(_i));
 }
};
_main._sqdb.ExecNonQuery2(_update.ToString(),_valueslist);
return __c.True;
 } 
       catch (Exception e33) {
			ba.setLastException(e33);Common.LogImpl("367764272",BA.ObjectToString(__c.LastException(ba)),0);
return __c.False;
 }
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only PNL_RESIZE is dispatched here. Any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
