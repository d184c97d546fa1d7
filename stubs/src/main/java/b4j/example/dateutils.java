// Stands in for the date utilities code module of the runtime: month and day names, days in a month, and the
// ticks of a date.
package b4j.example;

import java.text.DateFormatSymbols;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;

public class dateutils {
public static anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
// January to December.
public static anywheresoftware.b4a.objects.collections.List  _getmonthsnames() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
for (int _i = 0; _i < 12; _i++) {
_l.Add((Object)(DateFormatSymbols.getInstance().getMonths()[_i]));
 }
return _l;
}
// Sunday to Saturday.
public static anywheresoftware.b4a.objects.collections.List  _getdaysnames() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
for (int _i = 1; _i <= 7; _i++) {
_l.Add((Object)(DateFormatSymbols.getInstance().getWeekdays()[_i]));
 }
return _l;
}
public static int  _numberofdaysinmonth(int _month,int _year) throws Exception{
return YearMonth.of(_year,_month).lengthOfMonth();
}
// The ticks (milliseconds) of the start of that day in the local time zone.
public static long  _setdate(int _year,int _month,int _day) throws Exception{
return LocalDate.of(_year,_month,_day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
}
}
