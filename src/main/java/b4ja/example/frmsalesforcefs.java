package b4ja.example;

import anywheresoftware.b4a.objects.collections.List;

/**
 * Sales staff, "FS" menu: the sales force form frmSalesForce over the reps that the SELECT statement
 * handed in by main returns (id, Code and Description, as frmSalesForce's own list). Everything else
 * is frmSalesForce's.
 */
public class frmsalesforcefs extends frmsalesforce {
public String _csselect = "";
/**
 * Keeps the statement and refreshes through it.
 */
public String  _refreshdata(String _select) throws Exception{
_csselect = _select;
return _refreshdata();
}
/**
 * frmSalesForce's refresh, with the list refilled from the kept statement.
 */
@Override
public String  _refreshdata() throws Exception{
List _cols = null;
super._refreshdata();
_cols = new List();
_cols.Initialize();
_cols.Add((Object)(0));
_cols.Add((Object)(81));
_cols.Add((Object)(169));
_functions._filltable(_csselect,_tblmain,_cols,(long)(0));
return "";
}
}
