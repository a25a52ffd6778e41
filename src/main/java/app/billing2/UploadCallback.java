/*
 * Receives one upload outcome: the URL, the response code, any thrown error, the raw response
 * bytes and the headers map.
 */
package app.billing2;

import java.util.Map;

public interface UploadCallback {
    void onUploadResult(String url,
                        int responseCode,
                        Throwable error,
                        byte[] response,
                        Map headers
    );
}
