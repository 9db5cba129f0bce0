/*
 * Converts the Context element between JSON and ExternalDocumentReference.Context, with
 * PeriodMapper handling the period in both directions. Reading returns null for null input and
 * otherwise needs a period, taken from the JSON or from the invalid-entity handler, or it throws
 * PlatformServiceException. Writing emits id and period only when each of them is non-null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Maps the Context element of an external document reference, whose period is a plain FHIR element.
 */
class ExternalDocumentReference_ContextMapper {
    companion object : BaseElementMapper<ExternalDocumentReference.Context> {
        /**
         * includes is handed through to PeriodMapper unchanged.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ExternalDocumentReference.Context? {
            if (jsonResource == null) return null
            // The id, possibly null, appears in the exception message. A period value that is not
            // a JSON object makes the jsonObject call throw before the handler is asked, and a
            // non-null handler result that is not a Period fails at the cast.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // A missing required field falls back to the invalid-entity handler; if that yields nothing, mapping fails.
            return ExternalDocumentReference.Context(
                id = id,
                period = PeriodMapper.mapJson(jsonResource["period"]?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("ExternalDocumentReference.Context", "period") as Period?
                    ?: throw PlatformServiceException("Required value for field: ExternalDocumentReference.Context.period of type: ${Period::class.simpleName} not found for resource: $id")
            )
        }

        /**
         * Null in gives null out, so a missing context stays absent in the output.
         */
        override fun mapToFhir(resource: ExternalDocumentReference.Context?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // For Context(id = "c1", period = p) the result holds id "c1" and then the period
                // JSON, in that key order.
                PeriodMapper.mapToFhir(resource.period)?.let { put("period", it) }
            }
        }
    }
}
