/*
 * Holds one operator's detail: operator (or null), balance, and adjustments, empty by default.
 */
package app.forfait.ui

import com.cysarel.renlavio.data.local.entity.OperatorBalanceAdjustmentEntity
import com.cysarel.renlavio.data.local.entity.OperatorEntity

data class OperatorDetailUi(
    val op: OperatorEntity?,
    val balance: Long,
    val adjustments: List<OperatorBalanceAdjustmentEntity> = emptyList(),
)
