package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import javafx.scene.control.Label;

/**
 * Form controller for three tables: customer flags, customer policies and due diligence. Each
 * table has a key handler, plus a cell-selection handler that records the position the key
 * handlers act on.
 */
public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public JFX _fx = null;
    public long _csidcode = 0L;
    /**
     * Row and column indexes start at 0, so a key pressed before any selection acts on the first
     * row. On an empty table, the Get call throws and the surrounding catch logs it.
     */
    public int _gclcustomerpoliciesrowindex = 0;
    public int _gclcustomerpoliciescolindex = 0;
    public int _clduediligencerowindex = 0;
    public int _clduediligencecolindex = 0;
    public int _clcustomerflagsrowindex = 0;
    public TableViewWrapper _clcustomerflags = null;
    public TableViewWrapper _clcustomerpolicies = null;
    public TableViewWrapper _clduediligence = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

    /**
     * Acts only on KEY_RELEASED. DELETE or SUBTRACT removes a flag and INSERT or ADD adds one.
     * BACK_QUOTE matches no case here, so it does nothing, like any other key.
     */
    public String _clcustomerflags_event(NodeWrapper.ConcreteEventWrapper _e) throws Exception {
        try {
            Reflection _ke = new Reflection();
            _ke.Target = _e.getObject();
            String _keycode = "";
            String _eventtype = "";
            _keycode = BA.ObjectToString(_ke.RunMethod("getCode"));
            _eventtype = BA.ObjectToString(_ke.RunMethod("getEventType"));
            switch (BA.switchObjectToInt(_eventtype, "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(_keycode, "DELETE", "SUBTRACT", "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1:
                            // remove the selected flag, if the user may delete flags
                            try {
                                main._sec._getsec("Back Office", "Client Masterfile", "Can Delete Flags", main._csuserid);
                                if (main._sec._reresult.Get("User").equals("Yes")) {
                                    // Column 10 of every flag row holds the database id. The row
                                    // comes from the last selected-cell event.
                                    long _theid = BA.ObjectToLongNumber(((Object[]) _clcustomerflags.getItems()
                                            .Get(_clcustomerflagsrowindex))[10]);
                                    Map _mp = new Map();
                                    _mp.Initialize();
                                    _mp.Put("id", _theid);
                                    dbutils._deleterecord("clcustomerflags", _mp, "Base");
                                    // The table row is removed only after the delete call returns.
                                    // If the delete throws, the catch below skips this line and
                                    // the row stays visible.
                                    _clcustomerflags.getItems().RemoveAt(_clcustomerflagsrowindex);
                                }
                            } catch (Exception e) {
                                this.ba.setLastException(e);
                                Common.LogImpl("3220790809", BA.ObjectToString(Common.LastException(this.ba)), 0);
                            }
                            break;
                        case 2:
                        case 3:
                            // pick a flag from the global list and add it to the customer
                            main._sec._getsec("Back Office", "Client Masterfile", "Can Add Flags", main._csuserid);
                            if (main._sec._reresult.Get("User").equals("Yes")) {
                                frmlookup _fr = new frmlookup();
                                List _fields = new List();
                                _fields.Initialize();
                                _fields.Add("FlagName");
                                List _widths = new List();
                                _widths.Initialize();
                                _widths.Add(250);
                                _fr._initialize(this.ba, main._mainform, "Flags",
                                        "SELECT FlagName FROM clglobalcustomerflags", _fields, "FlagName", 0L, 0L, "",
                                        false, _widths, "non", false);
                                String _flagname = _fr._show();
                                // An empty string from the lookup means nothing was chosen, and
                                // then nothing is inserted.
                                if (!_flagname.equals("")) {
                                    Map _mpinsert = new Map();
                                    _mpinsert.Initialize();
                                    _mpinsert.Put("FlagName", _flagname);
                                    _mpinsert.Put("customerid", _csidcode);
                                    _mpinsert.Put("DateSet", functions._gettodaysdate());
                                    _mpinsert.Put("FlagDoneBy", main._csusername);
                                    dbutils._insertsingle("clcustomerflags", _mpinsert, true);
                                    // The new row is taken to be the one with the highest id. The
                                    // result text is parsed through double before the cast to
                                    // long.
                                    long _newid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerflags"));
                                    SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery("SELECT * from clcustomerflags where id= "
                                            + BA.NumberToString(_newid));
                                    while (_rs.NextRow()) {
                                        LabelWrapper _lbl = new LabelWrapper();
                                        _lbl.Initialize(this.ba, "");
                                        _lbl.setStyle("-fx-text-fill: Blue;");
                                        _lbl.setText(_rs.GetString("FlagName"));
                                        // New rows follow the layout the delete path expects: a
                                        // blue label in column 0, zero placeholders in columns 1
                                        // to 9 and the id in column 10. Here the id is stored as
                                        // text, which ObjectToLongNumber reads back.
                                        _clcustomerflags.getItems()
                                                .Add(new Object[]{_lbl.getObject(), 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                                _rs.GetString("id")});
                                    }
                                    _rs.Close();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3220790851", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        return "";
    }

    /**
     * Only the row is kept, because the flag handler never looks at the column.
     */
    public String _clcustomerflags_selectedcellchanged(int _rowindex, int _colindex, Object _cell) throws Exception {
        _clcustomerflagsrowindex = _rowindex;
        return "";
    }

    /**
     * DELETE or SUBTRACT removes a policy. BACK_QUOTE on column 3 picks a recurring payment type.
     * INSERT and ADD match cases but have no branch, so they do nothing.
     */
    public String _clcustomerpolicies_event(NodeWrapper.ConcreteEventWrapper _e) throws Exception {
        try {
            Reflection _ke = new Reflection();
            _ke.Target = _e.getObject();
            String _keycode = "";
            String _eventtype = "";
            _keycode = BA.ObjectToString(_ke.RunMethod("getCode"));
            _eventtype = BA.ObjectToString(_ke.RunMethod("getEventType"));
            switch (BA.switchObjectToInt(_eventtype, "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(_keycode, "DELETE", "SUBTRACT", "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1:
                            // only policies still in progress can be removed
                            try {
                                Object[] _row = (Object[]) _clcustomerpolicies.getItems()
                                        .Get(_gclcustomerpoliciesrowindex);
                                long _theid = BA.ObjectToLongNumber(_row[10]);
                                // The status in column 1 must equal the text "In progress". Any
                                // other value, including a non-string cell, leaves both the record
                                // and the row untouched.
                                if (_row[1].equals("In progress")) {
                                    Map _mp = new Map();
                                    _mp.Initialize();
                                    _mp.Put("id", _theid);
                                    dbutils._deleterecord("clcustomerpolicies", _mp, "Base");
                                    _clcustomerpolicies.getItems().RemoveAt(_gclcustomerpoliciesrowindex);
                                }
                            } catch (Exception e) {
                                this.ba.setLastException(e);
                                Common.LogImpl("3217186330", BA.ObjectToString(Common.LastException(this.ba)), 0);
                            }
                            break;
                        case 4:
                            // column 3 holds the recurring payment type
                            if (_gclcustomerpoliciescolindex == 3) {
                                Object[] _row = (Object[]) _clcustomerpolicies.getItems()
                                        .Get(_gclcustomerpoliciesrowindex);
                                // Column 3 holds a Label node. Wrapping it lets the cell text
                                // change in place without rebuilding the row.
                                LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) _row[3]);
                                frmlookup _fr = new frmlookup();
                                List _fields = new List();
                                _fields.Initialize();
                                _fields.Add("id");
                                _fields.Add("Description");
                                List _widths = new List();
                                _widths.Initialize();
                                _widths.Add(0);
                                _widths.Add(250);
                                // The id column has width 0, so only the description is visible.
                                // The returned value is used as an id in the query and update
                                // below.
                                _fr._initialize(this.ba, main._mainform, "Shops",
                                        "select id, description from clrecuringpaymenttypes ", _fields, "Description", 1L,
                                        0L, "", false, _widths, "non", false);
                                String _paymentid = _fr._show();
                                if (!_paymentid.equals("")) {
                                    List _args = new List();
                                    _args.Initialize();
                                    _args.Add(_paymentid);
                                    _lbl.setText(main._sqdb.ExecQuerySingleResult2("select description from clrecuringpaymenttypes where id=?",
                                            _args));
                                    Map _where = new Map();
                                    _where.Initialize();
                                    // Column 10 holds the policy record id, the same column the
                                    // delete path reads.
                                    _where.Put("id", _row[10]);
                                    Map _values = new Map();
                                    _values.Initialize();
                                    _values.Put("RecuringPaymentID", _paymentid);
                                    dbutils._updaterecord2("clcustomerpolicies", _values, _where);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3217186398", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        return "";
    }

    public String _clcustomerpolicies_selectedcellchanged(int _rowindex, int _colindex, Object _cell) throws Exception {
        _gclcustomerpoliciesrowindex = _rowindex;
        _gclcustomerpoliciescolindex = _colindex;
        return "";
    }

    /**
     * Runs until the first WaitFor and then returns. The rest continues when the upload or
     * download raises its "complete" event.
     */
    public void _clduediligence_event(NodeWrapper.ConcreteEventWrapper _e) throws Exception {
        new ResumableSub_clduediligence_Event(this, _e).resume(ba, null);
    }

/**
 * States 43, 44 and 45 are the resume points after each WaitFor. State 41 logs any exception
 * thrown after state 1, and state 42 ends the sub.
 */
public static class ResumableSub_clduediligence_Event extends BA.ResumableSub {
public ResumableSub_clduediligence_Event(b4ja.example.frmqcstatus parent,NodeWrapper.ConcreteEventWrapper _e) {
this.parent = parent;
this._e = _e;
}
b4ja.example.frmqcstatus parent;
NodeWrapper.ConcreteEventWrapper _e;
Reflection _ke = null;
String _keycode = "";
String _eventtype = "";
Object[] _row = null;
long _theid = 0L;
SQL.ResultSetWrapper _rs = null;
byte[] _empty = null;
StringUtils _stut = null;
Map _results = null;
String _thefilename = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// errors from here on are handled in state 41
this.state = 42;
this.catchState = 41;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 41;
_ke = new Reflection();
_ke.Target = _e.getObject();
_keycode = "";
_eventtype = "";
_keycode = BA.ObjectToString(_ke.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_ke.RunMethod("getEventType"));
if (true) break;

case 4:
this.state = 39;
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
this.state = 6;
if (true) continue;
}
default: {
if (true) break;
}
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 38;
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
this.state = 9;
if (true) continue;
}
default: {
if (true) break;
}
}
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 37;
// Only column 3 reacts. BACK_QUOTE on any other column finishes without action.
if (parent._clduediligencecolindex==3) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_row = (Object[])(parent._clduediligence.getItems().Get(parent._clduediligencerowindex));
// Due diligence rows keep their record id in column 7, not in column 10 as the other two tables
// do.
_theid = BA.ObjectToLongNumber(_row[7]);
_rs = new SQL.ResultSetWrapper();
_rs = main._sqdb.ExecQuery("SELECT TheFile FROM clduediligence WHERE id = "+BA.NumberToString(_theid));
// Only the first row of the result is read.
_rs.NextRow();
_empty = new byte[0];
_stut = new StringUtils();
if (true) break;

case 13:
// no local copy: download only; otherwise upload the local copy first
this.state = 36;
if (functions._checkempty(_rs.GetString("TheFile"),"").equals("")) { 
this.state = 15;
}else {
this.state = 23;
}if (true) break;

case 15:
this.state = 16;
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("DOWN",_empty,"clduediligence",BA.NumberToString(_theid)));
this.state = 43;
return;
case 43:
this.state = 16;
_results = (Map) result[0];
if (true) break;

case 16:
this.state = 21;
// Reply code "207" is the only code treated as success. Any other code logs "Failed", and no file
// is written or opened.
if (_results.Get("reply_cd").equals("207")) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
Common.LogImpl("3220397597","Success",0);
// The file name is the record id plus ".rtf", for example id 15 gives "15.rtf" in the app folder.
// Each download overwrites the previous file.
_thefilename = BA.NumberToString(_theid)+".rtf";
// ReportData arrives as Base64 text and is decoded to raw bytes before writing.
File.WriteBytes(File.getDirApp(),_thefilename,_stut.DecodeBase64(BA.ObjectToString(_results.Get("ReportData"))));
parent._fx.ShowExternalDocument(File.GetUri(File.getDirApp(),_thefilename));
if (true) break;

case 20:
this.state = 21;
Common.LogImpl("3220397603","Failed",0);
if (true) break;

case 21:
this.state = 36;
if (true) break;

case 23:
this.state = 24;
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("UP",_rs.GetBlob("TheFile"),"clduediligence",BA.NumberToString(_theid)));
this.state = 44;
return;
case 44:
this.state = 24;
_results = (Map) result[0];
if (true) break;

case 24:
this.state = 35;
if (_results.Get("reply_cd").equals("207")) { 
this.state = 26;
}else {
this.state = 34;
}if (true) break;

case 26:
this.state = 27;
Common.LogImpl("3220397611","Success",0);
// After an accepted upload the file is downloaded again, so the document opened is the server's
// copy.
Common.WaitFor("complete", ba, this, functions._uploaddownloadfile("DOWN",_empty,"clduediligence",BA.NumberToString(_theid)));
this.state = 45;
return;
case 45:
this.state = 27;
_results = (Map) result[0];
if (true) break;

case 27:
this.state = 32;
if (_results.Get("reply_cd").equals("207")) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
// the file now lives on the server, so the local blob is cleared
this.state = 32;
Common.LogImpl("3220397617","Success",0);
_thefilename = BA.NumberToString(_theid)+".rtf";
File.WriteBytes(File.getDirApp(),_thefilename,_stut.DecodeBase64(BA.ObjectToString(_results.Get("ReportData"))));
// The local blob is cleared only after both the upload and the download return "207". If either
// fails, the blob stays, and the next BACK_QUOTE press uploads it again.
main._sqdb.ExecNonQuery("update clduediligence set TheFile = '' where id = "+BA.NumberToString(_theid));
parent._fx.ShowExternalDocument(File.GetUri(File.getDirApp(),_thefilename));
if (true) break;

case 31:
this.state = 32;
Common.LogImpl("3220397624","Failed",0);
if (true) break;

case 32:
this.state = 35;
if (true) break;

case 34:
this.state = 35;
Common.LogImpl("3220397628","Failed",0);
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 42;
if (true) break;

case 41:
this.state = 42;
this.catchState = 0;
Common.LogImpl("3220397635",BA.ObjectToString(Common.LastException(ba)),0);
if (true) break;

case 42:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
                }
            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception propagates. Otherwise
            // the loop resumes at the handler state with the exception recorded.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

    /**
     * Both indexes are kept because the due diligence handler acts only on column 3.
     */
    public String _clduediligence_selectedcellchanged(int _rowindex, int _colindex, Object _cell) throws Exception {
        _clduediligencerowindex = _rowindex;
        _clduediligencecolindex = _colindex;
        return "";
    }
}
