/*
 * Reads practitioner entities through the injected entity service and turns each into a
 * PractitionerDTO via PractitionerMapper, or lists the ids of practitioners selected by their
 * active flag. All three calls may throw PlatformServiceException, which is declared with @Throws
 * for Java callers.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.practitioner

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.modules.organizationmodule.IPractitionerServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerMapper

class PractitionerService(private val entityService: IAbstractEntityService) : IPractitionerServiceAPI {

    @Throws(PlatformServiceException::class)
    override fun getPractitioners(practitionerIds: List<Id>): List<PractitionerDTO> =
        entityService.read(CuraPractitioner::class, practitionerIds)
            .map { PractitionerMapper.mapToDTO(it) }


    /**
     * When no practitioner exists for the id, the result is null and the mapper is skipped.
     */
    @Throws(PlatformServiceException::class)
    override fun getPractitionerOrNull(practitionerId: Id): PractitionerDTO? =
        entityService.readOrNull(CuraPractitioner::class, practitionerId)
            ?.let { PractitionerMapper.mapToDTO(it) }

    /**
     * The condition accepts an active flag that is true or missing, so practitioners with no flag
     * set are included in the ids.
     */
    @Throws(PlatformServiceException::class)
    override fun getAllActivePractitionerIds(): List<Id> =
        entityService.searchForIds(
            CuraPractitioner::class,
            SearchArgument().addCondition(
                CuraPractitioner.SP_ACTIVE.isTrue().orIsMissing()
            )
        )
}
