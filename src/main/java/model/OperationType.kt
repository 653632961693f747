/*
 * Defines the operation kinds and a lookup by exact, case-sensitive name. Lowercase "depot", or a
 * stored name whose constant was later renamed, parses to null instead of throwing.
 */
package model

/**
 * The kind of a money operation. Stored by [name] (transactions, ussd_pending, fee_configs), and used
 * as the key of the operator's template, fee and pattern maps, so a constant keeps its name.
 */
enum class OperationType {
    DEPOT,
    RETRAIT,
    TRANSFERT_CLIENT,
    ACHAT_CREDIT,
    ACHAT_OFFRE;

    companion object {
        /** The constant named exactly [s], or null for null or an unknown name. */
        @JvmStatic
        fun parse(s: String?): OperationType? = entries.firstOrNull { it.name == s }
    }
}
