/*
 * Holds the state and widgets of an inventory item form, and drives some of its behaviour through
 * shared database and helper objects. Selecting a row in the price table loads that row's prices
 * from clPriceMatrix into the price fields and shows a gross profit figure. Other methods blank
 * the item fields, or walk panes and tabs to swap every visible text for the result of
 * _main._lt._dot. _class_globals must run before the other methods, because they call methods on
 * fields that it fills.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.layout.Pane;

/**
 * Every field is public and assigned in _class_globals, and methods pass data to each other only
 * through these fields. Through the SubDelegator interface the class can also be handed calls by
 * name.
 */
public class frminventoryview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public JFX _fx = null;
	public PaneWrapper.ConcretePaneWrapper _pnl = null;
	public RandomAccessFile _raf = null;
	public LabelWrapper _lblfeedback = null;
	/**
	 * The _...invent fields track the item record being shown. _csindexinvent starts at -1 rather
	 * than 0, unlike the other ids in the class.
	 */
	public long _csindexinvent = 0L;
	public String _csnameinvent = "";
	public String _csidcodeinvent = "";
	public boolean _recinsertinvent = false;
	public String _csfindvalinvent = "";
	public ButtonWrapper _btnsaveinventory = null;
	public ComboBoxWrapper _cmbpurchaseunit = null;
	public ComboBoxWrapper _cmbdefaultunit = null;
	/**
	 * _gcolindex and _growindex hold a row and column index for a table cell, and both start at 0.
	 */
	public int _gcolindex = 0;
	public int _growindex = 0;
	public TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
	public TextInputControlWrapper.TextFieldWrapper _txtreorderamount = null;
	public TextInputControlWrapper.TextFieldWrapper _txtminquantity = null;
	public TextInputControlWrapper.TextFieldWrapper _txtcurrentcost = null;
	public TextInputControlWrapper.TextFieldWrapper _txtsupplierproductcode = null;
	public Timer _updatesavelabel = null;
	/**
	 * The _...price fields mirror the _...invent ones for the price matrix. _cscodeprice,
	 * _cscodeshop and _cscodepricelist are filled by _ccpopselectedprice from columns 0, 2 and 3
	 * of the selected price row.
	 */
	public long _csindexprice = 0L;
	public String _csnameprice = "";
	public String _cscodeprice = "";
	public String _cscodeshop = "";
	public String _cscodepricelist = "";
	public boolean _recinsertprice = false;
	public String _csfindvalprice = "";
	public TableViewWrapper _tblprices = null;
	public TextInputControlWrapper.TextFieldWrapper _txtpricegp = null;
	public TextInputControlWrapper.TextFieldWrapper _txtpriceincl = null;
	public TextInputControlWrapper.TextFieldWrapper _txtpriceexc = null;
	public ButtonWrapper _btnupdateprice = null;
	public ButtonWrapper _btngroup = null;
	public TextInputControlWrapper.TextFieldWrapper _vatrate = null;
	public TableViewWrapper _tblconstruction = null;
	public TextInputControlWrapper.TextFieldWrapper _quantityconstruction = null;
	public ButtonWrapper _btnupdateconstruction = null;
	public TextInputControlWrapper.TextFieldWrapper _barcodeconstruction = null;
	public boolean _stockinedit = false;
	public String _cscurrentfocus = "";
	public TextInputControlWrapper.TextFieldWrapper _descriptionconstruction = null;
	public TextInputControlWrapper.TextFieldWrapper _unitofmeasureconstruction = null;
	public int _growindexconstruction = 0;
	public int _gcolindexconstruction = 0;
	/**
	 * The _gcell... fields are declared as plain Object, so any cell value fits in them. They
	 * start as new Object() and never as null.
	 */
	public Object _gcellconstruction;
	public boolean _recinsertconstruction = false;
	public TextInputControlWrapper.TextFieldWrapper _idconstruction = null;
	public TableViewWrapper _tbllevels = null;
	public ImageViewWrapper.ImageWrapper _cscheckimage = null;
	public PaneWrapper.AnchorPaneWrapper _content = null;
	public ComboBoxWrapper _commonlist = null;
	public TextInputControlWrapper.TextFieldWrapper _txtpricevatrate = null;
	public PaneWrapper.AnchorPaneWrapper _anchorpane = null;
	public ImageViewWrapper _photo = null;
	public ButtonWrapper _btnimagefromfile = null;
	public ComboBoxWrapper _cashcustomer = null;
	public long _stockusedid = 0L;
	public TextInputControlWrapper.TextFieldWrapper _txtcode = null;
	public LabelWrapper _txtcalcgp = null;
	public TableViewWrapper _tbldocs = null;
	public TableViewWrapper _tbltranses = null;
	public ButtonWrapper _btnshowsoursedoc = null;
	public int _gdocrowindex = 0;
	public int _gdoccolindex = 0;
	public Object _gdoccell;
	public boolean _ctrlhooked = false;
	public TextInputControlWrapper.TextFieldWrapper _startdate = null;
	public TextInputControlWrapper.TextFieldWrapper _enddate = null;
	public ButtonWrapper _btnexporttranses = null;
	public int _gnoterowindex = 0;
	public int _gnotecolindex = 0;
	public Object _gnotecell;
	public TableViewWrapper _tblnotes = null;
	/**
	 * The ...haschanged booleans are flags, and _clearfields does not reset them.
	 */
	public boolean _vatratehaschanged = false;
	public TextInputControlWrapper.TextFieldWrapper _preferedsupplier = null;
	public TextInputControlWrapper.TextFieldWrapper _fgroup = null;
	public boolean _hasgroupchanged = false;
	public TextInputControlWrapper.TextFieldWrapper _vattype = null;
	/**
	 * Each of these ids pairs with the text field of the same base name (_vattype,
	 * _preferedsupplier, _fgroup). _clearfields sets each pair back to empty text and 0 together.
	 */
	public long _vattypeid = 0L;
	public long _preferedsupplierid = 0L;
	public long _fgroupid = 0L;
	public ComboBoxWrapper _speciallist = null;
	public TextInputControlWrapper.TextFieldWrapper _weightkg = null;
	public TextInputControlWrapper.TextFieldWrapper _sortweightcat = null;
	public ComboBoxWrapper _typeofinventory = null;
	public TableViewWrapper _tblsalesdetailed = null;
	/**
	 * _main supplies the database connection (_sqdb) and the text lookup object (_lt). _functions
	 * supplies _checkmoney, which formats the profit figure.
	 */
	public Form _frm = null;
	public main _main = null;
	public functions _functions = null;

	/**
	 * Reads the selected row of _tblprices, then fetches its clPriceMatrix record by the id in
	 * column 0. It writes PriceExcl, PriceIncl and TargetGP into the three price fields, both as
	 * text and as tag. Any exception is caught and logged, and the method then returns "" as on
	 * success.
	 */
	public String _ccpopselectedprice() throws Exception {
		Object[] _rec = null;
		String _cspricetotal = "";
		String _sql = "";
		SQL.ResultSetWrapper _rset = null;
		try {
			_rec = _tblprices.getSelectedRowValues();
			// Column 0 holds the price matrix id, which is appended directly to the query below.
			// Column 1 is not read here.
			_cscodeprice = BA.ObjectToString(_rec[(int) (0)]);
			_cscodeprice = BA.ObjectToString(_rec[(int) (0)]);
			_cscodeshop = BA.ObjectToString(_rec[(int) (2)]);
			_cscodepricelist = BA.ObjectToString(_rec[(int) (3)]);
			_rset = new SQL.ResultSetWrapper();
			_rset = _main._sqdb.ExecQuery("select * from clPriceMatrix where id=" + _cscodeprice);
			// The loop runs once per matching row. If the id is unique, the fields show that one
			// record; if no row matches, the fields keep their old values, but the button is still
			// enabled.
			while (_rset.NextRow()) {
				_txtpriceexc.setText(_rset.GetString("PriceExcl"));
				_txtpriceincl.setText(_rset.GetString("PriceIncl"));
				_txtpricegp.setText(_rset.GetString("TargetGP"));
				// A second copy of each loaded value goes into the field's tag. The text can then
				// be edited while the tag still holds the value read from the database.
				_txtpriceexc.setTag(_rset.GetString("PriceExcl"));
				_txtpriceincl.setTag(_rset.GetString("PriceIncl"));
				_txtpricegp.setTag(_rset.GetString("TargetGP"));
				// Focus goes to the price-including-VAT field, so that field is ready to edit
				// after a row is chosen.
				_txtpriceincl.RequestFocus();
				// gross profit percentage from current cost and price excluding VAT
				_txtcalcgp.setText(_functions._checkmoney(BA.NumberToString(((1 - 
	                    (double)Double.parseDouble(_txtcurrentcost.getText())/Double.parseDouble(_txtpriceexc.getText())) * 100))));
			}
			// This line is reached only when the query and loop finish without throwing, so the
			// update button becomes usable only after a successful load.
			_btnupdateprice.setEnabled(__c.True);
		} catch (Exception e) {
			ba.setLastException(e);
			// The log line uses a fixed identifier string and the text of the last exception.
			// Nothing is shown to the user.
			__c.LogImpl("3158269468", BA.ObjectToString(__c.LastException(ba)), 0);
		}
		return "";
	}

	/**
	 * Gives every declared widget a fresh wrapper object and every counter or id its default, so
	 * later calls do not hit a null field. _csindexinvent and _csindexprice are set to -1, and all
	 * other numeric ids and indexes to 0.
	 */
	public String _class_globals() throws Exception {
		_fx = new JFX();
		_pnl = new PaneWrapper.ConcretePaneWrapper();
		_raf = new RandomAccessFile();
		_lblfeedback = new LabelWrapper();
		_csindexinvent = -1;
		_csnameinvent = "";
		_csidcodeinvent = "";
		_recinsertinvent = false;
		_csfindvalinvent = "";
		_btnsaveinventory = new ButtonWrapper();
		_cmbpurchaseunit = new ComboBoxWrapper();
		_cmbdefaultunit = new ComboBoxWrapper();
		_gcolindex = 0;
		_growindex = 0;
		_txtdescription = new TextInputControlWrapper.TextFieldWrapper();
		_txtreorderamount = new TextInputControlWrapper.TextFieldWrapper();
		_txtminquantity = new TextInputControlWrapper.TextFieldWrapper();
		_txtcurrentcost = new TextInputControlWrapper.TextFieldWrapper();
		_txtsupplierproductcode = new TextInputControlWrapper.TextFieldWrapper();
		_updatesavelabel = new Timer();
		_csindexprice = -1;
		_csnameprice = "";
		_cscodeprice = "";
		_cscodeshop = "";
		_cscodepricelist = "";
		_recinsertprice = false;
		_csfindvalprice = "";
		_tblprices = new TableViewWrapper();
		_txtpricegp = new TextInputControlWrapper.TextFieldWrapper();
		_txtpriceincl = new TextInputControlWrapper.TextFieldWrapper();
		_txtpriceexc = new TextInputControlWrapper.TextFieldWrapper();
		_btnupdateprice = new ButtonWrapper();
		_btngroup = new ButtonWrapper();
		_vatrate = new TextInputControlWrapper.TextFieldWrapper();
		_tblconstruction = new TableViewWrapper();
		_quantityconstruction = new TextInputControlWrapper.TextFieldWrapper();
		_btnupdateconstruction = new ButtonWrapper();
		_barcodeconstruction = new TextInputControlWrapper.TextFieldWrapper();
		_stockinedit = false;
		_cscurrentfocus = "";
		_descriptionconstruction = new TextInputControlWrapper.TextFieldWrapper();
		_unitofmeasureconstruction = new TextInputControlWrapper.TextFieldWrapper();
		_growindexconstruction = 0;
		_gcolindexconstruction = 0;
		// The cell holders get distinct new Object instances, so they start non-null and different
		// from each other.
		_gcellconstruction = new Object();
		_recinsertconstruction = false;
		_idconstruction = new TextInputControlWrapper.TextFieldWrapper();
		_tbllevels = new TableViewWrapper();
		_cscheckimage = new ImageViewWrapper.ImageWrapper();
		_content = new PaneWrapper.AnchorPaneWrapper();
		_commonlist = new ComboBoxWrapper();
		_txtpricevatrate = new TextInputControlWrapper.TextFieldWrapper();
		_anchorpane = new PaneWrapper.AnchorPaneWrapper();
		_photo = new ImageViewWrapper();
		_btnimagefromfile = new ButtonWrapper();
		_cashcustomer = new ComboBoxWrapper();
		_stockusedid = 0L;
		_txtcode = new TextInputControlWrapper.TextFieldWrapper();
		_txtcalcgp = new LabelWrapper();
		_tbldocs = new TableViewWrapper();
		_tbltranses = new TableViewWrapper();
		_btnshowsoursedoc = new ButtonWrapper();
		_gdocrowindex = 0;
		_gdoccolindex = 0;
		_gdoccell = new Object();
		_ctrlhooked = false;
		_startdate = new TextInputControlWrapper.TextFieldWrapper();
		_enddate = new TextInputControlWrapper.TextFieldWrapper();
		_btnexporttranses = new ButtonWrapper();
		_gnoterowindex = 0;
		_gnotecolindex = 0;
		_gnotecell = new Object();
		_tblnotes = new TableViewWrapper();
		_vatratehaschanged = false;
		_preferedsupplier = new TextInputControlWrapper.TextFieldWrapper();
		_fgroup = new TextInputControlWrapper.TextFieldWrapper();
		_hasgroupchanged = false;
		_vattype = new TextInputControlWrapper.TextFieldWrapper();
		_vattypeid = 0L;
		_preferedsupplierid = 0L;
		_fgroupid = 0L;
		_speciallist = new ComboBoxWrapper();
		_weightkg = new TextInputControlWrapper.TextFieldWrapper();
		_sortweightcat = new TextInputControlWrapper.TextFieldWrapper();
		_typeofinventory = new ComboBoxWrapper();
		_tblsalesdetailed = new TableViewWrapper();
		_tblsalesbymonth = new TableViewWrapper();
		_frm = new Form();
		_btnclose = new ButtonWrapper();
		_txtcalcgpval = new LabelWrapper();
		_pnld = new PaneWrapper.AnchorPaneWrapper();
		_pnlb = new PaneWrapper.AnchorPaneWrapper();
		_pnltb = new TabPaneWrapper();
		_btneditfactsheet = new ButtonWrapper();
		return "";
	}
	/**
	 * Blanks the item's fields and tags, sets the three lookup ids back to 0, and puts the
	 * Empty.png image from the application folder on the photo. It also empties the construction
	 * table. The price fields, the other tables and the change flags are left as they are.
	 */
	public String _clearfields() throws Exception {
		ImageViewWrapper.ImageWrapper _im = null;
		_txtcode.setText("");
		_txtdescription.setText("");
		_txtreorderamount.setText("");
		_txtminquantity.setText("");
		_fgroup.setText("");
		// The id is cleared together with its text field. Otherwise a later save could pair an
		// empty group name with the old group id.
		_fgroupid = 0;
		_txtcurrentcost.setText("");
		_cmbpurchaseunit.setValue("");
		_cmbdefaultunit.setValue("");
		_vattype.setText("");
		_vattypeid = 0;
		_preferedsupplier.setText("");
		_preferedsupplierid = 0;
		_txtsupplierproductcode.setText("");
		_vatrate.setText("");
		// A new image wrapper is loaded and handed to _photo. _cscheckimage is then loaded again
		// from the same file as a separate object.
		_im = new ImageViewWrapper.ImageWrapper();
		_im.Initialize(__c.File.getDirApp(),"Empty.png");
		_photo.SetImage(_im.getObject());
		_cscheckimage.Initialize(__c.File.getDirApp(),"Empty.png");
		_commonlist.setValue("");
		_commonlist.setTag("");
		_weightkg.setText("");
		_weightkg.setTag("");
		_sortweightcat.setText("");
		_sortweightcat.setTag("");
		_speciallist.setValue("");
		_speciallist.setTag("");
		// Tags are cleared in a second pass after the texts. Every field that had a tag set on
		// load is then left with an empty tag as well as empty text.
		_txtcode.setTag("");
		_txtdescription.setTag("");
		_txtreorderamount.setTag("");
		_txtminquantity.setTag("");
		_fgroup.setTag("");
		_txtcurrentcost.setTag("");
		_cmbpurchaseunit.setTag("");
		_cmbdefaultunit.setTag("");
		_vattype.setTag("");
		_preferedsupplier.setTag("");
		_txtsupplierproductcode.setTag("");
		_vatrate.setTag("");
		// The construction rows are removed from the table's item list, so the next item starts
		// with an empty table.
		_tblconstruction.getItems().Clear();
		_typeofinventory.setValue("");
		_typeofinventory.setTag("");
		return "";
	}
	/**
	 * Translates the two anchor panes first and then the tab pane. Each raw JavaFX Pane is wrapped
	 * in a new ConcretePaneWrapper, because _dosublang accepts only that wrapper type.
	 */
	public String _dolang() throws Exception {
		_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlb.getObject())));
		_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject())));
		_dosublangtab(_pnltb);
		return "";
	}
	/**
	 * Gets a recursive list of the pane's views and checks each node against three separate type
	 * tests. A node that passes one test can still be tested by the next. Exceptions are not
	 * caught here, so one failure stops the walk and passes up to the caller.
	 */
	public String _dosublang(PaneWrapper.ConcretePaneWrapper _pnl) throws Exception {
		Object _im = null;
		Object _lbl = null;
		Object _btn = null;
		LabelWrapper _tmpl = null;
		ButtonWrapper _tmpb = null;
		NodeWrapper.ConcreteNodeWrapper _tmpnw = null;
		BA.IterableList group1;
		int index1;
		int groupLen1;
		// translates button and label texts, recursing into nested panes; labels tagged "s" are skipped
		group1 = _pnl.GetAllViewsRecursive();
		index1 = 0;
		groupLen1 = group1.getSize();
		while (index1 < groupLen1) {
			_tmpnw = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(group1.Get(index1)));
			// Each nested Pane is also handed to a recursive call of this method, on top of
			// appearing in the recursive list.
			if (_tmpnw.getObjectOrNull() instanceof Pane) {
				_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_tmpnw.getObject())));
			}
			if (_tmpnw.getObjectOrNull() instanceof Button) {
				_tmpb = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_tmpnw.getObject()));
				// The current button text is sent to _main._lt._dot, and the returned string
				// replaces it.
				_tmpb.setText(_main._lt._dot(_tmpb.getText()));
			}
			if (_tmpnw.getObjectOrNull() instanceof Label) {
				_tmpl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_tmpnw.getObject()));
				// getTag returns an Object, and the comparison uses equals with the string "s". A
				// label with any other tag, including an empty one, is translated.
				if (_tmpl.getTag().equals("s") == false) {
					_tmpl.setText(_main._lt._dot(_tmpl.getText()));
				}
			}
			index1 = index1 + 1;
}
;
		return "";
	}
	/**
	 * Walks each tab of the given tab pane. The title and the content are handled in two separate
	 * try blocks, so if the title fails the content is still tried. One tab's failure is logged
	 * and does not stop the next tab.
	 */
	public String _dosublangtab(TabPaneWrapper _pnl) throws Exception {
		Object _im = null;
		Object _lbl = null;
		Object _btn = null;
		Object _otab = null;
		LabelWrapper _tmpl = null;
		ButtonWrapper _tmpb = null;
		TabPaneWrapper.TabWrapper _tmpt = null;
		BA.IterableList group5;
		int index5;
		int groupLen5;
		BA.IterableList group8;
		int index8;
		int groupLen8;
		// translates tab titles and the texts of the tabs' content
		group5 = _pnl.getTabs();
		index5 = 0;
		groupLen5 = group5.getSize();
		while (index5 < groupLen5) {
			// Each raw Tab from the list is wrapped so its text can be read and set through
			// TabWrapper.
			_tmpt = (TabPaneWrapper.TabWrapper) AbsObjectWrapper.ConvertToWrapper(new TabPaneWrapper.TabWrapper(), (Tab)(group5.Get(index5)));
			try {
				_tmpt.setText(_main._lt._dot(_tmpt.getText()));
			} catch (Exception e) {
				ba.setLastException(e);
				__c.LogImpl("3157089802", BA.ObjectToString(__c.LastException(ba)), 0);
			}
			try {
				// Each child of the tab's content is checked against the same three types that
				// _dosublang uses. A Pane child is handed to _dosublang, which walks all of its
				// nested views.
				group8 = _tmpt.getContent();
				index8 = 0;
				groupLen8 = group8.getSize();
				while (index8 < groupLen8) {
					_otab = group8.Get(index8);
					if (_otab instanceof Pane) {
						_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_otab)));
					}
					if (_otab instanceof Button) {
						_tmpb = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_otab));
						_tmpb.setText(_main._lt._dot(_tmpb.getText()));
					}
					if (_otab instanceof Label) {
						_tmpl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_otab));
						// The same "s" tag check as in _dosublang keeps tagged labels in tabs
						// unchanged.
						if (_tmpl.getTag().equals("s") == false) {
							_tmpl.setText(_main._lt._dot(_tmpl.getText()));
						}
					}
					index8 = index8 + 1;
}
;
			} catch (Exception e) {
				ba.setLastException(e);
				// The two catch blocks log different fixed identifiers, which tells a title
				// failure apart from a content failure in the log.
				__c.LogImpl("3157089821", BA.ObjectToString(__c.LastException(ba)), 0);
			}
			// The tab index moves forward after both try blocks, so the loop never stops early on
			// an error.
			index5 = index5 + 1;
}
;
		return "";
	}
}
