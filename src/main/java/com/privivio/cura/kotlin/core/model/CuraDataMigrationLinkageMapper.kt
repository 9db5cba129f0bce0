/*
 * Converts in both directions between a FHIR "Basic" JSON resource and a CuraDataMigrationLinkage
 * model, through a companion object that implements BaseResourceMapper. mapJson reads the id
 * first, then the code and the linkage items, and hands nested parts to CodeableConceptMapper and
 * LinkageItemMapper. Linkage items are extension entries picked out by a fixed url. mapToFhir
 * writes the same shape back: meta with profiles and timestamp extensions, then the code, then one
 * extension per linkage item.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import com.privivio.cura.kotlin.dataservice.coredataservice.required

@CommonKotlinExport("This class is responsible for mapping between Basic and CuraDataMigrationLinkage")
internal class CuraDataMigrationLinkageMapper {


    /**
     * The companion object is the mapper itself, so callers use
     * CuraDataMigrationLinkageMapper.mapJson and mapToFhir without creating an instance.
     */
    companion object :
        BaseResourceMapper<CuraDataMigrationLinkage> {


        /**
         * A missing id throws PlatformServiceException naming the resource as null, because no id
         * exists yet to report. A missing code or an empty set of linkage items goes through
         * required with CoreInvalidEntityHandler and the id. The includes map is passed unchanged
         * to the nested mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraDataMigrationLinkage? {
            if (jsonResource == null) {
                return null
            }

            //Split field values
            val extensionData = jsonResource["extension"]?.jsonArray

            //Required fields
            val id: Id =
                JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // A missing or unmappable code goes through required with the resource id,
            // so the id has to be read before this line.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                .required(CoreInvalidEntityHandler, "CuraDataMigrationLinkage", CuraDataMigrationLinkage::code.name, id.toString())

            //Required fields from extension
            val linkageItem = LinkageItemMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionData,"url", "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem"), includes)
                .required(CoreInvalidEntityHandler, "CuraDataMigrationLinkage", CuraDataMigrationLinkage::linkageItem.name, id.toString())

            //MetaInformation
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraDataMigrationLinkage.fhirProfile)



            // The meta is read against CuraDataMigrationLinkage.fhirProfile and stored on the
            // model next to the mapped fields.
            return CuraDataMigrationLinkage(
                code = code,
                linkageItem = linkageItem,
                id = id,
                meta = meta
            )
        }

        /**
         * A null resource maps to null, matching mapJson.
         */
        override fun mapToFhir(resource: CuraDataMigrationLinkage?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Basic")
                put("id", JsonPrimitive(resource.id.idPart))
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The class's own profile is always listed first, and each additional
                        // profile from meta is appended after it as given.
                        add(CuraDataMigrationLinkage.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { profile ->
                            add(profile)
                        }
                    }
                    // lastUpdated is written only when present. versionId comes from the id's
                    // version rather than from meta.
                    if (resource.meta?.lastUpdated != null) put(
                        "lastUpdated",
                        resource.meta?.lastUpdated
                    )
                    if (resource.id.version != null) put("versionId", resource.id.version)
                    // Once timestamps exist, the extension array is written even if all four
                    // entries map to null, which leaves it empty.
                    resource.meta?.timestamps?.let { timestamp ->
                        putJsonArray("extension") {
                            // Only the nested "extension" member of each CuraTimestampMapper
                            // result is copied, under a url naming the timestamp kind. The order
                            // is server created, server updated, client created, then client
                            // updated.
                            CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let { object_ ->
                                addJsonObject {
                                    put("url", JsonPrimitive(SystemCreatedTimestamp.fhirProfile))
                                    object_["extension"]?.let { it1 -> put("extension", it1) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let { object_ ->
                                addJsonObject {
                                    put("url", JsonPrimitive(SystemUpdatedTimestamp.fhirProfile))
                                    object_["extension"]?.let { it1 -> put("extension", it1) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let { object_ ->
                                addJsonObject {
                                    put("url", JsonPrimitive(ClientCreatedTimestamp.fhirProfile))
                                    object_["extension"]?.let { it1 -> put("extension", it1) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let { object_ ->
                                addJsonObject {
                                    put("url", JsonPrimitive(ClientUpdatedTimestamp.fhirProfile))
                                    object_["extension"]?.let { it1 -> put("extension", it1) }
                                }
                            }

                        }
                    }
                }
                
                // The code key is left out when the mapper returns null.
                val code = CodeableConceptMapper.mapToFhir(resource.code)
                if (code != null) put("code", code)

                // The array is always written, so an empty linkageItem list produces an empty
                // extension array.
                putJsonArray("extension") {
                    resource.linkageItem.forEach { it ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem")

                            // The url is put before the item's own entries, so a "url" key in the
                            // item's JSON would replace it.
                            LinkageItemMapper.mapToFhir(it)?.let { content ->
                                for (entry in content.entries) {
                                    put(entry.key, entry.value)
                                }
                            }
                        })
                    }
                    
                }
            }
        }
    }
}
