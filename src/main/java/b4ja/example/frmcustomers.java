package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

/**
 * Customer master file opened by main's Customers menu: the customers of clCustomers in a table
 * with a find box. A double click opens the customer in frmCustomerView, where it is edited and
 * saved; Add opens that form empty in insert mode; Delete removes the selected customer. The
 * buttons follow the user's bo_customers_form access level, as frmCustomerView's save button does.
 * For the selected customer the form also opens the ad-hoc debit order (through the debit-order
 * integration, or through Call Pay for USSD and payment links), the debit-order wizard and the
 * transfer between the customer's accounts.
 */
public class frmcustomers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(anywheresoftware.b4a.BA _ref) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmcustomers", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            else
                ba.htSubs = htSubs;
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmcustomers.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlsize = null;
public long _csindex = 0L;
public long _csid = 0L;
public String _csname = "";
public String _cstable = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Opens frmCustomerView empty and in insert mode; its save inserts the new customer. The list is
 * refilled once the form closes.
 */
public String  _btnadd_action() throws Exception{
frmcustomerview _cv = null;
_cv = new frmcustomerview();
_cv._initialize(ba);
_cv._cleardata();
_cv._recinsert = anywheresoftware.b4a.keywords.Common.True;
_cv._show();
_refreshdata();
return "";
}
/**
 * Asks through frmDialog before deleting the selected customer.
 */
public String  _btndelete_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _valsrec = null;
frmdialog _qd = null;
if (_csid<=0) {
if (true) return "";
 };
_qd = new frmdialog();
_qd._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
if (BA.ObjectToBoolean(_qd._show())) {
_valsrec = new anywheresoftware.b4a.objects.collections.Map();
_valsrec.Initialize();
_valsrec.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstable,_valsrec,"Base");
_lblfeedback.setText(_main._lt._dot("Deleted ")+_csname);
_csid = (long) (0);
 };
_refreshdata();
return "";
}
/**
 * Ad-hoc debit order through ALLPS ("Inteconn") where the debit-order integration is on, otherwise
 * through the full list of debit-order types.
 */
public String  _btnadhocdo_action() throws Exception{
frmcustomeradhocdo _ado = null;
if (_csid<=0) {
if (true) return "";
 };
_ado = new frmcustomeradhocdo();
if ((_main._usedointergration).equals("Yes")) {
_ado._initialize(ba,_main._mainform,"Inteconn");
 }else {
_ado._initialize(ba,_main._mainform,"");
 };
_ado._show(_csid,"AddHoc");
return "";
}
/**
 * USSD card payment or payment link through Call Pay.
 */
public String  _btncallpay_action() throws Exception{
frmcustomeradhocdo _ado = null;
if (_csid<=0) {
if (true) return "";
 };
_ado = new frmcustomeradhocdo();
_ado._initialize(ba,_main._mainform,"Call Pay");
_ado._show(_csid,"AddHoc");
return "";
}
public String  _btndowizard_action() throws Exception{
frmdowiz _dw = null;
if (_csid<=0) {
if (true) return "";
 };
_dw = new frmdowiz();
_dw._initialize(ba,_main._mainform);
_dw._show(_csid);
return "";
}
public String  _btninteraccount_action() throws Exception{
frmcustomerinteraccounttranses _it = null;
if (_csid<=0) {
if (true) return "";
 };
_it = new frmcustomerinteraccounttranses();
_it._initialize(ba,_main._mainform);
_it._show(_csid,_csname);
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_pnlsize = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_csindex = -1L;
_csid = 0L;
_csname = "";
_cstable = "clCustomers";
return "";
}
/**
 * Loads the layout and shows Add and Delete as the user's customer access level allows: full
 * access both, add-and-modify Add only, read-only neither.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmCustomers");
switch (BA.switchObjectToInt(_main._sec._bo_customers_form,(Object)("Full Access (Add, Modify, Delete and Process)"),(Object)("Add Modify Only"))) {
case 0: {
 break; }
case 1: {
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
default: {
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
}
/**
 * Opens the customer with id csid in frmCustomerView and refills the list once it closes.
 */
public String  _opencustomer() throws Exception{
frmcustomerview _cv = null;
_functions._updateactiverecord("frmCustomers",_csid);
_cv = new frmcustomerview();
_cv._initialize(ba);
_cv._ccpopselected(_csid);
_cv._show();
_refreshdata();
return "";
}
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlsize.SetSize(_width,_height);
return "";
}
/**
 * Refills tblmain with the customers; the id column is hidden.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _dontshowcols = null;
_dontshowcols = new anywheresoftware.b4a.objects.collections.List();
_dontshowcols.Initialize();
_dontshowcols.Add((Object)(0));
_dontshowcols.Add((Object)(120));
_dontshowcols.Add((Object)(260));
_dontshowcols.Add((Object)(120));
_functions._filltable("select id,Code,Description,Phone1 from "+_cstable+" order by Code",_tblmain,_dontshowcols,(long) (0));
_csindex = -1L;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
if (_csindex!=-1 && _event.getClickCount()==2) {
_opencustomer();
 };
return "";
}
/**
 * Keeps the selected customer's id and name for Delete and for opening it.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _item) throws Exception{
if (_tblmain.getSelectedRow()!=-1) {
_csindex = _index;
_csid = (long)(Double.parseDouble(BA.ObjectToString(_item[(int) (0)])));
_csname = BA.ObjectToString(_item[(int) (2)]);
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Searches the code column on every text change.
 */
public String  _txtfind_textchanged(String _oldtext,String _newtext) throws Exception{
_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,anywheresoftware.b4a.keywords.Common.True);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
