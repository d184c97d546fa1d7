package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Label;

/**
 * Form class for lodging and editing a policy claim. It shows the claim's fields and its
 * documents, notes, communications and audit trail in tabs.
 */
public class frmpolicyclaims extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;

public JFX _fx = null;
public String _reportoutputformat = "";
public String _ccoutput = "";
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public long _csindexshop = 0L;
public String _csname = "";
public long _csidcode = 0L;
public boolean _recinsert = false;
public String _csfindval = "";
public String _cstable = "";
public PaneWrapper.AnchorPaneWrapper _content = null;
public NodeWrapper.ConcreteNodeWrapper _gridpane = null;
public String _startfilter = "";
public String _groupfilter = "";
public String _neworoldmethod = "";
public boolean _ctrlhooked = false;
public int _gclcustomerpoliciesrowindex = 0;
public int _gclcustomerpoliciescolindex = 0;
public int _gclcustomercomsrowindex = 0;
public int _gclcustomercomscolindex = 0;
public Object _gclcustomercomscell = null;
public int _gclaimsaudittrailrowindex = 0;
public int _gclaimsaudittrailcolindex = 0;
public Object _gclaimsaudittrailcell = null;
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public Object _gdoccell = null;
public TabPaneWrapper.TabWrapper _tabnotes = null;
public int _gnoterowindex = 0;
public int _gnotecolindex = 0;
public Object _gnotecell = null;
public Timer _updatesavelabel = null;
public String _csformsec = "";
public Timer _tmrs = null;
public String _currentactivetab = "";
public long _thecustomerid = 0L;
public int _gcolindex = 0;
public int _growindex = 0;
public PaneWrapper.AnchorPaneWrapper _pnlt = null;
public TableViewWrapper _tblmain = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public ButtonWrapper _btnscancard = null;
public NodeWrapper.ConcreteNodeWrapper _thenode = null;
public TextInputControlWrapper.TextFieldWrapper _referenceid = null;
public TextInputControlWrapper.TextFieldWrapper _datelodged = null;
public TextInputControlWrapper.TextFieldWrapper _dateofdeath = null;
public ComboBoxWrapper _causeofdeath = null;
public TextInputControlWrapper.TextFieldWrapper _reference = null;
public TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public TextInputControlWrapper.TextFieldWrapper _payer_code = null;
public TextInputControlWrapper.TextFieldWrapper _payer_firstname = null;
public TextInputControlWrapper.TextFieldWrapper _payer_surname = null;
public TextInputControlWrapper.TextFieldWrapper _payer_idnumber = null;
public TextInputControlWrapper.TextFieldWrapper _payer_phone1 = null;
public TextInputControlWrapper.TextFieldWrapper _policyclaims_title = null;
public TextInputControlWrapper.TextFieldWrapper _policyclaims_fullnames = null;
public TextInputControlWrapper.TextFieldWrapper _policyclaims_surname = null;
public TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
public TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
public TextInputControlWrapper.TextFieldWrapper _effectivedate = null;
public TextInputControlWrapper.TextFieldWrapper _coveramount = null;
public TextInputControlWrapper.TextFieldWrapper _accidentalcover = null;
public TextInputControlWrapper.TextFieldWrapper _clcustomerpolicynumber = null;
public TextInputControlWrapper.TextFieldWrapper _ageofdeceased = null;
public TextInputControlWrapper.TextFieldWrapper _claimamountmainmember = null;
public TextInputControlWrapper.TextFieldWrapper _claimamountdeceased = null;
public TextInputControlWrapper.TextFieldWrapper _fullamountowing = null;
public TextInputControlWrapper.TextFieldWrapper _amoutndedcuctedfromclaim = null;
public TextInputControlWrapper.TextFieldWrapper _claimtobepaid = null;
public TextInputControlWrapper.TextFieldWrapper _waitingperiod = null;
public TextInputControlWrapper.TextFieldWrapper _datethefirstpaymentwasmade = null;
public TextInputControlWrapper.TextFieldWrapper _numberofmonths = null;
public ButtonWrapper _btnidcheck = null;
public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public TextInputControlWrapper.TextFieldWrapper _relationtomainmember = null;
public TextInputControlWrapper.TextFieldWrapper _ridercover = null;
public TextInputControlWrapper.TextFieldWrapper _clcustomergroupproductdescription = null;
public LabelWrapper _lblfeedback = null;
public ButtonWrapper _btnsave = null;
/**
 * Resets every field to its starting value. The form starts on the "Claims Products" tab with
 * report output set to xls.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_reportoutputformat = "xls";
_ccoutput = "XLS";
_pnl = new PaneWrapper.ConcretePaneWrapper();
// -1 is the starting value. It is distinct from the 0 used for the other ids.
_csindexshop = (long) (-1);
_csname = "";
_csidcode = 0L;
_recinsert = Common.False;
_csfindval = "";
_cstable = "";
_content = new PaneWrapper.AnchorPaneWrapper();
_gridpane = new NodeWrapper.ConcreteNodeWrapper();
_startfilter = "";
_groupfilter = "%";
_neworoldmethod = "Old";
_ctrlhooked = Common.False;
_gclcustomerpoliciesrowindex = 0;
_gclcustomerpoliciescolindex = 0;
_gclcustomercomsrowindex = 0;
_gclcustomercomscolindex = 0;
_gclcustomercomscell = new Object();
_gclaimsaudittrailrowindex = 0;
_gclaimsaudittrailcolindex = 0;
_gclaimsaudittrailcell = new Object();
_gdocrowindex = 0;
_gdoccolindex = 0;
_gdoccell = new Object();
_tabnotes = new TabPaneWrapper.TabWrapper();
_gnoterowindex = 0;
_gnotecolindex = 0;
_gnotecell = new Object();
_updatesavelabel = new Timer();
_csformsec = "Policy Claim Lodge";
_tmrs = new Timer();
_currentactivetab = "Claims Products";
_thecustomerid = 0L;
_gcolindex = 0;
_growindex = 0;
_pnlt = new PaneWrapper.AnchorPaneWrapper();
_tblmain = new TableViewWrapper();
_btnadd = new ButtonWrapper();
_btndelete = new ButtonWrapper();
_txtfind = new TextInputControlWrapper.TextFieldWrapper();
_btnscancard = new ButtonWrapper();
_thenode = new NodeWrapper.ConcreteNodeWrapper();
_referenceid = new TextInputControlWrapper.TextFieldWrapper();
_datelodged = new TextInputControlWrapper.TextFieldWrapper();
_dateofdeath = new TextInputControlWrapper.TextFieldWrapper();
_causeofdeath = new ComboBoxWrapper();
_reference = new TextInputControlWrapper.TextFieldWrapper();
_dperiod = new TextInputControlWrapper.TextFieldWrapper();
_payer_code = new TextInputControlWrapper.TextFieldWrapper();
_payer_firstname = new TextInputControlWrapper.TextFieldWrapper();
_payer_surname = new TextInputControlWrapper.TextFieldWrapper();
_payer_idnumber = new TextInputControlWrapper.TextFieldWrapper();
_payer_phone1 = new TextInputControlWrapper.TextFieldWrapper();
_policyclaims_title = new TextInputControlWrapper.TextFieldWrapper();
_policyclaims_fullnames = new TextInputControlWrapper.TextFieldWrapper();
_policyclaims_surname = new TextInputControlWrapper.TextFieldWrapper();
_dateofbirth = new TextInputControlWrapper.TextFieldWrapper();
_inceptiondate = new TextInputControlWrapper.TextFieldWrapper();
_effectivedate = new TextInputControlWrapper.TextFieldWrapper();
_coveramount = new TextInputControlWrapper.TextFieldWrapper();
_accidentalcover = new TextInputControlWrapper.TextFieldWrapper();
_clcustomerpolicynumber = new TextInputControlWrapper.TextFieldWrapper();
_ageofdeceased = new TextInputControlWrapper.TextFieldWrapper();
_claimamountmainmember = new TextInputControlWrapper.TextFieldWrapper();
_claimamountdeceased = new TextInputControlWrapper.TextFieldWrapper();
_fullamountowing = new TextInputControlWrapper.TextFieldWrapper();
_amoutndedcuctedfromclaim = new TextInputControlWrapper.TextFieldWrapper();
_claimtobepaid = new TextInputControlWrapper.TextFieldWrapper();
_waitingperiod = new TextInputControlWrapper.TextFieldWrapper();
_datethefirstpaymentwasmade = new TextInputControlWrapper.TextFieldWrapper();
_numberofmonths = new TextInputControlWrapper.TextFieldWrapper();
_btnidcheck = new ButtonWrapper();
_idnumber = new TextInputControlWrapper.TextFieldWrapper();
_relationtomainmember = new TextInputControlWrapper.TextFieldWrapper();
_ridercover = new TextInputControlWrapper.TextFieldWrapper();
_clcustomergroupproductdescription = new TextInputControlWrapper.TextFieldWrapper();
_lblfeedback = new LabelWrapper();
_btnsave = new ButtonWrapper();
_btnsubmitforverification = new ButtonWrapper();
_pnltb = new TabPaneWrapper();
_tbdocs = new TabPaneWrapper.TabWrapper();
_tbldocs = new TableViewWrapper();
_btnsysdocument = new ButtonWrapper();
_tbnotes = new TabPaneWrapper.TabWrapper();
_clcustomercoms = new TableViewWrapper();
_tblnotes = new TableViewWrapper();
_tbcommunications = new TabPaneWrapper.TabWrapper();
_tabaudittrail = new TabPaneWrapper.TabWrapper();
_claimsaudittrail = new TableViewWrapper();
_tabclaimsproducts = new TabPaneWrapper.TabWrapper();
_tblpolicyclaimsproducts = new TableViewWrapper();
_btnrevert_to_lodged = new ButtonWrapper();
_btndataverification = new ButtonWrapper();
_btnclaim_approved = new ButtonWrapper();
_btnclaim_repudiated = new ButtonWrapper();
_btnclaimssummary_report = new ButtonWrapper();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
return "";
}
// Key handling on the communications table: DELETE/SUBTRACT removes an "In progress" row,
// INSERT/ADD adds a new message row, BACK_QUOTE edits the selected cell.
public String  _clcustomercoms_event(NodeWrapper.ConcreteEventWrapper _myevent) throws Exception{
Reflection _reflection = null;
String _eventcode = "";
String _clickedvalue = "";
List _li = null;
Object[] _a = null;
LabelWrapper _la = null;
Object[] _cell = null;
long _recid = 0L;
String _t4 = "";
Map _mp5 = null;
long _recid2 = 0L;
Object[] _cd = null;
Map _mm = null;
LabelWrapper _lb = null;
LabelWrapper _ml = null;
frmquicklookup _quicklu = null;
Object[] _cellok = null;
Map _mp = null;
Object[] _br = null;
LabelWrapper _msgl = null;
Map _mp6 = null;
try {
_reflection = new Reflection();
_reflection.Target = _myevent.getObject();
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_eventcode = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_clickedvalue = BA.ObjectToString(_reflection.RunMethod("getEventType"));
// The event is a JavaFX key event read through reflection. Its type and key code are compared by
// their enum names.
switch (BA.switchObjectToInt(_clickedvalue,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_eventcode,"CONTROL")) {
case 0: {
// The flag is set when CONTROL goes down but is never cleared in this method. It stays true after
// the key is released.
_ctrlhooked = Common.True;
 break; }
}
;
 break; }
// Actions run on KEY_RELEASED only. A held key sends repeated KEY_PRESSED events but a single
// release, so each key acts once.
case 1: {
switch (BA.switchObjectToInt(_eventcode,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// The row index comes from the last selectedcellchanged event and starts at 0. With an empty
// table, Get throws and the error is only logged.
_a = (Object[])(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
// Column 10 of each row array holds the clcustomercoms record id. Every update and delete in this
// handler keys on it.
_recid = BA.ObjectToLongNumber(_a[(int) (10)]);
if ((_a[(int) (1)]).equals((Object)("In progress"))) { 
_mp = new Map();
_mp.Initialize();
_mp.Put((Object)("id"),(Object)(_recid));
// The database row is deleted before the table row is removed. If the delete throws, the inner
// catch logs it and the row stays visible.
_dbutils._deleterecord("clcustomercoms",_mp,"Base");
_clcustomercoms.getItems().RemoveAt(_gclcustomercomsrowindex);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// The log tag differs from the outer handler's, so a failed delete can be told apart in the log.
Common.LogImpl("3189268007",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
_recid2 = 0L;
_t4 = "";
// DateTime.DateFormat is a global setting in this library, so this also changes how later
// DateTime.Date calls format dates elsewhere.
DateTime.setDateFormat("yyyy-MM-dd");
_t4 = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
_mp5 = new Map();
_mp5.Initialize();
_mp5.Put((Object)("CustomerId"),(Object)(_thecustomerid));
_mp5.Put((Object)("CreateDate"),(Object)(_functions._gettodaysdate()));
_mp5.Put((Object)("MessageSent"),(Object)(0));
_mp5.Put((Object)("claimid"),(Object)(_csidcode));
// The new message starts unsent (MessageSent 0) and linked to the current customer and to the
// claim in _csidcode.
_dbutils._insertsingle("clcustomercoms",_mp5,Common.True);
_recid2 = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomercoms where CustomerId="+BA.NumberToString(_thecustomerid))));
// The table is reloaded from the database instead of having a row appended, so the new row gets
// its id in column 10.
_poplinesclcustomercoms();
 break; }
case 4: {
_cd = (Object[])(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
_la = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cd[(int) (1)])));
// Cells can be edited only while the label in column 1 has null text. Otherwise the key does
// nothing.
if (_la.getText()== null) { 
// Column 2 is the trigger date. The date picked into the label is written back as TriggerDate for
// the same id.
if (_gclcustomercomscolindex==2) { 
_cell = (Object[])(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
_lb = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cell[(int) (2)])));
_functions._selectdatelabel(_lb);
_mp = new Map();
_mp.Initialize();
_mp.Put((Object)("id"),_cell[(int) (10)]);
_mp = new Map();
_mp.Initialize();
_mp.Put((Object)("id"),_cell[(int) (10)]);
_mp6 = new Map();
_mp6.Initialize();
_mp6.Put((Object)("TriggerDate"),(Object)(_lb.getText()));
_dbutils._updaterecord2("clcustomercoms",_mp6,_mp);
 };
if (_gclcustomercomscolindex==4) { 
_br = (Object[])(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
_ml = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_br[(int) (4)])));
_quicklu = new frmquicklookup();
_li = new List();
_li.Initialize();
_li.Add((Object)("Email"));
_li.Add((Object)("SMS"));
_quicklu._initialize /*String*/ (ba,_main._mainform,"Comunication Methods",_li);
_clickedvalue = _quicklu._show /*String*/ ();
// An empty result from the lookup means nothing was chosen, so neither the cell nor the record
// changes.
if ((_clickedvalue).equals("") == false) { 
_ml.setText(_clickedvalue);
_mp = new Map();
_mp.Initialize();
_mp.Put((Object)("id"),_br[(int) (10)]);
_mm = new Map();
_mm.Initialize();
switch (BA.switchObjectToInt(_clickedvalue,"SMS")) {
// Only SMS also stores the payer's first phone number as ContactNumber. For Email the existing
// ContactNumber is left unchanged.
case 0: {
_mm.Put((Object)("ContactNumber"),(Object)(_payer_phone1.getText()));
 break; }
}
;
_mm.Put((Object)("SendMethod"),(Object)(_clickedvalue));
_dbutils._updaterecord2("clcustomercoms",_mm,_mp);
 };
 };
if (_gclcustomercomscolindex==5) { 
// Column 5 is edited in place as the message text. The record is updated only when the edited text
// is non-empty.
_functions._changetablecell(_clcustomercoms,_gclcustomercomsrowindex,_gclcustomercomscolindex,"Message");
_cellok = (Object[])(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
_msgl = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cellok[(int) (5)])));
// A null label text would throw here, and the outer handler would log it.
if (_msgl.getText().length()>0) { 
_mp = new Map();
_mp.Initialize();
_mp.Put((Object)("SendMessage"),(Object)(_msgl.getText()));
_mp6 = new Map();
_mp6.Initialize();
_mp6.Put((Object)("id"),_cellok[(int) (10)]);
_dbutils._updaterecord2("clcustomercoms",_mp,_mp6);
 };
 };
 };
 break; }
default: {
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Any other failure in the handler is logged, not rethrown. The method always returns an empty
// string.
Common.LogImpl("3189268110",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Records the focused cell. The key handler acts on this row and column, not on the live
 * selection.
 */
public String  _clcustomercoms_selectedcellchanged(int _r,int _c,Object _val) throws Exception{
_gclcustomercomsrowindex = _r;
_gclcustomercomscolindex = _c;
return "";
}
/**
 * Both text and tag are reset to empty strings, so neither keeps data from the previous claim.
 * Fields not listed here, such as cover amount, accidental cover, rider cover, reference and
 * dperiod, keep their contents.
 */
public String  _cleardata() throws Exception{
_referenceid.setText("");
_referenceid.setTag((Object)(""));
_datelodged.setText("");
_datelodged.setTag((Object)(""));
_idnumber.setText("");
_idnumber.setTag((Object)(""));
_dateofdeath.setText("");
_dateofdeath.setTag((Object)(""));
_causeofdeath.setValue((Object)(""));
_causeofdeath.setTag((Object)(""));
_payer_code.setText("");
_payer_code.setTag((Object)(""));
_payer_firstname.setText("");
_payer_firstname.setTag((Object)(""));
_payer_surname.setText("");
_payer_surname.setTag((Object)(""));
_payer_idnumber.setText("");
_payer_idnumber.setTag((Object)(""));
_payer_phone1.setText("");
_payer_phone1.setTag((Object)(""));
_clcustomerpolicynumber.setText("");
_clcustomerpolicynumber.setTag((Object)(""));
_clcustomergroupproductdescription.setText("");
_clcustomergroupproductdescription.setTag((Object)(""));
_policyclaims_title.setText("");
_policyclaims_title.setTag((Object)(""));
_policyclaims_fullnames.setText("");
_policyclaims_fullnames.setTag((Object)(""));
_policyclaims_surname.setText("");
_policyclaims_surname.setTag((Object)(""));
_dateofbirth.setText("");
_dateofbirth.setTag((Object)(""));
_idnumber.setText("");
_idnumber.setTag((Object)(""));
_inceptiondate.setText("");
_inceptiondate.setTag((Object)(""));
_effectivedate.setText("");
_effectivedate.setTag((Object)(""));
_relationtomainmember.setText("");
_relationtomainmember.setTag((Object)(""));
// The documents, notes, communications and audit-trail tables are emptied. The products table is
// left as it is.
_tbldocs.getItems().Clear();
_tblnotes.getItems().Clear();
_clcustomercoms.getItems().Clear();
_claimsaudittrail.getItems().Clear();
_ageofdeceased.setText("");
_ageofdeceased.setTag((Object)(""));
_claimamountmainmember.setText("");
_claimamountmainmember.setTag((Object)(""));
_claimamountdeceased.setText("");
_claimamountdeceased.setTag((Object)(""));
_fullamountowing.setText("");
_fullamountowing.setTag((Object)(""));
_amoutndedcuctedfromclaim.setText("");
_amoutndedcuctedfromclaim.setTag((Object)(""));
_claimtobepaid.setText("");
_claimtobepaid.setTag((Object)(""));
_waitingperiod.setText("");
_waitingperiod.setTag((Object)(""));
_datethefirstpaymentwasmade.setText("");
_datethefirstpaymentwasmade.setTag((Object)(""));
_numberofmonths.setText("");
_numberofmonths.setTag((Object)(""));
return "";
}
}
