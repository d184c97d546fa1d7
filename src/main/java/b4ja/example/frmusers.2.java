package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Form whose text fields are filled from a quick lookup when the back quote key is pressed in
 * them. Its three tables are filled one row at a time by the _addrow methods.
 */
public class frmusers extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_changeshop_menu = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_cashbook_form = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_creditorjournal_form = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_debtorjournal_form = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_bulkpricechange_form = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_cashdrops_form = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_customecategories_form = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_customers_form = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_chartofaccounts_form = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_convertionfactors_form = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allowadhocdo = null;
public anywheresoftware.b4j.objects.TableViewWrapper _cluseradminprofile = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblnotes = null;
/**
 * Lists handed to the lookup. _lstforms backs most of the form fields, while _lstmenus backs
 * _allowadhocdo and _bo_changeshop_menu.
 */
public anywheresoftware.b4a.objects.collections.List _lstforms = null;
public anywheresoftware.b4a.objects.collections.List _lstmenus = null;
public b4ja.example.main _main = null;
/**
 * Adds one six-cell row. Only the first cell is a blue label, cells three to five are always empty
 * strings, and the last cell holds _col5.
 */
public String  _addrowcluseradminprofile(String _col0,String _col1,String _col5) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _label = null;
_label = new anywheresoftware.b4j.objects.LabelWrapper();
_label.Initialize(ba,"");
_label.setStyle("-fx-text-fill: Blue;");
_label.setText(_col0);
_cluseradminprofile.getItems().Add((Object[])(new Object[]{(Object)(_label.getObject()),(Object)(_col1),(Object)(""),(Object)(""),(Object)(""),(Object)(_col5)}));
return "";
}
/**
 * Cells are added in the order col0, col1, col6, col5, "View", col4, so argument order differs
 * from column order. Every label is blue except the one for col5.
 */
public String  _addrowfiles(String _col0,String _col1,String _col5,String _col4,String _col6) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl5 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl6 = null;
anywheresoftware.b4j.objects.LabelWrapper _label0 = null;
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setStyle("-fx-text-fill: Blue;");
_lbl1.setText(_col1);
_lbl6 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl6.Initialize(ba,"");
_lbl6.setStyle("-fx-text-fill: Blue;");
_lbl6.setText(_col6);
_lbl5 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl5.Initialize(ba,"");
_lbl5.setText(_col5);
// If building the first label throws, the exception is recorded and the row is still added.
try {
_label0 = new anywheresoftware.b4j.objects.LabelWrapper();
_label0.Initialize(ba,"");
_label0.setStyle("-fx-text-fill: Blue;");
_label0.setText(_col0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_label0.setText("");
 };
// The fifth cell is always the literal text "View", and col4 goes last as a plain string.
_tbldocs.getItems().Add((Object[])(new Object[]{(Object)(_label0.getObject()),(Object)(_lbl1.getObject()),(Object)(_lbl6.getObject()),(Object)(_lbl5.getObject()),(Object)("View"),(Object)(_col4)}));
return "";
}
/**
 * Adds a three-cell row: blue labels for col0 and col1, then col2 as a plain string.
 */
public String  _addrownotes(String _col0,String _col1,String _col2) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4j.objects.LabelWrapper _label0 = null;
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setStyle("-fx-text-fill: Blue;");
_lbl1.setText(_col1);
// As in _addrowfiles, a failure here is recorded and the row is still added.
try {
_label0 = new anywheresoftware.b4j.objects.LabelWrapper();
_label0.Initialize(ba,"");
_label0.setStyle("-fx-text-fill: Blue;");
_label0.setText(_col0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_label0.setText("");
 };
_tblnotes.getItems().Add((Object[])(new Object[]{(Object)(_label0.getObject()),(Object)(_lbl1.getObject()),(Object)(_col2)}));
return "";
}
/**
 * Receives every event from the field but acts only on a key release of the back quote key. Every
 * other event or key falls through both switches and does nothing.
 */
public String  _allowadhocdo_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
// Code and event type are read by reflection and turned into strings so they can be compared
// against the JavaFX enum names "KEY_RELEASED" and "BACK_QUOTE". switchObjectToInt gives 0 only
// when the value equals the single listed name.
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
// releasing the back quote key opens a quick lookup and copies the chosen value into the field
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
// The lookup is built over _lstmenus, the same list _bo_changeshop_menu uses.
_frm._initialize(ba,_main._mainform,"Ad/Hoc Debit Orders",_lstmenus);
_s = _frm._show();
// An empty result from the lookup leaves the field's current text in place.
if ((_s).equals("") == false) { 
_allowadhocdo.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			// Errors are recorded and logged but never rethrown, so the handler always returns ""
			// and a failing lookup does not break event handling.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3321519638",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same back quote handling as _allowadhocdo_event, using _lstforms and writing the choice into
 * _bo_bulkpricechange_form.
 */
public String  _bo_bulkpricechange_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_bulkpricechange_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			// Errors are logged and swallowed here, as in every handler of this form.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3319881238",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same back quote handling, using _lstforms and writing the choice into _bo_cashbook_form.
 */
public String  _bo_cashbook_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_cashbook_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3319553558",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same back quote handling, using _lstforms and writing the choice into _bo_cashdrops_form.
 */
public String  _bo_cashdrops_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_cashdrops_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3320012310",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same back quote handling, but this field looks up from _lstmenus rather than _lstforms.
 */
public String  _bo_changeshop_menu_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstmenus);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_changeshop_menu.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3320602134",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same back quote handling, using _lstforms and writing the choice into _bo_chartofaccounts_form.
 */
public String  _bo_chartofaccounts_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_chartofaccounts_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3319094806",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same back quote handling, using _lstforms and writing the choice into
 * _bo_convertionfactors_form.
 */
public String  _bo_convertionfactors_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_convertionfactors_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3318898198",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same back quote handling, using _lstforms and writing the choice into _bo_creditorjournal_form.
 */
public String  _bo_creditorjournal_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_creditorjournal_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3319619094",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same back quote handling, using _lstforms and writing the choice into
 * _bo_customecategories_form.
 */
public String  _bo_customecategories_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_customecategories_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3320143382",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same back quote handling, using _lstforms and writing the choice into _bo_customers_form.
 */
public String  _bo_customers_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_customers_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3320208918",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same back quote handling, using _lstforms and writing the choice into _bo_debtorjournal_form.
 */
public String  _bo_debtorjournal_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_debtorjournal_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3319684630",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
}
