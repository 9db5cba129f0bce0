/*
 * Converts between FHIR Communication JSON and the CuraReferral model in both directions. mapJson
 * reads the top-level fields, the first element of the payload and recipient arrays, and several
 * values stored as extension entries keyed by url. It hands each field to a type-specific mapper
 * and passes includes along to the reference and nested mappers. mapToFhir writes those fields
 * back under the same keys, array positions and extension urls. Both directions return null for
 * null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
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

/**
 * The class has no fields. All mapping goes through the companion object, so callers use
 * CuraReferralMapper.mapJson and CuraReferralMapper.mapToFhir.
 */
public class CuraReferralMapper {
  /**
   * The companion implements BaseResourceMapper, so the class name itself can be passed wherever a
   * mapper for CuraReferral is expected.
   */
  public companion object : BaseResourceMapper<CuraReferral> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>)
        : CuraReferral? {
      // A null resource maps to null instead of throwing, unlike a resource that lacks a required
      // field.
      jsonResource ?: return null
      // Read once and shared by the four extension lookups below (isForwardable, senderDetails,
      // statusDetails, topicID). Each lookup picks the entry whose url matches its own.
      val extension = jsonResource["extension"]?.jsonArray
      // The id is resolved before any other field because every later error message includes it. A
      // missing id throws at once, with no invalid-entity handler fallback.
      val id = JsonModelHelper.getId(jsonResource)
          ?: throw PlatformServiceException(
              "Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null?.toString()}")
      // Missing required fields are handed to the invalid-entity handler before failing
      return CuraReferral(
          id = id,
          payload = CuraReferral_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: (CuraInvalidEntityHandler?.handleRequiredFieldMissing("CuraReferral", "payload") ?: throw PlatformServiceException(
              "Required value for field: CuraReferral.payload of type: ${CuraReferral.Payload::class.simpleName} not found for resource: ${id.toString()}")) as CuraReferral.Payload,
          received = LocalDateTimeMapper.mapJson(jsonResource["received"]) ?: (CuraInvalidEntityHandler?.handleRequiredFieldMissing("CuraReferral", "received") ?: throw PlatformServiceException(
              "Required value for field: CuraReferral.received of type: ${LocalDateTime::class.simpleName} not found for resource: ${id.toString()}")) as LocalDateTime,
          sent = LocalDateTimeMapper.mapJson(jsonResource["sent"]) ?: (CuraInvalidEntityHandler?.handleRequiredFieldMissing("CuraReferral", "sent") ?: throw PlatformServiceException(
              "Required value for field: CuraReferral.sent of type: ${LocalDateTime::class.simpleName} not found for resource: ${id.toString()}")) as LocalDateTime,
          subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler?.handleRequiredFieldMissing("CuraReferral", "subject") ?: throw PlatformServiceException(
              "Required value for field: CuraReferral.subject of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraCitizen>,
          identifier =
          IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()),
          isForwardable =
          BooleanMapper.mapJson(JsonHelper.findJsonObject(extension,
              "url",
              "http://curafhir.dk/x/CuraReferral/isForwardable")?.jsonObject),
          recipient =
          CuraReferenceMapper.mapJson(
              jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject,
              includes),
          requestDetail =
          CuraReferenceMapper.mapJson(jsonResource["requestDetail"]?.jsonObject, includes),
          sender =
          CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes),
          senderDetails =
          SenderDetailsMapper.mapJson(JsonHelper.findJsonObject(extension,
              "url",
              "http://curafhir.dk/x/senderDetails")?.jsonObject,
              includes),
          status = CommunicationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content),
          statusDetails =
          StringMapper.mapJson(JsonHelper.findJsonObject(extension,
              "url",
              "http://curafhir.dk/x/CuraReferral/statusDetails")?.jsonObject),
          topicID =
          StringMapper.mapJson(JsonHelper.findJsonObject(extension,
              "url",
              "http://curafhir.dk/x/topicID")?.jsonObject),
          meta = JsonModelHelper.getMetaInformation(jsonResource, CuraReferral.fhirProfile))
    }

    /**
     * Keys are written in a fixed order: resourceType, id, meta, identifier, sender, recipient,
     * payload, status, sent, received, subject, requestDetail, extension. The required model
     * fields payload, sent, received and subject are written without null checks.
     */
    override fun mapToFhir(resource: CuraReferral?): JsonObject? =
        if (resource == null) null
        else buildJsonObject {
          // The model is written as a FHIR Communication resource, and the CuraReferral profile
          // placed in meta marks which kind of Communication it is.
          put("resourceType", "Communication")
          put("id", resource.id.idPart)
          put("meta", buildJsonObject {
            put("profile", buildJsonArray {
              // The mapper's own profile always comes first, followed by any additional profiles
              // in stored order. For example, a referral with two additional profiles yields a
              // three-element profile array.
              add(CuraReferral.fhirProfile)
              if (resource.meta?.additionalProfiles != null) {
                for (item in resource.meta?.additionalProfiles!!) add(item)
              }
            })
            // lastUpdated and versionId are only written when set, so meta may contain just the
            // profile array.
            if (resource.meta?.lastUpdated != null) {
              put("lastUpdated", resource.meta?.lastUpdated)
            }
            if (resource.id.version != null) {
              put("versionId", resource.id.version)
            }
            // The timestamp extension array is only added when the meta carries timestamps at all.
            val timestamps = resource.meta?.timestamps
            if (timestamps != null) {
              put("extension", buildJsonArray {
                // Each timestamp becomes one entry under its own profile url, keeping only the
                // extension member of the timestamp mapper's output. A timestamp for which the
                // mapper returns null is left out. The array therefore holds zero to four entries,
                // in the order server created, server updated, client created, client updated.
                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                  add(buildJsonObject {
                    put("url", SystemCreatedTimestamp.fhirProfile)
                    it["extension"]?.let { put("extension", it) }
                  })
                }
                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                  add(buildJsonObject {
                    put("url", SystemUpdatedTimestamp.fhirProfile)
                    it["extension"]?.let { put("extension", it) }
                  })
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                  add(buildJsonObject {
                    put("url", ClientCreatedTimestamp.fhirProfile)
                    it["extension"]?.let { put("extension", it) }
                  })
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                  add(buildJsonObject {
                    put("url", ClientUpdatedTimestamp.fhirProfile)
                    it["extension"]?.let { put("extension", it) }
                  })
                }
              })
            }
          })
          // Identifiers for which FhirHelper returns null are skipped instead of adding a null
          // element to the array.
          resource.identifier?.let { items ->
            put("identifier", buildJsonArray {
              for (item in items) {
                FhirHelper.toFhir(item)?.let { add(it) }
              }
            })
          }
          resource.sender?.let { put("sender", FhirHelper.toFhir(it)) }
          // Recipient is a single reference in the model but is written as a one-element array.
          // This matches mapJson, which reads only index 0 of recipient.
          resource.recipient?.let {
            put("recipient", buildJsonArray {
              add(FhirHelper.toFhir(it))
            })
          }
          // The payload array holds exactly one element, or none when the payload mapper returns
          // null. mapJson likewise reads only its first element.
          resource.payload.let { put("payload", buildJsonArray { CuraReferral_PayloadMapper.mapToFhir(it)?.let { add(it) } }) }
          resource.status?.let { put("status", FhirHelper.toFhir(it)) }
          resource.sent.let { put("sent", FhirHelper.toFhir(it)) }
          resource.received.let { put("received", FhirHelper.toFhir(it)) }
          resource.subject.let { put("subject", FhirHelper.toFhir(it)) }
          resource.requestDetail?.let { put("requestDetail", FhirHelper.toFhir(it)) }
          // The extension array is written even when all four optional values are null, which
          // gives an empty array. Entries that are present appear in the order topicID,
          // senderDetails, statusDetails, isForwardable.
          put("extension", buildJsonArray {
            resource.topicID?.let {
              add(buildJsonObject {
                put("url", "http://curafhir.dk/x/topicID")
                put("valueString", it)
              })
            }
            resource.senderDetails?.let {
              add(buildJsonObject {
                put("url", "http://curafhir.dk/x/senderDetails")
                // The sender details mapper's output is merged key by key into this entry after
                // its url, rather than being nested under a single value key.
                SenderDetailsMapper.mapToFhir(it)?.let { it.entries.forEach { put(it.key, it.value) } }
              })
            }
            resource.statusDetails?.let {
              add(buildJsonObject {
                put("url", "http://curafhir.dk/x/CuraReferral/statusDetails")
                put("valueString", it)
              })
            }
            resource.isForwardable?.let {
              add(buildJsonObject {
                put("url", "http://curafhir.dk/x/CuraReferral/isForwardable")
                // FhirHelper writes the boolean value into this entry's builder directly instead
                // of returning an element to put.
                FhirHelper.toFhir(this, it)
              })
            }
          })
        }
  }
}
