/*
 * Converts a FHIR MedicationAdministration JSON object into a CuraIntMedicationAdministration and
 * back, and both directions return null for null input. mapJson reads each field through its own
 * mapper and passes each required value through the private required extension. That extension
 * falls back to CuraInvalidEntityHandler and otherwise throws PlatformServiceException naming the
 * class, the field and the resource id; only practitioner may stay null. mapToFhir rebuilds the
 * JSON and puts the medication into a "contained" array, with medicationReference pointing at it
 * by a local "#" reference, which is the form mapJson resolves on the way in.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationAdministrationStatusEnum

import kotlinx.datetime.LocalDateTime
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

class CuraIntMedicationAdministrationMapper {
    /**
     * The mapper lives in the companion object, so callers use the class name itself as the
     * BaseResourceMapper instance.
     */
    companion object : BaseResourceMapper<CuraIntMedicationAdministration> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraIntMedicationAdministration? {
          return jsonResource?.let {
              // The id is read first because every later required check reports it. A missing id
              // throws at once with "null" as the resource, without consulting the invalid entity
              // handler.
              val id: Id = JsonModelHelper.getId(jsonResource)
                  ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

              val dosage: CuraIntMedicationAdministration.Dosage = CuraIntMedicationAdministration_DosageMapper.mapJson(jsonResource["dosage"]?.jsonObject, includes).required(id, "CuraIntMedicationAdministration", "dosage")
              val time: LocalDateTime = LocalDateTimeMapper.mapJson(jsonResource["effectiveTimeDateTime"]).required(id, "CuraIntMedicationAdministration", "effectiveTime")
              // Only the first entry of the identifier array is read and any further entries are
              // ignored. A missing or empty array yields null, which required then handles.
              val identifier: Identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject).required(id, "CuraIntMedicationAdministration", "identifier")
              // The medication is resolved against the resource's own "contained" array rather
              // than the includes map, matching how mapToFhir writes it.
              val medication: Reference<CuraIntAdmMedication> = CuraReferenceMapper.mapJsonContained<CuraIntAdmMedication>(jsonResource["medicationReference"]?.jsonObject, jsonResource["contained"]?.jsonArray).required(id, "CuraIntMedicationAdministration", "medication")
              val patient: Reference<CuraCitizen> = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["patient"]?.jsonObject, includes).required(id, "CuraIntMedicationAdministration", "patient")
              // The status text is looked up in the enum. A missing key or an unknown code gives
              // null and goes to required.
              val status: MedicationAdministrationStatusEnum = MedicationAdministrationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content).required(id, "CuraIntMedicationAdministration", "status")
              // practitioner is optional
              val practitioner: Reference<CuraPractitioner>? = CuraReferenceMapper.mapJson(jsonResource["practitioner"]?.jsonObject, includes)
              // This return exits mapJson itself rather than just the lambda, which works because
              // let is inline; the returned value is the same either way.
              return CuraIntMedicationAdministration(id,dosage,time,
                  identifier,medication,patient,status, practitioner,
                  JsonModelHelper.getMetaInformation(jsonResource, CuraIntMedicationAdministration.fhirProfile))
          }
      }
        override fun mapToFhir(resource: CuraIntMedicationAdministration?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    put("resourceType", "MedicationAdministration")
                    put("id", resource.id.idPart)
                    putJsonObject("meta") {
                        putJsonArray("profile") {
                            // The class's own fhirProfile is always written as the first profile,
                            // followed by any additional profiles kept in meta.
                            add(CuraIntMedicationAdministration.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        }
                        // lastUpdated and versionId are written only when present, so a model
                        // without them produces a meta containing just the profile array.
                        resource.meta?.lastUpdated?.let { put("lastUpdated", resource.meta?.lastUpdated) }
                        resource.id.version?.let { put("versionId", resource.id.version) }
                        // The extension array is created whenever a timestamps object exists, even
                        // if all four timestamps map to null and it stays empty.
                        resource.meta?.timestamps?.let { ts ->
                            putJsonArray("extension") {
                                // Only the nested "extension" of each mapped timestamp is copied,
                                // under the URL of its matching timestamp profile. Any other keys
                                // the timestamp mapper produces are dropped.
                                CuraTimestampMapper.mapToFhir(ts.serverCreated)?.let {
                                    addJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    }
                                }
                                CuraTimestampMapper.mapToFhir(ts.serverUpdated)?.let {
                                    addJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    }
                                }
                                CuraTimestampMapper.mapToFhir(ts.clientCreated)?.let {
                                    addJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    }
                                }
                                CuraTimestampMapper.mapToFhir(ts.clientUpdated)?.let {
                                    addJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    }
                                }
                            }
                        }
                    }
                    // The contained array is always written. It holds the mapped medication, or
                    // nothing when containedResource maps to null.
                    putJsonArray("contained") {
                        CuraIntAdmMedicationMapper.mapToFhir(resource.medication.containedResource)?.let { add(it) }
                    }

                    val identifier: Identifier = resource.identifier
                    putJsonArray("identifier") {
                        add(FhirHelper.toFhir(identifier))
                    }
                    val status: MedicationAdministrationStatusEnum = resource.status
                    // The cast to SimpleEnumCode selects the FhirHelper.toFhir overload that
                    // serialises an enum code.
                    put("status", FhirHelper.toFhir(status as SimpleEnumCode))

                    val patient: Reference<CuraCitizen> = resource.patient
                    put("patient", FhirHelper.toFhir(patient))

                    val practitioner: Reference<CuraPractitioner>? = resource.practitioner
                    // A null practitioner leaves the key out entirely, which mapJson reads back as
                    // null without invoking required.
                    practitioner?.let{
                        put("practitioner", FhirHelper.toFhir(practitioner))
                    }

                    val effectiveTime: LocalDateTime = resource.effectiveTime
                    put("effectiveTimeDateTime", FhirHelper.toFhir(effectiveTime))

                    // points at the medication placed in "contained"
                    val medication: Reference<CuraIntAdmMedication> = resource.medication
                    // With an idPart of "med1" this writes "#med1". That value must match the id
                    // of the medication placed in "contained" for mapJsonContained to find it
                    // again.
                    putJsonObject("medicationReference") {
                        put("reference", "#${medication.id.idPart}")
                    }

                    val dosage: CuraIntMedicationAdministration.Dosage = resource.dosage
                    // The dosage key is written only when the dosage mapper returns an object. On
                    // the way in, a missing dosage goes through required.
                    CuraIntMedicationAdministration_DosageMapper.mapToFhir(dosage)?.let{
                        put("dosage", it)
                    }
                }
            }
        }
    }
}

/**
 * The mapped value, or else the invalid entity handler's substitute; throws when it has none.
 */
private inline fun <reified T> T?.required(id: Any?, className: String, fieldName: String): T =
    this ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<T>(className, fieldName)
        ?: throw PlatformServiceException("Required value for field: $className.$fieldName of type: ${T::class.simpleName} not found for resource: $id")
