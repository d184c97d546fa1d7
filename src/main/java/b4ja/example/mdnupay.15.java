package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import b4j.example.httpjob;

/**
 * Static holder for service endpoints and credentials, plus one resumable sub per SOAP operation.
 * Each sub builds an envelope from these statics, posts it, waits for the job to finish and parses
 * the reply into nested maps.
 */
public class mdnupay {
	public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);
	/**
	 * Endpoint URLs, set in _process_globals. Each operation posts to one of them, so the request
	 * element's namespace must belong to that service.
	 */
	public static String _aedoreports;
	public static String _nadowebservices;
	public static String _mpswebservices;
	public static String _aedomaintainwebservices;
	public static String _nucardwebservices;
	public static String _nupayavs;
	public static String _lendorid;
	public static String _lendortype;
	/**
	 * _username, _userid and _user_id are separate fields read by different operations. Filling in
	 * one does not fill in the others.
	 */
	public static String _username;
	public static String _userid;
	public static String _user_id;
	public static String _password;
	/**
	 * The int _transactionid goes into TransactionID for InstalmentTrackingCodeChange_TI. The
	 * String _transaction_id goes into transaction_id for instalmentTrackingChange.
	 */
	public static int _transactionid;
	public static String _merchant_number;
	public static String _terminalid;
	public static String _profilenumber;
	public static String _vouchernumber;
	public static String _usertype;
	public static String _report_type;
	public static String _date_from;
	public static String _date_to;
	public static String _token_id;
	public static String _block_id;
	public static String _transaction_id;

	/**
	 * Resumable sub for the instalmentTrackingChange operation. It reads credentials from the
	 * statics, and its three arguments become request elements.
	 */
	public static class ResumableSub_instalmentTrackingChange
			extends BA.ResumableSub {
		public ResumableSub_instalmentTrackingChange(mdnupay parent, 
				String _card_acceptor, String _instalment, String _new_tracking_indicator) {
			this.parent = parent;
			this._card_acceptor = _card_acceptor;
			this._instalment = _instalment;
			this._new_tracking_indicator = _new_tracking_indicator;
		}

		mdnupay parent;
		String _card_acceptor;
		String _instalment;
		String _new_tracking_indicator;
		String _url = "";
		String _xml = "";
		httpjob _j = null;
		xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _root = null;
		anywheresoftware.b4a.objects.collections.Map _envelope = null;
		anywheresoftware.b4a.objects.collections.Map _body = null;
		anywheresoftware.b4a.objects.collections.Map _responce = null;
		anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

		// State machine: 0 posts the request, 7 receives the finished job, 1 branches on success,
		// 3 parses the response, 5 logs the error, 6 releases the job.
		@Override
		public void resume(BA ba, 
				Object[] result) throws Exception {
	
			// "if (true) break" leaves only the switch. The loop then dispatches the new state, so
			// one resume call runs several states until it hits a return.
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						// This 1 is replaced with 7 before the wait returns. A resume on the reply
						// therefore starts at state 7, never at 1.
						state = 1;
						_url = parent._nadowebservices;
						// Every inserted value goes through the "xml" formatter, which escapes
						// markup characters. A password like a&b is sent as a&amp;b and cannot
						// break the envelope.
						_xml = (""+
"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-in"+
"stance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"htt"+
"p://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"     <instalmentTrackingChange xmlns=\"https://www.nup"+
"aytsp.co.za/\">\n"+
"      <user_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+
"      <password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+
"      <transaction_id>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+
"      <card_acceptor>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+
"      <instalment>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_instalment))+"</instalment>\n"+
"      <new_tracking_indicator>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_new_tracking_indicator))+"</new_tracking_indicator>\n"+
"    </instalmentTrackingChange>\n"+
"</soap:Body>\n"+
"</soap:Envelope>");
						_j = new httpjob();
						// The job name is empty. The reply is matched by the job object passed to
						// WaitFor, not by name.
						_j._initialize(ba,"",mdnupay.getObject());
						_j._poststring(_url,_xml);
						// The content type and SOAPAction go on the request prepared by
						// _poststring. They must come after that call and before the wait.
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// The SOAPAction value is wrapped in literal double quotes, as SOAP 1.1
						// headers carry it, and names the same operation as the body element.
						_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentTrackingChange\"");
						// WaitFor registers this sub for the jobdone event whose sender is _j.
						// Setting state 7 before returning makes that event's resume start at the
						// reply.
						anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						// result[0] is the finished job handed over by the event, the same object
						// that was posted.
						_j = (httpjob) result[0];
						if (true) break;
						
					case 1:
						this.state = 6;
						// Both branches lead to state 6, so success and failure each reach the
						// release step.
						if (_j._success) { 
							this.state = 3;
						}
						else {
							this.state = 5;
						}
						if (true) break;

					case 3:
						this.state = 6;
						_x2m = new xml2map();
						_x2m._initialize(ba);
						_root = new anywheresoftware.b4a.objects.collections.Map();
						// The parser keeps element names with their prefixes. That is why the
						// lookups below use "soap:Envelope" and "soap:Body".
						_root = _x2m._parse(_j._getstring());
						_envelope = new anywheresoftware.b4a.objects.collections.Map();
						// Each lookup expects the previous level to exist: Envelope, then Body,
						// then the operation's Response element, then its Result element. A reply
						// shaped differently leaves a wrapper around null.
						_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
						_body = new anywheresoftware.b4a.objects.collections.Map();
						_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
						_responce = new anywheresoftware.b4a.objects.collections.Map();
						_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("instalmentTrackingChangeResponse")))));
						_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
						_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("instalmentTrackingChangeResult")))));
						if (true) break;

					case 5:
						this.state = 6;
						// The error is only logged. There is no retry, and the caller of the
						// launcher gets no result either way.
						anywheresoftware.b4a.keywords.Common.LogImpl("3338165792",_j._errormessage,0);
						if (true) break;
						
					case 6:
						this.state = -1;
						// Release comes last because the parse above reads the body through
						// _j._getstring.
						_j._release();
						if (true) break;
						
					
				default:
					continue;
			}
		}
		}
	}
public static void  _instalmenttrackingcodechange_ti(String _instalment,String _newtrackingcode) throws Exception{
// parent is null here. The fields read through it are static, so Java resolves them on the class
// and no NullPointerException occurs.
ResumableSub_InstalmentTrackingCodeChange_TI rsub = new ResumableSub_InstalmentTrackingCodeChange_TI(null,_instalment,_newtrackingcode);
// This runs synchronously only up to the WaitFor, then returns. The reply is handled later, when
// jobdone fires.
rsub.resume(ba, null);
}
public static class ResumableSub_InstalmentTrackingCodeChange_TI
			extends BA.ResumableSub {
		public ResumableSub_InstalmentTrackingCodeChange_TI(mdnupay parent, 
				String _instalment, String _newtrackingcode) {
			this.parent = parent;
			this._instalment = _instalment;
			this._newtrackingcode = _newtrackingcode;
		}

		mdnupay parent;
		String _instalment;
		String _newtrackingcode;
		String _url = "";
		String _xml = "";
		httpjob _j = null;
		xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _root = null;
		anywheresoftware.b4a.objects.collections.Map _envelope = null;
		anywheresoftware.b4a.objects.collections.Map _body = null;
		anywheresoftware.b4a.objects.collections.Map _responce = null;
		anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

		/**
		 * Same states as in instalmentTrackingChange. Only the endpoint, the envelope, the
		 * SOAPAction and the response keys differ.
		 */
		@Override
		public void resume(BA ba, 
				Object[] result) throws Exception {
	
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_url = parent._aedomaintainwebservices;
						// Uses the lender fields, _username and the int _transactionid. The
						// formatter turns the int into its decimal text, so 0 is sent as "0".
						_xml = (""+
"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-in"+
"stance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"htt"+
"p://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <InstalmentTrackingCodeChange_TI xmlns=\"https://www."+
"nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+
"       <LendorID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+
"      <LendorType>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+
"      <Username>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+
"      <Password>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+
"      <TransactionID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+
"     <Instalment>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_instalment))+"</Instalment>\n"+
"        <NewTrackingCode>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_newtrackingcode))+"</NewTrackingCode>\n"+
"    </InstalmentTrackingCodeChange_TI>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>");
						_j = new httpjob();
						_j._initialize(ba,"",mdnupay.getObject());
						_j._poststring(_url,_xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// The SOAPAction is the body element's namespace followed by the operation
						// name. A slash is inserted here because this namespace does not end in
						// one.
						_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentTrackingCodeChange_TI\"");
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
						}
						else {
							this.state = 5;
						}
						if (true) break;

					case 3:
						this.state = 6;
						_x2m = new xml2map();
						_x2m._initialize(ba);
						_root = new anywheresoftware.b4a.objects.collections.Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new anywheresoftware.b4a.objects.collections.Map();
						_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
						_body = new anywheresoftware.b4a.objects.collections.Map();
						_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
						_responce = new anywheresoftware.b4a.objects.collections.Map();
						_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentTrackingCodeChange_TIResponse")))));
						_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
						_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentTrackingCodeChange_TIResult")))));
						if (true) break;

					case 5:
						this.state = 6;
						anywheresoftware.b4a.keywords.Common.LogImpl("3340459556",_j._errormessage,0);
						if (true) break;
						
					case 6:
						this.state = -1;
						_j._release();
						if (true) break;
						
					
				default:
					continue;
			}
		}
		}
	}
/**
 * Launcher for LoadCardDeductProfile_LC. It returns once the request is posted.
 */
public static void  _loadcarddeductprofile_lc(String _requestamount) throws Exception{
ResumableSub_LoadCardDeductProfile_LC rsub = new ResumableSub_LoadCardDeductProfile_LC(null,_requestamount);
rsub.resume(ba, null);
}
public static class ResumableSub_LoadCardDeductProfile_LC
			extends BA.ResumableSub {
		public ResumableSub_LoadCardDeductProfile_LC(mdnupay parent, 
				String _requestamount) {
			this.parent = parent;
			this._requestamount = _requestamount;
		}

		mdnupay parent;
		String _requestamount;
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
		public void resume(BA ba, 
				Object[] result) throws Exception {
	
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						// Reads _userid, _terminalid, _profilenumber and _vouchernumber. The
						// caller passes only the amount, which is sent as the given text.
						_url = parent._nucardwebservices;
						_xml = (""+
"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-in"+
"stance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"htt"+
"p://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <LoadCardDeductProfile_LC xmlns=\"http://wsCard/wsCar"+
"d\">\n"+
"      <userId>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._userid))+"</userId>\n"+
"      <userPassword>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._password))+"</userPassword>\n"+
"      <terminalID>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._terminalid))+"</terminalID>\n"+
"      <profileNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._profilenumber))+"</profileNumber>\n"+
"      <voucherNumber>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(parent._vouchernumber))+"</voucherNumber>\n"+
"      <requestAmount>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_requestamount))+"</requestAmount>\n"+
"    </LoadCardDeductProfile_LC>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>");
						_j = new httpjob();
						_j._initialize(ba,"",mdnupay.getObject());
						_j._poststring(_url,_xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// The namespace has no trailing slash, so "/" joins it to the operation
						// name.
						_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/LoadCardDeductProfile_LC\"");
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
						}
						else {
							this.state = 5;
						}
						if (true) break;

					case 3:
						this.state = 6;
						_x2m = new xml2map();
						_x2m._initialize(ba);
						_root = new anywheresoftware.b4a.objects.collections.Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new anywheresoftware.b4a.objects.collections.Map();
						_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
						_body = new anywheresoftware.b4a.objects.collections.Map();
						_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
						_responce = new anywheresoftware.b4a.objects.collections.Map();
						_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("LoadCardDeductProfile_LCResponse")))));
						_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
						_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("LoadCardDeductProfile_LCResult")))));
						if (true) break;

					case 5:
						this.state = 6;
						anywheresoftware.b4a.keywords.Common.LogImpl("3340918307",_j._errormessage,0);
						if (true) break;
						
					case 6:
						this.state = -1;
						_j._release();
						if (true) break;
						
					
				default:
					continue;
			}
		}
		}
	}
/**
 * Sets the endpoints and resets every credential and request field. Any sub run before the blanks
 * are filled in sends empty elements.
 */
public static String  _process_globals() throws Exception{
_aedoreports = "https://www.nupay.co.za/wsNupayReport/wsNupayReport.asmx";
_nadowebservices = "https://www.nupaytsp.co.za/wsNaedo/wsNaedo.asmx";
_mpswebservices = "http://www.nupaytsp.co.za/wsMPS/wsMPS.asmx";
_aedomaintainwebservices = "https://www.nupay.co.za/WsNupayTransactions/NupayTransactionsService.asmx";
_nucardwebservices = "https://www.nupay.co.za/wsCard/wsCard.asmx";
_nupayavs = "https://avs.nupay.co.za/wsAVSR/wsAVSR.asmx";
_lendorid = "";
_lendortype = "";
_username = "";
_userid = "";
_user_id = "";
_password = "";
// The transaction id starts at 0 and is sent as "0" until it is set.
_transactionid = (int) (0);
_merchant_number = "";
_terminalid = "";
_profilenumber = "";
_vouchernumber = "";
_usertype = "";
_report_type = "";
_date_from = "";
_date_to = "";
_token_id = "";
_block_id = "";
_transaction_id = "";
return "";
}
/**
 * Launcher for requestProgressAEDO. It posts to the reports endpoint and returns before the reply
 * arrives.
 */
public static void  _requestprogressaedo(String _bank) throws Exception{
ResumableSub_requestProgressAEDO rsub = new ResumableSub_requestProgressAEDO(null,_bank);
rsub.resume(ba, null);
}
public static class ResumableSub_requestProgressAEDO
			extends BA.ResumableSub {
		public ResumableSub_requestProgressAEDO(mdnupay parent, 
				String _bank) {
			this.parent = parent;
			this._bank = _bank;
		}

		mdnupay parent;
		String _bank;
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
		public void resume(BA ba, 
				Object[] result) throws Exception {
	
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_url = parent._aedoreports;
						// This envelope carries only the bank argument and no credentials.
						_xml = (""+
"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-in"+
"stance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"htt"+
"p://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"     <requestProgressAEDO xmlns=\"http://www.nupay.co"+
".za/\">\n"+
"      <bank>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("xml",(Object)(_bank))+"</bank>\n"+
"    </requestProgressAEDO>\n"+
" </soap:Body>\n"+
"</soap:Envelope>");
						_j = new httpjob();
						_j._initialize(ba,"",mdnupay.getObject());
						_j._poststring(_url,_xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						_j._getrequest().SetHeader("SOAPAction","\"http://www.nupay.co.za/requestProgressAEDO\"");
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
						}
						else {
							this.state = 5;
						}
						if (true) break;

					case 3:
						this.state = 6;
						_x2m = new xml2map();
						_x2m._initialize(ba);
						_root = new anywheresoftware.b4a.objects.collections.Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new anywheresoftware.b4a.objects.collections.Map();
						_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
						_body = new anywheresoftware.b4a.objects.collections.Map();
						_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
						_responce = new anywheresoftware.b4a.objects.collections.Map();
						_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("requestProgressAEDOResponse")))));
						_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
						_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("requestProgressAEDOResult")))));
						if (true) break;

					case 5:
						this.state = 6;
						anywheresoftware.b4a.keywords.Common.LogImpl("3336658462",_j._errormessage,0);
						if (true) break;
						
					case 6:
						this.state = -1;
						_j._release();
						if (true) break;
						
					
				default:
					continue;
			}
		}
		}
	}
/**
 * Launcher for requestProgressNAEDO. It starts the sub with a null parent and returns at its first
 * wait, like the other launchers.
 */
public static void  _requestprogressnaedo(String _bank) throws Exception{
ResumableSub_requestProgressNAEDO rsub = new ResumableSub_requestProgressNAEDO(null,_bank);
rsub.resume(ba, null);
}
}
