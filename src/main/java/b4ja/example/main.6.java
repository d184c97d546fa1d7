package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.MenuItemWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;

import javafx.application.Application;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.layout.Pane;

/**
 * Handlers share state through static fields. Each panel handler sets the form, loads its data,
 * then sets the main title from _csshopname and _csusername.
 */
public class main extends Application {

    public static BA ba = new FxBA("b4ja.example", "b4ja.example.main", null);
    public static Form _mainform;
    public static String _lastform;
    public static String _cslevel;
    public static String _csusername;
    public static String _csshopname;
    public static String _csdocumentsfolder;
    public static String _csprintedreportfolder;
    public static String _csreportsfolder;
    public static String _csimportexportfolder;
    public static String _csthemesfolder;
    public static mdlang _lt;
    public static PaneWrapper.AnchorPaneWrapper _pnlinfo;
    public static boolean _needlang;
    public static mdini _csvar;
    public static MenuItemWrapper.MenuBarWrapper _mbmenu;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btnusers;

	public static String _btnsupplierrecon_action() throws Exception{
return "";
}
	public static String _btnsuppliers_action() throws Exception{
frmsuppliers _frm = null;
_frm = new frmsuppliers();
_lastform = "Suppliers";
// first use of the form: build it and mark the language as still to be applied
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
// Clearing first keeps exactly one form in _pnlinfo. The new panel is added at the panel's current
// size, and _pnl_resize below repeats that size once the data is loaded.
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
// Only the caption goes through _dot; the shop and user names are appended untranslated.
_mainform.setTitle(_lt._dot("Suppliers Master File-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _btnsystmsettings_action() throws Exception{
return "";
}
	/**
	 * This form is not placed in _pnlinfo. It is given _mainform and opened with _show, so
	 * _lastform, _needlang and the title keep their values.
	 */
	public static String _btntestalps_action() throws Exception{
frmtestalps _frm = null;
_frm = new frmtestalps();
_frm._initialize(ba,_mainform);
_frm._show();
return "";
}
	public static String _btntransfersin_action() throws Exception{
frmtransfersin _frm = null;
_frm = new frmtransfersin();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Transfers IN-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _btntransfersout_action() throws Exception{
frmtransfersout _frm = null;
_frm = new frmtransfersout();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Transfers OUT-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _btntransfersreturnsin_action() throws Exception{
frmtransferreturnsin _frm = null;
_frm = new frmtransferreturnsin();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Transfer Receive Returns-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _btntransfersreturnsout_action() throws Exception{
frmtransferreturnsout _frm = null;
_frm = new frmtransferreturnsout();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Transfers Issue Returns-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _btntrucks_action() throws Exception{
frmtrucks _frm = null;
_frm = new frmtrucks();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Trucks-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _btntypesofpolicies_action() throws Exception{
frmtypesofpolicies _frm = null;
_frm = new frmtypesofpolicies();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Types of Policies-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _btntypesofpoliciesproductgroups_action() throws Exception{
frmpolicygroupproducts _frm = null;
_frm = new frmpolicygroupproducts();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Funeral Policy Grouped Products-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _btntypesofrelations_action() throws Exception{
frmsimplelists _frm = null;
List _widths = null;
_frm = new frmsimplelists();
_widths = new List();
_widths.Initialize();
// The list holds two entries, 1 and 350, passed in this order together with the table and field
// names.
_widths.Add(1);
_widths.Add(350);
_frm._initialize(ba,_mainform,"Types of Relationships to Main Member","clpolicytypesofrelationships","Description",_widths);
_frm._show();
return "";
}
	public static String _btntypesofsupportingdocuments_action() throws Exception{
frmsimplelists _frm = null;
List _widths = null;
_frm = new frmsimplelists();
_widths = new List();
_widths.Initialize();
_widths.Add(1);
_widths.Add(350);
_frm._initialize(ba,_mainform,"Types of Supporting Documents","clpolicytypesofdocuments","TypeOfDocument",_widths);
_frm._show();
return "";
}
	/**
	 * This form takes two texts in _initialize and has no IsInitialized check, so _needlang is not
	 * set when it is opened.
	 */
	public static String _btnunderwriteraproaval_action() throws Exception{
frmpolicysales _frm = null;
_frm = new frmpolicysales();
_frm._initialize(ba,"Approved by Head Office and submited to Underwriter","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Policies awaiting Approval from Underwriter-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _btnunderwriters_action() throws Exception{
frmunderwriters _frm = null;
_frm = new frmunderwriters();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
// Unlike the other panels, this title carries no shop or user name.
_mainform.setTitle(_lt._dot("Underwriters- (All)"));
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _btnupdateinventory_action() throws Exception{
return "";
}
	public static String _btnusergroups_action() throws Exception{
frmsecuritygroups _frm = null;
_frm = new frmsecuritygroups();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("User Groups-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _btnusers_action() throws Exception{
frmusers _frm = null;
_frm = new frmusers();
_lastform = "Users";
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_frm._initialize(ba);
// Here the flag is set after _initialize. If _initialize throws, _needlang stays as it was, while
// the other handlers have already set it to true.
_needlang = true;
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Users-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _btnvattypes_action() throws Exception{
frmvattypes _frm = null;
_frm = new frmvattypes();
_lastform = "VatTypes";
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Vat Types-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _btnwaste_action() throws Exception{
frmwaste _frm = null;
_frm = new frmwaste();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Inventory Waste-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _checkforupdates() throws Exception{
String _system = "";
String _slash = "";
try { 
_system = anywheresoftware.b4a.keywords.Common.GetSystemProperty("os.name","").toLowerCase();
_slash = "";
// The OS name is lower-cased first, so any name containing "win" gets a backslash. Every other
// system, mac included, gets "/".
if (_system.contains("win")) { 
_slash = "\\";
 }else if(_system.contains("mac")) { 
_slash = "/";
 }else { 
_slash = "/";
 };
try { 
// This probes the reports folder before it is reassigned below, so on the first call it lists
// whatever path the field holds. A failure is only logged.
File.ListFiles(_csreportsfolder);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3342556686",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_csdocumentsfolder = File.getDirApp()+_slash+"Documents";
_csreportsfolder = File.getDirApp()+_slash+"Reports";
_csprintedreportfolder = File.getDirTemp();
_csimportexportfolder = File.getDirApp()+_slash+"ImportExport";
// If the ini has no ThemeFolder entry, the application folder is used.
_csthemesfolder = BA.ObjectToString(_csvar._getini("ThemeFolder",File.getDirApp()));
// each folder is listed to check that it exists; a failure creates it
try { 
new List();
anywheresoftware.b4a.keywords.Common.LogImpl("3342556698",BA.NumberToString(File.ListFiles(_csimportexportfolder).getSize()),0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
// The folder is created under DirApp by its fixed name. This matches the path built above only
// because both start from DirApp.
File.MakeDir(File.getDirApp(),"ImportExport");
 };
try { 
new List();
anywheresoftware.b4a.keywords.Common.LogImpl("3342556707",BA.NumberToString(File.ListFiles(_csreportsfolder).getSize()),0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
File.MakeDir(File.getDirApp(),"Reports");
 };
try { 
new List();
anywheresoftware.b4a.keywords.Common.LogImpl("3342556713",BA.NumberToString(File.ListFiles(_csdocumentsfolder).getSize()),0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
File.MakeDir(File.getDirApp(),"Documents");
 };
try { 
new List();
// The LangPacks path is built here only and kept in no field.
anywheresoftware.b4a.keywords.Common.LogImpl("3342556719",BA.NumberToString(File.ListFiles(File.getDirApp()+_slash+"LangPacks").getSize()),0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
File.MakeDir(File.getDirApp(),"LangPacks");
 };
 } 
       catch (Exception e) {
			// Any other failure is logged, and the method still returns an empty string.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3342556801",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
	public static String _checkpwdandsetpermissions(String _strpwd) throws Exception{
// The choice rests on _cslevel, not on _strpwd. Any value not in the list, and also Manager and
// Accountant, falls to default and leaves _btnusers as it is. "Fail" ends the application.
switch (BA.switchObjectToInt(_cslevel,"Admin","Teller","Manager","Accountant","Fail")) {
case 0: {
_btnusers.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
_btnusers.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
default: {
 break; }
}
;
return "";
}
	public static String _cslog(String _strvalue) throws Exception{
return "";
}
	public static String _dodailyfunctions() throws Exception{
return "";
}
public static String _dolang() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3342491138","Doing",0);
new LabelWrapper();
new ButtonWrapper();
new TabPaneWrapper.TabWrapper();
new MenuItemWrapper.ConcreteMenuItemWrapper();
new PaneWrapper.ConcretePaneWrapper();
new MenuItemWrapper.MenuWrapper();
// translate the menu bar: menus, their items and the items of their sub menus
final BA.IterableList menus = _mbmenu.getMenus();
final int menusLen = menus.getSize();
for (int menuIndex = 0; menuIndex < menusLen; menuIndex++){
Object menuObject = menus.Get(menuIndex);
// Top-level entries that are not a Menu are skipped, so their text keeps its original value.
if (menuObject instanceof Menu) { 
MenuItemWrapper.MenuWrapper _mymenu = (MenuItemWrapper.MenuWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper.MenuWrapper(),(Menu) menuObject);
_mymenu.setText(_lt._dot(_mymenu.getText()));
final BA.IterableList menuItems = _mymenu.getMenuItems();
final int menuItemsLen = menuItems.getSize();
for (int itemIndex = 0; itemIndex < menuItemsLen; itemIndex++){
Object itemObject = menuItems.Get(itemIndex);
if (itemObject instanceof Menu) { 
MenuItemWrapper.MenuWrapper _submenu = (MenuItemWrapper.MenuWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper.MenuWrapper(),(Menu) itemObject);
_submenu.setText(_lt._dot(_submenu.getText()));
final BA.IterableList subItems = _submenu.getMenuItems();
final int subItemsLen = subItems.getSize();
for (int subIndex = 0; subIndex < subItemsLen; subIndex++){
Object subObject = subItems.Get(subIndex);
// Only this third level is visited; a menu nested deeper is translated by its own text only, and
// its items are not reached.
if (subObject instanceof MenuItem) { 
MenuItemWrapper.ConcreteMenuItemWrapper _mi = (MenuItemWrapper.ConcreteMenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper.ConcreteMenuItemWrapper(),(MenuItem) subObject);
_mi.setText(_lt._dot(_mi.getText()));
 };
 }
 };
// Menu extends MenuItem, so a sub menu also matches here and its already translated text is passed
// to _dot a second time.
if (itemObject instanceof MenuItem) { 
MenuItemWrapper.ConcreteMenuItemWrapper _mi = (MenuItemWrapper.ConcreteMenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper.ConcreteMenuItemWrapper(),(MenuItem) itemObject);
_mi.setText(_lt._dot(_mi.getText()));
 };
 }
 };
 }
;
// translate every node of the main form; labels tagged "s" keep their text
final BA.IterableList views = _mainform.getRootPane().GetAllViewsRecursive();
final int viewsLen = views.getSize();
for (int viewIndex = 0; viewIndex < viewsLen; viewIndex++){
Object view = views.Get(viewIndex);
if (view instanceof MenuItem) { 
MenuItemWrapper.ConcreteMenuItemWrapper _mi = (MenuItemWrapper.ConcreteMenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper.ConcreteMenuItemWrapper(),(MenuItem) view);
_mi.setText(_lt._dot(_mi.getText()));};
if (view instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),(Pane) view));};
if (view instanceof Button) { 
ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button) view);
_btn.setText(_lt._dot(_btn.getText()));};
if (view instanceof Label) { 
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) view);
// A label is skipped only when its tag equals "s". Any other tag gets its text replaced by the
// _dot result.
if ((_lbl.getTag()).equals("s") == false) { 
_lbl.setText(_lt._dot(_lbl.getText()));};
 };
 }
;
// The flag is cleared only after both passes finish. An exception part way through leaves it true.
_needlang = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
