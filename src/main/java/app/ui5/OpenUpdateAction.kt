package app.ui5

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.model.AppUpdateInfo

/**
 * The update dialog's install button (MainScreenContent builds it with kind 1): opens the update's
 * download address in the browser or the store that handles it.
 */
class OpenUpdateAction(val kind: Int, val activity: Activity, val update: AppUpdateInfo) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.downloadUrl)))
    }
}
