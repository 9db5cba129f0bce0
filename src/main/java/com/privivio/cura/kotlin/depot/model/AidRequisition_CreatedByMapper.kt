/*
 * Converts AidRequisition_CreatedBy to and from FHIR JSON, where each field except id is stored as
 * an extension entry keyed by a URL under the createdBy profile. mapJson reads the extension array
 * and finds each field's entry by URL, while mapToFhir writes an entry only for fields that are
 * set. Both directions return null for a null input. The URLs must match in both methods, or a
 * value written by one cannot be found by the other.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class AidRequisition_CreatedByMapper {

    companion object : BaseElementMapper<AidRequisition_CreatedBy> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidRequisition_CreatedBy? {
            if (jsonResource == null) {
                return null
            }

            // If the resource has no extension key, this is null. If the key holds something other
            // than an array, jsonArray throws.
            val extensions = jsonResource["extension"]?.jsonArray

            // Fields are matched by extension URL, not by position, so the order in which
            // mapToFhir writes them does not matter here.
            return AidRequisition_CreatedBy(
                id = JsonModelHelper.getIdAsString(jsonResource),
                name = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/createdBy/name")?.jsonObject),
                organization = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/createdBy/organization")?.jsonObject),
                organizationId = IdentifierMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/createdBy/organizationId")?.jsonObject),
                role = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/createdBy/role")?.jsonObject),
            )
        }

        override fun mapToFhir(resource: AidRequisition_CreatedBy?): JsonObject? {
            if (resource == null)
                return null
            // Inside the lambda, typeBuilder names the builder receiver, while the outer val
            // receives the finished JsonObject.
            val typeBuilder = buildJsonObject { val typeBuilder = this
            resource.id?.apply { typeBuilder.put("id", this) }

            // Each non-null field adds one extension object, and null fields are left out instead
            // of being written as JSON null.
            val extensionsBuilder = buildJsonArray { val extensionsBuilder = this
            resource.name?.apply {
                val extensionBuilder = buildJsonObject { val extensionBuilder = this
                extensionBuilder.put("url", "http://curafhir.dk/x/AidRequisition/createdBy/name")
                // this@apply is the field's string, because a plain this inside buildJsonObject
                // means the object builder.
                extensionBuilder.put("valueString", this@apply)
                }
                extensionsBuilder.add(extensionBuilder)
            }
            resource.role?.apply {
                val extensionBuilder = buildJsonObject { val extensionBuilder = this
                extensionBuilder.put("url", "http://curafhir.dk/x/AidRequisition/createdBy/role")
                extensionBuilder.put("valueString", this@apply)
                }
                extensionsBuilder.add(extensionBuilder)
            }
            resource.organization?.apply {
                val extensionBuilder = buildJsonObject { val extensionBuilder = this
                extensionBuilder.put("url", "http://curafhir.dk/x/AidRequisition/createdBy/organization")
                extensionBuilder.put("valueString", this@apply)
                }
                extensionsBuilder.add(extensionBuilder)
            }
            resource.organizationId?.apply {
                val extensionBuilder = buildJsonObject { val extensionBuilder = this
                extensionBuilder.put("url", "http://curafhir.dk/x/AidRequisition/createdBy/organizationId")
                // Unlike the string fields, the identifier's value is written into the same
                // extension object by FhirHelper.toFhir, so its JSON shape is set there.
                this@apply.let { FhirHelper.Companion.toFhir(extensionBuilder, it) }
                }
                extensionsBuilder.add(extensionBuilder)
            }
            }
            // The extension key is always written, even when every field is null, so a resource
            // with only id set yields an id plus an empty extension array.
            typeBuilder.put("extension", extensionsBuilder)
            }
            return typeBuilder
        }
    }

}
