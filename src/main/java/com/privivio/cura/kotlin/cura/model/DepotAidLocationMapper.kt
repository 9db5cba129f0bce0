/*
 * Converts between a FHIR Location JSON object and the DepotAidLocation model in both directions,
 * through a companion object that implements BaseResourceMapper. Reading pulls out the id,
 * address, category extension, name and status, and fills in the meta information. Each required
 * field other than id comes first from its own mapper, then from CuraInvalidEntityHandler, and
 * otherwise raises PlatformServiceException. Writing builds the Location JSON with meta, status,
 * name, address and the category extension. Both directions use the same category extension url,
 * so a change on one side must be made on the other as well.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.dstu2.LocationStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class DepotAidLocationMapper {
    companion object : BaseResourceMapper<DepotAidLocation> {
        /**
         * Returns null for a null resource. The includes map is passed on only to the address and
         * category mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidLocation? {
            if (jsonResource == null) {
                return null
            }

            // This is null when the resource has no extension member. It is only used to look up
            // the category extension; a non-array value here makes the jsonArray accessor throw.
            val jsonExtensions = jsonResource["extension"]?.jsonArray

            // The id has no fallback through the invalid-entity handler, and the message names the
            // resource as null because no id is known yet.
            val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            val addressJson = jsonResource["address"]
            // Fallback chain used for every required field: take the mapper result, else the
            // handler's value cast to the field type, else throw. A handler value of another type
            // ends in a ClassCastException rather than the PlatformServiceException.
            val address = CuraAddressMapper.mapJson(addressJson?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidLocation", "address")
                    ?: throw PlatformServiceException("Required value for field: DepotAidLocation.address of type: ${CuraAddress::class.simpleName} not found for resource: $id")) as CuraAddress


            // The category is carried in a FHIR extension identified by its url
            val depotLocationCategoryJson =
                JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/DepotAidLocation/category")
            // The category is read only from the valueCoding of the matching extension, so a
            // missing extension and a missing valueCoding both reach the fallback below.
            val categoryJson = depotLocationCategoryJson?.jsonObject?.get("valueCoding")?.jsonObject

            val category = CodingMapper.mapJson(categoryJson, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidLocation", "category")
                    ?: throw PlatformServiceException("Required value for field: DepotAidLocation.category of type: ${Coding::class.simpleName} not found for resource: $id")) as Coding

            val name = StringMapper.mapJson(jsonResource["name"])
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidLocation", "name")
                    ?: throw PlatformServiceException("Required value for field: DepotAidLocation.name of type: ${String::class.simpleName} not found for resource: $id")) as String

            // Status is read as the raw string content of the status member and resolved through
            // LocationStatusEnum.get.
            val status = LocationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidLocation", "status")
                    ?: throw PlatformServiceException("Required value for field: DepotAidLocation.status of type: ${LocationStatusEnum::class.simpleName} not found for resource: $id")) as LocationStatusEnum

            // Meta is read with this model's own profile passed in.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, DepotAidLocation.fhirProfile)

            return DepotAidLocation(
                id = id,
                address = address,
                category = category,
                name = name,
                status = status,
                meta = meta,
            )
        }

        /**
         * Returns null for a null resource; otherwise the output always carries resourceType
         * Location and the id part of the model's id.
         */
        override fun mapToFhir(resource: DepotAidLocation?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Location")
                put("id", resource.id.idPart)

                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The model's own profile is always listed first, followed by any
                        // additional profiles in their stored order.
                        add(DepotAidLocation.fhirProfile)

                        resource.meta?.additionalProfiles?.let {
                            for (profile in it) {
                                add(profile)
                            }
                        }
                    }

                    // lastUpdated and versionId are written only when present, so a resource
                    // without a version gets no versionId member.
                    if (null != resource.meta?.lastUpdated) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (null != resource.id.version) {
                        put("versionId", resource.id.version)
                    }

                    // The extension array is written whenever timestamps exist, even if all four
                    // mapped timestamps are null, which leaves it empty. For each non-null one,
                    // only the mapped timestamp's extension member is copied, placed under that
                    // timestamp type's own url.
                    val timestamps = resource.meta?.timestamps
                    if (null != timestamps) {
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                }
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                }
                            }
                        }
                    }
                }


                // Status and name are always written, because the model holds them as required
                // values.
                put("status", resource.status.toFhir())
                put("name", resource.name.toFhir())

                // The address member is omitted when the address mapper returns null.
                val mappedAddress = CuraAddressMapper.mapToFhir(resource.address);
                if (null != mappedAddress) {
                    put("address", mappedAddress)
                }

                // The category is written as a FHIR extension
                putJsonArray("extension") {
                    // Exactly one extension object is always written with the category url; its
                    // valueCoding is left out when the coding maps to null, which mapJson would
                    // then treat as a missing category.
                    addJsonObject {

                        put("url", "http://curafhir.dk/x/DepotAidLocation/category")
                        CodingMapper.mapToFhir(resource.category)?.let { put("valueCoding", it) }
                    }
                }
            }
        }

    }
}
