package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.httpjob;

/**
 * Holds the credentials and ids for two SOAP services. The mixed-case operations post to
 * _aedomaintainwebservices and the lower-case ones to _nadowebservices. Each service takes its own
 * set of credential fields.
 */
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _nadowebservices = "";
public String _aedomaintainwebservices = "";
public String _lendorid = "";
public String _lendortype = "";
public String _username = "";
public String _user_id = "";
public String _password = "";
/**
 * Numeric id sent as TransactionID by the mixed-case operations. Its default of 0 goes out as "0"
 * if it is never set.
 */
public int _transactionid = 0;
/**
 * String id sent as transaction_id by the lower-case operations. It is separate from
 * _transactionid, so each must be set for its own service.
 */
public String _transaction_id = "";

/**
 * State machine for one SOAP call. State 0 posts the request and suspends. State 7 takes the
 * finished job, state 1 branches on success, 3 parses the reply or 5 logs the error, and 6
 * releases the job before ending at -1.
 */
public static class ResumableSub_ContractActivation_AC extends BA.ResumableSub {
	public ResumableSub_ContractActivation_AC(mdnupayfunctions parent) {
		this.parent = parent;
	}
	mdnupayfunctions parent;
	String _url = "";
	String _xml = "";
	httpjob _j = null;
	Map _root = null;
	Map _envelope = null;
	Map _body = null;
	Map _responce = null;
	Map _embeddedxml = null;
	xml2map _x2m = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{
		while (true) {
			// A "break" leaves only the switch, so the loop runs the next state at once. Only
			// "return" hands control back until the job completes.
			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					_url = parent._aedomaintainwebservices;
					// Every value goes through the "xml" formatter, so a password or id containing
					// & or < is escaped and cannot break the envelope.
					_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractActivation_AC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"    </ContractActivation_AC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
					_j = new httpjob();
					// The job has an empty name. The WaitFor below matches on this job object, so
					// the name is not needed to route completion.
					_j._initialize(ba,"",this.parent);
					_j._poststring(_url,_xml);
					// These calls must follow _poststring, because that call sets up the request
					// the headers are applied to.
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					// The SOAPAction value stays in quotes and must name the same operation and
					// namespace as the body element.
					_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractActivation_AC\"");
					// suspend until the job raises JobDone
					Common.WaitFor("jobdone", ba, this, (Object)(_j));
					// This overwrites the state set at the top of the case. After WaitFor, the
					// next resume() enters case 7 first, and case 7 then moves on to 1.
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					// A failed job skips parsing entirely, so the reply is only read when the
					// request succeeded.
					if (_j._success) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}if (true) break;
				case 3:
					this.state = 6;
					_x2m = new xml2map();
					_x2m._initialize(ba);
					_root = new Map();
					// The parsed reply is walked one level per key: Envelope, Body, the
					// operation's Response element, then its Result element. Each key must match
					// the response element names exactly.
					_root = _x2m._parse(_j._getstring());
					_envelope = new Map();
					_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
					_body = new Map();
					_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
					_responce = new Map();
					_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractActivation_ACResponse"))));
					_embeddedxml = new Map();
					_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractActivation_ACResult"))));
					 if (true) break;
				case 5:
					this.state = 6;
					// Failures only reach the log. The caller gets no result or error back.
					Common.LogImpl("3354943010",_j._errormessage,0);
					 if (true) break;
				case 6:
					this.state = -1;
					// Both the success and the failure branch end here, so the job is released
					// exactly once on either path.
					_j._release();
					if (true) break;

				case 7:
					// resumed with the completed job
					this.state = 1;
					// The completed job arrives as the first JobDone argument and replaces _j, so
					// the later states read the finished job.
					_j = (httpjob) result[0];
					if (true) break;
				default:
					continue;
			}
		}
	}
}
/**
 * Returns to the caller at the first wait, before any reply arrives. The outcome is only logged.
 */
public void  _contractcancellation(String _card_acceptor) throws Exception{
new ResumableSub_contractCancellation(this,_card_acceptor).resume(ba, null);
}
/**
 * Same flow as ContractActivation_AC, but it uses the lower-case service, the user_id credentials
 * and a caller-supplied card_acceptor.
 */
public static class ResumableSub_contractCancellation extends BA.ResumableSub {
	public ResumableSub_contractCancellation(mdnupayfunctions parent,String _card_acceptor) {
		this.parent = parent;
		this._card_acceptor = _card_acceptor;
	}
	mdnupayfunctions parent;
	String _card_acceptor;
	String _url = "";
	String _xml = "";
	httpjob _j = null;
	Map _root = null;
	Map _envelope = null;
	Map _body = null;
	Map _responce = null;
	Map _embeddedxml = null;
	xml2map _x2m = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{
		while (true) {
			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					_url = parent._nadowebservices;
					// The card_acceptor argument is escaped like the stored credentials.
					_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <contractCancellation xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+Common.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"    </contractCancellation>\n"+"</soap:Body>\n"+"</soap:Envelope>");
					_j = new httpjob();
					_j._initialize(ba,"",this.parent);
					_j._poststring(_url,_xml);
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/contractCancellation\"");
					// suspend until the job raises JobDone
					Common.WaitFor("jobdone", ba, this, (Object)(_j));
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					if (_j._success) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}if (true) break;
				case 3:
					this.state = 6;
					_x2m = new xml2map();
					_x2m._initialize(ba);
					_root = new Map();
					_root = _x2m._parse(_j._getstring());
					_envelope = new Map();
					_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
					_body = new Map();
					_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
					_responce = new Map();
					_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("contractCancellationResponse"))));
					_embeddedxml = new Map();
					_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("contractCancellationResult"))));
					 if (true) break;
				case 5:
					this.state = 6;
					Common.LogImpl("3353042462",_j._errormessage,0);
					 if (true) break;
				case 6:
					this.state = -1;
					_j._release();
					if (true) break;

				case 7:
					// resumed with the completed job
					this.state = 1;
					_j = (httpjob) result[0];
					if (true) break;
				default:
					continue;
			}
		}
	}
}
/**
 * Takes no arguments. Everything it sends comes from the fields set on this object beforehand.
 */
public void  _contractcancellation_cc() throws Exception{
new ResumableSub_ContractCancellation_CC(this).resume(ba, null);
}
/**
 * Same shape and credentials as ContractActivation_AC. Only the operation name, the SOAPAction and
 * the expected response keys differ.
 */
public static class ResumableSub_ContractCancellation_CC extends BA.ResumableSub {
	public ResumableSub_ContractCancellation_CC(mdnupayfunctions parent) {
		this.parent = parent;
	}
	mdnupayfunctions parent;
	String _url = "";
	String _xml = "";
	httpjob _j = null;
	Map _root = null;
	Map _envelope = null;
	Map _body = null;
	Map _responce = null;
	Map _embeddedxml = null;
	xml2map _x2m = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{
		while (true) {
			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					_url = parent._aedomaintainwebservices;
					_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractCancellation_CC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"    </ContractCancellation_CC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
					_j = new httpjob();
					_j._initialize(ba,"",this.parent);
					_j._poststring(_url,_xml);
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractCancellation_CC\"");
					// suspend until the job raises JobDone
					Common.WaitFor("jobdone", ba, this, (Object)(_j));
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					if (_j._success) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}if (true) break;
				case 3:
					this.state = 6;
					_x2m = new xml2map();
					_x2m._initialize(ba);
					_root = new Map();
					_root = _x2m._parse(_j._getstring());
					_envelope = new Map();
					_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
					_body = new Map();
					_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
					_responce = new Map();
					// The keys must match the CC operation's response names. Copying another
					// operation's keys would not find these elements.
					_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractCancellation_CCResponse"))));
					_embeddedxml = new Map();
					_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractCancellation_CCResult"))));
					 if (true) break;
				case 5:
					this.state = 6;
					Common.LogImpl("3355008546",_j._errormessage,0);
					 if (true) break;
				case 6:
					this.state = -1;
					_j._release();
					if (true) break;

				case 7:
					// resumed with the completed job
					this.state = 1;
					_j = (httpjob) result[0];
					if (true) break;
				default:
					continue;
			}
		}
	}
}
/**
 * The new date and frequency strings are sent exactly as given, only XML-escaped. Any format the
 * service expects is up to the caller.
 */
public void  _contractdatechange(String _card_acceptor,String _new_submit_date,String _frequency) throws Exception{
new ResumableSub_contractDateChange(this,_card_acceptor,_new_submit_date,_frequency).resume(ba, null);
}
/**
 * Cancellation flow extended with new_submit_date and frequency in the request body.
 */
public static class ResumableSub_contractDateChange extends BA.ResumableSub {
	public ResumableSub_contractDateChange(mdnupayfunctions parent,String _card_acceptor,String _new_submit_date,String _frequency) {
		this.parent = parent;
		this._card_acceptor = _card_acceptor;
		this._new_submit_date = _new_submit_date;
		this._frequency = _frequency;
	}
	mdnupayfunctions parent;
	String _card_acceptor;
	String _new_submit_date;
	String _frequency;
	String _url = "";
	String _xml = "";
	httpjob _j = null;
	Map _root = null;
	Map _envelope = null;
	Map _body = null;
	Map _responce = null;
	Map _embeddedxml = null;
	xml2map _x2m = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{
		while (true) {
			switch (state) {
				case -1:
					return;
				case 0:
					this.state = 1;
					_url = parent._nadowebservices;
					// Field order in the body follows the operation's parameter list: user_id,
					// password, transaction_id, card_acceptor, new_submit_date, frequency.
					_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <contractDateChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+Common.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+Common.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <new_submit_date>"+Common.SmartStringFormatter("xml",(Object)(_new_submit_date))+"</new_submit_date>\n"+"      <frequency>"+Common.SmartStringFormatter("xml",(Object)(_frequency))+"</frequency>\n"+"    </contractDateChange>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
					_j = new httpjob();
					_j._initialize(ba,"",this.parent);
					_j._poststring(_url,_xml);
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/contractDateChange\"");
					// suspend until the job raises JobDone
					Common.WaitFor("jobdone", ba, this, (Object)(_j));
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					if (_j._success) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}if (true) break;
				case 3:
					this.state = 6;
					_x2m = new xml2map();
					_x2m._initialize(ba);
					_root = new Map();
					_root = _x2m._parse(_j._getstring());
					_envelope = new Map();
					_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
					_body = new Map();
					_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
					_responce = new Map();
					_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("contractDateChangeResponse"))));
					_embeddedxml = new Map();
					_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("contractDateChangeResult"))));
					 if (true) break;
				case 5:
					this.state = 6;
					Common.LogImpl("3353108000",_j._errormessage,0);
					 if (true) break;
				case 6:
					this.state = -1;
					_j._release();
					if (true) break;

				case 7:
					// resumed with the completed job
					this.state = 1;
					_j = (httpjob) result[0];
					if (true) break;
				default:
					continue;
			}
		}
	}
}
public void  _contractdatechange_dc(String _card_acceptor) throws Exception{
new ResumableSub_ContractDateChange_DC(this,_card_acceptor).resume(ba, null);
}
}
