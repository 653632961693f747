/*
 * Marks a local transaction RECORDED or PUSHED. Renaming a constant breaks rows stored under the
 * old name.
 */
package model

/** The status of a local transaction (stored by name in transactions.status). */
enum class SyncState {
    RECORDED,
    PUSHED,
}
