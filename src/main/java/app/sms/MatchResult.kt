package app.sms

import app.operators.OperatorModel
import com.cysarel.renlavio.data.local.entity.UssdPendingEntity
import sms.ParsedSms

/** A pending USSD dial that an SMS confirms, with the fields read from the SMS and the match score. */
data class MatchResult(
    val pending: UssdPendingEntity,
    val model: OperatorModel,
    val parsed: ParsedSms,
    val score: Int,
)
