package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import javafx.scene.control.Label;

/**
 * Form for editing one inventory item. Its key handlers read the JavaFX key event by reflection
 * and act on the key code's name, such as "INSERT".
 */
public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c;
    public JFX _fx;
    public long _csindexinvent;
    public String _csnameinvent = "";
    public String _csidcodeinvent = "";
    public int _gcolindex;
    public int _growindex;
    public int _gdocrowindex;
    public int _gdoccolindex;
    public Object _gdoccell;
    public boolean _ctrlhooked;
    public anywheresoftware.b4j.objects.TableViewWrapper _tblinventory;
    public anywheresoftware.b4j.objects.TableViewWrapper _tbllevels;
    public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs;
    public b4ja.example.main _main;
    public b4ja.example.functions _functions;
    public b4ja.example.dbutils _dbutils;
/**
 * Handles keys on the documents table. A key press only records CONTROL; every edit runs on key
 * release. Any exception is logged, and the method still returns "".
 */
public String  _tbldocevent_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _keychar = "";
String _keycode = "";
String _keytext = "";
String _keytype = "";
String _thedate = "";
Map _vk1 = null;
Object[] _cells = null;
LabelWrapper _fn = null;
Map _v2 = null;
Map _v3 = null;
FileChooserWrapper _fc = null;
String _targetfile = "";
File.InputStreamWrapper _in = null;
byte[] _thefile = null;
long _idtofind = 0L;
SQL.ResultSetWrapper _rs1 = null;
byte[] _myblob = null;
File.OutputStreamWrapper _sp = null;
try {
_r = new Reflection();
_r.Target = _event.getObject();
_keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_keytext = BA.ObjectToString(_r.RunMethod("getText"));
_keytype = BA.ObjectToString(_r.RunMethod("getEventType"));
// switchObjectToInt gives the position of the matching string: 0 for a press, 1 for a release.
// Other event types match no case and do nothing.
switch (BA.switchObjectToInt(_keytype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0:
_ctrlhooked = __c.True;
 break;
}
;
 break;
case 1:
switch (BA.switchObjectToInt(_keycode,"INSERT","ADD","BACK_QUOTE")) {
case 0: case 1:
// INSERT / ADD: append a new document row for the selected inventory item
__c.DateTime.setDateFormat("yyyy-MM-dd");
_thedate = __c.DateTime.Date(__c.DateTime.getNow())+" "+__c.DateTime.Time(__c.DateTime.getNow());
_vk1 = new Map();
_vk1.Initialize();
_vk1.Put((Object)("mainid"),(Object)(_csidcodeinvent));
_vk1.Put((Object)("f_Date"),(Object)(_thedate));
_dbutils._insertsingle("clinventoryfiles",_vk1,__c.True);
// The highest id for this mainid is taken as the id of the row just inserted. The value is parsed
// as a double and cast to long, so both "12" and "12.0" give "12".
_addrowfiles(_thedate,"","",BA.NumberToString((long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clinventoryfiles where mainid=?",__c.ArrayToList(new Object[]{(Object)(_csidcodeinvent)})))),"");
 break;
case 2:
// BACK_QUOTE: edit the selected cell; column 5 of a row holds the record id
if (_gdoccolindex==0) { 
// Row layout: 0 date, 1 description, 2 comment, 3 file name label, 5 record id.
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_fn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[0]);
// The label is changed first, and its new text is what gets saved.
_functions._selectdatelabel(_fn);
_v2 = new Map();
_v2.Initialize();
_v2.Put((Object)("id"),_cells[5]);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("f_Date"),(Object)(_fn.getText()));
_dbutils._updaterecord2("clinventoryfiles",_v3,_v2);
 };
if (_gdoccolindex==1) { 
// The cell is edited first, then its label is read back so the edited text is saved.
_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Description");
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_fn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[1]);
_v2 = new Map();
_v2.Initialize();
_v2.Put((Object)("id"),_cells[5]);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("Description"),(Object)(_fn.getText()));
_dbutils._updaterecord2("clinventoryfiles",_v3,_v2);
 };
if (_gdoccolindex==2) { 
_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Comment 2");
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_fn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[2]);
_v2 = new Map();
_v2.Initialize();
_v2.Put((Object)("id"),_cells[5]);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("Comment2"),(Object)(_fn.getText()));
_dbutils._updaterecord2("clinventoryfiles",_v3,_v2);
 };
if (_gdoccolindex==3) { 
// pick a file, store its name and its contents in the record
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_fn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[3]);
_fc = new FileChooserWrapper();
_fc.Initialize();
_targetfile = _fc.ShowOpen(_main._mainform);
// An empty result means the dialog was cancelled, and nothing is changed.
if ((_targetfile).equals("") == false) { 
// The tag holds the folder and the text holds the file name. Both are later used as the folder and
// name pair for File calls.
_fn.setTag((Object)(_functions._cspathincbackslash(_targetfile)));
_fn.setText(_functions._csreturnfilenamefromfullname(_targetfile));
_v2 = new Map();
_v2.Initialize();
_v2.Put((Object)("id"),_cells[5]);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("ThefileName"),(Object)(_fn.getText()));
// The name is saved before the contents. If reading fails, the new name stays but TheFile is not
// changed. The inner catch logs this, and the outer handler still completes.
_dbutils._updaterecord2("clinventoryfiles",_v3,_v2);
try {
// The size is cast to int. A file larger than Integer.MAX_VALUE bytes gives a wrong length, and
// the failure lands in the inner catch.
_thefile = new byte[(int) (__c.File.Size(BA.ObjectToString(_fn.getTag()),_fn.getText()))];
_in = __c.File.OpenInput(BA.ObjectToString(_fn.getTag()),_fn.getText());
_in.ReadBytes(_thefile,(int) (0),(int) (__c.File.Size(BA.ObjectToString(_fn.getTag()),_fn.getText())));
_in.Close();
_main._sqdb.ExecNonQuery2("update clinventoryfiles set TheFile=? where id=?",__c.ArrayToList(new Object[]{(Object)(_thefile),(Object)(BA.ObjectToString(_cells[5]))}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3172949614",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 };
// Column 4 uses the name label in column 3. The file is written to the app folder and replaces any
// file with the same name.
if (_gdoccolindex==4) { 
// write the stored file to the app folder and open it
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_fn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[3]);
_idtofind = BA.ObjectToLongNumber(_cells[5]);
_rs1 = _main._sqdb.ExecQuery("select TheFile from clinventoryfiles where id="+BA.NumberToString(_idtofind));
// If no record has this id, nothing is written or opened.
if (_rs1.NextRow()) { 
_myblob = _rs1.GetBlob("TheFile");
_sp = __c.File.OpenOutput(__c.File.getDirApp(),_fn.getText(),__c.False);
_sp.WriteBytes(_myblob,(int) (0),_myblob.length);
_sp.Close();
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),_fn.getText()));
 };
 };
 break;
}
;
 break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3172949639",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the selected cell so the key handler knows which cell to edit.
 */
public String  _tbldocs_selectedcellchanged(int _rowindex,int _colindex,Object _cell) throws Exception{
_gdocrowindex = _rowindex;
_gdoccolindex = _colindex;
_gdoccell = _cell;
return "";
}
public String  _tblinventory_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _csdat = null;
try {
if (_csindexinvent!=-1) { 
_csdat = _tblinventory.getSelectedRowValues();
// Column 0 is the id code, which is used as mainid for document rows. Column 1 is the name.
_csnameinvent = BA.ObjectToString(_csdat[(int) (1)]);
_csidcodeinvent = BA.ObjectToString(_csdat[(int) (0)]);
_ccpopselectedinventory();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3170524683",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _tblinventory_selectedrowchanged(long _index,Object[] _data) throws Exception{
// When the selection is cleared, the last valid index is kept.
if (_tblinventory.getSelectedRow()!=-1) { 
_csindexinvent = _index;
 };
return "";
}
public String  _tbllevels_selectedcellchanged(int _rowindex,int _colindex,Object _cell) throws Exception{
_growindex = _rowindex;
_gcolindex = _colindex;
return "";
}
/**
 * Handles keys on the levels table. Pressing S does nothing. Releasing O only logs, and only while
 * _ctrlhooked is true.
 */
public String  _tbllevelsevent_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Map _v3 = null;
Map _v2 = null;
double _newprice = 0;
Reflection _r = null;
String _keychar = "";
String _keycode = "";
String _keytext = "";
String _keytype = "";
Object[] _cells = null;
LabelWrapper _lb = null;
LabelWrapper _tmplb = null;
frmquicklookup _lookup = null;
List _myarr = null;
String _sel = "";
try {
_r = new Reflection();
_r.Target = _event.getObject();
_keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_keytext = BA.ObjectToString(_r.RunMethod("getText"));
_keytype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_keytype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_keycode,"CONTROL","S")) {
case 0:
_ctrlhooked = __c.True;
 break;
case 1:
 break;
}
;
 break;
case 1:
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE","O")) {
case 0:
// BACK_QUOTE: edit the selected cell; column 7 of a row holds the record id
if (_gcolindex==3) { 
_functions._changetablecell(_tbllevels,_growindex,_gcolindex,"Minimim Stock");
_cells = (Object[]) _tbllevels.getItems().Get(_growindex);
_v2 = new Map();
_v2.Initialize();
_v2.Put((Object)("id"),_cells[7]);
_newprice = 0;
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[3]);
// Text that cannot be read as a number is stored as 0.
_newprice = _functions._checkdouble(_lb.getText(),0);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("MinQuant"),(Object)(_newprice));
_dbutils._updaterecord2("clinventoryshop",_v3,_v2);
 };
if (_gcolindex==4) { 
_functions._changetablecell(_tbllevels,_growindex,_gcolindex,"Re-Order Quantity");
_cells = (Object[]) _tbllevels.getItems().Get(_growindex);
_v2 = new Map();
_v2.Initialize();
_v2.Put((Object)("id"),_cells[7]);
_newprice = 0;
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[4]);
_newprice = _functions._checkdouble(_lb.getText(),0);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("ReOrderQuant"),(Object)(_newprice));
_dbutils._updaterecord2("clinventoryshop",_v3,_v2);
 };
if (_gcolindex==5) { 
_functions._changetablecell(_tbllevels,_growindex,_gcolindex,"Loyalty Factor");
_cells = (Object[]) _tbllevels.getItems().Get(_growindex);
_v2 = new Map();
_v2.Initialize();
_v2.Put((Object)("id"),_cells[7]);
_newprice = 0;
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[5]);
// Unlike the columns above, text that cannot be read falls back to 1.
_newprice = _functions._checkdouble(_lb.getText(),1);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("LoyaltyFactor"),(Object)(_newprice));
_dbutils._updaterecord2("clinventoryshop",_v3,_v2);
 };
if (_gcolindex==6) { 
// choose the inventory type from a lookup list
_cells = (Object[]) _tbllevels.getItems().Get(_growindex);
_tmplb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[6]);
_lookup = new frmquicklookup();
_myarr = new List();
_myarr.Initialize();
_myarr.Add((Object)("Traditional Inventory"));
_myarr.Add((Object)("Manufactured Inventory"));
_myarr.Add((Object)("Derived Inventory"));
_myarr.Add((Object)("Packaged Inventory"));
_lookup._initialize(ba,_main._mainform,"Type of Inventory",_myarr);
_sel = _lookup._show();
// An empty selection means the lookup was closed without a choice, and the label and record are
// left unchanged.
if ((_sel).equals("") == false) { 
_tmplb.setText(_sel);
_v2 = new Map();
_v2.Initialize();
_v2.Put((Object)("id"),_cells[7]);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("TypeOfInventory"),(Object)(_sel));
_dbutils._updaterecord2("clinventoryshop",_v3,_v2);
 };
 };
 break;
case 1:
if (_ctrlhooked) { 
__c.LogImpl("3170000484","price Overide",0);
 };
 break;
}
;
 break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3170000489",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
}
