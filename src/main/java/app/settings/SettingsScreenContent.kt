package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.components.CatalogueActions
import app.components.FeedbackSection
import app.components.LinkedAccountsSection
import app.components.RenlavioCodeCard
import app.components.SectionHeader
import app.components.SettingsCard
import app.components.SettingsFooter
import app.forfait.ui.OperatorAdjustCoroutine

@Composable
fun SettingsContent(
    viewModel: SettingsViewModel,
    onSendFeedback: () -> Unit,
    uiState: State<SettingsUiState>,
    onImportCatalogue: () -> Unit,
    onExportCatalogue: () -> Unit,
    onSyncCatalogue: () -> Unit,
    onResetCatalogue: () -> Unit,
) {
    // The linked accounts and the feedback history load each time the screen shows.
    LaunchedEffect(Unit) {
        OperatorAdjustCoroutine(2, viewModel, uiState).invoke(null)
        viewModel.loadFeedbacks()
    }
    // The renlavio code is nullable and is passed on as is.
    RenlavioCodeCard(uiState.value.renlavioCode)
    SectionHeader("Préférences")
    SettingsCard { PreferencesSettings(viewModel, uiState) }
    SectionHeader("Catalogue opérateurs")
    SettingsCard { OperatorCatalogSettings(viewModel, uiState) }
    SectionHeader("Comptes dashboard liés")
    // The arguments are positional, so their order must match the parameter order of
    // LinkedAccountsSection.
    LinkedAccountsSection(
        uiState.value.linkedAccounts,
        uiState.value.pendingLinkRequests,
        uiState.value.linkBusy,
        uiState.value.linkMessage,
        StringActionHandler(viewModel, 0),
        StringActionHandler(viewModel, 1),
        StringActionHandler(viewModel, 2),
        { viewModel.reload() },
    )
    SectionHeader("Feedback")
    FeedbackSection(uiState.value.feedbacks, onSendFeedback)
    SectionHeader("Catalogue")
    SettingsCard {
        CatalogueActions(onImportCatalogue, onExportCatalogue, onSyncCatalogue, onResetCatalogue)
    }
    SettingsFooter()
}
