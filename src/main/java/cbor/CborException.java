/*
 * Checked IOException for CBOR decoding failures, built either around a cause or a plain message.
 */
package cbor;

import java.io.IOException;

public final class CborException extends IOException {

    public CborException(Exception cause) {
        super("Error in decoding CborValue from bytes", cause);
    }

    public CborException(String message) {
        super(message);
    }
}
