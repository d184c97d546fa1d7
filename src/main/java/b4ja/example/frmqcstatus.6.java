package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Label;

/**
 * Form behind the "QC Status" screen. Table handlers act on the row and column last stored by
 * their selected-cell-changed handlers, not on the cell under focus when a key is pressed.
 */
public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public String _apikey = "";
	public String _rrzurl = "";
	public JFX _fx = null;
	public PaneWrapper.ConcretePaneWrapper _pnl = null;
	public long _csindexshop = 0L;
	public long _csidcode = 0L;
	public boolean _recinsert = false;
	public String _csfindval = "";
	public String _cstable = "";
	public PaneWrapper.AnchorPaneWrapper _content = null;
	public NodeWrapper.ConcreteNodeWrapper _gridpane = null;
	public String _startfilter = "";
	public int _gclcustomerpoliciesrowindex = 0;
	public int _gclcustomerpoliciescolindex = 0;
	public int _gclcustomercomsrowindex = 0;
	public int _gclcustomercomscolindex = 0;
	public int _gdocrowindex = 0;
	public int _gdoccolindex = 0;
	public String _downloadfolder = "";
	public String _thequery = "";
	public String _type_string = "";
	public String _type_integer = "";
	public String _type_float = "";
	public String _type_date = "";
	public String _type_double = "";
	public String _type_binary = "";
	public String _urlws = "";
	public String _functionname = "";
	public String _data = "";
	public String _hostname = "";
	public String _paymentstreamtab = "";
	public int _clduediligencerowindex = 0;
	public int _clduediligencecolindex = 0;
	public TabPaneWrapper.TabWrapper _tabnotes = null;
	public int _clcustomerflagsrowindex = 0;
	public TableViewWrapper _clcustomerflags = null;
	public String _chosenallpsbranch = "";
	public String _rrzuserid = "";
	public SQL.ResultSetWrapper _maincur = null;
	public String _csformsec = "";
	public Timer _tmrs = null;
	public String _currentactivetab = "";
	public long _mastergroupid = 0L;
	public long _bankid = 0L;
	public int _gnoterowindex = 0;
	public int _gnotecolindex = 0;
	public PaneWrapper.AnchorPaneWrapper _pnlt = null;
	public TableViewWrapper _tblmain = null;
	public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
	public NodeWrapper.ConcreteNodeWrapper _thenode = null;
	public TextInputControlWrapper.TextFieldWrapper _code = null;
	public TextInputControlWrapper.TextFieldWrapper _firstname = null;
	public TextInputControlWrapper.TextFieldWrapper _surname = null;
	public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
	public TextInputControlWrapper.TextFieldWrapper _mastergroup = null;
	public TextInputControlWrapper.TextFieldWrapper _statuscode = null;
	public TextInputControlWrapper.TextFieldWrapper _phone1 = null;
	public ButtonWrapper _btndate = null;
	public TextInputControlWrapper.TextFieldWrapper _reference = null;
	public TextInputControlWrapper.TextFieldWrapper _dperiod = null;
	public TextInputControlWrapper.TextFieldWrapper _bank = null;
	public TextInputControlWrapper.TextFieldWrapper _branch = null;
	public TextInputControlWrapper.TextFieldWrapper _anumber = null;
	public ComboBoxWrapper _atype = null;
	public TextInputControlWrapper.TextFieldWrapper _creditlimit = null;
	public TextInputControlWrapper.TextFieldWrapper _description = null;
	public LabelWrapper _lblfeedback = null;
	public ButtonWrapper _btnsave = null;
	public TableViewWrapper _clcustomerpolicies = null;
	public ButtonWrapper _btnexportpolicies = null;
	public ButtonWrapper _btnimportpolicies = null;
	public ButtonWrapper _btnscancard = null;
	public TextInputControlWrapper.TextFieldWrapper _add1 = null;
	public TextInputControlWrapper.TextFieldWrapper _add2 = null;
	public TextInputControlWrapper.TextFieldWrapper _add3 = null;
	public TextInputControlWrapper.TextFieldWrapper _add4 = null;
	public TextInputControlWrapper.TextFieldWrapper _employername = null;
	public TextInputControlWrapper.TextFieldWrapper _employercontactnumber = null;
	public ComboBoxWrapper _preferedcomsmethod = null;
	public TextInputControlWrapper.TextFieldWrapper _emailaddress = null;
	public TextInputControlWrapper.TextFieldWrapper _employeerefnumber = null;
	public Timer _updatesavelabel = null;
	public TabPaneWrapper _pnltb = null;
	public TabPaneWrapper.TabWrapper _tbpolisies = null;
	public TabPaneWrapper.TabWrapper _tbavs = null;
	public TableViewWrapper _clcustomeravschecks = null;
	public ButtonWrapper _btnrunavscheck = null;
	public TabPaneWrapper.TabWrapper _tbduedil = null;
	public TableViewWrapper _clduediligence = null;
	public TabPaneWrapper.TabWrapper _tbdo = null;
	public TableViewWrapper _tbldebitorders = null;
	public ButtonWrapper _btndoreport = null;
	public ButtonWrapper _btndoview = null;

	/**
	 * Resets every field to its starting value. The shop index starts at -1, while the customer
	 * id, master group and bank ids start at 0.
	 */
	public String  _class_globals() throws Exception{ 
		_apikey="API_KEY_PLACEHOLDER";
		_rrzurl="https://esigservice.rrzsa.com/";
		_fx = new JFX();
		_pnl = new PaneWrapper.ConcretePaneWrapper();
		_csindexshop = -1L;
		_csidcode = 0L;
		_recinsert = false;
		_csfindval = "";
		_cstable = "";
		_content = new PaneWrapper.AnchorPaneWrapper();
		_gridpane = new NodeWrapper.ConcreteNodeWrapper();
		_startfilter = "";
		_gclcustomerpoliciesrowindex = 0;
		_gclcustomerpoliciescolindex = 0;
		_gclcustomercomsrowindex = 0;
		_gclcustomercomscolindex = 0;
		_gdocrowindex = 0;
		_gdoccolindex = 0;
		_downloadfolder = "/uploads/";
		_thequery = "";
		_type_string = "xsd:string";
		_type_integer = "xsd:int";
		_type_float = "xsd:float";
		_type_date = "xsd:date";
		_type_double = "xsd:double";
		_type_binary = "xsd:base64Binary";
		_urlws = "";
		_functionname = "";
		_data = "";
		_hostname = "";
		_paymentstreamtab = "Debit Orders";
		_clduediligencerowindex = 0;
		_clduediligencecolindex = 0;
		_tabnotes = new TabPaneWrapper.TabWrapper();
		_clcustomerflagsrowindex = 0;
		_clcustomerflags = new TableViewWrapper();
		_chosenallpsbranch = "";
		_rrzuserid = "";
		_maincur = new SQL.ResultSetWrapper();
		_csformsec = "QC Status";
		_tmrs = new Timer();
		_currentactivetab = "Policies";
		_mastergroupid = 0L;
		_bankid = 0L;
		_gnoterowindex = 0;
		_gnotecolindex = 0;
		_pnlt = new PaneWrapper.AnchorPaneWrapper();
		_tblmain = new TableViewWrapper();
		_txtfind = new TextInputControlWrapper.TextFieldWrapper();
		_thenode = new NodeWrapper.ConcreteNodeWrapper();
		_code = new TextInputControlWrapper.TextFieldWrapper();
		_firstname = new TextInputControlWrapper.TextFieldWrapper();
		_surname = new TextInputControlWrapper.TextFieldWrapper();
		_idnumber = new TextInputControlWrapper.TextFieldWrapper();
		_mastergroup = new TextInputControlWrapper.TextFieldWrapper();
		_statuscode = new TextInputControlWrapper.TextFieldWrapper();
		_phone1 = new TextInputControlWrapper.TextFieldWrapper();
		_btndate = new ButtonWrapper();
		_reference = new TextInputControlWrapper.TextFieldWrapper();
		_dperiod = new TextInputControlWrapper.TextFieldWrapper();
		_bank = new TextInputControlWrapper.TextFieldWrapper();
		_branch = new TextInputControlWrapper.TextFieldWrapper();
		_anumber = new TextInputControlWrapper.TextFieldWrapper();
		_atype = new ComboBoxWrapper();
		_creditlimit = new TextInputControlWrapper.TextFieldWrapper();
		_description = new TextInputControlWrapper.TextFieldWrapper();
		_lblfeedback = new LabelWrapper();
		_btnsave = new ButtonWrapper();
		_clcustomerpolicies = new TableViewWrapper();
		_btnexportpolicies = new ButtonWrapper();
		_btnimportpolicies = new ButtonWrapper();
		_btnscancard = new ButtonWrapper();
		_add1 = new TextInputControlWrapper.TextFieldWrapper();
		_add2 = new TextInputControlWrapper.TextFieldWrapper();
		_add3 = new TextInputControlWrapper.TextFieldWrapper();
		_add4 = new TextInputControlWrapper.TextFieldWrapper();
		_employername = new TextInputControlWrapper.TextFieldWrapper();
		_employercontactnumber = new TextInputControlWrapper.TextFieldWrapper();
		_preferedcomsmethod = new ComboBoxWrapper();
		_emailaddress = new TextInputControlWrapper.TextFieldWrapper();
		_employeerefnumber = new TextInputControlWrapper.TextFieldWrapper();
		_updatesavelabel = new Timer();
		_pnltb = new TabPaneWrapper();
		_tbpolisies = new TabPaneWrapper.TabWrapper();
		_tbavs = new TabPaneWrapper.TabWrapper();
		_clcustomeravschecks = new TableViewWrapper();
		_btnrunavscheck = new ButtonWrapper();
		_tbduedil = new TabPaneWrapper.TabWrapper();
		_clduediligence = new TableViewWrapper();
		_tbdo = new TabPaneWrapper.TabWrapper();
		_tbldebitorders = new TableViewWrapper();
		_btndoreport = new ButtonWrapper();
		_btndoview = new ButtonWrapper();
		_tbdocs = new TabPaneWrapper.TabWrapper();
		_tbldocs = new TableViewWrapper();
		_btnsysdocument = new ButtonWrapper();
		_tbnotes = new TabPaneWrapper.TabWrapper();
		_tbqcnotes = new TabPaneWrapper.TabWrapper();
		_tbcommunications = new TabPaneWrapper.TabWrapper();
		_clcustomercoms = new TableViewWrapper();
		_tblnotes = new TableViewWrapper();
		_tblqcnotes = new TableViewWrapper();
		_btnfilter = new ButtonWrapper();
		_btnall = new ButtonWrapper();
		_pnlmain = new PaneWrapper.AnchorPaneWrapper();
		_btntestcashboss = new ButtonWrapper();
		_btncreateduediligence = new ButtonWrapper();
		_tblstrikerateanalysis = new TableViewWrapper();
		_gstrikeraterowindex = 0;
		_tabpaymentstream = new TabPaneWrapper();
		_clcustomerpolicyaudits = new TableViewWrapper();
		return "";
	}

	// On key release: DELETE/SUBTRACT removes an in-progress message, INSERT/ADD adds a new one,
	// BACK_QUOTE edits the selected cell (trigger date, send method or message text).
	public String  _clcustomercoms_event(NodeWrapper.ConcreteEventWrapper _e) throws Exception{
		Reflection _x = null;
		String _eventtype = "";
		String _code = "";
		Object _obj = null;
		long _themessageid = 0L;
		Map _kvwhere = null;
		Map _kv = null;
		Map _kvw = null;
		LabelWrapper _labelp = null;
		Object _obj1 = null;
		Object _obj2 = null;
		LabelWrapper _labeld = null;
		frmquicklookup _frm = null;
		List _mylist = null;
		String _selresponse = "";
		Object _obj3 = null;
		Map _kk = null;
		LabelWrapper _labelm = null;
		Object _obj4 = null;
		try {
		_x = new anywheresoftware.b4j.agraham.reflection.Reflection();
		_x.Target = _e.getObject();
		_code = BA.ObjectToString(_x.RunMethod("getCode"));
		_eventtype = BA.ObjectToString(_x.RunMethod("getEventType"));
		// Only key-release events are handled. Presses and typed characters fall through to the
		// default branch and do nothing.
		switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
		case 0: {
		// DELETE and SUBTRACT share one branch, as do INSERT and ADD, so either key of a pair has
		// the same effect.
		switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
		case 0: 
		case 1: {
			try { 
			// In a row array, slot 10 holds the message id, slot 1 the status, slot 2 the trigger
			// date, slot 4 the send method and slot 5 the message text.
			_obj = (Object)(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
			_themessageid = BA.ObjectToLongNumber(((Object[])_obj)[(int) (10)]);
			// A row is deleted only when slot 1 equals "In progress". Any other row is left in
			// both the table and the database.
			if ((((Object[])_obj)[(int) (1)]).equals((Object)("In progress"))) { 
				_kv = new Map();
				_kv.Initialize();
				_kv.Put((Object)("id"),(Object)(_themessageid));
				_dbutils._deleterecord("clcustomercoms",_kv,"Base");
				// Removed from the table only after the database delete returns. A failure in
				// either step is logged by the inner catch and the handler goes on.
				_clcustomercoms.getItems().RemoveAt(_gclcustomercomsrowindex);
			}
			} 
			catch (Exception e50) {
				ba.setLastException(e50);
				anywheresoftware.b4a.keywords.Common.LogImpl("3219086874",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
			};
			break; }
		case 2: 
		case 3: {
			// A new message starts unsent, dated today and owned by the current customer. Its send
			// method is taken from the customer's preferred method.
			_themessageid = (long) (0);
			_kv = new Map();
			_kv.Initialize();
			_kv.Put((Object)("CustomerId"),(Object)(_csidcode));
			_kv.Put((Object)("CreateDate"),(Object)(_functions._gettodaysdate()));
			_kv.Put((Object)("MessageSent"),(Object)(0));
			_kv.Put((Object)("SendMethod"),_preferedcomsmethod.getValue());
			try { 
			// SMS uses the phone number and Email uses the email address. Any other value, or an
			// exception reading the combo box, falls back to the phone number.
			switch (BA.switchObjectToInt(_preferedcomsmethod.getValue(),"SMS","Email")) {
			case 0: 
				_kv.Put((Object)("ContactNumber"),(Object)(_phone1.getText()));
				break;
			case 1: 
				_kv.Put((Object)("ContactNumber"),(Object)(_emailaddress.getText()));
				break;
			default: 
				_kv.Put((Object)("ContactNumber"),(Object)(_phone1.getText()));
				break;
			}
			} 
			catch (Exception e70) {
				ba.setLastException(e70);
				_kv.Put((Object)("ContactNumber"),(Object)(_phone1.getText()));
			};
			_dbutils._insertsingle("clcustomercoms",_kv,anywheresoftware.b4a.keywords.Common.True);
			// The new id is read back as the highest id for this customer, so this relies on no
			// other insert for the same customer landing in between. The result is parsed as a
			// double and truncated, for example "42" becomes 42.0 and then 42.
			_themessageid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomercoms where CustomerId=" +BA.NumberToString(_csidcode))));
			// The table is rebuilt from the database so the new row and its id appear. Any stored
			// row or column index may now point at a different row.
			_poplinesclcustomercoms();
			break; }
		case 4: {
			_labelp = new LabelWrapper();
			_obj1 = (Object)(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
			_obj2 = ((Object[])_obj1)[(int) (1)];
			_labelp = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), ((Label)(_obj2)));
			// Cells are edited only when the slot-1 label has no text. Otherwise the key does
			// nothing.
			if (_labelp.getText()== null) { 
				// Column 2: the date picker writes into the label first. The label text is then
				// saved as TriggerDate for that row's id.
				if (_gclcustomercomscolindex==2) { 
					_labeld = new LabelWrapper();
					_obj3 = (Object)(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
					_labeld = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), ((Label)(((Object[])_obj3)[(int) (2)])));
					_functions._selectdatelabel(_labeld);
					_kvw = new Map();
					_kvw.Initialize();
					_kvw.Put((Object)("id"),((Object[])_obj3)[(int) (10)]);
					_kvwhere = new Map();
					_kvwhere.Initialize();
					_kvwhere.Put((Object)("id"),((Object[])_obj3)[(int) (10)]);
					_kv = new Map();
					_kv.Initialize();
					_kv.Put((Object)("TriggerDate"),(Object)(_labeld.getText()));
					_dbutils._updaterecord2("clcustomercoms",_kv,_kvwhere);
				};
				// Column 4: the choice comes from a fixed list of Email and SMS. An empty response
				// counts as cancel and leaves both the label and the record unchanged.
				if (_gclcustomercomscolindex==4) { 
					_labeld = new LabelWrapper();
					_obj4 = (Object)(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
					_obj2 = ((Object[])_obj4)[(int) (4)];
					_labeld = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), ((Label)(_obj2)));
					_frm = new frmquicklookup();
					_mylist = new List();
					_mylist.Initialize();
					_mylist.Add((Object)("Email"));
					_mylist.Add((Object)("SMS"));
					_frm._initialize(ba,_main._mainform,"Comunication Methods",_mylist);
					_selresponse = _frm._show();
					if ((_selresponse).equals("") == false) { 
						// The label is updated before the database write, so a failed update
						// leaves the table showing a method that was not saved.
						_labeld.setText(_selresponse);
						_kvw = new Map();
						_kvw.Initialize();
						_kvw.Put((Object)("id"),((Object[])_obj4)[(int) (10)]);
						_kk = new Map();
						_kk.Initialize();
						// Only the two listed choices can come back, so there is no default
						// branch. The contact field follows the chosen method.
						switch (BA.switchObjectToInt(_selresponse,"SMS","Email")) {
						case 0: 
							_kk.Put((Object)("ContactNumber"),(Object)(_phone1.getText()));
							break;
						case 1: 
							_kk.Put((Object)("ContactNumber"),(Object)(_emailaddress.getText()));
							break;
						}
;
						_kk.Put((Object)("SendMethod"),(Object)(_selresponse));
						_dbutils._updaterecord2("clcustomercoms",_kk,_kvw);
					};
				};
				// Column 5: the cell is edited in place first, then read back from slot 5.
				if (_gclcustomercomscolindex==5) { 
					_labelm = new LabelWrapper();
					_functions._changetablecell(_clcustomercoms,_gclcustomercomsrowindex,_gclcustomercomscolindex,"Message");
					_obj4 = (Object)(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
					_labelm = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), ((Label)(((Object[])_obj4)[(int) (5)])));
					// An emptied message is not saved, so clearing the text leaves the stored
					// message unchanged.
					if (_labelm.getText().length()>0) { 
						_kv = new Map();
						_kv.Initialize();
						_kv.Put((Object)("SendMessage"),(Object)(_labelm.getText()));
						_kvwhere = new Map();
						_kvwhere.Initialize();
						_kvwhere.Put((Object)("id"),((Object[])_obj4)[(int) (10)]);
						_dbutils._updaterecord2("clcustomercoms",_kv,_kvwhere);
					};
				};
			};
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
		catch (Exception e124) {
			ba.setLastException(e124);
			anywheresoftware.b4a.keywords.Common.LogImpl("3219086988",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
		};
		return "";
	}

	/**
	 * Stores the newly selected cell for the key handler. The first parameter becomes the current
	 * row despite its name. Until a cell is selected both indexes stay at 0, so keys act on the
	 * first row.
	 */
	public String  _clcustomercoms_selectedcellchanged(int _oldrowindex,int _coloindex,Object _obj) throws Exception{
		_gclcustomercomsrowindex = _oldrowindex;
		_gclcustomercomscolindex = _coloindex;
		return "";
	}
}
