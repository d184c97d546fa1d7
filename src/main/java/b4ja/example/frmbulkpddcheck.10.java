package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import b4j.example.jstringfunctions;

public class frmbulkpddcheck extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /*
     * Reads each spreadsheet row, validates its fields, and inserts or updates it
     * in the members table.
     */
    public static class ResumableSub_InsertSheetIntoTable extends BA.ResumableSub {
        public ResumableSub_InsertSheetIntoTable(frmbulkpddcheck parent,WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet) {
            this.parent = parent;
            this._singlesheet = _singlesheet;
        }
        frmbulkpddcheck parent;
        WorkbookWrapper.AbsSheetWrapper.SheetWrapper _singlesheet;
        Map _currentrow = null;
        frmprogressdisplay _progress = null;
        String _errormessage = "";
        String _currentdate = "";
        int _row = 0;
        String _idnumberchek = "";
        String _passportnumber = "";
        List _listofsymbols = null;
        jstringfunctions _sf = null;
        List _c = null;
        String _exists = "";
        Map _where = null;
        String _result = "";
        int step10;
        int limit10;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//C
this.state = 144;
this.catchState = 143;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 143;
_currentrow = new Map();
_currentrow.Initialize();
_progress = new frmprogressdisplay();
_progress._initialize(ba,parent._thefilename);
_progress._show();
_errormessage = "";
// setDateFormat changes the process-wide DateTime format. Later DateTime.Date calls elsewhere also
// get ddMMyyyy.
DateTime.setDateFormat("ddMMyyyy");
_currentdate = DateTime.Date(DateTime.getNow());
if (true) break;

case 4:
//for
this.state = 141;
step10 = 1;
// The loop runs from row 1 to RowsCount - 1 inclusive, so row 0 is never imported. For example, 5
// rows gives rows 1 to 4.
limit10 = (int) (_singlesheet.getRowsCount()-1);
_row = (int) (1) ;
this.state = 145;
if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
// Each row first checks the shared process map under this file's name. A "STOP" value ends the
// loop at state 141, so the remaining rows are skipped and the normal finish still runs.
if ((_progress._currentlyrunningprocesses.Get((Object)(parent._thefilename))).equals((Object)(("STOP")))) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
this.state = 141;
if (true) break;

case 10:
//C
this.state = 11;
_idnumberchek = BA.ObjectToString(_currentrow.Get((Object)("IDNumber")));
_passportnumber = BA.ObjectToString(_currentrow.Get((Object)("PassportNumber")));
_listofsymbols = new List();
_listofsymbols.Initialize();
_listofsymbols.Add((Object)("1"));
_listofsymbols.Add((Object)("2"));
_listofsymbols.Add((Object)("3"));
_listofsymbols.Add((Object)("4"));
_listofsymbols.Add((Object)("5"));
_listofsymbols.Add((Object)("6"));
_listofsymbols.Add((Object)("7"));
_listofsymbols.Add((Object)("8"));
_listofsymbols.Add((Object)("9"));
_listofsymbols.Add((Object)("0"));
_listofsymbols.Add((Object)("!"));
_listofsymbols.Add((Object)("@"));
_listofsymbols.Add((Object)("$"));
_listofsymbols.Add((Object)("%"));
_listofsymbols.Add((Object)("^"));
_listofsymbols.Add((Object)("&"));
_listofsymbols.Add((Object)("*"));
_listofsymbols.Add((Object)("("));
_listofsymbols.Add((Object)(")"));
_listofsymbols.Add((Object)("="));
_listofsymbols.Add((Object)("+"));
_listofsymbols.Add((Object)("{"));
_listofsymbols.Add((Object)("["));
_listofsymbols.Add((Object)("}"));
_listofsymbols.Add((Object)("]"));
_listofsymbols.Add((Object)("\\"));
_listofsymbols.Add((Object)("|"));
_listofsymbols.Add((Object)(";"));
_listofsymbols.Add((Object)(":"));
_listofsymbols.Add((Object)("'"));
_listofsymbols.Add((Object)("''"));
_listofsymbols.Add((Object)("<"));
_listofsymbols.Add((Object)(","));
_listofsymbols.Add((Object)(">"));
_listofsymbols.Add((Object)("."));
_listofsymbols.Add((Object)("/"));
_listofsymbols.Add((Object)("?"));
if (true) break;

case 11:
//if
this.state = 137;
// This test reads _currentrow, not the sheet. At this point the map is either new or was cleared
// in state 134, and this row's cells are only put into it further down.
if (_idnumberchek.length()>1 && _passportnumber.length()>1) { 
this.state = 13;
}else {
this.state = 136;
}if (true) break;

case 13:
//C
this.state = 14;
if (true) break;

case 14:
//if
this.state = 19;
// GetCellValue takes the column first and the row second. The first name must be longer than 2
// characters, and the name is rejected when _rowcontains matches the list. The list includes
// digits, so "Ann" passes while "Al" and "Ann2" fail.
if (Double.parseDouble(functions._checknull(BA.NumberToString(_singlesheet.GetCellValue((int) (0),_row).length()),""))>2 && !parent._rowcontains(_singlesheet.GetCellValue((int) (0),_row),_listofsymbols)) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
//C
this.state = 19;
_currentrow.Put((Object)("FirstName"),(Object)(_singlesheet.GetCellValue((int) (0),_row)));
 if (true) break;

case 18:
//C
this.state = 19;
// This assignment replaces the message instead of appending to it. It relies on the message being
// "" at the start of each row (set at 72 and 723), so this check must stay the first one.
_errormessage = "First Name is wrong!"+" ";
 if (true) break;

case 19:
//if
this.state = 24;
if (Double.parseDouble(functions._checknull(BA.NumberToString(_singlesheet.GetCellValue((int) (1),_row).length()),""))>2 && !parent._rowcontains(_singlesheet.GetCellValue((int) (1),_row),_listofsymbols)) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
//C
this.state = 24;
_currentrow.Put((Object)("LastName"),(Object)(_singlesheet.GetCellValue((int) (1),_row)));
 if (true) break;

case 23:
//C
this.state = 24;
_errormessage = _errormessage+"Last Name is wrong!"+" ";
 if (true) break;

case 24:
//if
this.state = 43;
// A 13-character ID goes through _idcheck, and gender and date of birth are derived from it. Any
// other non-empty length is an error. An empty ID falls back to the passport columns 3 to 6.
if (functions._checknull(_singlesheet.GetCellValue((int) (2),_row),"").length()==13) { 
this.state = 26;
}else {
if (functions._checknull(_singlesheet.GetCellValue((int) (2),_row),"").length()>0) { 
this.state = 34;
}else {
this.state = 36;
}}
if (true) break;

case 26:
//C
this.state = 27;
if (true) break;

case 27:
//if
this.state = 32;
if (parent._idcheck(_singlesheet.GetCellValue((int) (2),_row))) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
//C
this.state = 32;
_currentrow.Put((Object)("IDNumber"),(Object)(_singlesheet.GetCellValue((int) (2),_row)));
_currentrow.Put((Object)("Gender"),(Object)(parent._calcgender(_singlesheet.GetCellValue((int) (2),_row))));
_currentrow.Put((Object)("DateOfBirth"),(Object)(functions._calcdob(_singlesheet.GetCellValue((int) (2),_row))));
 if (true) break;

case 31:
//C
this.state = 32;
_errormessage = _errormessage+"ID Number is invalid!"+" ";
 if (true) break;

case 32:
//C
this.state = 43;
 if (true) break;

case 34:
//C
this.state = 43;
_errormessage = _errormessage+"ID Number is invalid!"+" ";
 if (true) break;

case 36:
//C
this.state = 37;
if (true) break;

case 37:
//if
this.state = 42;
if (_singlesheet.GetCellValue((int) (3),_row).length()>0 && _singlesheet.GetCellValue((int) (4),_row).length()>0) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
//C
this.state = 42;
_currentrow.Put((Object)("PassportNumber"),(Object)(_singlesheet.GetCellValue((int) (3),_row)));
_currentrow.Put((Object)("PassportCountry"),(Object)(_singlesheet.GetCellValue((int) (4),_row)));
_currentrow.Put((Object)("Gender"),(Object)(_singlesheet.GetCellValue((int) (5),_row)));
_currentrow.Put((Object)("DateOfBirth"),(Object)(_singlesheet.GetCellValue((int) (6),_row)));
// A usable passport row clears the counter. A row with neither an ID nor a passport raises it, but
// the counter is zeroed again in state 134 before the next row.
parent._emptycounter = (int) (0);
 if (true) break;

case 41:
//C
this.state = 42;
_errormessage = _errormessage+"No ID Number OR passport information!"+" ";
parent._emptycounter = (int) (parent._emptycounter+1);
 if (true) break;

case 42:
//C
this.state = 43;
 if (true) break;

case 43:
//C
this.state = 44;
_currentrow.Put((Object)("PhysicalAddress"),(Object)(_singlesheet.GetCellValue((int) (7),_row)));
if (true) break;

case 44:
//if
this.state = 49;
// A country code is accepted only when it is exactly 2 characters; anything else is replaced by
// "ZA".
if (functions._checknull(_singlesheet.GetCellValue((int) (8),_row),"").length()==2) { 
this.state = 46;
}else {
this.state = 48;
}if (true) break;

case 46:
//C
this.state = 49;
_currentrow.Put((Object)("CountryOfResidence"),(Object)(_singlesheet.GetCellValue((int) (8),_row)));
 if (true) break;

case 48:
//C
this.state = 49;
_currentrow.Put((Object)("CountryOfResidence"),(Object)("ZA"));
 if (true) break;

case 49:
//if
this.state = 60;
if (functions._checknull(_singlesheet.GetCellValue((int) (9),_row),"").length()==2) { 
this.state = 51;
}else {
this.state = 53;
}if (true) break;

case 51:
//C
this.state = 60;
_currentrow.Put((Object)("Nationality1"),(Object)(_singlesheet.GetCellValue((int) (9),_row)));
 if (true) break;

case 53:
//C
this.state = 54;
if (true) break;

case 54:
//if
this.state = 59;
// Without a 2-character nationality, a 13-character ID implies "ZA" and anything else "EU".
// Country of birth at state 66 uses the same rule.
if (functions._checknull(_singlesheet.GetCellValue((int) (2),_row),"").length()==13) { 
this.state = 56;
}else {
this.state = 58;
}if (true) break;

case 56:
//C
this.state = 59;
_currentrow.Put((Object)("Nationality1"),(Object)("ZA"));
 if (true) break;

case 58:
//C
this.state = 59;
_currentrow.Put((Object)("Nationality1"),(Object)("EU"));
 if (true) break;

case 59:
//C
this.state = 60;
 if (true) break;

case 60:
//C
this.state = 61;
_currentrow.Put((Object)("Citizenship1"),(Object)(_singlesheet.GetCellValue((int) (10),_row)));
if (true) break;

case 61:
//if
this.state = 72;
if (functions._checknull(_singlesheet.GetCellValue((int) (11),_row),"").length()==2) { 
this.state = 63;
}else {
this.state = 65;
}if (true) break;

case 63:
//C
this.state = 72;
_currentrow.Put((Object)("CountryOfBirth"),(Object)(_singlesheet.GetCellValue((int) (11),_row)));
 if (true) break;

case 65:
//C
this.state = 66;
if (true) break;

case 66:
//if
this.state = 71;
if (functions._checknull(_singlesheet.GetCellValue((int) (2),_row),"").length()==13) { 
this.state = 68;
}else {
this.state = 70;
}if (true) break;

case 68:
//C
this.state = 71;
_currentrow.Put((Object)("CountryOfBirth"),(Object)("ZA"));
 if (true) break;

case 70:
//C
this.state = 71;
_currentrow.Put((Object)("CountryOfBirth"),(Object)("EU"));
 if (true) break;

case 71:
//C
this.state = 72;
 if (true) break;

case 72:
//C
this.state = 73;
_currentrow.Put((Object)("CountryOfOrigin"),(Object)(_singlesheet.GetCellValue((int) (12),_row)));
_currentrow.Put((Object)("PostalAdress"),(Object)(_singlesheet.GetCellValue((int) (13),_row)));
if (true) break;

case 73:
//if
this.state = 84;
if (functions._checknull(_singlesheet.GetCellValue((int) (14),_row),"").length()==0) { 
this.state = 75;
}else {
this.state = 77;
}if (true) break;

case 75:
//C
this.state = 84;
_currentrow.Put((Object)("TelephoneNumber"),(Object)(""));
 if (true) break;

case 77:
//C
this.state = 78;
_sf = new jstringfunctions();
_sf._initialize(ba);
if (true) break;

case 78:
//if
this.state = 83;
// A telephone number may be blank. If it is given, it must start with "0", be numeric and be
// exactly 10 characters, for example "0821234567".
if ((_sf._left(_singlesheet.GetCellValue((int) (14),_row),(long) (1))).equals((Object)(("0"))) && Common.IsNumber(_singlesheet.GetCellValue((int) (14),_row)) && _singlesheet.GetCellValue((int) (14),_row).length()==10) { 
this.state = 80;
}else {
this.state = 82;
}if (true) break;

case 80:
//C
this.state = 83;
_currentrow.Put((Object)("TelephoneNumber"),(Object)(_singlesheet.GetCellValue((int) (14),_row)));
 if (true) break;

case 82:
//C
this.state = 83;
_errormessage = _errormessage+"Valid Telephone Number is required";
 if (true) break;

case 83:
//C
this.state = 84;
 if (true) break;

case 84:
//if
this.state = 89;
if (functions._checknull(_singlesheet.GetCellValue((int) (15),_row),"").length()>2) { 
this.state = 86;
}else {
this.state = 88;
}if (true) break;

case 86:
//C
this.state = 89;
_currentrow.Put((Object)("ProductType"),(Object)(_singlesheet.GetCellValue((int) (15),_row)));
 if (true) break;

case 88:
//C
this.state = 89;
_errormessage = _errormessage+"Product Type is required!"+" ";
 if (true) break;

case 89:
//C
this.state = 90;
// "Other" is passed to _checknull as the fallback for source of funds.
_currentrow.Put((Object)("SourceOfFunds"),(Object)(functions._checknull(_singlesheet.GetCellValue((int) (16),_row),"Other")));
if (true) break;

case 90:
//if
this.state = 95;
if (functions._checknull(_singlesheet.GetCellValue((int) (17),_row),"").length()>2) { 
this.state = 92;
}else {
this.state = 94;
}if (true) break;

case 92:
//C
this.state = 95;
_currentrow.Put((Object)("AccountNumber"),(Object)(_singlesheet.GetCellValue((int) (17),_row)));
 if (true) break;

case 94:
//C
this.state = 95;
_errormessage = _errormessage+"Account Number is required!"+" ";
 if (true) break;

case 95:
//if
this.state = 100;
// A missing Active value is handled with "A" as the _checknull fallback, so a blank cell counts as
// active. Only "A" or "I" is accepted.
if ((functions._checknull(_singlesheet.GetCellValue((int) (18),_row),"A")).equals(("A")) || (functions._checknull(_singlesheet.GetCellValue((int) (18),_row),"A")).equals(("I"))) { 
this.state = 97;
}else {
this.state = 99;
}if (true) break;

case 97:
//C
this.state = 100;
_currentrow.Put((Object)("Active"),(Object)(functions._checknull(_singlesheet.GetCellValue((int) (18),_row),"A")));
 if (true) break;

case 99:
//C
this.state = 100;
_errormessage = _errormessage+"Please enter a valid Active field value of either 'A' for 'Active' Or 'I' for 'Inactive'!"+" ";
 if (true) break;

case 100:
//C
this.state = 101;
_currentrow.Put((Object)("InceptionDate"),(Object)(_singlesheet.GetCellValue((int) (19),_row)));
if (true) break;

case 101:
//if
this.state = 110;
// Only inactive rows require a termination date in column 20. Active rows never set
// TerminationDate.
if ((functions._checknull(_singlesheet.GetCellValue((int) (18),_row),"")).equals(("I"))) { 
this.state = 103;
}if (true) break;

case 103:
//C
this.state = 104;
if (true) break;

case 104:
//if
this.state = 109;
if ((functions._checknull(_singlesheet.GetCellValue((int) (20),_row),"")).equals((""))) { 
this.state = 106;
}else {
this.state = 108;
}if (true) break;

case 106:
//C
this.state = 109;
_errormessage = _errormessage+"Please enter a termination Date!";
 if (true) break;

case 108:
//C
this.state = 109;
_currentrow.Put((Object)("TerminationDate"),(Object)(functions._checknull(_singlesheet.GetCellValue((int) (20),_row),"")));
 if (true) break;

case 109:
//C
this.state = 110;
 if (true) break;

case 110:
//C
this.state = 111;
_currentrow.Put((Object)("flagforcheck"),(Object)("2"));
if (true) break;

case 111:
//if
this.state = 114;
// The shared connection is opened lazily and closed only at the end of the file or in the error
// handler.
if (!main._sqdb.IsInitialized()) { 
this.state = 113;
}if (true) break;

case 113:
//C
this.state = 114;
main._sqdb.Initialize2(dbutils._csconector,dbutils._csconstring,dbutils._csuser,dbutils._cspassword);
 if (true) break;

case 114:
//C
this.state = 115;
// The database is selected before every query because the connection is shared through main.
main._sqdb.ExecNonQuery("use agentall");
_c = new List();
_c.Initialize();
_c.Add(_currentrow.Get((Object)("IDNumber")));
_exists = main._sqdb.ExecQuerySingleResult2("SELECT IDNumber FROM tblpddmembers WHERE IDNumber = ?",_c);
_sf = new jstringfunctions();
_sf._initialize(ba);
if (true) break;

case 115:
//if
this.state = 134;
// Any accumulated message sends the row to the error path. The row is still written, with an
// "_ERRORS_" file name, so bad rows are stored rather than dropped.
if ((_errormessage).equals((""))) { 
this.state = 117;
}else {
this.state = 127;
}if (true) break;

case 117:
//C
this.state = 118;
_sf = new jstringfunctions();
_sf._initialize(ba);
if (true) break;

case 118:
//if
this.state = 125;
// _checkempty is given "0" as its fallback, so anything other than "0" means the IDNumber query
// found a row. That row is updated; otherwise a new row is inserted.
if ((functions._checkempty(_exists,"0")).equals("0") == false) { 
this.state = 120;
}else {
if ((functions._checkempty(_exists,"0")).equals("0")) { 
this.state = 122;
}else {
this.state = 124;
}}
if (true) break;

case 120:
//C
this.state = 125;
// The last four characters of the file name are cut before the suffix is added. For example,
// "members.xls" (11 - 4 = 7 characters kept) becomes "members_corrections_" plus the ddMMyyyy date
// plus ".xls".
_currentrow.Put((Object)("theFilename"),(Object)(_sf._left(parent._thefilename,(long) (parent._thefilename.length()-4))+"_corrections_"+_currentdate+".xls"));
_where = new Map();
_where.Initialize();
_where.Put((Object)("IDNumber"),(Object)(_currentrow.Get((Object)("IDNumber"))));
parent._updaterecordagentall("tblpddmembers",_currentrow,_where);
// WaitFor suspends this sub. The state set next is where resume continues once "complete" fires,
// and there result[0] is stored.
Common.WaitFor("complete",ba,this,_progress._displayanotherrow(BA.NumberToString(_row),"Successfully updated"));
this.state = 147;
return;

case 122:
//C
this.state = 125;
_currentrow.Put((Object)("theFilename"),(Object)(_sf._left(parent._thefilename,(long) (parent._thefilename.length()-4))+"_new_"+_currentdate+".xls"));
parent._insertsinglealldatabase("tblpddmembers",_currentrow);
Common.WaitFor("complete",ba,this,_progress._displayanotherrow(BA.NumberToString(_row),"Successfully inserted"));
this.state = 148;
return;

case 124:
//C
this.state = 125;
Common.LogImpl("368092118","Failed to update",0);
 if (true) break;

case 125:
//C
this.state = 134;
 if (true) break;

case 127:
//C
this.state = 128;
if (true) break;

case 128:
//if
this.state = 133;
if ((functions._checkempty(_exists,"0")).equals("0") == false) { 
this.state = 130;
}else {
this.state = 132;
}if (true) break;

case 130:
//C
this.state = 133;
_currentrow.Put((Object)("theFilename"),(Object)(_sf._left(parent._thefilename,(long) (parent._thefilename.length()-4))+"_ERRORS_"+_currentdate+".xls"));
_where = new Map();
_where.Initialize();
_where.Put((Object)("IDNumber"),(Object)(_currentrow.Get((Object)("IDNumber"))));
parent._updaterecordagentall("tblpddmembers",_currentrow,_where);
Common.WaitFor("complete",ba,this,_progress._displayanotherrow(BA.NumberToString(_row),"Successfully Updated as Error"));
this.state = 149;
return;

case 132:
//C
this.state = 133;
_currentrow.Put((Object)("theFilename"),(Object)(_sf._left(parent._thefilename,(long) (parent._thefilename.length()-4))+"_ERRORS_"+_currentdate+".xls"));
parent._insertsinglealldatabase("tblpddmembers",_currentrow);
Common.WaitFor("complete",ba,this,_progress._displayanotherrow(BA.NumberToString(_row),"Successfully Inserted as Error"));
this.state = 150;
return;

case 133:
//C
this.state = 134;
 if (true) break;

case 134:
//C
this.state = 137;
_currentrow.Clear();
_errormessage = "";
parent._emptycounter = (int) (0);
 if (true) break;

case 136:
//C
this.state = 137;
Common.WaitFor("complete",ba,this,_progress._displayanotherrow(BA.NumberToString(_row),"No ID Number found?"));
this.state = 151;
return;

case 137:
//if
this.state = 140;
// The counter is zeroed in state 134 after every row that reaches the database. Only state 151
// leaves it raised, so ten consecutive rows failing the check above stop the file.
if (parent._emptycounter==10) { 
this.state = 139;
}if (true) break;

case 139:
//C
this.state = 140;
// After this message, state 152 jumps to state 141 and the file finishes as if every row had been
// read.
Common.WaitFor("complete",ba,this,_progress._displayanotherrow(BA.NumberToString(0),"10 rows in a row that don't exist! Stopping the file!"));
this.state = 152;
return;

case 140:
//C
this.state = 146;
 if (true) break;

case 141:
//C
this.state = 144;
Common.WaitFor("complete",ba,this,_progress._displayanotherrow("0","FILE DONE!!!"));
this.state = 153;
return;

case 143:
//C
this.state = 144;
// The handler is cleared first, so a failure while closing the database is not caught again here.
this.catchState = 0;
Common.LogImpl("368092168",BA.ObjectToString(Common.LastException(ba)),0);
main._sqdb.Close();
Common.ReturnFromResumableSub(this, false);
return;

case 144:
//C
this.state = -1;
this.catchState = 0;
if (true) break;

case 145:
//for
this.state = 141;
// This is a generic counting loop. With step10 fixed at 1, it continues while _row is at most
// limit10.
if (step10 > 0 && _row <= limit10 || step10 < 0 && _row >= limit10) this.state = 6;
if (true) break;

case 146:
//C
this.state = 145;
_row = (int) ((0 + _row) + step10);
if (true) break;

case 147:
//C
this.state = 125;
_result = (String) result[0];
 if (true) break;

case 148:
//C
this.state = 125;
_result = (String) result[0];
 if (true) break;

case 149:
//C
this.state = 133;
_result = (String) result[0];
 if (true) break;

case 150:
//C
this.state = 133;
_result = (String) result[0];
 if (true) break;

case 151:
//C
this.state = 137;
_result = (String) result[0];
parent._emptycounter = (int) (parent._emptycounter+1);
 if (true) break;

case 152:
//C
this.state = 140;
_result = (String) result[0];
this.state = 141;
if (true) break;

case 153:
//C
this.state = 144;
_result = (String) result[0];
Common.WaitFor("complete",ba,this,_progress._displayanotherrow("0",parent._thefilename));
this.state = 154;
return;

case 154:
//C
this.state = 144;
_result = (String) result[0];
Common.WaitFor("complete",ba,this,_progress._displayanotherrow("0","FILE DONE!!!"));
this.state = 155;
return;

case 155:
//C
this.state = 144;
_result = (String) result[0];
Common.LogImpl("368092161","Successfully inserted row",0);
main._sqdb.Close();
// The input file is deleted only after a run with no exception. A failed run returns false and
// leaves the file in place.
File.Delete(File.getDirApp()+"\\BulkPDD\\In",parent._thefilename);
Common.ReturnFromResumableSub(this, true);
return;
                }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates to
                    // the caller.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    // A caught exception moves to catchState. While that is 143, the error is
                    // logged, the database is closed and false is returned.
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
