package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.TableViewWrapper;
import b4j.example.jstringfunctions;

public class frmusers extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public TableViewWrapper _tbltranses = null;
	public main _main = null;
	public functions _functions = null;


	// Prints the audit report for the reference in the first column of the selected transaction.
	public String _btnshowaudit_action() throws Exception{
		Object page = null;
		String idno = "";
		Object topb = null;
		// The reference is read outside the try, so a failure here is not logged and propagates to
		// the caller.
		String reference = BA.ObjectToString(_tbltranses.getSelectedRowValues()[0]);
		try{
			Map params = new Map();
			params.Initialize();
			params.Put((Object)("Reference"),(Object)(reference));
			_main._md_reps._printexcel(false,false,"TransactionAudit",params,true);
		}
		catch(Exception e16){
			ba.setLastException(e16);
			// The error is logged and swallowed; the handler still returns an empty string.
			Common.LogImpl("3321716234", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}
	// Prints the source document of the selected transaction; the report is chosen by the
	// first two letters of its reference.
	public String _btnshowsoursedoc_action() throws Exception{
		Object page = null;
		String idno = "";
		Object topb = null;
		Object nosh = null;
		String storeno = "";
		String crit = "";
		String head = "";
		try {
			// Unlike the audit handler, this read is inside the outer try, so its failure is
			// logged rather than thrown.
			String reference = BA.ObjectToString(_tbltranses.getSelectedRowValues()[0]);
			try {
				Map params = new Map();
				params.Initialize();
				jstringfunctions sj = new jstringfunctions();
				sj._initialize(ba);
				String temptype = sj._left(reference,2L);
				String reportname = "";
				// The index is the position of the first matching prefix in this list, so any
				// reordering must also move the case bodies.
				switch (BA.switchObjectToInt(temptype,"IA","CD","CJ","DJ","CB","GJ","IJ","SI","SD","DJ")) {
				case 0: {
					reportname = "rptStockVarianceReport";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					// Each caption sent to the report comes from _main._lt, with the same text
					// given as both arguments.
					params.Put((Object)("repname"),(Object)(_main._lt._getini("Stock Count Variance","Stock Count Variance")));
					params.Put((Object)("date"),(Object)(_main._lt._getini("Date","Date")));
					params.Put((Object)("refnumber"),(Object)(_main._lt._getini("Reference Number","Reference Number")));
					params.Put((Object)("shop"),(Object)(_main._lt._getini("Shop","Shop")));
					params.Put((Object)("notes"),(Object)(_main._lt._getini("Notes","Notes")));
					params.Put((Object)("excluding"),(Object)(_main._lt._getini("Excluded","Excluded")));
					params.Put((Object)("firstcount"),(Object)(_main._lt._getini("First Count","First Count")));
					params.Put((Object)("finalcount"),(Object)(_main._lt._getini("Final Count","Final Count")));
					params.Put((Object)("systemcount"),(Object)(_main._lt._getini("System Count","System Count")));
					params.Put((Object)("varience"),(Object)(_main._lt._getini("Varience","Varience")));
					params.Put((Object)("variencevalue"),(Object)(_main._lt._getini("Varience Value","Varience Value")));
					break;
				}
				// rptCashUp, rptSupplierReturns and rptGeneric take the reference under RefId,
				// while the others take SourceDocRef; the key must match the chosen report.
				case 1: {
					reportname = "rptCashUp";
					params.Put((Object)("RefId"),(Object)(reference));
					break;
				}
				case 2: {
					reportname = "rptJournals_Supplier";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					break;
				}
				case 3: {
					reportname = "rptJournals_Customer";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					break;
				}
				case 4: {
					reportname = "rptCashBook";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					params.Put((Object)("CashBook"),(Object)(_main._lt._getini("Cash Book","Cash Book")));
					params.Put((Object)("Date"),(Object)(_main._lt._getini("Date","Date")));
					params.Put((Object)("Ref"),(Object)(_main._lt._getini("Ref Number","Ref Number")));
					params.Put((Object)("LineDesc"),(Object)(_main._lt._getini("Line  Description","Line  Description")));
					params.Put((Object)("Account"),(Object)(_main._lt._getini("Account","Account")));
					params.Put((Object)("AccountDesc"),(Object)(_main._lt._getini("Account Description","Account Description")));
					params.Put((Object)("VatType"),(Object)(_main._lt._getini("Vat type","Vat type")));
					params.Put((Object)("Contra"),(Object)(_main._lt._getini("Contra","Contra")));
					params.Put((Object)("Allocation"),(Object)(_main._lt._getini("Allocation","Allocation")));
					params.Put((Object)("Debit"),(Object)(_main._lt._getini("Debit","Debit")));
					params.Put((Object)("Credit"),(Object)(_main._lt._getini("Credit","Credit")));
					params.Put((Object)("Total"),(Object)(_main._lt._getini("Total","Total")));
					params.Put((Object)("Page"),(Object)(_main._lt._getini("Page","Page")));
					params.Put((Object)("of"),(Object)(_main._lt._getini("of","of")));
					break;
				}
				case 5: {
					reportname = "rptJournals";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					break;
				}
				case 6: {
					reportname = "rptJournals_Inventory";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					break;
				}
				case 7: {
					reportname = "rptSupplierDelivery";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					break;
				}
				case 8: {
					reportname = "rptSupplierReturns";
					params.Put((Object)("RefId"),(Object)(reference));
					break;
				}
				case 9: {
					reportname = "rptJournals_Customer";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					break;
				}
				// Any prefix not listed falls through to the generic report, keyed by RefId.
				default: {
					reportname = "rptGeneric";
					params.Put((Object)("RefId"),(Object)(reference));
					break;
				}
				}
				String team = "";
				// Strips dashes, dots, spaces and colons from today's date text, so "11-22.33
				// 44:55" becomes "1122334455" before it is handed to the report.
				String thedate = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
				_functions._printreport(reportname,true,params,thedate,"PDF");
			}
			catch(Exception e56){
				ba.setLastException(e56);
				// Only fixed text is logged here, not the exception, though it is still recorded
				// as the last exception.
				Common.LogImpl("3317980755", "report failed", 0);
			}

		}
		catch(Exception e62){
			ba.setLastException(e62);
			Common.LogImpl("3317980758", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}
}
