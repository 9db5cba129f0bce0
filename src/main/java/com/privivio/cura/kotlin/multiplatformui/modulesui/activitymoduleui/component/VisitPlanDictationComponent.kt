/*
 * Renders the dictation entry button and, while the view model's sheet-open flag is set, a
 * full-height bottom sheet for typing or dictating text and having it structured. State flows one
 * way: the public component collects the view model's flows, passes the resulting
 * VisitPlanDictationModel down to the private sections, and every user action goes straight back
 * to a view model method. The sheet switches between two modes on isShowingAiResult: an input mode
 * with the include-plan checkbox, structure button and mic button, and a result mode with the
 * original text, thumbs feedback and insert or discard buttons. Recording starts and stops only
 * through the platform permission requester, never by a direct view model call.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraButtonComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraCardComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraRecordingIndicator
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraTextComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraTextFieldComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraColors
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.isCompactWidth
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons.CuraIcon
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons.font.CuraFontIcon
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res as CoreRes
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.back
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.discard
import com.privivio.cura.kotlin.multiplatformui.coreui.permission.MultiplatformUIDevicePermissionRequester
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.ai_evaluation_placeholder
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.ai_result_feedback_question
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.ai_result_subtitle
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.dictate_and_structure_title
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.dictate_sheet_subtitle
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.include_existing_visit_plan
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.insert_into_visit_plan
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.stop_recording
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.structure_visit_plan
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.tap_to_dictate
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.tap_to_dictate_or_type
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.your_text
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel.VisitPlanDictationModel
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel.VisitPlanDictationViewModel

/**
 * Dictation entry row whose button notifies the view model. While the view model requests it,
 * [DictationSheet] is shown in a [ModalBottomSheet] where the user types or dictates a
 * description, asks the AI to structure it, reviews the result, and inserts it into the visit plan.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VisitPlanDictationComponent(
    viewModel: VisitPlanDictationViewModel,
    existingPlanText: String,
) {
    // collectAsState turns each flow into Compose state, so every new model the view model emits
    // recomposes this component and the open sheet with it.
    val dictationModel by viewModel.dictationModel.collectAsState()
    val requestDictationSheetOpen by viewModel.requestDictationSheetOpen.collectAsState()
    // With partial expansion skipped, the sheet opens straight to full height, which the scrolling
    // form below relies on.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = CuraDimension.value16dp, vertical = CuraDimension.value8dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The button only notifies the view model; whether the sheet opens is decided by the view
        // model through requestDictationSheetOpen.
        CuraButtonComponent(
            text = Res.string.tap_to_dictate_or_type.localized(),
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = CuraIcon.MaterialIcon(Icons.Filled.Mic),
            onClick = remember(viewModel) { { viewModel.tapToDictateClicked() } },
        )
    }

    // The sheet exists in composition only while the flag is true; swipe or scrim dismissal and
    // the close button both report to onDictationSheetDismissed rather than hiding the sheet
    // locally, so the view model's flag stays the single source of visibility.
    if (requestDictationSheetOpen) {
        ModalBottomSheet(
            sheetState = sheetState,
            sheetMaxWidth = Dp.Unspecified,
            onDismissRequest = remember(viewModel) { { viewModel.onDictationSheetDismissed() } },
            contentWindowInsets = { WindowInsets.safeContent },
        ) {
            DictationSheet(
                viewModel = viewModel,
                dictationModel = dictationModel,
                existingPlanText = existingPlanText,
            )
        }
    }
}

@Composable
private fun DictationSheet(
    viewModel: VisitPlanDictationViewModel,
    dictationModel: VisitPlanDictationModel,
    existingPlanText: String,
) {
    // The same scroll state drives the column scroll and is passed to the text field below, so the
    // field can work with the sheet's scroll position.
    val scrollState = rememberScrollState()
    // verticalScroll comes before the padding, so the padding is part of the scrolled content and
    // the 24dp bottom gap scrolls into view with the last button.
    val modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(scrollState)
        .padding(horizontal = CuraDimension.value16dp)
        .padding(top = CuraDimension.value16dp, bottom = CuraDimension.value24dp)
    // Read once per composition and used in three places below (original-text card, subtitle,
    // field enabled state and the bottom section), so all of them switch together.
    val showingAiResult = dictationModel.isShowingAiResult
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title row — AI icon and title, with a close button at the end
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CuraFontIcon(
                    icon = CuraFontIcon.AI,
                    size = CuraDimension.value24dp
                )
                Spacer(Modifier.width(CuraDimension.value8dp))
                Text(
                    text = Res.string.dictate_and_structure_title.localized(),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                )
            }

            // Does the same as dismissing the sheet by gesture.
            IconButton(onClick = remember(viewModel) { { viewModel.onDictationSheetDismissed() } }) {
                Icon(
                    Icons.Filled.Close,
                    contentDescription = null,
                )
            }
        }

        // The original-text card appears only in result mode, above the subtitle.
        if (showingAiResult) {
            YourTextCollapsible(
                originalDictationText = dictationModel.originalDictationText,
                onBackToOriginalText = remember(viewModel) { viewModel::onBackToOriginalText },
                onInsertOriginal = remember(viewModel) { viewModel::onInsertOriginalIntoVisitPlan }
            )
        }

        // Collected here because both the recording indicator overlay and the input section's mic
        // button need it.
        val isRecording by viewModel.isRecording.collectAsState()
        CuraTextComponent(
            text = if (showingAiResult) Res.string.ai_result_subtitle.localized() else Res.string.dictate_sheet_subtitle.localized(),
        )

        // Dictation input — disabled while the AI result is shown.
        DictationField(isRecording = isRecording) {
            // The field always shows dictationInputText; in result mode it is disabled, so edits
            // are possible only in input mode, while originalDictationText is shown separately in
            // the card above.
            CuraTextFieldComponent(
                value = dictationModel.dictationInputText,
                onValueChange = remember(viewModel) { viewModel::onDictationTextChanged },
                label = null,
                placeholderText = null,
                modifier = Modifier.fillMaxWidth(),
                minLines = 2,
                enabled = !showingAiResult,
                scrollState = scrollState,
            )
        }
        Spacer(Modifier.height(CuraDimension.value12dp))

        // Exactly one of the two bottom sections is composed, chosen by the same flag as the
        // subtitle.
        if (showingAiResult) {
            AiResultFeedbackSection(viewModel = viewModel, dictationModel = dictationModel)
        } else {
            DictationInputSection(
                viewModel = viewModel,
                dictationModel = dictationModel,
                existingPlanText = existingPlanText,
                isRecording = isRecording
            )
        }
    }
}

/**
 * Public wrapper that overlays the recording indicator on any content while isRecording is true.
 */
@Composable
fun DictationField(isRecording: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // animateContentSize animates changes in the box's size, for example as the field grows with
    // more lines of text.
    Box(modifier = modifier.animateContentSize(), contentAlignment = Alignment.Center) {
        content()
        // Drawn after the content, so the indicator sits on top of the field rather than beside
        // it.
        if (isRecording) {
            CuraRecordingIndicator(
                modifier = Modifier.align(alignment = Alignment.Center),
            )
        }
    }
}

@Composable
private fun YourTextCollapsible(
    originalDictationText: String,
    onBackToOriginalText: () -> Unit,
    onInsertOriginal: () -> Unit,
) {
    // The card starts collapsed; the user must expand it to see the original text and its two
    // buttons.
    CuraCardComponent (
        title = Res.string.your_text.localized(),
        initialExpanded = false,
        expandable = true,
        ) {
        // Read-only preview of the original dictation
        CuraTextFieldComponent(
            value = originalDictationText,
            onValueChange = { },
            label = null,
            placeholderText = null,
            readOnly = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // Both buttons are pushed to the end of the row with 8dp between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(CuraDimension.value8dp, Alignment.End)
        ) {
            // Calls onBackToOriginalText on the view model.
            CuraButtonComponent(
                text = CoreRes.string.back.localized(),
                onClick = onBackToOriginalText,
            )

            // Inserts the original text through onInsertOriginalIntoVisitPlan.
            CuraButtonComponent(
                text = Res.string.insert_into_visit_plan.localized(),
                onClick = onInsertOriginal,
            )
        }
    }
}

@Composable
private fun AiResultFeedbackSection(
    viewModel: VisitPlanDictationViewModel,
    dictationModel: VisitPlanDictationModel,
) {
    // Three states: null means no thumb chosen yet, true means thumbs up, false means thumbs down.
    val annotationIsThumbsUp = dictationModel.annotationIsThumbsUp
    Text(
        text = Res.string.ai_result_feedback_question.localized(),
        style = MaterialTheme.typography.bodySmall,
    )
    Spacer(Modifier.height(CuraDimension.value4dp))
    // Row: thumb up, thumb down — single-select.
    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Each button sends a fixed value, so tapping the selected thumb again sends the same
        // value again and the annotation field stays visible.
        IconButton(onClick = remember(viewModel) { { viewModel.onAnnotationThumbChanged(true) } }) {
            Icon(
                Icons.Default.ThumbUp,
                contentDescription = null,
                tint = if (annotationIsThumbsUp == true) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
            )
        }
        IconButton(onClick = remember(viewModel) { { viewModel.onAnnotationThumbChanged(false) } }) {
            Icon(
                Icons.Filled.ThumbDown,
                contentDescription = null,
                tint = if (annotationIsThumbsUp == false) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
            )
        }
    }

    // Optional annotation field — shown only after the user picks a thumb.
    if (annotationIsThumbsUp != null) {
        CuraTextFieldComponent(
            value = dictationModel.annotationText,
            onValueChange = remember(viewModel) { viewModel::onAnnotationTextChanged },
            label = null,
            placeholderText = Res.string.ai_evaluation_placeholder.localized(),
            modifier = Modifier.fillMaxWidth(),
        )
    }
    // Separates the feedback block from the action buttons below.
    Spacer(Modifier.height(CuraDimension.value12dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(CuraDimension.value8dp)
    ) {
        // Weights 1 and 2 split the width left after the 8dp gap: on a 308dp row, 300dp remains,
        // so discard gets 100dp and insert gets 200dp.
        CuraButtonComponent(
            text = CoreRes.string.discard.localized(),
            modifier = Modifier.weight(1f),
            onClick = remember(viewModel) { { viewModel.onDiscardAiResult() } },
        )

        // Calls onInsertIntoVisitPlan, as distinct from onInsertOriginalIntoVisitPlan in the
        // original-text card.
        CuraButtonComponent(
            text = Res.string.insert_into_visit_plan.localized(),
            primary = true,
            modifier = Modifier.weight(2f),
            onClick = remember(viewModel) { { viewModel.onInsertIntoVisitPlan() } },
        )
    }
}

@Composable
private fun DictationInputSection(
    viewModel: VisitPlanDictationViewModel,
    dictationModel: VisitPlanDictationModel,
    existingPlanText: String,
    isRecording: Boolean
) {
    // isBlank treats whitespace-only text as empty, so "   " still disables the structure button
    // and keeps the mic button primary.
    val isBlank = dictationModel.dictationInputText.isBlank()
    // On compact widths only one item fits per row, so the checkbox row and structure button
    // stack; otherwise both share a row, separated by SpaceBetween.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        maxItemsInEachRow = if (isCompactWidth()) 1 else Int.MAX_VALUE,
    ) {
        // "Include existing visit plan" toggle and the structure button.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only reports changes; the checked state comes back through includeExistingPlan in
            // the model.
            Checkbox(
                checked = dictationModel.includeExistingPlan,
                onCheckedChange = remember(viewModel) { viewModel::onIncludeExistingPlanChanged },
            )
            Text(text = Res.string.include_existing_visit_plan.localized())
        }

        // weight(1f) makes the button fill the row space the checkbox leaves, and
        // wrapContentWidth(End) shrinks it to its content at the right edge of that space.
        CuraButtonComponent(
            text = Res.string.structure_visit_plan.localized(),
            modifier = Modifier
                .weight(1f)
                .wrapContentWidth(Alignment.End),
            primary = true,
            enabled = !isBlank,
            leadingIcon = CuraIcon.FontIcon(CuraFontIcon.AI),
            onClick = remember(viewModel, existingPlanText) {
                { viewModel.onStructureClicked(existingPlanText) }
            },
        )
    }

    // The requester is read from the current composition, so it belongs to whichever screen or
    // host provides it.
    val requester = MultiplatformUIDevicePermissionRequester.current
    // Set by the view model while a recording start or stop is under way; the mic button is
    // disabled in that time so it cannot be pressed twice.
    val isInRecordingTransition by viewModel.isInRecordingTransition.collectAsState()

    // The mic button is primary only while the text is blank; once text exists, the emphasis moves
    // to the structure button.
    CuraButtonComponent(
        text = if (isRecording) Res.string.stop_recording.localized() else Res.string.tap_to_dictate.localized(),
        modifier = Modifier.fillMaxWidth(),
        primary = isBlank,
        enabled = !isInRecordingTransition,
        leadingIcon = CuraIcon.MaterialIcon(Icons.Filled.Mic),
        contentColor = if (isRecording) {
            CuraColors.red
        } else {
           null
        },
        onClick = remember(requester, viewModel) {
            {
                // The click does not toggle recording itself; it passes a
                // ToggleRecordingPermissionCallback built from the view model to the requester,
                // which receives the result of the audio permission request.
                requester.requestAudioRecoringPermission(ToggleRecordingPermissionCallback(viewModel))
            }
        },
    )
}
