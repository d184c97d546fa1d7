/*
 * Maintains price lists: it loads the form layout, shows Add, Save and Delete only for rights the
 * user holds, and fills a table from clpricelists. Clicking a row, or a find match, loads that
 * record into the text fields and stores the loaded values in their tags. Save updates or inserts
 * the record and keeps the clpricematrix rows of that list priced to match. State is shared
 * through fields: _csidpricelist picks the record, _recinsertpricelist chooses insert or update,
 * and _csindexpricelist stays -1 until the table reports a selection. _initialize must run before
 * any handler.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/**
 * Form class whose subs are found by name through the sub map; only the resize event is dispatched
 * directly in callSub.
 */
public class frmpricelist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance, so the sub map is built once by the first instance and reused
     * after that.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only once per instance, so repeated calls reuse it and only
        // rerun the globals.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmpricelist", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is called through reflection; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmpricelist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
/**
 * Points at whichever feedback label the last save or delete used, so the timer tick clears that
 * label.
 */
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
public String _csformsec = "";
/**
 * Row index from the table; -1 means no row has been selected yet and blocks loading on click.
 */
public long _csindexpricelist = 0L;
/**
 * Record id kept as text, used as the SQL parameter for both clpricelists and clpricematrix.
 */
public String _csidpricelist = "";
public String _csnamepricelist = "";
/**
 * True after Add, so the next save inserts instead of updating.
 */
public boolean _recinsertpricelist = false;
/**
 * Description last saved, written back into the find box by _refreshdata.
 */
public String _csfindvalpricelist = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnaddpricelist = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndeletepricelist = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfindpricelist = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblpricelist = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtpricelistcode = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtpricelistdescription = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblpricelistsfeedback = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsavepricelist = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtgpadjustment = null;
public String _cstable = "";
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _gridpane = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _hbox = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Puts the form in insert mode with empty fields; clearing the tags too means every typed value
 * differs from its tag.
 */
public String  _btnaddpricelist_action() throws Exception{
_recinsertpricelist = __c.True;
_btnsavepricelist.setEnabled(__c.True);
_txtpricelistcode.RequestFocus();
_cleardata();
return "";
}
/**
 * Deletes the selected list after a popup and, if the rights require it, a second confirmation,
 * then refreshes the table either way.
 */
public String  _btndeletepricelist_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _lstparams = null;
int _valpopup = 0;
frmdialog _mypopup = null;
anywheresoftware.b4a.objects.collections.Map _map2 = null;
boolean _recconfirm = false;
_lblfeedback = _lblpricelistsfeedback;
_lstparams = new anywheresoftware.b4a.objects.collections.List();
_valpopup = 0;
_mypopup = new frmdialog();
// The message names _csnamepricelist, which is the description from a clicked row or the find text
// set by _refreshdata.
_mypopup._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnamepricelist+"?","l");
if (BA.ObjectToBoolean(_mypopup._show())==__c.True) { 
// A "Yes" under "Confirm" asks for a second confirmation; a refusal returns before anything is
// deleted or refreshed.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
_recconfirm = _functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid));
if (_recconfirm==__c.False) { 
if (true) return "";};
 };
_lstparams.Initialize();
_lstparams.Add((Object)(_csidpricelist));
// remove the list's price matrix rows before the list itself
_main._sqdb.ExecNonQuery2("delete from clpricematrix where PriceListCode=?",(anywheresoftware.b4a.objects.collections.List)(_lstparams));
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.Initialize();
_map2.Put((Object)("id"),(Object)(_csidpricelist));
// The record is deleted by its id through dbutils with the "Base" argument.
_dbutils._deleterecord(_cstable,_map2,"Base");
 };
// Runs even when the popup is cancelled, so the fields clear and Delete turns off in every case.
_refreshdata();
return "";
}
/**
 * Saves the edited record. Only changed fields are written, and a change of GP adjustment reprices
 * all matrix rows of the list.
 */
public String  _btnsavepricelist_action() throws Exception{
double _valgetgrossprice = 0;
boolean _recconfirm = false;
boolean _recgppricechanged = false;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.Map _map2 = null;
anywheresoftware.b4a.objects.collections.Map _map3 = null;
anywheresoftware.b4a.objects.collections.List _lstparams = null;
_valgetgrossprice = 0;
// A "Yes" under "Confirm" for edits requires a confirmation before saving; a refusal returns with
// nothing changed.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
_recconfirm = _functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid));
if (_recconfirm==__c.False) { 
if (true) return "";};
 };
_lblfeedback = _lblpricelistsfeedback;
_lblfeedback.setText("Saving Document");
_csfindvalpricelist = _txtpricelistdescription.getText();
// Normalises the GP field to a number, with 0 used for text that is not a valid number, so the
// later parseDouble gets usable text.
_txtgpadjustment.setText(BA.NumberToString(_functions._checkdouble(_txtgpadjustment.getText(),0)));
_recgppricechanged = __c.False;
// Plain string comparison with the value loaded into the tag, so a value written in a different
// form also counts as changed.
if ((_txtgpadjustment.getText()).equals(BA.ObjectToString(_txtgpadjustment.getTag()))==__c.False) { 
_recgppricechanged = __c.True;
 };
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("Code"),(Object)(_functions._checktextchanges(_txtpricelistcode)));
_map1.Put((Object)("Description"),(Object)(_functions._checktextchanges(_txtpricelistdescription)));
_map1.Put((Object)("GPAdjustment"),(Object)(_functions._checktextchanges(_txtgpadjustment)));
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.Initialize();
_map2.Put((Object)("id"),(Object)(_csidpricelist));
_map3 = new anywheresoftware.b4a.objects.collections.Map();
// Fields left out by _checktextchanges are dropped here; if none remain, nothing is saved and no
// feedback timer starts.
_map3 = _functions._trimmapofnulls(_map1);
if (_map3.getSize()>0) { 
// Update path: the record is matched by id in map2.
if (_recinsertpricelist==__c.False) { 
_dbutils._updaterecord2(_cstable,_map3,_map2);
if (_recgppricechanged==__c.True) { 
_lstparams = new anywheresoftware.b4a.objects.collections.List();
_lstparams.Initialize();
_lstparams.Add((Object)(Double.parseDouble(_txtgpadjustment.getText())));
_lstparams.Add((Object)(_csidpricelist));
// Every matrix row of this list is flagged and gets the new list GP, with the new GP as first
// parameter and the list id as second.
_main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,PriceListGP=? where PriceListCode=?",(anywheresoftware.b4a.objects.collections.List)(_lstparams));
// Drops the GP value so the list holds only the id, which is the single parameter of the next two
// statements.
_lstparams.RemoveAt((int) (0));
// recalculate target GP and selling prices, then round the inclusive price
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where PriceListCode=?",(anywheresoftware.b4a.objects.collections.List)(_lstparams));
// Rounds the inclusive price to end in .49 or .99, then derives the exclusive price from it.
// Example 12.34: (1234+24)/50=25.16, Round gives 25, 25*50-1=1249, so 12.49; at VAT 15 the
// exclusive price is 12.49-12.49*15/115≈10.86. Example 12.60 gives 1284/50=25.68, Round gives 26,
// so 12.99.
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where PriceListCode=?",(anywheresoftware.b4a.objects.collections.List)(_lstparams));
 };
// Reloads the record so the tags hold the saved values and a second save sees no change.
_ccpopselectedpricelist();
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(__c.True);
_refreshdata();
 }else {
// Insert path: the new record is written from the same trimmed map.
_dbutils._insertsingle(_cstable,_map3,__c.True);
_lstparams = new anywheresoftware.b4a.objects.collections.List();
_lstparams.Initialize();
// The new row's id is read back as the largest id in clpricelists, the table _cstable names, and
// becomes the selected id.
_csidpricelist = _main._sqdb.ExecQuerySingleResult("select max(id) from clpricelists");
_lstparams.Add((Object)(_csidpricelist));
// create price matrix rows for every shop and inventory item under the new list
_main._sqdb.ExecNonQuery2("INSERT INTO clpricematrix ( InventoryCode, StoreCode, PriceListCode, InvCatCode, FlaggedForPriceChenge, ShopGP, InvCatGP, PriceListGP, CostEx, Printed, Updated,VatRate,itemGP,itemshopGP,catshopGP ) Select clinventory.id, clshops.id, clpricelists.id, clinventorycategories.id, 1 , clshops.GPAdjustment, clinventorycategories.GPAdjustment, clpricelists.GPAdjustment, clinventory.CurrentCost, 0 , 0,clinventory.VatRate,clinventory.itemGP,0,0 FROM clpricelists, clshops, clinventory INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clpricelists.id)=?)) ",(anywheresoftware.b4a.objects.collections.List)(_lstparams));
// Selling price is cost divided by one minus the summed GP percentages, plus VAT. Example: CostEx
// 100, GP sum 20, VAT 15 gives 100/0.8=125 exclusive and 125+18.75=143.75 inclusive; a GP sum of
// 100 makes the divisor zero.
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where PriceListCode=?",(anywheresoftware.b4a.objects.collections.List)(_lstparams));
// Same .49/.99 rounding as on update; 143.75 becomes (14375+24)/50=287.98, Round gives 288,
// 288*50-1=14399, so 143.99.
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where PriceListCode=?",(anywheresoftware.b4a.objects.collections.List)(_lstparams));
// clears the feedback label after a delay
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(__c.True);
_refreshdata();
 };
 };
return "";
}
/**
 * Loads the record whose id is _csidpricelist into the fields, reading columns 1 to 3 of select *
 * as code, description and GP adjustment, and leaves the form in edit mode with all buttons
 * enabled.
 */
public String  _ccpopselectedpricelist() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsfill = null;
anywheresoftware.b4a.objects.collections.List _lstparams = null;
try { 
_rsfill = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_lstparams = new anywheresoftware.b4a.objects.collections.List();
_lstparams.Initialize();
_lstparams.Add((Object)(_csidpricelist));
_rsfill = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",(anywheresoftware.b4a.objects.collections.List)(_lstparams));
while (_rsfill.NextRow()) {
_txtpricelistcode.setText(_rsfill.GetString2((int) (1)));
_txtpricelistdescription.setText(_rsfill.GetString2((int) (2)));
_txtgpadjustment.setText(_rsfill.GetString2((int) (3)));
// tags keep the loaded values to detect changes on save
_txtpricelistcode.setTag((Object)(_rsfill.GetString2((int) (1))));
_txtpricelistdescription.setTag((Object)(_rsfill.GetString2((int) (2))));
_txtgpadjustment.setTag((Object)(_rsfill.GetString2((int) (3))));
 }
;
_recinsertpricelist = __c.False;
_btndeletepricelist.setEnabled(__c.True);
_btnaddpricelist.setEnabled(__c.True);
_btnsavepricelist.setEnabled(__c.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3214499350",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Resets every field; _csindexpricelist starts at -1 so clicks do nothing until the table reports
 * a selection.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_csformsec = "Price Lists";
_csindexpricelist = (long) (-1);
_csidpricelist = "";
_csnamepricelist = "";
_recinsertpricelist = __c.False;
_csfindvalpricelist = "";
_btnaddpricelist = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndeletepricelist = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfindpricelist = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblpricelist = new anywheresoftware.b4j.objects.TableViewWrapper();
_txtpricelistcode = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txtpricelistdescription = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_lblpricelistsfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_btnsavepricelist = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtgpadjustment = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cstable = "clpricelists";
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_gridpane = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_hbox = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Blank tags make any text entered afterwards count as a change when saving.
 */
public String  _cleardata() throws Exception{
_txtpricelistcode.setText("");
_txtpricelistdescription.setText("");
_txtgpadjustment.setText("");
_txtpricelistcode.setTag((Object)(""));
_txtpricelistdescription.setTag((Object)(""));
_txtgpadjustment.setTag((Object)(""));
return "";
}
/**
 * Translates the texts of the detail and top panes through _main._lt.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), _pnld.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), _pnlt.getObject())));
return "";
}
/**
 * Walks every node under the pane, recursing into nested panes. Buttons and labels get translated
 * text, and labels tagged "s" are kept as they are.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _cpane) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _c = null;
anywheresoftware.b4a.BA.IterableList _views;
int _index;
int _count;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_c = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// translate button and label texts; labels tagged "s" are left as they are
_views = _cpane.GetAllViewsRecursive();
_index = 0;
_count = _views.getSize();
for (; _index < _count;_index++){
_c.setObject((javafx.scene.Node)(_views.Get(_index)));
if (_c.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), _c.getObject())));
 };
if (_c.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btn.setObject((javafx.scene.control.Button)(_c.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_c.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbl.setObject((javafx.scene.control.Label)(_c.getObject()));
if ((_lbl.getTag()).equals((Object)("s")) == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
;
return "";
}
/**
 * innerInitialize must come first so ba exists before the layout loads into _pnl. Rights for
 * "Price Lists" are loaded before the button checks read them, and the form starts in edit mode.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmPriceList");
_recinsertpricelist = __c.False;
_main._sec._getall(_csformsec);
// buttons are shown only for the rights the user holds
_btndeletepricelist.setVisible(__c.False);
_btnaddpricelist.setVisible(__c.False);
_btnsavepricelist.setVisible(__c.False);
// Each right map is read under the "User" key; only "Yes" shows the button.
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnaddpricelist.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsavepricelist.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndeletepricelist.setVisible(__c.True);
 };
_dolang();
return "";
}
/**
 * Reached through callSub for PNL_RESIZE and keeps the main pane the size of the panel.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Refills the table ordered by code, disables Delete and Save until a row is chosen, and copies
 * the last saved description into the find box and _csnamepricelist.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _lstcolwidth = null;
_lstcolwidth = new anywheresoftware.b4a.objects.collections.List();
_lstcolwidth.Initialize();
// column widths: id, code, description
_lstcolwidth.Add((Object)(0));
_lstcolwidth.Add((Object)(80));
_lstcolwidth.Add((Object)(170));
_functions._filltable("Select id,code,Description from "+_cstable+" order by Code",_tblpricelist,(anywheresoftware.b4a.objects.collections.List)(_lstcolwidth),(long) (0));
_btndeletepricelist.setEnabled(__c.False);
_btnaddpricelist.setEnabled(__c.True);
_btnsavepricelist.setEnabled(__c.False);
_txtfindpricelist.setText(_csfindvalpricelist);
_csnamepricelist = _csfindvalpricelist;
_cleardata();
return "";
}
/**
 * Loads the clicked row only when a selection has been reported; index 0 of the row values is the
 * id and index 2 the description. The event data is not read, so a null call works.
 */
public String  _tblpricelist_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _selectedrowvalues = null;
String _strq = "";
if (_csindexpricelist!=-1 && _tblpricelist.getSelectedRow()!=-1) { 
_selectedrowvalues = _tblpricelist.getSelectedRowValues();
_csnamepricelist = BA.ObjectToString(_selectedrowvalues[(int) (2)]);
_csidpricelist = BA.ObjectToString(_selectedrowvalues[(int) (0)]);
_ccpopselectedpricelist();
 };
return "";
}
/**
 * Records the reported row only while the table has a selection, so clearing the selection keeps
 * the last index.
 */
public String  _tblpricelist_selectedrowchanged(long _row,Object[] _data) throws Exception{
if (_tblpricelist.getSelectedRow()!=-1) { 
_csindexpricelist = _row;
 };
return "";
}
/**
 * Searches column 1, the code; on a match the row is loaded as if it had been clicked.
 */
public String  _txtfindpricelist_textchanged(String _oldvalue,String _newvalue) throws Exception{
if (_functions._findintable(_txtfindpricelist.getText(),(long) (1),_tblpricelist,__c.True)==__c.True) { 
_tblpricelist_mouseclicked(null);
 };
return "";
}
/**
 * Disabling first makes the timer fire once; the label gets a single space instead of being
 * emptied.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Only PNL_RESIZE is matched here; the panel's width and height come in as numbers and are
 * converted to doubles.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
// Any other name returns SubNotFound, which leaves it to be found through the sub map.
return BA.SubDelegator.SubNotFound;
}
}
