package b4ja.example;

import anywheresoftware.b4a.BA;

/**
 * Class that frmdeliveryreturns declares as its _sv field and creates in its _class_globals. Nothing
 * initialises or calls it, so it has no subs of its own.
 */
public class filltext extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
