package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraCardComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraDialogComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraTextFieldComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.save
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel.VisitPlanDictationViewModel
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel.VisitPlanEditViewModel

/**
 * A dialog component for editing or reviewing an existing visit plan.
 *
 * This component displays a dialog that allows the user to view and modify the transcription text
 * of a visit plan. It includes a [CuraTextFieldComponent] to display and edit the
 * main text of the visit plan.
 * If the `isAiVisitPlanEnabled` flag is set to `true`, the dialog will also include a
 * [VisitPlanDictationComponent].
 * The dialog also contains a "Save" button.
 *
 * The component observes the `dialogDTO` from the [VisitPlanEditViewModel] to react to state changes
 * and forwards `insertTextEvent` emissions from the [VisitPlanDictationViewModel] to
 * `onTranscriptionTextChanged` of the [VisitPlanEditViewModel].
 *
 * @param viewModel The [VisitPlanEditViewModel] that manages the state and logic for the
 * "Edit Visit Plan" dialog.
 * @param dictationViewModel The [VisitPlanDictationViewModel] that manages the state and logic for the
 * dictation component within the dialog.
 */
@Composable
fun VisitPlanEditComponent(
    viewModel: VisitPlanEditViewModel,
    dictationViewModel: VisitPlanDictationViewModel,
) {
    val itemDto by viewModel.dialogDTO.collectAsState()

    // Keyed on the dictation view model, so the collector restarts only when that instance changes
    // and is cancelled when the dialog leaves composition.
    LaunchedEffect(dictationViewModel) {
        // Each emitted insert event replaces the transcription through the same path as manual
        // typing, so both sources share one update rule.
        dictationViewModel.insertTextEvent.collect {
            viewModel.onTranscriptionTextChanged(it)
        }
    }

    CuraDialogComponent(
        viewModel = viewModel,
        saveButtonLabel = localized(Res.string.save),
        bottomBar = if (viewModel.isAiVisitPlanEnabled()) {
            {
                VisitPlanDictationComponent(
                    viewModel = dictationViewModel,
                    existingPlanText = itemDto?.transcriptionText ?: "",
                )
            }
        } else {
            // Passing null leaves the dialog with no dictation control when AI visit plans are
            // disabled.
            null
        },
        content = { scrollState ->
            CuraCardComponent(
                title = itemDto?.bandTitle,
            ) {
                // The field is controlled: its shown value always comes from the dialog state, and
                // edits only appear once the view model updates that state.
                CuraTextFieldComponent(
                    value = itemDto?.transcriptionText ?: "",
                    onValueChange = viewModel::onTranscriptionTextChanged,
                    null,
                    scrollState = scrollState,
                )
            }
        },
    )
}
