/*
 * Converts a CuraBasicPayload to and from a FHIR Basic resource held as kotlinx JSON, and both
 * directions return null for null input. mapJson reads the id, the code concept, a string payload
 * stored in an extension keyed by a fixed url, and the meta block. mapToFhir writes the same shape
 * back: resourceType, id, meta with profiles, version and timestamp extensions, the code, and the
 * payload extension. The payload url literal appears in both methods and must stay identical or a
 * written resource will no longer read back.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraBasicPayloadMapper {
    /**
     * The mapper is the companion object itself, so callers use CuraBasicPayloadMapper.mapJson and
     * mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<CuraBasicPayload> {

        /**
         * A missing id throws at once; a missing code or payload is first handed to
         * CuraInvalidEntityHandler, and its return value is used in place of the field, with an
         * exception only when that value is also null.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraBasicPayload? {
            if (jsonResource == null) return null

            // Null when the resource has no "extension" key; kotlinx's jsonArray throws if the key
            // holds something other than an array.
            val extensions: JsonArray? = jsonResource.get("extension")?.jsonArray

            // The id is resolved first so that later error messages can name the resource by id.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")

            val code = CodeableConceptMapper.mapJson(jsonResource.get("code")?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraBasicPayload", "code") as CodeableConcept?
                ?: throw PlatformServiceException("Required value for field: CuraBasicPayload.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}")

            // The extensions array is passed on even when null, so the lookup and StringMapper
            // must cope with a missing array.
            val jsonPayload = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraBasicPayload/payload")
            val payload = StringMapper.mapJson(jsonPayload)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraBasicPayload", "payload") as String?
                ?: throw PlatformServiceException("Required value for field: CuraBasicPayload.payload of type: ${String::class.simpleName} not found for resource: ${id.toString()}")

            // Meta is read with this type's own profile passed in, the same profile mapToFhir
            // always writes first.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraBasicPayload.fhirProfile)
            return CuraBasicPayload(id, code, payload, meta)
        }

        /**
         * The output shape mirrors what mapJson reads: id, meta, code, and the payload under its
         * fixed extension url.
         */
        override fun mapToFhir(resource: CuraBasicPayload?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                put("resourceType", "Basic")
                put("id", resource.id.idPart)

                val jsonMeta = buildJsonObject {
                    // The own profile always comes first, followed by any additional profiles in
                    // their stored order; with no meta the array holds the own profile alone.
                    val profiles = buildJsonArray {
                        add(CuraBasicPayload.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { additionalProfile ->
                            add(additionalProfile)
                        }
                    }
                    put("profile", profiles)
                    // lastUpdated is omitted rather than written as null; versionId below is taken
                    // from the id's version, not from meta.
                    if(resource.meta?.lastUpdated != null){
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if(resource.id.version != null){
                        put("versionId", resource.id.version)
                    }
                    // Each timestamp is converted by CuraTimestampMapper, but only the "extension"
                    // child of the result is kept, placed under a new url that names which of the
                    // four kinds it is.
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        // Entries go in fixed order: server created, server updated, client
                        // created, client updated; any that convert to null are skipped, so a
                        // timestamps object with all four null still writes an empty array.
                        val jsonTimestamps = buildJsonArray {
                            val serverCreated = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                            if (serverCreated != null) {
                                val sysCreated = buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    serverCreated.get("extension")?.let {
                                        put("extension", it)
                                    }
                                }
                                add(sysCreated)
                            }
                            val serverUpdated = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                            if (serverUpdated != null) {
                                val sysUpdated = buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdated.get("extension")?.let {
                                        put("extension", it)
                                    }
                                }
                                add(sysUpdated)
                            }
                            val clientCreated = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                            if (clientCreated != null) {
                                val sysCreated = buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreated.get("extension")?.let {
                                        put("extension", it)
                                    }
                                }
                                add(sysCreated)
                            }
                            val clientUpdated = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                            if (clientUpdated != null) {
                                val sysUpdated = buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdated.get("extension")?.let {
                                        put("extension", it)
                                    }
                                }
                                add(sysUpdated)
                            }
                        }
                        put("extension", jsonTimestamps)
                    }
                }
                put("meta", jsonMeta)

                val code = resource.code
                // The "code" key is left out entirely when the concept maps to null.
                CodeableConceptMapper.mapToFhir(code)?.let { put("code", it) }


                // The array always holds exactly one entry, with the payload text stored as
                // valueString under the url that mapJson searches for.
                val extensions = buildJsonArray {
                    val payload = resource.payload

                    val jsonPayload = buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraBasicPayload/payload")
                        put("valueString", payload)
                    }
                    add(jsonPayload)
                }
                put("extension", extensions)

            }
        }
    }
}
