/*
 * Maps an operator id to its badge colour, text colour, initial and display label. Three ids are
 * recognised. Any other id falls back to theme accent colours, its own first character uppercased
 * (for example "wave" gives "W"), and the raw id as its label.
 */
package app.renlavio.ui2

import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

fun operatorColor(operatorId: String): Color = when (operatorId) {
    "mvola" -> mvolaColor
    "orange_money" -> orangeMoneyColor
    "airtel_money" -> airtelMoneyColor
    else -> ThemeColors.colorAccent
}

fun operatorTextColor(operatorId: String): Color = when (operatorId) {
    "mvola" -> mvolaTextColor
    "orange_money" -> orangeMoneyTextColor
    "airtel_money" -> airtelMoneyTextColor
    else -> ThemeColors.colorAccentLight
}

fun operatorInitial(operatorId: String): String = when (operatorId) {
    "mvola" -> "M"
    "orange_money" -> "O"
    "airtel_money" -> "A"
    else -> operatorId.first().uppercase()
}

fun operatorLabel(operatorId: String): String = when (operatorId) {
    "mvola" -> "MVola"
    "orange_money" -> "Orange"
    "airtel_money" -> "Airtel"
    else -> operatorId
}

/**
 * Colours are built from packed ARGB Long literals.
 */
private val mvolaColor = Color(4294286859L)

private val orangeMoneyColor = Color(4294538006L)

private val airtelMoneyColor = Color(4293870660L)

private val mvolaTextColor: Color = Color(4294898631L)

private val orangeMoneyTextColor = Color(4294962645L)

private val airtelMoneyTextColor = Color(4294894306L)
