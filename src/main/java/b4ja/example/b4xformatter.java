package b4ja.example;

import anywheresoftware.b4a.BA;

/**
 * Number formatter. _format writes a number with thousands grouped by "," and "." before the
 * decimals, using the minimum and maximum number of decimals of the default format, which callers
 * change through the record _getdefaultformat returns.
 */
public class b4xformatter extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.b4xformatter", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba)) 
			this.getClass().getMethod("_class_globals", b4ja.example.b4xformatter.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * The number of decimals a format writes: at least MinimumFractions and at most MaximumFractions.
 */
public static class _b4xformatdata{
public boolean IsInitialized;
public int MinimumFractions;
public int MaximumFractions;
public void Initialize() {
IsInitialized = true;
MinimumFractions = 0;
MaximumFractions = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
 public anywheresoftware.b4a.keywords.Common __c = null;
public b4ja.example.b4xformatter._b4xformatdata _defaultformat = null;
public String  _class_globals() throws Exception{
_defaultformat = new b4ja.example.b4xformatter._b4xformatdata();
return "";
}
/**
 * Formats _number with the default format, for example 1234.5 with two decimals as "1,234.50".
 */
public String  _format(double _number) throws Exception{
java.text.DecimalFormat _df = null;
_df = new java.text.DecimalFormat("#,##0",java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US));
_df.setMinimumFractionDigits(_defaultformat.MinimumFractions);
_df.setMaximumFractionDigits(_defaultformat.MaximumFractions);
return _df.format(_number);
}
/**
 * Returns the default format itself, so a change to its fields changes what _format writes.
 */
public b4ja.example.b4xformatter._b4xformatdata  _getdefaultformat() throws Exception{
return _defaultformat;
}
/**
 * The default format writes up to two decimals.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_defaultformat.Initialize();
_defaultformat.MaximumFractions = (int) (2);
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
