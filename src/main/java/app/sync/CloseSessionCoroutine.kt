package app.sync

/**
 * Closes the currently open session with the given end-of-day totals.
 * Returns the balances of the closed session, or null if no session was open.
 */
suspend fun closeSession(
    repository: DaySessionRepository,
    cash: Int,
    mvola: Int,
    airtel: Int,
    orange: Int,
    remarks: String?,
): CurrentBalances? {
    // When no session is open, nothing is written and null is returned.
    val open = repository.daySessionDao.getOpenSession() ?: return null
    // Copying the open row keeps its dayKey, openedAt and start amounts unchanged.
    val updated = open.copy(
        closedAt = System.currentTimeMillis(),
        endCash = cash,
        endMvola = mvola,
        endAirtel = airtel,
        endOrange = orange,
        note = remarks,
    )
    repository.daySessionDao.update(updated)
    return repository.sessionBalances(updated)
}
