package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Label;

public class frmusers extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public JFX _fx = null;
    public LabelWrapper _lblfeedback = null;
    public long _csindexshop = 0L;
    public long _csidcode = 0L;
    public String _csname = "";
    public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
    public TableViewWrapper _tblmain = null;
    public TableViewWrapper _tbldocs = null;
    public TableViewWrapper _tblnotes = null;
    public int _gdocrowindex = 0;
    public int _gdoccolindex = 0;
    public int _gnoterowindex = 0;
    public int _gnotecolindex = 0;
    public Timer _updatesavelabel = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

    public String _tbldocevent_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflection = new Reflection();
            reflection.Target = event.getObject();
            String keyCode = BA.ObjectToString(reflection.RunMethod("getCode"));
            // Only key-released events are handled, so a key press does not trigger twice.
            switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    // INSERT adds a file row. BACK_QUOTE acts on the selected cell according to
                    // its column.
                    switch (BA.switchObjectToInt(keyCode, "INSERT", "BACK_QUOTE")) {
                        case 0:
                            {
                                // Insert a new file row stamped with the current date and time
                                DateTime.setDateFormat("yyyy-MM-dd");
                                // Setting the date format here also changes it for every other
                                // DateTime.Date call in the program.
                                String theDate = DateTime.Date(DateTime.getNow()) + " " + DateTime.Time(DateTime.getNow());
                                Map recField = new Map();
                                recField.Initialize();
                                recField.Put("mainid", _csidcode);
                                recField.Put("f_Date", theDate);
                                dbutils._insertsingle("clUsersFiles", recField, true);
                                // The new record's id is taken as the highest id for this user, so
                                // this relies on ids only growing. The single result comes back as
                                // text and goes through a double before the long, e.g. "17" → 17.0
                                // → 17.
                                _addrowfiles(theDate, "", "",
                                        BA.NumberToString((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clUsersFiles where mainid="
                                        + BA.NumberToString(_csidcode)))), "");
                                break;
                            }
                        case 1:
                            // Date column
                            if (_gdoccolindex == 0) {
                                // The row and column come from the last cell selection, and both
                                // default to 0.
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[0]);
                                functions._selectdatelabel(label);
                                Map whereField = new Map();
                                whereField.Initialize();
                                // Index 5 of a document row holds the record id used as the update
                                // key.
                                whereField.Put("id", row[5]);
                                Map recField = new Map();
                                recField.Initialize();
                                recField.Put("f_Date", label.getText());
                                dbutils._updaterecord2("clUsersFiles", recField, whereField);
                            }
                            // Description column
                            if (_gdoccolindex == 1) {
                                // The cell is edited first, so the label read below already
                                // carries the new text.
                                functions._changetablecell(_tbldocs, _gdocrowindex, _gdoccolindex, "Description");
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[1]);
                                Map whereField = new Map();
                                whereField.Initialize();
                                whereField.Put("id", row[5]);
                                Map recField = new Map();
                                recField.Initialize();
                                recField.Put("Description", label.getText());
                                dbutils._updaterecord2("clUsersFiles", recField, whereField);
                            }
                            // Comment column
                            if (_gdoccolindex == 2) {
                                functions._changetablecell(_tbldocs, _gdocrowindex, _gdoccolindex, "Comment 2");
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[2]);
                                Map whereField = new Map();
                                whereField.Initialize();
                                whereField.Put("id", row[5]);
                                Map recField = new Map();
                                recField.Initialize();
                                recField.Put("Comment2", label.getText());
                                dbutils._updaterecord2("clUsersFiles", recField, whereField);
                            }
                            // File column: choose a file and store its content
                            if (_gdoccolindex == 3) {
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[3]);
                                FileChooserWrapper chooser = new FileChooserWrapper();
                                chooser.Initialize();
                                String selectedFullPath = chooser.ShowOpen(main._mainform);
                                // An empty path means no file was chosen, and then nothing is
                                // changed.
                                if (!selectedFullPath.equals("")) {
                                    // The tag keeps the directory and the text keeps the bare
                                    // name. Both are passed as the directory/name pair to the File
                                    // calls.
                                    label.setTag(functions._cspathincbackslash(selectedFullPath));
                                    label.setText(functions._csreturnfilenamefromfullname(selectedFullPath));
                                    Map whereField = new Map();
                                    whereField.Initialize();
                                    whereField.Put("id", row[5]);
                                    Map recField = new Map();
                                    recField.Initialize();
                                    // The file name is stored before the content is read. A
                                    // failure in the block below is only logged, so the name can
                                    // change while TheFile keeps its earlier bytes.
                                    recField.Put("ThefileName", label.getText());
                                    dbutils._updaterecord2("clUsersFiles", recField, whereField);
                                    try {
                                        // The whole file is read into one buffer sized by
                                        // File.Size, with the directory in the tag and the name in
                                        // the text. It is then written as a blob through a
                                        // parameterised update.
                                        byte[] buffer = new byte[(int) File.Size(BA.ObjectToString(label.getTag()),
                                                label.getText())];
                                        File.InputStreamWrapper input = File.OpenInput(BA.ObjectToString(label.getTag()),
                                                label.getText());
                                        input.ReadBytes(buffer, 0,
                                                (int) File.Size(BA.ObjectToString(label.getTag()),
                                                label.getText()));
                                        input.Close();
                                        main._sqdb.ExecNonQuery2("update clUsersFiles set TheFile=? where id=?",
                                                Common.ArrayToList(new Object[]{buffer, row[5]}));
                                    } catch (Exception e) {
                                        // Read or store failures are caught here and logged. They
                                        // do not reach the outer handler.
                                        ba.setLastException(e);
                                        Common.LogImpl("3318177378", BA.ObjectToString(Common.LastException(ba)), 0);
                                    }
                                }
                            }
                            // Open column: extract the stored file and show it
                            if (_gdoccolindex == 4) {
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[3]);
                                long fileId = BA.ObjectToLongNumber(row[5]);
                                SQL.ResultSetWrapper rsGetFile = main._sqdb.ExecQuery("select TheFile from clUsersFiles where id="
                                        + BA.NumberToString(fileId));
                                // If no record has this id, nothing is written or opened.
                                if (rsGetFile.NextRow()) {
                                    byte[] buffer = rsGetFile.GetBlob("TheFile");
                                    // The blob is written into the app directory under the row's
                                    // file name, replacing any file already there, and then opened
                                    // with the system's default handler.
                                    File.OutputStreamWrapper output = File.OpenOutput(File.getDirApp(), label.getText(), false);
                                    output.WriteBytes(buffer, 0, buffer.length);
                                    output.Close();
                                    _fx.ShowExternalDocument(File.GetUri(File.getDirApp(), label.getText()));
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
            ba.setLastException(e);
            Common.LogImpl("3318177402", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _tbldocs_selectedcellchanged(int row, int col, Object value) throws Exception {
        // The selected cell is cached here because the key handler has no cell information of its
        // own.
        _gdocrowindex = row;
        _gdoccolindex = col;
        return "";
    }

    public String _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper event) throws Exception {
        try {
            // The row index is replaced only by a real selection, so after a deselection the last
            // selected row is still used.
            if (_csindexshop != -1L) {
                Object[] selectedRowValues = _tblmain.getSelectedRowValues();
                _csname = BA.ObjectToString(selectedRowValues[2]);
                // Column 0 holds the id as text, parsed through a double, e.g. "42" → 42. Column 2
                // holds the name.
                _csidcode = (long) Double.parseDouble(BA.ObjectToString(selectedRowValues[0]));
                _ccpopselected();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3317325323", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _tblmain_selectedrowchanged(long row, Object[] values) throws Exception {
        // A change to no selection (-1) leaves the stored index as it was.
        if (_tblmain.getSelectedRow() != -1) {
            _csindexshop = row;
        }
        return "";
    }

    public String _tblnotes_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflection = new Reflection();
            reflection.Target = event.getObject();
            String keyCode = BA.ObjectToString(reflection.RunMethod("getCode"));
            switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    // INSERT and ADD both add a note. BACK_QUOTE only acts on column 1.
                    switch (BA.switchObjectToInt(keyCode, "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1:
                            {
                                // Insert a new note row stamped with the current date and time
                                DateTime.setDateFormat("yyyy-MM-dd");
                                String theDate = DateTime.Date(DateTime.getNow()) + " " + DateTime.Time(DateTime.getNow());
                                Map recField = new Map();
                                recField.Initialize();
                                // Notes are linked through accountid, while files use mainid.
                                recField.Put("accountid", _csidcode);
                                recField.Put("f_Date", theDate);
                                dbutils._insertsingle("clusernotes", recField, true);
                                _addrownotes(theDate, "",
                                        BA.NumberToString((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clusernotes where accountid="
                                        + BA.NumberToString(_csidcode)))));
                                break;
                            }
                        case 2:
                            if (_gnotecolindex == 1) {
                                Object[] row = (Object[]) _tblnotes.getItems().Get(_gnoterowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[_gnotecolindex]);
                                // An empty note can be edited; a filled one is only shown
                                if (label.getText().length() == 0) {
                                    functions._changetablecellmultiline(_tblnotes, _gnoterowindex, _gnotecolindex,
                                            "Modify Description");
                                    Map whereField = new Map();
                                    whereField.Initialize();
                                    // Index 2 of a note row holds the record id.
                                    whereField.Put("id", row[2]);
                                    Map recField = new Map();
                                    recField.Initialize();
                                    recField.Put("Note", label.getText());
                                    dbutils._updaterecord2("clusernotes", recField, whereField);
                                } else {
                                    functions._changetablecellmultiline(_tblnotes, _gnoterowindex, _gnotecolindex,
                                            "View Comment");
                                }
                                // The notes are reloaded after either branch, so the table shows
                                // what is stored.
                                _poplinesnotes();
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
            ba.setLastException(e);
            Common.LogImpl("3321257520", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _tblnotes_selectedcellchanged(int row, int col, Object value) throws Exception {
        _gnoterowindex = row;
        _gnotecolindex = col;
        return "";
    }

    public String _txtfind_textchanged(String oldText, String newText) throws Exception {
        // The search text is matched against column 1 of the main table. The selection is only
        // refreshed on a match.
        boolean found = functions._findintable(_txtfind.getText(), 1L, _tblmain, true);
        if (found) {
            _ccpopselected();
        }
        return "";
    }

    public String _updatetimer_tick() throws Exception {
        // The timer turns itself off on its first tick, so it acts as a one-shot delay that clears
        // the feedback label.
        _updatesavelabel.setEnabled(false);
        // A single space is set rather than an empty string.
        _lblfeedback.setText(" ");
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so the called sub can read it.
        BA.senderHolder.set(sender);
        // Only PNL_RESIZE is dispatched here. Any other name returns SubNotFound.
        if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
            // The arguments are cast through Number so that any boxed numeric type is accepted.
            return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
        }
        return BA.SubDelegator.SubNotFound;
    }
}
