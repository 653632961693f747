/*
 * Lists what a pending op can carry. A constant added anywhere but at the end shifts the ordinals
 * the sender dispatches on.
 */
package model

/**
 * What a queued pending op sends. The order is the one the sender dispatches on by ordinal
 * (app/renlavio/flow/CoroutineBlock.kt, kind 4): keep it.
 */
enum class PendingOpType {
    RECORD_TX,
    APPLY_BONUS,
    ADJUST_BALANCE,
    SYNC_SMS,
    SYNC_BALANCE_SNAPSHOT,
}
