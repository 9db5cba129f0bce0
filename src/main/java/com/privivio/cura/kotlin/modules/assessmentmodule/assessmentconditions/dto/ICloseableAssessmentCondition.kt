/*
 * Marks a condition or area as closable by an abatement date. isClosed derives the closed state
 * from that date via DateHelper.isBeforeLocalNow, while each implementer decides which fields
 * clearFields resets.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

import kotlinx.datetime.LocalDateTime

interface ICloseableAssessmentCondition {
    var abatementDate: LocalDateTime?

    fun clearFields()

    /**
     * Returns false at once when abatementDate is null. Otherwise it returns whatever
     * DateHelper.isBeforeLocalNow says for that date. The elvis is needed because an interface var
     * cannot be smart-cast after the null check.
     */
    val isClosed: Boolean get() {
        return abatementDate != null && DateHelper.isBeforeLocalNow(
            abatementDate ?: throw PlatformServiceException(
                "Required value for field: abatementDate of type: ${LocalDateTime::class.simpleName} not found for resource: null"
            )
        )
    }
}
