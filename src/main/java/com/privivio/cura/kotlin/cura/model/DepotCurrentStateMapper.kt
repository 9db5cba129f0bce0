/*
 * Converts a depot aid entity's current state between a DepotCurrentState model and a JSON object
 * whose fields sit in an "extension" array, each entry keyed by a url. mapJson finds each entry by
 * its url and passes its value to a mapper for that field's type. mapToFhir does the reverse,
 * writing one entry per field that is set. Both return null for null input, and the url strings
 * must match in both directions for a round trip to keep its data.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.AidEntityStatus
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class DepotCurrentStateMapper {

    /**
     * The companion implements BaseElementMapper, so callers use DepotCurrentStateMapper.mapJson
     * and mapToFhir without creating an instance.
     */
    companion object : BaseElementMapper<DepotCurrentState> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): DepotCurrentState? {

            jsonResource ?: return null

            // This is null when the key is absent, and every lookup below receives it unchanged.
            val extensionJsonArray = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // When a required field is missing, this handler is asked for a fallback; if it
            // returns null, an exception naming the field and the resource id is thrown.
            val handler: InvalidEntityHandler = CuraInvalidEntityHandler

            // For depotState, a missing entry, a missing valueCode or an unknown code from
            // AidEntityStatus.get all lead to the handler. Its result is cast to AidEntityStatus,
            // so a value of any other type throws ClassCastException. aidLocation, citizen and
            // comment pass the whole extension entry, url included, to their mappers, while reason
            // passes only the nested valueCoding object.
            return DepotCurrentState(
                id = id,
                // depotState is required; the invalid-entity handler may supply a fallback value
                depotState = AidEntityStatus.get(JsonHelper.findJsonObject(extensionJsonArray, "url", "http://curafhir.dk/x/DepotAidEntity/currentState/depotState")?.get("valueCode")?.jsonPrimitive?.content)
                    ?: (handler.handleRequiredFieldMissing("DepotCurrentState", "depotState")
                        ?: throw PlatformServiceException("Required value for field: DepotCurrentState.depotState of type: ${AidEntityStatus::class.simpleName} not found for resource: $id")) as AidEntityStatus,
                aidLocation = IdentifierMapper.mapJson(JsonHelper.findJsonObject(extensionJsonArray, "url", "http://curafhir.dk/x/DepotAidEntity/currentState/aidLocation")),
                citizen = IdentifierMapper.mapJson(JsonHelper.findJsonObject(extensionJsonArray, "url", "http://curafhir.dk/x/DepotAidEntity/currentState/citizen")),
                comment = StringMapper.mapJson(JsonHelper.findJsonObject(extensionJsonArray, "url", "http://curafhir.dk/x/DepotAidEntity/currentState/comment")),
                reason = CodingMapper.mapJson(JsonHelper.findJsonObject(extensionJsonArray, "url", "http://curafhir.dk/x/DepotAidEntity/currentState/reason")?.get("valueCoding")?.jsonObject, includes)
            )
        }

        override fun mapToFhir(resource: DepotCurrentState?): JsonObject? {
            
            resource ?: return null

            return buildJsonObject {
                // The id is written only when it is non-null, so a missing id is left out rather
                // than written as JSON null.
                resource.id?.also { put("id", it) }
                val extension = buildJsonArray {

                    // depotState is written without a null check, matching mapJson, which treats
                    // it as required. This also means the array always has at least one entry.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidEntity/currentState/depotState")
                        FhirHelper.toFhir(this, resource.depotState)
                    })
                    resource.aidLocation?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidEntity/currentState/aidLocation")
                        FhirHelper.toFhir(this, it)
                    })}
                    resource.citizen?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidEntity/currentState/citizen")
                        FhirHelper.toFhir(this, it)
                    })}
                    // If CodingMapper.mapToFhir returns null, this entry is still added but holds
                    // only its url.
                    resource.reason?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidEntity/currentState/reason")
                        CodingMapper.mapToFhir(it)?.also { coding -> put("valueCoding", coding) }
                    })}
                    // The comment is written directly as valueString, while mapJson reads it back
                    // through StringMapper from the whole entry.
                    resource.comment?.also { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidEntity/currentState/comment")
                        put("valueString", it)
                    })}
                }
                put("extension", extension)

            }
        }
    }
}
