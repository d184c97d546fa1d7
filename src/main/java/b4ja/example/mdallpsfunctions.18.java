package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Each public sub sends one XML request through a parent call helper and returns the parsed reply
 * as a Map through a resumable sub. The caller's map supplies the request fields, and on an empty
 * reply it is refilled and returned.
 */
public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;

/**
 * Escapes the five XML special characters so a field value cannot close or open an element in the
 * request. Each character is handled once, so "A&B<C" becomes "A&amp;B&lt;C" and an existing
 * "&amp;" becomes "&amp;amp;". The argument must not be null, because s.length() would throw.
 */
private static String escapeXmlText(String s) {
// The starting capacity fits text with nothing to escape; the builder grows when entities lengthen
// it.
StringBuilder sb = new StringBuilder(s.length());
for (int i = 0; i < s.length(); i++) {
char c = s.charAt(i);
switch (c) {
case '&': sb.append("&amp;"); break;
case '<': sb.append("&lt;"); break;
case '>': sb.append("&gt;"); break;
// Quotes and apostrophes are escaped as well. In element text this does not change what a parser
// reads.
case '"': sb.append("&quot;"); break;
case '\'': sb.append("&apos;"); break;
default: sb.append(c);
}
}
return sb.toString();
}

/**
 * States: 0 sends and suspends, 7 stores the reply, 1 branches on empty text, 3 parses and
 * returns, 5 handles an empty reply, and 6 then -1 finish with null. Unlike the other subs, this
 * request uses the "all:" prefix and the reply is read from "message" instead of "responses".
 */
public static class ResumableSub_SetWalletMaintBranchXml extends BA.ResumableSub {
public ResumableSub_SetWalletMaintBranchXml(b4ja.example.mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
Map _responses = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                // Keys are read with this exact casing: "guid", "OrgCd", "branch_cd", "ClientNo",
                // "WalletNo". A key missing from _output still produces its element, holding
                // whatever text the formatter gives for a missing value.
                state = 1;
                // builds the request and waits for the local call to complete
                _xml = ("<all:SetWalletMaintBranchXml>\n"+"<all:Guid>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("guid")))))+"</all:Guid>\n"+"<all:OrgCd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("OrgCd")))))+"</all:OrgCd>\n"+"<all:BranchCd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))))+"</all:BranchCd>\n"+"<all:ClientNo>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("ClientNo")))))+"</all:ClientNo>\n"+"<all:WalletNo>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("WalletNo")))))+"</all:WalletNo>\n"+"</all:SetWalletMaintBranchXml>");
                Common.WaitFor("complete", ba, this, parent._callfunctionlocal(_xml,"SetWalletMaintBranchXml"));
                // The resume arrives later through the message loop, so this is the state it
                // finds. Case 7 then takes the reply string.
                state = 7;
                return;
            case 1:
                state = 6;
                if ((_result).equals("") == false) {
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
                _responses = new Map();
                _responses = _x2m._parse(_result);
                // Only the "message" submap of the parsed reply is returned. The caller's map is
                // left as it was on this path.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("message"))));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 5:
                // empty result: ends without a value
                state = 6;
                break;
            case 6:
                // Leads to case -1, which completes the sub with null. In this sub, an empty reply
                // therefore gives the waiting caller null.
                state = -1;
                break;
            case 7:
                state = 1;
                // result[0] must be a String, because the cast fails on any other type. A null
                // here would make the equals check in case 1 throw.
                _result = (String) result[0];
                break;
            }
        }
    }
}
/**
 * Runs the sub on the calling thread up to its first WaitFor, then returns the wrapper that
 * callers wait on for "Complete".
 */
public Common.ResumableSubWrapper  _suspendinstalment(Map _output) throws Exception{
ResumableSub_SuspendInstalment rsub = new ResumableSub_SuspendInstalment(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SuspendInstalment extends BA.ResumableSub {
public ResumableSub_SuspendInstalment(b4ja.example.mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
Map _responses = null;
Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                state = 1;
                // Request keys here are lowercase with underscores, unlike
                // SetWalletMaintBranchXml, so callers must fill "org_cd" and "inst_num" in this
                // form.
                _xml = ("<methods>\n"+"<SuspendInstalment>\n"+"<guid>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("guid")))))+"</guid>\n"+"<org_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))))+"</org_cd>\n"+"<branch_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))))+"</branch_cd>\n"+"<promissory_id>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("promissory_id")))))+"</promissory_id>\n"+"<inst_num>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("inst_num")))))+"</inst_num>\n"+"</SuspendInstalment>\n"+"</methods>");
                // The helper receives "a" as its second argument. The reply is still looked up
                // under "SuspendInstalment" in case 3.
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
                state = 7;
                return;
            case 1:
                state = 6;
                if ((_result).equals("") == false) {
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
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                // The parser nests the reply under "responses" and then under the method name.
                // Both keys must match what the service sends back.
                _openasir.setObject((Map.MyMap)(_responses.Get((Object)("responses"))));
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("SuspendInstalment"))));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 5:
                // empty result: generic failure reply
                state = 6;
                // Initialize replaces the map's contents, so request fields such as guid are not
                // returned next to the generic reply_cd "333" and reply_str. Callers can therefore
                // check reply_cd the same way for both outcomes.
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 6:
                state = -1;
                break;
            case 7:
                state = 1;
                // Must be a non-null String for the empty check in case 1.
                _result = (String) result[0];
                break;
            }
        }
    }
}
public Common.ResumableSubWrapper  _suspendpromissory(Map _output) throws Exception{
ResumableSub_SuspendPromissory rsub = new ResumableSub_SuspendPromissory(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SuspendPromissory extends BA.ResumableSub {
public ResumableSub_SuspendPromissory(b4ja.example.mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
Map _responses = null;
Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                state = 1;
                // Needs only guid, org_cd, branch_cd and promissory_id. The reply is read under
                // "SuspendPromissory".
                _xml = ("<methods>\n"+"<SuspendPromissory>\n"+"<guid>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("guid")))))+"</guid>\n"+"<org_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))))+"</org_cd>\n"+"<branch_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))))+"</branch_cd>\n"+"<promissory_id>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("promissory_id")))))+"</promissory_id>\n"+"</SuspendPromissory>\n"+"</methods>");
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"SuspendPromissory"));
                state = 7;
                return;
            case 1:
                state = 6;
                if ((_result).equals("") == false) {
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
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir.setObject((Map.MyMap)(_responses.Get((Object)("responses"))));
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("SuspendPromissory"))));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 5:
                // empty result: generic failure reply
                state = 6;
                // Same generic reply as the other subs: the old contents are dropped and reply_cd
                // is "333".
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 6:
                state = -1;
                break;
            case 7:
                state = 1;
                // Must be a non-null String for the empty check in case 1.
                _result = (String) result[0];
                break;
            }
        }
    }
}
public Common.ResumableSubWrapper  _uploaddocument(Map _output) throws Exception{
ResumableSub_UploadDocument rsub = new ResumableSub_UploadDocument(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_UploadDocument extends BA.ResumableSub {
public ResumableSub_UploadDocument(b4ja.example.mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
Map _responses = null;
Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                state = 1;
                // encoded_doc is embedded whole in the request string after escaping, so the
                // request is at least as long as the document text. A value containing '<' or '&'
                // grows further.
                _xml = ("<methods>\n"+"<UploadDocument>\n"+"<guid>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("guid")))))+"</guid>\n"+"<org_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))))+"</org_cd>\n"+"<branch_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))))+"</branch_cd>\n"+"<category>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("category")))))+"</category>\n"+"<document_name>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("document_name")))))+"</document_name>\n"+"<encoded_doc>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("encoded_doc")))))+"</encoded_doc>\n"+"<content_type>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("content_type")))))+"</content_type>\n"+"<client_no>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("client_no")))))+"</client_no>\n"+"<reference>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("reference")))))+"</reference>\n"+"<promissory_id>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("promissory_id")))))+"</promissory_id>\n"+"<tags>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("tags")))))+"</tags>\n"+"</UploadDocument >\n"+"</methods>");
                // The helper receives "a" here too. The reply is read under "UploadDocument" in
                // case 3.
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
                state = 7;
                return;
            case 1:
                state = 6;
                if ((_result).equals("") == false) {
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
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir.setObject((Map.MyMap)(_responses.Get((Object)("responses"))));
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("UploadDocument"))));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 5:
                // empty result: generic failure reply
                state = 6;
                // Same generic reply as the other subs: the old contents are dropped and reply_cd
                // is "333".
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 6:
                state = -1;
                break;
            case 7:
                state = 1;
                _result = (String) result[0];
                break;
            }
        }
    }
}
public Common.ResumableSubWrapper  _validateaccountcdv(Map _output) throws Exception{
ResumableSub_ValidateAccountCDV rsub = new ResumableSub_ValidateAccountCDV(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ValidateAccountCDV extends BA.ResumableSub {
public ResumableSub_ValidateAccountCDV(b4ja.example.mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
Map _responses = null;
Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                state = 1;
                // Sends ten fields from _output, including the bank account and ID details. Each
                // one is escaped on its own.
                _xml = ("<methods>\n"+"<ValidateAccountCDV>\n"+"<guid>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("guid")))))+"</guid>\n"+"<org_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("org_cd")))))+"</org_cd>\n"+"<branch_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("branch_cd")))))+"</branch_cd>\n"+"<client_no>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("client_no")))))+"</client_no>\n"+"<id_no>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("id_no")))))+"</id_no>\n"+"<first_name>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("first_name")))))+"</first_name>\n"+"<surname>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("surname")))))+"</surname>\n"+"<account_type>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("account_type")))))+"</account_type>\n"+"<bank_acc_no>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("bank_acc_no")))))+"</bank_acc_no>\n"+"<bank_branch_cd>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("bank_branch_cd")))))+"</bank_branch_cd>\n"+"</ValidateAccountCDV>\n"+"</methods>");
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"ValidateAccountCDV"));
                state = 7;
                return;
            case 1:
                state = 6;
                if ((_result).equals("") == false) {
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
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir.setObject((Map.MyMap)(_responses.Get((Object)("responses"))));
                // If the reply has no "ValidateAccountCDV" entry under "responses", the caller
                // gets whatever the wrapper holds for a missing value.
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("ValidateAccountCDV"))));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 5:
                // empty result: generic failure reply
                state = 6;
                // Same generic reply as the other subs: the old contents are dropped and reply_cd
                // is "333".
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 6:
                state = -1;
                break;
            case 7:
                state = 1;
                _result = (String) result[0];
                break;
            }
        }
    }
}
public Common.ResumableSubWrapper  _validatersaid(Map _output) throws Exception{
ResumableSub_ValidateRSAID rsub = new ResumableSub_ValidateRSAID(this,_output);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ValidateRSAID extends BA.ResumableSub {
public ResumableSub_ValidateRSAID(b4ja.example.mdallpsfunctions parent,Map _output) {
this.parent = parent;
this._output = _output;
}
b4ja.example.mdallpsfunctions parent;
Map _output;
String _xml = "";
String _result = "";
b4ja.example.xml2map _x2m = null;
Map _responses = null;
Map _openasir = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                state = 1;
                // Only guid and rsa_id are read from _output. Any other keys in the map are
                // ignored.
                _xml = ("<methods>\n"+"<ValidateRSAID>\n"+"<guid>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("guid")))))+"</guid>\n"+"<rsa_id>"+escapeXmlText(BA.ObjectToString(Common.SmartStringFormatter("",_output.Get((Object)("rsa_id")))))+"</rsa_id>\n"+"</ValidateRSAID>\n"+"</methods>");
                Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"ValidateRSAID"));
                state = 7;
                return;
            case 1:
                state = 6;
                if ((_result).equals("") == false) {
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
                _responses = new Map();
                _responses = _x2m._parse(_result);
                _openasir = new Map();
                _openasir.setObject((Map.MyMap)(_responses.Get((Object)("responses"))));
                _output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("ValidateRSAID"))));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 5:
                // empty result: generic failure reply
                state = 6;
                // Same generic reply as the other subs: the old contents are dropped and reply_cd
                // is "333".
                _output.Initialize();
                _output.Put((Object)("reply_cd"),(Object)("333"));
                _output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
                Common.ReturnFromResumableSub(this,_output);
                return;
            case 6:
                state = -1;
                break;
            case 7:
                state = 1;
                _result = (String) result[0];
                break;
            }
        }
    }
}
    @Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender and then always reports no match. No sub in this class can be reached
		// by name through this delegator.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
