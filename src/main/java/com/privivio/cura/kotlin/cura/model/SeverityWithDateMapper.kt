/*
 * Converts SeverityWithDate to and from FHIR JSON, where both fields travel as entries of an
 * extension array, each tagged by a url under the severityWithDate profile. mapJson finds each
 * entry by its url, so entry order in the input does not matter. Every value goes through
 * requiredValue, which falls back on CuraInvalidEntityHandler or throws. mapToFhir builds the same
 * shape in reverse.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.SocialAssessmentEvaluationValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class SeverityWithDateMapper {
    companion object: BaseElementMapper<SeverityWithDate> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): SeverityWithDate? {
            if (jsonResource == null) return null

            // Null when the resource has no extension key; the url lookups below receive it
            // unchanged.
            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // The severity code is read from the first coding of the severity entry's
            // valueCodeableConcept, and its system is ignored. The id reaches requiredValue only
            // so the exception message can name the resource.
            return SeverityWithDate(
                id = id,
                assertedDate = requiredValue<LocalDateTime>("SeverityWithDate", "assertedDate", LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/severityWithDate/assertedDate")?.jsonObject), id),
                severity = requiredValue<SocialAssessmentEvaluationValueSet>("SeverityWithDate", "severity", SocialAssessmentEvaluationValueSet.get(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/severityWithDate/severity")?.jsonObject?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
                ), id),
            )
        }

        /**
         * Returns null for null input; otherwise gives {"id":…,"extension":[severity entry,
         * assertedDate entry]}, with id written only when set.
         */
        override fun mapToFhir(resource: SeverityWithDate?): JsonObject? {
            if (resource == null) return null
            // buildJsonObject returns the finished JsonObject, so the outer builder is the result;
            // the inner name shadows it inside the lambda.
            val builder = buildJsonObject { val builder = this
            resource.id?.let {
                builder.put("id", it)
            }

            // Same pattern: the outer arrayBuilder becomes the built JsonArray.
            val arrayBuilder = buildJsonArray { val arrayBuilder = this

            val severity  = resource.severity
            val severityBuilder = buildJsonObject { val severityBuilder = this
            severityBuilder.put("url", "http://curafhir.dk/x/severityWithDate/severity")
            // Wraps the enum's code and system into a CodeableConcept with one Coding; if the
            // mapper yields null, the entry keeps only its url.
            CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, severity.code, system = Uri(severity.system)))))?.let {
                severityBuilder.put("valueCodeableConcept", it)
            }
            }
            arrayBuilder.add(severityBuilder)

            val assertedDate = resource.assertedDate
            val assertedDateBuilder = buildJsonObject { val assertedDateBuilder = this
            assertedDateBuilder.put("url", "http://curafhir.dk/x/severityWithDate/assertedDate")
            // FhirHelper writes the date's value into this entry next to its url.
            FhirHelper.toFhir(assertedDateBuilder, assertedDate)
            }
            arrayBuilder.add(assertedDateBuilder)

            }
            // The array always holds two entries, because both fields are non-null.
            builder.put("extension", arrayBuilder)
            }
            return builder
        }
    }
}

/**
 * The mapped value, or else the invalid entity handler's substitute; throws when it has none.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> requiredValue(className: String, fieldName: String, value: T?, id: Any?): T =
    value ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<T>(className, fieldName)
        ?: throw PlatformServiceException("Required value for field: $className.$fieldName of type: ${T::class.simpleName} not found for resource: $id")
