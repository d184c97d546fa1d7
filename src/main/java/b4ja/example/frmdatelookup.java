package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.CanvasWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.PaneWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Modal date picker. It draws a month grid of 7 columns by 6 rows on canvases, highlights a day
 * under the pointer, and records the day that is clicked.
 */
public class frmdatelookup extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    /**
     * Runs once per instance. The first instance loads the sub table into the static htSubs, and
     * later instances reuse it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmdatelookup", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs =ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode, class_globals is called through reflection. Otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", frmdatelookup.class).invoke(this, new Object[] {null});
        } else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public Common __c = null;
public JFX _fx = null;
public Form _frm = null;
public ComboBoxWrapper _cmbyears = null;
public ComboBoxWrapper _cmbmonths = null;
public long _month = 0L;
public long _year = 0L;
public float _boxw = 0f;
public float _boxh = 0f;
public float _vcorrection = 0f;
public long _tempselectedday = 0L;
public long _dayofweekoffset = 0L;
public long _daysinmonth = 0L;
public PaneWrapper.AnchorPaneWrapper _dayspane = null;
public CanvasWrapper _cvs = null;
public CanvasWrapper _cvsbackground = null;
public long _selecteddate = 0L;
public long _selectedyear = 0L;
public long _selectedmonth = 0L;
public long _selectedday = 0L;
public JFX.PaintWrapper _tempselectedcolor = null;
public JFX.PaintWrapper _selectedcolor = null;
public boolean _cancel = false;
public double _lastleft = 0;
public double _lasttop = 0;
public CanvasWrapper _cvsdays = null;
public long _ccgivendate = 0L;
public PaneWrapper.AnchorPaneWrapper _daystitlespane = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
	/**
	 * Closes without changing the selection. cancel stays True, as set by Show.
	 */
	public java.lang.String _btncancel_action() throws Exception{
 //BA.debugLineNum = 33;BA.debugLine="Private Sub btnCancel_Action";
 //BA.debugLineNum = 34;BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLineNum = 35;BA.debugLine="End Sub";
return "";
}
/**
 * Selects today, moves the combos to today's month, then closes with cancel False.
 */
public java.lang.String _btntoday_action() throws Exception{
 //BA.debugLineNum = 37;BA.debugLine="Private Sub btnToday_Action";
 //BA.debugLineNum = 38;BA.debugLine="SetDate(DateTime.Now)";
_setdate(__c.DateTime.getNow());
 //BA.debugLineNum = 39;BA.debugLine="cancel = False";
_cancel = __c.False;
 //BA.debugLineNum = 40;BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLineNum = 41;BA.debugLine="End Sub";
return "";
}
public java.lang.String  _class_globals() throws Exception{
 //BA.debugLineNum = 3;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 4;BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 5;BA.debugLine="Public frm As Form";
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLineNum = 6;BA.debugLine="Private cmbyears As ComboBox";
_cmbyears = new anywheresoftware.b4j.objects.ComboBoxWrapper();
 //BA.debugLineNum = 7;BA.debugLine="Private cmbmonths As ComboBox";
_cmbmonths = new anywheresoftware.b4j.objects.ComboBoxWrapper();
 //BA.debugLineNum = 8;BA.debugLine="Private month, year As Long";
_month = 0L;
_year = 0L;
 //BA.debugLineNum = 9;BA.debugLine="Dim BoxW, BoxH, VCorrection As Float";
_boxw = 0f;
_boxh = 0f;
_vcorrection = 0f;
 //BA.debugLineNum = 10;BA.debugLine="Dim TempselectedDay, DayofWeekOffset, DaysinMonth";
_tempselectedday = 0L;
_dayofweekoffset = 0L;
_daysinmonth = 0L;
 //BA.debugLineNum = 11;BA.debugLine="Private DaysPane As AnchorPane";
_dayspane = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLineNum = 12;BA.debugLine="Private cvs As Canvas";
_cvs = new anywheresoftware.b4j.objects.CanvasWrapper();
 //BA.debugLineNum = 13;BA.debugLine="Private cvsbackground As Canvas";
_cvsbackground = new anywheresoftware.b4j.objects.CanvasWrapper();
 //BA.debugLineNum = 14;BA.debugLine="Public SelectedDate As Long";
_selecteddate = 0L;
 //BA.debugLineNum = 15;BA.debugLine="Public SelectedYear As Long";
_selectedyear = 0L;
 //BA.debugLineNum = 16;BA.debugLine="Public SelectedMonth As Long";
_selectedmonth = 0L;
 //BA.debugLineNum = 17;BA.debugLine="Public SelectedDay As Long";
_selectedday = 0L;
 //BA.debugLineNum = 18;BA.debugLine="Private Tempselectedcolor As Paint";
_tempselectedcolor = new anywheresoftware.b4j.objects.JFX.PaintWrapper();
// Hover colour for the cell under the pointer.
_tempselectedcolor = (anywheresoftware.b4j.objects.JFX.PaintWrapper) (AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), _fx.Colors.Cyan));
 //BA.debugLineNum = 19;BA.debugLine="Private Selectedcolor As Paint";
_selectedcolor = new anywheresoftware.b4j.objects.JFX.PaintWrapper();
// Fill colour for the box of the selected day.
_selectedcolor = (anywheresoftware.b4j.objects.JFX.PaintWrapper) (AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), _fx.Colors.RGB((int) (144),(int) (176),(int) (248))));
 //BA.debugLineNum = 20;BA.debugLine="Dim cancel As Boolean";
_cancel = false;
 //BA.debugLineNum = 21;BA.debugLine="Dim LastLeft, LastTop As Double";
_lastleft = 0;
_lasttop = 0;
 //BA.debugLineNum = 22;BA.debugLine="Private cvsdays As Canvas";
_cvsdays = new anywheresoftware.b4j.objects.CanvasWrapper();
 //BA.debugLineNum = 23;BA.debugLine="Dim ccgivendate As Long";
_ccgivendate = 0L;
 //BA.debugLineNum = 24;BA.debugLine="Private DaysTitlesPane As AnchorPane";
_daystitlespane = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLineNum = 25;BA.debugLine="End Sub";
return "";
}
/**
 * Index is 0-based and months are 1–12, so index 0 is month 1. GetMonthsNames must list January
 * first.
 */
public java.lang.String  _cmbmonths_selectedindexchanged(long _index,Object _newvalue) throws Exception{
 //BA.debugLineNum = 110;BA.debugLine="Private Sub cmbmonths_SelectedIndexChanged(Index A";
 //BA.debugLineNum = 111;BA.debugLine="Month= Index + 1";
_month = (long) (_index+1);
 //BA.debugLineNum = 112;BA.debugLine="DrawDays";
_drawdays();
 //BA.debugLineNum = 113;BA.debugLine="End Sub";
return "";
}
/**
 * The year is taken from the item value, not the index, because items start at 1980.
 */
public java.lang.String  _cmbyears_selectedindexchanged(long _index,Object _newvalue) throws Exception{
 //BA.debugLineNum = 106;BA.debugLine="Private Sub cmbyears_SelectedIndexChanged(Index As";
 //BA.debugLineNum = 107;BA.debugLine="Year = NewValue";
_year = BA.ObjectToLongNumber(_newvalue);
 //BA.debugLineNum = 108;BA.debugLine="DrawDays";
_drawdays();
 //BA.debugLineNum = 109;BA.debugLine="End Sub";
return "";
}
/**
 * Moving the pointer only updates the hover box.
 */
public java.lang.String  _cvs_mousemoved(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
 //BA.debugLineNum = 43;BA.debugLine="Private Sub cvs_MouseMoved (e As MouseEvent)";
 //BA.debugLineNum = 44;BA.debugLine="HandleMouse(e.X, e.Y, True)";
_handlemouse(_e.getX(),_e.getY(),__c.True);
 //BA.debugLineNum = 45;BA.debugLine="End Sub";
return "";
}
/**
 * Pressing picks the day and closes the form.
 */
public java.lang.String  _cvs_mousepressed(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
 //BA.debugLineNum = 47;BA.debugLine="Private Sub cvs_MousePressed (e As MouseEvent)";
 //BA.debugLineNum = 48;BA.debugLine="HandleMouse(e.X, e.Y, False)";
_handlemouse(_e.getX(),_e.getY(),__c.False);
 //BA.debugLineNum = 49;BA.debugLine="End Sub";
return "";
}
/**
 * Translates button texts and label texts through main.lt.dot. Labels tagged "s" keep their text.
 */
public java.lang.String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n = null;
BA.IterableList  _temp = null;
int _i = 0;
 //BA.debugLineNum = 121;BA.debugLine="Private Sub DoLang";
 //BA.debugLineNum = 122;BA.debugLine="Private l As Label";
_l = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 123;BA.debugLine="Private b As Button";
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 124;BA.debugLine="Private p As Pane";
_p = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLineNum = 125;BA.debugLine="Private n As Node";
_n = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLineNum = 126;BA.debugLine="Dim temp As List = frm.RootPane.GetAllViewsRecurs";
_temp = _frm.getRootPane().GetAllViewsRecursive();
 //BA.debugLineNum = 127;BA.debugLine="For i = 0 To temp.Size - 1";
{
final int step17 = 1;
final int limit17 = (int) (_temp.getSize()-1);
for (_i = (int) (0); (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17))) {
 //BA.debugLineNum = 128;BA.debugLine="n = temp.Get(i)";
_n.setObject((javafx.scene.Node)(_temp.Get(_i)));
 //BA.debugLineNum = 129;BA.debugLine="If n.Object Is Pane Then";
if (_n.getObjectOrNull() instanceof javafx.scene.layout.Pane) {
 //BA.debugLineNum = 130;BA.debugLine="dosublang(n.Object)";
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_n.getObject()))));
 };
 //BA.debugLineNum = 133;BA.debugLine="If n.Object Is Button Then";
if (_n.getObjectOrNull() instanceof javafx.scene.control.Button) {
 //BA.debugLineNum = 134;BA.debugLine="b = n.Object";
_b.setObject((javafx.scene.control.Button)(_n.getObject()));
 //BA.debugLineNum = 135;BA.debugLine="b.Text = main.lt.dot(b.Text)";
_b.setText(_main._lt._dot(_b.getText()));
 };
 //BA.debugLineNum = 137;BA.debugLine="If n.Object Is Label Then";
if (_n.getObjectOrNull() instanceof javafx.scene.control.Label) {
 //BA.debugLineNum = 138;BA.debugLine="l = n.Object";
_l.setObject((javafx.scene.control.Label)(_n.getObject()));
 //BA.debugLineNum = 139;BA.debugLine="If l.Tag <> \"s\" Then l.Text = main.lt.dot(l.Text";
if ((_l.getTag()).equals("s") == false) { 
_l.setText(_main._lt._dot(_l.getText()));};
 };
 }
};
 //BA.debugLineNum = 142;BA.debugLine="End Sub";
return "";
}
public java.lang.String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n = null;
BA.IterableList  _temp = null;
int _i = 0;
 //BA.debugLineNum = 147;BA.debugLine="Sub DoSubLang(p As ConcretePane)";
 //BA.debugLineNum = 148;BA.debugLine="Private l As Label";
_l = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 149;BA.debugLine="Private b As Button";
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 150;BA.debugLine="Private n As Node";
_n = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLineNum = 151;BA.debugLine="Dim temp As List = P.GetAllViewsRecursive";
_temp = _p.GetAllViewsRecursive();
 //BA.debugLineNum = 152;BA.debugLine="For i = 0 To temp.Size - 1";
{
final int step6 = 1;
final int limit6 = (int) (_temp.getSize()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
 //BA.debugLineNum = 153;BA.debugLine="n = temp.Get(i)";
_n.setObject((javafx.scene.Node)(_temp.Get(_i)));
 //BA.debugLineNum = 154;BA.debugLine="If n.Object Is Pane Then";
if (_n.getObjectOrNull() instanceof javafx.scene.layout.Pane) {
 //BA.debugLineNum = 155;BA.debugLine="dosublang(n.Object)";
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_n.getObject()))));
 };
 //BA.debugLineNum = 158;BA.debugLine="If n.Object Is Button Then";
if (_n.getObjectOrNull() instanceof javafx.scene.control.Button) {
 //BA.debugLineNum = 159;BA.debugLine="b = n.Object";
_b.setObject((javafx.scene.control.Button)(_n.getObject()));
 //BA.debugLineNum = 160;BA.debugLine="b.Text = main.lt.dot(b.Text)";
_b.setText(_main._lt._dot(_b.getText()));
 };
 //BA.debugLineNum = 162;BA.debugLine="If n.Object Is Label Then";
if (_n.getObjectOrNull() instanceof javafx.scene.control.Label) {
 //BA.debugLineNum = 163;BA.debugLine="l = n.Object";
_l.setObject((javafx.scene.control.Label)(_n.getObject()));
 //BA.debugLineNum = 164;BA.debugLine="If l.Tag <> \"s\" Then l.Text = main.lt.dot(l.Text";
if ((_l.getTag()).equals("s") == false) { 
_l.setText(_main._lt._dot(_l.getText()));};
 };
 }
};
 //BA.debugLineNum = 167;BA.debugLine="End Sub";
return "";
}
/**
 * Fills the box at grid column BoxNumberH and row BoxNumberVertical. For example, column 3 with
 * BoxW 40 starts at x 120.
 */
public java.lang.String  _drawbox(anywheresoftware.b4j.objects.CanvasWrapper _cc,anywheresoftware.b4j.objects.JFX.PaintWrapper _color,long _boxnumberh,long _boxnumbervertical) throws Exception{
 //BA.debugLineNum = 115;BA.debugLine="Private Sub DrawBox(cc As Canvas, color As Paint,B";
 //BA.debugLineNum = 116;BA.debugLine="cc.DrawRect(BoxNumberH * BoxW, BoxNumberVertical";
_cc.DrawRect((double) (_boxnumberh*_boxw),(double) (_boxnumbervertical*_boxh),_boxw,_boxh,(javafx.scene.paint.Paint)(_color.getObject()),__c.True,(double) (0d));
 //BA.debugLineNum = 118;BA.debugLine="End Sub";
return "";
}
/**
 * Redraws the grid for the current year and month. Both canvases are cleared first, so any hover
 * box is removed.
 */
public java.lang.String  _drawdays() throws Exception{
long _firstday = 0L;
anywheresoftware.b4j.objects.JFX.FontWrapper _f = null;
int _i = 0;
long _row = 0L;
 //BA.debugLineNum = 186;BA.debugLine="Private Sub DrawDays";
 //BA.debugLineNum = 187;BA.debugLine="Dim FirstDay As Long";
_firstday = 0L;
 //BA.debugLineNum = 188;BA.debugLine="cvs.ClearRect(0,0,cvs.Width,cvs.Height)";
_cvs.ClearRect((double) (0),(double) (0),_cvs.getWidth(),_cvs.getHeight());
 //BA.debugLineNum = 189;BA.debugLine="cvsbackground.ClearRect(0,0,cvsbackground.Width,";
_cvsbackground.ClearRect((double) (0),(double) (0),_cvsbackground.getWidth(),_cvsbackground.getHeight());
 //BA.debugLineNum = 190;BA.debugLine="FirstDay = dateutils.SetDate(year,month,1)-1";
_firstday = (long) (_dateutils._setdate((int) (_year),(int) (_month),1)-1);
 //BA.debugLineNum = 191;BA.debugLine="DayofWeekOffset = DateTime.GetDayOfWeek(FirstDay)";
_dayofweekoffset = (long) (__c.DateTime.GetDayOfWeek(_firstday)%7);
 //BA.debugLineNum = 192;BA.debugLine="DaysinMonth = dateutils.NumberofDaysinMonth(month";
_daysinmonth = (long) (_dateutils._numberofdaysinmonth((int) (_month),(int) (_year)));
 //BA.debugLineNum = 193;BA.debugLine="If year = SelectedYear And month = SelectedMonth";
if (_year==_selectedyear && _month==_selectedmonth) { 
 //BA.debugLineNum = 194;BA.debugLine="DrawBox(cvs,Selectedcolor,(SelectedDay - 1 + Da";
_drawbox(_cvs,_selectedcolor,(long) ((_selectedday-1+_dayofweekoffset)%7),(long) ((_selectedday-1+_dayofweekoffset)/(double)7));};
 //BA.debugLineNum = 196;BA.debugLine="Dim f As Font";
_f = new anywheresoftware.b4j.objects.JFX.FontWrapper();
 //BA.debugLineNum = 197;BA.debugLine="f = fx.CreateFont(\"\", 14, True, False)";
_f = _fx.CreateFont("",14,__c.True,__c.False);
 //BA.debugLineNum = 198;BA.debugLine="For i = 1 To DaysinMonth";
{
final int step14 = 1;
// The limit is fixed before the loop. A DaysinMonth of 0 draws no days.
final int limit14 = (int) (_daysinmonth);
for (_i = (int) (1); (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14))) {
 //BA.debugLineNum = 199;BA.debugLine="Dim row As Long = ((i - 1 + DayofWeekOffset) / 7";
_row = (long) ((_i-1+_dayofweekoffset)/(double)7);
 //BA.debugLineNum = 200;BA.debugLine="cvs.DrawText(i,((DayofWeekOffset + i -1) Mod 7 +";
_cvs.DrawText(BA.NumberToString(_i),(((_dayofweekoffset+_i-1)%7)+0.5d)*_boxw,(_row+0.5d)*_boxh+_vcorrection,(javafx.scene.text.Font)(_f.getObject()),_fx.Colors.Black,BA.getEnumFromString(javafx.scene.text.TextAlignment.class,"CENTER"));
 }
};
 //BA.debugLineNum = 202;BA.debugLine="End Sub";
return "";
}
public long  _getdate() throws Exception{
 //BA.debugLineNum = 51;BA.debugLine="Public Sub getDate As Long";
 //BA.debugLineNum = 52;BA.debugLine="Return SelectedDate";
return _selecteddate;
}
public java.lang.String  _handlemouse(double _x,double _y,boolean _moved) throws Exception{
long _boxnumberv = 0L;
long _boxnumberh = 0L;
long _day = 0L;
boolean _dateisok = false;
 //BA.debugLineNum = 221;BA.debugLine="Private Sub HandleMouse(x As Double, y As Double,M";
 //BA.debugLineNum = 222;BA.debugLine="Dim BoxNumberV,BoxNumberH,Day As Long";
_boxnumberv = 0L;
_boxnumberh = 0L;
_day = 0L;
 //BA.debugLineNum = 223;BA.debugLine="Dim DateisOk As Boolean";
_dateisok = false;
 //BA.debugLineNum = 225;BA.debugLine="BoxNumberH = x/BoxW";
_boxnumberh = (long) (_x/(double)_boxw);
 //BA.debugLineNum = 226;BA.debugLine="BoxNumberV = y/BoxH";
_boxnumberv = (long) (_y/(double)_boxh);
 //BA.debugLineNum = 228;BA.debugLine="Day = 1 + BoxNumberV*7 + BoxNumberH - DayofWeekOf";
_day = (long) (1+_boxnumberv*7+_boxnumberh-_dayofweekoffset);
 //BA.debugLineNum = 229;BA.debugLine="DateisOk = 1<=Day And Day <= DaysinMonth";
_dateisok = 1<=_day && _day<=_daysinmonth;
 //BA.debugLineNum = 230;BA.debugLine="If Moved Then";
if (_moved) { 
 //BA.debugLineNum = 231;BA.debugLine="If Day = TempselectedDay Then Return";
if (_day==_tempselectedday) { 
return "";};
 //BA.debugLineNum = 232;BA.debugLine="cvsbackground.ClearRect(0,0,cvsbackground.Width,";
_cvsbackground.ClearRect((double) (0),(double) (0),_cvsbackground.getWidth(),_cvsbackground.getHeight());
 //BA.debugLineNum = 233;BA.debugLine="TempselectedDay = Day";
_tempselectedday = _day;
 //BA.debugLineNum = 234;BA.debugLine="If DateisOk Then";
if (_dateisok) { 
 //BA.debugLineNum = 235;BA.debugLine="DrawBox(cvsbackground,Tempselectedcolor,BoxNumb";
_drawbox(_cvsbackground,_tempselectedcolor,_boxnumberh,_boxnumberv);
 };
 }else {
 //BA.debugLineNum = 238;BA.debugLine="cvsbackground.ClearRect(0,0,cvsbackground.Width,";
_cvsbackground.ClearRect((double) (0),(double) (0),_cvsbackground.getWidth(),_cvsbackground.getHeight());
 //BA.debugLineNum = 239;BA.debugLine="If DateisOk Then";
if (_dateisok) { 
 //BA.debugLineNum = 240;BA.debugLine="SelectDay(Day)";
_selectday(_day);
 //BA.debugLineNum = 241;BA.debugLine="cancel = False";
_cancel = __c.False;
 //BA.debugLineNum = 242;BA.debugLine="frm.Close";
_frm.Close();
 };
 };
 //BA.debugLineNum = 245;BA.debugLine="End Sub";
return "";
}
/**
 * Builds the form and the canvases and draws the weekday titles. Parent owns the form, and CCDate
 * becomes the initial selection.
 */
public java.lang.String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _parent,long _ccdate) throws Exception{
innerInitialize(_ba);
int _i = 0;
java.lang.String _t1 = "";
BA.IterableList _temp = null;
anywheresoftware.b4j.objects.JFX.FontWrapper _f = null;
long _day = 0L;
 //BA.debugLineNum = 57;BA.debugLine="Public Sub Initialize (Parent As Form, CCDate As L";
 //BA.debugLineNum = 58;BA.debugLine="frm.Initialize(\"frm\",300,340)";
_frm.Initialize(ba,"frm",(double) (300),(double) (340));
 //BA.debugLineNum = 59;BA.debugLine="frm.RootPane.LoadLayout(\"frmDateLookup\")";
_frm.getRootPane().LoadLayout(ba,"frmDateLookup");
 //BA.debugLineNum = 60;BA.debugLine="frm.SetOwner(Parent)";
_frm.SetOwner(_parent);
 //BA.debugLineNum = 61;BA.debugLine="frm.Resizable = False";
_frm.setResizable(__c.False);
 //BA.debugLineNum = 62;BA.debugLine="frm.FormStyle = \"UTILITY\"";
_frm.SetFormStyle("UTILITY");
 //BA.debugLineNum = 63;BA.debugLine="ccgivendate = CCDate";
_ccgivendate = _ccdate;
 //BA.debugLineNum = 66;BA.debugLine="month = DateTime.GetMonth(ccgivendate)";
_month = (long) (__c.DateTime.GetMonth(_ccgivendate));
 //BA.debugLineNum = 68;BA.debugLine="year = DateTime.GetYear(ccgivendate)";
_year = (long) (__c.DateTime.GetYear(_ccgivendate));
 //BA.debugLineNum = 69;BA.debugLine="For i = 1980 To 2030";
{
// This fixed range bounds every date that SetDate and btnToday can show in cmbyears.
final int step22 = 1;
final int limit22 = (int) (2030);
for (_i = (int) (1980); (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22); _i = ((int)(0 + _i + step22))) {
 //BA.debugLineNum = 70;BA.debugLine="cmbyears.Items.Add(i)";
_cmbyears.getItems().Add((Object)(_i));
 }
};
 //BA.debugLineNum = 72;BA.debugLine="Dim temp As List=dateutils.GetMonthsNames";
_temp = _dateutils._getmonthsnames();
 //BA.debugLineNum = 73;BA.debugLine="For i = 0 To temp.Size - 1";
{
final int step26 = 1;
final int limit26 = (int) (_temp.getSize()-1);
for (_i = (int) (0); (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26); _i = ((int)(0 + _i + step26))) {
 //BA.debugLineNum = 74;BA.debugLine="Dim m As String = temp.Get(i)";
_t1 = BA.ObjectToString(_temp.Get(_i));
 //BA.debugLineNum = 75;BA.debugLine="cmbmonths.Items.Add(m)";
_cmbmonths.getItems().Add((Object)(_t1));
 }
};
 //BA.debugLineNum = 77;BA.debugLine="SetDate(ccgivendate)";
_setdate(_ccgivendate);
 //BA.debugLineNum = 79;BA.debugLine="cvs.Initialize(\"cvs\")";
_cvs.Initialize(ba,"cvs");
 //BA.debugLineNum = 80;BA.debugLine="cvsbackground.Initialize(\"\")";
_cvsbackground.Initialize(ba,"");
 //BA.debugLineNum = 81;BA.debugLine="DaysPane.AddNode(cvsbackground,0,0,DaysPane.PrefW";
_dayspane.AddNode((javafx.scene.Node)(_cvsbackground.getObject()),0,0,_dayspane.getPrefWidth(),_dayspane.getPrefHeight());
 //BA.debugLineNum = 82;BA.debugLine="DaysPane.AddNode(cvs,0,0,DaysPane.PrefWidth,DaysP";
_dayspane.AddNode((javafx.scene.Node)(_cvs.getObject()),0,0,_dayspane.getPrefWidth(),_dayspane.getPrefHeight());
 //BA.debugLineNum = 83;BA.debugLine="BoxW = cvs.Width/7";
_boxw = (float) (_cvs.getWidth()/(double)7);
 //BA.debugLineNum = 84;BA.debugLine="BoxH = cvs.Height/6";
_boxh = (float) (_cvs.getHeight()/(double)6);
 //BA.debugLineNum = 85;BA.debugLine="VCorrection = 5";
_vcorrection = (float) (5);
 //BA.debugLineNum = 87;BA.debugLine="cvsdays.Initialize(\"\")";
_cvsdays.Initialize(ba,"");
 //BA.debugLineNum = 88;BA.debugLine="DaysTitlesPane.AddNode(cvsdays,0,0,DaysTitlesPane";
_daystitlespane.AddNode((javafx.scene.Node)(_cvsdays.getObject()),0,0,_daystitlespane.getPrefWidth(),_daystitlespane.getPrefHeight());
 //BA.debugLineNum = 90;BA.debugLine="Dim f As Font";
_f = new anywheresoftware.b4j.objects.JFX.FontWrapper();
 //BA.debugLineNum = 91;BA.debugLine="f = fx.CreateFont(\"\", 14, True, False)";
_f = _fx.CreateFont("",14,__c.True,__c.False);
 //BA.debugLineNum = 93;BA.debugLine="Dim day As Long=0";
_day = (long) (0);
 //BA.debugLineNum = 94;BA.debugLine="temp = dateutils.GetDaysNames";
_temp = _dateutils._getdaysnames();
 //BA.debugLineNum = 95;BA.debugLine="For i = 0 To temp.Size - 1";
{
// Column i shows name i, so GetDaysNames must start on the weekday used for column 0 (Sunday).
// Each name needs at least 2 characters for SubString2(0,2).
final int step35 = 1;
final int limit35 = (int) (_temp.getSize()-1);
for (_i = (int) (0); (step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35); _i = ((int)(0 + _i + step35))) {
 //BA.debugLineNum = 96;BA.debugLine="Dim m As String = temp.Get(i)";
_t1 = BA.ObjectToString(_temp.Get(_i));
 //BA.debugLineNum = 97;BA.debugLine="cvsdays.DrawText(m.SubString2(0,2), (day + 0.5)*B";
_cvsdays.DrawText(_t1.substring((int) (0),(int) (2)),(_day+0.5)*_boxw,20,(javafx.scene.text.Font)(_f.getObject()),_fx.Colors.Gray,BA.getEnumFromString(javafx.scene.text.TextAlignment.class,"CENTER"));
 //BA.debugLineNum = 98;BA.debugLine="day = day + 1";
_day = (long) (_day+1);
 }
};
 //BA.debugLineNum = 100;BA.debugLine="cvs.MouseCursor = fx.Cursors.Hand";
_cvs.setMouseCursor(_fx.Cursors.HAND);
 //BA.debugLineNum = 101;BA.debugLine="DoLang";
_dolang();
 //BA.debugLineNum = 104;BA.debugLine="End Sub";
return "";
}
/**
 * Records day in the displayed year and month as the selection.
 */
public java.lang.String  _selectday(long _day) throws Exception{
 //BA.debugLineNum = 271;BA.debugLine="Private Sub SelectDay(day As Long)";
 //BA.debugLineNum = 272;BA.debugLine="SelectedDate = dateutils.SetDate(year,month,day)";
_selecteddate = (long) (_dateutils._setdate((int) (_year),(int) (_month),(int) (_day)));
 //BA.debugLineNum = 273;BA.debugLine="SelectedDay = day";
_selectedday = _day;
 //BA.debugLineNum = 274;BA.debugLine="SelectedMonth = month";
_selectedmonth = _month;
 //BA.debugLineNum = 275;BA.debugLine="SelectedYear = year";
_selectedyear = _year;
 //BA.debugLineNum = 277;BA.debugLine="End Sub";
return "";
}
/**
 * year and month must be set before SelectDay, because SelectDay builds SelectedDate from them.
 */
public java.lang.String  _setdate(long _currentdate) throws Exception{
 //BA.debugLineNum = 255;BA.debugLine="Private Sub SetDate(Currentdate As Long)";
 //BA.debugLineNum = 256;BA.debugLine="year = DateTime.GetYear (Currentdate)";
_year = (long) (__c.DateTime.GetYear(_currentdate));
 //BA.debugLineNum = 257;BA.debugLine="month = DateTime.GetMonth (Currentdate)";
_month = (long) (__c.DateTime.GetMonth(_currentdate));
 //BA.debugLineNum = 258;BA.debugLine="SelectDay(DateTime.GetDayOfMonth(Currentdate))";
_selectday((long) (__c.DateTime.GetDayOfMonth(_currentdate)));
 //BA.debugLineNum = 260;BA.debugLine="cmbyears.SelectedIndex=Year-cmbyears.Items.Get (0)";
_cmbyears.setSelectedIndex((int) (_year-BA.ObjectToNumber(_cmbyears.getItems().Get((int) (0)))));
 //BA.debugLineNum = 261;BA.debugLine="cmbmonths.SelectedIndex=Month-1";
_cmbmonths.setSelectedIndex((int) (_month-1));
 //BA.debugLineNum = 263;BA.debugLine="End Sub";
return "";
}
/**
 * Shows the form modally and returns the selected date whether or not a day was picked. cancel
 * tells the two cases apart.
 */
public long  _show() throws Exception{
 //BA.debugLineNum = 207;BA.debugLine="Public Sub Show As Long";
 //BA.debugLineNum = 208;BA.debugLine="DrawDays";
_drawdays();
 //BA.debugLineNum = 209;BA.debugLine="cancel = True";
_cancel = __c.True;
 //BA.debugLineNum = 210;BA.debugLine="If LastLeft<>0 And LastTop<>0 Then";
if (_lastleft!=0 && _lasttop!=0) { 
 //BA.debugLineNum = 211;BA.debugLine="frm.WindowLeft=LastLeft";
_frm.setWindowLeft(_lastleft);
 //BA.debugLineNum = 212;BA.debugLine="frm.WindowTop=LastTop";
_frm.setWindowTop(_lasttop);
 };
 //BA.debugLineNum = 214;BA.debugLine="frm.ShowAndWait";
_frm.ShowAndWait();
 //BA.debugLineNum = 215;BA.debugLine="LastLeft=frm.WindowLeft";
_lastleft = _frm.getWindowLeft();
 //BA.debugLineNum = 216;BA.debugLine="LastTop=frm.WindowTop";
_lasttop = _frm.getWindowTop();
 //BA.debugLineNum = 217;BA.debugLine="Return SelectedDate";
return _selecteddate;
}
/**
 * Stores the sender and returns SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
