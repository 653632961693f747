// Stand-in (renamed library API): ui-text FontWeight.Companion's R8 member names as the readable files of app.dayclose read them.
package app.dayclose

import androidx.compose.ui.text.font.FontWeight

/** `FontWeight.j` = FontWeight.SemiBold (s2.l_2.j). */
val FontWeight.Companion.j: FontWeight get() = FontWeight.SemiBold
