/*
 * Maps one value to another according to a numeric kind fixed at construction, and is used as a
 * plain function from Any? to Any?. Most kinds cast the argument to a GraphQL response data class
 * and return its single payload field. Several of those throw IllegalStateException when the
 * payload is null. A group of kinds only checks the argument's type and returns Unit. Every kind
 * not listed configures navigation options instead.
 */
package app.forfait.ui

import androidx.navigation.NavOptionsBuilder
import app.destinations.DashboardDestination
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import com.cysarel.renlavio.data.remote.*

internal class OperatorFieldGetter(private val kind: Int) : (Any?) -> Any? {

    // The argument's type must agree with the kind. Otherwise the as cast in that branch throws
    // ClassCastException before anything is returned.
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0 is the only branch that reads a local database entity. Kinds 1 to 20 read
            // network response objects.
            0 -> {
                val e = p1 as OperatorEntity
                return e.operatorId
            }
            1 -> {
                val r = p1 as SubmitCustomUssdData
                return r.submitCustomUssd
            }
            2 -> {
                val dto = p1 as GraphQlDtos.FeeConfigsData
                return dto.feeConfigs
            }
            3 -> {
                val d = p1 as DeviceLinkedAccountsData
                return d.deviceLinkedAccounts
            }
            4 -> {
                val d = p1 as RecordBalanceSnapshotData
                return d.recordBalanceSnapshot
            }
            5 -> {
                val d = p1 as GraphQlDtos.AdjustBalanceData
                // The payloads at kinds 5, 6, 8, 9, 15 and 16 are required, and a null field
                // becomes IllegalStateException with a message naming it. The other unwrapping
                // kinds return a null payload unchanged.
                return d.adjustOperatorBalance ?: throw IllegalStateException("missing adjustBalance")
            }
            6 -> {
                val d = p1 as GraphQlDtos.ApplyBonusData
                return d.applyBonus ?: throw IllegalStateException("missing applyBonus")
            }
            7 -> {
                val d = p1 as LatestAppReleaseData
                return d.latestAppRelease
            }
            8 -> {
                val d = p1 as RegisterDeviceData
                return d.registerDevice ?: throw IllegalStateException("missing registerDevice")
            }
            9 -> {
                val d = p1 as RecordTxData
                return d.recordTransaction ?: throw IllegalStateException("missing recordTransaction")
            }
            10 -> {
                val dto = p1 as SetDevicePhoneNumberData
                return dto.setDevicePhoneNumber
            }
            11 -> {
                val d = p1 as GraphQlDtos.UpdateDeviceLocationData
                return d.updateDeviceLocation
            }
            12 -> {
                val d = p1 as DeviceFeedbacksData
                return d.deviceFeedbacks
            }
            13 -> {
                val d = p1 as DevicePendingLinkRequestsData
                return d.devicePendingLinkRequests
            }
            14 -> {
                val r = p1 as GraphQlDtos.UnlinkRenlavioAccessData
                return r.unlinkRenlavioAccess
            }
            15 -> {
                val d = p1 as SubmitFeedbackData
                return d.submitFeedback ?: throw IllegalStateException("missing submitFeedback")
            }
            16 -> {
                val d = p1 as SubmitNiaWaitlistData
                return d.submitNiaWaitlist ?: throw IllegalStateException("missing submitNiaWaitlist")
            }
            17 -> {
                val p = p1 as OperatorsCatalogData
                return p.operatorsCatalog
            }
            18 -> {
                val d = p1 as RespondLinkRequestData
                return d.respondLinkRequest
            }
            19 -> {
                val p = p1 as ForfaitsData
                return p.forfaits
            }
            20 -> {
                val d = p1 as SyncSmsBatchData
                return d.syncSmsBatch
            }
            // Kinds 21 to 25, 27 and 28 keep only the type check. The cast value is discarded and
            // Unit is returned, so the result carries no data.
            21 -> {
                val it = p1 as GraphQlDtos.RecordedTx
                return Unit
            }
            22 -> {
                val it = p1 as GraphQlDtos.ApplyBonusResult
                return Unit
            }
            23 -> {
                val it = p1 as GraphQlDtos.AdjustBalanceResult
                return Unit
            }
            24 -> {
                val it = p1 as Int
                return Unit
            }
            25 -> {
                val it = p1 as Boolean
                return Unit
            }
            26 -> {
                // Kind 26 is the only non-GraphQL branch that returns data: the message of the
                // ErrorEntry it receives.
                return (p1 as ErrorEntry).message
            }
            27 -> {
                val it = p1 as l1.c_2
                return Unit
            }
            28 -> {
                val it = p1 as String
                return Unit
            }
            else -> {
                // Any kind outside 0 to 28, negative values included, lands here. For example,
                // kind 29 receives a NavOptionsBuilder and pops the back stack up to the dashboard
                // route, with options set by NavLambda(0). It also asks to reuse an existing top
                // entry and to restore saved state rather than build fresh ones.
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(DashboardDestination.route, NavLambda(0))
                builder.launchSingleTop = true
                builder.restoreState = true
                return Unit
            }
        }
    }

}
