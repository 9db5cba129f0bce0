/*
 * Converts an end-date extension between a JSON object and an EndDate value. mapJson finds two
 * sub-extensions by their "url" in the "extension" array, a date and an end-reason coding, and
 * mapToFhir writes the same two back. Both fields are required when reading. A missing value is
 * first passed to CuraInvalidEntityHandler; a non-null result is cast to the field's type, and a
 * null result raises PlatformServiceException. Null input gives null output in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Mapper for endDate extension
 */
class EndDateMapper() {
    companion object : BaseElementMapper<EndDate> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): EndDate? = run {
            jsonResource?.let {
                // If the "extension" member holds something other than an array, jsonArray throws
                // instead of returning null.
                val extension = jsonResource["extension"]?.jsonArray
                val id = JsonModelHelper.getIdAsString(jsonResource)
                // Missing required values are first offered to the entity handler before failing
                val date = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/endDate/date"))
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("EndDate", "date")
                        ?: throw PlatformServiceException(
                            "Required value for field: EndDate.date of type: ${LocalDate::class.simpleName} not found for resource: $id"
                        )) as LocalDate
                // Unlike the date, which gets the whole sub-extension, the coding is read from the
                // sub-extension's nested "valueCoding" object. A handler value of another type
                // makes the cast fail with ClassCastException.
                val endReason = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/endDate/endReason")?.get("valueCoding")?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("EndDate", "endReason")
                        ?: throw PlatformServiceException(
                            "Required value for field: EndDate.endReason of type: ${Coding::class.simpleName} not found for resource: $id"
                        )) as Coding
                // Both date and endReason are non-null here, because each was either mapped,
                // supplied by the handler, or caused a throw above.
                EndDate(
                    id= id,
                    date= date,
                    endReason= endReason
                )
            }
        }
        override fun mapToFhir(resource: EndDate?): JsonObject? = run {
            resource?.let {
                buildJsonObject {
                    // The id is written only when present, so a null id adds no "id" key.
                    resource.id?.let { resourceId ->
                        put("id", resourceId)
                    }
                    // The sub-extensions are written date first, then endReason. mapJson looks
                    // each one up by url, so this order does not affect reading.
                    putJsonArray("extension") {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/endDate/date")
                            // FhirHelper.toFhir writes the date value into the sub-extension
                            // object being built.
                            FhirHelper.toFhir(this, resource.date)
                        })
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/endDate/endReason")
                            // When the coding maps to null, this sub-extension carries only its
                            // url.
                            CodingMapper.mapToFhir(resource.endReason)?.let {
                                put("valueCoding", it)
                            }
                        })
                    }
                }
            }
        }
    }
}
