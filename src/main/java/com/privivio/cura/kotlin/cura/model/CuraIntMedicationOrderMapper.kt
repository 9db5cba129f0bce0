/*
 * Converts a FHIR MedicationOrder JSON resource to and from the CuraIntMedicationOrder model
 * through a companion object that implements BaseResourceMapper. mapJson reads top-level keys and
 * url-keyed extensions. Each required field tries its parser, then CuraInvalidEntityHandler, and
 * throws a PlatformServiceException if both yield null, while optional fields simply stay null.
 * mapToFhir rebuilds the resource as meta, a contained array, core fields and one extension array,
 * handing nested parts to the medication, prescription, pause, control-date and dosage-instruction
 * mappers. The contained array ties the two directions together: mapToFhir writes medications
 * there and points at them with "#" plus the id, and mapJson passes that same array to the
 * medication reference and to every prescription.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.EnumCode
import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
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
import com.privivio.cura.kotlin.valuesets.MedicationOrderDosageCodeValueSet
import com.privivio.cura.kotlin.valuesets.MedicationOrderDosageTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationOrderStatusEnum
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
 * Holds no state of its own; all behaviour sits in the companion, so callers use
 * CuraIntMedicationOrderMapper.mapJson and mapToFhir directly on the class name.
 */
class CuraIntMedicationOrderMapper {
    /**
     * Implementing BaseResourceMapper on the companion lets code that is generic over resource
     * mappers receive this class itself as the mapper instance.
     */
    companion object : BaseResourceMapper<CuraIntMedicationOrder> {

        /**
         * Returns null only for a null input. Otherwise it throws when the id is missing or a
         * required field cannot be produced. The includes map is passed to patient, control dates,
         * dosage instructions, pause info, prescriptions and the codeable concepts. Prescriptions
         * add one rule. When at least one prescription extension exists but the resource has no
         * top-level "contained" key, mapping throws even though the prescription list itself is
         * optional. With zero prescription extensions that check never runs. The merged object
         * replaces any "contained" key the extension already had.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraIntMedicationOrder? {
            if (jsonResource == null) {
                return null
            }

            // Stays null when the resource has no "extension" key, and this nullable array is what
            // every later extension lookup receives.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is needed before any other required field because the error messages below
            // embed it. That is also why this message alone says "resource: null".
            val id: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                    "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Takes only the extension's valueCode string and looks it up in the value set. A
            // missing extension and an unrecognised code both give null here and take the same
            // fallback path. The handler's result is cast to the nullable type, so a null from the
            // handler falls through to the throw.
            val dosageCode: MedicationOrderDosageCodeValueSet = MedicationOrderDosageCodeValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/dosageCode")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                ?:  CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationOrder", "dosageCode"
                ) as MedicationOrderDosageCodeValueSet? ?: throw PlatformServiceException(
                    "Required value for field: CuraIntMedicationOrder.dosageCode of type: ${MedicationOrderDosageCodeValueSet::class.simpleName} not found for resource: ${id}")
            // Same fallback chain as dosageCode. The code comes from the dosageType extension's
            // valueCode and is looked up in its own value set.
            val dosageType: MedicationOrderDosageTypeValueSet = MedicationOrderDosageTypeValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/dosageType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                ?:  CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationOrder", "dosageType"
                ) as MedicationOrderDosageTypeValueSet? ?: throw PlatformServiceException(
                    "Required value for field: CuraIntMedicationOrder.dosageType of type: ${MedicationOrderDosageTypeValueSet::class.simpleName} not found for resource: ${id}")
            // Only the first element of the "identifier" array is read, so further identifiers are
            // dropped. An empty array makes getOrNull(0) return null, which leads into the
            // required-field fallback.
            val identifier: Identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject)
                ?:  CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationOrder", "identifier"
                ) as Identifier? ?: throw PlatformServiceException(
                    "Required value for field: CuraIntMedicationOrder.identifier of type: ${Identifier::class.simpleName} not found for resource: ${id}")
            // Unlike the coded fields above, the whole extension object goes to BooleanMapper
            // rather than an extracted value key. The same holds for version and the string and
            // date extensions below.
            val isPrivate: Boolean = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/isPrivate")?.jsonObject)
                ?:  CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationOrder", "isPrivate"
                ) as Boolean? ?: throw PlatformServiceException(
                    "Required value for field: CuraIntMedicationOrder.isPrivate of type: ${Boolean::class.simpleName} not found for resource: ${id}")
            // The medication reference is resolved against the resource's own contained array,
            // where mapToFhir places the medication. The patient below uses the includes map
            // instead.
            val medication: Reference<CuraIntMedication> = CuraReferenceMapper.mapJsonContained(jsonResource["medicationReference"]?.jsonObject, jsonResource["contained"]?.jsonArray)
                ?:  CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationOrder", "medication"
                ) as Reference<CuraIntMedication>? ?: throw PlatformServiceException(
                    "Required value for field: CuraIntMedicationOrder.medication of type: ${Reference::class.simpleName} not found for resource: ${id}")
            // The patient comes from the top-level "patient" object and is resolved through the
            // includes map rather than the contained array.
            val patient: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes)
                ?:  CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationOrder", "patient"
                ) as Reference<CuraCitizen>? ?: throw PlatformServiceException(
                    "Required value for field: CuraIntMedicationOrder.patient of type: ${Reference::class.simpleName} not found for resource: ${id}")
            // The version is required and is read from its extension as a Double.
            val version: Double = DoubleMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/version")?.jsonObject)
                ?:  CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationOrder", "version"
                ) as Double? ?: throw PlatformServiceException(
                    "Required value for field: CuraIntMedicationOrder.version of type: ${Double::class.simpleName} not found for resource: ${id}")
            // This extension url is outside the CuraIntMedicationOrder namespace, unlike the other
            // extensions. The value is stored as controlDates on the model.
            val dates: ControlDates? = ControlDatesMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/controlDates")?.jsonObject, includes)
            // dateEnded, dateWritten and note are top-level FHIR elements, so the raw element is
            // passed instead of an extension object.
            val dateEnded: LocalDateTime? = LocalDateTimeMapper.mapJson(jsonResource["dateEnded"])
            val dateWritten: LocalDateTime? = LocalDateTimeMapper.mapJson(jsonResource["dateWritten"])
            // Each element of the "dosageInstruction" array goes to the dosage-instruction mapper;
            // without the key the list stays null.
            val dosageInstruction: List<CuraIntMedicationOrder.DosageInstruction>? = CuraIntMedicationOrder_DosageInstructionMapper.mapJsonList(jsonResource["dosageInstruction"]?.jsonArray?.toList(), includes)
            val dosageLongText: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/dosageLongText")?.jsonObject)
            // The local names are shortened. These two values become lastKnownEffectuationCreated
            // and lastKnownPrescriptionCreated in the constructor call below.
            val effectuationsCreated: LocalDateTime? = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/lastKnownEffectuationCreated")?.jsonObject)
            val prescriptionCreated: LocalDateTime? = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/lastKnownPrescriptionCreated")?.jsonObject)
            val note: String? = StringMapper.mapJson(jsonResource["note"])
            // Pause info receives the whole extension object plus includes; the nested mapper
            // picks out its own sub-fields.
            val pauseInfo: PauseInfo? = PauseInfoMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo")?.jsonObject, includes)
            val payload: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/payload")?.jsonObject)
            val prescribingDoctor: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescribingDoctor")?.jsonObject)
            // Each prescription extension gets the resource's contained list so its medication reference can be resolved
            val prescription: List<CuraIntPrescription>? = CuraIntPrescriptionMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription")?.map { JsonObject(it + ("contained" to (jsonResource["contained"] ?:  throw PlatformServiceException(
                        "Required value for field: contained of type: ${JsonElement::class.simpleName} not found for resource: ${id}")))) }, includes)
            // Both reasons are top-level codeable concepts; a missing key passes null to
            // CodeableConceptMapper.
            val reason: CodeableConcept? = CodeableConceptMapper.mapJson(jsonResource["reasonCodeableConcept"]?.jsonObject, includes)
            val reasonEnded: CodeableConcept? = CodeableConceptMapper.mapJson(jsonResource["reasonEnded"]?.jsonObject, includes)
            // Route and unit unwrap valueCodeableConcept before mapping, mirroring how mapToFhir
            // writes them.
            val route: CodeableConcept? = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/route")?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes)
            val startDate: LocalDateTime? = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/startDate")?.jsonObject)
            // An absent or unrecognised status stays null with no handler fallback, because status
            // is optional.
            val status: MedicationOrderStatusEnum? = MedicationOrderStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
            val unit: CodeableConcept? = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/unit")?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes)
            val withdrawn: LocalDateTime? = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationOrder/withdrawn")?.jsonObject)
            // The class's own profile is passed along with the resource when reading meta;
            // mapToFhir always writes that profile first in meta.profile.
            val meta: MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, CuraIntMedicationOrder.Companion.fhirProfile)
            // Named arguments map each local to its model property, including the renamed dates
            // and the two lastKnown timestamps.
            return CuraIntMedicationOrder(
                    id = id,
                    dosageCode = dosageCode,
                    dosageType = dosageType,
                    identifier = identifier,
                    isPrivate = isPrivate,
                    medication = medication,
                    patient = patient,
                    version = version,
                    controlDates = dates,
                    dateEnded = dateEnded,
                    dateWritten = dateWritten,
                    dosageInstruction = dosageInstruction,
                    dosageLongText = dosageLongText,
                    lastKnownEffectuationCreated = effectuationsCreated,
                    lastKnownPrescriptionCreated = prescriptionCreated,
                    note = note,
                    pauseInfo = pauseInfo,
                    payload = payload,
                    prescribingDoctor = prescribingDoctor,
                    prescription = prescription,
                    reason = reason,
                    reasonEnded = reasonEnded,
                    route = route,
                    startDate = startDate,
                    status = status,
                    unit = unit,
                    withdrawn = withdrawn,
                    meta = meta
            )
        }

        /**
         * Returns null only for a null input. Required model fields (identifier, patient,
         * medication, version, isPrivate, dosageType, dosageCode) are written unconditionally.
         * Optional ones are written only when non-null.
         */
        override fun mapToFhir(resource: CuraIntMedicationOrder?): JsonObject? {
            if (resource == null) {
                return null
             }

            val json = buildJsonObject {
                put("resourceType", "MedicationOrder")
                // Only idPart goes into "id"; the id's version is written separately as
                // meta.versionId below.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The class profile always comes first, followed by any additional profiles
                    // held in the model's meta.
                    put("profile", buildJsonArray {
                        add(CuraIntMedicationOrder.fhirProfile)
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
                    // Each of the four timestamps is mapped and only the nested "extension" entry
                    // of the result is copied under a fixed url. A timestamp that maps to null
                    // adds no entry. A result without "extension" yields an entry holding only the
                    // url. The array is written even when all four are skipped, as long as
                    // timestamps is non-null.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { extension ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    extension["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { extension ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    extension["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { extension ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    extension["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { extension ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    extension["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                        })
                    }
                })
                // "contained" is always written, possibly empty. The order is the order's own
                // medication first, then each prescription's medication in list order. Nothing is
                // deduplicated, so a medication shared by several prescriptions appears once per
                // prescription.
                put ("contained", buildJsonArray {
                    CuraIntMedicationMapper.mapToFhir(resource.medication.containedResource)?.let {
                        add(it)
                    }
                    resource.prescription?.forEach {
                        CuraIntMedicationMapper.mapToFhir(it.medication.containedResource)?.let { contained ->
                            add(contained)
                        }
                    }
                })
                // Written as a one-element array, matching mapJson, which reads index 0 only.
                put("identifier", buildJsonArray {

                    add(FhirHelper.toFhir(resource.identifier))
                })
                if (resource.dateWritten != null) {

                    put("dateWritten", FhirHelper.toFhir(resource.dateWritten!!))
                }
                if (resource.status != null) {
                    // Status is written through its SimpleEnumCode form.
                    put("status", FhirHelper.toFhir(resource.status as SimpleEnumCode))
                }
                if (resource.dateEnded != null) {

                    put("dateEnded", FhirHelper.toFhir(resource.dateEnded!!))
                }
                if (resource.reasonEnded != null) {

                    CodeableConceptMapper.mapToFhir(resource.reasonEnded)?.let {
                        put("reasonEnded", it)
                    }
                }
                // The patient reference is always written because the model field is non-null.
                put("patient", FhirHelper.toFhir(resource.patient))
                if (resource.reason != null) {

                    CodeableConceptMapper.mapToFhir(resource.reason)?.let {
                        put("reasonCodeableConcept", it)
                    }
                }
                if (resource.note != null) {

                    put("note", FhirHelper.toFhir(resource.note!!))
                }
                // The reference is a local "#" link to the contained medication's idPart. It is
                // written even when no contained resource was added above.
                put ("medicationReference", buildJsonObject {
                    put("reference", "#${resource.medication.id.idPart}")
                })
                if (resource.dosageInstruction != null) {

                    put("dosageInstruction", buildJsonArray {
                        resource.dosageInstruction?.forEach {
                            CuraIntMedicationOrder_DosageInstructionMapper.mapToFhir(it)?.let { dynamicElement ->
                                add(dynamicElement)
                            }
                        }
                    })
                }
                // Extensions are emitted in a fixed order, but mapJson finds them by url, so the
                // order does not matter for reading. version, isPrivate, dosageType and dosageCode
                // are always present; the rest are skipped when null.
                put("extension", buildJsonArray {

                    if (resource.withdrawn != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/withdrawn")
                            // FhirHelper.toFhir writes the typed value into the same object that
                            // already holds the url, giving one url/value pair per extension.
                            FhirHelper.toFhir(this, resource.withdrawn!!)
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/version")
                        // version and isPrivate use the same FhirHelper call but need no null
                        // check because both model fields are non-null.
                        FhirHelper.toFhir(this, resource.version)
                    })
                    if (resource.startDate != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/startDate")
                            FhirHelper.toFhir(this, resource.startDate!!)
                        })
                    }
                    if (resource.prescribingDoctor != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescribingDoctor")
                            put("valueString", resource.prescribingDoctor)
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/isPrivate")
                        FhirHelper.toFhir(this, resource.isPrivate)
                    })
                    // Each prescription becomes its own extension with this url. The mapped
                    // entries are copied after the url, so a "url" key in the mapped object would
                    // replace it. The prescription's medication is written to the top-level
                    // contained list instead, which is why mapJson reattaches "contained" to each
                    // prescription.
                    resource.prescription?.forEach { prescription ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription")
                            CuraIntPrescriptionMapper.mapToFhir(prescription)?.forEach { extension ->
                                put(extension.key, extension.value)
                            }
                        })
                    }
                    if (resource.pauseInfo != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo")
                            // The pause info's mapped entries are merged into the extension next
                            // to its url; a null mapping leaves an entry with only the url.
                            PauseInfoMapper.mapToFhir(resource.pauseInfo)?.forEach { extension ->
                                put(extension.key, extension.value)
                            }
                        })
                    }
                    if (resource.payload != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/payload")
                            put("valueString", resource.payload)
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/dosageType")
                        // The two value-set fields are written through their EnumCode form;
                        // mapJson reads them back from valueCode.
                        FhirHelper.toFhir(this, resource.dosageType as EnumCode)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/dosageCode")
                        FhirHelper.toFhir(this, resource.dosageCode as EnumCode)
                    })
                    // If CodeableConceptMapper returns null for a non-null route, the extension is
                    // still added, holding only its url. The same applies to unit below.
                    if (resource.route != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/route")
                            CodeableConceptMapper.mapToFhir(resource.route)?.let {
                                put("valueCodeableConcept", it)
                            }
                        })
                    }
                    if (resource.unit != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/unit")
                            CodeableConceptMapper.mapToFhir(resource.unit)?.let {
                                put("valueCodeableConcept", it)
                            }
                        })
                    }
                    if (resource.dosageLongText != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/dosageLongText")
                            put("valueString", resource.dosageLongText)
                        })
                    }
                    // Both lastKnown timestamps use the FhirHelper date form, matching mapJson,
                    // which reads them with LocalDateTimeMapper.
                    if (resource.lastKnownEffectuationCreated != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/lastKnownEffectuationCreated")
                            FhirHelper.toFhir(this, resource.lastKnownEffectuationCreated!!)
                        })
                    }
                    if (resource.lastKnownPrescriptionCreated != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/lastKnownPrescriptionCreated")
                            FhirHelper.toFhir(this, resource.lastKnownPrescriptionCreated!!)
                        })
                    }
                    // Uses the shared controlDates url read back in mapJson and merges the mapped
                    // entries beside it.
                    if (resource.controlDates != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/controlDates")
                            ControlDatesMapper.mapToFhir(resource.controlDates)?.forEach { extension ->
                                put(extension.key, extension.value)
                            }
                        })
                    }
                })
            }

            // The builder result is returned; no "extension" or "contained" key is ever omitted,
            // only left empty.
            return json
        }
    }
}
