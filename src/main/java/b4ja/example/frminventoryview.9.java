/*
 * Handles the keyboard, mouse and text events of an inventory form. It writes edits from a
 * stock-levels table to clinventoryshop, adds and edits notes in clinventorynotes, keeps the
 * excluding-VAT and including-VAT price fields and the gross-profit labels in step, and lets the
 * user pick a VAT type. The key handlers read the raw JavaFX key event through reflection and
 * split work between KEY_PRESSED and KEY_RELEASED. The selection handlers store row and column
 * indexes in fields, and later key presses act on those indexes. The two price fields use
 * _cscurrentfocus so that only the field being typed in drives a recalculation, which stops them
 * updating each other in a loop.
 */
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
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Label;

public class frminventoryview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public LabelWrapper  _lblfeedback = null;
    public String  _csidcodeinvent = "";
    /**
     * Row and column of the levels-table cell that the back-quote key acts on; column values 3 to
     * 6 choose which field is edited, and any other value does nothing.
     */
    public int  _gcolindex = 0;
    public int  _growindex = 0;
    public TextInputControlWrapper.TextFieldWrapper  _txtcurrentcost = null;
    public Timer  _updatesavelabel = null;
    /**
     * Index of the last selected price row; the mouse handler treats -1 as no selection.
     */
    public long  _csindexprice = 0L;
    public TableViewWrapper  _tblprices = null;
    public TextInputControlWrapper.TextFieldWrapper  _txtpriceincl = null;
    public TextInputControlWrapper.TextFieldWrapper  _txtpriceexc = null;
    public ButtonWrapper  _btnupdateprice = null;
    public TextInputControlWrapper.TextFieldWrapper  _vatrate = null;
    /**
     * Holds "uCostExcl" or "uCostIncl" for whichever price field last gained focus; each
     * text-changed handler recalculates only when this matches its own field, so text set by the
     * other handler is not recalculated back.
     */
    public String  _cscurrentfocus = "";
    public TableViewWrapper  _tbllevels = null;
    public LabelWrapper  _txtcalcgp = null;
    /**
     * Set when Control is pressed in the levels or notes table; the release of O in the levels
     * table reads it.
     */
    public boolean  _ctrlhooked = false;
    /**
     * Row, column and value of the notes-table cell last selected, used by the back-quote edit in
     * the notes key handler.
     */
    public int  _gnoterowindex = 0;
    public int  _gnotecolindex = 0;
    public Object  _gnotecell = null;
    public TableViewWrapper  _tblnotes = null;
    /**
     * Set when a chosen VAT type carries a rate that differs from the text already in the rate
     * field.
     */
    public boolean  _vatratehaschanged = false;
    public TextInputControlWrapper.TextFieldWrapper  _vattype = null;
    public long  _vattypeid = 0L;
    public LabelWrapper  _txtcalcgpval = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

/**
 * Handles key events of the levels table. A Control press sets _ctrlhooked. On release, back-quote
 * edits the selected cell and saves it to the clinventoryshop row whose id sits in element 7 of
 * the table row. Any exception is logged and the method still returns an empty string.
 */
public String  _tbllevelsevent_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _keychar = "";
String _jt = "";
String _keycod = "";
String _keyevt = "";
Object[] _row = null;
LabelWrapper _lbl = null;
Map _wheremap = null;
double _qty = 0;
Map _valuesmap = null;
double _reordr = 0;
double _lstfctr = 0;
String _invenabr = "";
List _lst = null;
frmquicklookup _f = null;

        try {
        _r = new Reflection();
        // The event object is a JavaFX KeyEvent. The code is read as its enum name, such as
        // "CONTROL" or "BACK_QUOTE", and the event type as "KEY_PRESSED" or "KEY_RELEASED", which
        // the switches below match.
        _r.Target = _event.getObject();
        _keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
        _keycod = BA.ObjectToString(_r.RunMethod("getCode"));
        _keyevt = BA.ObjectToString(_r.RunMethod("getText"));
        _jt = BA.ObjectToString(_r.RunMethod("getEventType"));
       switch (BA.switchObjectToInt(_jt,"KEY_PRESSED","KEY_RELEASED")) {
           case 0:
               // Pressing S is matched but does nothing; only Control changes state on press.
               switch (BA.switchObjectToInt(_keycod,"CONTROL","S")) {
                   case 0:
                       _ctrlhooked = __c.True;
                       break;
                   case 1:
                       break;
               }
               break;
           case 1:
               switch (BA.switchObjectToInt(_keycod,"BACK_QUOTE","O")) {
                   case 0:
                       // edit the selected cell of the levels table and store the new value
                       if (_gcolindex==3) {
                           // The row is read again after the cell edit, so the label text saved is
                           // the value just entered and not the old one.
                           functions._changetablecell(_tbllevels,_growindex,_gcolindex,"Minimim Stock");
                           _row = (Object[]) _tbllevels.getItems().Get(_growindex);
                           _wheremap = new Map();
                           _wheremap.Initialize();
                           // Element 7 of every levels row is the record id used in the WHERE map;
                           // elements 3 to 6 are Label nodes shown in the table.
                           _wheremap.Put((Object)("id"),_row[7]);
                           //clinventoryshop
                           _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_row[3]));
                           // Text that checkdouble turns into a number becomes MinQuant; 0 is
                           // passed as the second argument here and for the re-order quantity.
                           _qty = functions._checkdouble(_lbl.getText(),0);
                           _valuesmap = new Map();
                           _valuesmap.Initialize();
                           _valuesmap.Put((Object)("MinQuant"),(Object)(_qty));
                           dbutils._updaterecord2("clinventoryshop",_valuesmap,_wheremap);
                       }
                       if (_gcolindex==4) {
                           functions._changetablecell(_tbllevels,_growindex,_gcolindex,"Re-Order Quantity");
                           _row = (Object[]) _tbllevels.getItems().Get(_growindex);
                           _wheremap = new Map();
                           _wheremap.Initialize();
                           _wheremap.Put((Object)("id"),_row[7]);
                           //clinventoryshop
                           _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_row[4]));
                           _reordr = functions._checkdouble(_lbl.getText(),0);
                           _valuesmap = new Map();
                           _valuesmap.Initialize();
                           _valuesmap.Put((Object)("ReOrderQuant"),(Object)(_reordr));
                           dbutils._updaterecord2("clinventoryshop",_valuesmap,_wheremap);
                       }
                       if (_gcolindex==5) {
                           functions._changetablecell(_tbllevels,_growindex,_gcolindex,"Loyalty Factor");
                           _row = (Object[]) _tbllevels.getItems().Get(_growindex);
                           _wheremap = new Map();
                           _wheremap.Initialize();
                           _wheremap.Put((Object)("id"),_row[7]);
                           //clinventoryshop
                           _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_row[5]));
                           // Unlike the two quantity columns, the loyalty factor passes 1 as
                           // checkdouble's second argument.
                           _lstfctr = functions._checkdouble(_lbl.getText(),1);
                           _valuesmap = new Map();
                           _valuesmap.Initialize();
                           _valuesmap.Put((Object)("LoyaltyFactor"),(Object)(_lstfctr));
                           dbutils._updaterecord2("clinventoryshop",_valuesmap,_wheremap);
                       }
                       // The inventory-type column uses a fixed three-item pick list instead of
                       // free text, so only those labels can be stored.
                       if (_gcolindex==6) {
                           _row = (Object[]) _tbllevels.getItems().Get(_growindex);
                           _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_row[6]));
                           _f = new frmquicklookup();
                           _lst = new List();
                           _lst.Initialize();
                           _lst.Add((Object)("Traditional Inventory"));
                           _lst.Add((Object)("Manufactured Inventory"));
                           _lst.Add((Object)("Derived Inventory"));
                           _f._initialize(ba,main._mainform,"Type of Inventory",_lst);
                           _invenabr = _f._show();
                           // An empty result from the pick list leaves both the label and the
                           // database record unchanged.
                           if (_invenabr.equals("") ==false) {
                               _lbl.setText(_invenabr);
                               _wheremap = new Map();
                               _wheremap.Initialize();
                               _wheremap.Put((Object)("id"),_row[7]);
                               _valuesmap = new Map();
                               _valuesmap.Initialize();
                               _valuesmap.Put((Object)("TypeOfInventory"),(Object)(_invenabr));
                               dbutils._updaterecord2("clinventoryshop",_valuesmap,_wheremap);
                           }
                       }
                       break;
                   case 1:
                       // Releasing O only logs a message, and only when Control has been flagged.
                       if (_ctrlhooked==__c.True) {
                           __c.LogImpl("3157679716","price Overide",0);
                       }
                       break;
               }
               break;
       }
        } catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("3157679722",BA.ObjectToString(__c.LastException(ba)),0);
        }
return "";
    }
/**
 * Handles key events of the notes table. Insert or the numeric-pad plus key adds a dated empty
 * note. Back-quote on the description column opens the note, in edit mode if it is empty and in
 * view mode if it is not.
 */
public String  _tblnotes_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _jt = "";
String _keycod = "";
Object[] _row = null;
LabelWrapper _lbl = null;
Map _valuesmap = null;
Map _wheremap = null;
LabelWrapper _clrow = null;
long _id = 0L;
String _date = "";
String _newitem = "";
Map _col = null;
List _args = null;

        try {
        _r = new Reflection();
        _r.Target = _event.getObject();
        _keycod = BA.ObjectToString(_r.RunMethod("getCode"));
        _jt = BA.ObjectToString(_r.RunMethod("getEventType"));
       switch (BA.switchObjectToInt(_jt,"KEY_PRESSED","KEY_RELEASED")) {
           case 0:
               switch (BA.switchObjectToInt(_keycod,"CONTROL")) {
                   case 0:
                       _ctrlhooked = __c.True;
                       break;
               }
               break;
           case 1:
               switch (BA.switchObjectToInt(_keycod,"INSERT","ADD","BACK_QUOTE")) {
                   case 0: case 1:
                       // add a new empty note stamped with the current date and time
                       _id = 0L;
                       _newitem = "";
                       // The date format is a global DateTime setting, so it also affects every
                       // later DateTime.Date call in the program.
                       DateTime.setDateFormat("yyyy-MM-dd");
                       // getNow is read twice, so the date part and the time part come from two
                       // separate clock readings.
                       _date = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
                       _col = new Map();
                       _col.Initialize();
                       _col.Put((Object)("accountid"),(Object)(_csidcodeinvent));
                       _col.Put((Object)("f_Date"),(Object)(_date));
                       dbutils._insertsingle("clinventorynotes",_col,__c.True);
                       _args = new List();
                       _args.Initialize();
                       _args.Add((Object)(_csidcodeinvent));
                       // The new note's id is taken as the highest id for this account, which
                       // assumes the insert just made holds that highest id. The single result
                       // arrives as a string, so it is parsed as a double and then cast.
                       _id = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clinventorynotes where accountid=?",_args)));
                       _addrownotes(_date,_newitem,BA.NumberToString(_id));
                       break;
                   case 2:
                       // Only column 1 (the note text) responds; element 2 of a notes row holds
                       // the clinventorynotes id.
                       if (_gnotecolindex==1) {
                           _row = (Object[]) _tblnotes.getItems().Get(_gnoterowindex);
                           _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[_gnotecolindex]));
                           // Only an empty note is saved after editing; a note that already has
                           // text opens with a view prompt and nothing is written back.
                           if (_lbl.getText().length()==0) {
                               functions._changetablecellmultiline(_tblnotes,_gnoterowindex,_gnotecolindex,"Modify Description");
                               _clrow = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[1]));
                               _wheremap = new Map();
                               _wheremap.Initialize();
                               _wheremap.Put((Object)("id"),_row[2]);
                               _valuesmap = new Map();
                               _valuesmap.Initialize();
                               _valuesmap.Put((Object)("Note"),(Object)(_clrow.getText()));
                               dbutils._updaterecord2("clinventorynotes",_valuesmap,_wheremap);
                           }
                           else {
                               functions._changetablecellmultiline(_tblnotes,_gnoterowindex,_gnotecolindex,"View Comment");
                           }
                           // The notes list is repopulated in both branches, so the table always
                           // reflects the database after the prompt closes.
                           _poplinesnotes();
                       }
                       break;
               }
               break;
       }
        } catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("3160301110",BA.ObjectToString(__c.LastException(ba)),0);
        }
return "";
    }
/**
 * Records the selected notes cell for the back-quote handler; it performs no database work.
 */
public String  _tblnotes_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_gnoterowindex = _row;
_gnotecolindex = _col;
_gnotecell = _value;
return "";
}
/**
 * A click reopens the selected price only when _csindexprice is not -1.
 */
public String  _tblprices_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
if (_csindexprice!=-1) {
_ccpopselectedprice();
 };
return "";
}
public String  _tblprices_selectedrowchanged(long _index,Object[] _row) throws Exception{
// When the selection clears (-1), the previous index is kept instead of being overwritten.
if (_tblprices.getSelectedRow()==-1) {
 }else {
_csindexprice = _index;
 };
return "";
}
public String  _txtpriceexc_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cscurrentfocus = "uCostExcl";};
return "";
}
/**
 * Only when the excluding-VAT field has focus, including VAT = excl + excl × rate / 100. For
 * example, excl 100 at rate 15 gives VAT 15 and incl 115. GP% = (1 − cost / excl) × 100, so cost
 * 60 gives 40, and the GP value is excl − cost = 40.
 */
public String  _txtpriceexc_textchanged(String _old,String _new) throws Exception{
double _vatamt = 0;
try { if (_cscurrentfocus.equals("uCostExcl")) { 
_vatamt = 0;
_vatamt = (Double.parseDouble(_txtpriceexc.getText())*Double.parseDouble(_vatrate.getText()))/(double)100;
_txtpriceincl.setText(BA.NumberToString(_vatamt+Double.parseDouble(_txtpriceexc.getText())));
_txtcalcgp.setText(functions._checkmoney(BA.NumberToString((1-(Double.parseDouble(_txtcurrentcost.getText())/(double)Double.parseDouble(_txtpriceexc.getText())))*100)));
_txtcalcgpval.setText(functions._checkmoney(BA.NumberToString(Double.parseDouble(_txtpriceexc.getText())-Double.parseDouble(_txtcurrentcost.getText()))));
 };
 } 
       catch (Exception e10) {
			// Any text that does not parse, including an empty field, sets the including-VAT field
			// to 0 and leaves the GP labels as they were.
			ba.setLastException(e10);
_txtpriceincl.setText(BA.NumberToString(0));
 };
return "";
}
public String  _txtpriceincl_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cscurrentfocus = "uCostIncl";};
return "";
}
/**
 * Reverses the VAT calculation when the including-VAT field has focus: VAT = incl × rate / (rate +
 * 100). For example, incl 115 at rate 15 gives 115 × 15 / 115 = 15, so excl becomes 100. Setting
 * the excluding-VAT field here fires its handler, but that handler does nothing because the focus
 * marker is "uCostIncl".
 */
public String  _txtpriceincl_textchanged(String _old,String _new) throws Exception{
double _vatamt = 0;
if (_cscurrentfocus.equals("uCostIncl")) { 
try { _vatamt = 0;
_vatamt = (Double.parseDouble(_txtpriceincl.getText())*Double.parseDouble(_vatrate.getText()))/(Double.parseDouble(_vatrate.getText())+100);
_txtpriceexc.setText(BA.NumberToString(Double.parseDouble(_txtpriceincl.getText())-_vatamt));
_txtcalcgp.setText(functions._checkmoney(BA.NumberToString((1-(Double.parseDouble(_txtcurrentcost.getText())/(double)Double.parseDouble(_txtpriceexc.getText())))*100)));
_txtcalcgpval.setText(functions._checkmoney(BA.NumberToString(Double.parseDouble(_txtpriceexc.getText())-Double.parseDouble(_txtcurrentcost.getText()))));
// The update button is enabled only after every calculation above has succeeded; on a parse error
// it keeps its previous state.
_btnupdateprice.setEnabled(__c.True);
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
__c.LogImpl("3159186956",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Acts as a one-shot timer: it disables itself and blanks the feedback label, so a message is
 * cleared once after the interval.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Handles key events of the VAT-type field; only releasing back-quote does anything, and it opens
 * a lookup over clvattpes.
 */
public String  _vattype_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _keychar = "";
String _jt = "";
String _keycod = "";
String _keytxt = "";
String _invenabr = "";
List _idx = null;
List _cols = null;
List _args = null;
String _vatrte = "";
frmlookup _f = null;

        try {
        _r = new Reflection();
        _r.Target = _event.getObject();
        _keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
        _keycod = BA.ObjectToString(_r.RunMethod("getCode"));
        _keytxt = BA.ObjectToString(_r.RunMethod("getText"));
        _jt = BA.ObjectToString(_r.RunMethod("getEventType"));
       switch (BA.switchObjectToInt(_jt,"KEY_PRESSED","KEY_RELEASED")) {
           case 0:
               // The pressed-key switch has no cases, so a key press in this field is ignored.
               switch (BA.switchObjectToInt(_keycod)) {
               }
               break;
           case 1:
               switch (BA.switchObjectToInt(_keycod,"BACK_QUOTE")) {
                   case 0:
                       // pick a VAT type and take over its description and rate
                       _f = new frmlookup();
                       _idx = new List();
                       _idx.Initialize();
                       _idx.Add((Object)("id"));
                       _idx.Add((Object)("Description"));
                       _cols = new List();
                       _cols.Initialize();
                       _cols.Add((Object)(0));
                       _cols.Add((Object)(250));
                       // The query returns id and description; id is listed beside a 0 and
                       // Description beside 250 in the list passed with them.
                       _f._initialize(ba,main._mainform,"Vat Types","select id,description from clvattpes ",_idx,"Description",(long)(1),(long)(0),"",__c.False,_cols,"non",__c.False);
                       _invenabr = _f._show();
                       if (_invenabr.equals("") ==false) {
                           // The lookup returns the chosen id as text; it is parsed as a double
                           // before the cast to long.
                           _vattypeid = (long)(Double.parseDouble(_invenabr));
                           _args = new List();
                           _args.Initialize();
                           _args.Add((Object)(_invenabr));
                           // The same argument list, holding the chosen id, feeds both queries, so
                           // the description and the rate come from the same VAT record.
                           _vattype.setText(main._sqdb.ExecQuerySingleResult2("select description from clvattpes where id=?",_args));
                           _vatrte = "";
                           _vatrte = BA.NumberToString(functions._checkdouble(main._sqdb.ExecQuerySingleResult2("select vatRate from clvattpes where id=?",_args),0));
                           try {
                               // The new rate is compared as text with the current field before
                               // overwriting it. Because the price handlers are not called here,
                               // the price fields keep values based on the old rate until one of
                               // them is edited.
                               if (_vatrte.equals(_vatrate.getText()) ==false) {
                                   _vatratehaschanged = __c.True;
                               }
                               _vatrate.setText(_vatrte);
                           } catch (Exception e36) {
			ba.setLastException(e36);__c.LogImpl("3157351977",BA.ObjectToString(__c.LastException(ba)),0);
                           }
                       }
                       break;
               }
               break;
       }
        } catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("3157351983",BA.ObjectToString(__c.LastException(ba)),0);
        }
return "";
    }

    /**
     * No sub is resolved by name: the call records the sender for the current thread and always
     * reports SubNotFound.
     */
    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
