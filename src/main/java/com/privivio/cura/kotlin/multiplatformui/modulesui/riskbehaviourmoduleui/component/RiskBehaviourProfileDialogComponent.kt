/*
 * Builds the editing and viewing dialog for a risk behaviour profile from the state held by
 * RiskBehaviourProfileDialogViewModel. The dialog DTO flow is collected once at the top and passed
 * down. Each field reads its value from that DTO and reports edits through a view-model update
 * call, so the composables keep no copy of the data. The only local state is for confirmations: a
 * pending method change and a manual situation waiting to be deleted. Both are held in
 * rememberSaveable values and are applied only when the matching confirm dialog is accepted.
 * Read-only mode hides the editing controls, hides colour sections that have no text, and shows
 * the assessment history and the timestamps.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeWithValidityDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourMethodValueSet
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentMethodDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentTableGroupDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourManualSituationDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraButtonComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraCardComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraClientTimestampsComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraCodeWithValidityReadOnlyComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraConfirmDialogComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraDatePickerComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraDialogComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraTextComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraTextFieldComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraValueSetDropDownComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidateAfterInitialDataLoad
import com.privivio.cura.kotlin.multiplatformui.curaui.component.CuraOrganizationTypeaheadSearchComponent
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.designsystem.RiskBehaviourColors
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.method_code_validity_warning
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_history_title
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_history_title_assisting_text
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_actions_green
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_actions_red
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_actions_yellow
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_add_situation
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_change_method
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_change_method_text
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_delete_manual_situation_confirm_dialog_title
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_deviating_threatning_behaviour_red
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_follow_up_date
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_general_behaviour
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_habitual_behaviour_green
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_manual_situation_confirm_dialog_text
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_manual_situations
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_method
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_no_method
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_norm_breaking_behaviour_yellow
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_signs_green
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_signs_red
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_signs_yellow
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_situation
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.situation_code_validity_warning
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.viewmodel.RiskBehaviourProfileDialogViewModel

/**
 * Top-level dialog content. Inside one CuraDialogComponent it lays out, in order: the organization
 * and follow-up card, the assessment history, general behaviour, manual situations, the assessment
 * method with its situations, and the timestamps. Each card's visibility is decided by the view
 * model from the current DTO. The scroll state that the dialog hands to its content lambda is
 * passed to every text-bearing child.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RiskBehaviourProfileDialogComponent(
    viewModel: RiskBehaviourProfileDialogViewModel
) {
    // Kept as a State object instead of a delegated value, so that remembered lambdas can capture
    // it once and still read the latest DTO through .value when they run. The DTO is nullable, so
    // every read below uses safe calls and treats a missing DTO as empty fields.
    val dialogDTO = viewModel.dialogDTO.collectAsState()

    // The content lambda receives the dialog's scroll state, and the colour sections and text
    // fields below share it.
    CuraDialogComponent(
        viewModel = viewModel,
    ) { scrollState ->

        // Organization
        CuraCardComponent {
            // When no organization is chosen the validate lambda returns null and skips
            // validateOrganization. Otherwise the chosen organization is checked against the view
            // model. Errors reported by the search go to viewModel.setError, not to the field.
            CuraOrganizationTypeaheadSearchComponent(
                selectedValue = dialogDTO.value?.organization,
                onValueSelected = remember(viewModel) {
                    { organization -> viewModel.updateOrganization(organization = organization) }
                },
                citizenId = viewModel.getCitizenId(),
                organizationService = viewModel.organizationService,
                careProviderService = viewModel.careProviderService,
                readOnly = viewModel.isFieldReadOnly,
                validate = remember(viewModel) {
                    { organization -> organization?.let { validateOrganization(viewModel, it) } }
                },
                onError = remember(viewModel) {
                    { error -> viewModel.setError(error) }
                },
                validationTrigger = ValidateAfterInitialDataLoad()
            )

            // Follow-up.
            CuraDatePickerComponent(
                date = dialogDTO.value?.followUpDate,
                readOnly = viewModel.isFollowUpDateFieldReadOnly,
                label = Res.string.risk_behaviour_profile_follow_up_date.localized(),
                required = false,
                onDateChanged = remember(viewModel) {
                    { date -> viewModel.updateFollowUpDate(date) }
                },
                validate = remember(viewModel) {
                    { value -> value?.let { validateFollowUpDate(viewModel, it) } }
                }
            )

        }

        // Assessment history

        // Get if this is the latest version
        val isOnLatestVersion by viewModel.isOnLatestVersion.collectAsState()

        // Get the riskBehaviourAssessment
        val riskBehaviourAssessments: List<RiskBehaviourAssessmentTableGroupDTO> =
            viewModel.groupedRelevantRiskBehaviourAssessments

        // Render
        RiskBehaviourAssessmentHistoryComponent(
            title = Res.string.risk_behaviour_assessment_history_title.localized(),
            assistingText = Res.string.risk_behaviour_assessment_history_title_assisting_text.localized(),
            visible = viewModel.isReadOnlyMode && isOnLatestVersion && riskBehaviourAssessments.isNotEmpty(),
            expandable = true,
            groupedAssessments = riskBehaviourAssessments,
            onAssessmentClick = remember(viewModel) { { uuid -> viewModel.onRiskBehaviourAssessmentClick(uuid) } }
        )

        // General Behaviour
        CuraCardComponent(
            title = Res.string.risk_behaviour_profile_general_behaviour.localized(),
            visible = !viewModel.hideGeneralBehaviourSection(dialogDTO.value)
        ) {
            // Green general-behaviour row. Each of the two callbacks is remembered per view model
            // with a fixed colour and field, so the same lambda instance is reused across
            // recompositions. Every edit is routed to updateGeneralBehaviour with GREEN plus SIGNS
            // or ACTIONS.
            RiskBehaviourColorSection(
                title = Res.string.risk_behaviour_profile_habitual_behaviour_green.localized(),
                colorBar = RiskBehaviourColors.green,
                signsLabel = Res.string.risk_behaviour_profile_signs_green.localized(),
                signsValue = dialogDTO.value?.generalBehaviour?.greenBehaviour?.signs,
                onSignsChange = remember(viewModel) {
                    { value ->
                        viewModel.updateGeneralBehaviour(
                            color = RiskBehaviourProfileDialogViewModel.BehaviourColor.GREEN,
                            field = RiskBehaviourProfileDialogViewModel.BehaviourField.SIGNS,
                            value = value
                        )
                    }
                },
                actionsLabel = Res.string.risk_behaviour_profile_actions_green.localized(),
                actionsValue = dialogDTO.value?.generalBehaviour?.greenBehaviour?.actions,
                onActionsChange = remember(viewModel) {
                    { value ->
                        viewModel.updateGeneralBehaviour(
                            color = RiskBehaviourProfileDialogViewModel.BehaviourColor.GREEN,
                            field = RiskBehaviourProfileDialogViewModel.BehaviourField.ACTIONS,
                            value = value
                        )
                    }
                },
                readOnly = viewModel.isFieldReadOnly,
                scrollState = scrollState,
            )
            // Yellow row, wired like the green one but with the YELLOW colour constant. Argument
            // order differs from the green call, but the named arguments make that irrelevant.
            RiskBehaviourColorSection(
                colorBar = RiskBehaviourColors.yellow,
                signsLabel = Res.string.risk_behaviour_profile_signs_yellow.localized(),
                signsValue = dialogDTO.value?.generalBehaviour?.yellowBehaviour?.signs,
                actionsLabel = Res.string.risk_behaviour_profile_actions_yellow.localized(),
                actionsValue = dialogDTO.value?.generalBehaviour?.yellowBehaviour?.actions,
                onSignsChange = remember(viewModel) {
                    { value ->
                        viewModel.updateGeneralBehaviour(
                            color = RiskBehaviourProfileDialogViewModel.BehaviourColor.YELLOW,
                            field = RiskBehaviourProfileDialogViewModel.BehaviourField.SIGNS,
                            value = value
                        )
                    }
                },
                onActionsChange = remember(viewModel) {
                    { value ->
                        viewModel.updateGeneralBehaviour(
                            color = RiskBehaviourProfileDialogViewModel.BehaviourColor.YELLOW,
                            field = RiskBehaviourProfileDialogViewModel.BehaviourField.ACTIONS,
                            value = value
                        )
                    }
                },
                title = Res.string.risk_behaviour_profile_norm_breaking_behaviour_yellow.localized(),
                readOnly = viewModel.isFieldReadOnly,
                scrollState = scrollState,
            )
            // Red row, wired like the others with the RED constant. This is the last of the three
            // general-behaviour sections, and in read-only mode each one hides itself when both of
            // its texts are blank.
            RiskBehaviourColorSection(
                colorBar = RiskBehaviourColors.red,
                signsLabel = Res.string.risk_behaviour_profile_signs_red.localized(),
                signsValue = dialogDTO.value?.generalBehaviour?.redBehaviour?.signs,
                actionsLabel = Res.string.risk_behaviour_profile_actions_red.localized(),
                actionsValue = dialogDTO.value?.generalBehaviour?.redBehaviour?.actions,
                onSignsChange = remember(viewModel) {
                    { value ->
                        viewModel.updateGeneralBehaviour(
                            color = RiskBehaviourProfileDialogViewModel.BehaviourColor.RED,
                            field = RiskBehaviourProfileDialogViewModel.BehaviourField.SIGNS,
                            value = value
                        )
                    }
                },
                onActionsChange = remember(viewModel) {
                    { value ->
                        viewModel.updateGeneralBehaviour(
                            color = RiskBehaviourProfileDialogViewModel.BehaviourColor.RED,
                            field = RiskBehaviourProfileDialogViewModel.BehaviourField.ACTIONS,
                            value = value
                        )
                    }
                },
                title = Res.string.risk_behaviour_profile_deviating_threatning_behaviour_red.localized(),
                readOnly = viewModel.isFieldReadOnly,
                scrollState = scrollState
            )
        }

        // Manual Situations
        CuraCardComponent(
            title = Res.string.risk_behaviour_profile_manual_situations.localized(),
            visible = !viewModel.hideManualSituationSection(dialogDTO.value),
        ) {
            // A null DTO or a null manual situation list is rendered as an empty list. In edit
            // mode that leaves only the add button, and in read-only mode the column is empty.
            RiskBehaviourManualSituationsSection(
                viewModel = viewModel,
                list = dialogDTO.value?.manualSituation ?: emptyList(),
                scrollState = scrollState
            )
        }

        // Assessment Method
        CuraCardComponent(
            title = Res.string.risk_behaviour_profile_method.localized(),
            visible = !viewModel.hideMethodSection(dialogDTO.value),
        ) {
            // Set to true when a selection would replace or clear an existing method, and reset by
            // either confirm button. Because it is saveable, an open confirmation is shown again
            // after the UI state is restored.
            val showChangeMethodConfirmDialog = rememberSaveable {
                mutableStateOf(false)
            }
            // Holds the method chosen in the dropdown until the user confirms. A null value here
            // means the user chose the clear entry and, if confirmed, the method is removed.
            val pendingMethodChange = rememberSaveable {
                mutableStateOf<CodeWithValidityDTO<RiskBehaviourMethodValueSet>?>(null)
            }
            // The dropdown always shows the method from the DTO, not the last pick. A pick that
            // waits for confirmation, or is cancelled, therefore leaves the displayed value
            // unchanged until the view model updates the DTO.
            CuraValueSetDropDownComponent<RiskBehaviourMethodValueSet>(
                label = Res.string.risk_behaviour_profile_method.localized(),
                availableCodes = viewModel.methods,
                selectedValue = dialogDTO.value?.assessmentMethod?.method,
                clearLabel = Res.string.risk_behaviour_profile_no_method.localized(),
                onValueSelected = remember(viewModel, dialogDTO, pendingMethodChange, showChangeMethodConfirmDialog) {
                    { method ->
                        if (dialogDTO.value?.assessmentMethod == null && method != null) {
                            // Just a new method. Update it.
                            viewModel.updateMethod(method.code)
                        } else {
                            // If we haven't already selected this method,
                            val originalMethod = dialogDTO.value?.assessmentMethod?.method
                            // Example: with method A stored, picking B stores B as pending and
                            // opens the dialog, and picking A again does nothing. With nothing
                            // stored, clearing compares null with null and also does nothing. When
                            // an assessment method exists but its method code is null, picking A
                            // still asks for confirmation, because only a missing assessmentMethod
                            // takes the direct path.
                            if (originalMethod != method) {
                                // Keep the method to change until the change is confirmed.
                                pendingMethodChange.value = method
                                // The view model is not called here. The change happens only in
                                // onConfirm below.
                                showChangeMethodConfirmDialog.value = true
                            }
                        }
                    }
                },
                readOnly = viewModel.isFieldReadOnly,
                invalidText = Res.string.method_code_validity_warning.localized(),
            )
            // Shown only while the flag is set. Both buttons reset the flag, which removes the
            // dialog on the next recomposition.
            if (showChangeMethodConfirmDialog.value) {
                // The dialog texts are fixed. They do not name the old or the new method.
                CuraConfirmDialogComponent(
                    title = Res.string.risk_behaviour_profile_change_method.localized(),
                    message = Res.string.risk_behaviour_profile_change_method_text.localized(),
                    onConfirm = remember(viewModel, pendingMethodChange, showChangeMethodConfirmDialog) {
                        {
                            // Applies the stored choice. A pending null passes a null code, which
                            // removes the method. The pending value is not cleared afterwards, but
                            // the next selection overwrites it before the dialog can open again.
                            viewModel.updateMethod(pendingMethodChange.value?.code)
                            // Cleared after the update so the dialog closes whether or not the
                            // view model changes the DTO.
                            showChangeMethodConfirmDialog.value = false
                        }
                    },
                    onCancel = remember(showChangeMethodConfirmDialog) {
                        { showChangeMethodConfirmDialog.value = false }
                    })
            }

            // Rendered after the dropdown, so any situations that come with the chosen method
            // appear below it. A null assessment method renders an empty column.
            RiskBehaviourMethodSituationsSection(
                viewModel = viewModel,
                dto = dialogDTO.value?.assessmentMethod,
                scrollState = scrollState,
            )
        }
        // Timestamps are shown only in read-only mode, never while editing.
        if (viewModel.isReadOnlyMode) {
            // Copied into a local value because a State's .value getter cannot be smart-cast. The
            // local lets the non-null check below hand a non-null value to the component.
            val clientTimestamps = dialogDTO.value?.timestamps
            // A read-only DTO without timestamps simply shows no timestamp block.
            if (clientTimestamps != null) {
                // Gets the dialog's scroll state like the other children.
                CuraClientTimestampsComponent(
                    clientTimestamps,
                    scrollState = scrollState
                )
            }
        }
    }
}

/**
 * The composable for editing manual situations.
 */
@Composable
private fun RiskBehaviourManualSituationsSection(
    viewModel: RiskBehaviourProfileDialogViewModel,
    list: List<RiskBehaviourManualSituationDTO>,
    scrollState: ScrollState
) {
    // The row waiting for deletion. A non-null value opens the confirm dialog at the end of this
    // column, and both buttons set it back to null. Saveable, so a pending deletion prompt is
    // shown again after state restoration.
    val situationToDelete = rememberSaveable { mutableStateOf<RiskBehaviourManualSituationDTO?>(null) }
    // One column holds all rows, the add button and the delete dialog, with 24dp spacing between
    // them.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(CuraDimension.value24dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        // These are the situation texts of all rows, including the current one. Uniqueness is
        // checked by the view model's manual situation validator on the whole list.
        val manualSituations = list.map { it.situation }
        // Rows are rendered in list order. Each row is wrapped in key(uuid) so its remembered
        // state and callbacks stay with that situation when a row above it is removed or inserted,
        // instead of sliding onto the next row by position.
        list.forEach { riskBehaviourManualSituationDTO ->
            key(riskBehaviourManualSituationDTO.uuid) {
                // The row's content column takes all remaining width through weight(1f). The
                // delete icon, when present, sits at its right and is aligned to the top.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Stacks the situation text field above the green, yellow and red behaviour
                    // sections of this row.
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier.weight(1f)
                    ) {
                        // The field is required and capped at 120 characters. Its validate lambda
                        // ignores the typed text and asks the view model to check this row against
                        // the whole list as currently rendered. Because list is one of its
                        // remember keys, the validator is rebuilt whenever any row changes, so
                        // checks that involve other rows see up-to-date values.
                        CuraTextFieldComponent(
                            value = riskBehaviourManualSituationDTO.situation,
                            onValueChange = remember(viewModel, riskBehaviourManualSituationDTO) {
                                { value ->
                                    viewModel.updateManualSituationSituation(
                                        riskBehaviourManualSituationDTO,
                                        value
                                    )
                                }
                            },
                            label = null,
                            placeholderText = Res.string.risk_behaviour_profile_situation.localized(),
                            required = true,
                            readOnly = viewModel.isFieldReadOnly,
                            scrollState = scrollState,
                            validate = remember(viewModel, list, riskBehaviourManualSituationDTO) {
                                { viewModel.manualSituationValidator(riskBehaviourManualSituationDTO, list) }
                            },
                            maxLength = 120,
                        )

                        // The callbacks are remembered with the row DTO as a key. When the view
                        // model supplies a changed DTO for this row, the lambdas are rebuilt, and
                        // the view model always receives the row as it was last rendered together
                        // with the colour and field being edited.
                        RiskBehaviourColorSection(
                            colorBar = RiskBehaviourColors.green,
                            signsLabel = Res.string.risk_behaviour_profile_signs_green.localized(),
                            signsValue = riskBehaviourManualSituationDTO.behaviours.greenBehaviour.signs,
                            onSignsChange = remember(viewModel, riskBehaviourManualSituationDTO) {
                                { value ->
                                    viewModel.updateManualSituationBehaviour(
                                        dto = riskBehaviourManualSituationDTO,
                                        color = RiskBehaviourProfileDialogViewModel.BehaviourColor.GREEN,
                                        field = RiskBehaviourProfileDialogViewModel.BehaviourField.SIGNS,
                                        value = value
                                    )
                                }
                            },
                            actionsLabel = Res.string.risk_behaviour_profile_actions_green.localized(),
                            actionsValue = riskBehaviourManualSituationDTO.behaviours.greenBehaviour.actions,
                            onActionsChange = remember(viewModel, riskBehaviourManualSituationDTO) {
                                { value ->
                                    viewModel.updateManualSituationBehaviour(
                                        dto = riskBehaviourManualSituationDTO,
                                        color = RiskBehaviourProfileDialogViewModel.BehaviourColor.GREEN,
                                        field = RiskBehaviourProfileDialogViewModel.BehaviourField.ACTIONS,
                                        value = value
                                    )
                                }
                            },
                            readOnly = viewModel.isFieldReadOnly,
                            scrollState = scrollState,
                        )
                        // Yellow section of the same row. Its wiring is identical to the green one
                        // apart from the YELLOW constant and the yellow labels.
                        RiskBehaviourColorSection(
                            colorBar = RiskBehaviourColors.yellow,
                            signsLabel = Res.string.risk_behaviour_profile_signs_yellow.localized(),
                            signsValue = riskBehaviourManualSituationDTO.behaviours.yellowBehaviour.signs,
                            onSignsChange = remember(viewModel, riskBehaviourManualSituationDTO) {
                                { value ->
                                    viewModel.updateManualSituationBehaviour(
                                        dto = riskBehaviourManualSituationDTO,
                                        color = RiskBehaviourProfileDialogViewModel.BehaviourColor.YELLOW,
                                        field = RiskBehaviourProfileDialogViewModel.BehaviourField.SIGNS,
                                        value = value
                                    )
                                }
                            },
                            actionsLabel = Res.string.risk_behaviour_profile_actions_yellow.localized(),
                            actionsValue = riskBehaviourManualSituationDTO.behaviours.yellowBehaviour.actions,
                            onActionsChange = remember(viewModel, riskBehaviourManualSituationDTO) {
                                { value ->
                                    viewModel.updateManualSituationBehaviour(
                                        dto = riskBehaviourManualSituationDTO,
                                        color = RiskBehaviourProfileDialogViewModel.BehaviourColor.YELLOW,
                                        field = RiskBehaviourProfileDialogViewModel.BehaviourField.ACTIONS,
                                        value = value
                                    )
                                }
                            },
                            readOnly = viewModel.isFieldReadOnly,
                            scrollState = scrollState,
                        )
                        // Red section of the row, wired the same way with the RED constant. These
                        // sections carry no title, so only the two coloured text rows are drawn.
                        RiskBehaviourColorSection(
                            colorBar = RiskBehaviourColors.red,
                            signsLabel = Res.string.risk_behaviour_profile_signs_red.localized(),
                            signsValue = riskBehaviourManualSituationDTO.behaviours.redBehaviour.signs,
                            onSignsChange = remember(viewModel, riskBehaviourManualSituationDTO) {
                                { value ->
                                    viewModel.updateManualSituationBehaviour(
                                        dto = riskBehaviourManualSituationDTO,
                                        color = RiskBehaviourProfileDialogViewModel.BehaviourColor.RED,
                                        field = RiskBehaviourProfileDialogViewModel.BehaviourField.SIGNS,
                                        value = value
                                    )
                                }
                            },
                            actionsLabel = Res.string.risk_behaviour_profile_actions_red.localized(),
                            actionsValue = riskBehaviourManualSituationDTO.behaviours.redBehaviour.actions,
                            onActionsChange = remember(viewModel, riskBehaviourManualSituationDTO) {
                                { value ->
                                    viewModel.updateManualSituationBehaviour(
                                        dto = riskBehaviourManualSituationDTO,
                                        color = RiskBehaviourProfileDialogViewModel.BehaviourColor.RED,
                                        field = RiskBehaviourProfileDialogViewModel.BehaviourField.ACTIONS,
                                        value = value
                                    )
                                }
                            },
                            readOnly = viewModel.isFieldReadOnly,
                            scrollState = scrollState,
                        )
                    }
                    // Rows cannot be deleted in read-only mode, so the button is not added to the
                    // row at all.
                    if (!viewModel.isFieldReadOnly) {
                        // Clicking only marks this row. Nothing is removed until the confirm
                        // dialog is accepted. The icon has an empty content description and the
                        // 32dp top padding, and it is outline-tinted.
                        IconButton(
                            onClick = remember(situationToDelete, riskBehaviourManualSituationDTO) {
                                { situationToDelete.value = riskBehaviourManualSituationDTO }
                            },
                            content = {
                                Icon(
                                    imageVector = Icons.Outlined.Cancel,
                                    contentDescription = "",
                                    tint = MaterialTheme.colorScheme.outline
                                )
                            },
                            modifier = Modifier
                                .padding(top = CuraDimension.value32dp)
                        )
                    }
                }
            }
        }
        // New rows can be added only in edit mode. The button is right-aligned in the column, and
        // what the new row contains is decided by addManualSituation.
        if (!viewModel.isFieldReadOnly) {
            // Add new manual situation button
            CuraButtonComponent(
                text = Res.string.risk_behaviour_profile_add_situation.localized(),
                onClick = remember(viewModel) { { viewModel.addManualSituation() } },
                modifier = Modifier.align(Alignment.End)
            )
        }
        // Runs only while a row is marked. Then it is the DTO captured at click time, so the
        // dialog and its removal refer to that snapshot even if the row has been edited since.
        situationToDelete.value?.let {
            // The situation text is passed as the formatting argument after two line breaks, for
            // example "Kitchen" becomes "\n\nKitchen". A blank text passes an empty string, so the
            // message gains no blank lines.
            CuraConfirmDialogComponent(
                title = Res.string.risk_behaviour_profile_delete_manual_situation_confirm_dialog_title.localized(),
                message = Res.string.risk_behaviour_profile_manual_situation_confirm_dialog_text.localized(
                    if (it.situation.isNotBlank()) {
                        "\n\n${it.situation}"
                    } else {
                        ""
                    }
                ),
                onConfirm = remember(viewModel, it, situationToDelete) {
                    {
                        // Removes the captured row and then clears the marker. If the order were
                        // reversed, the dialog would still close but the captured value would stay
                        // the same, because the lambda already holds the row.
                        viewModel.removeManualSituation(it)
                        // Clearing the marker is what closes the dialog. The row itself disappears
                        // when the view model publishes a DTO without it.
                        situationToDelete.value = null
                    }
                },
                onCancel = remember(situationToDelete) {
                    { situationToDelete.value = null }
                }
            )
        }
    }
}

/**
 * The composable for editing method situations.
 */
@Composable
private fun RiskBehaviourMethodSituationsSection(
    viewModel: RiskBehaviourProfileDialogViewModel,
    dto: RiskBehaviourAssessmentMethodDTO?,
    scrollState: ScrollState
) {
    // Like the manual section, but without a delete button, an add button or a confirmation
    // dialog. Method situations can only have their behaviour texts edited.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(CuraDimension.value24dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        // Nothing is rendered when there is no assessment method or it has no situations. Rows use
        // no key(), so their remembered callbacks follow list position and are rebuilt when the
        // situation at a position differs by equals.
        dto?.methodSituation?.forEach { situation ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Takes the full width of the row through weight(1f). There is no trailing icon
                // here, but the layout matches the manual rows.
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.weight(1f)
                ) {
                    // The situation is a coded value shown read-only in every mode. The warning
                    // text is handed to the component for a code that it reports as not valid.
                    CuraCodeWithValidityReadOnlyComponent(
                        codeWithValidity = situation.situation,
                        label = Res.string.risk_behaviour_profile_situation.localized(),
                        invalidText = Res.string.situation_code_validity_warning.localized(),
                    )
                    // Green section for this method situation. Edits go to
                    // updateMethodSituationBehaviour with the situation DTO as rendered, and the
                    // DTO is a remember key so the lambda is rebuilt when that DTO changes.
                    RiskBehaviourColorSection(
                        colorBar = RiskBehaviourColors.green,
                        signsLabel = Res.string.risk_behaviour_profile_signs_green.localized(),
                        signsValue = situation.behaviours.greenBehaviour.signs,
                        onSignsChange = remember(viewModel, situation) {
                            { value ->
                                viewModel.updateMethodSituationBehaviour(
                                    dto = situation,
                                    color = RiskBehaviourProfileDialogViewModel.BehaviourColor.GREEN,
                                    field = RiskBehaviourProfileDialogViewModel.BehaviourField.SIGNS,
                                    value = value
                                )
                            }
                        },
                        actionsLabel = Res.string.risk_behaviour_profile_actions_green.localized(),
                        actionsValue = situation.behaviours.greenBehaviour.actions,
                        onActionsChange = remember(viewModel, situation) {
                            { value ->
                                viewModel.updateMethodSituationBehaviour(
                                    dto = situation,
                                    color = RiskBehaviourProfileDialogViewModel.BehaviourColor.GREEN,
                                    field = RiskBehaviourProfileDialogViewModel.BehaviourField.ACTIONS,
                                    value = value
                                )
                            }
                        },
                        readOnly = viewModel.isFieldReadOnly,
                        scrollState = scrollState,
                    )
                    // Yellow section for the method situation. Only the colour constant and labels
                    // differ from the green call.
                    RiskBehaviourColorSection(
                        colorBar = RiskBehaviourColors.yellow,
                        signsLabel = Res.string.risk_behaviour_profile_signs_yellow.localized(),
                        signsValue = situation.behaviours.yellowBehaviour.signs,
                        onSignsChange = remember(viewModel, situation) {
                            { value ->
                                viewModel.updateMethodSituationBehaviour(
                                    dto = situation,
                                    color = RiskBehaviourProfileDialogViewModel.BehaviourColor.YELLOW,
                                    field = RiskBehaviourProfileDialogViewModel.BehaviourField.SIGNS,
                                    value = value
                                )
                            }
                        },
                        actionsLabel = Res.string.risk_behaviour_profile_actions_yellow.localized(),
                        actionsValue = situation.behaviours.yellowBehaviour.actions,
                        onActionsChange = remember(viewModel, situation) {
                            { value ->
                                viewModel.updateMethodSituationBehaviour(
                                    dto = situation,
                                    color = RiskBehaviourProfileDialogViewModel.BehaviourColor.YELLOW,
                                    field = RiskBehaviourProfileDialogViewModel.BehaviourField.ACTIONS,
                                    value = value
                                )
                            }
                        },
                        readOnly = viewModel.isFieldReadOnly,
                        scrollState = scrollState,
                    )
                    // Red section for the method situation, the last of the three, with the same
                    // read-only hiding as every colour section.
                    RiskBehaviourColorSection(
                        colorBar = RiskBehaviourColors.red,
                        signsLabel = Res.string.risk_behaviour_profile_signs_red.localized(),
                        signsValue = situation.behaviours.redBehaviour.signs,
                        onSignsChange = remember(viewModel, situation) {
                            { value ->
                                viewModel.updateMethodSituationBehaviour(
                                    dto = situation,
                                    color = RiskBehaviourProfileDialogViewModel.BehaviourColor.RED,
                                    field = RiskBehaviourProfileDialogViewModel.BehaviourField.SIGNS,
                                    value = value
                                )
                            }
                        },
                        actionsLabel = Res.string.risk_behaviour_profile_actions_red.localized(),
                        actionsValue = situation.behaviours.redBehaviour.actions,
                        onActionsChange = remember(viewModel, situation) {
                            { value ->
                                viewModel.updateMethodSituationBehaviour(
                                    dto = situation,
                                    color = RiskBehaviourProfileDialogViewModel.BehaviourColor.RED,
                                    field = RiskBehaviourProfileDialogViewModel.BehaviourField.ACTIONS,
                                    value = value
                                )
                            }
                        },
                        readOnly = viewModel.isFieldReadOnly,
                        scrollState = scrollState,
                    )
                }
            }
        }
    }
}

/**
 * A common layout composable for behaviour sections.
 */
@Composable
private fun RiskBehaviourColorSection(
    title: String? = null,
    colorBar: Color,
    signsLabel: String,
    signsValue: String?,
    onSignsChange: (String) -> Unit,
    actionsLabel: String,
    actionsValue: String?,
    onActionsChange: (String) -> Unit,
    readOnly: Boolean,
    scrollState: ScrollState
) {
    // Nothing to show in read-only mode when both fields are empty
    if (readOnly && signsValue.isNullOrBlank() && actionsValue.isNullOrBlank()) {
        // An early return in a composable emits nothing, so in read-only mode a colour whose signs
        // and actions are both null or blank takes no space. In edit mode both fields are always
        // shown, even when empty, so that they can be filled in.
        return
    }
    // Only the three general-behaviour sections pass a title. Manual and method rows pass none, so
    // they get neither the spacer nor the heading.
    if (title != null) {
        // An 8dp gap separates this titled section from the content above it.
        Spacer(modifier = Modifier.height(CuraDimension.value8dp))
        // The heading uses the labelLarge style from the theme.
        CuraTextComponent(
            text = title,
            style = MaterialTheme.typography.labelLarge
        )
    }

    // The signs row and the actions row below it share the same colour bar, so the pair reads as
    // one colour band.
    RiskBehaviourFieldRowComponent(
        leadingColorBar = colorBar,
        label = signsLabel,
        value = signsValue,
        onValueChange = onSignsChange,
        readOnly = readOnly,
        scrollState = scrollState,
    )

    // Actions come after signs and follow the same read-only flag and scroll state. Their edits go
    // only to onActionsChange.
    RiskBehaviourFieldRowComponent(
        leadingColorBar = colorBar,
        label = actionsLabel,
        value = actionsValue,
        onValueChange = onActionsChange,
        readOnly = readOnly,
        scrollState = scrollState,
    )
}
