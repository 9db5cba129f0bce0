/*
 * Converts AllowedFollowUpPractitionerRoles to and from a FHIR-style JSON object in which every
 * field except id is stored in the "extension" array, each entry tagged by a "url" under the
 * profile URL. mapJson finds the userRole entry and every practitionerRoles entry by that url and
 * hands Coding parsing to CodingMapper. mapToFhir writes the same shape back through CodingMapper
 * and CodeableConceptMapper. Both methods keep no state and map null to null.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class AllowedFollowUpPractitionerRolesMapper {
    companion object : BaseElementMapper<AllowedFollowUpPractitionerRoles> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): AllowedFollowUpPractitionerRoles? {
            if (jsonResource == null) {
                return null
            }

            // Extensions may be absent; the lookups below take the array as nullable.
            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // userRole comes from the code of the first coding in valueCodeableConcept, and later
            // codings are ignored. If CuraUserRole.get yields null, CoreInvalidEntityHandler gets
            // the first chance to supply a value. A PlatformServiceException naming the resource
            // id is thrown only when both give null.
            val userRole =
                CuraUserRole.get(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles/userRole")?.get("valueCodeableConcept")?.jsonObject?.get(
                        "coding"
                    )?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
                ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "AllowedFollowUpPractitionerRoles",
                    "userRole"
                ) ?: throw PlatformServiceException("Required value for field: AllowedFollowUpPractitionerRoles.userRole of type: ${CuraUserRole::class.simpleName} not found for resource: $id")
            return AllowedFollowUpPractitionerRoles(
                id = id,
                userRole = userRole,
                practitionerRoles = CodingMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles/practitionerRoles"
                    )?.mapNotNull { it["valueCoding"]?.jsonObject },
                    includes
                )
            )
        }

        override fun mapToFhir(resource: AllowedFollowUpPractitionerRoles?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                resource.id?.let { put("id", it) }

                // practitionerRoles entries come first, one per Coding, followed by exactly one
                // userRole entry, so the written array always has at least one element.
                putJsonArray("extension") {
                    resource.practitionerRoles?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles/practitionerRoles")
                            // An entry whose Coding maps to null still keeps its url but has no
                            // valueCoding.
                            CodingMapper.mapToFhir(it)?.let {
                                put("valueCoding", it)
                            }
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles/userRole")
                        // userRole is wrapped as a one-coding CodeableConcept, the same shape
                        // mapJson reads back from coding index 0.
                        CodeableConceptMapper.mapToFhir(
                            CodeableConcept(
                                coding = listOf(Coding(
                                    code = resource.userRole.code,
                                    system = Uri(resource.userRole.system),
                                ))
                            )
                        )?.let { put("valueCodeableConcept", it) }
                    })
                }
            }
        }
    }
}
