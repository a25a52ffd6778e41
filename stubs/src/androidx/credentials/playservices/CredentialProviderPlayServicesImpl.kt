// Stand-in for Google sign-in through Credential Manager (the provider that credentials-play-
// services-auth would bring, which needs Google Play services). androidx.credentials finds it
// through the meta-data on CredentialProviderMetadataHolder in the app's manifest. It signs in
// the first Google account (type "com.google") on the device's AccountManager and hands out a
// GoogleIdTokenCredential whose ID token is an unsigned JWT with the account's email, name (the
// account's "name" user data) and email_verified; the Firebase Auth stand-in reads it.
package androidx.credentials.playservices

import android.accounts.AccountManager
import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.UnsignedJwt
import java.util.concurrent.Executor
import org.json.JSONObject

class CredentialProviderPlayServicesImpl(private val context: Context) : CredentialProvider {

    /**
     * Always true in this stub, unlike the real provider, which first checks that Google Play
     * services is present and recent enough.
     */
    override fun isAvailableOnDevice(): Boolean = true

    /**
     * This stub takes the first Google account with no account chooser and ignores
     * cancellationSignal, unlike the real provider, which shows a sign-in sheet and returns a
     * Google-signed ID token.
     */
    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val clientId = request.credentialOptions.firstNotNullOfOrNull {
            when (it) {
                is GetGoogleIdOption -> it.serverClientId
                is GetSignInWithGoogleOption -> it.serverClientId
                else -> null
            }
        }
        val accounts = AccountManager.get(this.context)
        val account = accounts.getAccountsByType("com.google").firstOrNull()
        if (clientId == null || account == null) {
            executor.execute { callback.onError(NoCredentialException("no Google account on this device")) }
            return
        }
        val name = accounts.getUserData(account, "name").orEmpty()
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("aud", clientId)
            .put("email", account.name)
            .put("email_verified", true)
            .put("name", name)
            .put("iat", now)
            .put("exp", now + 3600)
        val credential = GoogleIdTokenCredential.Builder()
            .setId(account.name)
            .setIdToken(UnsignedJwt.encode(claims))
            .setDisplayName(name.ifEmpty { null })
            .build()
        executor.execute { callback.onResult(GetCredentialResponse(credential)) }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        // Every create request fails in this stub, unlike the real provider, which can save
        // passwords and passkeys.
        executor.execute { callback.onError(CreateCredentialUnsupportedException("only Google sign-in is stood in for")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }
}
