/*
 * Declares the calls the data service makes to the platform: searches and operations that return a
 * SearchResult, id-only searches, saving and deleting FHIR resources passed as JSON strings, and
 * lookups of system settings and value sets returned as strings. Every method may throw
 * PlatformServiceException.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal

import com.privivio.cura.kotlin.dataservice.coredataservice.SearchResult
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.operation.SearchOperation
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BaseSearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument

interface IInternalClient {

    @Throws(PlatformServiceException::class)
    fun search(argument: BaseSearchArgument): SearchResult

    @Throws(PlatformServiceException::class)
    fun operation(argument: SearchOperation): SearchResult

    /**
     * Returns ids only, and the element type allows null entries.
     */
    @Throws(PlatformServiceException::class)
    fun searchForIds(argument: SearchArgument): List<String?>

    @Throws(PlatformServiceException::class)
    fun save(fhirJson: String)

    @Throws(PlatformServiceException::class)
    fun delete(fhirJson: String)

    @Throws(PlatformServiceException::class)
    fun getSystemSettings(configurationKey: String, settingType: String): String

    @Throws(PlatformServiceException::class)
    fun getValueSet(valuesetUrl: String): String

    @Throws(PlatformServiceException::class)
    fun removeResourcesFromLocalDB(fhirJson: String)
}
