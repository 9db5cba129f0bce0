/*
 * Converts the dose dispense card between its FHIR Binary JSON form and the Kotlin entity. mapJson
 * reads id, content, contentType and meta, throwing on a missing id and sending missing required
 * fields to the invalid-entity handler before throwing. mapToFhir writes a fixed resourceType, a
 * meta block of profiles, version, last update and timestamp extensions, and then the content
 * fields. Both methods return null for a null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.Base64BinaryMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Base64Binary
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class CuraIntMedicationDoseDispenseCardMapper {
    companion object : BaseResourceMapper<CuraIntMedicationDoseDispenseCard> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraIntMedicationDoseDispenseCard? {
            if (jsonResource == null) return null
            // The id has no handler fallback, so a missing id always throws, unlike content and
            // contentType below.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException(
                    "Required value for field: id of type: " +
                            "${Id::class.simpleName} not found for resource: null"
                )
            // Each required field tries three steps in order: the basic mapper, then the handler's
            // substitute value, then an exception naming the field and the resource id.
            val content: Base64Binary? = Base64BinaryMapper.mapJson(jsonResource["content"])
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<Base64Binary>(
                    "CuraIntMedicationDoseDispenseCard", "content"
                )
                ?: throw PlatformServiceException(
                    "Required value for field: CuraIntMedicationDoseDispenseCard.content of type: " +
                            "${Base64Binary::class.simpleName} not found for resource: ${id}"
                )
            // Same three-step chain as content, applied to the content type string.
            val contentType: String? = StringMapper.mapJson(jsonResource["contentType"])
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<String>(
                    "CuraIntMedicationDoseDispenseCard", "contentType"
                )
                ?: throw PlatformServiceException(
                    "Required value for field: CuraIntMedicationDoseDispenseCard.contentType of type: " +
                            "${String::class.simpleName} not found for resource: ${id}"
                )
            // Meta is optional and may be null; the helper also receives the entity's fhirProfile.
            val meta: MetaInformation? =
                JsonModelHelper.getMetaInformation(jsonResource, CuraIntMedicationDoseDispenseCard.fhirProfile)
            // The non-null assertions cannot fail, because each chain above either yields a value
            // or throws.
            return CuraIntMedicationDoseDispenseCard(
                id = id,
                content = content!!,
                contentType = contentType!!,
                meta = meta
            )
        }


        override fun mapToFhir(
            resource: CuraIntMedicationDoseDispenseCard?
        ): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // resourceType is fixed to Binary, matching the companion's fhirName, rather than
                // being read from the entity.
                put("resourceType", "Binary")
                // Only the id part goes here; the id's version is written to meta.versionId below.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The entity's own profile always comes first, followed by any additional
                    // profiles from meta in stored order; with null meta the array holds just the
                    // one profile.
                    put("profile", buildJsonArray {
                        add(CuraIntMedicationDoseDispenseCard.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // lastUpdated and versionId are left out entirely when absent, rather than
                    // written as JSON null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        // The array is written whenever timestamps exist and is empty if all four
                        // mappings return null. Its order is fixed: server created, server
                        // updated, client created, client updated.
                        put("extension", buildJsonArray {
                            // A timestamp that maps to null is skipped. Otherwise a new object
                            // gets the matching profile url plus only the extension member of the
                            // mapped JSON, and all other members are dropped.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { serverCreated ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    (serverCreated as Map<String, JsonElement>)["extension"]?.also {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { serverUpdated ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    (serverUpdated as Map<String, JsonElement>)["extension"]?.also {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { clientCreated ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    (clientCreated as Map<String, JsonElement>)["extension"]?.also {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { clientUpdated ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    (clientUpdated as Map<String, JsonElement>)["extension"]?.also {
                                        put("extension", it)
                                    }
                                })
                            }
                        })
                    }
                })
                // Both content fields pass through FhirHelper.toFhir and come after meta in the
                // output object.
                put("contentType", FhirHelper.toFhir(resource.contentType))
                put("content", FhirHelper.toFhir(resource.content))
            }
        }
    }
}
