package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

public class frmbulkpddcheck extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public PaneWrapper.ConcretePaneWrapper _pnl = null;
	public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
	public JFX _fx = null;
	public Form _frm = null;
	public B4XViewWrapper.XUI _xui = null;
	public TableViewWrapper _tblmain = null;
	public TableViewWrapper _tblpddentries = null;
	public TableViewWrapper _tblcurrentbatchstats = null;
	public String _thefilename = "";
	public String _directory = "";
	public FileChooserWrapper _fc = null;
	public WorkbookWrapper _book = null;
	public Map _sheets = null;
	public Map _contenttypes = null;
	public Map _dracontenttypes = null;
	public boolean _checkusers = false;
	public boolean _newfile = false;
	public boolean _newdra = false;
	public int _emptycounter = 0;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;

	public String _ccpopselectedtblmain() throws Exception{
		// "use agentall" is only sent when the connection is first opened here. The query below
		// qualifies its table with agentall, so it does not depend on that.
		if (_main._sqdb.IsInitialized()==__c.False) { 
			_main._sqdb.Initialize2(_dbutils._csconector,_dbutils._csconstring,_dbutils._csuser,_dbutils._cspassword);
			_main._sqdb.ExecNonQuery("use agentall");
		}
		// column widths of the batch table
		List _headings = new List();
		_headings.Initialize();
		_headings.Add((Object)(0));
		_headings.Add((Object)(150));
		_headings.Add((Object)(100));
		_headings.Add((Object)(100));
		// Grouping by file name gives one line per uploaded batch, with Total Rows counting that
		// batch's entries.
		_functions._filltable("SELECT a.id,\n"+"\t\t\t\t\ta.theFilename As 'Batch Name',\n"+"\t\t\t\t\ta.LastDateRun As 'Last Run Date',\n"+"\t\t\t\t\tcount(a.id) As 'Total Rows'\n"+"\t\t\t\tFROM agentall.tblpddmembers a\n"+"\t\t\t\tGROUP BY a.theFilename\n"+"\t\t\t\tORDER BY a.id DESC",_tblmain,_headings,(long) (0));
		return "";
	}

	/**
	 * This returns as soon as the first Wait For is reached. The check then continues in the
	 * background, driven by the progress form's "complete" events.
	 */
	public void _checkuserexists(WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet) throws Exception{
		ResumableSub_checkUserExists rsub = new ResumableSub_checkUserExists(this,_singlesheet);
		rsub.resume(ba, null);
	}

	// Resumable state machine: each Wait For returns and later resumes at the following state.
	public static class ResumableSub_checkUserExists extends BA.ResumableSub {
		public ResumableSub_checkUserExists(frmbulkpddcheck parent,WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet) {
			this.parent = parent;
			this._singlesheet = _singlesheet;
		}
		frmbulkpddcheck parent;
		WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet;
		List _sheetitems = null;
		Map _currentrow = null;
		Map _rows = null;
		frmprogressdisplay _progress = null;
		int _row = 0;
		String _idnumber = "";
		List _c = null;
		SQL.ResultSetWrapper _exists = null;
		String _singlecustomer = "";
		String _result = "";
		frmdialog _md = null;
		int step15;
		int limit15;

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
								this.state = 65;
								// Any exception outside the per-row handler goes to state 54.
								this.catchState = 54;
								this.state = 3;
								if (true) break;

							case 3:
								this.state = 4;
								this.catchState = 54;
								_sheetitems = new List();
								_sheetitems.Initialize();
								_currentrow = new Map();
								_currentrow.Initialize();
								_rows = new Map();
								_rows.Initialize();
								_progress = new frmprogressdisplay();
								_progress._initialize(ba,parent._thefilename);
								_progress._show();
								if (true) break;

							case 4:
								this.state = 7;
								if (parent._main._sqdb.IsInitialized()==parent.__c.False) { 
								this.state = 6;
								}if (true) break;

							case 6:
								this.state = 7;
								parent._main._sqdb.Initialize2(parent._dbutils._csconector,parent._dbutils._csconstring,parent._dbutils._csuser,parent._dbutils._cspassword);
								if (true) break;

							case 7:
								this.state = 8;
								// This runs on every check, even when the connection was already
								// open. Unqualified table names below depend on it.
								parent._main._sqdb.ExecNonQuery("use agentall");
								if (true) break;

							case 8:
								this.state = 48;
								step15 = 1;
								// Rows run from 0 to RowsCount-1 inclusive, with step 1. For an
								// empty sheet the limit is -1, so no row is read and an empty map
								// is exported.
								limit15 = (int) (_singlesheet.getRowsCount()-1);
								_row = (int) (0) ;
								this.state = 66;
								if (true) break;

							case 10:
								this.state = 11;
								if (true) break;

							case 11:
								this.state = 44;
								this.catchState = 43;
								this.state = 13;
								if (true) break;

							case 13:
								this.state = 14;
								this.catchState = 43;
								if (true) break;

							case 14:
								this.state = 17;
								// The progress form's entry for this file name is set to "STOP" to
								// cancel. The loop is then left and the rows found so far are
								// still exported.
								if (_progress._currentlyrunningprocesses.Get(parent._thefilename).equals((Object)("STOP"))) { 
								this.state = 16;
								}if (true) break;

							case 16:
								// leave the row loop
								this.state = 17;
								this.state = 48;
								if (true) break;

							case 17:
								this.state = 18;
								_idnumber = _singlesheet.GetCellValue((int) (2),_row);
								if (true) break;

							case 18:
								this.state = 41;
								if (_idnumber.length()>3) { 
								this.state = 20;
								}else {
								this.state = 40;
								}if (true) break;

							case 20:
								this.state = 21;
								// _currentrow only carries the ID into the query parameter. It is
								// cleared once the row is stored.
								_currentrow.Put((Object)("IDNumber"),(Object)(_idnumber));
								_c = new List();
								_c.Initialize();
								_c.Add(_currentrow.Get((Object)("IDNumber")));
								_exists = new SQL.ResultSetWrapper();
								// The table name is unqualified, so this query depends on the "use
								// agentall" issued in state 7 of this same run.
								_exists = parent._main._sqdb.ExecQuery2("SELECT * FROM tblpddmembers WHERE IDNumber = ?",_c);
								if (true) break;

							case 21:
								this.state = 38;
								if (_exists.NextRow()) { 
								this.state = 23;
								}else {
								this.state = 31;
								}if (true) break;

							case 23:
								this.state = 24;
								if (true) break;

							case 24:
								this.state = 29;
								this.catchState = 28;
								this.state = 26;
								if (true) break;

							case 26:
								this.state = 29;
								this.catchState = 28;
								// This joins columns 0 to 20 with "~" and appends a flag for
								// whether the ID is already in tblpddmembers. A row A..U gives
								// "A~B~...~U~True".
								_singlecustomer = _singlesheet.GetCellValue((int) (0),_row)+"~"+_singlesheet.GetCellValue((int) (1),_row)+"~"+_singlesheet.GetCellValue((int) (2),_row)+"~"+_singlesheet.GetCellValue((int) (3),_row)+"~"+_singlesheet.GetCellValue((int) (4),_row)+"~"+_singlesheet.GetCellValue((int) (5),_row)+"~"+_singlesheet.GetCellValue((int) (6),_row)+"~"+_singlesheet.GetCellValue((int) (7),_row)+"~"+_singlesheet.GetCellValue((int) (8),_row)+"~"+_singlesheet.GetCellValue((int) (9),_row)+"~"+_singlesheet.GetCellValue((int) (10),_row)+"~"+_singlesheet.GetCellValue((int) (11),_row)+"~"+_singlesheet.GetCellValue((int) (12),_row)+"~"+_singlesheet.GetCellValue((int) (13),_row)+"~"+_singlesheet.GetCellValue((int) (14),_row)+"~"+_singlesheet.GetCellValue((int) (15),_row)+"~"+_singlesheet.GetCellValue((int) (16),_row)+"~"+_singlesheet.GetCellValue((int) (17),_row)+"~"+_singlesheet.GetCellValue((int) (18),_row)+"~"+_singlesheet.GetCellValue((int) (19),_row)+"~"+_singlesheet.GetCellValue((int) (20),_row)+"~True";
								// Each progress line is awaited before moving on, so the display
								// stays in row order.
								parent.__c.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_row),"Found"));
								this.state = 68;
								return;
							case 68:
								this.state = 29;
								_result = (String) result[0];
								if (true) break;

							case 28:
								this.state = 29;
								this.catchState = 43;
								parent.__c.LogImpl("367436605","This row broke",0);
								if (true) break;

							case 29:
								this.state = 38;
								this.catchState = 43;
								if (true) break;

							case 31:
								this.state = 32;
								if (true) break;

							case 32:
								this.state = 37;
								this.catchState = 36;
								this.state = 34;
								if (true) break;

							case 34:
								this.state = 37;
								this.catchState = 36;
								// This is the same 21-column layout with the flag "False", so
								// exported rows can be split on "~" uniformly.
								_singlecustomer = _singlesheet.GetCellValue((int) (0),_row)+"~"+_singlesheet.GetCellValue((int) (1),_row)+"~"+_singlesheet.GetCellValue((int) (2),_row)+"~"+_singlesheet.GetCellValue((int) (3),_row)+"~"+_singlesheet.GetCellValue((int) (4),_row)+"~"+_singlesheet.GetCellValue((int) (5),_row)+"~"+_singlesheet.GetCellValue((int) (6),_row)+"~"+_singlesheet.GetCellValue((int) (7),_row)+"~"+_singlesheet.GetCellValue((int) (8),_row)+"~"+_singlesheet.GetCellValue((int) (9),_row)+"~"+_singlesheet.GetCellValue((int) (10),_row)+"~"+_singlesheet.GetCellValue((int) (11),_row)+"~"+_singlesheet.GetCellValue((int) (12),_row)+"~"+_singlesheet.GetCellValue((int) (13),_row)+"~"+_singlesheet.GetCellValue((int) (14),_row)+"~"+_singlesheet.GetCellValue((int) (15),_row)+"~"+_singlesheet.GetCellValue((int) (16),_row)+"~"+_singlesheet.GetCellValue((int) (17),_row)+"~"+_singlesheet.GetCellValue((int) (18),_row)+"~"+_singlesheet.GetCellValue((int) (19),_row)+"~"+_singlesheet.GetCellValue((int) (20),_row)+"~False";
								parent.__c.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(_row),"Doesn't exist"));
								this.state = 69;
								return;
							case 69:
								this.state = 37;
								_result = (String) result[0];
								if (true) break;

							case 36:
								this.state = 37;
								this.catchState = 43;
								parent.__c.LogImpl("367436618","This row broke",0);
								if (true) break;

							case 37:
								this.state = 38;
								this.catchState = 43;
								if (true) break;

							case 38:
								this.state = 41;
								// Entries are keyed by the ID in column 2, so a duplicate ID in
								// the sheet replaces the earlier row and only the last one is
								// exported.
								_rows.Put((Object)(_singlesheet.GetCellValue((int) (2),_row)),(Object)(_singlecustomer));
								_currentrow.Clear();
								parent._emptycounter = (int) (0);
								if (true) break;

							case 40:
								this.state = 41;
								// Any ID of three characters or fewer counts as empty. This
								// counter only resets when a longer ID is processed, so it
								// measures consecutive empty rows. It is a form field and is not
								// cleared when a check starts, so a count left from a previous
								// check carries over.
								parent._emptycounter = (int) (parent._emptycounter+1);
								if (true) break;

							case 41:
								this.state = 44;
								if (true) break;

							// A failure inside one row is only logged. The loop then moves on to
							// the next row instead of aborting the sheet.
							case 43:
								this.state = 44;
								this.catchState = 54;
								parent.__c.LogImpl("367436630","This row Failed",0);
								if (true) break;

							case 44:
								this.state = 47;
								this.catchState = 54;
								// An exact match on 10 is enough because the counter rises by one
								// per empty row and is reset by any processed row.
								if (parent._emptycounter==10) { 
								this.state = 46;
								}if (true) break;

							case 46:
								this.state = 47;
								parent.__c.WaitFor("complete", ba, this, _progress._displayanotherrow(BA.NumberToString(0),"10 rows in a row that don't exist! Stopping the file!"));
								this.state = 70;
								return;
							case 70:
								this.state = 47;
								_result = (String) result[0];
								// stop processing the sheet
								this.state = 48;
								if (true) break;

							case 47:
								this.state = 67;
								if (true) break;

							case 48:
								this.state = 49;
								// The output folder, file name and completion message are shown in
								// sequence before the export runs.
								parent.__c.WaitFor("complete", ba, this, _progress._displayanotherrow("0",parent.__c.File.getDirApp()+"\\BulkPdd\\IDChecker"));
								this.state = 71;
								return;
							case 71:
								this.state = 49;
								_result = (String) result[0];
								parent.__c.WaitFor("complete", ba, this, _progress._displayanotherrow("0",parent._thefilename));
								this.state = 72;
								return;
							case 72:
								this.state = 49;
								_result = (String) result[0];
								parent.__c.WaitFor("complete", ba, this, _progress._displayanotherrow("0","FILE DONE!!!"));
								this.state = 73;
								return;
							case 73:
								this.state = 49;
								_result = (String) result[0];
								if (true) break;

							case 49:
								this.state = 52;
								// The output folder is created on first use, so the export can
								// write into it.
								if (parent.__c.File.Exists(parent.__c.File.getDirApp(),"\\BulkPdd\\IDChecker")==parent.__c.False) { 
								this.state = 51;
								}if (true) break;

							case 51:
								this.state = 52;
								parent.__c.File.MakeDir(parent.__c.File.getDirApp(),"\\BulkPdd\\IDChecker");
								if (true) break;

							case 52:
								this.state = 65;
								parent._exportexistingusersfound(_rows,parent.__c.File.getDirApp()+"\\BulkPdd\\IDChecker",parent._thefilename);
								if (true) break;

							// This is the outer failure path. It still tries to export the rows
							// gathered so far before reporting the error.
							case 54:
								this.state = 55;
								this.catchState = 0;
								if (true) break;

							case 55:
								this.state = 64;
								this.catchState = 63;
								this.state = 57;
								if (true) break;

							case 57:
								this.state = 58;
								this.catchState = 63;
								if (true) break;

							case 58:
								this.state = 61;
								if (parent.__c.File.Exists(parent.__c.File.getDirApp(),"\\BulkPdd\\IDChecker")==parent.__c.False) { 
								this.state = 60;
								}if (true) break;

							case 60:
								this.state = 61;
								parent.__c.File.MakeDir(parent.__c.File.getDirApp(),"\\BulkPdd\\IDChecker");
								if (true) break;

							case 61:
								this.state = 64;
								parent._exportexistingusersfound(_rows,parent.__c.File.getDirApp()+"\\BulkPdd\\IDChecker",parent._thefilename);
								if (true) break;

							case 63:
								this.state = 64;
								this.catchState = 0;
								parent.__c.LogImpl("367436659",BA.ObjectToString(parent.__c.LastException(ba)),0);
								if (true) break;

							// This runs after the recovery export whether or not that export
							// failed, so an outer failure always ends with the error dialog.
							case 64:
								this.state = 65;
								this.catchState = 0;
								parent.__c.LogImpl("367436662",BA.ObjectToString(parent.__c.LastException(ba)),0);
								_md = new frmdialog();
								_md._initialize(ba,parent._main._mainform,"ERROR","Something went wrong with uploading the file.","");
								_md._show();
								if (true) break;

							case 65:
								this.state = -1;
								this.catchState = 0;
								// _exists stays null when no row reached the query, for example on
								// an empty sheet or an early stop.
								if (_exists != null) {
								_exists.Close();
								}
								if (true) break;

							case 66:
								this.state = 48;
								if ((step15 > 0 && _row <= limit15) || (step15 < 0 && _row >= limit15)) this.state = 10;
								if (true) break;

							case 67:
								this.state = 66;
								_row = (int) (0 + _row + step15);
								if (true) break;

							default:
								if (true) break;
						}
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	public String _class_globals() throws Exception{
		_pnl = new PaneWrapper.ConcretePaneWrapper();
		_pnlmain = new PaneWrapper.AnchorPaneWrapper();
		_fx = new JFX();
		_frm = new Form();
		_xui = new B4XViewWrapper.XUI();
		_tblmain = new TableViewWrapper();
		_tblpddentries = new TableViewWrapper();
		_tblcurrentbatchstats = new TableViewWrapper();
		_thefilename = "";
		_directory = "";
		_fc = new FileChooserWrapper();
		_book = new WorkbookWrapper();
		_sheets = new Map();
		_contenttypes = new Map();
		// This map replaces the empty one created on the line above.
		_contenttypes = __c.createMap(new Object[] {(Object)("xls"),(Object)("excel\\excl")});
		_dracontenttypes = new Map();
		_dracontenttypes = __c.createMap(new Object[] {(Object)("xls"),(Object)("excel\\excl")});
		_checkusers = false;
		_newfile = false;
		_newdra = false;
		_emptycounter = 0;
		return "";
	}

	public String _escapefield(String _field) throws Exception{
		// Wraps a name in backticks for use as a quoted SQL identifier, for example "Batch Name"
		// becomes `Batch Name`.
		return "`"+_field+"`";
	}
}
