/*
 * Finds a citizen's open requests with one entity-service search that filters on the request's
 * subject and on a fixed set of task status codes. It then maps each found CuraRequest to a DTO
 * holding only its id. The search result order is kept, because map preserves order.
 */
package com.privivio.cura.kotlin.modules.requestcasemodule.requestservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraRequest
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.requestcasemodule.IRequestServiceAPI
import com.privivio.cura.kotlin.modules.requestcasemodule.dto.RequestDTO
import com.privivio.cura.kotlin.valuesets.TaskStatus

class RequestService(private val entityService: ICuraEntityService) : IRequestServiceAPI {
    @Throws(PlatformServiceException::class)
    override fun getOpenRequests(citizenId: Id): List<RequestDTO> {
        // Every listed status counts as open; statuses left out of this list, such as the void
        // ENTERED_IN_ERROR, are excluded from the search.
        val openStatusCodes =
            listOf(
                TaskStatus.DRAFT,
                TaskStatus.REQUESTED,
                TaskStatus.RECEIVED,
                TaskStatus.ACCEPTED,
                TaskStatus.READY,
                TaskStatus.IN_PROGRESS,
                TaskStatus.ON_HOLD,
            ).map { it.code }

        // A PlatformServiceException from the search passes straight to the caller. An empty
        // search result gives an empty list, not null.
        return entityService
            .search(
                CuraRequest::class,
                SearchArgument()
                    .addCondition(CuraRequest.SP_FOR.hasId(citizenId))
                    .addCondition(CuraRequest.SP_STATUS.hasCodes(openStatusCodes)),
            ).let(this::createDtos)
    }

    /**
     * Makes one DTO per request, in the same order, and copies nothing beyond the id.
     */
    private fun createDtos(curaRequests: List<CuraRequest>): List<RequestDTO> = curaRequests.map { request -> RequestDTO(id = request.id) }
}
