package app.account

import ga.IdTokenProvider
import app.model.DeviceAccount

/** Tells whether an account belongs to the user held by [expected]. */
class SameIdPredicate(
    val expected: IdTokenProvider,
    val kind: Int,
) : Function1<DeviceAccount, Boolean> {

    override fun invoke(account: DeviceAccount): Boolean {
        // Every kind compares uids the same way, so kind never changes the result.
        return when (kind) {
            0 -> account.uid == expected.user.uid
            else -> account.uid == expected.user.uid
        }
    }
}
