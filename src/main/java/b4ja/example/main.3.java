package b4ja.example;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.PaneWrapper;

import javafx.application.Application;

// Button action handlers that load a form into the main panel, set the window title,
// and close the application.
public class main extends Application {
    
    public static BA ba;
    static {
		// Created when the class loads, so the static handlers below can pass it to every form's
		// _initialize before any instance exists.
		ba = new FxBA("b4ja.example", "b4ja.example.main", null);
    }
    public static Form _mainform;
public static String _lastform;
public static String _csusername;
public static String _csshopname;
public static mdlang _lt;
public static PaneWrapper.AnchorPaneWrapper _pnlinfo;
public static boolean _needlang;
/**
 * This one form is shared and kept across clicks, so its state persists between visits; it must be
 * non-null before _btndeliveries_action runs.
 */
public static frmdeliveries _fm_deliveries;
/**
 * This one form is shared and kept across clicks; it must be non-null before _btncashup_action
 * runs.
 */
public static frmcashupwiz _fm_cashup;
/**
 * Policy and claim forms are initialized on every click with a status caption and "Old". There is
 * no IsInitialized guard, and _needlang is not set.
 */
public static String _btnaproavepolicy_action() throws Exception{
frmpolicysales _frm1 = null;
_frm1 = new frmpolicysales();
_frm1._initialize(ba,"Awaiting approval by head office","Old");
// Clearing first keeps exactly one form in the panel. Without it, each click would stack another
// form on top of the last.
_pnlinfo.RemoveAllNodes();
// Anchored at 0,0 with the panel's current width and height, so the form fills the whole info
// area.
_pnlinfo.AddNode(_frm1._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
// Data is loaded after the form is attached, and the resize follows the title. Each form's own
// code may depend on this order, so keep it when editing.
_frm1._refreshdata();
// Only the caption passes through _lt._dot. Shop and user are appended untranslated, e.g. "Banks-"
// with shop "S1" and user "u1" gives "Banks-S1  User-- u1".
_mainform.setTitle(_lt._dot("Policies awaiting Approval from Underwriter-")+_csshopname+"  User-- "+_csusername);
_frm1._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnbankrecon_action() throws Exception{
return "";
}
public static String _btnbanks_action() throws Exception{
// A new form object is built on every click, so nothing is kept between visits to this screen.
frmbanks _frm = null;
_frm = new frmbanks();
if ((_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
// Set before _initialize so the flag is already true while the form initializes.
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Banks-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnbatchprintcertificates_action() throws Exception{
frmprintcertificates _frm = null;
_frm = new frmprintcertificates();
// Unlike the panel screens, this form is given _mainform and shown on its own rather than placed
// in _pnlinfo.
_frm._initialize(ba,_mainform);
_frm._show();
return "";
}
public static String _btncashbackprofiles_action() throws Exception{
frmcashbackprofiles _frm = null;
_frm = new frmcashbackprofiles();
if ((_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Cash Back Profiles-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btncashbook_action() throws Exception{
frmgeneraljournal _frm5 = null;
_frm5 = new frmgeneraljournal();
// "CashBook" is recorded for both the transactional and the funeral policy cash book, so _lastform
// does not tell them apart.
_lastform = "CashBook";
if ((_frm5.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
// The two strings choose the journal type and the account class for this instance of the shared
// journal form.
_frm5._initialize(ba,"CashBook","Transactional Account");
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm5._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
// No _pnl_resize follows here, so the form keeps whatever size AddNode gave it.
_frm5._refreshdata();
_mainform.setTitle(_lt._dot("Cash Book-")+_csshopname+"  User-- "+_csusername);
return "";
}
public static String _btncashbookpolicy_action() throws Exception{
frmgeneraljournal _frm5 = null;
_frm5 = new frmgeneraljournal();
_lastform = "CashBook";
if ((_frm5.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm5._initialize(ba,"CashBook","Funeral Policy Account");
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm5._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
// Here the resize comes before _refreshdata, the reverse of most other handlers.
_frm5._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm5._refreshdata();
_mainform.setTitle(_lt._dot("Cash Book-")+_csshopname+"  User-- "+_csusername);
return "";
}
public static String _btncashup_action() throws Exception{
// The shared form is initialized only once, on first use; later clicks reattach and refresh the
// same instance. _needlang is not set on this path.
if ((_fm_cashup.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_fm_cashup._initialize(ba,_mainform);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_cashup._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_cashup._refreshdata();
_mainform.setTitle(_lt._dot("Cash Up's-")+_csshopname+"  User-- "+_csusername);
_fm_cashup._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnchartofaccounts_action() throws Exception{
frmchartofaccounts _frm3 = null;
_frm3 = new frmchartofaccounts();
_lastform = "ChartOfAccounts";
if ((_frm3.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm3._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm3._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm3._refreshdata();
_mainform.setTitle(_lt._dot("Chart of Accounts-")+_csshopname+"  User-- "+_csusername);
_frm3._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnchecklists_action() throws Exception{
frmchecklists _frm2 = null;
_frm2 = new frmchecklists();
if ((_frm2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
// _needlang is not set before this form initializes, unlike most other screens.
_frm2._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm2._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm2._refreshdata();
// This title carries no shop or user name.
_mainform.setTitle(_lt._dot("Check Lists"));
_frm2._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnclaimapproved_action() throws Exception{
frmpolicyclaims _frm2 = null;
_frm2 = new frmpolicyclaims();
_frm2._initialize(ba,"Policy Claim Approved","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm2._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm2._refreshdata();
_mainform.setTitle(_lt._dot("Policy Claim Approved-")+_csshopname+"  User-- "+_csusername);
_frm2._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnclaimlodged_action() throws Exception{
frmpolicyclaims _frm2 = null;
_frm2 = new frmpolicyclaims();
_frm2._initialize(ba,"Policy Claim Lodge","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm2._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm2._refreshdata();
_mainform.setTitle(_lt._dot("Policy Claim Lodge-")+_csshopname+"  User-- "+_csusername);
_frm2._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnclaimpaid_action() throws Exception{
frmpolicyclaims _frm2 = null;
_frm2 = new frmpolicyclaims();
_frm2._initialize(ba,"Policy Claim Paid","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm2._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm2._refreshdata();
_mainform.setTitle(_lt._dot("Policy Claim Paid-")+_csshopname+"  User-- "+_csusername);
_frm2._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnclaimrepudiated_action() throws Exception{
frmpolicyclaims _frm2 = null;
_frm2 = new frmpolicyclaims();
_frm2._initialize(ba,"Policy Claim Repudiated","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm2._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm2._refreshdata();
_mainform.setTitle(_lt._dot("Policy Claim Repudiated-")+_csshopname+"  User-- "+_csusername);
_frm2._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnclaimsubmitted_action() throws Exception{
frmpolicyclaims _frm2 = null;
_frm2 = new frmpolicyclaims();
_frm2._initialize(ba,"Policy Claim Submitted","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm2._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm2._refreshdata();
_mainform.setTitle(_lt._dot("Policy Claim Submitted-")+_csshopname+"  User-- "+_csusername);
_frm2._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnclaimverified_action() throws Exception{
frmpolicyclaims _frm2 = null;
_frm2 = new frmpolicyclaims();
_frm2._initialize(ba,"Policy Claim Verified","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm2._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm2._refreshdata();
_mainform.setTitle(_lt._dot("Policy Claim Verified-")+_csshopname+"  User-- "+_csusername);
_frm2._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnclose_action() throws Exception{
// The save is wrapped so that a failure is logged but never stops the exit below.
try {
_lt._saveini();
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Logs the caught exception's text with colour 0 so the failure leaves a trace before the process
// ends.
anywheresoftware.b4a.keywords.Common.LogImpl("3346357766",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Runs whether or not the ini save succeeded.
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String _btncommisionprofiles_action() throws Exception{
frmcommisionprofiles _frm = null;
_frm = new frmcommisionprofiles();
if ((_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
// This title omits the shop and user.
_mainform.setTitle(_lt._dot("Commision Profiles- (All)"));
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btncompetitivepricing_action() throws Exception{
frmcompetitivepricing _frm4 = null;
_frm4 = new frmcompetitivepricing();
_lastform = "CompetitivePricing";
if ((_frm4.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm4._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm4._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm4._refreshdata();
_mainform.setTitle(_lt._dot("Competitive Pricing-")+_csshopname+"  User-- "+_csusername);
_frm4._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnconvertionfactors_action() throws Exception{
frmconversionfactors _frm6 = null;
_frm6 = new frmconversionfactors();
_lastform = "ConvertionFactors";
if ((_frm6.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm6._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm6._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm6._refreshdata();
_mainform.setTitle(_lt._dot("Conversion Factors-")+_csshopname+"  User-- "+_csusername);
_frm6._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btncreditorsjournal_action() throws Exception{
frmgeneraljournal _frm5 = null;
_frm5 = new frmgeneraljournal();
_lastform = "CreditorsJournal";
if ((_frm5.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm5._initialize(ba,"Creditors","Transactional Account");
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm5._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm5._refreshdata();
_mainform.setTitle(_lt._dot("Creditors Journal-")+_csshopname+"  User-- "+_csusername);
return "";
}
public static String _btncustomercategories_action() throws Exception{
frmclientcategories _frm12 = null;
_frm12 = new frmclientcategories();
_lastform = "CustomerCategories";
if ((_frm12.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm12._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm12._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm12._refreshdata();
_mainform.setTitle(_lt._dot("Client Categories-")+_csshopname+"  User-- "+_csusername);
_frm12._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btncustomers_action() throws Exception{
frmcustomers _frm8 = null;
_frm8 = new frmcustomers();
_lastform = "Customers";
if ((_frm8.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm8._initialize(ba);
};
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm8._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm8._refreshdata();
_mainform.setTitle(_lt._dot("Customers Master File-")+_csshopname+"  User-- "+_csusername);
_frm8._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btndashboard_action() throws Exception{
frmdashview _frm = null;
_frm = new frmdashview();
if ((_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Dashboard-")+_csshopname+"  User-- "+_csusername);
return "";
}
public static String _btndebitorderprofile_action() throws Exception{
frmdebitorderprofiles _frm = null;
_frm = new frmdebitorderprofiles();
if ((_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Debit Order Profiles-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btndebtorsjournal_action() throws Exception{
frmgeneraljournal _frm5 = null;
_frm5 = new frmgeneraljournal();
// Both debtors handlers record "DebtorsJournal"; only the account class passed to _initialize
// differs.
_lastform = "DebtorsJournal";
if ((_frm5.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm5._initialize(ba,"Debtors","Transactional Account");
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm5._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm5._refreshdata();
_mainform.setTitle(_lt._dot("Debtors Journal-")+_csshopname+"  User-- "+_csusername);
return "";
}
public static String _btndebtorsjournalpolicy_action() throws Exception{
frmgeneraljournal _frm5 = null;
_frm5 = new frmgeneraljournal();
_lastform = "DebtorsJournal";
if ((_frm5.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm5._initialize(ba,"Debtors","Funeral Policy Account");
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm5._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm5._refreshdata();
_mainform.setTitle(_lt._dot("Policy Payments Journal-")+_csshopname+"  User-- "+_csusername);
return "";
}
public static String _btndeliveries_action() throws Exception{
_lastform = "Deliveries";
// Checked on the shared field, so on later clicks the existing form is reused and only refreshed.
if ((_fm_deliveries.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_fm_deliveries._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_deliveries._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_deliveries._refreshdata();
_mainform.setTitle(_lt._dot("Deliveries-")+_csshopname+"  User-- "+_csusername);
_fm_deliveries._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btndrivers_action() throws Exception{
frmdrivers _frm = null;
_frm = new frmdrivers();
if ((_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Drivers-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
}
