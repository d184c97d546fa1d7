package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import javafx.scene.control.Label;

public class frmusers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	public Common __c = null;
    public TableViewWrapper _clapplicationsecurity = null;

    public int _clapplicationsecurityrowindex = 0;

    public int _clapplicationsecuritycolindex = 0;
    public main _main = null;

    public dbutils _dbutils = null;

    public String  _clapplicationsecurity_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
LabelWrapper _wblabel = null;
Object[] _items = null;
List _selvalues = null;
Reflection _r = null;
String _value = "";
String _meta = "";
frmquicklookup _frm = null;
String _seltext = "";
Map _iwhere = null;
Map _icolumns = null;
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target /*Object*/  = _event.getObject();
_value = BA.ObjectToString(_r.RunMethod("getCode"));
_meta = BA.ObjectToString(_r.RunMethod("getEventType"));
// Only key-release events act, so one keystroke triggers at most one edit rather than also firing
// on press.
switch (BA.switchObjectToInt(_meta,"KEY_RELEASED")) {
case 0: {
// Delete, subtract, insert and add keys are caught and ignored; only the back-quote key opens the
// value picker.
switch (BA.switchObjectToInt(_value,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: 
case 2: 
case 3: {
 break; }
case 4: {
// Column 3 holds the security value
if (_clapplicationsecuritycolindex==3) { 
_wblabel = new LabelWrapper();
_items = (Object[])(_clapplicationsecurity.getItems().Get(_clapplicationsecurityrowindex));
_wblabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_items[(int) (3)]));
_selvalues = new List();
_selvalues.Initialize();
// Column 4 holds the kind of security value
switch (BA.switchObjectToInt(_items[(int) (4)],"Yes/No","UserScope")) {
case 0: {
_selvalues.Add((Object)("Yes"));
_selvalues.Add((Object)("No"));
 break; }
case 1: {
_selvalues.Add((Object)("User"));
_selvalues.Add((Object)("Shop"));
_selvalues.Add((Object)("Group"));
 break; }
}
;
_frm = new frmquicklookup();
_frm._initialize /*String*/ (ba,main._mainform /*javafx.stage.Stage*/ ,"Security Value",_selvalues);
_seltext = _frm._show /*String*/ ();
// An empty result means nothing was chosen, so neither the label nor the database changes.
if (!_seltext.equals("")) { 
_wblabel.setText(_seltext);
_iwhere = new Map();
_iwhere.Initialize();
// Column 10 holds the record id that keys the update.
_iwhere.Put((Object)("id"),_items[(int) (10)]);
_icolumns = new Map();
_icolumns.Initialize();
_icolumns.Put((Object)("SecurityValue"),(Object)(_seltext));
dbutils._updaterecord2 /*String*/ ("clapplicationsecurity",_icolumns,_iwhere);
 };
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
__c.LogImpl("3321847349",BA.ObjectToString(__c.LastException(ba)),0);
}
return "";
}
/**
 * Remembers the selected cell for the key handler.
 */
public String  _clapplicationsecurity_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_clapplicationsecurityrowindex = _row;
_clapplicationsecuritycolindex = _col;
return "";
}
}
