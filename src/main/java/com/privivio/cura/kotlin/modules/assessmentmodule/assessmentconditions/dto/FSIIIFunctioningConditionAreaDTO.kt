/*
 * Holds an FS III functioning condition area that can be closed through abatementDate, with notes
 * and a follow-up. clearFields nulls the identity, the timestamps and every field declared here.
 * Fields not named in it keep their values.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

class FSIIIFunctioningConditionAreaDTO : AssessmentConditionAreaDTO<FSIIIFunctioningConditionValueSetLevel1>(), ICloseableAssessmentCondition, Serializable {
    override var abatementDate: LocalDateTime? = null
    var notes: String? = null
    var followUp: FollowUpDTO? = null

    /**
     * Unlike FSIIIFunctioningConditionDTO.clearFields, this does not reset lastAssessedDate or
     * unfinished. Because abatementDate becomes null, isClosed reports false afterwards.
     */
    override fun clearFields() {
        originalId = null
        timestamps = null
        abatementDate = null
        notes = null
        followUp = null
    }
}
