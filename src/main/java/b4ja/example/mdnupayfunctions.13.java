package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import b4j.example.httpjob;

/*
 * SOAP instalment web-service calls: each builds an XML envelope from the stored
 * lendor credentials, posts it, waits for the reply and parses the result.
 * Resume states: 0 sends the request, 7 takes the finished job, 1 branches on
 * success, 3 parses the reply, 5 logs the error, 6 releases the job.
 */
public class mdnupayfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    /**
     * Endpoint shared by every call below; the operations all post to this one URL and differ only
     * in body element and SOAPAction.
     */
    public String _aedomaintainwebservices = "";
    /**
     * Credentials and the transaction id are read in state 0, which runs inside the public method
     * before its first wait. Changing them afterwards affects only later calls, not one already
     * sent.
     */
    public String _lendorid = "";
    public String _lendortype = "";
    public String _username = "";
    public String _password = "";
    public int _transactionid = 0;

    /**
     * State holder for InstalmentMaintenance_MI. Arguments and locals are fields so they survive
     * across the wait for the HTTP reply; this request also carries the new instalment date and
     * the new tracking code.
     */
    public static class ResumableSub_InstalmentMaintenance_MI extends BA.ResumableSub {
        public ResumableSub_InstalmentMaintenance_MI(b4ja.example.mdnupayfunctions parent,String _instalment,String _newinstalmentdate,String _newtrackingcode) {
            this.parent = parent;
            this._instalment = _instalment;
            this._newinstalmentdate = _newinstalmentdate;
            this._newtrackingcode = _newtrackingcode;
        }
        b4ja.example.mdnupayfunctions parent;
        String _instalment;
        String _newinstalmentdate;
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

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // States run one after another until a case returns, either to wait for the reply or
            // after finishing.
            while (true) {
                switch (state) {
                    case -1:
// State -1 marks a finished sub; any further resume returns at once.
return;

case 0:
this.state = 1;
_url = parent._aedomaintainwebservices;
// Every value passes through the xml formatter, so characters such as < or & in credentials or
// arguments are escaped instead of breaking the envelope. _transactionid is an int and goes out as
// decimal text, "0" if it was never set.
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentMaintenance_MI xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"       <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"     <Instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</Instalment>\n"+"     <NewInstalmentDate>"+parent.__c.SmartStringFormatter("xml",(Object)(_newinstalmentdate))+"</NewInstalmentDate>\n"+"      <NewTrackingCode>"+parent.__c.SmartStringFormatter("xml",(Object)(_newtrackingcode))+"</NewTrackingCode>\n"+"    </InstalmentMaintenance_MI>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
// Content type and SOAPAction are set on the request that _poststring prepared, so these lines
// must stay after it.
_j._getrequest().SetContentType("text/xml; charset=utf-8");
// The SOAPAction value keeps its surrounding quotes, as SOAP 1.1 expects. Its last path segment
// names the same operation as the body element, and the two must be changed together.
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentMaintenance_MI\"");
// The sender filter _j makes this resume only for its own job. Several calls running at once never
// take each other's replies, even though every job is created with an empty name.
parent.__c.WaitFor("jobdone", ba, this, _j);
// The next state is stored before returning, so the resume that jobdone triggers continues at 7
// and does not rebuild and resend the request.
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the job delivered with jobdone; because of the sender filter it is the same object
// already held in _j.
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
// Both branches end in state 6, so the job is released whether the call succeeded or failed.
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new anywheresoftware.b4a.objects.collections.Map();
// The reply is walked by literal element names with their prefixes: soap:Envelope, soap:Body, then
// the operation name plus Response and then plus Result. A reply that uses another prefix for the
// SOAP namespace would not match these keys.
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentMaintenance_MIResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentMaintenance_MIResult"))));
 if (true) break;

case 5:
this.state = 6;
// On failure only the job's error message is logged; nothing is handed back to the caller.
parent.__c.LogImpl("3355794981",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
// Release is the last step on both paths, so any reading of the reply text has to happen in state
// 3, before this point.
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * State holder for InstalmentOnHoldActivation_HI, which sends the instalment and its new date but
 * no tracking code. The flow and state numbers match the maintenance call.
 */
public static class ResumableSub_InstalmentOnHoldActivation_HI extends BA.ResumableSub {
    public ResumableSub_InstalmentOnHoldActivation_HI(b4ja.example.mdnupayfunctions parent,String _instalment,String _newinstalmentdate) {
        this.parent = parent;
        this._instalment = _instalment;
        this._newinstalmentdate = _newinstalmentdate;
    }
    b4ja.example.mdnupayfunctions parent;
    String _instalment;
    String _newinstalmentdate;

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
this.state = 1;
// Same endpoint as every other operation; only the body element and SOAPAction select the
// operation.
_url = parent._aedomaintainwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentOnHoldActivation_HI xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"       <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"     <Instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</Instalment>\n"+"     <NewInstalmentDate>"+parent.__c.SmartStringFormatter("xml",(Object)(_newinstalmentdate))+"</NewInstalmentDate>\n"+"   </InstalmentOnHoldActivation_HI>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentOnHoldActivation_HI\"");
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
;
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
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// Response and Result keys are built from InstalmentOnHoldActivation_HI and must follow any rename
// of the request element.
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentOnHoldActivation_HIResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentOnHoldActivation_HIResult"))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3355860516",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * Runs the sub up to its wait and returns before the reply arrives. The caller gets no result and
 * has no handle to wait on.
 */
public void  _instalmentonholdactivation_hi(String _instalment,String _newinstalmentdate) throws Exception{
ResumableSub_InstalmentOnHoldActivation_HI rsub = new ResumableSub_InstalmentOnHoldActivation_HI(this,_instalment,_newinstalmentdate);
rsub.resume(ba, null);
}
/**
 * State holder for InstalmentOnHoldCancellation_HC, which sends only the instalment besides the
 * shared credentials and transaction id.
 */
public static class ResumableSub_InstalmentOnHoldCancellation_HC extends BA.ResumableSub {
    public ResumableSub_InstalmentOnHoldCancellation_HC(b4ja.example.mdnupayfunctions parent,String _instalment) {
        this.parent = parent;
        this._instalment = _instalment;
    }
    b4ja.example.mdnupayfunctions parent;
    String _instalment;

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
this.state = 1;
_url = parent._aedomaintainwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentOnHoldCancellation_HC xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"        <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"     <Instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</Instalment>\n"+"   </InstalmentOnHoldCancellation_HC>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentOnHoldCancellation_HC\"");
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
;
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
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// Response and Result keys are built from InstalmentOnHoldCancellation_HC and must follow any
// rename of the request element.
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentOnHoldCancellation_HCResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentOnHoldCancellation_HCResult"))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3355926051",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * Returns as soon as the request is posted; the outcome is only logged on failure, never returned.
 */
public void  _instalmentonholdcancellation_hc(String _instalment) throws Exception{
ResumableSub_InstalmentOnHoldCancellation_HC rsub = new ResumableSub_InstalmentOnHoldCancellation_HC(this,_instalment);
rsub.resume(ba, null);
}
/**
 * State holder for InstalmentPreventResubmission_PR, which sends only the instalment besides the
 * shared credentials and transaction id.
 */
public static class ResumableSub_InstalmentPreventResubmission_PR extends BA.ResumableSub {
    public ResumableSub_InstalmentPreventResubmission_PR(b4ja.example.mdnupayfunctions parent,String _instalment) {
        this.parent = parent;
        this._instalment = _instalment;
    }
    b4ja.example.mdnupayfunctions parent;
    String _instalment;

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
this.state = 1;
_url = parent._aedomaintainwebservices;
_xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+"  <soap:Body>\n"+"    <InstalmentPreventResubmission_PR xmlns=\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx\">\n"+"        <LendorID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendorid))+"</LendorID>\n"+"      <LendorType>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._lendortype))+"</LendorType>\n"+"      <Username>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._username))+"</Username>\n"+"      <Password>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._password))+"</Password>\n"+"      <TransactionID>"+parent.__c.SmartStringFormatter("xml",(Object)(parent._transactionid))+"</TransactionID>\n"+"     <Instalment>"+parent.__c.SmartStringFormatter("xml",(Object)(_instalment))+"</Instalment>\n"+"   </InstalmentPreventResubmission_PR>\n"+"  </soap:Body>\n"+"</soap:Envelope>");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_url,_xml);
_j._getrequest().SetContentType("text/xml; charset=utf-8");
_j._getrequest().SetHeader("SOAPAction","\"https://www.nupay.co.za/wsNupayTransactions/NupayTransactionsService.asmx/InstalmentPreventResubmission_PR\"");
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
;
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
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_j._getstring());
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
_responce = new anywheresoftware.b4a.objects.collections.Map();
// Response and Result keys are built from InstalmentPreventResubmission_PR and must follow any
// rename of the request element.
_responce = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_body.Get((Object)("InstalmentPreventResubmission_PRResponse"))));
_embeddedxml = new anywheresoftware.b4a.objects.collections.Map();
_embeddedxml = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responce.Get((Object)("InstalmentPreventResubmission_PRResult"))));
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("3355991587",_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
;
_j._release();
if (true) break;
            }
        }
    }
}
/**
 * Returns as soon as the request is posted; the outcome is only logged on failure, never returned.
 */
public void  _instalmentpreventresubmission_pr(String _instalment) throws Exception{
ResumableSub_InstalmentPreventResubmission_PR rsub = new ResumableSub_InstalmentPreventResubmission_PR(this,_instalment);
rsub.resume(ba, null);
}
public void  _instalmentrecall(String _instalment,String _newinstalmentdate) throws Exception{
ResumableSub_instalmentRecall rsub = new ResumableSub_instalmentRecall(this,_instalment,_newinstalmentdate);
rsub.resume(ba, null);
}
}
