/*
 * Converts a FollowUpRolesConfiguration to and from a JSON object whose settings are url-tagged
 * entries in its "extension" array. mapJson picks out the entries for each of the three settings:
 * practitioner-role entries go to AllowedFollowUpPractitionerRolesMapper, user-role codes become
 * CuraUserRole values, and the no-roles flag is read with BooleanMapper. mapToFhir writes entries
 * under the same urls. The two directions share only these url strings, so a url changed on one
 * side must be changed on the other.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObjectList
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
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

public class FollowUpRolesConfigurationMapper {
    public companion object : BaseElementMapper<FollowUpRolesConfiguration> {
        /**
         * Returns null only when jsonResource is null. Any other object yields a configuration,
         * even one with no "extension" key, in which case every lookup runs on a null array.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): FollowUpRolesConfiguration? =
            jsonResource?.let { json ->
                val extension = json["extension"]?.jsonArray
                val id = json.getIdAsString()
                val allowedFollowUpPractitionerRoles =
                    AllowedFollowUpPractitionerRolesMapper.mapJsonList(extension.findJsonObjectList("url", "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles"), includes)
                // Only the code of the first coding in each entry is read, and the system is
                // ignored. mapNotNull drops codes for which CuraUserRole.get gives null, so an
                // unknown code shortens the list instead of failing. For example, two entries, one
                // of them unknown, give a one-element list.
                val allowedFollowUpUserRoles =
                    extension.findJsonObjectList("url", "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpUserRoles")
                        ?.mapNotNull { jsonObject ->
                            CuraUserRole.get(
                                jsonObject["valueCodeableConcept"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
                            )
                        }
                val noFollowUpRoles: Boolean? =
                    BooleanMapper.mapJson(extension.findJsonObject("url", "http://curafhir.dk/x/followUpRolesConfiguration/noFollowUpRoles")?.jsonObject)
                FollowUpRolesConfiguration(id, allowedFollowUpPractitionerRoles, allowedFollowUpUserRoles, noFollowUpRoles)
            }

        /**
         * Entries are written in a fixed order: the flag, then one entry per user role, then one
         * per practitioner role. A null field adds nothing.
         */
        override fun mapToFhir(resource: FollowUpRolesConfiguration?): JsonObject? = resource?.let { r ->
            buildJsonObject {
                r.id?.also { id ->
                    put("id", id)
                }
                // The "extension" key is always written, as an empty array when all three fields
                // are null.
                putJsonArray("extension") {
                    // No follow-up roles
                    r.noFollowUpRoles?.also { noFollowUpRoles ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/followUpRolesConfiguration/noFollowUpRoles")
                            toFhir(noFollowUpRoles)
                        })
                    }
                    // Allowed follow-up user roles
                    r.allowedFollowUpUserRoles?.forEach { userRole ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpUserRoles")
                            // Each user role is wrapped in a CodeableConcept with a single Coding
                            // that carries both code and system, although mapJson reads back only
                            // the code.
                            CodeableConceptMapper.mapToFhir(CodeableConcept(null, coding = listOf(Coding(null, code = userRole.code, system = Uri(userRole.system)))))?.also {
                                put("valueCodeableConcept", it)
                            }
                        })
                    }
                    // Allowed follow-up practitioner roles
                    r.allowedFollowUpPractitionerRoles?.forEach { role ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles")
                            // The nested mapper's output is copied key by key into the entry after
                            // its url. A null result leaves an entry that holds only the url.
                            AllowedFollowUpPractitionerRolesMapper.mapToFhir(role)?.forEach { (key, value) ->
                                put(key, value)
                            }
                        })
                    }
                }
            }
        }
    }
}
