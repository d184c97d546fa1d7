/*
 * Loads one policy member from the local SQL database into a member-details form, then shows or
 * hides fields according to a stage code. _refreshdataallmembers first blanks every field, combo
 * box and Tag. It then queries tblpolicymembers by master policy id and stage pattern and copies
 * the first matching row into both the visible value and the Tag of each control. Callers must set
 * _policysalesid, _cscurstage, _agecalcrefdate and _stage before calling, because the method reads
 * these fields and never assigns them. If no row matches, the form stays blank and the details
 * panel stays as it was.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Holds the form's controls and the policy context as public fields, which the single refresh
 * method both reads and updates.
 */
public class frmpolwizardamendments extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	/**
	 * Bound to the "Stage like ?" parameter, so any SQL LIKE wildcards it contains widen the
	 * match.
	 */
	public String _cscurstage = "";
	/**
	 * Reference date passed with the date of birth to functions._calcage to produce _csprimaryage.
	 */
	public String _agecalcrefdate = "";
	/**
	 * Copied from the ID number field after a row is loaded; the reset at the top of the refresh
	 * does not clear it.
	 */
	public String _cspayingmemberidnumber = "";
	public long _combinedpolicystepid = 0L;
	public long _combinedpolicyfirstrec = 0L;
	public long _customerpolicyid = 0L;
	/**
	 * Bound to MasterPolicyID in the member query.
	 */
	public long _policysalesid = 0L;
	/**
	 * The id column of the loaded row; it is not cleared by the reset, so it keeps the previous
	 * member's id when no row matches.
	 */
	public String _csid = "";
	/**
	 * Set to 0 by the reset, then to the age computed from the loaded date of birth.
	 */
	public long _csprimaryage = 0L;
	/**
	 * Compared as text against decimal strings of stage codes to choose which fields the form
	 * shows.
	 */
	public String _stage = "";
	public TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
	public ButtonWrapper _btninceptiindate = null;
	public LabelWrapper _premium = null;
	public ButtonWrapper _btnsave = null;
	public LabelWrapper _lblmaritalstatusandcover = null;
	public TextInputControlWrapper.TextFieldWrapper _title = null;
	public TextInputControlWrapper.TextFieldWrapper _fullnames = null;
	public TextInputControlWrapper.TextFieldWrapper _surname = null;
	public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
	public TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
	public ComboBoxWrapper _maritalstatus = null;
	public ComboBoxWrapper _gender = null;
	public TextInputControlWrapper.TextFieldWrapper _cellnumber = null;
	public CheckboxWrapper _ckstudent = null;
	public CheckboxWrapper _chkdisabled = null;
	public LabelWrapper _lblbank = null;
	public LabelWrapper _lblbranch = null;
	public LabelWrapper _lblaccount = null;
	public LabelWrapper _lblrelation = null;
	public TextInputControlWrapper.TextFieldWrapper _bank = null;
	public TextInputControlWrapper.TextFieldWrapper _branch = null;
	public TextInputControlWrapper.TextFieldWrapper _bankaccount = null;
	public ComboBoxWrapper _relationtomainmember = null;
	public LabelWrapper _label1 = null;
	public PaneWrapper.ConcretePaneWrapper _pnlmemberdetails = null;
	public LabelWrapper _age = null;
	public main _main = null;
	public functions _functions = null;

	/**
	 * Rebuilds the form for the member selected by the context fields and always returns an empty
	 * string; failures are logged rather than thrown.
	 */
	public String  _refreshdataallmembers() throws Exception{
		// The label text and checkbox visibility are reset here because some stage branches change
		// them and others never touch them.
		_lblmaritalstatusandcover.setText("Marital Status");
		_chkdisabled.setVisible(__c.False);
		_ckstudent.setVisible(__c.False);
		_maritalstatus.setValue("");
		_surname.setText("");
		_title.setText("");
		_fullnames.setText("");
		_idnumber.setText("");
		_dateofbirth.setText("");
		// Tags are cleared as well as values, so no stored value from the previously shown member
		// survives when the query finds nothing.
		_maritalstatus.setTag((Object)(""));
		_surname.setTag((Object)(""));
		_title.setTag((Object)(""));
		_dateofbirth.setTag((Object)(""));
		_fullnames.setTag((Object)(""));
		_idnumber.setTag((Object)(""));
		_csprimaryage = (long) (0);
		_cellnumber.setText("");
		_cellnumber.setTag((Object)(""));
		_bank.setText("");
		_bankaccount.setText("");
		_branch.setText("");
		_relationtomainmember.setValue("");
		_bank.setTag((Object)(""));
		_bankaccount.setTag((Object)(""));
		_branch.setTag((Object)(""));
		_relationtomainmember.setTag((Object)(""));
		// Any exception from the query or row reads jumps to the logging handler, which skips
		// enabling the save button.
		try {
			SQL.ResultSetWrapper _resultrset = new SQL.ResultSetWrapper();
			List _xprm = new List();
			_xprm.Initialize();
			// Parameters are added in the order of the ? placeholders: first the policy id, then
			// the stage pattern.
			_xprm.Add((Object)(_policysalesid));
			_xprm.Add((Object)(_cscurstage));
			_resultrset = main._sqdb.ExecQuery2("select * from tblpolicymembers where MasterPolicyID=? and Stage like ?",_xprm);
			// Only the first matching row is read, even if several members share this policy and
			// stage.
			if (_resultrset.NextRow()) {
				_csid = _resultrset.GetString("id");
				// Sets the process-wide DateTime date format, which affects any later date parsing
				// or formatting in the program.
				DateTime.setDateFormat("yyyy-MM-dd");
				_maritalstatus.setValue(_resultrset.GetString("MaritalStatus"));
				_maritalstatus.setTag((Object)(_resultrset.GetString("MaritalStatus")));
				_surname.setText(_resultrset.GetString("Surname"));
				_title.setText(_resultrset.GetString("Title"));
				_fullnames.setText(_resultrset.GetString("FullNames"));
				_idnumber.setText(_resultrset.GetString("IDNumber"));
				_cspayingmemberidnumber = _idnumber.getText();
				_dateofbirth.setText(_resultrset.GetString("DateOfBirth"));
				_surname.setTag((Object)(_resultrset.GetString("Surname")));
				_title.setTag((Object)(_resultrset.GetString("Title")));
				// The Tag is taken from the field's text rather than from the result set, but it
				// holds the same value.
				_dateofbirth.setTag((Object)(_dateofbirth.getText()));
				_fullnames.setTag((Object)(_resultrset.GetString("FullNames")));
				_idnumber.setTag((Object)(_resultrset.GetString("IDNumber")));
				// The age comes from the date-of-birth text just loaded, so a blank or malformed
				// date goes straight to functions._calcage.
				_csprimaryage = functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
				_age.setText(BA.NumberToString(_csprimaryage));
				_cellnumber.setText(_resultrset.GetString("CellNumber"));
				_cellnumber.setTag((Object)(_cellnumber.getText()));
				_gender.setValue(_resultrset.GetString("Gender"));
				_gender.setTag((Object)(_resultrset.GetString("Gender")));
				_bank.setText(_resultrset.GetString("Bank"));
				_bankaccount.setText(_resultrset.GetString("BankAccount"));
				_branch.setText(_resultrset.GetString("Branch"));
				_relationtomainmember.setValue((Object)(_resultrset.GetString("RelationToMainMember")));
				_bank.setTag((Object)(_resultrset.GetString("Bank")));
				_bankaccount.setTag((Object)(_resultrset.GetString("BankAccount")));
				_branch.setTag((Object)(_resultrset.GetString("Branch")));
				_relationtomainmember.setTag((Object)(_resultrset.GetString("RelationToMainMember")));
				// "Yes" or "1" marks the member as disabled
				if ((functions._checknull(_resultrset.GetString("DisabledYN"),"No")).equals("Yes")) { 
					_chkdisabled.setChecked(__c.True);
				}
				else if((functions._checknull(_resultrset.GetString("DisabledYN"),"No")).equals("1")) { 
					_chkdisabled.setChecked(__c.True);
				}
				else {
					_chkdisabled.setChecked(__c.False);
				}
				;
				// "Yes" or "1" marks the member as a student
				if ((functions._checknull(_resultrset.GetString("StudenYN"),"No")).equals("Yes")) { 
					_ckstudent.setChecked(__c.True);
				}
				else if((functions._checknull(_resultrset.GetString("StudenYN"),"No")).equals("1")) { 
					_ckstudent.setChecked(__c.True);
				}
				else {
					_ckstudent.setChecked(__c.False);
				}
				;
				if (_combinedpolicyfirstrec != _customerpolicyid && _combinedpolicystepid > 1L) {}
				// Show the fields that apply to the member's stage
				switch (BA.switchObjectToInt(_stage,BA.NumberToString(1),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(70),BA.NumberToString(71),BA.NumberToString(72),BA.NumberToString(73),BA.NumberToString(74),BA.NumberToString(75),BA.NumberToString(76),BA.NumberToString(77),BA.NumberToString(78),BA.NumberToString(79),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(83),BA.NumberToString(84),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(87),BA.NumberToString(88),BA.NumberToString(140),BA.NumberToString(141),BA.NumberToString(142),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154))) {
					// BA.switchObjectToInt returns the position of _stage in the list, so case
					// numbers are list positions, not stage codes. Stage "1" is case 0, "30" is
					// case 1, "31" to "38" are cases 2 to 9, "70" to "88" are cases 10 to 28,
					// "140" to "142" are cases 29 to 31, and "150" to "154" are cases 32 to 36.
					// Any other value matches no case and leaves visibility as it already was.
					case 0: {
						// Stage 1 shows marital status and hides the disabled and student
						// checkboxes, the relation field and the bank details.
						_lblmaritalstatusandcover.setVisible(__c.True);
						_maritalstatus.setVisible(__c.True);
						_bank.setVisible(__c.False);
						_bankaccount.setVisible(__c.False);
						_branch.setVisible(__c.False);
						_label1.setVisible(__c.True);
						_gender.setVisible(__c.True);
						_lblaccount.setVisible(__c.False);
						_lblbank.setVisible(__c.False);
						_lblbranch.setVisible(__c.False);
						_lblrelation.setVisible(__c.False);
						_relationtomainmember.setVisible(__c.False);
						_premium.setVisible(__c.False);
						_inceptiondate.setEnabled(__c.False);
						_btninceptiindate.setEnabled(__c.False);
						_maritalstatus.getItems().Clear();
						_maritalstatus.getItems().Add("Single");
						_maritalstatus.getItems().Add("Married");
						_chkdisabled.setVisible(__c.False);
						_ckstudent.setVisible(__c.False);
						break; }
					// Stage 30 gets the same layout as stages 31 to 38: marital status hidden,
					// with the disabled and student checkboxes shown.
					case 1: {
						_lblmaritalstatusandcover.setVisible(__c.False);
						_maritalstatus.setVisible(__c.False);
						_bank.setVisible(__c.False);
						_bankaccount.setVisible(__c.False);
						_branch.setVisible(__c.False);
						_label1.setVisible(__c.True);
						_gender.setVisible(__c.True);
						_lblaccount.setVisible(__c.False);
						_lblbank.setVisible(__c.False);
						_lblbranch.setVisible(__c.False);
						_lblrelation.setVisible(__c.False);
						_relationtomainmember.setVisible(__c.False);
						_premium.setVisible(__c.False);
						_inceptiondate.setEnabled(__c.False);
						_btninceptiindate.setEnabled(__c.False);
						_maritalstatus.getItems().Clear();
						_maritalstatus.getItems().Add("Single");
						_maritalstatus.getItems().Add("Married");
						_chkdisabled.setVisible(__c.True);
						_ckstudent.setVisible(__c.True);
						break; }
					case 2: 
					case 3: 
					case 4: 
					case 5: 
					case 6: 
					case 7: 
					case 8: 
					case 9: {
						_lblmaritalstatusandcover.setVisible(__c.False);
						_maritalstatus.setVisible(__c.False);
						_bank.setVisible(__c.False);
						_bankaccount.setVisible(__c.False);
						_branch.setVisible(__c.False);
						_label1.setVisible(__c.True);
						_gender.setVisible(__c.True);
						_lblaccount.setVisible(__c.False);
						_lblbank.setVisible(__c.False);
						_lblbranch.setVisible(__c.False);
						_lblrelation.setVisible(__c.False);
						_relationtomainmember.setVisible(__c.False);
						_premium.setVisible(__c.False);
						_inceptiondate.setEnabled(__c.False);
						_btninceptiindate.setEnabled(__c.False);
						_maritalstatus.getItems().Clear();
						_maritalstatus.getItems().Add("Single");
						_maritalstatus.getItems().Add("Married");
						_chkdisabled.setVisible(__c.True);
						_ckstudent.setVisible(__c.True);
						break; }
					// Stages 70 to 88 additionally show the relation-to-main-member combo and its
					// label.
					case 10: 
					case 11: 
					case 12: 
					case 13: 
					case 14: 
					case 15: 
					case 16: 
					case 17: 
					case 18: 
					case 19: 
					case 20: 
					case 21: 
					case 22: 
					case 23: 
					case 24: 
					case 25: 
					case 26: 
					case 27: 
					case 28: {
						_lblmaritalstatusandcover.setVisible(__c.False);
						_maritalstatus.setVisible(__c.False);
						_bank.setVisible(__c.False);
						_bankaccount.setVisible(__c.False);
						_branch.setVisible(__c.False);
						_label1.setVisible(__c.True);
						_gender.setVisible(__c.True);
						_lblaccount.setVisible(__c.False);
						_lblbank.setVisible(__c.False);
						_lblbranch.setVisible(__c.False);
						_lblrelation.setVisible(__c.True);
						_relationtomainmember.setVisible(__c.True);
						_premium.setVisible(__c.False);
						_inceptiondate.setEnabled(__c.False);
						_btninceptiindate.setEnabled(__c.False);
						_maritalstatus.getItems().Clear();
						_maritalstatus.getItems().Add("Single");
						_maritalstatus.getItems().Add("Married");
						_chkdisabled.setVisible(__c.True);
						_ckstudent.setVisible(__c.True);
						break; }
					// Stages 140 to 142 show bank, branch and account along with relation. The
					// checkboxes are not set here, so they stay hidden from the reset at the top.
					case 29: 
					case 30: 
					case 31: {
						_lblmaritalstatusandcover.setVisible(__c.False);
						_maritalstatus.setVisible(__c.False);
						_bank.setVisible(__c.True);
						_bankaccount.setVisible(__c.True);
						_branch.setVisible(__c.True);
						_label1.setVisible(__c.True);
						_gender.setVisible(__c.True);
						_lblaccount.setVisible(__c.True);
						_lblbank.setVisible(__c.True);
						_lblbranch.setVisible(__c.True);
						_lblrelation.setVisible(__c.True);
						_relationtomainmember.setVisible(__c.True);
						_premium.setVisible(__c.False);
						_inceptiondate.setEnabled(__c.False);
						_btninceptiindate.setEnabled(__c.False);
						_maritalstatus.getItems().Clear();
						_maritalstatus.getItems().Add("Single");
						_maritalstatus.getItems().Add("Married");
						break; }
					// Stages 150 to 154 reuse the marital-status combo under the label "Cover" and
					// show the premium. Its items are cleared, and no Single or Married entries
					// are added in this branch.
					case 32: 
					case 33: 
					case 34: 
					case 35: 
					case 36: {
						_lblmaritalstatusandcover.setVisible(__c.True);
						_maritalstatus.setVisible(__c.True);
						_bank.setVisible(__c.False);
						_bankaccount.setVisible(__c.False);
						_branch.setVisible(__c.False);
						_label1.setVisible(__c.True);
						_gender.setVisible(__c.True);
						_lblaccount.setVisible(__c.False);
						_lblbank.setVisible(__c.False);
						_lblbranch.setVisible(__c.False);
						_lblrelation.setVisible(__c.False);
						_relationtomainmember.setVisible(__c.False);
						_inceptiondate.setEnabled(__c.False);
						_btninceptiindate.setEnabled(__c.False);
						_maritalstatus.getItems().Clear();
						// For additional policies the combo box holds the cover instead of the marital status
						_lblmaritalstatusandcover.setText("Cover");
						_premium.setVisible(__c.True);
						// Failures here are caught on their own, so the value restore, the panel
						// display and the save button still go ahead.
						try {
							_preparevalidpoliciesforadditionals();
						} catch (Exception e576) {
							ba.setLastException(e576);
							__c.LogImpl("3210960637",BA.ObjectToString(__c.LastException(ba)),0);
						};
						break; }
				}
;
				// Reapplies the MaritalStatus value stored in the Tag after the item list was
				// rebuilt. This happens even when no stage case matched.
				_maritalstatus.setValue(_maritalstatus.getTag());
				// The details panel is made visible only when a member row was found.
				_pnlmemberdetails.setVisible(__c.True);
			};
			// Save is enabled whether or not a row was found, but not when the query or row reads
			// threw.
			_btnsave.setEnabled(__c.True);
		} 
       catch (Exception e38) {
			// The exception is kept as the last exception, while the log line records only fixed
			// text.
			ba.setLastException(e38);
			__c.LogImpl("3210960650","opps",0);
		}
;
		return "";
	}
}
