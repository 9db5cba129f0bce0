/*
 * Builds follow-up DTOs from request data and loads stored follow-up outputs. getFollowUps makes
 * one batched organization lookup for all requests and matches the results back by id part;
 * getFollowUp runs the same path for a single request. getFollowUpOutputs does one entity search
 * over all topic ids, then one timestamp lookup for the outputs it found, and groups the mapped
 * outputs by the id part of their topic.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.followup

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraFollowupOutput
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.LoadFollowupOutputDTO

/**
 * Resolves the follow-ups stored on conditions, goals and areas, and loads the follow-up outputs
 * registered on topics.
 */
class FollowUpService(
    private val entityService: ICuraEntityService,
    private val organizationService: IOrganizationServiceAPI,
    private val timestampService: ITimestampServiceAPI
) : IFollowUpServiceAPI {

    /**
     * One follow-up per request, in request order; the responsible organizations of all requests
     * are read in one call.
     */
    @Throws(PlatformServiceException::class)
    override fun getFollowUps(followUpRequests: List<FollowUpRequestDTO>): List<FollowUpDTO> {
        // distinct avoids asking twice for an organization that several requests share; for
        // example, ids [A, null, A] become [A].
        val organizationIds = followUpRequests.mapNotNull { it.responsibleFollowupOrganizationId }.distinct()
        // When no request names an organization, the service is not called at all. Results are
        // keyed by idPart, and the requests look them up the same way.
        val organizations = if (organizationIds.isEmpty()) emptyMap()
        else organizationService.getOrganizations(organizationIds).associateBy { it.id.idPart }
        // An organization id that the service did not return gives a null organization rather than
        // an error.
        return followUpRequests.map { request ->
            FollowUpDTO(
                request.conditionIdToUpdate,
                request.followUpDate,
                request.responsibleFollowupOrganizationId?.let { organizations[it.idPart] }
            )
        }
    }

    /**
     * single() holds because getFollowUps maps each request to exactly one result.
     */
    @Throws(PlatformServiceException::class)
    override fun getFollowUp(followUpRequest: FollowUpRequestDTO): FollowUpDTO =
        getFollowUps(listOf(followUpRequest)).single()

    /**
     * Outputs grouped by the id part of their topic; topics without outputs have no entry.
     */
    @Throws(PlatformServiceException::class)
    override fun getFollowUpOutputs(topicStringIds: List<String>): Map<String, List<LoadFollowupOutputDTO>> {
        // Returns before searching, so no hasAnyOfIds condition is built from an empty list.
        if (topicStringIds.isEmpty()) {
            return emptyMap()
        }
        val outputs = entityService.search(
            CuraFollowupOutput::class,
            SearchArgument().addCondition(ReferenceCondition("topic").hasAnyOfIds(topicStringIds.map { Id.createFromString(it) }))
        )
        // One timestamp call covers all outputs; an output with no entry gets a null timestamp.
        val timestamps = timestampService.getClientTimestamps(outputs)
        // Within each topic, the outputs keep the order in which the search returned them.
        return outputs.map {
            LoadFollowupOutputDTO(
                it.performedDate,
                CodeDTO.mapDTO<ValueSetDeclaration>(it.result),
                it.reason,
                it.topic.id,
                timestamps[it]?.clientUpdatedTimestamp
            )
        }.groupBy { it.topic.idPart }
    }
}
