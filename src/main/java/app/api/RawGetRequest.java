/*
 * Runs a GET on the client's base URL plus path inside a coroutine and returns the raw body bytes.
 * The scope stored by create is read back in invokeSuspend, and the call runs synchronously on the
 * client's HTTP client. A non-2xx reply becomes an ApiIoException carrying the JSON "detail" text
 * or "request_failed", and the response is closed on every path.
 */
package app.api;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class RawGetRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final String path;
    public final ApiClient client;

    public RawGetRequest(String path, ApiClient client, Continuation completion) {
        super(2, completion);
        this.path = path;
        this.client = client;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a new instance, and the scope value is kept in result, where
        // invokeSuspend reads it.
        final RawGetRequest copy = new RawGetRequest(path, client, completion);
        copy.result = value;
        return copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RawGetRequest) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            final CoroutineScope $this$_init_ = (CoroutineScope) this.result;
            final Object $value = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Rethrows at once if the delivered value is a failure.
            ResultKt.throwOnFailure($result);
            // trimEnd strips every trailing slash before path is appended, so base "host/api//"
            // with path "/v1" gives "host/api/v1".
            final Request request = new Request.Builder()
                    .url(StringsKt.trimEnd(client.getBaseUrl(), '/') + path)
                    .header("Accept", "*/*")
                    .method("GET", null)
                    .build();
            // execute blocks the calling thread until the response arrives.
            final Response response =
                    client.getHttpClient().newCall(request).execute();
            final byte[] bytes;
            try {
                // A missing body yields an empty array instead of null.
                bytes = response.body() != null ? response.body().bytes() : new byte[0];
                // Only codes 200 to 299 count as success: 204 passes, 304 fails.
                final boolean successful = response.code() >= 200 && response.code() < 300;
                if (!successful) {
                    Object failureOutcome;
                    try {
                        // A body that is not JSON throws, and the catch turns that into a failure
                        // value; optString gives an empty string when "detail" is absent.
                        failureOutcome =
                                new JSONObject(new String(bytes, Charsets.UTF_8)).optString("detail");
                    } catch (Throwable raw) {
                        failureOutcome = ResultKt.createFailure(raw);
                    }
                    final boolean failedParse = failureOutcome instanceof kotlin.Result.Failure;
                    String detail = (String) (failedParse ? (Object) null : failureOutcome);
                    if (detail == null) {
                        detail = "";
                    }
                    // A failed parse, an absent detail and blank text such as "  " all end as
                    // "request_failed".
                    final String message = StringsKt.isBlank(detail) ? "request_failed" : detail;
                    throw new ApiIoException(message);
                }
            } catch (Throwable closeThrowable) {
                try {
                    throw closeThrowable;
                } finally {
                    // closeFinally closes the response whatever was thrown, including the
                    // ApiIoException above, and the throwable is then rethrown.
                    CloseableKt.closeFinally(response, closeThrowable);
                }
            }
            response.close();
            return bytes;
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from execute, leave without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
