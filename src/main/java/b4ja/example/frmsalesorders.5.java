package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Sales order form whose key handlers write the chosen customer into the order row where id equals
 * _csid in table _cstablename, then reprice the lines.
 */
public class frmsalesorders extends B4AClass.ImplB4AClass implements BA.SubDelegator {

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _cstablename = "";
public String _csid = "";
public String _datedue = "";
public long _pricelistid = 0L;
public double _customerweight = 0;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _collecordeliver = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnltable = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnldata = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlbuts = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
/**
 * Key handler for the collect/deliver field. Only KEY_RELEASED with BACK_QUOTE does anything.
 * Exceptions are logged and swallowed, and the result is always "".
 */
public String  _collectdel_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
String _eventname = "";
String _value = "";
String _keycode = "";
String _field = "";
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.collections.List _rorw = null;
String _popselecttext = "";
b4ja.example.frmquicklookup _lquicklookup = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _ev.getObject();
_value = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_field = BA.ObjectToString(_r.RunMethod("getText"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
// The KEY_PRESSED branch has no cases, so pressing a key never acts. Work happens only on release.
switch (BA.switchObjectToInt(_eventname,"KEY_PRESSED","KEY_RELEASED")) {
case 0: 
	switch (BA.switchObjectToInt(_keycode)) {
	} 
;
	break;
case 1: 
	// The back quote key opens a picker to choose between collect and deliver
	switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
	case 0: 
		_rorw = new anywheresoftware.b4a.objects.collections.List();
		_rorw.Initialize();
		_rorw.Add((Object)(_main._lt._getini("Collect","Collect")));
		_rorw.Add((Object)(_main._lt._getini("Deliver","Deliver")));
		_popselecttext = "";
		_lquicklookup = new b4ja.example.frmquicklookup();
		_lquicklookup._initialize(ba,_main._mainform,_main._lt._getini("Collect/Deliver","Collect/Deliver"),_rorw);
		_popselecttext = _lquicklookup._show();
		// An empty result leaves the field and button unchanged.
		if ((_popselecttext).equals("") == false) { 
			_collecordeliver.setText(_popselecttext);
			// With routing integration on, only an exact match with "Collect" shows the process
			// button. Any other picked text hides it.
			if ((_main._csroutingintigrate).equals("Yes")) { 
				if ((_popselecttext).equals("Collect")) { 
					_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.True);
				}else {
					_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
				};
			};
		};
		break;
	default: 
		// Released keys other than BACK_QUOTE are only logged.
		anywheresoftware.b4a.keywords.Common.LogImpl("3275054632",_keycode,0);
		break;
	}
;
	break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3275054638",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Key handler for the customer field. BACK_QUOTE on release opens the customer search and rewrites
 * the order's customer, sale type, amount due and due date. Pricing is then refreshed.
 */
public String  _customer_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
String _value = "";
String _field = "";
long _vidin = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsq = null;
double _onvelballace = 0;
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
b4ja.example.frmcustomersearch _frmcustomersearch = null;
anywheresoftware.b4a.objects.collections.Map _vfields = null;
anywheresoftware.b4a.objects.collections.Map _vfilter = null;
anywheresoftware.b4a.objects.collections.List _sqlsearchlist = null;
b4ja.example.frmdialog _frmdialog = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _ev.getObject();
_value = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_field = BA.ObjectToString(_r.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: 
	switch (BA.switchObjectToInt(_keycode)) {
	} 
;
	break;
case 1: 
	// The back quote key opens the customer search and stores the chosen customer on the order
	switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
	case 0: 
_frmcustomersearch = new b4ja.example.frmcustomersearch();
_frmcustomersearch._initialize(ba);
_vidin = _frmcustomersearch._show(anywheresoftware.b4a.keywords.Common.False);
// A result of 0 means no customer was chosen. The order reverts to a cash sale with no customer,
// weight 0 and the default price list.
if (_vidin==0) { 
			 try {
_vfields = new anywheresoftware.b4a.objects.collections.Map();
_vfields.Initialize();
_vfields.Put((Object)("Customer"),(Object)(0));
_vfields.Put((Object)("CustomerName"),(Object)(""));
_vfields.Put((Object)("TypeOfSale"),(Object)("Cash"));
_vfields.Put((Object)("AmountDue"),(Object)("0"));
_customerweight = 0;
// The setting is parsed as a double and then truncated, so "3.0" or "3.7" both give price list 3.
_pricelistid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select DefaultPriceList from tblversion")));
_vfilter = new anywheresoftware.b4a.objects.collections.Map();
_vfilter.Initialize();
_vfilter.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_vfields,_vfilter);
			 } 
       catch (Exception e) {
				ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3275120165",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
		}else {
			 try {
_rsq = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_sqlsearchlist = new anywheresoftware.b4a.objects.collections.List();
_sqlsearchlist.Initialize();
_sqlsearchlist.Add((Object)(_vidin));
_rsq = _main._sqdb.ExecQuery2("select * from clcustomers where id =?",_sqlsearchlist);
// The order row is updated once for each customer row returned. If the id matches nothing, the
// order is not updated at all.
while (_rsq.NextRow()==anywheresoftware.b4a.keywords.Common.True) {
_vfields = new anywheresoftware.b4a.objects.collections.Map();
_vfields.Initialize();
_vfields.Put((Object)("Customer"),(Object)(_vidin));
_vfields.Put((Object)("CustomerName"),(Object)(_rsq.GetString("FirstName")+" "+_rsq.GetString("Surname")));
// Only the exact text "Cash" makes a cash sale. Any other value, including empty, is an account
// sale.
if ((_rsq.GetString("CashCustomer")).equals("Cash")) { 
_vfields.Put((Object)("TypeOfSale"),(Object)("Cash"));
				}else {
_vfields.Put((Object)("TypeOfSale"),(Object)("Account"));
try {
// If PaymentTerms is missing or not numeric, the PaymentPlan in tblversion is used instead.
_getduedate((long)(Double.parseDouble(_rsq.GetString("PaymentTerms"))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_getduedate((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select PaymentPlan from tblversion"))));
 };
// Both balance queries have two ? placeholders, and both take the customer id. The list must
// therefore hold the id twice.
_sqlsearchlist.Add((Object)(_vidin));
try {
// The MySQL and non-MySQL queries differ only in how today is written: now() against date('now').
// The result is debits dated up to the terms due date minus all credits up to today. If the query
// fails, AmountDue becomes "0".
if ((_main._csdatabasetype).equals("MySql")) { 
_vfields.Put((Object)("AmountDue"),(Object)(_functions._checkmoney(_main._sqdb.ExecQuerySingleResult2("SELECT (SUM(`tc`.`DRAmount`) - ( Select SUM(`tc`.`cRAmount`) As `paid`  FROM `clcustomers` `c1` JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)) WHERE `tc`.`FDate` <= now() And c1.id=?)) As `2andOver`    FROM        (((`clcustomers` `c1`        JOIN `cltermstypes` `tt` ON ((`c1`.`PaymentTerms` = `tt`.`id`)))        LEFT JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)))        )    WHERE        (`tc`.`FDate` <= `tt`.`DueDate` And c1.id=?)   ",_sqlsearchlist))));
 }else {
_vfields.Put((Object)("AmountDue"),(Object)(_functions._checkmoney(_main._sqdb.ExecQuerySingleResult2("SELECT (SUM(`tc`.`DRAmount`) - ( Select SUM(`tc`.`cRAmount`) As `paid`  FROM `clcustomers` `c1` JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)) WHERE `tc`.`FDate` <= date('now') And c1.id=?)) As `2andOver`    FROM        (((`clcustomers` `c1`        JOIN `cltermstypes` `tt` ON ((`c1`.`PaymentTerms` = `tt`.`id`)))        LEFT JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)))        )    WHERE        (`tc`.`FDate` <= `tt`.`DueDate` And c1.id=?)   ",_sqlsearchlist))));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_vfields.Put((Object)("AmountDue"),(Object)("0"));
 };
// Warn when part of the balance is more than two payment cycles overdue
try {
_onvelballace = 0;
// Same query, but debits are cut off at 2BStartDate. For example, 500 debited before that date
// with 300 paid to date gives 200 and raises the warning. A failure yields 0 and no warning.
if ((_main._csdatabasetype).equals("MySql")) { 
_onvelballace = Double.parseDouble(_functions._checkmoney(_main._sqdb.ExecQuerySingleResult2("SELECT (SUM(`tc`.`DRAmount`) - ( Select SUM(`tc`.`cRAmount`) As `paid`  FROM `clcustomers` `c1` JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)) WHERE `tc`.`FDate` <= now() And c1.id=?)) As `2andOver`    FROM        (((`clcustomers` `c1`        JOIN `cltermstypes` `tt` ON ((`c1`.`PaymentTerms` = `tt`.`id`)))        LEFT JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)))        )    WHERE        (`tc`.`FDate` <= `tt`.`2BStartDate` And c1.id=?)    ",_sqlsearchlist)));
 }else {
_onvelballace = Double.parseDouble(_functions._checkmoney(_main._sqdb.ExecQuerySingleResult2("SELECT (SUM(`tc`.`DRAmount`) - ( Select SUM(`tc`.`cRAmount`) As `paid`  FROM `clcustomers` `c1` JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)) WHERE `tc`.`FDate` <= date('now') And c1.id=?)) As `2andOver`    FROM        (((`clcustomers` `c1`        JOIN `cltermstypes` `tt` ON ((`c1`.`PaymentTerms` = `tt`.`id`)))        LEFT JOIN `clcustomertransactions` `tc` ON ((`tc`.`AccountCode` = `c1`.`id`)))        )    WHERE        (`tc`.`FDate` <= `tt`.`2BStartDate` And c1.id=?)    ",_sqlsearchlist)));
 };
// A balance of zero or a credit balance shows no dialog.
if (_onvelballace>0) { 
_frmdialog = new b4ja.example.frmdialog();
_frmdialog._initialize(ba,_main._mainform,_main._lt._dot("Warning"),_main._lt._dot("This customer has an amount of ")+BA.NumberToString(_onvelballace)+_main._lt._dot(" that is more than 2 cycles overdue!"),"");
_frmdialog._show();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_onvelballace = 0;
 };
// Written only for account sales. Cash sales keep the DateDue already stored.
_vfields.Put((Object)("DateDue"),(Object)(_functions._onlydate(_datedue)));
				};
_vfilter = new anywheresoftware.b4a.objects.collections.Map();
_vfilter.Initialize();
_vfilter.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_vfields,_vfilter);
			 }
;
			 } 
       catch (Exception e) {
				ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3275120240",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
		};
// Runs on both paths, including when no customer was chosen, so lines are repriced against the new
// customer or the default price list.
_ccpopselected();
_fixpricing();
		break;
	default: 
		break;
	}
;
	break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3275120249",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Only logs the old and new dates; nothing on the order changes.
 */
public String  _datefield_datechanged(long _date1,long _date2) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3275906561",("Date changed from "+anywheresoftware.b4a.keywords.DateTime.Date(_date1)+" to "+anywheresoftware.b4a.keywords.DateTime.Date(_date2))+"",0);
return "";
}
/**
 * Translates the button, data and table panes in turn.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane) _pnlbuts.getObject()));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane) _pnldata.getObject()));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane) _pnltable.getObject()));
return "";
}
// Translates button and label texts in the pane and its sub panes; labels tagged "s" keep their text
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pn) throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _current = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_current = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_current = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
{
final BA.IterableList group4 = _pn.GetAllViewsRecursive();
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_current.setObject((javafx.scene.Node)(group4.Get(index4)));
if (_current.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane) _current.getObject()));
};
if (_current.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.setObject((javafx.scene.control.Button)(_current.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_current.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_current.getObject()));
if ((_lbl.getTag()).equals("s")) { 
 }else {
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
/**
 * Recomputes every line by index and then the order totals. With an empty table the limit is -1,
 * so the loop is skipped, but the totals are still recalculated.
 */
public String  _fixpricing() throws Exception{
int _x = 0;
{
final int step2 = 1;
final int limit2 = (int) (_tbllines.getItems().getSize()-1);
_x = (int) (0) ;
for (;(step2 > 0 && _x <= limit2) || (step2 < 0 && _x >= limit2) ;_x = ((int)(0 + _x + step2))  ) {
_updateline(_x);
 }
};
_updateordertotals();
return "";
}
}
