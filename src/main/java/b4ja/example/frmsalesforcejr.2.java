/*
 * Fills the table views of a sales-rep form, one helper per table, and reacts to keys typed in an
 * appointment date field. Each helper wraps some of its string arguments in blue-styled labels or
 * in buttons, then appends one Object[] row to its table's item list. Array positions map to the
 * table's columns in order, and each helper returns an empty string. Buttons and checkboxes get an
 * event prefix and a tag, so click handlers elsewhere can find the row's record by that tag. The
 * table and field members must be assigned before any helper runs, and the helpers shown only
 * append rows, never remove them.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Every member starts null, and each helper dereferences its table directly, so calling a helper
 * before the form assigns that table throws a NullPointerException.
 */
public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
/**
 * Key events on this field reach _appointmentdate_event, which may overwrite its text with a
 * date-only value.
 */
public TextInputControlWrapper.TextFieldWrapper _appointmentdate = null;
public TableViewWrapper _tbldocs = null;
public TableViewWrapper _tblnotes = null;
/**
 * Each table below is filled only by the _addrow helper with the matching name, and five of them
 * share a six-column layout: a value in the first two columns, blanks in the middle, and a key in
 * the last column.
 */
public TableViewWrapper _clsalesrepsstructure = null;
public TableViewWrapper _clsalesrepsregisterdcategories = null;
public TableViewWrapper _clsalesrepspolicycategories = null;
public TableViewWrapper _clsalesrepsadminprofile = null;
public TableViewWrapper _clsalesrepspolicyproducts = null;
public TableViewWrapper _clsalesrepscodeprefixes = null;
public TableViewWrapper _clsalesrepsallowedschedules = null;
public TableViewWrapper _clsalesrepspermissions = null;
public TableViewWrapper _clsalesrepsaudits = null;
public TableViewWrapper _clsalesrepauditsdocs = null;
public TableViewWrapper _clsalerepaudititems = null;
/**
 * _main supplies the shared database handle _sqdb, and _functions supplies the checknull,
 * checkempty, selectdate and onlydate helpers used below.
 */
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;

/**
 * Both branches write eight columns in the same order: audit id, section, answer, category,
 * checked, note, title, info. Only the way the answer column is produced differs between them.
 */
public String  _addrowclsalerepaudititems(String _info,String _category,String _checked,String _note,String _audit_id,String _title,String _section,String _answer) throws Exception{
String _yesno = "";
// switchObjectToInt gives 0 on a match and -1 otherwise. With section "Disclosure Item" and answer
// "Pending", the cell shows "Pending", with checknull supplying "No" when the answer is null. With
// section "Health" and answer "2", the cell shows "Yes".
switch (BA.switchObjectToInt(_section,"Disclosure Item")) {
case 0: {
_clsalerepaudititems.getItems().Add(new Object[]{(Object)(_audit_id),(Object)(_section),(Object)(_functions._checknull(_answer,"No")),(Object)(_category),(Object)(_checked),(Object)(_note),(Object)(_title),(Object)(_info)});
 break; }
default: {
_yesno = "";
// the answer code is mapped to a readable value
try {
// Codes map by position: "0" gives No, "1" gives Parcial, "2" gives Yes. Any other code, such as
// "7", falls to the default and shows "No".
switch (BA.switchObjectToInt(_answer,"0","1","2")) {
case 0: {
_yesno = "No";
 break; }
case 1: {
_yesno = "Parcial";
 break; }
case 2: {
_yesno = "Yes";
 break; }
default: {
_yesno = "No";
 break; }
}
;
 } 
       catch (Exception e38) {
			// A failure in the mapping is recorded as the last exception and the answer becomes
			// "No", so the row below is still added.
			ba.setLastException(e38);
_yesno = "No";
 };
_clsalerepaudititems.getItems().Add(new Object[]{(Object)(_audit_id),(Object)(_section),(Object)(_yesno),(Object)(_category),(Object)(_checked),(Object)(_note),(Object)(_title),(Object)(_info)});
 break; }
}
;
return "";
}
/**
 * The non-empty check on the file name chooses the layout. With a file, column four holds a View
 * button and columns eight and nine hold checkboxes, all tagged with the document id so the
 * btnview, cbViewed and cbVerified handlers can find the document. Without a file, column four
 * holds the path string and the checkbox columns are empty strings.
 */
public String  _addrowclsalesrepsauditsdocs(String _id,String _o_owner,String _ref,String _file_name,String _timest,String _path,String _url,String _viewed,String _verified,String _note) throws Exception{
ButtonWrapper _btnview = null;
CheckboxWrapper _cbviewed = null;
CheckboxWrapper _cbverified = null;
_btnview = new ButtonWrapper();
_cbviewed = new CheckboxWrapper();
_cbverified = new CheckboxWrapper();
if ((_functions._checkempty(_file_name,"").equals("") == false)) { 
_btnview.Initialize(ba,"btnview");
_btnview.setText("View");
_btnview.setTag((Object)(_id));
_cbviewed.Initialize(ba,"cbViewed");
_cbviewed.setTag((Object)(_id));
_cbviewed.setEnabled(__c.False);
// The comparison is exact and case-sensitive, so only the text "True" ticks the box, and values
// such as "true" or "1" leave it unchecked.
if ((_viewed).equals("True")) { 
_cbviewed.setChecked(__c.True);
 }else {
_cbviewed.setChecked(__c.False);
 };
_cbverified.Initialize(ba,"cbVerified");
if ((_functions._checknull(_verified,"False")).equals("True")) { 
_cbverified.setChecked(__c.True);
 }else {
_cbverified.setChecked(__c.False);
 };
_cbverified.setTag((Object)(_id));
// Both checkboxes are disabled, so they show the stored flags but the user can't toggle them.
_cbverified.setEnabled(__c.False);
if ((_verified).equals("True")) { 
_cbverified.setChecked(__c.True);
 }else {
_cbverified.setChecked(__c.False);
 };
_clsalesrepauditsdocs.getItems().Add(new Object[]{(Object)(_ref),(Object)(_file_name),(Object)(_timest),(Object)(_btnview.getObject()),(Object)(_url),(Object)(_o_owner),(Object)(_id),(Object)(_cbviewed.getObject()),(Object)(_cbverified.getObject()),(Object)(_note)});
 }else {
_clsalesrepauditsdocs.getItems().Add(new Object[]{(Object)(_ref),(Object)(_file_name),(Object)(_timest),(Object)(_path),(Object)(_url),(Object)(_o_owner),(Object)(_id),(Object)(""),(Object)(""),(Object)(_note)});
 };
return "";
}
/**
 * The tag goes on the Copy Down button, which routes to the PolOptionadmin handler, and also into
 * the last column. This links a click to its row's key.
 */
public String  _addrowclsalesrepsadminprofile(String _area,String _details,String _tag) throws Exception{
ButtonWrapper _btncopy = null;
LabelWrapper _lblarea = null;
_btncopy = new ButtonWrapper();
_lblarea = new LabelWrapper();
_lblarea.Initialize(ba,"");
_lblarea.setStyle("-fx-text-fill: Blue;");
_lblarea.setText(_area);
_btncopy.Initialize(ba,"PolOptionadmin");
_btncopy.setTag((Object)(_tag));
_btncopy.setText("Copy Down");
_btncopy.setWrapText(__c.True);
_clsalesrepsadminprofile.getItems().Add(new Object[]{(Object)(_lblarea.getObject()),(Object)(_details),(Object)(_btncopy.getObject()),(Object)(""),(Object)(""),(Object)(_tag)});
return "";
}
/**
 * The schedule text goes in the first column as a blue label and the category key in the sixth.
 * The layout matches the code-prefixes table.
 */
public String  _addrowclsalesrepsallowedschedules(String _schedule,String _category) throws Exception{
LabelWrapper _lblprefixes = null;
_lblprefixes = new LabelWrapper();
_lblprefixes.Initialize(ba,"");
_lblprefixes.setStyle("-fx-text-fill: Blue;");
_lblprefixes.setText(_schedule);
_clsalesrepsallowedschedules.getItems().Add(new Object[]{(Object)(_lblprefixes.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_category)});
return "";
}
public String  _addrowclsalesrepsaudits(String _status,String _ref,String _timest,String _owner,String _code,String _o_owner) throws Exception{
long _r = 0L;
ButtonWrapper _btnoption = null;
_btnoption = new ButtonWrapper();
_btnoption.Initialize(ba,"ViewOption");
_btnoption.setWrapText(__c.True);
_btnoption.setText("...");
_btnoption.setTag((long) _clsalesrepsaudits.getItems().getSize());
// Seven columns in this order: ref, owner, code, o_owner, an empty column, timestamp, status.
_clsalesrepsaudits.getItems().Add(new Object[]{(Object)(_ref),(Object)(_owner),(Object)(_code),(Object)(_o_owner),(Object)(""),(Object)(_timest),(Object)(_status)});
return "";
}
public String  _addrowclsalesrepscodeprefixes(String _prefixes,String _category) throws Exception{
LabelWrapper _lblprefixes = null;
_lblprefixes = new LabelWrapper();
_lblprefixes.Initialize(ba,"");
_lblprefixes.setStyle("-fx-text-fill: Blue;");
_lblprefixes.setText(_prefixes);
_clsalesrepscodeprefixes.getItems().Add(new Object[]{(Object)(_lblprefixes.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_category)});
return "";
}
/**
 * Unlike the neighbouring tables, the first column holds the entity as plain text and the styled
 * label holds the location in the second column.
 */
public String  _addrowclsalesrepspermissions(String _entity,String _category,String _location) throws Exception{
LabelWrapper _lbllocation = null;
_lbllocation = new LabelWrapper();
_lbllocation.Initialize(ba,"");
_lbllocation.setStyle("-fx-text-fill: Blue;");
_lbllocation.setText(_location);
_clsalesrepspermissions.getItems().Add(new Object[]{(Object)(_entity),(Object)(_lbllocation.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(_category)});
return "";
}
/**
 * The FAQ value is both the Copy Down button's tag, for the PolOptiontypes handler, and the row
 * key in the last column.
 */
public String  _addrowclsalesrepspolicycategories(String _category,String _content,String _faq) throws Exception{
LabelWrapper _lblcat = null;
ButtonWrapper _btncopy = null;
_lblcat = new LabelWrapper();
_btncopy = new ButtonWrapper();
_lblcat.Initialize(ba,"");
_lblcat.setStyle("-fx-text-fill: Blue;");
_lblcat.setText(_category);
_btncopy.Initialize(ba,"PolOptiontypes");
_btncopy.setTag((Object)(_faq));
_btncopy.setText("Copy Down");
_btncopy.setWrapText(__c.True);
_clsalesrepspolicycategories.getItems().Add(new Object[]{(Object)(_lblcat.getObject()),(Object)(_content),(Object)(_btncopy.getObject()),(Object)(""),(Object)(""),(Object)(_faq)});
return "";
}
/**
 * Builds a 24-column row. The labels are not placed in parameter order. Columns five to twenty-one
 * receive field1, field2, field3, field14, field4, field5, field16, field17, field6, field7,
 * field8, field9, field10, field11, field12, field13, field15, and the id goes last.
 */
public String  _addrowclsalesrepspolicyproducts(String _category,String _id,String _type,String _faq,String _field1,String _field2,String _field3,String _field4,String _field5,String _field6,String _field7,String _field8,String _field9,String _field10,String _field11,String _field12,String _field13,String _field14,String _field15,String _field16,String _field17) throws Exception{
LabelWrapper _lblcategory = null;
ButtonWrapper _btnoption = null;
ButtonWrapper _btnsovoption = null;
LabelWrapper _lblcopy = null;
LabelWrapper _lblstatus = null;
LabelWrapper _lblagei = null;
LabelWrapper _lblsuma = null;
LabelWrapper _lblprem = null;
LabelWrapper _lblf1 = null;
LabelWrapper _lblf2 = null;
LabelWrapper _lblf222 = null;
LabelWrapper _lblf3 = null;
LabelWrapper _lblf333 = null;
LabelWrapper _lblf4 = null;
LabelWrapper _lblf5 = null;
LabelWrapper _lblf6 = null;
LabelWrapper _lblf7 = null;
LabelWrapper _lblf703 = null;
LabelWrapper _lblf8 = null;
LabelWrapper _lblf9 = null;
_lblcategory = new LabelWrapper();
_lblcategory.Initialize(ba,"");
_lblcategory.setStyle("-fx-text-fill: Blue;");
_lblcategory.setText(_category);
_lblcopy = new LabelWrapper();
_lblcopy.Initialize(ba,"");
_lblcopy.setStyle("-fx-text-fill: Blue;");
_lblcopy.setText(_field1);
_lblstatus = new LabelWrapper();
_lblstatus.Initialize(ba,"");
_lblstatus.setStyle("-fx-text-fill: Blue;");
_lblstatus.setText(_field2);
_lblagei = new LabelWrapper();
_lblagei.Initialize(ba,"");
_lblagei.setStyle("-fx-text-fill: Blue;");
_lblagei.setText(_field3);
_lblsuma = new LabelWrapper();
_lblsuma.Initialize(ba,"");
_lblsuma.setStyle("-fx-text-fill: Blue;");
_lblsuma.setText(_field14);
_lblprem = new LabelWrapper();
_lblprem.Initialize(ba,"");
_lblprem.setStyle("-fx-text-fill: Blue;");
_lblprem.setText(_field4);
_lblf1 = new LabelWrapper();
_lblf1.Initialize(ba,"");
_lblf1.setStyle("-fx-text-fill: Blue;");
_lblf1.setText(_field5);
_lblf3 = new LabelWrapper();
_lblf3.Initialize(ba,"");
_lblf3.setStyle("-fx-text-fill: Blue;");
_lblf3.setText(_field6);
_lblf333 = new LabelWrapper();
_lblf333.Initialize(ba,"");
_lblf333.setStyle("-fx-text-fill: Blue;");
_lblf333.setText(_field7);
_lblf4 = new LabelWrapper();
_lblf4.Initialize(ba,"");
_lblf4.setStyle("-fx-text-fill: Blue;");
_lblf4.setText(_field8);
_lblf5 = new LabelWrapper();
_lblf5.Initialize(ba,"");
_lblf5.setStyle("-fx-text-fill: Blue;");
_lblf5.setText(_field9);
_lblf6 = new LabelWrapper();
_lblf6.Initialize(ba,"");
_lblf6.setStyle("-fx-text-fill: Blue;");
_lblf6.setText(_field10);
_lblf7 = new LabelWrapper();
_lblf7.Initialize(ba,"");
_lblf7.setStyle("-fx-text-fill: Blue;");
_lblf7.setText(_field11);
_lblf703 = new LabelWrapper();
_lblf703.Initialize(ba,"");
_lblf703.setStyle("-fx-text-fill: Blue;");
_lblf703.setText(_field12);
_lblf8 = new LabelWrapper();
_lblf8.Initialize(ba,"");
_lblf8.setStyle("-fx-text-fill: Blue;");
_lblf8.setText(_field13);
_lblf9 = new LabelWrapper();
_lblf9.Initialize(ba,"");
_lblf9.setStyle("-fx-text-fill: Blue;");
_lblf9.setText(_field15);
_lblf2 = new LabelWrapper();
_lblf2.Initialize(ba,"");
_lblf2.setStyle("-fx-text-fill: Blue;");
_lblf2.setText(_field16);
_lblf222 = new LabelWrapper();
_lblf222.Initialize(ba,"");
_lblf222.setStyle("-fx-text-fill: Blue;");
_lblf222.setText(_field17);
// The Copy Down button, which routes to PolOption3 and is tagged with the product id, appears in
// column four for every type that adds a row.
_btnoption = new ButtonWrapper();
_btnoption.Initialize(ba,"PolOption3");
_btnoption.setTag((Object)(_id));
_btnoption.setText("Copy Down");
_btnoption.setWrapText(__c.True);
// "Voluntary Life", "Credit Life", "Traditional" and "VAS" give indexes 0 to 3 and share one
// layout, and "Sovereign Life" gives index 4. For example, type "VAS" gives 3 and the standard
// row, while an unlisted type gives -1.
switch (BA.switchObjectToInt(_type,"Voluntary Life","Credit Life","Traditional","VAS","Sovereign Life")) {
case 0: 
case 1: 
case 2: 
case 3: {
_clsalesrepspolicyproducts.getItems().Add(new Object[]{(Object)(_lblcategory.getObject()),(Object)(_type),(Object)(_faq),(Object)(_btnoption.getObject()),(Object)(_lblcopy.getObject()),(Object)(_lblstatus.getObject()),(Object)(_lblagei.getObject()),(Object)(_lblsuma.getObject()),(Object)(_lblprem.getObject()),(Object)(_lblf1.getObject()),(Object)(_lblf2.getObject()),(Object)(_lblf222.getObject()),(Object)(_lblf3.getObject()),(Object)(_lblf333.getObject()),(Object)(_lblf4.getObject()),(Object)(_lblf5.getObject()),(Object)(_lblf6.getObject()),(Object)(_lblf7.getObject()),(Object)(_lblf703.getObject()),(Object)(_lblf8.getObject()),(Object)(_lblf9.getObject()),(Object)(""),(Object)(""),(Object)(_id)});
 break; }
case 4: {
// Sovereign products get an options button in place of the first field label
_btnsovoption = new ButtonWrapper();
_btnsovoption.Initialize(ba,"SovOption");
_btnsovoption.setTag((Object)(_id));
_btnsovoption.setText("Sov Options");
_btnsovoption.setWrapText(__c.True);
_clsalesrepspolicyproducts.getItems().Add(new Object[]{(Object)(_lblcategory.getObject()),(Object)(_type),(Object)(_faq),(Object)(_btnoption.getObject()),(Object)(_btnsovoption.getObject()),(Object)(_lblstatus.getObject()),(Object)(_lblagei.getObject()),(Object)(_lblsuma.getObject()),(Object)(_lblprem.getObject()),(Object)(_lblf1.getObject()),(Object)(_lblf2.getObject()),(Object)(_lblf222.getObject()),(Object)(_lblf3.getObject()),(Object)(_lblf333.getObject()),(Object)(_lblf4.getObject()),(Object)(_lblf5.getObject()),(Object)(_lblf6.getObject()),(Object)(_lblf7.getObject()),(Object)(_lblf703.getObject()),(Object)(_lblf8.getObject()),(Object)(_lblf9.getObject()),(Object)(""),(Object)(""),(Object)(_id)});
 break; }
// An unlisted type adds no row, and the labels built above are discarded.
default: {
 break; }
}
;
return "";
}
/**
 * The category id is looked up as a bound query parameter to get its Code, and the result fills
 * the first-column label. The sales level becomes the row key.
 */
public String  _addrowclsalesrepsregisterdcategories(String _prof_category_id,String _sales_level) throws Exception{
LabelWrapper _lblcat = null;
_lblcat = new LabelWrapper();
_lblcat.Initialize(ba,"");
_lblcat.setStyle("-fx-text-fill: Blue;");
try {
_lblcat.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clsalescategories where id=?",Common.ArrayToList(new Object[]{(Object)(_prof_category_id)})));
} 
       catch (Exception e10) {
			// If the lookup fails, the label is left empty and the error is logged, but the row is
			// still appended so the table keeps one row per registered category.
			ba.setLastException(e10);
_lblcat.setText("");
Common.LogImpl("321561353",BA.ObjectToString(Common.LastException(ba)),0);
 };
_clsalesrepsregisterdcategories.getItems().Add(new Object[]{(Object)(_lblcat.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_sales_level)});
return "";
}
/**
 * The structure name is shown as a blue label, the details as plain text, and the id is kept as
 * the row key in the sixth column.
 */
public String  _addrowclsalesrepsstructure(String _structure,String _details,String _id) throws Exception{
LabelWrapper _lblstructure = null;
_lblstructure = new LabelWrapper();
_lblstructure.Initialize(ba,"");
_lblstructure.setStyle("-fx-text-fill: Blue;");
_lblstructure.setText(_structure);
_clsalesrepsstructure.getItems().Add(new Object[]{(Object)(_lblstructure.getObject()),(Object)(_details),(Object)(""),(Object)(""),(Object)(""),(Object)(_id)});
return "";
}
/**
 * Appends six columns to the documents table: ref, title, path and date as labels, the literal
 * "View" text, and the URL. The date label is the only one left unstyled.
 */
public String  _addrowfiles(String _ref,String _title,String _date,String _url,String _path) throws Exception{
LabelWrapper _lblref = null;
LabelWrapper _lbltitle = null;
LabelWrapper _lbldate = null;
LabelWrapper _lblpath = null;
_lblref = new LabelWrapper();
_lbltitle = new LabelWrapper();
_lbldate = new LabelWrapper();
_lblpath = new LabelWrapper();
_lbltitle.Initialize(ba,"");
_lbltitle.setStyle("-fx-text-fill: Blue;");
_lbltitle.setText(_title);
_lblpath.Initialize(ba,"");
_lblpath.setStyle("-fx-text-fill: Blue;");
_lblpath.setText(_path);
_lbldate.Initialize(ba,"");
_lbldate.setText(_date);
try {
_lblref.Initialize(ba,"");
_lblref.setStyle("-fx-text-fill: Blue;");
_lblref.setText(_ref);
} 
       catch (Exception e84) {
			// If building the ref label fails, its text is set to empty and the row is still
			// appended.
			ba.setLastException(e84);
_lblref.setText("");
 };
_tbldocs.getItems().Add(new Object[]{(Object)(_lblref.getObject()),(Object)(_lbltitle.getObject()),(Object)(_lblpath.getObject()),(Object)(_lbldate.getObject()),(Object)("View"),(Object)(_url)});
return "";
}
/**
 * Notes rows have three columns, date, note text and author, and only the author is plain text.
 */
public String  _addrownotes(String _datet,String _notes,String _author) throws Exception{
LabelWrapper _lbldatet = null;
LabelWrapper _lblnotes = null;
_lbldatet = new LabelWrapper();
_lblnotes = new LabelWrapper();
_lblnotes.Initialize(ba,"");
_lblnotes.setStyle("-fx-text-fill: Blue;");
_lblnotes.setText(_notes);
try {
_lbldatet.Initialize(ba,"");
_lbldatet.setStyle("-fx-text-fill: Blue;");
_lbldatet.setText(_datet);
} 
       catch (Exception e94) {
			ba.setLastException(e94);
_lbldatet.setText("");
 };
_tblnotes.getItems().Add(new Object[]{(Object)(_lbldatet.getObject()),(Object)(_lblnotes.getObject()),(Object)(_author)});
return "";
}
/**
 * The JavaFX event is inspected through reflection: getCode gives the key name and getEventType
 * gives the event type name, both compared as strings. Events without a getCode method make the
 * reflection call fail, which is caught and only logged.
 */
public String  _appointmentdate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _enumname = "";
String _enumvalue = "";
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
_enumvalue = BA.ObjectToString(_r.RunMethod("getCode"));
_enumname = BA.ObjectToString(_r.RunMethod("getEventType"));
// releasing the back-quote key opens the date picker
switch (BA.switchObjectToInt(_enumname,"KEY_RELEASED")) {
case 0: {
// Only the BACK_QUOTE key acts, and only on release, so holding the key doesn't reopen the picker
// on each repeat.
switch (BA.switchObjectToInt(_enumvalue,"BACK_QUOTE")) {
case 0: {
// selectdate writes into the field first, and onlydate then reduces that text to its date part.
// Reversing the two steps would trim the old text, not the picked date.
_functions._selectdate(_appointmentdate);
_appointmentdate.setText(_functions._onlydate(_appointmentdate.getText()));
 break; }
default: {
 break; }
}
;
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
// Any failure in the reflection or the date picking is logged and otherwise ignored, and the field
// keeps whatever text it had.
Common.LogImpl("322413329",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
}
