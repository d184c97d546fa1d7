package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class soap extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    public soap() {
    }

    @SuppressWarnings("RedundantCast")
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.soap", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
           ba.htSubs = htSubs;
               
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
            this.getClass().getMethod("_class_globals", b4ja.example.soap.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _type_string = "";
public String _type_integer = "";
public String _type_float = "";
public String _type_date = "";
public String _type_double = "";
public String _type_binary = "";
public String _urlws = "";
public String _functionname = "";
public String _data = "";
public String _hostname = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _addfield(String _fieldname,String _fieldtype,String _fieldvalue) throws Exception{
String _escaped = null;
 //BA.debugLineNum = 87;BA.debugLine="Sub AddField(FieldName As String, FieldType As Stri";
 //BA.debugLineNum = 88;BA.debugLine="data = data & CRLF";
_data = _data+anywheresoftware.b4a.keywords.Common.CRLF;
 // escape XML markup characters so the value cannot alter the envelope structure
_escaped = (_fieldvalue == null) ? null : _fieldvalue.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;");
 //BA.debugLineNum = 89;BA.debugLine="data = data & \"<\"&FieldName&\">\"&FieldValue&\"</\"&F";
_data = _data+"<"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+">"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_escaped))+"</"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fieldname))+">";
 //BA.debugLineNum = 95;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 40;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 41;BA.debugLine="Public type_string As String=\"xsd:string\"";
_type_string = "xsd:string";
 //BA.debugLineNum = 42;BA.debugLine="Public type_integer As String=\"xsd:int\"";
_type_integer = "xsd:int";
 //BA.debugLineNum = 43;BA.debugLine="Public type_float As String=\"xsd:float\"";
_type_float = "xsd:float";
 //BA.debugLineNum = 44;BA.debugLine="Public type_date As String=\"xsd:date\"";
_type_date = "xsd:date";
 //BA.debugLineNum = 45;BA.debugLine="Public type_double As String=\"xsd:double\"";
_type_double = "xsd:double";
 //BA.debugLineNum = 46;BA.debugLine="Public type_binary As String=\"xsd:base64Binary\"";
_type_binary = "xsd:base64Binary";
 //BA.debugLineNum = 47;BA.debugLine="Private URLWS As String";
_urlws = "";
 //BA.debugLineNum = 48;BA.debugLine="Private functionname As String";
_functionname = "";
 //BA.debugLineNum = 50;BA.debugLine="Public data As String";
_data = "";
 //BA.debugLineNum = 51;BA.debugLine="Private HostName As String";
_hostname = "";
 //BA.debugLineNum = 52;BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _aba,String _urlws1,String _functionname1,String _hostname1) throws Exception{
innerInitialize(_aba);
 //BA.debugLineNum = 63;BA.debugLine="Sub Initialize(URLWS1 As String, functionname1 As S";
 //BA.debugLineNum = 66;BA.debugLine="URLWS=URLWS1";
_urlws = _urlws1;
 //BA.debugLineNum = 67;BA.debugLine="functionname=functionname1";
_functionname = _functionname1;
 //BA.debugLineNum = 68;BA.debugLine="HostName=HostName1";
_hostname = _hostname1;
 //BA.debugLineNum = 70;BA.debugLine="data=\"<?xml version=\"&Chr(0x22)&\"1.0\"&Chr(0x22)&";
_data = "<?xml version="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 0x22)))+"1.0"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 0x22)))+" encoding="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 0x22)))+"utf-8"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 0x22)))+"?>";
 //BA.debugLineNum = 71;BA.debugLine="data=data&CRLF&\"<soap:Envelope xmlns:xsi=\"&Chr(0x2";
_data = _data+anywheresoftware.b4a.keywords.Common.CRLF+"<soap:Envelope xmlns:xsi="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 0x22)))+"http://www.w3.org/2001/XMLSchema-instance"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 0x22)))+" xmlns:xsd="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 0x22)))+"http://www.w3.org/2001/XMLSchema"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 0x22)))+" xmlns:soap="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 0x22)))+"http://schemas.xmlsoap.org/soap/envelope/"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 0x22)))+">";
 //BA.debugLineNum = 72;BA.debugLine="data=data&CRLF&\"<soap:Body>\"";
_data = _data+anywheresoftware.b4a.keywords.Common.CRLF+"<soap:Body>";
 //BA.debugLineNum = 73;BA.debugLine="data=data&CRLF&\"<\"&functionname&\" xmlns=\"&Chr(0x2";
_data = _data+anywheresoftware.b4a.keywords.Common.CRLF+"<"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_functionname))+" xmlns="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 0x22)))+"https://www.nupay.co.za/"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 0x22)))+">";
 //BA.debugLineNum = 77;BA.debugLine="End Sub";
return "";
}
public void  _jobdone(b4j.example.httpjob _job) throws Exception{
 //BA.debugLineNum = 161;BA.debugLine="Sub JobDone(job As HttpJob)";
 //BA.debugLineNum = 162;BA.debugLine="End Sub";
}
public String  _parsestring(String _input) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
 //BA.debugLineNum = 130;BA.debugLine="Sub ParseString(input As String) As String";
 //BA.debugLineNum = 131;BA.debugLine="Dim m As Matcher : Try";
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
try { //BA.debugLineNum = 132;BA.debugLine="m = Regex.Matcher(\"<return [^>]*>([\\s\\S]*?)<\\/re";
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("<return [^>]*>([\\s\\S]*?)<\\/return>",_input.replace("\n",""));
 //BA.debugLineNum = 133;BA.debugLine="Do While m.Find";
while (_m.Find()) {
 //BA.debugLineNum = 134;BA.debugLine="If m.GroupCount>0 Then Return  m.Group(1)";
if (_m.getGroupCount()>0) { 
return _m.Group((int) (1));};
 }
;
 } 
       catch (Exception e) {
			ba.setLastException(e); };
 //BA.debugLineNum = 136;BA.debugLine="Return \"\"";
return "";
}
public Common.ResumableSubWrapper  _sendrequest() throws Exception{
ResumableSub_SendRequest rsub = new ResumableSub_SendRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SendRequest extends BA.ResumableSub {
public ResumableSub_SendRequest(b4ja.example.soap parent) {
this.parent = parent;
}
b4ja.example.soap parent;
b4j.example.httpjob _ht1 = null;
b4ja.example.xml2map _x2m = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _envelope = null;
anywheresoftware.b4a.objects.collections.Map _body = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLineNum = 101;BA.debugLine="data=data&CRLF&\"</\"&functionname&\">\"";
parent._data = parent._data+anywheresoftware.b4a.keywords.Common.CRLF+"</"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._functionname))+">";
 //BA.debugLineNum = 102;BA.debugLine="data=data&CRLF&\"</soap:Body>\"";
parent._data = parent._data+anywheresoftware.b4a.keywords.Common.CRLF+"</soap:Body>";
 //BA.debugLineNum = 103;BA.debugLine="data=data&CRLF&\"</soap:Envelope>\"";
parent._data = parent._data+anywheresoftware.b4a.keywords.Common.CRLF+"</soap:Envelope>";
 //BA.debugLineNum = 105;BA.debugLine="Dim ht1 As HttpJob";
_ht1 = new b4j.example.httpjob();
 //BA.debugLineNum = 106;BA.debugLine="ht1.Initialize(\"send_data\",Me)";
_ht1._initialize(ba,"send_data",parent);
 //BA.debugLineNum = 107;BA.debugLine="ht1.PostString(URLWS,data)";
_ht1._poststring(parent._urlws,parent._data);
 //BA.debugLineNum = 108;BA.debugLine="ht1.Request.SetHeader(\"Host\",HostName)";
_ht1._getrequest().SetHeader("Host",parent._hostname);
 //BA.debugLineNum = 109;BA.debugLine="ht1.Request.SetHeader(\"Content-Type\",\"text/xml; ch";
_ht1._getrequest().SetHeader("Content-Type","text/xml; charset=utf-8");
 //BA.debugLineNum = 111;BA.debugLine="ht1.Request.SetHeader(\"SOAPAction\", \"https://www.";
_ht1._getrequest().SetHeader("SOAPAction","https://www.nupay.co.za/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._functionname)));
 //BA.debugLineNum = 112;BA.debugLine="Wait For (ht1) JobDone (ht1 As HttpJob)";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_ht1));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_ht1 = (b4j.example.httpjob) result[0];
;
 //BA.debugLineNum = 113;BA.debugLine="If ht1.Success Then";
if (true) break;

case 1:
//if
this.state = 4;
if (_ht1._success) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLineNum = 119;BA.debugLine="Dim x2m As xml2map";
_x2m = new b4ja.example.xml2map();
 //BA.debugLineNum = 120;BA.debugLine="x2m.Initialize";
_x2m._initialize(ba);
 //BA.debugLineNum = 121;BA.debugLine="Dim root As Map : root = x2m.parse(ht1.GetStrin";
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _x2m._parse(_ht1._getstring());
 //BA.debugLineNum = 122;BA.debugLine="Dim envelope As Map : envelope = root.Get(\"soap:";
_envelope = new anywheresoftware.b4a.objects.collections.Map();
_envelope = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("soap:Envelope")))));
 //BA.debugLineNum = 123;BA.debugLine="Dim body As Map : body = envelope.Get(\"soap:Body";
_body = new anywheresoftware.b4a.objects.collections.Map();
_body = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_envelope.Get((Object)("soap:Body")))));
 //BA.debugLineNum = 124;BA.debugLine="Return body";
_ht1._release();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_body));
return;};
 if (true) break;

case 4:
//C
this.state = -1;
;
 //BA.debugLineNum = 127;BA.debugLine="Return Null";
_ht1._release();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);
return;};
 //BA.debugLineNum = 128;BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
