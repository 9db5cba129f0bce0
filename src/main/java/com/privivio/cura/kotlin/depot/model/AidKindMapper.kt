/*
 * Converts between the AidKind model and its FHIR Device JSON form, in both directions. mapJson
 * pulls the id, identifier, type, meta and two url-keyed extensions out of a JSON object, sending
 * each nested part to its own mapper. mapToFhir runs the other way and rebuilds a Device object
 * with meta, identifier, type and one extension array. The extension urls used when reading match
 * the ones used when writing, so a mapped AidKind can be written back under the same keys.
 * Required fields that are missing go through DepotInvalidEntityHandler before the code gives up
 * with an exception.
 */
package com.privivio.cura.kotlin.depot.model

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
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class AidKindMapper {

    /**
     * The companion object is the BaseResourceMapper, so callers use AidKindMapper.mapJson and
     * AidKindMapper.mapToFhir directly, with no instance.
     */
    companion object : BaseResourceMapper<AidKind> {

        /**
         * Returns null only for a null input; any other failure to find a required field throws
         * PlatformServiceException instead.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidKind? {
            if (jsonResource == null) return null
            // Both extension lookups below search this one array by their "url" value, and a
            // missing "extension" key leaves it null.
            val extensionField = jsonResource["extension"]?.jsonArray
            // The id is resolved first because every later error message includes it; when the id
            // itself is missing there is none to report.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException(
                    "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
                )
            // A missing required field is handed to the depot handler; only a null answer is fatal
            val aidConfiguration = AidConfigurationMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensionField,
                    "url",
                    "http://curafhir.dk/x/AidKind/aidConfiguration"
                )?.jsonObject,
                includes
            ) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing(
                "AidKind",
                "aidConfiguration"
            ) as AidConfiguration? ?: throw PlatformServiceException(
                "Required value for field: AidKind.aidConfiguration of type: ${AidConfiguration::class.simpleName} not found for resource: $id"
            )
            // Only element 0 of the "identifier" array is read, so with two identifiers the second
            // is dropped, and mapToFhir writes back a one-element array. If the handler returns a
            // non-null value that is not an Identifier, the `as` cast throws ClassCastException.
            val identifier = IdentifierMapper.mapJson(
                jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject
            ) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing(
                "AidKind",
                "identifier"
            ) as Identifier? ?: throw PlatformServiceException(
                "Required value for field: AidKind.identifier of type: ${Identifier::class.simpleName} not found for resource: $id"
            )
            // The type is required in the same way as the identifier, and it goes through
            // CodeableConceptMapper with the includes map.
            val type = CodeableConceptMapper.mapJson(
                jsonResource["type"]?.jsonObject,
                includes
            ) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing(
                "AidKind",
                "type"
            ) as CodeableConcept? ?: throw PlatformServiceException(
                "Required value for field: AidKind.type of type: ${CodeableConcept::class.simpleName} not found for resource: $id"
            )
            // This field is optional and has no handler fallback; every extension whose url
            // matches is collected, so two matching entries give two supplier data items.
            val aidSupplierData = AidSupplierDataMapper.mapJsonList(
                JsonHelper.findJsonObjectList(
                    extensionField,
                    "url",
                    "http://curafhir.dk/x/AidKind/aidSupplierData"
                ),
                includes
            )
            // The meta is read against AidKind's own profile, which mapToFhir writes back as the
            // first profile entry.
            val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, AidKind.fhirProfile)
            return AidKind(
                id = id,
                aidConfiguration = aidConfiguration,
                identifier = identifier,
                type = type,
                aidSupplierData = aidSupplierData,
                meta = metaInformation
            )
        }

        /**
         * Returns null for a null resource; otherwise it always produces an object with
         * resourceType "Device".
         */
        override fun mapToFhir(resource: AidKind?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Device")
                put("id", resource.id.idPart)
                put(
                    "meta", buildJsonObject {
                        // The own profile always comes first, followed by any additional profiles
                        // in the order they are stored.
                        put("profile", buildJsonArray {
                            add(AidKind.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        })
                        if (resource.meta?.lastUpdated != null) {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }
                        // The versionId key is written only when the id carries a version.
                        if (resource.id.version != null) {
                            put("versionId", resource.id.version)
                        }
                        // Each of the four timestamps goes through CuraTimestampMapper. Only the
                        // "extension" member of each result is kept, placed under that timestamp's
                        // own profile url. A timestamp that maps to null is left out, so the array
                        // holds zero to four entries, in a fixed order.
                        val timestamps = resource.meta?.timestamps
                        if (timestamps != null) {
                            put("extension", buildJsonArray {
                                val serverCreated = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                                if (serverCreated != null) {
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        serverCreated["extension"]?.let { put("extension", it) }
                                    })
                                }
                                val serverUpdated = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                                if (serverUpdated != null) {
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        serverUpdated["extension"]?.let { put("extension", it) }
                                    })
                                }
                                val clientCreated = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                                if (clientCreated != null) {
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        clientCreated["extension"]?.let { put("extension", it) }
                                    })
                                }
                                val clientUpdated = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                                if (clientUpdated != null) {
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        clientUpdated["extension"]?.let { put("extension", it) }
                                    })
                                }
                            })
                        }
                    }
                )

                //map slices and extensions of slices
                put("identifier", buildJsonArray {
                    // The single identifier is wrapped in an array, which is the shape mapJson
                    // reads from at index 0.
                    add(FhirHelper.toFhir(resource.identifier))
                })

                //map slices and extensions of slices
                CodeableConceptMapper.mapToFhir(resource.type)?.let { put("type", it) }

                //map slices and extensions of slices
                val otherExtensions = buildJsonArray {

                    val aidSupplierDatas = resource.aidSupplierData
                    // Each supplier data item becomes its own extension object, with its url set
                    // first and every key from the nested mapper copied in after it.
                    aidSupplierDatas?.forEach { supplierData ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidKind/aidSupplierData")
                            AidSupplierDataMapper.mapToFhir(supplierData)?.forEach { (key, value) ->
                                put(key, value)
                            }
                        })
                    }

                    val aidConfiguration = resource.aidConfiguration
                    // The configuration entry is always added, after the supplier data. If its
                    // mapper returns null, the entry holds only the url.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidKind/aidConfiguration")
                        AidConfigurationMapper.mapToFhir(aidConfiguration)?.forEach { (key, value) ->
                            put(key, value)
                        }
                    })
                }
                // The array is never empty. With two supplier data items it holds three entries:
                // both supplier items, then the configuration.
                put("extension", otherExtensions)
            }
        }
    }
}
