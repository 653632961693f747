/*
 * Result of openSession when today's session already exists and is closed.
 */
package app.sync

import com.cysarel.renlavio.data.local.entity.DaySessionEntity

data class AlreadyClosed(val session: DaySessionEntity) : OpenResult
