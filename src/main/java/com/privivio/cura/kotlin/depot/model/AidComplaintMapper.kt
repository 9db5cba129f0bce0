/*
 * Converts AidComplaint domain objects to and from FHIR JSON, in which the complaint is carried as
 * a Basic resource. Its fields are stored as url-tagged entries of the resource's extension array,
 * apart from code, which is a top-level element. Both directions run through the companion object,
 * so callers use AidComplaintMapper.mapJson and AidComplaintMapper.mapToFhir directly. Reading is
 * strict: the id and every field are required. Writing rebuilds meta, timestamps and extensions
 * from the domain object.
 */
package com.privivio.cura.kotlin.depot.model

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
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class AidComplaintMapper {
    /**
     * As the companion implementing BaseResourceMapper, this object is what generic resource
     * mapping code receives when it handles AidComplaint.
     */
    companion object : BaseResourceMapper<AidComplaint> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidComplaint? {
            // A null resource maps to null rather than failing, matching the null handling in
            // mapToFhir.
            if (jsonResource == null) return null
            
            // When the resource has no extension array this is null, so every extension lookup
            // below finds nothing and each extension field falls through to the invalid entity
            // handler.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is resolved before any other field because every later error message includes
            // it; a missing id fails at once and is never offered to the handler.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            
            // Missing required fields fall back to the invalid entity handler, failing if it has no value either
            return AidComplaint(
                id = id,
                code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidComplaint", "code")
                        ?: throw PlatformServiceException("Required value for field: AidComplaint.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept,
                createdBy = AidComplaint_CreatedByMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidComplaint/createdBy")?.jsonObject, includes)
                    ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidComplaint", "createdBy")
                        ?: throw PlatformServiceException("Required value for field: AidComplaint.createdBy of type: ${AidComplaint_CreatedBy::class.simpleName} not found for resource: $id")) as AidComplaint_CreatedBy,
                description = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidComplaint/description")?.jsonObject)
                    ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidComplaint", "description")
                        ?: throw PlatformServiceException("Required value for field: AidComplaint.description of type: ${String::class.simpleName} not found for resource: $id")) as String,
                lastModifiedBy = AidComplaint_LastModifiedByMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidComplaint/lastModifiedBy")?.jsonObject, includes)
                    ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidComplaint", "lastModifiedBy")
                        ?: throw PlatformServiceException("Required value for field: AidComplaint.lastModifiedBy of type: ${AidComplaint_LastModifiedBy::class.simpleName} not found for resource: $id")) as AidComplaint_LastModifiedBy,
                reportedDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidComplaint/reportedDate")?.jsonObject)
                    ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidComplaint", "reportedDate")
                        ?: throw PlatformServiceException("Required value for field: AidComplaint.reportedDate of type: ${LocalDate::class.simpleName} not found for resource: $id")) as LocalDate,
                reporter = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidComplaint/reporter")?.jsonObject)
                    ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidComplaint", "reporter")
                        ?: throw PlatformServiceException("Required value for field: AidComplaint.reporter of type: ${String::class.simpleName} not found for resource: $id")) as String,
                meta = JsonModelHelper.getMetaInformation(jsonResource, AidComplaint.fhirProfile),
            )
        }

        /**
         * Builds the JSON in a fixed order: resourceType, id, meta, code, then the extension
         * array, whose entries have the same urls that mapJson looks up.
         */
        override fun mapToFhir(resource: AidComplaint?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // The complaint has no resource type of its own, so it is written as Basic and its
                // data elements travel as extensions.
                put("resourceType", "Basic")
                // Only idPart goes here; the version, if any, is written separately as
                // meta.versionId.
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    // The own profile is always first, so meta and its profile array are written
                    // even when resource.meta is null; additional profiles follow in their stored
                    // order.
                    putJsonArray("profile") {
                        add(AidComplaint.fhirProfile)
                        resource.meta?.additionalProfiles?.let {
                            it.forEach { addProfile ->
                                add(addProfile)
                            }
                        }
                    }
                    // lastUpdated and versionId are omitted rather than written as null when
                    // absent.
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    if (resource.id.version != null) put("versionId", resource.id.version)
                    // If timestamps is present but all four values map to null, an empty extension
                    // array is still written under meta.
                    resource.meta?.timestamps?.let {
                        putJsonArray("extension") {
                            // Only the nested extension array of each mapped timestamp is kept,
                            // and its url is replaced by the profile for that kind of timestamp. A
                            // timestamp whose mapping returns null produces no entry.
                            CuraTimestampMapper.mapToFhir(it.serverCreated)?.let { sc ->
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    sc["extension"]?.let { se ->
                                        put("extension", se)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let { sc ->
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    sc["extension"]?.let { se ->
                                        put("extension", se)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(it.clientCreated)?.let { sc ->
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    sc["extension"]?.let { se ->
                                        put("extension", se)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let { sc ->
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    sc["extension"]?.let { se ->
                                        put("extension", se)
                                    }
                                }
                            }
                        }
                    }
                }
                // code is left out when its mapper returns null, although mapJson treats a missing
                // code as an error.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                // Entries are written in a different order from the one mapJson reads them in.
                // Reading matches each entry by its url, not its position, so the order has no
                // effect on the round trip.
                putJsonArray("extension") {
                // Mapping data elements
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidComplaint/reporter")
                        // reporter and description are plain strings, so they go straight into
                        // valueString with no mapper.
                        put("valueString", resource.reporter)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidComplaint/description")
                        put("valueString", resource.description)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidComplaint/reportedDate")
                        // The date's value element is added by FhirHelper into this same entry
                        // object, next to the url.
                        FhirHelper.toFhir(this, resource.reportedDate)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidComplaint/createdBy")
                        // Every key of the mapped createdBy object is copied into this entry after
                        // the url. If the mapper returns null, the entry holds only the url, and
                        // mapJson would then fail to map it back.
                        AidComplaint_CreatedByMapper.mapToFhir(resource.createdBy)?.forEach { put(it.key, it.value) }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidComplaint/lastModifiedBy")
                        AidComplaint_LastModifiedByMapper.mapToFhir(resource.lastModifiedBy)?.forEach { put(it.key, it.value) }
                    }
                }
            }
        }
    }
}
