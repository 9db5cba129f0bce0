/*
 * Converts FHIR ReferralRequest JSON into CuraReferralRequest objects and back, through a
 * companion object that implements BaseResourceMapper, so callers use the class name itself as the
 * mapper. mapJson reads each top-level field with a dedicated mapper, passing the includes map to
 * the ones that resolve nested or referenced data, and treats id and status as required. mapToFhir
 * goes the other way: it always writes resourceType, id, meta and status, and adds each other
 * field only when it is non-null. Neither method keeps state, so they can be called in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ReferralStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class CuraReferralRequestMapper {
  public companion object : BaseResourceMapper<CuraReferralRequest> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraReferralRequest? {
      if (jsonResource == null) return null

      // With no id present, mapping stops with a PlatformServiceException instead of producing an
      // entity.
      val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
      val stringId = id.toString()

      // An unknown or absent status code makes ReferralStatusEnum.get yield null, so
      // CuraInvalidEntityHandler is asked for a substitute. If the handler also returns null, a
      // PlatformServiceException naming the resource id is thrown. A non-null substitute is cast
      // to ReferralStatusEnum and must be of that type. Because jsonPrimitive throws for an object
      // or array, a status of the wrong JSON shape fails before the lookup.
      val status = ReferralStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraReferralRequest", "status") ?: throw PlatformServiceException("Required value for field: CuraReferralRequest.status of type: ${ReferralStatusEnum::class.simpleName} not found for resource: $stringId")) as ReferralStatusEnum

      val date = LocalDateTimeMapper.mapJson(jsonResource["date"])

      val dateSent = LocalDateTimeMapper.mapJson(jsonResource["dateSent"])

      val description = StringMapper.mapJson(jsonResource["description"])

      // Optional fields follow one pattern: a missing key gives null through the safe calls, but a
      // key holding the wrong JSON kind makes jsonObject or jsonArray throw rather than return
      // null.
      val fulfillmentTime = PeriodMapper.mapJson(jsonResource["fulfillmentTime"]?.jsonObject, includes)

      val identifier: List<Identifier>? = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())

      val patient: Reference<CuraCitizen>? = CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes)

      val priority: CodeableConcept? = CodeableConceptMapper.mapJson(jsonResource["priority"]?.jsonObject, includes)

      val reason: CodeableConcept? = CodeableConceptMapper.mapJson(jsonResource["reason"]?.jsonObject, includes)

      // recipient and requester are read as references to Entity, so they can point at several
      // resource types, while patient is typed to CuraCitizen.
      val recipient: List<Reference<*>>? = CuraReferenceMapper.mapJsonList<Entity>(jsonResource["recipient"]?.jsonArray?.toList(), includes)

      val requester: Reference<*>? = CuraReferenceMapper.mapJson<Entity>(jsonResource["requester"]?.jsonObject, includes)

      val serviceRequested: List<CodeableConcept>? = CodeableConceptMapper.mapJsonList(jsonResource["serviceRequested"]?.jsonArray?.toList(), includes)

      val specialty: CodeableConcept? = CodeableConceptMapper.mapJson(jsonResource["specialty"]?.jsonObject, includes)

      val type: CodeableConcept? = CodeableConceptMapper.mapJson(jsonResource["type"]?.jsonObject, includes)

      // The meta block is read against CuraReferralRequest.fhirProfile, the same profile that
      // mapToFhir writes first into meta.profile.
      val metaInformation: MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, CuraReferralRequest.fhirProfile)

      // Arguments are positional, so their order must match the CuraReferralRequest constructor;
      // swapping two CodeableConcept values such as priority and reason would still compile.
      return CuraReferralRequest(id, status, date, dateSent, description, fulfillmentTime, identifier, patient, priority, reason, recipient, requester, serviceRequested, specialty, type, metaInformation)
    }

    override fun mapToFhir(resource: CuraReferralRequest?): JsonObject? {
      if (resource == null) {
        return null
      }

      return buildJsonObject {
        put("resourceType", "ReferralRequest")
        put("id", resource.id.idPart)
        put("meta", buildJsonObject {
          // The resource's own profile always comes first, followed by any additional profiles;
          // for additionalProfiles [P] the array is [CuraReferralRequest.fhirProfile, P].
          put("profile", buildJsonArray {
            add(CuraReferralRequest.fhirProfile)
            resource.meta?.additionalProfiles?.forEach { add(it) }
          })
          if (resource.meta?.lastUpdated != null) {
            put("lastUpdated", resource.meta?.lastUpdated)
          }
          if (resource.id.version != null) {
            put("versionId", resource.id.version)
          }

          // Each of the four timestamps becomes one extension entry whose url names the kind of
          // timestamp, carrying only the inner "extension" of the mapped value. A timestamp that
          // maps to null is skipped, so if all four map to null an empty array is still written.
          resource.meta?.timestamps?.let { ckTimestamp ->
            put("extension", buildJsonArray {
              CuraTimestampMapper.mapToFhir(ckTimestamp.serverCreated)?.let {
                add(buildJsonObject {
                  put("url", SystemCreatedTimestamp.fhirProfile)
                  it["extension"]?.let { put("extension", it) }
                })
              }
              CuraTimestampMapper.mapToFhir(ckTimestamp.serverUpdated)?.let {
                add(buildJsonObject {
                  put("url", SystemUpdatedTimestamp.fhirProfile)
                  it["extension"]?.let { put("extension", it) }
                })
              }
              CuraTimestampMapper.mapToFhir(ckTimestamp.clientCreated)?.let {
                add(buildJsonObject {
                  put("url", ClientCreatedTimestamp.fhirProfile)
                  it["extension"]?.let { put("extension", it) }
                })
              }


              CuraTimestampMapper.mapToFhir(ckTimestamp.clientUpdated)?.let {
                add(buildJsonObject {
                  put("url", ClientUpdatedTimestamp.fhirProfile)
                  it["extension"]?.let { put("extension", it) }
                })
              }
            })
          }
        })
        // status is written unconditionally, matching the required check in mapJson.
        put("status", FhirHelper.toFhir(resource.status))
        resource.identifier?.let { identifier ->
          put("identifier", buildJsonArray {
            identifier.forEach { add(FhirHelper.toFhir(it)) }
          })
        }
        resource.date?.let { put("date", FhirHelper.toFhir(it)) }
        // CodeableConcept fields are dropped both when null in the model and when their mapper
        // returns null, so no key is ever written with a null value.
        resource.type?.let { CodeableConceptMapper.mapToFhir(it)?.let { put("type", it) } }
        resource.specialty?.let { CodeableConceptMapper.mapToFhir(it)?.let { put("specialty", it) } }
        resource.priority?.let { CodeableConceptMapper.mapToFhir(it)?.let { put("priority", it) } }
        resource.patient?.let { put("patient", FhirHelper.toFhir(it)) }
        resource.requester?.let { put("requester", FhirHelper.toFhir(it)) }
        resource.recipient?.let { recipient ->
          put("recipient", buildJsonArray { recipient.forEach { add(FhirHelper.toFhir(it)) } })
        }
        resource.dateSent?.let { put("dateSent", FhirHelper.toFhir(it)) }
        resource.reason?.let { CodeableConceptMapper.mapToFhir(it)?.let { put("reason", it) } }
        resource.description?.let { put("description", FhirHelper.toFhir(it)) }
        resource.serviceRequested?.let { serviceRequested ->
          put("serviceRequested", buildJsonArray {
            // Entries whose mapping returns null are left out, so the array can be shorter than
            // the model list, or empty.
            serviceRequested.forEach { CodeableConceptMapper.mapToFhir(it)?.let { add(it) } }
          })
        }
        resource.fulfillmentTime?.let { PeriodMapper.mapToFhir(it)?.let { put("fulfillmentTime", it) } }
      }
    }
  }
}
