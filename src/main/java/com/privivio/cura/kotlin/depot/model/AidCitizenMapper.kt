/*
 * Converts between AidCitizen objects and FHIR Patient JSON in both directions. mapJson reads the
 * id, the first identifier entry and the meta information, and builds an AidCitizen from them.
 * mapToFhir writes a Patient back out: resourceType, id, a meta block with profiles, lastUpdated,
 * versionId and timestamp extensions, and a one-entry identifier array. The companion object
 * implements BaseResourceMapper, so callers use AidCitizenMapper itself as the mapper. Null input
 * gives null output in both directions.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class AidCitizenMapper {
    companion object: BaseResourceMapper<AidCitizen> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidCitizen? {
            // A null resource maps to null without raising an error.
            if (jsonResource == null) return null

            // The id is required and nothing else is checked before it, so the error message
            // cannot name a resource. The identifier step that follows reads only the first
            // element of the identifier array, so any further identifiers are dropped. The
            // handler's fallback value is cast to Identifier.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
            )
            // a missing identifier is handed to the depot's handler before failing
            val identifier = IdentifierMapper.mapJson(
                jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject
            ) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidCitizen", "identifier")
                ?: throw PlatformServiceException(
                    "Required value for field: AidCitizen.identifier of type: ${Identifier::class.simpleName} not found for resource: ${id}"
                )) as Identifier
            // Meta is read with AidCitizen's own profile passed in. There is no failure path here,
            // which fits mapToFhir treating meta as nullable.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, AidCitizen.fhirProfile)
            return AidCitizen(
                id,
                identifier,
                meta
            )
        }

        /**
         * Mirrors mapJson, so a resource mapped out and read back keeps its id, identifier and
         * meta fields.
         */
        override fun mapToFhir(resource: AidCitizen?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Patient")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // AidCitizen's own profile always comes first, followed by any additional
                        // profiles. For example, two additional profiles yield a three-entry
                        // profile array.
                        add(AidCitizen.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    // lastUpdated is written only when meta carries a value for it.
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    // versionId comes from the Id's version, not from meta.
                    if (resource.id.version != null) put("versionId", resource.id.version)
                    val timestamps = resource.meta?.timestamps
                    // The extension array is created whenever a timestamps object exists. Each of
                    // the four timestamps adds an entry only if CuraTimestampMapper returns
                    // non-null, so the array can end up empty.
                    if (timestamps != null) {
                        putJsonArray("extension") {
                            // Only the nested extension array of the mapped result is copied. Its
                            // url is set to the matching timestamp profile, and the same pattern
                            // repeats for the other three timestamps.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.also { extension ->
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    extension["extension"]?.also {
                                        put("extension", it)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.also { extension ->
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    extension["extension"]?.also {
                                        put("extension", it)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.also { extension ->
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    extension["extension"]?.also {
                                        put("extension", it)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.also { extension ->
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    extension["extension"]?.also {
                                        put("extension", it)
                                    }
                                }
                            }
                        }
                    }
                }
                // Exactly one identifier is written, matching mapJson reading only the first
                // element of the array.
                putJsonArray("identifier") {
                    add(with(FhirHelper) { resource.identifier.toFhir() })
                }
            }
        }
    }
}
