package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class mdusms extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    public mdusms() {
    }

    @SuppressWarnings("RedundantCast")
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.mdusms", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
           ba.htSubs = htSubs;
               
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
            this.getClass().getMethod("_class_globals", b4ja.example.mdusms.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.ListViewWrapper _lstcollections = null;
public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblinfo = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnnewcollection = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _btnones_action() throws Exception{
 //BA.debugLineNum = 41;BA.debugLine="Sub btnOnes_Action";
 //BA.debugLineNum = 42;BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLineNum = 44;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 2;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 3;BA.debugLine="Public fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 4;BA.debugLine="Public frm As Form";
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLineNum = 5;BA.debugLine="Public lstcollections As ListView";
_lstcollections = new anywheresoftware.b4j.objects.ListViewWrapper();
 //BA.debugLineNum = 7;BA.debugLine="Private raf As RandomAccessFile";
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
 //BA.debugLineNum = 8;BA.debugLine="Private lblinfo As Label";
_lblinfo = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 9;BA.debugLine="Private btnnewcollection As Button";
_btnnewcollection = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 11;BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _aba,anywheresoftware.b4j.objects.Form _mainform) throws Exception{
innerInitialize(_aba);
 //BA.debugLineNum = 45;BA.debugLine="Sub Initialize(MainForm As Form)";
 //BA.debugLineNum = 46;BA.debugLine="frm.Initialize(\"frm\", 500, 700)";
_frm.Initialize(ba,"frm",(double) (500),(double) (700));
 //BA.debugLineNum = 48;BA.debugLine="frm.Resizable = False";
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 49;BA.debugLine="frm.Title = \"Form2\"";
_frm.setTitle("Form2");
 //BA.debugLineNum = 50;BA.debugLine="frm.SetOwner(MainForm)";
_frm.SetOwner(_mainform);
 //BA.debugLineNum = 51;BA.debugLine="raf.Initialize(File.DirTemp,\"cl2.dat\",False)";
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),"cl2.dat",anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 52;BA.debugLine="End Sub";
return "";
}
public String  _jobdone(b4j.example.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
String[] _row = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
 //BA.debugLineNum = 83;BA.debugLine="Sub Jobdone (Job As HttpJob)";
 //BA.debugLineNum = 84;BA.debugLine="If Job.Success Then";
if (_job._success) { 
 //BA.debugLineNum = 85;BA.debugLine="Log(\"Yes it worked\")";
anywheresoftware.b4a.keywords.Common.LogImpl("3363986946","Yes it worked",0);
 //BA.debugLineNum = 86;BA.debugLine="Try";
try { //BA.debugLineNum = 87;BA.debugLine="lblinfo.Text = \"Getting back data from server\"";
_lblinfo.setText("Getting back data from server");
 //BA.debugLineNum = 88;BA.debugLine="lstcollections.Items.Clear";
_lstcollections.getItems().Clear();
 //BA.debugLineNum = 89;BA.debugLine="Dim l As List";
_l = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 90;BA.debugLine="l.Initialize";
_l.Initialize();
 //BA.debugLineNum = 94;BA.debugLine="Dim mylist As List = readObject(Job.GetInputStre";
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_readobject(_job._getinputstream()))));
 //BA.debugLineNum = 96;BA.debugLine="Dim row(0) As String";
_row = new String[(int) (0)];
java.util.Arrays.fill(_row,"");
 //BA.debugLineNum = 98;BA.debugLine="For cntr = 1 To mylist.Size - 1";
{
final int step = 1;
final int limit = (int) (_mylist.getSize()-1);
for (int _cntr = (int) (1) ; (step > 0 && _cntr <= limit) || (step < 0 && _cntr >= limit); _cntr = ((int)(0 + _cntr + step)) ) {
 //BA.debugLineNum = 99;BA.debugLine="row = mylist.Get(cntr)";
_row = (String[])(_mylist.Get(_cntr));
 //BA.debugLineNum = 101;BA.debugLine="lstcollections.Items.Add(row(0))";
_lstcollections.getItems().Add((Object)(_row[(int) (0)]));
 }
};
 //BA.debugLineNum = 110;BA.debugLine="Catch";
 } 
       catch (Exception e) {
			ba.setLastException(e);
 //BA.debugLineNum = 111;BA.debugLine="Log(LastException.Message)";
anywheresoftware.b4a.keywords.Common.LogImpl("3363986960",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 //BA.debugLineNum = 112;BA.debugLine="lblinfo.Text = LastException.Message";
_lblinfo.setText(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 };
 }else {
 //BA.debugLineNum = 115;BA.debugLine="Log(\"Error: \" & Job.ErrorMessage)";
anywheresoftware.b4a.keywords.Common.LogImpl("3363986964","Error: "+_job._errormessage,0);
 };
 //BA.debugLineNum = 118;BA.debugLine="Job.Release";
_job._release();
 //BA.debugLineNum = 120;BA.debugLine="End Sub";
return "";
}
public Object  _readobject(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
Object _m = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf1 = null;
 //BA.debugLineNum = 123;BA.debugLine="Sub readObject(in As InputStream) As Object 'ignore";
 //BA.debugLineNum = 124;BA.debugLine="Dim out As OutputStream";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
 //BA.debugLineNum = 125;BA.debugLine="out.InitializeToBytesArray(0)";
_out.InitializeToBytesArray((int) (0));
 //BA.debugLineNum = 128;BA.debugLine="File.Copy2(In, out)";
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_out.getObject()));
 //BA.debugLineNum = 139;BA.debugLine="Dim m As Object";
_m = new Object();
 //BA.debugLineNum = 140;BA.debugLine="Dim raf1 As RandomAccessFile";
_raf1 = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
 //BA.debugLineNum = 141;BA.debugLine="raf1.Initialize3(out.ToBytesArray, False)";
_raf1.Initialize3(_out.ToBytesArray(),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 142;BA.debugLine="m = raf1.ReadEncryptedObject(password, 0)";
_m = _raf1.ReadEncryptedObject(BA.ObjectToString(_main._csvar._getini("EncryptionPassword","CHANGE_ME_ENCRYPTION_PASSWORD")),(long) (0));
 //BA.debugLineNum = 143;BA.debugLine="raf1.Close";
_raf1.Close();
 //BA.debugLineNum = 145;BA.debugLine="Return m";
return _m;
}
public String  _sendobject(Object _o,String _url) throws Exception{
long _size = 0L;
byte[] _data = null;
b4j.example.httpjob _job = null;
 //BA.debugLineNum = 163;BA.debugLine="Sub SendObject(o As Object, url As String)";
 //BA.debugLineNum = 165;BA.debugLine="raf.WriteEncryptedObject(o, password, 0)";
_raf.WriteEncryptedObject(_o,BA.ObjectToString(_main._csvar._getini("EncryptionPassword","CHANGE_ME_ENCRYPTION_PASSWORD")),(long) (0));
 //BA.debugLineNum = 167;BA.debugLine="Dim size As Long = raf.CurrentPosition";
_size = _raf.CurrentPosition;
 //BA.debugLineNum = 168;BA.debugLine="Dim Data(size) As Byte";
_data = new byte[(int) (_size)];
;
 //BA.debugLineNum = 169;BA.debugLine="raf.CurrentPosition = 0";
_raf.CurrentPosition = (long) (0);
 //BA.debugLineNum = 170;BA.debugLine="Do While raf.CurrentPosition < size";
while (_raf.CurrentPosition<_size) {
 //BA.debugLineNum = 171;BA.debugLine="raf.ReadBytes(Data, raf.CurrentPosition, size -";
_raf.ReadBytes(_data,(int) (_raf.CurrentPosition),(int) (_size-_raf.CurrentPosition),_raf.CurrentPosition);
 }
;
 //BA.debugLineNum = 173;BA.debugLine="Dim job As HttpJob";
_job = new b4j.example.httpjob();
 //BA.debugLineNum = 174;BA.debugLine="job.Initialize(\"send object\", Me)";
_job._initialize(ba,"send object",this);
 //BA.debugLineNum = 175;BA.debugLine="job.PostBytes(url, Data)";
_job._postbytes(_url,_data);
 //BA.debugLineNum = 179;BA.debugLine="End Sub";
return "";
}
public String  _show() throws Exception{
 //BA.debugLineNum = 181;BA.debugLine="Public Sub Show As String";
 //BA.debugLineNum = 183;BA.debugLine="frm.ShowAndWait";
_raf.Close();
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),"cl2.dat",anywheresoftware.b4a.keywords.Common.False);
_frm.ShowAndWait();
_raf.Close();
 //BA.debugLineNum = 184;BA.debugLine="Return lstcollections.SelectedItem";
return BA.ObjectToString(_lstcollections.getSelectedItem());
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
