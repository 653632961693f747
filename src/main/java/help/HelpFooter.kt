/*
 * Renders the help guide as a centred column, with one title and card for each HelpContent
 * section, followed by a muted contact note.
 */
package help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import components.SectionCard
import components.SectionTitle

@Composable
internal fun HelpFooter() {
    // The column puts 12 dp between every child, titles and cards alike, and adds 24 dp of padding
    // below the last one.
    Column(
        modifier = Modifier.padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Une section = un titre suivi d'une carte avec ses étapes
        for (section in HelpContent.sections) {
            SectionTitle(section.title, null)
            SectionCard {
                // Steps appear as plain Text lines in list order; a section with an empty steps
                // list still shows its title above an empty card.
                section.steps.forEach { step -> Text(text = step) }
            }
        }
        // The note is placed after the loop, so it always comes last.
        Text(
            text = "Besoin d'aide ? Contactez votre responsable.",
            color = ThemeColors.colorMuted,
            fontSize = 12.sp
        )
    }
}
