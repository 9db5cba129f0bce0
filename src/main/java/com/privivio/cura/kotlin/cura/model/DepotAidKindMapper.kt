/*
 * Converts between a FHIR Device JSON resource and the DepotAidKind model, in both directions.
 * mapJson reads the id, the first identifier, the type and extension entries picked out by their
 * url. It returns null for null input and throws PlatformServiceException when the id is absent.
 * mapToFhir rebuilds a Device object with the profile, meta timestamps, identifier, type and the
 * two extension kinds. The identifier array and the extension urls are written in the same shapes
 * that mapJson reads back.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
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
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class DepotAidKindMapper {
    /**
     * The mapper lives in the companion object, so callers pass DepotAidKindMapper itself wherever
     * a BaseResourceMapper of DepotAidKind is expected.
     */
    companion object : BaseResourceMapper<DepotAidKind> {
        /**
         * Null input gives null rather than an error, so callers can chain this on optional JSON
         * lookups.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidKind? {
            if (jsonResource == null) {
                return null
            }

            // A missing extension array stays null here and is passed as null to the JsonHelper
            // finders for both extension kinds.
            val extensionJson = jsonResource["extension"]?.jsonArray
            // The id has no fallback through CuraInvalidEntityHandler, unlike the other required
            // fields, and its error message names the resource as null because no id exists yet.
            // For aidConfiguration, identifier and type below, a non-null value from
            // handleRequiredFieldMissing is cast to the field's type and used instead of the
            // missing value. A null from the handler throws PlatformServiceException with the
            // resource id. Only the first identifier entry is read, and any further entries are
            // dropped.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Element: aidConfiguration
            // Field name: aidConfiguration
            val aidConfiguration = DepotAidConfigurationMapper.mapJson(
                JsonHelper.findJsonObject(extensionJson, "url", "http://curafhir.dk/x/DepotAidKind/aidConfiguration")?.jsonObject,
                includes
            )
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidKind", "aidConfiguration")
                    ?: throw PlatformServiceException("Required value for field: DepotAidKind.aidConfiguration of type: ${DepotAidConfiguration::class.simpleName} not found for resource: ${id.toString()}")
                ) as DepotAidConfiguration

            // Element: identifier
            // Field name: identifier
            val identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidKind", "identifier")
                    ?: throw PlatformServiceException(
                        "Required value for field: DepotAidKind.identifier of type: ${Identifier::class.simpleName} not found for resource: ${id.toString()}"
                    )
                ) as Identifier

            // Element: type
            // Field name: type
            val type = CodeableConceptMapper.mapJson(jsonResource["type"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidKind", "type")
                    ?: throw PlatformServiceException(
                        "Required value for field: DepotAidKind.type of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}"
                    )
                ) as CodeableConcept

            // Element: aidSupplierData
            // Field name: aidSupplierData
            val aidSupplierData = DepotAidSupplierDataMapper.mapJsonList(
                JsonHelper.findJsonObjectList(extensionJson, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData"),
                includes
            )

            // aidSupplierData has no required-field check, so it passes through as returned by the
            // list mapper. Meta is read against this class's fhirProfile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, DepotAidKind.fhirProfile)
            return DepotAidKind(
                id = id,
                aidConfiguration = aidConfiguration,
                identifier = identifier,
                type = type,
                aidSupplierData = aidSupplierData,
                meta = meta
            )
        }

        /**
         * Null input gives null, mirroring mapJson.
         */
        override fun mapToFhir(resource: DepotAidKind?): JsonObject? {
            if (resource == null) {
                return null
            }
            val return_value = buildJsonObject {
                // The resource type is always written as Device, whatever the model holds.
                put("resourceType", "Device")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The class's own profile always comes first, followed by any additional
                        // profiles held in meta.
                        add(DepotAidKind.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it); }
                    }
                    // lastUpdated and versionId are only written when present, so a model without
                    // a version gives meta with no versionId key.
                    resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                    resource.id.version?.let { put("versionId", it) }
                    val timestamps = resource.meta?.timestamps
                    // The meta extension array exists only when timestamps are set. Each of the
                    // four timestamps adds an entry only if CuraTimestampMapper returns non-null,
                    // and only that result's extension member is copied under the timestamp's
                    // profile url. For example, if only serverCreated maps, the array holds one
                    // object.
                    if (timestamps != null) {
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { json -> put("extension", json) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { json -> put("extension", json) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { json -> put("extension", json) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { json -> put("extension", json) }
                                }
                            }
                        }
                    }
                }
                val identifier = resource.identifier
                // Written as a one-element array to match mapJson, which reads index 0.
                putJsonArray("identifier") {
                    add(FhirHelper.toFhir(identifier))
                }
                val type = resource.type
                // The type key is left out when the mapper returns null, although mapJson requires
                // it on the way back.
                CodeableConceptMapper.mapToFhir(type)?.let { put("type", it) }
                // This array is always written and never empty, because aidConfiguration is always
                // appended last. Each entry carries its url plus every key of the sub-mapper's
                // output copied in beside it.
                putJsonArray("extension") {
                    // Null supplier data adds no entries, and each item becomes its own extension
                    // object.
                    resource.aidSupplierData?.forEach {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData")
                            DepotAidSupplierDataMapper.mapToFhir(it)?.forEach { entry -> put(entry.key, entry.value) }
                        }
                    }
                    val aidConfiguration = resource.aidConfiguration
                    // The entry is added even if DepotAidConfigurationMapper returns null, leaving
                    // an object with only the url.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidKind/aidConfiguration")
                        DepotAidConfigurationMapper.mapToFhir(aidConfiguration)?.forEach { entry -> put(entry.key, entry.value) }
                    }
                }
            }
            return return_value
        }
    }
}
