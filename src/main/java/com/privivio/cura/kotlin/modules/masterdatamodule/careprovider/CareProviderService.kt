/*
 * Manages the links between citizens and the organizations that act as their care providers,
 * stored as CitizenCareProvider entities through the injected entity service.
 * buildCareProviderEntityIfAbsent first calls careProviderExists. Only when no active link is
 * found does it add a create command to the caller's transaction. getCareProviders delegates to
 * the batch getCareProvidersForCitizens, which turns each active link into a DTO. In every query
 * here, a link counts as active when its deleted flag is false or missing.
 */
package com.privivio.cura.kotlin.modules.masterdatamodule.careprovider

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CitizenCareProvider
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCommand
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.careprovider.dto.CitizenCareProviderDTO

class CareProviderService(
    private val entityService: IAbstractEntityService
): ICareProviderServiceAPI {

    @Throws(PlatformServiceException::class)
    override fun buildCareProviderEntityIfAbsent(
        citizenReference: Reference<CuraCitizen>,
        organizationReference: Reference<CuraOrganization>,
        transaction: EntityTransaction
    ) {
        // The check searches entities through entityService, so commands already queued on this
        // transaction are not seen.
        if (careProviderExists(citizenReference.id, organizationReference.id)) return

        // The new entity is only added as a command to the caller's transaction and is not saved
        // by this method.
        transaction.addEntityCommand(
            EntityCommand.create(CitizenCareProvider(
                organization = organizationReference,
                subject = citizenReference,
                deleted = false
            ))
        )
    }

    @Throws(PlatformServiceException::class)
    override fun careProviderExists(citizenId: Id, organizationId: Id): Boolean {
        // All three conditions must match, and records with no deleted flag count as active. Only
        // ids are fetched, because just their presence matters.
        return entityService.searchForIds(
            CitizenCareProvider::class,
            SearchArgument()
                .addCondition(CitizenCareProvider.SP_SUBJECT.hasId(citizenId))
                .addCondition(CitizenCareProvider.SP_ORGANIZATION.hasId(organizationId))
                .addCondition(CitizenCareProvider.SP_DELETED.isFalse().orIsMissing())
        ).isNotEmpty()
    }

    @Throws(PlatformServiceException::class)
    override fun getCareProviders(citizenId: Id): List<CitizenCareProviderDTO> {
        // Wraps the single id in a one-element list so that both lookups share one query.
        return getCareProvidersForCitizens(listOf(citizenId))
    }

    @Throws(PlatformServiceException::class)
    override fun getCareProvidersForCitizens(citizenIds: List<Id>): List<CitizenCareProviderDTO> {
        return entityService.search(
            CitizenCareProvider::class,
            SearchArgument()
                .addCondition(CitizenCareProvider.SP_SUBJECT.hasAnyOfIds(citizenIds))
                .addCondition(CitizenCareProvider.SP_DELETED.isFalse().orIsMissing())
        ).map {
            // The DTO takes the organization id first and the citizen id second. A plain Exception
            // is thrown if either reference has no id.
            CitizenCareProviderDTO(
                it.organization.id ?: throw Exception("Required value for field organizationId of type: ${Id::class.simpleName} not found."),
                it.subject.id ?: throw Exception("Required value for field citizenId of type: ${Id::class.simpleName} not found.")
            )
        }
    }

}
