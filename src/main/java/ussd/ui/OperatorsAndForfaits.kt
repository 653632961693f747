package ussd.ui

import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import com.cysarel.renlavio.data.local.entity.OperatorEntity

/** The operators with their saved codes by operator id ([ForfaitGrouping]); an operator without codes has no key. */
data class OperatorsAndForfaits(
    @JvmField val operators: List<OperatorEntity>,
    @JvmField val forfaitsByOperator: Map<String, List<ForfaitEntity>>,
)
