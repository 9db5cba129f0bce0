/*
 * Converts a Bundle.Link between a JSON object and the model type in both directions. mapJson
 * reads id, relation and url into a new Bundle.Link, and mapToFhir writes the same three keys
 * back. Both return null for null input. The mapper keeps no state and lives in the companion
 * object, so it is called on the class itself.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class Bundle_LinkMapper {
    companion object: BaseResourceMapper<Bundle.Link> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Bundle.Link? {

            if(jsonResource==null) return null

            // The id is read first so that any error raised below can name the resource; if the id
            // is absent, the message shows null.
            val id = JsonModelHelper.getIdAsString(jsonResource);
            // A missing required field falls back to the invalid-entity handler; if it yields nothing, fail.
            val relation = StringMapper.mapJson(jsonResource["relation"])
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("Bundle.Link","relation")
                    ?: throw PlatformServiceException("Required value for field: Bundle.Link.relation of type: ${String::class.simpleName} not found for resource: $id")) as String;
            // The handler's result is cast with as, so a fallback value here must be a Uri, just
            // as the one for relation must be a String.
            val url = UriMapper.mapJson(jsonResource["url"])
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("Bundle.Link","url")
                    ?: throw PlatformServiceException("Required value for field: Bundle.Link.url of type: ${Uri::class.simpleName} not found for resource: $id")) as Uri;

            // The model is only built once both required fields have resolved, so a Bundle.Link
            // from this method never lacks relation or url.
            return Bundle.Link(
                id=id,
                relation=relation,
                url=url);
        }

        override fun mapToFhir(resource: Bundle.Link?): JsonObject? {
            if(resource==null) return null

            return buildJsonObject {
                // The id is optional: its key is left out of the output when it is null.
                resource.id?.let{
                    put("id",it)
                }
                // relation and url are non-null in the model, so they are always written.
                put("relation",FhirHelper.toFhir(resource.relation))
                put("url",FhirHelper.toFhir(resource.url))
            }
        }
    }
}
