/*
 * Converts between a FHIR Condition resource in JSON and the CuraEnvironmentalFactorsCondition
 * model, in both directions. Reading takes standard fields from top-level keys and the rest from
 * entries in the resource's "extension" array, each found by its url. Required fields that are
 * missing first go to CuraInvalidEntityHandler and then raise PlatformServiceException. Writing
 * rebuilds the same layout and gathers every extension entry into one list before emitting it.
 * Both directions locate extensions by url, so a written resource reads back no matter the order
 * of its entries.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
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
import com.privivio.cura.kotlin.valuesets.SocialAssessmentEvaluationValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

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
 * Has no instance members; all mapping is done by the companion object, so callers use the class
 * name directly as the BaseResourceMapper.
 */
class CuraEnvironmentalFactorsConditionMapper {
    companion object : BaseResourceMapper<CuraEnvironmentalFactorsCondition> {
        /**
         * Returns null only for null input. Otherwise it either returns a fully built model or
         * throws. The required fields are id, assertedDate, assessmentCategory, code, patient,
         * severity and verificationStatus. The notes, previousAssessment, subThemes,
         * targetSeverity and unfinished are optional and are left as whatever their mappers
         * return.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraEnvironmentalFactorsCondition? {
            if (jsonResource == null) return null

            // Every extension lookup below searches this array. If "extension" exists but is not a
            // JSON array, kotlinx's jsonArray accessor throws IllegalArgumentException before any
            // field is read.
            val extension = jsonResource["extension"]?.jsonArray

            // The id is read first because every later error message includes it. A missing id
            // throws at once, without consulting CuraInvalidEntityHandler.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")

            // The whole extension entry, url included, is passed on, so LocalDateTimeMapper has to
            // find the value key inside it. assessmentCategory, by contrast, has its
            // valueCodeableConcept pulled out here.
            val fieldassertedDateExtensionJsonObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/assertedDate")?.jsonObject

            // Required-field pattern used below: if the mapper yields null, the handler is asked.
            // A non-null result from the handler becomes the field value. Only when it also
            // returns null is the exception thrown.
            val fieldassertedDate = LocalDateTimeMapper.mapJson(fieldassertedDateExtensionJsonObject)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraEnvironmentalFactorsCondition", "assertedDate")
                    ?: throw PlatformServiceException("Required value for field: CuraEnvironmentalFactorsCondition.assertedDate of type: ${LocalDateTime::class.simpleName} not found for resource: ${id.toString()}")

            // Only the valueCodeableConcept of the matching entry reaches the mapper; a matching
            // entry without that key counts as missing.
            val fieldassessmentCategoryExtensionJsonObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/assessmentCategory")?.get("valueCodeableConcept")?.jsonObject

            val fieldassessmentCategory = CodeableConceptMapper.mapJson(fieldassessmentCategoryExtensionJsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraEnvironmentalFactorsCondition", "assessmentCategory")
                    ?: throw PlatformServiceException("Required value for field: CuraEnvironmentalFactorsCondition.assessmentCategory of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}")

            // code is a top-level CodeableConcept, not an extension.
            val fieldcode = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraEnvironmentalFactorsCondition", "code")
                    ?: throw PlatformServiceException("Required value for field: CuraEnvironmentalFactorsCondition.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}")

            // patient is typed as a reference to CuraCitizen; includes is passed so the mapper can
            // use bundled resources.
            val fieldpatient = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["patient"]?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraEnvironmentalFactorsCondition", "patient")
                    ?: throw PlatformServiceException("Required value for field: CuraEnvironmentalFactorsCondition.patient of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")

            // Only the code of the first coding is read; its system and any further codings are
            // ignored. The value-set lookup then resolves that bare code, and mapToFhir writes
            // both code and system back.
            val fieldseverityValue = jsonResource["severity"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
            val fieldseverity = SocialAssessmentEvaluationValueSet.get(fieldseverityValue)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraEnvironmentalFactorsCondition", "severity")
                    ?: throw PlatformServiceException("Required value for field: CuraEnvironmentalFactorsCondition.severity of type: ${SocialAssessmentEvaluationValueSet::class.simpleName} not found for resource: ${id.toString()}")

            // verificationStatus is a plain string primitive at the top level, not a
            // CodeableConcept.
            val fieldverificationStatusValue = jsonResource["verificationStatus"]?.jsonPrimitive?.content
            val fieldverificationStatus = ConditionVerificationStatusEnum.get(fieldverificationStatusValue)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraEnvironmentalFactorsCondition", "verificationStatus")
                    ?: throw PlatformServiceException("Required value for field: CuraEnvironmentalFactorsCondition.verificationStatus of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: ${id.toString()}")

            // The three note fields are optional: the whole matching entry goes to StringMapper,
            // and a null result is kept as null. mapToFhir writes each note as valueString.
            val fieldnoteFromCitizenExtensionJsonObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromCitizen")?.jsonObject

            val fieldnoteFromCitizen = StringMapper.mapJson(fieldnoteFromCitizenExtensionJsonObject)

            val fieldnoteFromOthersExtensionJsonObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromOthers")?.jsonObject

            val fieldnoteFromOthers = StringMapper.mapJson(fieldnoteFromOthersExtensionJsonObject)

            val fieldnoteFromProfessionalExtensionJsonObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromProfessional")?.jsonObject

            val fieldnoteFromProfessional = StringMapper.mapJson(fieldnoteFromProfessionalExtensionJsonObject)

            // This url sits outside the CuraEnvironmentalFactorsCondition path. The whole entry is
            // handed to SeverityWithDateMapper, and mapToFhir merges that mapper's keys back into
            // the entry.
            val fieldpreviousAssessmentExtensionJsonObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/severityWithDate")?.jsonObject

            val fieldpreviousAssessment = SeverityWithDateMapper.mapJson(fieldpreviousAssessmentExtensionJsonObject, includes)

            // subThemes may repeat: every entry with this url is collected, and any entry lacking
            // valueCodeableConcept is dropped by mapNotNull rather than failing.
            val fieldsubThemesExtensionJsonArray = JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/subThemes")
                ?.mapNotNull { (it["valueCodeableConcept"]?.jsonObject) }

            val fieldsubThemes = CodeableConceptMapper.mapJsonList(fieldsubThemesExtensionJsonArray, includes)

            // Optional counterpart of severity: the same first-coding code path, but under
            // valueCodeableConcept of an extension. A missing value is passed to the lookup
            // without any handler or exception.
            val fieldtargetSeverityValue = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/targetSeverity")
                ?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
            val fieldtargetSeverity = SocialAssessmentEvaluationValueSet.get(fieldtargetSeverityValue)

            // The unfinished entry is a shared extension url; it is read whole, as
            // previousAssessment is.
            val fieldunfinishedExtensionJsonObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/unfinished")?.jsonObject

            val fieldunfinished = UnfinishedMapper.mapJson(fieldunfinishedExtensionJsonObject, includes)

            // Meta is read with the class's own profile, the same profile mapToFhir writes first
            // into meta.profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraEnvironmentalFactorsCondition.fhirProfile)

        

            // Every required value here is non-null, because each one either came from its mapper
            // or the handler, or the code threw above.
            return CuraEnvironmentalFactorsCondition(
                id = id,
                assertedDate = fieldassertedDate, 
                assessmentCategory = fieldassessmentCategory, 
                code = fieldcode, 
                patient = fieldpatient, 
                severity = fieldseverity, 
                verificationStatus = fieldverificationStatus, 
                noteFromCitizen = fieldnoteFromCitizen, 
                noteFromOthers = fieldnoteFromOthers, 
                noteFromProfessional = fieldnoteFromProfessional, 
                previousAssessment = fieldpreviousAssessment, 
                subThemes = fieldsubThemes, 
                targetSeverity = fieldtargetSeverity, 
                unfinished = fieldunfinished,        
                meta = meta
            )
        }


        /**
         * Returns null only for null input. The keys are written in a fixed order: resourceType,
         * id, meta, patient, code, verificationStatus, severity, then one extension array.
         * Required model fields are written unconditionally; optional ones are skipped when null.
         */
        override fun mapToFhir(resource: CuraEnvironmentalFactorsCondition?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // The resource type is fixed as Condition; the specific kind is carried by the
                // profile in meta.
                put("resourceType", "Condition")

                // Only idPart goes into "id"; the version travels separately as meta.versionId
                // below.
                put("id", resource.id.idPart)

                put(
                    key = "meta",
                    element = buildJsonObject { 
                        put(
                            key = "profile",
                            element = buildJsonArray { 
                                // The class profile always comes first. Any additional profiles
                                // from meta follow in their list order, so the array has at least
                                // one entry.
                                add(CuraEnvironmentalFactorsCondition.fhirProfile)
                                resource.meta?.additionalProfiles?.forEach{ add(it) }
                            } 
                        )
                        // lastUpdated and versionId are added only when present, so an unversioned
                        // resource has no versionId key.
                        if(resource.meta?.lastUpdated != null)
                            put(key = "lastUpdated", value = resource.meta?.lastUpdated)
                        if(resource.id.version != null) 
                            put(key = "versionId", value = resource.id.version)
                        
                        (resource.meta?.timestamps)?.let { timestamps ->
                            put(
                                key = "extension",
                                element = buildJsonArray {
                                    // CuraTimestampMapper's output is only a source for its nested
                                    // "extension" value, which is copied under this timestamp's
                                    // own profile url; any other keys it produces are dropped. A
                                    // null mapping adds no entry, but once meta has a timestamps
                                    // object the extension array is written even if it ends up
                                    // empty.
                                    CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { json ->
                                        add(buildJsonObject { 
                                            put("url", SystemCreatedTimestamp.fhirProfile)
                                            json["extension"]?.let { put("extension", it) }
                                        })
                                    }
                                    CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { json ->
                                        add(buildJsonObject { 
                                            put("url", SystemUpdatedTimestamp.fhirProfile)
                                            json["extension"]?.let { put("extension", it) }
                                        })
                                    }
                                    CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { json ->
                                        add(buildJsonObject { 
                                            put("url", ClientCreatedTimestamp.fhirProfile)
                                            json["extension"]?.let { put("extension", it) }
                                        })
                                    }
                                    CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { json ->
                                        add(buildJsonObject { 
                                            put("url", ClientUpdatedTimestamp.fhirProfile)
                                            json["extension"]?.let { put("extension", it) }
                                        })
                                    }
                                } 
                            ) 
                        }
                    }
                )

                // patient is written unconditionally; a reference is required when reading.
                run { 
                    val value = resource.patient
                    val json = FhirHelper.toFhir(value)

                    put("patient", json)
                }

                run { 
                    val value = resource.code
                    val json = CodeableConceptMapper.mapToFhir(value)

                    // code is omitted if its mapper returns null, even though it is required when
                    // reading.
                    if (json != null) put("code", json)
                }

                run { 
                    val value = resource.verificationStatus
                    val json = FhirHelper.toFhir(value)

                    // verificationStatus is written as whatever FhirHelper produces for the enum;
                    // reading expects a string primitive.
                    put("verificationStatus", json)
                }

                run { 
                    val value = resource.severity
                    // The severity value is wrapped in a CodeableConcept with a single coding
                    // holding its code and system. That single coding is the first coding that
                    // mapJson reads back.
                    val json = CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, value.code, system = Uri(value.system)))))

                    if (json != null) put("severity", json)
                }

                run { 
                    val value = resource.unfinished
                    // All extension entries are gathered here and emitted once at the end. Their
                    // order is: unfinished, assertedDate, previousAssessment, the three notes,
                    // assessmentCategory, each subTheme, targetSeverity.
                    val extensionList = mutableListOf<JsonObject>()

                    if (value != null) {
                        run { 
                            extensionList.add(buildJsonObject { 
                                put("url", "http://curafhir.dk/x/unfinished")
                                // The mapper's keys are merged into an entry that already holds
                                // the url. Because put replaces existing keys, a "url" key in the
                                // mapper output would override it.
                                UnfinishedMapper.mapToFhir(value)?.forEach { put(it.key, it.value) }
                            })
                        }
                    }

                    run { 
                        val value = resource.assertedDate
                        extensionList.add(buildJsonObject { 
                            put("url", "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/assertedDate")
                            // FhirHelper writes the date's value key straight into this entry's
                            // builder, giving the same url-plus-value shape that
                            // LocalDateTimeMapper is given on read.
                            FhirHelper.toFhir(this, value)
                        })
                    }

                    run { 
                        val value = resource.previousAssessment
                        if (value != null) {
                            extensionList.add(buildJsonObject { 
                                put("url", "http://curafhir.dk/x/severityWithDate")
                                SeverityWithDateMapper.mapToFhir(value)?.forEach { put(it.key, it.value) }
                            })
                        }
                    }

                    run { 
                        // Each note becomes its own entry only when non-null, mirroring the
                        // optional reads in mapJson.
                        val value = resource.noteFromProfessional
                        if (value != null) {
                            extensionList.add(buildJsonObject { 
                                put("url", "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromProfessional")
                                put("valueString", value)
                            })
                        }
                    }

                    run { 
                        val value = resource.noteFromCitizen
                        if (value != null) {
                            extensionList.add(buildJsonObject { 
                                put("url", "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromCitizen")
                                put("valueString", value)
                            })
                        }
                    }

                    run { 
                        val value = resource.noteFromOthers
                        if (value != null) {
                            extensionList.add(buildJsonObject { 
                                put("url", "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromOthers")
                                put("valueString", value)
                            })
                        }
                    }

                    run { 
                        val value = resource.assessmentCategory
                        // assessmentCategory is required, so this entry is always added. It
                        // carries only a url if its mapper returns null, which mapJson would then
                        // treat as missing.
                        extensionList.add(buildJsonObject { 
                            put("url", "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/assessmentCategory")
                            val json = CodeableConceptMapper.mapToFhir(value)
                            if (json != null) put("valueCodeableConcept", json)
                        })
                    }

                    run { 
                        val value = resource.subThemes

                        // One entry per sub-theme, all with the same url; a null or empty list
                        // adds none. mapJson gathers them back with findJsonObjectList.
                        value?.forEach {
                            extensionList.add(buildJsonObject { 
                                put("url", "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/subThemes")
                                val json = CodeableConceptMapper.mapToFhir(it)
                                if (json != null) put("valueCodeableConcept", json)
                            })
                        }
                    }

                    run { 
                        val value = resource.targetSeverity

                        if (value != null) {
                            extensionList.add(buildJsonObject { 
                                put("url", "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/targetSeverity")
                                // The same one-coding wrapping as severity, placed under
                                // valueCodeableConcept to match the path mapJson reads.
                                val json = CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, value.code, system = Uri(value.system)))))
                                if (json != null) put("valueCodeableConcept", json)
                            })
                        }
                    }

                    // Always written. Since assertedDate and assessmentCategory are unconditional,
                    // the array holds at least two entries.
                    put(
                        key = "extension",
                        element = buildJsonArray { extensionList.forEach { add(it) } }
                    )
                }
            }
        }

    }
}
