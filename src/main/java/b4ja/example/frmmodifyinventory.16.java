package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import javafx.scene.control.Label;

/**
 * Inventory edit form. Table handlers store the selected row and column in fields, and the key
 * handlers edit and save the cell those fields point to. A key therefore acts on the last cell the
 * user selected.
 */
public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	
public anywheresoftware.b4a.keywords.Common __c = null;
public String _csidcodeinvent = "";
public int _growindexrateofsales = 0;
public int _gcolindexrateofsales = 0;
public int _gspecialsrowindex = 0;
public int _gspecialscolindex = 0;
public long _csindexprice = 0L;
public boolean _ctrlhooked = false;
public int _gnoterowindex = 0;
public int _gnotecolindex = 0;
public Object _gnotecell = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vatrate = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblprices = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblspecials = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblrateofsales = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public String  _tblnotes_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
_gnoterowindex = _row;
_gnotecolindex = _col;
_gnotecell = _cell;
return "";
}
public String  _tblprices_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
// A price index of -1 means no price row is chosen, so the click does nothing.
if (_csindexprice==-1) { 
if (true) return "";};
_ccpopselectedprice();
return "";
}
public String  _tblprices_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
return "";
}
public String  _tblprices_selectedrowchanged(long _row,Object[] _rowdata) throws Exception{
// The row is recorded only while the table reports a selection. A change to no selection keeps the
// previous index.
if (_tblprices.getSelectedRow()!=-1) { 
_csindexprice = _row;};
return "";
}
public String  _tblrateofsales_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
_growindexrateofsales = _row;
_gcolindexrateofsales = _col;
return "";
}
public String  _tblrateofsalesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _character = "";
String _newkey = "";
String _keyboardid = "";
		try {
			final Reflection reflector = new Reflection();
		    reflector.Target = _event.getObject();
_character = BA.ObjectToString(reflector.RunMethod("getCharacter"));
_newkey = BA.ObjectToString(reflector.RunMethod("getCode"));
_keyboardid = BA.ObjectToString(reflector.RunMethod("getText"));
// Ctrl is recorded on key press, while edits run on key release. A held Ctrl is therefore already
// recorded when the second key comes up.
switch (BA.switchObjectToInt(BA.ObjectToString(reflector.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_newkey,"CONTROL","S")) {
case 0: {
_ctrlhooked = __c.True;
 break;}
case 1: {
if (_ctrlhooked) { 
};
 break;}
}
;
if (true) break;}

case 1: {
switch (BA.switchObjectToInt(_newkey,"BACK_QUOTE","O")) {
case 0: {
// Column 5 holds the minimum stock level
if (_gcolindexrateofsales==5) { 
_functions._changetablecell /*String*/ (_tblrateofsales,_growindexrateofsales,_gcolindexrateofsales,"Minimim Stock");
// Row arrays hold Labels in columns 5 and 6 and the record id in column 7. The edited Label text
// is saved, with 0.0 passed as the fallback value.
Object[] _rowdata = (Object[])_tblrateofsales.getItems().Get(_growindexrateofsales);
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (7)]);
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (5)]));
double _quantity = _functions._checkdouble /*double*/ (_lbl.getText(),0.0);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("MinQuant"),(Object)(_quantity));
_dbutils._updaterecord2 /*String*/ ("clinventoryshop",_values,_id);
 };
// Column 6 holds the re-order quantity
if (_gcolindexrateofsales==6) { 
_functions._changetablecell /*String*/ (_tblrateofsales,_growindexrateofsales,_gcolindexrateofsales,"Re-Order Quantity");
Object[] _rowdata = (Object[])_tblrateofsales.getItems().Get(_growindexrateofsales);
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (7)]);
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (6)]));
double _quantity = _functions._checkdouble /*double*/ (_lbl.getText(),0.0);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("ReOrderQuant"),(Object)(_quantity));
_dbutils._updaterecord2 /*String*/ ("clinventoryshop",_values,_id);
 };
 break;}
case 1: {
if (_ctrlhooked) { 
// Ctrl+O only writes a log entry here.
Common.LogImpl("3175439932","price Overide",0);
};
 break;}
}
;
 if (true) break;
}
}
;
		} catch (Exception e) {
			// Any failure in the key handler is logged and swallowed, so the event still returns
			// normally.
			ba.setLastException(e);Common.LogImpl("3175439937",BA.ObjectToString(Common.LastException(ba)),0);
		};
return "";
}
public String  _tblspecials_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _character = "";
String _newkey = "";
String _keyboardid = "";
long _rowid = 0L;
try {
final Reflection reflector = new Reflection();
    reflector.Target = _event.getObject();
_character = BA.ObjectToString(reflector.RunMethod("getCharacter"));
_newkey = BA.ObjectToString(reflector.RunMethod("getCode"));
_keyboardid = BA.ObjectToString(reflector.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(reflector.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_newkey,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break;}
}
;
 break;}
case 1: {
switch (BA.switchObjectToInt(_newkey,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
// Delete the selected special
try {
// Special rows hold shop name, start date, end date, exclusive price, VAT, inclusive price,
// loyalty factor, shop id and record id, in that order. Column 8 is the key for every update and
// delete.
_rowid = BA.ObjectToLongNumber(((Object[])_tblspecials.getItems().Get(_gspecialsrowindex))[(int) (8)]);
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),(Object)(_rowid));
_dbutils._deleterecord /*String*/ ("clinventoryspecials",_id,"Base");
// The row leaves the table only after the database delete returns. If the delete throws, the inner
// catch logs it and the row stays.
_tblspecials.getItems().RemoveAt(_gspecialsrowindex);
 } 
       catch (Exception e73) {
			ba.setLastException(e73);
Common.LogImpl("3172359710",BA.ObjectToString(Common.LastException(ba)),0);
			 };
 break;}
case 2: 
case 3: {
// Insert a new special for all shops and add it to the table
_rowid = 0L;
// This sets the shared DateTime format, so later date formatting elsewhere in the program also
// gives yyyy-MM-dd.
DateTime.setDateFormat("yyyy-MM-dd");
String _todaysdate = DateTime.Date(DateTime.getNow());
_todaysdate = _todaysdate+" "+DateTime.Time(DateTime.getNow());
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("StockID"),(Object)(_csidcodeinvent));
_id.Put((Object)("StockName"),(Object)(_txtdescription.getText()));
// Shop id 0 with the name "All Shops" is the default for a new special. The shop lookup falls back
// to the same pair.
_id.Put((Object)("Shopid"),(Object)(0));
_id.Put((Object)("Shopname"),(Object)("All Shops"));
_dbutils._insertsingle /*String*/ ("clinventoryspecials",_id,__c.True);
List _stockargs = new List();
_stockargs.Initialize();
_stockargs.Add((Object)(_csidcodeinvent));
// The new id is taken as the highest id for this stock code, so this assumes the last insert for
// this stock is the one just made. The query result is text, so it is parsed as a double before
// the cast to long.
_rowid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clinventoryspecials where stockid=?",_stockargs)));
SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery("SELECT * from clinventoryspecials where id= "+BA.NumberToString(_rowid));
while (_rs.NextRow()) {
LabelWrapper _lbl0 = new LabelWrapper();
_lbl0.Initialize(ba,"");
_lbl0.setText(_rs.GetString("ShopName"));
LabelWrapper _lbl1 = new LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setText(_rs.GetString("StartDate"));
LabelWrapper _lbl2 = new LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setText(_rs.GetString("Enddate"));
LabelWrapper _lbl3 = new LabelWrapper();
_lbl3.Initialize(ba,"");
_lbl3.setText(_functions._checkmoney /*String*/ (_rs.GetString("PriceEx")));
LabelWrapper _lbl4 = new LabelWrapper();
_lbl4.Initialize(ba,"");
_lbl4.setText(_functions._checkmoney /*String*/ (_rs.GetString("PriceInc")));
LabelWrapper _lbl5 = new LabelWrapper();
_lbl5.Initialize(ba,"");
_lbl5.setText(_functions._checkmoney /*String*/ (_rs.GetString("PriceVat")));
LabelWrapper _lbl7 = new LabelWrapper();
_lbl7.Initialize(ba,"");
_lbl7.setText(BA.NumberToString(_functions._checkdouble /*double*/ (_rs.GetString("LoyaltyFactor"),1.0)));
// VAT (_lbl5) goes in column 4 and the inclusive price (_lbl4) in column 5. This matches the
// column numbers the edit handlers below read and write, so keep the two in step.
_tblspecials.getItems().Add((Object)(new Object[]{(Object)(_lbl0.getObject()),(Object)(_lbl1.getObject()),(Object)(_lbl2.getObject()),(Object)(_lbl3.getObject()),(Object)(_lbl5.getObject()),(Object)(_lbl4.getObject()),(Object)(_lbl7.getObject()),(Object)(_rs.GetString("ShopID")),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
 break;}
case 4: {
// Column 0: choose the shop the special applies to
if (_gspecialscolindex==0) { 
Object[] _rowdata = (Object[])_tblspecials.getItems().Get(_gspecialsrowindex);
LabelWrapper _rowitem = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (0)]));
frmlookup _lookup = new frmlookup();
List _fields = new List();
_fields.Initialize();
_fields.Add((Object)("id"));
_fields.Add((Object)("Description"));
List _headers = new List();
_headers.Initialize();
_headers.Add((Object)(0));
_headers.Add((Object)(250));
_lookup._initialize /*String*/ (ba,_main._mainform,"Shops","select id,description from clshops ",_fields,"Description",1L,0L,"",__c.False,_headers,"non",__c.False);
String _returnfield = _lookup._show /*String*/ ();
// An empty return means no shop was chosen, and the special reverts to all shops. In both branches
// the loyalty factor is reset to 1.
if ((_returnfield).equals("") == false) { 
List _shopargs = new List();
_shopargs.Initialize();
_shopargs.Add((Object)(_returnfield));
_rowitem.setText(_main._sqdb.ExecQuerySingleResult2("select description from clshops where id=?",_shopargs));
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (8)]);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("ShopName"),(Object)(_rowitem.getText()));
_values.Put((Object)("ShopID"),(Object)(_returnfield));
_values.Put((Object)("LoyaltyFactor"),(Object)(1));
_dbutils._updaterecord2 /*String*/ ("clinventoryspecials",_values,_id);
 }else {
_rowitem.setText("All Shops");
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (8)]);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("ShopName"),(Object)("All Shops"));
_values.Put((Object)("ShopID"),(Object)(0));
_values.Put((Object)("LoyaltyFactor"),(Object)(1));
_dbutils._updaterecord2 /*String*/ ("clinventoryspecials",_values,_id);
 };
 };
if (_gspecialscolindex==1) { 
Object[] _rowdata = (Object[])_tblspecials.getItems().Get(_gspecialsrowindex);
LabelWrapper _startdate = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (1)]));
_functions._selectdatelabel /*String*/ (_startdate);
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (8)]);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_dbutils._updaterecord2 /*String*/ ("clinventoryspecials",_values,_id);
 };
if (_gspecialscolindex==2) { 
Object[] _rowdata = (Object[])_tblspecials.getItems().Get(_gspecialsrowindex);
LabelWrapper _enddate = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (2)]));
_functions._selectdatelabel /*String*/ (_enddate);
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (8)]);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("EndDate"),(Object)(_enddate.getText()));
_dbutils._updaterecord2 /*String*/ ("clinventoryspecials",_values,_id);
 };
// Column 3: new exclusive price, VAT and inclusive price are derived from it
if (_gspecialscolindex==3) { 
_functions._changetablecell /*String*/ (_tblspecials,_gspecialsrowindex,_gspecialscolindex,"New Exclusive Price ?");
Object[] _rowdata = (Object[])_tblspecials.getItems().Get(_gspecialsrowindex);
LabelWrapper _n = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (3)]));
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (8)]);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("PriceEx"),(Object)(_functions._checkmoney /*String*/ (_n.getText())));
// VAT is rounded by checkmoney before the inclusive price is built. For example, exclusive 100 at
// rate 15 gives VAT 15 and inclusive 115. Text that is not a number makes parseDouble throw after
// the cell has changed, so the outer catch logs it and nothing is saved.
double _vat = Double.parseDouble(_functions._checkmoney /*String*/ (BA.NumberToString(Double.parseDouble(_n.getText())*Double.parseDouble(_vatrate.getText())/100.0)));
_values.Put((Object)("PriceInc"),(Object)(Double.parseDouble(_functions._checkmoney /*String*/ (_n.getText()))+_vat));
_values.Put((Object)("PriceVat"),(Object)(_vat));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (5)]))).setText(BA.ObjectToString(_values.Get((Object)("PriceInc"))));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (4)]))).setText(BA.NumberToString(_vat));
_dbutils._updaterecord2 /*String*/ ("clinventoryspecials",_values,_id);
 };
// Column 5: new inclusive price, VAT and exclusive price are derived from it
if (_gspecialscolindex==5) { 
_functions._changetablecell /*String*/ (_tblspecials,_gspecialsrowindex,_gspecialscolindex,"New Inclusive Price ?");
Object[] _rowdata = (Object[])_tblspecials.getItems().Get(_gspecialsrowindex);
LabelWrapper _n = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (5)]));
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (8)]);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("PriceInc"),(Object)(_functions._checkmoney /*String*/ (_n.getText())));
// VAT is taken out of the inclusive price. For example, 115 at rate 15 gives 115 * 15 / 115 = 15
// VAT and 100 exclusive.
double _vat = Double.parseDouble(_functions._checkmoney /*String*/ (BA.NumberToString(Double.parseDouble(_n.getText())*Double.parseDouble(_vatrate.getText())/(Double.parseDouble(_vatrate.getText())+100.0))));
_values.Put((Object)("PriceEx"),(Object)(Double.parseDouble(_functions._checkmoney /*String*/ (_n.getText()))-_vat));
_values.Put((Object)("PriceVat"),(Object)(_vat));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (3)]))).setText(BA.ObjectToString(_values.Get((Object)("PriceEx"))));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (4)]))).setText(BA.NumberToString(_vat));
_dbutils._updaterecord2 /*String*/ ("clinventoryspecials",_values,_id);
 };
if (_gspecialscolindex==6) { 
_functions._changetablecell /*String*/ (_tblspecials,_gspecialsrowindex,_gspecialscolindex,"Affect on Loyalty ?");
Object[] _rowdata = (Object[])_tblspecials.getItems().Get(_gspecialsrowindex);
LabelWrapper _rowitem = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (6)]));
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (8)]);
Map _values = new Map();
_values.Initialize();
// 1.0 is passed as the fallback loyalty factor.
_values.Put((Object)("LoyaltyFactor"),(Object)(_functions._checkdouble /*double*/ (_rowitem.getText(),1.0)));
_dbutils._updaterecord2 /*String*/ ("clinventoryspecials",_values,_id);
 };
 break;}
}
;
 break;}
}
;
 } 
       catch (Exception e226) {
			ba.setLastException(e226);
Common.LogImpl("3172359902",BA.ObjectToString(Common.LastException(ba)),0);
		};
return "";
}
public String  _tblspecials_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
// Kept for the key handler, which reads and updates this row and column.
_gspecialsrowindex = _row;
_gspecialscolindex = _col;
return "";
}
}
