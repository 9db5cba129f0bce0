/*
 * Holds an FS III preventive condition area that can be closed through abatementDate, with notes
 * and a follow-up. clearFields nulls the identity, the timestamps and the fields declared here.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO

import kotlinx.datetime.LocalDateTime

class FSIIIPreventiveConditionAreaDTO :
    AssessmentConditionAreaDTO<FSIIIPreventiveConditionValueSetLevel1>(), ICloseableAssessmentCondition {
    override var abatementDate: LocalDateTime? = null
    var notes: String? = null
    var followUp: FollowUpDTO? = null

    /**
     * Leaves lastAssessedDate and unfinished untouched, unlike the condition-level clearFields.
     * Nulling abatementDate makes isClosed false.
     */
    override fun clearFields() {
        originalId = null
        timestamps = null
        abatementDate = null
        notes = null
        followUp = null
    }
}
