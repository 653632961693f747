package dashboard

/** Operation counts keyed by channel ("cash", "mvola", "airtel_money", "orange_money"), UiContentLambda selector 6. */
data class OperationStats(val countsByChannel: Map<String, Int>)
