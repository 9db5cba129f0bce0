/*
 * Converts SystemCreatedTimestamp values to and from FHIR-style JSON, where each field sits in its
 * own entry of an "extension" array that is identified by its "url" value. Reading picks out each
 * field's entry by url; instant and user are required, while organization and practitionerRole may
 * be missing. Writing emits the entries in a fixed order: instant, user, then practitionerRole and
 * organization only when set. The coding is nested under "valueCoding" in both directions, while
 * the other fields are read or written by shared mappers and helpers working on the entry object.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import kotlin.time.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class SystemCreatedTimestampMapper {
    companion object : BaseElementMapper<SystemCreatedTimestamp> {
        /**
         * A null resource maps to null; otherwise each field is taken from the "extension" entry
         * whose url matches that field.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): SystemCreatedTimestamp? {
            if (jsonResource == null) {
                return null
            }
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is read first so that the missing-field errors below can name the resource.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // For instant and user, a null from the mapper falls back to
            // CoreInvalidEntityHandler.handleRequiredFieldMissing, and a PlatformServiceException
            // naming the field, its type and the id is thrown only if that also yields null.
            // Organization and practitionerRole stay null when absent, and the role's Coding is
            // read from the entry's "valueCoding" object rather than from the entry itself.
            return SystemCreatedTimestamp(
                id = id,
                instant = InstantMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraTimestamp/instant")?.jsonObject
                ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("SystemCreatedTimestamp", "instant") as Instant?
                    ?: throw PlatformServiceException(
                        "Required value for field: SystemCreatedTimestamp.instant of type: ${Instant::class.simpleName} not found for resource: $id"
                    ),
                user = CoreReferenceMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraTimestamp/user")?.jsonObject,
                    includes
                ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("SystemCreatedTimestamp", "user") as Reference<*>?
                    ?: throw PlatformServiceException(
                        "Required value for field: SystemCreatedTimestamp.user of type: ${Reference::class.simpleName} not found for resource: $id"
                    ),
                organization = CoreReferenceMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraTimestamp/organization")?.jsonObject,
                    includes
                ),
                practitionerRole = CodingMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraTimestamp/practitionerRole")?.jsonObject?.get("valueCoding")?.jsonObject,
                    includes
                )
            )
        }

        /**
         * Returns null for null input; otherwise builds one object holding the id, when present,
         * and an "extension" array.
         */
        override fun mapToFhir(resource: SystemCreatedTimestamp?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                resource.id?.let {
                    put("id", it)
                }
                putJsonArray("extension") {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraTimestamp/instant")
                        // FhirHelper.toFhir receives the entry builder and adds the value fields
                        // next to the url.
                        FhirHelper.toFhir(this, resource.instant)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraTimestamp/user")
                        FhirHelper.toFhir(this, resource.user)
                    })
                    // Optional fields add an entry only when set; if CodingMapper.mapToFhir
                    // returns null, the role entry is still added but holds only its url.
                    resource.practitionerRole?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraTimestamp/practitionerRole")
                            CodingMapper.mapToFhir(it)?.let { coding ->
                                put("valueCoding", coding)
                            }
                        })
                    }
                    resource.organization?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraTimestamp/organization")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                }
            }
        }
    }
}
