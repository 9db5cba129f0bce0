/*
 * Converts between the ServiceAccountPublicKey model and its FHIR JSON form, a "Basic" resource,
 * in both directions. mapJson reads the id, the first identifier and three string extensions, each
 * found by its URL, then adds meta information; mapToFhir writes the same pieces under the same
 * URLs, so the two methods must change together. The mapper is the companion object, so callers
 * use it through the class without an instance. Null input gives null output in both directions.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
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

class ServiceAccountPublicKeyMapper {
    companion object : BaseResourceMapper<ServiceAccountPublicKey> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ServiceAccountPublicKey? {
            if (jsonResource == null) {
                return null
            }

            // When the resource has no "extension" member this is null, and each of the three
            // extension lookups below is handed null.
            val includeList = jsonResource["extension"]?.jsonArray
            // The id is checked first and missing it throws at once, which is why this message
            // says "null" where the later messages give the id.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")


            val displayNameJson = JsonHelper.findJsonObject(includeList, "url", "http://curafhir.dk/x/ServiceAccountPublicKey/displayName")
            // Fallback order: the mapped extension value; if that is null, whatever
            // CoreInvalidEntityHandler returns for the missing field, cast to String?; if that is
            // also null, an exception naming the resource id.
            val displayName = StringMapper.mapJson(displayNameJson?.jsonObject)?.let{it} ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ServiceAccountPublicKey", "displayName") as String? ?: throw PlatformServiceException("Required value for field: ServiceAccountPublicKey.displayName of type: ${String::class.simpleName} not found for resource: ${id.toString()}")

            val identifierJson = jsonResource["identifier"]?.jsonArray
            // Only element 0 of the identifier array is read and any further entries are ignored;
            // an absent or empty array gives null here, so the missing-field handling takes over.
            val identifier = IdentifierMapper.mapJson(identifierJson?.getOrNull(0)?.jsonObject)?.let{it} ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ServiceAccountPublicKey", "identifier") as Identifier? ?: throw PlatformServiceException("Required value for field: ServiceAccountPublicKey.identifier of type: ${Identifier::class.simpleName} not found for resource: ${id.toString()}")

            val publicKeyJson = JsonHelper.findJsonObject(includeList, "url", "http://curafhir.dk/x/ServiceAccountPublicKey/publicKey")
            // Same fallback order as displayName, with the lookup URL ending in /publicKey.
            val publicKey = StringMapper.mapJson(publicKeyJson?.jsonObject)?.let{it} ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ServiceAccountPublicKey", "publicKey") as String? ?: throw PlatformServiceException("Required value for field: ServiceAccountPublicKey.publicKey of type: ${String::class.simpleName} not found for resource: ${id.toString()}")

            val realmIdJson = JsonHelper.findJsonObject(includeList, "url", "http://curafhir.dk/x/ServiceAccountPublicKey/realmId")
            val realmId = StringMapper.mapJson(realmIdJson?.jsonObject)?.let{it} ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ServiceAccountPublicKey", "realmId") as String? ?: throw PlatformServiceException("Required value for field: ServiceAccountPublicKey.realmId of type: ${String::class.simpleName} not found for resource: ${id.toString()}")


            // Meta is read against this class's own profile, the same profile that mapToFhir
            // writes first in meta.profile.
            val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, ServiceAccountPublicKey.fhirProfile)
            return ServiceAccountPublicKey(
                    id = id,
                    displayName = displayName,
                identifier = identifier,
                publicKey = publicKey,
                realmId = realmId,
                meta = metaInformation
                    )
        }


        override fun mapToFhir(resource: ServiceAccountPublicKey?): JsonObject? {
            if (resource == null) {
                return null
            }
            val json = buildJsonObject {
                val id = resource.id
                // The model always becomes a FHIR "Basic" resource; its fields go into identifier
                // and extensions rather than into fields of their own.
                put("resourceType", "Basic")
                put("id", id.idPart)
                putJsonObject("meta"){
                    // The class profile always comes first, followed by any additional profiles
                    // from meta in their stored order.
                    putJsonArray("profile"){
add(ServiceAccountPublicKey.fhirProfile)
resource.meta?.additionalProfiles?.forEach{add(it)}
                    }
                    // lastUpdated is written only when meta has one, so a model without meta
                    // produces no lastUpdated key.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId comes from the id's version, not from meta, and is left out when
                    // the id has no version.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // Each of the four timestamps is mapped on its own; only the "extension"
                    // member of its mapped result is copied, under a fixed URL per kind. A
                    // timestamp that maps to null is skipped, so an empty array can result when
                    // all four map to null.
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        putJsonArray("extension"){
CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let{
                                addJsonObject{
put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let{put("extension", it)}
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let{
                                addJsonObject{
put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let{put("extension", it)}
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let{
                                addJsonObject{
put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let{put("extension", it)}
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let{
                                addJsonObject{
put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let{put("extension", it)}
                                }
                            }
                        }
                    }
                }

                    val identifier = resource.identifier
                    // Written as a one-element array, which matches mapJson reading index 0.
                    putJsonArray("identifier"){
add(FhirHelper.toFhir(identifier))
                    }


                    // These URLs must match exactly the ones mapJson searches for, or a written
                    // key would fail to read back as a required field.
                    putJsonArray("extension"){
                        val displayName = resource.displayName
                        addJsonObject{
                            put("url", "http://curafhir.dk/x/ServiceAccountPublicKey/displayName")
                            // Each value goes into "valueString", the member the reading side
                            // hands to StringMapper.
                            put("valueString", displayName)
                        }

                        val publicKey = resource.publicKey
                        addJsonObject{
                            put("url", "http://curafhir.dk/x/ServiceAccountPublicKey/publicKey")
                            put("valueString", publicKey)
                        }

                        val realmId = resource.realmId
                        addJsonObject{
                            put("url", "http://curafhir.dk/x/ServiceAccountPublicKey/realmId")
                            put("valueString", realmId)
                        }

                    }
            }

            // The built object always holds resourceType, id, meta, identifier and the three
            // extensions.
            return json
        }

    }
}
