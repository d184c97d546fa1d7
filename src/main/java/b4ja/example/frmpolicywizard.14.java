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
 * Form class for one policy member in the wizard. Which fields it shows depends on the stage held
 * in _stage.
 */
public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public String _cscurstage = "";
public SQL.ResultSetWrapper _cscustrec = null;
public String _agecalcrefdate = "";
public String _cspayingmemberidnumber = "";
public long _combinedpolicystepid = 0L;
public long _combinedpolicyfirstrec = 0L;
public long _customerpolicyid = 0L;
public long _policysalesid = 0L;
public String _csid = "";
public long _csprimaryage = 0L;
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
public ButtonWrapper _btnaddproductmember = null;
public ButtonWrapper _btnlinkmember = null;
public main _main = null;
public functions _functions = null;
/**
 * Clears every member field, then loads the first tblpolicymembers row for _policysalesid and
 * _cscurstage. Any extra matching rows are ignored. Errors are logged and not rethrown, and the
 * method always returns "".
 */
public String  _refreshdataallmembers() throws Exception{
SQL.ResultSetWrapper _sql1 = null;
List _params = null;
// Reset the member detail fields before loading
_lblmaritalstatusandcover.setText("Marital Status");
// Stages 140-142 never set these checkboxes, so they stay hidden from this reset.
_chkdisabled.setVisible(Common.False);
_ckstudent.setVisible(Common.False);
_maritalstatus.setValue((Object)(""));
_surname.setText("");
_title.setText("");
_fullnames.setText("");
_idnumber.setText("");
_dateofbirth.setText("");
// Each tag mirrors the value as loaded. Clearing the tags stops a previous member's values
// surviving when no row is found.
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
_relationtomainmember.setValue((Object)(""));
_bank.setTag((Object)(""));
_bankaccount.setTag((Object)(""));
_branch.setTag((Object)(""));
_relationtomainmember.setTag((Object)(""));
// Only stage 1 can show this button again, so every other stage leaves it hidden.
_btnlinkmember.setVisible(Common.False);
try {
_params = new List();
_params.Initialize();
_params.Add(_policysalesid);
_params.Add(_cscurstage);
// Stage is matched with LIKE. With no % or _ in _cscurstage, it matches the whole value.
_sql1 = main._sqdb.ExecQuery2("select * from tblpolicymembers where MasterPolicyID=? and Stage like ?",_params);
if (_sql1.NextRow()) { 
_csid = _sql1.GetString("id");
// DateTime.DateFormat is process-wide. Setting it here changes date parsing and formatting
// everywhere after this call.
DateTime.setDateFormat("yyyy-MM-dd");
_maritalstatus.setValue((Object)(_sql1.GetString("MaritalStatus")));
_maritalstatus.setTag((Object)(_sql1.GetString("MaritalStatus")));
_surname.setText(_sql1.GetString("Surname"));
_title.setText(_sql1.GetString("Title"));
_fullnames.setText(_sql1.GetString("FullNames"));
_idnumber.setText(_sql1.GetString("IDNumber"));
_cspayingmemberidnumber = _idnumber.getText();
_dateofbirth.setText(_sql1.GetString("DateOfBirth"));
_surname.setTag((Object)(_sql1.GetString("Surname")));
_title.setTag((Object)(_sql1.GetString("Title")));
_dateofbirth.setTag((Object)(_dateofbirth.getText()));
_fullnames.setTag((Object)(_sql1.GetString("FullNames")));
_idnumber.setTag((Object)(_sql1.GetString("IDNumber")));
// Age is counted up to _agecalcrefdate, not to the current date.
_csprimaryage = functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
_age.setText(BA.NumberToString(_csprimaryage));
_cellnumber.setText(_sql1.GetString("CellNumber"));
_cellnumber.setTag((Object)(_cellnumber.getText()));
_gender.setValue((Object)(_sql1.GetString("Gender")));
_gender.setTag((Object)(_sql1.GetString("Gender")));
_bank.setText(_sql1.GetString("Bank"));
_bankaccount.setText(_sql1.GetString("BankAccount"));
_branch.setText(_sql1.GetString("Branch"));
_relationtomainmember.setValue((Object)(_sql1.GetString("RelationToMainMember")));
_bank.setTag((Object)(_sql1.GetString("Bank")));
_bankaccount.setTag((Object)(_sql1.GetString("BankAccount")));
_branch.setTag((Object)(_sql1.GetString("Branch")));
_relationtomainmember.setTag((Object)(_sql1.GetString("RelationToMainMember")));
// "Yes" or "1" means checked. Null becomes "No", and any other text, including "yes", leaves the
// box unchecked.
if (functions._checknull(_sql1.GetString("DisabledYN"),"No").equals("Yes")) { 
_chkdisabled.setChecked(Common.True);
 }else if(functions._checknull(_sql1.GetString("DisabledYN"),"No").equals("1")) { 
_chkdisabled.setChecked(Common.True);
 }else {
_chkdisabled.setChecked(Common.False);
 };
// The column name StudenYN must match the table exactly.
if (functions._checknull(_sql1.GetString("StudenYN"),"No").equals("Yes")) { 
_ckstudent.setChecked(Common.True);
 }else if(functions._checknull(_sql1.GetString("StudenYN"),"No").equals("1")) { 
_ckstudent.setChecked(Common.True);
 }else {
_ckstudent.setChecked(Common.False);
 };
if (_combinedpolicyfirstrec!=_customerpolicyid && _combinedpolicystepid>1) { 
 };
// Which fields are shown depends on the wizard stage
switch (BA.switchObjectToInt(_stage,BA.NumberToString(1),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(70),BA.NumberToString(71),BA.NumberToString(72),BA.NumberToString(73),BA.NumberToString(74),BA.NumberToString(75),BA.NumberToString(76),BA.NumberToString(77),BA.NumberToString(78),BA.NumberToString(79),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(83),BA.NumberToString(84),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(87),BA.NumberToString(88),BA.NumberToString(140),BA.NumberToString(141),BA.NumberToString(142),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154))) {
case 0: {
_lblmaritalstatusandcover.setVisible(Common.True);
_maritalstatus.setVisible(Common.True);
_bank.setVisible(Common.False);
_bankaccount.setVisible(Common.False);
_branch.setVisible(Common.False);
_label1.setVisible(Common.True);
_gender.setVisible(Common.True);
_lblaccount.setVisible(Common.False);
_lblbank.setVisible(Common.False);
_lblbranch.setVisible(Common.False);
_lblrelation.setVisible(Common.False);
_relationtomainmember.setVisible(Common.False);
_premium.setVisible(Common.False);
_inceptiondate.setEnabled(Common.False);
_btninceptiindate.setEnabled(Common.False);
_maritalstatus.getItems().Clear();
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_chkdisabled.setVisible(Common.False);
_ckstudent.setVisible(Common.False);
_btnaddproductmember.setVisible(Common.True);
// Needs _cscustrec positioned on a row. If that read throws, the outer catch skips showing the
// panel and enabling Save.
if ((_cscustrec.GetString("IdNumber")).equals(_idnumber.getText()) == false) { 
_btnlinkmember.setVisible(Common.True);
 }else {
_btnlinkmember.setVisible(Common.False);
 };
 break; }
// Cases 1 and 2-9 set identical visibility. They differ from 10-28 only in hiding the relation
// field.
case 1: {
_lblmaritalstatusandcover.setVisible(Common.False);
_maritalstatus.setVisible(Common.False);
_bank.setVisible(Common.False);
_bankaccount.setVisible(Common.False);
_branch.setVisible(Common.False);
_label1.setVisible(Common.True);
_gender.setVisible(Common.True);
_lblaccount.setVisible(Common.False);
_lblbank.setVisible(Common.False);
_lblbranch.setVisible(Common.False);
_lblrelation.setVisible(Common.False);
_relationtomainmember.setVisible(Common.False);
_premium.setVisible(Common.False);
_inceptiondate.setEnabled(Common.False);
_btninceptiindate.setEnabled(Common.False);
_maritalstatus.getItems().Clear();
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_chkdisabled.setVisible(Common.True);
_ckstudent.setVisible(Common.True);
_btnaddproductmember.setVisible(Common.True);
 break; }
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: {
_lblmaritalstatusandcover.setVisible(Common.False);
_maritalstatus.setVisible(Common.False);
_bank.setVisible(Common.False);
_bankaccount.setVisible(Common.False);
_branch.setVisible(Common.False);
_label1.setVisible(Common.True);
_gender.setVisible(Common.True);
_lblaccount.setVisible(Common.False);
_lblbank.setVisible(Common.False);
_lblbranch.setVisible(Common.False);
_lblrelation.setVisible(Common.False);
_relationtomainmember.setVisible(Common.False);
_premium.setVisible(Common.False);
_inceptiondate.setEnabled(Common.False);
_btninceptiindate.setEnabled(Common.False);
_maritalstatus.getItems().Clear();
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_chkdisabled.setVisible(Common.True);
_ckstudent.setVisible(Common.True);
_btnaddproductmember.setVisible(Common.True);
 break; }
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
_lblmaritalstatusandcover.setVisible(Common.False);
_maritalstatus.setVisible(Common.False);
_bank.setVisible(Common.False);
_bankaccount.setVisible(Common.False);
_branch.setVisible(Common.False);
_label1.setVisible(Common.True);
_gender.setVisible(Common.True);
_lblaccount.setVisible(Common.False);
_lblbank.setVisible(Common.False);
_lblbranch.setVisible(Common.False);
_lblrelation.setVisible(Common.True);
_relationtomainmember.setVisible(Common.True);
_premium.setVisible(Common.False);
_inceptiondate.setEnabled(Common.False);
_btninceptiindate.setEnabled(Common.False);
_maritalstatus.getItems().Clear();
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_chkdisabled.setVisible(Common.True);
_ckstudent.setVisible(Common.True);
_btnaddproductmember.setVisible(Common.True);
 break; }
case 29: 
case 30: 
// The bank fields are shown only for stages 140-142, and adding a product member is hidden there.
case 31: {
_lblmaritalstatusandcover.setVisible(Common.False);
_maritalstatus.setVisible(Common.False);
_bank.setVisible(Common.True);
_bankaccount.setVisible(Common.True);
_branch.setVisible(Common.True);
_label1.setVisible(Common.True);
_gender.setVisible(Common.True);
_lblaccount.setVisible(Common.True);
_lblbank.setVisible(Common.True);
_lblbranch.setVisible(Common.True);
_lblrelation.setVisible(Common.True);
_relationtomainmember.setVisible(Common.True);
_premium.setVisible(Common.False);
_inceptiondate.setEnabled(Common.False);
_btninceptiindate.setEnabled(Common.False);
_maritalstatus.getItems().Clear();
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_btnaddproductmember.setVisible(Common.False);
 break; }
case 32: 
case 33: 
case 34: 
case 35: 
case 36: {
_lblmaritalstatusandcover.setVisible(Common.True);
_maritalstatus.setVisible(Common.True);
_bank.setVisible(Common.False);
_bankaccount.setVisible(Common.False);
_branch.setVisible(Common.False);
_label1.setVisible(Common.True);
_gender.setVisible(Common.True);
_lblaccount.setVisible(Common.False);
_lblbank.setVisible(Common.False);
_lblbranch.setVisible(Common.False);
_lblrelation.setVisible(Common.False);
_relationtomainmember.setVisible(Common.False);
_inceptiondate.setEnabled(Common.False);
_btninceptiindate.setEnabled(Common.False);
// No marital items are added here because the combo is relabelled "Cover".
_maritalstatus.getItems().Clear();
_lblmaritalstatusandcover.setText("Cover");
_premium.setVisible(Common.True);
_btnaddproductmember.setVisible(Common.True);
// A failure while preparing policies is logged and swallowed, so the form still finishes loading.
try {
_preparevalidpoliciesforadditionals();
 } 
       catch (Exception e116) {
			ba.setLastException(e116);
Common.LogImpl("3203817206",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
}
;
// Reapplies the loaded value held in the tag after the item list was replaced.
_maritalstatus.setValue(_maritalstatus.getTag());
// The panel is shown only when a member row was found.
_pnlmemberdetails.setVisible(Common.True);
 };
// Save is enabled even when no row matched. It stays unchanged if an exception happened earlier.
_btnsave.setEnabled(Common.True);
 } 
       catch (Exception e129) {
			ba.setLastException(e129);
Common.LogImpl("3203817215","opps",0);
 };
return "";
}
}
