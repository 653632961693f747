package app.renlavio.updatedialog

import androidx.compose.runtime.Composer
import app.main.AppHelpers
import app.renlavio.update.UpdateInfo
import facade.Facade

/** The update offer in the explicit form MainScreenContent calls: AppHelpers' banner (SOFT) or blocking screen (HARD). */
fun UpdateDialog(info: UpdateInfo, onDismissSoft: () -> Unit, composer: Composer, changed: Int) =
    Facade.call(composer) { AppHelpers.UpdateDialog(info, onDismissSoft) }
