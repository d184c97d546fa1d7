package b4ja.example;

import anywheresoftware.b4a.objects.collections.List;

/**
 * Sales staff, "KI" menu: the juristic-rep form frmSalesForceJR over the reps of type Key
 * Individual, with the same activity filter. Everything else is frmSalesForceJR's.
 */
public class frmsalesforceki extends frmsalesforcejr {
/**
 * frmSalesForceJR's refresh, with the list refilled with the Key Individuals of the filter.
 */
@Override
public String  _refreshdata(String _actistate) throws Exception{
List _colwidthstable = null;
super._refreshdata(_actistate);
_colwidthstable = new List();
_colwidthstable.Initialize();
_colwidthstable.Add((Object)(0));
_colwidthstable.Add((Object)(81));
_colwidthstable.Add((Object)(169));
_functions._filltable("SELECT id, Code, Description FROM clsalesreps Where TypeOfRep = 'Key Individual' and "+_actistate+" order by Code",_tblmain,_colwidthstable,(long) (0));
return "";
}
}
