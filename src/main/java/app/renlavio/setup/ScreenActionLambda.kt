/*
 * Function objects for several screens: clearing the feedback form's error, building an
 * SQLiteOpenHelper from a FrameworkSQLiteOpenHelper's settings, marking the home tour as seen, and
 * hashing a serial descriptor. The suppression at the top lets the file reference internal members
 * of androidx.sqlite and kotlinx.serialization, such as OpenHelper, DBRefHolder and hashCodeImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.renlavio.setup

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.feedback.FeedbackViewModel
import app.renlavio.ui2.OnboardingSteps
import app.prefs.AppPreferences
import java.io.File
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.hashCodeImpl

internal class ScreenActionLambda(
    private val viewModel: FeedbackViewModel
) : () -> Unit {
    override operator fun invoke() {
        // Dismisses the form's error; the form keeps its typed message.
        viewModel.state.value = viewModel.state.value.copy(error = null)
    }
}

internal class OpenHelperInitializer(private val helper: FrameworkSQLiteOpenHelper) : () -> SQLiteOpenHelper {
    override fun invoke(): SQLiteOpenHelper {
        val name = helper.name
        val openHelper: SQLiteOpenHelper
        // Only a named database with useNoBackupDirectory set is placed under noBackupFilesDir by
        // absolute path. Otherwise the name is passed as is, and a null name gives SQLite's
        // in-memory database.
        if (name != null && helper.useNoBackupDirectory) {
            val file = File(helper.context.noBackupFilesDir, name)
            openHelper = FrameworkSQLiteOpenHelper.OpenHelper(
                helper.context,
                file.absolutePath,
                FrameworkSQLiteOpenHelper.DBRefHolder(null),
                helper.callback,
                helper.allowDataLossOnRecovery,
            )
        } else {
            openHelper = FrameworkSQLiteOpenHelper.OpenHelper(
                helper.context,
                helper.name,
                FrameworkSQLiteOpenHelper.DBRefHolder(null),
                helper.callback,
                helper.allowDataLossOnRecovery,
            )
        }
        // The write-ahead logging setting is copied from the wrapper onto each new helper.
        openHelper.setWriteAheadLoggingEnabled(helper.writeAheadLoggingEnabled)
        return openHelper
    }
}

internal class HomeTourSeenAction(private val preferences: AppPreferences) : () -> Unit {
    override fun invoke() {
        val editor = preferences.prefs.edit()
        editor.putBoolean("home_tour_seen", true)
        // apply persists the flag asynchronously. The in-memory visibility flag is reset right
        // away, so the tour hides without waiting for the write.
        editor.apply()
        OnboardingSteps.visibilityFlag.value = false
    }
}

internal class DescriptorHashCode(private val descriptor: SerialDescriptorImpl) : () -> Int {
    /**
     * Hashes the descriptor together with its type-parameter descriptors.
     */
    override fun invoke(): Int = descriptor.hashCodeImpl(descriptor.typeParametersDescriptors)
}
