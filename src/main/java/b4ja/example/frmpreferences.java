/*
 * Provides a preferences panel for choosing the language pack and the theme. _initialize loads the
 * "frmPreferences" layout into _pnl and translates it. _refreshdata fills both combo boxes from
 * the file names in the app folder's "Themes" and "LangPacks" directories. A language choice is
 * written to the ini file through _main._csvar as "Lang", reloads the translator, re-translates
 * this panel and the main form, and shows a restart notice. A theme choice only saves
 * "ThemeFolder" and shows the notice. callSub routes PNL_RESIZE straight to _pnl_resize.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmpreferences extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new FxBA("b4ja.example", "b4ja.example.frmpreferences", this);
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
ba.htSubs = htSubs;
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", frmpreferences.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public Common __c = null;
public JFX _fx = null;
public mdlang _lt = null;
public ButtonWrapper _btnexit = null;
public b4ja.example.mdini _csvar = null;
public String _finifile = "";
/**
 * Path separator chosen from os.name each time one of the combo-box fill methods runs.
 */
public String _filesep = "";
public anywheresoftware.b4a.objects.collections.Map _finimap = null;
public int _cbindex = 0;
public ComboBoxWrapper _languages = null;
public ComboBoxWrapper _themes = null;
public TextInputControlWrapper.TextAreaWrapper _textarea1 = null;
public Form _frm = null;
public Form _mainform = null;
public TabPaneWrapper.TabWrapper _tpprefences = null;
public TabPaneWrapper _tablanguages = null;
public TabPaneWrapper _tabthemes = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public long _csid = 0L;
public PaneWrapper.AnchorPaneWrapper _content = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _btnexit_action() throws Exception{
// Ends the whole application, not just this panel.
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public String  _class_globals() throws Exception{
_fx = new JFX();
_lt = new mdlang();
_btnexit = new ButtonWrapper();
_csvar = new b4ja.example.mdini();
_finifile = "LangPacks";
_filesep = "";
_finimap = new anywheresoftware.b4a.objects.collections.Map();
_cbindex = 0;
_languages = new ComboBoxWrapper();
_themes = new ComboBoxWrapper();
_textarea1 = new TextInputControlWrapper.TextAreaWrapper();
_frm = new Form();
_mainform = new Form();
_tpprefences = new TabPaneWrapper.TabWrapper();
_tablanguages = new TabPaneWrapper();
_tabthemes = new TabPaneWrapper();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_csid = 0L;
_content = new PaneWrapper.AnchorPaneWrapper();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
return "";
}
// Translates the texts of all buttons and labels (except labels tagged "s") on the panel
public String  _dolang() throws Exception{
Object _n = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _sp = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _node = null;
_l = new LabelWrapper();
_b = new ButtonWrapper();
_sp = new PaneWrapper.ConcretePaneWrapper();
_node = new NodeWrapper.ConcreteNodeWrapper();
group1 = _pnl.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_node.setObject((javafx.scene.Node)(group1.Get(index1)));
if (_node.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b.setObject((javafx.scene.control.Button)(_node.getObject()));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_node.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l.setObject((javafx.scene.control.Label)(_node.getObject()));
if ((_l.getTag()).equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));};
 };
index1++;
 }
;
return "";
}
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _sp) throws Exception{
Object _n = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _node = null;
_l = new LabelWrapper();
_b = new ButtonWrapper();
_node = new NodeWrapper.ConcreteNodeWrapper();
group1 = _sp.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_node.setObject((javafx.scene.Node)(group1.Get(index1)));
if (_node.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_node.getObject()))));
 };
if (_node.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b.setObject((javafx.scene.control.Button)(_node.getObject()));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_node.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l.setObject((javafx.scene.control.Label)(_node.getObject()));
if ((_l.getTag()).equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));};
 };
index1++;
 }
;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The layout must be loaded into _pnl before _dolang walks its nodes.
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmPreferences");
_dolang();
return "";
}
public String  _languages_selectedindexchanged(int _index,Object _value) throws Exception{
Object _selected = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
frmpreferenceslangmodal _frmpreferenceslangmodal = null;
_selected = _value;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
// The ".lps" suffix is appended to the selected name, e.g. "English" becomes "English.lps", which
// is both saved and used to load the translator.
_sb.Append(BA.ObjectToString(_selected)).Append(".lps");
_selected = _sb.getObject();
_main._csvar._putini("Lang",_selected);
// The translator is reloaded before the two _dolang calls, so both use the new language.
_main._lt._initialize(ba,BA.ObjectToString(_selected));
_dolang();
// Re-translates the main form as well as this panel; the modal below still asks for a restart.
_main._dolang();
_frmpreferenceslangmodal = new frmpreferenceslangmodal();
_frmpreferenceslangmodal._initialize(ba,_main._mainform,"Please close and restart the program for new language to take affect","ID");
return "";
}
public String  _pnl_resize(double _width,double _height) throws Exception{
// Keeps the inner anchor pane the same size as _pnl.
_pnlmain.SetSize(_width,_height);
return "";
}
public String  _refreshdata() throws Exception{
// Both lists are rebuilt from the directory contents each call; the order of the two calls does
// not matter.
_updatethemescombobox();
_updatelanguagecombobox();
return "";
}
public String  _themes_selectedindexchanged(int _index,Object _value) throws Exception{
Object _selected = null;
frmpreferenceslangmodal _frmpreferenceslangmodal = null;
_selected = _value;
// Only the name without its ".ggf" suffix is stored, since that is what the combo box holds.
_main._csvar._putini("ThemeFolder",_selected);
_frmpreferenceslangmodal = new frmpreferenceslangmodal();
_frmpreferenceslangmodal._initialize(ba,_main._mainform,"Please close and restart the program for the theme to take affect","ID");
return "";
}
// Fills the languages combo box with the language pack names (file names without extension)
public String  _updatelanguagecombobox() throws Exception{
String _recreate = "";
String _choice = "";
int _a = 0;
anywheresoftware.b4a.objects.collections.List _mylist;
int _i = 0;
b4j.example.jstringfunctions _j = null;
_i = 0;
_a = 0;
_mylist = new anywheresoftware.b4a.objects.collections.List();
// os.name is lower-cased before the check. For example, "Windows 10" contains "win" and gets "\",
// while macOS and any other system get "/".
if ((anywheresoftware.b4a.keywords.Common.GetSystemProperty("os.name","").toLowerCase()).contains("win")) { 
_filesep = "\\";
 }else if((anywheresoftware.b4a.keywords.Common.GetSystemProperty("os.name","").toLowerCase()).contains("mac")) { 
_filesep = "/";
 }else { 
_filesep = "/";
 };
_languages.getItems().Clear();
// Clearing first stops repeated refreshes from adding duplicates.
_mylist = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirApp()+_filesep+"LangPacks");
{
final int step12 = 1;
// An empty directory listing gives a limit of -1, so the loop body never runs.
final int limit12 = (int) (_mylist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_j = new b4j.example.jstringfunctions();
_j._initialize(ba);
// Every listed entry is added with its last four characters removed, e.g. "English.lps" (11
// characters) becomes "English".
_languages.getItems().Add(_j._left(BA.ObjectToString(_mylist.Get(_i)),(long) (_j._len(BA.ObjectToString(_mylist.Get(_i)))-4)));
 }
};
return "";
}
// Fills the themes combo box with the names of the ".ggf" theme files
public String  _updatethemescombobox() throws Exception{
String _recreate = "";
int _a = 0;
String _choice = "";
int _i = 0;
anywheresoftware.b4a.objects.collections.List _mylist;
b4j.example.jstringfunctions _j = null;
_i = 0;
_a = 0;
_mylist = new anywheresoftware.b4a.objects.collections.List();
if ((anywheresoftware.b4a.keywords.Common.GetSystemProperty("os.name","").toLowerCase()).contains("win")) { 
_filesep = "\\";
 }else if((anywheresoftware.b4a.keywords.Common.GetSystemProperty("os.name","").toLowerCase()).contains("mac")) { 
_filesep = "/";
 }else { 
_filesep = "/";
 };
_i = (int) (0);
_themes.getItems().Clear();
_mylist = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirApp()+_filesep+"Themes");
{
final int step24 = 1;
final int limit24 = (int) (_mylist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit24 ;_i = _i + step24 ) {
_j = new b4j.example.jstringfunctions();
_j._initialize(ba);
// Only entries whose last three characters are "ggf" reach case 0; switchObjectToInt sends
// anything else to the empty default.
_choice = BA.ObjectToString(_j._right(BA.ObjectToString(_mylist.Get(_i)),(long) (3)));
switch (BA.switchObjectToInt(_choice,"ggf")) {
case 0: {
// Removes ".ggf", e.g. "Dark.ggf" (8 characters) becomes "Dark".
_themes.getItems().Add(_j._left(BA.ObjectToString(_mylist.Get(_i)),(long) (_j._len(BA.ObjectToString(_mylist.Get(_i)))-4)));
 break; }
default: {
 break; }
}
;
 }
};
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// The resize width and height arrive as boxed Numbers and are converted to doubles; any other name
// returns SubNotFound.
if (BA.fastSubCompare(sub,"PNL_RESIZE")) {return _pnl_resize(((Number) args[0]).doubleValue(),((Number) args[1]).doubleValue()); }
return BA.SubDelegator.SubNotFound;
}
}
