/*
 * Converts between a FHIR Communication resource in JSON and the GenericSimpleTextCommunication
 * model, through a companion object that implements BaseResourceMapper. mapJson needs an id, then
 * fills the payload, recipient, requestDetail and sent fields. Each of these is read through its
 * own mapper and falls back to CuraInvalidEntityHandler before failing. payload and recipient are
 * FHIR arrays of which only the first element is read. mapToFhir writes each of them back as a
 * one-element array, so a round trip keeps that shape. The meta block carries the resource's
 * profile plus any extra profiles, the version and the timestamp extensions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getId

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getMetaInformation

import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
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
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class GenericSimpleTextCommunicationMapper {
    public companion object : BaseResourceMapper<GenericSimpleTextCommunication> {

        /**
         * A null object yields null. Any other input either produces a full model or throws
         * PlatformServiceException.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): GenericSimpleTextCommunication? {
            if (jsonResource == null) {
                return null
            }

            // A missing id throws at once and is never offered to the handler, which is why its
            // message names the resource as null. For the later fields, an empty payload or
            // recipient array counts as missing, and any elements after the first are dropped. A
            // handler value of the wrong type fails the `as` cast with ClassCastException.
            val id = with(JsonModelHelper) { getId(jsonResource) }
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Missing required fields are first offered to the invalid-entity handler; if it yields nothing, mapping fails.
            return GenericSimpleTextCommunication(
                id = id,
                payload = GenericSimpleTextCommunication_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("GenericSimpleTextCommunication", "payload")
                        ?: throw PlatformServiceException("Required value for field: GenericSimpleTextCommunication.payload of type: ${GenericSimpleTextCommunication.Payload::class.simpleName} not found for resource: $id")) as GenericSimpleTextCommunication.Payload,
                recipient = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("GenericSimpleTextCommunication", "recipient")
                        ?: throw PlatformServiceException("Required value for field: GenericSimpleTextCommunication.recipient of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>,
                requestDetail = CuraReferenceMapper.mapJson<GenericSimpleTextCommunicationRequest>(jsonResource["requestDetail"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("GenericSimpleTextCommunication", "requestDetail")
                        ?: throw PlatformServiceException("Required value for field: GenericSimpleTextCommunication.requestDetail of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<GenericSimpleTextCommunicationRequest>,
                sent = LocalDateTimeMapper.mapJson(jsonResource["sent"])
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("GenericSimpleTextCommunication", "sent")
                        ?: throw PlatformServiceException("Required value for field: GenericSimpleTextCommunication.sent of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime,
                meta = with(JsonModelHelper) { getMetaInformation(jsonResource, GenericSimpleTextCommunication.fhirProfile) },
            )
        }

        override fun mapToFhir(resource: GenericSimpleTextCommunication?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // resourceType is always Communication, whatever profile the model carries.
                put("resourceType", "Communication")
                // Only idPart goes here. The version from the same Id is written separately, as
                // meta.versionId.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    put(
                        "profile",
                        buildJsonArray {
                            // The model's own profile is always listed first and any additional
                            // profiles follow in their order. Duplicates are not removed.
                            add(GenericSimpleTextCommunication.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        },
                    )
                    // lastUpdated and versionId are written only when present, and versionId comes
                    // from the Id rather than from meta.
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    if (resource.id.version != null) put("versionId", resource.id.version)
                    // The extension array is added whenever timestamps is non-null. If all four
                    // timestamps map to null, the array is written empty.
                    resource.meta?.timestamps?.also {
                        put("extension", buildJsonArray {
                            // Each timestamp becomes one entry whose url is its profile. Only the
                            // nested extension from CuraTimestampMapper's output is copied, and
                            // other keys it returns are dropped. Entries appear in the order
                            // server created, server updated, client created, client updated.
                            CuraTimestampMapper.mapToFhir(it.serverCreated)?.also {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.also { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.serverUpdated)?.also {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.also { put("extension", it) }
                                })

                            }
                            CuraTimestampMapper.mapToFhir(it.clientCreated)?.also {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.also { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.clientUpdated)?.also {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.also { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                // recipient is always written as a one-element array, matching mapJson, which
                // reads index 0.
                put("recipient", buildJsonArray { with(FhirHelper) { add(resource.recipient.toFhir()) } })
                // If the payload mapper returns null, an empty array is written. mapJson would
                // then treat the payload as missing.
                put("payload", buildJsonArray { GenericSimpleTextCommunication_PayloadMapper.mapToFhir(resource.payload)?.also { add(it) } })
                // sent and requestDetail are non-null in the model, so they are written
                // unconditionally and with no null checks.
                put("sent", with(FhirHelper) { resource.sent.toFhir() })
                put("requestDetail", with(FhirHelper) { resource.requestDetail.toFhir() })
            }
        }

    }
}
