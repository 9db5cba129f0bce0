/*
 * Converts between the IntCuraPlanSchedule model and a FHIR Schedule JSON object in both
 * directions, through a companion object that implements BaseResourceMapper. mapJson reads id,
 * actor and comment from top-level keys and reads supplier, location and practitioner from
 * extension entries found by their url, handing reference parsing and the includes map to
 * CuraReferenceMapper. mapToFhir builds the same shape back: a fixed resourceType, a meta block
 * with profiles and timestamp extensions, actor, an optional comment and an extension array. The
 * extension urls written here match the ones read, so a mapped resource can be read back. Both
 * methods return null when given null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraLocation
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class IntCuraPlanScheduleMapper {
    companion object : BaseResourceMapper<IntCuraPlanSchedule> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): IntCuraPlanSchedule? {
            // A null resource maps to null before any field is read.
            val json = jsonResource ?: return null
            // This is null when the resource has no extension array, and it is passed as is to
            // each JsonHelper lookup by url below.
            val extension = json["extension"]?.jsonArray
            // The id is resolved first because the error messages for the other required fields
            // include it.
            val id = JsonModelHelper.getId(json) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // For the required actor and supplier, a null mapping first asks
            // CuraInvalidEntityHandler for a substitute, and an exception is thrown only when that
            // also yields null; the result is then cast to the typed Reference. Location,
            // practitioner and comment stay null or empty when absent.
            return IntCuraPlanSchedule(
                id = id,
                actor = CuraReferenceMapper.mapJson(json["actor"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("IntCuraPlanSchedule", "actor")
                        ?: throw PlatformServiceException("Required value for field: IntCuraPlanSchedule.actor of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraLocation>,
                supplier = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/IntCuraPlanSchedule/supplier")?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("IntCuraPlanSchedule", "supplier")
                        ?: throw PlatformServiceException("Required value for field: IntCuraPlanSchedule.supplier of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraOrganization>,
                comment = StringMapper.mapJson(json["comment"]),
                location = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/IntCuraPlanSchedule/location")?.jsonObject, includes),
                practitioner = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/IntCuraPlanSchedule/practitioner"), includes),
                meta = JsonModelHelper.getMetaInformation(json, IntCuraPlanSchedule.fhirProfile)
            )
        }


        /**
         * Writes the model back as FHIR JSON, keeping the key names and extension urls that
         * mapJson reads.
         */
        override fun mapToFhir(resource: IntCuraPlanSchedule?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                put("resourceType", "Schedule")
                put("id", resource.id.idPart)
                put(
                    "meta", buildJsonObject {
                        // The class's own fhirProfile always comes first, followed by any
                        // additionalProfiles from meta in their stored order.
                        putJsonArray("profile") {
                            add(IntCuraPlanSchedule.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        }
                        // lastUpdated and versionId are written only when set, so the JSON never
                        // holds null values for them.
                        if (resource.meta?.lastUpdated != null) {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }
                        if (resource.id.version != null) {
                            put("versionId", resource.id.version)
                        }
                        // Each of the four timestamps becomes its own extension entry: the url
                        // names which timestamp it is, and only the nested "extension" member of
                        // CuraTimestampMapper's output is copied. An entry is skipped when the
                        // mapper returns null for that timestamp.
                        resource.meta?.timestamps?.let { timestamps ->
                            putJsonArray("extension") {
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { json ->
                                    buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        json["extension"]?.let { put("extension", it) }
                                    }.let { add(it) }
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { json ->
                                    buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        json["extension"]?.let { put("extension", it) }
                                    }.let { add(it) }
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { json ->
                                    buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        json["extension"]?.let { put("extension", it) }
                                    }.let { add(it) }
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { json ->
                                    buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        json["extension"]?.let { put("extension", it) }
                                    }.let { add(it) }
                                }
                            }
                        }
                    })
                // Actor is written without a null check because the model requires it.
                put("actor", FhirHelper.toFhir(resource.actor))
                resource.comment?.let { put("comment", FhirHelper.toFhir(it)) }

                // The extension array is always written, with supplier first, then one entry per
                // practitioner, then location. For example, two practitioners and a location give
                // four entries. FhirHelper.toFhir(this, …) writes the reference's fields into the
                // entry object being built, next to its url.
                putJsonArray("extension") {
                    val supplier = resource.supplier
                    buildJsonObject {
                        put("url", "http://curafhir.dk/x/IntCuraPlanSchedule/supplier")
                        FhirHelper.toFhir(this, supplier)
                    }.let { add(it) }

                    // A null practitioner list adds no entries, the same as an empty one.
                    resource.practitioner?.forEach { practitioner ->
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/IntCuraPlanSchedule/practitioner")
                            FhirHelper.toFhir(this, practitioner)
                        }.let { add(it) }
                    }

                    // Location is optional and gets an entry only when present.
                    resource.location?.let { location ->
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/IntCuraPlanSchedule/location")
                            FhirHelper.toFhir(this, location)
                        }.let { add(it) }
                    }

                }
            }
        }
    }

}
