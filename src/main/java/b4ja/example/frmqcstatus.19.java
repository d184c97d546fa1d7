package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.httpjob;

public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public String _apikey = "";
	public String _rrzurl = "";
	public long _csidcode = 0L;
	public String _urlws = "";
	public String _functionname = "";
	public String _data = "";
	public String _hostname = "";
	public String _paymentstreamtab = "";
	public String _rrzuserid = "";
	public main _main = null;
	public dbutils _dbutils = null;

	public static class ResumableSub_RRZRetrieveDocument extends BA.ResumableSub {
		public ResumableSub_RRZRetrieveDocument(frmqcstatus parent) {
			this.parent = parent;
		}

		frmqcstatus parent;
		Map _login = null;
		JSONParser.JSONGenerator _jsongenerator = null;
		httpjob _job = null;
		Map _json = null;
		JSONParser _parser = null;
		Map _resultjson = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this, null);
							return;
						case 0:
							state = 1;

							_login = new Map();
							_login.Initialize();
							_login.Put("ApiKey", parent._apikey);

							_jsongenerator = new JSONParser.JSONGenerator();
							_jsongenerator.Initialize(_login);

							_job = new httpjob();
							_job._initialize(ba, "", parent);

							_job._download(parent._rrzurl + "signature/generate/userID/"
									+ parent._rrzuserid);
							// The timeout is 60000 ms, or 60 seconds. It and the header are set
							// after _download, which prepares the request they modify.
							_job._getrequest().setTimeout(60000);

							_job._getrequest().SetHeader("ApiKey", parent._apikey);

							// Execution suspends here. When the job finishes, resume runs again
							// with the finished httpjob in result[0], entering at state 17.
							Common.WaitFor("jobdone", ba, this, _job);
							state = 17;
							return;
						case 1:
							state = 16;
							if (_job._success) {
								state = 3;
							}
							continue;
						case 3:
							state = 4;
							continue;
						case 4:
							state = 15;
							catchState = 14;
							state = 6;
							continue;
						case 6:
							state = 7;
							catchState = 14;
							_parser = new JSONParser();
							_resultjson = new Map();
							_parser.Initialize(_job._getstring());
							_resultjson.Initialize();
							continue;
						case 7:
							state = 12;
							catchState = 11;
							state = 9;
							continue;
						case 9:
							state = 12;
							catchState = 11;
							// An exception here moves to state 11, the inner handler. An exception
							// while building the parser in state 6 moves to state 14 instead.
							_json = _parser.NextObject();
							continue;
						case 11:
							// Parsing the response failed.
							state = 12;
							catchState = 14;
							// Logs the job's error message, not the parse exception, and then
							// falls through to the normal exit.
							Common.LogImpl("3221708321", _job._errormessage, 0);
							continue;
						case 12:
							state = 15;
							catchState = 14;
							continue;
						case 14:
							state = 15;
							catchState = 0;
							Common.LogImpl("3221708324",
									BA.ObjectToString(Common.LastException(ba)), 0);
							continue;
						case 15:
							state = 16;
							catchState = 0;
							continue;
						case 16:
							state = -1;
							// Every path ends here, so the job is always released before
							// returning.
							_job._release();
							Common.ReturnFromResumableSub(this, _json);
							return;
						case 17:
							state = 1;
							_job = (httpjob) result[0];
							// The map starts out empty, so a failed request or a failed parse
							// still returns an empty map rather than null.
							_json = new Map();
							_json.Initialize();
							continue;
						default:
							continue;
						}
					}
				} catch (Exception e) {
					// A catchState of 0 means no try block is active, so the exception propagates
					// to the caller. Otherwise execution jumps to the recorded handler state, and
					// Common.LastException can read the exception there.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	public String _savingfile(String type, String description, String thefile,
			String theextension, String thelongdescription) throws Exception {
		long latestid = 0L;
		String thecmd = "";
		Object files = null;
		long filesize = 0L;
		String formattedDate = "";
		// The date format is a global DateTime setting, so it also changes how dates are formatted
		// anywhere else after this call.
		DateTime.setDateFormat("yyyy-MM-dd");
		formattedDate = DateTime.Date(DateTime.getNow())
				+ " "
				+ DateTime.Time(DateTime.getNow());
		Map clmap = new Map();
		clmap.Initialize();
		clmap.Put("mainid", _csidcode);
		clmap.Put("f_Date", formattedDate);
		clmap.Put("theTypeOfDocument", type);
		clmap.Put("Description", description);
		clmap.Put("TheFile", thefile);
		clmap.Put("Comment2", theextension);
		clmap.Put("FileSubmittedBy", main._csusername);

		dbutils._insertsingle("clcustomerfiles", clmap, true);
		// The query result comes back as a string. It is parsed as a double and truncated to a
		// long, so "12.0" becomes "12". The insert just made guarantees at least one matching row.
		String latestid2 = BA.NumberToString((long) Double
				.parseDouble(main._sqdb
						.ExecQuerySingleResult("select max(id) as thii from clcustomerfiles where mainid = "
								+ BA.NumberToString(_csidcode))));
		_addrowfiles(formattedDate, type, description, thefile, latestid2,
				theextension, main._csusername, thelongdescription);

		return "";
	}

	/**
	 * Runs the resumable sub up to its first wait and returns a wrapper that callers can wait on
	 * for the final result.
	 */
	public Common.ResumableSubWrapper _sendrequest() throws Exception {
		ResumableSub_SendRequest rsub = new ResumableSub_SendRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Returns the soap:Body map on success and an empty map when the HTTP request fails.
	 */
	public static class ResumableSub_SendRequest extends BA.ResumableSub {
		public ResumableSub_SendRequest(frmqcstatus parent) {
			this.parent = parent;
		}

		frmqcstatus parent;
		httpjob _ht1 = null;
		xml2map _x2m = null;
		Map _root = null;
		Map _envelope = null;
		Map _body = null;
		Map _emptybody = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this, null);
					return;
				case 0:
					state = 1;
					// Close the function element, the SOAP body and the envelope.
					parent._data = parent._data + "\n" + "</"
							+ Common.SmartStringFormatter("", parent._functionname) + ">";
					parent._data = parent._data + "\n" + "</soap:Body>";
					parent._data = parent._data + "\n" + "</soap:Envelope>";

					_ht1 = new httpjob();
					_ht1._initialize(ba, "send_data", parent);

					_ht1._poststring(parent._urlws, parent._data);
					_ht1._getrequest().SetHeader("Host", parent._hostname);
					_ht1._getrequest().SetHeader("Content-Type",
							"text/xml; charset=utf-8");
					// The SOAPAction value has to match the function name used for the element
					// closed above.
					_ht1._getrequest().SetHeader(
							"SOAPAction",
							"https://www.nupay.co.za/"
									+ Common.SmartStringFormatter("",
											parent._functionname));
					Common.WaitFor("jobdone", ba, this, _ht1);
					state = 7;
					return;
				case 1:
					state = 6;
					if (_ht1._success) {
						state = 3;
						continue;
					}
					state = 5;
					continue;
				case 3:
					state = 6;
					_x2m = new xml2map();
					_x2m._initialize(ba);
					_root = new Map();
					_root = _x2m._parse(_ht1._getstring());
					_envelope = new Map();
					_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
							(Map.MyMap) _root.Get("soap:Envelope"));
					_body = new Map();
					_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
							(Map.MyMap) _envelope.Get("soap:Body"));
					Common.ReturnFromResumableSub(this, _body);
					return;
				case 5:
					state = 6;
					_emptybody = new Map();
					_emptybody.Initialize();
					Common.ReturnFromResumableSub(this, _emptybody);
					return;
				case 6:
					state = -1;
					continue;
				case 7:
					state = 1;
					_ht1 = (httpjob) result[0];
					continue;
				default:
					continue;
				}
			}
		}
	}

	public String _tabpaymentstream_tabchanged(TabPaneWrapper.TabWrapper _tab2)
			throws Exception {
		// The tab text is stored before _poppaymentstreams runs so that it can read which tab is
		// selected.
		_paymentstreamtab = _tab2.getText();
		_poppaymentstreams();
		return "";
	}

	public String _tbldebitorders_selectedcellchanged(int row, int col, Object value) throws Exception {
		return "";
	}

	public void _tbldocevent_event(NodeWrapper.ConcreteEventWrapper _e)
			throws Exception {
		// Starts the handler at once. It runs synchronously until its first wait.
		new ResumableSub_tblDocEvent_Event(frmqcstatus.this, _e).resume(ba,
				null);
	}

	public static class ResumableSub_tblDocEvent_Event extends
			BA.ResumableSub {
		public ResumableSub_tblDocEvent_Event(frmqcstatus parent,
				NodeWrapper.ConcreteEventWrapper _e) {
			this.parent = parent;
			this._e = _e;
		}

		frmqcstatus parent;
		NodeWrapper.ConcreteEventWrapper _e;
		Reflection _ke = null;
		String _keycode = "";
		String _eventtype = "";
		frmlookup _q_searchfields = null;
		List _lst = null;
		List _wdt = null;
		String _theresult = "";
		SQL.ResultSetWrapper _mandatetype = null;
		String _policyselected = "";
		String _doselected = "";
		Map _signresult = null;
		Map _rrzdata = null;
		long _lineid = 0L;
		String _thedate = "";
		Map _m = null;
		SQL.ResultSetWrapper _cur = null;
		Map _f = null;
		Map _c = null;
		String _message = "";
		String _result = "";
		frmconfirmsms _frmsms = null;
		Map _docresult = null;
		Map _actualdoc = null;
		String _thefilename = "";
		byte[] _b = null;
		Map _results = null;
		Map _error = null;
		frmdialog _frm = null;
		Object[] _row = null;
		LabelWrapper _res = null;
		FileChooserWrapper _fc = null;
		String _filename = "";
		String _thefoldername = "";
		long _thefilesize = 0L;
		File.InputStreamWrapper _in = null;
		SQL.ResultSetWrapper _rs = null;
		Map _changemap = null;
		long _theid = 0L;
		byte[] _empty = null;
		StringUtils _stut = null;
		Map _fields = null;
		Map _where = null;
	}

}
