package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

/**
 * Form that loads spreadsheet rows into _table1, exports the table to a workbook, and rebuilds a
 * policy's covers from its policy type.
 */
public class frmimportexcelpolicies extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public JFX _fx = null;
    public Form _frm = null;
    public WorkbookWrapper.WritableWorkbookWrapper _newworkbook = null;
    public anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cellformat = null;
    public anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet1 = null;
    public TableViewWrapper _table1 = null;
    public ProgressIndicatorWrapper _progress1 = null;
    public String _fixcontext = "";
    public int _gtblproblemsrowindex = 0;
    public int _gtblproblemscolindex = 0;
    public Object _gtblproblemscell = null;
    public String _inceptdate = "";
    public int _rowcounter = 0;
    public int _colcounter = 0;
    public main _main = null;

    public String _savetable() throws Exception{
    _newworkbook = new WorkbookWrapper.WritableWorkbookWrapper();
    _newworkbook.Initialize(__c.File.getDirApp(),"1.xlsx");
    _sheet1 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
    _sheet1 = _newworkbook.AddSheet("Movies",(int) (0));
    _cellformat = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
    _cellformat.Initialize2(_cellformat.FONT_ARIAL,(int) (12),__c.True,__c.False,__c.False,_cellformat.COLOR_GREEN);
    _cellformat.setHorizontalAlignment(_cellformat.HALIGN_CENTRE);
    _cellformat.SetBorder(_cellformat.BORDER_ALL,_cellformat.BORDER_STYLE_MEDIUM,_cellformat.COLOR_BLACK);
    _cellformat.SetBorder(_cellformat.BORDER_BOTTOM,_cellformat.BORDER_STYLE_THICK,_cellformat.COLOR_BLUE);
    _cellformat.setVertivalAlignment(_cellformat.VALIGN_CENTRE);
    _cellformat.setBackgroundColor(_cellformat.COLOR_GREY_25_PERCENT);
    // Header row: one formatted cell per table column
    {
        final int step59 = 1;
        // With no columns the limit is -1, so no header cells are written.
        final int limit59 = (int) (_table1.getColumnsCount()-1);
        int _headercol = (int) (0) ;
        for (int j = (int) (0); (step59 > 0 && j <= limit59) || (step59 < 0 && j >= limit59); j = ((int)(0 + j + step59)) ) {
            WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellrestitle = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            _cellrestitle.InitializeText(_headercol,(int) (0),_table1.GetColumnHeader(j));
            _cellrestitle.SetCellFormat(_cellformat);
            _sheet1.AddCell((jxl.write.WritableCell)(_cellrestitle.getObject()));
            _sheet1.SetColumnWidth(_headercol,(int) (15));
            _headercol = (int) (_headercol+1);
        }
    }
;
    // This runs after the header loop on purpose, so column 1 ends at width 40 instead of the 15
    // the loop gave every column.
    _sheet1.SetColumnWidth((int) (1),(int) (40));
    _sheet1.SetRowHeight((int) (0),(float) (15));
    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _stringformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
    _stringformat.Initialize();
    _stringformat.setHorizontalAlignment(_cellformat.HALIGN_CENTRE);
    _rowcounter = (int) (0);
    _colcounter = (int) (0);
    // Data rows start below the header row
    final BA.IterableList group75 = _table1.getItems();
    final int groupLen75 = group75.getSize();
    for (int index75 = 0;index75 < groupLen75 ;index75++){
        // Each table item must be an Object[], which is what _sheet_valuesavailable adds. Any
        // other type fails the cast.
        Object[] _mylist = (Object[])(group75.Get(index75));
        _colcounter = (int) (0);
        final Object[] group78 = _mylist;
        final int groupLen78 = group78.length;
        for (int index78 = 0;index78 < groupLen78 ;index78++){
            Object _myobject = group78[index78];
            WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellstring = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            // Every value is written as a text cell through ObjectToString, so numbers and dates
            // become text in the sheet.
            _cellstring.InitializeText(_colcounter,(int) (_rowcounter+1),BA.ObjectToString(_myobject));
            _cellstring.SetCellFormat(_stringformat);
            _sheet1.AddCell((jxl.write.WritableCell)(_cellstring.getObject()));
            _colcounter = (int) (_colcounter+1);
        }
;
        _rowcounter = (int) (_rowcounter+1);
        }
;
    // Write must come before Close, or the cells are not stored in the file.
    _newworkbook.Write();
    _newworkbook.Close();
        return "";
    }
    public String _sheet_valuesavailable(boolean _success,List _values) throws Exception{
        String[] _myarray = null;
        // The progress indicator is hidden whether or not the read succeeded.
        _progress1.setVisible(__c.False);
        if (_success) { 
            // The first row holds the column names, the rest are table items
            final int step136 = 1;
            final int limit136 = (int) (_values.getSize()-1);
            _rowcounter = (int) (0) ;
            // This loop uses the field _rowcounter, which _savetable also uses. After the loop it
            // holds the row count of the sheet. An empty list leaves the columns and items
            // unchanged.
            for (; (step136 > 0 && _rowcounter <= limit136) || (step136 < 0 && _rowcounter >= limit136); _rowcounter = ((int)(0 + _rowcounter + step136)) ) {
                _myarray = (String[])(_values.Get(_rowcounter));
                if (_rowcounter==0) { 
                    _table1.SetColumns(__c.ArrayToList(_myarray));
                }else {
                    // New rows are appended to whatever items the table already holds.
                    _table1.getItems().Add((Object)(_myarray));
                };
                }
            // Column widths are set again once the new columns exist.
            _table1_resize(_table1.getWidth(),_table1.getHeight());
        }else {
            __c.LogImpl("3144375821",BA.ObjectToString(__c.LastException(ba)),0);
        };
        return "";
    }
    public String _show() throws Exception{
        // This blocks until the form is closed.
        _frm.ShowAndWait();
        return "";
    }
    public String _showanerror(String _thetext) throws Exception{
        frmdialog _ffrmdialog = null;
        _ffrmdialog = new frmdialog();
        _ffrmdialog._initialize(ba,main._mainform,main._lt._dot("Error"),_thetext,"");
        _ffrmdialog._show();
        return "";
    }
    public String _showexceptionsheet() throws Exception{
        // _newworkbook must already be set, or this throws. Write and Close sit outside the try,
        // so their exceptions reach the caller, while copy or open failures are only logged.
        _newworkbook.Write();
        _newworkbook.Close();
        try {
            __c.File.Copy(__c.File.getDirTemp(),"1.xls",__c.File.getDirApp(),"Statement.xls");
            _fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"Statement.xls"));
        } 
       catch (Exception e305) {
			ba.setLastException(e305);
            __c.LogImpl("3147390471",BA.ObjectToString(__c.LastException(ba)),0);
        };
        return "";
    }
    /**
     * The width and height arguments are ignored. Every column gets a fixed width of 150.
     */
    public String _table1_resize(double _width,double _height) throws Exception{
        double _w = 0;
        {
            final int step153 = 1;
            final int limit153 = (int) (_table1.getColumnsCount()-1);
            for (int i = (int) (0); (step153 > 0 && i <= limit153) || (step153 < 0 && i >= limit153); i = ((int)(0 + i + step153)) ) {
                _w = (double) (150);
                _table1.SetColumnWidth(i,_w);
            }
        };
        return "";
    }
    public String _tblproblems_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
        Reflection _reflection = null;
        String _ucharacter = "";
        String _ucode = "";
        String _utext = "";
        String _eventtype = "";
        // Any failure in the reflective calls, such as an event without these key methods, is
        // caught and logged as a fixed message.
        try {
            _reflection = new Reflection();
            _reflection.Target = _event.getObject();
            _ucharacter = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
            _ucode = BA.ObjectToString(_reflection.RunMethod("getCode"));
            _utext = BA.ObjectToString(_reflection.RunMethod("getText"));
            _eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
            switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
                case 0: {
                    switch (BA.switchObjectToInt(_ucode,"CONTROL","S","P","DELETE","SUBTRACT","INSERT","ADD")) {
                        default:
                            break;
                    }

                    break;
                }
                case 1: {
                    switch (BA.switchObjectToInt(_ucode,"CONTROL","BACK_QUOTE")) {
                        case 1: {
                            BA.switchObjectToInt(_fixcontext);
                            break;
                        }
                        default:
                            break;
                    }

                    break;
                }
                default:
                    break;
            }
;
        } 
       catch (Exception e183) {
			ba.setLastException(e183);
            __c.LogImpl("3146276383","oops",0);
        };
        return "";
    }
    /**
     * This keeps the last selected cell so other code can read it from these fields.
     */
    public String _tblproblems_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
        _gtblproblemsrowindex = _row;
        _gtblproblemscolindex = _col;
        _gtblproblemscell = _value;
        return "";
    }
    public String _ttt() throws Exception{
        return "";
    }
    public String _updatepeoplecovered(long _id) throws Exception{
        SQL.ResultSetWrapper _rs2 = null;
        _rs2 = new SQL.ResultSetWrapper();
        _rs2 = main._sqdb.ExecQuery("select * from tblpolicysub where id="+BA.NumberToString(_id));
        // When no row has this id, nothing is deleted or inserted.
        if (_rs2.NextRow()) { 
            // Existing covers are replaced by the ones of the policy type
            main._sqdb.ExecNonQuery("delete from tblpolicysubcovers where id>0 and policysubid="+BA.NumberToString(_id));
            // Stage is compared as text against "2". A policy at stage 2 receives every cover of
            // its policy type, and any other stage receives only the covers whose stage equals its
            // own.
            switch (BA.switchObjectToInt(_rs2.GetString("Stage"),BA.NumberToString(2))) {
                case 0: {
                    final anywheresoftware.b4a.objects.collections.List _params = new anywheresoftware.b4a.objects.collections.List();
                    _params.Initialize();
                    _params.Add((Object)(_id));
                    _params.Add((Object)(_inceptdate));
                    _params.Add((Object)(_rs2.GetString("policyID")));
                    // The delete above has already run, so a failed insert is only logged and
                    // leaves the record with no covers.
                    try {
                        // The parameter order must match the placeholders: id, _inceptdate,
                        // policyID, plus Stage in the other branch. EffectiveDate is _inceptdate
                        // moved on by the cover's waiting period, so a waitingperiodmonth of 3
                        // gives a date three months after _inceptdate.
                        main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate) SELECT ?, clpolicytypescovers.CoverAmount, clpolicytypescovers.stage, clpolicytypescovers.AccidentalCover, clpolicytypescovers.MinAge, clpolicytypescovers.MaxAge, DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1 FROM clpolicytypescovers WHERE clpolicytypescovers.policyid = ?",_params);
                    } 
                   catch (Exception e42) {
			ba.setLastException(e42);
                        __c.LogImpl("3147128340",BA.ObjectToString(__c.LastException(ba)),0);
                    };
                    break; }
                default: {
                    final anywheresoftware.b4a.objects.collections.List _params = new anywheresoftware.b4a.objects.collections.List();
                    _params.Initialize();
                    _params.Add((Object)(_id));
                    _params.Add((Object)(_inceptdate));
                    _params.Add((Object)(_rs2.GetString("policyID")));
                    _params.Add((Object)(_rs2.GetString("Stage")));
                    try {
                        main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate) SELECT ?, clpolicytypescovers.CoverAmount, clpolicytypescovers.stage, clpolicytypescovers.AccidentalCover, clpolicytypescovers.MinAge, clpolicytypescovers.MaxAge, DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1 FROM clpolicytypescovers WHERE clpolicytypescovers.policyid = ? AND clpolicytypescovers.stage = ?",_params);
                    } 
                   catch (Exception e53) {
			ba.setLastException(e53);
                        __c.LogImpl("3147128352",BA.ObjectToString(__c.LastException(ba)),0);
                    };
                    break; }
            }
;
        };
        return "";
    }
}
