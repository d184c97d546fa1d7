package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import b4j.example.httpjob;

/*
 * SOAP upload helpers for the payment web service. Each one builds the request
 * envelope, posts it through an httpjob and unwraps the maps of the SOAP response.
 */
public class mdnupay 
{
	/**
	 * Static context shared by every upload. It is passed to each job and to WaitFor so the job's
	 * completion event can resume the waiting sub.
	 */
	public static BA ba = new FxBA("b4ja.example", "b4ja.example.mdnupay", null);
	
	/*
	 * This is the Service web address
	 */
	public static String _nadowebservices;
	/**
	 * The username, password and merchant number are static, so every upload sends the same
	 * values. Set them before the first upload starts, because the envelope reads them when it is
	 * built.
	 */
	public static String _username;	
	
	public static String _password;
	
	public static String _merchant_number;
	
/**
 * State machine for one uploadCCTransaction call. State 0 posts the request. State 7 takes the
 * finished job. State 1 chooses between parsing (3) and logging (5). State 6 releases the job, and
 * -1 ends the sub.
 */
public static class ResumableSub_uploadCCTransaction extends BA.ResumableSub {
public ResumableSub_uploadCCTransaction(b4ja.example.mdnupay parent,String _service_type,String _nominated_account_number,String _client_ref_1,String _client_ref_2,String _frequency,String _no_of_instalments,String _action_date,String _transaction_value,String _client_id,String _credit_card_number,String _cvv2,String _expiry_date,String _days_warning,String _email_flag,String _email_address,String _sms_flag,String _cell_no) {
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
b4ja.example.mdnupay parent;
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
Map _root = null;
Map _envelope = null;
Map _body = null;
Map _responce = null;
Map _embeddedxml = null;

/**
 * Called once with a null result to start, then again by the framework with the finished job in
 * result[0].
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    
        // Each "if (true) break" leaves only the switch, so the loop runs the next state at once.
        // Only WaitFor and state -1 return.
        while (true) {
            switch (state) {
                case -1:
return;

case 0:
// build and post the request, then wait for the job to finish
this.state = 1;
_j = new httpjob();
// parent is null when the static entry methods build this sub. Java reads a static field through a
// null reference without a NullPointerException, so this still gets the shared endpoint.
_url = parent._nadowebservices;
// Every value goes through the "xml" formatter, so a value like "A&B" is sent as "A&amp;B" and
// does not break the envelope. A null argument is passed to the formatter unchanged.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
+"  <soap:Body>\n"
+"   <uploadCCTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n"
+"      <merchant_number>"+Common.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"
+"      <username>"+Common.SmartStringFormatter("xml",parent._username)+"</username>\n"
+"      <password>"+Common.SmartStringFormatter("xml",parent._password)+"</password>\n"
+"      <service_type>"+Common.SmartStringFormatter("xml",_service_type)+"</service_type>\n"
+"      <nominated_account_number>"+Common.SmartStringFormatter("xml",_nominated_account_number)+"</nominated_account_number>\n"
+"      <client_ref_1>"+Common.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"
+"      <client_ref_2>"+Common.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"
+"      <frequency>"+Common.SmartStringFormatter("xml",_frequency)+"</frequency>\n"
+"      <no_of_instalments>"+Common.SmartStringFormatter("xml",_no_of_instalments)+"</no_of_instalments>\n"
+"      <action_date>"+Common.SmartStringFormatter("xml",_action_date)+"</action_date>\n"
+"      <transaction_value>"+Common.SmartStringFormatter("xml",_transaction_value)+"</transaction_value>\n"
+"      <client_id>"+Common.SmartStringFormatter("xml",_client_id)+"</client_id>\n"
+"      <credit_card_number>"+Common.SmartStringFormatter("xml",_credit_card_number)+"</credit_card_number>\n"
+"      <cvv2>"+Common.SmartStringFormatter("xml",_cvv2)+"</cvv2>\n"
+"      <expiry_date>"+Common.SmartStringFormatter("xml",_expiry_date)+"</expiry_date>\n"
+"      <days_warning>"+Common.SmartStringFormatter("xml",_days_warning)+"</days_warning>\n"
+"      <email_flag>"+Common.SmartStringFormatter("xml",_email_flag)+"</email_flag>\n"
+"      <email_address>"+Common.SmartStringFormatter("xml",_email_address)+"</email_address>\n"
+"      <sms_flag>"+Common.SmartStringFormatter("xml",_sms_flag)+"</sms_flag>\n"
+"      <cell_no>"+Common.SmartStringFormatter("xml",_cell_no)+"</cell_no>\n"
+"    </uploadCCTransaction>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j._initialize(ba,"",mdnupay.getObject());
// _poststring creates the request, so the content type and SOAPAction header below must be set
// after it.
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// SOAP 1.1 wants the SOAPAction value in double quotes. It has to name the same operation as the
// body element, here uploadCCTransaction.
_j._getrequest().SetHeader("SOAPAction",("\""+"https://www.nupaytsp.co.za/uploadCCTransaction"+"\""));
// WaitFor returns control to the caller straight away. The rest of the sub runs only after the job
// raises its "jobdone" event.
Common.WaitFor("jobdone", ba, this, (Object)(_j));
// This overwrites the state 1 set at the top of case 0, so the next resume starts at case 7 and
// picks up the job first.
this.state = 7;
return;
case 7:
this.state = 1;
// The finished job comes back as the first result element and replaces the local reference before
// the success check.
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
// A failed job never reaches the parser. It only logs the job's error message.
if (_j._success) { 
this.state = 3;
}
else {
this.state = 5;
}if (true) break;

case 3:
// unwrap the SOAP envelope down to the result map
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_envelope = new Map();
_body = new Map();
_responce = new Map();
_embeddedxml = new Map();
// The response must nest soap:Envelope, soap:Body, uploadCCTransactionResponse and
// uploadCCTransactionResult in that order. Each step reads its map from the one before it. The
// empty maps created just above are replaced by these reads.
_root = _x2m._parse(_j._getstring());
// The key keeps the "soap:" prefix, so it must match the prefix the server writes in its response.
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("uploadCCTransactionResponse"));
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("uploadCCTransactionResult"));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3338559022",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
// Both the success path and the failure path reach this state, so the job is released exactly once
// either way.
_j._release();
if (true) break;

            }
        }
    }
}

/**
 * Fire-and-forget entry point. It returns when the sub first waits, and the parsed result stays in
 * the sub's own fields.
 */
public static void _uploadnaedotransaction(String _service_type,String _nominated_account_number,String _client_ref_1,String _client_ref_2,String _account_number,String _account_name,String _branch_code,String _account_type,String _frequency,String _tracking_indicator,String _no_of_instalments,String _action_date,String _transaction_value,String _client_id,String _days_warning,String _email_flag,String _email_address,String _sms_flag,String _cell_no) throws Exception{
// parent is passed as null. The sub reads only static members through it.
ResumableSub_uploadNaedoTransaction rsub = new ResumableSub_uploadNaedoTransaction(null,_service_type,_nominated_account_number,_client_ref_1,_client_ref_2,_account_number,_account_name,_branch_code,_account_type,_frequency,_tracking_indicator,_no_of_instalments,_action_date,_transaction_value,_client_id,_days_warning,_email_flag,_email_address,_sms_flag,_cell_no);
rsub.resume(ba, null);
}
/**
 * Same states as the credit card sub, for uploadNaedoTransaction. The envelope adds the
 * account_number, account_name, branch_code, account_type and tracking_indicator fields.
 */
public static class ResumableSub_uploadNaedoTransaction extends BA.ResumableSub {
public ResumableSub_uploadNaedoTransaction(b4ja.example.mdnupay parent,String _service_type,String _nominated_account_number,String _client_ref_1,String _client_ref_2,String _account_number,String _account_name,String _branch_code,String _account_type,String _frequency,String _tracking_indicator,String _no_of_instalments,String _action_date,String _transaction_value,String _client_id,String _days_warning,String _email_flag,String _email_address,String _sms_flag,String _cell_no) {
this.parent = parent;
this._service_type = _service_type;
this._nominated_account_number = _nominated_account_number;
this._client_ref_1 = _client_ref_1;
this._client_ref_2 = _client_ref_2;
this._account_number = _account_number;
this._account_name = _account_name;
this._branch_code = _branch_code;
this._account_type = _account_type;
this._frequency = _frequency;
this._tracking_indicator = _tracking_indicator;
this._no_of_instalments = _no_of_instalments;
this._action_date = _action_date;
this._transaction_value = _transaction_value;
this._client_id = _client_id;
this._days_warning = _days_warning;
this._email_flag = _email_flag;
this._email_address = _email_address;
this._sms_flag = _sms_flag;
this._cell_no = _cell_no;
}
b4ja.example.mdnupay parent;
String _service_type;
String _nominated_account_number;
String _client_ref_1;
String _client_ref_2;
String _account_number;
String _account_name;
String _branch_code;
String _account_type;
String _frequency;
String _tracking_indicator;
String _no_of_instalments;
String _action_date;
String _transaction_value;
String _client_id;
String _days_warning;
String _email_flag;
String _email_address;
String _sms_flag;
String _cell_no;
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
public void resume(BA ba, Object[] result) throws Exception{

    
        while (true) {
            switch (state) {
                case -1:
return;

case 0:
// build and post the request, then wait for the job to finish
this.state = 1;
_j = new httpjob();
_url = parent._nadowebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
+"  <soap:Body>\n"
+"  <uploadNaedoTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n"
+"      <merchant_number>"+Common.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"
+"      <username>"+Common.SmartStringFormatter("xml",parent._username)+"</username>\n"
+"      <password>"+Common.SmartStringFormatter("xml",parent._password)+"</password>\n"
+"      <service_type>"+Common.SmartStringFormatter("xml",_service_type)+"</service_type>\n"
+"      <nominated_account_number>"+Common.SmartStringFormatter("xml",_nominated_account_number)+"</nominated_account_number>\n"
+"      <client_ref_1>"+Common.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"
+"      <client_ref_2>"+Common.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"
+"      <account_number>"+Common.SmartStringFormatter("xml",_account_number)+"</account_number>\n"
+"      <account_name>"+Common.SmartStringFormatter("xml",_account_name)+"</account_name>\n"
+"      <branch_code>"+Common.SmartStringFormatter("xml",_branch_code)+"</branch_code>\n"
+"      <account_type>"+Common.SmartStringFormatter("xml",_account_type)+"</account_type>\n"
+"      <frequency>"+Common.SmartStringFormatter("xml",_frequency)+"</frequency>\n"
+"      <tracking_indicator>"+Common.SmartStringFormatter("xml",_tracking_indicator)+"</tracking_indicator>\n"
+"      <no_of_instalments>"+Common.SmartStringFormatter("xml",_no_of_instalments)+"</no_of_instalments>\n"
+"      <action_date>"+Common.SmartStringFormatter("xml",_action_date)+"</action_date>\n"
+"      <transaction_value>"+Common.SmartStringFormatter("xml",_transaction_value)+"</transaction_value>\n"
+"      <client_id>"+Common.SmartStringFormatter("xml",_client_id)+"</client_id>\n"
+"      <days_warning>"+Common.SmartStringFormatter("xml",_days_warning)+"</days_warning>\n"
+"      <email_flag>"+Common.SmartStringFormatter("xml",_email_flag)+"</email_flag>\n"
+"      <email_address>"+Common.SmartStringFormatter("xml",_email_address)+"</email_address>\n"
+"      <sms_flag>"+Common.SmartStringFormatter("xml",_sms_flag)+"</sms_flag>\n"
+"      <cell_no>"+Common.SmartStringFormatter("xml",_cell_no)+"</cell_no>\n"
+"    </uploadNaedoTransaction>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction operation must match the uploadNaedoTransaction body element and the response
// keys read in case 3.
_j._getrequest().SetHeader("SOAPAction",("\""+"https://www.nupaytsp.co.za/uploadNaedoTransaction"+"\""));
Common.WaitFor("jobdone", ba, this, (Object)(_j));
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
}if (true) break;

case 3:
// unwrap the SOAP envelope down to the result map
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_envelope = new Map();
_body = new Map();
_responce = new Map();
_embeddedxml = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
// The key names here follow the operation name, so a rename has to change the body element, the
// SOAPAction and these two reads together.
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("uploadNaedoTransactionResponse"));
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("uploadNaedoTransactionResult"));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3338624560",_j._errormessage,0);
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
 * The parameters come in the reverse order of the XML elements, from cell_no down to service_type.
 * Every parameter is a String, so arguments passed in envelope order still compile and land in the
 * wrong elements.
 */
public static void _uploadtsptransaction(String _cell_no,String _sms_flag,String _email_address,String _email_flag,String _days_warning,String _client_id,String _transaction_value,String _action_date,String _no_of_instalments,String _entry_class,String _frequency,String _account_type,String _branch_code,String _account_name,String _account_number,String _client_ref_2,String _client_ref_1,String _nominated_account_number,String _service_type) throws Exception{
// The constructor takes the same reversed order as the entry method.
ResumableSub_uploadTSPTransaction rsub = new ResumableSub_uploadTSPTransaction(null,_cell_no,_sms_flag,_email_address,_email_flag,_days_warning,_client_id,_transaction_value,_action_date,_no_of_instalments,_entry_class,_frequency,_account_type,_branch_code,_account_name,_account_number,_client_ref_2,_client_ref_1,_nominated_account_number,_service_type);
rsub.resume(ba, null);
}
/**
 * Same states as the other subs, for uploadTSPTransaction. It sends entry_class where the Naedo
 * envelope sends tracking_indicator.
 */
public static class ResumableSub_uploadTSPTransaction extends BA.ResumableSub {
public ResumableSub_uploadTSPTransaction(b4ja.example.mdnupay parent,String _cell_no,String _sms_flag,String _email_address,String _email_flag,String _days_warning,String _client_id,String _transaction_value,String _action_date,String _no_of_instalments,String _entry_class,String _frequency,String _account_type,String _branch_code,String _account_name,String _account_number,String _client_ref_2,String _client_ref_1,String _nominated_account_number,String _service_type) {
this.parent = parent;
this._cell_no = _cell_no;
this._sms_flag = _sms_flag;
this._email_address = _email_address;
this._email_flag = _email_flag;
this._days_warning = _days_warning;
this._client_id = _client_id;
this._transaction_value = _transaction_value;
this._action_date = _action_date;
this._no_of_instalments = _no_of_instalments;
this._entry_class = _entry_class;
this._frequency = _frequency;
this._account_type = _account_type;
this._branch_code = _branch_code;
this._account_name = _account_name;
this._account_number = _account_number;
this._client_ref_2 = _client_ref_2;
this._client_ref_1 = _client_ref_1;
this._nominated_account_number = _nominated_account_number;
this._service_type = _service_type;
}
b4ja.example.mdnupay parent;
String _cell_no;
String _sms_flag;
String _email_address;
String _email_flag;
String _days_warning;
String _client_id;
String _transaction_value;
String _action_date;
String _no_of_instalments;
String _entry_class;
String _frequency;
String _account_type;
String _branch_code;
String _account_name;
String _account_number;
String _client_ref_2;
String _client_ref_1;
String _nominated_account_number;
String _service_type;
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
public void resume(BA ba, Object[] result) throws Exception{

    
        while (true) {
            switch (state) {
                case -1:
return;

case 0:
// build and post the request, then wait for the job to finish
this.state = 1;
_j = new httpjob();
_url = parent._nadowebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
+"  <soap:Body>\n"
+"   <uploadTSPTransaction xmlns=\"https://www.nupaytsp.co.za/\">\n"
+"      <merchant_number>"+Common.SmartStringFormatter("xml",parent._merchant_number)+"</merchant_number>\n"
+"      <username>"+Common.SmartStringFormatter("xml",parent._username)+"</username>\n"
+"      <password>"+Common.SmartStringFormatter("xml",parent._password)+"</password>\n"
+"      <service_type>"+Common.SmartStringFormatter("xml",_service_type)+"</service_type>\n"
+"      <nominated_account_number>"+Common.SmartStringFormatter("xml",_nominated_account_number)+"</nominated_account_number>\n"
+"      <client_ref_1>"+Common.SmartStringFormatter("xml",_client_ref_1)+"</client_ref_1>\n"
+"      <client_ref_2>"+Common.SmartStringFormatter("xml",_client_ref_2)+"</client_ref_2>\n"
+"      <account_number>"+Common.SmartStringFormatter("xml",_account_number)+"</account_number>\n"
+"      <account_name>"+Common.SmartStringFormatter("xml",_account_name)+"</account_name>\n"
+"      <branch_code>"+Common.SmartStringFormatter("xml",_branch_code)+"</branch_code>\n"
+"      <account_type>"+Common.SmartStringFormatter("xml",_account_type)+"</account_type>\n"
+"      <frequency>"+Common.SmartStringFormatter("xml",_frequency)+"</frequency>\n"
+"      <entry_class>"+Common.SmartStringFormatter("xml",_entry_class)+"</entry_class>\n"
+"      <no_of_instalments>"+Common.SmartStringFormatter("xml",_no_of_instalments)+"</no_of_instalments>\n"
+"      <action_date>"+Common.SmartStringFormatter("xml",_action_date)+"</action_date>\n"
+"      <transaction_value>"+Common.SmartStringFormatter("xml",_transaction_value)+"</transaction_value>\n"
+"      <client_id>"+Common.SmartStringFormatter("xml",_client_id)+"</client_id>\n"
+"      <days_warning>"+Common.SmartStringFormatter("xml",_days_warning)+"</days_warning>\n"
+"      <email_flag>"+Common.SmartStringFormatter("xml",_email_flag)+"</email_flag>\n"
+"      <email_address>"+Common.SmartStringFormatter("xml",_email_address)+"</email_address>\n"
+"      <sms_flag>"+Common.SmartStringFormatter("xml",_sms_flag)+"</sms_flag>\n"
+"      <cell_no>"+Common.SmartStringFormatter("xml",_cell_no)+"</cell_no>\n"
+"    </uploadTSPTransaction>\n"+"   </soap:Body>\n"+"</soap:Envelope>");
_j._initialize(ba,"",mdnupay.getObject());
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction operation must match the uploadTSPTransaction body element and the response keys
// read in case 3.
_j._getrequest().SetHeader("SOAPAction",("\""+"https://www.nupaytsp.co.za/uploadTSPTransaction"+"\""));
Common.WaitFor("jobdone", ba, this, (Object)(_j));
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
}if (true) break;

case 3:
// unwrap the SOAP envelope down to the result map
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_envelope = new Map();
_body = new Map();
_responce = new Map();
_embeddedxml = new Map();
_root = _x2m._parse(_j._getstring());
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("soap:Envelope"));
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _envelope.Get("soap:Body"));
_responce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _body.Get("uploadTSPTransactionResponse"));
_embeddedxml = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responce.Get("uploadTSPTransactionResult"));
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("3338690096",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
_j._release();
if (true) break;

            }
        }
    }
}
}
