/*
 * Converts between FHIR ValueSet JSON and CuraCompactValueSet in both directions through a
 * companion object implementing BaseResourceMapper. mapJson reads id, hash, lastModifiedDate,
 * status, url and meta. Each required field other than id falls back to
 * CoreInvalidEntityHandler.handleRequiredFieldMissing, and throws PlatformServiceException if that
 * also gives null. mapToFhir writes resourceType, id, meta with profiles and timestamp extensions,
 * then url, status and an extension array holding hash and lastModifiedDate. The extension URLs
 * for hash and lastModifiedDate are the same string literals in both directions.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ConformanceResourceStatusEnum

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class CuraCompactValueSetMapper {
    /**
     * Being a companion object, the mapper is called on the class name itself, as
     * CuraCompactValueSetMapper.mapJson or CuraCompactValueSetMapper.mapToFhir.
     */
    companion object : BaseResourceMapper<CuraCompactValueSet> {
        /**
         * A null resource returns null without error, and the includes map is not read here.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraCompactValueSet? {
            if (jsonResource == null) {
                return null
            }
            // When the resource has no "extension" key, ext is null and that null is passed on to
            // each findJsonObject lookup.
            val ext = jsonResource["extension"]?.jsonArray
            // The id is resolved before any other field so later error messages can name it; its
            // own message can only say the resource is null, since no id exists yet.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // The hash extension is found by matching its "url" member. The fallback chain runs in
            // order: the StringMapper result, then the invalid-entity handler, then the exception.
            val hash = JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/simple-string/hash")?.jsonObject
                .let<JsonObject?, String?> { jsonObject ->
                    StringMapper.mapJson(jsonObject)
                }
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(className = "CuraCompactValueSet", fieldName = "hash") ?: throw PlatformServiceException("Required value for field: ${"CuraCompactValueSet.hash"} of type: ${String::class.simpleName} not found for resource: $id")
            val lastModifiedDate = JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/simple-date/lastModifiedDate")?.jsonObject
                .let<JsonObject?, LocalDateTime?> { jsonObject ->
                    LocalDateTimeMapper.mapJson(jsonObject)
                }
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(className = "CuraCompactValueSet", fieldName = "lastModifiedDate") ?: throw PlatformServiceException("Required value for field: ${"CuraCompactValueSet.lastModifiedDate"} of type: ${LocalDateTime::class.simpleName} not found for resource: $id")
            // A missing "status" key passes null to the enum lookup. The let block returns its
            // input unchanged, so the handler runs whenever the lookup gives null.
            val status = ConformanceResourceStatusEnum[jsonResource["status"]?.jsonPrimitive?.content].let<ConformanceResourceStatusEnum?, ConformanceResourceStatusEnum?> { value ->
                value
            }
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(className = "CuraCompactValueSet", fieldName = "status") ?: throw PlatformServiceException("Required value for field: ${"CuraCompactValueSet.status"} of type: ${ConformanceResourceStatusEnum::class.simpleName} not found for resource: $id")
            // Unlike hash and lastModifiedDate, url comes from the top-level "url" member rather
            // than from an extension.
            val url = jsonResource["url"].let<JsonElement?, Uri?> { jsonElement ->
                UriMapper.mapJson(jsonElement)
            }
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(className = "CuraCompactValueSet", fieldName = "url") ?: throw PlatformServiceException("Required value for field: ${"CuraCompactValueSet.url"} of type: ${Uri::class.simpleName} not found for resource: $id")
            // Meta is not treated as required here, so no handler or exception is involved.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraCompactValueSet.fhirProfile)
            return CuraCompactValueSet(
                id,
                hash,
                lastModifiedDate,
                status,
                url,
                meta
            )
        }

        /**
         * A null resource maps to null, mirroring mapJson.
         */
        override fun mapToFhir(resource: CuraCompactValueSet?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "ValueSet")
                val resourceId = resource.id
                put("id", resourceId.idPart)
                putJsonObject("meta") {
                    // The profile array always starts with CuraCompactValueSet.fhirProfile,
                    // followed by any additional profiles in their stored order.
                    putJsonArray("profile") {
                        add(CuraCompactValueSet.fhirProfile)
                        val additionalProfiles = resource.meta?.additionalProfiles
                        additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    // lastUpdated and versionId are written only when present, so they are absent
                    // from the JSON rather than null.
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    if (resourceId.version != null) put("versionId", resourceId.version)
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        // Each timestamp becomes an extension entry carrying the mapped timestamp's own extensions
                        putJsonArray("extension") {
                            // The timestamps are written in a fixed order: serverCreated,
                            // serverUpdated, clientCreated, clientUpdated. A timestamp is skipped
                            // when CuraTimestampMapper returns null. Only the mapped object's
                            // "extension" member is copied, under a URL specific to that timestamp
                            // kind.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let {
                                        put("extension", it)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let {
                                        put("extension", it)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let {
                                        put("extension", it)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let {
                                        put("extension", it)
                                    }
                                }
                            }
                        }
                    }
                }
                val url = resource.url
                // url and status are both converted through FhirHelper.toFhir before being put.
                put("url", FhirHelper.toFhir(url))
                val status = resource.status
                put("status", FhirHelper.toFhir(status))
                // This top-level extension array always holds exactly two entries, hash first and
                // then lastModifiedDate. Their URLs match the ones mapJson searches for.
                putJsonArray("extension") {
                    val hash = resource.hash
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/simple-string/hash")
                        put("valueString", hash)
                    }
                    val lastModifiedDate = resource.lastModifiedDate
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/simple-date/lastModifiedDate")
                        // This overload receives the builder for the entry under construction and
                        // adds the date's value member to it directly, rather than returning a
                        // value to put.
                        FhirHelper.toFhir(this, lastModifiedDate)
                    }
                }
            }
        }
    }
}
