package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;
import javafx.scene.control.Label;

public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public String _incepdate = "";
public long _csscustomerid = 0L;
public String _cspayingmemberidnumber = "";
public long _paymentmethodid = 0L;
public JFX _fx = null;
public long _customerpolicyid = 0L;
public long _customerid = 0L;
public TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
public TableViewWrapper _tbldocs = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
/**
 * Replaces the customer's active debit order and builds the mandate RTF from its template. The RTF
 * is stored against both the policy and the customer, then opened.
 */
public String  _btndomandate_click() throws Exception{
Map _mappp = null;
String _filename = functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
List _listy = new List();
_listy.Initialize();
_listy.Add(_customerpolicyid);
_listy.Add("Do Mandate");
// Removes this policy's earlier mandate file rows before a new one is generated.
main._sqdb.ExecNonQuery2("delete from clcustomerpolfiles where mainid=? and theTypeOfDocument like ?",_listy);
long _primarykeya = 0L;
// Deactivates every debit order for this customer so that the row inserted below is the only one
// with DOStatus 1. The DOStatus=1 query that fills the mandate depends on this.
main._sqdb.ExecNonQuery("update clcustomerdebitorders set DOStatus=0 where CustomerID="+BA.NumberToString(_csscustomerid));
try {
_primarykeya = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select count(id) from clcustomerdebitorders where CustomerID="+BA.NumberToString(_csscustomerid)))+1L-1L;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_primarykeya = 0L;
Common.LogImpl("3203685916",BA.ObjectToString(Common.LastException(ba)),0);
 };
// The count of this customer's debit orders sets the two references. With n orders already stored,
// Ref_s1 is DO(2n+1) and Ref_s2 is DO(2n+2). For example, 3 existing orders give DO7 and DO8, so
// successive orders get DO1/DO2, DO3/DO4 and so on.
_primarykeya = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select count(id) from clcustomerdebitorders where CustomerID="+BA.NumberToString(_csscustomerid)));
List _listd = new List();
_listd.Initialize();
_listd.Add(_customerid);
_listd.Add(main._sqdb.ExecQuerySingleResult("select MasterGroup from clcustomers where id="+BA.NumberToString(_csscustomerid)));
main._sqdb.ExecNonQuery2("INSERT INTO clcustomerdebitorders ( CustomerID, DebitOrderProfile, DOStatus, TotalInstallments, NumberOfDebitOrders, NumberOfTrackingDays, WeekendAdjustment, EmployerCode, FirstInstalmentdate, PaymentFrequency, Ref_s1, Ref_s2, Split_s1, Split_s2 ) Select ? As CustomerID, cldebitorderprofiles.id, 1 AS Expr2, cldebitorderprofiles.TotalInstallments, cldebitorderprofiles.NumberOfDebitOrders, cldebitorderprofiles.NumberOfTrackingDays, cldebitorderprofiles.WeekendAdjustment, clcustomercategory.DOEmployerCode, cltermstypes.DateNextStatment, cltermstypes.FrequencyDescriptionForDO, 'DO"+BA.NumberToString(_primarykeya*2L+1L)+"' AS Expr7, 'DO"+BA.NumberToString(_primarykeya*2L+2L)+"' AS Expr8, cldebitorderprofiles.Split_s1, cldebitorderprofiles.Split_s2 FROM (clcustomercategory INNER JOIN cldebitorderprofiles ON clcustomercategory.DebitOrderProfile = cldebitorderprofiles.id) INNER JOIN cltermstypes ON clcustomercategory.PaymentPlan = cltermstypes.id WHERE (((clcustomercategory.id)=?)); ",_listd);
_dodebitcalcs();
 // Load the mandate template document for the payment method
long _mandateid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select DOMandate from clfuneralpolicyadminprofiles where id="+BA.NumberToString(_paymentmethodid)));
List _docparams = new List();
_docparams.Initialize();
_docparams.Add(_mandateid);
String _thisrtf = main._sqdb.ExecQuerySingleResult2("select DocData from cldocuments where id=?",_docparams);
String _description = main._sqdb.ExecQuerySingleResult2("select Description from cldocuments where id=?",_docparams);
SQL.ResultSetWrapper _customerrs = main._sqdb.ExecQuery("SELECT clcustomers.Barcode AS CardNumber, clpricelists.Code AS PriceGroup, cltermstypes.Code AS CreditTerms, clcustomercategory.Code AS CustomerGroup, clcustomers.* FROM ((clcustomers INNER JOIN clcustomercategory ON clcustomers.MasterGroup = clcustomercategory.id) INNER JOIN clpricelists ON clcustomers.DefaultPriceList = clpricelists.id) INNER JOIN cltermstypes ON clcustomers.PaymentTerms = cltermstypes.id where clcustomers.id="+BA.NumberToString(_customerid));
// Only the first matching customer row is used. Everything from here to the file handling runs
// only when that row exists. Otherwise the debit order has already been replaced, and only the
// table refresh at the end still happens.
if (_customerrs.NextRow()) {
 // Replace <<<field>>> placeholders with the customer's column values
int _lastcol = _customerrs.getColumnCount()-1;
int _i;
for (_i = 0; _i <= _lastcol; _i++) {
String _previous = _thisrtf;
String _colname = _customerrs.GetColumnName(_i);
try {
String _placeholder = "<<<"+main._lt._getini(_colname,_colname)+">>>";
// replace changes every occurrence, and a null column becomes empty text. If anything fails, the
// text from before this column is kept, and the column index and name are logged.
_thisrtf = _thisrtf.replace(_placeholder,functions._checknull(_customerrs.GetString2(_i),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686005",BA.NumberToString(_i),0);
Common.LogImpl("3203686006",_customerrs.GetColumnName(_i),0);
 };
}
 // Replace placeholders with the active debit order's column values
SQL.ResultSetWrapper _debitrs = main._sqdb.ExecQuery("SELECT clcustomerdebitorders.* FROM clcustomerdebitorders WHERE (((clcustomerdebitorders.CustomerID)="+BA.NumberToString(_csscustomerid)+") And ((clcustomerdebitorders.DOStatus)=1));");
if (_debitrs.NextRow()) {
int _lastdebitcol = _debitrs.getColumnCount()-1;
for (_i = 0; _i <= _lastdebitcol; _i++) {
String _previous = _thisrtf;
String _colname = _debitrs.GetColumnName(_i);
// FirstInstalmentdate is cut down to its date part. Every other column is inserted as stored.
if (!_colname.equals("FirstInstalmentdate")) {
try {
String _placeholder = "<<<"+main._lt._getini(_colname,_colname)+">>>";
_thisrtf = _thisrtf.replace(_placeholder,functions._checknull(_debitrs.GetString2(_i),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686024",BA.NumberToString(_i),0);
Common.LogImpl("3203686025",_debitrs.GetColumnName(_i),0);
 };
} else {
try {
// DateTime's format is global, so this setting stays in force until it is set back to yyyy-MM-dd
// before the file record's date is built.
DateTime.setDateFormat("yyyy/MM/dd");
String _placeholder = "<<<"+main._lt._getini("FirstInstalmentdate","FirstInstalmentdate")+">>>";
_thisrtf = _thisrtf.replace(_placeholder,functions._onlydate(functions._checknull(_debitrs.GetString2(_i),"")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686034",BA.NumberToString(_i),0);
Common.LogImpl("3203686035",_debitrs.GetColumnName(_i),0);
 };
}
}
}
String _previous = _thisrtf;
try {
_thisrtf = _thisrtf.replace("<<<DateNow>>>",functions._onlydate(functions._gettodaysdate()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
// _i still holds the last loop index here, so this log entry does not identify the placeholder
// that failed.
Common.LogImpl("3203686050",BA.NumberToString(_i),0);
 };
_previous = _thisrtf;
try {
_thisrtf = _thisrtf.replace("<<<Shop>>>",main._csshopname);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686061",BA.NumberToString(_i),0);
 };
 // Embed the signature images as RTF JPEG pictures
_previous = _thisrtf;
try {
String _placeholder = "<<<"+main._lt._getini("ClientSig","ClientSig")+">>>";
_thisrtf = _thisrtf.replace(_placeholder,"{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+functions._csconvertimagetohex("C:/signatures/","c.jpg")+"}}");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686071",BA.NumberToString(_i),0);
 };
_previous = _thisrtf;
try {
String _placeholder = "<<<"+main._lt._getini("ClientSig1","ClientSig1")+">>>";
_thisrtf = _thisrtf.replace(_placeholder,"{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+functions._csconvertimagetohex("C:/signatures/","c1.jpg")+"}}");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686079",BA.NumberToString(_i),0);
 };
_previous = _thisrtf;
try {
String _placeholder = "<<<"+main._lt._getini("RepSignature","RepSignature")+">>>";
_thisrtf = _thisrtf.replace(_placeholder,"{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+functions._csconvertimagetohex("C:/Signatures/","R.jpg")+"}}");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686087",BA.NumberToString(_i),0);
 };
_previous = _thisrtf;
try {
String _placeholder = "<<<"+main._lt._getini("Wit1Sig","Wit1Sig")+">>>";
_thisrtf = _thisrtf.replace(_placeholder,"{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+functions._csconvertimagetohex("C:/Signatures/","W1.jpg")+"}}");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686095",BA.NumberToString(_i),0);
 };
_previous = _thisrtf;
try {
String _placeholder = "<<<"+main._lt._getini("Wit2Sig","Wit2Sig")+">>>";
_thisrtf = _thisrtf.replace(_placeholder,"{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+functions._csconvertimagetohex("C:/Signatures/","W2.jpg")+"}}");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686103",BA.NumberToString(_i),0);
 };
_previous = _thisrtf;
try {
String _placeholder = "<<<"+main._lt._getini("Wit3Sig","Wit3Sig")+">>>";
_thisrtf = _thisrtf.replace(_placeholder,"{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+functions._csconvertimagetohex("C:/Signatures/","W3.jpg")+"}}");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_thisrtf = _previous;
Common.LogImpl("3203686111",BA.NumberToString(_i),0);
 };
try {
File.WriteString(File.getDirTemp(),_filename+".rtf",_thisrtf);
// Restores the dash format, so f_Date is the date as yyyy-MM-dd, a space, then the time. Both file
// records below reuse this one value.
DateTime.setDateFormat("yyyy-MM-dd");
String _fdate = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
Map _mapx = new Map();
_mapx.Initialize();
_mapx.Put("mainid",_customerpolicyid);
_mapx.Put("f_Date",_fdate);
_mapx.Put("theTypeOfDocument",main._lt._dot("DO Mandate"));
_mapx.Put("Description",_description);
dbutils._insertsingle("clcustomerpolfiles",_mapx,true);
// Takes the newest id for this policy as the record just inserted.
long _newid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerpolfiles where mainid="+BA.NumberToString(_customerpolicyid)));
_addrowfiles(_fdate,main._lt._dot("Do Mandate"),_description,"ApplicationForm"+_cspayingmemberidnumber+".rtf",BA.NumberToString(_newid),"");
Common.LogImpl("3203686132","Just added record",0);
 // The newly added table row holds the file label at index 2 and the record id at index 4
Object[] _row = (Object[]) _tbldocs.getItems().Get(_tbldocs.getItems().getSize()-1);
LabelWrapper _tagmee = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[2]);
String _fullpath = File.getDirTemp()+"\\"+_filename+".rtf";
if (!_fullpath.equals("")) {
// The tag keeps the directory and the text keeps the file name. The reads below pass both back to
// File.Size and File.OpenInput.
_tagmee.setTag(functions._cspathincbackslash(_fullpath));
_tagmee.setText(functions._csreturnfilenamefromfullname(_fullpath));
_mappp = new Map();
_mappp.Initialize();
_mappp.Put("id",_row[4]);
_mapx = new Map();
_mapx.Initialize();
_mapx.Put("ThefileName","ApplicationForm_ "+_cspayingmemberidnumber+".rtf");
dbutils._updaterecord2("clcustomerpolfiles",_mapx,_mappp);
try {
// Reads the whole file into one array sized by File.Size. A failure only shows the error form; the
// steps after it still run.
byte[] _b = new byte[(int) File.Size(BA.ObjectToString(_tagmee.getTag()),_tagmee.getText())];
File.InputStreamWrapper _m = File.OpenInput(BA.ObjectToString(_tagmee.getTag()),_tagmee.getText());
_m.ReadBytes(_b,0,(int) File.Size(BA.ObjectToString(_tagmee.getTag()),_tagmee.getText()));
_m.Close();
main._sqdb.ExecNonQuery2("update clcustomerpolfiles set TheFile=? where id="+BA.ObjectToString(_row[4]),Common.ArrayToList(new Object[]{_b}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
frmerror _frmerror = new frmerror();
_frmerror._initialize(ba,main._mainform,"Error","The file could not be uploaded to the Database. Make sure it is less than 4Megs","");
_frmerror._show();
 };
}
 // Also store the document among the customer's files
_mapx.Clear();
_mapx.Put("mainid",_csscustomerid);
_mapx.Put("f_Date",_fdate);
_mapx.Put("theTypeOfDocument",main._lt._dot("System Document"));
_mapx.Put("Description",_description);
dbutils._insertsingle("clcustomerfiles",_mapx,true);
long _newcustfileid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerfiles where mainid="+BA.NumberToString(_csscustomerid)));
// Initialize empties the map, so only the new customer-file id is used as the key.
_mappp.Initialize();
_mappp.Put("id",_newcustfileid);
Map _mapy = new Map();
_mapy.Initialize();
_mapy.Put("ThefileName",_tagmee.getText());
dbutils._updaterecord2("clcustomerfiles",_mapy,_mappp);
try {
byte[] _b = new byte[(int) File.Size(BA.ObjectToString(_tagmee.getTag()),_tagmee.getText())];
File.InputStreamWrapper _m = File.OpenInput(BA.ObjectToString(_tagmee.getTag()),_tagmee.getText());
_m.ReadBytes(_b,0,(int) File.Size(BA.ObjectToString(_tagmee.getTag()),_tagmee.getText()));
_m.Close();
main._sqdb.ExecNonQuery2("update clcustomerfiles set TheFile=? where id="+BA.NumberToString(_newcustfileid),Common.ArrayToList(new Object[]{_b}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
frmerror _frmerror = new frmerror();
_frmerror._initialize(ba,main._mainform,"Error","The file could not be uploaded to the Database. Make sure it is less than 4Megs","");
_frmerror._show();
 };
// Opens the generated RTF from the temp folder with the system's default handler.
_fx.ShowExternalDocument(File.GetUri(File.getDirTemp(),_filename+".rtf"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3203686199",BA.ObjectToString(Common.LastException(ba)),0);
 };
}
// Runs whether or not a document was produced, so the list always matches the stored rows.
_tbldocs.getItems().Clear();
_poplinesdocs();
return "";
}
public String  _btninceptiindate_action() throws Exception{
functions._selectdate(_inceptiondate);
jstringfunctions _myf = new jstringfunctions();
_myf._initialize(ba);
try {
 // Force the chosen date to the first day of its month
_inceptiondate.setText(_myf._left(_inceptiondate.getText(),8L)+"01");
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3203948040",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Copied even when the truncation failed, so it may hold the unadjusted date.
_incepdate = _inceptiondate.getText();
return "";
}
}
