/*
 * Holds one snapshot of the join form's fields, its submit flag and any error text.
 */
package app.renlavio.ui

data class NiaJoinUiState(
    val firstName: String,
    val lastName: String,
    val locationText: String,
    val phoneLocal: String,
    val email: String,
    val submitting: Boolean,
    val errorMessage: String?,
)
