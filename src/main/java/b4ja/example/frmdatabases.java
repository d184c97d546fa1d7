/*
 * Shows a modal window listing collections received from a server, and exchanges encrypted
 * serialized objects with it over HTTP. _initialize builds a fixed-size form owned by the caller's
 * form, loads its layout and opens a temp file. _show reopens that file, blocks in ShowAndWait,
 * closes the file and returns the selected list item as a string. _sendobject encrypts an object
 * into the temp file and posts the written bytes. The HTTP job reports back to _jobdone, which
 * decrypts the response with _readobject and fills the list. Both directions use the same
 * password, read from the main module's settings.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.FxBA;

public class frmdatabases extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of sub methods, filled by the first instance and reused by every later one.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmdatabases", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmdatabases.class).invoke(this, new Object[] {null});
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
public String  _btnnewcollection_action() throws Exception{
return "";
}
public String  _btnones_action() throws Exception{
// Closing the form ends the ShowAndWait call in _show, which then returns the selection.
_frm.Close();
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_lstcollections = new anywheresoftware.b4j.objects.ListViewWrapper();
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_lblinfo = new anywheresoftware.b4j.objects.LabelWrapper();
_btnnewcollection = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _frmmain) throws Exception{
innerInitialize(_ba);
// The form is 500 wide and 700 high, and the next line prevents resizing.
_frm.Initialize(ba,"frm",(double) (500),(double) (700));
_frm.setResizable(__c.False);
_frm.setTitle("Form2");
// Owning the window by the caller's form ties it to that form.
_frm.SetOwner(_frmmain);
_frm.getRootPane().LoadLayout(ba,"frmDatabases");
// temporary file used to serialize objects before they are sent
_raf.Initialize(__c.File.getDirTemp(),"cl2.dat",__c.False);
return "";
}
public String  _jobdone(b4j.example.httpjob _job) throws Exception{
if (_job._success) { 
__c.LogImpl("3102498306","Yes it worked",0);
try { _lblinfo.setText("Getting back data from server");
_lstcollections.getItems().Clear();
List _lst = new List();
_lst.Initialize();
// The response stream is decrypted into a java.util.List of rows and wrapped as a List, replacing
// the empty list created just above.
_lst = (List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_readobject(_job._getinputstream()))));
String[] _cols = new String[(int) (0)];
java.util.Arrays.fill(_cols,"");
{
final int step7 = 1;
final int limit7 = (int) (_lst.getSize()-1);
// Starts at index 1, so row 0 is never listed; each row is a String array and only element 0 is
// added. With 3 rows, limit7 is 2 and rows 1 and 2 are added; with 0 or 1 rows nothing is added.
for (int _i = (int) (1); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i += step7) {
_cols = (String[])(_lst.Get(_i));
_lstcollections.getItems().Add(_cols[(int) (0)]);
 }
};
 } 
       catch (Exception e) {
			// A failure while reading or casting the rows is logged and shown in lblinfo instead
			// of being thrown to the caller.
			ba.setLastException(e);
__c.LogImpl("3102498320",__c.LastException(ba).getMessage(),0);
_lblinfo.setText(__c.LastException(ba).getMessage());
 };
 } else {
__c.LogImpl("3102498324","Error: "+_job._errormessage,0);
 };
// The job is released on both the success and the error path.
_job._release();
return "";
}
public Object  _readobject(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _file1 = null;
Object _result;
// copy the whole stream into memory, then decrypt the object from the bytes
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// An initial size of 0 starts an empty in-memory buffer that grows as the stream is copied into
// it.
_out.InitializeToBytesArray((int) (0));
__c.File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_out.getObject()));
_file1 = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_file1.Initialize3(_out.ToBytesArray(),__c.False);
// Decryption starts at offset 0 and only works with the same password that _sendobject used to
// write the object.
_result = _file1.ReadEncryptedObject(BA.ObjectToString(_main._csvar._getini("EncryptionPassword","CHANGE_ME_ENCRYPTION_PASSWORD")),(long) (0));
_file1.Close();
return _result;
}
public String  _sendobject(Object _object,String _target) throws Exception{
long _size = 0L;
byte[] _readbuffer = null;
b4j.example.httpjob _apij = null;
// write the encrypted object to the temp file, then read the written bytes back
_raf.WriteEncryptedObject(_object,BA.ObjectToString(_main._csvar._getini("EncryptionPassword","CHANGE_ME_ENCRYPTION_PASSWORD")),(long) (0));
// The object was written from position 0, so CurrentPosition now equals the number of bytes
// written.
_size = _raf.CurrentPosition;
_readbuffer = new byte[(int) (_size)];
_raf.CurrentPosition = (long) (0);
// Repeats until everything is read, relying on each ReadBytes call to advance CurrentPosition by
// the bytes it read, so a short read is continued at the right offset.
while (_raf.CurrentPosition<_size) {
_raf.ReadBytes(_readbuffer,(int) (_raf.CurrentPosition),(int) (_size-_raf.CurrentPosition),_raf.CurrentPosition);
 }
;
_apij = new b4j.example.httpjob();
// Passing this as the target sends the finished job back to this instance's _jobdone.
_apij._initialize(ba,"send object",this);
_apij._postbytes(_target,_readbuffer);
return "";
}
public String  _show() throws Exception{
// Closing and reopening gives each showing a fresh handle on the same temp file, and the file is
// closed again once the form is dismissed.
_raf.Close();
_raf.Initialize(__c.File.getDirTemp(),"cl2.dat",__c.False);
_frm.ShowAndWait();
_raf.Close();
return BA.ObjectToString(_lstcollections.getSelectedItem());
}

public Object callSub(String _methodname, Object _sender, Object[] _args) throws Exception {
	BA.senderHolder.set(_sender);
	return BA.SubDelegator.SubNotFound;
}
}
