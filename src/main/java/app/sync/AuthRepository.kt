/*
 * Derives the sign-in state from the stored session preferences and seeds _state with it when the
 * repository is constructed.
 */
package app.sync

import android.content.Context
import app.prefs.SessionChecker
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import h8.l_2
import n8.f0_2

class AuthRepository(
    ctx: Context,
    graphQl: RenlavioGraphQlClient,
    val session: SessionChecker
) {
    val _state = f0_2.b(currentState())

    fun currentState(): AuthState {
        val prefs = session.prefs
        val userId = prefs.getString("session_user_id", null)
            ?: return SignedOut
        // SignedOut is returned for a missing user id, for l_2.w0 returning true on it, or for a
        // failed isSessionValid check.
        if (l_2.w0(userId) || !SessionChecker.isSessionValid(session)) return SignedOut
        return SignedIn(
            userId = userId,
            username = prefs.getString("session_username", null) ?: "",
            fullName = prefs.getString("session_fullname", null)
        )
    }
}
