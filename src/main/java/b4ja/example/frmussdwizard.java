/*
 * Drives a fixed-size wizard window that requests a card's number, CVV, expiry update and payment
 * confirmation, then reports each outcome in labels or dialog boxes. Each button handler starts
 * its own resumable state machine. The machine creates an mdcallpay helper, waits for that
 * helper's "complete" event, and branches on the keys of the Map it receives. Card and CVV replies
 * carry a flat JSON-like "data" string, which _formatresultstomap turns into a Map. _initialize
 * must run before _show, because it builds the widgets and the form that the handlers and _show
 * use.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;
import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One instance serves one open wizard window; its FxBA, created in innerInitialize, routes events
 * and resumable subs for that instance.
 */
public class frmussdwizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub table; the reflective scan runs only for the first
     * instance.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The FxBA is created only once per instance, so a second call keeps the existing context
        // and event bindings.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmussdwizard", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
			
        }
        // Both branches run _class_globals, which creates the form and widget wrappers; nothing
        // else in the class can be used before it runs.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4ja.example.frmussdwizard.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    // State machine: each Wait For suspends the sub and resumes it at the next state.
    public static class ResumableSub_btnCard_Action extends BA.ResumableSub {
        /**
         * The parent reference lets the state machine reach the instance's labels,
         * _formatresultstomap and _msgbox across suspensions.
         */
        public ResumableSub_btnCard_Action(b4ja.example.frmussdwizard parent) {
            this.parent = parent;
        }
        b4ja.example.frmussdwizard parent;
        /**
         * Locals live as fields so their values survive between the return at each WaitFor and the
         * later resume call.
         */
        b4ja.example.mdcallpay _ussd = null;
        Map _results = null;
        Map _formatedresults = null;

        /**
         * Each pass through the loop runs one state and sets the next one. Returning suspends the
         * machine, and state -1 ends it; later resume calls continue from the saved state.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _ussd = new b4ja.example.mdcallpay();
                        _ussd._initialize(ba);
                        // WaitFor registers this machine to be resumed when the object returned by
                        // _ussdrequestcard raises "complete".
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_ussd._ussdrequestcard()));
                        // This assignment overrides the state 1 set above, so the resume after the
                        // event lands in state 13 and reads the event's result.
                        this.state = 13;
                        return;
                    case 13:
                        this.state = 1;
                        // The "complete" event's first argument is the reply Map.
                        _results = (Map) result[0];
                        if (true) break;

                    case 1:
                        this.state = 12;
                        // A reply without "data" takes the failure text in state 11. A reply with
                        // "data" goes on to parsing.
                        if (_results.ContainsKey((Object)("data"))) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 11;
                        }if (true) break;

                    case 3:
                        this.state = 4;
                        _formatedresults = new Map();
                        // The first Map created on the line above is replaced at once by the
                        // parsed one.
                        _formatedresults = parent._formatresultstomap(BA.ObjectToString(_results.Get((Object)("data"))));
                        if (true) break;

                    case 4:
                        this.state = 9;
                        // Success needs both message and description to equal "OK". For example,
                        // message "OK" with description "Pending" falls through to state 8.
                        if ((_formatedresults.Get((Object)("message"))).equals((Object)("OK")) && (_formatedresults.Get((Object)("description"))).equals((Object)("OK"))) { 
                            this.state = 6;
                        }
                        else {
                            this.state = 8;
                        }if (true) break;

                    case 6:
                        this.state = 9;
                        parent._lblcarddetails.setText((Object)("Card Details: Request successfully sent"));
                        if (true) break;

                    case 8:
                        this.state = 9;
                        // Shows the service's own message text after the label prefix.
                        parent._lblcarddetails.setText((Object)("Card Details: "+BA.ObjectToString(_formatedresults.Get((Object)("message")))));
                        if (true) break;

                    case 9:
                        this.state = 12;
                        if (true) break;

                    case 11:
                        this.state = 12;
                        parent._lblcarddetails.setText((Object)("Card Details: Failed to receive card number."));
                        if (true) break;

                    case 12:
                        this.state = -1;
                        if (true) break;
                        
            }
        }
        }
    }
/**
 * Closing the form lets the ShowAndWait call in _show return.
 */
public String  _btncancel_action() throws Exception{
_frm.Close();
return "";
}
public void  _btncard_action() throws Exception{
// The first resume starts at state 0 with no result. It runs up to the first WaitFor and then
// returns to the caller of the click event.
ResumableSub_btnCard_Action rsub = new ResumableSub_btnCard_Action(this);
rsub.resume(ba, null);
}
public void  _complete(Map _results) throws Exception{
}
public void  _btnconfirm_action() throws Exception{
ResumableSub_btnConfirm_Action rsub = new ResumableSub_btnConfirm_Action(this);
rsub.resume(ba, null);
}
/**
 * Runs the payment request and branches on the reply's "success" value. The outcome goes to
 * dialogs, and on success also to the card label.
 */
public static class ResumableSub_btnConfirm_Action extends BA.ResumableSub {
public ResumableSub_btnConfirm_Action(b4ja.example.frmussdwizard parent) {
this.parent = parent;
}
b4ja.example.frmussdwizard parent;
b4ja.example.mdcallpay _ussd = null;
Map _results = null;
jstringfunctions _sf = null;
String _message = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                _ussd = new b4ja.example.mdcallpay();
                _ussd._initialize(ba);
                // Waits for "complete" from the object returned by _ussdprocesspayment; the event
                // delivers the reply Map in result[0].
                anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_ussd._ussdprocesspayment()));
                this.state = 13;
                return;
            case 13:
                this.state = 1;
                _results = (Map) result[0];
                if (true) break;

            case 1:
                this.state = 12;
                // A reply without "success" shows the generic error dialog in state 11.
                if (_results.ContainsKey((Object)("success"))) { 
                    this.state = 3;
                }
                else {
                    this.state = 11;
                }if (true) break;

            case 3:
                this.state = 4;
                if (true) break;

            case 4:
                this.state = 9;
                // Only a value equal to Boolean false takes the failure dialog; any other value of
                // "success" is handled as success.
                if ((_results.Get((Object)("success"))).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
                    this.state = 6;
                }
                else {
                    this.state = 8;
                }if (true) break;

            case 6:
                this.state = 9;
                // The failure dialog shows the reply's "detail" text unchanged, under the title
                // "Failed!".
                parent._msgbox(BA.ObjectToString(_results.Get((Object)("detail"))),"Failed!");
                if (true) break;

            case 8:
                this.state = 9;
                _sf = new jstringfunctions();
                _sf._initialize(ba);
                _message = BA.ObjectToString(_results.Get((Object)("detail")));
                // Keep the text from "card " onwards and drop the last three characters
                if (_message.indexOf("card ") > -1) {
                _message = _sf._mid(_message,_message.indexOf("card "),_message.length()-_message.indexOf("card "));
                // The three characters are removed from the substring produced above, not from the
                // full detail text.
                _message = _sf._left(_message,_message.length()-3);
                }
                parent._lblcarddetails.setText((Object)(_message));
                // The dialog repeats the full detail text, while the label keeps only the trimmed
                // part.
                parent._msgbox(BA.ObjectToString(_results.Get((Object)("detail"))),"Success");
                if (true) break;

            case 9:
                this.state = 12;
                if (true) break;

            case 11:
                this.state = 12;
                // This text is fixed and does not depend on the reply's content.
                parent._msgbox("Failed to complete the transaction","Error");
                if (true) break;

            case 12:
                this.state = -1;
                if (true) break;
                
    }
}
}
}
public void  _btncvv_action() throws Exception{
ResumableSub_btnCVV_Action rsub = new ResumableSub_btnCVV_Action(this);
rsub.resume(ba, null);
}
/**
 * Follows the card-request flow, but calls _ussdrequestcvv and writes to the CVV label. When
 * "data" is missing, it logs and shows the raw reply's "message" instead of a fixed text.
 */
public static class ResumableSub_btnCVV_Action extends BA.ResumableSub {
public ResumableSub_btnCVV_Action(b4ja.example.frmussdwizard parent) {
this.parent = parent;
}
b4ja.example.frmussdwizard parent;
b4ja.example.mdcallpay _ussd = null;
Map _results = null;
Map _formatedresults = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                _ussd = new b4ja.example.mdcallpay();
                _ussd._initialize(ba);
                anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_ussd._ussdrequestcvv()));
                this.state = 13;
                return;
            case 13:
                this.state = 1;
                _results = (Map) result[0];
                if (true) break;

            case 1:
                this.state = 12;
                if (_results.ContainsKey((Object)("data"))) { 
                    this.state = 3;
                }
                else {
                    this.state = 11;
                }if (true) break;

            case 3:
                this.state = 4;
                _formatedresults = new Map();
                _formatedresults = parent._formatresultstomap(BA.ObjectToString(_results.Get((Object)("data"))));
                if (true) break;

            case 4:
                this.state = 9;
                if ((_formatedresults.Get((Object)("message"))).equals((Object)("OK")) && (_formatedresults.Get((Object)("description"))).equals((Object)("OK"))) { 
                    this.state = 6;
                }
                else {
                    this.state = 8;
                }if (true) break;

            case 6:
                this.state = 9;
                parent._lblcvvdetails.setText((Object)("Card CVV: Request successfully sent"));
                if (true) break;

            case 8:
                this.state = 9;
                parent._lblcvvdetails.setText((Object)("Card CVV: "+BA.ObjectToString(_formatedresults.Get((Object)("message")))));
                if (true) break;

            case 9:
                this.state = 12;
                if (true) break;

            case 11:
                this.state = 12;
                // Logs at the default colour (0) before the label shows the raw reply's message.
                anywheresoftware.b4a.keywords.Common.LogImpl("3322371607","Someting went wrong",0);
                parent._lblcvvdetails.setText((Object)("Card CVV: "+BA.ObjectToString(_results.Get((Object)("message")))));
                if (true) break;

            case 12:
                this.state = -1;
                if (true) break;
                
    }
}
}
}
public void  _btnexpiry_action() throws Exception{
ResumableSub_btnExpiry_Action rsub = new ResumableSub_btnExpiry_Action(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnExpiry_Action extends BA.ResumableSub {
public ResumableSub_btnExpiry_Action(b4ja.example.frmussdwizard parent) {
this.parent = parent;
}
b4ja.example.frmussdwizard parent;
b4ja.example.mdcallpay _ussd = null;
Map _results = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                if (true) break;

            case 1:
                // The expiry date must be entered as MMYYYY
                this.state = 18;
                // Only the length is checked, so any six characters pass and no request is sent
                // otherwise. A five-character entry goes straight to the warning in state 17.
                if (parent._txtexpirydate.getText().length()==6) { 
                    this.state = 3;
                }
                else {
                    this.state = 17;
                }if (true) break;

            case 3:
                this.state = 4;
                _ussd = new b4ja.example.mdcallpay();
                _ussd._initialize(ba);
                // The text field's content is passed on exactly as typed.
                anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_ussd._ussdrequestexpirydate(parent._txtexpirydate.getText())));
                this.state = 19;
                return;
            case 19:
                this.state = 4;
                _results = (Map) result[0];
                if (true) break;

            case 4:
                this.state = 15;
                // A reply without "result" is only logged in state 14, and no dialog is shown.
                if (_results.ContainsKey((Object)("result"))) { 
                    this.state = 6;
                }
                else {
                    this.state = 14;
                }if (true) break;

            case 6:
                this.state = 7;
                if (true) break;

            case 7:
                this.state = 12;
                // Only a value equal to Boolean true counts as success; anything else shows the
                // failure dialog.
                if ((_results.Get((Object)("result"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
                    this.state = 9;
                }
                else {
                    this.state = 11;
                }if (true) break;

            case 9:
                this.state = 12;
                parent._msgbox("Successfully updated the expiry date.","Information");
                if (true) break;

            case 11:
                this.state = 12;
                parent._msgbox("Failed to update the expiry date.","Error");
                if (true) break;

            case 12:
                this.state = 15;
                if (true) break;

            case 14:
                this.state = 15;
                // Logs at the default colour (0). The user gets no message on this path.
                anywheresoftware.b4a.keywords.Common.LogImpl("3322764814","Someting went wrong",0);
                if (true) break;

            case 15:
                this.state = 18;
                if (true) break;

            case 17:
                this.state = 18;
                // Shown when the length check fails, and no request is made.
                parent._msgbox("Please make sure your expiry date is input in the format 'MMYYYY'! This field is required!","Warning");
                if (true) break;

            case 18:
                this.state = -1;
                if (true) break;
                
    }
}
}
}
/**
 * Clears only the card and CVV labels; the token label and the expiry field keep their content.
 */
public String  _btnredo_action() throws Exception{
_lblcarddetails.setText((Object)(""));
_lblcvvdetails.setText((Object)(""));
return "";
}
/**
 * Only the form and the widget wrappers are created in _class_globals. The module references
 * declared here are not assigned anywhere in this class.
 */
public Common __c = null;
public JFX _fx = null;
public Form _frm = null;
public LabelWrapper _lbltoken = null;
public LabelWrapper _lblcarddetails = null;
public LabelWrapper _lblcvvdetails = null;
public LabelWrapper _lblexpirydate = null;
public TextInputControlWrapper.TextFieldWrapper _txtexpirydate = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Creates fresh wrappers. They are bound to the form when _initialize loads the layout.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_frm = new Form();
_lbltoken = new LabelWrapper();
_lblcarddetails = new LabelWrapper();
_lblcvvdetails = new LabelWrapper();
_lblexpirydate = new LabelWrapper();
_txtexpirydate = new TextInputControlWrapper.TextFieldWrapper();
return "";
}
// Turns a flat JSON-like string into a Map by removing quotes and braces and splitting on ',' and ':'.
public Map  _formatresultstomap(String _results) throws Exception{
// Example: {"message":"OK","description":"OK"} becomes message:OK,description:OK. Splitting that
// on ',' and then on ':' gives the entries message→OK and description→OK.
String _cleanedresults = "";
List _nrlist = null;
Map _m = null;
jstringfunctions _sf = null;
List _objlist = null;
BA.IterableList group1;
int index1;
int groupLen1;
_cleanedresults = "";
// Chr(0x22) is the double-quote character. It has no special meaning as a regex pattern, so every
// quote is removed.
_cleanedresults = anywheresoftware.b4a.keywords.Common.Regex.Replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))),_results,"");
_cleanedresults = _cleanedresults.replace("{","");
_cleanedresults = _cleanedresults.replace("}","");
_nrlist = new List();
_sf = new jstringfunctions();
_sf._initialize(ba);
// Splitting happens after the braces are removed, so nested objects are flattened into the same
// list of pieces.
_nrlist = _sf._split(_cleanedresults,",");
_m = new Map();
_m.Initialize();
group1 = _nrlist;
index1 = 0;
groupLen1 = group1.getSize();
// Each comma-separated piece becomes one map entry.
while (index1 < groupLen1) {
_cleanedresults = BA.ObjectToString(group1.Get(index1));
index1++;
_objlist = new List();
_objlist = _sf._split(_cleanedresults,":");
// A piece without a colon is skipped. Only the first two parts are used, so
// "time:12:30" stores time→12, and a repeated key keeps its last value.
if (_objlist.getSize() > 1) {
_m.Put(_objlist.Get((int) (0)),_objlist.Get((int) (1)));
}
 }
return _m;
}
/**
 * The _transactionref argument is accepted but not stored.
 */
public String  _initialize(BA _ba,Form _parent,String _token,String _transactionref) throws Exception{
innerInitialize(_ba);
// The form must be initialized before the layout loads, because the layout goes into this form's
// root pane. The size is fixed at 730 by 490.
_frm.Initialize(ba,"frm",730.0,490.0);
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
// Making the parent the owner ties this window to the caller's form.
_frm.SetOwner(_parent);
// Loading the layout binds the declared labels and the text field to the controls of the named
// layout.
_frm.getRootPane().LoadLayout(ba,"frmUSSDWizard");
// The token is shown once here, and _btnredo_action leaves it unchanged.
_lbltoken.setText((Object)("Token: "+_token));
return "";
}
/**
 * Each call builds a new frmdialogok owned by _main._mainform rather than by this wizard's form.
 */
public String  _msgbox(String _msg,String _title) throws Exception{
frmdialogok _frm1 = null;
_frm1 = new frmdialogok();
_frm1._initialize(ba,_main._mainform,_title,_msg,"");
_frm1._show();
return "";
}
/**
 * Blocks the caller until the wizard form closes, for example through the cancel button.
 */
public String  _show() throws Exception{
_frm.ShowAndWait();
return "";
}
/**
 * Never handles a sub itself. It records the sender for the current thread and always returns
 * SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
