package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

/**
 * General journal form whose table rows carry their own controls, addressed by fixed column
 * positions. The controls' tags hold their row index.
 */
public class frmgeneraljournal extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	/**
	 * While true, the allocation handlers ignore events. The value-changed handler sets it around
	 * its own updates.
	 */
	public boolean _weareloadingform = false;
	public String _thejournaltype = "";
	/**
	 * Holds the contra side as "Debit" or "Credit", and decides which column the allocations go
	 * into.
	 */
	public ComboBoxWrapper _contradrcr = null;
	public TableViewWrapper _tbldr = null;
	public TextInputControlWrapper.TextFieldWrapper _allocate = null;
	public main _main = null;
	
	public String  _allocate_event (NodeWrapper.ConcreteEventWrapper _event) throws Exception{
		Reflection _r = null;
		String _keycode = "";
		frmquicklookup _fqlu = null;
		List _accounts = null;
		String _toact = "";
		try {
			_r = new Reflection();
			_r.Target = _event.getObject();
			BA.ObjectToString(_r.RunMethod("getCharacter"));
			_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
			BA.ObjectToString(_r.RunMethod("getText"));
			// Only the release of BACK_QUOTE does anything here. Every other key and event type is
			// ignored.
			switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
			case 0: {
				// key presses are not handled
				switch (BA.switchObjectToInt(_keycode)) {
				}
				break; }
			case 1: {
				switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
				case 0: {
					// let the user pick the type of allocation
					_fqlu = new frmquicklookup();
					_accounts = new List();
					_accounts.Initialize();
					_accounts.Add((Object)("Equal"));
					_accounts.Add((Object)("Shop"));
					_accounts.Add((Object)("Pro Rata"));
					_fqlu._initialize(ba,main._mainform,"Type of Allocation",_accounts);
					_toact = _fqlu._show();
					// An empty result from the lookup clears the field.
					if ((_toact).equals("") == false) { 
						_allocate.setText(_toact);
					}else {
						_allocate.setText("");
					};
					break; }
				}
				break; }
		}
;
		} 
       catch (Exception e18) {
			// Errors are only logged, and the handler returns "" either way.
			ba.setLastException(e18);
			Common.LogImpl("3127205412",BA.ObjectToString(Common.LastException(ba)),0);
		};
		return "";
	}
	public String  _allocationssub_focuschanged (boolean _hasfocus) throws Exception{
		ComboBoxWrapper _combo = null;
		long _tb = 0L;
		Object[] _row = null;
		ButtonWrapper _b = null;
		try {
			// Focus loss is ignored while the form is loading or an allocation rebuild is running.
			if (_hasfocus==__c.False && _weareloadingform==__c.False) { 
				_combo = new ComboBoxWrapper();
				_combo = (ComboBoxWrapper) (AbsObjectWrapper.ConvertToWrapper(new ComboBoxWrapper(), (ComboBox)(__c.Sender(ba))));
				_tb = BA.ObjectToLongNumber(_combo.getTag());
				// The combo's tag is the row index in _tbldr.
				_row = (Object[])(_tbldr.getItems().Get((int)(_tb)));
				// move the focus on to the row's button
				_b = new ButtonWrapper();
				// Column 12 of a row holds that row's button.
				_b = (ButtonWrapper) (AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_row[(int)(12)])));
				_b.RequestFocus();
			};
		} 
       catch (Exception e13) {
			ba.setLastException(e13);
			__c.LogImpl("3128974860",BA.ObjectToString(__c.LastException(ba)),0);
		};
		return "";
	}
	public String  _allocationssub_textchanged (String _oldtext,String _newtext) throws Exception{
		TextInputControlWrapper.TextFieldWrapper _tf = null;
		long _tb = 0L;
		jstringfunctions _jstr = null;
		Object[] _row = null;
		long _jid = 0L;
		TextInputControlWrapper.TextFieldWrapper _debit = null;
		TextInputControlWrapper.TextFieldWrapper _credit = null;
		LabelWrapper _label = null;
		frmjournallinesallocations _fjla = null;
		String _res = "";
		if (_weareloadingform==__c.False) { 
			try {
				_tf = new TextInputControlWrapper.TextFieldWrapper();
				_tf = (TextInputControlWrapper.TextFieldWrapper) (AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField)(__c.Sender(ba))));
				_tb = BA.ObjectToLongNumber(_tf.getTag());
				_jstr = new jstringfunctions();
				_jstr._initialize(ba);
				// open the allocations form once the first character is typed
				if (_jstr._len(_newtext)==1 && _jstr._len(_newtext)>0 && (_tf.getText()).equals("") == false) { 
					try {
						_row = (Object[])(_tbldr.getItems().Get((int)(_tb)));
						_jid = BA.ObjectToLongNumber(_row[(int)(13)]);
						_debit = new TextInputControlWrapper.TextFieldWrapper();
						_debit = (TextInputControlWrapper.TextFieldWrapper) (AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField)(_row[(int)(8)])));
						_credit = new TextInputControlWrapper.TextFieldWrapper();
						_credit = (TextInputControlWrapper.TextFieldWrapper) (AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField)(_row[(int)(9)])));
						_label = new LabelWrapper();
						_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int)(15)])));
						_fjla = new frmjournallinesallocations();
						// The credit flag is true whenever the contra is anything but "Debit".
						// Empty or non-numeric debit, credit or account text throws during parsing
						// and falls through to "Shop" below.
						_fjla._initialize(ba,_jid,(__c.Not((_contradrcr.getValue()).equals("Debit")) ? true : false),_newtext,(double)(Double.parseDouble(_debit.getText())),(double)(Double.parseDouble(_credit.getText())),(long)(Double.parseDouble(_label.getText())),_thejournaltype);
						_res = "";
						_res = _fjla._show();
						// The form's result replaces what was typed.
						_tf.setText(_res);
					} 
					       catch (Exception e19) {
						ba.setLastException(e19);
						// "Shop" is longer than one character, so writing it back does not reopen
						// the form.
						_tf.setText("Shop");
					};
				};
			} catch (Exception e22) {
				ba.setLastException(e22);
				__c.LogImpl("3128516125",BA.ObjectToString(__c.LastException(ba)),0);
			};
		};
		return "";
	}
	public String  _allocationssub_valuechanged (Object _newvalue) throws Exception{
		ComboBoxWrapper _combo = null;
		long _tb = 0L;
		Object[] _row = null;
		long _jid = 0L;
		TextInputControlWrapper.TextFieldWrapper _debit = null;
		TextInputControlWrapper.TextFieldWrapper _credit = null;
		long _accountcode = 0L;
		String _side = "";
		List _list = null;
		double _debittotal = 0;
		double _credittotal = 0;
		double _tcr = 0;
		long _shopcount = 0L;
		if (_weareloadingform==__c.False) { 
			// Raise the flag before touching any row control so that the debit and credit text
			// written below does not re-enter the allocation text and focus handlers. Failures
			// inside are caught, so the flag is lowered again after a failed rebuild too.
			_weareloadingform = __c.True;
			try {
				_combo = new ComboBoxWrapper();
				_combo = (ComboBoxWrapper) (AbsObjectWrapper.ConvertToWrapper(new ComboBoxWrapper(), (ComboBox)(__c.Sender(ba))));
				// The combo's tag is the row index in _tbldr. Column 8 holds the debit field, 9
				// the credit field, 13 the journal line id and 15 the label with the account code.
				_tb = BA.ObjectToLongNumber(_combo.getTag());
				_row = (Object[])(_tbldr.getItems().Get((int)(_tb)));
				_jid = BA.ObjectToLongNumber(_row[(int)(13)]);
				_debit = new TextInputControlWrapper.TextFieldWrapper();
				_debit = (TextInputControlWrapper.TextFieldWrapper) (AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField)(_row[(int)(8)])));
				_credit = new TextInputControlWrapper.TextFieldWrapper();
				_credit = (TextInputControlWrapper.TextFieldWrapper) (AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField)(_row[(int)(9)])));
				new LabelWrapper();
				// A non-numeric account label throws here, and the outer catch then skips the
				// rebuild.
				_accountcode = (long)(Double.parseDouble(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int)(15)]))).getText()));
				try {
					// which side the contra account is on
					switch (BA.switchObjectToInt(_contradrcr.getValue(),"Debit","Credit")) {
						case 0:
							_side = "Debit";
							break;
						case 1:
							_side = "Credit";
							break;
						default:
							// Any other contra value matches neither branch below, so the existing
							// allocations are left untouched.
							_side = "Niether";
							break;
					}
;
					// rebuild the shop allocations of this journal line
					if (_side.equals("Credit")) {
						switch (BA.switchObjectToInt(_combo.getValue(),"Pro Rata","Equal","Manual")) {
							case 0:
								try {
									_list = new List();
									_list.Initialize();
									_list.Add((Object)(_jid));
									// Each mode first deletes every allocation of this journal
									// line, so the insert replaces the old rows rather than adding
									// to them.
									main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_list);
									_tcr = 0;
									try {
										_tcr = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT (Sum(cramount)-Sum(DRAmount)) AS tcr FROM claccountstransactions INNER JOIN clshops ON claccountstransactions.StoreCode = clshops.id WHERE claccountstransactions.AccountCode="+BA.NumberToString(_accountcode))));
										// The factor scales each shop's net balance so the shares
										// add up to the row's debit. For example, a debit of 100
										// against a total balance of 400 gives 0.25, and a shop
										// holding 120 gets 30. The factor goes in front of the id
										// so the parameters follow the placeholders of the insert:
										// factor, journal line id, account code.
										_list.InsertAt((int)(0),(Object)(Double.parseDouble(_debit.getText())/(double)_tcr));
									} 
									       catch (Exception e79) {
										ba.setLastException(e79);
										// If the balance query or its parse fails, a factor of 1
										// hands each shop its whole net balance.
										_list.InsertAt((int)(0),(Object)(1));
									};
									_list.Add((Object)(_accountcode));
									main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code, (Sum(cramount)-Sum(DRAmount))*? , 0 , ?  FROM claccountstransactions INNER JOIN clshops ON claccountstransactions.StoreCode = clshops.id WHERE (((claccountstransactions.AccountCode)=?)) GROUP BY clshops.Code; ",_list);
									// The totals are read back from the table and written into the
									// row, so the row shows the sum of what was allocated rather
									// than what was typed.
									_debittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_credittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_debit.setText(BA.NumberToString(_debittotal));
									_credit.setText(BA.NumberToString(_credittotal));
								} 
								       catch (Exception e105) {
									ba.setLastException(e105);
									__c.LogImpl("3128647249",BA.ObjectToString(__c.LastException(ba)),0);
								};
								break;
							case 1:
								try {
									_list = new List();
									_list.Initialize();
									_list.Add((Object)(_jid));
									// The shops are counted before the delete. The equal share is
									// the row's debit divided by that count, so 90 across 3 shops
									// gives 30 each. The parameters are then share, id.
									_shopcount = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select count(id) from clshops")));
									main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_list);
									_list.InsertAt((int)(0),(Object)(Double.parseDouble(_debit.getText())/(double)_shopcount));
									main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code,?, 0 , ? As jid FROM clshops",_list);
									Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid)));
									_debittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_credittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_debit.setText(BA.NumberToString(_debittotal));
									_credit.setText(BA.NumberToString(_credittotal));
								} 
								       catch (Exception e131) {
									ba.setLastException(e131);
									__c.LogImpl("3128647268",BA.ObjectToString(__c.LastException(ba)),0);
								};
								break;
							case 2:
								try {
									_list = new List();
									_list.Initialize();
									_list.Add((Object)(_jid));
									main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_list);
									// Manual gives every shop a zero row to be filled in later, so
									// the row's debit and credit both become 0.
									main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code,0, 0 , ? As jid FROM clshops",_list);
									Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid)));
									_debittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_credittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_debit.setText(BA.NumberToString(_debittotal));
									_credit.setText(BA.NumberToString(_credittotal));
								} 
								       catch (Exception e155) {
									ba.setLastException(e155);
									__c.LogImpl("3128647284",BA.ObjectToString(__c.LastException(ba)),0);
								};
								break;
							default:
								break;
						}
;
					}
					if (_side.equals("Debit")) {
						switch (BA.switchObjectToInt(_combo.getValue(),"Pro Rata","Equal","Manual")) {
							case 0:
								try {
									_list = new List();
									_list.Initialize();
									_list.Add((Object)(_jid));
									main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_list);
									_tcr = 0;
									try {
										// On this side the net balance is debits minus credits,
										// and the row's credit is what gets spread.
										_tcr = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT (Sum(dramount)-Sum(crAmount)) AS tcr FROM claccountstransactions INNER JOIN clshops ON claccountstransactions.StoreCode = clshops.id WHERE claccountstransactions.AccountCode="+BA.NumberToString(_accountcode))));
										_list.InsertAt((int)(0),(Object)(Double.parseDouble(_credit.getText())/(double)_tcr));
									} 
									       catch (Exception e201) {
										ba.setLastException(e201);
										_list.InsertAt((int)(0),(Object)(Double.parseDouble(_credit.getText())/(double)_tcr));
									};
									_list.Add((Object)(_accountcode));
									main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code,  0 ,(Sum(dramount)-Sum(crAmount))*? , ?  FROM claccountstransactions INNER JOIN clshops ON claccountstransactions.StoreCode = clshops.id WHERE (((claccountstransactions.AccountCode)=?)) GROUP BY clshops.Code; ",_list);
									_debittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_credittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_debit.setText(BA.NumberToString(_debittotal));
									_credit.setText(BA.NumberToString(_credittotal));
								} 
								       catch (Exception e230) {
									ba.setLastException(e230);
									__c.LogImpl("3128647352",BA.ObjectToString(__c.LastException(ba)),0);
								};
								break;
							case 1:
								try {
									_list = new List();
									_list.Initialize();
									_list.Add((Object)(_jid));
									_shopcount = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select count(id) from clshops")));
									main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_list);
									_list.InsertAt((int)(0),(Object)(Double.parseDouble(_credit.getText())/(double)_shopcount));
									main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code, 0 ,?, ? As jid FROM clshops",_list);
									Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid)));
									_debittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_credittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_debit.setText(BA.NumberToString(_debittotal));
									_credit.setText(BA.NumberToString(_credittotal));
								} 
								       catch (Exception e254) {
									ba.setLastException(e254);
									__c.LogImpl("3128647371",BA.ObjectToString(__c.LastException(ba)),0);
								};
								break;
							case 2:
								try {
									_list = new List();
									_list.Initialize();
									_list.Add((Object)(_jid));
									main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_list);
									main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code,0, 0 , ? As jid FROM clshops",_list);
									Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid)));
									_debittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_credittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_debit.setText(BA.NumberToString(_debittotal));
									_credit.setText(BA.NumberToString(_credittotal));
								} 
								       catch (Exception e277) {
									ba.setLastException(e277);
									__c.LogImpl("3128647387",BA.ObjectToString(__c.LastException(ba)),0);
								};
								break;
							default:
								break;
						}
;
					}
				} 
				       catch (Exception e286) {
					ba.setLastException(e286);
					__c.LogImpl("3128647404","problem with allocations",0);
				};
			} 
			       catch (Exception e289) {
				ba.setLastException(e289);
				__c.LogImpl("3128647409",BA.ObjectToString(__c.LastException(ba)),0);
			};
			_weareloadingform = __c.False;
		};
		return "";
	}
}
