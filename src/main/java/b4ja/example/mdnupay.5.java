package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import b4j.example.httpjob;

public class mdnupay {
	/**
	 * All resumable subs here resume on this BA, and the "jobdone" events for their jobs arrive
	 * through it.
	 */
	public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay",
			null);
	
/**
 * This endpoint is used only by contractDateChange. The other calls post to
 * _aedomaintainwebservices.
 */
public static String _nadowebservices;
public static String _aedomaintainwebservices;
public static String _lendorid;
public static String _lendortype;
public static String _username;
public static String _user_id;
/**
 * This one password is sent by both services, paired with _username on one endpoint and with
 * _user_id on the other.
 */
public static String _password;
/**
 * This is sent as TransactionID by the AE-domain calls. Left unset it is 0, and that 0 is sent as
 * written.
 */
public static int _transactionid;
/**
 * This is the string form sent as transaction_id by contractDateChange only. It is kept separately
 * from _transactionid, and nothing here syncs the two.
 */
public static String _transaction_id;

// Posts the SOAP request, waits for the jobdone event and then reads the reply.
public static class ResumableSub_ContractCancellation_CC extends BA.ResumableSub {
	public ResumableSub_ContractCancellation_CC(mdnupay parent) {
		this.parent = parent;
	}
	mdnupay parent;
	String _url = "";
	String _xml = "";
	httpjob _j = null;
	xml2map _x2m = null;
	anywheresoftware.b4a.objects.collections.Map _root = null;
	anywheresoftware.b4a.objects.collections.Map _envelope = null;
	anywheresoftware.b4a.objects.collections.Map _body = null;
	anywheresoftware.b4a.objects.collections.Map _responce = null;
	anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
					return;

				case 0:
					state = 1;
_url = _aedomaintainwebservices;
// Each value goes through the "xml" formatter, so characters like & or < in a password are escaped
// and do not break the envelope. This operation sends the int _transactionid and the _username
// credential pair.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractCancellation_CC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lendorid))+"</LendorID>\n"+"      <LendorType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lendortype))+"</LendorType>\n"+"      <Username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_username))+"</Username>\n"+"      <Password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_password))+"</Password>\n"+"      <TransactionID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_transactionid))+"</TransactionID>\n"+"    </ContractCancellation_CC>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new httpjob();
// The job name is empty, so jobs cannot be told apart by name. The target module receives
// "jobdone", and the WaitFor below filters that event by sender.
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
// These headers are set after _poststring because that call creates the request that _getrequest
// returns.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// SOAP 1.1 expects the action URI in literal double quotes. It must name the same operation as the
// element inside soap:Body.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractCancellation_CC\"");
// WaitFor returns control to the caller at this point. The reply is matched by sender, so only the
// "jobdone" event raised for this _j resumes the sub, and it resumes at state 7.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the finished job passed by the jobdone event. It replaces _j before the success
// check.
_j = (httpjob) result[0];
// A break leaves the switch, and the outer loop runs the state just set. Only a return after
// WaitFor suspends the sub.
if (true) break;

case 1:
this.state = 6;
// Both branches go on to state 6, so the job is released whether the call succeeded or failed.
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
// The lookup chain depends on the exact key names produced by xml2map, including the "soap:"
// prefix. A reply that uses another prefix does not match these keys.
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The key is the operation name plus "Response", and the next one uses "Result". Renaming an
// operation means changing the envelope, the SOAPAction and both keys together.
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("ContractCancellation_CCResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("ContractCancellation_CCResult")))));
 if (true) break;

case 5:
this.state = 6;
// On failure only the error message is logged. The caller is not told, because the launcher
// returns nothing.
anywheresoftware.b4a.keywords.Common.LogImpl("3339214370",_j._errormessage,0);
 if (true) break;

// This is the single exit after the request is sent. Release runs once here, and state -1 makes
// any later resume return at once.
case 6:
this.state = -1;
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * This starts the sub and returns when the request is posted, before any reply. The sub's parent
 * is null, so it relies only on the static fields of this module.
 */
public static void  _contractdatechange(String _card_acceptor,String _new_submit_date,String _frequency) throws Exception{
ResumableSub_contractDateChange rsub = new ResumableSub_contractDateChange(null,_card_acceptor,_new_submit_date,_frequency);
// The first resume runs state 0 synchronously on the calling thread.
rsub.resume(ba, null);
}
/**
 * This sub follows the same post, wait, parse and release states as the other resumable subs,
 * against the second endpoint.
 */
public static class ResumableSub_contractDateChange extends BA.ResumableSub {
	public ResumableSub_contractDateChange(mdnupay parent,String _card_acceptor,String _new_submit_date,String _frequency) {
		this.parent = parent;
		this._card_acceptor = _card_acceptor;
		this._new_submit_date = _new_submit_date;
		this._frequency = _frequency;
	}
	mdnupay parent;
	String _card_acceptor;
	String _new_submit_date;
	String _frequency;
	String _url = "";
	String _xml = "";
	httpjob _j = null;
	xml2map _x2m = null;
	anywheresoftware.b4a.objects.collections.Map _root = null;
	anywheresoftware.b4a.objects.collections.Map _envelope = null;
	anywheresoftware.b4a.objects.collections.Map _body = null;
	anywheresoftware.b4a.objects.collections.Map _responce = null;
	anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
					return;

				case 0:
					state = 1;
_url = _nadowebservices;
// This call uses the second endpoint with _user_id and the string _transaction_id, not _username
// and _transactionid. Both field sets must be filled for their own services.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <contractDateChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_user_id))+"</user_id>\n"+"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_password))+"</password>\n"+"      <transaction_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <new_submit_date>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_submit_date))+"</new_submit_date>\n"+"      <frequency>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_frequency))+"</frequency>\n"+"    </contractDateChange>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/contractDateChange\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// The body is parsed only when _success is true, and an error reply never reaches the parser.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("contractDateChangeResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("contractDateChangeResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3337313824",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * Like the other launchers, this posts the request and returns at once. The date string is sent
 * exactly as given, after XML escaping only.
 */
public static void  _contractdatechange_dc(String _newsubmitdate) throws Exception{
ResumableSub_ContractDateChange_DC rsub = new ResumableSub_ContractDateChange_DC(null,_newsubmitdate);
rsub.resume(ba, null);
}
/**
 * This sub follows the same state flow as ContractCancellation_CC, with an added NewSubmitDate
 * element.
 */
public static class ResumableSub_ContractDateChange_DC extends BA.ResumableSub {
	public ResumableSub_ContractDateChange_DC(mdnupay parent,String _newsubmitdate) {
		this.parent = parent;
		this._newsubmitdate = _newsubmitdate;
	}
	mdnupay parent;
	String _newsubmitdate;
	String _url = "";
	String _xml = "";
	httpjob _j = null;
	xml2map _x2m = null;
	anywheresoftware.b4a.objects.collections.Map _root = null;
	anywheresoftware.b4a.objects.collections.Map _envelope = null;
	anywheresoftware.b4a.objects.collections.Map _body = null;
	anywheresoftware.b4a.objects.collections.Map _responce = null;
	anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
					return;

				case 0:
					state = 1;
_url = _aedomaintainwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractDateChange_DC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lendorid))+"</LendorID>\n"+"      <LendorType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lendortype))+"</LendorType>\n"+"      <Username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_username))+"</Username>\n"+"      <Password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_password))+"</Password>\n"+"      <TransactionID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_transactionid))+"</TransactionID>\n"+"      <NewSubmitDate>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_newsubmitdate))+"</NewSubmitDate>\n"+"    </ContractDateChange_DC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractDateChange_DC\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// The reply text is read before the release in state 6, because a released job's response is no
// longer read here.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("ContractDateChange_DCResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("ContractDateChange_DCResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3339345443",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * This has the same flow and credentials as ContractDateChange_DC. Only the operation name, the
 * SOAPAction and the reply keys differ.
 */
public static void  _contractdatechangeactivation_fa(String _newsubmitdate) throws Exception{
ResumableSub_ContractDateChangeActivation_FA rsub = new ResumableSub_ContractDateChangeActivation_FA(null,_newsubmitdate);
rsub.resume(ba, null);
}
/**
 * This sub follows the same state flow as ContractDateChange_DC and sends the same fields.
 */
public static class ResumableSub_ContractDateChangeActivation_FA extends BA.ResumableSub {
	public ResumableSub_ContractDateChangeActivation_FA(mdnupay parent,String _newsubmitdate) {
		this.parent = parent;
		this._newsubmitdate = _newsubmitdate;
	}
	mdnupay parent;
	String _newsubmitdate;
	String _url = "";
	String _xml = "";
	httpjob _j = null;
	xml2map _x2m = null;
	anywheresoftware.b4a.objects.collections.Map _root = null;
	anywheresoftware.b4a.objects.collections.Map _envelope = null;
	anywheresoftware.b4a.objects.collections.Map _body = null;
	anywheresoftware.b4a.objects.collections.Map _responce = null;
	anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
					return;

				case 0:
					state = 1;
_url = _aedomaintainwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractDateChangeActivation_FA xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lendorid))+"</LendorID>\n"+"      <LendorType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_lendortype))+"</LendorType>\n"+"      <Username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_username))+"</Username>\n"+"      <Password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_password))+"</Password>\n"+"      <TransactionID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_transactionid))+"</TransactionID>\n"+"      <NewSubmitDate>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_newsubmitdate))+"</NewSubmitDate>\n"+"    </ContractDateChangeActivation_FA>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractDateChangeActivation_FA\"");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("ContractDateChangeActivation_FAResponse")))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("ContractDateChangeActivation_FAResult")))));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("3339279908",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * This follows the same launcher pattern. The call returns before the reply is handled.
 */
public static void  _contractnumberchange_nc(String _contractnumber) throws Exception{
ResumableSub_ContractNumberChange_NC rsub = new ResumableSub_ContractNumberChange_NC(null,_contractnumber);
rsub.resume(ba, null);
}
}
