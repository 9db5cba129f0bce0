/*
 * Converts a CuraClinicalEmail model to and from a FHIR Communication JSON object. mapJson reads
 * top-level fields and url-keyed extension entries, hands nested parts to other mappers (payload,
 * references, identifiers, sender details) and builds the model. mapToFhir walks the model and
 * writes the same JSON keys and extension url strings back out, with timestamps and meta under
 * "meta". Both directions return null for null input, and neither keeps state between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.ClinicalEmailStatusValueSet

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Holds no state of its own; all mapping goes through the internal companion object, so callers
 * use the class name directly as a BaseResourceMapper.
 */
class CuraClinicalEmailMapper {

  internal companion object : BaseResourceMapper<CuraClinicalEmail> {

    /**
     * Each required field tries its own mapper first, then CuraInvalidEntityHandler, then throws;
     * the trailing casts narrow the handler's result to the field type, and the cast to
     * Reference<CuraCitizen> cannot be checked at runtime because of generic erasure, hence the
     * suppression. For payload and recipient only element 0 of the JSON array is read, so extra
     * elements are ignored and an empty array behaves like a missing key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraClinicalEmail? {
      // A null resource maps to null rather than failing, matching mapToFhir.
      if (jsonResource == null) return null

      // The extension array is read once here and searched by its "url" value for each of the five
      // extension-backed fields below.
      val extensions = jsonResource["extension"]?.jsonArray
      // The id is checked before everything else and bypasses the invalid-entity handler; because
      // no id exists yet, the message reports the resource as null.
      val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
      // Missing required fields are first offered to the invalid-entity handler before failing
      return CuraClinicalEmail(
        id = id,
        emailStatus = (ClinicalEmailStatusValueSet[JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraClinicalEmail/emailStatus")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content] ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalEmail", "emailStatus") ?: throw PlatformServiceException("Required value for field: CuraClinicalEmail.emailStatus of type: ${ClinicalEmailStatusValueSet::class.simpleName} not found for resource: $id")) as ClinicalEmailStatusValueSet,
        payload = (CuraClinicalEmail_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalEmail", "payload") ?: throw PlatformServiceException("Required value for field: CuraClinicalEmail.payload of type: ${CuraClinicalEmail.Payload::class.simpleName} not found for resource: $id")) as CuraClinicalEmail.Payload,
        received = (LocalDateTimeMapper.mapJson(jsonResource["received"]) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalEmail", "received") ?: throw PlatformServiceException("Required value for field: CuraClinicalEmail.received of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime,
        sent = (LocalDateTimeMapper.mapJson(jsonResource["sent"]) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalEmail", "sent") ?: throw PlatformServiceException("Required value for field: CuraClinicalEmail.sent of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime,
        subject = (CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalEmail", "subject") ?: throw PlatformServiceException("Required value for field: CuraClinicalEmail.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>,
        emailBody = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraClinicalEmail/emailBody")?.jsonObject),
        emailSubject = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraClinicalEmail/emailSubject")?.jsonObject),
        identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()),
        recipient = CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes),
        sender = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes),
        senderDetails = SenderDetailsMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/senderDetails")?.jsonObject, includes),
        topicID = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/topicID")?.jsonObject),        meta = JsonModelHelper.getMetaInformation(jsonResource, CuraClinicalEmail.fhirProfile)
      )
    }

    /**
     * Keys are inserted in a fixed order: resourceType, id, meta, optional identifier, sender and
     * recipient, then payload, sent, received, subject and extension. The resourceType is always
     * "Communication", whatever the model holds.
     */
    override fun mapToFhir(resource: CuraClinicalEmail?): JsonObject? {
      if (resource == null) return null

      return JsonObject(
        buildMap {
          put("resourceType", JsonPrimitive("Communication"))
          put("id", JsonPrimitive(resource.id.idPart))
          put(
            "meta",
            JsonObject(buildMap {
              // The model's own profile comes first, followed by any additional profiles from meta
              // in their stored order.
              put("profile", buildJsonArray {
                  add(CuraClinicalEmail.fhirProfile)
                resource.meta?.additionalProfiles?.forEach {
                  add(it)
                }
              })
              if (resource.meta?.lastUpdated != null) put("lastUpdated", JsonPrimitive(resource.meta?.lastUpdated))
              // versionId comes from the id's version, not from meta, so a model with no meta can
              // still carry a version.
              if (resource.id.version != null) put("versionId", JsonPrimitive(resource.id.version))
              // Inside apply, serverCreated and the other three names are properties of the
              // timestamps object. The "extension" key is written whenever timestamps exist, even
              // if all four map to null and the array ends up empty.
              resource.meta?.timestamps?.apply {
                put(
                  "extension",
                  buildJsonArray {
                    // Only the nested "extension" of each mapped timestamp is kept; its url is
                    // replaced with the profile for that timestamp kind, and any other keys are
                    // dropped.
                    CuraTimestampMapper.mapToFhir(serverCreated)?.let {
                      
              add(JsonObject(buildMap {
                put("url", JsonPrimitive(com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp.fhirProfile))
                it["extension"]?.let { put("extension", it) }
              }))
            }
            CuraTimestampMapper.mapToFhir(serverUpdated)?.let {
                        
              add(JsonObject(buildMap {
                put("url", JsonPrimitive(com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp.fhirProfile))
                it["extension"]?.let { put("extension", it) }
              }))
            }
            CuraTimestampMapper.mapToFhir(clientCreated)?.let {
                        
              add(JsonObject(buildMap {
                put("url", JsonPrimitive(com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp.fhirProfile))
                it["extension"]?.let { put("extension", it) }
              }))
            }
            CuraTimestampMapper.mapToFhir(clientUpdated)?.let {
                        
              add(JsonObject(buildMap {
                put("url", JsonPrimitive(com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp.fhirProfile))
                it["extension"]?.let { put("extension", it) }
              }))
            }
          }
        )
      }
    })
  )
  // A non-null but empty identifier list still produces an empty "identifier" array; a null list
  // omits the key.
  resource.identifier?.let { identifier ->
    put("identifier",
      buildJsonArray {
        identifier.forEach {
                  add(FhirHelper.toFhir(it))
        }
      }
    )
  }
  resource.sender?.let { sender ->
    put(
      "sender",
      FhirHelper.toFhir(sender)
    )
  }
  // The single recipient is wrapped in a one-element array, the same position mapJson reads back
  // with getOrNull(0).
  resource.recipient?.let { recipient ->
    put(
      "recipient",
      buildJsonArray {
                add(FhirHelper.toFhir(recipient))
      }
    )
  }
  // "payload" is always written; if the payload mapper returns null, the array is simply empty.
  put("payload", buildJsonArray { CuraClinicalEmail_PayloadMapper.mapToFhir(resource.payload)?.let { add(it) } })
  // The converted date-time is wrapped as a JSON primitive, the form LocalDateTimeMapper reads
  // back from "sent" and "received".
  put("sent", JsonPrimitive(FhirHelper.toFhir(resource.sent)))
  put("received", JsonPrimitive(FhirHelper.toFhir(resource.received)))
  put(
    "subject",
    FhirHelper.toFhir(resource.subject)
  )
  // The extension array is always present because emailStatus is always added. The others appear
  // only when set, in this order: topicID, emailStatus, senderDetails, emailBody, emailSubject.
  put(
    "extension",
    buildJsonArray {
      resource.topicID?.let { topicID ->
        add(
          JsonObject(
            buildMap {
              put("url", JsonPrimitive("http://curafhir.dk/x/topicID"))
              put("valueString", JsonPrimitive(topicID))
            }
          )
        )
      }
      add(
        buildJsonObject {
            put("url", JsonPrimitive("http://curafhir.dk/x/CuraClinicalEmail/emailStatus"))
                    // The builder itself is passed in, so the status value is placed in the same
                    // object as its url rather than returned.
                    FhirHelper.toFhir(this, resource.emailStatus)
                  }
              )
            
            resource.senderDetails?.let { senderDetails ->
          add(
            JsonObject(
              buildMap {
                put("url", JsonPrimitive("http://curafhir.dk/x/senderDetails"))
                // Every key from the mapped sender details is copied next to the url; since these
                // puts come after the url, a "url" key in that map would replace it.
                SenderDetailsMapper.mapToFhir(senderDetails)?.let {
                  it.forEach {
                    put(it.key, it.value)
                  }
                }
              }
            )
          )
        }
        // Stored as a valueString extension, which StringMapper reads from the url-matched object
        // in mapJson.
        resource.emailBody?.let { emailBody ->
          add(
            JsonObject(
              buildMap {
                put("url", JsonPrimitive("http://curafhir.dk/x/CuraClinicalEmail/emailBody"))
                put("valueString", JsonPrimitive(emailBody))
              }
            )
          )
        }
        // Same shape as emailBody, with the subject's own url; it is omitted entirely when null.
        resource.emailSubject?.let { emailSubject ->
          add(
            JsonObject(
              buildMap {
                put("url", JsonPrimitive("http://curafhir.dk/x/CuraClinicalEmail/emailSubject"))
                put("valueString", JsonPrimitive(emailSubject))
              }
            )
          )
        }
      }
    )
  })
}
}
}
