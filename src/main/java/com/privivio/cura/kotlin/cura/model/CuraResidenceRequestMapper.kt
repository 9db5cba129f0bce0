/*
 * Converts a CuraResidenceRequest model to and from a FHIR "Basic" JSON resource. mapJson reads id
 * and code from top-level fields and every other field from the "extension" array. It matches each
 * entry by its "url" and hands it to a mapper for that field's type. mapToFhir walks the model and
 * writes entries under the same url strings, plus CuraResidenceRequest.fhirProfile in meta, so a
 * url changed on one side must be changed on the other for the field to survive a round trip. Only
 * id, code and patient are required; every other field becomes null when its entry is absent.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObjectList
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getId
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getMetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * The outer class has no members of its own; all mapping goes through the companion, for example
 * CuraResidenceRequestMapper.mapJson(json, includes).
 */
public class CuraResidenceRequestMapper {

  /**
   * The companion implements BaseResourceMapper<CuraResidenceRequest>, so it can be passed
   * wherever that mapper interface is expected. It holds no fields, so separate calls share no
   * state.
   */
  public companion object : BaseResourceMapper<CuraResidenceRequest> {

    /**
     * includes is forwarded only to the mappers that take it (CodeableConcept, Coding,
     * CuraReference and Cohabitant). The scalar mappers for String, Boolean, Int, Double and
     * LocalDateTime receive only the extension entry.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>):
        CuraResidenceRequest? {
      // A null resource yields null instead of an exception, so an absent optional resource can be
      // passed straight through.
      if (jsonResource == null) {
        return null
      }
      // This is null when the resource has no "extension" key, and that null is handed to every
      // lookup below. If "extension" is present but not a JSON array, jsonArray throws
      // IllegalArgumentException before any field is read.
      val extensionJsonArray = jsonResource["extension"]?.jsonArray
      // The id is resolved first because the later error messages quote it. The message here can
      // only say "resource: null", since no id exists yet.
      val id = getId(jsonResource)
          ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
      // code is read from the top-level "code" object, not from an extension. It is a var so the
      // fallback below can replace it.
      var codeObjectProp = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
      // When code is missing or its mapper returns null, CuraInvalidEntityHandler is asked for a
      // substitute. A null substitute raises PlatformServiceException with the id in the message.
      // A non-null substitute is cast to CodeableConcept, so a substitute of another type fails
      // with ClassCastException.
      if (codeObjectProp == null) {
        codeObjectProp =
            (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraResidenceRequest",
                "code")
                ?: throw PlatformServiceException("Required value for field: CuraResidenceRequest.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}")) as CodeableConcept
      }
      // patient is the one required field held in an extension, the entry whose url ends in
      // /patient. That whole entry is mapped as a reference to a CuraCitizen.
      var patientObjectProp =
          CuraReferenceMapper.mapJson<CuraCitizen>(findJsonObject(extensionJsonArray,
              "url",
              "http://curafhir.dk/x/CuraResidenceRequest/patient")?.jsonObject, includes)
      // This uses the same fallback as code. Because of type erasure, the cast checks only that
      // the substitute is a Reference, not its CuraCitizen type argument.
      if (patientObjectProp == null) {
        patientObjectProp =
            (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraResidenceRequest",
                "patient")
                ?: throw PlatformServiceException("Required value for field: CuraResidenceRequest.patient of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraCitizen>
      }
      // Boolean, Int, Double, String and LocalDateTime fields pass the whole matched entry to
      // their mapper. Single Coding fields (elevator, guaranteeOfWaitingTimeWeeks, municipality)
      // first unwrap its "valueCoding" object. unit passes the whole list of matched entries to
      // CuraReferenceMapper.mapJsonList without unwrapping. meta is built by getMetaInformation
      // with this model's fhirProfile.
      return CuraResidenceRequest(id = id,
          code = codeObjectProp,
          patient = patientObjectProp,
          accompanyingChildren =
              StringMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/accompanyingChildren")?.jsonObject),
          additionalInformation =
              StringMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/additionalInformation")?.jsonObject),
          balcony =
              BooleanMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/balcony")?.jsonObject),
          cohabitant =
              CohabitantMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/cohabitant")?.jsonObject, includes),
          corridorFlat =
              BooleanMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/corridorFlat")?.jsonObject),
          daycareNumberOfDaysPerWeek =
              IntMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/daycareNumberOfDaysPerWeek")?.jsonObject),
          doubleHousing =
              BooleanMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/doubleHousing")?.jsonObject),
          elevator =
              CodingMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/elevator")?.jsonObject?.get("valueCoding")?.jsonObject,
                  includes),
          freeChoice =
              BooleanMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/freeChoice")?.jsonObject),
          guaranteeOfWaitingTimeIndication =
              BooleanMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/guaranteeOfWaitingTimeIndication")?.jsonObject),
          guaranteeOfWaitingTimeWeeks =
              CodingMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/guaranteeOfWaitingTimeWeeks")?.jsonObject?.get("valueCoding")?.jsonObject,
                  includes),
          liftPossible =
              BooleanMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/liftPossible")?.jsonObject),
          maxAreaGross =
              DoubleMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/maxAreaGross")?.jsonObject),
          maxRent =
              DoubleMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/maxRent")?.jsonObject),
          minAreaGross =
              DoubleMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/minAreaGross")?.jsonObject),
          minFloor =
              IntMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/minFloor")?.jsonObject),
          municipality =
              CodingMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/municipality")?.jsonObject?.get("valueCoding")?.jsonObject,
                  includes),
          numberOfRoomsMax =
              IntMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/numberOfRoomsMax")?.jsonObject),
          numberOfRoomsMin =
              IntMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/numberOfRoomsMin")?.jsonObject),
          ownGarden =
              BooleanMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/ownGarden")?.jsonObject),
          ownKitchen =
              BooleanMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/ownKitchen")?.jsonObject),
          partOfMunicipality =
              CodingMapper.mapJsonList(findJsonObjectList(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/partOfMunicipality")?.mapNotNull {
                // For repeated fields, findJsonObjectList collects the entries carrying this url,
                // and mapNotNull drops any entry without a "valueCoding" key. For example, three
                // partOfMunicipality entries where one lacks valueCoding yield two codings. An
                // element that is not a JSON object makes jsonObject throw. The same pattern is
                // used for petsAllowed, quarter, targetGroup and typeOfPlace.
                it.jsonObject["valueCoding"]?.jsonObject }, includes),
          petsAllowed =
              CodingMapper.mapJsonList(findJsonObjectList(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/petsAllowed")?.mapNotNull {
                it.jsonObject["valueCoding"]?.jsonObject }, includes),
          profiledNursingHome =
              BooleanMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/profiledNursingHome")?.jsonObject),
          quarter =
              CodingMapper.mapJsonList(findJsonObjectList(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/quarter")?.mapNotNull {
                it.jsonObject["valueCoding"]?.jsonObject }, includes),
          roomforExtraBed =
              BooleanMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/roomforExtraBed")?.jsonObject),
          spouseNoWaitingCase =
              BooleanMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/spouseNoWaitingCase")?.jsonObject),
          spouseWithWaitingCase =
              BooleanMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/spouseWithWaitingCase")?.jsonObject),
          stayEndDate =
              LocalDateTimeMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/stayEndDate")?.jsonObject),
          stayStartDate =
              LocalDateTimeMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/stayStartDate")?.jsonObject),
          suitableForWheelchair =
              BooleanMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/suitableForWheelchair")?.jsonObject),
          targetGroup =
              CodingMapper.mapJsonList(findJsonObjectList(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/targetGroup")?.mapNotNull {
                it.jsonObject["valueCoding"]?.jsonObject }, includes),
          terrace =
              BooleanMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/terrace")?.jsonObject),
          typeOfPlace =
              CodingMapper.mapJsonList(findJsonObjectList(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/typeOfPlace")?.mapNotNull {
                it.jsonObject["valueCoding"]?.jsonObject }, includes),
          unit =
              CuraReferenceMapper.mapJsonList(findJsonObjectList(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/unit"), includes),
          xlHousing =
              BooleanMapper.mapJson(findJsonObject(extensionJsonArray,
                  "url",
                  "http://curafhir.dk/x/CuraResidenceRequest/xlHousing")?.jsonObject),
          meta = getMetaInformation(jsonResource, CuraResidenceRequest.fhirProfile))
    }

    /**
     * Builds the resource as a "Basic" object with id, meta, code and a single "extension" array
     * holding every set field. A null model yields null.
     */
    override fun mapToFhir(resource: CuraResidenceRequest?): JsonObject? {
      if (resource == null) return null
      val jsonObj = buildJsonObject {
        // resourceType is always "Basic"; the profile written into meta is what marks the JSON as
        // a residence request.
        put("resourceType", "Basic")
        // Only idPart goes into "id"; the version, if any, is written separately as
        // meta.versionId.
        put("id", resource.id.idPart)
        putJsonObject("meta") {
          // The array always starts with CuraResidenceRequest.fhirProfile, followed by any
          // additional profiles in their stored order. Duplicates are not filtered, so an
          // additional profile equal to the main one appears twice.
          putJsonArray("profile") {
            add(CuraResidenceRequest.fhirProfile)
            resource.meta?.additionalProfiles?.forEach { add(it) }
          }
          // The null check keeps "lastUpdated": null out of the output; putting a null value would
          // otherwise write a JSON null.
          if (resource.meta?.lastUpdated != null) {
            put("lastUpdated", resource.meta?.lastUpdated)
          }
          // versionId is emitted only for versioned ids, for the same reason as lastUpdated.
          if (resource.id.version != null) {
            put("versionId", resource.id.version)
          }
          // The meta "extension" array is created whenever a timestamps object exists, even if all
          // four timestamps map to null, in which case it is empty. Entries are written in a fixed
          // order: server created, server updated, client created, client updated.
          resource.meta?.timestamps?.let { timestamps ->
            putJsonArray("extension") {
              // Each timestamp entry takes its url from the timestamp type's profile and copies
              // only the "extension" member of the mapped timestamp. Any other keys the timestamp
              // mapper produced are discarded.
              CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { c ->
                addJsonObject {
                  put("url", SystemCreatedTimestamp.fhirProfile)
                  // If the mapped timestamp has no "extension" key, the entry carries just its
                  // url.
                  c["extension"]?.let {
                    put("extension", it)
                  }
                }
              }
              CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { c ->
                addJsonObject {
                  put("url", SystemUpdatedTimestamp.fhirProfile)
                  c["extension"]?.let {
                    put("extension", it)
                  }
                }
              }
              CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { c ->
                addJsonObject {
                  put("url", ClientCreatedTimestamp.fhirProfile)
                  c["extension"]?.let {
                    put("extension", it)
                  }
                }
              }
              CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { c ->
                addJsonObject {
                  put("url", ClientUpdatedTimestamp.fhirProfile)
                  c["extension"]?.let {
                    put("extension", it)
                  }
                }
              }
            }
          }
        }
        // code is written only when its mapper returns non-null, so the output can lack "code"
        // even though mapJson treats it as required.
        CodeableConceptMapper.mapToFhir(resource.code)?.also { code ->
          put("code", code)
        }
        // The write order here differs from the read order in mapJson. mapJson finds each entry by
        // its url, not by position. The array is never empty, because the patient entry further
        // down is always added.
        putJsonArray("extension") {
          // FhirHelper.toFhir receives the entry builder itself, so it adds the value key beside
          // "url" inside this same entry. Unset fields add no entry at all.
          resource.balcony?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/balcony")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.numberOfRoomsMin?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/numberOfRoomsMin")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.numberOfRoomsMax?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/numberOfRoomsMax")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.doubleHousing?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/doubleHousing")
              FhirHelper.toFhir(this, it)
            }
          }
          // Each element of a repeated field becomes its own entry with the same url; two
          // petsAllowed codings give two entries, which findJsonObjectList gathers again on read.
          // If CodingMapper returns null for an element, that entry still appears, holding only
          // its url.
          resource.petsAllowed?.forEach {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/petsAllowed")
              CodingMapper.mapToFhir(it)?.also { p -> put("valueCoding", p) }
            }
          }
          resource.suitableForWheelchair?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/suitableForWheelchair")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.maxRent?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/maxRent")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.minFloor?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/minFloor")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.liftPossible?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/liftPossible")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.targetGroup?.forEach {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/targetGroup")
              CodingMapper.mapToFhir(it)?.also { t -> put("valueCoding", t) }
            }
          }
          resource.stayEndDate?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/stayEndDate")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.stayStartDate?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/stayStartDate")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.typeOfPlace?.forEach {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/typeOfPlace")
              CodingMapper.mapToFhir(it)?.also { t -> put("valueCoding", t) }
            }
          }
          // Single Coding fields are nested under "valueCoding", the key mapJson unwraps before
          // calling CodingMapper.
          resource.guaranteeOfWaitingTimeWeeks?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/guaranteeOfWaitingTimeWeeks")
              CodingMapper.mapToFhir(it)?.also { p ->
                put("valueCoding", p)
              }
            }
          }
          resource.guaranteeOfWaitingTimeIndication?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/guaranteeOfWaitingTimeIndication")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.daycareNumberOfDaysPerWeek?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/daycareNumberOfDaysPerWeek")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.maxAreaGross?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/maxAreaGross")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.minAreaGross?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/minAreaGross")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.quarter?.forEach {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/quarter")
              CodingMapper.mapToFhir(it)?.also { p -> put("valueCoding", p) }
            }
          }
          resource.ownGarden?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/ownGarden")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.ownKitchen?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/ownKitchen")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.elevator?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/elevator")
              CodingMapper.mapToFhir(it)?.also { p -> put("valueCoding", p) }
            }
          }
          // Each unit reference becomes a separate entry built by FhirHelper.toFhir. On read, the
          // whole entries go to CuraReferenceMapper.mapJsonList.
          resource.unit?.forEach {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/unit")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.freeChoice?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/freeChoice")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.municipality?.let {
            addJsonObject {
                put("url", "http://curafhir.dk/x/CuraResidenceRequest/municipality")
              CodingMapper.mapToFhir(it)?.also { p -> put("valueCoding", p) }
            }
          }
          resource.corridorFlat?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/corridorFlat")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.partOfMunicipality?.forEach {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/partOfMunicipality")
              CodingMapper.mapToFhir(it)?.also { p -> put("valueCoding", p) }
            }
          }
          // Strings are written directly as "valueString" rather than through FhirHelper. On read,
          // StringMapper receives the whole entry.
          resource.accompanyingChildren?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/accompanyingChildren")
              put("valueString", it)
            }
          }
          resource.roomforExtraBed?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/roomforExtraBed")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.additionalInformation?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/additionalInformation")
              put("valueString", it)
            }
          }
          resource.terrace?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/terrace")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.xlHousing?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/xlHousing")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.spouseNoWaitingCase?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/spouseNoWaitingCase")
              FhirHelper.toFhir(this, it)
            }
          }
          resource.spouseWithWaitingCase?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/spouseWithWaitingCase")
              FhirHelper.toFhir(this, it)
            }
          }
          // Every top-level key of CohabitantMapper's output is copied into the entry after "url".
          // A "url" key in that output would replace the url just written, because a later put of
          // the same key overwrites the earlier one.
          resource.cohabitant?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/cohabitant")
              CohabitantMapper.mapToFhir(it)?.entries?.forEach { entry -> put(entry.key, entry.value) }
            }
          }
          // patient is added unconditionally because the model always holds one; this is what
          // mapJson's required-field check looks for on the way back.
          addJsonObject {
            put("url", "http://curafhir.dk/x/CuraResidenceRequest/patient")
            FhirHelper.toFhir(this, resource.patient)
          }
          resource.profiledNursingHome?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraResidenceRequest/profiledNursingHome")
              FhirHelper.toFhir(this, it)
            }
          }
        }
      }
      // The result is built in a single pass and is not checked against the profile; any missing
      // required content shows up only when it is read back.
      return jsonObj
    }
  }
}
