package church.jachin.app

import ai.jachin.app.R
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import app.account.AssistantViewModel
import app.billing3.BillingManager
import app.chat.ReaderViewModel
import app.telrador.TelradorViewModel
import app.theme.AppTheme
import app.ui.UiEffectCoroutine
import app.ui5.CardScreens
import app.ui5.EditorActionHandler
import app.ui5.GoogleSignInAction
import app.ui5.MainScreenContent
import app.writing.WritingViewModel
import kotlinx.coroutines.launch

/**
 * What MainActivity shows: the app's theme over MainScreenContent (the first commit's top-level
 * body: the NavHost of ShareDialogContent over the sign-in stages, then the update, guest
 * registration, Google profile, backup, book-share, import-preview and incoming-share dialogs).
 * The NavHost starts on the route of the stage the app opens in (CardScreens.routeOf); when the
 * view model's stage changes (signed in, signed out, verified), it moves to that stage's route and
 * drops the earlier one from the back stack.
 *
 * The launchers are registered here: the backup and book-share files are written and read over
 * the view models (DataFiles.kt); the settings page opens their choices (the home gets their states
 * through MainScreenContent, and the notification permission's launcher the same way).
 * The HTML export, to a device file or through a cloud provider, writes the open writing document
 * (WritingExport).
 */
@Composable
fun TopLevelNavHost(
    viewModel: AssistantViewModel,
    readerViewModel: ReaderViewModel,
    telradorViewModel: TelradorViewModel,
    writingViewModel: WritingViewModel,
) {
    val activity = LocalContext.current as Activity
    val state by viewModel.uiState.collectAsState()
    val stateHolder = remember { mutableStateOf(state) }
    stateHolder.value = state
    val billing = remember(viewModel) { BillingManager(activity.applicationContext, EditorActionHandler(viewModel, 0)) }
    val navController = rememberNavController()
    val startRoute = remember { CardScreens.routeOf(state.stage) }
    // The Google sign-in (GoogleSignInAction over Credential Manager): the sign-in screen's button
    // signs in (false); the account chooser's adds another account on the device (true).
    val onNavigate: (Any?) -> Unit = remember(viewModel) {
        { addAccount -> viewModel.viewModelScope.launch(block = GoogleSignInAction(viewModel, activity, activity.getString(R.string.default_web_client_id), addAccount as Boolean)) }
    }

    val showBackupChoice = remember { mutableStateOf(false) }
    val showBookShareChoice = remember { mutableStateOf(false) }
    val pendingExportLang = remember { mutableStateOf("") }
    val pendingDraftSaveVisible = remember { mutableStateOf(false) }
    val resolver = activity.contentResolver
    val backupExport = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri -> uri?.let { viewModel.writeBackup(resolver, it) } }
    val backupImport = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let { viewModel.restoreBackup(resolver, it) } }
    val bookShareExport = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        uri?.let { writingViewModel.writeBookShare(resolver, it, pendingExportLang.value) }
    }
    val bookShareImport = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let { writingViewModel.importBookShare(resolver, it) } }
    val htmlExport = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/html")) { uri -> app.ui5.WritingExport.write(activity, uri, writingViewModel) }
    val cloudExport = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> if (result.resultCode == Activity.RESULT_OK) app.ui5.WritingExport.write(activity, result.data?.data, writingViewModel) }
    val notificationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }

    // When another account signs in, the writing draft, Telrador's and the reader's states start
    // afresh for it (the first commit's UiEffectCoroutine kind 4); the first run, at start, keeps them.
    val account = remember { mutableStateOf(state.activeAccountUid) }
    LaunchedEffect(state.activeAccountUid) {
        if (account.value != state.activeAccountUid) {
            account.value = state.activeAccountUid
            UiEffectCoroutine(writingViewModel, telradorViewModel, readerViewModel, 4).invoke(this)
        }
    }

    LaunchedEffect(state.stage) {
        val route = CardScreens.routeOf(state.stage)
        if (navController.currentDestination?.route != route) {
            navController.navigate(route) {
                popUpTo(0) { inclusive = true }
                launchSingleTop = true
            }
        }
    }

    AppTheme(state.theme) {
        val content = MainScreenContent(
            viewModel, showBackupChoice, backupExport, backupImport, showBookShareChoice, pendingExportLang,
            bookShareExport, bookShareImport, navController, startRoute, stateHolder, onNavigate, activity, state,
            stateHolder, readerViewModel, writingViewModel, htmlExport, cloudExport, telradorViewModel,
            notificationPermission, billing, pendingDraftSaveVisible,
        )
        content.invoke(currentComposer, 1)
    }
}
