// Stands in for the service module of the runtime's HTTP utilities: sends each job's request and completes the
// job on the FX thread.
package b4j.example;

import anywheresoftware.b4a.http.HttpClientWrapper;
import javafx.application.Platform;

import java.net.http.HttpResponse;

public class httputils2service {
public static anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _submitjob(b4j.example.httpjob _job) throws Exception{
Platform.runLater(() -> HttpClientWrapper.send(_job._req).whenComplete((res, err) -> Platform.runLater(() -> _completejob(_job, res, err))));
return "";
}
// A reply other than 2xx fails the job with the reply body as the error message.
public static String  _completejob(b4j.example.httpjob _job,HttpResponse<byte[]> _res,Throwable _err) {
if (_err != null) { 
_job._success = false;
_job._errormessage = String.valueOf((_err.getCause() != null ? _err.getCause() : _err).getMessage());
 }else {
_job._response = _res.body();
_job._success = _res.statusCode() / 100 == 2;
_job._errormessage = _job._success ? "" : new String(_res.body(), java.nio.charset.StandardCharsets.UTF_8);
 };
_job._targetba.raiseEvent(_job, "jobdone", _job);
return "";
}
}
