/*
 * Converts a CuraSocialAssessmentTotalScore between its domain form and a FHIR Observation JSON
 * object through a companion object that implements BaseResourceMapper. mapJson reads the id, the
 * extensions, code, status and subject, and sends each missing required value to
 * CuraInvalidEntityHandler before it throws. mapToFhir builds the JSON back out of meta, status,
 * code, subject and an extension array. The extension URLs that mapJson looks up are the same ones
 * that mapToFhir writes, so a change to one side must be made on the other as well. No state is
 * kept between calls, and the two methods can be called in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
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
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.ObservationCodeValueSet
import com.privivio.cura.kotlin.valuesets.SocialAssessmentTotalScoreValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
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

class CuraSocialAssessmentTotalScoreMapper {
    /**
     * The mapper is the companion object, so callers pass the class name itself wherever a
     * BaseResourceMapper for this resource is expected.
     */
    companion object : BaseResourceMapper<CuraSocialAssessmentTotalScore> {
        /**
         * A null input gives null. Every required field after the id follows one chain: the parsed
         * value, or else the substitute returned by the invalid-entity handler, or else a
         * PlatformServiceException. The handler's substitute is cast to the field's type. The cast
         * to Reference<CuraCitizen> is unchecked because of generic erasure, which is why
         * UNCHECKED_CAST is suppressed.
         */
        @Suppress("ComplexMethod", "UNCHECKED_CAST")
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraSocialAssessmentTotalScore? {
            if (jsonResource == null) {
                return null
            }

            // This is null when the resource has no extension array. It is passed as-is to every
            // JsonHelper.findJsonObject lookup below.
            val extensionArray = jsonResource["extension"]?.jsonArray
            // The id is checked before the handler exists and has no fallback. Its error message
            // cannot name the resource, because the id is the value that is missing.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")


            // The handler is held as the interface type, so every elvis chain below uses this
            // single instance.
            val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler

            // The extension is matched by its url. The plain let, not ?.let, means
            // LocalDateTimeMapper is called even when no extension matched, and a null result from
            // it falls through to the handler.
            val assertedDate = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/assertedDate").let { jsonObject ->
                LocalDateTimeMapper.mapJson(jsonObject) ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraSocialAssessmentTotalScore", "assertedDate")
                    ?: throw PlatformServiceException("Required value for field: CuraSocialAssessmentTotalScore.assertedDate of type: ${LocalDateTime::class.simpleName} not found for resource: ${id.toString()}")) as LocalDateTime
            }

            // Only the code of the first coding is read, and its system is ignored.
            // ObservationCodeValueSet.get also receives null when the path is absent, and a null
            // lookup result leads to the handler.
            val code = jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.let { jsonElement ->
                jsonElement.jsonObject["code"]?.jsonPrimitive?.content
            }.let { value -> ObservationCodeValueSet.get(value) } ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraSocialAssessmentTotalScore", "code")
                ?: throw PlatformServiceException("Required value for field: CuraSocialAssessmentTotalScore.code of type: ${ObservationCodeValueSet::class.simpleName} not found for resource: ${id.toString()}")) as ObservationCodeValueSet

            // The score is read from the first coding of the score extension's
            // valueCodeableConcept. This is the same path that mapToFhir writes the score to, and
            // a code that the value set does not know ends at the handler.
            val score = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/score")
                ?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.let { jsonElement ->
                jsonElement.jsonObject["code"]?.jsonPrimitive?.content
            }.let { value -> SocialAssessmentTotalScoreValueSet.get(value) } ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraSocialAssessmentTotalScore", "score")
                ?: throw PlatformServiceException("Required value for field: CuraSocialAssessmentTotalScore.score of type: ${SocialAssessmentTotalScoreValueSet::class.simpleName} not found for resource: ${id.toString()}")) as SocialAssessmentTotalScoreValueSet

            // The raw status string is matched against ObservationStatusEnum. An absent or unknown
            // status takes the same handler-or-throw route.
            val status = jsonResource["status"]?.jsonPrimitive?.content.let { value -> ObservationStatusEnum.get(value) } ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraSocialAssessmentTotalScore", "status")
                ?: throw PlatformServiceException("Required value for field: CuraSocialAssessmentTotalScore.status of type: ${ObservationStatusEnum::class.simpleName} not found for resource: ${id.toString()}")) as ObservationStatusEnum

            // The includes map is passed through to CuraReferenceMapper along with the subject
            // object.
            val subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraSocialAssessmentTotalScore", "subject")
                ?: throw PlatformServiceException("Required value for field: CuraSocialAssessmentTotalScore.subject of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraCitizen>

            // previousScore and unfinished are optional and have no handler fallback. Their
            // mappers get null when the matching extension is absent. The meta is read against
            // this resource's fhirProfile.
            return CuraSocialAssessmentTotalScore(
                id = id,
                assertedDate = assertedDate,
                code = code,
                score = score,
                status = status,
                subject = subject,
                previousScore = PreviousScoreMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore"),
                    includes),

                unfinished = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/unfinished"),
                    includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraSocialAssessmentTotalScore.fhirProfile)
            )
        }

        /**
         * A null resource gives null. Otherwise the method writes resourceType and id, then meta,
         * status, code and subject, and then the extension array. Optional values that are null
         * are left out and not written as JSON nulls.
         */
        @Suppress("ComplexMethod")
        override fun mapToFhir(resource: CuraSocialAssessmentTotalScore?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "Observation")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {

                    put(
                        "profile", buildJsonArray {
                            // This resource's own profile is always the first entry, and any
                            // additional profiles follow it in their stored order.
                            add(CuraSocialAssessmentTotalScore.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach {
                                add(it)
                            }
                        }
                    )
                    // lastUpdated is written only when it is present, and versionId only when the
                    // id carries a version.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    resource.meta?.timestamps?.let { timestamps ->
                        put(
                            "extension", buildJsonArray {
                                // Each of the four timestamps is added only when
                                // CuraTimestampMapper returns JSON for it. Only the "extension"
                                // member of that JSON is copied, placed under the timestamp kind's
                                // own profile url.
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { json ->
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        json["extension"]?.let {
                                            put("extension", it)
                                        }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { json ->
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        json["extension"]?.let {
                                            put("extension", it)
                                        }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { json ->
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        json["extension"]?.let {
                                            put("extension", it)
                                        }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { json ->
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        json["extension"]?.let {
                                            put("extension", it)
                                        }
                                    })
                                }
                            }
                        )
                    }
                })

                // The status enum is written through its toFhir conversion.
                put("status", resource.status.toFhir())

                // The code is rebuilt as a CodeableConcept with a single coding that holds both
                // the code and the system of the value-set entry. mapJson reads back only the
                // code.
                CodeableConceptMapper.mapToFhir(CodeableConcept(coding = listOf(Coding(code = resource.code.code, system = Uri(resource.code.system)))))
                    ?.let { json ->
                        put("code", json)
                    }

                // The subject reference is written through its own toFhir conversion.
                put("subject", resource.subject.toFhir())

                // The extensions are written in this order: unfinished, assertedDate,
                // previousScore, score. assertedDate and score are always added, and the other two
                // only when they are set.
                put("extension", buildJsonArray {
                    resource.unfinished?.let { unfinished ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/unfinished")
                            // Every entry from the mapper's output is copied after the url. A
                            // "url" key in that output would replace the one put just before it.
                            UnfinishedMapper.mapToFhir(unfinished)?.forEach { (key, value) ->
                                put(key, value)
                            }
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/assertedDate")
                        toFhir(resource.assertedDate)
                    })
                    // previousScore is wrapped the same way as unfinished, under its own extension
                    // url.
                    resource.previousScore?.let { previousScore ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore")
                            PreviousScoreMapper.mapToFhir(previousScore)?.forEach { (key, value) ->
                                put(key, value)
                            }
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/score")
                        // The score goes under valueCodeableConcept, which is the exact path
                        // mapJson reads it from.
                        CodeableConceptMapper.mapToFhir(CodeableConcept(coding = listOf(Coding(code = resource.score.code, system = Uri(resource.score.system)))))
                            ?.let { json ->
                                put("valueCodeableConcept", json)
                            }
                    })
                })
            }
        }
    }
}
