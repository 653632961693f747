/*
 * Pairs a pending bonus record with the fields parsed from an SMS and an integer score.
 */
package app.sms

import sms.ParsedSms
import com.cysarel.renlavio.data.local.entity.BonusPendingEntity

data class BonusCandidate(val entity: BonusPendingEntity, val fields: ParsedSms, val score: Int) {
    override fun toString(): String = "BC(b=$entity, fields=$fields, score=$score)"
}
