package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Form class that links admin profiles to one sales rep through a table, edits the user's end
 * date, and translates its own panel and tab texts.
 */
public class frmusers extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    /**
     * Sales rep id. It is written as salesrepid on new cluseradminprofile rows and used to filter
     * the max(id) query after an insert.
     */
    public long _csidcode = 0L;
    public TextInputControlWrapper.TextFieldWrapper _enddate = null;
    public TableViewWrapper _cluseradminprofile = null;
    /**
     * Both indices start at 0, so keys pressed before any cell is selected act on the first row.
     * On an empty table the row lookup throws, and the catch logs it.
     */
    public int _gcluseradminprofilerowindex = 0;
    public int _gcluseradminprofilecolindex = 0;
    public PaneWrapper.AnchorPaneWrapper _pnlt = null;
    public PaneWrapper.AnchorPaneWrapper _pnld = null;
    public PaneWrapper.AnchorPaneWrapper _pnlb = null;
    public TabPaneWrapper _pnltb = null;
    public TabPaneWrapper _pnltb1 = null;
    public TabPaneWrapper _pnltb2 = null;
    public TabPaneWrapper _pnltb3 = null;
    public TabPaneWrapper _pnltb4 = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

    /**
     * Key handler for the profile table. Only KEY_RELEASED events are handled, so a held key
     * triggers one action per release.
     */
    public String _cluseradminprofile_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _tag) throws Exception{
        Object[] _items = null;
        String _where = "";
        String _scod = "";
        anywheresoftware.b4j.objects.LabelWrapper _lblx = null;
        long _rowpos = 0L;
        B4AClass.ImplB4AClass _selected = null;
        frmlookup _frmlookup = null;
        anywheresoftware.b4a.objects.collections.List _coltitles = null;
        anywheresoftware.b4a.objects.collections.List _colwids = null;
        String _rstr = "";
        B4AClass.ImplB4AClass _insitems = null;
        long _rec = 0L;
        anywheresoftware.b4a.objects.collections.Map _where2 = null;
        anywheresoftware.b4a.objects.collections.Map _where3 = null;
        anywheresoftware.b4a.objects.collections.Map _values1 = null;
        try {
            anywheresoftware.b4j.agraham.reflection.Reflection _reflector = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflector.Target = _tag.getObject();
_scod = "";
String _sevent = "";
_scod = BA.ObjectToString(_reflector.RunMethod("getCode"));
_sevent = BA.ObjectToString(_reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_sevent,"KEY_RELEASED")) {
case 0: {
// DELETE/SUBTRACT remove the selected row, INSERT/ADD add a profile, BACK_QUOTE changes the selected one
switch (BA.switchObjectToInt(_scod,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
// Column 5 of each row array holds the record id. A bad row index throws here, which skips both
// the delete and the row removal.
try {_rowpos = BA.ObjectToLongNumber((((Object[])_cluseradminprofile.getItems().Get(_gcluseradminprofilerowindex)))[(int) (0+5)]);
anywheresoftware.b4a.objects.collections.Map _selectw = new anywheresoftware.b4a.objects.collections.Map();
_selectw.Initialize();
_selectw.Put((Object)("id"),(Object)(_rowpos));
_dbutils._deleterecord("cluseradminprofile",_selectw,"Base");
// The row leaves the table only after _deleterecord returns. If the delete throws, the row stays
// visible.
_cluseradminprofile.getItems().RemoveAt(_gcluseradminprofilerowindex);
} 
       catch (Exception e13) {
			ba.setLastException(e13);__c.LogImpl("3317784086",BA.ObjectToString(__c.LastException(ba)),0);
		};
 break; }
case 2: 
case 3: {
_rec = 0L;
_where3 = new anywheresoftware.b4a.objects.collections.Map();
_where3.Initialize();
_where3.Put((Object)("salesrepid"),(Object)(_csidcode));
_frmlookup = new frmlookup();
_coltitles = new anywheresoftware.b4a.objects.collections.List();
_coltitles.Initialize();
_coltitles.Add((Object)("id"));
_coltitles.Add((Object)("Description"));
_colwids = new anywheresoftware.b4a.objects.collections.List();
_colwids.Initialize();
_colwids.Add((Object)(0));
_colwids.Add((Object)(250));
// Column widths 0 and 250 hide the id column and show only the Code.
_frmlookup._initialize(ba,_main._mainform,"Profile Types","select id,Code from clfuneralpolicyadminprofiles ",_coltitles,"Code",(long) (1),_rec,"",__c.False,_colwids,"non",__c.False);
_rstr = _frmlookup._show();
// _show returns the chosen id as text, and only a value above 0 counts as a pick. A non-numeric
// result throws NumberFormatException, which the outer catch logs.
if ((double)(Double.parseDouble(_rstr))>0) { 
_where3.Put((Object)("adminprofileid"),(Object)(_rstr));
_dbutils._insertsingle("cluseradminprofile",_where3,__c.True);
_rec = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from cluseradminprofile where salesrepid="+BA.NumberToString(_csidcode))));
// The table is rebuilt from the database instead of adding a row in place, so the new row carries
// its stored id in column 5.
_poplinescluseradminprofile();
 };
 break; }
case 4: {
// Only column 0 can be edited this way. It holds a Label that shows the profile code.
if (_gcluseradminprofilecolindex==0) { 
_lblx = new anywheresoftware.b4j.objects.LabelWrapper();
_items = (Object[])_cluseradminprofile.getItems().Get(_gcluseradminprofilerowindex);
// The cell in column 0 must be a javafx Label. Any other type throws ClassCastException, which is
// caught and logged.
_lblx = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)((_items[(int) (0+0)])));
_frmlookup = new frmlookup();
_coltitles = new anywheresoftware.b4a.objects.collections.List();
_coltitles.Initialize();
_coltitles.Add((Object)("id"));
_coltitles.Add((Object)("Description"));
_colwids = new anywheresoftware.b4a.objects.collections.List();
_colwids.Initialize();
_colwids.Add((Object)(0));
_colwids.Add((Object)(250));
_frmlookup._initialize(ba,_main._mainform,"Policy Types","select id,Code from clfuneralpolicyadminprofiles ",_coltitles,"Code",(long) (1),(long) (0),"",__c.False,_colwids,"non",__c.False);
_rstr = _frmlookup._show();
if ((double)(Double.parseDouble(_rstr))>0) { 
_where2 = new anywheresoftware.b4a.objects.collections.Map();
_where2.Initialize();
_where2.Put((Object)("id"),_items[(int) (0+5)]);
_values1 = new anywheresoftware.b4a.objects.collections.Map();
_values1.Initialize();
_values1.Put((Object)("adminprofileid"),(Object)(_rstr));
// The label shows the Code of the chosen id and is set before the record is written.
_lblx.setText(_main._sqdb.ExecQuerySingleResult("select Code from clfuneralpolicyadminprofiles where id="+_rstr));
// Argument order is table, new values, then where-map. Only adminprofileid changes on the row
// whose id is in column 5.
_dbutils._updaterecord2("cluseradminprofile",_values1,_where2);
 };
 };
break; }
}
;
break; }
}
;
 } 
       catch (Exception e89) {
			ba.setLastException(e89);__c.LogImpl("3317784144",BA.ObjectToString(__c.LastException(ba)),0);
		};
return "";
}
/**
 * Records the last selected cell so the key handler knows which row and column to act on.
 */
public String _cluseradminprofile_selectedcellchanged(int _rowindex,int _colindex,Object _item) throws Exception{
_gcluseradminprofilerowindex = _rowindex;
_gcluseradminprofilecolindex = _colindex;
return "";
}
/**
 * Translates the three anchor panes first, then every tab pane.
 */
public String _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_pnlb.getObject()))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_pnld.getObject()))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_pnlt.getObject()))));
_dosublangtab(_pnltb);
_dosublangtab(_pnltb1);
_dosublangtab(_pnltb2);
_dosublangtab(_pnltb3);
_dosublangtab(_pnltb4);
return "";
}
/**
 * Walks every node under the pane. Buttons get their text run through _main._lt._dot, and so do
 * labels that are not tagged "s". Nested panes are also passed back into this method.
 */
public String _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnlx) throws Exception{
B4AClass.ImplB4AClass _x = null;
anywheresoftware.b4j.objects.LabelWrapper _lblx = null;
anywheresoftware.b4j.objects.ButtonWrapper _butx = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nodex = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
_lblx = new anywheresoftware.b4j.objects.LabelWrapper();
_butx = new anywheresoftware.b4j.objects.ButtonWrapper();
_nodex = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
group1 = _pnlx.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_nodex = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group1.Get(index1))));
if (_nodex.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_nodex.getObject()))));};
if (_nodex.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_butx = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_nodex.getObject())));
_butx.setText(_main._lt._dot(_butx.getText()));};
if (_nodex.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lblx = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nodex.getObject())));
// labels tagged "s" keep their text untranslated
if (_lblx.getTag().equals((Object)("s"))==false) { 
_lblx.setText(_main._lt._dot(_lblx.getText()));};
 };
index1++;
 }
;
return "";
}
public String _dosublangtab(anywheresoftware.b4j.objects.TabPaneWrapper _pnlx) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblx = null;
anywheresoftware.b4j.objects.ButtonWrapper _butx = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nodex = null;
anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tabx = null;
anywheresoftware.b4a.BA.IterableList group6;
int index6;
int groupLen6;
anywheresoftware.b4a.BA.IterableList group14;
int index14;
int groupLen14;
_lblx = new anywheresoftware.b4j.objects.LabelWrapper();
_butx = new anywheresoftware.b4j.objects.ButtonWrapper();
_tabx = new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper();
group6 = _pnlx.getTabs();
index6 = 0;
groupLen6 = group6.getSize();
while (index6 < groupLen6) {
_tabx = (anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper(), (javafx.scene.control.Tab)(group6.Get(index6))));
// Each tab title is translated in its own try, so a failing title is logged and that tab's content
// is still processed.
try {
_tabx.setText(_main._lt._dot(_tabx.getText()));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);__c.LogImpl("3316801034",BA.ObjectToString(__c.LastException(ba)),0);
		}
;
// A failure inside one tab's content is logged and does not stop the loop from moving on to the
// next tab.
try {
group14 = _tabx.getContent();
index14 = 0;
groupLen14 = group14.getSize();
while (index14 < groupLen14) {
if ((group14.Get(index14)) instanceof javafx.scene.layout.Pane) {
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(group14.Get(index14)))));};
if ((group14.Get(index14)) instanceof javafx.scene.control.Button) {
_butx = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(group14.Get(index14))));
_butx.setText(_main._lt._dot(_butx.getText()));};
if ((group14.Get(index14)) instanceof javafx.scene.control.Label) {
_lblx = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(group14.Get(index14))));
// Applies the same "s" tag rule as _dosublang to labels placed directly in a tab.
if (_lblx.getTag().equals((Object)("s"))==false) { 
_lblx.setText(_main._lt._dot(_lblx.getText()));};
 }
;
index14++;
}
;
 } 
       catch (Exception e29) {
			ba.setLastException(e29);__c.LogImpl("3316801053",BA.ObjectToString(__c.LastException(ba)),0);
		};
index6++;
 }
;
return "";
}
/**
 * Pressing BACK_QUOTE in the end date field opens a date picker, keeps only the date part, and
 * saves the date for the current user.
 */
public String _enddate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _tag) throws Exception{
Object _ev = null;
String _evt = "";
String _scod = "";
B4AClass.ImplB4AClass _selected = null;
anywheresoftware.b4a.objects.collections.Map _where = null;
try {
		anywheresoftware.b4j.agraham.reflection.Reflection _reflector = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflector.Target = _tag.getObject();
_scod = "";
String _sevent = "";
_scod = BA.ObjectToString(_reflector.RunMethod("getCode"));
_sevent = BA.ObjectToString(_reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_sevent,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_scod,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_enddate);
_enddate.setText(_functions._onlydate(_enddate.getText()));
// The shared copy in main is updated before the clusers row is written, so it changes even if the
// database update then throws.
_main._csuserenddate = _enddate.getText();
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("EndDate"),(Object)(_enddate.getText()));
anywheresoftware.b4a.objects.collections.Map _select = new anywheresoftware.b4a.objects.collections.Map();
_select.Initialize();
_select.Put((Object)("id"),(Object)(_main._csuserid));
// Writes EndDate to the clusers row whose id is _main._csuserid.
_dbutils._updaterecord2("clusers",_where,_select);
_poplinestranses();
 break; }
}
;
break; }
}
;
 } 
       catch (Exception e23) {
			ba.setLastException(e23);__c.LogImpl("3316997658",BA.ObjectToString(__c.LastException(ba)),0);
		};
return "";
}
}
