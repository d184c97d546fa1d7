/*
 * Keeps track of the customer picked in the main table and lets keyboard keys on the documents and
 * notes tables add or edit rows in the clsalesrepsfiles and clsalesrepsnotes database tables.
 * Clicking a main-table row stores the customer's id and name and calls _ccpopselected. The
 * cell-selection handlers record the current row and column, and the key handlers read them to
 * choose which column to act on. Each successful insert or update is followed by an audit-trail
 * call. Exceptions in the handlers are logged, not rethrown, and every handler returns an empty
 * string.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import javafx.scene.control.Label;

public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
	public JFX _fx = null;

    //General Vars
    
	public long _csindexshop = 0L;              //row index of current selected customer
	/**
	 * Starts at 0 and is set from column 0 of the clicked main-table row; new document rows use it
	 * as mainid and new note rows use it as accountid.
	 */
	public long _csid = 0L;                  //id of current selected customer

	public String _csname = "";        //name of the current selected customer

    //tables

	public TableViewWrapper _tblmain = null;

	public TableViewWrapper _tbldocs = null;
	
	public TableViewWrapper _tblnotes = null;


    //tbldocs

	public int _gdocrowindex = 0; 
	/**
	 * Written by _tbldocs_selectedcellchanged; on BACK_QUOTE the column picks the branch: 0 date,
	 * 1 description, 2 Comment2, 3 choose file, 4 view file.
	 */
	public int _gdoccolindex = 0;                 

    //tblnotes

	public int _gtblnotesrowindex = 0;
	/**
	 * Written by _tblnotes_selectedcellchanged; the notes key handler acts only when the column is
	 * 1.
	 */
	public int _gtblnotescolindex = 0;  

    //tblsalerepschecklists

	public int _gtblchecklistsrowindex = 0;
	/**
	 * Written by _tblsalerepschecklists_selectedcellchanged.
	 */
	public int _gtblchecklistscolindex = 0;   

	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;

    
	/**
	 * Handles key events on the documents table. It reads the key code and event type from the
	 * underlying JavaFX event through reflection. INSERT or ADD inserts a dated row for the
	 * current customer. BACK_QUOTE edits or opens the cell last recorded in _gdocrowindex and
	 * _gdoccolindex.
	 */
	public String _tbldocevent_event(final anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
		Reflection _p = null;
		String _e9 = "";
		String _eventtype = "";
		String _location = "";
		String _tday = "";
		long _lastinsertid = 0L;
		Object[] _atts = null;
		LabelWrapper _u = null;
		Map _m = null;
		Map _m_where = null;
		boolean _ttt = false;
		try {
			_p = new Reflection();
			_p.Target = _event.getObject();
			// getCode yields a key-code object, and its string form is matched against names such
			// as "INSERT" below.
			_e9 = BA.ObjectToString(_p.RunMethod("getCode"));
			_eventtype = BA.ObjectToString(_p.RunMethod("getEventType"));
			// Either of the two listed strings leads to the same key handling.
			switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED","SUBTRACT")) {
			case 0: case 1:
				// INSERT / ADD add a new document row, BACK_QUOTE acts on the selected cell
				switch (BA.switchObjectToInt(_e9,"INSERT","ADD","BACK_QUOTE")) {
				case 0: case 1:
					// The date format is set before calling Date, so f_Date becomes "yyyy-MM-dd",
					// a space, then the time text.
					DateTime.setDateFormat("yyyy-MM-dd");
					_tday = DateTime.Date(DateTime.getNow());
					_tday = _tday+" "+DateTime.Time(DateTime.getNow());
					_m = new Map();
					_m.Initialize();
					_m.Put((Object)("mainid"),(Object)(_csid));
					_m.Put((Object)("f_Date"),(Object)(_tday));
					_ttt = dbutils._insertsingle("clsalesrepsfiles",_m,__c.True);
					// The new row's id is read back as the highest id for this customer. The
					// single result arrives as text, so it is parsed as a double and then cast to
					// long.
					_lastinsertid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsfiles where mainid="+BA.NumberToString(_csid))));
					_addrowfiles(_tday,"","",BA.NumberToString(_lastinsertid),"");
					if (_ttt) { 
						//updated Audit Trail
						_buttonpressauditupdate("New Document","empty Doc row","mainid - "+BA.NumberToString(_csid));
					};
					break;
				case 2:
					// Each branch reads the row's value array from the table items. Elements 0 to
					// 3 are Label nodes, and element 5 holds the record id used as the WHERE key.
					// With _gdoccolindex 3, only the file branch runs.
					if (_gdoccolindex==0) { 
						//date
						_atts = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
						// Wrapping the Label lets its text be read and changed in place; _location
						// keeps the text before the change for the audit entry.
						_u = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_atts[(int) (0)]));
						_location = _u.getText();
						// The label text is read again after _selectdatelabel returns, and that
						// text is written to f_Date.
						_functions._selectdatelabel(_u);
						_m_where = new Map();
						_m_where.Initialize();
						_m_where.Put((Object)("id"),_atts[(int) (5)]);
						_m = new Map();
						_m.Initialize();
						_m.Put((Object)("f_Date"),(Object)(_u.getText()));
						if (dbutils._updaterecord2("clsalesrepsfiles",_m,_m_where)) { 
							_buttonpressauditupdate("Document Date Updated",_location,_u.getText());
						};
					};
					if (_gdoccolindex==1) { 
						//Subject
						_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Description");
						_atts = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
						_u = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_atts[(int) (1)]));
						_location = _u.getText();
						_m_where = new Map();
						_m_where.Initialize();
						_m_where.Put((Object)("id"),_atts[(int) (5)]);
						_m = new Map();
						_m.Initialize();
						_m.Put((Object)("Description"),(Object)(_u.getText()));
						if (dbutils._updaterecord2("clsalesrepsfiles",_m,_m_where)) { 
							_buttonpressauditupdate("Document Comment Updated",_location,_u.getText());
						};
					};
					if (_gdoccolindex==2) { 
						_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Comment 2");
						_atts = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
						_u = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_atts[(int) (2)]));
						_location = _u.getText();
						_m_where = new Map();
						_m_where.Initialize();
						_m_where.Put((Object)("id"),_atts[(int) (5)]);
						_m = new Map();
						_m.Initialize();
						_m.Put((Object)("Comment2"),(Object)(_u.getText()));
						if (dbutils._updaterecord2("clsalesrepsfiles",_m,_m_where)) { 
							_buttonpressauditupdate("Document Reason Updated",_location,_u.getText());
						};
					};
					// Choosing a file updates the filename column and then stores the file's bytes
					// in TheFile.
					if (_gdoccolindex==3) { 
						//Filename
						_atts = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
						_u = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_atts[(int) (3)]));
						_location = _u.getText();
						FileChooserWrapper _filechooser1 = new FileChooserWrapper();
						_filechooser1.Initialize();
						// selected file
						String _s = _filechooser1.ShowOpen(_main._mainform);
						// An empty result means no file was chosen, and then nothing is changed or
						// saved.
						if (!_s.equals("")) { 
							//Tag = path, Text = file name
							_u.setTag((Object)(_functions._cspathincbackslash(_s)));
							_u.setText(_functions._csreturnfilenamefromfullname(_s));
							_m_where = new Map();
							_m_where.Initialize();
							_m_where.Put((Object)("id"),_atts[(int) (5)]);
							_m = new Map();
							_m.Initialize();
							_m.Put((Object)("ThefileName"),(Object)(_u.getText()));
							if (dbutils._updaterecord2("clsalesrepsfiles",_m,_m_where)) { 
								_buttonpressauditupdate("Document filename Updated",_location,_u.getText());
							};
							// store the file content as a blob
							try {
								// The buffer size comes from File.Size cast to int, and one
								// ReadBytes call fills it. If the read or the blob update fails,
								// the error is logged here, but the filename update above has
								// already been saved.
								byte[] _bytes = new byte[(int) (__c.File.Size(BA.ObjectToString(_u.getTag()),_u.getText()))];
								File.InputStreamWrapper _in = __c.File.OpenInput(BA.ObjectToString(_u.getTag()),_u.getText());
								_in.ReadBytes(_bytes,(int) (0),(int) (__c.File.Size(BA.ObjectToString(_u.getTag()),_u.getText())));
								_in.Close();
								// The bytes are bound as a query parameter, and the id is added to
								// the SQL text.
								_main._sqdb.ExecNonQuery2("update clsalesrepsfiles set TheFile=? where id="+BA.ObjectToString(_atts[(int) (5)]),__c.ArrayToList(new Object[]{(Object)(_bytes)}));
							} 
							catch (Exception e63) {
								ba.setLastException(e63);
								__c.LogImpl("320447350",BA.ObjectToString(__c.LastException(ba)),0);
							}
						};
					};
					// Takes the file name from the column 3 label and the blob from the database.
					// It writes the file into the app folder, replacing any file of that name,
					// then opens it with the system's default handler. If no database row matches,
					// nothing happens.
					if (_gdoccolindex==4) { 
						//View
						_atts = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
						_u = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_atts[(int) (3)]));
						long _fileid = BA.ObjectToLongNumber(_atts[(int) (5)]);
						SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery("select TheFile from clsalesrepsfiles where id="+BA.NumberToString(_fileid));
						if (_rs.NextRow()) { 
							// write the blob to the app folder and open it
							byte[] _blobbytes = _rs.GetBlob("TheFile");
							File.OutputStreamWrapper _out = __c.File.OpenOutput(__c.File.getDirApp(),_u.getText(),__c.False);
							_out.WriteBytes(_blobbytes,(int) (0),_blobbytes.length);
							_out.Close();
							_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),_u.getText()));
							_buttonpressauditupdate("Document filename Viewed",_u.getText(),_u.getText());
						};
					};
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		} 
       catch (Exception e13) {
			// An exception anywhere in the handler is logged, and the handler still returns an
			// empty string.
			ba.setLastException(e13);
			__c.LogImpl("320447373",BA.ObjectToString(__c.LastException(ba)),0);
		};
		return "";
	}
	/**
	 * Only records the cell position; the key handler acts on it later.
	 */
	public String  _tbldocs_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
		_gdocrowindex = _row;
		_gdoccolindex = _col;
		return "";
	}
	/**
	 * Loads the clicked customer unless _csindexshop is -1. Column 0 holds the id as text, which
	 * is parsed as a double and cast to long (for example "42" becomes 42.0, then 42). Column 2
	 * holds the name.
	 */
	public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _mousewrapper) throws Exception{
		Object[] _a = null;
		try {
			if (_csindexshop!=-1L) { 
				//Selected row values
				_a = _tblmain.getSelectedRowValues();
				_csname = BA.ObjectToString(_a[(int) (2)]);
				_csid = (long)(Double.parseDouble(BA.ObjectToString(_a[(int) (0)])));
				//load customer data based on the selection
				_ccpopselected();
			};
		} 
       catch (Exception e8) {
			ba.setLastException(e8);
			__c.LogImpl("318677771",BA.ObjectToString(__c.LastException(ba)),0);
		};
		return "";
	}
	/**
	 * The stored index changes only while a row is selected, so clearing the selection keeps the
	 * previous value.
	 */
	public String  _tblmain_selectedrowchanged(long _row,Object[] _value) throws Exception{
		if (_tblmain.getSelectedRow()!=-1) { 
			_csindexshop = _row;
		};
		return "";
	}
	/**
	 * Handles key releases on the notes table. INSERT or ADD adds a dated note for the current
	 * customer. BACK_QUOTE on column 1 edits an empty note or shows a filled one. Element 2 of a
	 * row holds the note's record id.
	 */
	public String  _tblnotes_event(final anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
		Reflection _p = null;
		String _e9 = "";
		String _eventtype = "";
		String _location = "";
		String _tday = "";
		long _lastinsertid = 0L;
		Object[] _atts = null;
		LabelWrapper _u = null;
		Map _m = null;
		Map _m_where = null;
		boolean _ttt = false;
		try {
			_p = new Reflection();
			_p.Target = _event.getObject();
			_e9 = BA.ObjectToString(_p.RunMethod("getCode"));
			_eventtype = BA.ObjectToString(_p.RunMethod("getEventType"));
			switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
			case 0:
				// INSERT / ADD add a new note row, BACK_QUOTE acts on the selected cell
				switch (BA.switchObjectToInt(_e9,"INSERT","ADD","BACK_QUOTE")) {
				case 0: case 1:
					DateTime.setDateFormat("yyyy-MM-dd");
					_tday = DateTime.Date(DateTime.getNow());
					_tday = _tday+" "+DateTime.Time(DateTime.getNow());
					_m = new Map();
					_m.Initialize();
					_m.Put((Object)("accountid"),(Object)(_csid));
					_m.Put((Object)("f_Date"),(Object)(_tday));
					_ttt = dbutils._insertsingle("clsalesrepsnotes",_m,__c.True);
					// The new note's id is found the same way as for documents: the highest id for
					// this accountid.
					_lastinsertid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsnotes where accountid = "+BA.NumberToString(_csid))));
					//last is id
					_addrownotes(_tday,"",BA.NumberToString(_lastinsertid));
					if (_ttt) { 
						//updated Audit Trail
						_buttonpressauditupdate("New note Added","","");
					};
					break;
				case 2:
					if (_gtblnotescolindex==1) { 
						_atts = (Object[])(_tblnotes.getItems().Get(_gtblnotesrowindex));
						_u = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_atts[_gtblnotescolindex]));
						_location = _u.getText();
						// an empty note is edited, a filled one is only viewed
						if (_u.getText().length()==0) { 
							// The label text is read again after the multiline editor returns, and
							// that text is saved as Note.
							_functions._changetablecellmultiline(_tblnotes,_gtblnotesrowindex,_gtblnotescolindex,"Modify Description");
							_m_where = new Map();
							_m_where.Initialize();
							_m_where.Put((Object)("id"),_atts[(int) (2)]);
							_m = new Map();
							_m.Initialize();
							_m.Put((Object)("Note"),(Object)(_u.getText()));
							if (dbutils._updaterecord2("clsalesrepsnotes",_m,_m_where)) { 
								_buttonpressauditupdate("Note Comment Changed",_location,_u.getText());
							};
						}else {
							// Viewing writes nothing to the database; only the audit entry is
							// recorded.
							_functions._changetablecellmultiline(_tblnotes,_gtblnotesrowindex,_gtblnotescolindex,"View Comment");
							_buttonpressauditupdate("Note Comment Viewed","","");
						};
						// The notes table is reloaded after both the edit path and the view path.
						_poplinestblnotes();
					};
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		} 
       catch (Exception e63) {
			ba.setLastException(e63);
			__c.LogImpl("321692474",BA.ObjectToString(__c.LastException(ba)),0);
		};
		return "";
	}
	public String  _tblnotes_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
		_gtblnotesrowindex = _row;
		_gtblnotescolindex = _col;
		return "";
	}
	/**
	 * Records the checklist cell position in the shared fields; nothing else happens here.
	 */
	public String  _tblsalerepschecklists_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
		_gtblchecklistsrowindex = _row;
		_gtblchecklistscolindex = _col;
		return "";
	}
	/**
	 * Creates the TestAVS resumable sub and starts it at once. It runs until its first wait point,
	 * and the returned wrapper lets a caller wait for it to finish.
	 */
	public Common.ResumableSubWrapper _testavs() throws Exception{
		ResumableSub_TestAVS _rsub = new ResumableSub_TestAVS(this);
		_rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rsub);
	}
}
