package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Holds the credentials and endpoint URLs that every SOAP call here reads when it builds its
 * request, so they must be set before any call starts. Two services are used: the
 * instalmentRecall, instalmentReschedule and instalmentRescheduleMaintenance calls post to
 * _nadowebservices, and InstalmentRecall_RE posts to _aedomaintainwebservices.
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
	 * Only InstalmentRecall_RE sends this int. The other calls send the string _transaction_id, so
	 * the two fields must be kept in step by whoever sets them.
	 */
	public int _transactionid = 0;
	public String _transaction_id = "";

	/**
	 * Runs as a state machine. State 0 builds and posts the request, then suspends. State 7 takes
	 * the finished job, state 1 picks the success or failure branch, and state 6 releases the job.
	 * The outcome is only parsed or logged and never handed back to the caller.
	 */
	public static class ResumableSub_instalmentRecall extends BA.ResumableSub {
		public ResumableSub_instalmentRecall(b4ja.example.mdnupayfunctions parent,String _card_acceptor,String _instalment) {
			this.parent = parent;
			this._card_acceptor = _card_acceptor;
			this._instalment = _instalment;
		}
		b4ja.example.mdnupayfunctions parent;
		String _card_acceptor;
		String _instalment;
		String _url = "";
		String _xml = "";
		b4j.example.httpjob _j = null;
		b4ja.example.xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _root = null;
		anywheresoftware.b4a.objects.collections.Map _envelope = null;
		anywheresoftware.b4a.objects.collections.Map _body = null;
		anywheresoftware.b4a.objects.collections.Map _responce = null;
		anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_url = parent._nadowebservices;
// Every value goes through the xml formatter, so characters such as < or & in a password cannot
// break the envelope. Any new field added here needs the same treatment.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <instalmentRecall xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+parent.__c.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</instalment>\n"+"    </instalmentRecall>\n"+" </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
// These header calls must stay after _poststring and before WaitFor, so that they apply to the
// request this job sends.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The inner quotes are part of the header value, as SOAP 1.1 expects. The action must match the
// operation element and namespace in the body.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentRecall\"");
// suspends until the job raises jobdone
parent.__c.WaitFor("jobdone", ba, this, _j);
// Resuming at 7 rather than 1 lets the job returned by WaitFor replace _j before the success
// check.
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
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
// unwraps the SOAP response down to the result element
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// Each lookup below takes one level deeper. A reply without the expected element, such as a fault
// body, leaves the next wrapper empty, so this chain assumes a well-formed success reply.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("instalmentRecallResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("instalmentRecallResult"))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3353763359",_j._errormessage,0);
 if (true) break;

// Reached from both the success and failure branches, so the job is released exactly once either
// way.
case 6:
this.state = -1;
_j._release();
if (true) break;

			}
		}

		}
	}

/**
 * Starts the sub and returns when it first suspends. The caller gets no result, and a failure is
 * only logged.
 */
public void  _instalmentrecall_re(String _instalment) throws Exception{
new ResumableSub_InstalmentRecall_RE(this,_instalment).resume(ba, null);

}
public static class ResumableSub_InstalmentRecall_RE extends BA.ResumableSub {
	public ResumableSub_InstalmentRecall_RE(b4ja.example.mdnupayfunctions parent,String _instalment) {
		this.parent = parent;
		this._instalment = _instalment;
	}
	b4ja.example.mdnupayfunctions parent;
	String _instalment;
	String _url = "";
	String _xml = "";
	b4j.example.httpjob _j = null;
	b4ja.example.xml2map _x2m = null;
	anywheresoftware.b4a.objects.collections.Map _root = null;
	anywheresoftware.b4a.objects.collections.Map _envelope = null;
	anywheresoftware.b4a.objects.collections.Map _body = null;
	anywheresoftware.b4a.objects.collections.Map _responce = null;
	anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
// This call uses the second service and its lender credentials, not _user_id.
_url = parent._aedomaintainwebservices;
// TransactionID here comes from the int _transactionid, not from _transaction_id.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentRecall_RE xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"        <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"     <Instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</Instalment>\n"+"    </InstalmentRecall_RE>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The action is the service path plus the operation name, quoted as in the other calls. Changing
// the namespace in the body means changing this too.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentRecall_RE\"");
// suspends until the job raises jobdone
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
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
// unwraps the SOAP response down to the result element
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The element names here carry the _RE suffix of the operation. Renaming the operation means
// renaming both lookups.
_responce.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentRecall_REResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentRecall_REResult"))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3356057123",_j._errormessage,0);
 if (true) break;

// Runs after both branches, so _release is never skipped.
case 6:
this.state = -1;
_j._release();
if (true) break;

		}
	}

}
}
/**
 * Returns when the request is first suspended. The reschedule result is parsed but not returned,
 * and a failure is only logged.
 */
public void  _instalmentreschedule(String _card_acceptor,String _instalment,String _new_submit_date) throws Exception{
new ResumableSub_instalmentReschedule(this,_card_acceptor,_instalment,_new_submit_date).resume(ba, null);

}
public static class ResumableSub_instalmentReschedule extends BA.ResumableSub {
	public ResumableSub_instalmentReschedule(b4ja.example.mdnupayfunctions parent,String _card_acceptor,String _instalment,String _new_submit_date) {
		this.parent = parent;
		this._card_acceptor = _card_acceptor;
		this._instalment = _instalment;
		this._new_submit_date = _new_submit_date;
	}
	b4ja.example.mdnupayfunctions parent;
	String _card_acceptor;
	String _instalment;
	String _new_submit_date;
	String _url = "";
	String _xml = "";
	b4j.example.httpjob _j = null;
	b4ja.example.xml2map _x2m = null;
	anywheresoftware.b4a.objects.collections.Map _root = null;
	anywheresoftware.b4a.objects.collections.Map _envelope = null;
	anywheresoftware.b4a.objects.collections.Map _body = null;
	anywheresoftware.b4a.objects.collections.Map _responce = null;
	anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_url = parent._nadowebservices;
// new_submit_date is sent as given, after XML escaping only. Its format is not checked here.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <instalmentReschedule xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+parent.__c.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</instalment>\n"+"      <new_submit_date>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_submit_date))+"</new_submit_date>\n"+"    </instalmentReschedule>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentReschedule\"");
// suspends until the job raises jobdone
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
// Resuming at 7 takes the completed job from result[0] before the success check in state 1.
_j = (b4j.example.httpjob) result[0];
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
// unwraps the SOAP response down to the result element
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// These lookups assume a reply carrying instalmentRescheduleResponse. A reply without it leaves
// the wrappers below empty.
_responce.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("instalmentRescheduleResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("instalmentRescheduleResult"))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3353828896",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
// Shared end state for success and failure, so the job is released once on either path.
_j._release();
if (true) break;

		}
	}

}
}
/**
 * Same flow as instalmentReschedule, with one more field for the tracking indicator. It returns at
 * the first suspension without a result.
 */
public void  _instalmentreschedulemaintenance(String _card_acceptor,String _instalment,String _new_submit_date,String _new_tracking_indicator) throws Exception{
new ResumableSub_instalmentRescheduleMaintenance(this,_card_acceptor,_instalment,_new_submit_date,_new_tracking_indicator).resume(ba, null);

}
public static class ResumableSub_instalmentRescheduleMaintenance extends BA.ResumableSub {
	public ResumableSub_instalmentRescheduleMaintenance(b4ja.example.mdnupayfunctions parent,String _card_acceptor,String _instalment,String _new_submit_date,String _new_tracking_indicator) {
		this.parent = parent;
		this._card_acceptor = _card_acceptor;
		this._instalment = _instalment;
		this._new_submit_date = _new_submit_date;
		this._new_tracking_indicator = _new_tracking_indicator;
	}
	b4ja.example.mdnupayfunctions parent;
	String _card_acceptor;
	String _instalment;
	String _new_submit_date;
	String _new_tracking_indicator;
	String _url = "";
	String _xml = "";
	b4j.example.httpjob _j = null;
	b4ja.example.xml2map _x2m = null;
	anywheresoftware.b4a.objects.collections.Map _root = null;
	anywheresoftware.b4a.objects.collections.Map _envelope = null;
	anywheresoftware.b4a.objects.collections.Map _body = null;
	anywheresoftware.b4a.objects.collections.Map _responce = null;
	anywheresoftware.b4a.objects.collections.Map _embeddedxml = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_url = parent._nadowebservices;
// new_tracking_indicator is passed through as a string after escaping. No set of allowed values is
// enforced here.
_xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"     <instalmentRescheduleMaintenance xmlns=\"https://www.nupaytsp.co.za/\">\n"+"      <user_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._user_id))+"</user_id>\n"+"      <password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</password>\n"+"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transaction_id))+"</transaction_id>\n"+"      <card_acceptor>"+parent.__c.SmartStringFormatter("xml",(Object)(_card_acceptor))+"</card_acceptor>\n"+"      <instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</instalment>\n"+"      <new_submit_date>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_submit_date))+"</new_submit_date>\n"+"      <new_tracking_indicator>"+parent.__c.SmartStringFormatter("xml",(Object)(_new_tracking_indicator))+"</new_tracking_indicator>\n"+"    </instalmentRescheduleMaintenance>\n"+"  </soap:Body>\n"+"</soap:Envelope>";
_j = new b4j.example.httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/instalmentRescheduleMaintenance\"");
// suspends until the job raises jobdone
parent.__c.WaitFor("jobdone", ba, this, _j);
// Resuming at 7 stores the returned job in _j before state 1 reads _success.
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4j.example.httpjob) result[0];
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
// unwraps the SOAP response down to the result element
_x2m = new b4ja.example.xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The names looked up must match the operation name exactly. A fault reply has no such element,
// and the chain below then works on empty wrappers.
_responce.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("instalmentRescheduleMaintenanceResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("instalmentRescheduleMaintenanceResult"))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3353894433",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
// Both branches end here, so the job is always released before the sub finishes.
_j._release();
if (true) break;

		}
	}

}
}
/**
 * Starts the sub and returns as soon as it first suspends. The caller is not told whether the call
 * succeeded.
 */
public void  _instalmentresubmissionmaintenance_rm(String _card_acceptor,String _instalment,String _new_submit_date) throws Exception{
new ResumableSub_InstalmentResubmissionMaintenance_RM(this,_card_acceptor,_instalment,_new_submit_date).resume(ba, null);

}
}
