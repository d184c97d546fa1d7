package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import javafx.scene.control.Label;

/**
 * Wizard form logic that attaches documents to a customer policy and adds add-on products to a
 * policy sale.
 */
public class frmpolicywizard  extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    /**
     * Index in _tbldocs of the document row being filled in; set to the last row when a document
     * is added.
     */
    public int _gdocrowindex = 0;
    public String _cspayingmemberidnumber = "";
    public long _customerpolicyid = 0L;
    public long _policysalesid = 0L;
    public long _csselectpolicyid = 0L;
    public TableViewWrapper _tbldocs = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

/**
 * Adds a document record, asks for its type, then optionally stores a chosen file as a blob on
 * that record.
 */
public String  _btnadddocs_action() throws Exception{
String _thetimeofchange = "";
Map _p = null;
long _myid = 0L;
Object[] _row = null;
LabelWrapper _lbl = null;
Map _pedit = null;
frmquicklookup _lookup = null;
List _singlecolumnlist = null;
SQL.ResultSetWrapper _rs = null;
String _poption = "";
Object[] _filerow = null;
LabelWrapper _pentry = null;
FileChooserWrapper _thefiletosave = null;
String _thechosenfile = "";
Map _fileid = null;
Map _fileedit = null;
byte[] _copiedfile = null;
File.InputStreamWrapper _instr = null;
DateTime.setDateFormat("yyyy-MM-dd");
_thetimeofchange = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
_p = new Map();
_p.Initialize();
_p.Put((Object)("mainid"),(Object)(_customerpolicyid));
_p.Put((Object)("f_Date"),(Object)(_thetimeofchange));
_p.Put((Object)("theTypeOfDocument"),(Object)(main._lt._dot("User Document")));
dbutils._insertsingle("clcustomerpolfiles",_p,Common.True);
// The new record's id is recovered as the highest id for this policy, so it relies on the insert
// above having produced the largest id under this mainid.
_myid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerpolfiles where mainid="+BA.NumberToString(_customerpolicyid))));
_addrowfiles(_thetimeofchange,main._lt._dot("User Document"),"","",BA.NumberToString(_myid),"");
// The row just added is assumed to be last, so with 3 rows the index is 2.
_gdocrowindex = (int) (_tbldocs.getItems().getSize()-1);
_tbldocs.ScrollTo(_gdocrowindex);
_row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
_p = new Map();
_p.Initialize();
// Cell 4 of a document row is used as the clcustomerpolfiles id in every update below.
_p.Put((Object)("id"),_row[4]);
_pedit = new Map();
_pedit.Initialize();
_lookup = new frmquicklookup();
_singlecolumnlist = new List();
_singlecolumnlist.Initialize();
_rs = main._sqdb.ExecQuery("SELECT TypeOfDocument FROM clpolicytypesofdocuments;");
while (_rs.NextRow()) {
_singlecolumnlist.Add((Object)(_rs.GetString2((int) (0))));
 }
;
_lookup._initialize(ba,main._mainform,"Type of supporting Document",_singlecolumnlist);
// The chosen type is passed through _checklegalcaracters because it goes into both Description and
// the stored file name.
_poption = functions._checklegalcaracters(_lookup._show());
_pedit.Put((Object)("Description"),(Object)(_poption));
dbutils._updaterecord2("clcustomerpolfiles",_pedit,_p);
_filerow = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
// Rows whose first cell is "System Document" never get a file picked or stored.
if ((_filerow[0]).equals("System Document") == false) { 
_pentry = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _filerow[2]);
_thefiletosave = new FileChooserWrapper();
_thefiletosave.Initialize();
_thechosenfile = _thefiletosave.ShowOpen(main._mainform);
// An empty result means the chooser was closed without a file; the record keeps its Description
// but gets no file name or blob.
if ((_thechosenfile).equals("") == false) { 
// The tag holds the folder, which is later paired with the bare file name for File.Size and
// File.OpenInput.
_pentry.setTag((Object)(functions._cspathincbackslash(_thechosenfile)));
_pentry.setText(_poption+"_"+_cspayingmemberidnumber+"."+functions._csreturnfiletypefromfilename(functions._csreturnfilenamefromfullname(_thechosenfile)));
_fileid = new Map();
_fileid.Initialize();
_fileid.Put((Object)("id"),_filerow[4]);
_fileedit = new Map();
_fileedit.Initialize();
_fileedit.Put((Object)("ThefileName"),(Object)(_pentry.getText()));
dbutils._updaterecord2("clcustomerpolfiles",_fileedit,_fileid);
// A read or write failure is only logged, which leaves the record with a file name but no blob.
try { 
 // Read the chosen file into memory and store it as a blob on the record
_copiedfile = new byte[(int) (File.Size(BA.ObjectToString(_pentry.getTag()),functions._csreturnfilenamefromfullname(_thechosenfile)))];
_instr = File.OpenInput(BA.ObjectToString(_pentry.getTag()),functions._csreturnfilenamefromfullname(_thechosenfile));
_instr.ReadBytes(_copiedfile,(int) (0),(int) (File.Size(BA.ObjectToString(_pentry.getTag()),functions._csreturnfilenamefromfullname(_thechosenfile))));
_instr.Close();
main._sqdb.ExecNonQuery2("update clcustomerpolfiles set TheFile=? where id="+BA.ObjectToString(_filerow[4]),Common.ArrayToList(new Object[]{(Object)(_copiedfile)}));
 } 
catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3203620428",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 };
// Reloads the document rows so the table shows what is now stored.
_poplinesdocs();
return "";
}
/**
 * Lets the user pick an add-on for this sale's main policy and inserts tblpolicysub rows for the
 * stage 1 members of the sale.
 */
public String  _btnaddproductmain_click() throws Exception{
long _mymainid = 0L;
String _type = "";
frmlookup _myform = null;
List _columns = null;
List _colwidths = null;
String _myid = "";
long _myaid = 0L;
String _singleorgroup = "";
List _devon = null;
long _origamount = 0L;
List _therelist = null;
SQL.ResultSetWrapper _rs = null;
try { 
_mymainid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select MainPolicyID from tblpoliciessales where id="+BA.NumberToString(_policysalesid))));
_type = "Standard";
_myform = new frmlookup();
_columns = new List();
_columns.Initialize();
_columns.Add((Object)("id"));
_columns.Add((Object)("Product"));
_columns.Add((Object)("Combo_Single"));
_colwidths = new List();
_colwidths.Initialize();
// A width of 0 hides the id column, while its value is still what _show returns.
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(350));
_colwidths.Add((Object)(80));
_myform._initialize(ba,main._mainform,"Additional Product","SELECT id,additionalproductdescription,singleorgroup FROM clpolicytypesadditionalproducts where policyid="+BA.NumberToString(_mymainid),_columns,"additionalproductdescription",(long) (1),(long) (0),"",Common.False,_colwidths,"non",Common.False);
_myid = _myform._show();
// An empty result means nothing was picked, and then nothing is inserted.
if ((_myid).equals("") == false) { 
_myaid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select additinalproductid from clpolicytypesadditionalproducts where id="+_myid)));
_singleorgroup = main._sqdb.ExecQuerySingleResult("select singleorgroup from  clpolicytypesadditionalproducts where id="+_myid);
_csselectpolicyid = _myaid;
// A combination inserts one row per option across its stages; any other product inserts rows from
// its single clpolicytypes record.
if ((_singleorgroup).equals("Combination")) { 
_devon = new List();
_devon.Initialize();
_devon.Add((Object)(_myaid));
try { 
 // Number of options in the combination; the parlour premium is split across them
_origamount = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("SELECT COUNT(clpolicytypesgroupproducts.id) AS expr1 FROM clpolicytypesgroupproductsstages INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypesgroupproductsstagesopions ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id WHERE clpolicytypesgroupproducts.id = ?",_devon)));
 } 
catch (Exception e) {
			ba.setLastException(e);
// If the count fails, the divisor falls back to 1 so each row gets the full parlour premium.
_origamount = (long) (1);
Common.LogImpl("3204931127",BA.ObjectToString(Common.LastException(ba)),0);
 };
_therelist = new List();
_therelist.Initialize();
// The order must match the placeholders: divisor, group product id, sale id, member stage. A
// premium of 300 over 3 options gives 100 per row.
_therelist.Add((Object)(_origamount));
_therelist.Add((Object)(_myaid));
_therelist.Add((Object)(_policysalesid));
_therelist.Add((Object)(1));
try { 
main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypesgroupproducts.PremiumParlor/?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id, clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypesgroupproductsstages ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id WHERE clpolicytypesgroupproducts.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",_therelist);
// The divisor is dropped because the query below has only three placeholders.
_therelist.Clear();
_therelist.Add((Object)(_myaid));
_therelist.Add((Object)(_policysalesid));
_therelist.Add((Object)(1));
// This matches every Add-On row of the sale for the combination's policy types, including ones
// added earlier, and each gets its people covered recalculated.
_rs = main._sqdb.ExecQuery2("SELECT tblpolicysub.id FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id INNER JOIN tblpolicysub ON tblpolicysub.MasterPolicyID = tblpoliciessales.id CROSS JOIN clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypesgroupproductsstages ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id AND tblpolicysub.policyID = clpolicytypes.id WHERE clpolicytypesgroupproducts.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ? AND tblpolicysub.MainProduct = 'Add-On'",_therelist);
while (_rs.NextRow()) {
_updatepeoplecovered((long)(Double.parseDouble(_rs.GetString("id"))));
 }
;
 } 
catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3204931216",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
_therelist = new List();
_therelist.Initialize();
_therelist.Add((Object)(_myaid));
_therelist.Add((Object)(_policysalesid));
_therelist.Add((Object)(1));
try { 
main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypes.PreParlour, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM clpolicytypes, tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",_therelist);
// Here the third value 1 matches LinktoMember, which the insert always sets to 1, not the member
// stage. Only one id is read, so if several rows match, only that one is updated.
_updatepeoplecovered((long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from tblpolicysub where policyID=? and MasterPolicyID=? and stage=2 and linktomember=?",_therelist))));
 } 
catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3204931266",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
_poplinestblpolicy();
 };
 } 
catch (Exception e) {
			// Any failure is only logged, and the handler still returns an empty string.
			ba.setLastException(e);
Common.LogImpl("3204931274",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
}
