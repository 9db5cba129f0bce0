/*
 * Sends data-service requests for entities of type X, either over HTTP to the configured server or
 * to an in-process internal client, choosing the route on each call through needsToBeOnline.
 * Searches, reads and id searches post a JSON-serialized argument to a search endpoint. Named
 * operations post a "Parameters" body, and save and delete post the given FHIR JSON unchanged.
 * Every HTTP path builds its request through getRequestBuilderWithHeaders, and
 * ResourceBundleHelper decodes the responses; the internal client returns results directly.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.basictypes.logger.CuraLoggerFactory
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.http.CuraHttpRequest
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.ResourceBundleHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.CoreSerializer
import com.privivio.cura.kotlin.dataservice.coredataservice.operation.FhirOperation
import com.privivio.cura.kotlin.dataservice.coredataservice.operation.FhirSearchOperationParameter
import com.privivio.cura.kotlin.dataservice.coredataservice.operation.SearchOperation
import com.privivio.cura.kotlin.dataservice.coredataservice.operation.SearchOperationIdParameter
import com.privivio.cura.kotlin.dataservice.coredataservice.operation.SearchOperationIncludeParameter
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BaseSearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude

import io.github.oshai.kotlinlogging.KLogger

import kotlinx.serialization.encodeToString

/**
 * Setting alwaysOnline forces HTTP even when the provider reports an internal context; left false,
 * the provider's isInternal flag alone decides the route.
 */
public class CoreEntityService<X : Entity>(private val moduleContextProvider: ModuleContextProvider, private val alwaysOnline: Boolean = false) {
    private val logger: KLogger = CuraLoggerFactory.curaLogger(CoreEntityService::class, moduleContextProvider.customLogger) { }

    companion object {
        /**
         * Encodes the argument with CoreSerializer; _searchHTTP and _searchForIds use it to build
         * their request bodies, so the server receives exactly this JSON.
         */
        fun serialize(argument: BaseSearchArgument): String = CoreSerializer.encodeToString(argument)
    }

    /**
     * The url is appended directly to serverBase with no separator added, so serverBase must
     * already end with its own slash; e.g. a base ending in "/" plus "fhir-server/search" gives
     * base + "fhir-server/search". Every request gets a JSON UTF-8 content type.
     */
    private fun getRequestBuilderWithHeaders(url: String, body: String): CuraHttpRequest {
        val requestBuilderWithHeaders = CuraHttpRequest(
            url = "${moduleContextProvider.serverBase}${url}",
            contentType = "application/json; charset=utf-8"
        )
        requestBuilderWithHeaders.body = body
        return requestBuilderWithHeaders
    }

    private fun _searchHTTP(argument: BaseSearchArgument): String {
        logger.atInfo { message = "Search called with argument $argument" }

        val requestBuilderWithHeaders = getRequestBuilderWithHeaders(
            url = "fhir-server/search",
            body = serialize(argument)
        )

        return moduleContextProvider.httpClient.httpPost(requestBuilderWithHeaders)
    }

    /**
     * Online, the argument is posted to the search endpoint and the returned bundle is decoded
     * into a SearchResult; offline, the internal client answers the same argument.
     */
    fun search(argument: BaseSearchArgument): SearchResult {
        if (needsToBeOnline()) {
            val contentResponse = _searchHTTP(argument)
            return ResourceBundleHelper<X>().getResources(contentResponse)
        } else {
            if (moduleContextProvider.isInternal) {
                return moduleContextProvider.internalClient.search(argument)
            }
            throw PlatformServiceException("Could not search for resources $argument")
        }
    }

    /**
     * Gives false only for an internal context with alwaysOnline false, and true for every other
     * combination, so the offline branches in this class run only when isInternal is true.
     */
    private fun needsToBeOnline(): Boolean {
        return alwaysOnline || !moduleContextProvider.isInternal
    }

    fun operation(searchOperation: SearchOperation): SearchResult {
        if (needsToBeOnline()) {
            // The id parameter always comes first in the list, followed by whatever include
            // parameters the operation carries.
            val fhirSearchOperationParameters = mutableListOf<FhirSearchOperationParameter>(
                FhirSearchOperationParameter(name = searchOperation.idParameters.name, valueString = searchOperation.idParameters.idsAsString)
            )
            fhirSearchOperationParameters.addAll(searchOperation.includeParameters.getIncludeParameters())

            val fhirOperation = FhirOperation(
                "Parameters",
                fhirSearchOperationParameters
            )
            val serializedBody = CoreSerializer.curaSerializer.encodeToString<FhirOperation>(fhirOperation)
            // The operation name becomes the last path segment, e.g. readVersion posts to
            // fhir-server/fhir/$searchByVersionIds.
            val requestBuilderWithHeaders = getRequestBuilderWithHeaders(url = "fhir-server/fhir/${searchOperation.operationName}", body = serializedBody)
            val contentResponse = moduleContextProvider.httpClient.httpPost(requestBuilderWithHeaders)
            return ResourceBundleHelper<X>().getResources(contentResponse)
        } else {
            // Offline, the operation goes to the internal client unchanged, without building the
            // Parameters body.
            return moduleContextProvider.internalClient.operation(searchOperation)
        }
    }

    /**
     * Builds a search argument from ids, includes and main profile, then runs it through the same
     * online/offline split as search; readWithIds does the same with ids only.
     */
    fun read(mainProfile: String, ids: List<Id>, includes: List<SearchInclude>): SearchResult {
        val baseSearchArgument = BaseSearchArgument()
        baseSearchArgument.addResourceIds(ids)
        baseSearchArgument.includes.addAll(includes)
        baseSearchArgument.mainProfile = mainProfile
        return executeRead(baseSearchArgument)
    }

    fun readWithIds(ids: List<Id>): SearchResult {
        val baseSearchArgument = BaseSearchArgument()
        baseSearchArgument.addResourceIds(ids)
        return executeRead(baseSearchArgument)
    }

    private fun executeRead(baseSearchArgument: BaseSearchArgument): SearchResult {
        if (needsToBeOnline()) {
            val contentResponse = _searchHTTP(baseSearchArgument)
            return ResourceBundleHelper<X>().getResources(contentResponse)
        } else {
            if (moduleContextProvider.isInternal) {
                return moduleContextProvider.internalClient.search(baseSearchArgument)
            }
            throw PlatformServiceException("Could not read for resources $baseSearchArgument")
        }
    }

    fun readVersion(ids: List<Id>, includes: List<SearchInclude>): SearchResult {
        // The backslash keeps the dollar sign literal, so the operation name is
        // "$searchByVersionIds" rather than a string template.
        return operation(SearchOperation("\$searchByVersionIds", SearchOperationIdParameter(ids), SearchOperationIncludeParameter(includes)))
    }

    /**
     * Online, the FHIR JSON is posted as-is to the fhir endpoint and the response is not returned
     * to the caller; offline, the internal client saves it.
     */
    fun save(fhirJson: String) {
        if (needsToBeOnline()) {
            transactionBundle(fhirJson)
        } else {
            if (moduleContextProvider.isInternal) {
                return moduleContextProvider.internalClient.save(fhirJson)
            }
            throw PlatformServiceException("Could not save resources")
        }
    }

    fun delete(fhirJson: String) {
        if (needsToBeOnline()) {
            transactionBundle(fhirJson)

            // Runs only when alwaysOnline is true in an internal context: after the post returns,
            // the same JSON is used to remove the resources from the local database as well.
            if (moduleContextProvider.isInternal) {
                moduleContextProvider.internalClient.removeResourcesFromLocalDB(fhirJson)
            }
        } else {
            if (moduleContextProvider.isInternal) {
                return moduleContextProvider.internalClient.delete(fhirJson)
            }
            throw PlatformServiceException("Could not delete resources")
        }
    }

    private fun transactionBundle(fhirJson: String): String {
        val requestBuilderWithHeaders = getRequestBuilderWithHeaders(url = "fhir-server/fhir", body = fhirJson)
        return moduleContextProvider.httpClient.httpPost(requestBuilderWithHeaders)
    }

    private fun _searchForIds(argument: SearchArgument): String {
        logger.atInfo { message = "SearchIds called with argument $argument" }

        val requestBuilderWithHeaders = getRequestBuilderWithHeaders(
            url = "fhir-server/search/ids",
            body = serialize(argument = argument)
        )

        return moduleContextProvider.httpClient.httpPost(requestBuilderWithHeaders)
    }

    /**
     * Online, ids are decoded from the response of the ids endpoint; offline, null entries are
     * dropped from the internal client's list, so three ids with one null yield two.
     */
    fun searchForIds(argument: SearchArgument): List<String> {
        if (needsToBeOnline()) {
            val response = _searchForIds(argument)
            return ResourceBundleHelper<X>().decodeIdsFromList(response)
        } else {
            if (moduleContextProvider.isInternal) {
                return moduleContextProvider.internalClient.searchForIds(argument).filterNotNull()
            }
            throw PlatformServiceException("Could not search for ids $argument")
        }
    }
}
