package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Holds the text fields that take a form or menu name, plus one key handler per field. Every
 * handler follows one pattern and differs only in the field it writes, the list it offers and the
 * lookup title.
 */
public class frmusers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public TextInputControlWrapper.TextFieldWrapper _bo_updatestatements_menu = null;
public TextInputControlWrapper.TextFieldWrapper _bo_orders_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_salesorders_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_routing_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_stockcheck_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_shops_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_suppliers_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_recurringterms_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_pricelist_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_subaccounts_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_users_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_routing_recon_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_trucks_form = null;
/**
 * These lists supply the entries the quick lookup offers. Most handlers pass _lstforms, the
 * routing field passes _lstrouting and the update-statements field passes _lstmenus.
 */
public List _lstforms = null;
public List _lstmenus = null;
public List _lstrouting = null;
public b4ja.example.main _main = null;
/**
 * Handles key events of _bo_orders_form. Only a released backquote does anything; every other
 * event type and key is ignored. It always returns an empty string, even after an error.
 */
public String  _bo_orders_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
// The event is reached through reflection so its JavaFX methods can be called by name.
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
// getCode yields a KeyCode whose string form is its constant name, so it is compared with
// "BACK_QUOTE" rather than with a character.
_key = BA.ObjectToString(_r.RunMethod("getCode"));
// switchObjectToInt gives 0 for the one listed value, and any other event type matches no case.
// Acting only on release means a held key, which repeats presses, opens the lookup once.
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
// _show hands back the chosen text, so the field is written only after the lookup returns.
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
// An empty result means nothing was chosen, and the field keeps its current text. A non-empty
// result replaces the whole text.
if ((_etext).equals("") == false) { 
_bo_orders_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
// The first argument tags the log entry, and each handler uses its own tag.
Common.LogImpl("3319225878", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Same pattern as the orders handler, writing _bo_pricelist_form and offering _lstforms.
 */
public String  _bo_pricelist_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_pricelist_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319160342", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Same pattern as the orders handler, writing _bo_recurringterms_form and offering _lstforms.
 */
public String  _bo_recurringterms_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_recurringterms_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320471062", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Same pattern as the orders handler, writing _bo_routing_form but offering _lstrouting.
 */
public String  _bo_routing_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstrouting);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_routing_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319488022", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Same pattern as the orders handler, writing _bo_routing_recon_form and offering _lstforms under
 * the "Routing Recons" title.
 */
public String  _bo_routing_recon_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Routing Recons",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_routing_recon_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3321323030", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Same pattern as the orders handler, writing _bo_salesorders_form and offering _lstforms.
 */
public String  _bo_salesorders_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_salesorders_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319422485", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Same pattern as the orders handler, writing _bo_shops_form and offering _lstforms.
 */
public String  _bo_shops_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_shops_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320077846", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Same pattern as the orders handler, writing _bo_stockcheck_form and offering _lstforms.
 */
public String  _bo_stockcheck_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_stockcheck_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319946774", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Same pattern as the orders handler, writing _bo_subaccounts_form and offering _lstforms.
 */
public String  _bo_subaccounts_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_subaccounts_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3318963734", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Same pattern as the orders handler, writing _bo_suppliers_form and offering _lstforms.
 */
public String  _bo_suppliers_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_suppliers_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320274454", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Same pattern as the orders handler, writing _bo_trucks_form and offering _lstforms under the
 * "Trucks" title.
 */
public String  _bo_trucks_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Trucks",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_trucks_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3321388566", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Same pattern as the orders handler, writing _bo_updatestatements_menu but offering _lstmenus.
 */
public String  _bo_updatestatements_menu_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstmenus);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_updatestatements_menu.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320995350", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Same pattern as the orders handler, writing _bo_users_form and offering _lstforms.
 */
public String  _bo_users_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_users_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3318832662", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
}
