/*
 * Converts a synchronization list between its FHIR JSON form and the CuraSynchronizationList
 * model, in both directions. Reading takes id, mode, status, entries and meta from the JSON, and
 * fails when a required value cannot be found. Writing emits a "List" resource whose meta carries
 * profiles, version, last-update time and timestamp extensions. Entries are handed to
 * CuraSynchronizationList_EntryMapper in both directions, so the two mappers together cover the
 * whole resource.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraSynchronizationListMapper {
    /**
     * As a companion object, the mapper is used as CuraSynchronizationListMapper.mapJson or
     * mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<CuraSynchronizationList> {
        /**
         * A null JSON object yields null rather than an exception; otherwise every required field
         * must resolve or the method throws PlatformServiceException.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraSynchronizationList? {
            if (jsonResource == null) {
                return null
            }
            // Unlike mode and status, a missing id goes straight to an exception with no handler
            // fallback, and the message names no resource because no id exists to show.
            val id = JsonModelHelper.getId(jsonResource = jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Missing required values are handed to the invalid-entity handler before failing
            val mode: ListModeEnum = ListModeEnum.get(jsonResource?.get("mode")?.jsonPrimitive?.content)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraSynchronizationList", "mode") as ListModeEnum?
                ?: throw PlatformServiceException(
                    "Required value for field: CuraSynchronizationList.mode of type: ${ListModeEnum::class.simpleName} not found for resource: $id"
                )
            // Follows the same three-step chain as mode: enum lookup, then the handler's
            // substitute cast to ListStatusEnum?, then an exception naming this id.
            val status: ListStatusEnum = ListStatusEnum.get(jsonResource?.get("status")?.jsonPrimitive?.content)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraSynchronizationList", "status") as ListStatusEnum?
                ?: throw PlatformServiceException(
                    "Required value for field: CuraSynchronizationList.status of type: ${ListStatusEnum::class.simpleName} not found for resource: $id"
                )
            // Entries are optional, so a missing "entry" key only passes null to the list mapper
            // and never throws here.
            val entry: kotlin.collections.List<com.privivio.cura.kotlin.core.model.CuraSynchronizationList.Entry>? =
                com.privivio.cura.kotlin.core.model.CuraSynchronizationList_EntryMapper.mapJsonList(
                    jsonResource?.get("entry")?.jsonArray?.toList(),
                    includes
                )
            // Meta is read against this class's own profile as the main profile, which mapToFhir
            // writes back first in the profile array.
            val meta: MetaInformation =
                JsonModelHelper.getMetaInformation(
                    jsonResource = jsonResource,
                    mainProfile = CuraSynchronizationList.fhirProfile
                )

            return CuraSynchronizationList(
                id = id,
                mode = mode,
                status = status,
                entry = entry,
                meta = meta
            )
        }

        /**
         * Builds the JSON in a fixed key order: resourceType, id, meta, status, mode and then
         * entry; a null model yields null.
         */
        override fun mapToFhir(resource: CuraSynchronizationList?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "List")

                put("id", resource.id.idPart)

                put(key = "meta",
                    element = buildJsonObject {
                    // The class's own profile always comes first in the array, followed by any
                    // additional profiles in their stored order.
                    put(
                        key = "profile",
                        element = buildJsonArray {
                            add(CuraSynchronizationList.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach {
                                add(it)
                            }
                        })
                    // Keys with no value are left out, not written as JSON null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId is taken from the resource id's version, not from the meta object.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // When timestamps exist an extension array is always written, even if all four
                    // timestamp mappings return null and leave it empty.
                    resource.meta?.timestamps?.let { timestamps ->
                        put(
                            key = "extension",
                            element = buildJsonArray {
                                // Each mapped timestamp is rewrapped: only its "extension" member
                                // is copied, under a url naming the specific timestamp profile,
                                // and any other keys are dropped.
                                val serverCreatedJson = CuraTimestampMapper.mapToFhir(resource = timestamps.serverCreated)
                                serverCreatedJson?.let {
                                    (buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        serverCreatedJson["extension"]?.let {
                                                value -> put("extension", value) }
                                    })
                                }?.let { add(it) }
                                val serverUpdatedJson = CuraTimestampMapper.mapToFhir(resource = timestamps.serverUpdated)
                                serverUpdatedJson?.let {
                                    (buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        serverUpdatedJson["extension"]?.let {
                                                value -> put("extension", value) }
                                    })
                                }?.let { add(it) }
                                val clientCreatedJson = CuraTimestampMapper.mapToFhir(resource = timestamps.clientCreated)
                                clientCreatedJson?.let {
                                    (buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        clientCreatedJson["extension"]?.let {
                                                value -> put("extension", value) }
                                    })
                                }?.let { add(it) }
                                // Extensions appear in the order server-created, server-updated,
                                // client-created, client-updated, and a timestamp that maps to
                                // null is skipped.
                                val clientUpdatedJson = CuraTimestampMapper.mapToFhir(resource = timestamps.clientUpdated)
                                clientUpdatedJson?.let {
                                    (buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        clientUpdatedJson["extension"]?.let {
                                                value -> put("extension", value) }
                                    })
                                }?.let { add(it) }
                            })
                    }
                })


                // Status and mode are required in the model and are always written, each converted
                // through FhirHelper.toFhir.
                put("status", resource.status . let { FhirHelper.toFhir(it) })
                put("mode", resource.mode . let { FhirHelper.toFhir(it) })
                // The "entry" key is written only when the list is non-null; an empty list still
                // produces an empty array.
                resource.entry?.let {
                    put(
                        "entry",
                        buildJsonArray {
                            it.forEach {
                                val e = CuraSynchronizationList_EntryMapper.mapToFhir(it)
                                // Entries whose mapping returns null are skipped, so the array can
                                // be shorter than the model's list.
                                if (e != null){ add(e) }
                            }
                        })
                }
            }

        }
    }
}
