/*
 * Converts between the JSON form of a FHIR RelatedPerson resource and the CuraDelegatedPerson
 * model, in both directions, through the companion object. mapJson reads the id first. It then
 * reads each required field through its own mapper, falls back to CoreInvalidEntityHandler, and
 * throws PlatformServiceException if that also yields null. It finishes by attaching meta read
 * against the model's profile. mapToFhir takes the reverse path, writing resourceType, id, and
 * meta with profiles, version and timestamp extensions, then identifier, patient, name and the
 * consent extension. The two methods share no state, and each call works only on its arguments.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class CuraDelegatedPersonMapper() {
    /**
     * Implementing BaseResourceMapper on the companion lets callers reach both methods through the
     * class name, without creating an instance.
     */
    public companion object : BaseResourceMapper<CuraDelegatedPerson> {
        /**
         *  Creates a CuraDelegatedPerson resource from json.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraDelegatedPerson? {
            if (jsonResource == null) {
                return null
            }

            // This is null when the resource has no extension array, and it is passed on unchanged
            // to the consent lookup below.
            val resourceExtensions = jsonResource["extension"]?.jsonArray

            // The id is resolved before any other field so the later error messages can name the
            // resource; if no id is found, nothing else is attempted.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            
            // Each required field follows the same three-step chain: the mapper's result, else
            // whatever handleRequiredFieldMissing returns, else an exception. The consent value is
            // found by matching the url member of an entry in the extension array.
            val consentToLogin = BooleanMapper.mapJson(JsonHelper.findJsonObject(resourceExtensions, "url", "http://curafhir.dk/x/CuraDelegatedPerson/consentToLogin")?.jsonObject)
                        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraDelegatedPerson", "consentToLogin")
                        ?: throw PlatformServiceException("Required value for field: ${CuraDelegatedPerson::class.simpleName}.consentToLogin of type: ${Boolean::class.simpleName} not found for resource: $id")
            
            // Only the first identifier is read and further entries are ignored; an empty or
            // absent array yields null and enters the fallback chain.
            val identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject)
                        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraDelegatedPerson", "identifier")
                        ?: throw PlatformServiceException("Required value for field: ${CuraDelegatedPerson::class.simpleName}.identifier of type: ${Identifier::class.simpleName} not found for resource: $id")
            
            val name = HumanNameMapper.mapJson(jsonResource["name"]?.jsonObject, includes)
                        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraDelegatedPerson", "name")
                        ?: throw PlatformServiceException("Required value for field: ${CuraDelegatedPerson::class.simpleName}.name of type: ${HumanName::class.simpleName} not found for resource: $id")
            
            val patient: Reference<CuraCitizen> = CoreReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes)
                        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraDelegatedPerson", "patient")
                        ?: throw PlatformServiceException("Required value for field: ${CuraDelegatedPerson::class.simpleName}.patient of type: ${Reference::class.simpleName} not found for resource: $id")
            
            // Meta is optional and is read last, against this model's own profile, once every
            // required field has been found.
            val meta = JsonModelHelper.getMetaInformation(
                jsonResource,
                CuraDelegatedPerson.fhirProfile
            )

            return CuraDelegatedPerson(
                id = id, 
                consentToLogin = consentToLogin, 
                identifier = identifier, 
                name = name, 
                patient = patient, 
                meta = meta, 
            )
        }

        /**
         *  Creates the JSON representing CuraDelegatedPerson resource.
         */
        override fun mapToFhir(resource: CuraDelegatedPerson?): JsonObject? {
            if (resource == null) {
                return null
            }
            
            return buildJsonObject {
                // The resource type is always written as RelatedPerson, the FHIR type this model
                // is stored as.
                put("resourceType", "RelatedPerson")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The model's own profile always comes first, followed by any additional
                        // profiles in their stored order; duplicates are not filtered out.
                        add(CuraDelegatedPerson.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    // versionId comes from the id, not from meta, and is left out when the id
                    // carries no version.
                    if (resource.id.version != null) put("versionId", resource.id.version)
                    // Timestamp extensions are written only when meta holds timestamps, in a fixed
                    // order: server created, server updated, client created, client updated. Each
                    // is skipped when its mapping returns null, so timestamps where only
                    // serverCreated and clientUpdated map give a two-entry array in that order.
                    resource.meta?.timestamps
                        ?.let { timestamps ->
                            put("extension", buildJsonArray {
                                val systemCreatedJson: JsonObject? = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                                systemCreatedJson?.let {
                                    add(buildJsonObject { put("url", SystemCreatedTimestamp.fhirProfile)
                                        // Only the extension member of the mapped timestamp is
                                        // copied under this entry's url; any other members of that
                                        // JSON are dropped.
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }
                                val systemUpdatedJson: JsonObject? = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                                systemUpdatedJson?.let {
                                    add(buildJsonObject { put("url", SystemUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }
                                val clientCreatedJson: JsonObject? = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                                clientCreatedJson?.let {
                                    add(buildJsonObject { put("url", ClientCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }
                                val clientUpdatedJson: JsonObject? = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                                clientUpdatedJson?.let {
                                    add(buildJsonObject { put("url", ClientUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }
                            })
                            }
                })
                // A single identifier is wrapped in a one-element array, matching mapJson, which
                // reads only index 0.
                put("identifier", buildJsonArray {
                    add(FhirHelper.toFhir(resource.identifier))
                })
                put("patient", FhirHelper.toFhir(resource.patient))
                // The name key is omitted when the mapper returns null, unlike identifier and
                // patient, which are always written.
                HumanNameMapper.mapToFhir(resource.name)?.let { put("name", it) }
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDelegatedPerson/consentToLogin")
                        // The helper receives the builder itself rather than returning a value, so
                        // the consent value lands in the same object as its url.
                        FhirHelper.toFhir(this, resource.consentToLogin)
                    })
                })
            }
        }
    }
}
