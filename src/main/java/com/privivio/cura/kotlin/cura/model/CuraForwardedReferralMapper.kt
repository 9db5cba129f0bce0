/*
 * Translates a forwarded referral between FHIR Communication JSON and the CuraForwardedReferral
 * model through the companion object's mapJson and mapToFhir. Reading requires id, payload, sent
 * and subject. For the last three it falls back to the invalid-entity handler before throwing,
 * while optional fields map to null. Sender details and status details come from extension entries
 * picked by URL. Writing rebuilds the resource with its profile and timestamp meta, single-element
 * payload and recipient arrays, and the same two extension URLs, so the shape read matches the
 * shape written.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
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

public class CuraForwardedReferralMapper {

  public companion object : BaseResourceMapper<com.privivio.cura.kotlin.cura.model.CuraForwardedReferral> {
    override fun mapJson(
      jsonResource: JsonObject?,
      includes: Map<String, JsonElement>
    ): com.privivio.cura.kotlin.cura.model.CuraForwardedReferral? {
      if (jsonResource == null) return null
      // The extension array is fetched once and shared by the two URL lookups below; if it is
      // missing, it stays null and is passed to JsonHelper.findJsonObject as is.
      val extensions = jsonResource["extension"]?.jsonArray
      // The id is checked first, with no invalid-entity fallback, because every later error
      // message includes it; this message prints null since there is no id to report.
      val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
        "Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}"
      )
      return CuraForwardedReferral(
        id,
        CuraForwardedReferral_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject,
            includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
              "CuraForwardedReferral",
              "payload"
            ) as
            com.privivio.cura.kotlin.cura.model.CuraForwardedReferral.Payload?
          ?: throw PlatformServiceException(
            "Required value for field: CuraForwardedReferral.payload of type: ${com.privivio.cura.kotlin.cura.model.CuraForwardedReferral.Payload::class.simpleName} not found for resource: ${id.toString()}"
          ),
        LocalDateTimeMapper.mapJson(jsonResource["sent"]) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
              "CuraForwardedReferral",
              "sent"
            ) as
            LocalDateTime?
          ?: throw PlatformServiceException(
            "Required value for field: CuraForwardedReferral.sent of type: ${LocalDateTime::class.simpleName} not found for resource: ${id.toString()}"
          ),
        CuraReferenceMapper.mapJson<com.privivio.cura.kotlin.core.model.CuraCitizen>(jsonResource["subject"]?.jsonObject,
            includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
              "CuraForwardedReferral",
              "subject"
            ) as
            Reference<com.privivio.cura.kotlin.core.model.CuraCitizen>?
          ?: throw PlatformServiceException(
            "Required value for field: CuraForwardedReferral.subject of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}"
          ),
        IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()),
        CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes),
        CuraReferenceMapper.mapJson(jsonResource["requestDetail"]?.jsonObject, includes),
        CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes),
        SenderDetailsMapper.mapJson(
          JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/senderDetails")?.jsonObject,
            includes),
        CommunicationStatusEnum[jsonResource["status"]?.jsonPrimitive?.content],
        StringMapper.mapJson(
          JsonHelper.findJsonObject(extensions, "url",
                "http://curafhir.dk/x/CuraForwardedReferral/statusDetails")?.jsonObject),
        JsonModelHelper.getMetaInformation(jsonResource,
            com.privivio.cura.kotlin.cura.model.CuraForwardedReferral.fhirProfile)
      )
    }

    override fun mapToFhir(resource: com.privivio.cura.kotlin.cura.model.CuraForwardedReferral?): JsonObject? {
      if (resource == null) return null
      return buildJsonObject {
        // The output is always tagged as a FHIR Communication, whatever resource type the model
        // was read from.
        put("resourceType", "Communication")
        put("id", resource.id.idPart)
        put("meta", buildJsonObject {
          // The class's own profile is always listed first and any additional profiles from meta
          // follow, so the profile array is never empty.
          put("profile", buildJsonArray {
            add(com.privivio.cura.kotlin.cura.model.CuraForwardedReferral.fhirProfile)
            resource.meta?.additionalProfiles?.forEach { profile -> add(profile) }
          })
          if (resource.meta?.lastUpdated != null) put("lastUpdated",
              resource.meta?.lastUpdated)
          // The version part of the id becomes meta.versionId only when it is present.
          if (resource.id.version != null) put("versionId", resource.id.version)
          // Each of the four timestamps is converted by CuraTimestampMapper, and only its nested
          // extension array is kept, rewrapped under the URL of the matching timestamp profile. A
          // timestamp that maps to null adds no entry, so with only serverCreated set the array
          // holds one item.
          resource.meta?.timestamps?.let {
            put("extension", buildJsonArray {
              CuraTimestampMapper.mapToFhir(it.serverCreated)?.let { value ->
                buildJsonObject {
                  put("url", SystemCreatedTimestamp.fhirProfile)
                  value["extension"]?.let { put("extension", it) }
                }
              }?.let { add(it) }
              CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let { value ->
                buildJsonObject {
                  put("url", SystemUpdatedTimestamp.fhirProfile)
                  value["extension"]?.let { put("extension", it) }
                }
              }?.let { add(it) }
              CuraTimestampMapper.mapToFhir(it.clientCreated)?.let { value ->
                buildJsonObject {
                  put("url", ClientCreatedTimestamp.fhirProfile)
                  value["extension"]?.let { put("extension", it) }
                }
              }?.let { add(it) }
              CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let { value ->
                buildJsonObject {
                  put("url", ClientUpdatedTimestamp.fhirProfile)
                  value["extension"]?.let { put("extension", it) }
                }
              }?.let { add(it) }
            })
          }
        })
        // Identifiers are written only when the list is non-null; an empty list still produces an
        // empty identifier array.
        resource.identifier?.let {
          put("identifier", buildJsonArray {
            it.forEach { add(FhirHelper.toFhir(it)) }
          })
        }
        resource.sender?.let { put("sender", FhirHelper.toFhir(it)) }
        // Recipient is written as a one-element array, mirroring how mapJson reads only index 0 of
        // that array.
        resource.recipient?.let { put("recipient", buildJsonArray {
          add(FhirHelper.toFhir(it))
        }) }
        // The payload key is always written, and the array is left empty if the payload mapper
        // returns null.
        put("payload", buildJsonArray {
          resource.payload?.let {
            CuraForwardedReferral_PayloadMapper.mapToFhir(it)
          }?.let { add(it) }
        })
        resource.status?.let { put("status", FhirHelper.toFhir(it)) }
        put("sent", FhirHelper.toFhir(resource.sent))
        put("subject", FhirHelper.toFhir(resource.subject))
        // RequestDetail is omitted entirely when null, unlike sent and subject, which are always
        // written.
        if (resource.requestDetail != null) put("requestDetail", FhirHelper.toFhir(resource.requestDetail!!))
        // The extension key is always written and may hold an empty array. Sender details become
        // an object whose url is fixed and whose other keys are copied from SenderDetailsMapper's
        // output, matching the URL lookup in mapJson.
        put("extension", buildJsonArray {
          if (resource.senderDetails != null) add(buildJsonObject {
            put("url", "http://curafhir.dk/x/senderDetails")
            SenderDetailsMapper.mapToFhir(resource.senderDetails)?.forEach { (key, element) ->
              put(key, element)
            }
          })
          if (resource.statusDetails != null) add(buildJsonObject {
            put("url", "http://curafhir.dk/x/CuraForwardedReferral/statusDetails")
            // Status details are written as a plain valueString under their own URL.
            put("valueString", resource.statusDetails)
          })
        })
      }
    }
  } // companion object
}
