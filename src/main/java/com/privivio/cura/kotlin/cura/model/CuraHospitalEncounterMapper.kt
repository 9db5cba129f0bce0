/*
 * Converts a FHIR Encounter JSON object to a CuraHospitalEncounter model and back again, through a
 * companion object that implements BaseResourceMapper. mapJson reads id, patient, status and
 * period from top-level keys and every other field from the "extension" array, matched by url, and
 * hands each raw piece to a type-specific mapper. Each required field that comes back null goes to
 * CuraInvalidEntityHandler, and an exception is thrown if that yields nothing either. mapToFhir
 * writes resourceType, id and meta, then status, patient and period, then one extension array in
 * which the four required extension values are always written and optional ones only when
 * non-null. Both methods return null for null input and keep no state between calls.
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
import com.privivio.cura.kotlin.valuesets.PatientStatusModifierValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.EncounterStateEnum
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
 * The class has no members of its own; all mapping lives in the companion object, so callers reach
 * it as CuraHospitalEncounterMapper.mapJson or CuraHospitalEncounterMapper.mapToFhir without
 * creating an instance.
 */
class CuraHospitalEncounterMapper{
   /**
    * Implementing BaseResourceMapper<CuraHospitalEncounter> on the companion lets the class name
    * itself be used wherever a mapper for this resource type is expected.
    */
   companion object : BaseResourceMapper<CuraHospitalEncounter> {
        /**
         * Returns null only when jsonResource is null; otherwise it either returns a fully built
         * model or throws PlatformServiceException for a missing id or an unrecoverable required
         * field. includes is passed on unchanged to the reference and period mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraHospitalEncounter? {
            // A null resource maps to null rather than an exception.
            jsonResource ?: return null
            // Bound to the handler object once, so every required field below uses the same
            // fallback: handleRequiredFieldMissing is called with the type name and field name,
            // and its result is cast to the field's type and used if non-null.
            val invalidEntityHandler = CuraInvalidEntityHandler
            // Each extension lookup passes JsonHelper.findJsonObject the extension array, the key
            // "url" and this field's url. When the resource has no "extension" key, the safe call
            // passes null instead of failing here. The array is re-read for each field, so the
            // order of entries in it does not matter.
            val jsonObj_admissionCreatedDate = JsonHelper.findJsonObject(jsonResource["extension"]?.jsonArray,"url","http://curafhir.dk/x/CuraHospitalEncounter/admissionCreatedDate")
            // This is required.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
            val jsonObj_episodeOfCareIdentifier = JsonHelper.findJsonObject(jsonResource["extension"]?.jsonArray,"url","http://curafhir.dk/x/CuraHospitalEncounter/episodeOfCareIdentifier")
            val jsonObj_isSystemCreatedEncounter = JsonHelper.findJsonObject(jsonResource["extension"]?.jsonArray,"url","http://curafhir.dk/x/CuraHospitalEncounter/isSystemCreatedEncounter")
            // patient, status and period are standard top-level elements, so they are read by key
            // and not from the extension array; mapToFhir writes them back at the top level too.
            val jsonObj_patient = jsonResource["patient"]
            // For this extension only its "valueCode" member is read later, as a primitive string,
            // and looked up in PatientStatusModifierValueSet.
            val jsonObj_patientStatusModifier = JsonHelper.findJsonObject(jsonResource["extension"]?.jsonArray,"url","http://curafhir.dk/x/CuraHospitalEncounter/patientStatusModifier")
            // status is read as a JSON primitive's content, so it must be a string-like value;
            // jsonPrimitive throws IllegalArgumentException when the element is an object or
            // array.
            val jsonObj_status = jsonResource["status"]
            val jsonObj_expectedDischargeDate = JsonHelper.findJsonObject(jsonResource["extension"]?.jsonArray,"url","http://curafhir.dk/x/CuraHospitalEncounter/expectedDischargeDate")
            val jsonObj_expectedTreatmentEndDate = JsonHelper.findJsonObject(jsonResource["extension"]?.jsonArray,"url","http://curafhir.dk/x/CuraHospitalEncounter/expectedTreatmentEndDate")
            val jsonObj_manualAdmissionDescription = JsonHelper.findJsonObject(jsonResource["extension"]?.jsonArray,"url","http://curafhir.dk/x/CuraHospitalEncounter/manualAdmissionDescription")
            val jsonObj_manualAdmissionReport = JsonHelper.findJsonObject(jsonResource["extension"]?.jsonArray,"url","http://curafhir.dk/x/CuraHospitalEncounter/manualAdmissionReport")
            val jsonObj_organization = JsonHelper.findJsonObject(jsonResource["extension"]?.jsonArray,"url","http://curafhir.dk/x/CuraHospitalEncounter/organization")
            val jsonObj_period = jsonResource["period"]
            val jsonObj_treatmentEndDate = JsonHelper.findJsonObject(jsonResource["extension"]?.jsonArray,"url","http://curafhir.dk/x/CuraHospitalEncounter/treatmentEndDate")
            val jsonObj_treatmentResumedDate = JsonHelper.findJsonObject(jsonResource["extension"]?.jsonArray,"url","http://curafhir.dk/x/CuraHospitalEncounter/treatmentResumedDate")
            // Each required field uses the same three-step chain: mapper result, then handler
            // substitute, then exception. For example, if the admissionCreatedDate extension
            // yields null from LocalDateTimeMapper and
            // handleRequiredFieldMissing("CuraHospitalEncounter","admissionCreatedDate") also
            // returns null, a PlatformServiceException naming that field and the resource id is
            // thrown. Optional fields and period are taken as their mappers return them, and meta
            // is built from the resource with this type's fhirProfile.
            return  CuraHospitalEncounter(
            id = id,
            // This is required.
            admissionCreatedDate = LocalDateTimeMapper.mapJson(jsonObj_admissionCreatedDate)?: invalidEntityHandler.handleRequiredFieldMissing("CuraHospitalEncounter","admissionCreatedDate") as LocalDateTime?  ?: throw PlatformServiceException("Required value for field: CuraHospitalEncounter.admissionCreatedDate of type: ${LocalDateTime::class.simpleName} not found for resource: ${id}"),
            // This is required.
            episodeOfCareIdentifier = StringMapper.mapJson(jsonObj_episodeOfCareIdentifier)?: invalidEntityHandler.handleRequiredFieldMissing("CuraHospitalEncounter","episodeOfCareIdentifier") as String?  ?: throw PlatformServiceException("Required value for field: CuraHospitalEncounter.episodeOfCareIdentifier of type: ${String::class.simpleName} not found for resource: ${id}"),
            // This is required.
            isSystemCreatedEncounter = BooleanMapper.mapJson(jsonObj_isSystemCreatedEncounter)?: invalidEntityHandler.handleRequiredFieldMissing("CuraHospitalEncounter","isSystemCreatedEncounter") as Boolean?  ?: throw PlatformServiceException("Required value for field: CuraHospitalEncounter.isSystemCreatedEncounter of type: ${Boolean::class.simpleName} not found for resource: ${id}"),
            // This is required.
            patient = CuraReferenceMapper.mapJson(jsonObj_patient?.jsonObject,includes)?: invalidEntityHandler.handleRequiredFieldMissing("CuraHospitalEncounter","patient") as Reference<CuraCitizen>?  ?: throw PlatformServiceException("Required value for field: CuraHospitalEncounter.patient of type: ${Reference::class.simpleName} not found for resource: ${id}"),
            // This is required.
            patientStatusModifier = PatientStatusModifierValueSet.get(jsonObj_patientStatusModifier?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)?: invalidEntityHandler.handleRequiredFieldMissing("CuraHospitalEncounter","patientStatusModifier") as PatientStatusModifierValueSet?  ?: throw PlatformServiceException("Required value for field: CuraHospitalEncounter.patientStatusModifier of type: ${PatientStatusModifierValueSet::class.simpleName} not found for resource: ${id}"),
            // This is required.
            status = EncounterStateEnum.get(jsonObj_status?.jsonPrimitive?.content)?: invalidEntityHandler.handleRequiredFieldMissing("CuraHospitalEncounter","status") as EncounterStateEnum?  ?: throw PlatformServiceException("Required value for field: CuraHospitalEncounter.status of type: ${EncounterStateEnum::class.simpleName} not found for resource: ${id}"),
            // This is optional.
            expectedDischargeDate = LocalDateTimeMapper.mapJson(jsonObj_expectedDischargeDate),
            // This is optional.
            expectedTreatmentEndDate = LocalDateTimeMapper.mapJson(jsonObj_expectedTreatmentEndDate),
            // This is optional.
            manualAdmissionDescription = StringMapper.mapJson(jsonObj_manualAdmissionDescription),
            // This is optional.
            manualAdmissionReport = CuraReferenceMapper.mapJson(jsonObj_manualAdmissionReport?.jsonObject,includes),
            // This is optional.
            organization = CuraReferenceMapper.mapJson(jsonObj_organization?.jsonObject,includes),
            period = PeriodMapper.mapJson(jsonObj_period?.jsonObject,includes),
            // This is optional.
            treatmentEndDate = LocalDateTimeMapper.mapJson(jsonObj_treatmentEndDate),
            // This is optional.
            treatmentResumedDate = LocalDateTimeMapper.mapJson(jsonObj_treatmentResumedDate),
            meta = JsonModelHelper.getMetaInformation(jsonResource, CuraHospitalEncounter.fhirProfile),
            )
        }

        /**
         * Inverse of mapJson; null gives null. Keys are written in the order resourceType, id,
         * meta, status, patient, period, extension.
         */
        override fun mapToFhir(resource: CuraHospitalEncounter?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                // resourceType is always the fixed string "Encounter"; mapJson does not read this
                // key back.
                put("resourceType", "Encounter")
                // Only idPart goes into "id"; the version part of the id is written separately as
                // meta.versionId below.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The profile array always starts with this type's own fhirProfile and then
                    // adds any additionalProfiles. So even a resource with null meta gets a meta
                    // object with one profile entry.
                    put("profile", buildJsonArray {
                        add(CuraHospitalEncounter.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach{add(it)}
                    })
                    // lastUpdated is written only when present, so meta never carries a null
                    // lastUpdated key.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId comes from the id's version and not from meta, and is left out
                    // when the id has no version.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The timestamp extension array is written only when meta has timestamps. It
                    // may still end up empty, when CuraTimestampMapper returns null for all four
                    // timestamps.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            // Each of the four timestamps gets its own entry only when
                            // CuraTimestampMapper maps it to non-null. The entry keeps just the
                            // "extension" member of that mapped object, under the url of the
                            // matching timestamp profile, and drops any other keys.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timeStamp ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // If the mapped timestamp has no "extension" key, the entry is
                                    // written with its url alone.
                                    timeStamp["extension"]?.let { timeStampExt -> put("extension", timeStampExt) }
                                })

                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timeStamp ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timeStamp["extension"]?.let { timeStampExt -> put("extension", timeStampExt) }
                                })

                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timeStamp ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timeStamp["extension"]?.let { timeStampExt -> put("extension", timeStampExt) }
                                })

                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timeStamp ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timeStamp["extension"]?.let { timeStampExt -> put("extension", timeStampExt) }
                                })

                            }
                        })
                    }
                })
                // *** EnumCode map
                put("status", FhirHelper.toFhir(resource.status))

                // *** Regular Ref map
                put("patient", FhirHelper.toFhir(resource.patient))

                // *** Period map
                resource.period?.let { data ->
                    PeriodMapper.mapToFhir(data)?.let { put("period", it) }
                }

                // This is for an extension
                put("extension", buildJsonArray {
                    // *** BooleanExtension map
                    add(buildJsonObject {
                        // The four required extensions come first and are added unconditionally,
                        // because the model holds them as non-null values. Their order here
                        // differs from mapJson, which is harmless since mapJson finds each entry
                        // by url.
                        put("url", "http://curafhir.dk/x/CuraHospitalEncounter/isSystemCreatedEncounter")
                        // FhirHelper.toFhir receives the entry's JsonObjectBuilder as this, so it
                        // adds the Boolean value to this same entry next to its url.
                        FhirHelper.toFhir(this , resource.isSystemCreatedEncounter)
                    })

                    // *** StringExtension map
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraHospitalEncounter/episodeOfCareIdentifier")
                        // The string is put directly as valueString, the same element StringMapper
                        // reads back in mapJson for this url.
                        put("valueString", resource.episodeOfCareIdentifier)
                    })

                    // *** DateTimeExtension map
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraHospitalEncounter/admissionCreatedDate")
                        // The date-time is added to this entry by FhirHelper.toFhir, which
                        // receives the builder as this, in the same way as the Boolean above.
                        FhirHelper.toFhir(this , resource.admissionCreatedDate)
                    })

                    // *** EnumExtension map
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraHospitalEncounter/patientStatusModifier")
                        // mapJson reads this entry back through its "valueCode" member, so the key
                        // FhirHelper.toFhir writes for the enum determines whether the value
                        // survives a round trip.
                        FhirHelper.toFhir(this , resource.patientStatusModifier)
                    })

                    // *** RegularRefExtension map
                    resource.organization?.let {
                        // Optional extensions are added only when the model value is non-null, so
                        // no entry is ever written with a url and no value.
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHospitalEncounter/organization")
                            // The organization reference is written into this entry by the
                            // FhirHelper.toFhir overload that takes a builder and a reference;
                            // mapJson reads it back through CuraReferenceMapper.
                            FhirHelper.toFhir(this , it)
                        })

                    }
                    // *** DateTimeExtension map
                    resource.treatmentEndDate?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHospitalEncounter/treatmentEndDate")
                            // Written like admissionCreatedDate, but only when treatmentEndDate is
                            // set.
                            FhirHelper.toFhir(this , it)
                        })

                    }
                    // *** DateTimeExtension map
                    resource.expectedDischargeDate?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHospitalEncounter/expectedDischargeDate")
                            // Present only when expectedDischargeDate is set; LocalDateTimeMapper
                            // reads it back in mapJson.
                            FhirHelper.toFhir(this , it)
                        })

                    }
                    // *** DateTimeExtension map
                    resource.expectedTreatmentEndDate?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHospitalEncounter/expectedTreatmentEndDate")
                            // Present only when expectedTreatmentEndDate is set;
                            // LocalDateTimeMapper reads it back in mapJson.
                            FhirHelper.toFhir(this , it)
                        })

                    }
                    // *** DateTimeExtension map
                    resource.treatmentResumedDate?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHospitalEncounter/treatmentResumedDate")
                            // Present only when treatmentResumedDate is set; LocalDateTimeMapper
                            // reads it back in mapJson.
                            FhirHelper.toFhir(this , it)
                        })

                    }
                    // *** RegularRefExtension map
                    resource.manualAdmissionReport?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHospitalEncounter/manualAdmissionReport")
                            // Uses the same reference overload as organization, so mapJson reads
                            // both back with CuraReferenceMapper and the same includes.
                            FhirHelper.toFhir(this , it)
                        })

                    }
                    // *** StringExtension map
                    resource.manualAdmissionDescription?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHospitalEncounter/manualAdmissionDescription")
                            // Optional string written as valueString, matching how StringMapper
                            // reads manualAdmissionDescription in mapJson.
                            put("valueString", it)
                        })

                    }
                })
            }
        }

    }
}
