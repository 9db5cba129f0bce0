/*
 * Renders ICS condition areas and conditions into kotlinx.html through the hooks of
 * AssessmentConditionsHTMLGenerator, typed with the ICS value sets and DTOs. An area is written as
 * an "area-container" div with its code, its resources and problems fields and its timestamps. A
 * condition adds its code, unfinished output, four notes from different sources and timestamps to
 * the DIV it receives. Nothing here checks a closed flag, so every area and condition passed in is
 * rendered.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentResourceManager
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ICSConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ICSConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSetLevel2
import kotlinx.html.BODY
import kotlinx.html.DIV
import kotlinx.html.div

/**
 *
 * A HTML-Generator for the ICS Conditions.
 *
 * See [HTMLGenerator] for further description.
 *
 */
class ICSConditionsHTMLGenerator(resourceManager: AssessmentResourceManager):
    AssessmentConditionsHTMLGenerator<ICSConditionValueSet, ICSConditionValueSetLevel1, ICSConditionValueSetLevel2, ICSConditionAreaDTO, ICSConditionDTO>(resourceManager) {

    /**
     * Generate an area.
     *
     * See the superclass for more information
     */
    override fun BODY.generateArea(
        area: ICSConditionAreaDTO
    ) {
        // No isClosed check comes before this block, so unlike the FSIII generators shown, an area
        // always produces a container.
        div("area-container") {
            this.generateAreaCode(area)
            this.generateAreaField("ics_conditions_resources", area.resources)
            this.generateAreaField("ics_conditions_problems", area.problems)
            this.generateTimestamps(area.timestamps)
        }
    }

    /**
     * Generate an condition.
     *
     * See the superclass for more information
     */
    override fun DIV.generateCondition(condition: ICSConditionDTO) {
        this.generateConditionCode(condition)
        this.generateUnfinished(condition)
        // The four notes are written in a fixed order: child, parents, others, then professional.
        // Each goes through generateField with its own key.
        this.generateField("ics_conditions_note_from_child", condition.noteFromChild)
        this.generateField("ics_conditions_note_from_parents", condition.noteFromParents)
        this.generateField("ics_conditions_note_from_others", condition.noteFromOthers)
        this.generateField("ics_conditions_note_from_professional", condition.noteFromProfessional)
        this.generateTimestamps(condition.timestamps)
    }

}
