/*
 * Keeps a string-keyed settings map in memory and mirrors it to a map file in the application
 * directory. _initialize must run first: it prepares the runtime, records the file name and calls
 * _readini, which loads the file or creates it empty. The get methods scan the shared _finimap
 * and, when they end with the default, store it through the put methods, which rewrite the whole
 * file on each call.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class mdini extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the runtime context once per instance and the sub table once per class, shared
	 * through the static htSubs; _class_globals then runs, by reflection in shell mode or as an
	 * event otherwise, so the wrapper fields exist before any other method uses them.
	 */
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.mdini", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba)) 
			this.getClass().getMethod("_class_globals", b4ja.example.mdini.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX  _fx = null;
public anywheresoftware.b4a.objects.collections.Map _finimap = null;
public String _finifile = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_finimap = new anywheresoftware.b4a.objects.collections.Map();
_finifile = "";
return "";
}
public String  _deleteini() throws Exception{
// Removes only the file; _finimap keeps its entries, so the next put writes them all back.
File.Delete(File.getDirApp(),_finifile);
return "";
}
public String  _delini(String _key) throws Exception{
// Changes the map in memory only; the file shows the removal at the next _saveini.
_finimap.Remove(_key);
return "";
}
public Object  _getini(String _key,Object _defvalue) throws Exception{
Object _value = null;
int _i = 0;
_value = new Object();
_value = _defvalue;
{
final int step4 = 1;
final int limit4 = _finimap.getSize()-1;
// Walks entries by index; with an empty map the limit is -1, the body never runs and the default
// stays.
for (_i = 0 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = _i + step4) {
if ((_finimap.GetKeyAt(_i)).equals(_key)) { 
_value = _finimap.GetValueAt(_i);};
 }
};
// A missing key (or one still holding the default) is written back with the default
if ((_value).equals(_defvalue)) { 
_putini(_key,_defvalue);};
return _value;
}
public anywheresoftware.b4a.objects.collections.List  _getinilist(String _key,anywheresoftware.b4a.objects.collections.List _p) throws Exception{
anywheresoftware.b4a.objects.collections.List _value = null;
int _i = 0;
_value = new anywheresoftware.b4a.objects.collections.List();
_value = _p;
{
final int step4 = 1;
final int limit4 = _finimap.getSize()-1;
for (_i = 0 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = _i + step4) {
if ((_finimap.GetKeyAt(_i)).equals(_key)) { 
Object _v = _finimap.GetValueAt(_i);
if (_v instanceof String) {
String _s = ((String)_v).trim();
// Values read back from the file arrive as strings such as "[a, b]": the brackets are stripped and
// the rest is split on ", ", giving the items a and b, while "" or "[]" gives an empty list.
if (_s.startsWith("[") && _s.endsWith("]")) _s = _s.substring(1, _s.length()-1);
_v = _s.length() == 0 ? new java.util.ArrayList<Object>() : new java.util.ArrayList<Object>(java.util.Arrays.asList((Object[])_s.split(", ", -1)));
}
_value = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) _v);};
 }
};
// As in _getini, the passed list is stored and saved when no stored entry replaced it.
if ((_value).equals(_p)) { 
_putinilist(_key,_p);};
return _value;
}
public anywheresoftware.b4a.objects.collections.Map  _initialize(anywheresoftware.b4a.BA _ba,String _inifile) throws Exception{
innerInitialize(_ba);
_finifile = _inifile;
_readini();
return null;
}
public String  _putini(String _key,Object _value) throws Exception{
_finimap.Put(_key,_value);
_saveini();
return "";
}
public String  _putinilist(String _key,anywheresoftware.b4a.objects.collections.List _value) throws Exception{
// The underlying Java list is stored, not its wrapper.
_finimap.Put(_key,_value.getObject());
_saveini();
return "";
}
public String  _readini() throws Exception{
_finimap.Initialize();
// Load the stored map, or create the file with an empty map
if (File.Exists(File.getDirApp(),_finifile)) { 
// ReadMap replaces the map initialized above; when the file is missing, that empty map is written
// so later reads find a file.
_finimap = File.ReadMap(File.getDirApp(),_finifile);}
else {
File.WriteMap(File.getDirApp(),_finifile,_finimap);};
return "";
}
public String  _saveini() throws Exception{
File.WriteMap(File.getDirApp(),_finifile,_finimap);
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Records the sender and reports SubNotFound for every sub name.
return BA.SubDelegator.SubNotFound;
}
}
