/*
 * Converts in both directions between FHIR Observation JSON and the
 * DepotAidServiceInspectionReport model. mapJson reads each property, hands nested values to the
 * shared mappers, and for required fields falls back to
 * CuraInvalidEntityHandler.handleRequiredFieldMissing before throwing PlatformServiceException.
 * serviceInspectionTask and comment are stored in the extension array, found by URL, rather than
 * as top-level properties. mapToFhir rebuilds the JSON with a meta block and the same extension
 * URLs, so its output carries every field mapJson reads. The mapper holds no state, and its two
 * methods can be called in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraPractitioner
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
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

@Suppress("unused")
public class DepotAidServiceInspectionReportMapper {
    /**
     * The companion object itself is the BaseResourceMapper, so callers use the class name without
     * creating an instance.
     */
    public companion object : BaseResourceMapper<DepotAidServiceInspectionReport> {
        @OptIn(ExperimentalTime::class)
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidServiceInspectionReport? {
            // A null input yields a null report rather than an exception.
            if (jsonResource == null) return null
            // Read once here and shared by the serviceInspectionTask and comment lookups below; it
            // is null when the resource has no extension property.
            val extensions = jsonResource["extension"]?.jsonArray

            // The id has no handler fallback: a missing id throws at once, and the message has no
            // id to name, so it prints null in the resource slot.
            val id: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")

            val tmpCode = jsonResource["code"]
            val tmpMappedCode = CodeableConceptMapper.mapJson(tmpCode?.jsonObject, includes)
            // Each required field follows this chain: use the mapped value, else whatever the
            // handler returns for this entity and field name, and only if that is also null throw
            // an exception naming the resource id.
            val code: CodeableConcept = tmpMappedCode ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidServiceInspectionReport", "code") ?: throw PlatformServiceException("Required value for field: DepotAidServiceInspectionReport.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")

            val tmpDevice = jsonResource["device"]
            val tmpMappedDevice = CuraReferenceMapper.mapJson<DepotAidEntity>(tmpDevice?.jsonObject, includes)
            val device: Reference<DepotAidEntity> = tmpMappedDevice ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidServiceInspectionReport", "device") ?: throw PlatformServiceException("Required value for field: DepotAidServiceInspectionReport.device of type: ${Reference::class.simpleName} not found for resource: $id")

            val tmpIssued = jsonResource["issued"]
            val tmpMappedIssued = InstantMapper.mapJson(tmpIssued)
            val issued: Instant = tmpMappedIssued ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidServiceInspectionReport", "issued") ?: throw PlatformServiceException("Required value for field: DepotAidServiceInspectionReport.issued of type: ${Instant::class.simpleName} not found for resource: $id")

            val tmpPerformer = jsonResource["performer"]
            // Only the first entry of the performer array is mapped and any further entries are
            // ignored; an absent or empty array gives null and takes the required-field path.
            val tmpMappedPerformer = CuraReferenceMapper.mapJson<CuraPractitioner>(tmpPerformer?.jsonArray?.getOrNull(0)?.jsonObject, includes)
            val performer: Reference<CuraPractitioner> = tmpMappedPerformer ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidServiceInspectionReport", "performer") ?: throw PlatformServiceException("Required value for field: DepotAidServiceInspectionReport.performer of type: ${Reference::class.simpleName} not found for resource: $id")

            // The task reference is found by matching the extension's url, not by a property name,
            // and it is required like the top-level fields.
            val tmpMappedServiceInspectionTask = CuraReferenceMapper.mapJson<DepotAidServiceInspectionTask>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidServiceInspectionReport/serviceInspectionTask")?.jsonObject, includes)
            val children_serviceInspectionTask: Reference<DepotAidServiceInspectionTask> = tmpMappedServiceInspectionTask ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidServiceInspectionReport", "serviceInspectionTask") ?: throw PlatformServiceException("Required value for field: DepotAidServiceInspectionReport.serviceInspectionTask of type: ${Reference::class.simpleName} not found for resource: $id")

            val tmpStatus = jsonResource["status"]
            // The status text is looked up in ObservationStatusEnum; if get returns null, the same
            // required-field chain decides between a handler value and an exception.
            val tmpMappedStatus = ObservationStatusEnum.get(tmpStatus?.jsonPrimitive?.content)
            val status: ObservationStatusEnum = tmpMappedStatus ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidServiceInspectionReport", "status") ?: throw PlatformServiceException("Required value for field: DepotAidServiceInspectionReport.status of type: ${ObservationStatusEnum::class.simpleName} not found for resource: $id")

            // The comment is optional: it has no handler fallback and stays null when no extension
            // carries this URL.
            val tmpMappedComment = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidServiceInspectionReport/comment")?.jsonObject)
            val children_comment: String? = tmpMappedComment
            // component is optional too; the JSON array is turned into a plain list for
            // mapJsonList, and a missing property leaves both values null.
            val tmpComponent = jsonResource["component"]?.jsonArray?.toList()
            val tmpMappedComponent = DepotAidServiceInspectionReport_ComponentMapper.mapJsonList(tmpComponent, includes)
            val children_component: List<DepotAidServiceInspectionReport.Component>? = tmpMappedComponent

            return DepotAidServiceInspectionReport(
                    id = id,
                    code = code,
                    device = device,
                    issued = issued,
                    performer = performer,
                    serviceInspectionTask = children_serviceInspectionTask,
                    status = status,
                    comment = children_comment,
                    component = children_component,
                    meta = JsonModelHelper.getMetaInformation(jsonResource, DepotAidServiceInspectionReport.fhirProfile)
            )
        }

        @OptIn(ExperimentalTime::class)
        override fun mapToFhir(resource: DepotAidServiceInspectionReport?): JsonObject? {
            // A null resource maps to null, matching mapJson's handling of null input.
            resource ?: return null
            return buildJsonObject {
                // resourceType is always Observation, whatever model fields are set.
                put("resourceType", JsonPrimitive("Observation"))
                put("id", JsonPrimitive(resource.id.idPart))
                put("meta", buildJsonObject {
                    // The class's own profile is always listed first, followed by any additional
                    // profiles from meta.
                    put("profile", buildJsonArray {
                        add(DepotAidServiceInspectionReport.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // lastUpdated comes from meta and versionId from the id's version; each key is
                    // written only when its value is present.
                    resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                    resource.id.version?.let { put("versionId", it) }
                    // When timestamps exist, each of the four is converted by CuraTimestampMapper,
                    // and only the inner extension of the result is kept under the matching
                    // profile URL. A timestamp that maps to null is left out, so the array can be
                    // empty.
                    resource.meta?.timestamps?.let {
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(it.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                resource.status?.let { put("status", FhirHelper.toFhir(it)) }
                resource.code?.let { CodeableConceptMapper.mapToFhir(it)?.let { put("code", it) } }
                resource.issued?.let { put("issued", FhirHelper.toFhir(it)) }
                // The performer is written back as a one-element array, the shape mapJson reads
                // with getOrNull(0).
                resource.performer?.let {
                    put("performer", buildJsonArray {
                        add(FhirHelper.toFhir(it))
                    })
                }
                // device is written without a null check, unlike the fields above it.
                put("device", FhirHelper.toFhir(resource.device))
                // Each component is converted separately, and components whose mapping returns
                // null are dropped. For example, three components of which one maps to null give a
                // two-entry array.
                resource.component?.let { put("component", buildJsonArray { it.forEach { DepotAidServiceInspectionReport_ComponentMapper.mapToFhir(it)?.let { add(it) } } }) }
                // The extension array is always written, because the task reference is always
                // added. Both URLs must match the strings mapJson searches for, or the values are
                // not found when the JSON is read back.
                put("extension", buildJsonArray {
                    resource.comment?.let { add(buildJsonObject { put("url", "http://curafhir.dk/x/DepotAidServiceInspectionReport/comment"); put("valueString", it) }) }
                    // toFhir is given the object builder itself, so the reference fields are
                    // written straight into this extension object next to its url.
                    add(buildJsonObject { put("url", "http://curafhir.dk/x/DepotAidServiceInspectionReport/serviceInspectionTask"); FhirHelper.toFhir(this, resource.serviceInspectionTask) })
                })
            }
        }
    }
}
