// Stands in for the string functions class of the runtime: Left, Mid, Right, Len, Split and friends, in the
// 1-based manner of Basic (At gives the 0-based index, as Left takes it).
package b4j.example;

import anywheresoftware.b4a.BA;

public class jstringfunctions extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new anywheresoftware.b4j.objects.FxBA("b4j.example", "b4j.example.jstringfunctions", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba)) 
			this.getClass().getMethod("_class_globals", b4j.example.jstringfunctions.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
// The first _length characters (all of them when the text is shorter).
public String  _left(String _text,long _length) throws Exception{
return _text.substring(0,(int) Math.max(0,Math.min(_length,_text.length())));
}
// The last _length characters.
public String  _right(String _text,long _length) throws Exception{
return _text.substring(_text.length()-(int) Math.max(0,Math.min(_length,_text.length())));
}
// _length characters from the 1-based position _start, or fewer at the end of the text.
public String  _mid(String _text,long _start,long _length) throws Exception{
int _from = (int) Math.max(0,Math.min(_start-1,_text.length()));
return _text.substring(_from,(int) Math.max(_from,Math.min(_from+_length,_text.length())));
}
public int  _len(String _text) throws Exception{
return _text.length();
}
// The 0-based index of _search in _text, -1 when absent.
public int  _at(String _text,String _search) throws Exception{
return _text.indexOf(_search);
}
// _text with each _search replaced by _replacement.
public String  _stuff(String _text,String _replacement,String _search) throws Exception{
return _text.replace(_search,_replacement);
}
public String  _trim(String _text) throws Exception{
return _text.trim();
}
public String  _ltrim(String _text) throws Exception{
return _text.replaceAll("^\\s+","");
}
public String  _rtrim(String _text) throws Exception{
return _text.replaceAll("\\s+$","");
}
public String  _upper(String _text) throws Exception{
return _text.toUpperCase();
}
public String  _lower(String _text) throws Exception{
return _text.toLowerCase();
}
// The pieces of _text between the occurrences of _delimiter (taken literally), empty pieces included.
public anywheresoftware.b4a.objects.collections.List  _split(String _text,String _delimiter) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
for (String _s : _text.split(java.util.regex.Pattern.quote(_delimiter),-1)) {
_l.Add((Object)(_s));
 }
return _l;
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
