/*
 * Converts a FHIR Communication resource in JSON to a MedcomHomeCareObservationLetter model and
 * back again. mapJson reads standard Communication elements such as sender, recipient, status,
 * subject, requestDetail, payload, sent and identifier straight from the resource. It reads every
 * other field from the "extension" array, picking the entry whose "url" equals that field's fixed
 * curafhir.dk address. mapToFhir writes the same elements and extension entries, with meta,
 * profiles and timestamps built from the model's meta and id. The companion holds no state, so the
 * two methods can be called in any order and from any caller.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The class has no members of its own. All mapping lives in the companion object, so callers use
 * the class name itself as the BaseResourceMapper.
 */
public class MedcomHomeCareObservationLetterMapper {
  public companion object : BaseResourceMapper<MedcomHomeCareObservationLetter> {
    /**
     * Returns null for a null resource. Otherwise it resolves id first, because every later
     * required-field error message includes it. Seven fields are required: author, authorRole,
     * recipient, requestDetail, sender, status and subject. Each one uses its mapper result, else
     * the non-null value from CuraInvalidEntityHandler.handleRequiredFieldMissing, else it throws
     * PlatformServiceException. Optional fields go straight from their mapper into the
     * constructor.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): MedcomHomeCareObservationLetter? {
      if (jsonResource == null) return null
      // When the resource has no "extension" key, this is null. That null is then passed to every
      // JsonHelper.findJsonObject lookup below.
      val fhirResourceExtension =
          jsonResource["extension"]?.jsonArray
          
      // id has no invalid-entity fallback: a missing id throws at once. The message says
      // "resource: null" because no id is known yet.
      var id: Id
          = (JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
              "Required value for field: id of type: ${Id::class.simpleName} " +
              "not found for resource: null")
          )
      // The whole matching extension object, not a value child, goes to CuraReferenceMapper. The
      // handler's fallback value is cast, and generic arguments are erased, so only the Reference
      // class itself is checked at runtime.
      var author: Reference<CuraPractitioner>
          = ((CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(fhirResourceExtension,"url","http://curafhir.dk/x/MedcomHomeCareObservationLetter/author")?.jsonObject, includes)) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomHomeCareObservationLetter","author") ?: throw PlatformServiceException(
              "Required value for field: MedcomHomeCareObservationLetter.author of type: ${com.privivio.cura.kotlin.dataservice.coredataservice.Reference::class.simpleName} " +
              "not found for resource: ${id}")
          ) as Reference<CuraPractitioner>)
      // Unlike author, this reads the "valueCoding" child of the matching extension entry. An
      // entry that lacks valueCoding behaves like a missing field and takes the fallback path.
      var authorRole: Coding
          = ((CodingMapper.mapJson(JsonHelper.findJsonObject(fhirResourceExtension,"url","http://curafhir.dk/x/MedcomHomeCareObservationLetter/authorRole")?.jsonObject?.get("valueCoding")?.jsonObject, includes)) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomHomeCareObservationLetter","authorRole") ?: throw PlatformServiceException(
              "Required value for field: MedcomHomeCareObservationLetter.authorRole of type: ${com.privivio.cura.kotlin.core.model.Coding::class.simpleName} " +
              "not found for resource: ${id}")
          ) as Coding)
      // Only index 0 of the recipient array is read, and any further recipients are dropped. An
      // empty or absent array makes getOrNull return null, which leads to the handler or the
      // exception.
      var recipient: Reference<CuraExternalOrganization>
          = ((CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomHomeCareObservationLetter","recipient") ?: throw PlatformServiceException(
              "Required value for field: MedcomHomeCareObservationLetter.recipient of type: ${com.privivio.cura.kotlin.dataservice.coredataservice.Reference::class.simpleName} " +
              "not found for resource: ${id}")
          ) as Reference<CuraExternalOrganization>)
      var requestDetail: Reference<CuraEntity>
          = ((CuraReferenceMapper.mapJson(jsonResource["requestDetail"]?.jsonObject, includes)) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomHomeCareObservationLetter","requestDetail") ?: throw PlatformServiceException(
              "Required value for field: MedcomHomeCareObservationLetter.requestDetail of type: ${com.privivio.cura.kotlin.dataservice.coredataservice.Reference::class.simpleName} " +
              "not found for resource: ${id}")
          ) as Reference<CuraEntity>)
      var sender: Reference<CuraOrganization>
          = ((CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes)) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomHomeCareObservationLetter","sender") ?: throw PlatformServiceException(
              "Required value for field: MedcomHomeCareObservationLetter.sender of type: ${com.privivio.cura.kotlin.dataservice.coredataservice.Reference::class.simpleName} " +
              "not found for resource: ${id}")
          ) as Reference<CuraOrganization>)
      // The primitive's text content is looked up through CommunicationStatusEnum.get. A missing
      // status takes the fallback path, as does any code for which get returns null.
      var status: CommunicationStatusEnum
          = ((CommunicationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomHomeCareObservationLetter","status") ?: throw PlatformServiceException(
              "Required value for field: MedcomHomeCareObservationLetter.status of type: ${CommunicationStatusEnum::class.simpleName} " +
              "not found for resource: ${id}")
          ) as CommunicationStatusEnum)
      var subject: Reference<CuraCitizen>
          = ((CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomHomeCareObservationLetter","subject") ?: throw PlatformServiceException(
              "Required value for field: MedcomHomeCareObservationLetter.subject of type: ${com.privivio.cura.kotlin.dataservice.coredataservice.Reference::class.simpleName} " +
              "not found for resource: ${id}")
          ) as Reference<CuraCitizen>)
      // From here on the fields are optional: no handler or throw is involved, so whatever the
      // mapper returns, including null, goes into the model. StringMapper receives the whole
      // extension entry.
      var consentProxyName: String?
          = StringMapper.mapJson(JsonHelper.findJsonObject(fhirResourceExtension,"url","http://curafhir.dk/x/MedcomHomeCareObservationLetter/consentProxyName")?.jsonObject)
      var consentType: Coding?
          = CodingMapper.mapJson(JsonHelper.findJsonObject(fhirResourceExtension,"url","http://curafhir.dk/x/MedcomHomeCareObservationLetter/consentType")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
      var handledComment: String?
          = StringMapper.mapJson(JsonHelper.findJsonObject(fhirResourceExtension,"url","http://curafhir.dk/x/MedcomHomeCareObservationLetter/handledComment")?.jsonObject)
      // The full identifier array is converted, so every element is kept, unlike recipient and
      // payload.
      var identifier: List<Identifier>?
          = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
      var observation: Reference<CuraDynamicObservation>?
          = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(fhirResourceExtension,"url","http://curafhir.dk/x/MedcomHomeCareObservationLetter/observation")?.jsonObject, includes)
      // Only the first payload element is mapped; mapToFhir writes back at most one.
      var payload: MedcomHomeCareObservationLetter.Payload?
          = MedcomHomeCareObservationLetter_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
      var requestedOn: LocalDateTime?
          = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(fhirResourceExtension,"url","http://curafhir.dk/x/MedcomHomeCareObservationLetter/requestedOn")?.jsonObject)
      // sent is a plain Communication element, so the raw JsonElement is passed. requestedOn, by
      // contrast, passes its extension entry.
      var sent: LocalDateTime?
          = LocalDateTimeMapper.mapJson(jsonResource["sent"])
      var statusDetails: String?
          = StringMapper.mapJson(JsonHelper.findJsonObject(fhirResourceExtension,"url","http://curafhir.dk/x/MedcomHomeCareObservationLetter/statusDetails")?.jsonObject)
      // The letter's own fhirProfile is passed so JsonModelHelper can tell it apart from any other
      // profiles listed in meta.
      var meta: MetaInformation?
          = JsonModelHelper.getMetaInformation(jsonResource, MedcomHomeCareObservationLetter.fhirProfile)
      return MedcomHomeCareObservationLetter(
          id = id,
          author = author,
          authorRole = authorRole,
          recipient = recipient,
          requestDetail = requestDetail,
          sender = sender,
          status = status,
          subject = subject,
          consentProxyName = consentProxyName,
          consentType = consentType,
          handledComment = handledComment,
          identifier = identifier,
          observation = observation,
          payload = payload,
          requestedOn = requestedOn,
          sent = sent,
          statusDetails = statusDetails,
          meta = meta
          )
    }
    /**
     * Returns null for a null resource. Otherwise it builds the root object in a fixed order:
     * resourceType "Communication", id, meta, the optional and required standard elements, and
     * finally the "extension" array.
     */
    override fun mapToFhir(resource: MedcomHomeCareObservationLetter?): JsonObject? {
      if (resource == null) return null
      // Inside the lambda, the local val names the JsonObjectBuilder receiver. Outside, the same
      // name holds the finished JsonObject that is returned at the end. The nested builders below
      // use the same pattern.
      val rootObjBuilder = buildJsonObject { val rootObjBuilder = this
      rootObjBuilder.put("resourceType", "Communication")
      rootObjBuilder.put("id", resource.id.idPart)
      val metaInformationObject = buildJsonObject { val metaInformationObject = this
      // The letter's fhirProfile always comes first, followed by any additional profiles. For
      // example, two additional profiles give a three-element array.
      val profileArrayBuilder = buildJsonArray { val profileArrayBuilder = this
      profileArrayBuilder.add(MedcomHomeCareObservationLetter.fhirProfile)
      resource.meta?.additionalProfiles?.forEach { profile -> profileArrayBuilder.add(profile) }
      }
      // Because profile is always present, "meta" is always written, even when resource.meta is
      // null.
      metaInformationObject.put("profile", profileArrayBuilder)
      if(resource.meta?.lastUpdated != null) {
        metaInformationObject.put("lastUpdated", resource.meta?.lastUpdated)
      }
      // versionId comes from the id's version, not from meta.
      if(resource.id.version != null) {
        metaInformationObject.put("versionId", resource.id.version)
      }
      // Each of the four timestamps is mapped separately. Only those that CuraTimestampMapper
      // turns into a non-null object are added, in the order serverCreated, serverUpdated,
      // clientCreated, clientUpdated. Each entry takes its own profile as its url and copies only
      // the "extension" child of the mapped object.
      resource.meta?.timestamps?.let { timestampsFound ->
        val extensionTimestampsArrayBuilder = buildJsonArray { val extensionTimestampsArrayBuilder = this
        CuraTimestampMapper.mapToFhir(timestampsFound.serverCreated)?.let { mappedCreationTimestamp ->
          val serverCreatedJsonBuilder = buildJsonObject { val serverCreatedJsonBuilder = this
          serverCreatedJsonBuilder.put("url", SystemCreatedTimestamp.fhirProfile)
          mappedCreationTimestamp["extension"]?.let { serverCreatedJsonBuilder.put("extension", it) }
          }
          extensionTimestampsArrayBuilder.add(serverCreatedJsonBuilder)
        }
        CuraTimestampMapper.mapToFhir(timestampsFound.serverUpdated)?.let { mappedCreationTimestamp ->
          val serverUpdatedJsonBuilder = buildJsonObject { val serverUpdatedJsonBuilder = this
          serverUpdatedJsonBuilder.put("url", SystemUpdatedTimestamp.fhirProfile)
          mappedCreationTimestamp["extension"]?.let { serverUpdatedJsonBuilder.put("extension", it) }
          }
          extensionTimestampsArrayBuilder.add(serverUpdatedJsonBuilder)
        }
        CuraTimestampMapper.mapToFhir(timestampsFound.clientCreated)?.let { mappedCreationTimestamp ->
          val clientCreatedJsonBuilder = buildJsonObject { val clientCreatedJsonBuilder = this
          clientCreatedJsonBuilder.put("url", ClientCreatedTimestamp.fhirProfile)
          mappedCreationTimestamp["extension"]?.let { clientCreatedJsonBuilder.put("extension", it) }
          }
          extensionTimestampsArrayBuilder.add(clientCreatedJsonBuilder)
        }
        CuraTimestampMapper.mapToFhir(timestampsFound.clientUpdated)?.let { mappedCreationTimestamp ->
          val clientUpdatedJsonBuilder = buildJsonObject { val clientUpdatedJsonBuilder = this
          clientUpdatedJsonBuilder.put("url", ClientUpdatedTimestamp.fhirProfile)
          mappedCreationTimestamp["extension"]?.let { clientUpdatedJsonBuilder.put("extension", it) }
          }
          extensionTimestampsArrayBuilder.add(clientUpdatedJsonBuilder)
        }
        }
        // This is written whenever timestamps is non-null. If all four map to null, meta gets an
        // empty extension array.
        metaInformationObject.put("extension", extensionTimestampsArrayBuilder)
      }
      }
      rootObjBuilder.put("meta", metaInformationObject)
      
     // Identifiers are written only for a non-null list. An empty list still produces
     // "identifier": [].
     resource.identifier?.let { identifierInstances ->
      val arrayBuilder = buildJsonArray { val arrayBuilder = this
      for(identifier in identifierInstances) {
        arrayBuilder.add(identifier.toFhir())
      }
      }
      rootObjBuilder.put("identifier", arrayBuilder)
    }
    
    resource.sender.let { fhirReferenceType ->
      rootObjBuilder.put("sender", fhirReferenceType.toFhir())
    }
    
    // The single recipient is wrapped in a one-element array, matching mapJson, which reads index
    // 0.
    resource.recipient.let { recipient ->
      val jsonArrayBuilder = buildJsonArray { val jsonArrayBuilder = this
      jsonArrayBuilder.add(recipient.toFhir())
      }
      rootObjBuilder.put("recipient", jsonArrayBuilder)
    }
    
      // The array is written even if the payload mapper returns null; a non-null payload that maps
      // to null gives "payload": [].
      resource.payload?.let { payloadFound ->
        val payloadJson = buildJsonArray { val payloadJson = this
        val payloadBuilder =  MedcomHomeCareObservationLetter_PayloadMapper.mapToFhir(payloadFound)
        payloadBuilder?.let {url -> payloadJson.add(url)}
        }
        rootObjBuilder.put("payload", payloadJson)
      }
      
    resource.status.let { fhirEnumType ->
      rootObjBuilder.put("status", fhirEnumType.toFhir())
    }
    
      // sent is left out when null. No fallback value is written.
      resource.sent?.let { dateTime ->
        rootObjBuilder.put("sent", dateTime.toFhir())
      }
      
    resource.subject.let { fhirReferenceType ->
      rootObjBuilder.put("subject", fhirReferenceType.toFhir())
    }
    
    resource.requestDetail.let { requestDetail ->
      rootObjBuilder.put("requestDetail", requestDetail.toFhir())
    }
    
      // Entries are added in the order author, authorRole, observation, statusDetails,
      // requestedOn, consentType, consentProxyName, handledComment. mapJson looks each entry up by
      // its url, so this order does not matter for reading back. author and authorRole are
      // non-null, so the array always has at least two entries.
      val extensionBuilder = buildJsonArray { val extensionBuilder = this
        
    resource.author.let { author ->
      val authorExtensionBuilder = buildJsonObject { val authorExtensionBuilder = this
      authorExtensionBuilder.put("url", "http://curafhir.dk/x/MedcomHomeCareObservationLetter/author")
      // The reference is written through the builder's toFhir into the same object as "url",
      // rather than under a value key. This mirrors mapJson, which hands the whole extension entry
      // to CuraReferenceMapper.
      authorExtensionBuilder.toFhir(author)
      }
      extensionBuilder.add(authorExtensionBuilder)
    }
    resource.authorRole.let { authorRole ->
      val authorRoleExtensionBuilder = buildJsonObject { val authorRoleExtensionBuilder = this
      authorRoleExtensionBuilder.put("url", "http://curafhir.dk/x/MedcomHomeCareObservationLetter/authorRole")
      // If CodingMapper returns null, the entry is still added but holds only its url.
      CodingMapper.mapToFhir(authorRole)?.let { authorRoleExtensionBuilder.put("valueCoding", it) }
      }
      extensionBuilder.add(authorRoleExtensionBuilder)
    }
    resource.observation?.let { observation ->
      val observationExtensionBuilder = buildJsonObject { val observationExtensionBuilder = this
      observationExtensionBuilder.put("url", "http://curafhir.dk/x/MedcomHomeCareObservationLetter/observation")
      // This is written the same way as author. mapJson reads observation back from the whole
      // entry through CuraReferenceMapper.
      observationExtensionBuilder.toFhir(observation)
      }
      extensionBuilder.add(observationExtensionBuilder)
    }
    resource.statusDetails?.let { statusDetails ->
      val statusDetailsExtensionBuilder = buildJsonObject { val statusDetailsExtensionBuilder = this
      statusDetailsExtensionBuilder.put("url", "http://curafhir.dk/x/MedcomHomeCareObservationLetter/statusDetails")
      // statusDetails, consentProxyName and handledComment are all written as "valueString".
      statusDetailsExtensionBuilder.put("valueString", statusDetails)
      }
      extensionBuilder.add(statusDetailsExtensionBuilder)
    }
    resource.requestedOn?.let { requestedOn ->
      val requestedOnExtensionBuilder = buildJsonObject { val requestedOnExtensionBuilder = this
      requestedOnExtensionBuilder.put("url", "http://curafhir.dk/x/MedcomHomeCareObservationLetter/requestedOn")
      // requestedOn is written through the builder's toFhir, not as a value key. mapJson passes
      // the whole entry to LocalDateTimeMapper.
      requestedOnExtensionBuilder.toFhir(requestedOn)
      }
      extensionBuilder.add(requestedOnExtensionBuilder)
    }
    resource.consentType?.let { consentType ->
      val consentTypeExtensionBuilder = buildJsonObject { val consentTypeExtensionBuilder = this
      consentTypeExtensionBuilder.put("url", "http://curafhir.dk/x/MedcomHomeCareObservationLetter/consentType")
      // Same as authorRole: a null mapping leaves an entry with only its url.
      CodingMapper.mapToFhir(consentType)?.let { consentTypeExtensionBuilder.put("valueCoding", it) }
      }
      extensionBuilder.add(consentTypeExtensionBuilder)
    }
    resource.consentProxyName?.let { consentProxyName ->
      val consentProxyNameExtensionBuilder = buildJsonObject { val consentProxyNameExtensionBuilder = this
      consentProxyNameExtensionBuilder.put("url", "http://curafhir.dk/x/MedcomHomeCareObservationLetter/consentProxyName")
      consentProxyNameExtensionBuilder.put("valueString", consentProxyName)
      }
      extensionBuilder.add(consentProxyNameExtensionBuilder)
    }
    resource.handledComment?.let { handledComment ->
      val handledCommentExtensionBuilder = buildJsonObject { val handledCommentExtensionBuilder = this
      handledCommentExtensionBuilder.put("url", "http://curafhir.dk/x/MedcomHomeCareObservationLetter/handledComment")
      handledCommentExtensionBuilder.put("valueString", handledComment)
      }
      extensionBuilder.add(handledCommentExtensionBuilder)
    }
      }
      // "extension" is always present in the output, because the array never has fewer than the
      // author and authorRole entries.
      rootObjBuilder.put("extension", extensionBuilder)
      }
      // This is the finished JsonObject from the outer builder, not the builder receiver of the
      // same name.
      return rootObjBuilder
    }
    }
  }
