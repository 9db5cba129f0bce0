/*
 * Renders FSIII preventive-condition areas and conditions as kotlinx.html by overriding the area
 * and condition hooks of AssessmentConditionsHTMLGenerator, typed with the preventive value sets
 * and DTOs. An area that is not closed gets one "area-container" div with its code, notes and
 * timestamps. A condition that is not closed writes its code, unfinished output, notes and
 * timestamps into the caller's DIV. The keys passed to the field calls are the same strings the
 * other FSIII generators use.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentResourceManager
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel2
import kotlinx.html.BODY
import kotlinx.html.DIV
import kotlinx.html.div

/**
 *
 * A HTML-Generator for the FSIII Preventive Conditions
 *
 * See [HTMLGenerator] for further description.
 *
 */
class FSIIIPreventiveConditionsHTMLGenerator  (resourceManager: AssessmentResourceManager):
    AssessmentConditionsHTMLGenerator<FSIIIPreventiveConditionValueSet, FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveConditionAreaDTO, FSIIIPreventiveConditionDTO>(resourceManager) {

    /**
     * Generate an area.
     *
     * See the superclass for more information
     */
    override fun BODY.generateArea(
        area: FSIIIPreventiveConditionAreaDTO
    ) {
        // A closed area returns before its container is opened, so nothing for it reaches the
        // BODY.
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
    override fun DIV.generateCondition(condition: FSIIIPreventiveConditionDTO) {
        // A closed condition leaves the DIV untouched, since no generate call runs.
        if(condition.isClosed) {
            return
        }
        this.generateConditionCode(condition)
        this.generateUnfinished(condition)
        this.generateField("fsiii_conditions_notes", condition.notes)
        this.generateTimestamps(condition.timestamps)
    }

}
