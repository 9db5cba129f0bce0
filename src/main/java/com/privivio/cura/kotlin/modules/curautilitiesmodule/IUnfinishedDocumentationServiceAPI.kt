package com.privivio.cura.kotlin.modules.curautilitiesmodule

import com.privivio.cura.kotlin.cura.model.Unfinished
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO

/**
 * Both overloads throw PlatformServiceException when a practitioner or result cannot be resolved,
 * rather than returning null.
 */
interface IUnfinishedDocumentationServiceAPI {
    /**
     * Get the DTO for unfinished documentation
     * @param unfinished - unfinished documentation to find DTO for
     * @return UnfinishedDocumentationDTO -  this returns unfinished documentation DTO
     */
    @Throws(PlatformServiceException::class)
    fun getUnfinishedDocumentation(unfinished: Unfinished): UnfinishedDocumentationDTO

    /**
     * Get the DTO for unfinished documentations
     * @param unfinisheds - unfinished documentations to find DTOs for
     * @return Map of Unfinished to UnfinishedDocumentationDTO - this returns the unfinished documentation DTO for each unfinished documentation
     */
    @Throws(PlatformServiceException::class)
    fun getUnfinishedDocumentation(unfinisheds: List<Unfinished>): Map<Unfinished, UnfinishedDocumentationDTO>
}
