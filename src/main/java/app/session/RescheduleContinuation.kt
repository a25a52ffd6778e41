package app.session

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.PackageManagerHelper

internal fun SessionGesture.updateEnabled(value: Boolean) {
    // Disabling an enabled gesture that is not in progress cancels whatever is pending.
    if (!value && !active && enabled) controller?.cancelPending()
    enabled = value
    // Runs after enabled is stored, so the callback sees the new value. It fires even when the
    // value is unchanged.
    onReschedule?.invoke()
}

internal fun setRescheduleReceiverEnabled(context: Context, enabled: Boolean) {
    PackageManagerHelper.setComponentEnabled(context, RescheduleReceiver::class.java, enabled)
}
