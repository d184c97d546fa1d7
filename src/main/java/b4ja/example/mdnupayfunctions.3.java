package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.httpjob;

public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;

	//_________________________________URL Links to the Nu-Pay Web Services_________________________________________
	public String _nadowebservices = ""; //NADO - Debit Order Web Services
	public String _nucardwebservices = ""; //Card Payment Web Services

	//__________________________________Other Variables__________________________________________________________
	public String _username = "";
	public String _userid = "";
	public String _password = "";

	public String _merchant_number = "";
	public String _terminalid = "";
	public String _profilenumber = "";

	//Extras  //Card payment Only
	public String _vouchernumber = "";
	public String _transaction_id = ""; //Unique transaction reference number sourced from web-service


	//_________________________________________________Subprocesses__________________________________________________

	//---------------------------------------------------For Test Button Use ONLY-----------------------------------
	public static class ResumableSub_Button1_Click extends BA.ResumableSub {
		mdnupayfunctions parent;

		public ResumableSub_Button1_Click(mdnupayfunctions parent) {
			this.parent = parent;
		}

		httpjob _j = null;
		JSONParser _parser = null;
		Map _root = null;
		String _chartname = "";
		Map _bpi = null;
		Map _usd = null;
		String _symbol = "";
		double _rate_float = 0.0;
		String _code = "";
		String _rate = "";
		String _description = "";
		Map _time = null;
		String _updateduk = "";
		String _updatediso = "";
		String _updated = "";
		String _disclaimer = "";

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						{
							state = 1;
							_j = new httpjob();
							_j._initialize(ba, "", parent);
							// Download is a GET; the reply is parsed as JSON, not through xml2map.
							_j._download("https://api.coindesk.com/v1/bpi/currentprice.json");
							Common.WaitFor("jobdone", ba, this, _j);
							state = 7;
							return;
						}
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						//Read the price fields out of the JSON response
						state = 6;
						_parser = new JSONParser();
						_parser.Initialize(_j._getstring());
						_root = new Map();
						// NextObject expects the top level to be a JSON object. The nested objects
						// bpi, bpi.USD and time are read by exact key, and the keys are case
						// sensitive (updatedISO against updateduk).
						_root = _parser.NextObject();
						_chartname = BA.ObjectToString(_root.Get("chartName"));
						_bpi = new Map();
						_bpi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("bpi"));
						_usd = new Map();
						_usd = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _bpi.Get("USD"));
						_symbol = BA.ObjectToString(_usd.Get("symbol"));
						// ObjectToNumber turns the JSON value into a double. The text form of the
						// same rate is read separately into _rate.
						_rate_float = BA.ObjectToNumber(_usd.Get("rate_float"));
						_code = BA.ObjectToString(_usd.Get("code"));
						_rate = BA.ObjectToString(_usd.Get("rate"));
						_description = BA.ObjectToString(_usd.Get("description"));
						_time = new Map();
						_time = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("time"));
						_updateduk = BA.ObjectToString(_time.Get("updateduk"));
						_updatediso = BA.ObjectToString(_time.Get("updatedISO"));
						_updated = BA.ObjectToString(_time.Get("updated"));
						_disclaimer = BA.ObjectToString(_root.Get("disclaimer"));
						continue;
					case 5:
						//error
						state = 6;
						// Only the error message is logged; the job's reply is not read on
						// failure.
						Common.LogImpl("3351928346", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						continue;
					case 7:
						//Resumed after jobdone
						state = 1;
						_j = (httpjob) os[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	public String _button2_click() throws Exception {
		return "";
	}

	//-------------------------------------------------------------------------------------------------------------

	public void _cancelinstalment(String service_type, String instalment, String client_ref_2) throws Exception {
		// Starts the request and returns at once; the response is handled later, when the
		// resumable sub is resumed by the jobdone event. The caller gets no result back.
		new ResumableSub_cancelInstalment(this, service_type, instalment, client_ref_2).resume(ba, null);
	}

	/**
	 * State machine: 0 sends the request, 7 stores the job on resume, 1 branches on success, 3
	 * parses, 5 logs the error, 6 releases the job, -1 ends.
	 */
	public static class ResumableSub_cancelInstalment extends BA.ResumableSub {
		mdnupayfunctions parent;
		String _service_type;
		String _instalment;
		String _client_ref_2;

		public ResumableSub_cancelInstalment(mdnupayfunctions parent, String service_type, String instalment, String client_ref_2) {
			this.parent = parent;
			_service_type = service_type;
			_instalment = instalment;
			_client_ref_2 = client_ref_2;
		}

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
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						{
							state = 1;
							// The endpoint, credentials, merchant number and _transaction_id are
							// read from the parent when this runs, so they must be assigned first.
							// All of them default to empty strings.
							_url = parent._nadowebservices;

							// Every value goes through the "xml" formatter so that characters such
							// as < and & in a value cannot break the envelope. The element names
							// and namespace must match the service's operation exactly.
							_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
							"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
							"  <soap:Body>\n" +
							"    <cancelInstalment xmlns=\"https://www.nupaytsp.co.za/\">\n" +
							"      <merchant_number>" + Common.SmartStringFormatter("xml", parent._merchant_number) + "</merchant_number>\n" +
							"      <username>" + Common.SmartStringFormatter("xml", parent._username) + "</username>\n" +
							"      <password>" + Common.SmartStringFormatter("xml", parent._password) + "</password>\n" +
							"      <service_type>" + Common.SmartStringFormatter("xml", _service_type) + "</service_type>\n" +
							"      <transaction_id>" + Common.SmartStringFormatter("xml", parent._transaction_id) + "</transaction_id>\n" +
							"      <instalment>" + Common.SmartStringFormatter("xml", _instalment) + "</instalment>\n" +
							"      <client_ref_2>" + Common.SmartStringFormatter("xml", _client_ref_2) + "</client_ref_2>\n" +
							"    </cancelInstalment>\n" +
							"  </soap:Body>\n" +
							"</soap:Envelope>";

							_j = new httpjob();
							_j._initialize(ba, "", parent);
							// PostString creates the request, so the content type and SOAPAction
							// header can only be set after it.
							_j._poststring(_url, _xml);

							//______________________________take care of below for each call__________________________________
							_j._getrequest().SetContentType("text/xml; charset=utf-8");
							// The SOAPAction value keeps its inner quotes and must name the same
							// operation as the body element.
							_j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/cancelInstalment\"");
							//__________________________________________________________________________________________________

							Common.WaitFor("jobdone", ba, this, _j);
							// Resuming in state 7 reads the finished job from os[0].
							state = 7;
							return;
						}
					case 1:
						// Defaults to 6 so that both branches end by releasing the job.
						state = 6;
						if (_j._success) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						{
							// Each step of this case goes back to 6 afterwards, which releases the
							// job.
							state = 6;
							_x2m = new xml2map();
							_x2m._initialize(ba);
							_root = new Map();
							// The reply is expected as soap:Envelope / soap:Body /
							// cancelInstalmentResponse / cancelInstalmentResult. Each level is
							// looked up by its exact prefixed key.
							_root = _x2m._parse(_j._getstring());
							_envelope = new Map();
							_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _root.Get("soap:Envelope"));
							_body = new Map();
							_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _envelope.Get("soap:Body"));
							_responce = new Map();
							_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _body.Get("cancelInstalmentResponse"));
							_embeddedxml = new Map();
							//Most important entry with the response from the call
							_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _responce.Get("cancelInstalmentResult"));
							continue;
						}
					case 5:
						//error
						state = 6;
						Common.LogImpl("3352780321", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						// Release runs on both the success path and the error path, and only once,
						// because the state is -1 before the loop repeats.
						_j._release();
						continue;
					case 7:
						//Resumed after jobdone
						state = 1;
						// os[0] is the job passed with the jobdone event, and it replaces the
						// local reference.
						_j = (httpjob) os[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	//-------------------------------------------------------------------------------------------------------------

	public void _cancelstopcard_cs() throws Exception {
		// Starts the request without waiting; the result stays inside the resumable sub.
		new ResumableSub_CancelStopCard_CS(this).resume(ba, null);
	}

	public static class ResumableSub_CancelStopCard_CS extends BA.ResumableSub {
		mdnupayfunctions parent;

		public ResumableSub_CancelStopCard_CS(mdnupayfunctions parent) {
			this.parent = parent;
		}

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
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						{
							state = 1;
							// This call uses the card endpoint and _userid rather than _username,
							// and it takes no arguments. The voucher, terminal and profile numbers
							// come from the parent fields, so set them before calling.
							_url = parent._nucardwebservices;

							// The namespace and the mixed-case element names belong to the card
							// service and differ from the debit order calls.
							_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
							"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
							"  <soap:Body>\n" +
							"    <CancelStopCard_CS xmlns=\"http://wsCard/wsCard\">\n" +
							"      <userId>" + Common.SmartStringFormatter("xml", parent._userid) + "</userId>\n" +
							"      <userPassword>" + Common.SmartStringFormatter("xml", parent._password) + "</userPassword>\n" +
							"      <terminalID>" + Common.SmartStringFormatter("xml", parent._terminalid) + "</terminalID>\n" +
							"      <profileNumber>" + Common.SmartStringFormatter("xml", parent._profilenumber) + "</profileNumber>\n" +
							"      <voucherNumber>" + Common.SmartStringFormatter("xml", parent._vouchernumber) + "</voucherNumber>\n" +
							"       </CancelStopCard_CS>\n" +
							"</soap:Body>\n" +
							"</soap:Envelope>";

							_j = new httpjob();
							_j._initialize(ba, "", parent);
							_j._poststring(_url, _xml);

							//______________________________take care of below for each call__________________________________
							_j._getrequest().SetContentType("text/xml; charset=utf-8");
							// The SOAPAction must match the CancelStopCard_CS element in the body.
							_j._getrequest().SetHeader("SOAPAction", "\"http://wsCard/wsCard/CancelStopCard_CS\"");
							//__________________________________________________________________________________________________

							Common.WaitFor("jobdone", ba, this, _j);
							state = 7;
							return;
						}
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						{
							state = 6;
							_x2m = new xml2map();
							_x2m._initialize(ba);
							_root = new Map();
							_root = _x2m._parse(_j._getstring());
							_envelope = new Map();
							_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _root.Get("soap:Envelope"));
							_body = new Map();
							_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _envelope.Get("soap:Body"));
							_responce = new Map();
							_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _body.Get("CancelStopCard_CSResponse"));
							_embeddedxml = new Map();
							//Most important entry with the response from the call
							_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _responce.Get("CancelStopCard_CSResult"));
							continue;
						}
					case 5:
						//error
						state = 6;
						Common.LogImpl("3356450338", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						_j._release();
						continue;
					case 7:
						//Resumed after jobdone
						state = 1;
						_j = (httpjob) os[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	//-------------------------------------------------------------------------------------------------------------

	public void _canceltransaction(String service_type, String client_ref_2) throws Exception {
		// Starts the request without waiting; the result is not returned.
		new ResumableSub_cancelTransaction(this, service_type, client_ref_2).resume(ba, null);
	}

	public static class ResumableSub_cancelTransaction extends BA.ResumableSub {
		mdnupayfunctions parent;
		String _service_type;
		String _client_ref_2;

		public ResumableSub_cancelTransaction(mdnupayfunctions parent, String service_type, String client_ref_2) {
			this.parent = parent;
			_service_type = service_type;
			_client_ref_2 = client_ref_2;
		}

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
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						{
							state = 1;
							// Same endpoint and credentials as cancelInstalment, but there is no
							// instalment element. _transaction_id still comes from the parent
							// field.
							_url = parent._nadowebservices;

							_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
							"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
							"  <soap:Body>\n" +
							"    <cancelTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n" +
							"      <merchant_number>" + Common.SmartStringFormatter("xml", parent._merchant_number) + "</merchant_number>\n" +
							"      <username>" + Common.SmartStringFormatter("xml", parent._username) + "</username>\n" +
							"      <password>" + Common.SmartStringFormatter("xml", parent._password) + "</password>\n" +
							"      <service_type>" + Common.SmartStringFormatter("xml", _service_type) + "</service_type>\n" +
							"      <transaction_id>" + Common.SmartStringFormatter("xml", parent._transaction_id) + "</transaction_id>\n" +
							"      <client_ref_2>" + Common.SmartStringFormatter("xml", _client_ref_2) + "</client_ref_2>\n" +
							"    </cancelTransaction>\n" +
							"  </soap:Body>\n" +
							"</soap:Envelope>";

							_j = new httpjob();
							_j._initialize(ba, "", parent);
							_j._poststring(_url, _xml);

							//______________________________take care of below for each call__________________________________
							_j._getrequest().SetContentType("text/xml; charset=utf-8");
							// The SOAPAction must match the cancelTransaction element in the body.
							_j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/cancelTransaction\"");
							//__________________________________________________________________________________________________

							Common.WaitFor("jobdone", ba, this, _j);
							state = 7;
							return;
						}
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						{
							state = 6;
							_x2m = new xml2map();
							_x2m._initialize(ba);
							_root = new Map();
							_root = _x2m._parse(_j._getstring());
							_envelope = new Map();
							_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _root.Get("soap:Envelope"));
							_body = new Map();
							_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _envelope.Get("soap:Body"));
							_responce = new Map();
							_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _body.Get("cancelTransactionResponse"));
							_embeddedxml = new Map();
							//Most important entry with the response from the call
							_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _responce.Get("cancelTransactionResult"));
							continue;
						}
					case 5:
						//error
						state = 6;
						Common.LogImpl("3352845856", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						_j._release();
						continue;
					case 7:
						//Resumed after jobdone
						state = 1;
						_j = (httpjob) os[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	//-------------------------------------------------------------------------------------------------------------

	public Common.ResumableSubWrapper _cdvcheck(String account_number, String account_type, String branch_code) throws Exception {
		// Returns a wrapper so that the caller can Wait For completion, and resume runs before the
		// wrapper is returned.
		ResumableSub_CDVCheck rsub = new ResumableSub_CDVCheck(this, account_number, account_type, branch_code);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * This is the only call here that reports completion to a caller. On reaching -1 it returns
	 * null as the completion value.
	 */
	public static class ResumableSub_CDVCheck extends BA.ResumableSub {
		mdnupayfunctions parent;
		String _account_number;
		String _account_type;
		String _branch_code;

		public ResumableSub_CDVCheck(mdnupayfunctions parent, String account_number, String account_type, String branch_code) {
			this.parent = parent;
			_account_number = account_number;
			_account_type = account_type;
			_branch_code = branch_code;
		}

		String _url = "";
		String _xml = "";
		httpjob _j = null;
		xml2map _x2m = null;
		Map _root = null;
		Map _envelope = null;
		Map _body = null;

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						// The completion value is null in every path, whether the call succeeded
						// or failed.
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						{
							state = 1;
							_url = parent._nadowebservices;

							// The element names are capitalised (Merchant_number, Username and so
							// on), unlike the other debit order calls, and must stay as the
							// service defines them.
							_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
							"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
							"  <soap:Body>\n" +
							"    <CDVCheck xmlns=\"https://www.nupaytsp.co.za/\">\n" +
							"      <Merchant_number>" + Common.SmartStringFormatter("xml", parent._merchant_number) + "</Merchant_number>\n" +
							"      <Username>" + Common.SmartStringFormatter("xml", parent._username) + "</Username>\n" +
							"      <Password>" + Common.SmartStringFormatter("xml", parent._password) + "</Password>\n" +
							"      <Account_number>" + Common.SmartStringFormatter("xml", _account_number) + "</Account_number>\n" +
							"      <Account_type>" + Common.SmartStringFormatter("xml", _account_type) + "</Account_type>\n" +
							"      <Branch_code>" + Common.SmartStringFormatter("xml", _branch_code) + "</Branch_code>\n" +
							"    </CDVCheck>\n" +
							"  </soap:Body>\n" +
							"</soap:Envelope>";

							_j = new httpjob();
							_j._initialize(ba, "", parent);
							_j._poststring(_url, _xml);

							//______________________________take care of below for each call__________________________________
							_j._getrequest().SetContentType("text/xml; charset=utf-8");
							_j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/CDVCheck\"");
							//__________________________________________________________________________________________________

							Common.WaitFor("jobdone", ba, this, _j);
							state = 7;
							return;
						}
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						{
							state = 6;
							_x2m = new xml2map();
							_x2m._initialize(ba);
							_root = new Map();
							// Parsing stops at soap:Body; the response element beneath it is not
							// read.
							_root = _x2m._parse(_j._getstring());
							_envelope = new Map();
							_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _root.Get("soap:Envelope"));
							_body = new Map();
							_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(Map.MyMap) _envelope.Get("soap:Body"));
							continue;
						}
					case 5:
						//error
						state = 6;
						Common.LogImpl("3352583715", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						_j._release();
						continue;
					case 7:
						//Resumed after jobdone
						state = 1;
						_j = (httpjob) os[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	//-------------------------------------------------------------------------------------------------------------

	public void _checkauthorisation_ca(String transaction_uuid, String transaction_reference, String md5_hash) throws Exception {
		new ResumableSub_CheckAuthorisation_CA(this, transaction_uuid, transaction_reference, md5_hash).resume(ba, null);
	}
}
