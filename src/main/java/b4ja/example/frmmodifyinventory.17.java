package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public LabelWrapper _lblfeedback = null;
public String _csidcodeinvent = "";
public String _cscurrentfocus = "";
public boolean _vatratehaschanged = false;
public long _vattypeid = 0L;
public Timer _updatesavelabel = null;
public TableViewWrapper _tblinventory = null;
public TextInputControlWrapper.TextFieldWrapper _txtfindinventory = null;
public TextInputControlWrapper.TextFieldWrapper _txtcatfilter = null;
public TextInputControlWrapper.TextFieldWrapper _txtcurrentcost = null;
public TextInputControlWrapper.TextFieldWrapper _vattype = null;
public TextInputControlWrapper.TextFieldWrapper _vatrate = null;
public TextInputControlWrapper.TextFieldWrapper _txtpriceincl = null;
public TextInputControlWrapper.TextFieldWrapper _txtpriceexc = null;
public ButtonWrapper _btnupdateprice = null;
public LabelWrapper _txtcalcgp = null;
public LabelWrapper _txtcalcgpval = null;
public main _main = null;
public functions _functions = null;

public String  _txtcatfilter_event(NodeWrapper.ConcreteEventWrapper _p1) throws Exception{
Object _jo = null;
String _char = "";
String _keycode = "";
String _etext = "";
String _type = "";
frmlookup _df = null;
List _list = null;
List _val = null;
String _selval = "";
try {
Reflection _key = new Reflection();
_key.Target = (Object)(_p1.getObject());
_char = "";
_keycode = "";
_etext = "";
_type = "";
_char = BA.ObjectToString(_key.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_key.RunMethod("getCode"));
_etext = BA.ObjectToString(_key.RunMethod("getText"));
_type = BA.ObjectToString(_key.RunMethod("getEventType"));
// Only key releases act; key presses fall through with no effect.
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
break; }
case 1: {
// releasing the back quote key opens the category lookup
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_df = new frmlookup();
_list = new List();
_val = new List();
_list.Initialize();
_list.Add((Object)("id"));
_list.Add((Object)("Code"));
_list.Add((Object)("Description"));
_val.Initialize();
_val.Add((Object)(0));
_val.Add((Object)(150));
_val.Add((Object)(250));
_df._initialize(ba,main._mainform,"Category Search","SELECT id, Code, Description FROM clinventorycategories ",_list,"Description",(long) (2),(long) (0),"",__c.False,_val,"non",__c.False);
// Clearing the focus marker stops both price handlers from recalculating until a price field gets
// focus again.
_cscurrentfocus = "";
 try {
_selval = _df._show();
if ((_selval).equals("") == false) { 
List _lstwhere = new List();
_lstwhere.Initialize();
_lstwhere.Add((Object)(_selval));
_txtcatfilter.setText(main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clinventorycategories where id=?",_lstwhere));
// The selected id comes back as text and is parsed as a double before being cast to long.
_refreshdatafiltered((long) (Double.parseDouble(_selval)));
_txtfindinventory.RequestFocus();
 }
} 
       catch (Exception e15) {
			ba.setLastException(e15);
// If the lookup or filtering fails, the filter is cleared and the full list is reloaded.
_txtcatfilter.setText("");
_refreshdata();
_txtfindinventory.RequestFocus();
 };
 break; }
}
;
break; }
}
;
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
__c.LogImpl("3169672753",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _txtfindinventory_textchanged(String _oldtext,String _newtext) throws Exception{
// When column 1 of the table has a match, the selected item's details are filled in.
if (functions._findintable(_txtfindinventory.getText(),(long) (1),_tblinventory,__c.True)) {
_ccpopselectedinventory();
 };
return "";
}
public String  _txtpriceexc_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cscurrentfocus = "uCostExcl";};
return "";
}
public String  _txtpriceexc_textchanged(String _oldtext,String _newtext) throws Exception{
double _irate = 0;
double _iamonc = 0;
double _iamoni = 0;
// Only recomputes while the net field has focus, so setting the net text from the gross handler
// does not trigger a recalculation back.
try { if ((_cscurrentfocus).equals("uCostExcl")) { 
_irate = 0;
_iamonc = 0;
_iamoni = 0;
_iamonc = (double)(Double.parseDouble(_txtpriceexc.getText()));
_irate = (double)(Double.parseDouble(_vatrate.getText()));
// Price including VAT is the net price plus the rate as a percentage: net 100 at rate 15 gives
// 115.
_iamoni = (_iamonc*_irate/(double)100)+(_iamonc);
_txtpriceincl.setText(BA.NumberToString(_iamoni));
_txtcalcgpval.setText(_functions._checkmoney(BA.NumberToString((Double.parseDouble(_txtpriceexc.getText())-Double.parseDouble(_txtcurrentcost.getText())))));
// Gross profit percent is (1 - cost / net) * 100: cost 60 on net 100 gives 40.
_txtcalcgp.setText(_functions._checkmoney(BA.NumberToString((1-(Double.parseDouble(_txtcurrentcost.getText())/Double.parseDouble(_txtpriceexc.getText())))*100)));
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
// Any parse failure, such as an empty field, shows a gross price of 0.
_txtpriceincl.setText(BA.NumberToString(0));
 };
return "";
}
public String  _txtpriceincl_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cscurrentfocus = "uCostIncl";};
return "";
}
public String  _txtpriceincl_textchanged(String _oldtext,String _newtext) throws Exception{
double _irate = 0;
double _iamonc = 0;
double _iamoni = 0;
if ((_cscurrentfocus).equals("uCostIncl")) { 
try { _irate = 0;
_iamonc = 0;
_iamoni = 0;
_iamoni = (double)(Double.parseDouble(_txtpriceincl.getText()));
_irate = (double)(Double.parseDouble(_vatrate.getText()));
// VAT part of the price including VAT
_iamonc = (_iamoni*_irate)/(double)(_irate+100);
// Net price is the gross price minus its VAT part: gross 115 at rate 15 leaves 100.
_txtpriceexc.setText(BA.NumberToString(Double.parseDouble(_txtpriceincl.getText())-_iamonc));
// Reads the net field written on the line above, so that write has to come first.
_txtcalcgp.setText(_functions._checkmoney(BA.NumberToString((1-(Double.parseDouble(_txtcurrentcost.getText())/Double.parseDouble(_txtpriceexc.getText())))*100)));
_txtcalcgpval.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_txtpriceexc.getText())-Double.parseDouble(_txtcurrentcost.getText()))));
_btnupdateprice.setEnabled(__c.True);
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("3172032012",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
public String  _updatetimer_tick() throws Exception{
// Works as a one-shot: the timer turns itself off and then blanks the feedback label.
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
public String  _vattype_event(NodeWrapper.ConcreteEventWrapper _p1) throws Exception{
Object _jo = null;
String _char = "";
String _keycode = "";
String _etext = "";
String _type = "";
frmlookup _df = null;
List _list = null;
List _val = null;
String _selval = "";
List _lstwhere = null;
String _vat = "";
try {
Reflection _key = new Reflection();
_key.Target = (Object)(_p1.getObject());
_char = "";
_keycode = "";
_etext = "";
_type = "";
_char = BA.ObjectToString(_key.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_key.RunMethod("getCode"));
_etext = BA.ObjectToString(_key.RunMethod("getText"));
_type = BA.ObjectToString(_key.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
break; }
case 1: {
// releasing the back quote key opens the VAT type lookup
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_df = new frmlookup();
_list = new List();
_val = new List();
_list.Initialize();
_list.Add((Object)("id"));
_list.Add((Object)("Description"));
_val.Initialize();
_val.Add((Object)(0));
_val.Add((Object)(250));
_df._initialize(ba,main._mainform,"Vat Types","select id,description from clvattpes ",_list,"Description",(long) (1),(long) (0),"",__c.False,_val,"non",__c.False);
_selval = _df._show();
if ((_selval).equals("") == false) { 
_vattypeid = (long) (Double.parseDouble(_selval));
_lstwhere = new List();
_lstwhere.Initialize();
_lstwhere.Add((Object)(_selval));
_vattype.setText(main._sqdb.ExecQuerySingleResult2("select description from clvattpes where id=?",_lstwhere));
// A missing or non-numeric rate becomes 0.
_vat = BA.NumberToString(_functions._checkdouble(main._sqdb.ExecQuerySingleResult2("select vatRate from clvattpes where id=?",_lstwhere),(double) (0)));
// The flag is only raised when the new rate text differs from the shown one; nothing here lowers
// it.
try { if ((_vat).equals(_vatrate.getText()) == false) { 
_vatratehaschanged = __c.True;};
_vatrate.setText(_vat);
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
__c.LogImpl("3169607209",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
break; }
}
;
break; }
}
;
 } 
       catch (Exception e57) {
			ba.setLastException(e57);
__c.LogImpl("3169607217",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _xadjustsock(double _ncon) throws Exception{
List _lstpars = null;
try { _lstpars = new List();
_lstpars.Initialize();
// The factor is added twice because both quantity placeholders take the same value.
_lstpars.Add((Object)(_ncon));
_lstpars.Add((Object)(_ncon));
_lstpars.Add((Object)(_csidcodeinvent));
// Scales both stock levels by the factor: 2 doubles them, 0.5 halves them.
main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET MinQuant =MinQuant*?, ReOrderQuant = ReOrderQuant*? WHERE InventoryCode = ?",_lstpars);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("3174718985",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Lines are reloaded even when the update failed.
_poplines();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only PNL_RESIZE is routed by name; any other sub returns SubNotFound.
if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
