/*
 * Converts between the DepotAidComplaint model and its FHIR JSON form, a resource of type Basic
 * whose fields sit mostly in URL-keyed extension entries. Reading pulls the id, the code object
 * and five extension entries, each through a field-specific mapper, then attaches meta information
 * read against the DepotAidComplaint profile. Writing builds the same shape in reverse: meta with
 * profiles, version and timestamps, then code, then one extension entry per field. The extension
 * URLs used on both sides match, so a resource written by mapToFhir can be read back by mapJson.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class DepotAidComplaintMapper {
    /**
     * Implemented on the companion object, so callers use DepotAidComplaintMapper.mapJson and
     * mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<DepotAidComplaint> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidComplaint? {
            if (jsonResource == null) return null

            // Shared by every extension lookup below; it is null when the resource has no
            // "extension" key, and jsonArray throws IllegalArgumentException if that key holds
            // something other than an array.
            val bPropertyList = jsonResource["extension"]?.jsonArray

            // The id is the only field with no CuraInvalidEntityHandler fallback, so a missing id
            // always ends in an exception.
            val id = JsonModelHelper.getId(jsonResource)
            if (id == null) {
                throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: $id")
            }


            // Each required field follows one pattern: map the JSON, and only if that gives null,
            // fall back to CuraInvalidEntityHandler's result cast to the field type; if the value
            // is still null, throw. The handler is therefore consulted at most once per field.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidComplaint", "code") as CodeableConcept?
            if (code == null) {
                throw PlatformServiceException("Required value for field: DepotAidComplaint.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")
            }

            // Extensions are located by their "url" value rather than by position, so the order in
            // which mapToFhir writes them does not matter when reading back.
            val createdBy = DepotAidComplaint_CreatedByMapper.mapJson(JsonHelper.findJsonObject(bPropertyList, "url", "http://curafhir.dk/x/DepotAidComplaint/createdBy"), includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidComplaint", "createdBy") as DepotAidComplaint_CreatedBy?
            if (createdBy == null) {
                throw PlatformServiceException("Required value for field: DepotAidComplaint.createdBy of type: ${DepotAidComplaint_CreatedBy::class.simpleName} not found for resource: $id")
            }

            // Description and reporter go through StringMapper on the whole extension object,
            // which mapToFhir writes with a "valueString" key.
            val description = StringMapper.mapJson(JsonHelper.findJsonObject(bPropertyList, "url", "http://curafhir.dk/x/DepotAidComplaint/description")) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidComplaint", "description") as String?
            if (description == null) {
                throw PlatformServiceException("Required value for field: DepotAidComplaint.description of type: ${String::class.simpleName} not found for resource: $id")
            }

            val lastModifiedBy = DepotAidComplaint_LastModifiedByMapper.mapJson(JsonHelper.findJsonObject(bPropertyList, "url", "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy"), includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidComplaint", "lastModifiedBy") as DepotAidComplaint_LastModifiedBy?
            if (lastModifiedBy == null) {
                throw PlatformServiceException("Required value for field: DepotAidComplaint.lastModifiedBy of type: ${DepotAidComplaint_LastModifiedBy::class.simpleName} not found for resource: $id")
            }

            // The date is read with LocalDateMapper, while mapToFhir writes it through
            // FhirHelper.toFhir.
            val reportedDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(bPropertyList, "url", "http://curafhir.dk/x/DepotAidComplaint/reportedDate")) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidComplaint", "reportedDate") as kotlinx.datetime.LocalDate?
            if (reportedDate == null) {
                throw PlatformServiceException("Required value for field: DepotAidComplaint.reportedDate of type: ${kotlinx.datetime.LocalDate::class.simpleName} not found for resource: $id")
            }

            val reporter = StringMapper.mapJson(JsonHelper.findJsonObject(bPropertyList, "url", "http://curafhir.dk/x/DepotAidComplaint/reporter")) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidComplaint", "reporter") as String?
            if (reporter == null) {
                throw PlatformServiceException("Required value for field: DepotAidComplaint.reporter of type: ${String::class.simpleName} not found for resource: $id")
            }




            // Meta is optional and is not checked; the class profile is passed so the helper can
            // relate the stored profiles to this resource type.
            val meta: MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, DepotAidComplaint.fhirProfile)

            // Arguments are positional, so their order must match the DepotAidComplaint
            // constructor.
            return DepotAidComplaint(
              id,
              code,
              createdBy,
              description,
              lastModifiedBy,
              reportedDate,
              reporter,
              meta,
            )
        }

        override fun mapToFhir(resource: DepotAidComplaint?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // Written as resourceType Basic; what marks it as a DepotAidComplaint is the
                // profile in meta and the extension URLs.
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The class profile always comes first, followed by any additional
                        // profiles from meta in their stored order.
                        add(DepotAidComplaint.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    // lastUpdated is emitted only when present, so a resource with no meta
                    // produces a meta object holding just the profile list.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // The version comes from the Id, not from meta; an id with version "3", for
                    // example, yields versionId "3".
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        // Emitted whenever a timestamps object exists, even if every timestamp
                        // below maps to null, which leaves an empty array. The order is
                        // serverCreated, serverUpdated, clientCreated, clientUpdated, so if only
                        // serverCreated and clientUpdated map, the array holds those two in that
                        // order.
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { tsJson ->
                                add(
                                    buildJsonObject {
                                        // Only the nested "extension" of the mapped timestamp is
                                        // kept. It is placed under the profile URL of the matching
                                        // timestamp type, and any other keys from
                                        // CuraTimestampMapper are dropped.
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        tsJson["extension"]?.let { put("extension", it) }
                                    }
                                )
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { tsJson ->
                                add(
                                    buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        tsJson["extension"]?.let { put("extension", it) }
                                    }
                                )
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { tsJson ->
                                add(
                                    buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        tsJson["extension"]?.let { put("extension", it) }
                                    }
                                )
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { tsJson ->
                                add(
                                    buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        tsJson["extension"]?.let { put("extension", it) }
                                    }
                                )
                            }
                        }
                    }
                }
                // Copies the mapped code key by key into a new "code" object; if the mapper
                // returns null, no "code" key is written at all.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { putJsonObject("code") {
                    it.forEach { (key, value) -> put(key, value) }
                } }
                // Extensions are written as reporter, description, reportedDate, createdBy,
                // lastModifiedBy, which is a different order from the one mapJson reads them in.
                // That works because lookups there go by URL.
                putJsonArray("extension") {
                    add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidComplaint/reporter")
                             put("valueString", resource.reporter)
                        }
                    )
                    add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidComplaint/description")
                             put("valueString", resource.description)
                        }
                    )
                    add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidComplaint/reportedDate")
                            // Passes this builder and the date to FhirHelper.toFhir, which fills
                            // in the value entry alongside the url.
                            FhirHelper.toFhir(this, resource.reportedDate)
                        }
                    )
                    // The sub-mapper's output keys are merged next to "url" in the same object. If
                    // the sub-mapper returns null, the entry holds only the URL.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidComplaint/createdBy")
                        DepotAidComplaint_CreatedByMapper.mapToFhir(resource.createdBy)?.let { extJson ->
                            extJson.forEach { (key, value) -> put(key, value) }
                        }
                    })
                    // Built the same way as createdBy, using the lastModifiedBy URL and mapper so
                    // mapJson can find it again.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy")
                        DepotAidComplaint_LastModifiedByMapper.mapToFhir(resource.lastModifiedBy)?.let { extJson ->
                            extJson.forEach { (key, value) -> put(key, value) }
                        }
                    })
                }
            }
        }
    }
}
