/*
 * Converts Rate to and from FHIR-style JSON. The id is a top-level member, and every other field
 * travels as one entry of the "extension" array, keyed by a url under the rate namespace. mapJson
 * finds each entry by its url and passes it to a type mapper, and mapToFhir writes entries back
 * under the same urls. Both methods return null for null input. A missing startDate goes to the
 * Cura invalid-entity handler, and parsing fails unless the handler supplies a value.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class RateMapper {

    companion object : BaseElementMapper<Rate> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Rate? {
            if (jsonResource == null) return null
            // If the resource has no extension array, extensions is null and is passed unchanged
            // to every lookup below.
            val extensions = jsonResource["extension"]?.jsonArray

            val id = JsonModelHelper.getIdAsString(jsonResource)
            val startDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/rate/startDate")?.jsonObject)
                ?: run {
                    // The handler may supply a replacement value; without one the resource is rejected
                    val handler: InvalidEntityHandler = CuraInvalidEntityHandler
                    // The handler's result is cast to LocalDate?, and a null result falls through
                    // to the exception, so the message names the resource id.
                    handler.handleRequiredFieldMissing("Rate", "startDate") as LocalDate?
                        ?: throw PlatformServiceException("Required value for field: Rate.startDate of type: ${LocalDate::class.simpleName} not found for resource: $id")
                }
            // The plain let hands a null lookup result directly to DoubleMapper.mapJson, so that
            // mapper decides what an absent dailyRate becomes.
            val dailyRate = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/rate/dailyRate")?.jsonObject.let { DoubleMapper.mapJson(it) }
            // endDate is optional and has no fallback: an absent entry simply leaves it null.
            val endDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/rate/endDate")?.jsonObject)
            val monthlyRate = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/rate/monthlyRate")?.jsonObject.let { DoubleMapper.mapJson(it) }
            return Rate(
                id = id,
                startDate = startDate,
                dailyRate = dailyRate,
                endDate = endDate,
                monthlyRate = monthlyRate
            )
        }

        /**
         * Optional fields with null values are omitted rather than written as null. Entry order
         * differs from the constructor's, but mapJson looks entries up by url, so order does not
         * matter when reading back.
         */
        override fun mapToFhir(resource: Rate?): JsonObject? {
            if (resource == null)
                return null
            return buildJsonObject {
                val id = resource.id
                if (id != null)
                    put("id", id)
                // The array is always written and is never empty, because startDate is always
                // added. For example, a Rate holding only an id and a startDate produces an id
                // member plus a one-entry extension array.
                putJsonArray("extension") {
                    val dailyRate = resource.dailyRate
                    if (dailyRate != null)
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/rate/dailyRate")
                            FhirHelper.toFhir(this, dailyRate)
                        }
                    val monthlyRate = resource.monthlyRate
                    if (monthlyRate != null)
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/rate/monthlyRate")
                            FhirHelper.toFhir(this, monthlyRate)
                        }
                    // startDate is non-nullable and is emitted unconditionally, so output from
                    // this method always satisfies the required-field check in mapJson.
                    val startDate = resource.startDate
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/rate/startDate")
                        FhirHelper.toFhir(this, startDate)
                    }
                    val endDate = resource.endDate
                    if (endDate != null)
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/rate/endDate")
                            FhirHelper.toFhir(this, endDate)
                        }
                }
            }
        }
    }
}
