package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import b4j.example.httpjob;

public class mdnupay {
	/**
	 * BA of this static module. Every request here is started on it, and every resumable sub here
	 * resumes on it.
	 */
	public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);

    public static String _nadowebservices;
    public static String _aedomaintainwebservices;
    // Sent by the AEDO domain maintenance calls.
    public static String _lendorid;
    public static String _lendortype;
    public static String _username;
    // Sent by the NADO web service calls.
    public static String _user_id;
    /**
     * Sent by both the NADO and the AEDO calls.
     */
    public static String _password;

    /**
     * Integer id sent only by the AEDO cancellation call. The NADO calls send the string
     * _transaction_id instead.
     */
    public static int _transactionid;
    public static String _transaction_id;

	/**
	 * Holds the sub's locals as fields so they survive the suspension at WaitFor. The state field
	 * selects where resume continues.
	 */
	public static class ResumableSub_instalmentAmountChange extends BA.ResumableSub {
		public ResumableSub_instalmentAmountChange(mdnupay parent, String card_acceptor, String instalment, String new_amount) {
			this.parent = parent;
			this._card_acceptor = card_acceptor;
			this._instalment = instalment;
			this._new_amount = new_amount;
		}
		mdnupay parent;
		String _card_acceptor;
		String _instalment;
		String _new_amount;
		String _url = "";
		String _xml = "";
		httpjob _j = null;
		xml2map _x2m = null;
		Map _root = null;
		Map _envelope = null;
		Map _body = null;
		Map _responce = null;
		Map _embeddedxml = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

while (true) {
			switch (state) {
				case -1:
					return;

				case 0:
this.state = 1;
_url = mdnupay._nadowebservices;
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"   <instalmentAmountChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+
"      <user_id>"+Common.SmartStringFormatter("xml",mdnupay._user_id)+"</user_id>\n"+
"      <password>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</password>\n"+
"      <transaction_id>"+Common.SmartStringFormatter("xml",mdnupay._transaction_id)+"</transaction_id>\n"+
"      <card_acceptor>"+Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+
"      <instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+
"      <new_amount>"+Common.SmartStringFormatter("xml",_new_amount)+"</new_amount>\n"+
"    </instalmentAmountChange>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
// Applied to the request that _poststring prepares, so these calls must come after it.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction is the body element's namespace followed by the operation name, quoted as SOAP
// 1.1 requires. It must change together with the operation element above.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentAmountChange\"");
// Suspends until the job raises jobdone; resumes in state 7.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
// The finished job arrives as the first element of result.
_j = (httpjob) result[0];
break;

case 1:
this.state = 6;
// Only a successful job is parsed. A failed one is logged instead. Both paths continue to state 6.
if (_j._success) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// Unwraps Envelope -> Body -> Response -> Result from the reply.
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
// Keys must match the operation: the response element is the operation name plus Response, and the
// inner element is the operation name plus Result.
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("instalmentAmountChangeResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("instalmentAmountChangeResult"));
break;

case 5:
this.state = 6;
// Logged only. The caller gets no signal that the request failed.
Common.LogImpl("3337707040",_j._errormessage,0);
break;

case 6:
this.state = -1;
// Reached after both success and failure, so each call releases its job exactly once.
_j._release();
break;

default:
break;
			}
		}
	}
}

	public static void _instalmentcancellation(String card_acceptor, String instalment) throws Exception {
// Runs synchronously only up to the first WaitFor, then returns to the caller. The reply is
// handled later, when jobdone fires, and nothing is handed back to the caller.
new ResumableSub_instalmentCancellation(null,card_acceptor,instalment).resume(ba, null);
	}
	public static class ResumableSub_instalmentCancellation extends BA.ResumableSub {
		public ResumableSub_instalmentCancellation(mdnupay parent, String card_acceptor, String instalment) {
			this.parent = parent;
			this._card_acceptor = card_acceptor;
			this._instalment = instalment;
		}
		mdnupay parent;
		String _card_acceptor;
		String _instalment;
		String _url = "";
		String _xml = "";
		httpjob _j = null;
		xml2map _x2m = null;
		Map _root = null;
		Map _envelope = null;
		Map _body = null;
		Map _responce = null;
		Map _embeddedxml = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

while (true) {
			switch (state) {
				case -1:
					return;

				case 0:
this.state = 1;
_url = mdnupay._nadowebservices;
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"     <instalmentCancellation xmlns=\"https://www.nupaytsp.co.za/\">\n"+
"      <user_id>"+Common.SmartStringFormatter("xml",mdnupay._user_id)+"</user_id>\n"+
"      <password>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</password>\n"+
"      <transaction_id>"+Common.SmartStringFormatter("xml",mdnupay._transaction_id)+"</transaction_id>\n"+
"      <card_acceptor>"+Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+
"      <instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+
"    </instalmentCancellation>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentCancellation\"");
// Suspends until the job raises jobdone; resumes in state 7.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 6;
if (_j._success) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// Unwraps Envelope -> Body -> Response -> Result from the reply.
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("instalmentCancellationResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("instalmentCancellationResult"));
break;

case 5:
this.state = 6;
Common.LogImpl("3337772575",_j._errormessage,0);
break;

case 6:
this.state = -1;
_j._release();
break;

default:
break;
			}
		}
	}
}

public static void _instalmentcancellation_ic(String _instalment)
         throws Exception
	{
		// Same flow as the other calls: it returns at the first WaitFor, and the reply is
		// processed once jobdone fires.
		new ResumableSub_InstalmentCancellation_IC(null,_instalment).resume(ba, null);
	}
	public static class ResumableSub_InstalmentCancellation_IC extends BA.ResumableSub
	{
		public ResumableSub_InstalmentCancellation_IC(mdnupay parent, String _instalment)
		{
			this.parent = parent;
			this._instalment = _instalment;
		}
		mdnupay parent;
		String _instalment;
		String _url = "";
		String _xml = "";
		httpjob _j = null;
		xml2map _x2m = null;
		Map _root = null;
		Map _envelope = null;
		Map _body = null;
		Map _responce = null;
		Map _embeddedxml = null;

		@Override
		public void resume(BA ba, Object[] result)
                 throws Exception
		{

            while (true) {
            	switch (state) {
            		case -1:
            			return;
            		case 0:
            			this.state = 1;
            			// Targets the AEDO endpoint. Authentication uses LendorID, LendorType and
            			// Username rather than user_id, and the id sent is the integer
            			// _transactionid.
            			_url = mdnupay._aedomaintainwebservices;
            			_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <InstalmentCancellation_IC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+
"      <LendorID>"+Common.SmartStringFormatter("xml",mdnupay._lendorid)+"</LendorID>\n"+
"      <LendorType>"+Common.SmartStringFormatter("xml",mdnupay._lendortype)+"</LendorType>\n"+
"      <Username>"+Common.SmartStringFormatter("xml",mdnupay._username)+"</Username>\n"+
"      <Password>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</Password>\n"+
"      <TransactionID>"+Common.SmartStringFormatter("xml",mdnupay._transactionid)+"</TransactionID>\n"+
"    <Instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</Instalment>\n"+
"    </InstalmentCancellation_IC>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>";
            			_j = new httpjob();
            			_j._initialize(ba,"",mdnupay.getObject());
            			_j._poststring(_url,_xml);
            			_j._getrequest().SetContentType("text/xml; charset=utf-8");
            			// This namespace has no trailing slash, so a slash separates it from the
            			// operation name.
            			_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentCancellation_IC\"");
            			// Suspends until the job raises jobdone; resumes in state 7.
            			Common.WaitFor("jobdone", ba, this, _j);
            			this.state = 7;
            			return;
            		case 7:
            			this.state = 1;
            			_j = (httpjob) result[0];
            			break;
            			
            		case 1:
            			this.state = 6;
            			if (_j._success) { 
            				this.state = 3;
            			}
            			else {
            				this.state = 5;
            			}
            			break;
            			
            		case 3:
            			this.state = 6;
            			// Unwraps Envelope -> Body -> Response -> Result from the reply.
            			_x2m = new xml2map();
            			_x2m._initialize(ba);
            			_root = new Map();
            			_root = _x2m._parse(_j._getstring());
            			_envelope = new Map();
            			_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
            			_body = new Map();
            			_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
            			_responce = new Map();
            			_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("InstalmentCancellation_ICResponse"));
            			_embeddedxml = new Map();
            			_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("InstalmentCancellation_ICResult"));
            			break;
            			
            		case 5:
            			this.state = 6;
            			// Logged only. The caller gets no signal that the cancellation failed.
            			Common.LogImpl("3339869731",_j._errormessage,0);
            			break;

            		case 6:
            			this.state = -1;
            			// Reached after both success and failure, so the job is always released.
            			_j._release();
            			break;

            		default:
            			break;
            	}
            }
		}
	}

	public static void _instalmentdatechange(String card_acceptor, String instalment, String new_submit_date) throws Exception {
// Returns at the first WaitFor. The date change reply is processed once jobdone fires.
new ResumableSub_instalmentDateChange(null,card_acceptor,instalment,new_submit_date).resume(ba, null);
	}
	public static class ResumableSub_instalmentDateChange extends BA.ResumableSub {
		public ResumableSub_instalmentDateChange(mdnupay parent, String card_acceptor, String instalment, String new_submit_date) {
			this.parent = parent;
			this._card_acceptor = card_acceptor;
			this._instalment = instalment;
			this._new_submit_date = new_submit_date;
		}
		mdnupay parent;
		String _card_acceptor;
		String _instalment;
		String _new_submit_date;
		String _url = "";
		String _xml = "";
		httpjob _j = null;
		xml2map _x2m = null;
		Map _root = null;
		Map _envelope = null;
		Map _body = null;
		Map _responce = null;
		Map _embeddedxml = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

while (true) {
			switch (state) {
				case -1:
					return;

				case 0:
this.state = 1;
_url = mdnupay._nadowebservices;
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"     <instalmentDateChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+
"      <user_id>"+Common.SmartStringFormatter("xml",mdnupay._user_id)+"</user_id>\n"+
"      <password>"+Common.SmartStringFormatter("xml",mdnupay._password)+"</password>\n"+
"      <transaction_id>"+Common.SmartStringFormatter("xml",mdnupay._transaction_id)+"</transaction_id>\n"+
"      <card_acceptor>"+Common.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+
"      <instalment>"+Common.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+
"      <new_submit_date>"+Common.SmartStringFormatter("xml",_new_submit_date)+"</new_submit_date>\n"+
"    </instalmentDateChange>\n"+
" </soap:Body>\n"+
"</soap:Envelope>";
_j = new httpjob();
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// Must stay in step with the instalmentDateChange element in the envelope.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentDateChange\"");
// Suspends until the job raises jobdone; resumes in state 7.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 6;
if (_j._success) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// Unwraps Envelope -> Body -> Response -> Result from the reply.
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = new Map();
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = new Map();
// Expects instalmentDateChangeResponse wrapping instalmentDateChangeResult, which follows the
// operation name.
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("instalmentDateChangeResponse"));
_embeddedxml = new Map();
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("instalmentDateChangeResult"));
break;

case 5:
this.state = 6;
Common.LogImpl("3337838112",_j._errormessage,0);
break;

case 6:
this.state = -1;
_j._release();
break;

default:
break;
			}
		}
	}
}

public static void _instalmentdatechange_di(String _card_acceptor ,String _instalment)
         throws Exception
	{
		// Takes card_acceptor and instalment only. The new date is not passed to this variant.
		new ResumableSub_InstalmentDateChange_DI(null,_card_acceptor,_instalment).resume(ba, null);
	}
}
