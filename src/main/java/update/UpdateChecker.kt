/*
 * Asks the server for the newest release and publishes what to offer through a StateFlow that the
 * UI can observe.
 */
package update

import android.content.Context
import app.cache.FeedbackSuccess
import app.renlavio.update.UpdateInfo
import app.renlavio.update.UpdateType
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Compares the latest published release with the installed version code. [updates] holds the release
 * to offer (null when up to date); the soft dismiss clears it and sets [dismissed], which keeps later
 * soft offers hidden for this run. A mandatory update is always offered.
 */
class UpdateChecker(
    context: Context,
    private val client: RenlavioGraphQlClient,
) {
    /**
     * Read once at construction, so a later install is not seen by this instance.
     */
    @Suppress("DEPRECATION")
    private val installedVersionCode: Int = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    val updates = MutableStateFlow<UpdateInfo?>(null)
    var dismissed = false

    suspend fun check() {
        val result = client.getLatestAppRelease()
        // A failed request leaves updates unchanged.
        if (result !is FeedbackSuccess) return
        val release = result.value
        // Equal version codes count as up to date.
        if (release == null || release.versionCode <= installedVersionCode) {
            updates.value = null
            return
        }
        // For example, an installed code of 40 and a release of 45 with minVersionCode 42 give
        // HARD, even when mandatory is false.
        val type = if (release.mandatory || installedVersionCode < release.minVersionCode) UpdateType.HARD else UpdateType.SOFT
        if (type == UpdateType.SOFT && dismissed) return
        updates.value = UpdateInfo(type, release.version, release.changelog, release.downloadUrl)
    }
}
