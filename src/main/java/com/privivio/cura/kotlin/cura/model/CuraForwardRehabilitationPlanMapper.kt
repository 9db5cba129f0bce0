/*
 * Converts between the JSON form of a FHIR CommunicationRequest and the
 * CuraForwardRehabilitationPlan model, in both directions, through a companion object that
 * implements BaseResourceMapper. mapJson reads the id, then seven required fields that each fall
 * back to CuraInvalidEntityHandler and then to an exception, then the optional fields and meta,
 * and passes them all to the constructor by position. mapToFhir rebuilds the resource, putting
 * standard elements at the top level and the Cura-specific fields into an extension array under
 * the same url strings that mapJson searches for. The two methods share no state, so they can be
 * called in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraRelatedPerson

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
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
 * Holds no instance state; all mapping lives in the companion, so callers use the class name
 * itself as the mapper.
 */
class CuraForwardRehabilitationPlanMapper {
  companion object: BaseResourceMapper<CuraForwardRehabilitationPlan> {
    /**
     * Returns null only for a null input; otherwise it either returns a plan or throws
     * PlatformServiceException when a required field is absent and the handler supplies no
     * substitute.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraForwardRehabilitationPlan? {
      if (jsonResource == null) return null

      // extensions stays null when the resource has no extension element, and that null is passed
      // to every extension lookup below.
      val extensions = jsonResource["extension"]?.jsonArray
      // The id is checked first and, unlike the other required fields, gets no handler fallback,
      // so a resource without an id always throws here.
      val id: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
      // resourceId is used only to name the resource in the error messages below.
      val resourceId = id.toString()

      // Missing required fields are first offered to the invalid-entity handler before failing
      val originalCommunication_jsonObject = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraForwardRehabilitationPlan/originalCommunication")
      // originalCommunication comes from an extension rather than a top-level element, and
      // mapToFhir writes it back into the extension array.
      val originalCommunication: Reference<CuraRehabilitationPlan> = CuraReferenceMapper.mapJson(originalCommunication_jsonObject, includes)
          ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardRehabilitationPlan", "originalCommunication") ?: throw PlatformServiceException("Required value for field: CuraForwardRehabilitationPlan.originalCommunication of type: ${Reference::class.simpleName} not found for resource: $resourceId"))

      val recipient_jsonArray = jsonResource["recipient"]?.jsonArray
      // Only the first entry of the recipient array is read, so any later recipients are dropped;
      // mapToFhir writes a one-element array.
      val recipient: Reference<CuraExternalOrganization> = CuraReferenceMapper.mapJson(recipient_jsonArray?.getOrNull(0)?.jsonObject, includes)
          ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardRehabilitationPlan", "recipient") ?: throw PlatformServiceException("Required value for field: CuraForwardRehabilitationPlan.recipient of type: ${Reference::class.simpleName} not found for resource: $resourceId"))

      // requestedOn is a top-level element, not an extension, and mapToFhir writes it back under
      // the same key.
      val requestedOn: LocalDateTime = LocalDateTimeMapper.mapJson(jsonResource["requestedOn"])
          ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardRehabilitationPlan", "requestedOn") ?: throw PlatformServiceException("Required value for field: CuraForwardRehabilitationPlan.requestedOn of type: ${LocalDateTime::class.simpleName} not found for resource: $resourceId"))

      val requester_jsonObject = jsonResource["requester"]?.jsonObject
      val requester: Reference<CuraPractitioner> = CuraReferenceMapper.mapJson(requester_jsonObject, includes)
          ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardRehabilitationPlan", "requester") ?: throw PlatformServiceException("Required value for field: CuraForwardRehabilitationPlan.requester of type: ${Reference::class.simpleName} not found for resource: $resourceId"))

      val sender_jsonObject = jsonResource["sender"]?.jsonObject
      val sender: Reference<CuraOrganization> = CuraReferenceMapper.mapJson(sender_jsonObject, includes)
          ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardRehabilitationPlan", "sender") ?: throw PlatformServiceException("Required value for field: CuraForwardRehabilitationPlan.sender of type: ${Reference::class.simpleName} not found for resource: $resourceId"))

      val status_string: String? = jsonResource["status"]?.jsonPrimitive?.content
      // A missing status string, or one that get does not resolve, takes the same
      // fallback-then-throw path as a missing reference.
      val status = CommunicationRequestStatusEnum.get(status_string)
          ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardRehabilitationPlan", "status") ?: throw PlatformServiceException("Required value for field: CuraForwardRehabilitationPlan.status of type: ${CommunicationRequestStatusEnum::class.simpleName} not found for resource: $resourceId"))

      val subject_jsonObject = jsonResource["subject"]?.jsonObject
      val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(subject_jsonObject, includes)
          ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardRehabilitationPlan", "subject") ?: throw PlatformServiceException("Required value for field: CuraForwardRehabilitationPlan.subject of type: ${Reference::class.simpleName} not found for resource: $resourceId"))

      // From here on the fields are optional and are taken as they come, with no handler call or
      // exception when they are absent.
      val handledComment_jsonObject = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraForwardRehabilitationPlan/handledComment")
      val handledComment = StringMapper.mapJson(handledComment_jsonObject)

      val identifier_jsonArray = jsonResource["identifier"]?.jsonArray
      // As with recipient, only the first identifier is kept.
      val identifier = IdentifierMapper.mapJson(identifier_jsonArray?.getOrNull(0)?.jsonObject)

      val payload_jsonArray = jsonResource["payload"]?.jsonArray
      // Only the first payload entry is mapped, and includes is passed on to the payload mapper
      // just as it is to the reference mappers.
      val payload = CuraForwardRehabilitationPlan_PayloadMapper.mapJson(payload_jsonArray?.getOrNull(0)?.jsonObject, includes)

      val relatives_jsonObjectList = JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraForwardRehabilitationPlan/relatives")
      // Unlike the single-valued extensions, relatives collects every extension with this url, so
      // repeated entries become a list.
      val relatives = CuraReferenceMapper.mapJsonList<CuraRelatedPerson>(relatives_jsonObjectList, includes)

      val statusDetails_jsonObject = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraForwardRehabilitationPlan/statusDetails")
      val statusDetails = StringMapper.mapJson(statusDetails_jsonObject)

      // meta is read with this class's own fhirProfile, which mapToFhir always writes as the first
      // profile entry.
      val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraForwardRehabilitationPlan.fhirProfile)

      // Arguments are positional, so their order must match the CuraForwardRehabilitationPlan
      // constructor parameters.
      return CuraForwardRehabilitationPlan(
        id,
        originalCommunication,
        recipient,
        requestedOn,
        requester,
        sender,
        status,
        subject,
        handledComment,
        identifier,
        payload,
        relatives,
        statusDetails,
        meta
      )
    }

    /**
     * Builds the CommunicationRequest JSON and returns null only when given null.
     */
    override fun mapToFhir(resource: CuraForwardRehabilitationPlan?): JsonObject? {
      if (resource == null) return null

      return buildJsonObject {
        put("resourceType", "CommunicationRequest")
        // Only idPart goes into id; the version, if there is one, is written below as
        // meta.versionId.
        put("id", resource.id.idPart)

        put("meta", buildJsonObject {
          // The profile array always starts with this class's fhirProfile, followed by any
          // additionalProfiles, so it is never empty.
          put("profile", buildJsonArray {
            add(CuraForwardRehabilitationPlan.fhirProfile)
            resource.meta?.additionalProfiles?.forEach {
              add(it)
            }
          })

          if (resource.meta?.lastUpdated != null) {
            put("lastUpdated", resource.meta?.lastUpdated)
          }

          if (resource.id.version != null) {
            put("versionId", resource.id.version)
          }

          // When timestamps is present, an extension array is written even if every timestamp maps
          // to null, which leaves the array empty. From each mapped timestamp only its nested
          // extension element is copied, under the fixed url for that kind of timestamp, and the
          // mapped object's other keys are dropped.
          resource.meta?.timestamps?.let { timestamps ->
            put("extension", buildJsonArray {
              CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestampJsonObject ->
                add(buildJsonObject {
                  put("url", SystemCreatedTimestamp.fhirProfile)
                  timestampJsonObject["extension"]?.let { extensionElement -> put("extension", extensionElement) }
                })
              }

              CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestampJsonObject ->
                add(buildJsonObject {
                  put("url", SystemUpdatedTimestamp.fhirProfile)
                  timestampJsonObject["extension"]?.let { extensionElement -> put("extension", extensionElement) }
                })
              }

              CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestampJsonObject ->
                add(buildJsonObject {
                  put("url", ClientCreatedTimestamp.fhirProfile)
                  timestampJsonObject["extension"]?.let { extensionElement -> put("extension", extensionElement) }
                })
              }

              CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestampJsonObject ->
                add(buildJsonObject {
                  put("url", ClientUpdatedTimestamp.fhirProfile)
                  timestampJsonObject["extension"]?.let { extensionElement -> put("extension", extensionElement) }
                })
              }
            })
          }
        })

        // identifier, like recipient and payload, is wrapped in a one-element array to match the
        // array whose first item mapJson reads.
        resource.identifier?.let { identifier -> put("identifier", buildJsonArray {
          add(identifier.toFhir())
        }) }

        put("sender", resource.sender.toFhir())

        put("recipient", buildJsonArray {
          add(resource.recipient.toFhir())
        })

        resource.payload?.let { payload -> put("payload", buildJsonArray {
          // If the payload mapper returns null, an empty payload array is still written.
          CuraForwardRehabilitationPlan_PayloadMapper.mapToFhir(payload)?.let { jsonElement ->
            add(jsonElement)
          }
        }) }

        put("requester", resource.requester.toFhir())

        put("status", resource.status.toFhir())

        put("requestedOn", resource.requestedOn.toFhir())

        put("subject", resource.subject.toFhir())

        // This extension array is never empty because originalCommunication is required and is
        // always appended last. Entries come in a fixed order, while mapJson finds them by url.
        put("extension", buildJsonArray {
          resource.statusDetails?.let { statusDetails -> add(buildJsonObject {
            put("url", "http://curafhir.dk/x/CuraForwardRehabilitationPlan/statusDetails")
            put("valueString", statusDetails)
          })
          }

          resource.handledComment?.let { handledComment -> add(buildJsonObject {
            put("url", "http://curafhir.dk/x/CuraForwardRehabilitationPlan/handledComment")
            put("valueString", handledComment)
          })
          }

          // Each relative gets its own extension object with the same url, which
          // findJsonObjectList in mapJson collects back into a list.
          resource.relatives?.forEach { relatives ->
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/CuraForwardRehabilitationPlan/relatives")
              // toFhir(this, relatives) writes the reference fields into the same object as the
              // url, so each extension is a single flat object.
              toFhir(this, relatives)
            })
          }

          // let here only names the non-null originalCommunication, so this entry is always
          // written.
          resource.originalCommunication.let { originalCommunication ->
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/CuraForwardRehabilitationPlan/originalCommunication")
              toFhir(this, originalCommunication)
            })
          }
        })
      }
    }
  }
}
