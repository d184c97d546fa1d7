/*
 * Static helper module, run under its own FxBA, with the shared routines for text, number and date
 * conversion, change detection on form fields, filling tables and combos, numbering references,
 * stock and ledger postings, document templates, reports and customer messages. Nearly every
 * database step goes through the one connection main._sqdb and reads session values from main,
 * such as the current shop, user, server and folders. Change detectors return the literal text
 * "null" for an unchanged field, and _trimmapofnulls then drops those entries, so an update map
 * carries only the edited columns. Methods with a try block store the exception with
 * ba.setLastException, log it and return "", false or the input instead of throwing. The static
 * block must run first: it registers the subs and creates the JFX helper that opens documents. The
 * three resumable subs run up to their first wait on the initial resume call and hand back a
 * wrapper that the caller waits on for completion.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;
import ReportsEngine.ReportGenerator;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Code module of shared helpers: null, number, money and date handling, change detection on form
 * fields, table and combo filling, reference numbers, audit rows, security confirmations, reports,
 * documents, SMS and e-mail, and the debit-order provider code mappings.
 */
public class functions extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public static functions mostCurrent = new functions();
    /**
     * The BA that every dialog, SMS helper and resumable sub in this module is started with, and
     * where each catch block stores its exception with setLastException before logging
     * Common.LastException(ba).
     */
    public static BA ba = new FxBA("b4ja.example", "b4ja.example.functions", null);
    public static Common __c = null;
    public static JFX _fx = null;
    public static dateutils _dateutils = null;
    public static httputils2service _httputils2service = null;
    public static main _main = null;
    public static dbutils _dbutils = null;
    public static dbutilssqlite _dbutilssqlite = null;
    public static mdnupay _mdnupay = null;

    static {
        // loadHtSubs registers this class's subs with the runtime before anything runs.
        // _process_globals then creates _fx, which _edittemplate, _printreport and
        // _printpricelables need for ShowExternalDocument, so this order must hold.
        ba.loadHtSubs(functions.class);
        _process_globals();
    }

    /**
     * Creates the JFX helper held in _fx. It runs once, from the static block, and returns "" in
     * keeping with the module's convention that subs with no result return empty text.
     */
    public static String _process_globals() {
        _fx = new JFX();
        return "";
    }

    // ---------------------------------------------------------------- null, number and money text

    /** Returns the text, or the fallback when it is null or the text "null". */
    public static String _checknull(String _value, String _fallback) throws Exception {
        // Database reads and the change detectors below can produce the literal text "null", so it
        // is treated like a Java null. The match is case-sensitive: "null" gives the fallback,
        // while "Null" or "NULL" is returned as it stands.
        if (_value == null || _value.equals("null")) {
            return _fallback;
        }
        return _value;
    }

    /** Returns the text, or the fallback when it is null, "null" or blank. */
    public static String _checkempty(String _value, String _fallback) throws Exception {
        // The null test comes first so that trim is never called on null. Trimming means text of
        // spaces only counts as empty: "   " gives the fallback, while " a " is returned
        // untrimmed.
        if (_value == null || _value.equals("null") || _value.trim().length() == 0) {
            return _fallback;
        }
        return _value;
    }

    /** The text as a number, or the default when it is not one. */
    public static double _checkdouble(String _value, double _default) throws Exception {
        // null throws on trim and text that is not a number throws in parseDouble. Both are
        // caught, so "12.5 " gives 12.5, while "abc", "" and null give the default. A comma
        // decimal such as "1,5" is not accepted and also gives the default.
        try {
            return Double.parseDouble(_value.trim());
        } catch (Exception e) {
            return _default;
        }
    }

    /** The text as a whole number, or the default when it is not one. */
    public static long _checkint(String _value, long _default) throws Exception {
        // The text is read as a double and cast, so decimals are cut toward zero rather than
        // rounded: "7.9" gives 7, "-2.5" gives -2, and "1e3" gives 1000. Text that is not a
        // number, and null, give the default.
        try {
            return (long) Double.parseDouble(_value.trim());
        } catch (Exception e) {
            return _default;
        }
    }

    /** Money text with two decimals and no grouping, so it parses back; 0.00 when not a number. */
    public static String _checkmoney(String _value) throws Exception {
        // The value is rounded to cents with Math.round, which rounds halves upward: "12.345"
        // gives 1234.5, rounded to 1235, so "12.35". Locale.ROOT keeps a dot as decimal mark and
        // no grouping whatever the machine's locale, so "1234567.891" gives "1234567.89". Text
        // that is not a number gives "0.00".
        return String.format(java.util.Locale.ROOT, "%.2f", Math.round(_checkdouble(_value, 0) * 100) / 100.0 + 0.0);
    }

    /** Cash rounding to the nearest 10 cents. */
    public static String _roundto10c(String _value) throws Exception {
        // The value is scaled to tenths, rounded and scaled back, then printed with two decimals:
        // "12.34" gives 123.4, rounded to 123, so "12.30", and "12.36" gives 124, so "12.40". Text
        // that is not a number gives "0.00".
        return String.format(java.util.Locale.ROOT, "%.2f", Math.round(_checkdouble(_value, 0) * 10) / 10.0 + 0.0);
    }

    /** "" for a zero amount, otherwise the text itself. */
    public static String _clearzerotoempty(String _value) throws Exception {
        // The amount is read through _checkdouble with default 0, so text that is not a number
        // counts as zero and also becomes "", not only "0" or "0.00". Any other amount is returned
        // exactly as typed, without reformatting.
        if (_value == null || _checkdouble(_value, 0) == 0) {
            return "";
        }
        return _value;
    }

    /** Length of the trimmed text, 0 for null. */
    public static int _checklenth(String _value) throws Exception {
        if (_value == null) {
            return 0;
        }
        // Surrounding spaces are not counted: " ab " gives 2. Inner spaces still count.
        return _value.trim().length();
    }

    public static String _clearwhitespace(String _value) throws Exception {
        // The regex \s removes tabs and line breaks as well as spaces, whereas _removeallspaces
        // below removes only the space character. null becomes "" in both through _checknull.
        return _checknull(_value, "").replaceAll("\\s", "");
    }

    public static String _removeallspaces(String _value) throws Exception {
        return _checknull(_value, "").replace(" ", "");
    }

    /** Replaces the characters a file name can't hold with "_". */
    public static String _checklegalcaracters(String _value) throws Exception {
        // The character class covers backslash, slash, colon, star, question mark, double quote,
        // the two angle brackets and the pipe, which Windows does not allow in file names. So
        // "a/b:c" becomes "a_b_c", and null becomes "".
        return _checknull(_value, "").replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    public static boolean _validateonlynumbers(String _value) throws Exception {
        // Only ASCII digits pass, one or more of them. null and "" are false, and so are "-1",
        // "1.5" and " 12", because signs, decimal points and spaces do not match [0-9].
        return _value != null && _value.length() > 0 && _value.matches("[0-9]+");
    }

    public static String _true_to_yes_false_to_no(String _value) throws Exception {
        // The match ignores case, so "TRUE" and "False" are converted as well. Any other text is
        // returned unchanged, and null comes back as null, because the last line returns the
        // original argument and not the _checknull result.
        if (_checknull(_value, "").equalsIgnoreCase("true")) {
            return "Yes";
        }
        if (_checknull(_value, "").equalsIgnoreCase("false")) {
            return "No";
        }
        return _value;
    }

    /** True when the import text is a number; callers treat False as the problem. */
    public static boolean _flagnumberproblem(String _value) throws Exception {
        // Uses the same parsing as _checkdouble: surrounding spaces are allowed, and null or text
        // that is not a number gives false, because the exception is caught.
        try {
            Double.parseDouble(_value.trim());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String _csleadzero(long _number, long _width) throws Exception {
        // Zeros are prepended until the text reaches the width, so (7, 6) gives "000007". A number
        // whose text is already as long as the width, or longer, is returned unchanged: (1234567,
        // 6) gives "1234567".
        String _s = BA.NumberToString(_number);
        while (_s.length() < _width) {
            _s = "0" + _s;
        }
        return _s;
    }

    // ---------------------------------------------------------------- maps

    /** A copy of the map without the entries whose value is null or the text "null". */
    public static Map _trimmapofnulls(Map _input) throws Exception {
        // Only the values are tested; keys are copied as they are and the input map is not
        // changed. Paired with the change detectors, {Name: "Ann", Phone: "null"} becomes {Name:
        // "Ann"}, so only edited columns reach an update.
        Map _result = new Map();
        _result.Initialize();
        for (int _i = 0; _i <= _input.getSize() - 1; _i++) {
            Object _v = _input.GetValueAt(_i);
            if (_v != null && !BA.ObjectToString(_v).equals("null")) {
                _result.Put(_input.GetKeyAt(_i), _v);
            }
        }
        return _result;
    }

    /** A copy of the map without the entries whose value is empty, so they do not overwrite stored ones. */
    public static Map _trimmapofempty(Map _input) throws Exception {
        Map _result = new Map();
        _result.Initialize();
        for (int _i = 0; _i <= _input.getSize() - 1; _i++) {
            Object _v = _input.GetValueAt(_i);
            // Empty means a null value or text of length 0, tested without trim, so a value of " "
            // is kept. Unlike _trimmapofnulls, the text "null" also passes this filter.
            if (_v != null && BA.ObjectToString(_v).length() > 0) {
                _result.Put(_input.GetKeyAt(_i), _v);
            }
        }
        return _result;
    }

    // ---------------------------------------------------------------- change detection

    /** The value loaded into a view's Tag, "" when none was stored. */
    private static String _tagtext(Object _tag) {
        // A view whose Tag was never set compares as "", so a field that was never loaded counts
        // as unchanged while it is empty.
        return _tag == null ? "" : BA.ObjectToString(_tag);
    }

    /** The field's text when it differs from its Tag, else the text "null". */
    public static String _checktextchanges(TextInputControlWrapper.TextFieldWrapper _txt) throws Exception {
        // Null text is read as "" before the comparison. With Tag "Ann", text "Ann" gives "null"
        // and text "Anne" gives "Anne". Clearing the field gives "", which _trimmapofnulls keeps,
        // so an emptied field is still reported as a change.
        if (_checknull(_txt.getText(), "").equals(_tagtext(_txt.getTag()))) {
            return "null";
        }
        return _txt.getText();
    }

    public static String _checktextareachanges(TextInputControlWrapper.TextAreaWrapper _txt) throws Exception {
        if (_checknull(_txt.getText(), "").equals(_tagtext(_txt.getTag()))) {
            return "null";
        }
        return _txt.getText();
    }

    /**
     * Kept for callers that use this name; it gives exactly what _checktextareachanges gives.
     */
    public static String _checktextboxchanges(TextInputControlWrapper.TextAreaWrapper _txt) throws Exception {
        return _checktextareachanges(_txt);
    }

    public static String _checklabelchanges(LabelWrapper _lbl) throws Exception {
        if (_checknull(_lbl.getText(), "").equals(_tagtext(_lbl.getTag()))) {
            return "null";
        }
        return _lbl.getText();
    }

    /** The combo's value when it differs from its Tag, else the text "null". */
    public static String _checkcombochangesnostore(ComboBoxWrapper _cmb) throws Exception {
        // A combo with nothing selected reads as "", so with an empty Tag it reports "null",
        // meaning no change.
        String _value = _cmb.getValue() == null ? "" : BA.ObjectToString(_cmb.getValue());
        if (_value.equals(_tagtext(_cmb.getTag()))) {
            return "null";
        }
        return _value;
    }

    /** For a combo filled through a cmbstore: the id of the chosen text when it differs from the id in the Tag, else "null". */
    public static String _checkcombochanges(cmbstore _store, ComboBoxWrapper _cmb) throws Exception {
        // An empty selection always reports "null", even when the Tag holds an id, so clearing the
        // combo never counts as a change. The chosen text is turned into an id through the store.
        String _value = _cmb.getValue() == null ? "" : BA.ObjectToString(_cmb.getValue());
        if (_value.length() == 0) {
            return "null";
        }
        long _id = _store._returnid(_value);
        // The Tag must hold the stored id as number text. Tag "12" with a choice that maps to 12
        // gives "null", and a choice that maps to 15 gives "15". An unreadable Tag becomes -1, so
        // any real id counts as changed.
        if (_checkint(_tagtext(_cmb.getTag()), -1) == _id) {
            return "null";
        }
        return BA.NumberToString(_id);
    }

    // ---------------------------------------------------------------- dates

    private static final DateTimeFormatter _dateformat = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** Reads the date part of yyyy-MM-dd, yyyy/MM/dd, yyyyMMdd or dd/MM/yyyy text (time ignored); null when it is none. */
    private static LocalDate _parsedate(String _value) {
        try {
            // Any time part is cut off first, then slashes and dots become dashes, so "yyyy/MM/dd
            // HH:mm" and "dd.MM.yyyy" both reach the split below in dashed form.
            String _s = _onlydate(_value).replace("/", "-").replace(".", "-");
            // Eight digits with no separator are taken as yyyyMMdd and split 4-2-2 into dashed
            // form before the common split.
            if (_s.matches("\\d{8}")) {
                _s = _s.substring(0, 4) + "-" + _s.substring(4, 6) + "-" + _s.substring(6, 8);
            }
            String[] _p = _s.split("-");
            if (_p.length != 3) {
                return null;
            }
            // A four-digit first part means year-month-day; otherwise the parts are read as
            // day-month-year. A month of 13, a day 31 in a 30-day month, or a part that is not a
            // number makes LocalDate.of or parseInt throw, and the catch turns that into null.
            if (_p[0].length() == 4) {
                return LocalDate.of(Integer.parseInt(_p[0]), Integer.parseInt(_p[1]), Integer.parseInt(_p[2]));
            }
            return LocalDate.of(Integer.parseInt(_p[2]), Integer.parseInt(_p[1]), Integer.parseInt(_p[0]));
        } catch (Exception e) {
            return null;
        }
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String _gettodaysdate() throws Exception {
        // Uses the machine's local clock. The fixed-width form sorts as text and starts with the
        // yyyy-MM-dd date that _onlydate cuts out, and it is the stamp used for audit rows,
        // routing rows and message rows.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The date part of a date-time text. */
    public static String _onlydate(String _value) {
        if (_value == null) {
            return "";
        }
        String _s = _value.trim();
        // The cut is made at the first space and, when there is none, at the first "T" of an ISO
        // date-time. Text with neither comes back trimmed but otherwise whole, and null gives "".
        int _i = _s.indexOf(" ");
        if (_i < 0) {
            _i = _s.indexOf("T");
        }
        return _i > 0 ? _s.substring(0, _i) : _s;
    }

    public static String _onlydatenoseperator(String _value) throws Exception {
        LocalDate _d = _parsedate(_value);
        // A readable date is printed as yyyyMMdd. Any other text keeps its date part with dashes
        // and slashes removed, so an unreadable value still loses its separators.
        return _d == null ? _onlydate(_value).replace("-", "").replace("/", "") : _d.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
    }

    /** An import cell's date as yyyy-MM-dd; the text unchanged when it is no date. */
    public static String _changedateformat(String _value) throws Exception {
        // Text that is not a readable date is returned as it is, so an import check such as
        // _flagdateproblem can still catch it afterward.
        LocalDate _d = _parsedate(_value);
        return _d == null ? _value : _d.format(_dateformat);
    }

    /** True when the import text is a date in the program's yyyy-MM-dd form; callers treat False as the problem. */
    public static boolean _flagdateproblem(String _value) throws Exception {
        // Both tests must pass: the date part must already be four digits, dash, two, dash, two,
        // and it must be a real calendar day. A slash date fails here even though
        // _changedateformat could read it, and month 13 fails the parse.
        return _onlydate(_value).matches("\\d{4}-\\d{2}-\\d{2}") && _parsedate(_value) != null;
    }

    /** Date as the ALPS service takes it (yyyyMMdd). */
    public static String _formatdateforalps(String _value) throws Exception {
        // Gives the same result as _onlydatenoseperator.
        return _onlydatenoseperator(_value);
    }

    /** Date text shifted by a number of days; the text unchanged when it is no date. */
    public static String _csgetdayesca(String _value, long _days) throws Exception {
        LocalDate _d = _parsedate(_value);
        // A negative day count moves the date back. Text that is not a date is returned unchanged
        // instead of raising an error.
        return _d == null ? _value : _d.plusDays(_days).format(_dateformat);
    }

    /** Date text moved forward by a number of months; the text unchanged when it is no date. */
    public static String _csgetmonthesca(String _value, long _months) throws Exception {
        LocalDate _d = _parsedate(_value);
        // plusMonths clamps to the end of a shorter month, so the 31st of January plus one month
        // gives the last day of February. A negative count moves back.
        return _d == null ? _value : _d.plusMonths(_months).format(_dateformat);
    }

    /** yyyy-MM-dd from day, month and year; a month outside 1..12 rolls into the year before or after. */
    public static String _fixdate(long _day, long _month, long _year) throws Exception {
        // The month is added to 1 January of the year, so month 14 lands in February of the next
        // year and month 0 in December of the year before.
        LocalDate _first = LocalDate.of((int) _year, 1, 1).plusMonths(_month - 1);
        // The day is then capped at the month's length, so day 31 in February gives the 28th or
        // 29th. A day below 1 makes withDayOfMonth throw, and that exception reaches the caller.
        return _first.withDayOfMonth((int) Math.min(_day, _first.lengthOfMonth())).format(_dateformat);
    }

    public static String _getbeginofthismonth() throws Exception {
        return LocalDate.now().withDayOfMonth(1).format(_dateformat);
    }

    public static String _getbeginofnextmonth(long _months) throws Exception {
        // A count of 0 gives the first of this month, 1 the first of next month, and a negative
        // count goes back.
        return LocalDate.now().withDayOfMonth(1).plusMonths(_months).format(_dateformat);
    }

    public static String _getbeginofanymonth(String _value) throws Exception {
        LocalDate _d = _parsedate(_value);
        return _d == null ? _value : _d.withDayOfMonth(1).format(_dateformat);
    }

    /** Inception date: the first day of the month the given number of months from now. */
    public static String _returninceptiondate(String _months) throws Exception {
        // The month count is text read with _checkint, so "2" gives the first of the month two
        // after the current one, while a blank or non-numeric count gives the first of this month.
        return LocalDate.now().withDayOfMonth(1).plusMonths(_checkint(_months, 0)).format(_dateformat);
    }

    /** Effective date: the inception date plus the waiting period in months. */
    public static String _returneffectivedate(String _inception, String _waitingmonths) throws Exception {
        LocalDate _d = _parsedate(_inception);
        // The inception date is returned unchanged when it cannot be read. A waiting period that
        // is not a number counts as 0, so the result is the inception date reformatted as
        // yyyy-MM-dd.
        return _d == null ? _inception : _d.plusMonths(_checkint(_waitingmonths, 0)).format(_dateformat);
    }

    /** Date text written in the chosen format (e.g. "dd/MM/yyyy") as yyyy-MM-dd. */
    public static String _returnformateddate(String _format, String _value) throws Exception {
        try {
            // Java patterns are case-sensitive: "mm" means minutes, "DD" day of the year and
            // "YYYY" week-based year. These are mapped to MM, dd and yyyy, so a user format
            // "DD/mm/YYYY" becomes "dd/MM/yyyy".
            String _f = _checknull(_format, "").replace("mm", "MM").replace("DD", "dd").replace("YYYY", "yyyy");
            return LocalDate.parse(_onlydate(_value), DateTimeFormatter.ofPattern(_f)).format(_dateformat);
        } catch (Exception e) {
            ba.setLastException(e);
            // When the pattern or the text does not fit, the general reader gets a second try, and
            // the result is the text unchanged if that also fails.
            return _changedateformat(_value);
        }
    }

    /** Whole years from the date of birth to the reference date (today when it is none); 0 when the birth date is none. */
    public static long _calcage(String _dob, String _refdate) throws Exception {
        LocalDate _birth = _parsedate(_dob);
        LocalDate _ref = _parsedate(_refdate);
        if (_birth == null) {
            return 0;
        }
        // Period.between counts only completed years, so one day short of a thirtieth birthday
        // gives 29. A missing or unreadable reference date means today, and a reference date
        // before the birth date gives a negative age.
        return java.time.Period.between(_birth, _ref == null ? LocalDate.now() : _ref).getYears();
    }

    /** Date of birth (yyyy-MM-dd) from the YYMMDD start of a 13-digit ID number. */
    public static String _calcdob(String _idnumber) throws Exception {
        try {
            int _yy = Integer.parseInt(_idnumber.substring(0, 2));
            // The two-digit year goes into the 2000s unless that would be later than the current
            // year, and then into the 1900s. So a yy at or below the current year's last two
            // digits is read as this century.
            int _year = 2000 + _yy > LocalDate.now().getYear() ? 1900 + _yy : 2000 + _yy;
            // Digits three to six are the month and day. An impossible date, a short string or
            // null throws, and the catch gives "", which _validateidnumber treats as invalid.
            return LocalDate.of(_year, Integer.parseInt(_idnumber.substring(2, 4)), Integer.parseInt(_idnumber.substring(4, 6))).format(_dateformat);
        } catch (Exception e) {
            ba.setLastException(e);
            return "";
        }
    }

    /** True when the date of birth matches the ID number. */
    public static boolean _validatedob(String _idnumber, String _dob) throws Exception {
        LocalDate _d = _parsedate(_dob);
        // Both sides are printed as yyyy-MM-dd before the comparison, so a date of birth in any
        // accepted input form matches, while an unreadable one is false.
        return _d != null && _d.format(_dateformat).equals(_calcdob(_idnumber));
    }

    /** 13 digits, a real date of birth and a valid check digit. */
    public static boolean _validateidnumber(String _idnumber) throws Exception {
        // Cheap tests come first: exactly 13 ASCII digits, then a date of birth that _calcdob can
        // build from the first six. Only then is the check digit computed.
        if (_idnumber == null || !_idnumber.matches("[0-9]{13}") || _calcdob(_idnumber).length() == 0) {
            return false;
        }
        int _sum = 0;
        // Luhn-style sum over the first twelve digits. Every second digit, at indexes 1, 3, 5 and
        // so on, is doubled, and 9 is taken off when the result exceeds 9, so 8 becomes 16 and
        // then 7.
        for (int _i = 0; _i < 12; _i++) {
            int _c = _idnumber.charAt(_i) - '0';
            if (_i % 2 == 1) {
                _c = _c * 2;
                if (_c > 9) {
                    _c = _c - 9;
                }
            }
            _sum = _sum + _c;
        }
        // The thirteenth digit must bring the sum up to a multiple of 10: a sum of 43 needs 7, and
        // a sum of 50 needs 0 because of the outer % 10.
        return (10 - _sum % 10) % 10 == _idnumber.charAt(12) - '0';
    }

    /** Opens the date picker on a date (now when it is none); the picked date, or "" when cancelled. */
    private static String _pickdate(String _current) throws Exception {
        LocalDate _d = _parsedate(_current);
        // The dialog takes milliseconds since the epoch. Timestamp.valueOf reads the start of the
        // day in the default time zone, so the picker opens on that local day; with no readable
        // date it opens on the current instant.
        long _ticks = _d == null ? System.currentTimeMillis() : java.sql.Timestamp.valueOf(_d.atStartOfDay()).getTime();
        frmdatelookup _dl = new frmdatelookup();
        _dl._initialize(ba, main._mainform, _ticks);
        // _show blocks until the dialog closes, and the _cancel flag must be checked before the
        // returned ticks are used, because a cancelled dialog still returns a value.
        long _picked = _dl._show();
        if (_dl._cancel) {
            return "";
        }
        // The picked ticks are printed as a local date in the yyyy-MM-dd form that the rest of the
        // module reads.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(_picked));
    }

    public static String _selectdate(TextInputControlWrapper.TextFieldWrapper _txt) throws Exception {
        String _picked = _pickdate(_txt.getText());
        // The field is only overwritten when a date was picked, so cancelling leaves the user's
        // text as it was.
        if (_picked.length() > 0) {
            _txt.setText(_picked);
        }
        return "";
    }

    public static String _selectdatelabel(LabelWrapper _lbl) throws Exception {
        String _picked = _pickdate(_lbl.getText());
        if (_picked.length() > 0) {
            _lbl.setText(_picked);
        }
        return "";
    }

    public static String _selectdatetostring(String _current) throws Exception {
        String _picked = _pickdate(_current);
        // On cancel the caller's text comes back unchanged, so the result can always be assigned
        // straight back.
        return _picked.length() > 0 ? _picked : _current;
    }

    // ---------------------------------------------------------------- files and encodings

    /** The folder part of a full path, with its trailing separator. */
    public static String _cspathincbackslash(String _path) throws Exception {
        // The later of a backslash or a slash is used, so paths with either separator, or both
        // mixed, split correctly: "dir\sub/file.pdf" gives "dir\sub/". With no separator the
        // folder part is "".
        int _i = Math.max(_path.lastIndexOf("\\"), _path.lastIndexOf("/"));
        return _i < 0 ? "" : _path.substring(0, _i + 1);
    }

    public static String _csreturnfilenamefromfullname(String _path) throws Exception {
        int _i = Math.max(_path.lastIndexOf("\\"), _path.lastIndexOf("/"));
        // With no separator lastIndexOf gives -1, so the whole text is returned as the file name.
        return _path.substring(_i + 1);
    }

    /** The last three characters of the file name ("pdf", "xls"; "lsx" for .xlsx, as the callers expect). */
    public static String _csreturnfiletypefromfilename(String _name) throws Exception {
        // A name shorter than three characters is returned whole. Because only three characters
        // are taken, "report.docx" gives "ocx".
        return _name.length() < 3 ? _name : _name.substring(_name.length() - 3);
    }

    public static String _base64encode(String _input) throws Exception {
        // The text is encoded as UTF-8 bytes before base64, so characters outside ASCII become
        // several bytes each.
        return new StringUtils().EncodeBase64(_input.getBytes("UTF8"));
    }

    public static byte[] _base64decodetobyte(String _input) throws Exception {
        return new StringUtils().DecodeBase64(_input);
    }

    /** The bytes of an image file as hex text for an RTF \pict group. */
    public static String _csconvertimagetohex(String _dir, String _file) throws Exception {
        try {
            byte[] _b = File.ReadBytes(_dir, _file);
            StringBuilder _sb = new StringBuilder();
            for (byte _x : _b) {
                // Each byte becomes two lowercase hex digits. The mask with 0xff stops sign
                // extension, so byte -1 gives "ff" instead of "ffffffff", and the text ends up
                // twice as many characters as the file has bytes.
                _sb.append(String.format("%02x", _x & 0xff));
            }
            return _sb.toString();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000001", BA.ObjectToString(Common.LastException(ba)), 0);
            return "";
        }
    }

    // ---------------------------------------------------------------- dialogs

    public static String _msgbox(String _message, String _title) throws Exception {
        frmdialogok _d = new frmdialogok();
        // The dialog is owned by main's form and _show blocks until it closes. The last argument
        // is passed as "".
        _d._initialize(ba, main._mainform, _title, _message, "");
        _d._show();
        return "";
    }

    public static String _promptforstring(String _title, String _prompt) throws Exception {
        mdinputbox _in = new mdinputbox();
        _in._initialize(ba);
        // The input box opens on an empty default value and its typed text is returned as the
        // result.
        return _in._show(_title, _prompt, "");
    }

    /** The cell's text: a Label's text or the plain value. */
    private static String _celltext(Object _cell) {
        // Interactive tables built by _loadtable hold Label nodes and plain tables hold strings,
        // so both are read here. null reads as "".
        if (_cell instanceof javafx.scene.control.Labeled) {
            return ((javafx.scene.control.Labeled) _cell).getText();
        }
        return _cell == null ? "" : BA.ObjectToString(_cell);
    }

    /** Writes the text into the cell: into its Label, or as the plain value. */
    private static void _setcell(TableViewWrapper _tbl, int _row, int _col, String _text) throws Exception {
        Object[] _values = (Object[]) (_tbl.getItems().Get(_row));
        // A Label is changed in place, so its Tag (the record id or the column name set in
        // _loadtable) stays with the cell.
        if (_values[_col] instanceof javafx.scene.control.Labeled) {
            ((javafx.scene.control.Labeled) _values[_col]).setText(_text);
        } else {
            // A plain value replaces the array slot, and the row is written back with Set so the
            // table shows the new text.
            _values[_col] = (Object) (_text);
            _tbl.getItems().Set(_row, (Object) (_values));
        }
    }

    /** Asks for a new value of a table cell, writes it into the cell and returns it. */
    public static String _changetablecell(TableViewWrapper _tbl, int _row, int _col, String _headertext) throws Exception {
        try {
            Object[] _values = (Object[]) (_tbl.getItems().Get(_row));
            mdinputbox _in = new mdinputbox();
            _in._initialize(ba);
            // The box opens with the cell's current text.
            String _new = _in._show("Input", _headertext, _celltext(_values[_col]));
            // The typed text is written to the cell even when it is the same as before. An
            // exception, such as a row or column index out of range, is logged and the result is
            // "".
            _setcell(_tbl, _row, _col, _new);
            return _new;
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000002", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public static String _changetablecellmultiline(TableViewWrapper _tbl, int _row, int _col, String _headertext) throws Exception {
        try {
            Object[] _values = (Object[]) (_tbl.getItems().Get(_row));
            mdinputmultiline _in = new mdinputmultiline();
            _in._initialize(ba);
            // Unlike _changetablecell, the typed text is written to the cell but not returned; the
            // result is always "".
            _setcell(_tbl, _row, _col, _in._show("Input", _headertext, _celltext(_values[_col])));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000003", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** Shows a cell's text in the multi-line box without writing anything back. */
    public static String _viewtablecellmultiline(TableViewWrapper _tbl, int _row, int _col, String _headertext) throws Exception {
        try {
            Object[] _values = (Object[]) (_tbl.getItems().Get(_row));
            mdinputmultiline _in = new mdinputmultiline();
            _in._initialize(ba);
            // The box is titled "View" and whatever it returns is discarded, so the table is never
            // changed.
            _in._show("View", _headertext, _celltext(_values[_col]));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000004", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** Shows the scroll button only while the content is taller than the pane less the margin. */
    public static String _scrollbuttoncheck(double _paneheight, double _contentheight, double _margin, ButtonWrapper _btn) throws Exception {
        // With a pane height of 500, a margin of 40 and content of 470, 470 > 460 and the button
        // shows; with content of 450 it is hidden.
        _btn.setVisible(_contentheight > _paneheight - _margin);
        return "";
    }

    // ---------------------------------------------------------------- security confirmations

    /** A second user logs in; returns that user's id, 0 when cancelled. */
    private static long _askuser(String _message) throws Exception {
        frmsecurityconfirmlogin _f = new frmsecurityconfirmlogin();
        _f._initialize(ba, main._mainform, _message);
        // The login form returns the user id as text. Text that is not a number throws here:
        // _confirm, _confirmadmin and _confirmauthority catch that and refuse, while _confirmpos
        // passes it on to its caller.
        return (long) Double.parseDouble(_f._show());
    }

    /**
     * The confirming user logs in; the confirm rights of that user for the form and action (D
     * delete, S save, P process, V view, A add) decide: Group for anyone, Shop for a record of
     * the user's own shop, User for the user's own record.
     */
    public static boolean _confirm(String _formsec, String _title, String _action, String _userid, String _shopid) throws Exception {
        try {
            long _confirmer = _askuser(_title);
            if (_confirmer == 0) {
                return false;
            }
            String _id = BA.NumberToString(_confirmer);
            // switchObjectToInt gives the index of the matching letter and -1 when none matches,
            // so "A" and any unknown letter both check the add right through default.
            switch (BA.switchObjectToInt(_action, "D", "S", "P", "V", "A")) {
            case 0:
                main._sec._getconfirmdelete(_formsec, _id);
                break;
            case 1:
                main._sec._getconfirmedit(_formsec, _id);
                break;
            case 2:
                main._sec._getconfirmprocess(_formsec, _id);
                break;
            case 3:
                main._sec._getconfirmview(_formsec, _id);
                break;
            default:
                main._sec._getconfirmadd(_formsec, _id);
                break;
            }
            // The _getconfirm call above fills this map, with Group, Shop and User set to "Yes" or
            // not, for the confirming user and form, so it must be read only after that call.
            Map _r = main._sec._reconfimrprocess;
            if (BA.ObjectToString(_r.Get((Object) ("Group"))).equals("Yes")) {
                return true;
            }
            if (BA.ObjectToString(_r.Get((Object) ("Shop"))).equals("Yes")) {
                List _args = new List();
                _args.Initialize();
                _args.Add((Object) (_confirmer));
                String _shop = main._sqdb.ExecQuerySingleResult2("select Shop from clusers where id=?", _args);
                // The defaults -1 and -2 differ on purpose, so a confirmer with no shop can never
                // match a record that has no shop either.
                if (_checkint(_shop, -1) == _checkint(_shopid, -2)) {
                    return true;
                }
            }
            // The last rule applies only when Group and Shop did not already allow it: the User
            // right together with the confirmer's id, as text, equal to the record's user id.
            return BA.ObjectToString(_r.Get((Object) ("User"))).equals("Yes") && _id.equals(_userid);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000005", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return false;
    }

    /** A user of level Admin or Manager authorises. */
    public static boolean _confirmadmin(String _message) throws Exception {
        try {
            long _confirmer = _askuser(_message);
            if (_confirmer == 0) {
                return false;
            }
            List _args = new List();
            _args.Initialize();
            _args.Add((Object) (_confirmer));
            // The level must match "Admin" or "Manager" exactly, case included; a missing user or
            // level gives "" and a refusal.
            String _level = _checknull(main._sqdb.ExecQuerySingleResult2("select Level from clusers where id=?", _args), "");
            return _level.equals("Admin") || _level.equals("Manager");
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000006", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return false;
    }

    /** A user who holds the named right set to "Yes" authorises the override. */
    public static boolean _confirmauthority(String _message, String _rightname, String _currentvalue) throws Exception {
        try {
            long _confirmer = _askuser(_message);
            if (_confirmer == 0) {
                return false;
            }
            List _args = new List();
            _args.Initialize();
            _args.Add((Object) (_confirmer));
            // The right is a column of clusers named by the caller and passed through
            // dbutils._escapefield, and only the exact value "Yes" authorises.
            String _right = main._sqdb.ExecQuerySingleResult2("select " + dbutils._escapefield(_rightname) + " from clusers where id=?", _args);
            return _checknull(_right, "").equals("Yes");
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000007", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return false;
    }

    /** A second user logs in at the till; that user's id, 0 when cancelled. */
    public static long _confirmpos(String _message) throws Exception {
        // Only the login happens here: the user id, or 0 on cancel, is returned without checking
        // any right, so the caller must decide what that user may do.
        return _askuser(_message);
    }

    /** The cashier confirms that the card payment went through. */
    public static boolean _confirmcard() throws Exception {
        frmdialog _d = new frmdialog();
        _d._initialize(ba, main._mainform, "Card Payment", "Was the card payment approved?", "");
        // The dialog reports approval as the text "true"; any other reply, including a closed
        // dialog, counts as not approved.
        return _d._show().equals("true");
    }

    // ---------------------------------------------------------------- tables, combos and lists

    /** Loads the result set into the table: headers from the column names, widths from the list (0 hides). */
    private static void _loadtable(SQL.ResultSetWrapper _rs, TableViewWrapper _tbl, List _widths, List _fields) throws Exception {
        List _headers = new List();
        _headers.Initialize();
        // Headers come from the result set's column names, in query order. An interactive load
        // also appends them to the fields list, which its caller has already cleared.
        for (int _i = 0; _i <= _rs.getColumnCount() - 1; _i++) {
            _headers.Add((Object) (_rs.GetColumnName(_i)));
            if (_fields != null) {
                _fields.Add((Object) (_rs.GetColumnName(_i)));
            }
        }
        // Old rows are cleared before SetColumns, so rows of a different width never sit under the
        // new columns.
        _tbl.getItems().Clear();
        _tbl.SetColumns(_headers);
        for (int _i = 0; _i <= _rs.getColumnCount() - 1; _i++) {
            // The widths list may be shorter than the column count; columns without a width keep
            // the table's default width and stay visible. A width of 0 hides its column.
            if (_i < _widths.getSize()) {
                double _w = BA.ObjectToNumber(_widths.Get(_i));
                _tbl.SetColumnVisible(_i, _w != 0);
                if (_w != 0) {
                    _tbl.SetColumnWidth(_i, _w);
                }
            }
        }
        while (_rs.NextRow()) {
            Object[] _row = new Object[_rs.getColumnCount()];
            for (int _i = 0; _i <= _rs.getColumnCount() - 1; _i++) {
                // Null cells are stored as "", so _celltext and _findintable never meet a null.
                _row[_i] = (Object) (_checknull(_rs.GetString2(_i), ""));
                if (_fields != null) {
                    // an interactive table holds labels, edited in place: the first keeps the record id in its tag, the others their column name
                    LabelWrapper _lbl = new LabelWrapper();
                    _lbl.Initialize(ba, "");
                    _lbl.setText((String) _row[_i]);
                    // In column 0 the tag holds the record id as text; in every other column it
                    // holds the column name.
                    _lbl.setTag(_i == 0 ? _row[_i] : (Object) (_rs.GetColumnName(_i)));
                    _row[_i] = _lbl.getObject();
                }
            }
            _tbl.getItems().Add((Object) (_row));
        }
        // The result set is closed here, after the last row, so callers must not read it again.
        _rs.Close();
    }

    /** Runs the query on main._sqdb and loads its rows into the table. */
    public static String _filltable(String _sql, TableViewWrapper _tbl, List _widths, long _start) throws Exception {
        try {
            // The rows are also cleared inside _loadtable; the _start argument plays no part in
            // the load.
            _tbl.getItems().Clear();
            _loadtable(main._sqdb.ExecQuery(_sql), _tbl, _widths, null);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000008", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** As _filltable, with the query's ? values in a list. */
    public static String _filltable2(String _sql, TableViewWrapper _tbl, List _widths, long _start, List _args) throws Exception {
        try {
            // The ? marks in the SQL are bound from the list in order.
            _loadtable(main._sqdb.ExecQuery2(_sql, _args), _tbl, _widths, null);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000009", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** As _filltable, and puts the column names into the fields list. */
    public static String _fillinteractivetable(String _sql, TableViewWrapper _tbl, List _widths, long _start, List _fields) throws Exception {
        try {
            // The list is emptied first so that it holds exactly this query's column names, in
            // column order, matching the Label tags and column indexes of the new table.
            _fields.Clear();
            _loadtable(main._sqdb.ExecQuery(_sql), _tbl, _widths, _fields);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000010", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** Selects and scrolls to the first row whose cell in the column starts with (or equals) the text. */
    public static boolean _findintable(String _text, long _col, TableViewWrapper _tbl, boolean _partial) throws Exception {
        try {
            // Both the search text and each cell are lowercased, so the match ignores case. Empty
            // or null text returns false without changing the selection.
            String _find = _checknull(_text, "").toLowerCase();
            if (_find.length() == 0) {
                return false;
            }
            for (int _i = 0; _i <= _tbl.getItems().getSize() - 1; _i++) {
                String _cell = _celltext(((Object[]) (_tbl.getItems().Get(_i)))[(int) _col]).toLowerCase();
                // With partial set, "sm" finds "Smith" as a prefix; without it the whole cell must
                // match. Only the first matching row is selected and scrolled to. A column index
                // outside the row throws, is logged, and gives false.
                if (_partial ? _cell.startsWith(_find) : _cell.equals(_find)) {
                    _tbl.setSelectedRow(_i);
                    _tbl.ScrollTo(_i);
                    return true;
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000011", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return false;
    }

    public static String _fillcombofromsql(String _sql, ComboBoxWrapper _cmb) throws Exception {
        try {
            SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery(_sql);
            _cmb.getItems().Clear();
            while (_rs.NextRow()) {
                // Only the first column of each row is used, and null becomes "". The items are
                // cleared after the query has run, so a failing query leaves the old items in
                // place.
                _cmb.getItems().Add((Object) (_checknull(_rs.GetString2(0), "")));
            }
            _rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000012", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** Fills the list with one Map (column -> value) per row of the query. */
    public static String _filllist(String _sql, List _list) throws Exception {
        try {
            SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery(_sql);
            _list.Clear();
            while (_rs.NextRow()) {
                Map _m = new Map();
                _m.Initialize();
                for (int _i = 0; _i <= _rs.getColumnCount() - 1; _i++) {
                    // Unlike the table loaders, null cells stay null here instead of becoming "".
                    _m.Put((Object) (_rs.GetColumnName(_i)), (Object) (_rs.GetString2(_i)));
                }
                _list.Add((Object) (_m.getObject()));
            }
            _rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000013", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** Fills the list with the rows of the result set as String[] (for SaveCSV2); null cells become "" when asked. */
    public static String _filllistrs(SQL.ResultSetWrapper _rs, List _list, boolean _nullsempty) throws Exception {
        // The caller owns the result set: it is neither closed nor rewound here, and the rows are
        // appended to what the list already holds.
        while (_rs.NextRow()) {
            String[] _row = new String[_rs.getColumnCount()];
            for (int _i = 0; _i <= _rs.getColumnCount() - 1; _i++) {
                _row[_i] = _nullsempty ? _checknull(_rs.GetString2(_i), "") : _rs.GetString2(_i);
            }
            _list.Add((Object) (_row));
        }
        return "";
    }

    /** Remembers the record last shown on a form, where the forms read it back: main.currec. */
    public static String _updateactiverecord(String _form, long _id) throws Exception {
        // One entry per form name, so a later call for the same form replaces the earlier id.
        main._currec.Put((Object) (_form), (Object) (_id));
        return "";
    }

    // ---------------------------------------------------------------- references and codes

    /** The highest number used after the prefix in the column, 0 when none. */
    private static long _maxrefnumber(String _table, String _prefix, String _column) throws Exception {
        List _args = new List();
        _args.Initialize();
        // SQL substring positions start at 1, so the number starts at prefix length + 1. With
        // prefix "INV", references INV000041 and INV000102 give 41 and 102 after the cast, and the
        // maximum is 102.
        _args.Add((Object) (_prefix.length() + 1));
        _args.Add((Object) (_prefix + "%"));
        // The LIKE prefix% filter keeps other series out, and for update locks the matched rows
        // while a transaction is open, so a second caller waits instead of reading the same
        // maximum. No match gives null, which _checkint turns into 0.
        return _checkint(main._sqdb.ExecQuerySingleResult2("select max(cast(substring(" + dbutils._escapefield(_column) + ", ?) as unsigned)) from " + _table + " where " + dbutils._escapefield(_column) + " like ? for update", _args), 0);
    }

    /** Next reference of the column: the prefix and one more than the highest number used after it. */
    private static String _nextref(String _table, String _prefix, String _column) throws Exception {
        // Padded to six digits: a maximum of 102 with prefix "INV" gives "INV000103", and the
        // first reference of a new prefix is "INV000001". Numbers beyond six digits simply grow
        // longer.
        return _prefix + _csleadzero(_maxrefnumber(_table, _prefix, _column) + 1, 6);
    }

    /**
     * Next document reference for the table, read in a transaction: its own one, or the caller's
     * when one is open already (so the caller's commit or rollback stays in force).
     */
    public static String _getnextref(String _table, String _prefix) throws Exception {
        String _ref = "";
        // Auto-commit on means no transaction is open, so this method opens and ends its own. Off
        // means the caller's transaction is open, and commit or rollback is left to the caller.
        boolean _own = main._sqdb.getObject().getAutoCommit();
        if (_own) {
            main._sqdb.BeginTransaction();
        }
        try {
            _ref = _nextref(_table, _prefix, "Reference");
            if (_own) {
                main._sqdb.TransactionSuccessful();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000014", BA.ObjectToString(Common.LastException(ba)), 0);
            // Only a transaction opened here is rolled back. After any failure the result stays
            // "", so callers must treat an empty reference as a failure.
            if (_own) {
                main._sqdb.Rollback();
            }
        }
        return _ref;
    }

    /** Next code for the table inside the transaction already open (the agents' Code). */
    public static String _getnextrefnontransactional(String _table, String _prefix) throws Exception {
        // No transaction is opened here, so the for update lock lasts only as long as the caller's
        // transaction.
        return _nextref(_table, _prefix, "Code");
    }

    /** Next policy number with the policy prefix. */
    public static String _getnextpolref(String _prefix) throws Exception {
        // Policy numbers are numbered in the PolicyNumber column of clcustomerpolicies, with the
        // same six-digit padding as references.
        return _nextref("clcustomerpolicies", _prefix, "PolicyNumber");
    }

    /** The typed reference, or the next one when it is empty. */
    public static String _checkref(String _table, String _prefix, String _reference) throws Exception {
        // Blank text, spaces only, null and "null" all draw a new reference; any other typed text
        // is kept as it is, without a check for duplicates.
        if (_checkempty(_reference, "").length() == 0) {
            return _getnextref(_table, _prefix);
        }
        return _reference;
    }

    /**
     * A new Code for the table: a numeric seed is the first number to use, any other seed gives
     * its first four letters as prefix, numbered from 1000; the next number not yet used follows.
     */
    public static String _returnsystemcode(String _table, String _seed) throws Exception {
        String _s = _checknull(_seed, "").trim();
        String _prefix = "";
        long _start = 1000;
        // A seed of digits only, such as "500", sets the first number and leaves the prefix empty.
        // With an empty prefix the LIKE matches every row and the substring from 1 is the whole
        // Code, so the highest numeric code overall is used.
        if (_s.matches("[0-9]+")) {
            _start = _checkint(_s, 1000);
        } else {
            // Any other seed keeps its letters only, uppercased, cut to four: "Bakery Supplies"
            // gives "BAKE". An existing BAKE1003 gives "BAKE1004", while no BAKE codes give
            // max(1000, 1) and so "BAKE1000".
            _prefix = _s.replaceAll("[^A-Za-z]", "").toUpperCase();
            _prefix = _prefix.substring(0, Math.min(4, _prefix.length()));
        }
        return _prefix + BA.NumberToString(Math.max(_start, _maxrefnumber(_table, _prefix, "Code") + 1));
    }

    /** The ID numbers of the customers with this phone number, joined with "-". */
    public static String _verifynumber(String _phone) throws Exception {
        StringBuilder _sb = new StringBuilder();
        List _args = new List();
        _args.Initialize();
        _args.Add((Object) (_phone));
        // Only an exact match on Phone1 counts. No match gives "", and a null ID number adds an
        // empty entry between the dashes.
        SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select IDNumber from clcustomers where Phone1=?", _args);
        while (_rs.NextRow()) {
            if (_sb.length() > 0) {
                _sb.append("-");
            }
            _sb.append(_checknull(_rs.GetString("IDNumber"), ""));
        }
        _rs.Close();
        return _sb.toString();
    }

    // ---------------------------------------------------------------- audit

    /** One clcustomerpolicyammendmenthistory row for every column whose value changed in the edit. */
    public static String _auditchangerecord(Map _before, Map _after, String _table, long _policyid) throws Exception {
        try {
            // Only the keys of the edited map are checked, so a column present only in the before
            // map is never audited. A key missing from before reads as "null" and then as "", so
            // any non-empty new value is logged as a change.
            for (int _i = 0; _i <= _after.getSize() - 1; _i++) {
                Object _key = _after.GetKeyAt(_i);
                String _old = _checknull(BA.ObjectToString(_before.Get(_key)), "");
                String _new = _checknull(BA.ObjectToString(_after.GetValueAt(_i)), "");
                // One row per changed column, with the column name stored as TypeOfAmendment and
                // Precessed 0: a cover going from 5000 to 10000 gives one row with old "5000" and
                // new "10000". An exception stops the loop, so the columns after it get no row.
                if (!_old.equals(_new)) {
                    List _args = new List();
                    _args.Initialize();
                    _args.Add((Object) (_policyid));
                    _args.Add((Object) (_gettodaysdate()));
                    _args.Add((Object) (main._csusername));
                    _args.Add((Object) (BA.ObjectToString(_key)));
                    _args.Add((Object) (_table));
                    _args.Add((Object) (_old));
                    _args.Add((Object) (_new));
                    main._sqdb.ExecNonQuery2("insert into clcustomerpolicyammendmenthistory (PolicyID, F_Date, AmendedBy, TypeOfAmendment, AmendedTable, OldValues, NewValues, Precessed) values (?, ?, ?, ?, ?, ?, ?, 0)", _args);
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000015", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    // ---------------------------------------------------------------- stock, costs and ledger

    /** The value of the document's Processed column equals the posted status given. */
    public static boolean _checkifposted(long _id, String _table, long _postedstatus) throws Exception {
        List _args = new List();
        _args.Initialize();
        _args.Add((Object) (_id));
        String _processed = main._sqdb.ExecQuerySingleResult2("select Processed from " + _table + " where id=?", _args);
        // A missing row, or a null or non-numeric Processed, reads as 0, so asking for status 0 is
        // true for a document that does not exist.
        return _checkint(_processed, 0) == _postedstatus;
    }

    /** Makes sure a conversion factor from one unit to the other exists, asking for it when it is missing. */
    public static String _checkconvertionfactor(String _unitfrom, String _unitto) throws Exception {
        try {
            // Both units are needed, and blank or "null" means there is nothing to check. Only the
            // from-to direction is looked up and stored, not the reverse pair.
            if (_checkempty(_unitfrom, "").length() == 0 || _checkempty(_unitto, "").length() == 0) {
                return "";
            }
            List _args = new List();
            _args.Initialize();
            _args.Add((Object) (_unitfrom));
            _args.Add((Object) (_unitto));
            if (_checkint(main._sqdb.ExecQuerySingleResult2("select count(id) from clconversionfactors where UnitFrom=? and UnitTo=?", _args), 0) > 0) {
                return "";
            }
            double _factor = 1;
            // The same unit on both sides gets factor 1 without a prompt. Otherwise the user is
            // asked, and an answer that is not a number also gives 1.
            if (!_unitfrom.equals(_unitto)) {
                mdinputbox _in = new mdinputbox();
                _in._initialize(ba);
                _factor = _checkdouble(_in._show("Conversion Factor", "How many " + _unitto + " are in one " + _unitfrom + "?", "1"), 1);
            }
            // The factor is appended to the two unit parameters already in the list, which matches
            // the three ? of the insert in order.
            _args.Add((Object) (_factor));
            main._sqdb.ExecNonQuery2("insert into clconversionfactors (UnitFrom, UnitTo, CFactor) values (?, ?, ?)", _args);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000016", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * New average cost of an item in a shop after a movement of the given value and quantity in
     * (sign 1) or out (sign -1), weighted with the stock on hand as frmmanufacture does; the old
     * average goes to LastCost.
     */
    public static String _donewcost(long _itemid, long _shopid, double _value, double _quantity, long _sign, String _source) throws Exception {
        // A zero quantity returns at once, before either division by the quantity below.
        if (_quantity == 0) {
            return "";
        }
        List _args = new List();
        _args.Initialize();
        _args.Add((Object) (_itemid));
        _args.Add((Object) (_shopid));
        SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select CurrentStock, AverageCost from clinventoryshop where InventoryCode=? and ShopCode=?", _args);
        double _stock = 0;
        double _average = 0;
        // With no stock row for the item and shop, the stock and the average are taken as 0, which
        // leads to the movement's own unit cost below.
        if (_rs.NextRow()) {
            _stock = _checkdouble(_rs.GetString("CurrentStock"), 0);
            _average = _checkdouble(_rs.GetString("AverageCost"), 0);
        }
        _rs.Close();
        double _newcost;
        // With no stock on hand, or when the movement would leave none, the new cost is the unit
        // cost of the movement itself: a value of 70 for 10 units gives 7.
        if (_stock <= 0 || _stock + _sign * _quantity <= 0) {
            _newcost = Math.abs(_value / _quantity);
        } else {
            // Otherwise the average is weighted with the stock on hand: 10 in stock at 5 plus 10
            // in at a value of 70 gives (50 + 70) / 20 = 6; 10 at 5 less 4 out at a value of 20
            // gives (50 - 20) / 6 = 5.
            _newcost = (_average * _stock + _sign * _value) / (_stock + _sign * _quantity);
        }
        Common.LogImpl("3900000017", _source + " " + BA.NumberToString(_itemid) + " " + BA.NumberToString(_newcost), 0);
        List _costs = new List();
        _costs.Initialize();
        _costs.Add((Object) (_average));
        _costs.Add((Object) (_newcost));
        _costs.Add((Object) (_itemid));
        _costs.Add((Object) (_shopid));
        // The old average becomes LastCost and the new cost becomes AverageCost. CurrentStock is
        // not changed here.
        main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET LastCost=?,AverageCost=? WHERE InventoryCode=? AND ShopCode=?", _costs);
        // Taking the old average off the front leaves the new cost, the item and the shop in the
        // order of the price-matrix update's ? marks. The matrix row is flagged for a price
        // change.
        _costs.RemoveAt(0);
        main._sqdb.ExecNonQuery2("UPDATE clpricematrix SET CostEx=?,FlaggedForPriceChenge=1 WHERE InventoryCode=? and StoreCode=?", _costs);
        return "";
    }

    /** Purchase price (last cost) of an item in a shop. */
    public static double _checkstockpurchprice(String _itemid, String _shopid) throws Exception {
        List _args = new List();
        _args.Initialize();
        _args.Add((Object) (_itemid));
        _args.Add((Object) (_shopid));
        // LastCost holds the average from before the latest _donewcost run. A missing row gives 0.
        return _checkdouble(main._sqdb.ExecQuerySingleResult2("select LastCost from clinventoryshop where InventoryCode=? and ShopCode=?", _args), 0);
    }

    /** Inter-shop transfer rate: the item's category rate for the two shops, else the shops' rate, else 0. */
    public static Object _gettransferrate(long _shopid, long _shoptoid, long _item) throws Exception {
        List _args = new List();
        _args.Initialize();
        _args.Add((Object) (_shopid));
        _args.Add((Object) (_shoptoid));
        SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select id, IntershopTransferRate from clshopshoptransfers where ShopID=? and ShopToID=?", _args);
        // No rate set up between the two shops gives 0, without looking at categories.
        if (!_rs.NextRow()) {
            _rs.Close();
            return (Object) (0);
        }
        String _shopshopid = _rs.GetString("id");
        double _rate = _checkdouble(_rs.GetString("IntershopTransferRate"), 0);
        _rs.Close();
        _args.Clear();
        _args.Add((Object) (_shopshopid));
        _args.Add((Object) (_item));
        String _catrate = main._sqdb.ExecQuerySingleResult2("select clshopcategorytransfers.IntershopTransferRate from clshopcategorytransfers inner join clinventory on clshopcategorytransfers.CategoryID=clinventory.fGroup where clshopcategorytransfers.ShopShopID=? and clinventory.Barcode=?", _args);
        // A category rate for the item's group between these two shops wins. When there is none,
        // the query gives null and _checkdouble falls back to the rate of the shop pair.
        return (Object) (_checkdouble(_catrate, _rate));
    }

    /**
     * Loyalty points per currency unit earned on the item by the customer (stored as the line's
     * Discount): the customer's moneytopoints times the item's LoyaltyFactor in this shop, times
     * the best running special of the item's and customer's categories; 0 when loyalty is off.
     */
    public static Object _checkloyalty(long _barcode, long _customerid) throws Exception {
        List _args = new List();
        _args.Initialize();
        _args.Add((Object) (_customerid));
        SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select LoyaltyActive, moneytopoints from clcustomers where id=?", _args);
        double _points = 0;
        // Only customers with LoyaltyActive "Yes" earn points. An unknown customer, loyalty off or
        // a rate of 0 returns 0 before the item queries run.
        if (_rs.NextRow() && _checknull(_rs.GetString("LoyaltyActive"), "").equals("Yes")) {
            _points = _checkdouble(_rs.GetString("moneytopoints"), 0);
        }
        _rs.Close();
        if (_points == 0) {
            return (Object) (0);
        }
        _args.Clear();
        _args.Add((Object) (_barcode));
        _args.Add((Object) (main._csshopid));
        // The item factor is looked up in the current shop (main._csshopid), not in a shop passed
        // by the caller, and a missing factor counts as 1.
        double _itemfactor = _checkdouble(main._sqdb.ExecQuerySingleResult2("select clinventoryshop.LoyaltyFactor from clinventoryshop inner join clinventory on clinventoryshop.InventoryCode=clinventory.id where clinventory.Barcode=? and clinventoryshop.ShopCode=?", _args), 1);
        _args.Clear();
        _args.Add((Object) (_barcode));
        _args.Add((Object) (_customerid));
        _args.Add((Object) (main._csshopid));
        _args.Add((Object) (_onlydate(_gettodaysdate())));
        // The best special factor whose item category and customer group match and whose date
        // range contains today applies. When none applies, max gives null and the factor is 1: a
        // rate of 0.1 with an item factor of 2 and a special of 1.5 gives 0.3.
        double _special = _checkdouble(main._sqdb.ExecQuerySingleResult2("select max(clloyaltyspecials.Factor) from clloyaltyspecials, clinventory, clcustomers where clinventory.Barcode=? and clcustomers.id=? and clloyaltyspecials.incatid=clinventory.fGroup and clloyaltyspecials.cusCatID=clcustomers.MasterGroup and clloyaltyspecials.ShopID=? and ? between date(clloyaltyspecials.StartDate) and date(clloyaltyspecials.EndDate)", _args), 1);
        return (Object) (_points * _itemfactor * _special);
    }

    /** Shop codes and the line's split: one shop, equal parts, or in proportion to each shop's balance on the account. */
    public static String _changeallocations(long _lineid, boolean _isdebit, String _typeofallocation, double _debit, double _credit, long _accountid, String _journaltype) throws Exception {
        try {
            List _args = new List();
            _args.Initialize();
            _args.Add((Object) (_lineid));
            // The line's old allocations are deleted first, so running the method again replaces
            // the split instead of adding to it.
            main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations where JournalLineID=?", _args);
            java.util.ArrayList<String> _shops = new java.util.ArrayList<String>();
            java.util.ArrayList<Double> _weights = new java.util.ArrayList<Double>();
            String _ledger = "claccountstransactions";
            if (_journaltype.equals("Debtors")) {
                _ledger = "clcustomertransactions";
            } else if (_journaltype.equals("Creditors")) {
                _ledger = "clsuppliertransactions";
            }
            List _accargs = new List();
            _accargs.Initialize();
            _accargs.Add((Object) (_accountid));
            // One row per shop, ordered by code: the absolute difference between the account's
            // debits and credits in that shop, in the ledger that matches the journal type. A shop
            // with no transactions gets 0.
            SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select clshops.Code, (select abs(coalesce(sum(DRAmount),0)-coalesce(sum(CRAmount),0)) from " + _ledger + " where StoreCode=clshops.id and AccountCode=?) as bal from clshops order by clshops.Code", _accargs);
            while (_rs.NextRow()) {
                _shops.add(_rs.GetString("Code"));
                _weights.add(_checkdouble(_rs.GetString("bal"), 0));
            }
            _rs.Close();
            double _total = 0;
            for (double _w : _weights) {
                _total = _total + _w;
            }
            // "Equal" gives every shop weight 1. "Pro Rata" keeps the balances and falls back to
            // equal weights when they all total 0. Any other type puts the whole line on the
            // current shop.
            switch (BA.switchObjectToInt(_typeofallocation, "Equal", "Pro Rata")) {
            case 0:
                java.util.Collections.fill(_weights, 1.0);
                _total = _shops.size();
                break;
            case 1:
                if (_total == 0) {
                    java.util.Collections.fill(_weights, 1.0);
                    _total = _shops.size();
                }
                break;
            default:
                _args.Clear();
                _args.Add((Object) (main._csshopid));
                _shops.clear();
                _shops.add(main._sqdb.ExecQuerySingleResult2("select Code from clshops where id=?", _args));
                _weights.clear();
                _weights.add(1.0);
                _total = 1;
                break;
            }
            // Each share is rounded to cents; the last shop takes what is left, so the shares add up to the line.
            double _debitleft = _debit;
            double _creditleft = _credit;
            // Equal over three shops with a debit of 100 gives 33.33, 33.33 and 34.34's remainder,
            // 33.34; pro rata balances of 200, 100 and 0 with a debit of 90 give 60, 30 and 0.
            // With no shops nothing is inserted.
            for (int _i = 0; _i < _shops.size(); _i++) {
                double _d = _debitleft;
                double _c = _creditleft;
                if (_i < _shops.size() - 1) {
                    _d = Math.round(_debit * _weights.get(_i) / _total * 100) / 100.0;
                    _c = Math.round(_credit * _weights.get(_i) / _total * 100) / 100.0;
                }
                _debitleft = _debitleft - _d;
                _creditleft = _creditleft - _c;
                List _row = new List();
                _row.Initialize();
                _row.Add((Object) (_lineid));
                _row.Add((Object) (_shops.get(_i)));
                _row.Add((Object) (_d));
                _row.Add((Object) (_c));
                main._sqdb.ExecNonQuery2("insert into tbljournallinesallocations (JournalLineID, shop, Debit, Credit) values (?, ?, ?, ?)", _row);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000018", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * After a journal on a supplier account: recomputes the account's supplier-ledger balance and
     * logs it. No table the program reads holds supplier allocations, so nothing is written.
     */
    public static String _doallocationssuppliers(long _accountid) throws Exception {
        try {
            List _args = new List();
            _args.Initialize();
            _args.Add((Object) (_accountid));
            double _credits = _checkdouble(main._sqdb.ExecQuerySingleResult2("select coalesce(sum(CRAmount),0) from clsuppliertransactions where AccountCode=?", _args), 0);
            double _debits = _checkdouble(main._sqdb.ExecQuerySingleResult2("select coalesce(sum(dramount),0) from clsuppliertransactions where AccountCode=?", _args), 0);
            // The figure is credits minus debits on the account in clsuppliertransactions, so a
            // positive value means more credits than debits.
            Common.LogImpl("3900000019", "Supplier " + BA.NumberToString(_accountid) + " balance " + BA.NumberToString(_credits - _debits), 0);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000020", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** Adds the stock row every shop needs for every item where it is missing. */
    public static String _fixtransthathavenotrecordsinthelines() throws Exception {
        try {
            // The cross join of shops and items together with NOT EXISTS inserts only the missing
            // pairs, so running it again adds nothing. New rows start at stock 0, with both costs
            // set to the item's CurrentCost and a loyalty factor of 1.
            main._sqdb.ExecNonQuery("INSERT INTO clinventoryshop ( ShopCode, InventoryCode, CurrentStock, LastCost, AverageCost, LoyaltyFactor ) Select clshops.id, clinventory.id, 0, clinventory.CurrentCost, clinventory.CurrentCost, 1 FROM clshops, clinventory WHERE NOT EXISTS (select 1 from clinventoryshop s where s.ShopCode=clshops.id and s.InventoryCode=clinventory.id)");
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000021", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** Posts an account sales order as frmsalesorders posts one; "Y" when done (or already posted), else its reference. */
    public static String _processsalesorder(long _salesid, boolean _account) throws Exception {
        List _args = new List();
        _args.Initialize();
        _args.Add((Object) (_salesid));
        // The reference is read before anything else so a failed posting can still return it. A
        // sale without a reference returns its id as text.
        String _reference = _checknull(main._sqdb.ExecQuerySingleResult2("select Reference from tblsales where id=?", _args), BA.NumberToString(_salesid));
        // A sale with Processed 1 is already posted and returns "Y" without opening a transaction.
        if (_checkifposted(_salesid, "tblsales", 1)) {
            return "Y";
        }
        main._sqdb.BeginTransaction();
        try {
            // Components of derived-inventory items go out, with the construction quantity times
            // the conversion factor times the line quantity, made negative.
            main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tblsales.F_Date,1,tblsales.userid, clinventoryconstruction.StockUsedID, tblsales.shopid, 'Sales' AS a, tblsales.Reference, clinventoryconstruction.quantity*cfactor*-1*tblsaleslines.quantity AS Expr1 FROM clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (a.UnitTo = clinventory_1.DefaultUnit) And (clinventoryconstruction.StockUsedID = clinventory_1.id)) ON (clinventoryshop.ShopCode = tblsales.shopid) And (clinventoryshop.InventoryCode = clinventory.Barcode) WHERE (((tblsales.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory')); ", _args);
            // Each derived-inventory line is also added back at plus its quantity, so that
            // together with the next insert, which takes every line out, the derived item nets to
            // zero and only its components leave stock.
            main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tblsales.F_Date,1,tblsales.userid, tblsaleslines.StockID, tblsales.shopid, 'Sales' AS a, tblsales.Reference, tblsaleslines.quantity AS Expr1 FROM clinventoryshop INNER JOIN ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode) ON (clinventoryshop.InventoryCode = clinventory.Barcode) And (clinventoryshop.ShopCode = tblsales.shopid) WHERE (((tblsales.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory'));  ", _args);
            main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements (f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tblsales.F_Date,1,tblsales.userid,tblsaleslines.StockID, tblsales.shopid, 'Sales' AS a, tblsales.Reference, quantity*-1 AS Expr1 FROM tblsaleslines INNER JOIN  tblsales ON tblsaleslines.SalesID = tblsales.id INNER JOIN  clinventory ON tblsaleslines.StockID = clinventory.Barcode   WHERE (tblsales.id=? );", _args);
            // The inventory account is credited and cost of sales debited with ocost times
            // quantity. Sales and VAT are then credited with the line's base amounts. Every row is
            // written pending 1.
            main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, ocost*tblsaleslines.quantity AS Expr3, 0 AS Expr4 FROM claccounts, (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'Inventory'));  ", _args);
            main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, ocost*tblsaleslines.quantity AS Expr3, 0 AS Expr4 FROM claccounts, (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?) And ((claccounts.FinancialCat) like 'CostofSales'));  ", _args);
            main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, tblsaleslines.ExclAmountbase, 0 AS Expr3 FROM claccounts, (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Sales'));  ", _args);
            main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn,'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'CR' AS Expr2, tblsaleslines.VatAmountbase, 0 AS Expr3 FROM claccounts, (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Vat')); ", _args);
            // Only account sales debit the customer ledger and the Customers control account with
            // the inclusive line price.
            if (_account) {
                main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount, DateDue ) Select 1 As pdn, 'Sales' AS Expr1, clcustomers.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice, 0 AS Expr3, tblsales.DateDue FROM ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clcustomers ON tblsales.Customer = clcustomers.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?));  ", _args);
                main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, 'Sales' AS Expr1, claccounts.id, tblsales.shopid, tblsales.userid, clinventory.VatType, tblsales.Reference, tblsales.F_Date, tblsales.DPeriod, 'DR' AS Expr2, tblsaleslines.inculPrice, 0 AS Expr3 FROM claccounts, ((tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clcustomers ON tblsales.Customer = clcustomers.id) INNER JOIN clinventory ON tblsaleslines.StockID = clinventory.Barcode WHERE (((tblsales.id)=?) AND ((claccounts.FinancialCat) like 'Customers')); ", _args);
            }
            // The Processed flag is set inside the same transaction, so a failure rolls it back
            // with the postings and the sale can be posted again later.
            main._sqdb.ExecNonQuery2("update tblsales set Processed=1 where id=?", _args);
            main._sqdb.TransactionSuccessful();
            return "Y";
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000022", BA.ObjectToString(Common.LastException(ba)), 0);
            // On rollback the sale's reference is returned instead of "Y", so the caller can
            // report which sale failed.
            main._sqdb.Rollback();
        }
        return _reference;
    }

    /** "Y" when the transfer has been posted out (Processed 4, done on its own form), else its reference. */
    public static String _processtransferout(long _transferid) throws Exception {
        // Nothing is posted here; only status 4 counts as done, and any other status returns the
        // reference, or the id when there is none.
        if (_checkifposted(_transferid, "tbltransfers", 4)) {
            return "Y";
        }
        List _args = new List();
        _args.Initialize();
        _args.Add((Object) (_transferid));
        return _checknull(main._sqdb.ExecQuerySingleResult2("select Reference from tbltransfers where id=?", _args), BA.NumberToString(_transferid));
    }

    /** Adds a document to the routing list as unplanned (status 1), once. */
    private static boolean _addtorouting(String _id, int _routetype, String _destination, String _date) throws Exception {
        List _args = new List();
        _args.Initialize();
        _args.Add((Object) (_id));
        _args.Add((Object) (_routetype));
        // One routing row per document and route type: an existing one returns false and nothing
        // is added.
        if (_checkint(main._sqdb.ExecQuerySingleResult2("select count(id) from tblrouting where salesID=? and RouteType=?", _args), 0) > 0) {
            return false;
        }
        _args.Add((Object) (_checknull(_destination, "")));
        // An empty or missing document date is replaced by the current date-time. The new row
        // starts with status 1 and is assigned to 0.
        _args.Add((Object) (_checkempty(_date, _gettodaysdate())));
        main._sqdb.ExecNonQuery2("insert into tblrouting (salesID, RouteType, DelDestination, SalesDate, RoutingStatus, AssignedTo, DelSequence, csPriority, theOrder) values (?, ?, ?, ?, 1, 0, 0, 0, 0)", _args);
        return true;
    }

    public static String _csaddordertorouting(String _salesid, double _balance, double _totalincl, double _amountdue) throws Exception {
        try {
            List _args = new List();
            _args.Initialize();
            _args.Add((Object) (_salesid));
            SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select CustomerName, F_Date from tblsales where id=?", _args);
            // the driver sheet line of the sale, which the routing assigns to a vehicle's sheet and the recon reconciles
            if (_rs.NextRow() && _addtorouting(_salesid, 1, _rs.GetString("CustomerName"), _rs.GetString("F_Date"))) {
                // The three amounts are bound in SELECT order: balance into TotalDue, the
                // inclusive total into InvoiceTotal, the amount due into TotalDueNow, and then the
                // sale id for the WHERE.
                main._sqdb.ExecNonQuery2("insert into tbldriversheetslines (AssignedID, salesinvoiceID, TotalDue, InvoiceTotal, TotalDueNow) select id, salesID, ?, ?, ? from tblrouting where salesID=? and RouteType=1", Common.ArrayToList(new Object[] {_balance, _totalincl, _amountdue, _salesid}));
            }
            _rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000023", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** A delivery to be collected from the supplier. */
    public static String _csadddeliverytorouting(String _deliveryid) throws Exception {
        try {
            List _args = new List();
            _args.Initialize();
            _args.Add((Object) (_deliveryid));
            SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select SupplierName, DeliveryDate from tbldeliveries where id=?", _args);
            if (_rs.NextRow()) {
                // Route type 2 marks a supplier collection. A delivery that is already routed is
                // left as it is.
                _addtorouting(_deliveryid, 2, _rs.GetString("SupplierName"), _rs.GetString("DeliveryDate"));
            }
            _rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000024", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** A shop transfer ("Out", route type 5) or transfer return ("Return", route type 6). */
    public static String _csaddshoptransfertorouting(String _transferid, String _direction) throws Exception {
        try {
            List _args = new List();
            _args.Initialize();
            _args.Add((Object) (_transferid));
            SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select ShopName, TransferDate from tbltransfers where id=?", _args);
            if (_rs.NextRow()) {
                // Only "Return" gives route type 6; any other direction text, including a misspelt
                // one, gives 5.
                _addtorouting(_transferid, _direction.equals("Return") ? 6 : 5, _rs.GetString("ShopName"), _rs.GetString("TransferDate"));
            }
            _rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000025", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** Rebuilds clpolicysubpaymentsmultiples: for every policy, the date each further full premium was reached by its payments. */
    public static String _runpayemntmultiples() throws Exception {
        // The delete and the rebuild share one transaction, so a failure rolls back to the
        // previous contents instead of leaving the table empty.
        main._sqdb.BeginTransaction();
        try {
            main._sqdb.ExecNonQuery("delete from clpolicysubpaymentsmultiples");
            // The premium of each policy is the sum of underwriter, administrator and parlour
            // parts over all its sub-policies, with a null part counted as 0.
            SQL.ResultSetWrapper _policies = main._sqdb.ExecQuery("select clcustomerpolicies.id, sum(coalesce(tblpolicysub.PreUnderwriter,0)+coalesce(tblpolicysub.PreAdministrator,0)+coalesce(tblpolicysub.PreParlour,0)) as premium from clcustomerpolicies inner join tblpolicysub on tblpolicysub.MasterPolicyID=clcustomerpolicies.policyID group by clcustomerpolicies.id");
            while (_policies.NextRow()) {
                double _premium = _checkdouble(_policies.GetString("premium"), 0);
                // Policies with no positive premium are skipped; with a premium of 0 the inner
                // while loop would never end.
                if (_premium <= 0) {
                    continue;
                }
                List _args = new List();
                _args.Initialize();
                _args.Add((Object) (_policies.GetString("id")));
                java.util.ArrayList<String> _subs = new java.util.ArrayList<String>();
                SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select tblpolicysub.id from tblpolicysub inner join clcustomerpolicies on tblpolicysub.MasterPolicyID=clcustomerpolicies.policyID where clcustomerpolicies.id=?", _args);
                while (_rs.NextRow()) {
                    _subs.add(_rs.GetString("id"));
                }
                _rs.Close();
                double _paid = 0;
                long _multiple = 0;
                // Payments marked Reversed "Yes" are left out, and the rest are read in date order
                // so each multiple gets the date it was reached.
                _rs = main._sqdb.ExecQuery2("select f_Date, Amount from clcustomerpoliciesjournalpayments where policyid=? and coalesce(Reversed,'No')<>'Yes' order by f_Date", _args);
                while (_rs.NextRow()) {
                    _paid = _paid + _checkdouble(_rs.GetString("Amount"), 0);
                    // Each time the running total reaches the next whole premium, with half a cent
                    // of slack for rounding, one row per sub-policy records the multiple. With a
                    // premium of 100, payments of 150 then 60 give multiple 1 on the first date
                    // and multiple 2 on the second, while one payment of 250 gives multiples 1 and
                    // 2 on the same date.
                    while ((_multiple + 1) * _premium <= _paid + 0.005) {
                        _multiple = _multiple + 1;
                        for (String _sub : _subs) {
                            List _row = new List();
                            _row.Initialize();
                            _row.Add((Object) (_sub));
                            _row.Add((Object) (_rs.GetString("f_Date")));
                            _row.Add((Object) (_multiple));
                            main._sqdb.ExecNonQuery2("insert into clpolicysubpaymentsmultiples (policysubID, TransDate, Multiple) values (?, ?, ?)", _row);
                        }
                    }
                }
                _rs.Close();
            }
            _policies.Close();
            main._sqdb.TransactionSuccessful();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000026", BA.ObjectToString(Common.LastException(ba)), 0);
            main._sqdb.Rollback();
        }
        return "";
    }

    /**
     * Ageing dates of a recurring term from the given date: the cycle (MonthCount months and
     * DayCount days) counted from StartRefDate gives the current start, the next two starts, the
     * four cycles before (1B..4B) and the due date DaysFromStatment days after the current start.
     */
    public static String _setagedates(String _date, String _termsid) throws Exception {
        try {
            List _args = new List();
            _args.Initialize();
            _args.Add((Object) (_termsid));
            SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select StartRefDate, MonthCount, DayCount, DaysFromStatment from cltermstypes where id=?", _args);
            if (!_rs.NextRow()) {
                _rs.Close();
                return "";
            }
            LocalDate _start = _parsedate(_rs.GetString("StartRefDate"));
            long _months = _checkint(_rs.GetString("MonthCount"), 0);
            long _days = _checkint(_rs.GetString("DayCount"), 0);
            long _due = _checkint(_rs.GetString("DaysFromStatment"), 0);
            _rs.Close();
            LocalDate _today = _parsedate(_date);
            // An unknown or unreadable start or given date gives "" without an update. A cycle
            // with neither months nor days would never advance, so it also returns.
            if (_start == null || _today == null || (_months <= 0 && _days <= 0)) {
                return "";
            }
            java.util.ArrayList<LocalDate> _starts = new java.util.ArrayList<LocalDate>();
            _starts.add(_start);
            int _n = 0;
            // Starts are stepped forward from StartRefDate while the next one is not after the
            // given date, and the last start not after it becomes current. A given date before
            // StartRefDate leaves StartRefDate as current.
            while (!_starts.get(_n).plusMonths(_months).plusDays(_days).isAfter(_today)) {
                // Each step builds on the previous start, so a monthly cycle from the 31st falls
                // to the end of February and stays on that day afterward.
                _starts.add(_starts.get(_n).plusMonths(_months).plusDays(_days));
                _n = _n + 1;
            }
            LocalDate _current = _starts.get(_n);
            List _values = new List();
            _values.Initialize();
            _values.Add((Object) (_current.format(_dateformat)));
            // With a monthly cycle starting on the 25th and a given date on the 10th three months
            // on, current is the 25th two months on, the next two starts are three and four months
            // on, and 1B to 4B are one to four months before current.
            _values.Add((Object) (_current.plusMonths(_months).plusDays(_days).format(_dateformat)));
            _values.Add((Object) (_current.plusMonths(2 * _months).plusDays(2 * _days).format(_dateformat)));
            for (long _b = 1; _b <= 4; _b++) {
                _values.Add((Object) (_current.minusMonths(_b * _months).minusDays(_b * _days).format(_dateformat)));
            }
            _values.Add((Object) (_current.plusDays(_due).format(_dateformat)));
            // The values are added in the order of the SET list below, with the terms id last for
            // the WHERE.
            _values.Add((Object) (_termsid));
            main._sqdb.ExecNonQuery2("update cltermstypes set CurrentStartDate=?, onefromNextStatment=?, twofromNextStatment=?, `1BStartDate`=?, `2BStartDate`=?, `3BStartDate`=?, `4BStartDate`=?, DueDate=? where id=?", _values);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000027", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    // ---------------------------------------------------------------- templates and documents

    /** Lets the user pick a file of the extension and stores its bytes in the column of the record. */
    private static void _storefile(String _column, String _extension, long _id, String _table, String _title) throws Exception {
        FileChooserWrapper _fc = new FileChooserWrapper();
        _fc.Initialize();
        _fc.setTitle(_title);
        String _ext = _checknull(_extension, "");
        if (_ext.length() > 0) {
            // The filter is labelled with the column name and takes the extension with or without
            // a leading dot, so "pdf" and ".pdf" both give *.pdf.
            _fc.SetExtensionFilter(_column, Common.ArrayToList(new String[] {"*" + (_ext.startsWith(".") ? _ext : "." + _ext)}));
        }
        String _chosen = _fc.ShowOpen(main._mainform);
        // A cancelled chooser gives null or "", and nothing is read or written.
        if (_checknull(_chosen, "").length() == 0) {
            return;
        }
        byte[] _b = File.ReadBytes(_cspathincbackslash(_chosen), _csreturnfilenamefromfullname(_chosen));
        List _args = new List();
        _args.Initialize();
        _args.Add((Object) (_b));
        _args.Add((Object) (_id));
        // The whole file goes into the column as one blob, replacing any earlier file, for the row
        // whose id matches. The column name is escaped; the table name is used as given.
        main._sqdb.ExecNonQuery2("update " + _table + " set " + dbutils._escapefield(_column) + "=? where id=?", _args);
    }

    /** Uploads a template file into the template column of the record. */
    public static String _uploadtemplate(String _column, String _extension, long _id, String _table) throws Exception {
        try {
            // Failures, such as a file that cannot be read, are logged and give "".
            _storefile(_column, _extension, _id, _table, "Select the " + _column);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000028", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** Uploads a document (e.g. a PDF) into the document column of the record. */
    public static String _uploaddocument(String _column, String _extension, long _id, String _table) throws Exception {
        try {
            // Behaves exactly like _uploadtemplate; only the log entry and the name differ.
            _storefile(_column, _extension, _id, _table, "Select the " + _column);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000029", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** Writes the template stored in the column of the record to <name><extension> in the app folder and opens it. */
    public static String _edittemplate(String _column, String _extension, long _id, String _table) throws Exception {
        try {
            List _args = new List();
            _args.Initialize();
            _args.Add((Object) (_id));
            SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select " + dbutils._escapefield(_column) + " as thefile from " + _table + " where id=?", _args);
            byte[] _b = null;
            if (_rs.NextRow()) {
                _b = _rs.GetBlob("thefile");
            }
            _rs.Close();
            // A null blob means nothing was uploaded; the user is told and no file is written.
            if (_b == null) {
                _msgbox("No " + _column + " has been uploaded yet.", "Template");
                return "";
            }
            String _name = _column + (_extension.startsWith(".") ? _extension : "." + _extension);
            // The file is named after the column and written to the app folder, replacing the copy
            // from the last time, then opened with the system's default program for that type.
            File.WriteBytes(File.getDirApp(), _name, _b);
            _fx.ShowExternalDocument(File.GetUri(File.getDirApp(), _name));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000030", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** Fills each <<<Column>>> of the text with the value of that column in the row; dates are cut to their date part. */
    private static String _fillfromrow(String _text, SQL.ResultSetWrapper _rs, String _suffix) throws Exception {
        for (int _i = 0; _i <= _rs.getColumnCount() - 1; _i++) {
            String _col = _rs.GetColumnName(_i);
            String _value = _checknull(_rs.GetString2(_i), "");
            // These three columns are cut to their date part, so a template never shows a time
            // after the date.
            if (_col.equals("InceptionDate") || _col.equals("EffectiveDate") || _col.equals("DateOfBirth")) {
                _value = _onlydate(_value);
            }
            // Each placeholder is replaced everywhere in the text. When two columns share a name,
            // the first one replaces the placeholder, so the second finds nothing left.
            // Placeholders without a matching column stay in the text.
            _text = _text.replace("<<<" + _col + _suffix + ">>>", _value);
        }
        return _text;
    }

    /** Fills the template's <<<Column>>> placeholders with the data of the customer policy, as frmpolicyammendments does. */
    public static String _parsecustomerpolicydata(String _text, long _policyid) throws Exception {
        try {
            // The date and shop go in first. When the query finds no row, these two are the only
            // placeholders filled.
            _text = _text.replace("<<<DateNow>>>", _onlydate(_gettodaysdate()));
            _text = _text.replace("<<<Shop>>>", _checknull(main._csshopname, ""));
            List _pars = new List();
            _pars.Initialize();
            _pars.Add((Object) (_policyid));
            SQL.ResultSetWrapper _rss = main._sqdb.ExecQuery2("SELECT clcustomers.id AS CusID, clcustomerpolicies.id AS policyID, cltermstypes.Code AS TermsCode, clcustomers.Code AS CusCode, clcustomers.Description AS CustDesc, clcustomerpolicies.CurrentStatus, clcustomerpolicies.InceptionDate, clcustomerpolicies.PaymentMethod, clcustomerpolicies.RecuringPaymentID, clcustomerpolicies.PolicyNumber, cltermstypes.CyclesPerMonth, clcustomerpolicies.PolicyActive, cltermstypes.id, clfuneralpolicyadminprofiles.AccRunInterAccount, clfuneralpolicyadminprofiles.AccRaisePremium, clfuneralpolicyadminprofiles.MonRaisePremium, clfuneralpolicyadminprofiles.MonRaiseExpence, clfuneralpolicyadminprofiles.MonRunInterAccount, clfuneralpolicyadminprofiles.MonPremiumDayToRun, clfuneralpolicyadminprofiles.MonComDayToRun, clfuneralpolicyadminprofiles.MonExpenceDayToRun, clfuneralpolicyadminprofiles.ComValidMethod, clfuneralpolicyadminprofiles.DefaultInceptionDate, clfuneralpolicyadminprofiles.DefaultInceptionDateLocked, clfuneralpolicyadminprofiles.CashbacksAllowed, clfuneralpolicyadminprofiles.PrePaymentsDaysBeforeCycle, clfuneralpolicyadminprofiles.DaysGraceBeforeReversal, clfuneralpolicyadminprofiles.CashBacksDaysAfterPayments, clfuneralpolicyadminprofiles.WhenPolAccepted, clfuneralpolicyadminprofiles.IneterAccMonthlyMethod, clfuneralpolicyadminprofiles.AgentPaysUnpaid, clfuneralpolicyadminprofiles.AgentPaysRiskorTotal, clfuneralpolicyadminprofiles.AgentMonthsCycle, clfuneralpolicyadminprofiles.CashBackProfile, clpolicytypes.Code AS PolicyCode, clpolicytypes.Description AS PolicyDesc, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypes.PreParlour, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, clpolicytypes.ExpenceAccountID, clpolicytypes.IncomeAccountID, clpolicytypes.AgeG, clpolicytypes.Product, clpolicytypes.AgentComOnceOffPeriod, clpolicytypes.AllowCashback, clpolicytypes.CashBackAmount, clpolicytypes.CashBackExpenceAccount, clsalesreps.Code AS ReP, clsalesreps.Description AS RepDesc, clsalesreps.GLAccount, claccounts.Code AS PolExpAccCode, claccounts_2.Code AS PolIncomeAccCode, claccounts_1.Code AS PolCashBExpeAccCode, tblpoliciessales.IDNumber, tblpoliciessales.FullNames, tblpoliciessales.Surname, tblpoliciessales.CustomerName \tFROM ((((tblpolicysub INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id) LEFT JOIN claccounts ON clpolicytypes.ExpenceAccountID = claccounts.id) LEFT JOIN claccounts As claccounts_2 ON clpolicytypes.IncomeAccountID = claccounts_2.id) LEFT JOIN claccounts As claccounts_1 ON clpolicytypes.CashBackExpenceAccount = claccounts_1.id) INNER JOIN ((((clcustomerpolicies INNER JOIN (clcustomers INNER JOIN cltermstypes ON clcustomers.PaymentTerms = cltermstypes.id) ON clcustomerpolicies.customerID = clcustomers.id) INNER JOIN clfuneralpolicyadminprofiles ON clcustomerpolicies.PaymentMethodID = clfuneralpolicyadminprofiles.id) LEFT JOIN clsalesreps ON clcustomerpolicies.SalesRep = clsalesreps.id) INNER JOIN tblpoliciessales ON clcustomerpolicies.policyID = tblpoliciessales.id) ON tblpolicysub.MasterPolicyID = tblpoliciessales.id \tWHERE (((clcustomerpolicies.id)=?));", _pars);
            // Only the first row of the query is used, even if the joins return more.
            if (_rss.NextRow()) {
                _text = _fillfromrow(_text, _rss, "");
            }
            _rss.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000031", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return _text;
    }

    /**
     * Fills a certificate or form template for the customer policy as frmprintcertificates does:
     * the main member's <<<Column>>>, each dependant's <<<Column><Stage>>>, <<<TotalPremium>>>,
     * <<<DateNow>>> and <<<Shop>>>. The same placeholders serve "rtf" and "htm" templates.
     */
    public static String _parsepolicy(String _text, long _policyid, String _flavour) throws Exception {
        try {
            double _totalprem = 0;
            String _masterpolicyid = "0";
            List _pars = new List();
            _pars.Initialize();
            _pars.Add((Object) (_policyid));
            SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("SELECT tblpolicysub.AgeG, tblpolicysub.Stage, tblpolicymembers.Stage, clcustomerpolicies.id, clcustomerpolicies.customerID AS 'cusid', tblpolicymembers.MaritalStatus, tblpoliciessales.Surname, CONCAT(tblpolicysub.PolicyType, ' ', tblpolicysub.AgeG, ' R', tblpolicysub.TCover) AS PolicyRelation, tblpoliciessales.Title, tblpoliciessales.FullNames, tblpoliciessales.IDNumber, tblpoliciessales.DateOfBirth, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, tblpolicymembers.CellNumber, tblpolicysub.TCover AS Cover, tblpoliciessales.PolicyType, tblpoliciessales.Description, clcustomerpolicies.PolicyNumber, tblpolicysub.PreUnderwriter AS Premium, clcustomerpolicies.id AS expr1, tblpolicymembers.MasterPolicyID, tblpolicymembers.Gender, tblpolicymembers.Age, clpolicytypes.Code AS pCode, clcustomers.Phone1 FROM tblpolicysub INNER JOIN tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id AND tblpolicysub.MasterPolicyID = tblpoliciessales.id INNER JOIN clcustomerpolicies ON tblpoliciessales.id = clcustomerpolicies.policyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id INNER JOIN clcustomers ON clcustomerpolicies.customerID = clcustomers.id WHERE tblpolicysub.Stage LIKE '2' AND tblpolicymembers.Stage LIKE '1' AND clcustomerpolicies.id = ?", _pars);
            if (_rs.NextRow()) {
                // The main member is the stage-1 member joined with a stage-2 sub-policy, and its
                // placeholders take no suffix. When no such row exists, the master id stays "0",
                // so the dependant query finds nothing.
                _masterpolicyid = _checknull(_rs.GetString("MasterPolicyID"), "0");
                _text = _fillfromrow(_text, _rs, "");
                _totalprem = _totalprem + _checkdouble(_rs.GetString("Premium"), 0);
            }
            _rs.Close();
            _pars.Clear();
            _pars.Add((Object) (_masterpolicyid));
            _rs = main._sqdb.ExecQuery2("SELECT tblpolicymembers.Stage, tblpolicymembers.MaritalStatus, tblpolicymembers.Surname, tblpolicymembers.Title,tblpolicymembers.PolicyRelation, tblpolicymembers.FullNames, tblpolicymembers.IDNumber, tblpolicymembers.DateOfBirth, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, tblpolicymembers.CellNumber, tblpolicymembers.Gender, tblpolicymembers.Age, tblpolicysub.TCover AS Cover, tblpolicysub.PreUnderwriter AS Premium, tblpolicysub.AgeG, tblpolicysub.Stage, clpolicytypes.Description, clpolicytypes.Code, tblpolicymembers.MasterPolicyID FROM (tblpolicymembers LEFT JOIN tblpolicysub ON (tblpolicymembers.Stage = tblpolicysub.Stage) And (tblpolicymembers.MasterPolicyID = tblpolicysub.MasterPolicyID)) LEFT JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id WHERE tblpolicymembers.Stage>1 AND tblpolicymembers.MasterPolicyID=?", _pars);
            while (_rs.NextRow()) {
                // Each dependant's Stage becomes the suffix: a stage-3 member fills
                // <<<FullNames3>>>, <<<Premium3>>> and so on.
                _text = _fillfromrow(_text, _rs, _checknull(_rs.GetString("Stage"), ""));
                _totalprem = _totalprem + _checkdouble(_rs.GetString("Premium"), 0);
            }
            _rs.Close();
            // The total is the main member's premium plus every dependant's premium, for example
            // 100 + 40 + 25 gives 165, printed with BA.NumberToString.
            _text = _text.replace("<<<TotalPremium>>>", BA.NumberToString(_totalprem));
            _text = _text.replace("<<<DateNow>>>", _onlydate(_gettodaysdate()));
            _text = _text.replace("<<<Shop>>>", _checknull(main._csshopname, ""));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000032", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return _text;
    }

    /** The policy's system document: its profile's application form template filled for the policy and the customer. */
    public static String _policysysdocumentcreate(String _policyid, String _customerid) throws Exception {
        String _text = "";
        try {
            List _p = new List();
            _p.Initialize();
            _p.Add((Object) (_policyid));
            // The template comes from the admin profile linked to the policy's PaymentMethodID; a
            // policy without one gives an empty template.
            _text = _checknull(main._sqdb.ExecQuerySingleResult2("select clfuneralpolicyadminprofiles.ApplicationFormTemplate from clcustomerpolicies inner join clfuneralpolicyadminprofiles on clcustomerpolicies.PaymentMethodID=clfuneralpolicyadminprofiles.id where clcustomerpolicies.id=?", _p), "");
            _text = _parsepolicy(_text, (long) _checkint(_policyid, 0), "htm");
            _p.Clear();
            _p.Add((Object) (_customerid));
            SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select * from clcustomers where id=?", _p);
            if (_rs.NextRow()) {
                // Customer columns are filled after the policy data, so a placeholder already
                // filled from the policy keeps its value, and customer columns only fill what is
                // left.
                _text = _fillfromrow(_text, _rs, "");
            }
            _rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000033", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return _text;
    }

    // ---------------------------------------------------------------- reports

    /** Runs <reports folder>/<report>.report with the parameters into <name>.pdf; returns the file name. */
    private static String _runreport(String _report, Map _params, String _name) throws Exception {
        ReportGenerator _rg = new ReportGenerator();
        String _file = _name + ".pdf";
        // The connection uses the MySQL JDBC driver on port 3306 of main._csservername with the
        // database and login held in dbutils. The report definition is <report>.report in
        // main._csreportsfolder.
        _rg.runReport(_rg.createConnection("com.mysql.jdbc.Driver", "jdbc:mysql://" + main._csservername + ":3306/" + dbutils._csdatabase + "?user=" + dbutils._csuser + "&password=" + dbutils._cspassword + "&useSSL=false"), ReportGenerator.getReport(main._csreportsfolder, _report + ".report"), (java.util.Map) (_params.getObject()), _file);
        // Only the file name is returned; both callers look for the PDF under File.getDirApp().
        return _file;
    }

    /** Runs the report to a PDF in the app folder and, when asked, opens it. */
    public static String _printreport(String _report, boolean _show, Map _params, String _name, String _format) throws Exception {
        try {
            String _file = _runreport(_report, _params, _name);
            if (_show) {
                // The PDF is only opened when asked; otherwise it is left in the app folder.
                _fx.ShowExternalDocument(File.GetUri(File.getDirApp(), _file));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000034", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** Runs the report to a PDF and moves it into the given folder without opening it. */
    public static String _printreportnoshowaltfolder(String _report, boolean _show, Map _params, String _name, String _format, String _folder) throws Exception {
        try {
            String _file = _runreport(_report, _params, _name);
            // Copy and then delete acts as a move. If the copy throws, the delete is skipped and
            // the PDF stays in the app folder.
            File.Copy(File.getDirApp(), _file, _folder, _file);
            File.Delete(File.getDirApp(), _file);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000035", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** Writes a page of price labels (description, unit, price) for the query's rows and opens it. */
    public static String _printpricelables(String _sql) throws Exception {
        try {
            StringBuilder _sb = new StringBuilder();
            _sb.append("<html><body><table border=\"1\" cellpadding=\"8\">");
            SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery(_sql);
            int _n = 0;
            while (_rs.NextRow()) {
                // Three labels go in each table row: <tr> opens before every third label and </tr>
                // closes after it, so seven rows of data give rows of 3, 3 and 1.
                if (_n % 3 == 0) {
                    _sb.append("<tr>");
                }
                // The query must return Description, DefaultUnit and PriceIncl columns. Text is
                // HTML-escaped and the price is formatted with two decimals by _checkmoney.
                _sb.append("<td><b>").append(_escapehtml(_checknull(_rs.GetString("Description"), ""))).append("</b><br>")
                        .append(_escapehtml(_checknull(_rs.GetString("DefaultUnit"), ""))).append("<br><big>")
                        .append(_checkmoney(_rs.GetString("PriceIncl"))).append("</big></td>");
                _n = _n + 1;
                if (_n % 3 == 0) {
                    _sb.append("</tr>");
                }
            }
            _rs.Close();
            _sb.append("</table></body></html>");
            // Dashes, spaces and colons are stripped from the date-time stamp, leaving 14 digits,
            // so runs in different seconds get different file names.
            String _name = "PriceLabels" + _gettodaysdate().replace("-", "").replace(" ", "").replace(":", "") + ".htm";
            File.WriteString(File.getDirApp(), _name, _sb.toString());
            _fx.ShowExternalDocument(File.GetUri(File.getDirApp(), _name));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000036", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    private static String _escapehtml(String _s) {
        // The ampersand is replaced first, so the &lt; and &gt; added afterward are not escaped
        // again.
        return _s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- debit-order provider codes

    public static String _returnacounttype(String _type, String _mode) throws Exception {
        String _t = _checknull(_type, "").toLowerCase();
        boolean _real = _mode.equals("real");
        // Matched by prefix, ignoring case: "Savings" and "Transmission" map to their own codes,
        // while every other type, including blank, counts as current. Mode "real" gives words; any
        // other mode gives the digit codes.
        if (_t.startsWith("sav")) {
            return _real ? "SAVINGS" : "2";
        }
        if (_t.startsWith("trans")) {
            return _real ? "TRANSMISSION" : "3";
        }
        return _real ? "CURRENT" : "1";
    }

    public static String _returnacounttypeallps(String _type, String _mode) throws Exception {
        // Always passes "pre", so the result is the digit code whatever mode is given.
        return _returnacounttype(_type, "pre");
    }

    public static String _returnpaymentfrequency(String _frequency, String _mode) throws Exception {
        String _f = _checknull(_frequency, "");
        // Names must match exactly, case included. "Monthly" and any unknown or blank frequency
        // fall through to MNTH.
        if (_f.equals("Weekly")) {
            return "WEEK";
        }
        if (_f.equals("Fortnightly")) {
            return "FRTN";
        }
        if (_f.equals("Quarterly")) {
            return "QURT";
        }
        if (_f.equals("Bi-Annually")) {
            return "MIAN";
        }
        if (_f.equals("Annually")) {
            return "YEAR";
        }
        if (_f.equals("Daily")) {
            return "DAIL";
        }
        return "MNTH";
    }

    public static String _returnpaymentfrequencyallps(String _frequency, String _mode) throws Exception {
        String _f = _checknull(_frequency, "");
        // The same frequency names as _returnpaymentfrequency, here mapped to one-letter codes,
        // with "M" for anything not listed.
        if (_f.equals("Weekly")) {
            return "W";
        }
        if (_f.equals("Fortnightly")) {
            return "F";
        }
        if (_f.equals("Quarterly")) {
            return "Q";
        }
        if (_f.equals("Bi-Annually")) {
            return "H";
        }
        if (_f.equals("Annually")) {
            return "Y";
        }
        if (_f.equals("Daily")) {
            return "D";
        }
        return "M";
    }

    /** Collection day: the weekday (1 Monday .. 7 Sunday) for weekly rules, else the day of the month of the first instalment. */
    public static String _returncolectionrule(String _frequency, String _firstdate) throws Exception {
        String _f = _checknull(_frequency, "");
        LocalDate _d = _parsedate(_firstdate);
        // An unreadable or missing first date falls back to today, so a rule can always be
        // produced.
        if (_d == null) {
            _d = LocalDate.now();
        }
        // Weekly, fortnightly and "Last <weekday>" rules give the ISO weekday, 1 for Monday up to
        // 7 for Sunday. "Last Day of the Month" is kept out of this test and handled just below.
        if (_f.equals("Weekly") || _f.equals("Fortnightly") || (_f.startsWith("Last ") && !_f.equals("Last Day of the Month"))) {
            return BA.NumberToString(_d.getDayOfWeek().getValue());
        }
        if (_f.equals("Last Day of the Month")) {
            return "31";
        }
        // Other rules give the day of the month as two digits, so the 5th gives "05".
        return _csleadzero(_d.getDayOfMonth(), 2);
    }

    /** Weekend adjustment: 1 before, 2 after, 0 none. */
    public static String _returndateadjustmentruleallps(String _adjustment, String _mode) throws Exception {
        String _a = _checknull(_adjustment, "");
        // Exact, case-sensitive text; anything else, including blank, gives "0" for no adjustment.
        if (_a.equals("Before")) {
            return "1";
        }
        if (_a.equals("After")) {
            return "2";
        }
        return "0";
    }

    /** Tracking: "Y"/"N" for the real-time service, the number of days otherwise. */
    public static String _returntracking(long _days, String _mode) throws Exception {
        if (_mode.equals("real")) {
            // For real mode any positive day count gives "Y"; zero or a negative count gives "N".
            return _days > 0 ? "Y" : "N";
        }
        return BA.NumberToString(_days);
    }

    public static String _returntrackingallps(long _days, String _mode) throws Exception {
        // The mode is not used; the day count is always returned as a number.
        return BA.NumberToString(_days);
    }

    /** ID type from the country of residence: South African ID, or passport. */
    public static String _returnidtype(String _country, String _mode) throws Exception {
        String _c = _checknull(_country, "").toLowerCase();
        // A blank country counts as South Africa, and so does one that contains "south africa" or
        // equals "za" or "rsa", ignoring case.
        boolean _sa = _c.length() == 0 || _c.contains("south africa") || _c.equals("za") || _c.equals("rsa");
        if (_mode.equals("real")) {
            return _sa ? "SAID" : "PASSPORT";
        }
        return _sa ? "1" : "2";
    }

    /** International number: +27 and the local number without its leading 0 for South African IDs. */
    public static String _returnfullphonenumber(String _idtype, String _phone) throws Exception {
        String _p = _removeallspaces(_checknull(_phone, ""));
        // Spaces are removed first. A number that already starts with + is treated as
        // international and returned unchanged.
        if (_p.startsWith("+")) {
            return _p;
        }
        if (_idtype.equals("SAID") || _idtype.equals("1")) {
            // For a South African ID type, in either its real or its numeric code, a local number
            // 0XXXXXXXXX becomes +27-XXXXXXXXX. Other ID types keep the number without spaces.
            return "+27-" + (_p.startsWith("0") ? _p.substring(1) : _p);
        }
        return _p;
    }

    /** The bank's DebiCheck code, the instructed agent of a Nupay mandate. */
    public static String _returnnupayinstructedagent(String _bankid) throws Exception {
        List _args = new List();
        _args.Initialize();
        _args.Add((Object) (_bankid));
        // An unknown bank, or one without the code, gives "".
        return _checknull(main._sqdb.ExecQuerySingleResult2("select nupayDebicheckCode from clbanks where id=?", _args), "");
    }

    // ---------------------------------------------------------------- messages

    /** A six-digit one-time PIN. */
    public static String _createotp() throws Exception {
        // nextInt(1000000) gives 0 to 999999, and the padding keeps it at six digits: 4821 gives
        // "004821".
        return _csleadzero(new java.security.SecureRandom().nextInt(1000000), 6);
    }

    /** Adds an unsent clcustomercoms row for the message and returns its id. */
    private static String _addcom(String _customerid, String _phone, String _message, String _method) throws Exception {
        List _args = new List();
        _args.Initialize();
        _args.Add((Object) (_customerid));
        _args.Add((Object) (_checknull(_phone, "")));
        _args.Add((Object) (_message));
        _args.Add((Object) (_method));
        _args.Add((Object) (_gettodaysdate()));
        _args.Add((Object) (_onlydate(_gettodaysdate())));
        // The row is written unsent (MessageSent 0), with the full date-time as CreateDate and
        // today's date part as TriggerDate.
        main._sqdb.ExecNonQuery2("insert into clcustomercoms (CustomerId, ContactNumber, SendMessage, SendMethod, CreateDate, TriggerDate, MessageSent) values (?, ?, ?, ?, ?, ?, 0)", _args);
        _args.Clear();
        _args.Add((Object) (_customerid));
        // The id is read back as the customer's highest row id, which is correct only while no
        // other row for the same customer is inserted in between.
        return main._sqdb.ExecQuerySingleResult2("select max(id) from clcustomercoms where CustomerId=?", _args);
    }

    private static void _initsms() throws Exception {
        // main._sms is initialised on first use only, so every sender in this module shares that
        // one instance.
        if (!main._sms.IsInitialized()) {
            main._sms._initialize(ba);
        }
    }

    /**
     * Sends the message of the policy's admin-profile trigger named by the event: by e-mail when
     * that is the customer's preferred way and an address is known, otherwise by SMS.
     */
    public static String _sendcustomerpolicysms(String _customerid, long _policyid, String _date, String _preferred, String _event, String _phone, String _email) throws Exception {
        try {
            List _args = new List();
            _args.Initialize();
            _args.Add((Object) (_policyid));
            _args.Add((Object) (_event));
            SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select clfuneralpolicyadminprofilessmstriggers.SendMessage from clcustomerpolicies inner join clfuneralpolicyadminprofilessmstriggers on clcustomerpolicies.PaymentMethodID=clfuneralpolicyadminprofilessmstriggers.adminprofileid where clcustomerpolicies.id=? and clfuneralpolicyadminprofilessmstriggers.TriggerName=?", _args);
            String _template = null;
            if (_rs.NextRow()) {
                _template = _rs.GetString("SendMessage");
            }
            _rs.Close();
            // A policy whose admin profile has no trigger of that name sends nothing and returns
            // "".
            if (_template == null) {
                return "";
            }
            String _message = _parsecustomerpolicydata(_template, _policyid);
            _initsms();
            // E-mail is used when the preferred method contains "mail", ignoring case, and an
            // address is given. The e-mail path writes no clcustomercoms row.
            if (_checknull(_preferred, "").toLowerCase().contains("mail") && _checkempty(_email, "").length() > 0) {
                main._sms._sendeventemail(_email, _message, _event, _policyid);
            } else if (_checkempty(_phone, "").length() > 0) {
                main._sms._sendsmspanacea(_phone, _message, _addcom(_customerid, _phone, _message, "SMS"));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000037", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** E-mails the result of a debit-order call to the current user. */
    public static String _sendmetheresultsofthecall(String _doid, String _action, String _info, String _idnumber) throws Exception {
        try {
            List _args = new List();
            _args.Initialize();
            _args.Add((Object) (main._csuserid));
            String _email = _checknull(main._sqdb.ExecQuerySingleResult2("select Email from clusers where id=?", _args), "");
            // A user without an e-mail address gets nothing, and "" is returned without
            // initialising the SMS service.
            if (_email.length() == 0) {
                return "";
            }
            _initsms();
            // The body reads "Debit order <id> (ID <idnumber>): <action>", followed by a line
            // break and the info; the subject is the action and the id.
            main._sms._sendemail(_email, "Debit order " + _doid + " (ID " + _checknull(_idnumber, "") + "): " + _action + Common.CRLF + _checknull(_info, ""), _action + " " + _doid);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000038", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /** Sends an e-mail through the given SMTP server; attachments are file names in the app folder. */
    public static String _sendemail(boolean _html, List _to, String _server, long _port, String _user, String _password, String _subject, String _body, List _attachments, List _cc, List _bcc) throws Exception {
        try {
            anywheresoftware.b4a.net.SMTPWrapper _smtp = new anywheresoftware.b4a.net.SMTPWrapper();
            _smtp.Initialize(_server, (int) _port, _user, _password, "SMTP");
            // STARTTLS is switched on, and the login user is also the From and Sender address.
            _smtp.setStartTLSMode(Common.True);
            _smtp.MailFrom = _user;
            _smtp.Sender = _user;
            for (int _i = 0; _i <= _to.getSize() - 1; _i++) {
                // Null entries in the To, CC and BCC lists are skipped, so callers can pass
                // optional addresses as null.
                if (_to.Get(_i) != null) {
                    _smtp.getTo().Add(_to.Get(_i));
                }
            }
            for (int _i = 0; _i <= _cc.getSize() - 1; _i++) {
                if (_cc.Get(_i) != null) {
                    _smtp.getCC().Add(_cc.Get(_i));
                }
            }
            for (int _i = 0; _i <= _bcc.getSize() - 1; _i++) {
                if (_bcc.Get(_i) != null) {
                    _smtp.getBCC().Add(_bcc.Get(_i));
                }
            }
            for (int _i = 0; _i <= _attachments.getSize() - 1; _i++) {
                // Attachments are file names resolved in File.getDirApp(), not full paths.
                _smtp.AddAttachment(File.getDirApp(), BA.ObjectToString(_attachments.Get(_i)));
            }
            _smtp.setSubject(_subject);
            _smtp.setBody(_body);
            _smtp.Send(ba);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3900000039", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    // ---------------------------------------------------------------- resumable subs

    /** Sends one SMS now: a clcustomercoms row, then the SMS service; completes with its result. */
    public static Common.ResumableSubWrapper _sendcustomersmsnow(String _customerid, String _method, String _message, String _phone) throws Exception {
        ResumableSub_SendCustomerSMSNow rsub = new ResumableSub_SendCustomerSMSNow(null, _customerid, _method, _message, _phone);
        // The first resume runs the sub up to its first wait; the wrapper returned here is what
        // the caller waits on for completion. parent is null because the module is static.
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_SendCustomerSMSNow extends BA.ResumableSub {
        public ResumableSub_SendCustomerSMSNow(functions parent, String _customerid, String _method, String _message, String _phone) {
            this.parent = parent;
            this._customerid = _customerid;
            this._method = _method;
            this._message = _message;
            this._phone = _phone;
        }
        functions parent;
        String _customerid;
        String _method;
        String _message;
        String _phone;
        /**
         * Holds the clcustomercoms row id between the send and the result.
         */
        String _id = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                // State 0 writes the row and starts the send, state 1 receives the result, and -1
                // means finished, so a stray resume returns at once.
                switch (state) {
                case -1:
                    return;
                case 0:
                    this.state = -1;
                    try {
                        _id = _addcom(_customerid, _phone, _message, _method);
                        _initsms();
                        // WaitFor registers for the "complete" event of the object the SMS service
                        // returns. The state is set to 1 before returning, so the event's resume
                        // continues with the result.
                        Common.WaitFor("complete", ba, this, main._sms._sendsmspanacea(_phone, _message, _id));
                        this.state = 1;
                        return;
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3900000041", BA.ObjectToString(Common.LastException(ba)), 0);
                        // A failure completes the sub at once with the text "False".
                        Common.ReturnFromResumableSub(this, "False");
                        return;
                    }
                case 1:
                    this.state = -1;
                    // The first argument of the complete event is passed through as text; a null
                    // becomes "False".
                    Common.ReturnFromResumableSub(this, result[0] == null ? "False" : BA.ObjectToString(result[0]));
                    return;
                }
            }
        }
    }

    /** Sends the OTP by SMS to the cellphone of the customer policy in the button's tag; completes with True when sent. */
    public static Common.ResumableSubWrapper _sendotp(String _policyid, String _otp) throws Exception {
        ResumableSub_SendOTP rsub = new ResumableSub_SendOTP(null, _policyid, _otp);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_SendOTP extends BA.ResumableSub {
        public ResumableSub_SendOTP(functions parent, String _policyid, String _otp) {
            this.parent = parent;
            this._policyid = _policyid;
            this._otp = _otp;
        }
        functions parent;
        String _policyid;
        String _otp;
        String _customerid = "";
        String _phone = "";
        String _message = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                case -1:
                    return;
                case 0:
                    this.state = -1;
                    try {
                        List _args = new List();
                        _args.Initialize();
                        _args.Add((Object) (_policyid));
                        SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select clcustomers.id, clcustomers.Phone1 from clcustomerpolicies inner join clcustomers on clcustomerpolicies.customerID=clcustomers.id where clcustomerpolicies.id=?", _args);
                        if (_rs.NextRow()) {
                            _customerid = _rs.GetString("id");
                            _phone = _checknull(_rs.GetString("Phone1"), "");
                        }
                        _rs.Close();
                        // Without a phone number nothing is sent. Sleep(0) defers the false result
                        // to state 2 so it arrives after the caller has started waiting.
                        if (_phone.length() == 0) {
                            Common.Sleep(ba, this, 0);
                            this.state = 2;
                            return;
                        }
                        _message = "OTP: " + _otp;
                        _initsms();
                        // The message is "OTP: " with the code. A clcustomercoms row is added
                        // first and its id is passed to the SMS service.
                        Common.WaitFor("complete", ba, this, main._sms._sendsmspanacea(_phone, _message, _addcom(_customerid, _phone, _message, "SMS")));
                        this.state = 1;
                        return;
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3900000042", BA.ObjectToString(Common.LastException(ba)), 0);
                        // Failures take the same deferred route to state 2, so the caller always
                        // receives a result.
                        Common.Sleep(ba, this, 0);
                        this.state = 2;
                        return;
                    }
                case 1:
                    this.state = -1;
                    // Only a first event argument whose text is exactly "True" counts as sent.
                    Common.ReturnFromResumableSub(this, (Object) (BA.ObjectToString(result[0]).equals("True")));
                    return;
                case 2:
                    this.state = -1;
                    Common.ReturnFromResumableSub(this, (Object) (false));
                    return;
                }
            }
        }
    }

    /**
     * Keeps a record's document in the document store (<documents folder>/<table>/<record id>):
     * "UP" stores the bytes, "DOWN" returns them base64-encoded under ReportData. Completes with
     * the reply Map: reply_cd "207" on success, "333" otherwise, and reply_str.
     */
    public static Common.ResumableSubWrapper _uploaddownloadfile(String _direction, byte[] _bytes, String _table, String _recordid) throws Exception {
        ResumableSub_UploadDownloadFile rsub = new ResumableSub_UploadDownloadFile(null, _direction, _bytes, _table, _recordid);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_UploadDownloadFile extends BA.ResumableSub {
        public ResumableSub_UploadDownloadFile(functions parent, String _direction, byte[] _bytes, String _table, String _recordid) {
            this.parent = parent;
            this._direction = _direction;
            this._bytes = _bytes;
            this._table = _table;
            this._recordid = _recordid;
        }
        functions parent;
        String _direction;
        byte[] _bytes;
        String _table;
        String _recordid;
        Map _reply = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                case -1:
                    return;
                case 0:
                    // The reply is given after the caller has started waiting for it.
                    this.state = 1;
                    Common.Sleep(ba, this, 0);
                    return;
                case 1:
                    this.state = -1;
                    _reply = new Map();
                    _reply.Initialize();
                    try {
                        // Each table gets its own folder under the documents folder, and the file
                        // is named by the record id with no extension: table clcustomers and
                        // record "42" give <documents>/clcustomers/42.
                        String _folder = new java.io.File(main._csdocumentsfolder, _table).getPath();
                        if (_direction.equals("UP")) {
                            // The table folder is created before writing. Uploading again for the
                            // same record overwrites the earlier file.
                            File.MakeDir(main._csdocumentsfolder, _table);
                            File.WriteBytes(_folder, _recordid, _bytes);
                            _reply.Put((Object) ("reply_cd"), (Object) ("207"));
                            _reply.Put((Object) ("reply_str"), (Object) ("Uploaded"));
                        } else if (File.Exists(_folder, _recordid)) {
                            _reply.Put((Object) ("reply_cd"), (Object) ("207"));
                            _reply.Put((Object) ("reply_str"), (Object) ("Downloaded"));
                            _reply.Put((Object) ("ReportData"), (Object) (new StringUtils().EncodeBase64(File.ReadBytes(_folder, _recordid))));
                        } else {
                            _reply.Put((Object) ("reply_cd"), (Object) ("333"));
                            _reply.Put((Object) ("reply_str"), (Object) ("No such document"));
                        }
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3900000043", BA.ObjectToString(Common.LastException(ba)), 0);
                        // An exception also gives code "333", with the exception's text as
                        // reply_str.
                        _reply.Put((Object) ("reply_cd"), (Object) ("333"));
                        _reply.Put((Object) ("reply_str"), (Object) (BA.ObjectToString(Common.LastException(ba))));
                    }
                    Common.ReturnFromResumableSub(this, (Object) (_reply));
                    return;
                }
            }
        }
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored for the call, and SubNotFound is returned for every sub name.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
