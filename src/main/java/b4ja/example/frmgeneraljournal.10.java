package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Form class for general journal entries. Its handlers keep the selected row, the VAT type id and
 * the VAT fields in step with the database.
 */
public class frmgeneraljournal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
    public long _csindexshop = 0L;
    public String _cstablename = "";
    public String _csid = "";
    public String _csnameshop = "";
    public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
    public String _cscurrentfocus = "";
    public boolean _weareloadingform = false;
    public long _vattypeid = 0L;
    public anywheresoftware.b4j.objects.TableViewWrapper _tbldr = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vattype = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vatrateper = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
    public String  _tblmain_mouseclicked (anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _dr = null;
 //BA.debugLine="Sub tblMain_MouseClicked (Event As MouseEvent)";
 //BA.debugLine="Try";
try { //BA.debugLine="If csIndexShop<>-1 Then";
// -1 means no row is chosen. Column 0 of the selected row is the id and column 1 is the name.
if (_csindexshop!=-1) { 
 //BA.debugLine="dr = tblMain.SelectedRowValues";
_dr = _tblmain.getSelectedRowValues();
 //BA.debugLine="csNameShop=dr(1)";
_csnameshop = BA.ObjectToString(_dr[(int) (1)]);
 //BA.debugLine="csID=dr(0)";
_csid = BA.ObjectToString(_dr[(int) (0)]);
 //BA.debugLine="ccpopSelected";
_ccpopselected();
 };
 } 
       catch (Exception e36) {
			ba.setLastException(e36); //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("3127926285",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * csIndexShop is only updated while a row is selected. Clearing the selection leaves the previous
 * index in place.
 */
public String  _tblmain_selectedrowchanged(long _row,Object[] _item) throws Exception{
 //BA.debugLine="Private Sub tblMain_SelectedRowChanged(row As Lon";
 //BA.debugLine="If tblMain.SelectedRow <> -1 Then";
if (_tblmain.getSelectedRow()!=-1) { 
 //BA.debugLine="csIndexShop=row";
_csindexshop = _row;
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * ccpopSelected runs only when FindInTable reports a match, so typing text that matches nothing
 * leaves the current selection handling alone.
 */
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
 //BA.debugLine="Sub txtFind_TextChanged (OldValue As String, NewV";
 //BA.debugLine="If functions.FindInTable(txtFind.Text,1,tblMain,";
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,anywheresoftware.b4a.keywords.Common.True)) { 
 //BA.debugLine="ccpopSelected";
_ccpopselected();
 };
 //BA.debugLine="End Sub";
return "";
}
public String  _updateordertotals() throws Exception{
 //BA.debugLine="Private Sub UpdateOrderTotals()";
 //BA.debugLine="End Sub";
return "";
}
/**
 * The timer disables itself on its first tick, so the feedback label is cleared only once per
 * start. The label is set to a single space, not an empty string.
 */
public String  _updatetimer_tick() throws Exception{
 //BA.debugLine="Private Sub UpdateTimer_Tick";
 //BA.debugLine="UpdateSaveLabel.Enabled = False";
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="lblFeedback.Text=\" \"";
_lblfeedback.setText(" ");
 //BA.debugLine="End Sub";
return "";
}
public String  _updatetotals() throws Exception{
 //BA.debugLine="Private Sub UpdateTotals()";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Reads the key event fields by reflection. Only releasing the BACK_QUOTE key does anything; every
 * other key and event type falls through.
 */
public String  _vattype_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _char = "";
String _ecode = "";
String _t = "";
String _eventtype = "";
b4ja.example.frmlookup _x = null;
anywheresoftware.b4a.objects.collections.List _lcols = null;
anywheresoftware.b4a.objects.collections.List _lcols2 = null;
String _shopid = "";
anywheresoftware.b4a.objects.collections.Map _mget = null;
anywheresoftware.b4a.objects.collections.Map _mw = null;
 //BA.debugLine="Sub vatType_Event(event As ConcreteNodeEvent)";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim r As Reflection";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
 //BA.debugLine="r.Target = event.Object";
_r.Target = (Object)(_event.getObject());
 //BA.debugLine="Dim Char As String = \"\"";
_char = "";
 //BA.debugLine="Dim eCode As String = \"\"";
_ecode = "";
 //BA.debugLine="Dim t As String = \"\"";
_t = "";
 //BA.debugLine="Dim eventType As String = \"\"";
_eventtype = "";
 //BA.debugLine="Char = r.RunMethod(\"getCharacter\")";
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
 //BA.debugLine="eCode = r.RunMethod(\"getCode\")";
_ecode = BA.ObjectToString(_r.RunMethod("getCode"));
 //BA.debugLine="t = r.RunMethod(\"getText\")";
_t = BA.ObjectToString(_r.RunMethod("getText"));
 //BA.debugLine="eventType = r.RunMethod(\"getEventType\")";
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
 //BA.debugLine="Select eventType";
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
// KEY_PRESSED is matched but has no key codes, so pressed events are ignored on purpose. This
// keeps the lookup from opening twice per keystroke.
case 0: {
 //BA.debugLine="Select eCode";
switch (BA.switchObjectToInt(_ecode)) {
}
;
 break; }
case 1: {
 //BA.debugLine="Select eCode";
switch (BA.switchObjectToInt(_ecode,"BACK_QUOTE")) {
case 0: {
 //BA.debugLine="Dim x As frmLookup";
_x = new b4ja.example.frmlookup();
 //BA.debugLine="Dim lCols As List: lCols.Initialize";
_lcols = new anywheresoftware.b4a.objects.collections.List();
_lcols.Initialize();
 //BA.debugLine="lCols.Add(\"id\")";
_lcols.Add((Object)("id"));
 //BA.debugLine="lCols.Add(\"Code\")";
_lcols.Add((Object)("Code"));
 //BA.debugLine="lCols.Add(\"FinancialCat\")";
_lcols.Add((Object)("FinancialCat"));
 //BA.debugLine="Dim lCols2 As List: lCols2.Initialize";
_lcols2 = new anywheresoftware.b4a.objects.collections.List();
_lcols2.Initialize();
 //BA.debugLine="lCols2.Add(0)";
_lcols2.Add((Object)(0));
 //BA.debugLine="lCols2.Add(200)";
_lcols2.Add((Object)(200));
 //BA.debugLine="x.Initialize(Main.mainform, \"Accounts Search";
_x._initialize(ba,_main._mainform,"Accounts Search","select id,code from clvattpes ",_lcols,"code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_lcols2,"non",anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="csCurrentFocus=\"\"";
_cscurrentfocus = "";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim shopid As String=x.Show";
// Show returns the chosen id as text, or an empty string when nothing was picked. An empty result
// falls back to Main.csDefaultVatType instead of leaving the old value.
_shopid = _x._show();
 //BA.debugLine="If shopid <>\"\" Then";
if ((_shopid).equals("") == false) { 
 //BA.debugLine="vatTypeID=shopid";
_vattypeid = (long)(Double.parseDouble(_shopid));
 //BA.debugLine="vatType.Text=Main.SQdb.ExecQuerySingleResult(\"s";
_vattype.setText(_main._sqdb.ExecQuerySingleResult("select Code from clvattpes where id="+_shopid));
 //BA.debugLine="vatRatePer.Text=Main.SQdb.ExecQuerySingleResult";
_vatrateper.setText(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+_shopid));
 }else {
 //BA.debugLine="vatTypeID=Main.csDefaultVatType";
_vattypeid = _main._csdefaultvattype;
 //BA.debugLine="vatType.Text=Main.SQdb.ExecQuerySingleResult(\"";
_vattype.setText(_main._sqdb.ExecQuerySingleResult("select Code from clvattpes where id="+BA.NumberToString(_vattypeid)));
 //BA.debugLine="vatRatePer.Text=Main.SQdb.ExecQuerySingleResult";
_vatrateper.setText(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+BA.NumberToString(_vattypeid)));
 };
 //BA.debugLine="Dim mGet As Map";
_mget = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="mGet.Initialize";
_mget.Initialize();
 //BA.debugLine="mGet.Put(\"vattype\", vatType.Text)";
_mget.Put((Object)("vattype"),(Object)(_vattype.getText()));
 //BA.debugLine="mGet.Put(\"vattypeid\", vatTypeID)";
_mget.Put((Object)("vattypeid"),(Object)(_vattypeid));
 //BA.debugLine="Dim mW As Map";
_mw = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="mW.Initialize";
_mw.Initialize();
 //BA.debugLine="mW.Put(\"id\", csID)";
_mw.Put((Object)("id"),(Object)(_csid));
 //BA.debugLine="dbUtils.UpdateRecord2(csTableName, mGet,  mW)";
_dbutils._updaterecord2(_cstablename,_mget,_mw);
 } 
       catch (Exception e41) {
			// Lookup and update errors are logged and not rethrown, so the key event still
			// finishes normally.
			ba.setLastException(e41); //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("3127270968",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e48) {
			ba.setLastException(e48); //BA.debugLine="log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("3127270975",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
public String  _vattype_focuschanged(boolean _hasfocus) throws Exception{
 //BA.debugLine="Sub vatType_FocusChanged (HasFocus As Boolean)";
 //BA.debugLine="End Sub";
return "";
}
public String  _vattype_textchanged(String _ov,String _nv) throws Exception{
 //BA.debugLine="Sub vatType_TextChanged (Old As String, new As Str";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs only when weAreLoadingForm is False, so text the form sets while loading never opens the
 * lookup. The sender's Tag holds the row index into tbldr.Items.
 */
public String  _vattypesub_textchanged(String _oldvalue,String _newvalue) throws Exception{
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt = null;
long _index = 0L;
b4j.example.jstringfunctions _st = null;
b4ja.example.frmlookup _x = null;
anywheresoftware.b4a.objects.collections.List _lcols = null;
anywheresoftware.b4a.objects.collections.List _lcols2 = null;
String _newtext = "";
Object[] _r = null;
anywheresoftware.b4j.objects.LabelWrapper _lblcurrentbal = null;
anywheresoftware.b4j.objects.LabelWrapper _lblvatrateper = null;
 //BA.debugLine="Sub vatTypeSub_TextChanged (OldValue As String, N";
 //BA.debugLine="Dim txt As TextField";
_txt = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="If weAreLoadingForm=False Then";
if (_weareloadingform==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Try";
try { //BA.debugLine="Dim txt As TextField=Sender";
_txt = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
// Sender must be a TextField. Any other sender throws a cast exception, which the outer catch
// logs.
_txt = (anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_txt, (javafx.scene.control.TextField)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
 //BA.debugLine="Dim index As Long=txt.Tag";
_index = BA.ObjectToLongNumber(_txt.getTag());
 //BA.debugLine="Dim st As jStringFunctions";
_st = new b4j.example.jstringfunctions();
 //BA.debugLine="st.Initialize";
_st._initialize(ba);
 //BA.debugLine="If st.len(NewValue)<2 And st.len(NewValue)>0 An";
if ((_st._len(_newvalue)<2 && _st._len(_newvalue)>0 && (_txt.getText()).equals("") == false)) { 
 //BA.debugLine="Dim x As frmLookup";
_x = new b4ja.example.frmlookup();
 //BA.debugLine="Dim lCols As List: lCols.Initialize";
_lcols = new anywheresoftware.b4a.objects.collections.List();
_lcols.Initialize();
 //BA.debugLine="lCols.Add(\"id\")";
_lcols.Add((Object)("id"));
 //BA.debugLine="lCols.Add(\"Code\")";
_lcols.Add((Object)("Code"));
 //BA.debugLine="lCols.Add(\"FinancialCat\")";
_lcols.Add((Object)("FinancialCat"));
 //BA.debugLine="Dim lCols2 As List: lCols2.Initialize";
_lcols2 = new anywheresoftware.b4a.objects.collections.List();
_lcols2.Initialize();
 //BA.debugLine="lCols2.Add(0)";
_lcols2.Add((Object)(0));
 //BA.debugLine="lCols2.Add(200)";
_lcols2.Add((Object)(200));
 //BA.debugLine="x.Initialize(Main.mainform, \"Accounts Search";
_x._initialize(ba,_main._mainform,"Accounts Search","select id,code from clvattpes ",_lcols,"code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_lcols2,"non",anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Try";
try { //BA.debugLine="Dim newText As String=x.Show";
_newtext = _x._show();
 //BA.debugLine="If newText <>\"\" Then";
if ((_newtext).equals("") == false) { 
 //BA.debugLine="Dim r() As Object = tbldr.Items.Get(index)";
_r = (Object[])(_tbldr.getItems().Get((int) (_index)));
 //BA.debugLine="vatTypeID=newText";
_vattypeid = (long)(Double.parseDouble(_newtext));
 //BA.debugLine="vatType.Text=Main.SQdb.ExecQuerySingleResult";
_vattype.setText(_main._sqdb.ExecQuerySingleResult("select Code from clvattpes where id="+_newtext));
 //BA.debugLine="vatRatePer.Text=Main.SQdb.ExecQuerySingleResu";
_vatrateper.setText(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+_newtext));
 //BA.debugLine="txt.Text=vatType.Text";
_txt.setText(_vattype.getText());
 //BA.debugLine="Dim lblCurrentBal As Label";
_lblcurrentbal = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="lblCurrentBal = r(17) 'Type";
_lblcurrentbal = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_r[(int) (17)])));
 //BA.debugLine="lblCurrentBal.Text=vatTypeID";
_lblcurrentbal.setText(BA.NumberToString(_vattypeid));
 //BA.debugLine="lblVatRatePer = r(10) 'VatratePer";
_lblvatrateper = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_r[(int) (10)])));
 //BA.debugLine="lblVatRatePer.Text=vatRatePer.Text";
_lblvatrateper.setText(_vatrateper.getText());
 };
 } 
       catch (Exception e65) {
			ba.setLastException(e65); //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("3128843814",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 } 
       catch (Exception e67) {
			ba.setLastException(e67); //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("3128843819",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sender is stored before dispatch so that Sender works inside the called sub. Only PNL_RESIZE is
 * routed here, with its two arguments converted to doubles; any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
