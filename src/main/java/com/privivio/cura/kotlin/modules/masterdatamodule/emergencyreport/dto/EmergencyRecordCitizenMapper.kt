/*
 * Builds the emergency-record view of a citizen by copying identity, contact and status fields
 * from a CuraCitizen into an EmergencyRecordCitizenDTO. The guardian, resuscitation,
 * journal-replacement and admission facts are not read from the citizen; the caller must supply
 * them. Nullable citizen flags and lists are turned into false or empty lists, so the DTO gets
 * definite values for them. A single stateless companion method does all the work.
 */
package com.privivio.cura.kotlin.modules.masterdatamodule.emergencyreport.dto

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.modules.masterdatamodule.citizen.CitizenHelper
import com.privivio.cura.kotlin.modules.masterdatamodule.citizen.CitizenNameHelper
import com.privivio.cura.kotlin.modules.masterdatamodule.citizen.dto.AddressDTOMapper
import com.privivio.cura.kotlin.modules.masterdatamodule.citizen.modelextensions.getCurrentTemporaryAddress
import com.privivio.cura.kotlin.modules.masterdatamodule.citizen.modelextensions.getPrimaryAddress
import com.privivio.cura.kotlin.modules.masterdatamodule.citizen.modelextensions.isAddressProtected
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.emergencyreport.dto.EmergencyRecordCitizenDTO
import com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto.AdmissionStatusDTO
import com.privivio.cura.kotlin.valuesets.dstu2.ContactPointSystemEnum

class EmergencyRecordCitizenMapper {
    companion object {
        fun mapEmergencyRecordCitizenDTO(
            curaCitizen: CuraCitizen,
            hasGuardian: Boolean,
            noResuscitation: Boolean,
            hasJournalReplacement: Boolean,
            admissionStatus: AdmissionStatusDTO?
        ): EmergencyRecordCitizenDTO {
            // A temporary address in effect at the current local time wins over the primary one,
            // so the address is null only when the citizen has neither.
            val currentAddress =
                curaCitizen.getCurrentTemporaryAddress(DateHelper.localNow) ?: curaCitizen.getPrimaryAddress()

            return EmergencyRecordCitizenDTO(
                id = curaCitizen.id.idPart,
                name = CitizenNameHelper.getName(curaCitizen),
                cpr = curaCitizen.identifier.value,
                birthday = curaCitizen.birthDate,
                age = CitizenHelper.calculateAge(curaCitizen),
                gender = curaCitizen.gender?.code ?: "",
                nationality = curaCitizen.nationality?.display,
                address = currentAddress?.let { AddressDTOMapper.map(it, curaCitizen.isAddressProtected()) },
                phones = curaCitizen
                    .telecom
                    ?.filter { it.system == ContactPointSystemEnum.PHONE } ?: listOf(),
                hasRPN = curaCitizen.hasRPN ?: false,
                isDeceased = curaCitizen.deceased != null || curaCitizen.decease != null,
                hasExpensiveCases = curaCitizen.hasExpensiveCase ?: false,
                isPensionist = curaCitizen.hasPension ?: false,
                paymentMunicipalityName = curaCitizen.paymentMunicipality?.display,
                careProviderIds = curaCitizen.careProvider?.map { it.id.idPart } ?: listOf(),
                generalPractitionerProviderIdentifier = curaCitizen.generalPractitionerIdentifier?.value,
                noResuscitation = noResuscitation,
                hasJournalReplacement = hasJournalReplacement,
                admissionStatus = admissionStatus,
                hasGuardian = hasGuardian
            )
        }

    }
}
