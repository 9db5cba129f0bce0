/*
 * Turns Unfinished records into DTOs carrying each practitioner's login name, display name, active
 * flag and the record's date. The list method fetches every referenced practitioner in one batched
 * call and indexes them by id part. It then maps each record through
 * UnfinishedDocumentationMapper. The single-record method wraps its argument in a list and
 * delegates to the list method.
 */
package com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation

import com.privivio.cura.kotlin.cura.model.Unfinished
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.curautilitiesmodule.IUnfinishedDocumentationServiceAPI
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationMapper
import com.privivio.cura.kotlin.modules.organizationmodule.IPractitionerServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO

class UnfinishedDocumentationService(
    private val practitionerService: IPractitionerServiceAPI
) : IUnfinishedDocumentationServiceAPI {
    @Throws(PlatformServiceException::class)
    override fun getUnfinishedDocumentation(unfinisheds: List<Unfinished>): Map<Unfinished, UnfinishedDocumentationDTO> {
        // Distinct ids keep the batch lookup from repeating practitioners. The result is keyed by
        // idPart so each record's practitioner id part can find its DTO below.
        val practioners = unfinisheds.map { it.practitioner.id }.distinct()
            .let { practitionerService.getPractitioners(it) }.associateBy { it.id.idPart }

        // The map is keyed by the Unfinished itself, so records that are equal share one entry. If
        // any practitioner is missing, the whole batch fails with PlatformServiceException instead
        // of skipping that record.
        return unfinisheds.associateWith {
            UnfinishedDocumentationMapper.mapToDTO(
                it.date,
                practioners[it.practitioner.id.idPart]
                    ?: throw PlatformServiceException("Required value for field: practitioner of type: ${PractitionerDTO::class.simpleName} not found for resource: null")
            )
        }
    }

    @Throws(PlatformServiceException::class)
    override fun getUnfinishedDocumentation(unfinished: Unfinished): UnfinishedDocumentationDTO {
        // The same object is used as the key, so its entry is present whenever the list call
        // returns.
        return getUnfinishedDocumentation(listOf(unfinished))[unfinished]
            ?: throw PlatformServiceException("Required value for field: unfinished of type: ${UnfinishedDocumentationDTO::class.simpleName} not found for resource: null")
    }
}
