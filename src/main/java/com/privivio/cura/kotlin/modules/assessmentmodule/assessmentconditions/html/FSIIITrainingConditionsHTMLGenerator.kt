/*
 * Renders FSIII training-condition areas and conditions into kotlinx.html through the area and
 * condition hooks of AssessmentConditionsHTMLGenerator, typed with the training value sets and
 * DTOs. For an open area it builds an "area-container" div holding the area code, notes and
 * timestamps. For an open condition it appends the condition code, unfinished output, notes and
 * timestamps to the DIV it receives. Anything marked closed is dropped without output.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentResourceManager
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel2
import kotlinx.html.BODY
import kotlinx.html.DIV
import kotlinx.html.div

/**
 *
 * A HTML-Generator for the FSIII Training Conditions
 *
 * See [HTMLGenerator] for further description.
 *
 */
class FSIIITrainingConditionsHTMLGenerator (resourceManager: AssessmentResourceManager):
    AssessmentConditionsHTMLGenerator<FSIIITrainingConditionValueSet, FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionAreaDTO, FSIIITrainingConditionDTO>(resourceManager) {

    /**
     * Generate an area.
     *
     * See the superclass for more information
     */
    override fun BODY.generateArea(
        area: FSIIITrainingConditionAreaDTO
    ) {
        // Because the return comes before div(...), a closed area produces no container at all.
        if(area.isClosed) {
            return
        }
        div("area-container") {
            this.generateAreaCode(area)
            this.generateAreaField("fsiii_conditions_area_notes", area.notes)
            this.generateTimestamps(area.timestamps)
        }
    }

    /**
     * Generate an condition.
     *
     * See the superclass for more information
     */
    override fun DIV.generateCondition(condition: FSIIITrainingConditionDTO) {
        // A closed condition contributes nothing to the DIV.
        if(condition.isClosed) {
            return
        }
        this.generateConditionCode(condition)
        this.generateUnfinished(condition)
        this.generateField("fsiii_conditions_notes", condition.notes)
        this.generateTimestamps(condition.timestamps)
    }

}
