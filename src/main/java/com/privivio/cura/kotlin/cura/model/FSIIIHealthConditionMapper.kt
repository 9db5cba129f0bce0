/*
 * Converts an FSIIIHealthCondition to and from a FHIR-style JSON Condition resource. mapJson reads
 * top-level fields and extension entries picked out by their "url" value, and hands each one to a
 * field mapper. Missing required fields go through required, which asks CuraInvalidEntityHandler
 * for a substitute before throwing. mapToFhir writes the same data back as meta, then body fields,
 * then an extension array. Both methods use the same extension URLs, so a URL changed on one side
 * must also change on the other for data to round-trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** Mapper for [FSIIIHealthCondition] */
class FSIIIHealthConditionMapper {
  /**
   * The mapper lives in the companion object, so callers use FSIIIHealthConditionMapper.mapJson
   * and mapToFhir without creating an instance.
   */
  companion object : BaseResourceMapper<FSIIIHealthCondition> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): FSIIIHealthCondition? {
      if (jsonResource == null) {
        return null
      }
      // This is null when the resource has no extension array, and the null is passed to every
      // extension lookup below.
      val extension = jsonResource["extension"]?.jsonArray
      // The id is resolved first because every required() call puts id.toString() in its error
      // message. A missing id throws at once, without asking the invalid entity handler.
      val id = JsonModelHelper.getId(jsonResource)
        ?: throw PlatformServiceException(
          "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
        )
      // Only area, code, patient and verificationStatus go through required; every other field
      // stays null when absent. For area, only valueCoding is read from its extension entry, while
      // followUp, unfinished and lastAssertedDate pass their whole entry to their mapper.
      return FSIIIHealthCondition(
        id = id,
        area = CodingMapper.mapJson(
          JsonHelper.findJsonObject(
            extension,
            "url",
            value = "http://curafhir.dk/x/FSIIIHealthCondition/area"
          )?.jsonObject?.get("valueCoding")?.jsonObject,
          includes = includes
        )
          .required("area", id.toString()),
        code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes = includes)
          .required("code", id.toString()),
        patient = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["patient"]?.jsonObject, includes = includes)
          .required("patient", id.toString()),
        verificationStatus = ConditionVerificationStatusEnum.get(jsonResource["verificationStatus"]?.jsonPrimitive?.content)
          .required("verificationStatus", id.toString()),
        abatement = LocalDateTimeMapper.mapJson(jsonResource["abatementDateTime"]),
        followUp = FollowUpMapper.mapJson(
          JsonHelper.findJsonObject(
            extension,
            "url",
            value = "http://curafhir.dk/x/followUp"
          )?.jsonObject,
          includes = includes
        ),
        lastAssertedDate = LocalDateTimeMapper.mapJson(
          JsonHelper.findJsonObject(
            extension,
            "url",
            value = "http://curafhir.dk/x/lastAssertedDate"
          )?.jsonObject
        ),
        notes = StringMapper.mapJson(jsonResource["notes"]),
        unfinished = UnfinishedMapper.mapJson(
          JsonHelper.findJsonObject(
            extension,
            "url",
            value = "http://curafhir.dk/x/unfinished"
          )?.jsonObject,
          includes = includes
        ),
        meta = JsonModelHelper.getMetaInformation(jsonResource, FSIIIHealthCondition.fhirProfile)
      )
    }

    /** Returns the value, or the invalid entity handler's substitute; throws if neither is available. */
    private inline fun <reified T : Any> T?.required(field: String, resourceId: String): T {
      // A present value is returned as is, and the handler is only asked when the value is null.
      if (this != null) {
        return this
      }
      val handler: InvalidEntityHandler = CuraInvalidEntityHandler
      // Because T is reified, the cast is checked at runtime against T's class, so a substitute of
      // another class fails the cast. A null substitute falls through to the throw, and the
      // message names the resource id.
      return handler.handleRequiredFieldMissing("FSIIIHealthCondition", field) as T?
        ?: throw PlatformServiceException(
          "Required value for field: FSIIIHealthCondition.$field of type: ${T::class.simpleName} not found for resource: $resourceId"
        )
    }

    /**
     * Mirrors mapJson. A null resource gives null, and otherwise a new JSON object is built.
     */
    override fun mapToFhir(resource: FSIIIHealthCondition?): JsonObject? {
      if (resource == null) {
        return null
      }
      return buildJsonObject {
        put("resourceType", "Condition")
        put("id", resource.id.idPart)
        putJsonObject("meta") {
          putJsonArray("profile") {
            // The type's own profile is always the first entry, followed by any additional
            // profiles in their stored order.
            add(FSIIIHealthCondition.fhirProfile)
            // Additional profiles
            resource.meta?.additionalProfiles?.forEach { additionalProfile ->
              add(additionalProfile)
            }
          }
          // lastUpdated and versionId are added only when present, so missing values leave the key
          // out instead of writing JSON null.
          if (resource.meta?.lastUpdated != null) {
            put("lastUpdated", resource.meta?.lastUpdated)
          }
          if (resource.id.version != null) {
            put("versionId", resource.id.version)
          }
          // Each timestamp that maps to non-null becomes an entry with its own profile URL,
          // keeping only the "extension" member of the mapped object. If timestamps exist but all
          // four map to null, an empty extension array is still written.
          resource.meta?.timestamps?.let {
            putJsonArray("extension") {
              CuraTimestampMapper.mapToFhir(it.serverCreated)?.let {
                addJsonObject {
                  put("url", SystemCreatedTimestamp.fhirProfile)
                  it["extension"]?.let { put("extension", it) }
                }
              }
              CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let {
                addJsonObject {
                  put("url", SystemUpdatedTimestamp.fhirProfile)
                  it["extension"]?.let { put("extension", it) }
                }
              }
              CuraTimestampMapper.mapToFhir(it.clientCreated)?.let {
                addJsonObject {
                  put("url", ClientCreatedTimestamp.fhirProfile)
                  it["extension"]?.let { put("extension", it) }
                }
              }
              CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let {
                addJsonObject {
                  put("url", ClientUpdatedTimestamp.fhirProfile)
                  it["extension"]?.let { put("extension", it) }
                }
              }
            }
          }
        }
        // patient and verificationStatus are written without a null check because they are
        // required on read. code is added only when its mapper returns non-null.
        put("patient", FhirHelper.toFhir(resource.patient))
        CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
        put("verificationStatus", FhirHelper.toFhir(resource.verificationStatus))
        resource.abatement?.let { put("abatementDateTime", FhirHelper.toFhir(it)) }
        resource.notes?.let { put("notes", FhirHelper.toFhir(it)) }
        // This array is always written. Its entry order does not matter to mapJson, which finds
        // each entry by url.
        putJsonArray("extension") {
          if (resource.unfinished != null) {
            addJsonObject {
              put("url", "http://curafhir.dk/x/unfinished")
              // The mapped object's members are merged into the entry next to url, matching
              // mapJson, which passes the whole entry to UnfinishedMapper.
              UnfinishedMapper.mapToFhir(resource.unfinished)?.forEach { (property, value) -> put(property, value) }
            }
          }
          if (resource.lastAssertedDate != null) {
            addJsonObject {
              put("url", "http://curafhir.dk/x/lastAssertedDate")
              // FhirHelper writes the date straight into this entry's builder. The non-null
              // assertion relies on the check just above.
              FhirHelper.toFhir(this, resource.lastAssertedDate!!)
            }
          }
          if (resource.followUp != null) {
            addJsonObject {
              put("url", "http://curafhir.dk/x/followUp")
              FollowUpMapper.mapToFhir(resource.followUp)?.forEach { (property, value) -> put(property, value) }
            }
          }
          // The area entry is always added. If CodingMapper returns null, the entry holds only url
          // and no valueCoding.
          addJsonObject {
            put("url", "http://curafhir.dk/x/FSIIIHealthCondition/area")
            CodingMapper.mapToFhir(resource.area)?.let { put("valueCoding", it) }
          }
        }
      }
    }
  }
}
