package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

public class frmimportexcelpolicies extends B4AClass.ImplB4AClass implements BA.SubDelegator {
       public Common __c = null;
	    public JFX _fx = null;
		public Form _frm = null;
		public ListViewWrapper _lsttable = null;
		public LabelWrapper _lblfile = null;
		public String _theformat = "";
		public FileChooserWrapper _fc = null;
		public WorkbookWrapper.WritableWorkbookWrapper _newworkbook = null;
		public WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cellformat = null;
		public WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet1 = null;
		public WorkbookWrapper _book = null;
		public String _filename = "";
		public Map _sheets = null;
		public TableViewWrapper _table1 = null;
		public ProgressIndicatorWrapper _progress1 = null;
		public boolean _tablehasbeencreated = false;
		public ButtonWrapper _btnimport = null;
		public long _csjournalid = 0L;
		public String _cstypeofjournal = "";
		public long _contraaccid = 0L;
		public String _contraccname = "";
		public String _csaction = "";
		public ButtonWrapper _btnclose = null;
		public boolean _defaultd = false;
		public ButtonWrapper _mnuopen = null;
		public LabelWrapper _lblinfo = null;
		public PaneWrapper.AnchorPaneWrapper _pnld = null;
		
		
		 public SQL.ResultSetWrapper _curtemps = null;
			 public SQL.ResultSetWrapper _cscustrec = null;  
			 public long _stage = 0L;
		public String _fixcontext = "";
		public int _gtblproblemsrowindex = 0;
		public int _gtblproblemscolindex = 0;
		public Object _gtblproblemscell = null;
		public long _paymentmethodid = 0L;
		public String _cspoliciessalestable = "";
		public String _cspolicymemberstable = "";
		public String _policyapplicationbatchid = ""; 
		public String _cssubpoliciestable = "";
		public long _csscustomerid = 0L;
		public long _policysalesid = 0L;
		public long _customerpolicyid = 0L;
		public String _inceptdate = "";
		public String _effectdate = "";
		public Map _ccrecbeforeedit = null;
		public Map _ccrecafteredit = null;
		public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
		public int _rowcounter = 0;
		public int _colcounter = 0;
		public ButtonWrapper _btncheckrelationships = null;
		public ButtonWrapper _btncheckdobdates = null;
		public ButtonWrapper _btncheckinceptiondates = null;
		public ButtonWrapper _btncheckrep = null;
		public ButtonWrapper _btncheckcatgories = null;
		public ButtonWrapper _btncheckproducts = null;
		public ButtonWrapper _btnpreparedata = null;
		public TableViewWrapper _tblproblems = null;
		public TextInputControlWrapper.TextAreaWrapper _lblresult = null;
		public TextInputControlWrapper.TextFieldWrapper _period = null;
		public jstringfunctions _sf = null;
		public ComboBoxWrapper _cmbdateorperiod = null;
		public LabelWrapper _lblperiod = null;
		public main _main = null;
		public dbutils _dbutils = null;
		



		public String _cmbdateorperiod_valuechanged(Object value)  throws Exception{
// Only the exact value "By Date" hides the period input. Any other value, including null, shows
// it.
switch (BA.switchObjectToInt(value,"By Date")) {
case 0:
_period.setVisible(false);
_lblperiod.setVisible(false);
break;

default:
_period.setVisible(true);
_lblperiod.setVisible(true);
break;
}
return "";
		}
		/**
		 * Builds an empty workbook in the temp folder. It has one sheet with a styled header row
		 * copied from table1's column headers. Nothing is written to disk here.
		 */
		public String _createexceptionsheet() throws Exception{
			
			_newworkbook.Initialize(File.getDirTemp(),"1.xls");
			_sheet1  = _newworkbook.AddSheet(main._lt._dot("Data"),0);
			_cellformat.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,12, true,
					     false,false, WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREEN);
			_cellformat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_CENTRE);
			_cellformat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_ALL, WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_MEDIUM, WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
			// This must come after the BORDER_ALL call. It replaces only the bottom edge with a
			// thick blue border and keeps the other three edges medium black.
			_cellformat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_BOTTOM, WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_THICK, WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLUE);
			_cellformat.setVertivalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.VALIGN_CENTRE);
			_cellformat.setBackgroundColor(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREY_25_PERCENT);
			int col = 0;
			//add the column headers
				for (int c = 0; c<=_table1.getColumnsCount()-1; c++){
					WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
					cell.InitializeText(col, 0, _table1.GetColumnHeader(c));
					cell.SetCellFormat(_cellformat);
					_sheet1.AddCell(cell.getObject());
					_sheet1.SetColumnWidth(col, 15);
					col = col +1;
				}
				// This runs after the loop so that column 1 ends at width 40 and is not reset to
				// 15.
				_sheet1.SetColumnWidth(1, 40);
				_sheet1.SetRowHeight(0, 15.0F);
				// Row 0 holds the headers, so data rows start at 1.
				_rowcounter =1;
				_colcounter  = 0;
				
				return "";
				}
			public String _createmember(String pptype) throws Exception{
				String pprelation="";
				int x= 0;
				try {
					pprelation="";
					Map su = new Map();
					su.Initialize();
					// The stage picks the member's relation: 1 is Main Member, 30 is Spouse, 31 to
					// 38 are Dependant, 140 to 142 are Beneficiary, 150 to 156 are Additional, and
					// 70 to 88 are Extended. Any other stage matches no case, so the member row is
					// still inserted but with an empty PolicyRelation.
					switch (BA.switchObjectToInt(_stage,1L,30L,31L,32L,33L,34L,35L,36L,37L,38L,140L,141L,142L,150L,151L,152L,153L,154L,155L,156L,70L,71L,72L,73L,74L,75L,76L,77L,78L,79L,80L,81L,82L,83L,84L,85L,86L,87L,88L)) {
					case 0: {
						pprelation = "Main Member";
						try {
							// the 7th digit of the ID number gives the gender
							if (_curtemps.GetString("C26").length()>6) {
								// Digits 0 to 4 give Female/Ms. Any other character, including 5
								// to 9 or a non-digit, gives Male/Mr. Values of six characters or
								// fewer leave Gender and Title unset.
								switch (BA.switchObjectToInt(_sf._mid(_curtemps.GetString("C26"),7,1),"1","2","3","4","0")) {
								case 0: case 1: case 2: case 3: case 4:
									su.Put("Gender", "Female");
									su.Put("Title", "Ms");
									break;
								default: 
									su.Put("Gender", "Male");
									su.Put("Title", "Mr");
									break;
								}
							}
						} catch (Exception e8) {
							ba.setLastException (e8);
							Common.LogImpl("3147062805", BA.ObjectToString (Common.LastException (ba)), 0);
						}
						
						su.Put("DateOfBirth", _curtemps.GetString("C25"));
						su.Put("Surname", _curtemps.GetString("C24"));
						su.Put("FullNames", _curtemps.GetString("C23"));
						su.Put("IDNumber", _curtemps.GetString("C26"));
						su.Put("Address", _curtemps.GetString("C29"));
						
						
						break;}
					case 1: {
						pprelation = "Spouse";
						break;}
					case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: {
						pprelation = "Dependant";
						break;}
					case 10: {
						pprelation = "Beneficiary";
						try {
							// the 7th digit of the ID number gives the gender
							if (_curtemps.GetString("C26").length()>6) {
								switch (BA.switchObjectToInt(_sf._mid(_curtemps.GetString("C26"),7,1),"1","2","3","4","0")) {
								case 0: case 1: case 2: case 3: case 4:
									su.Put("Gender", "Female");
									su.Put("Title", "Ms");
									break;
								default: 
									su.Put("Gender", "Male");
									su.Put("Title", "Mr");
									break;
								}
							}
						} catch (Exception e8) {
							ba.setLastException (e8);
							Common.LogImpl("3147062832", BA.ObjectToString (Common.LastException (ba)), 0);
						}
						
						su.Put("DateOfBirth", _curtemps.GetString("C25"));
						su.Put("Surname", _curtemps.GetString("C24"));
						su.Put("FullNames", _curtemps.GetString("C23"));
						su.Put("IDNumber", _curtemps.GetString("C26"));
						su.Put("Address", _curtemps.GetString("C29"));
						
						
						break;}
					case 11: case 12: {
						pprelation = "Beneficiary";
						break;}
					case 13: case 14: case 15: case 16: case 17: case 18: case 19: {
						pprelation = "Additional";
						break;}
					case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38: {
						pprelation = "Extended";
						break;}
					}
					// These fields are set for every stage, including stages that matched no
					// relation above.
					su.Put("InceptionDate", _inceptdate);
					su.Put("Stage", _stage);
					su.Put("MasterPolicyID", _policysalesid);
					su.Put("policiessubID", pptype);
					su.Put("PolicyRelation", pprelation);
					// The member row must be written before the sub-policy insert below, because
					// the stage 1 insert selects from this table. It matches on this
					// policiessubID, MasterPolicyID and Stage.
					dbutils._insertsingle(_cspolicymemberstable, su, false);
					// Only stage 1 and stages 150 to 156 get a sub-policy row. Spouse, dependant,
					// beneficiary and extended members get a member row only.
					switch (BA.switchObjectToInt(_stage,1L,150L,151L,152L,153L,154L,155L,156L)) {
					case 0: {
						x = 1;
						List sqgen = new List();
						sqgen.Initialize();
						List ppargs = new List();
						ppargs.Initialize();
						ppargs.Add(pptype);
						// The parameter order must follow the placeholders in the statement:
						// PreParlour, policy type id, master policy id, then member stage (x = 1).
						sqgen.Add((Object)(main._sqdb.ExecQuerySingleResult2("select PreParlour from  clpolicytypes where id=?",ppargs)));
						sqgen.Add(pptype);
						sqgen.Add(_policysalesid);
						sqgen.Add(x);
						try {
							
							// This reads members at stage 1 but writes the sub-policy row with
							// Stage 2. The lookup that follows depends on that.
							main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter," + 
									" PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG," + 
									" LinktoMember, Comoption, ComRunTimes, PeopleCovered, MainProduct, AdminFee)" + 
									" SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID," + 
									" clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter," + 
									" clpolicytypes.PreAdministrator, ?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpolicymembers.InceptionDate," + 
									" tblpolicymembers.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0," + 
									" 'Everyone', 'Main', IF(cltypesofpolicies.AdminFee='Yes',tblversion.AdminFee,0)" + 
									" FROM tblversion, tblpolicymembers INNER JOIN clpolicytypes ON tblpolicymembers.policiessubID = clpolicytypes.id INNER JOIN" + 
									" tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN" + 
									" clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id INNER JOIN" + 
									" cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code" + 
									" WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",sqgen);
							// This takes the highest stage 2 id for this master policy to be the
							// row just inserted. If the query returns nothing, parsing throws, the
							// catch below logs it, and people covered is not updated.
							_updatepeoplecovered((long)Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from tblpolicysub where stage=2 and MasterPolicyID="+BA.NumberToString(_policysalesid))));
						} catch (Exception e73) {
							ba.setLastException (e73);
							Common.LogImpl("3147062870", BA.ObjectToString (Common.LastException (ba)), 0);
						}
						
						break;}
					case 1: case 2: case 3: case 4: case 5: case 6: case 7: {
						List sqgen = new List();
						sqgen.Initialize();
						sqgen.Add(_policysalesid);
						sqgen.Add(_stage);
						try {
							
							// Here the row is built from the policy stage rather than a product.
							// policyID is 0, LinktoMember is the stage id, and PeopleCovered comes
							// from clpolicystages.PolicyRelationship.
							main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, InceptionDate," + 
									" EffectiveDate, Stage, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct)" + 
									" SELECT 0 AS expr2, tblpoliciessales.id, tblpoliciessales.InceptionDate," + 
									" tblpoliciessales.EffectiveDate, clpolicystages.StageID, clpolicystages.StageID AS expr1," + 
									" clsalesreps.Comoption, 0, clpolicystages.PolicyRelationship,'Main'" + 
									" FROM clpolicystages, tblpoliciessales INNER JOIN" + 
									" clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id" + 
									" WHERE tblpoliciessales.id = ? AND clpolicystages.StageID = ?" ,sqgen);
						} catch (Exception e78) {
							ba.setLastException (e78);
							Common.LogImpl("3147062881", BA.ObjectToString (Common.LastException (ba)), 0);
						}
						
						break;}
					}
					
				} catch (Exception e84) {
					ba.setLastException (e84);
					Common.LogImpl("3147062885", BA.ObjectToString (Common.LastException (ba)), 0);
				}
				return "";
				}
			/**
			 * Trims both ends. If the value then starts with an apostrophe, every apostrophe in it
			 * is removed, not just the leading one. For example, "  'O'Neil " becomes "ONeil".
			 */
			public String _checkfield(String checklfield) throws Exception{
				try {
					checklfield = _sf._ltrim(_sf._rtrim(checklfield));
					if (_sf._left(checklfield, 1L).equals("'")) {
						checklfield = checklfield.replace("'", "");
					}
					return checklfield ;
				} catch (Exception e6) {
					ba.setLastException (e6);
					Common.LogImpl("3144703498", checklfield, 0);
					Common.LogImpl("3144703499", BA.ObjectToString (Common.LastException (ba)), 0);
				}
				return "";}
			/**
			 * The table names used for the member and sub-policy inserts are fixed here. The
			 * stage, policy ids and dates start at 0 or empty and must be set before _createmember
			 * runs.
			 */
			public String _class_globals() throws Exception{
_fx = new JFX();
_frm = new Form();
_lsttable = new ListViewWrapper();
_lblfile = new LabelWrapper();
_theformat = "";
_fc = new FileChooserWrapper();
_newworkbook = new WorkbookWrapper.WritableWorkbookWrapper();
_cellformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_sheet1 = new WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_book = new WorkbookWrapper();
_filename = "";
_sheets = new Map();
_table1 = new TableViewWrapper();
_progress1 = new ProgressIndicatorWrapper();
_tablehasbeencreated = anywheresoftware.b4a.keywords.Common.False;
_btnimport = new ButtonWrapper();
_csjournalid = (long) (0);
_cstypeofjournal = "";
_contraccname = "";
_csaction = "";
_contraaccid = (long) (0);
_btnclose = new ButtonWrapper();
_defaultd = anywheresoftware.b4a.keywords.Common.False;
_mnuopen = new ButtonWrapper();
_lblinfo = new LabelWrapper();
_pnld = new PaneWrapper.AnchorPaneWrapper();
_curtemps = new SQL.ResultSetWrapper();
_cscustrec = new SQL.ResultSetWrapper();
_stage = (long) (0);
_fixcontext = "";
_gtblproblemsrowindex = (int) (0);
_gtblproblemscolindex = (int) (0);
_gtblproblemscell = new Object();
_paymentmethodid = (long) (0);
_cspoliciessalestable = "tblpoliciessales";
_cspolicymemberstable = "tblpolicymembers";
_policyapplicationbatchid = "";
_cssubpoliciestable = "tblpolicysub";
_csscustomerid = (long) (0);
_policysalesid = (long) (0);
_customerpolicyid = (long) (0);
_inceptdate = "";
_effectdate = "";
_ccrecbeforeedit = new Map();
_ccrecafteredit = new Map();
_paymentmethod = new TextInputControlWrapper.TextFieldWrapper();
_rowcounter = 0;
_colcounter = 0;
_btncheckrelationships = new ButtonWrapper();
_btncheckdobdates = new ButtonWrapper();
_btncheckinceptiondates = new ButtonWrapper();
_btncheckrep = new ButtonWrapper();
_btncheckcatgories = new ButtonWrapper();
_btncheckproducts = new ButtonWrapper();
_btnpreparedata = new ButtonWrapper();
_tblproblems = new TableViewWrapper();
_lblresult = new TextInputControlWrapper.TextAreaWrapper();
_period = new TextInputControlWrapper.TextFieldWrapper();
_sf = new jstringfunctions();
_cmbdateorperiod = new ComboBoxWrapper();
_lblperiod = new LabelWrapper();
return "";
}
}
