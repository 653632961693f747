package app.balance

import android.app.Application
import android.content.Intent
import android.provider.Telephony
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.prefs.AppPreferences
import app.renlavio.ui2.OnboardingSteps
import app.renlavio.ui2.TourStep
import app.sms.awaitUntil
import app.sms.deliverPdu
import app.sync.Opened
import app.sync.openSession
import com.cysarel.renlavio.RenlavioApp
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import com.cysarel.renlavio.ui.MainActivity
import kotlinx.coroutines.runBlocking
import model.OperationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer

/** The dashboard as an onboarded device starts on it: its figures, the quick dial, the home tour, the day's open and close. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A fresh server is started for each test instance and closed after each test by stop.
     */
    private val server = StandInServer().start()
    private val app get() = RuntimeEnvironment.getApplication() as RenlavioApp
    private val prefs get() = app.component.prefs().prefs
    private val days get() = app.component.daySessionRepositoryProvider.get()

    @After fun stop() = server.close()

    private fun launch(vararg flags: String): ActivityScenario<MainActivity> {
        // Grants the SMS, call and phone-state permissions up front, so the app's permission
        // checks pass.
        shadowOf(app as Application).grantPermissions("android.permission.RECEIVE_SMS", "android.permission.READ_SMS",
            "android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE")
        prefs.edit().putString(AppPreferences.KEY_ENDPOINT, server.endpointUrl).putBoolean("onboarding_done", true)
            .apply { flags.forEach { putBoolean(it, true) } }.commit()
        // Creates the androidx-startup provider, which runs the app's registered initializers
        // before launch.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.cysarel.renlavio.androidx-startup")
        return ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /**
     * Waits up to 10 s for any node with exactly this text.
     */
    private fun await(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Returns every editable field in tree order; the tests fill them by index.
     */
    private fun fields(): SemanticsNodeInteractionCollection = rule.onAllNodes(hasSetTextAction())

    @Test
    fun theCardsShowTheExpectedBalancesAndACardsDepotDialsTheOperatorTemplateAndItsSmsMovesThem() {
        runBlocking {
            // Opens the day with the amounts 50 000, 100 000, 20 000 and 0; the assert requires
            // the open to succeed.
            assertTrue(openSession(days, 50_000, 100_000, 20_000, 0) is Opened)
            val now = System.currentTimeMillis()
            // A 30 000 MVola dépôt is recorded into the open day before launch, so the cards start
            // from figures that already include it.
            app.component.appDatabaseProvider.get().transactionDao().insert(TransactionEntity(operatorId = "mvola",
                operatorName = "MVola", type = OperationType.DEPOT, numeroClient = null, montantSaisi = 30_000, montant = 30_000,
                frais = null, commission = null, solde = null, reference = null, smsBodyRaw = null, smsSender = null,
                forfaitLabel = null, createdAt = now, updatedAt = now))
        }
        launch("welcome_tutorial_seen", "home_tour_seen").use {
            // 70 000 is 100 000 less the seeded 30 000 dépôt, and 20 000 appears unchanged from
            // the opening.
            await("70 000 MGA")
            rule.onNodeWithText("20 000 MGA").assertExists()
            // the operators come from the app's bundled pack, imported as it starts
            awaitUntil { runBlocking { app.component.appDatabaseProvider.get().operatorDao().getById("mvola") } != null }
            rule.onNodeWithText("MVola").performClick()
            // the sheet's rows are enabled once the operator's types are read
            rule.waitUntil(5_000) { rule.onAllNodes(hasText("Dépôt") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Dépôt").performClick()
            await("Annuler")
            rule.onNode(hasSetTextAction() and hasText("Numéro client")).performTextInput("034 12 345 67")
            rule.onNode(hasSetTextAction() and hasText("Montant (MGA)")).performTextInput("15000")
            rule.onNodeWithText("Composer", useUnmergedTree = true).performClick()
            // Composer first asks for confirmation, and only this second click dials.
            rule.onNodeWithText("Confirmer et composer", useUnmergedTree = true).performClick()
            await("USSD envoyé. En attente du SMS.")
            // The dialled URI has the spaces stripped from the number, the amount filled in, and
            // each # encoded as %23.
            assertEquals("tel:%23111*1*3*0341234567*15000%23", shadowOf(app as Application).nextStartedActivity.dataString)
            // its SMS is recorded into the open day, and the figures follow without a restart; an SMS's time has whole
            // seconds, so it is sent a second on, lest it fall before the day's opening
            Thread.sleep(1_000)
            // Sends an SMS_RECEIVED broadcast with a 3gpp PDU from the sender MVola, as the phone
            // would deliver it.
            app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("format", "3gpp").putExtra("pdus",
                arrayOf<Any>(deliverPdu("MVola", "15 000 Ar envoye au 0341234567. Frais: 300 Ar. Solde: 55 000 Ar. Ref: DX11"))))
            // 55 000 matches both the SMS's stated balance and 70 000 less the 15 000 dépôt just
            // dialled.
            await("55 000 MGA")
        }
    }

    @Test
    fun theWelcomeTutorialPagesThroughItsStepsAndItsEndStartsTheTour() {
        launch().use {
            // A fresh launch without flags starts on the welcome tutorial.
            await("Suivant")
            // The first step is already on screen at launch, so drop(1) leaves the titles that
            // each click on Suivant should reveal.
            OnboardingSteps.steps.map { (it as TourStep).title }.drop(1).forEach {
                rule.onNodeWithText("Suivant", useUnmergedTree = true).performClick()
                await(it)
            }
            // Commencer on the last step ends the welcome and starts the home tour.
            rule.onNodeWithText("Commencer", useUnmergedTree = true).performClick()
            await("Retrouvez l'aide ici") // the tour's first step
            assertTrue(prefs.getBoolean("welcome_tutorial_seen", false))
            rule.onNodeWithText("Commencer", useUnmergedTree = true).assertDoesNotExist()
            rule.onNodeWithText("Passer", useUnmergedTree = true).performClick() // the tour's flag is shared by every screen
        }
    }

    @Test
    fun theTourWalksItsFourStepsOnceTheWelcomeWasSeen() {
        launch("welcome_tutorial_seen").use {
            // With the welcome flagged as seen, the tour opens directly on its first step.
            await("Retrouvez l'aide ici")
            listOf("Effectuer une action", "Votre journée en un coup d'œil", "Clôturer la journée").forEach {
                rule.onNodeWithText("Suivant", useUnmergedTree = true).performClick()
                rule.onNodeWithText(it).assertExists()
            }
            rule.onNodeWithText("Terminer", useUnmergedTree = true).performClick()
            rule.waitForIdle()
            assertTrue(prefs.getBoolean("home_tour_seen", false))
            // The closing step's text no longer shows once the tour is finished.
            rule.onNodeWithText("Le soir, clôturez la journée : le résumé part vers votre responsable.").assertDoesNotExist()
        }
    }

    @Test @Config(qualifiers = "w411dp-h891dp")
    fun aDayOpenedWithTypedBalancesClosesWithItsGaps() {
        launch("welcome_tutorial_seen", "home_tour_seen").use {
            rule.onNodeWithText("Ouvrir la journée", useUnmergedTree = true).performClick()
            // Fills the open form's four fields in order; the first, 50 000, is read back below as
            // the day's cash.
            listOf("50000", "100000", "0", "20000").forEachIndexed { i, amount -> fields()[i].performTextInput(amount) }
            // Index 1 picks the second node with this text, the one that submits the form.
            rule.onAllNodesWithText("Ouvrir la journée")[1].performScrollTo().performClick()
            await("Retour au Dashboard")
            // The stored opening cash equals the first typed field.
            assertEquals(50_000, runBlocking { days.getCurrentBalances() }!!.cash)
            rule.onNodeWithText("Retour au Dashboard", useUnmergedTree = true).performClick()
            await("100 000 MGA")
            rule.onNodeWithText("Clôturer la journée", useUnmergedTree = true).performClick()
            await("50 000 MGA") // the expected cash, loaded as the close screen opens
            // Against the opening, the cash is 1 000 short and the 20 500 field is 500 over 20
            // 000.
            listOf("49000", "100000", "20500", "0").forEachIndexed { i, amount -> fields()[i].performTextInput(amount) }
            rule.onAllNodesWithText("Clôturer la journée").onLast().performScrollTo().performClick()
            // -1 000 and +500 are the gaps shown for those two figures.
            await("-1 000 MGA")
            rule.onNodeWithText("+500 MGA").assertExists()
            // A closed day leaves no current balances.
            assertNull(runBlocking { days.getCurrentBalances() })
        }
    }
}
