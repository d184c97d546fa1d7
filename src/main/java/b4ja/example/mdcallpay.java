package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.httpjob;

/**
 * Client of the Callpay card-payment service: USSD card capture (initialise, request card, expiry
 * date and CVV, process payment) and payment links sent to the client. Every call posts JSON and
 * completes with the reply as a Map; a failed request completes with a Map holding only "message".
 */
public class mdcallpay extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.mdcallpay", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba)) 
			this.getClass().getMethod("_class_globals", b4ja.example.mdcallpay.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _apiurl = "";
public String _apiuser = "";
public String _apipassword = "";
/**
 * The USSD session opened by _ussdinitialisation. Static, because the USSD wizard creates a new
 * mdcallpay for every step.
 */
public static String _wstoken = "";
public static String _wsurl = "";
public String  _class_globals() throws Exception{
_apiurl = "https://services.callpay.example/api/v2";
_apiuser = "YOUR_CALLPAY_USER";
_apipassword = "YOUR_CALLPAY_PASSWORD";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Sends a payment link for _amount to the client by _sendovertype ("sms" or "email"). The reply
 * holds the link's "id".
 */
public Common.ResumableSubWrapper  _expresslink(String _sendovertype,String _amount,String _reference,String _mobile,String _email,String _merchantid) throws Exception{
Map _m = null;
_m = new Map();
_m.Initialize();
_m.Put((Object)("send_over"),(Object)(_sendovertype));
_m.Put((Object)("amount"),(Object)(_amount));
_m.Put((Object)("merchant_reference"),(Object)(_reference));
_m.Put((Object)("mobile"),(Object)(_mobile));
_m.Put((Object)("email"),(Object)(_email));
_m.Put((Object)("merchant_id"),(Object)(_merchantid));
return _callservice(_apiurl+"/payment-link",_m);
}
/**
 * Opens a USSD card capture of _amount on _msisdn. The reply holds "wsToken" and "wsUrl", which
 * the later steps use, or a "message".
 */
public Common.ResumableSubWrapper  _ussdinitialisation(String _amount,String _msisdn,String _reference) throws Exception{
Map _m = null;
_wstoken = "";
_wsurl = "";
_m = new Map();
_m.Initialize();
_m.Put((Object)("amount"),(Object)(_amount));
_m.Put((Object)("msisdn"),(Object)(_msisdn));
_m.Put((Object)("merchant_reference"),(Object)(_reference));
return _callservice(_apiurl+"/ussd/initialise",_m);
}
/**
 * Charges the captured card. The reply holds "success" (boolean) and "detail".
 */
public Common.ResumableSubWrapper  _ussdprocesspayment() throws Exception{
return _callservice(_wsurl+"/process-payment",_sessionmap());
}
/**
 * Asks the client for the card number over USSD. The reply holds "data".
 */
public Common.ResumableSubWrapper  _ussdrequestcard() throws Exception{
return _callservice(_wsurl+"/request-card",_sessionmap());
}
/**
 * Asks the client for the CVV over USSD. The reply holds "data" or a "message".
 */
public Common.ResumableSubWrapper  _ussdrequestcvv() throws Exception{
return _callservice(_wsurl+"/request-cvv",_sessionmap());
}
/**
 * Sends the expiry date typed as MMYYYY. The reply holds "result" (boolean).
 */
public Common.ResumableSubWrapper  _ussdrequestexpirydate(String _expirydate) throws Exception{
Map _m = null;
_m = _sessionmap();
_m.Put((Object)("expiry_date"),(Object)(_expirydate));
return _callservice(_wsurl+"/request-expiry-date",_m);
}
public Map  _sessionmap() throws Exception{
Map _m = null;
_m = new Map();
_m.Initialize();
_m.Put((Object)("wsToken"),(Object)(_wstoken));
return _m;
}
/**
 * Posts _request as JSON to _url and completes with the reply map.
 */
public Common.ResumableSubWrapper  _callservice(String _url,Map _request) throws Exception{
ResumableSub_CallService rsub = new ResumableSub_CallService(this,_url,_request);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CallService extends BA.ResumableSub {
public ResumableSub_CallService(b4ja.example.mdcallpay parent,String _url,Map _request) {
this.parent = parent;
this._url = _url;
this._request = _request;
}
b4ja.example.mdcallpay parent;
String _url;
Map _request;
JSONParser.JSONGenerator _json = null;
httpjob _j = null;
JSONParser _parser = null;
Map _reply = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_reply = new Map();
_reply.Initialize();
_json = new JSONParser.JSONGenerator();
_json.Initialize(_request);
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_json.ToString());
_j._getrequest().setTimeout((int) (60000));
_j._getrequest().SetContentType("application/json");
_j._getrequest().SetHeader("Authorization","Basic "+new anywheresoftware.b4a.objects.StringUtils().EncodeBase64((parent._apiuser+":"+parent._apipassword).getBytes("UTF8")));
Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 9;
return;
case 9:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 8;
this.catchState = 7;
if (_j._success) {
this.state = 3;
}else {
this.state = 6;
}if (true) break;

case 3:
this.state = 8;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_reply = _parser.NextObject();
// a new USSD session: the later steps post to its address with its token
if (_reply.ContainsKey((Object)("wsToken"))) {
_wstoken = BA.ObjectToString(_reply.Get((Object)("wsToken")));
_wsurl = BA.ObjectToString(_reply.Get((Object)("wsUrl")));
}if (true) break;

case 6:
this.state = 8;
_reply.Put((Object)("message"),(Object)(_j._errormessage));
if (true) break;

case 7:
this.state = 8;
this.catchState = 0;
_reply.Put((Object)("message"),(Object)(BA.ObjectToString(Common.LastException(ba))));
if (true) break;

case 8:
this.state = -1;
this.catchState = 0;
_j._release();
Common.ReturnFromResumableSub(this, _reply);
return;
            }
        }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
