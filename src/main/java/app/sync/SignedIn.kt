/*
 * State for a signed-in user, carrying the stored user id, the username and an optional full name.
 */
package app.sync

data class SignedIn(
    val userId: String,
    val username: String,
    val fullName: String?
) : AuthState
