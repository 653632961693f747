/*
 * Builds the request-sent screen's text from the name and phone, then draws it through a
 * remembered slot inside a padded, full-size column.
 */
@file:JvmName("SharedHelpers")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.renlavio.ui.CashScreenLambda
import facade.Facade

/**
 * The partner network's request-sent screen: who asked and the number they will be called on, then "Retour au réseau
 * Vela", which calls [onBack] (CashScreenLambda kind 1).
 */
@Composable
fun ShowRequestSentSnackbar(fullName: String?, phone: String?, onBack: () -> Unit) {
    // A null name or phone becomes empty, so the word "null" never appears in the message.
    val text = "Merci ${fullName.orEmpty()} ! Votre demande pour rejoindre le réseau Vela est enregistrée. " +
        "Nous vous contacterons au ${phone.orEmpty()}."
    // Keyed on text and onBack, the slot is rebuilt only when one of them changes, not at every
    // recomposition.
    val content = remember(text, onBack) { Facade.slot0(CashScreenLambda(onBack, 1, text))!! }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        content()
    }
}
