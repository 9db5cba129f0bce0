/*
 * Converts DepotAidRequisition_CreatedBy to and from its FHIR JSON form, in which every field
 * except id sits in an entry of the extension array keyed by url. mapJson looks up each extension
 * by its url and hands the found object to StringMapper or IdentifierMapper. mapToFhir writes one
 * extension per non-null field, with strings as valueString and the identifier through FhirHelper.
 * Both directions return null for null input, and their URLs must match each other and the model's
 * comments.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

@Suppress("ReplaceCallWithBinaryOperator", "UNUSED_PARAMETER", "SpellCheckingInspection", "RedundantElvisExpression",
    "UNCHECKED_CAST", "LocalVariableName")
class DepotAidRequisition_CreatedByMapper {
    companion object : BaseElementMapper<DepotAidRequisition_CreatedBy> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidRequisition_CreatedBy? {
            if (jsonResource == null) return null
            // A missing extension key leaves this null, but a present key whose value is not a
            // JSON array makes jsonArray throw.
            val _extension = (jsonResource["extension"]?.jsonArray)

            // Each field is looked up by its own extension url, independently of the others and of
            // where its entry sits in the array.
            return DepotAidRequisition_CreatedBy(
                id = JsonModelHelper.getIdAsString(jsonResource),
                name = StringMapper.mapJson(JsonHelper.findJsonObject(_extension, "url", "http://curafhir.dk/x/DepotAidRequisition/createdBy/name")?.jsonObject),
                organization = StringMapper.mapJson(JsonHelper.findJsonObject(_extension, "url", "http://curafhir.dk/x/DepotAidRequisition/createdBy/organization")?.jsonObject),
                organizationId = IdentifierMapper.mapJson(JsonHelper.findJsonObject(_extension, "url", "http://curafhir.dk/x/DepotAidRequisition/createdBy/organizationId")?.jsonObject),
                role = StringMapper.mapJson(JsonHelper.findJsonObject(_extension, "url", "http://curafhir.dk/x/DepotAidRequisition/createdBy/role")?.jsonObject))
        }

        override fun mapToFhir(resource: DepotAidRequisition_CreatedBy?): JsonObject?  {
            if (resource == null) return null

            return buildJsonObject {
                resource.id?.let{put("id", it)}

                // The extension key is always written, so a resource with every field null still
                // produces an empty array rather than no key.
                putJsonArray("extension") {
                    resource.name?.let { value ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/createdBy/name")
                            put("valueString", value)
                        })
                    }

                    // Role is emitted before organization, unlike the constructor order; since
                    // reading matches entries by url, the order only affects the produced JSON
                    // text.
                    resource.role?.let { value ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/createdBy/role")
                            put("valueString", value)
                        })
                    }

                    resource.organization?.let { value ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/createdBy/organization")
                            put("valueString", value)
                        })
                    }

                    resource.organizationId?.let { value ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/createdBy/organizationId")
                            // The identifier is written into this same extension object next to
                            // its url, rather than as a valueString like the three string fields.
                            FhirHelper.toFhir(this, value)
                        })
                    }
                 }
            }
        }
    }
}
