/*
 * Runs a sales-account form whose tables react to keyboard and selection events. Picking an
 * account in the main table or finding it by search sets the current account id. Adding a document
 * or note row then inserts a record tied to that id. Each table's cell-change handler stores the
 * selected row and column in fields, and the key handlers read those fields to decide which cell
 * to edit, attach a file to or open. Errors in the handlers are logged, not rethrown.
 */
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

public class frmsalesforce extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public JFX _fx = null;
	public LabelWrapper _lblfeedback = null;
	/**
	 * Index of the last selected row in the main table; the click handler acts only while this is
	 * not -1.
	 */
	public long _csindexshop = 0L;
	public String _csname = "";
	/**
	 * Id of the current account, parsed from column 0 of the main table; used as the foreign key
	 * for new document and note rows.
	 */
	public long _csid = 0L;
	public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
	public TableViewWrapper _tblmain = null;
	/**
	 * Row and column last selected in the documents table, written by its cell-change handler and
	 * read by the key handler; both stay 0 until a cell is selected.
	 */
	public int _gdocrowindex = 0;
	public int _gdoccolindex = 0;
	public Object _gdoccell = null;
	/**
	 * Set when CONTROL is pressed in either table.
	 */
	public boolean _ctrlhooked = false;
	public TableViewWrapper _tbldocs = null;
	public int _gtblnotesrowindex = 0;
	public int _gtblnotescolindex = 0;
	public Object _gtblnotescell = null;
	public int _gtblchecklistsrowindex = 0;
	public int _gtblchecklistscolindex = 0;
	public Object _gtblchecklistscell = null;
	public TableViewWrapper _tblnotes = null;
	/**
	 * Timer whose tick blanks the feedback label once.
	 */
	public Timer _updatesavelabel = null;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;

/**
 * Decodes the key event through reflection: a CONTROL press sets the flag, and on key release (or
 * the "SUBTRACT" event type) INSERT or ADD adds a row and BACK_QUOTE acts on the selected cell.
 * The character and text values read here are not used.
 */
public String _tbldocevent_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
    try {
        Reflection reflection = new Reflection();
        reflection.Target = event.getObject();
        BA.ObjectToString(reflection.RunMethod("getCharacter"));
        String keyCode = BA.ObjectToString(reflection.RunMethod("getCode"));
        BA.ObjectToString(reflection.RunMethod("getText"));
        switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_PRESSED",
                "KEY_RELEASED", "SUBTRACT")) {
            case 0:
                switch (BA.switchObjectToInt(keyCode, "CONTROL")) {
                    case 0:
                        _ctrlhooked = true;
                        break;
                    default:
                        break;
                }
                break;
            case 1:
            case 2:
                switch (BA.switchObjectToInt(keyCode, "INSERT", "ADD", "BACK_QUOTE")) {
                    case 0:
                    case 1:
                        {
                            // Adds a new, dated document row for the selected account
                            DateTime.setDateFormat("yyyy-MM-dd");
                            String date = DateTime.Date(DateTime.getNow());
                            String dateTime = date + " " + DateTime.Time(DateTime.getNow());
                            Map record = new Map();
                            record.Initialize();
                            record.Put("mainid", _csid);
                            record.Put("f_Date", dateTime);
                            // The new id is not returned by the insert, so it is read back as the
                            // largest id for this account; e.g. with _csid 7 and existing ids 4
                            // and 9, the new row's id 10 is parsed through Double to 10 and passed
                            // to the row as "10".
                            dbutils._insertsingle("clsalesrepsfiles", record, true);
                            _addrowfiles(dateTime, "", "",
                                    BA.NumberToString((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsfiles where mainid="
                                    + BA.NumberToString(_csid)))), "");
                            break;
                        }
                    case 2:
                        // Edits or opens the selected cell, depending on its column
                        if (_gdoccolindex == 0) {
                            // Element 5 of each row holds the record id used as the WHERE key for
                            // every update below.
                            Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                            LabelWrapper cellLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (Label) row[0]);
                            functions._selectdatelabel(cellLabel);
                            Map whereFields = new Map();
                            whereFields.Initialize();
                            whereFields.Put("id", row[5]);
                            Map updateFields = new Map();
                            updateFields.Initialize();
                            updateFields.Put("f_Date", cellLabel.getText());
                            dbutils._updaterecord2("clsalesrepsfiles", updateFields, whereFields);
                        }
                        if (_gdoccolindex == 1) {
                            // The cell editor changes the label's text, so the label is read back
                            // after it returns and that text is saved.
                            functions._changetablecell(_tbldocs, _gdocrowindex, _gdoccolindex, "Description");
                            Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                            LabelWrapper cellLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (Label) row[1]);
                            Map whereFields = new Map();
                            whereFields.Initialize();
                            whereFields.Put("id", row[5]);
                            Map updateFields = new Map();
                            updateFields.Initialize();
                            updateFields.Put("Description", cellLabel.getText());
                            dbutils._updaterecord2("clsalesrepsfiles", updateFields, whereFields);
                        }
                        if (_gdoccolindex == 2) {
                            functions._changetablecell(_tbldocs, _gdocrowindex, _gdoccolindex, "Comment 2");
                            Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                            LabelWrapper cellLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (Label) row[2]);
                            Map whereFields = new Map();
                            whereFields.Initialize();
                            whereFields.Put("id", row[5]);
                            Map updateFields = new Map();
                            updateFields.Initialize();
                            updateFields.Put("Comment2", cellLabel.getText());
                            dbutils._updaterecord2("clsalesrepsfiles", updateFields, whereFields);
                        }
                        // Column 3 holds the file label: its tag keeps the directory and its text
                        // the file name, and together they locate the file both when reading it
                        // here and when it is written out later.
                        if (_gdoccolindex == 3) {
                            Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                            LabelWrapper cellLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (Label) row[3]);
                            FileChooserWrapper chooser = new FileChooserWrapper();
                            chooser.Initialize();
                            String chosenPath = chooser.ShowOpen(main._mainform);
                            // An empty path means the chooser was closed without a choice, and
                            // nothing is changed.
                            if (!chosenPath.equals("")) {
                                cellLabel.setTag(functions._cspathincbackslash(chosenPath));
                                cellLabel.setText(functions._csreturnfilenamefromfullname(chosenPath));
                                Map whereFields = new Map();
                                whereFields.Initialize();
                                whereFields.Put("id", row[5]);
                                Map updateFields = new Map();
                                updateFields.Initialize();
                                updateFields.Put("ThefileName", cellLabel.getText());
                                // The name is saved before the content is read, so if reading
                                // fails the record keeps the new name with its previous blob; the
                                // failure is only logged.
                                dbutils._updaterecord2("clsalesrepsfiles", updateFields, whereFields);
                                // Stores the chosen file's content as a blob
                                try {
                                    // The buffer is sized from the file's length in bytes and sent
                                    // as a parameter of the update.
                                    byte[] content = new byte[(int) File.Size(BA.ObjectToString(cellLabel.getTag()),
                                            cellLabel.getText())];
                                    File.InputStreamWrapper input = File.OpenInput(BA.ObjectToString(cellLabel.getTag()),
                                            cellLabel.getText());
                                    input.ReadBytes(content, 0,
                                            (int) File.Size(BA.ObjectToString(cellLabel.getTag()),
                                            cellLabel.getText()));
                                    input.Close();
                                    main._sqdb.ExecNonQuery2("update clsalesrepsfiles set TheFile=? where id=?",
                                            Common.ArrayToList(new Object[]{content, row[5]}));
                                } catch (Exception e) {
                                    ba.setLastException(e);
                                    Common.LogImpl("32031726", BA.ObjectToString(Common.LastException(ba)), 0);
                                }
                            }
                        }
                        // Column 4 acts on the file label in column 3 and fetches that record's
                        // blob by id.
                        if (_gdoccolindex == 4) {
                            Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                            LabelWrapper cellLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (Label) row[3]);
                            long docId = BA.ObjectToLongNumber(row[5]);
                            SQL.ResultSetWrapper resultSet = main._sqdb.ExecQuery("select TheFile from clsalesrepsfiles where id="
                                    + BA.NumberToString(docId));
                            // Writes the stored blob to the app folder and opens it
                            if (resultSet.NextRow()) {
                                byte[] content = resultSet.GetBlob("TheFile");
                                String dirApp = File.getDirApp();
                                String fileName = cellLabel.getText();
                                // The write is not an append, so any existing file of that name in
                                // the app folder is replaced before it is opened.
                                File.OutputStreamWrapper output = File.OpenOutput(dirApp, fileName, false);
                                output.WriteBytes(content, 0, content.length);
                                output.Close();
                                _fx.ShowExternalDocument(File.GetUri(File.getDirApp(), cellLabel.getText()));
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
        Common.LogImpl("32031756", BA.ObjectToString(Common.LastException(ba)), 0);
    }
    return "";
}
/**
 * Keeps the selected cell for the key handler, which cannot see the selection itself.
 */
public String _tbldocs_selectedcellchanged(int rowIndex, int colIndex, Object cell) throws Exception {
    _gdocrowindex = rowIndex;
    _gdoccolindex = colIndex;
    _gdoccell = cell;
    return "";
}
/**
 * The guard passes before any row has been selected, because the index starts at 0. In that case
 * reading the row values can fail, and the error is caught and logged. Element 0 of the row is the
 * account id, parsed through Double, and element 2 is the name.
 */
public String _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper mouseEvent) throws Exception {
    try {
        if (_csindexshop != -1L) {
            Object[] selectedRowValues = _tblmain.getSelectedRowValues();
            _csname = BA.ObjectToString(selectedRowValues[2]);
            _csid = (long) Double.parseDouble(BA.ObjectToString(selectedRowValues[0]));
            _ccpopselected();
        }
    } catch (Exception e) {
        ba.setLastException(e);
        Common.LogImpl("31114125", BA.ObjectToString(Common.LastException(ba)), 0);
    }
    return "";
}
public String _tblmain_selectedrowchanged(long index, Object[] rowValues) throws Exception {
    // A cleared selection leaves the previous index in place.
    if (_tblmain.getSelectedRow() != -1) {
        _csindexshop = index;
    }
    return "";
}
/**
 * Handles INSERT and ADD on key release only, and BACK_QUOTE only for column 1. Unlike the
 * documents table, element 2 of a note row holds the record id.
 */
public String _tblnotes_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
    try {
        Reflection reflection = new Reflection();
        reflection.Target = event.getObject();
        String keyCode = BA.ObjectToString(reflection.RunMethod("getCode"));
        switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_PRESSED",
                "KEY_RELEASED")) {
            case 0:
                switch (BA.switchObjectToInt(keyCode, "CONTROL")) {
                    case 0:
                        _ctrlhooked = true;
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                switch (BA.switchObjectToInt(keyCode, "INSERT", "ADD", "BACK_QUOTE")) {
                    case 0:
                    case 1:
                        {
                            // Adds a new, dated note row for the selected account
                            DateTime.setDateFormat("yyyy-MM-dd");
                            String date = DateTime.Date(DateTime.getNow());
                            String dateTime = date + " " + DateTime.Time(DateTime.getNow());
                            Map record = new Map();
                            record.Initialize();
                            record.Put("accountid", _csid);
                            record.Put("f_Date", dateTime);
                            dbutils._insertsingle("clsalesrepsnotes", record, true);
                            // The new note's id is found the same way as for documents, as the
                            // largest id for this account.
                            _addrownotes(dateTime, "",
                                    BA.NumberToString((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsnotes where accountid="
                                    + BA.NumberToString(_csid)))));
                            break;
                        }
                    case 2:
                        // Empty notes are edited and saved, filled ones are only shown
                        if (_gtblnotescolindex == 1) {
                            Object[] row = (Object[]) _tblnotes.getItems().Get(_gtblnotesrowindex);
                            LabelWrapper cellLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (Label) row[_gtblnotescolindex]);
                            // Only an empty note is saved after editing. A note with text opens in
                            // the same editor under a viewing title, and whatever is left in the
                            // label is not written back.
                            if (cellLabel.getText().length() == 0) {
                                functions._changetablecellmultiline(_tblnotes, _gtblnotesrowindex,
                                        _gtblnotescolindex, "Modify Description");
                                Map whereFields = new Map();
                                whereFields.Initialize();
                                whereFields.Put("id", row[2]);
                                Map updateFields = new Map();
                                updateFields.Initialize();
                                updateFields.Put("Note", cellLabel.getText());
                                dbutils._updaterecord2("clsalesrepsnotes", updateFields, whereFields);
                            } else {
                                functions._changetablecellmultiline(_tblnotes, _gtblnotesrowindex,
                                        _gtblnotescolindex, "View Comment");
                            }
                            // Runs after either branch, whether or not anything was saved.
                            _poplinestblnotes();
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
        Common.LogImpl("32883637", BA.ObjectToString(Common.LastException(ba)), 0);
    }
    return "";
}
public String _tblnotes_selectedcellchanged(int rowIndex, int colIndex, Object cell) throws Exception {
    _gtblnotesrowindex = rowIndex;
    _gtblnotescolindex = colIndex;
    _gtblnotescell = cell;
    return "";
}
/**
 * Stores the checklist selection. No handler here reads these fields.
 */
public String _tblsalerepschecklists_selectedcellchanged(int rowIndex, int colIndex, Object cell) throws Exception {
    _gtblchecklistsrowindex = rowIndex;
    _gtblchecklistscolindex = colIndex;
    _gtblchecklistscell = cell;
    return "";
}
/**
 * Searches column 1 of the main table for the box's current text and refreshes the account views
 * only when a match is found.
 */
public String _txtfind_textchanged(String oldText, String newText) throws Exception {
    String text = _txtfind.getText();
    TableViewWrapper table = _tblmain;
    boolean found = functions._findintable(text, 1L, table, true);
    if (found) {
        _ccpopselected();
    }
    return "";
}
public String _typeofrep_selectedindexchanged(int index, Object value) throws Exception {
    return "";
}
public String _typeofrep_valuechanged(Object value) throws Exception {
    return "";
}
/**
 * Disabling the timer first makes each start produce a single tick; a space, not an empty string,
 * is left in the label.
 */
public String _updatetimer_tick() throws Exception {
    Timer timer = _updatesavelabel;
    timer.setEnabled(false);
    _lblfeedback.setText(" ");
    return "";
}
/**
 * Routes a named sub call to its handler. Only PNL_RESIZE is handled here, with both arguments
 * widened to double, and any other name returns SubNotFound. The sender is stored first so the
 * called sub can read it.
 */
@Override
public Object callSub(String subName, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    if (BA.fastSubCompare(subName, "PNL_RESIZE")) {
        return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
    }
    return BA.SubDelegator.SubNotFound;
}
}
