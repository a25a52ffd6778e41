/*
 * Delivers an event to an activity's lifecycle when LifecycleChecks.canDispatch allows it, and
 * sets up an activity once by adding a tagged q0_2 fragment and, from API 29, registering
 * q0_2.a_2() as lifecycle callbacks.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Build
import checks.LifecycleChecks

object n0 {
    @JvmStatic
    fun a(activity: Activity, event: o_2) {
        if (activity is u_2) {
            var lifecycle = (activity as u_2).D()
            if (LifecycleChecks.canDispatch(lifecycle)) {
                lifecycle.d(event)
            }
        }
    }

    @JvmStatic
    fun b(activity: Activity) {
        // Activity.registerActivityLifecycleCallbacks exists only from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(q0_2.a_2())
        }
        val fm = activity.fragmentManager
        // The tag lookup stops repeated calls from adding a second fragment.
        if (fm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fm.beginTransaction().add(q0_2(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit()
            // Running pending transactions at once attaches the fragment before b returns.
            fm.executePendingTransactions()
        }
    }
}
