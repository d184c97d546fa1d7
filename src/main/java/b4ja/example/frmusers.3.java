package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.agraham.reflection.Reflection;

/**
 * Key handlers for this form's text fields. Each handler watches its own field for a backquote key
 * release and fills that field from a quick lookup. Every other key event is ignored.
 */
public class frmusers extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_menu = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_globalsettings_menu = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_importchartofaccounts_menu = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_importcustomers_menu = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_importsuppliers_menu = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_importinventory_menu = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_deliveries_form = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_delreturns_form = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_inventoryjournal_form = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_generaljournal_form = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_inventory_form = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_inventorycategories_form = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bo_drivers_form = null;
/**
 * Lookup source for the fields whose names end in _form.
 */
public anywheresoftware.b4a.objects.collections.List _lstforms = null;
/**
 * Lookup source for the fields whose names end in _menu.
 */
public anywheresoftware.b4a.objects.collections.List _lstmenus = null;
public b4ja.example.main _main = null;
/**
 * Handler for _bo_deliveries_form. Any exception in the body is logged and swallowed, so a failed
 * lookup never reaches the caller and the field keeps its old text.
 */
public String _bo_deliveries_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
// The key data is read by reflection on the wrapped event object, so that object must have getCode
// and getEventType. If it does not, RunMethod throws and the catch below only logs the exception.
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
// Both values are compared by their string form. The key code must therefore render as
// "BACK_QUOTE" and the event type as "KEY_RELEASED", as JavaFX key codes and event types do.
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
// switchObjectToInt returns the index of the matching option, so 0 means the single listed value
// matched. Pressed and typed events match no case and do nothing.
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
// A new lookup is built on each matching release and is held only in this local.
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstforms);
_s = _flu._show();
// An empty result leaves the field's current text unchanged. Any other result replaces the text in
// full.
if ((_s).equals("") == false) { 
_bo_deliveries_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
// Each handler passes its own first argument to LogImpl, which tells the handlers apart in the
// log.
Common.LogImpl("3319291414", BA.ObjectToString(Common.LastException(ba)), 0);
}
// The return value is always an empty string, whether or not a lookup ran or failed.
return "";
}
public String _bo_delreturns_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstforms);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_delreturns_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319356950", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * This handler follows the same rule as the other _form handlers, but its lookup is titled
 * "Drivers". All the other handlers pass "Vat Types".
 */
public String _bo_drivers_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Drivers",_lstforms);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_drivers_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3321454102", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
public String _bo_generaljournal_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstforms);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_generaljournal_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319815702", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Menu handlers differ from form handlers only in passing _lstmenus instead of _lstforms as the
 * lookup list.
 */
public String _bo_globalsettings_menu_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstmenus);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_globalsettings_menu.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320667670", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
public String _bo_importchartofaccounts_menu_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstmenus);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_importchartofaccounts_menu.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320733206", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
public String _bo_importcustomers_menu_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstmenus);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_importcustomers_menu.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320798742", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
public String _bo_importinventory_menu_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstmenus);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_importinventory_menu.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320929814", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
public String _bo_importsuppliers_menu_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstmenus);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_importsuppliers_menu.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320864278", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
public String _bo_inventory_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstforms);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_inventory_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320339990", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
public String _bo_inventorycategories_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstforms);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_inventorycategories_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320405526", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
public String _bo_inventoryjournal_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstforms);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_inventoryjournal_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319750166", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
public String _bo_menu_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstmenus);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_menu.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320536598", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
}
