package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	
	public anywheresoftware.b4a.keywords.Common __c = null;

	/**
	 * Escapes the five XML special characters in the value's text so it can sit inside element
	 * content. For example, "a<b & c" becomes "a&lt;b &amp; c". Every other character is copied
	 * unchanged.
	 */
	private static String xmlText(Object value) {
		String s = Common.SmartStringFormatter("", value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Builds a CreatePromissory request from every entry of the given map, sends it through the
	 * parent's call function and resolves with the reply map. Each case is one step, and the
	 * "complete" event resumes it at case 13.
	 */
	public static class ResumableSub_CreatePromissory extends BA.ResumableSub {
		public ResumableSub_CreatePromissory(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _newxml = "";
		int _x = 0;
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;
		Map _openasir = null;
		int step2;
		int limit2;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);
						return;

					case 0:
						this.state = 1;
						_newxml = "<methods>\n<CreatePromissory>";
						// Break only leaves the switch. The enclosing loop then dispatches on the
						// state just set, so steps run back to back until a return.
						if (true) break;
						
					case 1:
						//for
						this.state = 4;
						step2 = 1;
						// For an empty map this is -1, so the loop body never runs and the request
						// holds only the wrapper elements. Three entries give indices 0 to 2.
						limit2 = (int) (_output.getSize()-1);
						_x = (int) (0) ;
						this.state = 11;
						if (true) break;
						
					case 3:
						// one element per map entry: <key>value</key>
						this.state = 12;
						// Only the value is escaped. The key's text becomes the tag name as it is,
						// so keys must already be valid XML element names.
						_newxml = _newxml+"<"+Common.SmartStringFormatter("",_output.GetKeyAt(_x))+">"+xmlText(_output.GetValueAt(_x))+"</"+Common.SmartStringFormatter("",_output.GetKeyAt(_x))+">"+"\n";
						 if (true) break;
						
					case 4:
						this.state = 5;
						_newxml = _newxml+"</CreatePromissory>\n</methods>";
						// Execution suspends here. Resume continues at state 13 with the call's
						// string in result[0].
						Common.WaitFor("complete", ba, this, parent._callfunction(_newxml,"CreatePromissory"));
						this.state = 13;
						return;
					case 13:
						this.state = 5;
						_result = (String) result[0];
						;
						if (true) break;
						
					case 5:
						//if
						this.state = 10;
						// An empty reply string is the only failure checked. Any non-empty text
						// goes straight to the parser.
						if (_result.equals("") == false) { 
							this.state = 7;
						}
						else {
							this.state = 9;
						}
						if (true) break;
						
					case 7:
						this.state = 10;
						_x2m = new b4ja.example.xml2map();
						_x2m._initialize(ba);
						_responses = new Map();
						_responses = _x2m._parse(_result);
						_openasir = new Map();
						// The reply must nest the fields as responses, then CreatePromissory. That
						// inner map is what the caller receives.
						_openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
						_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("CreatePromissory")));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;
						
					case 9:
						this.state = 10;
						// The map that was passed in is reinitialised here, so its request fields
						// are gone. It is returned holding only reply_cd "333" and reply_str.
						_output.Initialize();
						_output.Put((Object)("reply_cd"),(Object)("333"));
						_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;

					case 10:
						this.state = -1;
						;
						if (true) break;
					case 11:
						//for
						this.state = 4;
						// The step is fixed at 1, so this visits indices 0 to limit2 in order.
						// When the test fails the state stays 4, which closes the XML and sends
						// it.
						if (step2 > 0 && _x <= limit2 || step2 < 0 && _x >= limit2) this.state = 3;
						if (true) break;
					case 12:
						this.state = 11;
						_x = ((int)(0 + _x + step2)); 
						;
						if (true) break;
					}
			}
		}
	}

	/**
	 * Sends CreatePromWithPresenceXml through the local call function, reading lowercase joined
	 * keys such as "clientno" and "firstpresdate". The reply is read from "message", not from
	 * "responses".
	 */
	public static class ResumableSub_CreatePromWithPresenceAedoXml extends BA.ResumableSub {
		public ResumableSub_CreatePromWithPresenceAedoXml(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _xml = "";
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);
						return;

					case 0:
						this.state = 1;
						_xml = ("<all:CreatePromWithPresenceXml>\n"+
"\t<all:Guid>"+xmlText(_output.Get((Object)("guid")))+"</all:Guid>\n"+
"\t<all:ClientNo>"+xmlText(_output.Get((Object)("clientno")))+"</all:ClientNo>\n"+
"\t<all:AccType>"+xmlText(_output.Get((Object)("acctype")))+"</all:AccType>\n"+
"\t<all:FirstPresDate>"+xmlText(_output.Get((Object)("firstpresdate")))+"</all:FirstPresDate>\n"+
"\t<all:LoanRefNo>"+xmlText(_output.Get((Object)("loanrefno")))+"</all:LoanRefNo>\n"+
"\t<all:PromValue>"+xmlText(_output.Get((Object)("promvalue")))+"</all:PromValue>\n"+
"\t<all:InstVal>"+xmlText(_output.Get((Object)("instval")))+"</all:InstVal>\n"+
"\t<all:RepayCycle>"+xmlText(_output.Get((Object)("repaycycle")))+"</all:RepayCycle>\n"+
"\t<all:Active>"+xmlText(_output.Get((Object)("active")))+"</all:Active>\n"+
"\t<all:BankBranchCode>"+xmlText(_output.Get((Object)("bankbranchcode")))+"</all:BankBranchCode>\n"+
"\t<all:BankAccNo>"+xmlText(_output.Get((Object)("bankaccno")))+"</all:BankAccNo>\n"+
"\t<all:Tracking>"+xmlText(_output.Get((Object)("tracking")))+"</all:Tracking>\n"+
"\t<all:PmtStream>"+xmlText(_output.Get((Object)("pmtstream")))+"</all:PmtStream>\n"+
"\t<all:ClientFeeType>"+xmlText(_output.Get((Object)("clientfeetype")))+"</all:ClientFeeType>\n"+
"\t<all:ClientFeePercentage>"+xmlText(_output.Get((Object)("clientfeepercentage")))+"</all:ClientFeePercentage>\n"+
"\t<all:DateAdj>"+xmlText(_output.Get((Object)("dateadj")))+"</all:DateAdj>\n"+
"\t</all:CreatePromWithPresenceXml>");
						// The full request XML is logged, including client, loan and bank account
						// values.
						Common.LogImpl("3328728622",_xml,0);
						Common.WaitFor("complete", ba, this, parent._callfunctionlocal(_xml,"CreatePromWithPresenceXml"));
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_result = (String) result[0];
						;
						if (true) break;
						
					case 1:
						//if
						this.state = 6;
						// On an empty reply no fallback map is built. The sub reaches state -1 and
						// resolves with null, unlike CreatePromissory, CreateWallet and
						// DeleteClient.
						if (_result.equals("") == false) { 
							this.state = 3;
						}
						else {
							this.state = 5;
						}
						if (true) break;
						
					case 3:
						this.state = 6;
						_x2m = new b4ja.example.xml2map();
						_x2m._initialize(ba);
						_responses = new Map();
						_responses = _x2m._parse(_result);
						_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("message")));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;
						
					case 5:
						this.state = 6;
						 if (true) break;

					case 6:
						this.state = -1;
						;
						if (true) break;
					}
			}
		}
	}
	/**
	 * The first resume runs synchronously up to the wait, so the request is already sent when the
	 * caller gets the wrapper to wait on.
	 */
	public Common.ResumableSubWrapper _createpromwithpresenceaedoxml(Map _output) throws Exception{
		ResumableSub_CreatePromWithPresenceAedoXml wrapper = new ResumableSub_CreatePromWithPresenceAedoXml(mdallpsfunctions.this,_output);
		wrapper.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
	}

	/**
	 * Sends the same operation as the Aedo variant but reads snake_case keys such as "client_no"
	 * and "total_amt". It places DateAdj before the fee fields and adds MaxInstVal and
	 * FirstInstVal. A key missing from the map still produces its element.
	 */
	public static class ResumableSub_CreatePromWithPresenceXml extends BA.ResumableSub {
		public ResumableSub_CreatePromWithPresenceXml(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _xml = "";
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);
						return;

					case 0:
						this.state = 1;
						_xml = ("<all:CreatePromWithPresenceXml>\n"+
"\t<all:Guid>"+xmlText(_output.Get((Object)("guid")))+"</all:Guid>\n"+
"\t<all:ClientNo>"+xmlText(_output.Get((Object)("client_no")))+"</all:ClientNo>\n"+
"\t<all:AccType>"+xmlText(_output.Get((Object)("account_type")))+"</all:AccType>\n"+
"\t<all:FirstPresDate>"+xmlText(_output.Get((Object)("first_dt")))+"</all:FirstPresDate>\n"+
"\t<all:LoanRefNo>"+xmlText(_output.Get((Object)("loan_ref_no")))+"</all:LoanRefNo>\n"+
"\t<all:PromValue>"+xmlText(_output.Get((Object)("total_amt")))+"</all:PromValue>\n"+
"\t<all:InstVal>"+xmlText(_output.Get((Object)("inst_amt")))+"</all:InstVal>\n"+
"\t<all:RepayCycle>"+xmlText(_output.Get((Object)("frequency")))+"</all:RepayCycle>\n"+
"\t<all:Active>"+xmlText(_output.Get((Object)("status")))+"</all:Active>\n"+
"\t<all:BankBranchCode>"+xmlText(_output.Get((Object)("bank_branch_cd")))+"</all:BankBranchCode>\n"+
"\t<all:BankAccNo>"+xmlText(_output.Get((Object)("bank_acc_no")))+"</all:BankAccNo>\n"+
"\t<all:Tracking>"+xmlText(_output.Get((Object)("track_cd")))+"</all:Tracking>\n"+
"\t<all:PmtStream>"+xmlText(_output.Get((Object)("pmt_stream")))+"</all:PmtStream>\n"+
"\t<all:DateAdj>"+xmlText(_output.Get((Object)("date_adj")))+"</all:DateAdj>\n"+
"\t<all:ClientFeeType>"+xmlText(_output.Get((Object)("ClientFeeType")))+"</all:ClientFeeType>\n"+
"\t<all:ClientFeePercentage>"+xmlText(_output.Get((Object)("ClientFeePercentage")))+"</all:ClientFeePercentage>\n"+
"\t<all:MaxInstVal>"+xmlText(_output.Get((Object)("MaxInstVal")))+"</all:MaxInstVal>\n"+
"\t<all:FirstInstVal>"+xmlText(_output.Get((Object)("FirstInstVal")))+"</all:FirstInstVal>\n"+
"\t</all:CreatePromWithPresenceXml>");
						// The full request XML is logged, including client, loan and bank account
						// values.
						Common.LogImpl("3328663068",_xml,0);
						Common.WaitFor("complete", ba, this, parent._callfunctionlocal(_xml,"CreatePromWithPresenceXml"));
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_result = (String) result[0];
						;
						if (true) break;
						
					case 1:
						//if
						this.state = 6;
						// An empty reply resolves with null. Only a non-empty reply is parsed.
						if (_result.equals("") == false) { 
							this.state = 3;
						}
						else {
							this.state = 5;
						}
						if (true) break;
						
					case 3:
						this.state = 6;
						_x2m = new b4ja.example.xml2map();
						_x2m._initialize(ba);
						_responses = new Map();
						_responses = _x2m._parse(_result);
						// The reply map is taken from "message" at the top level of the parsed
						// result.
						_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("message")));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;
						
					case 5:
						this.state = 6;
						 if (true) break;

					case 6:
						this.state = -1;
						;
						if (true) break;
					}
			}
		}
	}
	/**
	 * The first resume runs synchronously up to the wait, so the request is already sent when the
	 * caller gets the wrapper.
	 */
	public Common.ResumableSubWrapper _createpromwithpresencexml(Map _output) throws Exception{
		ResumableSub_CreatePromWithPresenceXml wrapper = new ResumableSub_CreatePromWithPresenceXml(mdallpsfunctions.this,_output);
		wrapper.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
	}

	/**
	 * Sends guid, org, branch and client codes with the new card and mailer numbers. It resolves
	 * with the map under responses, then CreateWallet, or with the "333" fallback map on an empty
	 * reply.
	 */
	public static class ResumableSub_CreateWallet extends BA.ResumableSub {
		public ResumableSub_CreateWallet(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _xml = "";
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;
		Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);
						return;

					case 0:
						this.state = 1;
						_xml = "<methods>\n"+
"<CreateWallet>\n"+
"<guid>"+xmlText(_output.Get((Object)("guid")))+"</guid>\n"+
"<org_cd>"+xmlText(_output.Get((Object)("org_cd")))+"</org_cd>\n"+
"<branch_cd>"+xmlText(_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+
"<client_no>"+xmlText(_output.Get((Object)("client_no")))+"</client_no>\n"+
"<new_card_no>"+xmlText(_output.Get((Object)("new_card_no")))+"</new_card_no>\n"+
"<new_mailer_no>"+xmlText(_output.Get((Object)("new_mailer_no")))+"</new_mailer_no>\n"+
"</CreateWallet>\n"+
"</methods>";
						Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_result = (String) result[0];
						;
						if (true) break;
						
					case 1:
						//if
						this.state = 6;
						if (_result.equals("") == false) { 
							this.state = 3;
						}
						else {
							this.state = 5;
						}
						if (true) break;
						
					case 3:
						this.state = 6;
						_x2m = new b4ja.example.xml2map();
						_x2m._initialize(ba);
						_responses = new Map();
						_responses = _x2m._parse(_result);
						_openasir = new Map();
						_openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
						// The reply must nest the fields as responses, then CreateWallet.
						_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("CreateWallet")));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;
						
					case 5:
						this.state = 6;
						// The passed map is reinitialised and reused for the fallback, so its
						// request fields are lost.
						_output.Initialize();
						_output.Put((Object)("reply_cd"),(Object)("333"));
						_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;

					case 6:
						this.state = -1;
						;
						if (true) break;
					}
			}
		}
	}
	/**
	 * The first resume runs synchronously up to the wait before the wrapper is returned.
	 */
	public Common.ResumableSubWrapper _createwallet(Map _output) throws Exception{
		ResumableSub_CreateWallet wrapper = new ResumableSub_CreateWallet(mdallpsfunctions.this,_output);
		wrapper.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
	}

	/**
	 * Sends guid, org, branch and client number for deletion. It resolves with the map under
	 * responses, then DeleteClient, or with the "333" fallback map on an empty reply.
	 */
	public static class ResumableSub_DeleteClient extends BA.ResumableSub {
		public ResumableSub_DeleteClient(b4ja.example.mdallpsfunctions parent,Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		b4ja.example.mdallpsfunctions parent;
		Map _output;
		String _xml = "";
		String _result = "";
		b4ja.example.xml2map _x2m = null;
		Map _responses = null;
		Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);
						return;

					case 0:
						this.state = 1;
						_xml = "<methods>\n"+
"<DeleteClient>\n"+
"<guid>"+xmlText(_output.Get((Object)("guid")))+"</guid>\n"+
"<org_cd>"+xmlText(_output.Get((Object)("org_cd")))+"</org_cd>\n"+
"<branch_cd>"+xmlText(_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+
"<client_no>"+xmlText(_output.Get((Object)("client_no")))+"</client_no>\n"+
"</DeleteClient>\n"+
"</methods>";
						Common.WaitFor("complete", ba, this, parent._callfunction(_xml,"DeleteClient"));
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_result = (String) result[0];
						;
						if (true) break;
						
					case 1:
						//if
						this.state = 6;
						if (_result.equals("") == false) { 
							this.state = 3;
						}
						else {
							this.state = 5;
						}
						if (true) break;
						
					case 3:
						this.state = 6;
						_x2m = new b4ja.example.xml2map();
						_x2m._initialize(ba);
						_responses = new Map();
						_responses = _x2m._parse(_result);
						_openasir = new Map();
						_openasir = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _responses.Get((Object)("responses")));
						// The reply must nest the fields as responses, then DeleteClient.
						_output = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _openasir.Get((Object)("DeleteClient")));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;
						
					case 5:
						this.state = 6;
						// The passed map is reinitialised and reused for the fallback, so its
						// request fields are lost.
						_output.Initialize();
						_output.Put((Object)("reply_cd"),(Object)("333"));
						_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
						if (true) {
							Common.ReturnFromResumableSub(this,_output);
							return;};
						 if (true) break;

					case 6:
						this.state = -1;
						;
						if (true) break;
					}
			}
		}
	}
	/**
	 * The first resume runs synchronously up to the wait before the wrapper is returned.
	 */
	public Common.ResumableSubWrapper _deleteclient(Map _output) throws Exception{
		ResumableSub_DeleteClient wrapper = new ResumableSub_DeleteClient(mdallpsfunctions.this,_output);
		wrapper.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
	}

	/**
	 * Like the other entry points, this starts the sub at once and returns the wrapper for the
	 * caller to wait on.
	 */
	public Common.ResumableSubWrapper _deleteemployer(Map _output) throws Exception{
		ResumableSub_DeleteEmployer wrapper = new ResumableSub_DeleteEmployer(mdallpsfunctions.this,_output);
		wrapper.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
	}
}
