package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import b4j.example.httpjob;

/**
 * Holds the endpoint addresses and credentials that the request methods read. Set these before
 * calling a request, because each call copies them into its envelope as soon as it starts.
 */
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;

	//VARIABLES
public String _nadowebservices = "";
/**
 * Endpoint for UpdateSMSNotification_US. The TSP update and card upload post to _nadowebservices
 * instead.
 */
public String _nucardwebservices = "";
public String _username = "";
/**
 * _userid and _terminalid go into the SMS notification request, and _merchant_number and _username
 * into the TSP requests. _password goes into both kinds.
 */
public String _userid = "";
public String _password = "";
public String _merchant_number = "";
public String _terminalid = "";
public String _profilenumber = "";
public String _vouchernumber = "";
public String _transaction_id = "";

/**
 * Builds and posts the request, then returns to the caller at the first wait. The reply is only
 * parsed or its error logged; nothing is returned or raised to the caller.
 */
public void _updatesmsnotification_us(String _cellphonenumber) throws Exception{
	ResumableSub_UpdateSMSNotification_US rsub = new ResumableSub_UpdateSMSNotification_US(this,_cellphonenumber);
	rsub.resume(ba, null);
}
public static class ResumableSub_UpdateSMSNotification_US extends BA.ResumableSub {
	public ResumableSub_UpdateSMSNotification_US(b4ja.example.mdnupayfunctions parent,String _cellphonenumber) {
		this.parent = parent;
		this._cellphonenumber = _cellphonenumber;
	}
	b4ja.example.mdnupayfunctions parent;
	String _cellphonenumber;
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
	 * State machine: 0 builds and posts the request, 7 resumes with the finished job, 1 branches
	 * on success, 3 parses the reply, 5 logs the error, 6 releases the job, and -1 ends. Each "if
	 * (true) break" re-enters the loop to run the next state at once.
	 */
	@Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
// Every value is XML-escaped before it is inserted, so a password such as a&b is sent as a&amp;b
// and cannot break the envelope. The shared fields are read here, at call time, so later changes
// to them do not affect this request.
this.state = 1;
 // Dim url As String=nucardwebservices
_url = parent._nucardwebservices;
 // SOAP request body
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"     <UpdateSMSNotification_US xmlns=\"http://wsCard/wsCard\">\n"+
"      <userId>"+parent.__c.SmartStringFormatter("xml",parent._userid)+"</userId>\n"+
"      <userPassword>"+parent.__c.SmartStringFormatter("xml",parent._password)+"</userPassword>\n"+
"      <terminalID>"+parent.__c.SmartStringFormatter("xml",parent._terminalid)+"</terminalID>\n"+
"      <profileNumber>"+parent.__c.SmartStringFormatter("xml",parent._profilenumber)+"</profileNumber>\n"+
"      <voucherNumber>"+parent.__c.SmartStringFormatter("xml",parent._vouchernumber)+"</voucherNumber>\n"+
"      <cellphoneNumber>"+parent.__c.SmartStringFormatter("xml",_cellphonenumber)+"</cellphoneNumber>\n"+
"    </UpdateSMSNotification_US>\n"+
" </soap:Body>\n"+
"</soap:Envelope>");
 // Dim j As HttpJob:j.Initialize("", Me)
_j = new httpjob();
// The job name is empty. The Wait For below is matched on the job object as sender, not on the
// name.
_j._initialize(ba,"",parent);
 // j.PostString(url,xml)
_j._poststring(_url,_xml);
// The request object exists only after PostString, so the content type and SOAPAction header are
// set here. This happens before the sub yields at WaitFor, while the job is still waiting to run.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// SOAP 1.1 expects the action as a quoted URI. It must equal the body element's namespace followed
// by the operation name, here UpdateSMSNotification_US.
_j._getrequest().SetHeader("SOAPAction","\"http://wsCard/wsCard/UpdateSMSNotification_US\"");
 // Wait For (j) JobDone(j As HttpJob)
parent.__c.WaitFor("jobdone", ba, this, _j);
// Execution continues at state 7 when JobDone is raised for _j. Until then this method has already
// returned to the caller.
this.state = 7;
return;
case 7:
this.state = 1;
// The job handed back by JobDone replaces the local reference before the success check reads it.
_j = (httpjob) result[0];
;
 // If j.Success Then
if (true) break;

case 1:
// Both branches set state 6, so the job is released after success and failure alike.
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
 // parse the SOAP response down to the embedded result
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// Parsed element keys keep their prefix, so "soap:Envelope" and "soap:Body" only match when the
// response uses the soap prefix.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get("soap:Envelope")));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get("soap:Body")));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// The response element is the operation name plus Response, and the result inside it is the
// operation name plus Result. Renaming the operation means changing both keys.
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get("UpdateSMSNotification_USResponse")));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get("UpdateSMSNotification_USResult")));
 if (true) break;

case 5:
this.state = 6;
 // Log(j.ErrorMessage)
parent.__c.LogImpl("3357302307",_j._errormessage,0);
 if (true) break;

case 6:
// Setting -1 before the release means the next loop pass returns and the sub cannot run again.
this.state = -1;
 // j.Release
_j._release();
if (true) break;

			}
		}
	}
}
/**
 * Runs like the other requests: post, wait, then parse on success or log on failure. The
 * transaction being updated is identified by the shared _transaction_id field.
 */
public void _updatetsptransaction(String _service_type,String _current_client_ref_2,String _client_ref_1,String _client_ref_2,String _account_number,String _branch_code,String _account_type) throws Exception{
	ResumableSub_updateTSPTransaction rsub = new ResumableSub_updateTSPTransaction(this,_service_type,_current_client_ref_2,_client_ref_1,_client_ref_2,_account_number,_branch_code,_account_type);
	rsub.resume(ba, null);
}
public static class ResumableSub_updateTSPTransaction extends BA.ResumableSub {
	public ResumableSub_updateTSPTransaction(b4ja.example.mdnupayfunctions parent,String _service_type,String _current_client_ref_2,String _client_ref_1,String _client_ref_2,String _account_number,String _branch_code,String _account_type) {
		this.parent = parent;
		this._service_type = _service_type;
		this._current_client_ref_2 = _current_client_ref_2;
		this._client_ref_1 = _client_ref_1;
		this._client_ref_2 = _client_ref_2;
		this._account_number = _account_number;
		this._branch_code = _branch_code;
		this._account_type = _account_type;
	}
	b4ja.example.mdnupayfunctions parent;
	String _service_type;
	String _current_client_ref_2;
	String _client_ref_1;
	String _client_ref_2;
	String _account_number;
	String _branch_code;
	String _account_type;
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
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
// The shared credentials and transaction_id are read when the call starts. The remaining fields
// come from the arguments, in the order the envelope lists them.
this.state = 1;
 // Dim url As String=nadowebservices
_url = parent._nadowebservices;
 // SOAP request body
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"    <updateTSPTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n"+
"      <merchant_number>"+parent.__c.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"+
"      <username>"+parent.__c.SmartStringFormatter("xml",parent._username)+"</username>\n"+
"      <password>"+parent.__c.SmartStringFormatter("xml",parent._password)+"</password>\n"+
"      <service_type>"+parent.__c.SmartStringFormatter("xml",_service_type)+"</service_type>\n"+
"      <transaction_id>"+parent.__c.SmartStringFormatter("xml",parent._transaction_id)+"</transaction_id>\n"+
"      <current_client_ref_2>"+parent.__c.SmartStringFormatter("xml",_current_client_ref_2)+"</current_client_ref_2>\n"+
"      <client_ref_1>"+parent.__c.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"+
"      <client_ref_2>"+parent.__c.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"+
"      <account_number>"+parent.__c.SmartStringFormatter("xml",_account_number)+"</account_number>\n"+
"      <branch_code>"+parent.__c.SmartStringFormatter("xml",_branch_code)+"</branch_code>\n"+
"      <account_type>"+parent.__c.SmartStringFormatter("xml",_account_type)+"</account_type>\n"+
"    </updateTSPTransaction>\n"+
" </soap:Body>\n"+
"</soap:Envelope>");
 // Dim j As HttpJob:j.Initialize("", Me)
_j = new httpjob();
_j._initialize(ba,"",parent);
 // j.PostString(url,xml)
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// Same rule as the other requests: the quoted action is the body namespace plus
// updateTSPTransaction, and it changes whenever the operation element changes.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/updateTSPTransaction\"");
 // Wait For (j) JobDone(j As HttpJob)
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
;
 // If j.Success Then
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
 // parse the SOAP response down to the embedded result
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get("soap:Envelope")));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get("soap:Body")));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get("updateTSPTransactionResponse")));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get("updateTSPTransactionResult")));
 if (true) break;

case 5:
this.state = 6;
 // Log(j.ErrorMessage)
parent.__c.LogImpl("3354287653",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
 // j.Release
_j._release();
if (true) break;

			}
		}
	}
}
/**
 * All seventeen values are sent as the strings given. Nothing is checked or reformatted here, so
 * dates, amounts and flags must already be in the form the service expects.
 */
public void _uploadcctransaction(String _service_type,String _nominated_account_number,String _client_ref_1,String _client_ref_2,String _frequency,String _no_of_instalments,String _action_date,String _transaction_value,String _client_id,String _credit_card_number,String _cvv2,String _expiry_date,String _days_warning,String _email_flag,String _email_address,String _sms_flag,String _cell_no) throws Exception{
	ResumableSub_uploadCCTransaction rsub = new ResumableSub_uploadCCTransaction(this,_service_type,_nominated_account_number,_client_ref_1,_client_ref_2,_frequency,_no_of_instalments,_action_date,_transaction_value,_client_id,_credit_card_number,_cvv2,_expiry_date,_days_warning,_email_flag,_email_address,_sms_flag,_cell_no);
	rsub.resume(ba, null);
}
public static class ResumableSub_uploadCCTransaction extends BA.ResumableSub {
	public ResumableSub_uploadCCTransaction(b4ja.example.mdnupayfunctions parent,String _service_type,String _nominated_account_number,String _client_ref_1,String _client_ref_2,String _frequency,String _no_of_instalments,String _action_date,String _transaction_value,String _client_id,String _credit_card_number,String _cvv2,String _expiry_date,String _days_warning,String _email_flag,String _email_address,String _sms_flag,String _cell_no) {
		this.parent = parent;
		this._service_type = _service_type;
		this._nominated_account_number = _nominated_account_number;
		this._client_ref_1 = _client_ref_1;
		this._client_ref_2 = _client_ref_2;
		this._frequency = _frequency;
		this._no_of_instalments = _no_of_instalments;
		this._action_date = _action_date;
		this._transaction_value = _transaction_value;
		this._client_id = _client_id;
		this._credit_card_number = _credit_card_number;
		this._cvv2 = _cvv2;
		this._expiry_date = _expiry_date;
		this._days_warning = _days_warning;
		this._email_flag = _email_flag;
		this._email_address = _email_address;
		this._sms_flag = _sms_flag;
		this._cell_no = _cell_no;
	}
	b4ja.example.mdnupayfunctions parent;
	String _service_type;
	String _nominated_account_number;
	String _client_ref_1;
	String _client_ref_2;
	String _frequency;
	String _no_of_instalments;
	String _action_date;
	String _transaction_value;
	String _client_id;
	String _credit_card_number;
	String _cvv2;
	String _expiry_date;
	String _days_warning;
	String _email_flag;
	String _email_address;
	String _sms_flag;
	String _cell_no;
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
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
// Each argument is escaped and placed in its own element in the order the service defines. Empty
// strings are sent as empty elements.
this.state = 1;
 // Dim url As String=nadowebservices
_url = parent._nadowebservices;
 // SOAP request body
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
"  <soap:Body>\n"+
"   <uploadCCTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n"+
"      <merchant_number>"+parent.__c.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"+
"      <username>"+parent.__c.SmartStringFormatter("xml",parent._username)+"</username>\n"+
"      <password>"+parent.__c.SmartStringFormatter("xml",parent._password)+"</password>\n"+
"      <service_type>"+parent.__c.SmartStringFormatter("xml",_service_type)+"</service_type>\n"+
"      <nominated_account_number>"+parent.__c.SmartStringFormatter("xml",_nominated_account_number)+"</nominated_account_number>\n"+
"      <client_ref_1>"+parent.__c.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"+
"      <client_ref_2>"+parent.__c.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"+
"      <frequency>"+parent.__c.SmartStringFormatter("xml",_frequency)+"</frequency>\n"+
"      <no_of_instalments>"+parent.__c.SmartStringFormatter("xml",_no_of_instalments)+"</no_of_instalments>\n"+
"      <action_date>"+parent.__c.SmartStringFormatter("xml",_action_date)+"</action_date>\n"+
"      <transaction_value>"+parent.__c.SmartStringFormatter("xml",_transaction_value)+"</transaction_value>\n"+
"      <client_id>"+parent.__c.SmartStringFormatter("xml",_client_id)+"</client_id>\n"+
"      <credit_card_number>"+parent.__c.SmartStringFormatter("xml",_credit_card_number)+"</credit_card_number>\n"+
"      <cvv2>"+parent.__c.SmartStringFormatter("xml",_cvv2)+"</cvv2>\n"+
"      <expiry_date>"+parent.__c.SmartStringFormatter("xml",_expiry_date)+"</expiry_date>\n"+
"      <days_warning>"+parent.__c.SmartStringFormatter("xml",_days_warning)+"</days_warning>\n"+
"      <email_flag>"+parent.__c.SmartStringFormatter("xml",_email_flag)+"</email_flag>\n"+
"      <email_address>"+parent.__c.SmartStringFormatter("xml",_email_address)+"</email_address>\n"+
"      <sms_flag>"+parent.__c.SmartStringFormatter("xml",_sms_flag)+"</sms_flag>\n"+
"      <cell_no>"+parent.__c.SmartStringFormatter("xml",_cell_no)+"</cell_no>\n"+
"    </uploadCCTransaction>\n"+
"  </soap:Body>\n"+
"</soap:Envelope>");
 // Dim j As HttpJob:j.Initialize("", Me)
_j = new httpjob();
_j._initialize(ba,"",parent);
 // j.PostString(url,xml)
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The action must stay in step with the uploadCCTransaction element and its namespace in the
// envelope above.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupaytsp.co.za/uploadCCTransaction\"");
 // Wait For (j) JobDone(j As HttpJob)
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
;
 // If j.Success Then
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
 // parse the SOAP response down to the embedded result
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get("soap:Envelope")));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get("soap:Body")));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get("uploadCCTransactionResponse")));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get("uploadCCTransactionResult")));
 if (true) break;

case 5:
this.state = 6;
 // Log(j.ErrorMessage)
parent.__c.LogImpl("3354353198",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
 // j.Release
_j._release();
if (true) break;

			}
		}
	}
}
/**
 * The arguments are passed through in declaration order. That order must match the constructor of
 * ResumableSub_uploadNaedoTransaction, since every parameter is a String and a swap would not fail
 * to compile.
 */
public void _uploadnaedotransaction(String _service_type,String _travelling_agent,String _settlement_bank,String _mobi_discount,String _tran_id,String _account_name,String _trans_date,String _trans_amount,String _client_ref1,String _client_ref2,String _client_ref3,String _mobile_number,String _tran_status,String _auth_nr,String _tran_period_id,String _tran_period,String _batch_id,String _auth_details,String _remarks) throws Exception{
	ResumableSub_uploadNaedoTransaction rsub = new ResumableSub_uploadNaedoTransaction(this,_service_type,_travelling_agent,_settlement_bank,_mobi_discount,_tran_id,_account_name,_trans_date,_trans_amount,_client_ref1,_client_ref2,_client_ref3,_mobile_number,_tran_status,_auth_nr,_tran_period_id,_tran_period,_batch_id,_auth_details,_remarks);
	rsub.resume(ba, null);
}
}
