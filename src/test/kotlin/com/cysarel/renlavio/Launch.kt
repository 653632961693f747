/*
 * Runs the app as a person would see it. The backend rule starts a StandInServer and writes the
 * endpoint and any chosen flags into the app's preferences file. launch() then runs the
 * androidx.startup provider, opens the launcher activity and performs the typing and clicking
 * steps given by system properties. Finally it prints each window's texts and saves a PNG. shown
 * walks the semantics tree and pairs each text with its node's top edge, which is what lets the
 * printout run top to bottom. The screenshot is drawn from the window's views, with each showing
 * dialog drawn over a dimmed copy.
 */
package com.cysarel.renlavio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.cysarel.renlavio.ui.MainActivity
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import app.prefs.AppPreferences
import java.io.File
import java.io.FileOutputStream

/**
 * The program's start for a person (not part of `mvn test`): boots RenlavioApp and MainActivity under Robolectric as a
 * device does, types and clicks, prints what the screen shows top to bottom and saves a PNG of it.
 *   mvn -q test -Dtest=Launch
 *   mvn -q test -Dtest=Launch -Dlaunch.type='Label=text' -Dlaunch.click='Text,Label=text,Other text'
 * launch.type entries run first; then launch.click entries, in order: TEXT clicks the node showing TEXT, LABEL=TEXT
 * types TEXT into the field labelled LABEL. -Dlaunch.png=FILE (default target/screenshots/launch.png),
 * -Dlaunch.qualifiers=w411dp-h891dp-xxhdpi (screen). The stand-in server (stubs/server) runs on loopback for the
 * session and the app's endpoint setting points at it; -Dlaunch.onboarded=true starts as an onboarded device;
 * -Dlaunch.flags=a,b sets those boolean settings (e.g. welcome_tutorial_seen, which lets the home tour show);
 * -Dlaunch.grant=true grants the app's permissions before the start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    private val server = StandInServer()

    /** Before the app's first frame: the stand-in server runs and the endpoint setting points at it. */
    @get:Rule(order = 0)
    val backend = object : ExternalResource() {
        override fun before() {
            server.start()
            // Written straight into the preferences file by its name and committed, so the values
            // are stored before the app starts.
            RuntimeEnvironment.getApplication().getSharedPreferences(AppPreferences.FILE, 0).edit()
                .putString(AppPreferences.KEY_ENDPOINT, server.endpointUrl)
                .apply { if (System.getProperty("launch.onboarded") == "true") putBoolean("onboarding_done", true) }
                .apply { System.getProperty("launch.flags").orEmpty().split(',').filter { it.isNotBlank() }.forEach { putBoolean(it.trim(), true) } }.commit()
        }

        override fun after() = server.close()
    }

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun launch() {
        // Qualifiers are set before the provider and activity start, so the screen configuration
        // is in place from the first frame.
        System.getProperty("launch.qualifiers")?.takeIf { it.isNotBlank() }?.let { RuntimeEnvironment.setQualifiers(it) }
        // like a device: the manifest's androidx.startup provider (Robolectric does not start providers itself)
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.cysarel.renlavio.androidx-startup")
        val app = RuntimeEnvironment.getApplication()
        // -Dlaunch.grant=true: the permissions the manifest asks for, granted as a user grants them on a device
        if (System.getProperty("launch.grant") == "true") shadowOf(app).grantPermissions(
            *app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            rule.waitForIdle()
            println("=== launched ${intent.component?.className} (app ${app.javaClass.name}, SDK ${Build.VERSION.SDK_INT}, ${RuntimeEnvironment.getQualifiers()})")
            // All launch.type entries run before all launch.click entries, whatever their order on
            // the command line; each list is split on commas and trimmed, so one step cannot
            // contain a comma.
            val steps = listOf("launch.type", "launch.click").flatMap { key ->
                System.getProperty(key).orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            }
            for (step in steps) {
                // The part before the first = is the field label; a step with = types and one
                // without clicks, including = steps given in launch.click.
                val label = step.substringBefore('=')
                if (step.contains('=')) {
                    val text = step.substringAfter('=')
                    println("=== type \"$text\" into \"$label\"")
                    // hasText with substring = true matches any field whose label contains the
                    // given label.
                    rule.onNode(hasSetTextAction() and hasText(label, substring = true)).performTextInput(text)
                } else {
                    println("=== click \"$step\"")
                    // The unmerged tree is used so that text inside a merged button is still
                    // found.
                    rule.onNodeWithText(step, useUnmergedTree = true).performClick()
                }
                // Each step settles before the next one runs.
                rule.waitForIdle()
            }
            rule.mainClock.advanceTimeBy(1_000) // the app's short delays (the home tour shows 0.5 s after the dashboard)
            rule.waitForIdle()
            println("=== on screen (top to bottom; [x] = an icon's description):")
            // Each root is a window: the first is the activity, and any later ones are dialogs
            // over it, printed in that order.
            rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEachIndexed { i, root ->
                if (i > 0) println("=== a dialog over it:")
                // Sorted by top edge only; texts sharing a top keep tree order, since sortedBy is
                // stable.
                shown(root).sortedBy { it.first }.forEach { println("  " + it.second) }
            }
            // absoluteFile turns a relative path into the full path printed at the end.
            val out = File(System.getProperty("launch.png", "target/screenshots/launch.png")).absoluteFile
            out.parentFile.mkdirs()
            // Compose's captureToImage() times out under Robolectric: draw the window instead
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // The bitmap takes the decor view's size, so the PNG matches the window pixel for
                // pixel.
                val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                view.draw(canvas)
                // dialogs are windows of their own: dim the screen and draw each one centred, as a device shows it
                ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
                    val dialogView = dialog.window!!.decorView
                    // 0x66000000 is black with alpha 0x66, about 40%. It is laid once per dialog,
                    // so stacked dialogs darken the screen further.
                    canvas.drawColor(0x66000000)
                    canvas.save()
                    // Centres the dialog: a 1080-pixel-wide bitmap and a 900-pixel-wide dialog
                    // shift it right by 90.
                    canvas.translate((bmp.width - dialogView.width) / 2f, (bmp.height - dialogView.height) / 2f)
                    dialogView.draw(canvas)
                    canvas.restore()
                }
                // PNG is lossless, so the quality argument of 100 has no effect.
                FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("=== screenshot ${bmp.width}x${bmp.height} -> $out")
            }
        }
    }

    /**
     * Collects (top, text) pairs from this node and all its descendants. Each node contributes its
     * texts, its editable text as [field: ...] and each content description in brackets.
     */
    private fun shown(n: SemanticsNode): List<Pair<Float, String>> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { n.boundsInRoot.top to it.text } +
            n.config.getOrNull(SemanticsProperties.EditableText).let { if (it == null) emptyList() else listOf(n.boundsInRoot.top to "[field: $it]") } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { n.boundsInRoot.top to "[$it]" } +
            n.children.flatMap { shown(it) }
}
