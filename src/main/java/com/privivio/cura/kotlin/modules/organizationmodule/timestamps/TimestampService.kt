/*
 * Resolves the users and organizations behind timestamps, either for standalone timestamp requests
 * or for the created and updated timestamps of entities. Both public paths first gather the
 * referenced ids with IdExtractor. They then load every referenced record in one batch per kind
 * through fetchTimestampEntities and map each item against the resulting container. The companion
 * functions do only that mapping, with no service calls.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.timestamps

import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IPractitionerServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IServiceAccountServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampType
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampMapper
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampRequestDTO

/**
 * The citizen, related-person and delegated-person services may be absent. In that case their
 * records count as empty, so users of those kinds resolve to null.
 */
class TimestampService(
    private val organizationService: IOrganizationServiceAPI,
    private val practitionerService: IPractitionerServiceAPI,
    private val serviceAccountService: IServiceAccountServiceAPI,
    private val citizenService: ICitizenServiceAPI?,
    private val relatedPersonService: IRelatedPersonServiceAPI?,
    private val delegatedPersonService: IDelegatedPersonServiceAPI?
) : ITimestampServiceAPI {
    /**
     * Records are loaded once for the whole list rather than per request, and the result keeps the
     * size and order of the requests.
     */
    @Throws(PlatformServiceException::class)
    override fun getTimestamps(timestampRequests: List<TimestampRequestDTO>): List<TimestampDTO> =
        mapTimestampRequests(
            timestampRequests,
            fetchTimestampEntities(IdExtractor.extractForTimestampRequests(timestampRequests))
        )

    /**
     * Yields one entry per distinct entity. Entities that are equal collapse into a single key
     * holding the last computed value.
     */
    @Throws(PlatformServiceException::class)
    override fun getClientTimestamps(entities: List<Entity>): Map<Entity, ClientTimestampsDTO> =
        mapClientTimestamps(entities, fetchTimestampEntities(IdExtractor.extractForClientTimestamps(entities)))

    /**
     * One id set feeds both the related-person and the delegated-person search, so each service is
     * asked for every such id and returns the ones it has. A PlatformServiceException from any
     * fetch aborts the whole call.
     */
    @Throws(PlatformServiceException::class)
    private fun fetchTimestampEntities(ids: IdExtractor.Ids): TimestampEntitiesContainer =
        TimestampEntitiesContainer(
            organizationService.getOrganizations(ids.organizationIds),
            practitionerService.getPractitioners(ids.practitionerIds),
            serviceAccountService.getServiceAccounts(ids.serviceAccountIds),
            relatedPersonService?.searchForRelatedPersonsById(ids.relatedOrDelegatedPersonIds) ?: emptyList(),
            delegatedPersonService?.searchForDelegatedPersonsById(ids.relatedOrDelegatedPersonIds) ?: emptyList(),
            citizenService?.getCitizenDTOs(ids.citizenIds) ?: emptyList()
        )

    /**
     * Wraps the entity in a list to reuse the batch path. A missing map entry becomes a
     * PlatformServiceException instead of a null result.
     */
    @Throws(PlatformServiceException::class)
    override fun getClientTimestamps(entity: Entity): ClientTimestampsDTO =
        getClientTimestamps(listOf(entity))[entity]
            ?: throw PlatformServiceException(
                "Required value for field: entity of type: ${ClientTimestampsDTO::class.simpleName} not found for resource: null"
            )

    companion object {
        // Pairs each request with the records found for its user and organization.
        internal fun mapTimestampRequests(
            timestampRequests: List<TimestampRequestDTO>,
            container: TimestampEntitiesContainer
        ): List<TimestampDTO> {
            // References are reduced to their id part to match the container keys. A null
            // reference gives null lookups and therefore an empty match.
            return timestampRequests.map { dto ->
                TimestampMapper.mapToDTO(
                    dto,
                    container.timestampEntitiesFor(dto.userId?.idPart, dto.organizationId?.idPart)
                )
            }
        }

        internal fun mapClientTimestamps(
            entities: List<Entity>,
            container: TimestampEntitiesContainer
        ): Map<Entity, ClientTimestampsDTO> {
            // Each entity gets a created slot and an updated slot, and the entity's own properties
            // choose which stored time fills each one.
            return entities.associateWith { entity ->
                ClientTimestampsDTO(
                    mapEntityTimestamp(
                        entity,
                        container,
                        entity.clientCreateOrServerCreateTimestamp,
                        ClientTimestampType.CREATED
                    ),
                    mapEntityTimestamp(
                        entity,
                        container,
                        entity.clientUpdateOrServerUpdatedTimestamp,
                        ClientTimestampType.UPDATED
                    )
                )
            }
        }

        private fun mapEntityTimestamp(
            entity: Entity,
            timestampEntitiesContainer: TimestampEntitiesContainer,
            timestamp: CuraTimestamp?,
            timestampType: ClientTimestampType
        ): TimestampDTO? {
            // An entity lacking a timestamp of this kind gets null in that slot, not a DTO with
            // empty user data.
            if (timestamp == null) {
                return null
            }
            // The lookup uses the user and organization recorded on the timestamp itself, not on
            // the entity. The entity's id part is passed along to identify which entity the
            // timestamp belongs to.
            return TimestampMapper.mapToDTO(
                entity.id.idPart,
                timestampType,
                timestamp,
                timestampEntitiesContainer.timestampEntitiesFor(
                    timestamp.user?.id?.idPart,
                    timestamp.organization?.id?.idPart
                )
            )
        }
    }
}
