/*
 * Converts a CuraDiagnosisReason to and from a FHIR-style JSON object in which every field except
 * id is carried as an entry of the "extension" array, each entry told apart by its url. The
 * companion object implements BaseElementMapper, so callers use CuraDiagnosisReasonMapper.mapJson
 * and mapToFhir without an instance. Reading looks up each url in the array and passes the
 * matching entry, or one of its value members, to a mapper for that field's type. Writing emits
 * one entry for each non-null field. Because entries are found by url, their position in the array
 * does not matter.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.DiagnosisReasonStatusValueSet
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraDiagnosisReasonMapper {
    companion object : BaseElementMapper<CuraDiagnosisReason> {
        /**
         * Returns null for a null input. The code and status lookups use ?. chains, so a missing
         * entry or value member reaches the mapper or value set as null rather than throwing.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraDiagnosisReason? {
            if (jsonResource == null) return null
            // jsonArray throws if "extension" is present but is not an array; an absent key gives
            // null, and that null is passed to every findJsonObject call below.
            val jsonExtensionArray = jsonResource["extension"]?.jsonArray
            // dateRecorded, endDate and source hand the whole extension entry, url included, to
            // their mappers, while code and status first pick out valueCodeableConcept or
            // valueCode; status is then resolved from the code's string content through
            // DiagnosisReasonStatusValueSet.get.
            return CuraDiagnosisReason(
                id = JsonModelHelper.getIdAsString(jsonResource),
                code = CodeableConceptMapper.mapJson(
                    JsonHelper.findJsonObject(jsonExtensionArray, "url", "http://curafhir.dk/x/CuraDiagnosisReason/code")?.get("valueCodeableConcept")?.jsonObject,
                    includes
                ),
                dateRecorded = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(jsonExtensionArray, "url", "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded")?.jsonObject),
                endDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(jsonExtensionArray, "url", "http://curafhir.dk/x/CuraDiagnosisReason/endDate")?.jsonObject),
                source = StringMapper.mapJson(JsonHelper.findJsonObject(jsonExtensionArray, "url", "http://curafhir.dk/x/CuraDiagnosisReason/source")?.jsonObject),
                status = DiagnosisReasonStatusValueSet.get(JsonHelper.findJsonObject(jsonExtensionArray, "url", "http://curafhir.dk/x/CuraDiagnosisReason/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
            )
        }

        /**
         * Returns null for null; otherwise the output always holds an "extension" array, which is
         * empty when all five fields are null, and holds "id" only when it is set.
         */
        override fun mapToFhir(resource: CuraDiagnosisReason?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                putJsonArray("extension") {
                    // The entry is added whenever code is non-null, but valueCodeableConcept is
                    // put only if CodeableConceptMapper returns an object for it.
                    if (resource.code != null) {
                        addJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraDiagnosisReason/code"))
                            CodeableConceptMapper.mapToFhir(resource.code)?.let {
                                put("valueCodeableConcept", it)
                            }
                        }
                    }
                    if (resource.source != null) {
                        addJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraDiagnosisReason/source"))
                            put("valueString", resource.source)
                        }
                    }
                    // Entries are written in the order code, source, status, dateRecorded,
                    // endDate, which differs from the order mapJson reads them in; mapJson finds
                    // them by url, so this order carries no meaning.
                    if (resource.status != null) {
                        addJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraDiagnosisReason/status"))
                            // FhirHelper.toFhir writes the value members into the open entry
                            // builder, passed as this, next to the url.
                            FhirHelper.toFhir(this, resource.status!!)
                        }
                    }
                    if (resource.dateRecorded != null) {
                        addJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded"))
                            FhirHelper.toFhir(this, resource.dateRecorded!!)
                        }
                    }
                    if (resource.endDate != null) {
                        addJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraDiagnosisReason/endDate"))
                            FhirHelper.toFhir(this, resource.endDate!!)
                        }
                    }
                }
            }
        }
    }
}
