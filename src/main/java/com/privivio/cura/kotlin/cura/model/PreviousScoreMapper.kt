/*
 * Converts between PreviousScore and a JSON object whose "extension" array holds one entry per
 * field, each marked by a sub-URL under the previousScore profile. mapJson looks up the
 * assertedDate and severity entries by their "url" and builds the model. mapToFhir writes the same
 * two entries back. A required value that cannot be read goes to CuraInvalidEntityHandler first,
 * and a PlatformServiceException is thrown only when the handler returns null. Null input gives
 * null in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.SocialAssessmentTotalScoreValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class PreviousScoreMapper {
    companion object : BaseElementMapper<PreviousScore> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): PreviousScore? {
            // A null resource is not an error here; callers get null back.
            jsonResource ?: return null


            // Stays null when there is no "extension" key, and that null is passed on to both
            // lookups. A non-array value makes jsonArray throw.
            val root = jsonResource["extension"]?.jsonArray

            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Each field uses the same fallback chain: the mapped value, else the handler's return
            // value cast to the field type, else an exception naming the field, its type and the
            // resource id. For severity, only the code of the first coding is read, so an empty
            // coding array throws before the fallback is reached.
            return PreviousScore(
                id,
                assertedDate = LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(
                        root,
                        "url",
                        "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore/assertedDate"
                    )?.jsonObject)
                     ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                         "PreviousScore",
                         PreviousScore::assertedDate.name
                     ) ?: throw PlatformServiceException(
                         "Required value for field: PreviousScore.${PreviousScore::assertedDate.name} of type: ${LocalDateTime::class.simpleName} not found for resource: $id"
                     )) as LocalDateTime,
                severity = SocialAssessmentTotalScoreValueSet.get(
                    JsonHelper.findJsonObject(
                        root,
                        "url",
                        "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore/severity"
                    )?.jsonObject?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get(
                        "code"
                    )?.jsonPrimitive?.content
                )
                     ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                         "PreviousScore",
                         PreviousScore::severity.name
                     ) ?: throw PlatformServiceException(
                         "Required value for field: PreviousScore.${PreviousScore::severity.name} of type: ${SocialAssessmentTotalScoreValueSet::class.simpleName} not found for resource: $id"
                     )) as SocialAssessmentTotalScoreValueSet,
            )

        }

        /**
         * Null in gives null out. A non-null resource always yields an object with a two-entry
         * extension array.
         */
        override fun mapToFhir(resource: PreviousScore?): JsonObject? {
            resource ?: return null

            return buildJsonObject {
                // The id key is written only when the model has one, so a new entity is written
                // without it.
                resource.id?.let { put("id", it) }
                // Severity is written before assertedDate. mapJson finds entries by url, so this
                // order does not affect reading them back.
                put("extension", buildJsonArray {
                    val severity = resource.severity
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore/severity")
                        // The severity's code and system are wrapped in a CodeableConcept with a
                        // single Coding. If the mapper returns null, the entry keeps only its url.
                        CodeableConceptMapper.mapToFhir(
                            CodeableConcept(
                                null,
                                listOf(Coding(null, severity.code, system = Uri(severity.system)))
                            )
                        )?.let { put("valueCodeableConcept", it) }
                    })
                    val assertedDate = resource.assertedDate
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore/assertedDate")
                        // The date value is written straight into the entry object being built,
                        // next to its url.
                        FhirHelper.toFhir(this, assertedDate)
                    })
                })
            }
        }
    }
}
