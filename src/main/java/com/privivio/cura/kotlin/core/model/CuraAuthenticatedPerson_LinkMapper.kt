/*
 * Maps one link entry of a CuraAuthenticatedPerson between its JSON form and
 * CuraAuthenticatedPerson.Link, with an optional element id and a required target reference.
 * CuraAuthenticatedPersonMapper calls it for each entry of the link array.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

internal class CuraAuthenticatedPerson_LinkMapper {
    companion object : BaseResourceMapper<CuraAuthenticatedPerson.Link> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraAuthenticatedPerson.Link? {
            jsonResource ?: return null

            // Unlike the resource id, this element id may be null, and it also appears in the
            // error message below.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // person.link.target -> target
            val target_json = jsonResource["target"]?.jsonObject
            // A target that cannot be mapped is passed to
            // CoreInvalidEntityHandler.handleRequiredFieldMissing; only if that also returns null
            // is PlatformServiceException thrown, naming the link's id.
            val target =
                    CoreReferenceMapper.mapJson<Entity>(target_json, includes)
                    ?:
                    CoreInvalidEntityHandler.handleRequiredFieldMissing<Reference<out Entity>>("CuraAuthenticatedPerson.Link", "target")
                            ?: throw PlatformServiceException("Required value for field: CuraAuthenticatedPerson.Link.target of type: ${Reference::class.simpleName}" +
                                    " not found for resource: $id")

            return CuraAuthenticatedPerson.Link(
                id = id,
                // link
                target = target,
            )
        }

        override fun mapToFhir(resource: CuraAuthenticatedPerson.Link?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                // link.id -> id
                resource.id?.let { put("id", it) }

                // link.target -> target
                put("target", FhirHelper.toFhir(resource.target))
            }
        }
    }
}
