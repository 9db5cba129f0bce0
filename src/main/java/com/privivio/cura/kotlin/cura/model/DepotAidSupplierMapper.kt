/*
 * Converts between FHIR Organization JSON and DepotAidSupplier objects, in both directions.
 * mapJson reads the id, the first identifier, the name, the address and telecom lists, and the
 * meta from a JSON object. If the id is absent, or a required field is absent and the
 * invalid-entity handler gives nothing back, it throws PlatformServiceException. mapToFhir writes
 * these values back as an Organization with a profile list, meta, timestamp extensions, and
 * optional telecom and address arrays. Both methods sit on a stateless companion object, so
 * callers use the class name and never create an instance.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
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
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class DepotAidSupplierMapper {
    /**
     * Because the companion implements BaseResourceMapper, DepotAidSupplierMapper itself can be
     * passed wherever a BaseResourceMapper<DepotAidSupplier> is expected.
     */
    companion object : BaseResourceMapper<DepotAidSupplier> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidSupplier? {
            // A null input gives a null result instead of an exception.
            if (jsonResource == null) {
                return null
            }

            // Unlike identifier and name, a missing id has no handler fallback. The message says
            // "resource: null" because no id is known yet.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // A missing required field falls back to the invalid-entity handler, which may supply a replacement
            val identifier = IdentifierMapper.mapJson(
                jsonResource["identifier"]?.jsonArray?.firstOrNull()?.jsonObject
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidSupplier", "identifier")
                ?: throw PlatformServiceException("Required value for field: DepotAidSupplier.identifier of type: ${Identifier::class.simpleName} not found for resource: $id")) as Identifier

            // The handler's replacement is cast to String. A non-String replacement would fail
            // with ClassCastException, not PlatformServiceException.
            val name = StringMapper.mapJson(
                jsonResource["name"]
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidSupplier", "name")
                ?: throw PlatformServiceException("Required value for field: DepotAidSupplier.name of type: ${String::class.simpleName} not found for resource: $id")) as String

            // Address and telecom are optional. A missing key passes null to mapJsonList together
            // with includes, and its result is stored unchanged.
            val address = CuraAddressMapper.mapJsonList(
                jsonResource["address"]?.jsonArray?.toList(), includes
            )

            val telecom = CuraContactPointMapper.mapJsonList(
                jsonResource["telecom"]?.jsonArray?.toList(), includes
            )

            // The meta is read using DepotAidSupplier.fhirProfile, the same profile that mapToFhir
            // always writes first in meta.profile.
            val meta = JsonModelHelper.getMetaInformation(
                jsonResource,
                DepotAidSupplier.fhirProfile
            )

            return DepotAidSupplier(
                id = id,
                identifier = identifier,
                name = name,
                address = address,
                telecom = telecom,
                meta = meta
            )
        }

        override fun mapToFhir(resource: DepotAidSupplier?): JsonObject? {
            // A null input gives a null result, the same as in mapJson.
            if (resource == null) return null

            return buildJsonObject {
                // The supplier is always written as a FHIR Organization resource, whatever kind of
                // resource it was read from.
                put("resourceType", "Organization")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The profile array starts with DepotAidSupplier.fhirProfile and then adds
                    // each additional profile in order. With two additional profiles, the array
                    // holds three entries.
                    put("profile", buildJsonArray {
                        add(DepotAidSupplier.fhirProfile)
                        resource.meta?.additionalProfiles?.let {
                            for (profile in it) {
                                add(profile)
                            }
                        }
                    })
                    // lastUpdated and versionId are added only when they are non-null, so absent
                    // values are left out instead of being written as JSON null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The extension array is written whenever timestamps exist. If all four
                    // timestamp mappings return null, the array is written empty.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {

                            // Each timestamp becomes an entry with its own url plus only the
                            // nested "extension" of the mapped JSON. Any other keys that
                            // CuraTimestampMapper produces are dropped.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { json ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { json ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { json ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { json ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                // Only a single-element identifier array is written, which matches mapJson reading
                // only the first identifier.
                put("identifier", buildJsonArray {
                    add(FhirHelper.toFhir(resource.identifier))
                })
                put("name", FhirHelper.toFhir(resource.name))
                // The telecom key is left out when telecom is null. Contact points that map to
                // null are skipped, so the array can end up empty.
                resource.telecom?.let {
                    put("telecom", buildJsonArray {
                        for (contactPoint in it) {
                            CuraContactPointMapper.mapToFhir(contactPoint)?.let { json ->
                                add(json)
                            }
                        }
                    })
                }
                // Addresses follow the same rule as telecom: the key is left out for null, and
                // entries that map to null are skipped.
                resource.address?.let {
                    put("address", buildJsonArray {
                        for (address in it) {
                            CuraAddressMapper.mapToFhir(address)?.let { json ->
                                add(json)
                            }
                        }
                    })
                }
            }
        }
    }
}
