/*
 * Picks one admission status for a flag. The not-most-recent argument takes precedence over the
 * flag code. Otherwise the codes for on leave, acute outpatient and admitted are checked in that
 * order, and any other code gives NONE.
 */
package com.privivio.cura.kotlin.modules.medcommodule.admissionservice.dto

import com.privivio.cura.kotlin.cura.model.CuraCitizenAdmittedFlag
import com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto.AdmissionStatus
import com.privivio.cura.kotlin.valuesets.FlagCodeValueSet

class AdmissionStatusMapper {
    companion object {
        fun mapToAdmissionStatus(flag: CuraCitizenAdmittedFlag, isNotMostRecentEncounter: Boolean): AdmissionStatus {
            if (isNotMostRecentEncounter) return AdmissionStatus.ADMITTED_NOT_MOST_RECENT
            if (flag.code == FlagCodeValueSet.CITIZEN_ON_LEAVE_FROM_ADMISSION) return AdmissionStatus.ON_LEAVE_FROM_ADMISSION
            if (flag.code == FlagCodeValueSet.CITIZEN_ACUTE_OUTPATIENT) return AdmissionStatus.ACUTE_OUTPATIENT
            if (flag.code == FlagCodeValueSet.CITIZEN_ADMITTED) return AdmissionStatus.ADMITTED
            return AdmissionStatus.NONE
        }
    }
}
