/*
 * Converts a CuraTimestamp between its JSON form and the model object, in both directions, through
 * a companion object that implements BaseElementMapper. The JSON carries every field except id as
 * an entry in an "extension" array, and each entry is identified by its "url". Reading looks each
 * field up by that url, so the order of entries in the input does not matter. Writing emits the
 * entries in a fixed order. The instant is the only field whose absence stops mapping with an
 * exception; the other four are passed to their mappers without a presence check.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import kotlin.time.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

class CuraTimestampMapper {

    /**
     * The companion object is the mapper itself, so callers use CuraTimestampMapper.mapJson and
     * mapToFhir without creating an instance.
     */
    companion object : BaseElementMapper<CuraTimestamp> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraTimestamp? {
            // A null input yields null rather than an empty timestamp. If the "extension" key is
            // absent, curaTimestampExtensionList is null and is handed to every lookup below
            // unchanged.
            if (jsonResource == null) return null
            val curaTimestampExtensionList = jsonResource["extension"]?.jsonArray

            // The id is read from the top level, not from an extension, and it also labels the
            // exception thrown when the instant cannot be resolved.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            val instantExtensionList =
                JsonHelper.findJsonObject(
                    curaTimestampExtensionList,
                    "url",
                    "http://curafhir.dk/x/CuraTimestamp/instant"
                )
            // The instant is resolved in three stages. First, InstantMapper reads the matched
            // extension. If that yields null, CoreInvalidEntityHandler.handleRequiredFieldMissing
            // is asked for a value, named by class and field. Only if that also yields null is a
            // PlatformServiceException thrown that names the resource id.
            val instant = instantExtensionList
                .let { InstantMapper.mapJson(it) }
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    CuraTimestamp::class.simpleName!!,
                    "instant"
                )
                ?: throw PlatformServiceException("Required value for field: CuraTimestamp.instant of type: ${Instant::class.simpleName} not found for resource: $id")

            // The whole organization extension object goes to CoreReferenceMapper, typed as
            // CuraOrganization, along with includes. The practitioner and user lookups below
            // follow the same pattern with their own types.
            val organization =
                JsonHelper.findJsonObject(
                    curaTimestampExtensionList,
                    "url",
                    "http://curafhir.dk/x/CuraTimestamp/organization"
                )
                    .let { CoreReferenceMapper.mapJson<CuraOrganization>(it, includes) }

            val practitioner =
                JsonHelper.findJsonObject(
                    curaTimestampExtensionList,
                    "url",
                    "http://curafhir.dk/x/CuraTimestamp/practitioner"
                )
                    .let { CoreReferenceMapper.mapJson<CuraPractitioner>(it, includes) }

            // Unlike the reference fields, practitionerRole is read from the nested "valueCoding"
            // object of its extension. A missing extension or a missing key reaches CodingMapper
            // as null.
            val practitionerRole =
                JsonHelper.findJsonObject(
                    curaTimestampExtensionList,
                    "url",
                    "http://curafhir.dk/x/CuraTimestamp/practitionerRole"
                )?.get("valueCoding")?.jsonObject
                    .let { CodingMapper.mapJson(it, includes) }

            val user =
                JsonHelper.findJsonObject(
                    curaTimestampExtensionList,
                    "url",
                    "http://curafhir.dk/x/CuraTimestamp/user"
                )
                    .let { CoreReferenceMapper.mapJson<Entity>(it, includes) }

            return CuraTimestamp(
                id,
                instant,
                organization,
                practitioner,
                practitionerRole,
                user
            )

        }

        override fun mapToFhir(resource: CuraTimestamp?): JsonObject? {

            // A null model maps to null, mirroring mapJson.
            if (resource == null) return null

            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // The extension array is always written and always starts with the instant entry.
                // The optional entries follow as practitioner, user, practitionerRole,
                // organization. This differs from the read order but round-trips, because mapJson
                // finds entries by url.
                putJsonArray("extension") {

                    // Instant uses .also rather than ?.also, so its entry is added
                    // unconditionally, which matches it being the required field on read.
                    resource.instant
                        .also { field ->
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraTimestamp/instant")
                                FhirHelper.toFhir(this, field)
                            }
                        }

                    resource.practitioner
                        ?.also { field ->
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraTimestamp/practitioner")
                                FhirHelper.toFhir(this, field)
                            }
                        }

                    resource.user
                        ?.also { field ->
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraTimestamp/user")
                                FhirHelper.toFhir(this, field)
                            }
                        }

                    resource.practitionerRole
                        ?.also { field ->
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraTimestamp/practitionerRole")
                                // The url is written even when CodingMapper returns null. That
                                // leaves an entry without "valueCoding", which mapJson would read
                                // back as a null coding.
                                CodingMapper.mapToFhir(field)?.let { put("valueCoding", it) }
                            }
                        }

                    resource.organization
                        ?.also { field ->
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraTimestamp/organization")
                                FhirHelper.toFhir(this, field)
                            }
                        }

                }

            }
        }
    }
}
