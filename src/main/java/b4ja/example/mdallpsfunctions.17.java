package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class mdallpsfunctions extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * The connection fields below are copied into the open request each time ReturnCardNumber
	 * starts. Changes made later do not affect a session already opened.
	 */
	public Common __c = null;
	public String _uid = "";
	public String _pwd = "";
	public String _machine = "";
	public String _user_if = "";
	public String _integrator = "";
	public String _product = "";
	public String _version = "";

	// Opens a device session, reads the card number and closes the session again.
	public static class ResumableSub_ReturnCardNumber extends BA.ResumableSub {
		public ResumableSub_ReturnCardNumber(mdallpsfunctions parent) {
			this.parent = parent;
		}
		mdallpsfunctions parent;
		anywheresoftware.b4a.objects.collections.Map _output = null;
		String _returnval = "";
		anywheresoftware.b4a.objects.collections.Map _result = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            // Each resume runs states until a WaitFor returns. The result of the awaited call
            // arrives in result[0] on the next resume, at the state set just before that return.
            while (true) {
                try {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
state = 1;
_output = new anywheresoftware.b4a.objects.collections.Map();
_output.Initialize();
_returnval = "Done";
_output.Put((Object)("uid"),(Object)(parent._uid));
_output.Put((Object)("pwd"),(Object)(parent._pwd));
_output.Put((Object)("machine"),(Object)(parent._machine));
_output.Put((Object)("user_if"),(Object)(parent._user_if));
_output.Put((Object)("integrator"),(Object)(parent._integrator));
_output.Put((Object)("product"),(Object)(parent._product));
_output.Put((Object)("version"),(Object)(parent._version));
parent.__c.WaitFor("complete", ba, this, parent._openasi(_output));
state = 30;
return;
case 30:
state = 1;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 1:
state = 29;
// Only reply code "207" from the open call leads on to the card read and close. Any other code
// skips both and returns the connection error text.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 3;
}else {
this.state = 28;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
// Failures in the card read are caught by state 14. The close at state 15 still runs after them,
// so an opened session is always closed.
this.catchState = 14;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 14;
// This is passed the map returned by the open call and replaces _result with the card-read reply.
parent.__c.WaitFor("complete", ba, this, parent._getcardnumberxml(_result));
state = 31;
return;
case 31:
state = 7;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 7:
this.state = 12;
// On "207" the reply text is only logged and the return value stays "Done". Any other code returns
// the reply text instead.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent.__c.LogImpl("3328531987",BA.ObjectToString(_result.Get((Object)("reply_str"))),0);
 if (true) break;

case 11:
this.state = 12;
_returnval = BA.ObjectToString(_result.Get((Object)("reply_str")));
 if (true) break;

case 12:
this.state = 15;
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
// A read exception overrides any earlier return value, but the flow still continues to the close
// step.
_returnval = "Could not Comunicate with Device";
parent.__c.LogImpl("3328531994",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 15:
this.state = 26;
// The read's try block is left first (0), then the close's try block is entered (25). This keeps a
// close failure from landing in the read handler.
this.catchState = 0;
this.catchState = 25;
this.state = 17;
if (true) break;

case 17:
this.state = 18;
this.catchState = 25;
// Close receives whichever map _result holds now: the card-read reply, or the open reply if the
// read threw before replacing it.
parent.__c.WaitFor("complete", ba, this, parent._closeasi(_result));
state = 32;
return;
case 32:
state = 18;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 18:
this.state = 23;
// Neither close outcome changes the return value. The caller sees the read result whatever the
// close replies.
if ((_result.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
// A close exception is only logged. _returnval keeps the value set by the read.
parent.__c.LogImpl("3328532003",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 26:
this.state = 29;
this.catchState = 0;
if (true) break;

case 28:
this.state = 29;
// This is reached only when the open reply code is not "207". In that case no close is attempted.
_returnval = "Could not Connect to Alps Server";
 if (true) break;

case 29:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,(Object)(_returnval));
return;

            }
                } catch (Exception e) {
                    // A catchState of 0 means no try block is active, so the exception propagates
                    // to the caller; otherwise control jumps to the handler state and the
                    // exception is stored so LastException can return it.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
        }
        }
	}
	/**
	 * Sends one SetCollectionAllocation request and completes with the reply map for that method,
	 * or with a fixed error map.
	 */
	public static class ResumableSub_SetCollectionAllocation extends BA.ResumableSub {
		public ResumableSub_SetCollectionAllocation(mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		mdallpsfunctions parent;
		anywheresoftware.b4a.objects.collections.Map _output;
		String _xml = "";
		String _result = "";
		xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _responses = null;
		anywheresoftware.b4a.objects.collections.Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
state = 1;
// Each value is taken from the caller's map under the key named like its XML element, so the map
// must use exactly these keys.
_xml = ("<methods>\n"+"<SetCollectionAllocation>\n"+"<guid>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<promissory_id>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("promissory_id")))+"</promissory_id>\n"+"<aet_acc>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("aet_acc")))+"</aet_acc>\n"+"<alloc_ref>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("alloc_ref")))+"</alloc_ref>\n"+"<alloc_amt>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("alloc_amt")))+"</alloc_amt>\n"+"</SetCollectionAllocation>\n"+"</methods>");
parent.__c.WaitFor("complete", ba, this, parent._callfunction(_xml,"SetCollectionAllocation"));
state = 7;
return;

case 1:
this.state = 6;
// An empty reply from _callfunction is treated as a failed connection.
if ((_result).equals("") == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_responses = new anywheresoftware.b4a.objects.collections.Map();
// The parsed reply is expected to nest as responses, then an element named after the method. The
// map under that element is what gets returned.
_responses = _x2m._parse(_result);
_openasir = new anywheresoftware.b4a.objects.collections.Map();
_openasir = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("SetCollectionAllocation"))));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 5:
this.state = 6;
// The request map is reinitialized and reused as the error reply. It carries reply_cd "333" so
// callers can test reply_cd the same way as for a real reply.
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 6:
this.state = -1;
if (true) break;
case 7:
this.state = 1;
_result = (String) result[0];
if (true) break;

            }
        }
        }
	}
/**
 * Runs the sub at once, up to its first WaitFor, then returns a wrapper the caller can wait on for
 * "complete".
 */
public Common.ResumableSubWrapper _setcollectionallocation(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
 ResumableSub_SetCollectionAllocation allocation = new ResumableSub_SetCollectionAllocation(this, _output);
 allocation.resume(ba, null);
 return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), allocation);
		}
	/**
	 * Same request/reply flow as SetCollectionAllocation, for the SetWalletCard element. The reply
	 * is read from responses, then SetWalletCard.
	 */
	public static class ResumableSub_SetWalletCard extends BA.ResumableSub {
		public ResumableSub_SetWalletCard(mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		mdallpsfunctions parent;
		anywheresoftware.b4a.objects.collections.Map _output;
		String _xml = "";
		String _result = "";
		xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _responses = null;
		anywheresoftware.b4a.objects.collections.Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
state = 1;
_xml = ("<methods>\n"+"<SetWalletCard>\n"+"<guid>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<client_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("client_no")))+"</client_no>\n"+"<wallet_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("wallet_no")))+"</wallet_no>\n"+"<new_card_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("new_card_no")))+"</new_card_no>\n"+"<new_mailer_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("new_mailer_no")))+"</new_mailer_no>\n"+"</SetWalletCard>\n"+"</methods>");
parent.__c.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
state = 7;
return;

case 1:
this.state = 6;
if ((_result).equals("") == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_responses = new anywheresoftware.b4a.objects.collections.Map();
_responses = _x2m._parse(_result);
_openasir = new anywheresoftware.b4a.objects.collections.Map();
_openasir = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("SetWalletCard"))));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 5:
this.state = 6;
// Empty reply: the request map is reinitialized into the "333" error reply.
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 6:
this.state = -1;
if (true) break;
case 7:
this.state = 1;
_result = (String) result[0];
if (true) break;

            }
        }
        }
	}
/**
 * Starts the SetWalletCard sub immediately and returns the wrapper to wait on.
 */
public Common.ResumableSubWrapper _setwalletcard(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
 ResumableSub_SetWalletCard card = new ResumableSub_SetWalletCard(this, _output);
 card.resume(ba, null);
 return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), card);
		}
	/**
	 * Same request/reply flow, for SetWalletCell. Only the new cell number is sent besides the
	 * wallet identifiers.
	 */
	public static class ResumableSub_SetWalletCell extends BA.ResumableSub {
		public ResumableSub_SetWalletCell(mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		mdallpsfunctions parent;
		anywheresoftware.b4a.objects.collections.Map _output;
		String _xml = "";
		String _result = "";
		xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _responses = null;
		anywheresoftware.b4a.objects.collections.Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
state = 1;
_xml = ("<methods>\n"+"<SetWalletCell>\n"+"<guid>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<client_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("client_no")))+"</client_no>\n"+"<wallet_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("wallet_no")))+"</wallet_no>\n"+"<new_cell_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("new_cell_no")))+"</new_cell_no>\n"+"</SetWalletCell>\n"+"</methods>");
parent.__c.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
state = 7;
return;

case 1:
this.state = 6;
if ((_result).equals("") == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_responses = new anywheresoftware.b4a.objects.collections.Map();
_responses = _x2m._parse(_result);
_openasir = new anywheresoftware.b4a.objects.collections.Map();
_openasir = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("SetWalletCell"))));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 5:
this.state = 6;
// Empty reply: the request map is reinitialized into the "333" error reply.
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 6:
this.state = -1;
if (true) break;
case 7:
this.state = 1;
_result = (String) result[0];
if (true) break;

            }
        }
        }
	}
/**
 * Starts the SetWalletCell sub immediately and returns the wrapper to wait on.
 */
public Common.ResumableSubWrapper _setwalletcell(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
 ResumableSub_SetWalletCell cell = new ResumableSub_SetWalletCell(this, _output);
 cell.resume(ba, null);
 return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), cell);
		}
	/**
	 * Same request/reply flow, for SetWalletMailer. Only the new mailer number is sent besides the
	 * wallet identifiers.
	 */
	public static class ResumableSub_SetWalletMailer extends BA.ResumableSub {
		public ResumableSub_SetWalletMailer(mdallpsfunctions parent,anywheresoftware.b4a.objects.collections.Map _output) {
			this.parent = parent;
			this._output = _output;
		}
		mdallpsfunctions parent;
		anywheresoftware.b4a.objects.collections.Map _output;
		String _xml = "";
		String _result = "";
		xml2map _x2m = null;
		anywheresoftware.b4a.objects.collections.Map _responses = null;
		anywheresoftware.b4a.objects.collections.Map _openasir = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
state = 1;
_xml = ("<methods>\n"+"<SetWalletMailer>\n"+"<guid>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("guid")))+"</guid>\n"+"<org_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("org_cd")))+"</org_cd>\n"+"<branch_cd>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("branch_cd")))+"</branch_cd>\n"+"<client_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("client_no")))+"</client_no>\n"+"<wallet_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("wallet_no")))+"</wallet_no>\n"+"<new_mailer_no>"+parent.__c.SmartStringFormatter("",_output.Get((Object)("new_mailer_no")))+"</new_mailer_no>\n"+"</SetWalletMailer>\n"+"</methods>");
parent.__c.WaitFor("complete", ba, this, parent._callfunction(_xml,"a"));
state = 7;
return;

case 1:
this.state = 6;
if ((_result).equals("") == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_x2m = new xml2map();
_x2m._initialize(ba);
_responses = new anywheresoftware.b4a.objects.collections.Map();
_responses = _x2m._parse(_result);
_openasir = new anywheresoftware.b4a.objects.collections.Map();
_openasir = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_responses.Get((Object)("responses"))));
_output = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_openasir.Get((Object)("SetWalletMailer"))));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 5:
this.state = 6;
// Empty reply: the request map is reinitialized into the "333" error reply.
_output.Initialize();
_output.Put((Object)("reply_cd"),(Object)("333"));
_output.Put((Object)("reply_str"),(Object)("Could not Connect, Generic responce"));
parent.__c.ReturnFromResumableSub(this,(Object)(_output));
return;

case 6:
this.state = -1;
if (true) break;
case 7:
this.state = 1;
_result = (String) result[0];
if (true) break;

            }
        }
        }
	}
/**
 * Starts the SetWalletMailer sub immediately and returns the wrapper to wait on.
 */
public Common.ResumableSubWrapper _setwalletmailer(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
 ResumableSub_SetWalletMailer mailer = new ResumableSub_SetWalletMailer(this, _output);
 mailer.resume(ba, null);
 return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), mailer);
		}
/**
 * Starts the SetWalletMaintBranchXml sub immediately with the caller's map and returns the wrapper
 * to wait on.
 */
public Common.ResumableSubWrapper _setwalletmaintbranchxml(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
 ResumableSub_SetWalletMaintBranchXml xml = new ResumableSub_SetWalletMaintBranchXml(this, _output);
 xml.resume(ba, null);
 return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), xml);
		}
}
