package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance backs one modal form for entering a routing instruction. _initialize must run
 * before _show, because it builds the form, loads the layout and attaches the key handler.
 */
public class frmroutinginstructions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances. The first instance fills it from this class's methods, and every
     * later instance reuses the same map instead of scanning again.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Builds ba only on the first call for an instance. Later calls skip that block and only
     * re-run the globals step below.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmroutinginstructions", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // Either branch runs _class_globals: in shell mode it is called by reflection, otherwise
        // it is raised as the class_globals event. Both happen before _initialize loads the
        // layout.
        if (BA.isShellModeRuntimeCheck(ba)) {
			   this.getClass().getMethod("_class_globals", b4ja.example.frmroutinginstructions.class).invoke(this, new Object[] {null});}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
        }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * Created empty in _class_globals and initialized in _initialize with the event prefix "frm".
 */
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btninsert = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _txtinstruction = null;
public String _cssalesid = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
/**
 * The shown code reads _main for the shared database _sqdb, the owner form _mainform and the _lt
 * object whose _dot method gives every label and button its text.
 */
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Deletes every tblroutinginstructions row whose descriptions equals the current text exactly,
 * then clears the text area. The form stays open. If the text is empty, only rows with an empty
 * description match.
 */
public String  _btndelete_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _params = null;
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_txtinstruction.getText()));
_main._sqdb.ExecNonQuery2("delete from tblroutinginstructions where descriptions=?",_params);
_txtinstruction.setText("");
return "";
}
/**
 * For a new text, a row is first added to tblroutinginstructions. In every case a tblRouting row
 * is then inserted and the form closes. Example: if "Ring bell" is already stored, the lookup
 * finds a row and the first insert is skipped, but _inserttheinstruction still runs.
 */
public String  _btninsert_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.List _params = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_txtinstruction.getText()));
// store the instruction text only if it is not already known
_rs = _main._sqdb.ExecQuery2("select * from tblroutinginstructions where descriptions=?",_params);
boolean _found = _rs.NextRow();
// The result set is closed as soon as the existence flag has been read, before either write takes
// place.
_rs.Close();
if (_found==anywheresoftware.b4a.keywords.Common.False) { 
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("descriptions"),(Object)(_txtinstruction.getText()));
_dbutils._insertsingle("tblroutinginstructions",_data,anywheresoftware.b4a.keywords.Common.False);
 };
_inserttheinstruction();
_frm.Close();
return "";
}
/**
 * Puts fresh, uninitialized wrappers into every control field and clears _cssalesid. It runs from
 * innerInitialize, so each _initialize starts from empty controls.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_btninsert = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtinstruction = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_cssalesid = "";
return "";
}
// translates the texts of all buttons and labels on the panel; labels tagged "s" are skipped
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _mylabel = null;
anywheresoftware.b4j.objects.ButtonWrapper _myb = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _f3 = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _t = null;
BA.IterableList _n = null;
int _o = 0;
_mylabel = new anywheresoftware.b4j.objects.LabelWrapper();
_myb = new anywheresoftware.b4j.objects.ButtonWrapper();
_f3 = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_t = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// GetAllViewsRecursive already includes nested nodes, so one flat loop reaches every control on
// the panel without recursion.
_n = _pnl.GetAllViewsRecursive();
{
final int step5 = 1;
// When the list is empty, the limit is -1 and the loop body never runs.
final int limit5 = (int) (_n.getSize()-1);
_o = (int) (0) ;
for (;_o <= limit5 ;_o = _o + step5 ) {
_t.setObject((javafx.scene.Node)(_n.Get(_o)));
if (_t.getObjectOrNull() instanceof javafx.scene.control.Button) { 
anywheresoftware.b4j.objects.ButtonWrapper _btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.setObject((javafx.scene.control.Button)(_t.getObject()));_btn.setText(_main._lt._dot(_btn.getText()));};
if (_t.getObjectOrNull() instanceof javafx.scene.control.Label) { 
anywheresoftware.b4j.objects.LabelWrapper _lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.setObject((javafx.scene.control.Label)(_t.getObject()));if ((_lb.getTag()).equals((Object)("s")) == false) { 
_lb.setText(_main._lt._dot(_lb.getText()));};};
 }
};
return "";
}
/**
 * Does the same work as _dolang for any given pane. It also calls itself on each Pane node found
 * in the list.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _caller) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _mylabel = null;
anywheresoftware.b4j.objects.ButtonWrapper _myb = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _t = null;
BA.IterableList _n = null;
int _o = 0;
_mylabel = new anywheresoftware.b4j.objects.LabelWrapper();
_myb = new anywheresoftware.b4j.objects.ButtonWrapper();
_t = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_n = _caller.GetAllViewsRecursive();
{
final int step6 = 1;
final int limit6 = (int) (_n.getSize()-1);
_o = (int) (0) ;
for (;_o <= limit6 ;_o = _o + step6 ) {
_t.setObject((javafx.scene.Node)(_n.Get(_o)));
if (_t.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_t.getObject()))));};
if (_t.getObjectOrNull() instanceof javafx.scene.control.Button) { 
anywheresoftware.b4j.objects.ButtonWrapper _btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.setObject((javafx.scene.control.Button)(_t.getObject()));_btn.setText(_main._lt._dot(_btn.getText()));};
if (_t.getObjectOrNull() instanceof javafx.scene.control.Label) { 
anywheresoftware.b4j.objects.LabelWrapper _lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.setObject((javafx.scene.control.Label)(_t.getObject()));if ((_lb.getTag()).equals((Object)("s")) == false) { 
_lb.setText(_main._lt._dot(_lb.getText()));};};
 }
};
return "";
}
/**
 * Order matters: innerInitialize creates ba before _frm.Initialize uses it, the layout is loaded
 * before the text area is targeted, and _dolang runs last so it sees the loaded controls.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _ref = null;
// The form is 700 by 600 and cannot be resized. Setting _mainform as owner ties the window to the
// main form.
_frm.Initialize(ba,"frm",700,600);
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.setTitle("Routing Instructions");
_frm.SetOwner(_main._mainform);
_frm.getRootPane().LoadLayout(ba,"frmRoutingInstructions");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
// The reflection target is the underlying JavaFX text area, not its wrapper, so the handler is
// registered on the node itself.
_ref.Target = (Object)(_txtinstruction.getObject());
// key events of the text area are routed to txtInstructions_Event
_ref.AddEventHandler(ba,"txtInstructions","javafx.scene.input.KeyEvent.ANY");
_dolang();
return "";
}
/**
 * Inserts one tblRouting row into the shared _main._sqdb. The text area's content is bound as the
 * only parameter, into theOrder, and every other column gets a fixed literal.
 */
public String  _inserttheinstruction() throws Exception{
String _srv = "";
anywheresoftware.b4j.objects.SQL _con = null;
anywheresoftware.b4a.objects.collections.List _params = null;
String _ts = "";
_srv = "";
_ts = "";
_con = _main._sqdb;
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_txtinstruction.getText()));
// The two literals join without a space, giving "csPriority )values  (0,1, 3, 0, 1000,0,?,4)". The
// closing parenthesis still separates the tokens.
_ts = "INSERT INTO tblRouting ( salesID, RoutingStatus, RouteType, AssignedTo, DelSequence, DelDestination, theOrder,csPriority )"+"values  (0,1, 3, 0, 1000,0,?,4)";
_con.ExecNonQuery2(_ts,_params);
return "";
}
public String  _show() throws Exception{
// Blocks until the form is closed, whether by one of the buttons or by the window itself.
_frm.ShowAndWait();
return "";
}
/**
 * Receives every key event from the text area. Character, code and text are read through
 * reflection on the JavaFX event. Only a key release is acted on.
 */
public String  _txtinstructions_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _t) throws Exception{
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _columnwidths = null;
b4ja.example.frmlookup _frmlookup1 = null;
String _sid = "";
anywheresoftware.b4a.objects.collections.List _params = null;
anywheresoftware.b4j.agraham.reflection.Reflection _ref = null;
String _ctype = "";
String _ccode = "";
String _text = "";
_sid = "";
try {
_ctype = "";
_ccode = "";
_text = "";
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = _t.getObject();
_ctype = BA.ObjectToString(_ref.RunMethod("getCharacter"));
_ccode = BA.ObjectToString(_ref.RunMethod("getCode"));
_text = BA.ObjectToString(_ref.RunMethod("getText"));
// The event type is compared by name. KEY_PRESSED does nothing, and any other type such as
// KEY_TYPED matches no case (-1), so it falls through untouched.
switch (BA.switchObjectToInt(BA.ObjectToString(_ref.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0:
 break;
case 1:
// releasing the back quote key opens the instruction lookup
switch (BA.switchObjectToInt(_ccode,"BACK_QUOTE")) {
case 0: {
_frmlookup1 = new b4ja.example.frmlookup();
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Description"));
_columnwidths = new anywheresoftware.b4a.objects.collections.List();
_columnwidths.Initialize();
_columnwidths.Add((Object)(0));
_columnwidths.Add((Object)(250));
// The lookup lists id and descriptions. The id column is given width 0, so only the description is
// visible.
_frmlookup1._initialize(ba,_main._mainform,"Instructions","select id,descriptions from tblroutinginstructions ",_cols,"descriptions",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_columnwidths,"non",anywheresoftware.b4a.keywords.Common.False);
// _show returns the id of the chosen row as a string. An empty string means nothing was picked,
// and the text is then left unchanged.
_sid = _frmlookup1._show();
if ((_sid).equals("") == false) { 
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_sid));
// Replaces the whole text area content with the stored description of the picked id.
_txtinstruction.setText(_main._sqdb.ExecQuerySingleResult2("select descriptions from tblroutinginstructions where id=?",_params));
 };
 break; }
}
;
 break;
}
;
 } 
       catch (Exception e) {
			// Any failure while handling the key is stored on ba and logged, so the event handler
			// still returns normally.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3259653673",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
