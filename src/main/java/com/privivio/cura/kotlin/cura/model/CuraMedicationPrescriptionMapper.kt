/*
 * Converts a FHIR MedicationOrder JSON object to a CuraMedicationPrescription and back. mapJson
 * reads standard fields from top-level keys and Cura-specific fields from entries of the
 * "extension" array, matching each entry by its "url". mapToFhir writes the same data back. It
 * embeds the medication as a contained resource and points to it with a local "#" reference. The
 * two directions share the same extension URLs and profile constant, so a URL changed in one must
 * be changed in the other. The mapper holds no state, and its two methods can be called in any
 * order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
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
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationOrderStatusEnum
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

/**
 * Nothing is declared on the class itself; all behaviour lives on the companion object, so callers
 * use the class name as the mapper instance.
 */
class CuraMedicationPrescriptionMapper {

    /**
     * Implementing BaseResourceMapper on the companion lets code that expects a mapper take
     * CuraMedicationPrescriptionMapper directly, without constructing anything.
     */
    companion object : BaseResourceMapper<CuraMedicationPrescription> {
        /**
         * Returns null only for null input, and throws PlatformServiceException when the id is
         * absent or a required field cannot be resolved. Constructor arguments are positional, so
         * their order must follow the CuraMedicationPrescription constructor, which takes
         * dosageDispensedPrescriptionEnd before Start. The medication is resolved against this
         * resource's own "contained" array rather than the includes map. The optional end, start,
         * medicationOrder and validPeriod values are passed through even when they map to null.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraMedicationPrescription? {
            if (jsonResource == null) {
                return null
            }

            // Read once and shared by every extension lookup below. It is null when the key is
            // absent, and kotlinx's jsonArray throws IllegalArgumentException if the key holds
            // something other than an array.
            val extensions = jsonResource["extension"]?.jsonArray

            // The id is resolved first so every later error message can name the resource. For
            // that reason this message has no id to report.
            val resourceId = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Missing required fields are resolved by the invalid-entity handler, or fail if it yields nothing
            return CuraMedicationPrescription(resourceId,
                LocalDateTimeMapper.mapJson(jsonResource["dateWritten"])
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationPrescription", "dateWritten")
                        ?: throw PlatformServiceException("Required value for field: CuraMedicationPrescription.dateWritten of type: ${LocalDateTime::class.simpleName} not found for resource: $resourceId")) as LocalDateTime,
                StringMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/dosageString")
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationPrescription", "dosage")
                    ?: throw PlatformServiceException("Required value for field: CuraMedicationPrescription.dosage of type: ${String::class.simpleName} not found for resource: $resourceId")) as String,
                ExternalReferenceMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/externalReference"),
                    includes
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationPrescription", "externalReference")
                    ?: throw PlatformServiceException("Required value for field: CuraMedicationPrescription.externalReference of type: ${ExternalReference::class.simpleName} not found for resource: $resourceId")) as ExternalReference,
                BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/CuraMedicationPrescription/isDosageDispensedPrescription"
                    )
                )  ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationPrescription", "isDosageDispensedPrescription")
                    ?: throw PlatformServiceException("Required value for field: CuraMedicationPrescription.isDosageDispensedPrescription of type: ${Boolean::class.simpleName} not found for resource: $resourceId")) as Boolean,
                CuraReferenceMapper.mapJsonContained<CuraMedication>(
                    jsonResource["medicationReference"]?.jsonObject,
                    jsonResource["contained"]?.jsonArray
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationPrescription", "medication")
                    ?: throw PlatformServiceException("Required value for field: CuraMedicationPrescription.medication of type: ${Reference::class.simpleName} not found for resource: $resourceId")) as Reference<CuraMedication>,
                CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["patient"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationPrescription", "patient")
                        ?: throw PlatformServiceException("Required value for field: CuraMedicationPrescription.patient of type: ${Reference::class.simpleName} not found for resource: $resourceId")) as Reference<CuraCitizen>,
                MedicationOrderStatusEnum[jsonResource["status"]?.jsonPrimitive?.content]
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationPrescription", "status")
                        ?: throw PlatformServiceException("Required value for field: CuraMedicationPrescription.status of type: ${MedicationOrderStatusEnum::class.simpleName} not found for resource: $resourceId")) as MedicationOrderStatusEnum,
                LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/CuraMedicationPrescription/dosageDispensedPrescriptionEnd"
                    )
                ),
                LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/CuraMedicationPrescription/dosageDispensedPrescriptionStart"
                    )
                ),
                CuraReferenceMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/CuraMedicationPrescription/medicationOrder"
                    ), includes
                ),
                PeriodMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/CuraMedicationPrescription/validPeriod"
                    )?.get("valuePeriod")?.jsonObject, includes
                ),
                JsonModelHelper.getMetaInformation(jsonResource, CuraMedicationPrescription.fhirProfile)
            )
        }

        /**
         * Returns null only for null input; otherwise it always emits resourceType, id, meta,
         * contained, dateWritten, status, patient, medicationReference and extension.
         */
        override fun mapToFhir(resource: CuraMedicationPrescription?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "MedicationOrder")
                put("id", resource.id.idPart)

                putJsonObject("meta") {
                    // The profile list always starts with CuraMedicationPrescription.fhirProfile,
                    // the same value mapJson hands to getMetaInformation, followed by any
                    // additional profiles in their stored order.
                    putJsonArray("profile") { add(CuraMedicationPrescription.fhirProfile); resource.meta?.additionalProfiles?.forEach { add(it) } }
                    // Written only when present, so the output never carries a JSON null for
                    // lastUpdated.
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    // versionId comes from the resource's Id rather than from meta, so it is
                    // written even when meta itself is null.
                    if (resource.id.version != null) put("versionId", resource.id.version)

                    // The extension array is created whenever timestamps is non-null, so if all
                    // four mappings below return null, an empty array is still written.
                    resource.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            // Only the nested "extension" content of the mapped timestamp is
                            // copied. Its url is set to the SystemCreatedTimestamp profile, which
                            // lets a reader tell the four timestamp kinds apart by URL alone.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { ext -> put("extension", ext) }
                                }
                            }
                            // Same pattern as above, tagged with the SystemUpdatedTimestamp
                            // profile.
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { ext -> put("extension", ext) }
                                }
                            }
                            // Same pattern, tagged with the ClientCreatedTimestamp profile.
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { ext -> put("extension", ext) }
                                }
                            }
                            // Same pattern, tagged with the ClientUpdatedTimestamp profile.
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { ext -> put("extension", ext) }
                                }
                            }
                        }
                    }
                }

                // The contained array is always present. It is empty when the medication's
                // contained resource maps to null, and in that case the "#" reference below points
                // at nothing inside this document.
                putJsonArray("contained") {
                    // The containedResource is cast to CuraMedication? before mapping, so a null
                    // contained resource passes through as null instead of failing the cast.
                    CuraMedicationMapper.mapToFhir(resource.medication.containedResource as CuraMedication?)
                        ?.let { add(it) }
                }
                put("dateWritten", FhirHelper.toFhir(resource.dateWritten))
                put("status", FhirHelper.toFhir(resource.status))
                put("patient", FhirHelper.toFhir(resource.patient))
                // Builds a local reference from the medication's id part, for example "m1" becomes
                // "#m1". mapJson reads it back through mapJsonContained together with the
                // contained array.
                putJsonObject("medicationReference") { put("reference", "#${resource.medication.id.idPart}") }
                // The three required extensions are always written. The four optional ones are
                // added only when their value is non-null. mapJson finds entries by url, so their
                // order here does not affect reading.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/externalReference")
                        // Every key produced by ExternalReferenceMapper is merged into this entry
                        // after "url". A "url" key in that output would therefore replace the one
                        // just written.
                        ExternalReferenceMapper.mapToFhir(resource.externalReference)?.forEach { (key, value) -> put(key, value) }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/dosageString")
                        // The dosage string is written as valueString, the key StringMapper is
                        // expected to read back from the entry mapJson finds under this url.
                        put("valueString", resource.dosage)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMedicationPrescription/isDosageDispensedPrescription")
                        // This FhirHelper.toFhir overload writes the value's keys into the
                        // extension object being built, rather than returning a new element.
                        FhirHelper.toFhir(this, resource.isDosageDispensedPrescription)
                    }
                    resource.dosageDispensedPrescriptionStart?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationPrescription/dosageDispensedPrescriptionStart")
                            // Written before the end entry, although the constructor in mapJson
                            // receives end first. The url, not the position, decides which field
                            // each entry fills.
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.dosageDispensedPrescriptionEnd?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationPrescription/dosageDispensedPrescriptionEnd")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    // Writes one extension entry per list element, all sharing the same url. This
                    // is why mapJson collects them with findJsonObjectList. An empty list writes
                    // no entries.
                    resource.medicationOrder?.forEach {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationPrescription/medicationOrder")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.validPeriod?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationPrescription/validPeriod")
                            // If PeriodMapper returns null, the extension entry is still emitted
                            // with only its url. mapJson then finds no valuePeriod inside it.
                            PeriodMapper.mapToFhir(it)?.let { put("valuePeriod", it) }
                        }
                    }
                }
            }
        }
    }
}
