/*
 * Shows a dialog where the user picks a date period and sees the risk behaviour assessments found
 * for it. All data comes from the view model's dialogDTO state, and the picker sends the user's
 * choices back to the view model through updatePeriod and periodValidator.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraCardComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraDatePeriodPickerComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraDialogComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_period
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.viewmodel.RiskBehaviourAssessmentHistoryDialogViewModel
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
@Composable
fun RiskBehaviourAssessmentHistoryDialogComponent(
    viewModel: RiskBehaviourAssessmentHistoryDialogViewModel,
) {
    // collectAsState makes this composable recompose whenever dialogDTO emits; because the value
    // may be null, every read below uses safe calls.
    val dialogDTO = viewModel.dialogDTO.collectAsState()

    CuraDialogComponent(viewModel = viewModel) {
        CuraCardComponent {
            // The picker starts from the current searchDateRange and is limited to 31 days. Its
            // bounds come from maxSearchablePeriod, so no min or max date is passed while
            // historyDTO is null.
            CuraDatePeriodPickerComponent(
                dialogDTO.value?.searchDateRange,
                viewModel::updatePeriod,
                Res.string.date_period.localized(),
                true,
                minDate = dialogDTO.value?.historyDTO?.maxSearchablePeriod?.start,
                maxDate = dialogDTO.value?.historyDTO?.maxSearchablePeriod?.endInclusive,
                maxPeriodDays = 31,
                validate = { viewModel.periodValidator(it) }
            )
        }
        Column {
            val assessmentGroups = dialogDTO.value?.historyDTO?.assessmentGroups
            // A missing DTO or history (null) and an empty group list both show the same fixed
            // message.
            if (assessmentGroups == null || assessmentGroups.isEmpty()) {
                CuraCardComponent {
                    Text(
                        "There are no assessments",
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            } else {
                // Clicks on an assessment are passed to the view model's
                // onRiskBehaviourAssessmentClick.
                RiskBehaviourAssessmentHistoryComponent(
                    groupedAssessments = assessmentGroups,
                    onAssessmentClick = viewModel::onRiskBehaviourAssessmentClick
                )
            }
        }
    }
}
