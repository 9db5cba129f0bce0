/*
 * Converts a FHIR Condition resource in JSON form to the functioning-condition model and back,
 * through a companion object that acts as the type's resource mapper. Reading goes through
 * mapJson, which takes plain fields from the resource and most others from its extension array by
 * URL. It hands each value to a field-specific mapper and sends missing required values to the
 * invalid-entity handler. Writing goes through mapToFhir, which builds the resource, a meta block
 * with profiles, version and timestamps, and an extension array whose entries match the URLs
 * mapJson reads. Both methods keep no state and turn null input into null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.FunctionalAbilityConditionValueSet
import com.privivio.cura.kotlin.valuesets.HealthConditionValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum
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
 * The class itself has no members, so callers use its companion object.
 */
class CuraFunctioningConditionMapper {
    companion object : BaseResourceMapper<CuraFunctioningCondition> {
        /**
         * Reads the id first, then the fields. Four fields are required: code, isRelevant, patient
         * and verificationStatus. All the rest are nullable and stay null when their JSON is
         * absent.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraFunctioningCondition? {
            if (jsonResource == null) {
                return null
            }
            // This is null when the resource has no "extension" key, and every extension lookup
            // below then receives null. If the key holds something other than an array, the
            // jsonArray accessor throws.
            val extensionList = jsonResource["extension"]?.jsonArray

            // The id has no invalid-entity fallback and throws at once. It is read before the
            // other fields because their error messages embed it.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")

            // Missing required fields fall back to the invalid-entity handler before failing
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFunctioningCondition", "code") ?: throw PlatformServiceException("Required value for field: CuraFunctioningCondition.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")) as CodeableConcept

            // Stays null when "dateRecorded" is absent.
            val dateRecorded = LocalDateMapper.mapJson(jsonResource["dateRecorded"])
            // The `as` cast covers the whole parenthesized fallback. The mapper result is used if
            // non-null; otherwise the handler's result is cast to Boolean, and a null handler
            // result throws. A non-null handler result of another type fails the cast with
            // ClassCastException. Unlike cause and the other concept extensions, the whole
            // extension object is passed to BooleanMapper, not its value member.
            val isRelevant = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/isRelevant")) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFunctioningCondition", "isRelevant") ?: throw PlatformServiceException("Required value for field: CuraFunctioningCondition.isRelevant of type: ${Boolean::class.simpleName} not found for resource: ${id}")) as Boolean

            // At runtime the cast checks only the Reference type, not its generic argument,
            // because Kotlin cannot check erased type arguments.
            val patient: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFunctioningCondition", "patient") ?: throw PlatformServiceException("Required value for field: CuraFunctioningCondition.patient of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraCitizen>

            val severity = CodeableConceptMapper.mapJson(jsonResource["severity"]?.jsonObject, includes)
            // The status is a bare string primitive resolved through the enum's get. An absent
            // field and any code for which get yields null both take the handler fallback. If the
            // field is an object or an array, the jsonPrimitive accessor throws.
            val verificationStatus = ConditionVerificationStatusEnum.get(jsonResource["verificationStatus"]?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFunctioningCondition", "verificationStatus") ?: throw PlatformServiceException("Required value for field: CuraFunctioningCondition.verificationStatus of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: ${id}")) as ConditionVerificationStatusEnum

            val abatement = LocalDateTimeMapper.mapJson(jsonResource["abatementDateTime"])
            // The concept is unwrapped from the extension's "valueCodeableConcept" member before
            // mapping, so an extension without that member maps like a missing one.
            val cause = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/cause")?.get("valueCodeableConcept")?.jsonObject, includes)
            // This extension can repeat. mapNotNull drops each entry whose "valueCode" the value
            // set's get does not resolve. For example, three entries with one unknown code give a
            // two-element list. The list itself is null, not empty, when the helper returns null.
            val causedByFunctioningCondition = JsonHelper.findJsonObjectList(extensionList, "url", "http://curafhir.dk/x/CuraFunctioningCondition/causedByFunctioningCondition")?.mapNotNull { FunctionalAbilityConditionValueSet.get(it["valueCode"]?.jsonPrimitive?.content) }
            // Same pattern as the list above, but each code is resolved against the
            // health-condition value set.
            val causedByHealthCondition = JsonHelper.findJsonObjectList(extensionList, "url", "http://curafhir.dk/x/CuraFunctioningCondition/causedByHealthCondition")?.mapNotNull { HealthConditionValueSet.get(it["valueCode"]?.jsonPrimitive?.content) }
            // Every matching diagnosis extension goes to the list mapper as a whole, and each
            // entry's inner members are left to that mapper.
            val diagnoses = CuraDiagnosisReasonMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionList, "url", "http://curafhir.dk/x/CuraDiagnosisReason"), includes)
            val functioningImpact = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/functioningImpact")?.get("valueCodeableConcept")?.jsonObject, includes)
            // Holds the same kind of concept under a second URL. The two values are kept apart,
            // and mapToFhir writes each back under its own URL, so both survive a round trip.
            val functioningImpactOldField = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraFunctioningCondition/functioningImpact")?.get("valueCodeableConcept")?.jsonObject, includes)
            val notes = StringMapper.mapJson(jsonResource["notes"])
            val onset = LocalDateTimeMapper.mapJson(jsonResource["onsetDateTime"])
            val selfRelianceLevel = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/selfRelianceLevel")?.get("valueCodeableConcept")?.jsonObject, includes)
            val selfRelianceLevelOldField = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraFunctioningCondition/selfRelianceLevel")?.get("valueCodeableConcept")?.jsonObject, includes)
            // The whole extension object is passed on, and mapToFhir merges the mapped members
            // back into an entry with the same URL.
            val unfinished = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/unfinished"), includes)

            // The type's own profile is passed along with the resource for building the meta
            // information.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraFunctioningCondition.fhirProfile)
            // The arguments are positional, so their order must match the constructor's parameter
            // order.
            return CuraFunctioningCondition(id, code, dateRecorded, isRelevant, patient, severity, verificationStatus, abatement, cause, causedByFunctioningCondition, causedByHealthCondition, diagnoses, functioningImpact, functioningImpactOldField, notes, onset, selfRelianceLevel, selfRelianceLevelOldField, unfinished, meta)
        }

        /**
         * Builds the JSON in a fixed key order: resourceType, id, meta, the plain fields, then one
         * extension array. Optional fields are written only when set.
         */
        override fun mapToFhir(resource: CuraFunctioningCondition?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                // The resource type is always "Condition", whatever the model holds.
                put("resourceType", "Condition")
                put("id", resource.id.idPart)

                put("meta", buildJsonObject {

                    // The type's own profile always comes first, followed by any additional
                    // profiles in their stored order. For example, additional profiles [A, B] give
                    // [own, A, B].
                    put(
                        "profile", buildJsonArray {
                            add(CuraFunctioningCondition.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach {
                                add(it)
                            }
                        }
                    )

                    // lastUpdated is omitted when meta or its lastUpdated is null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }

                    // versionId comes from the id's version and is left out for unversioned ids.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // The meta "extension" array is written whenever timestamps is non-null. If
                    // all four timestamps map to null, the array is written empty.
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        put("extension", buildJsonArray {
                            // For each timestamp, only the mapped object's inner "extension"
                            // member is copied. Its URL is replaced with the profile of the
                            // matching timestamp type. The order is always server created, server
                            // updated, client created, client updated.
                            val sc = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                            if (sc != null) {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    sc["extension"]?.let { put("extension", it) }
                                })
                            }

                            val su = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                            if (su != null) {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    su["extension"]?.let { put("extension", it) }
                                })
                            }

                            val cc = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                            if (cc != null) {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    cc["extension"]?.let { put("extension", it) }
                                })
                            }

                            val cu = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                            if (cu != null) {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    cu["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })

                // Patient is written every time, matching its required status on read.
                put("patient", FhirHelper.toFhir(resource.patient))

                if (resource.dateRecorded != null) {
                    put("dateRecorded", FhirHelper.toFhir(resource.dateRecorded!!))
                }

                // Code is required on read, but it is left out here if its mapper returns null.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }

                // Verification status is written every time, with no null check.
                put("verificationStatus", FhirHelper.toFhir(resource.verificationStatus))

                if (resource.severity != null) {
                    CodeableConceptMapper.mapToFhir(resource.severity)?.let { put("severity", it) }
                }

                if (resource.onset != null) {
                    put("onsetDateTime", FhirHelper.toFhir(resource.onset!!))
                }

                if (resource.abatement != null) {
                    put("abatementDateTime", FhirHelper.toFhir(resource.abatement!!))
                }

                if (resource.notes != null) {
                    put("notes", FhirHelper.toFhir(resource.notes!!))
                }

                // This array always holds at least the isRelevant entry. Concept extensions come
                // first, then unfinished, isRelevant, diagnoses and the two causedBy lists, each
                // in that order.
                put(
                    "extension", buildJsonArray {
                        if (resource.selfRelianceLevel != null) {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/selfRelianceLevel")
                                    CodeableConceptMapper.mapToFhir(resource.selfRelianceLevel)?.let { put("valueCodeableConcept", it) }
                                }
                            )
                        }

                        if (resource.selfRelianceLevelOldField != null) {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraFunctioningCondition/selfRelianceLevel")
                                    CodeableConceptMapper.mapToFhir(resource.selfRelianceLevelOldField)?.let { put("valueCodeableConcept", it) }
                                }
                            )
                        }

                        if (resource.functioningImpact != null) {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/functioningImpact")
                                    CodeableConceptMapper.mapToFhir(resource.functioningImpact)?.let { put("valueCodeableConcept", it) }
                                }
                            )
                        }

                        if (resource.functioningImpactOldField != null) {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraFunctioningCondition/functioningImpact")
                                    CodeableConceptMapper.mapToFhir(resource.functioningImpactOldField)?.let { put("valueCodeableConcept", it) }
                                }
                            )
                        }

                        if (resource.cause != null) {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/cause")
                                    CodeableConceptMapper.mapToFhir(resource.cause)?.let { put("valueCodeableConcept", it) }
                                }
                            )
                        }

                        if (resource.unfinished != null) {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/unfinished")
                                    // The mapped object's members are copied into the entry after
                                    // "url". A "url" key in that result would replace the URL
                                    // written above, because a put on the same key overwrites it.
                                    UnfinishedMapper.mapToFhir(resource.unfinished)?.entries?.forEach { (key, value) -> put(key, value) }
                                }
                            )
                        }

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/isRelevant")
                                // The boolean is written directly into the entry builder. This
                                // pairs with mapJson, which passes the whole isRelevant extension
                                // object to BooleanMapper.
                                FhirHelper.toFhir(this, resource.isRelevant)
                            }
                        )

                        // Writes one extension entry per diagnosis in list order. A null or empty
                        // list writes none.
                        resource.diagnoses?.forEach { reason ->
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraDiagnosisReason")
                                    CuraDiagnosisReasonMapper.mapToFhir(reason)?.entries?.forEach { (key, value) -> put(key, value) }
                                }
                            )
                        }

                        // Each code gets its own extension entry, mirroring the repeatable
                        // extension that mapJson collects into a list.
                        resource.causedByFunctioningCondition?.forEach {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraFunctioningCondition/causedByFunctioningCondition")
                                    FhirHelper.toFhir(this, it)
                                }
                            )
                        }

                        // Same as above for health-condition codes. The entry URL must match the
                        // one mapJson searches for, or the codes are lost when read back.
                        resource.causedByHealthCondition?.forEach {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraFunctioningCondition/causedByHealthCondition")
                                    FhirHelper.toFhir(this, it)
                                }
                            )
                        }
                    }
                )
            }
        }
    }
}
