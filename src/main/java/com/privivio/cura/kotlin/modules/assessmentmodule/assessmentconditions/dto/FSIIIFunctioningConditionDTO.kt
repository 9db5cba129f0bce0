/*
 * Holds one FS III functioning condition typed by level-1 and level-2 value sets. It can be closed
 * through abatementDate and carries notes, a follow-up, a mapping status, and current and target
 * severity from the functioning-level value set. clearFields nulls the identity, the assessment
 * state and every field declared here.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningLevelValueSet
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

class FSIIIFunctioningConditionDTO : AssessmentConditionDTO<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2>(), ICloseableAssessmentCondition, Serializable {
    override var abatementDate: LocalDateTime? = null
    var conditionMappingStatus: ConditionMappingStatusDTO? = null
    var notes: String? = null
    var followUp: FollowUpDTO? = null
    /**
     * Both severity and targetSeverity draw codes from the same FSIIIFunctioningLevelValueSet.
     * Each stays null until set.
     */
    var severity: CodeDTO<FSIIIFunctioningLevelValueSet>? = null
    var targetSeverity: CodeDTO<FSIIIFunctioningLevelValueSet>? = null

    /**
     * Resets ten fields, including both severities. Because abatementDate becomes null, isClosed
     * reports false afterwards. Fields not named here, such as any inherited codes, keep their
     * values.
     */
    override fun clearFields() {
        originalId = null
        lastAssessedDate = null
        unfinished = null
        timestamps = null
        abatementDate = null
        notes = null
        followUp = null
        severity = null
        targetSeverity = null
        conditionMappingStatus = null
    }
}
