/*
 * Converts UnavailablePeriod to and from FHIR JSON, in which each field sits in its own entry of
 * the "extension" array, keyed by a url. mapJson looks up each entry by url and hands its value to
 * PeriodMapper, CodingMapper or StringMapper before building the model. mapToFhir writes entries
 * under the same urls. The url strings in both directions must match, or a round trip drops
 * fields.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class UnavailablePeriodMapper {

    companion object: BaseElementMapper<UnavailablePeriod> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): UnavailablePeriod? {
            // A null input yields null rather than an error.
            jsonResource ?: return null

            val extensionArray = jsonResource["extension"]?.jsonArray
            // The id is kept in the model and also names the resource in the error messages below.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // A missing required field is delegated to the handler; no replacement value means failure
            val period = PeriodMapper.mapJson(
                jsonResource = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/unavailablePeriod/period")?.jsonObject?.get("valuePeriod")?.jsonObject,
                includes = includes
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("UnavailablePeriod", "period")
                ?: throw PlatformServiceException("Required value for field: UnavailablePeriod.period of type: ${Period::class.simpleName} not found for resource: $id")) as Period

            // The cast assumes the handler returns a Coding for this field; any other non-null
            // type fails here with a ClassCastException.
            val reason = CodingMapper.mapJson(
                jsonResource = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/unavailablePeriod/reason")?.jsonObject?.get("valueCoding")?.jsonObject,
                includes = includes
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("UnavailablePeriod", "reason")
                ?: throw PlatformServiceException("Required value for field: UnavailablePeriod.reason of type: ${Coding::class.simpleName} not found for resource: $id")) as Coding

            // Unlike period and reason, the whole extension entry is passed, not a nested value
            // object, so StringMapper reads the value key itself.
            val remark = StringMapper.mapJson(
                JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/unavailablePeriod/remark")?.jsonObject
            )

            // This is reached only when both required fields have resolved, whether from JSON or
            // from the handler.
            return UnavailablePeriod(
                id = id,
                period = period,
                reason = reason,
                remark = remark
            )
        }

        /**
         * A null resource yields null.
         */
        override fun mapToFhir(resource: UnavailablePeriod?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    // The id key is written only when the id is set.
                    it.id?.let { id -> put("id", id) }
                    putJsonArray("extension") {
                        // The period and reason entries are always written; if a mapper returns
                        // null, the entry carries only its url.
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/unavailablePeriod/period")
                            PeriodMapper.mapToFhir(it.period)?.let { period -> put("valuePeriod", period) }
                        })
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/unavailablePeriod/reason")
                            CodingMapper.mapToFhir(it.reason)?.let { reason -> put("valueCoding", reason) }
                        })
                        // A null remark writes no entry at all, so no empty remark is ever
                        // emitted.
                        it.remark?.let { remark ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/unavailablePeriod/remark")
                                // For example, a remark "x" becomes an entry with the remark url
                                // and "valueString": "x".
                                put("valueString", remark)
                            })
                        }
                    }
                }
            }
        }
    }
}
