/*
 * Shows a resizable progress window for one named process, records that process's state in a map
 * and lets the window's close button ask for the process to stop. _initialize must run first: it
 * creates the form, titles it "Display progress - " plus the name, loads the layout and marks the
 * name as "Running". Each call to _displayanotherrow adds one result line to the text area.
 * _btnclose_action gets the name back from the title, sets its entry to "STOP" and closes the
 * form.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmprogressdisplay extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created once per instance, while the sub table is built once per class
        // and cached in the static htSubs, so later instances reuse it.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmprogressdisplay", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // Class globals run here, before _initialize touches any field, because the wrapper fields
        // stay null until _class_globals creates them; in shell mode they are invoked by
        // reflection, otherwise through an event.
        if (BA.isShellModeRuntimeCheck(ba))   this.getClass().getMethod("_class_globals", frmprogressdisplay.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Records the sender, then reports SubNotFound for every sub name.
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _txtprogress = null;
public anywheresoftware.b4j.objects.Form _frm = null;
/**
 * Maps a process name to "Running" or "STOP"; it is created uninitialized in _class_globals and
 * initialized in _initialize.
 */
public anywheresoftware.b4a.objects.collections.Map _currentlyrunningprocesses = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
public String  _btnclose_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _tl = null;
b4j.example.jstringfunctions _jsf = null;
_txtprogress.setText("");
_tl = new anywheresoftware.b4a.objects.collections.List();
_jsf = new b4j.example.jstringfunctions();
_jsf._initialize(ba);
// the process name is the part of the title after "- "
_tl = _jsf._split(_frm.getTitle(),"- ");
// For the title "Display progress - Import" the split gives "Display progress " and "Import", so
// the entry "Import" becomes "STOP".
_currentlyrunningprocesses.Put(_tl.Get((int) (1)),(Object)("STOP"));
_frm.Close();
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_txtprogress = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_frm = new anywheresoftware.b4j.objects.Form();
_currentlyrunningprocesses = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _displayanotherrow(String _currentrow,String _result) throws Exception{
ResumableSub_displayAnotherRow rsub = new ResumableSub_displayAnotherRow(this,_currentrow,_result);
// The body has no wait, so this single resume runs it to completion before the wrapper is
// returned.
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_displayAnotherRow extends BA.ResumableSub {
public ResumableSub_displayAnotherRow(frmprogressdisplay parent,String _currentrow,String _result) {
this.parent = parent;
this._currentrow = _currentrow;
this._result = _result;
}
frmprogressdisplay parent;
String _currentrow;
String _result;
String _oldlines = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
// newest line is shown on top
_oldlines = parent._txtprogress.getText();
parent._txtprogress.setText("Line "+_currentrow+": "+_result+"\n"+_oldlines);
Common.ReturnFromResumableSub(this, "");
return;

            }
        }
    }
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"frm",-1,-1);
_frm.setResizable(anywheresoftware.b4a.keywords.Common.True);
_frm.setTitle("Display progress - "+_name);
_frm.getRootPane().LoadLayout(ba,"frmProgressDisplay");
_txtprogress.setText("");
// Initialize runs only when the map is not yet initialized, so entries already in it are kept.
if (_currentlyrunningprocesses.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
_currentlyrunningprocesses.Initialize();};
_currentlyrunningprocesses.Put((Object)(_name),(Object)("Running"));
return "";
}
public String  _show() throws Exception{
_frm.Show();
return "";
}
}
