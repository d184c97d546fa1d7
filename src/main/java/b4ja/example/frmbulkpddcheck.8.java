package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import b4j.example.jstringfunctions;

/**
 * Form class for the bulk check. The method shown writes "~" separated user records into a
 * two-sheet Excel workbook, split by whether each user was found.
 */
public class frmbulkpddcheck extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * File name used when opening the exported document after the workbook is written.
 */
public String _thefilename = "";
/**
 * Writes every value of _mapexistingusers into a new workbook at _foldername and _filename, then
 * opens a document with the platform viewer. It always returns an empty string.
 */
public String  _exportexistingusersfound(anywheresoftware.b4a.objects.collections.Map _mapexistingusers,String _foldername,String _filename) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper _workbook = null;
int _c = 0;
int _mx = 0;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet1 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet2 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _header = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell = null;
int _crow1 = 0;
int _crow2 = 0;
jstringfunctions _su = null;
anywheresoftware.b4a.objects.collections.List _li = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cell1format = null;
_workbook = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper();
_c = 0;
_mx = 0;
_crow1 = 0;
_crow2 = 0;
_sheet1 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_sheet2 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_header = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_cell = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell1format = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_li = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.keywords.Common.LogImpl("367502081","exportTableViewToExcel2",0);
// The workbook is created for the given folder and file name. Nothing reaches disk until Write
// further down.
_workbook.Initialize(_foldername,_filename);
// The indexes 0 and 1 fix the tab order, with "Does Exist" placed before "Doesn't Exist".
_sheet1 = _workbook.AddSheet("Does Exist",(int) (0));
_sheet2 = _workbook.AddSheet("Doesn't Exist",(int) (1));
_header.Initialize2(_header.FONT_ARIAL,(int) (12),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,_header.COLOR_GREEN);
_header.setHorizontalAlignment(_header.HALIGN_CENTRE);
_header.SetBorder(_header.BORDER_ALL,_header.BORDER_STYLE_MEDIUM,_header.COLOR_BLACK);
// This call must come after the BORDER_ALL call so that only the bottom edge becomes thick blue.
// Reversing the two calls would let the medium black style overwrite the bottom edge.
_header.SetBorder(_header.BORDER_BOTTOM,_header.BORDER_STYLE_THICK,_header.COLOR_BLUE);
_header.setVertivalAlignment(_header.VALIGN_CENTRE);
_header.setBackgroundColor(_header.COLOR_GREY_25_PERCENT);
// Header column n names record field n written below, so headers and fields must keep the same
// order. Every column is set 15 wide.
_cell.InitializeText((int) (0),(int) (0),"First Name");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (0),(int) (15));
_cell.InitializeText((int) (1),(int) (0),"Last Name");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (1),(int) (15));
_cell.InitializeText((int) (2),(int) (0),"ID Number");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (2),(int) (15));
_cell.InitializeText((int) (3),(int) (0),"Passport");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (3),(int) (15));
_cell.InitializeText((int) (4),(int) (0),"Passport Country");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (4),(int) (15));
_cell.InitializeText((int) (5),(int) (0),"Gender");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (5),(int) (15));
_cell.InitializeText((int) (6),(int) (0),"Date of Birth");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (6),(int) (15));
_cell.InitializeText((int) (7),(int) (0),"Physical Address");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (7),(int) (15));
_cell.InitializeText((int) (8),(int) (0),"Country of Residence");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (8),(int) (15));
_cell.InitializeText((int) (9),(int) (0),"Nationality");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (9),(int) (15));
_cell.InitializeText((int) (10),(int) (0),"Citizenship");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (10),(int) (15));
_cell.InitializeText((int) (11),(int) (0),"Country of Birth");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (11),(int) (15));
_cell.InitializeText((int) (12),(int) (0),"Country of Origin");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (12),(int) (15));
_cell.InitializeText((int) (13),(int) (0),"Postal Address");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (13),(int) (15));
_cell.InitializeText((int) (14),(int) (0),"Telephone Number");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (14),(int) (15));
_cell.InitializeText((int) (15),(int) (0),"Product Type");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (15),(int) (15));
_cell.InitializeText((int) (16),(int) (0),"Source Of Funds");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (16),(int) (15));
_cell.InitializeText((int) (17),(int) (0),"Account Number");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (17),(int) (15));
_cell.InitializeText((int) (18),(int) (0),"Active/ Inactive");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (18),(int) (15));
_cell.InitializeText((int) (19),(int) (0),"Inception Date");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (19),(int) (15));
_cell.InitializeText((int) (20),(int) (0),"Termination Date");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (20),(int) (15));
_cell.InitializeText((int) (21),(int) (0),"Status Code");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (21),(int) (15));
_cell.InitializeText((int) (22),(int) (0),"Returned Risk");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (22),(int) (15));
_cell.InitializeText((int) (23),(int) (0),"Last Run Date");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet1.SetColumnWidth((int) (23),(int) (15));
// The second sheet gets the same header row as the first, so both tabs share one column layout.
_cell.InitializeText((int) (0),(int) (0),"First Name");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (0),(int) (15));
_cell.InitializeText((int) (1),(int) (0),"Last Name");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (1),(int) (15));
_cell.InitializeText((int) (2),(int) (0),"ID Number");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (2),(int) (15));
_cell.InitializeText((int) (3),(int) (0),"Passport");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (3),(int) (15));
_cell.InitializeText((int) (4),(int) (0),"Passport Country");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (4),(int) (15));
_cell.InitializeText((int) (5),(int) (0),"Gender");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (5),(int) (15));
_cell.InitializeText((int) (6),(int) (0),"Date of Birth");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (6),(int) (15));
_cell.InitializeText((int) (7),(int) (0),"Physical Address");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (7),(int) (15));
_cell.InitializeText((int) (8),(int) (0),"Country of Residence");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (8),(int) (15));
_cell.InitializeText((int) (9),(int) (0),"Nationality");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (9),(int) (15));
_cell.InitializeText((int) (10),(int) (0),"Citizenship");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (10),(int) (15));
_cell.InitializeText((int) (11),(int) (0),"Country of Birth");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (11),(int) (15));
_cell.InitializeText((int) (12),(int) (0),"Country of Origin");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (12),(int) (15));
_cell.InitializeText((int) (13),(int) (0),"Postal Address");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (13),(int) (15));
_cell.InitializeText((int) (14),(int) (0),"Telephone Number");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (14),(int) (15));
_cell.InitializeText((int) (15),(int) (0),"Product Type");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (15),(int) (15));
_cell.InitializeText((int) (16),(int) (0),"Source Of Funds");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (16),(int) (15));
_cell.InitializeText((int) (17),(int) (0),"Account Number");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (17),(int) (15));
_cell.InitializeText((int) (18),(int) (0),"Active/ Inactive");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (18),(int) (15));
_cell.InitializeText((int) (19),(int) (0),"Inception Date");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (19),(int) (15));
_cell.InitializeText((int) (20),(int) (0),"Termination Date");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (20),(int) (15));
_cell.InitializeText((int) (21),(int) (0),"Status Code");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (21),(int) (15));
_cell.InitializeText((int) (22),(int) (0),"Returned Risk");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (22),(int) (15));
_cell.InitializeText((int) (23),(int) (0),"Last Run Date");
_cell.SetCellFormat((jxl.write.WritableCellFormat)(_header.getObject()));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_sheet2.SetColumnWidth((int) (23),(int) (15));
_cell1format.Initialize();
_cell1format.setHorizontalAlignment(_header.HALIGN_CENTRE);
// Row 0 of both sheets holds the headers, so data starts at row 1. Each sheet keeps its own
// counter, so its rows stay contiguous however the records alternate. For example, records ending
// True, False, True land in sheet1 rows 1 and 2 and in sheet2 row 1.
_crow1 = (int) (1);
_crow2 = (int) (1);
// Index bound for the loop. For example, a map of 5 entries gives _mx = 4, so indexes 0 to 4 are
// read.
_mx = (int) (_mapexistingusers.getSize()-1);
{
final int step = 1;
final int limit = _mx;
_c = (int) (0) ;
// Map keys are ignored. Each value is one "~" separated record, visited by index in the map's own
// order. An empty map gives _mx = -1, so the loop body never runs and both sheets hold only their
// header row.
for (;_c <= limit ;_c = _c + step ) {
_su = new jstringfunctions();
_su._initialize(ba);
// Only the exact, case-sensitive text True in the last field sends a record to "Does Exist".
// Anything else, including true or False, sends it to "Doesn't Exist".
_li = _su._split(BA.ObjectToString(_mapexistingusers.GetValueAt(_c)),"~");
// The last field of each record tells whether the user exists.
if ((_li.Get((int) (_li.getSize()-1))).equals("True")) { 
// Fields are read by position from 0 to 20, so every record needs at least 21 fields. A shorter
// record makes Get fail part way through the loop, and Write and Close below are then never
// reached.
_cell.InitializeText((int) (0),_crow1,BA.ObjectToString(_li.Get((int) (0))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (1),_crow1,BA.ObjectToString(_li.Get((int) (1))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (2),_crow1,BA.ObjectToString(_li.Get((int) (2))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (3),_crow1,BA.ObjectToString(_li.Get((int) (3))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (4),_crow1,BA.ObjectToString(_li.Get((int) (4))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (5),_crow1,BA.ObjectToString(_li.Get((int) (5))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (6),_crow1,BA.ObjectToString(_li.Get((int) (6))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (7),_crow1,BA.ObjectToString(_li.Get((int) (7))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (8),_crow1,BA.ObjectToString(_li.Get((int) (8))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (9),_crow1,BA.ObjectToString(_li.Get((int) (9))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (10),_crow1,BA.ObjectToString(_li.Get((int) (10))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (11),_crow1,BA.ObjectToString(_li.Get((int) (11))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (12),_crow1,BA.ObjectToString(_li.Get((int) (12))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (13),_crow1,BA.ObjectToString(_li.Get((int) (13))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (14),_crow1,BA.ObjectToString(_li.Get((int) (14))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (15),_crow1,BA.ObjectToString(_li.Get((int) (15))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (16),_crow1,BA.ObjectToString(_li.Get((int) (16))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (17),_crow1,BA.ObjectToString(_li.Get((int) (17))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (18),_crow1,BA.ObjectToString(_li.Get((int) (18))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (19),_crow1,BA.ObjectToString(_li.Get((int) (19))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (20),_crow1,BA.ObjectToString(_li.Get((int) (20))));
_sheet1.AddCell((jxl.write.WritableCell)(_cell.getObject()));
// This counter moves on only after a whole row is added, so at the end _crow1 - 1 is the number of
// existing-user rows written.
_crow1 = (int) (_crow1+1);
 }else {
_cell.InitializeText((int) (0),_crow2,BA.ObjectToString(_li.Get((int) (0))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (1),_crow2,BA.ObjectToString(_li.Get((int) (1))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (2),_crow2,BA.ObjectToString(_li.Get((int) (2))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (3),_crow2,BA.ObjectToString(_li.Get((int) (3))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (4),_crow2,BA.ObjectToString(_li.Get((int) (4))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (5),_crow2,BA.ObjectToString(_li.Get((int) (5))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (6),_crow2,BA.ObjectToString(_li.Get((int) (6))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (7),_crow2,BA.ObjectToString(_li.Get((int) (7))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (8),_crow2,BA.ObjectToString(_li.Get((int) (8))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (9),_crow2,BA.ObjectToString(_li.Get((int) (9))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (10),_crow2,BA.ObjectToString(_li.Get((int) (10))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (11),_crow2,BA.ObjectToString(_li.Get((int) (11))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (12),_crow2,BA.ObjectToString(_li.Get((int) (12))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (13),_crow2,BA.ObjectToString(_li.Get((int) (13))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (14),_crow2,BA.ObjectToString(_li.Get((int) (14))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (15),_crow2,BA.ObjectToString(_li.Get((int) (15))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (16),_crow2,BA.ObjectToString(_li.Get((int) (16))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (17),_crow2,BA.ObjectToString(_li.Get((int) (17))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (18),_crow2,BA.ObjectToString(_li.Get((int) (18))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (19),_crow2,BA.ObjectToString(_li.Get((int) (19))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (20),_crow2,BA.ObjectToString(_li.Get((int) (20))));
_sheet2.AddCell((jxl.write.WritableCell)(_cell.getObject()));
// Same rule as _crow1: at the end _crow2 - 1 is the number of rows written to "Doesn't Exist".
_crow2 = (int) (_crow2+1);
 };
 }
};
// Write must come before Close. Cells added above only reach the file when Write runs.
_workbook.Write();
_workbook.Close();
// The path opened here comes from the _thefilename field under DirApp\BulkPdd\IDChecker, not from
// the _foldername and _filename arguments. It shows the workbook just written only when both name
// the same file.
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\BulkPdd\\IDChecker",_thefilename));
return "";
}
}
