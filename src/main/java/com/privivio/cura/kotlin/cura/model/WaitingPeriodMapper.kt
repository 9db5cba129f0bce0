/*
 * Converts a WaitingPeriod to and from FHIR-style JSON, with each field carried as an entry in the
 * resource's "extension" array. mapJson finds each entry by its "url" value and passes the nested
 * value object to PeriodMapper or CodingMapper. mapToFhir writes the same url and value keys back
 * out.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class WaitingPeriodMapper {

    companion object : BaseElementMapper<WaitingPeriod> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): WaitingPeriod? {
            // A null resource gives null instead of an exception.
            if (jsonResource == null) return null
            // This is null when there is no "extension" key. kotlinx's jsonArray throws if the key
            // holds something other than an array.
            val extensionsList = jsonResource["extension"]?.jsonArray
            // The id goes into the model and into both error messages below.
            val resourceId = JsonModelHelper.getIdAsString(jsonResource)

            // The period may be missing because no entry has this url, the entry has no
            // valuePeriod, or PeriodMapper returns null. In each case CuraInvalidEntityHandler is
            // asked for a substitute. The exception is thrown only if that also returns null.
            val period: Period = PeriodMapper
                .mapJson(
                    JsonHelper.findJsonObject(
                        extensionsList,
                        "url",
                        "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/period"
                    )?.jsonObject?.get("valuePeriod")?.jsonObject, includes
                )
                ?: (CuraInvalidEntityHandler as InvalidEntityHandler).handleRequiredFieldMissing("WaitingPeriod", "period")
                ?: throw PlatformServiceException("Required value for field: WaitingPeriod.period of type: ${Period::class.simpleName} not found for resource: ${resourceId}")

            // Same required-field chain as period, but it reads the entry's valueCoding through
            // CodingMapper.
            val reason: Coding = CodingMapper
                .mapJson(
                    JsonHelper.findJsonObject(
                        extensionsList,
                        "url",
                        "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/reason"
                    )?.jsonObject?.get("valueCoding")?.jsonObject, includes
                )
                ?: (CuraInvalidEntityHandler as InvalidEntityHandler).handleRequiredFieldMissing("WaitingPeriod", "reason")
                ?: throw PlatformServiceException("Required value for field: WaitingPeriod.reason of type: ${Coding::class.simpleName} not found for resource: ${resourceId}")

            // The id may be null when the resource had none. Period and reason are always non-null
            // at this point.
            return WaitingPeriod(
                id = resourceId,
                period = period,
                reason = reason

            )
        }

        /**
         * A null model gives null, matching mapJson.
         */
        override fun mapToFhir(resource: WaitingPeriod?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // "id" is left out entirely when the model has no id, instead of being written as
                // JSON null.
                resource.id?.let { put("id", it) }
                // Both entries are always added, period first and then reason. The order does not
                // matter to mapJson, which matches by url.
                val extensionArray = buildJsonArray {


                    val periodDataType = resource.period
                    add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/period")
                            // If PeriodMapper returns null, the entry keeps its url but has no
                            // valuePeriod. Reading it back would then go through the
                            // missing-period path.
                            PeriodMapper.mapToFhir(periodDataType)?.let { put("valuePeriod", it) }
                        }
                    )

                    val reasonDataType = resource.reason
                    add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/reason")
                            CodingMapper.mapToFhir(reasonDataType)?.let { put("valueCoding", it) }
                        }
                    )

                }
                // "extension" is always written and always holds exactly two entries.
                put("extension", extensionArray)
            }
        }
    }
}
