package app.components

import androidx.compose.runtime.Composable
import app.settings.SettingsSectionsContent

/** The settings screen's quick-access rows: operators, custom USSD codes, SMS journal, guide. */
@Composable
fun CatalogueActions(onOpenOperators: () -> Unit, onOpenUssd: () -> Unit, onOpenSms: () -> Unit, onOpenManual: () -> Unit) =
    SettingsSectionsContent(onOpenOperators, onOpenUssd, onOpenSms, onOpenManual)()
