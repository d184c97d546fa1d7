package b4ja.example;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

import javafx.application.Application;

public class main extends Application{
public static anywheresoftware.b4a.BA ba = new FxBA("b4ja.example", "b4ja.example.main", null);
public static anywheresoftware.b4j.objects.Form _mainform = null;
/**
 * This must hold one of the seven names listed in _settypeofapplication for any menu item to be
 * hidden. It has no default value, so it must be set before that method runs.
 */
public static String _cstypeofbusiness;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnorders = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnrouting = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnroutingrecon = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btncashbook = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btndebtorsjournal = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnmanufac = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btntrucks = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btndrivers = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _mnuchangeshop = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnshops = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnsubaccounts = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnconvertionfactors = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnloyaltyprofile = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btntransfersout = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btntransfersin = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btndashboard = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btntransfersreturnsout = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btntransfersreturnsin = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnspecialstockadjustments = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnwaste = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnrecurringpaymenttypes = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnspecials = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnloyaltyspecials = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btncashbackprofiles = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnsalesreps = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btndebtorsjournalpolicy = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btncashbookpolicy = null;
public static anywheresoftware.b4a.objects.Timer _updatetimer = null;
public static b4ja.example.mduclientchecks _onlineclientcheck = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnsalesrepsfs = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnsalesrepsjr = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnsalesrepski = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btncommisionprofiles = null;
public static anywheresoftware.b4a.objects.Timer _timeout = null;
// Hides the menu items that do not apply to the configured type of business.
public static String  _settypeofapplication() throws Exception{
// The type is matched against these names exactly as written, giving cases 0 to 6 in this order.
// Any other value, including a different spelling or case, matches no case, so every menu item
// keeps its current visibility.
switch (BA.switchObjectToInt(_cstypeofbusiness,"Retailer","Fast Food Outlet","Resturant","Funeral Parlour","Funeral Parlour Group","Royal Superstore","Policy Administrator")) {
// Retailer, fast food outlet and restaurant share the same menu.
case 0:
 // Cases 0 to 2 keep all shop, stock and transfer items. They hide only the policy journals, the
 // three sales rep variants and the commission profiles.
 case 1:
 case 2:
_btndebtorsjournalpolicy.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbookpolicy.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepsfs.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepsjr.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepski.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncommisionprofiles.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
// This branch only ever hides items and never sets any back to visible. Changing _cstypeofbusiness
// and calling it again therefore cannot restore items hidden by an earlier call.
case 3:
// "Funeral Parlour" hides all shop, stock, loyalty and general journal items, plus the jr and ki
// sales reps and commission profiles. It leaves the policy journals and the fs sales reps visible.
_btnorders.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrouting.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnroutingrecon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnmanufac.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersout.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersreturnsout.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersreturnsin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnspecialstockadjustments.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnwaste.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnshops.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntrucks.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndrivers.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnspecials.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnloyaltyspecials.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsubaccounts.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnconvertionfactors.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrecurringpaymenttypes.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnloyaltyprofile.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbackprofiles.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndashboard.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mnuchangeshop.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndebtorsjournal.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbook.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesreps.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepsjr.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepski.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncommisionprofiles.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
// "Funeral Parlour Group" differs from case 3 in keeping _btnshops, _btnsalesrepski and
// _btncommisionprofiles visible.
case 4:
_btnorders.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrouting.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnroutingrecon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnmanufac.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersout.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersreturnsout.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersreturnsin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnspecialstockadjustments.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnwaste.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntrucks.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndrivers.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnspecials.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnloyaltyspecials.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsubaccounts.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnconvertionfactors.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrecurringpaymenttypes.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnloyaltyprofile.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbackprofiles.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndashboard.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mnuchangeshop.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndebtorsjournal.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbook.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesreps.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepsjr.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 5:
// This case hides the policy journals and the plain, jr and ki sales reps. It keeps the fs sales
// reps and the commission profiles.
_btndebtorsjournalpolicy.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbookpolicy.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesreps.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepsjr.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepski.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 6:
// This case matches case 4 except that _btnsalesrepsjr also stays visible.
_btnorders.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrouting.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnroutingrecon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnmanufac.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersout.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersreturnsout.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersreturnsin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnspecialstockadjustments.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnwaste.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntrucks.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndrivers.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnspecials.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnloyaltyspecials.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsubaccounts.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnconvertionfactors.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrecurringpaymenttypes.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnloyaltyprofile.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbackprofiles.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndashboard.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mnuchangeshop.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndebtorsjournal.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbook.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesreps.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
return "";
}
// Shows the login form again once the session has timed out.
public static String  _timeout_tick() throws Exception{
b4ja.example.frmuserlogin _frmuserlogin1 = null;
Common.LogImpl("3351338497","TimedOut",0);
// The timer is switched off while the login form is created and shown, so it cannot tick during
// that work. It is switched back on at the end, so the timeout keeps running for the next session.
_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_frmuserlogin1 = new b4ja.example.frmuserlogin();
// The login form is attached to _mainform, so _mainform must already be set when the timer first
// fires.
_frmuserlogin1._initialize(ba,_mainform);
_frmuserlogin1._show();
_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _updatetimer_tick() throws Exception{
// The timer disables itself before running the check, so each enable leads to at most one update
// check. Nothing in this method turns it back on.
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// _onlineclientcheck must be assigned before _updatetimer is enabled. Otherwise this call fails on
// a null reference.
_onlineclientcheck._checkforupdates(false);
return "";
}
}
