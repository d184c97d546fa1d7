/*
 * Manages a form for juristic sales reps stored in clsalesreps. It reloads the rep table, and a
 * backquote key release in certain text fields opens manager lookups or date pickers. It also
 * uploads and views each rep's PDF documents, audits changes across the form's grid panes, and
 * posts a SOAP request whose response body comes back as a map. Shared fields carry the selected
 * rep id, the table filter, and the request text, URL and host. Most field handlers send the old
 * and new values to _buttonpressauditupdate after changing a field.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.httpjob;

/**
 * Every handler dereferences _main and _functions, so both must be assigned before any event or
 * refresh runs.
 */
public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public PaneWrapper.ConcretePaneWrapper _gpmain = null;
public PaneWrapper.ConcretePaneWrapper _contactdetailsgrid = null;
public PaneWrapper.ConcretePaneWrapper _financialservicesgrid = null;
public PaneWrapper.ConcretePaneWrapper _othersettingsgrid = null;
public PaneWrapper.ConcretePaneWrapper _moresettingsgrid = null;
public PaneWrapper.ConcretePaneWrapper _yetmoresettingsgrid = null;
public PaneWrapper.ConcretePaneWrapper _allpssettingsgrid = null;
public PaneWrapper.ConcretePaneWrapper _contactessentialsgrid = null;
public PaneWrapper.ConcretePaneWrapper _commisiontabgrid = null;
public ButtonWrapper _btnsave = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
/**
 * Id of the rep being edited. Values above zero make _refreshdata populate the form through
 * _ccpopselected, and the document uploads use it as the record key.
 */
public long _csid = 0L;
public String _csname = "";
public String _csfindval = "";
/**
 * SQL condition placed after "and" in the _refreshdata query, so it must be a complete boolean
 * expression; an empty value leaves the WHERE clause unfinished.
 */
public String _actistate = "";
public String _urlws = "";
public String _functionname = "";
public String _hostname = "";
/**
 * SOAP request text. The request method only appends the closing function, body and envelope tags,
 * so it must already hold the matching opening tags.
 */
public String _data = "";
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public TextInputControlWrapper.TextFieldWrapper _description = null;
public TextInputControlWrapper.TextFieldWrapper _startdate = null;
public TextInputControlWrapper.TextFieldWrapper _enddate = null;
public TextInputControlWrapper.TextFieldWrapper _registrationdate = null;
public TextInputControlWrapper.TextFieldWrapper _registeredinactivedate = null;
public TextInputControlWrapper.TextFieldWrapper _salesmanager = null;
public TextInputControlWrapper.TextFieldWrapper _regionalmanager = null;
public TextInputControlWrapper.TextFieldWrapper _seniorteamleader = null;
public TableViewWrapper _tblmain = null;
public main _main = null;
public functions _functions = null;
/**
 * Stores the filter, reloads the table and resets the buttons so only Add is enabled. It then
 * restores the find text, copies the date range from _main, and selects a rep either from _csid or
 * from the id stored in _main._currec under "frmSalesForceJR".
 */
public String  _refreshdata(String _actistate) throws Exception{
List _colwidthstable = null;
this._actistate = _actistate;
_colwidthstable = new List();
_colwidthstable.Initialize();
// A width of 0 hides the id column, leaving 81 for Code and 169 for Description.
_colwidthstable.Add((Object)(0));
_colwidthstable.Add((Object)(81));
_colwidthstable.Add((Object)(169));
_functions._filltable("SELECT id, Code, Description FROM clsalesreps Where TypeOfRep = 'Juristic Rep' and "+_actistate+" order by Code",_tblmain,_colwidthstable,(long) (0));
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
_txtfind.setText("");
_txtfind.setText(_csfindval);
// _csname is kept equal to the restored find value.
_csname = _csfindval;
_startdate.setText(_main._csuserstartdate);
_enddate.setText(_main._csuserenddate);
// An id that is already set wins and returns early, so the stored current record is read only when
// _csid is zero or below.
if (_csid>0) { 
_ccpopselected();
return "";
 };
// Populate the record if one was passed in
try {
if (_csid>0) { 
_ccpopselected();
return "";
 }else {
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmSalesForceJR")))>0) { 
// A stored id above zero becomes the current rep, so later uploads and audits apply to that
// record.
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmSalesForceJR")));
_ccpopselected();
 };
 }
 } 
       catch (Exception e) {
			// Failures while reading the stored id or populating the form are logged and
			// swallowed, and the method still returns an empty string.
			ba.setLastException(e);
__c.LogImpl("318415650",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * On backquote key release, opens a lookup over every clsalesreps row. The chosen id goes into the
 * field's Tag and that row's Description into its text; an empty lookup result clears both.
 */
public String  _regionalmanager_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
frmlookup _showpop = null;
Reflection _r = null;
String _cmp_tag = "";
String _eventtype = "";
List _collist = null;
String _mf = "";
List _colwidths = null;
String _lastreason = "";
List _args = null;
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
// The key code name and event type name are read by reflection from the underlying key event.
// switchObjectToInt returns 0 only on an exact match, so every other key or event type falls to
// default and does nothing.
_cmp_tag = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cmp_tag,"BACK_QUOTE")) {
case 0: {
_showpop = new frmlookup();
// The text is captured before the lookup so the audit can compare old and new values.
_lastreason = _regionalmanager.getText();
_collist = new List();
_collist.Initialize();
_collist.Add((Object)("Code"));
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(300));
_showpop._initialize(ba,_main._mainform,"Regional Manager","SELECT id, Code, Description FROM clsalesreps",_collist,"Description",(long) (1),(long) (0),"",__c.False,_colwidths,"non",__c.False);
_mf = _showpop._show();
if ((_mf).equals((Object)("")) == false) { 
_regionalmanager.setTag(_mf);
_args = new List();
_args.Initialize();
_args.Add((Object)(_mf));
// The id is resolved back to its Description with a bound parameter. For example, choosing id 12
// shows row 12's Description while the Tag keeps "12".
_regionalmanager.setText(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?",_args));
 }else {
_regionalmanager.setTag((Object)(""));
_regionalmanager.setText("");
 };
// The audit runs on both paths, so clearing a selection is recorded with a blank new value.
_buttonpressauditupdate("Regional Manager Changed for "+_description.getText(),_lastreason,_regionalmanager.getText());
 break; }
default:
 break;
}
;
 break; }
default:
 break;
}
;
} 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("328770341",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
return "";
}
/**
 * Backquote opens a date picker bound to the field, then _onlydate rewrites the text so only the
 * date part remains.
 */
public String  _registeredinactivedate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _cmp_tag = "";
String _eventtype = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_cmp_tag = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cmp_tag,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_registeredinactivedate);
_registeredinactivedate.setText(_functions._onlydate(_registeredinactivedate.getText()));
 break; }
default:
 break;
}
;
 break; }
default:
 break;
}
;
} 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("322675473",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
return "";
}
/**
 * Same backquote date-picker behaviour as the inactive-date field, applied to the registration
 * date.
 */
public String  _registrationdate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _cmp_tag = "";
String _eventtype = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_cmp_tag = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cmp_tag,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_registrationdate);
_registrationdate.setText(_functions._onlydate(_registrationdate.getText()));
 break; }
default:
 break;
}
;
 break; }
default:
 break;
}
;
} 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("322478865",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
return "";
}
/**
 * Uploads a PDF under the name RepIDDocument for the current _csid in clsalesreps, then audits it
 * with fixed "Changed File" old and new values. With _csid still zero, the upload receives zero as
 * the record key.
 */
public String  _repiddocument_click() throws Exception{
String _sourcetable = "";
_sourcetable = "clsalesreps";
_functions._uploaddocument("RepIDDocument",".pdf",_csid,_sourcetable);
_buttonpressauditupdate("RepIDDocument","Changed File","Changed File");
return "";
}
/**
 * Viewing counterpart of the RepIDDocument upload.
 */
public String  _repiddocumentv_click() throws Exception{
_showdoc("RepIDDocument");
return "";
}
/**
 * Same upload-and-audit pattern for RepQualification.
 */
public String  _repqualification_click() throws Exception{
String _sourcetable = "";
_sourcetable = "clsalesreps";
_functions._uploaddocument("RepQualification",".pdf",_csid,_sourcetable);
_buttonpressauditupdate("RepQualification","Changed File","Changed File");
return "";
}
public String  _repqualificationv_click() throws Exception{
_showdoc("RepQualification");
return "";
}
/**
 * Same upload-and-audit pattern for RepSignedAgreement.
 */
public String  _repsignedagreement_click() throws Exception{
String _sourcetable = "";
_sourcetable = "clsalesreps";
_functions._uploaddocument("RepSignedAgreement",".pdf",_csid,_sourcetable);
_buttonpressauditupdate("RepSignedAgreement","Changed File","Changed File");
return "";
}
public String  _repsignedagreementv_click() throws Exception{
_showdoc("RepSignedAgreement");
return "";
}
/**
 * Same upload-and-audit pattern for Resolution.
 */
public String  _resolution_click() throws Exception{
String _sourcetable = "";
_sourcetable = "clsalesreps";
_functions._uploaddocument("Resolution",".pdf",_csid,_sourcetable);
_buttonpressauditupdate("Resolution","Changed File","Changed File");
return "";
}
public String  _resolutionv_click() throws Exception{
_showdoc("Resolution");
return "";
}
/**
 * Sales manager lookup. It follows the regional manager pattern, but the lookup's column list
 * holds both Code and Description.
 */
public String  _salesmanager_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
frmlookup _showpop = null;
Reflection _r = null;
String _cmp_tag = "";
String _eventtype = "";
Object _ev = null;
List _collist = null;
String _mf = "";
List _colwidths = null;
String _lastreason = "";
List _args = null;
try {
_r = new Reflection();
_ev = (Object)(_event.getObject());
_r.Target = _ev;
_cmp_tag = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cmp_tag,"BACK_QUOTE")) {
case 0: {
_showpop = new frmlookup();
_lastreason = _salesmanager.getText();
_collist = new List();
_collist.Initialize();
_collist.Add((Object)("Code"));
_collist.Add((Object)("Description"));
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(300));
_showpop._initialize(ba,_main._mainform,"Sales Manager","SELECT id, Code, Description FROM clsalesreps",_collist,"Description",(long) (1),(long) (0),"",__c.False,_colwidths,"non",__c.False);
_mf = _showpop._show();
if ((_mf).equals((Object)("")) == false) { 
_salesmanager.setTag(_mf);
_args = new List();
_args.Initialize();
_args.Add((Object)(_mf));
_salesmanager.setText(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?",_args));
 }else {
_salesmanager.setTag((Object)(""));
_salesmanager.setText("");
 };
_buttonpressauditupdate("Sales Manager Changed for "+_description.getText(),_lastreason,_salesmanager.getText());
 break; }
default:
 break;
}
;
 break; }
default:
 break;
}
;
} 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("328442663",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
return "";
}
/**
 * Audits every grid pane in a fixed order, then records line-level rep changes through
 * _poplinesrepauditchanges.
 */
public String  _salesrepsauditofchanges() throws Exception{
_auditofchangesgridloop(_gpmain);
_auditofchangesgridloop(_contactdetailsgrid);
_auditofchangesgridloop(_financialservicesgrid);
_auditofchangesgridloop(_othersettingsgrid);
_auditofchangesgridloop(_moresettingsgrid);
_auditofchangesgridloop(_yetmoresettingsgrid);
_auditofchangesgridloop(_allpssettingsgrid);
_auditofchangesgridloop(_contactessentialsgrid);
_auditofchangesgridloop(_commisiontabgrid);
_poplinesrepauditchanges();
return "";
}
/**
 * Starts the request state machine at once and returns its wrapper. Callers wait on the wrapper to
 * receive the response body map.
 */
public Common.ResumableSubWrapper _sendrequestnupay() throws Exception{
ResumableSub_SendRequestNupay rsub = new ResumableSub_SendRequestNupay(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State 0 finishes and posts the request and then waits. State 5 takes the finished job, state 1
 * branches on success, state 3 parses the response, and state 4 returns the body; state -1 ends
 * the sub.
 */
public static class ResumableSub_SendRequestNupay extends BA.ResumableSub {
public ResumableSub_SendRequestNupay(frmsalesforcejr parent) {
this.parent = parent;
}
frmsalesforcejr parent;
httpjob _ht1 = null;
Map _body = null;
xml2map _x2m = null;
Map _root = null;
Map _envelope = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1: {
Common.ReturnFromResumableSub(this, null);
return;
               }
            case 0: {
this.state = 1;
// Close the SOAP envelope
parent._data = parent._data+Common.CRLF+"</"+Common.SmartStringFormatter("",parent._functionname)+">";
parent._data = parent._data+Common.CRLF+"</soap:Body>";
parent._data = parent._data+Common.CRLF+"</soap:Envelope>";
_ht1 = new httpjob();
_ht1._initialize(ba,"send_data",parent);
_ht1._poststring(parent._urlws,parent._data);
// Headers are applied to the request that _poststring prepared, so they must come after that call.
// The SOAPAction header is the fixed service prefix followed by the function name.
_ht1._getrequest().SetHeader("Host",parent._hostname);
_ht1._getrequest().SetHeader("Content-Type","text/xml; charset=utf-8");
_ht1._getrequest().SetHeader("SOAPAction","https://www.nupay.co.za/"+Common.SmartStringFormatter("",parent._functionname));
// Suspends until this job raises jobdone; on resume the code enters state 5 with the job in
// result[0].
Common.WaitFor("jobdone", ba, this, (Object)(_ht1));
this.state = 5;
return;
               }
            case 5:
// Resumed after jobdone
this.state = 1;
_ht1 = (httpjob) result[0];
_body = new Map();
// Starting with an empty initialized map means a failed request returns an empty body instead of
// an uninitialized one.
_body.Initialize();
break;
            case 1:
this.state = 4;
// A failed job skips state 3 and goes straight to returning the empty body.
if (_ht1._success) { 
this.state = 3;
}
break;
            case 3:
this.state = 4;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_ht1._getstring());
_envelope = new Map();
// The parsed XML is read by element name, first "soap:Envelope" and then "soap:Body" inside it,
// and each value is wrapped as a Map.
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
break;
            case 4:
this.state = -1;
// Hands the body map to whoever is waiting on the wrapper.
Common.ReturnFromResumableSub(this, _body);
return;
            default:
break;
}
}
}
}
public void _jobdone(httpjob _job) throws Exception{
}
/**
 * Senior team leader lookup. It follows the same pattern as the sales manager handler, with the
 * Code and Description columns.
 */
public String  _seniorteamleader_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
frmlookup _showpop = null;
Reflection _r = null;
String _cmp_tag = "";
String _eventtype = "";
Object _ev = null;
List _collist = null;
String _mf = "";
List _colwidths = null;
String _lastreason = "";
List _args = null;
try {
_r = new Reflection();
_ev = (Object)(_event.getObject());
_r.Target = _ev;
_cmp_tag = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cmp_tag,"BACK_QUOTE")) {
case 0: {
_showpop = new frmlookup();
_lastreason = _seniorteamleader.getText();
_collist = new List();
_collist.Initialize();
_collist.Add((Object)("Code"));
_collist.Add((Object)("Description"));
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(300));
_showpop._initialize(ba,_main._mainform,"Senior Team Leader","SELECT id, Code, Description FROM clsalesreps",_collist,"Description",(long) (1),(long) (0),"",__c.False,_colwidths,"non",__c.False);
_mf = _showpop._show();
if ((_mf).equals((Object)("")) == false) { 
_seniorteamleader.setTag(_mf);
_args = new List();
_args.Initialize();
_args.Add((Object)(_mf));
_seniorteamleader.setText(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?",_args));
 }else {
_seniorteamleader.setTag((Object)(""));
_seniorteamleader.setText("");
 };
// The audit always runs after the lookup, recording the text before and after even when the
// selection was cleared.
_buttonpressauditupdate("Senior Team Leader Changed for "+_description.getText(),_lastreason,_seniorteamleader.getText());
 break; }
default:
 break;
}
;
 break; }
default:
 break;
}
;
} 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("328704806",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
return "";
}
}
