package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/**
 * Keeps a key-to-string table in memory, loads it from a file in the application's LangPacks
 * folder, and writes it back there; initialize must run first, because it sets the file name and
 * separator and loads the map.
 */
public class mdlang extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance fills it from the class's methods, and later
     * instances reuse the same table.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Work runs only while ba is still null, so calling it again on the same instance does
        // nothing more.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.mdlang", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode the globals setup is invoked by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", b4ja.example.mdlang.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4a.objects.collections.Map _finimap = null;
    public String _finifile = "";
    public String _filesep = "";
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_finimap = new anywheresoftware.b4a.objects.collections.Map();
_finifile = "";
_filesep = "";
return "";
}
public String  _deleteini() throws Exception{
// Only the file is removed; the loaded map keeps its entries until readini reinitializes it.
__c.File.Delete(__c.File.getDirApp()+_filesep+"LangPacks",_finifile);
return "";
}
public String  _delini(String _key) throws Exception{
// The change stays in memory until saveini writes the map.
_finimap.Remove((Object)(_key));
return "";
}
public String  _dot(String _key) throws Exception{
// The key serves as its own fallback, so dot("Open File") looks up "Open_File" and yields "Open
// File" if that entry is absent.
return _getini(_key,_key);
}
public String  _getini(String _key,String _default) throws Exception{
String _t = "";
try {
// Spaces become underscores, so "Save As" is stored and looked up as "Save_As".
_key = _key.replace(" ","_");
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
__c.LogImpl("3335937547",BA.ObjectToString(__c.LastException(ba)),0);
 };
_t = "";
try {
_t = BA.ObjectToString(_finimap.Get((Object)(_key)));
 // a missing key falls back to the default, which is then stored
if ((_t).equals("null")) { 
_t = _default;
try {
// putini only updates the map; nothing reaches disk until saveini or putinilist runs.
_putini(_key,_default);
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
__c.LogImpl("3335937558","Failed with lang",0);
 };
 };
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
try {
// On any lookup failure the default is returned and stored the same way as a missing key.
_t = _default;
_putini(_key,_default);
 } 
       catch (Exception e21) {
			ba.setLastException(e21);
__c.LogImpl("3335937567","Failed with lang",0);
 };
 };
return _t;
}
public anywheresoftware.b4a.objects.collections.List  _getinilist(String _key,anywheresoftware.b4a.objects.collections.List _default) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _result = null;
_i = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result = _default;
{
final int step3 = 1;
final int limit3 = (int) (_finimap.getSize()-1);
// Scans every entry; a matching key replaces the result.
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if ((_finimap.GetKeyAt(_i)).equals((Object)(_key))) { 
Object _v = _finimap.GetValueAt(_i);
// A string value read from the file is parsed back into a list, for example "[a, b]" loses its
// brackets and splits on ", " into "a" and "b"; an empty string gives an empty list.
if (_v instanceof String) {
String _s = ((String)_v).trim();
if (_s.startsWith("[") && _s.endsWith("]")) _s = _s.substring(1, _s.length()-1);
_v = _s.length() == 0 ? new java.util.ArrayList<Object>() : new java.util.ArrayList<Object>(java.util.Arrays.asList((Object[])_s.split(", ", -1)));
}
_result = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_v)));
 };
 }
};
 // key not found: store the default list
if (_result.equals(_default)) { 
// When no key matched, _result still holds the default, which is then stored and written to disk.
_putinilist(_key,_default);
 };
return _result;
}
public String  _getlangfile() throws Exception{
return "";
}
public anywheresoftware.b4a.objects.collections.Map  _initialize(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
innerInitialize(_ba);
String _sys = "";
_sys = "";
// For example, "Windows 11" lowercases to "windows 11", contains "win", and selects a backslash;
// every other system gets "/".
_sys = __c.GetSystemProperty("os.name","").toLowerCase();
if (_sys.contains("win")) { 
_filesep = "\\";
 }else if(_sys.contains("mac")) { 
_filesep = "/";
 }else {
_filesep = "/";
 };
_finifile = _filename;
// The map stays empty if the file is new.
_readini();
return null;
}
public String  _putini(String _key,String _value) throws Exception{
_finimap.Put((Object)(_key),(Object)(_value));
return "";
}
public String  _putinilist(String _key,anywheresoftware.b4a.objects.collections.List _value) throws Exception{
// Unlike putini, this saves the whole map to disk at once.
_finimap.Put((Object)(_key),_value.getObject());
_saveini();
return "";
}
public String  _readini() throws Exception{
anywheresoftware.b4a.objects.collections.List _fil = null;
_finimap.Initialize();
 // listing fails when the LangPacks folder does not exist yet
try {
_fil = new anywheresoftware.b4a.objects.collections.List();
_fil = __c.File.ListFiles(__c.File.getDirApp()+_filesep+"LangPacks");
__c.LogImpl("3335609861",BA.NumberToString(_fil.getSize()),0);
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
__c.File.MakeDir(__c.File.getDirApp(),"LangPacks");
 };
// An existing file replaces the empty map; otherwise the empty map is written so the file exists
// afterwards.
if (__c.File.Exists(__c.File.getDirApp()+_filesep+"LangPacks",_finifile)) { 
_finimap = __c.File.ReadMap(__c.File.getDirApp()+_filesep+"LangPacks",_finifile);
 }else {
__c.File.WriteMap(__c.File.getDirApp()+_filesep+"LangPacks",_finifile,_finimap);
 };
return "";
}
public String  _saveini() throws Exception{
__c.LogImpl("3335675393","Saving Language",0);
// Writes every in-memory change, including those made by putini and delini.
__c.File.WriteMap(__c.File.getDirApp()+_filesep+"LangPacks",_finifile,_finimap);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub is dispatched here; the sender is recorded and SubNotFound is returned for every name.
return BA.SubDelegator.SubNotFound;
}
}
