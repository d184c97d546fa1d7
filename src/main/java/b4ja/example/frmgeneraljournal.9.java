package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.LabelWrapper;
import javafx.scene.control.Label;

public class frmgeneraljournal extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public int _growindex = 0;
	public int _gcolindex = 0;
	public long _contraaccountid = 0L;
	public long _vattypeid = 0L;
	public String _thejournaltype = "";
	public boolean _ctrlhooked = false;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contraaccount = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _transdescription = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tbldr = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vattype = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vatrateper = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _accountdesc = null;
	public b4ja.example.main _main = null;
	public b4ja.example.functions _functions = null;
	public b4ja.example.dbutils _dbutils = null;
	/**
	 * Key handler for the journal lines grid. Ctrl is tracked across events: pressing CONTROL sets
	 * _ctrlhooked and releasing it clears the flag. Every other action runs on key release and
	 * acts on the cell at _growindex and _gcolindex.
	 */
	public String _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventdata) throws Exception{
String _code = "";
String _event = "";
String _text = "";
Object[] _thecurrentrow = null;
LabelWrapper _lbl = null;
LabelWrapper _gridaccounttype = null;
LabelWrapper _gridaccountcode = null;
LabelWrapper _gridaccountdesc = null;
LabelWrapper _lblaccountid = null;
String _grdaccounttype = "";
frmlookup _frm = null;
List _list = null;
List _colwidths = null;
String _result = "";
mdinputbox _mdc = null;
long _lngtransid = 0L;
LabelWrapper _lbldebit = null;
LabelWrapper _lblcredit = null;
LabelWrapper _lblallocation = null;
boolean _debit = false;
frmjournallinesallocations _frmalloc = null;
frmquicklookup _quicklookup = null;
LabelWrapper _lblgtype = null;
try {
Reflection _reflect = new Reflection();
_reflect.Target = _eventdata.getObject();
BA.ObjectToString(_reflect.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflect.RunMethod("getCode"));
BA.ObjectToString(_reflect.RunMethod("getText"));
_event = BA.ObjectToString(_reflect.RunMethod("getEventType"));
// Only Ctrl+S (save) and Ctrl+P (process) act on key press. Without a held Ctrl, S and P do
// nothing here.
switch (BA.switchObjectToInt(_event,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL","S","P")) {
case 0: {
_ctrlhooked = __c.True;
break; }
case 1: {
if (_ctrlhooked) { 
_btnsave_action();
 };
break; }
case 2: {
if (_ctrlhooked) { 
_btnprocess_action();
 };
break; }
}
;
break; }
case 1: {
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE")) {
// DELETE and the keypad minus both delete the current line.
case 0: 
case 1: {
try { // column 12 holds the line's database id
// The database record is deleted before the grid row is removed. If the delete throws, the row
// stays visible and only a log entry is written.
final long _mylngid = BA.ObjectToLongNumber(((Object[])_tbldr.getItems().Get(_growindex))[(int)(12)]);
final Map _newmap = new Map();
_newmap.Initialize();
_newmap.Put((Object)("id"),(Object)(_mylngid));
_dbutils._deleterecord("tblgeneraljournallines",_newmap,"Base");
_tbldr.getItems().RemoveAt(_growindex);
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
__c.LogImpl("3127467559",BA.ObjectToString(__c.LastException(ba)),0);
 };
break; }
// INSERT and the keypad plus both add a blank line, which is stored in the database straight away.
case 2: 
case 3: {
_addblanklinetodatabase();
// A size of 1 after the insert means this is the first line of the journal.
if (_tbldr.getItems().getSize()==1) { 
_ccpopselected();
 };
break; }
case 4: {
_ctrlhooked = __c.False;
break; }
// BACK_QUOTE opens the editor or lookup for the current column. Columns 0 to 8, 10 and 11 are
// handled, and any other column is ignored.
case 5: {
if (_gcolindex==0) { 
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(0)]));
_functions._changetablecell(_tbldr,_growindex,_gcolindex,"Please enter Period");
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(0)]));
 };
// The chosen date is also copied into the form's date field.
if (_gcolindex==1) { 
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(1)]));
_functions._selectdatelabel(_lbl);
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(1)]));
_f_date.setText(_lbl.getText());
 };
if (_gcolindex==2) { 
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
// column 17 holds the account type of the line
_gridaccounttype = new LabelWrapper();
_gridaccounttype.setObject((Label)(_thecurrentrow[(int)(17)]));
_grdaccounttype = _gridaccounttype.getText();
_frm = new frmlookup();
_list = new List();
_list.Initialize();
_list.Add((Object)("id"));
// Customer lists show the configured customer search field as their second column, and all other
// lists show Code.
switch (BA.switchObjectToInt(_grdaccounttype,"Debtors","C","c")) {
case 0: 
case 1: 
case 2: {
_list.Add((Object)(_main._cscustomersearchfield));
 break; }
default: {
_list.Add((Object)("Code"));
 break; }
}
;
_list.Add((Object)("Description"));
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(90));
_colwidths.Add((Object)(310));
// When the row's type is still "U", the user is asked for one. Input is upper-cased to S, G or C,
// and anything else sets the row back to "U" and ends the handler with no lookup. The lookup below
// switches on the type read before this prompt.
if ((_gridaccounttype.getText()).equals("U")) { 
_mdc = new b4ja.example.mdinputbox();
_mdc._initialize(ba);
_gridaccounttype.setText(_mdc._show("Account Type","Please Input Account Type 'C','S','G'","G"));
switch (BA.switchObjectToInt(_gridaccounttype.getText(),"s","S","g","G","c","C")) {
case 0: 
case 1: {
_gridaccounttype.setText("S");
 break; }
case 2: 
case 3: {
_gridaccounttype.setText("G");
 break; }
case 4: 
case 5: {
_gridaccounttype.setText("C");
 break; }
default: {
_gridaccounttype.setText("U");
if (true) return "";
 break; }
}
;
 };
// General, G, g and CashBook search claccounts, Inventory searches clinventory, Debtors, C and c
// search clcustomers, and Creditors, S and s search clsuppliers. Customers are searched on the
// configured customer search field, and the other lists on Description.
switch (BA.switchObjectToInt(_grdaccounttype,"General","G","g","CashBook","Inventory","Debtors","C","c","Creditors","S","s")) {
case 0: 
case 1: 
case 2: {
_frm._initialize(ba,_main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description FROM claccounts ",_list,"Description",(long)(2),(long)(0),"",__c.False,_colwidths,"non",__c.False);
 break; }
case 3: {
_frm._initialize(ba,_main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description FROM claccounts ",_list,"Description",(long)(2),(long)(0),"",__c.False,_colwidths,"non",__c.False);
 break; }
case 4: {
_frm._initialize(ba,_main._mainform,"Accounts Search","SELECT id, Code, Description FROM clinventory ",_list,"Description",(long)(2),(long)(0),"",__c.False,_colwidths,"non",__c.False);
 break; }
case 5: 
case 6: 
case 7: {
_frm._initialize(ba,_main._mainform,"Accounts Search","SELECT id,"+_main._cscustomersearchfield+"  ,Description FROM clcustomers ",_list,_main._cscustomersearchfield,(long)(1),(long)(0),"",__c.False,_colwidths,"non",__c.False);
 break; }
case 8: 
case 9: 
case 10: {
_frm._initialize(ba,_main._mainform,"Accounts Search","SELECT id, Code, Description FROM clsuppliers ",_list,"Description",(long)(2),(long)(0),"",__c.False,_colwidths,"non",__c.False);
 break; }
}
;
try {
_result = _frm._show();
// The lookup returns the chosen id as text, and an empty string means it was cancelled. On cancel,
// the code (column 2) is blanked and the account id (column 14) is set to 0, while the description
// in column 3 is left as it was.
if ((_result).equals("") == false) { 
_gridaccountcode = new LabelWrapper();
_gridaccountcode.setObject((Label)(_thecurrentrow[(int)(2)]));
switch (BA.switchObjectToInt(_grdaccounttype,"General","G","g","CashBook","Inventory","Debtors","C","c","Creditors","S","s")) {
case 0: 
case 1: 
case 2: {
_gridaccountcode.setText(_main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_result));
 break; }
case 3: {
_gridaccountcode.setText(_main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_result));
 break; }
case 4: {
_gridaccountcode.setText(_main._sqdb.ExecQuerySingleResult("select Code from clinventory where id="+_result));
 break; }
case 5: 
case 6: 
case 7: {
_gridaccountcode.setText(_main._sqdb.ExecQuerySingleResult("select Code from clcustomers where id="+_result));
 break; }
case 8: 
case 9: 
case 10: {
_gridaccountcode.setText(_main._sqdb.ExecQuerySingleResult("select Code from clsuppliers where id="+_result));
 break; }
}
;
_gridaccountdesc = new LabelWrapper();
_gridaccountdesc.setObject((Label)(_thecurrentrow[(int)(3)]));
switch (BA.switchObjectToInt(_grdaccounttype,"General","G","g","CashBook","Inventory","Debtors","C","c","Creditors","S","s")) {
case 0: 
case 1: 
case 2: {
_gridaccountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from claccounts where id="+_result));
 break; }
case 3: {
_gridaccountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from claccounts where id="+_result));
 break; }
case 4: {
_gridaccountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from clinventory where id="+_result));
 break; }
case 5: 
case 6: 
case 7: {
_gridaccountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from clcustomers where id="+_result));
 break; }
case 8: 
case 9: 
case 10: {
_gridaccountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from clsuppliers where id="+_result));
 break; }
}
;
_lblaccountid = new LabelWrapper();
// Column 14 holds the selected account id, which the amount and allocation columns read back as a
// number.
_lblaccountid.setObject((Label)(_thecurrentrow[(int)(14)]));
_lblaccountid.setText(_result);
 }else {
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_gridaccountcode = new LabelWrapper();
_gridaccountcode.setObject((Label)(_thecurrentrow[(int)(2)]));
_gridaccountcode.setText("");
_lblaccountid = new LabelWrapper();
_lblaccountid.setObject((Label)(_thecurrentrow[(int)(14)]));
_lblaccountid.setText(BA.NumberToString(0));
 };
 } 
       catch (Exception e88) {
			ba.setLastException(e88);
__c.LogImpl("3127467705",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
if (_gcolindex==4) { 
_functions._changetablecell(_tbldr,_growindex,_gcolindex,"Description");
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(4)]));
_transdescription.setText(_lbl.getText());
 };
// The VAT type lookup writes the code to column 5, the id to column 16 and the rate to column 9,
// and also updates the form-level VAT fields.
if (_gcolindex==5) { 
_frm = new frmlookup();
_list = new List();
_list.Initialize();
_list.Add((Object)("id"));
_list.Add((Object)("Code"));
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(200));
_frm._initialize(ba,_main._mainform,"Accounts Search","select id,code from clvattpes ",_list,"code",(long)(1),(long)(0),"",__c.False,_colwidths,"non",__c.False);
try {
_result = _frm._show();
if ((_result).equals("") == false) { 
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
// The id arrives as text and is parsed as a double before the cast, so "12" becomes 12.0 and then
// 12.
_vattypeid = (long)(Double.parseDouble(_result));
_vattype.setText(_main._sqdb.ExecQuerySingleResult("select Code from clvattpes where id="+_result));
_vatrateper.setText(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+_result));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(5)]));
_lbl.setText(_vattype.getText());
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(16)]));
_lbl.setText(BA.NumberToString(_vattypeid));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(9)]));
_lbl.setText(_vatrateper.getText());
 }else {
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(5)]));
_lbl.setText(_vattype.getText());
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(16)]));
_lbl.setText(BA.NumberToString(_vattypeid));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(9)]));
_lbl.setText(_vatrateper.getText());
 };
 } 
       catch (Exception e154) {
			ba.setLastException(e154);
__c.LogImpl("3127467769",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
// The contra account lookup writes the code to column 6 and the id to column 15, and mirrors both
// in the form's contra fields.
if (_gcolindex==6) { 
_frm = new frmlookup();
_list = new List();
_list.Initialize();
_list.Add((Object)("id"));
_list.Add((Object)("Code"));
_list.Add((Object)("Description"));
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(80));
_colwidths.Add((Object)(170));
_frm._initialize(ba,_main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description FROM claccounts   ",_list,"Description",(long)(2),(long)(0),"",__c.False,_colwidths,"non",__c.False);
try {
_result = _frm._show();
if ((_result).equals("") == false) { 
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_contraaccountid = (long)(Double.parseDouble(_result));
_contraaccount.setText(_main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_result));
_accountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from claccounts where id="+_result));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(6)]));
_lbl.setText(_contraaccount.getText());
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(15)]));
_lbl.setText(BA.NumberToString(_contraaccountid));
 }else {
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_contraaccountid = (long)(0);
_contraaccount.setText("");
_accountdesc.setText("");
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(6)]));
_lbl.setText(_contraaccount.getText());
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(15)]));
_lbl.setText(BA.NumberToString(_contraaccountid));
 };
 } 
       catch (Exception e213) {
			ba.setLastException(e213);
__c.LogImpl("3127467814",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
if (_gcolindex==7) { 
_text = _functions._changetablecell(_tbldr,_growindex,_gcolindex,"Debit Amount");
// The checked value is not stored, so this line has no effect on the row.
BA.NumberToString(_functions._checkdouble(_text,(double)(0)));
try {
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lngtransid = BA.ObjectToLongNumber(_thecurrentrow[(int)(12)]);
_lbldebit = new LabelWrapper();
_lbldebit.setObject((Label)(_thecurrentrow[(int)(7)]));
_lblcredit = new LabelWrapper();
_lblcredit.setObject((Label)(_thecurrentrow[(int)(8)]));
_lblaccountid = new LabelWrapper();
_lblaccountid.setObject((Label)(_thecurrentrow[(int)(14)]));
_debit = __c.True;
_lblallocation = new LabelWrapper();
_lblallocation.setObject((Label)(_thecurrentrow[(int)(10)]));
// a debit entry clears the credit amount
_lblcredit.setText(BA.NumberToString(0));
// Double.parseDouble throws on label text that is not numeric. The catch then logs the error and
// skips the allocation, but the totals below are still recomputed.
_functions._changeallocations(_lngtransid,_debit,_lblallocation.getText(),Double.parseDouble(_lbldebit.getText()),Double.parseDouble(_lblcredit.getText()),(long)(Double.parseDouble(_lblaccountid.getText())),_thejournaltype);
 } 
       catch (Exception e239) {
			ba.setLastException(e239);
__c.LogImpl("3127467842",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Totals run outside the try, so they are refreshed even when the allocation update fails.
_updatetotals();
_updateordertotals();
 };
if (_gcolindex==8) { 
// A credit entry works the same way as a debit entry, with the roles of columns 7 and 8 swapped.
_text = _functions._changetablecell(_tbldr,_growindex,_gcolindex,"Credit Amount");
BA.NumberToString(_functions._checkdouble(_text,(double)(0)));
try {
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lngtransid = BA.ObjectToLongNumber(_thecurrentrow[(int)(12)]);
_lbldebit = new LabelWrapper();
_lbldebit.setObject((Label)(_thecurrentrow[(int)(7)]));
_lblcredit = new LabelWrapper();
_lblcredit.setObject((Label)(_thecurrentrow[(int)(8)]));
_lblaccountid = new LabelWrapper();
_lblaccountid.setObject((Label)(_thecurrentrow[(int)(14)]));
_debit = __c.False;
_lblallocation = new LabelWrapper();
_lblallocation.setObject((Label)(_thecurrentrow[(int)(10)]));
// a credit entry clears the debit amount
_lbldebit.setText(BA.NumberToString(0));
_functions._changeallocations(_lngtransid,_debit,_lblallocation.getText(),Double.parseDouble(_lbldebit.getText()),Double.parseDouble(_lblcredit.getText()),(long)(Double.parseDouble(_lblaccountid.getText())),_thejournaltype);
 } 
       catch (Exception e259) {
			ba.setLastException(e259);
__c.LogImpl("3127467869",BA.ObjectToString(__c.LastException(ba)),0);
 };
_updatetotals();
_updateordertotals();
 };
// The allocation column counts a line as a debit only when debit is strictly greater than credit,
// so equal amounts (for example both 0) are passed on as a credit. If the allocation type prompt
// is cancelled, column 10 keeps its old value.
if (_gcolindex==10) { 
try {
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lngtransid = BA.ObjectToLongNumber(_thecurrentrow[(int)(12)]);
_lbldebit = new LabelWrapper();
_lbldebit.setObject((Label)(_thecurrentrow[(int)(7)]));
_lblcredit = new LabelWrapper();
_lblcredit.setObject((Label)(_thecurrentrow[(int)(8)]));
_lblaccountid = new LabelWrapper();
_lblaccountid.setObject((Label)(_thecurrentrow[(int)(14)]));
_frmalloc = new frmjournallinesallocations();
if (Double.parseDouble(_lbldebit.getText())>Double.parseDouble(_lblcredit.getText())) { 
_debit = __c.True;
 }else {
_debit = __c.False;
 };
_quicklookup = new frmquicklookup();
_list = new List();
_list.Initialize();
_list.Add((Object)("Equal"));
_list.Add((Object)("Shop"));
_list.Add((Object)("Pro Rata"));
_quicklookup._initialize(ba,_main._mainform,"Type of Allocation",_list);
_result = _quicklookup._show();
if ((_result).equals("") == false) { 
// Allocations are rebuilt for the chosen type before the allocations form opens, so the form
// starts from the recalculated split.
_functions._changeallocations(_lngtransid,_debit,_result,Double.parseDouble(_lbldebit.getText()),Double.parseDouble(_lblcredit.getText()),(long)(Double.parseDouble(_lblaccountid.getText())),_thejournaltype);
_frmalloc._initialize(ba,_lngtransid,_debit,_result,Double.parseDouble(_lbldebit.getText()),Double.parseDouble(_lblcredit.getText()),(long)(Double.parseDouble(_lblaccountid.getText())),_thejournaltype);
_result = _frmalloc._show();
_lblallocation = new LabelWrapper();
_lblallocation.setObject((Label)(_thecurrentrow[(int)(10)]));
_lblallocation.setText(_result);
 };
 } 
       catch (Exception e288) {
			ba.setLastException(e288);
__c.LogImpl("3127467930",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
// The account type column can only be edited in CashBook journals. Setting a type blanks the code
// (column 2) and description (column 3) because the earlier account came from a different list.
// The account id in column 14 is left unchanged.
if (_gcolindex==11 && (_thejournaltype).equals("CashBook")) { 
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_mdc = new b4ja.example.mdinputbox();
_mdc._initialize(ba);
_lblgtype = new LabelWrapper();
_lblgtype.setObject((Label)(_thecurrentrow[(int)(17)]));
_lblgtype.setText(_mdc._show("Account Type","Please Input Account Type 'C','S','G'","G"));
switch (BA.switchObjectToInt(_lblgtype.getText(),"s","S","g","G","c","C")) {
case 0: 
case 1: {
_lblgtype.setText("S");
 break; }
case 2: 
case 3: {
_lblgtype.setText("G");
 break; }
case 4: 
case 5: {
_lblgtype.setText("C");
 break; }
default: {
_lblgtype.setText("U");
 break; }
}
;
_gridaccountcode = new LabelWrapper();
_gridaccountcode.setObject((Label)(_thecurrentrow[(int)(2)]));
_gridaccountcode.setText("");
_gridaccountdesc = new LabelWrapper();
_gridaccountdesc.setObject((Label)(_thecurrentrow[(int)(3)]));
_gridaccountdesc.setText("");
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e333) {
			// Any exception not caught above is logged here. The handler always returns an empty
			// string.
			ba.setLastException(e333);
__c.LogImpl("3127467976",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
}
