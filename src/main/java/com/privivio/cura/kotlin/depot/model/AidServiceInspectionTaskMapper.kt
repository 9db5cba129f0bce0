/*
 * Converts aid service inspection tasks between the domain object AidServiceInspectionTask and a
 * FHIR Basic resource in JSON. mapJson reads the id, the code and the URL-keyed extensions into a
 * task, and mapToFhir writes the same fields back under the same extension URLs. Because reading
 * finds each extension by URL, the two methods must keep those URL strings identical, or a round
 * trip loses the field. Both methods return null for null input.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotReferenceMapper
import com.privivio.cura.kotlin.depot.valuesets.AidRequisitionTaskStatus
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class AidServiceInspectionTaskMapper {

    /**
     * Implementing BaseResourceMapper on the companion object lets callers use
     * AidServiceInspectionTaskMapper.mapJson and mapToFhir directly on the class, with no
     * instance.
     */
    companion object : BaseResourceMapper<AidServiceInspectionTask> {
        /**
         * Four fields are required: code, deviceEntity, responsibleOrganization and status. When
         * the mapper for one of them returns null, DepotInvalidEntityHandler is asked for a
         * substitute. A non-null substitute is cast to the field's type, and a null one throws
         * PlatformServiceException naming the field and the resource id. The worksheet field is
         * optional and stays null when its extension is absent. Meta is built from the resource
         * together with the class's fhirProfile.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidServiceInspectionTask? {
            if (null == jsonResource) return null

            // This is null when the resource has no "extension" key. It is the array that
            // findJsonObject searches by "url" for the status, organization, device entity and
            // worksheet entries.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is checked before anything else and is not passed to the invalid entity
            // handler. Its error message says "resource: null" because no id exists yet to name.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Missing required fields are handed to the invalid entity handler; without a replacement the mapping fails
            return AidServiceInspectionTask(
                id = id,
                code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidServiceInspectionTask", "code")
                        ?: throw PlatformServiceException("Required value for field: AidServiceInspectionTask.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept,
                deviceEntity = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidServiceInspectionTask/deviceEntity")?.jsonObject, includes)
                    ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidServiceInspectionTask", "deviceEntity")
                        ?: throw PlatformServiceException("Required value for field: AidServiceInspectionTask.deviceEntity of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<AidEntity>,
                responsibleOrganization = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidServiceInspectionTask/responsibleOrganization")?.jsonObject, includes)
                    ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidServiceInspectionTask", "responsibleOrganization")
                        ?: throw PlatformServiceException("Required value for field: AidServiceInspectionTask.responsibleOrganization of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraOrganization>,
                status = AidRequisitionTaskStatus.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidServiceInspectionTask/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                    ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidServiceInspectionTask", "status")
                        ?: throw PlatformServiceException("Required value for field: AidServiceInspectionTask.status of type: ${AidRequisitionTaskStatus::class.simpleName} not found for resource: $id")) as AidRequisitionTaskStatus,
                worksheet = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidServiceInspectionTask/worksheet")?.jsonObject, includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, AidServiceInspectionTask.fhirProfile)
            )
        }
        /**
         * Builds a JSON object with resourceType "Basic" and the id's idPart, then adds meta, code
         * and an extension array.
         */
        override fun mapToFhir(resource: AidServiceInspectionTask?): JsonObject? {

            if(resource == null)
                return null
            return  kotlinx.serialization.json.buildJsonObject {
                put("resourceType","Basic")
                put("id",resource.id.idPart)
                // The profile array always starts with AidServiceInspectionTask.fhirProfile,
                // followed by any additional profiles from meta. lastUpdated and versionId are
                // written only when they are non-null.
                put("meta",  kotlinx.serialization.json.buildJsonObject {
                    put("profile",  kotlinx.serialization.json.buildJsonArray {
                        add(AidServiceInspectionTask.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {add(it)}})
                    if( resource.meta?.lastUpdated != null)
                        put("lastUpdated",resource.meta?.lastUpdated)
                    if( resource.id.version != null)
                        put("versionId",resource.id.version)

                    // When timestamps exist, each of the four is mapped separately. Any timestamp
                    // whose mapping returns null is skipped. For the others, only the "extension"
                    // child of the mapped element is copied, under the URL of the matching
                    // timestamp profile. The extension array is written even if all four end up
                    // skipped, leaving it empty.
                    val timestamps = resource.meta?.timestamps
                    if(timestamps != null) {
                        put("extension", kotlinx.serialization.json.buildJsonArray {

                            // Server created timestamp, labelled with the SystemCreatedTimestamp
                            // profile URL.
                            com.privivio.cura.kotlin.core.model.CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { element ->
                                add(kotlinx.serialization.json.buildJsonObject {
                                    put("url", com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp.fhirProfile)
                                    element["extension"]?.let { put("extension", it) }
                                })
                            }
                            // Server updated timestamp, labelled with the SystemUpdatedTimestamp
                            // profile URL.
                            com.privivio.cura.kotlin.core.model.CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { element ->
                                add(kotlinx.serialization.json.buildJsonObject {
                                    put("url", com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp.fhirProfile)
                                    element["extension"]?.let { put("extension", it) }
                                })
                            }
                            // Client created timestamp, labelled with the ClientCreatedTimestamp
                            // profile URL.
                            com.privivio.cura.kotlin.core.model.CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { element ->
                                add(kotlinx.serialization.json.buildJsonObject {
                                    put("url", com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp.fhirProfile)
                                    element["extension"]?.let { put("extension", it) }
                                })
                            }
                            // Client updated timestamp, labelled with the ClientUpdatedTimestamp
                            // profile URL.
                            com.privivio.cura.kotlin.core.model.CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { element ->
                                add(kotlinx.serialization.json.buildJsonObject {
                                    put("url", com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp.fhirProfile)
                                    element["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })

                // The "code" key is left out when CodeableConceptMapper returns null for the code.
                com.privivio.cura.kotlin.core.model.CodeableConceptMapper.mapToFhir(resource.code)?.let{ put("code", it) }


                // The entries are written in the order status, responsibleOrganization,
                // deviceEntity, then worksheet. mapJson looks each one up by URL, so this order
                // does not affect reading.
                put("extension", kotlinx.serialization.json.buildJsonArray {
                    add(kotlinx.serialization.json.buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidServiceInspectionTask/status")
                        // FhirHelper.toFhir receives the builder (this) and writes the value into
                        // the same object as the url. mapJson reads the status back from the
                        // "valueCode" key of this entry.
                        FhirHelper.toFhir(this,resource.status)
                    })
                    add(kotlinx.serialization.json.buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidServiceInspectionTask/responsibleOrganization")
                        FhirHelper.toFhir(this,resource.responsibleOrganization)
                    })
                    add(kotlinx.serialization.json.buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidServiceInspectionTask/deviceEntity")
                        FhirHelper.toFhir(this,resource.deviceEntity)
                    })
                    // Copying the property into a local val lets the null check smart-cast it. A
                    // null worksheet produces no entry, which matches mapJson leaving worksheet
                    // null when the extension is missing.
                    val worksheet = resource.worksheet
                    if(worksheet != null) {
                        add(kotlinx.serialization.json.buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidServiceInspectionTask/worksheet")
                            FhirHelper.toFhir(this,worksheet)
                        })
                    }
                })
            }
        }
    }
}
