package b4ja.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;
import b4j.example.httpjob;

// Static settings of the mdnupay module and its resumable SOAP web-service calls for
// contract tracking code, card load deduction, employer code and frequency changes.
public class mdnupay {

	/**
	 * Context that every static entry point below passes to resume.
	 */
	public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);

	/**
	 * Endpoint for the tracking code, employer code and frequency change calls.
	 */
	public static String _aedomaintainwebservices;
	/**
	 * Endpoint for the card load deduction call only.
	 */
	public static String _nucardwebservices;

	public static String _lendorid;
	public static String _lendortype;
	public static String _username;
	public static String _userid;
	/**
	 * Sent as Password to the maintenance endpoint and as userPassword to the card endpoint.
	 */
	public static String _password;
	/**
	 * Sent as TransactionID in every maintenance call. It is 0 until assigned.
	 */
	public static int _transactionid;
	public static String _terminalid;
	public static String _profilenumber;
	public static String _vouchernumber;

	/**
	 * Posts ContractTrackingCodeChange_TC with the shared lendor settings and a new tracking code,
	 * then walks the SOAP reply. The states run 0 to build and post, 7 to take the finished job, 1
	 * to branch on success, 3 to parse, 5 to log, 6 to release and -1 to end.
	 */
	public static class ResumableSub_ContractTrackingCodeChange_TC extends BA.ResumableSub {
		public ResumableSub_ContractTrackingCodeChange_TC(b4ja.example.mdnupay parent,
				String _newtrackingcode) {
			this.parent = parent;
			this._newtrackingcode = _newtrackingcode;
		}

		b4ja.example.mdnupay parent;
		String _newtrackingcode;

		String _url = "";
		String _xml = "";
		httpjob _j = null;
		b4ja.example.xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _root = null;
		anywheresoftware.b4a.objects.collections.Map _envelope = null;
		anywheresoftware.b4a.objects.collections.Map _body = null;
		anywheresoftware.b4a.objects.collections.Map _responce = null;
		anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception
		{

			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					// This is replaced by 7 before the return below. After the reply, the path is
					// 7, then 1.
					state = 1;
					// parent may be null here. Reading a static field through a null reference
					// does not throw in Java.
					_url = parent._aedomaintainwebservices;
					// Every value goes through the "xml" formatter so that characters such as & or
					// < in a credential or code are escaped and cannot break the envelope. The
					// static settings are read at this point, so changing them after the call does
					// not alter this request.
					_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
							+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
							+ "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" "
							+ "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
							+ "  <soap:Body>\n"
							+ "    <ContractTrackingCodeChange_TC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"
							+ "      <LendorID>" + Common.SmartStringFormatter("xml", parent._lendorid)
							+ "</LendorID>\n" + "      <LendorType>"
							+ Common.SmartStringFormatter("xml", parent._lendortype)
							+ "</LendorType>\n" + "      <Username>"
							+ Common.SmartStringFormatter("xml", parent._username)
							+ "</Username>\n" + "      <Password>"
							+ Common.SmartStringFormatter("xml", parent._password)
							+ "</Password>\n" + "      <TransactionID>"
							+ Common.SmartStringFormatter("xml", parent._transactionid)
							+ "</TransactionID>\n" + "      <NewTrackingCode>"
							+ Common.SmartStringFormatter("xml", _newtrackingcode)
							+ "</NewTrackingCode>\n"
							+ "    </ContractTrackingCodeChange_TC>\n" + "  </soap:Body>\n"
							+ "</soap:Envelope>";

					_j = new httpjob();
					_j._initialize(ba, "", getObject());
					_j._poststring(_url, _xml);
					// The request exists only after _poststring, so the SOAP 1.1 content type and
					// header have to be set after that call.
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					// The quoted SOAPAction names the same operation as the body element, so
					// change both together.
					_j._getrequest().SetHeader(
							"SOAPAction",
							"\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractTrackingCodeChange_TC\"");

					// resumes in state 7 once the job has finished
					Common.WaitFor("jobdone", ba, this, (Object) (_j));
					// Set after WaitFor but before returning. The jobdone event re-enters resume
					// later, and that call must land in case 7.
					state = 7;
					return;
				case 1:
					state = 6;
					// Both branches continue to state 6, so the job is released whether or not it
					// succeeded.
					if (_j._success) {
						state = 3;
					}
					else {
						state = 5;
					}
					break;
				case 3:
					state = 6;
					_x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_root = new anywheresoftware.b4a.objects.collections.Map();
					// The reply is walked through Envelope, Body, the operation's Response element
					// and then its Result element. The keys keep the soap: prefix.
					_root = _x2m._parse(_j._getstring());
					_envelope = new anywheresoftware.b4a.objects.collections.Map();
					_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_root
											.Get("soap:Envelope"))));
					_body = new anywheresoftware.b4a.objects.collections.Map();
					_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_envelope
											.Get("soap:Body"))));
					_responce = new anywheresoftware.b4a.objects.collections.Map();
					_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_body
											.Get("ContractTrackingCodeChange_TCResponse"))));
					_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
					_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_responce
											.Get("ContractTrackingCodeChange_TCResult"))));
					break;
				case 5:
					state = 6;
					// A failure is only logged. Nothing is returned to the caller.
					Common.LogImpl("3339607587", _j._errormessage, 0);
					break;
				case 6:
					state = -1;
					// Reached from both the success and failure paths. State -1 then leaves the
					// loop.
					_j._release();
					break;
				case 7:
					state = 1;
					// result[0] is the job that raised jobdone. WaitFor matches only events whose
					// sender is _j.
					_j = (httpjob) result[0];
					break;
				}
			}
		}
	}

	public static void _deductcardloadprofile_dc(final String _requestamount) throws Exception {
		// parent is passed as null, which is harmless because the sub reads only static fields
		// through it and Java resolves a static field without dereferencing the reference. The
		// call returns once the request is posted and the sub is waiting, not when the reply
		// arrives.
		new ResumableSub_DeductCardLoadProfile_DC(null, _requestamount).resume(ba, null);
	}

	/**
	 * Same flow as the tracking code change, but it posts DeductCardLoadProfile_DC to the card
	 * service.
	 */
	public static class ResumableSub_DeductCardLoadProfile_DC extends BA.ResumableSub {
		public ResumableSub_DeductCardLoadProfile_DC(b4ja.example.mdnupay parent,
				String _requestamount) {
			this.parent = parent;
			this._requestamount = _requestamount;
		}

		b4ja.example.mdnupay parent;
		String _requestamount;

		String _url = "";
		String _xml = "";
		httpjob _j = null;
		b4ja.example.xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _root = null;
		anywheresoftware.b4a.objects.collections.Map _envelope = null;
		anywheresoftware.b4a.objects.collections.Map _body = null;
		anywheresoftware.b4a.objects.collections.Map _responce = null;
		anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception
		{

			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					// Uses the card endpoint and its own fields (userId, terminal, profile,
					// voucher) instead of the lendor fields.
					_url = parent._nucardwebservices;
					// _requestamount is sent exactly as given, after XML escaping. No number
					// formatting is applied here.
					_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
							+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
							+ "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" "
							+ "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
							+ "  <soap:Body>\n"
							+ "    <DeductCardLoadProfile_DC xmlns=\"http://wsCard/wsCard\">\n"
							+ "      <userId>" + Common.SmartStringFormatter("xml", parent._userid)
							+ "</userId>\n" + "      <userPassword>"
							+ Common.SmartStringFormatter("xml", parent._password)
							+ "</userPassword>\n" + "      <terminalID>"
							+ Common.SmartStringFormatter("xml", parent._terminalid)
							+ "</terminalID>\n" + "      <profileNumber>"
							+ Common.SmartStringFormatter("xml", parent._profilenumber)
							+ "</profileNumber>\n" + "      <voucherNumber>"
							+ Common.SmartStringFormatter("xml", parent._vouchernumber)
							+ "</voucherNumber>\n" + "      <requestAmount>"
							+ Common.SmartStringFormatter("xml", _requestamount)
							+ "</requestAmount>\n"
							+ "    </DeductCardLoadProfile_DC>\n" + " </soap:Body>\n"
							+ "</soap:Envelope>";

					_j = new httpjob();
					_j._initialize(ba, "", mdnupay.getObject());
					_j._poststring(_url, _xml);
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					_j._getrequest().SetHeader("SOAPAction",
							"\"http://wsCard/wsCard/DeductCardLoadProfile_DC\"");

					// resumes in state 7 once the job has finished
					Common.WaitFor("jobdone", ba, this, (Object) (_j));
					state = 7;
					return;
				case 1:
					state = 6;
					if (_j._success) {
						state = 3;
					}
					else {
						state = 5;
					}
					break;
				case 3:
					state = 6;
					_x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_root = new anywheresoftware.b4a.objects.collections.Map();
					// Reply keys follow the same nesting, with DeductCardLoadProfile_DCResponse
					// and DeductCardLoadProfile_DCResult.
					_root = _x2m._parse(_j._getstring());
					_envelope = new anywheresoftware.b4a.objects.collections.Map();
					_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_root
											.Get("soap:Envelope"))));
					_body = new anywheresoftware.b4a.objects.collections.Map();
					_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_envelope
											.Get("soap:Body"))));
					_responce = new anywheresoftware.b4a.objects.collections.Map();
					_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_body
											.Get("DeductCardLoadProfile_DCResponse"))));
					_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
					_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_responce
											.Get("DeductCardLoadProfile_DCResult"))));
					break;
				case 5:
					state = 6;
					Common.LogImpl("3340852771", _j._errormessage, 0);
					break;
				case 6:
					state = -1;
					_j._release();
					break;
				case 7:
					state = 1;
					_j = (httpjob) result[0];
					break;
				}
			}
		}
	}

	public static void _employercodechange_ec(final String _newemployercode) throws Exception {
		// parent is null, as in the other entry points. Each call builds its own job, so two calls
		// run as independent requests.
		new ResumableSub_EmployerCodeChange_EC(null, _newemployercode).resume(ba, null);
	}

	/**
	 * Same flow as the tracking code change, posting EmployerCodeChange_EC to the maintenance
	 * endpoint with a new employer code.
	 */
	public static class ResumableSub_EmployerCodeChange_EC extends BA.ResumableSub {
		public ResumableSub_EmployerCodeChange_EC(b4ja.example.mdnupay parent,
				String _newemployercode) {
			this.parent = parent;
			this._newemployercode = _newemployercode;
		}

		b4ja.example.mdnupay parent;
		String _newemployercode;

		String _url = "";
		String _xml = "";
		httpjob _j = null;
		b4ja.example.xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _root = null;
		anywheresoftware.b4a.objects.collections.Map _envelope = null;
		anywheresoftware.b4a.objects.collections.Map _body = null;
		anywheresoftware.b4a.objects.collections.Map _responce = null;
		anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception
		{

			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					_url = parent._aedomaintainwebservices;
					_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
							+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
							+ "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" "
							+ "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
							+ "  <soap:Body>\n"
							+ "    <EmployerCodeChange_EC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"
							+ "      <LendorID>" + Common.SmartStringFormatter("xml", parent._lendorid)
							+ "</LendorID>\n" + "      <LendorType>"
							+ Common.SmartStringFormatter("xml", parent._lendortype)
							+ "</LendorType>\n" + "      <Username>"
							+ Common.SmartStringFormatter("xml", parent._username)
							+ "</Username>\n" + "      <Password>"
							+ Common.SmartStringFormatter("xml", parent._password)
							+ "</Password>\n" + "      <TransactionID>"
							+ Common.SmartStringFormatter("xml", parent._transactionid)
							+ "</TransactionID>\n" + "      <NewEmployerCode>"
							+ Common.SmartStringFormatter("xml", _newemployercode)
							+ "</NewEmployerCode>\n"
							+ "    </EmployerCodeChange_EC>\n" + "  </soap:Body>\n"
							+ "</soap:Envelope>";

					_j = new httpjob();
					_j._initialize(ba, "", mdnupay.getObject());
					_j._poststring(_url, _xml);
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					_j._getrequest().SetHeader(
							"SOAPAction",
							"\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/EmployerCodeChange_EC\"");

					// resumes in state 7 once the job has finished
					Common.WaitFor("jobdone", ba, this, (Object) (_j));
					state = 7;
					return;
				case 1:
					state = 6;
					if (_j._success) {
						state = 3;
					}
					else {
						state = 5;
					}
					break;
				case 3:
					state = 6;
					_x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_root = new anywheresoftware.b4a.objects.collections.Map();
					_root = _x2m._parse(_j._getstring());
					_envelope = new anywheresoftware.b4a.objects.collections.Map();
					_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_root
											.Get("soap:Envelope"))));
					_body = new anywheresoftware.b4a.objects.collections.Map();
					_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_envelope
											.Get("soap:Body"))));
					_responce = new anywheresoftware.b4a.objects.collections.Map();
					_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_body
											.Get("EmployerCodeChange_ECResponse"))));
					_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
					_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_responce
											.Get("EmployerCodeChange_ECResult"))));
					break;
				case 5:
					state = 6;
					Common.LogImpl("3339673123", _j._errormessage, 0);
					break;
				case 6:
					state = -1;
					_j._release();
					break;
				case 7:
					state = 1;
					_j = (httpjob) result[0];
					break;
				}
			}
		}
	}

	public static void _frequencychange_fc(final String _submitdate, final String _newfrequency)
			throws Exception {
		// Both strings go into the envelope as given, after XML escaping. No date or frequency
		// format is checked here.
		new ResumableSub_FrequencyChange_FC(null, _submitdate, _newfrequency).resume(ba, null);
	}

	/**
	 * Same flow as the tracking code change, posting FrequencyChange_FC with a submit date and a
	 * new frequency.
	 */
	public static class ResumableSub_FrequencyChange_FC extends BA.ResumableSub {
		public ResumableSub_FrequencyChange_FC(b4ja.example.mdnupay parent, String _submitdate,
				String _newfrequency) {
			this.parent = parent;
			this._submitdate = _submitdate;
			this._newfrequency = _newfrequency;
		}

		b4ja.example.mdnupay parent;
		String _submitdate;
		String _newfrequency;

		String _url = "";
		String _xml = "";
		httpjob _j = null;
		b4ja.example.xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _root = null;
		anywheresoftware.b4a.objects.collections.Map _envelope = null;
		anywheresoftware.b4a.objects.collections.Map _body = null;
		anywheresoftware.b4a.objects.collections.Map _responce = null;
		anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception
		{

			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					_url = parent._aedomaintainwebservices;
					_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
							+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
							+ "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" "
							+ "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
							+ "  <soap:Body>\n"
							+ "    <FrequencyChange_FC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"
							+ "      <LendorID>" + Common.SmartStringFormatter("xml", parent._lendorid)
							+ "</LendorID>\n" + "      <LendorType>"
							+ Common.SmartStringFormatter("xml", parent._lendortype)
							+ "</LendorType>\n" + "      <Username>"
							+ Common.SmartStringFormatter("xml", parent._username)
							+ "</Username>\n" + "      <Password>"
							+ Common.SmartStringFormatter("xml", parent._password)
							+ "</Password>\n" + "      <TransactionID>"
							+ Common.SmartStringFormatter("xml", parent._transactionid)
							+ "</TransactionID>\n" + "      <SubmitDate>"
							+ Common.SmartStringFormatter("xml", _submitdate)
							+ "</SubmitDate>\n" + "      <NewFrequency>"
							+ Common.SmartStringFormatter("xml", _newfrequency)
							+ "</NewFrequency>\n"
							+ "    </FrequencyChange_FC>\n" + "  </soap:Body>\n"
							+ "</soap:Envelope>";

					_j = new httpjob();
					_j._initialize(ba, "", mdnupay.getObject());
					_j._poststring(_url, _xml);
					_j._getrequest().SetContentType("text/xml; charset=utf-8");
					_j._getrequest().SetHeader(
							"SOAPAction",
							"\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/FrequencyChange_FC\"");

					// resumes in state 7 once the job has finished
					Common.WaitFor("jobdone", ba, this, (Object) (_j));
					state = 7;
					return;
				case 1:
					state = 6;
					if (_j._success) {
						state = 3;
					}
					else {
						state = 5;
					}
					break;
				case 3:
					state = 6;
					_x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_root = new anywheresoftware.b4a.objects.collections.Map();
					_root = _x2m._parse(_j._getstring());
					_envelope = new anywheresoftware.b4a.objects.collections.Map();
					_envelope = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_root
											.Get("soap:Envelope"))));
					_body = new anywheresoftware.b4a.objects.collections.Map();
					_body = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_envelope
											.Get("soap:Body"))));
					_responce = new anywheresoftware.b4a.objects.collections.Map();
					_responce = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_body
											.Get("FrequencyChange_FCResponse"))));
					_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
					_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
							.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
									(anywheresoftware.b4a.objects.collections.Map.MyMap) (_responce
											.Get("FrequencyChange_FCResult"))));
					break;
				case 5:
					state = 6;
					Common.LogImpl("3339738660", _j._errormessage, 0);
					break;
				case 6:
					state = -1;
					_j._release();
					break;
				case 7:
					state = 1;
					_j = (httpjob) result[0];
					break;
				}
			}
		}
	}

	public static void _getabbrnamereport(String _name) throws Exception {
		new ResumableSub_getAbbrNameReport(null, _name).resume(ba, null);
	}
}
