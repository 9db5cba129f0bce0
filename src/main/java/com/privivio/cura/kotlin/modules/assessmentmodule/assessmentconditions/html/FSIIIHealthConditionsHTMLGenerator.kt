/*
 * Renders FSIII health-condition areas and conditions into kotlinx.html by supplying the area and
 * condition hooks of AssessmentConditionsHTMLGenerator with the health value sets and DTOs. Each
 * open area is wrapped in an "area-container" div with its code, notes and timestamps. An open
 * condition appends its code, unfinished output, notes and timestamps to the DIV passed in. Areas
 * or conditions flagged closed are skipped entirely.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentResourceManager
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel2
import kotlinx.html.BODY
import kotlinx.html.DIV
import kotlinx.html.div

/**
 *
 * A HTML-Generator for the FSIII Health Conditions
 *
 * See [HTMLGenerator] for further description.
 *
 */
class FSIIIHealthConditionsHTMLGenerator(resourceManager: AssessmentResourceManager):
    AssessmentConditionsHTMLGenerator<FSIIIHealthConditionValueSet, FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionAreaDTO, FSIIIHealthConditionDTO>(resourceManager) {

    /**
     * Generate an area.
     *
     * See the superclass for more information
     */
    override fun BODY.generateArea(
        area: FSIIIHealthConditionAreaDTO
    ) {
        // Returning before div(...) means a closed area adds no element to the BODY.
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
    override fun DIV.generateCondition(condition: FSIIIHealthConditionDTO) {
        if(condition.isClosed) {
            return
        }
        // kotlinx.html appends children in the order the builder calls run, so the parts of a
        // condition appear on the page in the same sequence as these calls.
        this.generateConditionCode(condition)
        this.generateUnfinished(condition)
        this.generateField("fsiii_conditions_notes", condition.notes)
        this.generateTimestamps(condition.timestamps)
    }

}
