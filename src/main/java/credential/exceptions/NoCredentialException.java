/*
 * CredentialException carrying the platform's GetCredentialException no-credential type string
 * alongside the given message.
 */
package credential.exceptions;

public final class NoCredentialException extends CredentialException {
    public NoCredentialException(String errMsg) {
        super(errMsg, "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL");
    }
}
