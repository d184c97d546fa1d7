package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.httpjob;

// SOAP request methods for contract date and contract number changes, each run as a resumable sub.
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * These settings are shared by every request in this class. They are read when a request is
	 * built in state 0, so changes made later affect only requests started afterwards.
	 */
	public Common __c = null;
	public String _aedomaintainwebservices = "";
	public String _lendorid = "";
	public String _lendortype = "";
	public String _username = "";
	public String _password = "";
	/**
	 * This is sent as its decimal text inside TransactionID.
	 */
	public int _transactionid = 0;

	/**
	 * This sub posts ContractDateChange_DC with the new submit date, waits for the HTTP job and
	 * walks the parsed response down to the result element.
	 */
	public static class ResumableSub_ContractDateChange_DC extends BA.ResumableSub {
		public ResumableSub_ContractDateChange_DC(mdnupayfunctions parent, String _newsubmitdate) {
			this.parent = parent;
			this._newsubmitdate = _newsubmitdate;
		}
		mdnupayfunctions parent;
		String _newsubmitdate;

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
			// Each pass of the loop runs one state until it breaks to the next. Only state -1 ends
			// the sub, and only the wait in state 0 suspends it.
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						_url = parent._aedomaintainwebservices;
						// Every value goes through the xml formatter, so characters such as < or &
						// in the credentials, the ID or the date are escaped and cannot break the
						// envelope. The element name here must match the operation named in the
						// SOAPAction header.
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractDateChange_DC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"      <NewSubmitDate>"+Common.SmartStringFormatter("xml",(Object)(_newsubmitdate))+"</NewSubmitDate>\n"+"    </ContractDateChange_DC>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
						_j = new httpjob();
						_j._initialize(ba,"",parent);
						_j._poststring(_url,_xml);
						// This content type agrees with the utf-8 declaration at the top of the
						// envelope.
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						// The SOAPAction value keeps its surrounding double quotes. It has to name
						// the same operation as the body element, or the service rejects the call.
						_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractDateChange_DC\"");
						// wait for the job to finish; execution resumes in state 7
						Common.WaitFor("jobdone", ba, this, _j);
						// The state is stored only after WaitFor registers the wait. Returning
						// here hands control back to the caller, so the public method finishes
						// before any response arrives.
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						// result[0] holds the job passed to JobDone. Because WaitFor was given _j
						// as the sender, only this request's completion resumes this instance, and
						// concurrent calls never pick up each other's responses.
						_j = (httpjob) result[0];
						if (true) break;

					case 1:
						// State 6 is the default target, and the success flag then overrides it
						// with 3 or 5.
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
						_root = new Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new Map();
						// Each lookup uses the literal tag name, including the soap: prefix.
						// Renaming an operation means changing both the Response and Result keys
						// below as well.
						_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
						_body = new Map();
						_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
						_responce = new Map();
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractDateChange_DCResponse"))));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractDateChange_DCResult"))));
						if (true) break;

					case 5:
						this.state = 6;
						// A failed job is only logged. Nothing is returned or retried, and the
						// flow still falls through to state 6.
						Common.LogImpl("3355139619",_j._errormessage,0);
						if (true) break;

					case 6:
						this.state = -1;
						// Both the success and the failure branch end here, so the job is released
						// exactly once. It runs after _getstring, which still needs the response.
						_j._release();
						if (true) break;
				}
			}
		}
	}

	/**
	 * The sub starts at once and returns at its first wait. The caller gets no result and cannot
	 * tell success from failure.
	 */
	public void  _contractdatechangeactivation_fa(String _newsubmitdate) throws Exception{
		new ResumableSub_ContractDateChangeActivation_FA(this, _newsubmitdate).resume(ba, null);
	}
	/**
	 * This follows the same states as ContractDateChange_DC; only the operation name in the body,
	 * the header and the response keys differ.
	 */
	public static class ResumableSub_ContractDateChangeActivation_FA extends BA.ResumableSub {
		public ResumableSub_ContractDateChangeActivation_FA(mdnupayfunctions parent, String _newsubmitdate) {
			this.parent = parent;
			this._newsubmitdate = _newsubmitdate;
		}
		mdnupayfunctions parent;
		String _newsubmitdate;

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
						_url = parent._aedomaintainwebservices;
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractDateChangeActivation_FA xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"      <NewSubmitDate>"+Common.SmartStringFormatter("xml",(Object)(_newsubmitdate))+"</NewSubmitDate>\n"+"    </ContractDateChangeActivation_FA>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
						_j = new httpjob();
						// The empty job name and parent as the event target mirror
						// ContractDateChange_DC. The WaitFor below filters on this job.
						_j._initialize(ba,"",parent);
						_j._poststring(_url,_xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractDateChangeActivation_FA\"");
						// wait for the job to finish; execution resumes in state 7
						Common.WaitFor("jobdone", ba, this, _j);
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_j = (httpjob) result[0];
						if (true) break;

					case 1:
						this.state = 6;
						// A false success flag leads to logging in state 5, and both paths then
						// release the job in state 6.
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
						_root = new Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new Map();
						_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
						_body = new Map();
						_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
						_responce = new Map();
						// The key is the operation name plus Response, and on the next line plus
						// Result.
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractDateChangeActivation_FAResponse"))));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractDateChangeActivation_FAResult"))));
						if (true) break;

					case 5:
						this.state = 6;
						Common.LogImpl("3355074084",_j._errormessage,0);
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
	 * Like the other starters, this returns at the first wait without any result.
	 */
	public void  _contractnumberchange_nc(String _newcontractnumber) throws Exception{
		new ResumableSub_ContractNumberChange_NC(this, _newcontractnumber).resume(ba, null);
	}
	/**
	 * This posts ContractNumberChange_NC with the new contract number in place of a date. The
	 * states, escaping and release order are the same as ContractDateChange_DC.
	 */
	public static class ResumableSub_ContractNumberChange_NC extends BA.ResumableSub {
		public ResumableSub_ContractNumberChange_NC(mdnupayfunctions parent, String _newcontractnumber) {
			this.parent = parent;
			this._newcontractnumber = _newcontractnumber;
		}
		mdnupayfunctions parent;
		String _newcontractnumber;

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
						_url = parent._aedomaintainwebservices;
						// The contract number is escaped like the other fields before it is placed
						// in NewContractNumber.
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractNumberChange_NC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"      <NewContractNumber>"+Common.SmartStringFormatter("xml",(Object)(_newcontractnumber))+"</NewContractNumber>\n"+"    </ContractNumberChange_NC>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
						_j = new httpjob();
						_j._initialize(ba,"",parent);
						_j._poststring(_url,_xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractNumberChange_NC\"");
						// wait for the job to finish; execution resumes in state 7
						Common.WaitFor("jobdone", ba, this, _j);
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
						_root = new Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new Map();
						_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
						_body = new Map();
						_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
						_responce = new Map();
						// These lookup keys must follow the operation name used in the body and
						// the SOAPAction header.
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractNumberChange_NCResponse"))));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractNumberChange_NCResult"))));
						if (true) break;

					case 5:
						this.state = 6;
						Common.LogImpl("3355270691",_j._errormessage,0);
						if (true) break;

					case 6:
						this.state = -1;
						_j._release();
						if (true) break;
				}
			}
		}
	}

	public void  _contractnumberchangeactivation_na(String _newcontractnumber) throws Exception{
		new ResumableSub_ContractNumberChangeActivation_NA(this, _newcontractnumber).resume(ba, null);
	}
	/**
	 * This is the activation variant of the contract number change, with the same flow as
	 * ContractNumberChange_NC.
	 */
	public static class ResumableSub_ContractNumberChangeActivation_NA extends BA.ResumableSub {
		public ResumableSub_ContractNumberChangeActivation_NA(mdnupayfunctions parent, String _newcontractnumber) {
			this.parent = parent;
			this._newcontractnumber = _newcontractnumber;
		}
		mdnupayfunctions parent;
		String _newcontractnumber;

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
						_url = parent._aedomaintainwebservices;
						_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <ContractNumberChangeActivation_NA xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+Common.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+Common.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+Common.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+Common.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+Common.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"      <NewContractNumber>"+Common.SmartStringFormatter("xml",(Object)(_newcontractnumber))+"</NewContractNumber>\n"+"    </ContractNumberChangeActivation_NA>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
						_j = new httpjob();
						_j._initialize(ba,"",parent);
						_j._poststring(_url,_xml);
						_j._getrequest().SetContentType("text/xml; charset=utf-8");
						_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/ContractNumberChangeActivation_NA\"");
						// wait for the job to finish; execution resumes in state 7
						Common.WaitFor("jobdone", ba, this, _j);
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
						_root = new Map();
						_root = _x2m._parse(_j._getstring());
						_envelope = new Map();
						_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
						_body = new Map();
						_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
						_responce = new Map();
						// The Response and Result keys carry this operation's full name.
						_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("ContractNumberChangeActivation_NAResponse"))));
						_embeddedxml = new Map();
						_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("ContractNumberChangeActivation_NAResult"))));
						if (true) break;

					case 5:
						this.state = 6;
						Common.LogImpl("3355205155",_j._errormessage,0);
						if (true) break;

					case 6:
						this.state = -1;
						// The release runs on both paths, after the response text has been read.
						_j._release();
						if (true) break;
				}
			}
		}
	}

	/**
	 * This call returns as soon as the request is waiting and passes nothing back.
	 */
	public void  _contractpendingdatechange_fd(String _newsubmitdate) throws Exception{
		new ResumableSub_ContractPendingDateChange_FD(this, _newsubmitdate).resume(ba, null);
	}
}
