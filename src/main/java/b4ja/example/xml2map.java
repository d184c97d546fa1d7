package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Turns an XML text into nested maps keyed by element name, prefixes included ("soap:Envelope"). An element with
 * child elements becomes a Map of them, any other element its text; a name repeated under one parent becomes a
 * List of the values. Attributes are not kept.
 */
public class xml2map extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.xml2map", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba)) 
			this.getClass().getMethod("_class_globals", b4ja.example.xml2map.class).invoke(this, new Object[] {null});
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
// The root element is the one key of the returned map.
public Map  _parse(String _xml) throws Exception{
javax.xml.parsers.DocumentBuilderFactory _factory = null;
org.w3c.dom.Document _doc = null;
Map _root = null;
_factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
// A document type declaration is refused, so parsing never fetches anything named in the text.
_factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl",true);
_doc = _factory.newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(_xml)));
_root = new Map();
_root.Initialize();
_addelement(_root,_doc.getDocumentElement());
return _root;
}
public String  _addelement(Map _parent,org.w3c.dom.Element _element) throws Exception{
Map _children = null;
Object _value = null;
Object _old = null;
List _l = null;
_children = new Map();
_children.Initialize();
for (org.w3c.dom.Node _n = _element.getFirstChild(); _n != null; _n = _n.getNextSibling()) {
if (_n instanceof org.w3c.dom.Element) { 
_addelement(_children,(org.w3c.dom.Element) _n);};
 }
if (_children.getSize()>0) { 
_value = (Object)(_children.getObject());}
else {
_value = (Object)(_element.getTextContent());};
if (_parent.ContainsKey((Object)(_element.getTagName()))) { 
_old = _parent.Get((Object)(_element.getTagName()));
if (_old instanceof java.util.List) { 
_l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _old);}
else {
_l = new List();
_l.Initialize();
_l.Add(_old);
_parent.Put((Object)(_element.getTagName()),(Object)(_l.getObject()));};
_l.Add(_value);}
else {
_parent.Put((Object)(_element.getTagName()),_value);};
return "";
}
// The value stored under the tag as a list: a list value is wrapped as is, a single value becomes a
// one-element list and a missing tag gives an empty list.
public List  _getelements(Map _m,String _tag) throws Exception{
Object _val = null;
List _l = null;
_l = new List();
if (_m.ContainsKey((Object)(_tag)) == anywheresoftware.b4a.keywords.Common.False) { 
_l.Initialize();
return _l;
 };
_val = _m.Get((Object)(_tag));
if (_val instanceof java.util.List) { 
return (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _val);
 }else {
_l.Initialize();
_l.Add(_val);
return _l;
 }
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
