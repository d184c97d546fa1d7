package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Each resumable sub here turns a request map into a <methods> XML call to one remote function and
 * waits for the "complete" event. The sub's result is either the reply map the server sent or a
 * generic reply built locally.
 */
public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	
	/**
	 * State machine for one GetDocument call. Case 0 builds and sends the request, case 7 stores
	 * the reply text, and case 1 chooses between parsing it (case 3) and the local fallback (case
	 * 5).
	 */
	public static class ResumableSub_GetDocument extends BA.ResumableSub {
		/**
		 * The caller's map provides guid, org_cd, branch_cd, document_id and include_content. The
		 * same reference is kept and may be changed on the fallback path.
		 */
		public ResumableSub_GetDocument(b4ja.example.mdallpsfunctions parent,Map _output) {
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
		public void resume(BA ba, Object[] result) throws Exception {
            
			// Each pass runs one state. A return hands control back to the event loop, and
			// continue goes straight on to the next state in the same call.
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					//xml for GetDocument
					 _xml = "<methods>\n" +
"<GetDocument>\n" +
"<guid>"+Common.SmartStringFormatter("",(_output.Get((Object)("guid"))))+"</guid>\n" +
"<org_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("org_cd"))))+"</org_cd>\n" +
"<branch_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("branch_cd"))))+"</branch_cd>\n" +
"<document_id>"+Common.SmartStringFormatter("",(_output.Get((Object)("document_id"))))+"</document_id>\n" +
"<include_content>"+Common.SmartStringFormatter("",(_output.Get((Object)("include_content"))))+"</include_content>\n" +
"</GetDocument >\n" +
"</methods>";
					 //Call the Function
					Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "GetDocument"));
					// WaitFor only registers this sub for the event. State 7 must be set before
					// returning, so the resume call that carries the event's arguments lands in
					// case 7 and not back in case 0.
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					// An empty reply string is the only test for failure. Any non-empty text goes
					// to the parser, even if it isn't well-formed.
					if ((!_result.equals(""))) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}
					// This re-enters the switch at once with the state chosen above, without
					// giving control back.
					if (true) continue;
				case 3:
					this.state = 6;
					//create a new parser and parse the response
					 _x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					// This fresh Map is discarded at once when the parser's result is assigned.
					_responses = new Map();
					_responses = _x2m._parse(_result);
					//fetch the actual response
					_openasir = new Map();
					// The parsed tree nests the reply under "responses" and then under the
					// function name, e.g. responses -> GetDocument -> reply fields. Only that
					// inner map becomes the sub's result.
					_openasir =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses")))));
					 _output =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("GetDocument")))));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 5:
					this.state = 6;
					//generate a response locally
					_output.Initialize();
					// Callers can tell this local reply from a server reply by reply_cd "333"
					// together with this reply_str.
					_output.Put((Object)("reply_cd"),(Object)("333"));
					_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 6:
					// Cases 3 and 5 both return before reaching this point. State -1 completes the
					// sub with null, and only runs if a branch stops returning.
					this.state = -1;
					;
					if (true) break;
				case 7:
					this.state = 1;
					// The first argument of the "complete" event is the raw reply text. Case 1
					// then branches on whether it is empty.
					_result = (String) result[0];
					;
					if (true) break;
				}
			}
		}
	}
	/**
	 * Creates the sub and runs it at once up to its first WaitFor. The returned wrapper lets the
	 * caller wait for the reply map.
	 */
	public Common.ResumableSubWrapper _getemployer(Map _output) throws Exception{
        ResumableSub_GetEmployer res = new ResumableSub_GetEmployer(this,_output);
        res.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
	}
	/**
	 * Same flow as the GetDocument sub. The request carries guid, org_cd, branch_cd and
	 * employer_cd, and the reply is read from responses -> GetEmployer.
	 */
	public static class ResumableSub_GetEmployer extends BA.ResumableSub {
		public ResumableSub_GetEmployer(b4ja.example.mdallpsfunctions parent,Map _output) {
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
		public void resume(BA ba, Object[] result) throws Exception {
            
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					//xml for GetEmployer
					 _xml = "<methods>\n" +
"<GetEmployer>\n" +
"<guid>"+Common.SmartStringFormatter("",(_output.Get((Object)("guid"))))+"</guid>\n" +
"<org_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("org_cd"))))+"</org_cd>\n" +
"<branch_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("branch_cd"))))+"</branch_cd>\n" +
"<employer_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("employer_cd"))))+"</employer_cd>\n" +
"</GetEmployer>\n" +
"</methods>";
					 //Call the Function
					Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "GetEmployer"));
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					// An empty reply selects the local fallback in case 5. Any other text is
					// parsed in case 3.
					if ((!_result.equals(""))) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}
					if (true) continue;
				case 3:
					this.state = 6;
					//create a new parser and parse the response
					 _x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_responses = new Map();
					_responses = _x2m._parse(_result);
					//fetch the actual response
					_openasir = new Map();
					_openasir =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses")))));
					 // The reply map under the function name replaces the request map as this
					 // sub's result.
					 _output =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("GetEmployer")))));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 5:
					this.state = 6;
					//generate a response locally
					_output = new Map();
					_output.Initialize();
					_output.Put((Object)("reply_cd"),(Object)("333"));
					_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 6:
					this.state = -1;
					;
					if (true) break;
				case 7:
					this.state = 1;
					// The raw reply text from the "complete" event. Case 1 branches on it being
					// empty.
					_result = (String) result[0];
					;
					if (true) break;
				}
			}
		}
	}
	/**
	 * Runs the GetInstalment sub up to its first WaitFor and returns its wrapper for the caller to
	 * wait on.
	 */
	public Common.ResumableSubWrapper _getinstalment(Map _output) throws Exception{
        ResumableSub_GetInstalment res = new ResumableSub_GetInstalment(this,_output);
        res.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
	}
	/**
	 * The request carries promissory_id and inst_num besides the common guid, org_cd and
	 * branch_cd. The reply is read from responses -> GetInstalment.
	 */
	public static class ResumableSub_GetInstalment extends BA.ResumableSub {
		public ResumableSub_GetInstalment(b4ja.example.mdallpsfunctions parent,Map _output) {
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
		public void resume(BA ba, Object[] result) throws Exception {
            
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					//xml for GetInstalment
					 _xml = "<methods>\n" +
"<GetInstalment>\n" +
"<guid>"+Common.SmartStringFormatter("",(_output.Get((Object)("guid"))))+"</guid>\n" +
"<org_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("org_cd"))))+"</org_cd>\n" +
"<branch_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("branch_cd"))))+"</branch_cd>\n" +
"<promissory_id>"+Common.SmartStringFormatter("",(_output.Get((Object)("promissory_id"))))+"</promissory_id>\n" +
"<inst_num>"+Common.SmartStringFormatter("",(_output.Get((Object)("inst_num"))))+"</inst_num>\n" +
"</GetInstalment>\n" +
"</methods>";
					 //Call the Function
					Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "GetInstalment"));
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					if ((!_result.equals(""))) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}
					if (true) continue;
				case 3:
					this.state = 6;
					//create a new parser and parse the response
					 _x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_responses = new Map();
					_responses = _x2m._parse(_result);
					//fetch the actual response
					_openasir = new Map();
					_openasir =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses")))));
					 _output =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("GetInstalment")))));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 5:
					this.state = 6;
					//generate a response locally
					_output.Initialize();
					_output.Put((Object)("reply_cd"),(Object)("333"));
					_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 6:
					this.state = -1;
					;
					if (true) break;
				case 7:
					this.state = 1;
					_result = (String) result[0];
					;
					if (true) break;
				}
			}
		}
	}
	/**
	 * Runs the GetNextReply sub up to its first WaitFor and returns its wrapper for the caller to
	 * wait on.
	 */
	public Common.ResumableSubWrapper _getnextreply(Map _output) throws Exception{
        ResumableSub_GetNextReply res = new ResumableSub_GetNextReply(this,_output);
        res.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
	}
	/**
	 * The request carries only guid, org_cd and branch_cd. The reply is read from responses ->
	 * GetNextReply.
	 */
	public static class ResumableSub_GetNextReply extends BA.ResumableSub {
		public ResumableSub_GetNextReply(b4ja.example.mdallpsfunctions parent,Map _output) {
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
		public void resume(BA ba, Object[] result) throws Exception {
            
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					//xml for GetNextReply
					 _xml = "<methods>\n" +
"<GetNextReply>\n" +
"<guid>"+Common.SmartStringFormatter("",(_output.Get((Object)("guid"))))+"</guid>\n" +
"<org_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("org_cd"))))+"</org_cd>\n" +
"<branch_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("branch_cd"))))+"</branch_cd>\n" +
"</GetNextReply>\n" +
"</methods>";
					 //Call the Function
					Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "a"));
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					if ((!_result.equals(""))) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}
					if (true) continue;
				case 3:
					this.state = 6;
					//create a new parser and parse the response
					 _x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_responses = new Map();
					_responses = _x2m._parse(_result);
					//fetch the actual response
					_openasir = new Map();
					_openasir =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses")))));
					 _output =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("GetNextReply")))));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 5:
					this.state = 6;
					//generate a response locally
					_output.Initialize();
					_output.Put((Object)("reply_cd"),(Object)("333"));
					_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 6:
					this.state = -1;
					;
					if (true) break;
				case 7:
					this.state = 1;
					_result = (String) result[0];
					;
					if (true) break;
				}
			}
		}
	}
	/**
	 * Runs the GetPreCreatedPromissory sub up to its first WaitFor and returns its wrapper for the
	 * caller to wait on.
	 */
	public Common.ResumableSubWrapper _getprecreatedpromissory(Map _output) throws Exception{
        ResumableSub_GetPreCreatedPromissory res = new ResumableSub_GetPreCreatedPromissory(this,_output);
        res.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
	}
	/**
	 * The request carries loan_ref_no besides guid, org_cd and branch_cd. The reply is read from
	 * responses -> GetPreCreatedPromissory.
	 */
	public static class ResumableSub_GetPreCreatedPromissory extends BA.ResumableSub {
		public ResumableSub_GetPreCreatedPromissory(b4ja.example.mdallpsfunctions parent,Map _output) {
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
		public void resume(BA ba, Object[] result) throws Exception {
            
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					//xml for GetPreCreatedPromissory
					 _xml = "<methods>\n" +
"<GetPreCreatedPromissory>\n" +
"<guid>"+Common.SmartStringFormatter("",(_output.Get((Object)("guid"))))+"</guid>\n" +
"<org_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("org_cd"))))+"</org_cd>\n" +
"<branch_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("branch_cd"))))+"</branch_cd>\n" +
"<loan_ref_no>"+Common.SmartStringFormatter("",(_output.Get((Object)("loan_ref_no"))))+"</loan_ref_no>\n" +
"</GetPreCreatedPromissory>\n" +
"</methods>";
					 //Call the Function
					Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "GetPreCreatedPromissory"));
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					if ((!_result.equals(""))) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}
					if (true) continue;
				case 3:
					this.state = 6;
					//create a new parser and parse the response
					 _x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_responses = new Map();
					_responses = _x2m._parse(_result);
					//fetch the actual response
					_openasir = new Map();
					_openasir =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses")))));
					 _output =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("GetPreCreatedPromissory")))));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 5:
					this.state = 6;
					//generate a response locally
					_output.Initialize();
					_output.Put((Object)("reply_cd"),(Object)("333"));
					_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 6:
					this.state = -1;
					;
					if (true) break;
				case 7:
					this.state = 1;
					_result = (String) result[0];
					;
					if (true) break;
				}
			}
		}
	}
	/**
	 * Runs the GetPromissory sub up to its first WaitFor and returns its wrapper for the caller to
	 * wait on.
	 */
	public Common.ResumableSubWrapper _getpromissory(Map _output) throws Exception{
        ResumableSub_GetPromissory res = new ResumableSub_GetPromissory(this,_output);
        res.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
	}
	/**
	 * The request carries promissory_id besides guid, org_cd and branch_cd. The reply is read from
	 * responses -> GetPromissory.
	 */
	public static class ResumableSub_GetPromissory extends BA.ResumableSub {
		public ResumableSub_GetPromissory(b4ja.example.mdallpsfunctions parent,Map _output) {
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
		public void resume(BA ba, Object[] result) throws Exception {
            
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					//xml for GetPromissory
					 _xml = "<methods>\n" +
"<GetPromissory>\n" +
"<guid>"+Common.SmartStringFormatter("",(_output.Get((Object)("guid"))))+"</guid>\n" +
"<org_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("org_cd"))))+"</org_cd>\n" +
"<branch_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("branch_cd"))))+"</branch_cd>\n" +
"<promissory_id>"+Common.SmartStringFormatter("",(_output.Get((Object)("promissory_id"))))+"</promissory_id>\n" +
"</GetPromissory>\n" +
"</methods>";
					 //Call the Function
					Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "GetPromissory"));
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					if ((!_result.equals(""))) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}
					if (true) continue;
				case 3:
					this.state = 6;
					//create a new parser and parse the response
					 _x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_responses = new Map();
					_responses = _x2m._parse(_result);
					//fetch the actual response
					_openasir = new Map();
					_openasir =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses")))));
					 _output =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("GetPromissory")))));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 5:
					this.state = 6;
					//generate a response locally
					_output.Initialize();
					_output.Put((Object)("reply_cd"),(Object)("333"));
					_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 6:
					this.state = -1;
					;
					if (true) break;
				case 7:
					this.state = 1;
					_result = (String) result[0];
					;
					if (true) break;
				}
			}
		}
	}
	/**
	 * Runs the GetPromissoryusingProID sub up to its first WaitFor and returns its wrapper for the
	 * caller to wait on.
	 */
	public Common.ResumableSubWrapper _getpromissoryusingproid(Map _output) throws Exception{
        ResumableSub_GetPromissoryusingProID res = new ResumableSub_GetPromissoryusingProID(this,_output);
        res.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
	}
	/**
	 * Sends the same GetPromissory request, with promissory_id, as the GetPromissory sub, and
	 * reads the same responses -> GetPromissory map. Only the class name differs.
	 */
	public static class ResumableSub_GetPromissoryusingProID extends BA.ResumableSub {
		public ResumableSub_GetPromissoryusingProID(b4ja.example.mdallpsfunctions parent,Map _output) {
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
		public void resume(BA ba, Object[] result) throws Exception {
            
			while (true) {
				switch (state) {
				case -1:
					Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					this.state = 1;
					//xml for GetPromissory
					 _xml = "<methods>\n" +
"<GetPromissory>\n" +
"<guid>"+Common.SmartStringFormatter("",(_output.Get((Object)("guid"))))+"</guid>\n" +
"<org_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("org_cd"))))+"</org_cd>\n" +
"<branch_cd>"+Common.SmartStringFormatter("",(_output.Get((Object)("branch_cd"))))+"</branch_cd>\n" +
"<promissory_id>"+Common.SmartStringFormatter("",(_output.Get((Object)("promissory_id"))))+"</promissory_id>\n" +
"</GetPromissory>\n" +
"</methods>";
					 //Call the Function
					Common.WaitFor("complete", ba, this, parent._callfunction(_xml, "GetPromissory"));
					this.state = 7;
					return;
				case 1:
					this.state = 6;
					if ((!_result.equals(""))) { 
						this.state = 3;
					}
					else {
						this.state = 5;
					}
					if (true) continue;
				case 3:
					this.state = 6;
					//create a new parser and parse the response
					 _x2m = new b4ja.example.xml2map();
					_x2m._initialize(ba);
					_responses = new Map();
					_responses = _x2m._parse(_result);
					//fetch the actual response
					_openasir = new Map();
					_openasir =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responses.Get((Object)("responses")))));
					 _output =( Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_openasir.Get((Object)("GetPromissory")))));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 5:
					this.state = 6;
					//generate a response locally
					_output.Initialize();
					_output.Put((Object)("reply_cd"),(Object)("333"));
					_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
					if (true) {
						Common.ReturnFromResumableSub(this,_output);
						return;
					};
				case 6:
					this.state = -1;
					;
					if (true) break;
				case 7:
					this.state = 1;
					_result = (String) result[0];
					;
					if (true) break;
				}
			}
		}
	}
}
