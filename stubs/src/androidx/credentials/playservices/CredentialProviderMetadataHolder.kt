// Part of the Google sign-in stand-in: the service that carries, in the app's manifest, the
// meta-data naming CredentialProviderPlayServicesImpl to androidx.credentials. It is never bound.
package androidx.credentials.playservices

import android.app.Service
import android.content.Intent
import android.os.IBinder

class CredentialProviderMetadataHolder : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
