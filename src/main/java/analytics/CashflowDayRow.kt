package analytics

/**
 * Ligne des graphiques historiques, un jour.
 * - cashIn   : montant entrant du jour
 * - cashOut  : montant sortant du jour
 * - balanceTotal : solde affiché en courbe
 */
data class CashflowDayRow(
    val dayLabel: String,
    val cashIn: Long,
    val cashOut: Long,
    val balanceTotal: Long,
    /**
     * Frais du jour, affichés en barres sur le graphique du solde.
     */
    val commission: Long
)
