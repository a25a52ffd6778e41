/*
 * CredentialException carrying the platform's GetCredentialException user-cancelled type string
 * alongside the given message.
 */
package credential.exceptions;

public final class UserCancelledException extends CredentialException {
    public UserCancelledException(String errMsg) {
        super(errMsg, "android.credentials.GetCredentialException.TYPE_USER_CANCELED");
    }
}
