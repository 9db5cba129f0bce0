/*
 * Draws a full-width status strip for one risk-behaviour assessment color. The color value is
 * mapped to a light background tint, a full-strength bar color and a localized label. The label is
 * then set in bold inside a sentence made of two localized fragments. In the row, the text takes
 * the remaining width and is aligned toward a narrow colored bar at the trailing edge. Only the
 * argument, the shared color and dimension tokens, and localized string resources feed the output.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.designsystem.RiskBehaviourColors
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_green
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_marked_as_color_part_1
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_marked_as_color_part_2
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_red
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_yellow
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet

/**
 * A composable that displays a color bar representing the assessment status.
 *
 * @param color The RiskBehaviourColorValueSet representing the assessment status.
 */
@Composable
internal fun AssessmentColorBarComponent(color: RiskBehaviourColorValueSet) {
    // The when is used as an expression with no else branch, so it must stay exhaustive: any new
    // RiskBehaviourColorValueSet value needs its own branch here or the code stops compiling. The
    // Triple destructures in order to row tint, bar color and label.
    val (backgroundColor, barColor, text) = when (color) {
        RiskBehaviourColorValueSet.GREEN -> Triple(
            RiskBehaviourColors.greenLight,
            RiskBehaviourColors.green,
            Res.string.risk_behaviour_assessment_green.localized()
        )

        RiskBehaviourColorValueSet.YELLOW -> Triple(
            RiskBehaviourColors.yellowLight,
            RiskBehaviourColors.yellow,
            Res.string.risk_behaviour_assessment_yellow.localized()
        )

        RiskBehaviourColorValueSet.RED -> Triple(
            RiskBehaviourColors.redLight,
            RiskBehaviourColors.red,
            Res.string.risk_behaviour_assessment_red.localized()
        )
    }

    // The sentence is assembled as part 1, then the bold label, then part 2. For RED this gives
    // part 1 + " <red label> " + part 2. The spaces inside the bold span separate the label from
    // both fragments, so the fragments need no padding spaces of their own.
    val annotatedString = buildAnnotatedString {
        append(Res.string.risk_behaviour_assessment_marked_as_color_part_1.localized())
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(" $text ")
        }
        append(Res.string.risk_behaviour_assessment_marked_as_color_part_2.localized())
    }

    // The fixed 32dp height bounds the bar below, and the light tint fills the whole row behind
    // both children.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(CuraDimension.value32dp)
            .background(backgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left after the 8dp bar. TextAlign.End pushes the
        // text against the bar, and the 16dp end padding keeps a gap between them.
        Text(
            text = annotatedString,
            modifier = Modifier
                .weight(1f)
                .padding(end = CuraDimension.value16dp),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyMedium
        )
        // Placed last in the Row so it sits at the trailing edge. fillMaxHeight stretches it to
        // the row's 32dp, giving an 8dp-wide stripe in the full-strength color.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(CuraDimension.value8dp)
                .background(barColor)
        )
    }
}
