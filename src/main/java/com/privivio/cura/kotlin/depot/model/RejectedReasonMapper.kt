/*
 * Converts RejectedReason objects to and from FHIR-style JSON, where both values travel as entries
 * in an "extension" array, each keyed by its "url". mapJson reads the id, finds the reason entry's
 * valueCoding and the explanation entry, then builds the object. mapToFhir writes the id only when
 * set and rebuilds the same two extension entries. The reason is required: a missing coding goes
 * to the invalid-entity handler, and if that gives nothing back, mapping fails with an exception.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class RejectedReasonMapper {

    companion object : BaseElementMapper<RejectedReason> {

        override fun mapJsonList(
            elementList: List<JsonElement>?,
            includes: Map<String, JsonElement>
        ): List<RejectedReason>? {
            // Only forwards to the interface's default implementation.
            return super.mapJsonList(elementList, includes)
        }

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): RejectedReason? {
            if (jsonResource == null) return null
            // A missing "extension" key yields null here, but a non-array value makes jsonArray
            // throw.
            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            val reasonJson = JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/AidRequisition/rejectedReason/reason"
            )?.jsonObject?.get("valueCoding")?.jsonObject
            // If no coding maps, the handler's return value is used as the fallback and cast to
            // Coding. A null from the handler throws PlatformServiceException naming the resource
            // id.
            val reason = CodingMapper.mapJson(reasonJson, includes) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing(
                "RejectedReason",
                "reason"
            ) ?: throw PlatformServiceException("Required value for field: RejectedReason.reason of type: ${Coding::class.simpleName} not found for resource: $id")) as Coding
            val explanationJson = JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/AidRequisition/rejectedReason/explanation"
            )?.jsonObject
            // The explanation is optional: the whole matched extension object goes to
            // StringMapper, and no missing-value check follows.
            val explanation = StringMapper.mapJson(explanationJson)
            return RejectedReason(
                id = id,
                reason = reason,
                explanation = explanation
            )
        }

        override fun mapToFhir(resource: RejectedReason?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                val id = resource.id
                if (id != null) {
                    put("id", id)
                }
                // The array and its reason entry are always written. If CodingMapper returns null,
                // that entry carries only its url.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/rejectedReason/reason")
                        CodingMapper.mapToFhir(resource.reason)?.let { put("valueCoding", it) }
                    }
                    val explanation = resource.explanation
                    // The explanation entry is skipped when null, so a missing explanation stays
                    // missing after a round trip through mapJson.
                    if (explanation != null) {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/rejectedReason/explanation")
                            put("valueString", explanation)
                        }
                    }
                }
            }
        }
        
    }
    
}
