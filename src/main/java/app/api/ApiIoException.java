/*
 * IOException that keeps its detail message in the public final message field as well.
 */
package app.api;

import java.io.IOException;

public final class ApiIoException extends IOException {
    public final String message;

    public ApiIoException(String str) {
        super(str);
        this.message = str;
    }
}
