/*
 * Checks that a USSD template edited in OperatorsViewModel is saved to the operator row and then
 * becomes what UssdViewModel previews for a dial. The test seeds MVola and loads it into the
 * editor. It replaces the DEPOT template through MapUpdater, saves through LoadOperatorsAction,
 * then builds a dial view model on the same database. Both view models share SmsTestApp's single
 * lazily built database, which is closed after each test.
 */
package app.forfait.ui

import androidx.test.core.app.ApplicationProvider
import app.dial.UssdViewModel
import app.prefs.AppPreferences
import app.sms.FeeCalculator
import app.sms.SmsTestApp
import app.sms.awaitUntil
import app.sms.mvola
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import model.OperationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SmsTestApp::class)
class OperatorEditorTest {
    private val app: SmsTestApp = ApplicationProvider.getApplicationContext()
    /**
     * Goes through app.db, the one lazily built database of SmsTestApp, so the DAOs given to both
     * view models see the same rows.
     */
    private val db get() = app.db

    /**
     * Closing the database after each test releases the instance built for that test's
     * application.
     */
    @After
    fun tearDown() = db.close()

    @Test
    fun anEditedTemplateSavedIsTheCodeTheDialScreenPreviews() = runBlocking {
        db.operatorDao().upsertAll(listOf(mvola))
        val editor = OperatorsViewModel(db.operatorDao(), Json)
        editor.loadOperator("mvola")
        // The loaded template is the one in the mvola fixture, which confirms that the editor read
        // the row before it is changed.
        assertEquals("#111*1*2*{num}*{montant}#", editor.uiState.value.ussdTemplates["DEPOT"])

        // MapUpdater is invoked as a function with the new DEPOT template text, which replaces
        // only that entry in the editor state.
        MapUpdater(editor, OperationType.DEPOT, 0)("#150*{num}*{montant}#")
        LoadOperatorsAction(editor)()
        // saveMessage becomes non-null once the save has finished, so the row read below is the
        // saved one.
        awaitUntil { editor.uiState.value.saveMessage != null }
        // The other fields and maps are kept as they were.
        val saved = db.operatorDao().getOperator("mvola")!!
        // Only the edited template changes: name, prefix and SMS patterns are still those of the
        // fixture.
        assertEquals(listOf("MVola", "#111#"), listOf(saved.name, saved.ussdPrefix))
        assertEquals(mvola.patternsJson, saved.patternsJson)

        val dial = UssdViewModel(app, db.operatorDao(), app.ussdSyncHandler(), FeeCalculator(db.feeConfigDao()), AppPreferences(app), Json)
        dial.selectOperator("mvola")
        dial.setTransactionType(OperationType.DEPOT)
        dial.updateNum("0341234567")
        dial.updateMontant("5000")
        // The preview fills {num} and {montant} into the saved template: "#150*{num}*{montant}#"
        // with 0341234567 and 5000 gives "#150*0341234567*5000#".
        awaitUntil { dial.uiState.value.preview == "#150*0341234567*5000#" }
    }
}
