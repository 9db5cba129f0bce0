/*
 * Holds one FS III training condition typed by level-1 and level-2 value sets. It can be closed
 * through abatementDate and carries notes, a follow-up and a mapping status. clearFields nulls the
 * identity, the assessment state and each field declared here.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO

import kotlinx.datetime.LocalDateTime

class FSIIITrainingConditionDTO : AssessmentConditionDTO<FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2>(), ICloseableAssessmentCondition {
    override var abatementDate: LocalDateTime? = null
    var conditionMappingStatus: ConditionMappingStatusDTO? = null
    var notes: String? = null
    var followUp: FollowUpDTO? = null

    /**
     * After this call abatementDate is null, so isClosed reports false. Any field not listed here
     * keeps its value.
     */
    override fun clearFields() {
        originalId = null
        lastAssessedDate = null
        unfinished = null
        timestamps = null
        abatementDate = null
        notes = null
        followUp = null
        conditionMappingStatus = null
    }
}
