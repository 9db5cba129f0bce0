/*
 * Converts LinkageResource to and from FHIR-style JSON through a companion that implements
 * BaseElementMapper. Reading takes the id, then finds the reference entry and the type entry in
 * the "extension" array by url. Writing emits those same two urls, so the output can be read back.
 * Each required field falls back to CuraInvalidEntityHandler and then to an exception. Null input
 * gives null in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.EnumCode
import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.LinkageTypeValueSet
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class LinkageResourceMapper {

    companion object : BaseElementMapper<LinkageResource>  {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): LinkageResource? {
            // A missing JSON object yields no entity, so callers get null instead of an exception.
            if(jsonResource == null) return null
            val extension : JsonArray? =  jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // The reference entry goes with includes to CuraReferenceMapper. If that yields null,
            // the invalid-entity handler may supply a value, and only when it also returns null is
            // a PlatformServiceException thrown naming the field and resource id.
            val reference: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource/reference")?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("LinkageResource", "reference") ?: throw PlatformServiceException("Required value for field: LinkageResource.reference of type: ${Reference::class.simpleName} not found for resource: ${id}")
            // The type comes from the entry's valueCode string via LinkageTypeValueSet.get. A
            // missing entry, a missing valueCode or a null from get all take the same fallback
            // path as the reference.
            val type: LinkageTypeValueSet = LinkageTypeValueSet.get(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource/type")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("LinkageResource", "type") ?: throw PlatformServiceException("Required value for field: LinkageResource.type of type: ${LinkageTypeValueSet::class.simpleName} not found for resource: ${id}")
            return LinkageResource(id, reference, type)
        }

        override fun mapToFhir(resource: LinkageResource?): JsonObject? {
            if (resource == null) return null
            // The inner jsonObjectBuilder is the builder receiver and shadows the outer name,
            // which ends up holding the finished JsonObject.
            val jsonObjectBuilder = buildJsonObject { val jsonObjectBuilder = this
            val id = resource.id
            // id is written only when set, so an unsaved entity produces just the extension array.
            if(id != null) jsonObjectBuilder.put("id", id)
            val extensionArray = buildJsonArray { val extensionArray = this
            // The linkage type is passed to FhirHelper.toFhir as an EnumCode to fill the type
            // entry.
            val type : EnumCode = resource.type
            extensionArray.add(buildJsonObject {
                put("url", "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource/type")
                FhirHelper.toFhir(this, type)
            })
            val reference : Reference<CuraCitizen> = resource.reference
            // Here the type entry precedes the reference entry, but mapJson looks entries up by
            // url, so their order does not matter on reading.
            extensionArray.add(buildJsonObject {
                put("url", "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource/reference")
                FhirHelper.toFhir(this, reference)
            })
            }
            jsonObjectBuilder.put("extension", extensionArray)
            }
            // This is the built JsonObject, not a builder.
            return jsonObjectBuilder
        }
    }
}
