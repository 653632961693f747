package app.export

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import t0.o_2

/** The SMS journal as the journal route's content calls it (ScreenContent's DEFAULT_CONTENT): the explicit form above. */
@Composable
fun JournalScreen(vm: SmsLogViewModel?) = JournalScreen(vm, o_2.wrap(currentComposer), 0)
