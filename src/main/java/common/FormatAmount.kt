package common

import app.balance.BalanceComposables

/** A chart axis amount: "25k" for 25 400 (BalanceComposables.formatAmount). */
fun formatAmount(amount: Long): String = BalanceComposables.formatAmount(amount)
