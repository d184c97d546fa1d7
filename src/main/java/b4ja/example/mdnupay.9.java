package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import b4j.example.httpjob;

/**
 * Static module holding the merchant credentials and report filters that every report request
 * shares. Each request reads the current values when it builds its body, so set them before
 * calling a report method.
 */
public class mdnupay {
	public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);

	//Reporting service URLs
	public static String _aedoreports;
	/**
	 * Endpoint for the getReport request that sends service_type. The other three reports post to
	 * _aedoreports.
	 */
	public static String _nadowebservices;

	//Merchant details
	public static String _username;
	public static String _password;
	public static String _merchant_number;
	public static String _usertype;

	//Report selection
	public static String _report_type;
	public static String _date_from;
	public static String _date_to;
	public static String _token_id;
	public static String _block_id;

	/**
	 * State machine for one getReportALL call. State 0 posts and suspends, 7 takes the finished
	 * job on resume, and 1 branches on success. Then 3 parses or 5 logs, 6 releases the job, and
	 * -1 ends.
	 */
	public static class ResumableSub_getReportALL extends BA.ResumableSub {
		mdnupay parent;

		public ResumableSub_getReportALL(mdnupay parent) {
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
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_url = mdnupay._aedoreports;
						// Every value passes through the "xml" formatter, so characters such as <
						// and & are escaped instead of breaking the envelope.
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
								"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
								"  <soap:Body>\n" +
								"    <getReportALL xmlns=\"http://www.nupay.co.za/\">\n" +
								"      <merchant_number>" + Common.SmartStringFormatter("xml", mdnupay._merchant_number) + "</merchant_number>\n" +
								"      <password>" + Common.SmartStringFormatter("xml", mdnupay._password) + "</password>\n" +
								"      <usertype>" + Common.SmartStringFormatter("xml", mdnupay._usertype) + "</usertype>\n" +
								"      <report_type>" + Common.SmartStringFormatter("xml", mdnupay._report_type) + "</report_type>\n" +
								"      <date_from>" + Common.SmartStringFormatter("xml", mdnupay._date_from) + "</date_from>\n" +
								"      <date_to>" + Common.SmartStringFormatter("xml", mdnupay._date_to) + "</date_to>\n" +
								"      <token_id>" + Common.SmartStringFormatter("xml", mdnupay._token_id) + "</token_id>\n" +
								"      <block_id>" + Common.SmartStringFormatter("xml", mdnupay._block_id) + "</block_id>\n" +
								"    </getReportALL>\n" +
								"  </soap:Body>\n" +
								"</soap:Envelope>";

						_j = new httpjob();
						_j._initialize(ba, "", mdnupay.getObject());
						_j._poststring(_url, _xml);
						// These header calls must follow _poststring, which creates the request
						// they modify.
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// The action is quoted as SOAP 1.1 expects. It must match the namespace
						// and operation element in the body above.
						_j._getrequest().SetHeader("SOAPAction", "\"http://www.nupay.co.za/getReportALL\"");
						//suspend until the job raises JobDone
						Common.WaitFor("jobdone", ba, this, _j);
						// Overrides the state 1 set above, so the resume runs state 7 first,
						// before the success check.
						state = 7;
						return;
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
						} else {
							state = 5;
						}
						continue;
					case 3:
						state = 6;
						_x2m = new xml2map();
						_x2m._initialize(ba);
						_root = new Map();
						// Walks Envelope > Body > getReportALLResponse > getReportALLResult. Keys
						// include the soap: prefix exactly as written, so a reply using another
						// prefix will not match.
						_root = _x2m._parse(_j._getstring());
						_envelope = new Map();
						_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
						_body = new Map();
						_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
						_responce = new Map();
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("getReportALLResponse"));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("getReportALLResult"));
						continue;
					case 5:
						state = 6;
						// Logs the job's error text. The job is still released afterwards in state
						// 6.
						Common.LogImpl("3336396325", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						// Reached from both the success and the failure path, so the job is
						// released exactly once before the sub ends.
						_j._release();
						continue;
					case 7:
						//resumed with the finished job
						state = 1;
						// Takes the job passed with JobDone, which is the same job that WaitFor
						// filtered on.
						_j = (httpjob) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Starts the sub and returns to the caller at its first wait. The reply is handled later, when
	 * JobDone fires.
	 */
	public static void _getreportedo() throws Exception {
		new ResumableSub_getReportEDO(null).resume(ba, null);
	}

	/**
	 * Same flow as getReportALL, but for the getReportEDO operation and its Response/Result keys.
	 */
	public static class ResumableSub_getReportEDO extends BA.ResumableSub {
		mdnupay parent;

		public ResumableSub_getReportEDO(mdnupay parent) {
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
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_url = mdnupay._aedoreports;
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
								"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
								"  <soap:Body>\n" +
								"    <getReportEDO xmlns=\"http://www.nupay.co.za/\">\n" +
								"      <merchant_number>" + Common.SmartStringFormatter("xml", mdnupay._merchant_number) + "</merchant_number>\n" +
								"      <password>" + Common.SmartStringFormatter("xml", mdnupay._password) + "</password>\n" +
								"      <usertype>" + Common.SmartStringFormatter("xml", mdnupay._usertype) + "</usertype>\n" +
								"      <report_type>" + Common.SmartStringFormatter("xml", mdnupay._report_type) + "</report_type>\n" +
								"      <date_from>" + Common.SmartStringFormatter("xml", mdnupay._date_from) + "</date_from>\n" +
								"      <date_to>" + Common.SmartStringFormatter("xml", mdnupay._date_to) + "</date_to>\n" +
								"      <token_id>" + Common.SmartStringFormatter("xml", mdnupay._token_id) + "</token_id>\n" +
								"      <block_id>" + Common.SmartStringFormatter("xml", mdnupay._block_id) + "</block_id>\n" +
								"    </getReportEDO>\n" +
								"  </soap:Body>\n" +
								"</soap:Envelope>";

						_j = new httpjob();
						_j._initialize(ba, "", mdnupay.getObject());
						_j._poststring(_url, _xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// Keep in step with the getReportEDO element and namespace in the body.
						_j._getrequest().SetHeader("SOAPAction", "\"http://www.nupay.co.za/getReportEDO\"");
						//suspend until the job raises JobDone
						Common.WaitFor("jobdone", ba, this, _j);
						state = 7;
						return;
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
						} else {
							state = 5;
						}
						continue;
					case 3:
						state = 6;
						_x2m = new xml2map();
						_x2m._initialize(ba);
						_root = new Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new Map();
						_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
						_body = new Map();
						_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
						_responce = new Map();
						// Keys follow the operation name: getReportEDOResponse, then
						// getReportEDOResult.
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("getReportEDOResponse"));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("getReportEDOResult"));
						continue;
					case 5:
						state = 6;
						Common.LogImpl("3336461861", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						_j._release();
						continue;
					case 7:
						//resumed with the finished job
						state = 1;
						_j = (httpjob) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Returns at the first wait. The response is processed when the job completes.
	 */
	public static void _getreportfull() throws Exception {
		new ResumableSub_getReportFull(null).resume(ba, null);
	}

	/**
	 * Same flow as getReportALL, for the getReportFull operation.
	 */
	public static class ResumableSub_getReportFull extends BA.ResumableSub {
		mdnupay parent;

		public ResumableSub_getReportFull(mdnupay parent) {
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
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_url = mdnupay._aedoreports;
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
								"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
								"  <soap:Body>\n" +
								"     <getReportFull xmlns=\"http://www.nupay.co.za/\">\n" +
								"      <merchant_number>" + Common.SmartStringFormatter("xml", mdnupay._merchant_number) + "</merchant_number>\n" +
								"      <password>" + Common.SmartStringFormatter("xml", mdnupay._password) + "</password>\n" +
								"      <usertype>" + Common.SmartStringFormatter("xml", mdnupay._usertype) + "</usertype>\n" +
								"      <report_type>" + Common.SmartStringFormatter("xml", mdnupay._report_type) + "</report_type>\n" +
								"      <date_from>" + Common.SmartStringFormatter("xml", mdnupay._date_from) + "</date_from>\n" +
								"      <date_to>" + Common.SmartStringFormatter("xml", mdnupay._date_to) + "</date_to>\n" +
								"      <token_id>" + Common.SmartStringFormatter("xml", mdnupay._token_id) + "</token_id>\n" +
								"      <block_id>" + Common.SmartStringFormatter("xml", mdnupay._block_id) + "</block_id>\n" +
								"    </getReportFull>\n" +
								" </soap:Body>\n" +
								"</soap:Envelope>";

						_j = new httpjob();
						_j._initialize(ba, "", mdnupay.getObject());
						_j._poststring(_url, _xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// Keep in step with the getReportFull element and namespace in the body.
						_j._getrequest().SetHeader("SOAPAction", "\"http://www.nupay.co.za/getReportFull\"");
						//suspend until the job raises JobDone
						Common.WaitFor("jobdone", ba, this, _j);
						state = 7;
						return;
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
						} else {
							state = 5;
						}
						continue;
					case 3:
						state = 6;
						_x2m = new xml2map();
						_x2m._initialize(ba);
						_root = new Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new Map();
						_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
						_body = new Map();
						_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
						_responce = new Map();
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("getReportFullResponse"));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("getReportFullResult"));
						continue;
					case 5:
						state = 6;
						Common.LogImpl("3336527398", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						_j._release();
						continue;
					case 7:
						//resumed with the finished job
						state = 1;
						_j = (httpjob) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Only _service_type is passed in. Every other field in the body comes from the module's
	 * shared statics.
	 */
	public static void _getreportnado(String _service_type) throws Exception {
		new ResumableSub_getReportnado(null, _service_type).resume(ba, null);
	}

	/**
	 * Same flow as getReportALL, but it posts to _nadowebservices under a different namespace. It
	 * sends username and service_type in place of usertype.
	 */
	public static class ResumableSub_getReportnado extends BA.ResumableSub {
		mdnupay parent;
		String _service_type;

		public ResumableSub_getReportnado(mdnupay parent, String _service_type) {
			this.parent = parent;
			this._service_type = _service_type;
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
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						// This is the only request that uses _nadowebservices.
						_url = mdnupay._nadowebservices;
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
								"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
								"  <soap:Body>\n" +
								"     <getReport xmlns=\"https://www.nupaytsp.co.za/\">\n" +
								"      <merchant_number>" + Common.SmartStringFormatter("xml", mdnupay._merchant_number) + "</merchant_number>\n" +
								"      <username>" + Common.SmartStringFormatter("xml", mdnupay._username) + "</username>\n" +
								"      <password>" + Common.SmartStringFormatter("xml", mdnupay._password) + "</password>\n" +
								"      <service_type>" + Common.SmartStringFormatter("xml", _service_type) + "</service_type>\n" +
								"      <report_type>" + Common.SmartStringFormatter("xml", mdnupay._report_type) + "</report_type>\n" +
								"      <date_from>" + Common.SmartStringFormatter("xml", mdnupay._date_from) + "</date_from>\n" +
								"      <date_to>" + Common.SmartStringFormatter("xml", mdnupay._date_to) + "</date_to>\n" +
								"      <token_id>" + Common.SmartStringFormatter("xml", mdnupay._token_id) + "</token_id>\n" +
								"      <block_id>" + Common.SmartStringFormatter("xml", mdnupay._block_id) + "</block_id>\n" +
								"    </getReport>\n" +
								" </soap:Body>\n" +
								"</soap:Envelope>";

						_j = new httpjob();
						_j._initialize(ba, "", mdnupay.getObject());
						_j._poststring(_url, _xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// Uses this service's https namespace. It must match the xmlns on the
						// getReport element above.
						_j._getrequest().SetHeader("SOAPAction", "\"https://www.nupaytsp.co.za/getReport\"");
						//suspend until the job raises JobDone
						Common.WaitFor("jobdone", ba, this, _j);
						state = 7;
						return;
					case 1:
						state = 6;
						if (_j._success) {
							state = 3;
						} else {
							state = 5;
						}
						continue;
					case 3:
						state = 6;
						_x2m = new xml2map();
						_x2m._initialize(ba);
						_root = new Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new Map();
						_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
						_body = new Map();
						_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
						_responce = new Map();
						// Keys here are getReportResponse and getReportResult, following this
						// service's operation name.
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("getReportResponse"));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("getReportResult"));
						continue;
					case 5:
						state = 6;
						Common.LogImpl("3337575971", _j._errormessage, 0);
						continue;
					case 6:
						state = -1;
						_j._release();
						continue;
					case 7:
						//resumed with the finished job
						state = 1;
						_j = (httpjob) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	public static void _getreportspf() throws Exception {
		new ResumableSub_getReportSPF(null).resume(ba, null);
	}
}
