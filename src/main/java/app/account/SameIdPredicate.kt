package app.account

import com.google.firebase.auth.FirebaseUser
import app.model.DeviceAccount

/** Tells whether an account belongs to the user held by [expected]. */
class SameIdPredicate(
    val expected: FirebaseUser,
    val kind: Int,
) : Function1<DeviceAccount, Boolean> {

    override fun invoke(account: DeviceAccount): Boolean {
        // Every kind compares uids the same way, so kind never changes the result.
        return when (kind) {
            0 -> account.uid == expected.uid
            else -> account.uid == expected.uid
        }
    }
}
