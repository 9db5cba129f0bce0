/*
 * Converts between AuthorPractitionerRole objects and FHIR-style JSON, where every field except id
 * travels as an entry of the "extension" array, picked out by a fixed url. mapJson finds those
 * entries by url and passes their contents to CodeableConceptMapper and IdentifierMapper.
 * mapToFhir does the reverse, writing one entry for code and one per identifier. The mapping sits
 * in the companion object, so the class name itself serves as the BaseElementMapper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class AuthorPractitionerRoleMapper {
    companion object : BaseElementMapper<AuthorPractitionerRole> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AuthorPractitionerRole? {
            // A null resource maps to null rather than failing.
            if (jsonResource == null) { return null }

            // When the resource has no "extension" key this is null, and that null is what the url
            // lookups below receive.
            val extensions = jsonResource.get("extension")?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // code and identifier are required. If their mapper returns null,
            // CuraInvalidEntityHandler is asked for a fallback. Only when that is also null is a
            // PlatformServiceException thrown, naming the field and the resource id.
            return AuthorPractitionerRole(
                id = id,
                code = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/authorPractitionerRole/code")?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("AuthorPractitionerRole", "code") ?: throw PlatformServiceException("Required value for field: AuthorPractitionerRole.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}"),
                identifier = IdentifierMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/authorPractitionerRole/identifier")) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("AuthorPractitionerRole", "identifier") ?: throw PlatformServiceException("Required value for field: AuthorPractitionerRole.identifier of type: ${List::class.simpleName} not found for resource: ${id}")
            )
        }

        override fun mapToFhir(resource: AuthorPractitionerRole?): JsonObject? {
            if (resource == null) { return null }

            return buildJsonObject {
                resource.id?.let {
                    put("id", it)
                }

                // The code entry is always written first. If CodeableConceptMapper returns null,
                // that entry holds only its url.
                putJsonArray("extension") {
                    add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/authorPractitionerRole/code")
                            CodeableConceptMapper.mapToFhir(resource.code)?.let {
                                put("valueCodeableConcept", it)
                            }
                        }
                    )

                    // Each identifier gets its own entry under the same url, matching the list
                    // lookup on read. Two identifiers, for example, give three extension entries
                    // in all.
                    resource.identifier.forEach {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/authorPractitionerRole/identifier")
                                with(FhirHelper) { toFhir(it) }
                            }
                        )
                    }
                }
            }
        }
    }
}
