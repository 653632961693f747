/*
 * Result of openSession when an open session exists; carries that session.
 */
package app.sync

import com.cysarel.renlavio.data.local.entity.DaySessionEntity

data class AlreadyOpen(val session: DaySessionEntity) : OpenResult
