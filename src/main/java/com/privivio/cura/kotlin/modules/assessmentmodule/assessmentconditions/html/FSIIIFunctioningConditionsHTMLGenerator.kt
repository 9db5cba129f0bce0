/*
 * Renders FSIII functioning-condition areas and conditions as kotlinx.html markup by overriding
 * the two hooks of AssessmentConditionsHTMLGenerator, which is typed here with the functioning
 * value sets and DTOs. An open area becomes one "area-container" div that holds its code, its
 * notes and its timestamps. An open condition writes its parts directly into the DIV it is handed.
 * Closed areas and closed conditions produce no output at all. Among the generators shown, only
 * this one also renders a condition's current severity and target severity.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentResourceManager
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel2
import kotlinx.html.BODY
import kotlinx.html.DIV
import kotlinx.html.div

/**
 *
 * A HTML-Generator for the FSIII Functioning Conditions
 *
 * See [HTMLGenerator] for further description.
 *
 */
class FSIIIFunctioningConditionsHTMLGenerator (resourceManager: AssessmentResourceManager):
    AssessmentConditionsHTMLGenerator<FSIIIFunctioningConditionValueSet, FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningConditionDTO>(resourceManager) {

    /**
     * Generate an area.
     *
     * See the superclass for more information
     */
    override fun BODY.generateArea(
        area: FSIIIFunctioningConditionAreaDTO
    ) {
        // The check runs before div(...) is opened, so a closed area leaves no empty container in
        // the BODY.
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
    override fun DIV.generateCondition(condition: FSIIIFunctioningConditionDTO) {
        // A closed condition adds nothing to the receiving DIV, because the method returns before
        // any generate call.
        if(condition.isClosed) {
            return
        }
        this.generateConditionCode(condition)
        this.generateUnfinished(condition)
        // The safe call gives null when no severity is set, so generateField then receives null as
        // its value. The same holds for the target severity on the next line.
        this.generateField("fsiii_conditions_severity", condition.severity?.display)
        this.generateField("fsiii_conditions_target_severity", condition.targetSeverity?.display)
        this.generateField("fsiii_conditions_notes", condition.notes)
        this.generateTimestamps(condition.timestamps)
    }

}
