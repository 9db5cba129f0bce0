/*
 * Renders FFB assessment conditions by filling in the base generator's area and condition hooks
 * with the FFB value sets and DTOs. Each area becomes an area-container div holding its code, its
 * partial analysis field and its updated timestamp. Each condition shows its code, an unfinished
 * marker, three note fields and its sub-themes. It ends with its timestamps. Labels are resource
 * keys resolved by resourceManager.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentResourceManager
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FFBConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FFBConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FFBConditionSubThemeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel2
import kotlinx.html.BODY
import kotlinx.html.DIV
import kotlinx.html.P
import kotlinx.html.div
import kotlinx.html.p
import kotlinx.html.span

class FFBConditionsHTMLGenerator(resourceManager: AssessmentResourceManager) : AssessmentConditionsHTMLGenerator<
        FFBConditionValueSet,
        FFBConditionValueSetLevel1,
        FFBConditionValueSetLevel2,
        FFBConditionAreaDTO,
        FFBConditionDTO>(
    resourceManager
) {

    override fun BODY.generateArea(area: FFBConditionAreaDTO) {
        div(classes = "area-container") {
            generateAreaCode(area)
            generateAreaField("ffb_conditions_partial_analysis", area.partialAnalysis)

            val timestamps = area.timestamps

            generateTimestamps(timestamps)
        }
    }

    /**
     * The call order here is the order the parts appear inside the condition-container div.
     */
    override fun DIV.generateCondition(condition: FFBConditionDTO) {
        generateConditionCode(condition)
        generateUnfinished(condition)
        generateField("ffb_conditions_note_from_citizen", condition.noteFromCitizen)
        generateField("ffb_conditions_note_from_others", condition.noteFromOthers)
        generateField("ffb_conditions_note_from_professional", condition.noteFromProfessional)

        generateSubThemes(condition)
        generateTimestamps(condition.timestamps)
    }

    /**
     * All sub-themes share one paragraph under a single label, each as its own value span; with no
     * sub-themes, only the label is shown.
     */
    private fun DIV.generateSubThemes(condition: FFBConditionDTO) {
        p(classes = "condition-field") {
            span(classes = "condition-field-label") {
                +resourceManager.getString("ffb_conditions_subthemes")
            }
            condition.subThemes.forEach { subTheme ->
                generateSubTheme(subTheme)
            }
        }
    }

    private fun P.generateSubTheme(subTheme: FFBConditionSubThemeDTO) {
        span(classes = "condition-field-value") {
            +subTheme.toContent()
        }
    }

    /**
     * For example, code display Walking with score display 2 gives "Walking: 2"; a null score or
     * null score display gives just "Walking".
     */
    private fun FFBConditionSubThemeDTO.toContent(): String {
        val codeDisplay = code.display
        val scoreDisplay = score?.display?.let { ": $it" } ?: ""
        return "$codeDisplay$scoreDisplay"
    }
}
