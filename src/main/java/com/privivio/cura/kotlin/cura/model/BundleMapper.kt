/*
 * Converts a Bundle between its JSON object form and the Bundle model through a BaseResourceMapper
 * companion. Reading resolves the id and requires a type, asking CuraInvalidEntityHandler for a
 * replacement before it fails. It hands entries, links, signature and total to their own mappers
 * along with the includes map. Writing rebuilds resourceType, id and a meta block holding
 * profiles, lastUpdated, versionId and timestamp extensions, then writes type, total, links,
 * entries and signature in that order. Neither direction keeps state between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SignatureMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.dstu2.BundleTypeEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BundleMapper {
companion object : BaseResourceMapper<Bundle> {
        
     /**
     * Maps [JsonObject] into a [Bundle] object.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Bundle? {
        // A null object gives a null Bundle.
        val json = jsonResource ?: return null

        // JSON with no id gets a newly created Id for Bundle.fhirName, so reading never fails
        // because the id is missing.
        val id = JsonModelHelper.getId(json) ?: Id.create(Bundle.fhirName)
        // This string is used only in the exception message thrown when the type can neither be
        // read nor supplied by the handler.
        val resourceId = id.toString()

        // A missing type is passed to the invalid-entity handler, which may supply a replacement
        val type = BundleTypeEnum.get(json["type"]?.jsonPrimitive?.content)
            ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("Bundle", "type")
                ?: throw PlatformServiceException("Required value for field: Bundle.type of type: ${BundleTypeEnum::class.simpleName} not found for resource: $resourceId")) as BundleTypeEnum

        return Bundle(
            id,
            
            type = type,
            
            entry =
            Bundle_EntryMapper.mapJsonList(json["entry"]?.jsonArray?.toList(), includes),
            
            link =
            Bundle_LinkMapper.mapJsonList(json["link"]?.jsonArray?.toList(), includes),
            
            signature =
            SignatureMapper.mapJson(json["signature"]?.jsonObject, includes),
            
            total =
            UIntMapper.mapJson(json["total"]),
            meta = JsonModelHelper.getMetaInformation(json, Bundle.fhirProfile),
        )
    }
    
    /**
     * Maps [Bundle] into a [JsonObject] object.
     * @throws PlatformServiceException if mapping fails
     */
    @Throws(PlatformServiceException::class)
    override fun mapToFhir(resource: Bundle?): JsonObject? {
        // Null in, null out, as in mapJson.
        if (resource == null) return null

        val json = buildJsonObject{
            // resourceType and id are always written. The id carries only idPart, and the version
            // goes into meta.versionId below.
            put("resourceType", "Bundle")
            put("id", resource.id.idPart)
            put("meta", buildJsonObject {
                // The profile array always starts with Bundle.fhirProfile, followed by any
                // additional profiles in their stored order. It is never empty, even when meta is
                // null.
                put("profile", buildJsonArray {
                    add(Bundle.fhirProfile)
                    resource.meta?.additionalProfiles?.forEach{ add(it) }
                })

                // lastUpdated and versionId are each written only when present. The meta object
                // itself is always written and holds at least the profile array.
                if (resource.meta?.lastUpdated != null) {
                    put("lastUpdated", resource.meta?.lastUpdated)
                }

                if (resource.id.version != null) {
                    put("versionId", resource.id.version)
                }

                // Add timestamps as extensions
                resource.meta?.timestamps?.let { timestamp ->
                    val extensions = buildJsonArray {
                        // Each wrapper keeps only the "extension" child of the mapped timestamp
                        // and adds its own profile URL. If that child is missing, the entry holds
                        // just the url. The four are added in a fixed order: server created,
                        // server updated, client created, client updated.
                        CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let { value ->
                            add(buildJsonObject {
                                put("url", SystemCreatedTimestamp.fhirProfile)
                                value["extension"]?.let { put("extension", it) }
                            })
                        }

                        CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let { value ->
                            add(buildJsonObject {
                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                value["extension"]?.let { put("extension", it) }
                            })
                        }

                        CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let { value ->
                            add(buildJsonObject {
                                put("url", ClientCreatedTimestamp.fhirProfile)
                                value["extension"]?.let { put("extension", it) }
                            })
                        }

                        CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let { value ->
                            add(buildJsonObject {
                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                value["extension"]?.let { put("extension", it) }
                            })
                        }
                    }
                    put("extension", extensions)
                }
            })
            
            // type is written without a null check, unlike total just below.
            put("type", FhirHelper.toFhir(resource.type))
            
            resource.total?.let{
                put("total", FhirHelper.toFhir(it))
            }
            
            val link: List<Bundle.Link>? = resource.link
            // A null link list writes nothing, but an empty list writes an empty array. Links that
            // map to null are skipped.
            if (link != null) {
                put("link", buildJsonArray {
                    link.forEach { entry ->
                        
                    Bundle_LinkMapper.mapToFhir(entry)?.let{
                        add(it)
                    }
                    }
                })
            }
            
            val entry: List<Bundle.Entry>? = resource.entry
            if (entry != null) {
                put("entry", buildJsonArray {
                    // The lambda parameter shadows the list that is also named entry. Each element
                    // is mapped, and null results are dropped.
                    entry.forEach { entry ->
                        
                    Bundle_EntryMapper.mapToFhir(entry)?.let{
                        add(it)
                    }
                    }
                })
            }
            
            // The signature key appears only when a signature exists and SignatureMapper produces
            // an object for it.
            val signature = resource.signature
            if (signature != null) {
                SignatureMapper.mapToFhir(signature)?.let {
                    put("signature", it)
                }
            }
        }
        return json
    }
}
}
