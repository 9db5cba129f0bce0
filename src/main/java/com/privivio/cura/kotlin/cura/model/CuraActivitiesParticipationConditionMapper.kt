/*
 * Converts a FHIR Condition JSON resource to a CuraActivitiesParticipationCondition and back.
 * mapJson reads standard fields from the top level (code, patient, severity, verificationStatus)
 * and Cura-specific fields from extension entries looked up by url. Required fields that are
 * missing go to CuraInvalidEntityHandler first and throw PlatformServiceException only when it has
 * no value. mapToFhir reverses the mapping, rebuilding meta, the timestamp extensions and one
 * extension entry per populated field, with urls that match the ones mapJson reads. Both
 * directions delegate nested types to the other mappers in the package.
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
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Holds no state; all mapping lives in the companion, so callers use the class name directly as
 * the mapper.
 */
class CuraActivitiesParticipationConditionMapper {

    /**
     * Implementing BaseResourceMapper on the companion lets the class itself be passed wherever a
     * mapper for this resource type is expected.
     */
    companion object : BaseResourceMapper<CuraActivitiesParticipationCondition> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraActivitiesParticipationCondition? {
            // A null input yields null rather than an exception, so callers can chain optional
            // resources.
            jsonResource ?: return null

            // All extension-based lookups below search this one array by their url value, so the
            // order of extension entries does not affect the result.
            val extensions = jsonResource["extension"]?.jsonArray
            // Unlike the other required fields, the id has no invalid-entity fallback; the message
            // says resource null because no id is available to name it.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
            )

            // Missing required fields fall back to the invalid-entity handler before failing
            val assertedDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraActivitiesParticipationCondition/assertedDate")
                ?.jsonObject)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraActivitiesParticipationCondition", CuraActivitiesParticipationCondition::assertedDate.name)
                ?: throw PlatformServiceException("Required value for field: CuraActivitiesParticipationCondition.assertedDate of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime

            // The category sits under valueCodeableConcept inside its extension entry, while
            // assertedDate above hands the whole entry to its mapper.
            val assessmentCategory = CodeableConceptMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraActivitiesParticipationCondition/assessmentCategory")?.jsonObject?.get("valueCodeableConcept")?.jsonObject,
                includes
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraActivitiesParticipationCondition", CuraActivitiesParticipationCondition::assessmentCategory.name)
            ?: throw PlatformServiceException("Required value for field: CuraActivitiesParticipationCondition.assessmentCategory of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept

            // Read from the top-level code element, not from an extension.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraActivitiesParticipationCondition", CuraActivitiesParticipationCondition::code.name)
            ?: throw PlatformServiceException("Required value for field: CuraActivitiesParticipationCondition.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept

            // The cast to Reference<CuraCitizen> only checks Reference at runtime, because the
            // type argument is erased, so a handler value of another reference kind passes
            // unchecked.
            val patient: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraActivitiesParticipationCondition", CuraActivitiesParticipationCondition::patient.name)
                ?: throw PlatformServiceException("Required value for field: CuraActivitiesParticipationCondition.patient of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>

            // Only the code of the first coding is used to look up the value set entry, and its
            // system is ignored. A present but empty coding array makes get(0) throw instead of
            // reaching the handler.
            val severity = SocialAssessmentEvaluationValueSet.get(
                jsonResource["severity"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraActivitiesParticipationCondition", CuraActivitiesParticipationCondition::severity.name)
            ?: throw PlatformServiceException("Required value for field: CuraActivitiesParticipationCondition.severity of type: ${SocialAssessmentEvaluationValueSet::class.simpleName} not found for resource: $id")) as SocialAssessmentEvaluationValueSet

            // verificationStatus is read as a plain string primitive, matching the way mapToFhir
            // writes it as a single value rather than a CodeableConcept.
            val verificationStatus = ConditionVerificationStatusEnum.get(jsonResource["verificationStatus"]?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraActivitiesParticipationCondition", CuraActivitiesParticipationCondition::verificationStatus.name)
                ?: throw PlatformServiceException("Required value for field: CuraActivitiesParticipationCondition.verificationStatus of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: $id")) as ConditionVerificationStatusEnum

            // The three notes are optional, and each is null when its extension entry is absent;
            // the whole entry goes to StringMapper, which pairs with the valueString written by
            // mapToFhir.
            val noteFromCitizen = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromCitizen")
                ?.jsonObject)
            val noteFromOthers = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromOthers")
                ?.jsonObject)
            val noteFromProfessional = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromProfessional")
                ?.jsonObject)
            // Uses a shared severityWithDate url rather than one under the
            // CuraActivitiesParticipationCondition path, so it has to stay in step with
            // SeverityWithDateMapper's output.
            val previousAssessment = SeverityWithDateMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/severityWithDate")?.jsonObject,
                includes
            )
            // Each sub-theme is its own extension entry with the same url. Entries without
            // valueCodeableConcept are dropped, and the plain let passes a null list on to
            // mapJsonList when no entry matches.
            val subThemes = JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraActivitiesParticipationCondition/subThemes")
                ?.mapNotNull { it["valueCodeableConcept"]?.jsonObject }
                .let { list -> CodeableConceptMapper.mapJsonList(list, includes) }
            // Optional counterpart of severity: the same first-coding code lookup, but nested
            // inside the extension's valueCodeableConcept, and a missing value stays null with no
            // handler call.
            val targetSeverity = SocialAssessmentEvaluationValueSet.get(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraActivitiesParticipationCondition/targetSeverity")
                    ?.jsonObject?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
            )
            val unfinished = UnfinishedMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/unfinished")?.jsonObject,
                includes
            )

            // Meta is read with this resource's own profile passed in; mapToFhir writes that
            // profile first in meta.profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraActivitiesParticipationCondition.fhirProfile)

            // The arguments are positional, so their order must follow the constructor's parameter
            // order exactly.
            return CuraActivitiesParticipationCondition(
                id,
                assertedDate,
                assessmentCategory,
                code,
                patient,
                severity,
                verificationStatus,
                noteFromCitizen,
                noteFromOthers,
                noteFromProfessional,
                previousAssessment,
                subThemes,
                targetSeverity,
                unfinished,
                meta
            )
        }

        /**
         * The with(FhirHelper) block brings into scope the toFhir extensions used for patient,
         * verificationStatus and assertedDate.
         */
        override fun mapToFhir(resource: CuraActivitiesParticipationCondition?): JsonObject? =
            resource?.let { r ->
                with(FhirHelper) {
                    buildJsonObject {
                        // The resource is written as a base FHIR Condition; the Cura type is
                        // identified only through the profile in meta.
                        put("resourceType", "Condition")
                        // Only the id part goes here; the version is written separately as
                        // meta.versionId below.
                        put("id", r.id.idPart)

                        putJsonObject("meta") {
                            // The fixed profile of this resource always comes first, followed by
                            // any additional profiles carried in meta, in their stored order.
                            putJsonArray("profile") {
                                add(CuraActivitiesParticipationCondition.fhirProfile)
                                r.meta?.additionalProfiles?.forEach { add(it) }
                            }
                            // lastUpdated and versionId are written only when present, so a
                            // resource with no meta and no version gets a meta object holding just
                            // the profile array.
                            r.meta?.lastUpdated?.let { put("lastUpdated", it) }
                            r.id.version?.let { put("versionId", it) }
                            // Each of the four timestamps becomes an entry whose url names its
                            // kind. Only the nested extension of the CuraTimestampMapper output is
                            // kept, and a null mapping result skips that timestamp.
                            r.meta?.timestamps?.let { timestamps ->
                                putJsonArray("extension") {
                                    CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { json ->
                                        addJsonObject {
                                            put("url", SystemCreatedTimestamp.fhirProfile)
                                            json["extension"]?.let { put("extension", it) }
                                        }
                                    }
                                    CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { json ->
                                        addJsonObject {
                                            put("url", SystemUpdatedTimestamp.fhirProfile)
                                            json["extension"]?.let { put("extension", it) }
                                        }
                                    }
                                    CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { json ->
                                        addJsonObject {
                                            put("url", ClientCreatedTimestamp.fhirProfile)
                                            json["extension"]?.let { put("extension", it) }
                                        }
                                    }
                                    CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { json ->
                                        addJsonObject {
                                            put("url", ClientUpdatedTimestamp.fhirProfile)
                                            json["extension"]?.let { put("extension", it) }
                                        }
                                    }
                                }
                            }
                        }

                        // patient is required on the model, so it is always written.
                        put("patient", r.patient.toFhir())

                        // The code element is omitted if CodeableConceptMapper returns null, which
                        // mapJson would then treat as a missing required field.
                        CodeableConceptMapper.mapToFhir(r.code)?.let { put("code", it) }

                        put("verificationStatus", r.verificationStatus.toFhir())

                        // The value set entry is rebuilt as a CodeableConcept with one coding
                        // holding its code and system; mapJson later reads back only that coding's
                        // code.
                        CodeableConceptMapper.mapToFhir(
                            CodeableConcept(null, listOf(Coding(null, r.severity.code, null, Uri(r.severity.system))))
                        )?.let { put("severity", it) }

                        // This array always holds at least the assertedDate and assessmentCategory
                        // entries, which are added without a null check.
                        putJsonArray("extension") {
                            // The keys of the mapper output are copied into the entry after its
                            // url is set, so an output key named url would replace it.
                            r.unfinished?.let { unfinished ->
                                addJsonObject {
                                    put("url", "http://curafhir.dk/x/unfinished")
                                    UnfinishedMapper.mapToFhir(unfinished)?.let { json ->
                                        json.forEach {
                                            put(it.key, it.value)
                                        }
                                    }
                                }
                            }
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraActivitiesParticipationCondition/assertedDate")
                                // The return value of toFhir is not used, so the date reaches this
                                // entry only through what the call writes into the builder in
                                // scope.
                                toFhir(r.assertedDate)
                            }
                            // Written under the same shared url that mapJson searches for
                            // previousAssessment, with the mapper's keys merged in after the url.
                            r.previousAssessment?.let { previousAssessment ->
                                addJsonObject {
                                    put("url", "http://curafhir.dk/x/severityWithDate")
                                    SeverityWithDateMapper.mapToFhir(previousAssessment)?.let { json ->
                                        json.forEach {
                                            put(it.key, it.value)
                                        }
                                    }
                                }
                            }
                            r.noteFromProfessional?.let { noteFromProfessional ->
                                addJsonObject {
                                    // The url ends in the property name, for example
                                    // .../CuraActivitiesParticipationCondition/noteFromProfessional,
                                    // which must stay equal to the literal url mapJson reads.
                                    // Renaming the property would change only this side.
                                    put("url", "http://curafhir.dk/x/CuraActivitiesParticipationCondition/${CuraActivitiesParticipationCondition::noteFromProfessional.name}")
                                    put("valueString", noteFromProfessional)
                                }
                            }
                            r.noteFromCitizen?.let { noteFromCitizen ->
                                addJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraActivitiesParticipationCondition/${CuraActivitiesParticipationCondition::noteFromCitizen.name}")
                                    put("valueString", noteFromCitizen)
                                }
                            }
                            r.noteFromOthers?.let { noteFromOthers ->
                                addJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraActivitiesParticipationCondition/${CuraActivitiesParticipationCondition::noteFromOthers.name}")
                                    put("valueString", noteFromOthers)
                                }
                            }
                            // Written only when set, with the same single-coding shape as severity
                            // but wrapped in valueCodeableConcept to match the nested read path.
                            r.targetSeverity?.let { targetSeverity ->
                                addJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraActivitiesParticipationCondition/${CuraActivitiesParticipationCondition::targetSeverity.name}")
                                    CodeableConceptMapper.mapToFhir(
                                        CodeableConcept(null, listOf(Coding(null, targetSeverity.code, null, Uri(targetSeverity.system))))
                                    )?.let {
                                        put("valueCodeableConcept", it)
                                    }
                                }
                            }
                            // Always written; if the concept maps to null, the entry holds only
                            // its url, and reading it back sends assessmentCategory to the
                            // invalid-entity handler.
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraActivitiesParticipationCondition/${CuraActivitiesParticipationCondition::assessmentCategory.name}")
                                CodeableConceptMapper.mapToFhir(r.assessmentCategory)?.let {
                                    put("valueCodeableConcept", it)
                                }
                            }
                            // Adds one entry per sub-theme, all sharing a url, which matches the
                            // list lookup in mapJson. A null or empty list adds no entries.
                            r.subThemes?.forEach { subTheme ->
                                addJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraActivitiesParticipationCondition/${CuraActivitiesParticipationCondition::subThemes.name}")
                                    CodeableConceptMapper.mapToFhir(subTheme)?.let {
                                        put("valueCodeableConcept", it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }
}
