/*
 * Lists every outcome a USSD send can end in, as one sealed type that callers can match
 * exhaustively.
 */
package app.sms

/** The outcome of sending a USSD operation (dial screen) or a forfait purchase. */
sealed interface UssdResult {
    /** The code was dialled; [pendingId] waits for the confirming SMS. */
    data class Sent(val code: String, val pendingId: Long) : UssdResult

    /** No ready SIM: the code in [message] was not dialled, the pending row [pendingId] is kept. */
    data class NoSim(val message: String, val pendingId: Long) : UssdResult

    /** A withdrawal was found in the SMS inbox and recorded. */
    data object RecordedFromSms : UssdResult

    /** No withdrawal SMS in the inbox matches the typed amount and number. */
    data object NoMatchingWithdrawal : UssdResult

    /**
     * UssdSendTask returns this when CALL_PHONE is not granted, before any pending row is
     * inserted.
     */
    data object MissingCallPermission : UssdResult

    /**
     * Holds the errors that UssdTemplates.parse reported for the template; nothing was inserted or
     * dialled.
     */
    data class Failed(val errors: List<String>) : UssdResult

    /**
     * Returned when the operator has no template, or only a blank one, for a non-withdrawal type.
     */
    data object NoTemplate : UssdResult

    data object UnknownOperator : UssdResult
}

// The forfait purchase (ussd/purchase/PurchaseCoroutine) names the same outcomes so.
typealias UssdPending = UssdResult.Sent
typealias UssdSimulated = UssdResult.NoSim
typealias UssdFailure = UssdResult.Failed
typealias UssdPermissionMissing = UssdResult.MissingCallPermission
typealias UssdUnknownOperator = UssdResult.UnknownOperator
