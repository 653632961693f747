package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Dialpad
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the "Récupérer via USSD" button: a dial pad. */
fun ussdIcon(): ImageVector = Icons.Outlined.Dialpad
