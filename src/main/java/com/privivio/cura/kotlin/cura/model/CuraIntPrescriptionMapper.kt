/*
 * Converts a prescription between its FHIR-style JSON form and the CuraIntPrescription model; in
 * the JSON form every field except the id sits as an entry in the resource's extension array. The
 * companion object is the BaseElementMapper implementation, so callers use
 * CuraIntPrescriptionMapper.mapJson, mapJsonList and mapToFhir without an instance. Reading finds
 * each field's extension entry by its url and hands that entry to a type-specific mapper. Eight
 * fields are required: each ends as a mapped value, a substitute from CuraInvalidEntityHandler, or
 * a PlatformServiceException. Writing emits the same urls, always for the required fields and only
 * for non-null optional ones, and points to the medication by a local "#" id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.PrescriptionStatusValueSet

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * The class has no members of its own; all mapping functions live on its companion object.
 */
class CuraIntPrescriptionMapper {
    companion object : BaseElementMapper<CuraIntPrescription> {
        override fun mapJsonList(
            list: List<JsonElement>?,
            includes: Map<String, JsonElement>
        ): List<CuraIntPrescription>? {
            // Hands straight to the interface's default list mapping, so list handling is whatever
            // BaseElementMapper defines.
            return super.mapJsonList(list, includes)
        }

        /**
         * Returns null only for a null resource; otherwise it returns a complete
         * CuraIntPrescription or throws. The includes map reaches only the CodeableConcept and
         * Period mappers, and the contained array is used only to resolve the medication.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraIntPrescription? {
            if (jsonResource == null) {
                return null
            }

            // Null when the resource has no extension key; if the key holds something other than a
            // JSON array, the jsonArray accessor throws IllegalArgumentException before any field
            // is read.
            val jsonArray = jsonResource["extension"]?.jsonArray
            // Read before the fields because each required-field exception message names it, e.g.
            // "... not found for resource: 42".
            val currentJsonModelId = JsonModelHelper.getIdAsString(jsonResource)

            // The first let ignores its receiver and yields whatever findJsonObject returns for
            // this url; the second let turns that entry into the field value.
            val createdAt = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/created"
                )
            }.let {
                // Required-field chain: a non-null mapped value is used; otherwise
                // handleRequiredFieldMissing is called with entity and field names and its result
                // is cast to the nullable field type; only when that is also null is the exception
                // thrown. The value feeds the model's created field.
                LocalDateTimeMapper.mapJson(it)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntPrescription", "created") as LocalDateTime?
                    ?: throw PlatformServiceException("Required value for field: CuraIntPrescription.created of type: ${LocalDateTime::class.simpleName} not found for resource: $currentJsonModelId")
            }

            val createdBy = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray,
                    "url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/createdBy"
                )
            }.let {
                // Same chain as created; a non-null handler result that is not a String fails the
                // cast with ClassCastException instead of reaching the throw.
                StringMapper.mapJson(it)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntPrescription", "createdBy") as String?
                    ?: throw PlatformServiceException("Required value for field: CuraIntPrescription.createdBy of type: ${String::class.simpleName} not found for resource: $currentJsonModelId")
            }

            val dateWritten = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray,
                    "url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateWritten"
                )
            }.let {
                LocalDateTimeMapper.mapJson(it)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntPrescription", "dateWritten") as LocalDateTime?
                    ?: throw PlatformServiceException("Required value for field: CuraIntPrescription.dateWritten of type: ${LocalDateTime::class.simpleName} not found for resource: $currentJsonModelId")
            }

            val dosage = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray,
                    "url", "http://curafhir.dk/x/dosageString"
                )
            }.let {
                // Dosage is the one field stored under the shorter url without the prescription
                // path, the same url that mapToFhir writes, so reading and writing stay symmetric.
                StringMapper.mapJson(it)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntPrescription", "dosage") as String?
                    ?: throw PlatformServiceException("Required value for field: CuraIntPrescription.dosage of type: ${String::class.simpleName} not found for resource: $currentJsonModelId")
            }

            val identifier = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/identifier"
                )
            }.let {
                // Parsed by IdentifierMapper from the whole entry; mapToFhir writes it back
                // through FhirHelper.toFhir, so both must agree on which value key holds the
                // identifier.
                IdentifierMapper.mapJson(it)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntPrescription", "identifier") as Identifier?
                    ?: throw PlatformServiceException("Required value for field: CuraIntPrescription.identifier of type: ${Identifier::class.simpleName} not found for resource: $currentJsonModelId")
            }

            val isDosageDispensedPrescription = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/isDosageDispensedPrescription"
                )
            }.let {
                // A false from BooleanMapper passes the elvis unchanged; only a null result
                // (absent or unmappable entry) triggers the handler and then the exception.
                BooleanMapper.mapJson(it)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraIntPrescription",
                        "isDosageDispensedPrescription"
                    ) as Boolean?
                    ?: throw PlatformServiceException("Required value for field: CuraIntPrescription.isDosageDispensedPrescription of type: ${Boolean::class.simpleName} not found for resource: $currentJsonModelId")
            }

            val medication = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/medication"
                )
            }.let {
                // The entry is resolved together with the resource's contained array, which is
                // null when that key is absent. The cast only checks Reference at runtime, because
                // type erasure removes the CuraIntMedication argument.
                CuraReferenceMapper.mapJsonContained(it, jsonResource["contained"]?.jsonArray)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntPrescription", "medication") as Reference<CuraIntMedication>?
                    ?: throw PlatformServiceException("Required value for field: CuraIntPrescription.medication of type: ${Reference::class.simpleName} not found for resource: $currentJsonModelId")
            }

            val prescriptionStatus = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionStatus"
                )
            }.let {
                // Takes the text of the entry's valueCode primitive for the value-set lookup; a
                // missing entry or missing valueCode passes null to get, and a valueCode that is
                // an object or array makes jsonPrimitive throw IllegalArgumentException.
                PrescriptionStatusValueSet.Companion.get(it?.get("valueCode")?.jsonPrimitive?.content)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntPrescription", "prescriptionStatus") as PrescriptionStatusValueSet?
                    ?: throw PlatformServiceException("Required value for field: CuraIntPrescription.prescriptionStatus of type: ${PrescriptionStatusValueSet::class.simpleName} not found for resource: $currentJsonModelId")
            }

            val dateTerminated = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray,
                    "url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateTerminated"
                )
            }.let {
                // Optional fields from here on take the mapper's result as is: null when the entry
                // is absent or unmappable, with no handler call and no exception.
                LocalDateTimeMapper.mapJson(it)
            }

            val dosageDispensedPrescriptionEnd = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dosageDispensedPrescriptionEnd"
                )
            }.let {
                LocalDateTimeMapper.mapJson(it)
            }

            val dosageDispensedPrescriptionStart = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dosageDispensedPrescriptionStart"
                )
            }.let {
                LocalDateTimeMapper.mapJson(it)
            }

            val invalidationReasonText = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray, "url",
                    "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/invalidationReasonText"
                )
            }.let {
                StringMapper.mapJson(it)
            }

            val numberOfRepeats = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/numberOfRepeats"
                )
            }.let {
                // Kept as UInt here; mapToFhir converts it to Int and writes it under
                // valuePositiveInt.
                UIntMapper.mapJson(it)
            }

            val payload = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/payload"
                )
            }.let {
                StringMapper.mapJson(it)
            }

            val prescriptionReason = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionReason"
                )
            }.let {
                // Only the entry's valueCodeableConcept object is mapped; if that key holds a
                // non-object, the jsonObject accessor throws IllegalArgumentException.
                CodeableConceptMapper.mapJson(
                    it?.get("valueCodeableConcept")?.jsonObject,
                    includes
                )
            }
            val validPeriod = jsonResource.let {
                JsonHelper.findJsonObject(
                    jsonArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/validPeriod"
                )
            }
                .let {
                    // Same pattern with valuePeriod: absent entry or key gives null, and a
                    // non-object value throws.
                    PeriodMapper.mapJson(it?.get("valuePeriod")?.jsonObject, includes)
                }
            // The createdAt local fills the model's created field; every optional field may be
            // null at this point.
            return CuraIntPrescription(
                id = currentJsonModelId,
                created = createdAt,
                createdBy = createdBy,
                dateWritten = dateWritten,
                dosage = dosage,
                identifier = identifier,
                isDosageDispensedPrescription = isDosageDispensedPrescription,
                medication = medication,
                prescriptionStatus = prescriptionStatus,
                dateTerminated = dateTerminated,
                dosageDispensedPrescriptionEnd = dosageDispensedPrescriptionEnd,
                dosageDispensedPrescriptionStart = dosageDispensedPrescriptionStart,
                invalidationReasonText = invalidationReasonText,
                numberOfRepeats = numberOfRepeats,
                payload = payload,
                prescriptionReason = prescriptionReason,
                validPeriod = validPeriod
            )
        }

        /**
         * Inverse of mapJson: null in, null out; otherwise an object with an optional id and one
         * extension array. The entries come out in a different order from the one mapJson reads
         * them in, because mapJson finds each entry by url rather than by position.
         */
        override fun mapToFhir(resource: CuraIntPrescription?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // A null id leaves the key out entirely instead of writing a JSON null.
                resource.id?.let { put("id", it) }
                // Never empty, since the eight required fields below are added without conditions.
                putJsonArray("extension") {
                    resource.prescriptionReason?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionReason")
                            // When CodeableConceptMapper returns null, the entry is still emitted,
                            // carrying only its url.
                            CodeableConceptMapper.mapToFhir(it)?.let {
                                put("valueCodeableConcept", it)
                            }
                        }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateWritten")

                        // this is the builder of the entry just opened, so FhirHelper.toFhir adds
                        // the value key next to the url.
                        FhirHelper.toFhir(this, resource.dateWritten)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/medication")

                        // Local reference to the medication among the contained resources
                        put("valueReference", buildJsonObject {
                            // e.g. idPart "med1" gives "#med1", the local form that mapJson passes
                            // with the contained array to mapJsonContained.
                            put("reference", "#${resource.medication.id.idPart}")
                        })
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/dosageString")

                        // Written as a plain valueString under the same shorter url that mapJson
                        // reads dosage from.
                        put("valueString", resource.dosage)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/isDosageDispensedPrescription")

                        // Always written, including when the value is false.
                        FhirHelper.toFhir(this, resource.isDosageDispensedPrescription)
                    }
                    resource.dosageDispensedPrescriptionStart?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dosageDispensedPrescriptionStart")

                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.dosageDispensedPrescriptionEnd?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dosageDispensedPrescriptionEnd")

                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.numberOfRepeats?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/numberOfRepeats")

                            // UInt to Int keeps small values (3u becomes 3), but values above
                            // 2147483647 come out negative, e.g. 4294967295u becomes -1.
                            put("valuePositiveInt", it.toInt())
                        }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionStatus")

                        // Serialized by FhirHelper; mapJson expects the code back under valueCode
                        // of this entry.
                        FhirHelper.toFhir(this, resource.prescriptionStatus)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/createdBy")

                        // Required, so written without a null check; mapJson reads it with
                        // StringMapper.
                        put("valueString", resource.createdBy)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/created")

                        // The model's created field, which mapJson fills from this same url.
                        FhirHelper.toFhir(this, resource.created)
                    }
                    resource.payload?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/payload")

                            // Optional, so it is only emitted when set, as a plain valueString.
                            put("valueString", it)
                        }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/identifier")

                        // Required; written through FhirHelper.toFhir into this entry's builder.
                        FhirHelper.toFhir(this, resource.identifier)
                    }
                    resource.dateTerminated?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateTerminated")

                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.validPeriod?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/validPeriod")

                            // As with prescriptionReason, a null from PeriodMapper leaves an entry
                            // holding only the url.
                            PeriodMapper.mapToFhir(it)?.let { put("valuePeriod", it) }
                        }
                    }
                    resource.invalidationReasonText?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/invalidationReasonText")

                            // Last optional entry; mapJson reads it back with StringMapper.
                            put("valueString", it)
                        }
                    }

                }
            }
        }
    }
}
