/*
 * Converts a forwarded rehabilitation plan between its model class and a FHIR Communication JSON
 * object, in both directions. mapJson reads the plain fields, resolves references through
 * CuraReferenceMapper and reads four values from extension entries picked out by url. It fails
 * when id is missing, and when payload, sent or subject is missing and CuraInvalidEntityHandler
 * returns no replacement. mapToFhir writes the same layout back, adding a meta block built from
 * the model's meta data. Both methods live in a companion object that keeps no state, so they are
 * called on the class name and need no order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.EnumCode
import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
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
import com.privivio.cura.kotlin.valuesets.RehabilitationPlanSubTypeValueSet
import com.privivio.cura.kotlin.valuesets.RehabilitationPlanTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class CuraForwardedRehabilitationPlanMapper {
    public companion object : BaseResourceMapper<CuraForwardedRehabilitationPlan> {
        /**
         * A null resource gives null. The includes map is handed on unchanged to the payload,
         * reference and sender-details mappers.
         */
        public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraForwardedRehabilitationPlan? { 
            if (jsonResource == null) return null
            
            // The extension array is read once and used for all four url lookups below; when the
            // key is absent, null is passed to each lookup.
            val extension = jsonResource["extension"]?.jsonArray

            // Unlike the fields below, id gets no replacement from the invalid-entity handler, and
            // the message shows null because there is no id to report yet.
            val id: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
            // A missing required field may be supplied by the invalid-entity handler; otherwise mapping fails.
            var payload: CuraForwardedRehabilitationPlan.Payload? = CuraForwardedRehabilitationPlan_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
            // Only element 0 of the payload array is read, so an empty or absent array leaves
            // payload null and enters this branch.
            if (payload == null) {
                // When the handler returns null, the elvis operator runs the throwing block, so
                // after this if-block payload is non-null or the method has thrown.
                CuraInvalidEntityHandler.handleRequiredFieldMissing<CuraForwardedRehabilitationPlan.Payload>("CuraForwardedRehabilitationPlan", "payload")?.let{ fixed ->
                    payload =  fixed as CuraForwardedRehabilitationPlan.Payload
                } ?: run {
                    throw PlatformServiceException("Required value for field: CuraForwardedRehabilitationPlan.payload of type: ${CuraForwardedRehabilitationPlan.Payload::class.simpleName} not found for resource: ${id}")
                }
            }
            // sent is given the raw element, not an object, and follows the same replace-or-throw
            // rule as payload.
            var sent: LocalDateTime? = LocalDateTimeMapper.mapJson(jsonResource["sent"])
            if (sent == null) {
                CuraInvalidEntityHandler.handleRequiredFieldMissing<LocalDateTime>("CuraForwardedRehabilitationPlan", "sent")?.let{ fixed ->
                    sent =  fixed as LocalDateTime
                } ?: run {
                    throw PlatformServiceException("Required value for field: CuraForwardedRehabilitationPlan.sent of type: ${LocalDateTime::class.simpleName} not found for resource: ${id}")
                }
            }
            var subject: Reference<CuraCitizen>? = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
            if (subject == null) {
                // The handler is asked with type argument Any here, and its result is cast to
                // Reference<CuraCitizen>; because of type erasure the generic part of that cast is
                // not checked at runtime.
                CuraInvalidEntityHandler.handleRequiredFieldMissing<Any>("CuraForwardedRehabilitationPlan", "subject")?.let{ fixed ->
                    subject =  fixed as Reference<CuraCitizen>
                } ?: run {
                    throw PlatformServiceException("Required value for field: CuraForwardedRehabilitationPlan.subject of type: ${Reference::class.simpleName} not found for resource: ${id}")
                }
            }

            // toList copies the JSON array into a List before the identifiers are mapped.
            val identifier: List<Identifier>? = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            // recipient is a JSON array, but only its first element is read; mapToFhir writes it
            // back as a one-element array.
            val recipient = CuraReferenceMapper.mapJson<CuraExternalOrganization>(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
            val requestDetail = CuraReferenceMapper.mapJson<CuraExternalOrganization>(jsonResource["requestDetail"]?.jsonObject, includes)
            // sender is mapped with type argument Entity and cast to Reference<CuraOrganization>?
            // when the plan is built; that generic cast is also unchecked.
            val sender = CuraReferenceMapper.mapJson<Entity>(jsonResource["sender"]?.jsonObject, includes)
            // The whole matching extension object goes to SenderDetailsMapper, mirroring
            // mapToFhir, which spreads the mapper's fields into that extension next to its url.
            val senderDetails = SenderDetailsMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/senderDetails")?.jsonObject, includes)
            val status = jsonResource["status"]?.jsonPrimitive?.content
            // statusDetails is mapped from the whole extension object; mapToFhir writes it back
            // under valueString.
            val statusDetails = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/statusDetails")?.jsonObject)
            // subType and type keep only the valueCode string here; the value-set lookups turn
            // them into codes when the plan is built.
            val subType = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/subType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
            val type = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/type")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
            // payload, sent and subject are vars assigned inside lambdas, so Kotlin cannot
            // smart-cast them and the explicit casts are needed; every null path above has already
            // thrown.
            return CuraForwardedRehabilitationPlan(
                id = id,
                payload = payload as CuraForwardedRehabilitationPlan.Payload,
                sent = sent as LocalDateTime,
                subject = subject as Reference<CuraCitizen>,
                identifier = identifier,
                recipient = recipient as Reference<CuraExternalOrganization>?,
                requestDetail = requestDetail as Reference<*>?,
                sender = sender as Reference<CuraOrganization>?,
                senderDetails = senderDetails,
                status = CommunicationStatusEnum.get(status),
                statusDetails = statusDetails,
                subType = RehabilitationPlanSubTypeValueSet.get(subType),
                type = RehabilitationPlanTypeValueSet.get(type),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraForwardedRehabilitationPlan.fhirProfile)
            )
        }

		/**
		 * A null resource gives null. Otherwise keys are written in code order: resourceType, id,
		 * meta, then the resource fields, then the extension array.
		 */
		public override fun mapToFhir(resource: CuraForwardedRehabilitationPlan?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject{
                put("resourceType", "Communication")
                // Only idPart goes into id; the version, when present, goes into meta.versionId.
                put("id", resource.id.idPart)

                put("meta", buildJsonObject {
                    // The profile list always starts with the class's own profile, followed by any
                    // additional profiles, so it never comes out empty.
                    put("profile", buildJsonArray {
                        add(CuraForwardedRehabilitationPlan.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { profile ->
                            add(profile)
                        }
                    })
                    // lastUpdated is left out when it is null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    
                    // Each timestamp that converts to non-null becomes an entry with a fixed url
                    // that carries only the nested extension member of the converted value. If
                    // timestamps is set but all four convert to null, an empty extension array is
                    // still written.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { value ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    value["extension"]?.let{
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { value ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    value["extension"]?.let{
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { value ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    value["extension"]?.let{
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { value ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    value["extension"]?.let{
                                        put("extension", it)
                                    }
                                })
                            }
                        })
                    }
                })
                
                // The identifier key is written only when the list is non-null; an empty list
                // gives an empty array.
                if (resource.identifier != null) put("identifier", buildJsonArray { resource.identifier?.forEach { elementIdentifier -> add(FhirHelper.toFhir(elementIdentifier)) } })
                if (resource.sender != null) put("sender", FhirHelper.toFhir(resource.sender as Reference<*>))
                // This is the single-element array that mapJson reads back through index 0.
                if (resource.recipient != null) put("recipient", buildJsonArray { add(FhirHelper.toFhir(resource.recipient as Reference<*>)) })
                // payload is always written; if its mapper returns null, the array is empty.
                put("payload", buildJsonArray { CuraForwardedRehabilitationPlan_PayloadMapper.mapToFhir(resource.payload)?.let { add(it) } })
                // status is written only when set, as a SimpleEnumCode.
                resource.status?.let { put("status", FhirHelper.toFhir(resource.status as SimpleEnumCode)) }
                // sent and subject are required in the model, so they are written without a null
                // check.
                put("sent", FhirHelper.toFhir(resource.sent))
                put("subject", FhirHelper.toFhir(resource.subject as Reference<*>))
                if (resource.requestDetail != null) put("requestDetail", FhirHelper.toFhir(resource.requestDetail as Reference<*>))
                // The extension array is always written, so a plan with no sender details, status
                // details, type or sub-type gives an empty array. mapJson finds entries by url, so
                // their order here does not matter when reading back.
                put("extension", buildJsonArray {
                    if (resource.senderDetails != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/senderDetails")
                            // The mapper's fields are copied after url. A key named url among them
                            // would replace the url written above, because the builder keeps the
                            // last value for a key.
                            resource.senderDetails?.let { SenderDetailsMapper.mapToFhir(it)?.let { resourceFields -> resourceFields.forEach { field -> put(field.key, field.value) } } }
                        })
                    }
                    if (resource.statusDetails != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/statusDetails")
                            put("valueString", resource.statusDetails)
                        })
                    }
                    if (resource.type != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/type")
                            // The builder itself is passed so the helper adds the code fields
                            // straight into this extension object; mapJson reads the code back
                            // from valueCode.
                            FhirHelper.toFhir(this, resource.type as EnumCode)
                        })
                    }
                    if (resource.subType != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/subType")
                            // Same pattern as type, under the subType url.
                            FhirHelper.toFhir(this, resource.subType as EnumCode)
                        })
                    }
                })
            }
		}
    }
}
