/*
 * Wraps caller content in a full-screen dialog shell driven by a CuraDialogBaseViewModel. It draws
 * a top bar with the title, an optional version label and history arrows, a save or edit action
 * chosen by mode, and menu actions, all above a scrollable content column. The view model is
 * published through LocalCuraDialogBaseViewModel so nested composables can reach it. The system
 * back gesture and the toolbar arrow share one onBack lambda, which either opens the
 * unsaved-changes prompt or starts dismissal once. Route and pop requests arrive as view model
 * state flows, and LaunchedEffects keyed on their values act on them.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextOverflow

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraColors
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.back
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.history_number_label
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.save
import com.privivio.cura.kotlin.multiplatformui.coreui.navigation.MultiplatformUILocalNavController
import com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel.CuraDialogBaseViewModel
import com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel.CuraDialogViewModel
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode

import java.io.Serializable

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Defaults to null, so a composable read outside any CuraDialogComponent gets null instead of
 * failing; the star projection lets one local carry view models of any model type.
 */
val LocalCuraDialogBaseViewModel: ProvidableCompositionLocal<CuraDialogBaseViewModel<*>?> = compositionLocalOf { null }

/**
 * A null saveButtonLabel selects the icon-only save button and a non-null one selects a pill
 * button showing that text; customSubTopBarComponent is drawn under the app bar inside the same
 * top bar column, and content receives the scroll state of its wrapping column.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun <Model : Serializable> CuraDialogComponent(
    viewModel: CuraDialogBaseViewModel<Model>,
    customSubTopBarComponent: (@Composable () -> Unit)? = null,
    saveButtonLabel: String? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.(ScrollState) -> Unit,
) {
    // The provider encloses everything below, including the error and unsaved-changes dialogs, so
    // they also see this view model.
    CompositionLocalProvider(
        LocalCuraDialogBaseViewModel provides viewModel,
    ) {
        // Null when the view model is only the base type; every use below guards with ?., so such
        // a dialog has no save, no unsaved-changes check and behaves as NEVER_EDITABLE.
        val dialogViewModel = viewModel as? CuraDialogViewModel<*>

        // rememberSaveable keeps an open prompt across activity recreation, while dismissLaunched
        // uses plain remember and starts false again after recreation.
        val showUnsavedChangesDialog = rememberSaveable { mutableStateOf(false) }
        val shouldPopBackStackState = viewModel.shouldPopBackStack.collectAsState()
        // Set to true before dismissDialogLaunched is called, so later back presses during the
        // same dismissal are ignored instead of dismissing again.
        val dismissLaunched = remember { mutableStateOf(false) }
        val focusManager = LocalFocusManager.current

        // Presses are ignored once dismissal has started or a pop is pending; for example, with no
        // unsaved changes the first press sets the flag and calls dismissDialogLaunched, and a
        // second press before the screen leaves does nothing.
        val onBack: () -> Unit = {
            if (!dismissLaunched.value && !shouldPopBackStackState.value) {
                // Focus is cleared before hasUnsavedChanges runs, so the check is made with no
                // field focused.
                focusManager.clearFocus()
                // Compared with true because dialogViewModel may be null, in which case the dialog
                // counts as having no unsaved changes and is dismissed directly.
                if (dialogViewModel?.hasUnsavedChanges() == true) {
                    showUnsavedChangesDialog.value = true
                } else {
                    dismissLaunched.value = true
                    viewModel.dismissDialogLaunched()
                }
            }
        }
        // Routing the system back event into the same lambda as the toolbar arrow gives both paths
        // the same guards.
        BackHandler(onBack = onBack)
        if (showUnsavedChangesDialog.value) {
            // Save hides the prompt and saves without dismissing here; discard hides it and starts
            // dismissal with the same once-only flag as onBack; back only hides the prompt and
            // leaves the dialog open.
            CuraUnsavedChangesDialogComponent(
                onSave = {
                    showUnsavedChangesDialog.value = false
                    dialogViewModel?.saveChanges()
                },
                onDiscard = {
                    showUnsavedChangesDialog.value = false
                    dismissLaunched.value = true
                    viewModel.dismissDialogLaunched()
                },
                onBack = {
                    showUnsavedChangesDialog.value = false
                },
            )
        }

        // Read during composition and passed into the effects below, which cannot read composition
        // locals themselves.
        val controller = MultiplatformUILocalNavController.current

        // Hands the back stack entries' saved state handles to the view model once, so picker
        // results can be read and written.
        LaunchedEffect(Unit) {
            // Keyed on Unit, so it runs once each time this composable enters composition, not on
            // recomposition.
            syncSavedStateHandles(viewModel, controller)
        }

        // Collected as state so that the effect below is restarted whenever the requested route
        // changes.
        val pendingRoute = viewModel.pendingNavigationRoute.collectAsState()

        // Navigates to each requested route, then clears the request.
        LaunchedEffect(pendingRoute.value) {
            // The State object is passed instead of its value, so the function reads the current
            // route rather than the one captured at launch.
            performPendingNavigation(pendingRoute, controller, viewModel)
        }

        // Keyed on the pop flag, so the effect restarts on every change of shouldPopBackStack; the
        // same flag also blocks onBack while it is true.
        LaunchedEffect(shouldPopBackStackState.value) {
            handlePopBackStackRequest(controller, viewModel, shouldPopBackStackState)
        }

        // The error dialog stays up as long as the flow holds a non-null error; its dismissal goes
        // back to the view model through clearError.
        val error = viewModel.error.collectAsState().value
        if (error != null) {
            CuraErrorDialogComponent(
                error = error,
                onDismiss = { viewModel.clearError() },
            )
        }

        // Without a dialog view model the save button defaults to enabled with no error tint,
        // although the mode fallback below keeps it hidden anyway.
        val saveButtonEnabled = dialogViewModel?.saveButtonEnabled ?: true
        val saveButtonErrorColor = dialogViewModel?.saveButtonErrorColor ?: false
        val scrollState = rememberScrollState()

        // Remembered so collectAsState gets the same flow on every recomposition; its fixed
        // NEVER_EDITABLE value hides the save and edit actions when there is no dialog view model.
        val neverEditableDialogMode = remember { MutableStateFlow(DialogMode.NEVER_EDITABLE) }
        val dialogModeState = (dialogViewModel?.currentDialogMode ?: neverEditableDialogMode).collectAsState()
        val isOnLatestVersionState = viewModel.isOnLatestVersion.collectAsState()

        val versionHistory = viewModel.versionHistory
        // Without version history these fallbacks give null numbers and false flags, which hide
        // the version label and both history arrows.
        val currentVersionState = (versionHistory?.currentVersion ?: MutableStateFlow(null)).collectAsState()
        val maxVersionState = (versionHistory?.maxVersion ?: MutableStateFlow(null)).collectAsState()
        val canNavigateBackState = (versionHistory?.canNavigateBack ?: MutableStateFlow(false)).collectAsState()
        val canNavigateForwardState = (versionHistory?.canNavigateForward ?: MutableStateFlow(false)).collectAsState()

        // Zero insets are given to both the TopAppBar and the Scaffold, so neither adds system bar
        // padding; keyboard space is handled by imePadding on the content column instead.
        val insets = WindowInsets(0, 0, 0, 0)

        Scaffold(
            topBar = {
                Column {
                    TopAppBar(
                        title = {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(CuraDimension.value8dp),
                                verticalAlignment = Alignment.Bottom,
                            ) {
                                // A weight with fill = false lets a long title shrink and
                                // ellipsize to leave room for the version label, while a short
                                // title takes only its own width.
                                Text(
                                    text = viewModel.getDialogTitle(),
                                    modifier = Modifier.weight(weight = 1f, fill = false).alignByBaseline(),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )

                                // Shown only when both numbers are known and the mode is READONLY
                                // or NEVER_EDITABLE; with current version 2 and max 5,
                                // history_number_label is formatted with "2" and "5".
                                if (currentVersionState.value != null && maxVersionState.value != null) {
                                    if (dialogModeState.value == DialogMode.READONLY || dialogModeState.value == DialogMode.NEVER_EDITABLE) {
                                        Text(
                                            localized(
                                                Res.string.history_number_label,
                                                currentVersionState.value.toString(),
                                                maxVersionState.value.toString(),
                                            ),
                                            modifier = Modifier.alignByBaseline(),
                                            maxLines = 1,
                                            style = MaterialTheme.typography.bodyMedium,
                                        )
                                    }
                                }
                            }
                        },
                        navigationIcon = {
                            IconButton(
                                onClick = onBack,
                            ) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = localized(Res.string.back),
                                )
                            }
                        },
                        actions = {
                            if (canNavigateBackState.value && (dialogModeState.value == DialogMode.READONLY || dialogModeState.value == DialogMode.NEVER_EDITABLE)) {
                                // The history arrows appear only in READONLY or NEVER_EDITABLE
                                // mode and only when the history reports that a step in that
                                // direction is possible.
                                IconButton(
                                    onClick = {
                                        versionHistory?.navigateBack()
                                    },
                                ) {
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                        contentDescription = localized(Res.string.save),
                                    )
                                }
                            }

                            if (canNavigateForwardState.value && (dialogModeState.value == DialogMode.READONLY || dialogModeState.value == DialogMode.NEVER_EDITABLE)) {
                                IconButton(
                                    onClick = {
                                        versionHistory?.navigateForward()
                                    },
                                ) {
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                                        contentDescription = localized(Res.string.save),
                                    )
                                }
                            }

                            // When in view past history mode, version navigator back and forward should be shown but no other actions should be possible to perform
                            if (isOnLatestVersionState.value) {
                                // CREATE and EDIT show a save action, READONLY shows an edit
                                // action only if canEdit returns true, and NEVER_EDITABLE shows
                                // nothing; the whole block is skipped when a past version is
                                // shown.
                                when (dialogModeState.value) {
                                    DialogMode.CREATE, DialogMode.EDIT -> {
                                        // Picks the save button style from saveButtonLabel: null
                                        // gives a check-mark icon button, and any other value
                                        // gives a round button with icon and text.
                                        when (saveButtonLabel) {
                                            null -> {
                                                IconButton(
                                                    onClick = { dialogViewModel?.saveChanges() },
                                                    modifier = Modifier.padding(end = CuraDimension.value12dp),
                                                    enabled = saveButtonEnabled,
                                                ) {
                                                    val saveLabel = localized(Res.string.save)
                                                    // When saveButtonErrorColor is true the check mark
                                                    // takes the theme error color; otherwise it keeps
                                                    // the app bar's action color.
                                                    Icon(
                                                        imageVector = Icons.Filled.Check,
                                                        contentDescription = saveLabel,
                                                        tint = if (saveButtonErrorColor) MaterialTheme.colorScheme.error else LocalContentColor.current,
                                                    )
                                                }
                                            }

                                            else -> {
                                                // The Box lets the error badge be placed over the
                                                // top-end corner of the save button instead of
                                                // beside it.
                                                Box(
                                                    contentAlignment = Alignment.TopStart,
                                                ) {
                                                    // The disabled colors equal the enabled ones, so a
                                                    // disabled button looks the same and only the
                                                    // enabled flag stops clicks.
                                                    Button(
                                                        onClick = { dialogViewModel?.saveChanges() },
                                                        modifier = Modifier.padding(end = CuraDimension.value12dp),
                                                        enabled = saveButtonEnabled,
                                                        shape = CircleShape,
                                                        colors = ButtonDefaults.buttonColors(
                                                            containerColor = MaterialTheme.colorScheme.primary,
                                                            contentColor = MaterialTheme.colorScheme.onPrimary,
                                                            disabledContainerColor = MaterialTheme.colorScheme.primary,
                                                            disabledContentColor = MaterialTheme.colorScheme.onPrimary,
                                                        ),
                                                    ) {
                                                        Icon(
                                                            imageVector = Icons.Filled.Check,
                                                            contentDescription = null,
                                                            modifier = Modifier.size(CuraDimension.value16dp),
                                                        )
                                                        Spacer(Modifier.width(CuraDimension.value4dp))
                                                        Text(saveButtonLabel)
                                                    }
                                                    if (saveButtonErrorColor) {
                                                        CuraErrorBadgeComponent(
                                                            modifier = Modifier.align(Alignment.TopEnd),
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    DialogMode.READONLY -> {
                                        // The == true check also proves dialogViewModel is
                                        // non-null, which lets the click lambda call
                                        // triggerEditDialogMode without a safe call.
                                        if (dialogViewModel?.canEdit() == true) {
                                            IconButton(
                                                onClick = { dialogViewModel.triggerEditDialogMode() },
                                                modifier = Modifier.padding(end = CuraDimension.value12dp),
                                            ) {
                                                Icon(
                                                    imageVector = Icons.Default.Edit,
                                                    contentDescription = null,
                                                )
                                            }
                                        }
                                    }

                                    DialogMode.NEVER_EDITABLE -> {}
                                }
                            }

                            if (isOnLatestVersionState.value) {
                                // Menu actions follow the same rule as the mode action and are
                                // hidden while a past version is shown.
                                CuraMenuActionsComponent(
                                    menuActions = viewModel.getMenuActions(),
                                )
                            }
                        },
                        windowInsets = insets,
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = CuraColors.toolbar,
                            titleContentColor = MaterialTheme.colorScheme.onPrimary,
                            actionIconContentColor = MaterialTheme.colorScheme.onPrimary,
                            navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                        ),
                    )
                    // Drawn inside the same top bar column, so the Scaffold places content below
                    // both the app bar and this component.
                    customSubTopBarComponent?.invoke()
                }
            },
            bottomBar = {
                bottomBar?.invoke()
            },
            contentWindowInsets = insets,
        ) { paddings ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
                    .imePadding()
                    .focusable()
                    .verticalScroll(scrollState)
                    .padding(start = CuraDimension.value8dp, end = CuraDimension.value8dp, bottom = CuraDimension.value8dp),
            ) {
                // The column pads for the Scaffold bars and keyboard first, then scrolls, then
                // applies the 8dp inner padding inside the scrolled area, so that padding scrolls
                // with the content; the caller gets the same scrollState that the column uses.
                content(scrollState)
            }
        }
    }
}
