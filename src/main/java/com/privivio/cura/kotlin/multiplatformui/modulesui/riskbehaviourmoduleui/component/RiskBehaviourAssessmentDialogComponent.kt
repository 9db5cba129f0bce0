/*
 * Builds the risk-behaviour assessment dialog from the view model's dialog state and its current
 * primary colour. The top-level composable gathers the date/time, general-behaviour,
 * manual-situation, method-situation, comment and timestamp cards inside the shared dialog shell.
 * Each situation is drawn by the same content composable: a colour row, an expandable profile
 * card, and a primary-assessment marker. User input never changes local state. Every edit goes
 * back to the view model through an update or set call, and the screen redraws from the next state
 * it emits. Read-only mode hides the editors and reduces each profile card to the actions for the
 * assessed colour.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign

import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourSituationAssessmentDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraCardComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraClientTimestampsComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraDateTimePickerComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraDialogComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraRadioButton
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraTextComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraTextFieldComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res as CoreRes
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.comment
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_and_time
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.designsystem.RiskBehaviourColors
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_actions
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_green
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_mark_as_primary
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_marked_as_primary
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_no_actions
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_red
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_signs
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_yellow
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_actions_green
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_actions_red
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_actions_yellow
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_deviating_threatning_behaviour_red
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_general_behaviour
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_habitual_behaviour_green
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_manual_situations
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_method
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_norm_breaking_behaviour_yellow
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_signs_green
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_signs_red
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_signs_yellow
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_profile_situation
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.viewmodel.RiskBehaviourAssessmentViewModel
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet

import kotlinx.datetime.LocalDateTime

/**
 * Each card reads the dialog state through safe calls. While the state is null, the cards still
 * compose but have no content, and those whose visibility depends on the state stay hidden.
 */
@Composable
@Suppress("LongMethod")
fun RiskBehaviourAssessmentDialogComponent(viewModel: RiskBehaviourAssessmentViewModel) {
    // The dialog DTO may be null before it is loaded, so every read below uses a safe call.
    val dialogState = viewModel.dialogDTO.collectAsState()
    // This flow has no current value of its own, so null is given as the starting value. Null
    // means no colour bar is drawn in the sub top bar.
    val assessmentColor = viewModel.currentPrimaryAssessmentColor.collectAsState(initial = null)

    CuraDialogComponent(
        viewModel = viewModel,
        customSubTopBarComponent = {
            assessmentColor.value?.let {
                // The bar appears only after the flow has emitted a non-null primary colour.
                AssessmentColorBarComponent(it)
            }
        }
    ) { scrollState ->

        CuraCardComponent {
            // A null date/time is passed straight to the picker, which then shows no selection.
            val dateTime = dialogState.value?.assessmentDateTime
            CuraDateTimePickerComponent(
                selectedDateTime = dateTime,
                onDateTimeChanged = remember(viewModel) { { newDateTime: LocalDateTime? ->
                    newDateTime?.let {
                        // A null pick is ignored, so clearing the picker leaves the stored
                        // assessment date/time unchanged.
                        viewModel.updateAssessmentDateTime(it)
                    }
                } },
                label = localized(CoreRes.string.date_and_time),
                readOnly = viewModel.isReadOnlyMode,
                required = true,
                minDateTime = dialogState.value?.profileValidFromDate,
                validate = remember(viewModel) { { time -> time?.let { validateAssessmentDateTime(viewModel, it) } } }
            )
        }

        // In read-only mode the general card shows only when a colour has been assessed. In
        // editable mode it always shows, so the user can pick a colour.
        CuraCardComponent(
            title = localized(Res.string.risk_behaviour_profile_general_behaviour),
            visible = if (viewModel.isReadOnlyMode) dialogState.value?.generalAssessment?.assessedColor != null else true
        ) {
            // The general assessment passes a null situation name, so no situation field is drawn
            // above it.
            dialogState.value?.generalAssessment?.let {
                SituationAssessmentContent(
                    situationName = null,
                    assessment = it,
                    onColorSelected = remember(viewModel) { { color -> viewModel.updateGeneralAssessmentColor(color) } },
                    onPrimaryChanged = remember(viewModel) { { viewModel.setGeneralAssessmentAsPrimary() } },
                    isGeneralBehaviour = true,
                    readOnly = viewModel.isReadOnlyMode,
                    validate = remember(viewModel) { { dto -> validatePrimaryAssessment(viewModel, dto) } }
                )
            }
        }

        // The card is hidden when the manual list is null or empty. This avoids an empty titled
        // card.
        CuraCardComponent(
            title = localized(Res.string.risk_behaviour_profile_manual_situations),
            visible = dialogState.value?.manualSituationAssessments.isNullOrEmpty().not()
        ) {
            // Keying by the situation string ties each row's remembered callbacks and card state
            // to its situation. Without the key, removing or reordering an item would shift that
            // state onto a neighbouring row.
            dialogState.value?.manualSituationAssessments?.forEach { assessment ->
                key(assessment.situation) {
                    // The colour and primary callbacks are rebuilt when the assessment changes,
                    // because they capture its situation. The validator takes the DTO as a
                    // parameter, so it needs only the view model as its key.
                    SituationAssessmentContent(
                        situationName = assessment.situation,
                        assessment = assessment.situationAssessment,
                        onColorSelected = remember(viewModel, assessment) { { color -> viewModel.updateManualSituationColor(assessment.situation, color) } },
                        onPrimaryChanged = remember(viewModel, assessment) { { viewModel.setManualSituationAsPrimary(assessment.situation) } },
                        isGeneralBehaviour = false,
                        readOnly = viewModel.isReadOnlyMode,
                        validate = remember(viewModel) { { dto -> validatePrimaryAssessment(viewModel, dto) } }
                    )
                }
            }
        }

        // Visibility depends on the situation list, not the method title. A title with no
        // situations therefore does not show the card.
        CuraCardComponent(
            title = localized(Res.string.risk_behaviour_profile_method),
            visible = dialogState.value?.methodSituationAssessments.isNullOrEmpty().not()
        ) {
            dialogState.value?.methodTitle?.let {
                CuraTextComponent(
                    text = it,
                    style = MaterialTheme.typography.titleLarge
                )
            }

            // Method situations are keyed by their code and labelled by their display text, so
            // rows with the same display text still keep separate state.
            dialogState.value?.methodSituationAssessments?.forEach { assessment ->
                key(assessment.situation.code) {
                    SituationAssessmentContent(
                        situationName = assessment.situation.display,
                        assessment = assessment.situationAssessment,
                        onColorSelected = remember(viewModel, assessment) { { color -> viewModel.updateMethodSituationColor(assessment.situation, color) } },
                        onPrimaryChanged = remember(viewModel, assessment) { { viewModel.setMethodSituationAsPrimary(assessment.situation) } },
                        isGeneralBehaviour = false,
                        readOnly = viewModel.isReadOnlyMode,
                        validate = remember(viewModel) { { dto -> validatePrimaryAssessment(viewModel, dto) } }
                    )
                }
            }
        }

        // A blank comment hides the card in read-only mode. In editable mode it stays visible so a
        // comment can be typed.
        CuraCardComponent(
            visible = if (viewModel.isReadOnlyMode) dialogState.value?.comment.isNullOrBlank().not() else true
        ) {
            // A null comment is shown as an empty string, because the text field needs a non-null
            // value.
            CuraTextFieldComponent(
                value = dialogState.value?.comment ?: "",
                onValueChange = remember(viewModel) { { viewModel.updateComment(it) } },
                label = localized(CoreRes.string.comment),
                readOnly = viewModel.isReadOnlyMode,
                singleLine = false,
                scrollState = scrollState
            )
        }

        // The outer let only passes the nullable value along. The inner let is what skips the
        // timestamps component when there are none.
        dialogState.value?.timestamps.let { timestamps ->
            timestamps?.let {
                CuraClientTimestampsComponent(
                    timestamps = it,
                    scrollState = scrollState
                )
            }
        }
    }
}

/**
 * Composes one situation block in order: the situation label, the colour picker, the profile card,
 * and then the primary marker. The caller's callbacks are passed through unchanged. The validator
 * is adapted to the radio button's Boolean form, so the primary choice can be checked against the
 * whole assessment.
 */
@Composable
@Suppress("LongMethod", "LongParameterList")
private fun SituationAssessmentContent(
    situationName: String?,
    assessment: RiskBehaviourSituationAssessmentDTO,
    onColorSelected: (RiskBehaviourColorValueSet?) -> Unit,
    onPrimaryChanged: () -> Unit,
    isGeneralBehaviour: Boolean,
    readOnly: Boolean,
    validate: (suspend (RiskBehaviourSituationAssessmentDTO) -> ValidationError?)? = null
) {
    // The situation name is shown as a required but read-only field. The user cannot rename a
    // situation here.
    situationName?.let {
        CuraTextFieldComponent(
            label = localized(Res.string.risk_behaviour_profile_situation),
            required = true,
            value = it,
            readOnly = true,
        )
    }

    // The colour picker is hidden in read-only mode. The assessed colour is then conveyed only
    // through the profile card's colour bar and the band filtering.
    if (readOnly.not()) {
        AssessmentColorRow(
            assessedColor = assessment.assessedColor,
            onColorSelected = onColorSelected
        )
    }

    ExpandableRiskBehaviourProfileCard(
        assessment = assessment,
        isGeneralBehaviour = isGeneralBehaviour,
        readOnly = readOnly
    )

    // With read-only mode and no primary flag, neither branch matches, so nothing is drawn. In
    // editable mode the radio button always shows, selected or not.
    when {
        readOnly && assessment.isPrimary -> {
            CuraTextComponent(
                text = localized(Res.string.risk_behaviour_assessment_marked_as_primary),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.primary
            )
        }

        !readOnly -> {
            // The radio's onClick is remembered per callback, so its identity stays stable across
            // recompositions until the parent supplies a new callback.
            CuraRadioButton(
                text = localized(Res.string.risk_behaviour_assessment_mark_as_primary),
                selected = assessment.isPrimary,
                onClick = remember(onPrimaryChanged) {
                    { onPrimaryChanged() }
                },
                enabled = true,
                validate = validate?.let {
                    // The Boolean the radio passes is ignored, and the current assessment DTO is
                    // validated instead. Keying on the assessment makes each new assessment
                    // produce a fresh lambda, so validation never sees an older DTO. If no
                    // validator is given, the radio receives null.
                    remember<suspend (Boolean) -> ValidationError?>(validate, assessment) {
                        {
                            validate(assessment)
                        }
                    }
                },
            )
        }
    }
}

/**
 * Draws three equal-width tabs, one each for green, yellow and red, separated by dividers.
 * Clicking a tab toggles it. For example, with YELLOW assessed, tapping yellow reports null
 * (cleared) and tapping red reports RED. Only one colour, or none, is ever reported.
 */
@Composable
@Suppress("LongMethod")
private fun AssessmentColorRow(
    assessedColor: RiskBehaviourColorValueSet?,
    onColorSelected: (RiskBehaviourColorValueSet?) -> Unit
) {
    val color = assessedColor
    // The shadow is applied before the clip, so it is drawn with the rounded shape outside the
    // clipped area. The clip then keeps the coloured tab backgrounds inside the rounded corners.
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(vertical = CuraDimension.value8dp)
            .height(CuraDimension.value48dp)
            .shadow(
                elevation = CuraDimension.curaElevation,
                shape = CuraDimension.curaRoundedCornerShapeSmall
            )
            .clip(shape = CuraDimension.curaRoundedCornerShapeSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The click lambda is keyed on the current colour as well as the callback, because it
        // captures the colour to decide between clearing and selecting. A lambda kept from an
        // earlier colour would make the wrong toggle decision.
        AssessmentColorTab(
            text = localized(Res.string.risk_behaviour_assessment_green),
            color = RiskBehaviourColors.green,
            isSelected = color == RiskBehaviourColorValueSet.GREEN,
            onClick = remember(onColorSelected, color) { {
                onColorSelected(if (color == RiskBehaviourColorValueSet.GREEN) null else RiskBehaviourColorValueSet.GREEN)
            } },
            modifier = Modifier.weight(1f)
        )

        // A divider after each of the first two tabs gives exactly two separators between the
        // three tabs.
        VerticalDivider()

        AssessmentColorTab(
            text = localized(Res.string.risk_behaviour_assessment_yellow),
            color = RiskBehaviourColors.yellow,
            isSelected = color == RiskBehaviourColorValueSet.YELLOW,
            onClick = remember(onColorSelected, color) { {
                onColorSelected(if (color == RiskBehaviourColorValueSet.YELLOW) null else RiskBehaviourColorValueSet.YELLOW)
            } },
            modifier = Modifier.weight(1f)
        )

        VerticalDivider()

        AssessmentColorTab(
            text = localized(Res.string.risk_behaviour_assessment_red),
            color = RiskBehaviourColors.red,
            isSelected = color == RiskBehaviourColorValueSet.RED,
            onClick = remember(onColorSelected, color) { {
                onColorSelected(if (color == RiskBehaviourColorValueSet.RED) null else RiskBehaviourColorValueSet.RED)
            } },
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Fills the tab with its band colour when selected, and with the neutral tab background otherwise.
 * The caller's modifier carries the row weight, so the whole box, not just the label, receives the
 * click.
 */
@Composable
@Suppress("LongMethod")
private fun AssessmentColorTab(
    text: String,
    color: Color,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val backgroundColor = if (isSelected) {
        color
    } else {
        RiskBehaviourColors.assessmentColorTabBackground
    }

    // The box fills the row's height, so the tab's background and click area extend from top to
    // bottom of the row.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .background(backgroundColor)
            .clickable(onClick = remember(onClick) { { onClick() } }),
        contentAlignment = Alignment.Center
    ) {
        CuraTextComponent(
            text = text,
            style = MaterialTheme.typography.titleSmall,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows the profile text for one assessment. Read-only mode shows the actions, and only for the
 * assessed colour's band. Editable mode shows the signs for every band that has text. Each band's
 * title and content are chosen up front by mode, and the card body then filters the bands by
 * blankness and assessed colour.
 */
@Composable
@Suppress("LongMethod")
private fun ExpandableRiskBehaviourProfileCard(
    assessment: RiskBehaviourSituationAssessmentDTO,
    isGeneralBehaviour: Boolean,
    readOnly: Boolean
) {
    val title = if (readOnly) {
        localized(Res.string.risk_behaviour_assessment_actions)
    } else {
        localized(Res.string.risk_behaviour_assessment_signs)
    }

    // This text is both the fallback for missing actions and the marker that later selects the
    // italic rendering.
    val noActionsText = localized(Res.string.risk_behaviour_assessment_no_actions)
    val greenTitle = localized(if (readOnly) Res.string.risk_behaviour_profile_actions_green else Res.string.risk_behaviour_profile_signs_green)
    // In read-only mode the content is never null, because missing actions fall back to the
    // placeholder. In editable mode the signs may be null or blank.
    val greenBehaviourContent = if (readOnly) {
        assessment.behaviours.greenBehaviour.actions ?: noActionsText
    } else {
        assessment.behaviours.greenBehaviour.signs
    }
    val yellowTitle = localized(if (readOnly) Res.string.risk_behaviour_profile_actions_yellow else Res.string.risk_behaviour_profile_signs_yellow)
    val yellowBehaviourContent = if (readOnly) {
        assessment.behaviours.yellowBehaviour.actions ?: noActionsText
    } else {
        assessment.behaviours.yellowBehaviour.signs
    }
    val redTitle = localized(if (readOnly) Res.string.risk_behaviour_profile_actions_red else Res.string.risk_behaviour_profile_signs_red)
    val redBehaviourContent = if (readOnly) {
        assessment.behaviours.redBehaviour.actions ?: noActionsText
    } else {
        assessment.behaviours.redBehaviour.signs
    }

    // The bar colour marks the assessed colour only in read-only mode. Editable mode relies on
    // the colour row and the per-band field backgrounds instead, so no bar is drawn there.
    val borderColor = if (readOnly) {
        // The when covers all three colours plus null, so an unassessed item gets no leading bar.
        when (assessment.assessedColor) {
            RiskBehaviourColorValueSet.GREEN -> RiskBehaviourColors.green
            RiskBehaviourColorValueSet.YELLOW -> RiskBehaviourColors.yellow
            RiskBehaviourColorValueSet.RED -> RiskBehaviourColors.red
            null -> null
        }
    } else {
        null
    }


    // A read-only card is always shown, even when no colour is assessed and no band passes the
    // filter. An editable card shows when at least one band has signs. For example, green "x",
    // yellow null and red "" gives a visible card containing only the green row.
    val showCard = if (readOnly) {
        true
    } else {
        greenBehaviourContent.isNullOrBlank().not() ||
                yellowBehaviourContent.isNullOrBlank().not() ||
                redBehaviourContent.isNullOrBlank().not()
    }

    // In read-only mode the assessed colour is shown as the card's leading colour bar.
    CuraCardComponent(
        title = title,
        visible = showCard,
        leadingColorBar = borderColor,
        expandable = true,
    ) {
        // A band is drawn when its content is not blank and the mode allows it: every band in
        // editable mode, or only the assessed colour in read-only mode. Read-only actions that are
        // an empty string still hide the band, because the fallback applies only to null.
        if (greenBehaviourContent.isNullOrBlank().not() && (readOnly.not() || assessment.assessedColor == RiskBehaviourColorValueSet.GREEN)) {
            // Only the general-behaviour card adds a heading above each band.
            if (isGeneralBehaviour) {
                CuraTextComponent(
                    text = localized(Res.string.risk_behaviour_profile_habitual_behaviour_green),
                    style = MaterialTheme.typography.labelLarge
                )
            }
            // The content is compared to the placeholder by value. Any content equal to that
            // localized text is therefore rendered as the italic note and not as a field.
            if (greenBehaviourContent == noActionsText) {
                CuraTextComponent(
                    text = greenBehaviourContent,
                    style = TextStyle.Default.copy(
                        fontStyle = FontStyle.Italic
                    )
                )
            } else {
                // The field is always read-only here. The band colour bar appears only in editable
                // mode, because in read-only mode the card's own leading bar already marks the
                // colour.
                RiskBehaviourFieldRowComponent(
                    value = greenBehaviourContent,
                    label = greenTitle,
                    leadingColorBar = if (readOnly.not()) RiskBehaviourColors.green else null,
                    readOnly = true
                )
            }
        }

        // This applies the same visibility, heading and placeholder rules as the green band, but
        // for yellow.
        if (yellowBehaviourContent.isNullOrBlank().not() && (readOnly.not() || assessment.assessedColor == RiskBehaviourColorValueSet.YELLOW)) {
            if (isGeneralBehaviour) {
                CuraTextComponent(
                    text = localized(Res.string.risk_behaviour_profile_norm_breaking_behaviour_yellow),
                    style = MaterialTheme.typography.labelLarge
                )
            }
            if (yellowBehaviourContent == noActionsText) {
                CuraTextComponent(
                    text = yellowBehaviourContent,
                    style = TextStyle.Default.copy(
                        fontStyle = FontStyle.Italic
                    )
                )
            } else {
                RiskBehaviourFieldRowComponent(
                    value = yellowBehaviourContent,
                    label = yellowTitle,
                    leadingColorBar = if (readOnly.not()) RiskBehaviourColors.yellow else null,
                    readOnly = true
                )
            }
        }

        // This applies the same visibility, heading and placeholder rules as the green band, but
        // for red.
        if (redBehaviourContent.isNullOrBlank().not() && (readOnly.not() || assessment.assessedColor == RiskBehaviourColorValueSet.RED)) {
            if (isGeneralBehaviour) {
                CuraTextComponent(
                    text = localized(Res.string.risk_behaviour_profile_deviating_threatning_behaviour_red),
                    style = MaterialTheme.typography.labelLarge
                )
            }
            if (redBehaviourContent == noActionsText) {
                CuraTextComponent(
                    text = redBehaviourContent,
                    style = TextStyle.Default.copy(
                        fontStyle = FontStyle.Italic
                    )
                )
            } else {
                RiskBehaviourFieldRowComponent(
                    value = redBehaviourContent,
                    label = redTitle,
                    leadingColorBar = if (readOnly.not()) RiskBehaviourColors.red else null,
                    readOnly = true
                )
            }
        }
    }

    // The spacer is added only when the card is visible, so a hidden card leaves no gap before the
    // primary marker.
    if (showCard) {
        Spacer(modifier = Modifier.height(CuraDimension.value8dp))
    }
}
