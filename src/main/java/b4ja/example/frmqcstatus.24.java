package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public main _main = null;
    public functions _functions = null;

public String  _verifynumber(String _newvalue,TextInputControlWrapper.TextFieldWrapper _txt_cellphone) throws Exception{
String _idnumbers = "";
int _maxfinds = 0;
int _middlefinds = 0;
anywheresoftware.b4a.objects.collections.List _holdnumbers = null;
jstringfunctions _advfunctions = null;
_idnumbers = "";
_maxfinds = (int) (0);
_middlefinds = (int) (0);
try {
if ((_functions._checkempty(_newvalue,"").equals(""))) { 
_msgbox("No cellphone number has been saved to this account!","Warning!");
if (true) return "";
 };
// A missing or null limit falls back to "0". Parsing as a double before the int cast also accepts
// values stored as "3.0".
_maxfinds = (int)(Double.parseDouble(_functions._checknull(_main._sqdb.ExecQuerySingleResult("SELECT MaxPhoneNumberUsageLimit FROM tblversion"),BA.NumberToString(0))));
_middlefinds = (int)(Double.parseDouble(_functions._checknull(_main._sqdb.ExecQuerySingleResult("SELECT MiddlePhoneNumberUsageLimit FROM tblversion"),BA.NumberToString(0))));
 // without a maximum limit there is nothing to check against
if (_maxfinds==0) { 
_msgbox("No limit set to the max cellphone number usage amount!","Information!");
if (true) return "";
 };
_main._fm_info._initialize(ba,_main._mainform);
_main._fm_info._show("Verifying cellphone number",(long) (180));
_main._fm_info._updatetext("Verifying cellphone number");
_main._fm_info._updatecolor("White");
_main._fm_info._canclosetheform();
 // returns the ID numbers of the users that share this number, separated by "-"
_idnumbers = _functions._verifynumber(_newvalue);
_advfunctions = new b4j.example.jstringfunctions();
_advfunctions._initialize(ba);
_holdnumbers = new anywheresoftware.b4a.objects.collections.List();
_holdnumbers = _advfunctions._split(_idnumbers,"-");
// The first split element "Failed" marks a failed lookup, and the second element holds the message
// to show.
if ((_holdnumbers.Get((int) (0))).equals((Object)("Failed"))) { 
_main._fm_info._updatetext(BA.ObjectToString(_holdnumbers.Get((int) (1))));
if (true) return "";
 };
 // red: above the maximum, orange: above the middle limit, green: usable
if (_holdnumbers.getSize()>_maxfinds) { 
_txt_cellphone.setStyle("-fx-background-color:Red;");
_main._fm_info._updatetext("The number was found too many times and should not be used!, ID Numbers of Users found: "+_idnumbers);
_main._fm_info._updatecolor("Red");
 }else if(_holdnumbers.getSize()>_middlefinds && _middlefinds>0) { 
_txt_cellphone.setStyle("-fx-background-color:Orange;");
_main._fm_info._updatetext("The number was found on other users! Check these ID Numbers to be sure this number is usable: "+_idnumbers);
_main._fm_info._updatecolor("Orange");
 }else {
_txt_cellphone.setStyle("-fx-background-color:Green;");
_main._fm_info._updatetext("This number is usable.");
_main._fm_info._updatecolor("Green");
 };
_main._fm_info._canclosetheform();
 } 
       catch (Exception e51) {
			// On failure the field keeps its old colour, and the info form is still made closable.
			ba.setLastException(e51);
_msgbox("Something went wrong checking the number!","Failed!");
_main._fm_info._canclosetheform();
 };
// Every path returns "", so callers see the outcome only through the field colour and the info
// form.
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
