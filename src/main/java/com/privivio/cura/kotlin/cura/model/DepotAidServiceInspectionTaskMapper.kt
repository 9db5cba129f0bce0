/*
 * Converts a DepotAidServiceInspectionTask model to and from FHIR JSON, where the task is a Basic
 * resource and its task fields sit in extensions keyed by URL. mapJson reads the id, code and the
 * deviceEntity, status and worksheet extensions. Missing required values go to the invalid-entity
 * handler before an exception is thrown, and meta information is attached last. mapToFhir writes
 * the reverse shape: meta profiles, version and timestamp extensions, then code and the task
 * extensions. Both methods are stateless companion-object members and return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.AidRequisitionTaskStatus

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class DepotAidServiceInspectionTaskMapper {
    /**
     * Implementing BaseResourceMapper on the companion lets the class name itself be passed
     * wherever a mapper for this resource is expected.
     */
    companion object : BaseResourceMapper<DepotAidServiceInspectionTask> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidServiceInspectionTask? {
            if (jsonResource == null)
                return null

            // If the resource has no extension key, this is null, and that null is passed to every
            // extension lookup below.
            val extensionArray = jsonResource["extension"]?.jsonArray

            // A missing id fails at once without consulting the invalid-entity handler, and the
            // message names the resource as null because no id exists yet.
            val resourceId = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // This stays null until the required fields have resolved, so meta is only read once
            // no required-field exception has been thrown.
            var metaInformation: MetaInformation? = null
            val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler

            // Missing required fields are first offered to the invalid-entity handler before failing
            var code: CodeableConcept = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: invalidEntityHandler.handleRequiredFieldMissing("DepotAidServiceInspectionTask", "code") ?: throw PlatformServiceException("Required value for field: DepotAidServiceInspectionTask.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${resourceId}")

            // The extension is matched on its url field, and the whole extension object is handed
            // to CuraReferenceMapper.
            var deviceEntity: Reference<DepotAidEntity> = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/DepotAidServiceInspectionTask/deviceEntity")?.jsonObject, includes) ?: invalidEntityHandler.handleRequiredFieldMissing("DepotAidServiceInspectionTask", "deviceEntity") ?: throw PlatformServiceException("Required value for field: DepotAidServiceInspectionTask.deviceEntity of type: ${Reference::class.simpleName} not found for resource: ${resourceId}")

            // Because the let is not a safe call, a missing extension passes null into
            // AidRequisitionTaskStatus.get. Only a null result from get moves on to the handler
            // and then the exception.
            var status: AidRequisitionTaskStatus = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/DepotAidServiceInspectionTask/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content.let { AidRequisitionTaskStatus.get(it) } ?: invalidEntityHandler.handleRequiredFieldMissing("DepotAidServiceInspectionTask", "status") ?: throw PlatformServiceException("Required value for field: DepotAidServiceInspectionTask.status of type: ${AidRequisitionTaskStatus::class.simpleName} not found for resource: ${resourceId}")

            // Worksheet is optional: a missing or unmappable extension yields null with no handler
            // call and no exception.
            var worksheet: Reference<DepotAidWorksheet>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/DepotAidServiceInspectionTask/worksheet")?.jsonObject, includes)

            metaInformation = JsonModelHelper.getMetaInformation(jsonResource, DepotAidServiceInspectionTask.fhirProfile)

            // Arguments are positional, so this order must match the DepotAidServiceInspectionTask
            // constructor.
            return DepotAidServiceInspectionTask(
                    resourceId,
                    code,
                    deviceEntity,
                    status,
                    worksheet,
                    metaInformation)
        }

        /**
         * Output mirrors what mapJson reads, so a model written here and read back keeps the same
         * fields.
         */
        override fun mapToFhir(resource: DepotAidServiceInspectionTask?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The class profile is always first, followed by any additional profiles;
                        // mapJson passes this same profile to getMetaInformation.
                        add(DepotAidServiceInspectionTask.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    // The version comes from the id rather than from meta, and the key is omitted
                    // when the id has no version.
                    if (resource.id.version != null) put("versionId", resource.id.version)
                    val timestamp = resource.meta?.timestamps
                    // The extension array is written whenever timestamps exist, even if all four
                    // entries map to null and it ends up empty. The order is server created,
                    // server updated, client created, client updated.
                    if (timestamp != null) {
                        putJsonArray("extension") {
                            val serverCreated = CuraTimestampMapper.mapToFhir(timestamp.serverCreated)
                            if (serverCreated != null) {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // Only the nested extension of the mapped timestamp is copied;
                                    // its url is replaced by the profile of the timestamp kind.
                                    serverCreated["extension"]?.let { put("extension", it)}
                                })
                            }
                            val serverUpdated = CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)
                            if (serverUpdated != null) {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdated["extension"]?.let { put("extension", it)}
                                })
                            }
                            val clientCreated = CuraTimestampMapper.mapToFhir(timestamp.clientCreated)
                            if (clientCreated != null) {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreated["extension"]?.let { put("extension", it)}
                                })
                            }
                            val clientUpdated = CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)
                            if (clientUpdated != null) {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdated["extension"]?.let { put("extension", it)}
                                })
                            }
                        }
                    }
                }
                // The code key is left out when the mapper returns null for the concept.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it)}
                // This array always holds status and deviceEntity, plus worksheet when present.
                // mapJson finds entries by url, so their order here does not matter.
                putJsonArray("extension") {
                    val status = resource.status
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidServiceInspectionTask/status")
                        // The builder is passed as this so the status value lands beside url in
                        // the same extension object.
                        FhirHelper.toFhir(this, status)
                    })
                    val deviceEntity = resource.deviceEntity
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidServiceInspectionTask/deviceEntity")
                        FhirHelper.toFhir(this, deviceEntity)
                    })
                    val worksheet = resource.worksheet
                    // A null worksheet adds no entry, which mapJson reads back as null.
                    if (worksheet != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidServiceInspectionTask/worksheet")
                            FhirHelper.toFhir(this, worksheet)
                        })
                    }
                }
            }
        }
    }
}
