/*
 * Shows the localized message for an empty assessment history through the shared
 * CuraTextComponent. The style is copied from TextStyle.Default with only the font style changed
 * to italic. The text uses the theme's onSurfaceVariant color, which sets it apart from regular
 * content.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle

import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraTextComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_history_no_assessments

@Composable
private fun NoAssessmentsText() {
    CuraTextComponent(
        text = Res.string.risk_behaviour_assessment_history_no_assessments.localized(),
        style = TextStyle.Default.copy(fontStyle = FontStyle.Italic),
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
