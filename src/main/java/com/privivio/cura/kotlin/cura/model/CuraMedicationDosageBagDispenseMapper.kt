/*
 * Converts between a FHIR MedicationDispense JSON resource and the CuraMedicationDosageBagDispense
 * model, in both directions, through a companion object that implements BaseResourceMapper.
 * mapJson reads each field either from a top-level key or from an extension entry matched by its
 * url. Each required field falls back first to CuraInvalidEntityHandler and then to a
 * PlatformServiceException; only takenFromEffectuation may stay null. mapToFhir writes the same
 * keys and extension urls back, plus meta profiles and timestamps, so the url strings and key
 * names on both sides must be changed together.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationDispenseStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Has no state of its own; all behaviour sits in the companion, so callers use the class name as
 * the mapper.
 */
class CuraMedicationDosageBagDispenseMapper {

    /**
     * Implementing BaseResourceMapper on the companion lets generic code take this mapper as a
     * value without creating an instance.
     */
    companion object : BaseResourceMapper<CuraMedicationDosageBagDispense> {

        /**
         * Returns null only for a null input; for any other input it returns a fully populated
         * model or throws. The includes map is handed to the reference mappers but not to the
         * contained medication lookup.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMedicationDosageBagDispense? {
            jsonResource ?: return null

            // Is null when the resource has no extension key; every extension-based lookup below
            // receives that null unchanged. A non-array value here throws from
            // kotlinx.serialization's jsonArray accessor.
            val extension: JsonArray? = jsonResource["extension"]?.jsonArray

            // The id is read before anything else so that each later error message can name the
            // resource. A missing id skips the invalid-entity handler and throws at once, which is
            // why this message reports the resource as null.
            val id: Id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            val authorizingPrescriptionValue: String = "authorizingPrescription"
            // Only the first element of the authorizingPrescription array is read, and any others
            // are ignored. An empty or absent array gives null and takes the missing-field path.
            val authorizingPrescriptionJson = jsonResource["authorizingPrescription"]?.jsonArray?.getOrNull(0)?.jsonObject
            // Every required field follows the same chain: the mapper result, else whatever the
            // handler returns cast to the field type, else a throw. A null from the handler
            // reaches the throw, while a value of the wrong class fails the cast.
            val authorizingPrescription: Reference<CuraMedicationOrder> = CuraReferenceMapper.mapJson(authorizingPrescriptionJson, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationDosageBagDispense", authorizingPrescriptionValue) as Reference<CuraMedicationOrder>?
                    ?: throw PlatformServiceException("Required value for field: ${CuraMedicationDosageBagDispense::class.simpleName}.$authorizingPrescriptionValue of type: ${Reference::class.simpleName} not found for resource: $id")

            val authorizingPrescriptionDosageInstructionValue: String = "authorizingPrescriptionDosageInstruction"
            // The extension entry is found by its url, and the whole entry object is passed to
            // StringMapper. mapToFhir writes this value under valueString in an entry with the
            // same url.
            val authorizingPrescriptionDosageInstructionJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraMedicationDosageBagDispense/authorizingPrescriptionDosageInstruction")
            val authorizingPrescriptionDosageInstruction: String = StringMapper.mapJson(authorizingPrescriptionDosageInstructionJson)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationDosageBagDispense", authorizingPrescriptionDosageInstructionValue) as String?
                    ?: throw PlatformServiceException("Required value for field: ${CuraMedicationDosageBagDispense::class.simpleName}.$authorizingPrescriptionDosageInstructionValue of type: ${String::class.simpleName} not found for resource: $id")

            val dispenserValue: String = "dispenser"
            // Unlike authorizingPrescription, dispenser is a single object rather than an array.
            val dispenserJson = jsonResource["dispenser"]?.jsonObject
            val dispenser: Reference<CuraPractitioner> = CuraReferenceMapper.mapJson(dispenserJson, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationDosageBagDispense", dispenserValue) as Reference<CuraPractitioner>?
                    ?: throw PlatformServiceException("Required value for field: ${CuraMedicationDosageBagDispense::class.simpleName}.$dispenserValue of type: ${Reference::class.simpleName} not found for resource: $id")

            val medicationValue: String = "medication"
            // The medication is resolved through the contained array instead of includes. This
            // mirrors mapToFhir, which places the medication in contained and points at it with a
            // "#"-prefixed local reference.
            val medicationJson = jsonResource["medicationReference"]?.jsonObject
            val containedJson = jsonResource["contained"]?.jsonArray
            val medication: Reference<CuraMedication> = CuraReferenceMapper.mapJsonContained(medicationJson, containedJson)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationDosageBagDispense", medicationValue) as Reference<CuraMedication>?
                    ?: throw PlatformServiceException("Required value for field: ${CuraMedicationDosageBagDispense::class.simpleName}.$medicationValue of type: ${Reference::class.simpleName} not found for resource: $id")

            val patientValue: String = "patient"
            val patientJson = jsonResource["patient"]?.jsonObject
            val patient: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(patientJson, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationDosageBagDispense", patientValue) as Reference<CuraCitizen>?
                    ?: throw PlatformServiceException("Required value for field: ${CuraMedicationDosageBagDispense::class.simpleName}.$patientValue of type: ${Reference::class.simpleName} not found for resource: $id")

            val periodValue: String = "period"
            val periodJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraMedicationDosageBagDispense/period")
            // For the period entry, valuePeriod is extracted before mapping, whereas the
            // dosage-instruction entry is passed whole.
            val valuePeriod = periodJson?.get("valuePeriod")?.jsonObject
            val period: Period = PeriodMapper.mapJson(valuePeriod, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationDosageBagDispense", periodValue) as Period?
                    ?: throw PlatformServiceException("Required value for field: ${CuraMedicationDosageBagDispense::class.simpleName}.$periodValue of type: ${Period::class.simpleName} not found for resource: $id")

            val statusValue: String = "status"
            // The status code is read as primitive content and looked up in the enum. Whenever get
            // yields null, the handler fallback applies, and a non-primitive status throws from
            // the jsonPrimitive accessor.
            val status: MedicationDispenseStatusEnum = MedicationDispenseStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationDosageBagDispense", statusValue) as MedicationDispenseStatusEnum?
                    ?: throw PlatformServiceException("Required value for field: ${CuraMedicationDosageBagDispense::class.simpleName}.$statusValue of type: ${MedicationDispenseStatusEnum::class.simpleName} not found for resource: $id")

            val whenPreparedValue: String = "whenPrepared"
            // The raw element is passed unchanged, so parsing and format rules belong to
            // LocalDateTimeMapper.
            val whenPrepared: LocalDateTime = LocalDateTimeMapper.mapJson(jsonResource["whenPrepared"])
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationDosageBagDispense", whenPreparedValue) as LocalDateTime?
                    ?: throw PlatformServiceException("Required value for field: ${CuraMedicationDosageBagDispense::class.simpleName}.$whenPreparedValue of type: ${LocalDateTime::class.simpleName} not found for resource: $id")

            val takenFromEffectuationJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraMedicationDosageBagDispense/takenFromEffectuation")
            // This field is optional and has no handler or throw, so a missing or unmappable
            // extension simply leaves it null.
            val takenFromEffectuation = CuraReferenceMapper.mapJson<CuraMedicationEffectuation>(takenFromEffectuationJson, includes)

            // Meta is read with this model's own fhirProfile, which mapToFhir also writes first in
            // the profile list.
            return CuraMedicationDosageBagDispense(
                    id = id,
                    authorizingPrescription = authorizingPrescription,
                    authorizingPrescriptionDosageInstruction = authorizingPrescriptionDosageInstruction,
                    dispenser = dispenser,
                    medication = medication,
                    patient = patient,
                    period = period,
                    status = status,
                    whenPrepared = whenPrepared,
                    takenFromEffectuation = takenFromEffectuation,
                    meta = JsonModelHelper.getMetaInformation(jsonResource, CuraMedicationDosageBagDispense.fhirProfile)
            )
        }

        /**
         * A null model maps to null; otherwise the JSON is built with kotlinx.serialization's
         * buildJsonObject.
         */
        override fun mapToFhir(resource: CuraMedicationDosageBagDispense?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                put("resourceType", "MedicationDispense")
                // Only idPart is written here; the version goes separately into meta.versionId.
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The model's own profile always comes first, followed by any additional
                        // profiles in their stored order, with no de-duplication.
                        add(CuraMedicationDosageBagDispense.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    // Meta is a nullable property, so it is read again inside the put, and
                    // lastUpdated is omitted when absent.
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    if (resource.id.version != null) put("versionId", resource.id.version)

                    val timestamps = resource.meta?.timestamps
                    // The extension array exists only when timestamps are present. If all four
                    // timestamp mappings return null, it is still written, but empty.
                    if (timestamps != null) putJsonArray("extension") {
                        // Only the nested extension of the mapped timestamp is copied; its url is
                        // replaced by the profile of the matching timestamp type. The same pattern
                        // repeats for the other three timestamps.
                        CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.also { v ->
                            add(
                                    buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        v["extension"]?.let { put("extension", it) }
                                    }
                            )
                        }
                        CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.also { v ->
                            add(
                                    buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        v["extension"]?.let { put("extension", it) }
                                    }
                            )
                        }
                        CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.also { v ->
                            add(
                                    buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        v["extension"]?.let { put("extension", it) }
                                    }
                            )
                        }
                        CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.also { v ->
                            add(
                                    buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        v["extension"]?.let { put("extension", it) }
                                    }
                            )
                        }
                    }
                }
                // The contained array is always emitted; it holds the medication only when
                // CuraMedicationMapper returns a non-null object for the contained resource.
                putJsonArray("contained") {

                    CuraMedicationMapper.mapToFhir(resource.medication.containedResource as CuraMedication?)?.also {
                        add(it)
                    }
                }

                // FhirHelper.toFhir is called with an enum, references and a date-time, so
                // conversion for each type lives there.
                put("status", FhirHelper.toFhir(resource.status))
                put("patient", FhirHelper.toFhir(resource.patient))
                put("dispenser", FhirHelper.toFhir(resource.dispenser))
                // Written as a one-element array, matching mapJson, which reads element 0.
                putJsonArray("authorizingPrescription") {
                    add(FhirHelper.toFhir(resource.authorizingPrescription))
                }
                putJsonObject("medicationReference") {
                    // Builds a local reference such as "#abc" from the medication id "abc", which
                    // matches the id of the entry placed in contained above.
                    put("reference", "#" + resource.medication.id.idPart)
                }
                put("whenPrepared", FhirHelper.toFhir(resource.whenPrepared))
                // The dosage-instruction and period entries are always written, and
                // takenFromEffectuation only when it is set. mapJson looks entries up by url, so
                // their order here does not affect reading.
                putJsonArray("extension") {
                    add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraMedicationDosageBagDispense/authorizingPrescriptionDosageInstruction")
                                put("valueString", resource.authorizingPrescriptionDosageInstruction)
                            }
                    )
                    resource.takenFromEffectuation?.also { v ->
                        add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraMedicationDosageBagDispense/takenFromEffectuation")
                                    // The builder itself is handed to the helper, so the reference
                                    // fields go straight into this extension entry next to its
                                    // url.
                                    FhirHelper.toFhir(this, v)
                                }
                        )
                    }
                    add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraMedicationDosageBagDispense/period")
                                // If PeriodMapper returns null, the entry is written with only its
                                // url. Reading it back would then take mapJson's missing-period
                                // path.
                                PeriodMapper.mapToFhir(resource.period)?.also { v ->
                                    put("valuePeriod", v)
                                }
                            }
                    )
                }
            }
        }

    }
}
