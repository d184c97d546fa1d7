package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import javafx.scene.control.Label;

public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public String _csidcodeinvent = "";
	public int _gbgrowindex = 0;
	public int _gbgcolindex = 0;
	public int _growindexconstruction = 0;
	public int _gcolindexconstruction = 0;
	public Object _gcellconstruction = null;
	public boolean _ctrlhooked = false;
	public long _preferedsupplierid = 0L;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _preferedsupplier = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vatrate = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tblbuyergroup = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdatecontract = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddatecontract = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tblconstruction = null;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;

// Key handling of the supplier special prices table: DELETE/SUBTRACT removes the selected row,
// INSERT/ADD appends a new row, BACK_QUOTE edits the selected cell.
public String  _tblbuyergroup_event (final anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _checkstring = "";
String _key = "";
String _mtype = "";
double _pricevatdouble = 0;
Map _pp = null;
Map _pp2 = null;
String _sqltext = "";
List _y = null;
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_mtype = BA.ObjectToString(_r.RunMethod("getCharacter"));
_key = BA.ObjectToString(_r.RunMethod("getCode"));
_checkstring = BA.ObjectToString(_r.RunMethod("getText"));
// CONTROL is recorded on key press. All row actions fire on key release.
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"CONTROL")) {
case 0: {
_ctrlhooked = Common.True;
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_key,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
long _recordid = 0L;
// Each row is an Object[8] in the order SupplierName, StartDate, EndDate, PriceEx, PriceVat,
// PriceInc, SupplierID, id. Index 7 holds the record id that every delete and update keys on.
_recordid = BA.ObjectToLongNumber(((Object[])_tblbuyergroup.getItems().Get(_gbgrowindex))[(int) (7)]);
_pp = new Map();
_pp.Initialize();
_pp.Put((Object)("id"),(Object)(_recordid));
_dbutils._deleterecord("clsupplierspecialprices",_pp,"Base");
// The row is removed from the table only after the delete returns. If the delete throws, the catch
// below logs it and the row stays visible.
_tblbuyergroup.getItems().RemoveAt(_gbgrowindex);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3172490783",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
long _recordid = 0L;
_sqltext = "";
// This sets the shared DateTime format used for the date part of the timestamp built below.
DateTime.setDateFormat("yyyy-MM-dd");
_sqltext = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
_pp = new Map();
_pp.Initialize();
_pp.Put((Object)("StockID"),(Object)(_csidcodeinvent));
_pp.Put((Object)("StockName"),(Object)(_txtdescription.getText()));
_pp.Put((Object)("SupplierID"),(Object)(_preferedsupplierid));
_pp.Put((Object)("SupplierName"),(Object)(_preferedsupplier.getText()));
_pp.Put((Object)("StartDate"),(Object)(_startdatecontract.getText()));
_pp.Put((Object)("EndDate"),(Object)(_enddatecontract.getText()));
_dbutils._insertsingle("clsupplierspecialprices",_pp,Common.True);
// The highest id for this stock is taken as the row just inserted. The new row is read back
// through it.
_sqltext = "select max(id) as thii from clsupplierspecialprices where stockid=?";
_y = new List();
_y.Initialize();
_y.Add((Object)(_csidcodeinvent));
// The single result comes back as text, so it is parsed as a double before narrowing to long. If
// nothing is found, the outer catch logs the failure.
_recordid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2(_sqltext,_y)));
SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery("SELECT * from clsupplierspecialprices where id= "+BA.NumberToString(_recordid));
while (_rs.NextRow()) {
LabelWrapper _label = new LabelWrapper();
_label.Initialize(ba,"");
_label.setText(_rs.GetString("SupplierName"));
LabelWrapper _label2 = new LabelWrapper();
_label2.Initialize(ba,"");
_label2.setText(_rs.GetString("StartDate"));
LabelWrapper _label3 = new LabelWrapper();
_label3.Initialize(ba,"");
_label3.setText(_rs.GetString("Enddate"));
LabelWrapper _label4 = new LabelWrapper();
_label4.Initialize(ba,"");
_label4.setText(_functions._checkmoney(_rs.GetString("PriceEx")));
LabelWrapper _label5 = new LabelWrapper();
_label5.Initialize(ba,"");
_label5.setText(_functions._checkmoney(_rs.GetString("PriceInc")));
LabelWrapper _label6 = new LabelWrapper();
_label6.Initialize(ba,"");
_label6.setText(_functions._checkmoney(_rs.GetString("PriceVat")));
// VAT (label6) goes to column 4 and the inclusive price (label5) to column 5. The column checks
// below depend on this order.
_tblbuyergroup.getItems().Add((Object)(new Object[]{(Object)(_label.getObject()),_label2.getObject(),_label3.getObject(),_label4.getObject(),_label6.getObject(),_label5.getObject(),(Object)(_rs.GetString("SupplierID")),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
 break; }
case 4: {
// Only columns 0, 1, 2, 3 and 5 can be edited. VAT, SupplierID and id are derived or keys, so keys
// in those columns do nothing.
if (_gbgcolindex==0) { 
LabelWrapper _label = new LabelWrapper();
Object[] _row = (Object[])_tblbuyergroup.getItems().Get(_gbgrowindex);
_label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[0]);
b4ja.example.frmlookup _frmlookup = new b4ja.example.frmlookup();
List _columns = new List();
_columns.Initialize();
_columns.Add((Object)("id"));
_columns.Add((Object)("Description"));
List _widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_frmlookup._initialize(ba,_main._mainform,"Suppliers","select id,description from clsuppliers ",_columns,"Description",1L,(long)(0),"",Common.False,_widths,"non",Common.False);
String _result = "";
_result = _frmlookup._show();
// An empty result means nothing was picked, and the row is left unchanged.
if ((_result).equals("") == false) { 
_y = new List();
_y.Initialize();
_y.Add((Object)(_result));
_label.setText(_main._sqdb.ExecQuerySingleResult2("select description from clsuppliers where id=?",_y));
_pp = new Map();
_pp.Initialize();
_pp.Put((Object)("id"),_row[7]);
_pp2 = new Map();
_pp2.Initialize();
_pp2.Put((Object)("SupplierName"),(Object)(_label.getText()));
_pp2.Put((Object)("SupplierID"),(Object)(_result));
_dbutils._updaterecord2("clsupplierspecialprices",_pp2,_pp);
 };
 };
if (_gbgcolindex==1) { 
LabelWrapper _label = new LabelWrapper();
Object[] _row = (Object[])_tblbuyergroup.getItems().Get(_gbgrowindex);
_label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
_functions._selectdatelabel(_label);
_pp = new Map();
_pp.Initialize();
_pp.Put((Object)("id"),_row[7]);
_pp2 = new Map();
_pp2.Initialize();
_pp2.Put((Object)("StartDate"),(Object)(_label.getText()));
_dbutils._updaterecord2("clsupplierspecialprices",_pp2,_pp);
 };
if (_gbgcolindex==2) { 
LabelWrapper _label = new LabelWrapper();
Object[] _row = (Object[])_tblbuyergroup.getItems().Get(_gbgrowindex);
_label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[2]);
_functions._selectdatelabel(_label);
_pp = new Map();
_pp.Initialize();
_pp.Put((Object)("id"),_row[7]);
_pp2 = new Map();
_pp2.Initialize();
_pp2.Put((Object)("EndDate"),(Object)(_label.getText()));
_dbutils._updaterecord2("clsupplierspecialprices",_pp2,_pp);
 };
if (_gbgcolindex==3) { 
LabelWrapper _label = new LabelWrapper();
// The prompt writes the new value into the cell's label, so the label must be read after this call
// and not before.
_functions._changetablecell(_tblbuyergroup,_gbgrowindex,_gbgcolindex,"New Exclusive Price ?");
Object[] _row = (Object[])_tblbuyergroup.getItems().Get(_gbgrowindex);
_label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[3]);
_pp = new Map();
_pp.Initialize();
_pp.Put((Object)("id"),_row[7]);
_pp2 = new Map();
_pp2.Initialize();
_pp2.Put((Object)("PriceEx"),(Object)(_functions._checkmoney(_label.getText())));
_pricevatdouble = 0;
// VAT on top of the exclusive price
_pricevatdouble = (double)(Double.parseDouble(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_label.getText())*Double.parseDouble(_vatrate.getText())/(double)100))));
_pp2.Put((Object)("PriceInc"),(Object)(Double.parseDouble(_functions._checkmoney(_label.getText()))+_pricevatdouble));
_pp2.Put((Object)("PriceVat"),(Object)(_pricevatdouble));
LabelWrapper _label5 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[5]);
_label5.setText(BA.ObjectToString(_pp2.Get((Object)("PriceInc"))));
LabelWrapper _label6 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[4]);
_label6.setText(BA.NumberToString(_pricevatdouble));
_dbutils._updaterecord2("clsupplierspecialprices",_pp2,_pp);
 };
if (_gbgcolindex==5) { 
LabelWrapper _label = new LabelWrapper();
_functions._changetablecell(_tblbuyergroup,_gbgrowindex,_gbgcolindex,"New Inclusive Price ?");
Object[] _row = (Object[])_tblbuyergroup.getItems().Get(_gbgrowindex);
_label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[5]);
_pp = new Map();
_pp.Initialize();
_pp.Put((Object)("id"),_row[7]);
_pp2 = new Map();
_pp2.Initialize();
_pp2.Put((Object)("PriceInc"),(Object)(_functions._checkmoney(_label.getText())));
_pricevatdouble = 0;
// VAT contained in the inclusive price
_pricevatdouble = (double)(Double.parseDouble(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_label.getText())*Double.parseDouble(_vatrate.getText())/(Double.parseDouble(_vatrate.getText())+(double)100)))));
_pp2.Put((Object)("PriceEx"),(Object)(Double.parseDouble(_functions._checkmoney(_label.getText()))-_pricevatdouble));
_pp2.Put((Object)("PriceVat"),(Object)(_pricevatdouble));
LabelWrapper _label5 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[3]);
_label5.setText(BA.ObjectToString(_pp2.Get((Object)("PriceEx"))));
LabelWrapper _label6 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[4]);
_label6.setText(BA.NumberToString(_pricevatdouble));
_dbutils._updaterecord2("clsupplierspecialprices",_pp2,_pp);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Any other failure in key handling is logged here rather than thrown, so the table can stay out
// of step with the database.
Common.LogImpl("3172490949",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps the last selected cell so the key handler knows which row and column to act on.
 */
public String  _tblbuyergroup_selectedcellchanged (int _row,int _column,Object _nodeobj) throws Exception{
_gbgrowindex = _row;
_gbgcolindex = _column;
return "";
}
public String  _tblconstruction_mouseclicked (final anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _row = null;
LabelWrapper _label = null;
// The action depends on the last selected cell. In column 0 the label text "Add" or "Delete" picks
// the action, and any click in column 1 edits.
switch (_gcolindexconstruction) {
case 0: {
_row = (Object[])_tblconstruction.getItems().Get(_growindexconstruction);
_label = new LabelWrapper();
_label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[0]);
if ((_label.getText()).equals("Add")) { 
_runaddactionconstruction();
 };
if ((_label.getText()).equals("Delete")) { 
_rundeleteactionconstruction();
 };
 break; }
case 1: {
_runeditactionconstruction();
 break; }
}
;
return "";
}
/**
 * Keeps the selected row, column and cell node for the mouse click handler.
 */
public String  _tblconstruction_selectedcellchanged (int _row,int _column,Object _nodeobj) throws Exception{
_growindexconstruction = _row;
_gcolindexconstruction = _column;
_gcellconstruction = _nodeobj;
return "";
}
}
