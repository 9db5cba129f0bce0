/*
 * Sends GET requests to the configured server and turns query search responses into entities.
 * search looks up the profile and base class for the search class. It then hands
 * performNamedService a path, with _query and _profile placed before the caller's pairs.
 * performNamedService adds _format=json and returns the raw body. The two public searches decode
 * that body: one maps a single JSON element, and the other maps a bundle's resources along with
 * its included resources.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.taldavan

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.http.CuraHttpRequest
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.MapperMaps
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.ProfileMap
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.ResourceBundleHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude

import io.ktor.http.URLBuilder

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import kotlin.reflect.KClass

import taldavan.ITaldaVanService
import taldavan.QueryParameter
import taldavan.StringParameter

abstract class TaldaVanService(
    private val moduleContextProvider: ModuleContextProvider,
    private val profileMap: ProfileMap<Entity>,
    private val mapperMaps: MapperMaps<Entity>,
) : ITaldaVanService {
    @Throws(PlatformServiceException::class)
    override fun performNamedService(url: String, vararg parameters: Pair<String, String>): String {
        val urlString = URLBuilder(moduleContextProvider.serverBase + url)
        parameters.forEach { urlString.parameters.append(it.first, it.second) }
        // Appended after the caller's pairs, so a caller-supplied _format is kept as a second
        // value rather than replaced.
        urlString.parameters.append("_format", "json")
        return moduleContextProvider.httpClient.httpGet(CuraHttpRequest(url = urlString.buildString()))
    }

    @Throws(PlatformServiceException::class)
    override fun <T : Entity, U : Entity> performQuerySearch(
        queryName: String,
        searchClass: KClass<T>,
        returnClass: KClass<U>,
        vararg parameters: QueryParameter,
    ): U {
        val json = Json

        val returnString = this.search(queryName, searchClass, *parameters)

        // Parsed only as a generic JsonElement, and mapperMaps does the typed mapping. The include
        // map is empty because no _include was requested.
        val returnJson = json.decodeFromString(JsonElement.serializer(), returnString)
        return mapperMaps.map(returnClass, returnJson, emptyMap())
    }

    @Throws(PlatformServiceException::class)
    override fun <T : Entity> performQuerySearchWithIncludes(
        queryName: String,
        searchClass: KClass<T>,
        includes: List<SearchInclude>,
        vararg parameters: QueryParameter
    ): List<T> {
        // With parameters p1, p2 and includes a, b, the request carries p1, p2, _include=a and
        // _include=b, in that order.
        val returnString = this.search(
            queryName,
            searchClass,
            *parameters.toList().plus(includes.map { StringParameter("_include", it.sourceAndPath) }).toTypedArray()
        )
        // The body is read as a bundle and split into primary and included resources, so mapList
        // receives both.
        val returnBundle = ResourceBundleHelper<T>().getResources(returnString)
        return mapperMaps.mapList(searchClass, returnBundle.resources, returnBundle.includes)
    }

    @Throws(PlatformServiceException::class)
    private fun <T : Entity> search(queryName: String, searchClass: KClass<T>, vararg parameters: QueryParameter) =
        profileMap.getProfileFromClass(searchClass.simpleName).let { profile ->
            val url = "fhir-server/fhir/${profileMap.getBaseClassFromProfile(profile)}?"
            performNamedService(
                url = url,
                *mutableListOf(
                    Pair("_query", queryName),
                    Pair("_profile", profile)
                ).apply {
                    // Caller pairs follow _query and _profile without de-duplication, so repeating
                    // either name sends it twice.
                    addAll(parameters.map { qp -> qp.pair })
                }.toTypedArray())
        }
}
