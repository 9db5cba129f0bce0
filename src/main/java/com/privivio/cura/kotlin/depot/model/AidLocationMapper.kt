/*
 * Converts between the AidLocation model and FHIR Location JSON in both directions. mapJson reads
 * the id, address, name, status, meta and a category Coding kept in an extension keyed by URL, and
 * passes each nested value to its own mapper. mapToFhir writes the same fields back and puts the
 * category under that same extension URL, so mapJson can find it again. Both functions are
 * stateless, are reached through the companion object that implements BaseResourceMapper, and
 * return null for null input.
 */
package com.privivio.cura.kotlin.depot.model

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
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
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

public class AidLocationMapper {
    /**
     * Because the companion implements BaseResourceMapper, callers use AidLocationMapper itself as
     * the mapper, with no instance to create.
     */
    public companion object : BaseResourceMapper<AidLocation> {
        /**
         * Each required field falls back to the invalid entity handler's value, cast to the
         * field's type. A handler value of a different type fails that cast with a
         * ClassCastException, not a PlatformServiceException.
         */
        public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidLocation? {
            if (jsonResource == null) return null
            // The extension array is read once here and used only to find the category entry by
            // its URL.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is not offered to the invalid entity handler; a missing id always throws. The
            // message reads "resource: null" because no id exists to name yet.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Missing required fields are first offered to the invalid entity handler; only a null result is fatal
            return AidLocation(
            id = id,
            address = CuraAddressMapper.mapJson(jsonResource["address"]?.jsonObject, includes) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidLocation", "address") ?: throw PlatformServiceException("Required value for field: AidLocation.address of type: ${CuraAddress::class.simpleName} not found for resource: $id")) as CuraAddress,
            category = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidLocation/category")?.jsonObject?.get("valueCoding")?.jsonObject, includes) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidLocation", "category") ?: throw PlatformServiceException("Required value for field: AidLocation.category of type: ${Coding::class.simpleName} not found for resource: $id")) as Coding,
            name = StringMapper.mapJson(jsonResource["name"]) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidLocation", "name") ?: throw PlatformServiceException("Required value for field: AidLocation.name of type: ${String::class.simpleName} not found for resource: $id")) as String,
            status = LocationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidLocation", "status") ?: throw PlatformServiceException("Required value for field: AidLocation.status of type: ${LocationStatusEnum::class.simpleName} not found for resource: $id")) as LocationStatusEnum,
            meta = JsonModelHelper.getMetaInformation(jsonResource, AidLocation.fhirProfile),
            )
        }

        /**
         * Builds the Location JSON by hand, field by field, and returns null only when resource is
         * null.
         */
        public override fun mapToFhir(resource: AidLocation?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Location")
                // Only idPart goes into the id; a version, if any, is written separately as
                // meta.versionId below.
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The mapper's own profile always comes first, with any additional
                        // profiles from meta appended after it in their stored order.
                        add(AidLocation.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }

                    // lastUpdated is written only when meta exists and holds a value, so absent
                    // metadata yields no key instead of a JSON null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The extension array is created whenever a timestamps object exists, even if
                    // all four timestamps map to null, which leaves an empty array.
                    resource.meta?.timestamps?.let {
                        putJsonArray("extension") {
                            // Only the nested "extension" of the mapped timestamp is copied; its
                            // url is replaced by the matching profile constant, and any other keys
                            // are dropped.
                            CuraTimestampMapper.mapToFhir(it.serverCreated)?.let {
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                }
                            }

                            CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let {
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                }
                            }

                            CuraTimestampMapper.mapToFhir(it.clientCreated)?.let {
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                }
                            }

                            CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let {
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                }
                            }

                        }
                    }

                }

                // Status and name are always written through FhirHelper.toFhir, because both are
                // required when mapJson reads them back.
                put("status", FhirHelper.toFhir(resource.status))
                put("name", FhirHelper.toFhir(resource.name))
                // When the address mapper returns null, the "address" key is left out.
                CuraAddressMapper.mapToFhir(resource.address)?.let { put("address", it) }
                // The category entry is always written with its URL, even if CodingMapper returns
                // null. In that case the entry has no valueCoding, and mapJson would then fall
                // back to the invalid entity handler for category.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidLocation/category")
                        CodingMapper.mapToFhir(resource.category)?.let { put("valueCoding", it) }
                    }

                }

            }
        }
    }
}
