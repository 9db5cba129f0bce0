/*
 * Renders a card that shows risk behaviour assessments as a four-column table, with a time and
 * primary-situation column followed by green, yellow and red columns. The public composable wraps
 * the table in CuraCardComponent and draws one header row. For each group it then draws a date row
 * followed by one row per assessment, in list order. Each assessment row marks at most one colour
 * column, chosen by the primary situation's assessed colour, and passes the assessment's id to the
 * click callback. Header and body cells share the same 0.25 weights, 48dp height and 8dp spacing,
 * so the columns line up vertically.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentTableAssessmentDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentTableGroupDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraCardComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.time
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.primary
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.Res as RiskBehaviourRes
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_green_title
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_yellow_title
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_red_title
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.designsystem.RiskBehaviourColors
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet

/**
 * Entry point of the table. Title, assisting text, visibility and expandability go straight to the
 * card. An empty groupedAssessments list renders only the header row. onAssessmentClick receives
 * the id of the tapped assessment, not its position.
 */
@Composable
fun RiskBehaviourAssessmentHistoryComponent(
    title: String? = null,
    assistingText: String? = null,
    visible: Boolean = true,
    expandable: Boolean = false,
    groupedAssessments: List<RiskBehaviourAssessmentTableGroupDTO>,
    onAssessmentClick: (Id) -> Unit,
) {
    CuraCardComponent(
        title = title,
        assistingText = assistingText,
        visible = visible,
        expandable = expandable,
    ) {
        // The 8dp spacedBy puts the same gap between the header, every date row and every
        // assessment row, and the vertical padding adds 8dp above the first row and below the
        // last.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = CuraDimension.value8dp),
            verticalArrangement = Arrangement.spacedBy(space = CuraDimension.value8dp),
            horizontalAlignment = Alignment.Start,
        ) {
            AssessmentTableHeader()
            // Destructuring relies on the group DTO's component1 and component2, read here as the
            // date label and its assessments. A group with an empty list still draws its date row.
            groupedAssessments.forEach { (assessmentDate, assessments) ->
                AssessmentDateGroupRow(assessmentDate = assessmentDate)
                assessments.forEach { assessment ->
                    AssessmentRow(
                        assessment = assessment,
                        onClick = { onAssessmentClick(assessment.id) },
                    )
                }
            }
        }
    }
}

/**
 * Header row whose first cell is styled like the first cell of AssessmentRow, so the time and
 * primary labels sit above the matching values.
 */
@Composable
private fun AssessmentTableHeader() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(space = CuraDimension.value8dp),
        verticalAlignment = Alignment.Top,
    ) {
        // With four cells each weighted 0.25f, every cell gets a quarter of the width left after
        // the three 8dp gaps. Clip comes before background so the fill has rounded corners, and
        // padding comes after it so the colour also covers the padded area.
        Column(
            modifier = Modifier
                .weight(0.25f)
                .height(height = CuraDimension.value48dp)
                .clip(shape = CuraDimension.curaRoundedCornerShapeSmall)
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .padding(horizontal = CuraDimension.value12dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = localized(Res.string.time),
                style = MaterialTheme.typography.labelLarge,
            )
            Text(
                text = localized(Res.string.primary),
                style = MaterialTheme.typography.bodySmall,
            )
        }

        // The green, yellow, red order here must match the order of the AssessmentColorCell calls
        // in AssessmentRow, or the dots would sit under the wrong heading.
        AssessmentColorHeaderCell(
            text = localized(RiskBehaviourRes.string.risk_behaviour_assessment_green_title),
            barColor = RiskBehaviourColors.green,
            backgroundColor = RiskBehaviourColors.greenLight,
        )
        AssessmentColorHeaderCell(
            text = localized(RiskBehaviourRes.string.risk_behaviour_assessment_yellow_title),
            barColor = RiskBehaviourColors.yellow,
            backgroundColor = RiskBehaviourColors.yellowLight,
        )
        AssessmentColorHeaderCell(
            text = localized(RiskBehaviourRes.string.risk_behaviour_assessment_red_title),
            barColor = RiskBehaviourColors.red,
            backgroundColor = RiskBehaviourColors.redLight,
        )
    }
}

/**
 * Declared on RowScope because weight is only available inside a Row. The cell is an 8dp bar in
 * the strong colour above a light-coloured label area. Clipping the outer Column rounds the bar
 * and the label area as a single shape.
 */
@Composable
private fun RowScope.AssessmentColorHeaderCell(
    text: String,
    barColor: Color,
    backgroundColor: Color,
) {
    Column(
        modifier = Modifier
            .weight(0.25f)
            .height(height = CuraDimension.value48dp)
            .clip(shape = CuraDimension.curaRoundedCornerShapeSmall),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = CuraDimension.value8dp)
                .background(barColor),
        )
        // Inside the fixed 48dp Column, weight(1f) gives this box the height left below the bar,
        // about 40dp, and the label is centred in it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(backgroundColor),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.labelLarge,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Full-width band that shows the group's date string exactly as supplied. No formatting or parsing
 * is done here.
 */
@Composable
private fun AssessmentDateGroupRow(assessmentDate: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = CuraDimension.curaRoundedCornerShapeSmall)
            .background(MaterialTheme.colorScheme.primaryContainer)
            .padding(horizontal = CuraDimension.value12dp, vertical = CuraDimension.value8dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = assessmentDate,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

@Composable
private fun AssessmentRow(
    assessment: RiskBehaviourAssessmentTableAssessmentDTO,
    onClick: () -> Unit,
) {
    // Read once and compared with three distinct values, so at most one cell gets the dot. For
    // example, YELLOW gives false, true, false across the three cells. Any other value leaves all
    // three cells empty.
    val assessedColor = assessment.primarySituation.assessedColor
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(space = CuraDimension.value8dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .weight(0.25f)
                .height(height = CuraDimension.value48dp)
                .clip(shape = CuraDimension.curaRoundedCornerShapeSmall)
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .padding(horizontal = CuraDimension.value12dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = assessment.assessmentTimeDisplay,
                style = MaterialTheme.typography.labelLarge,
            )
            // Held to a single line with an ellipsis so a long situation text stays inside the
            // fixed 48dp cell height.
            Text(
                text = assessment.primarySituation.situation,
                style = MaterialTheme.typography.bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // Same column order as the header cells, so each dot falls under its colour's heading.
        AssessmentColorCell(
            isAssessed = assessedColor == RiskBehaviourColorValueSet.GREEN,
            backgroundColor = RiskBehaviourColors.greenLight,
        )
        AssessmentColorCell(
            isAssessed = assessedColor == RiskBehaviourColorValueSet.YELLOW,
            backgroundColor = RiskBehaviourColors.yellowLight,
        )
        AssessmentColorCell(
            isAssessed = assessedColor == RiskBehaviourColorValueSet.RED,
            backgroundColor = RiskBehaviourColors.redLight
        )
    }
}

/**
 * Body counterpart of AssessmentColorHeaderCell. It always draws the light background but has no
 * coloured bar, and it adds a centred dot only when isAssessed is true.
 */
@Composable
private fun RowScope.AssessmentColorCell(
    isAssessed: Boolean,
    backgroundColor: Color,
) {
    Box(
        modifier = Modifier
            .weight(0.25f)
            .height(height = CuraDimension.value48dp)
            .clip(shape = CuraDimension.curaRoundedCornerShapeSmall)
            .background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // Marker dot for the colour that was assessed
        if (isAssessed) {
            // A 16dp box clipped to CircleShape, so it shows as a round dot. The parent's
            // contentAlignment places it in the centre of the cell.
            Box(
                modifier = Modifier
                    .size(size = CuraDimension.value16dp)
                    .clip(shape = CircleShape)
                    .background(RiskBehaviourColors.assessmentCircle),
            )
        }
    }
}
