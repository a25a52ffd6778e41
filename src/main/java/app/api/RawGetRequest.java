package app.api;

import app.ui.DevotionIcons;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

/**
 * Fetches a server path with a blocking GET and returns the raw body bytes, or throws
 * ApiIoException on a non-2xx status.
 */
public final class RawGetRequest extends oc.i_2 implements wc.e_2 {
    public Object result;
    public final String path;
    public final ApiClient client;

    public RawGetRequest(String path, ApiClient client, mc.c_2 completion) {
        super(2, completion);
        this.path = path;
        this.client = client;
    }

    @Override
    public final mc.c_2 create(Object value, mc.c_2 completion) {
        // Each run gets its own copy carrying path, client and the incoming value.
        final RawGetRequest copy = new RawGetRequest(path, client, completion);
        copy.result = value;
        return copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RawGetRequest) create((hd.c0_2) p1, (mc.c_2) p2)).invokeSuspend(ic.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            final hd.c0_2 $this$_init_ = (hd.c0_2) this.result;
            final nc.a_2 $value = nc.a_2.COROUTINE_SUSPENDED;
            qa.a2_2.f0($result);
            final Request request = new Request.Builder()
                    .url(ed.p_2.K0('/') + path)
                    .b("Accept", "*/*")
                    .method("GET", null)
                    .build();
            // Executes synchronously on the calling thread.
            final Response response =
                    new RealCall(client.getHttpClient(), request).execute();
            final byte[] bytes;
            try {
                // A response with no body yields an empty array rather than null.
                bytes = response.body() != null ? response.body().bytes() : new byte[0];
                // Only 200 through 299 count as success; 204 passes, 304 fails.
                final boolean successful = response.code() >= 200 && response.code() < 300;
                if (!successful) {
                    Object failureOutcome;
                    // The message comes from the JSON "detail" field; a non-JSON body is caught
                    // here and leaves an empty detail.
                    try {
                        failureOutcome =
                                new JSONObject(new String(bytes, ed.a_2.a)).optString("detail");
                    } catch (Throwable raw) {
                        failureOutcome = qa.a2_2.v(raw);
                    }
                    final boolean failedParse = failureOutcome instanceof ic.m_2;
                    String detail = (String) (failedParse ? (Object) null : failureOutcome);
                    if (detail == null) {
                        detail = "";
                    }
                    final String message = ed.p_2.k0(detail) ? "request_failed" : detail;
                    throw new ApiIoException(message);
                }
            } catch (Throwable closeThrowable) {
                // The ApiIoException thrown above also lands here, so the response is closed
                // before any failure propagates.
                try {
                    throw closeThrowable;
                } finally {
                    DevotionIcons.closeFinally(response, closeThrowable);
                }
            }
            response.close();
            return bytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
