/*
 * Converts a referral record between the RequestReferral model and a JSON element shaped like
 * FHIR, where each field lives in its own entry of an "extension" array. mapJson reads the element
 * id, then looks up five extensions by their "url" value and passes each match to a mapper for
 * that field's type. mapToFhir does the reverse and writes one extension for each non-null field.
 * The two directions share only the url strings, so a url changed in one method must be changed in
 * the other. Neither method keeps state, and both return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraDischargeSummaryCommunicationRequest_RequestReferralMapper {
    /**
     * The mapping lives in the companion object, so callers use the class name itself as the
     * BaseElementMapper for this model.
     */
    companion object :
        BaseElementMapper<CuraDischargeSummaryCommunicationRequest_RequestReferral> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraDischargeSummaryCommunicationRequest_RequestReferral? {
            // With null input the method returns at once, and no model object is created.
            if (jsonResource == null) return null

            // If the "extension" key is absent, extensions is null and that null goes unchanged to
            // every lookup below. If the key holds a non-array value, jsonArray throws.
            val extensions: JsonArray? = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Each field is found by an exact match on its extension url, so the order of entries
            // in the JSON array does not matter. That is also why these arguments can be listed in
            // a different order from the one mapToFhir writes.
            return CuraDischargeSummaryCommunicationRequest_RequestReferral(
                id = id,
                diagnoseCode = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseCode"
                    )?.jsonObject
                ),
                diagnoseText = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseText"
                    )?.jsonObject
                ),
                diagnoseTypeCode = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseTypeCode"
                    )?.jsonObject
                ),
                identifier = IdentifierMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/identifier"
                    )?.jsonObject
                ),
                received = LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/received"
                    )?.jsonObject
                ),

            )
        }

        /**
         * Builds the element from scratch: "id" first, then the "extension" array built from the
         * resource's fields.
         */
        override fun mapToFhir(resource: CuraDischargeSummaryCommunicationRequest_RequestReferral?): JsonObject? {
            if (resource == null) return null
            val json = buildJsonObject {
                // A null id leaves out the "id" key entirely instead of writing a JSON null.
                resource.id?.let { put("id", it) }

                // Extensions are appended in a fixed order: identifier, received, diagnoseCode,
                // diagnoseTypeCode, diagnoseText. Null fields are skipped, so a resource with all
                // five null gives an empty array.
                val extensions = buildJsonArray {

                    resource.identifier?.let {
                        val extension = buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/identifier"
                            )
                            // The builder for this extension is passed to FhirHelper.toFhir, so it
                            // can add the value entry for the identifier next to "url" in the same
                            // object.
                            FhirHelper.toFhir(this, it)
                        }
                        add(extension)
                    }

                    resource.received?.let {
                        val extension = buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/received"
                            )
                            // The received date-time goes through the same FhirHelper.toFhir
                            // overload route as identifier, not through a plain string put.
                            FhirHelper.toFhir(this, it)
                        }
                        add(extension)
                    }

                    resource.diagnoseCode?.let {
                        val extension = buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseCode"
                            )
                            // The three diagnose strings are written under "valueString", and
                            // mapJson reads them back with StringMapper.
                            put("valueString", it)
                        }
                        add(extension)
                    }

                    resource.diagnoseTypeCode?.let {
                        val extension = buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseTypeCode"
                            )
                            put("valueString", it)
                        }
                        add(extension)
                    }

                    resource.diagnoseText?.let {
                        val extension = buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseText"
                            )
                            put("valueString", it)
                        }
                        add(extension)
                    }
                }
                // "extension" is always written, even when it is empty. For example, a resource
                // with only id "a" maps to {"id":"a","extension":[]}.
                put("extension", extensions)
            }


            return json
        }
    }
}
