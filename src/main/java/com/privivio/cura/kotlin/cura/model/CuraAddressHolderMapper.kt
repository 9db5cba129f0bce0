/*
 * Converts in both directions between a FHIR "Basic" JSON resource and a CuraAddressHolder model.
 * mapJson reads the id, the code and the address extensions, and delegates meta parsing to
 * JsonModelHelper. mapToFhir rebuilds the Basic resource with a meta block, the code and one
 * extension per address. Both directions use the same extension url for addresses, so addresses
 * written by mapToFhir are found again by mapJson. Nested values are handed to
 * CodeableConceptMapper, CuraAddressMapper and CuraTimestampMapper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraAddressHolderMapper {
    companion object: BaseResourceMapper<CuraAddressHolder> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraAddressHolder? {
            if (jsonResource == null) return null

            val extensionArray = jsonResource["extension"]?.jsonArray
            // A missing id always throws. The message ends in "null" because no id exists yet to
            // name the resource.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: " + Id::class.simpleName + " not found for resource: " + null)
            var code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes = includes)
            // When code is absent, CuraInvalidEntityHandler may supply a replacement. Only when it
            // returns null does mapping fail, and that error names the id read above.
            if (code == null) {
                code = CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAddressHolder", fieldName = "code")?:throw PlatformServiceException("Required value for field: CuraAddressHolder.code of type: " + CodeableConcept::class.simpleName + " not found for resource: " + id)
            }
            // Addresses come from the extension entries whose url matches the holder's address
            // url, taking each entry's valueAddress object. mapNotNull drops matching entries that
            // have no valueAddress, so two matches with one valueAddress yield a one-element list.
            val address = CuraAddressMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionArray, "url", "http://curafhir.dk/x/CuraAddressHolder/address")?.mapNotNull { it.jsonObject["valueAddress"]?.jsonObject }, includes = includes)
            val meta = JsonModelHelper.getMetaInformation(jsonResource = jsonResource, CuraAddressHolder.fhirProfile)

            return CuraAddressHolder(
                id = id,
                code = code,
                address = address,
                meta = meta,
            )
        }

        override fun mapToFhir(resource: CuraAddressHolder?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                put(
                    "meta",
                    buildJsonObject {
                        put(
                            "profile",
                            buildJsonArray {
                                // The holder's own profile is always first in the profile array,
                                // followed by any additional profiles in their stored order.
                                add(CuraAddressHolder.fhirProfile)
                                resource.meta?.additionalProfiles?.forEach { add(it) }
                            },
                        )
                        // lastUpdated is written only when present, and versionId comes from the
                        // id's version rather than from meta.
                        if (resource.meta?.lastUpdated != null) {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }
                        if (resource.id.version != null) {
                            put("versionId", resource.id.version)
                        }
                        // The timestamp extension array is written only when meta carries
                        // timestamps. Its wrappers follow a fixed order: server created, server
                        // updated, client created, client updated.
                        resource.meta?.timestamps?.let { timestamps ->
                            put(
                                "extension",
                                buildJsonArray {
                                    // Each wrapper pairs the timestamp kind's profile url with the
                                    // "extension" content of the mapped timestamp. A timestamp
                                    // that maps to null adds no wrapper.
                                    CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        put("extension", it["extension"] ?: return@buildJsonObject)
                                    }) }
                                    CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        put("extension", it["extension"] ?: return@buildJsonObject)
                                    }) }
                                    CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        put("extension", it["extension"] ?: return@buildJsonObject)
                                    }) }
                                    CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        put("extension", it["extension"] ?: return@buildJsonObject)
                                    }) }
                                },
                            )
                        }
                    },
                )
                // The code key is left out entirely when CodeableConceptMapper returns null.
                resource.code.let {
                    put(
                        "code",
                        CodeableConceptMapper.mapToFhir(it) ?: return@let,
                    )
                }
                // The extension key is always written, even as an empty array when address is null
                // or empty.
                put(
                    "extension",
                    buildJsonArray {
                        resource.address?.forEach { address ->
                            add(buildJsonObject {
                                // This url must match the one searched for in mapJson so that
                                // addresses round-trip.
                                put("url", "http://curafhir.dk/x/CuraAddressHolder/address")
                                put("valueAddress", CuraAddressMapper.mapToFhir(address) ?: return@buildJsonObject)
                            })
                        }
                    }
                )
            }
        }
    }

}
