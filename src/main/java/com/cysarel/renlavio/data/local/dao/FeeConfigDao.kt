package com.cysarel.renlavio.data.local.dao

import com.cysarel.renlavio.data.local.entity.FeeConfigEntity
import model.OperationType

/** Fee and commission tiers (fee_configs); implemented by app.dao.FeeConfigDaoImpl. */
interface FeeConfigDao {
    /** Inserts each tier, replacing the stored tier of the same operator, type and minimum. */
    suspend fun upsertAll(configs: List<FeeConfigEntity>)

    /** The tier of the operator and type whose range holds [amount], or null. */
    suspend fun find(operatorId: String, type: OperationType, amount: Int): FeeConfigEntity?
}
