/*
 * Keeps sign-in status a closed set, so a when over it needs no else branch.
 */
package app.sync

/** Whether a user is signed in on this device: [SignedIn] or [SignedOut]. */
sealed interface AuthState

data object SignedOut : AuthState
