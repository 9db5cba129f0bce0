/*
 * Builds emergency-record DTOs by reading the requested citizens, then gathering admission status,
 * guardian, no-resuscitation and journal-replacement flags in batched lookups over the citizens
 * actually found. Each lookup result is re-keyed by idPart so it can be matched against
 * citizen.id.idPart when EmergencyRecordCitizenMapper assembles each DTO. Missing flags default to
 * false, and a missing admission status is passed on as null.
 */
package com.privivio.cura.kotlin.modules.masterdatamodule.emergencyreport

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.cura.model.CuraCitizenLinkage
import com.privivio.cura.kotlin.cura.model.CuraClinicalConsentFlag
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.masterdatamodule.IGuardianServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamodule.emergencyreport.dto.EmergencyRecordCitizenMapper
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IEmergencyRecordCitizenServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.emergencyreport.dto.EmergencyRecordCitizenDTO
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI
import com.privivio.cura.kotlin.valuesets.LinkageTypeValueSet

class EmergencyRecordCitizenService(
    private val entityService: ICuraEntityService,
    private val admissionService: IAdmissionServiceAPI,
    private val guardianService: IGuardianServiceAPI
) : IEmergencyRecordCitizenServiceAPI {
    @Throws(PlatformServiceException::class)
    override fun getEmergencyRecordCitizenDTOs(ids: List<Id>): List<EmergencyRecordCitizenDTO> {
        // Ids with no matching citizen drop out here, and only the found ids feed the lookups
        // below.
        val citizens = entityService.read(CuraCitizen::class, ids)
        val citizenIdsActuallyFound = citizens.map { citizen -> citizen.id }

        // If two statuses share an idPart, associateBy keeps the last one.
        val admissionStatusMap = admissionService
            .getAdmissionStatuses(citizenIdsActuallyFound)
            .associateBy { admissionStatus -> admissionStatus.citizenId.idPart } // How to make admission service's searches return a type with idPart?
        val guardianStatusMap =
            guardianService.guardianStatusForCitizens(citizenIdsActuallyFound).mapKeys { it.key.idPart }
        val noResuscitationMap =
            resuscitationStatusForCitizens(citizenIdsActuallyFound).mapKeys { it.key.idPart }
        val journalReplacementMap =
            journalReplacementStatusForCitizens(citizenIdsActuallyFound).mapKeys { it.key.idPart }

        return citizens.map { citizen ->
            val citizenIdPart = citizen.id.idPart
            // A citizen absent from a flag map is treated as false.
            val hasGuardian = guardianStatusMap[citizenIdPart] ?: false
            val hasNoResuscitationConsent = noResuscitationMap[citizenIdPart] ?: false
            val hasJournalReplacement = journalReplacementMap[citizenIdPart] ?: false
            val admissionStatus = admissionStatusMap[citizenIdPart]
            EmergencyRecordCitizenMapper.mapEmergencyRecordCitizenDTO(
                citizen,
                hasGuardian,
                hasNoResuscitationConsent,
                hasJournalReplacement,
                admissionStatus
            )
        }
    }

    @Throws(PlatformServiceException::class)
    private fun resuscitationStatusForCitizens(citizenIds: List<Id>): Map<Id, Boolean> {
        // Reads all consent flags whose subject is among the ids. A null noResuscitation counts as
        // false, and when a citizen has several flags the last one read wins, since associate
        // overwrites duplicate keys. Citizens with no flag get no entry.
        return entityService.search(
            CuraClinicalConsentFlag::class,
            SearchArgument()
                .addCondition(CuraClinicalConsentFlag.SP_SUBJECT.hasAnyOfIds(citizenIds))
        ).associate { consentFlag -> consentFlag.subject.id to (consentFlag.noResuscitation ?: false) }
    }

    @Throws(PlatformServiceException::class)
    private fun journalReplacementStatusForCitizens(citizenIds: List<Id>): Map<Id, Boolean> {
        // Collects the referenced citizen ids of linkages that carry the HISTORICAL type code and
        // point at any of the given citizens.
        val identifiersForPatientsWithJournalReplacementLinkage = entityService.search(
            CuraCitizenLinkage::class,
            SearchArgument()
                .addCondition(
                    CuraCitizenLinkage.SP_LINKAGERESOURCE_TYPE.hasCode(
                        LinkageTypeValueSet.HISTORICAL.code
                    )
                )
                .addCondition(CuraCitizenLinkage.SP_LINKAGERESOURCE_REFERENCE.hasAnyOfIds(citizenIds))
        ).map { citizenLinkage -> citizenLinkage.reference.id }.toSet()

        // Every requested id gets an entry: true if some such linkage references it, false
        // otherwise. This membership test uses Id equality, not the idPart matching done in the
        // caller.
        return citizenIds.associateWith { id ->
            identifiersForPatientsWithJournalReplacementLinkage.contains(id)
        }
    }
}
