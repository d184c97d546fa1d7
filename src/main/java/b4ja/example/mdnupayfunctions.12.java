package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.httpjob;

// SOAP calls to the Nupay web services for instalment cancellation, date changes and maintenance.
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	/**
	 * The two endpoint URLs are read when a call starts, so they must be set before any of the
	 * operation methods run.
	 */
	public String _nadowebservices = "";
	public String _aedomaintainwebservices = "";
	public String _lendorid = "";
	public String _lendortype = "";
	public String _username = "";
	public String _user_id = "";
	/**
	 * The password is shared by both endpoints, while each endpoint takes its own user and
	 * transaction fields.
	 */
	public String _password = "";
	/**
	 * The numeric ID is sent only by the aedo maintain operations, and the string form only by the
	 * nado operations.
	 */
	public int _transactionid = 0;
	public String _transaction_id = "";

	/**
	 * This class cancels an instalment through the aedo maintain service, one resumable instance
	 * per call, so concurrent calls never share request or response state.
	 */
	public static class ResumableSub_InstalmentCancellation_IC extends BA.ResumableSub {
		public ResumableSub_InstalmentCancellation_IC(mdnupayfunctions parent,String _instalment) {
			this.parent = parent;
			this._instalment = _instalment;
		}
		mdnupayfunctions parent;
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

			// The state machine runs as follows: 0 builds and sends the request, 7 receives the
			// job, 1 branches on success, 3 parses, 5 logs and 6 releases the job; -1 ends the
			// sub.
			while (true) {
			switch (state) {
				case -1:
			return;

			case 0:
			this.state = 1;
		_url = parent._aedomaintainwebservices;
		// Every inserted value goes through the xml formatter so that characters such as & or < in
		// a credential or argument are escaped and cannot break the envelope.
		_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentCancellation_IC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+parent.__c.SmartStringFormatter("xml",parent._lendorid)+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",parent._lendortype)+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",parent._username)+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",parent._password)+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",parent._transactionid)+"</TransactionID>\n"+"    <Instalment>"+parent.__c.SmartStringFormatter("xml",_instalment)+"</Instalment>\n"+"    </InstalmentCancellation_IC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
		_j = new httpjob();
		_j._initialize(ba,"",parent);
		_j._poststring(_url,_xml);
		// The header setters must run after _poststring, because that call creates the request
		// they configure; setting them earlier would fail or hit the wrong request.
		_j._getrequest().SetContentType("text/xml; charset=utf-8");
		// The SOAPAction value is the operation's namespace plus its name, wrapped in literal
		// double quotes; it must stay in step with the element name and xmlns in the body.
		_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentCancellation_IC\"");
		// Execution suspends here until the job raises jobdone; state 7 is set before returning so
		// that the next resume call picks up the finished job.
		parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
		this.state = 7;
		return;
		case 7:
		this.state = 1;
		// The completed job arrives as the first element of the result array when resume is called
		// again.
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
		_root = new Map();
		_root = _x2m._parse(_j._getstring());
		_envelope = new Map();
		// The reply is walked as nested maps, from envelope to body to operation response to
		// result; each key must match the operation name used in the request.
		_envelope = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
		_body = new Map();
		_body = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
		_responce = new Map();
		_responce = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("InstalmentCancellation_ICResponse")))));
		_embeddedxml = new Map();
		_embeddedxml = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("InstalmentCancellation_ICResult")))));
		 if (true) break;

case 5:
		this.state = 6;
		// On failure only the error message is logged, and nothing is parsed or returned.
		parent.__c.LogImpl("3355663907",_j._errormessage,0);
		 if (true) break;

case 6:
		this.state = -1;
		// State 6 is reached from both the success and the failure branch, so the job is always
		// released exactly once before the sub ends.
		_j._release();
		if (true) break;
			}
		}
	}
}

	/**
	 * This method returns as soon as the request is queued, and the reply is handled later inside
	 * the resumable instance; callers get no result back.
	 */
	public void _instalmentdatechange(String _card_acceptor,String _instalment,String _new_submit_date) throws Exception {
		new ResumableSub_instalmentDateChange(this,_card_acceptor,_instalment,_new_submit_date).resume(ba, null);
	}

	/**
	 * This class changes the submit date of an instalment for a given card acceptor through the
	 * nado service.
	 */
	public static class ResumableSub_instalmentDateChange extends BA.ResumableSub {
		public ResumableSub_instalmentDateChange(mdnupayfunctions parent,String _card_acceptor,String _instalment,String _new_submit_date) {
			this.parent = parent;
			this._card_acceptor = _card_acceptor;
			this._instalment = _instalment;
			this._new_submit_date = _new_submit_date;
		}
		mdnupayfunctions parent;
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
		// The date-change and maintenance operations post to the nado endpoint, while the _IC and
		// _DI operations post to the aedo maintain endpoint.
		_url = parent._nadowebservices;
		// This operation uses user_id and the string transaction_id rather than the lendor
		// credentials and the numeric transaction ID.
		_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <instalmentDateChange xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",parent._user_id)+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",parent._password)+"</password>\n"+"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",parent._transaction_id)+"</transaction_id>\n"+"      <card_acceptor>"+parent.__c.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"      <instalment>"+parent.__c.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+"      <new_submit_date>"+parent.__c.SmartStringFormatter("xml",_new_submit_date)+"</new_submit_date>\n"+"    </instalmentDateChange>\n"+" </soap:Body>\n"+"</soap:Envelope>");
		_j = new httpjob();
		_j._initialize(ba,"",parent);
		_j._poststring(_url,_xml);
		_j._getrequest().SetContentType("text/xml; charset=utf-8");
		_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentDateChange\"");
		parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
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
		_root = new Map();
		_root = _x2m._parse(_j._getstring());
		_envelope = new Map();
		_envelope = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
		_body = new Map();
		_body = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
		_responce = new Map();
		_responce = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("instalmentDateChangeResponse")))));
		_embeddedxml = new Map();
		_embeddedxml = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("instalmentDateChangeResult")))));
		 if (true) break;

case 5:
		this.state = 6;
		parent.__c.LogImpl("3353632288",_j._errormessage,0);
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
	 * This method starts an instalment date change through the aedo maintain service and returns
	 * before the reply arrives.
	 */
	public void _instalmentdatechange_di(String _instalment,String _newinstalmentdate) throws Exception {
		new ResumableSub_InstalmentDateChange_DI(this,_instalment,_newinstalmentdate).resume(ba, null);
	}

	/**
	 * The _DI variant carries the lendor credentials and a new instalment date rather than a card
	 * acceptor.
	 */
	public static class ResumableSub_InstalmentDateChange_DI extends BA.ResumableSub {
		public ResumableSub_InstalmentDateChange_DI(mdnupayfunctions parent,String _instalment,String _newinstalmentdate) {
			this.parent = parent;
			this._instalment = _instalment;
			this._newinstalmentdate = _newinstalmentdate;
		}
		mdnupayfunctions parent;
		String _instalment;
		String _newinstalmentdate;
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
		_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentDateChange_DI xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"      <LendorID>"+parent.__c.SmartStringFormatter("xml",parent._lendorid)+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",parent._lendortype)+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",parent._username)+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",parent._password)+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",parent._transactionid)+"</TransactionID>\n"+"     <Instalment>"+parent.__c.SmartStringFormatter("xml",_instalment)+"</Instalment>\n"+"      <NewInstalmentDate>"+parent.__c.SmartStringFormatter("xml",_newinstalmentdate)+"</NewInstalmentDate>\n"+"    </InstalmentDateChange_DI>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
		_j = new httpjob();
		_j._initialize(ba,"",parent);
		_j._poststring(_url,_xml);
		_j._getrequest().SetContentType("text/xml; charset=utf-8");
		_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentDateChange_DI\"");
		parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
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
		_root = new Map();
		_root = _x2m._parse(_j._getstring());
		_envelope = new Map();
		_envelope = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
		_body = new Map();
		_body = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
		_responce = new Map();
		_responce = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("InstalmentDateChange_DIResponse")))));
		_embeddedxml = new Map();
		_embeddedxml = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("InstalmentDateChange_DIResult")))));
		 if (true) break;

case 5:
		this.state = 6;
		parent.__c.LogImpl("3355729444",_j._errormessage,0);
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
	 * This method starts a maintenance call that can change both the submit date and the tracking
	 * indicator, and returns before the reply arrives.
	 */
	public void _instalmentmaintenance(String _card_acceptor,String _instalment,String _new_submit_date,String _new_tracking_indicator) throws Exception {
		new ResumableSub_instalmentMaintenance(this,_card_acceptor,_instalment,_new_submit_date,_new_tracking_indicator).resume(ba, null);
	}

	/**
	 * The maintenance request differs from the date-change request only by the added
	 * new_tracking_indicator element and the operation name.
	 */
	public static class ResumableSub_instalmentMaintenance extends BA.ResumableSub {
		public ResumableSub_instalmentMaintenance(mdnupayfunctions parent,String _card_acceptor,String _instalment,String _new_submit_date,String _new_tracking_indicator) {
			this.parent = parent;
			this._card_acceptor = _card_acceptor;
			this._instalment = _instalment;
			this._new_submit_date = _new_submit_date;
			this._new_tracking_indicator = _new_tracking_indicator;
		}
		mdnupayfunctions parent;
		String _card_acceptor;
		String _instalment;
		String _new_submit_date;
		String _new_tracking_indicator;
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
		_url = parent._nadowebservices;
		_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"   <instalmentMaintenance xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",parent._user_id)+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",parent._password)+"</password>\n"+"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",parent._transaction_id)+"</transaction_id>\n"+"      <card_acceptor>"+parent.__c.SmartStringFormatter("xml",_card_acceptor)+"</card_acceptor>\n"+"      <instalment>"+parent.__c.SmartStringFormatter("xml",_instalment)+"</instalment>\n"+"      <new_submit_date>"+parent.__c.SmartStringFormatter("xml",_new_submit_date)+"</new_submit_date>\n"+"      <new_tracking_indicator>"+parent.__c.SmartStringFormatter("xml",_new_tracking_indicator)+"</new_tracking_indicator>\n"+"    </instalmentMaintenance>\n"+"   </soap:Body>\n"+"</soap:Envelope>");
		_j = new httpjob();
		_j._initialize(ba,"",parent);
		_j._poststring(_url,_xml);
		_j._getrequest().SetContentType("text/xml; charset=utf-8");
		_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentMaintenance\"");
		parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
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
		_root = new Map();
		_root = _x2m._parse(_j._getstring());
		_envelope = new Map();
		_envelope = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
		_body = new Map();
		_body = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
		_responce = new Map();
		_responce = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_body.Get((Object)("instalmentMaintenanceResponse")))));
		_embeddedxml = new Map();
		_embeddedxml = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responce.Get((Object)("instalmentMaintenanceResult")))));
		 if (true) break;

case 5:
		this.state = 6;
		parent.__c.LogImpl("3353697825",_j._errormessage,0);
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
	 * This method starts the MI variant, which sends the card acceptor, instalment and tracking
	 * indicator, and returns before the reply arrives.
	 */
	public void _instalmentmaintenance_mi(String _card_acceptor,String _instalment,String _new_tracking_indicator) throws Exception {
		new ResumableSub_InstalmentMaintenance_MI(this,_card_acceptor,_instalment,_new_tracking_indicator).resume(ba, null);
	}
}
