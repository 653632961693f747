/*
 * Result of openSession after inserting today's session, with its new row id.
 */
package app.sync

import com.cysarel.renlavio.data.local.entity.DaySessionEntity

data class Opened(val session: DaySessionEntity) : OpenResult
