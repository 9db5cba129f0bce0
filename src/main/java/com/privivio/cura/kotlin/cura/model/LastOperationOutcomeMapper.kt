/*
 * Converts a LastOperationOutcome to and from a FHIR-style JSON object, where each field is an
 * entry in an "extension" array keyed by its "url". mapJson reads the id and looks up the
 * issueText and issueType entries by url. mapToFhir writes them back in the same shape, issueType
 * first. When a required field is missing, CuraInvalidEntityHandler is asked for a replacement,
 * and mapping fails with PlatformServiceException only if that returns null. Both directions
 * return null for a null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.dstu2.IssueTypeEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class LastOperationOutcomeMapper {
    companion object: BaseElementMapper<LastOperationOutcome> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): LastOperationOutcome? {
            if (jsonResource == null) {
                return null
            }

            // With no "extension" key this is null, and that null is what both lookups below
            // receive.
            val extension = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // If the entry is absent or its value maps to null, the handler's result is used as a
            // String. A null from the handler throws an error naming the field, its type and the
            // resource id.
            val issueText = StringMapper.mapJson(JsonHelper.findJsonObject(
                extension,
                "url",
                "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome/issueText")?.jsonObject)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("LastOperationOutcome", "issueText")
                ?: throw PlatformServiceException("Required value for field: LastOperationOutcome.issueText of type: ${String::class.simpleName} not found for resource: $id")) as String

            val issueTypeJson = JsonHelper.findJsonObject(
                extension,
                "url",
                "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome/issueType")
            // The code under the entry's "valueCode" is converted by IssueTypeEnum.get. A missing
            // entry or code, or a null from get, takes the same handler-then-throw path as
            // issueText.
            val issueType = IssueTypeEnum.get(issueTypeJson?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)?:
            (CuraInvalidEntityHandler.handleRequiredFieldMissing("LastOperationOutcome", "issueType")
            ?: throw PlatformServiceException("Required value for field: LastOperationOutcome.issueType of type: ${IssueTypeEnum::class.simpleName} not found for resource: $id")) as IssueTypeEnum


            // Only reached once both required fields hold non-null values.
            return LastOperationOutcome(id,
                issueText,
                issueType
            )
        }

        override fun mapToFhir(resource: LastOperationOutcome?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                // A null id is left out entirely rather than written as a JSON null.
                resource.id?.let { put("id", it) }
                put("extension", buildJsonArray {
                    resource.issueType.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome/issueType")
                            // FhirHelper.toFhir writes the enum's value into this entry, next to
                            // its url.
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.issueText.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome/issueText")
                            // issueText is stored as a plain "valueString" entry.
                            put("valueString", it)
                        })
                    }
                })
            }
        }
    }
}
