/*
 * Converts a SerializedObject between the model and a FHIR "Basic" JSON resource, in both
 * directions. mapJson reads the id, the code, two extension entries looked up by url, and the meta
 * block. mapToFhir writes the same fields back, adding the meta profile list, lastUpdated,
 * versionId and any timestamp extensions. For a missing required field other than id,
 * CuraInvalidEntityHandler is asked for a value, and a PlatformServiceException is thrown when it
 * returns null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.Base64BinaryMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Base64Binary
import com.privivio.cura.kotlin.basictypes.types.Id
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
import kotlinx.serialization.json.JsonArray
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

class SerializedObjectMapper {

    /**
     * As a companion implementing BaseResourceMapper, the mapper is called on the class name, for
     * example SerializedObjectMapper.mapJson(json, includes).
     */
    companion object : BaseResourceMapper<SerializedObject> {

        /**
         * A null resource gives null rather than an error; includes is only passed on to
         * CodeableConceptMapper.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): SerializedObject? {
            if (jsonResource == null) {
                return null
            }

            // Null when the resource has no "extension" key; both extension lookups below get this
            // array as is, and jsonArray throws if the key holds something other than an array.
            val extension: JsonArray? = jsonResource["extension"]?.jsonArray

            // A missing id throws at once without asking CuraInvalidEntityHandler, so the message
            // reports the resource as null.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")

            // Required fields follow one pattern: the mapper's result, else the handler's
            // substitute, else an exception naming the already read id.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("SerializedObject", "code") ?: throw PlatformServiceException("Required value for field: SerializedObject.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}"))

            // The payload is found by its url among the extension entries, so its position in the
            // array does not matter.
            val serializedObject = Base64BinaryMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/SerializedObject/serializedObject"))
            ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("SerializedObject", "serializedObject") ?: throw PlatformServiceException("Required value for field: SerializedObject.serializedObject of type: ${Base64Binary::class.simpleName} not found for resource: ${id}"))

            // The class name is read the same way, from the entry whose url ends in
            // serializedObjectClass.
            val serializedObjectClass = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/SerializedObject/serializedObjectClass"))
            ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("SerializedObject", "serializedObjectClass") ?: throw PlatformServiceException("Required value for field: SerializedObject.serializedObjectClass of type: ${String::class.simpleName} not found for resource: ${id}"))
            // Meta is read with SerializedObject.fhirProfile passed in alongside the JSON.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, SerializedObject.fhirProfile)

            return SerializedObject(
            id = id,
            code = code,
            serializedObject = serializedObject,
            serializedObjectClass = serializedObjectClass,

            meta = meta
            )
        }

        override fun mapToFhir(resource: SerializedObject?): JsonObject? {
            // Always written as resourceType "Basic", the type this model is stored as.
            return if(resource != null) buildJsonObject {
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                putJsonObject("meta"){
                    // The model's own profile is always listed first, followed by any additional
                    // profiles from meta.
                    putJsonArray("profile") {
                        add(SerializedObject.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    // lastUpdated and versionId are written only when present, so a new
                    // unversioned resource gets neither key.
                    if(resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if(resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // The extension array exists only when meta has timestamps; each of the four
                    // timestamps adds an entry only if CuraTimestampMapper returns a value, and
                    // only that result's nested "extension" is copied under the timestamp's own
                    // profile url.
                    resource.meta?.timestamps?.let {
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(it.serverCreated)?.let {
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let {
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(it.clientCreated)?.let {
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let {
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                }
                            }
                        }
                    }

                }
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                // The class name entry is written before the payload; mapJson finds both by url,
                // so this order is not needed for reading.
                putJsonArray("extension") {
                    addJsonObject {
                        put(
                            "url",
                            "http://curafhir.dk/x/SerializedObject/serializedObjectClass"
                        )
                        put("valueString", resource.serializedObjectClass)
                    }

                    addJsonObject {
                        put(
                            "url",
                            "http://curafhir.dk/x/SerializedObject/serializedObject"
                        )
                        // with brings FhirHelper.Companion into scope so its toFhir can be called
                        // on the payload inside this entry's builder, after the url is set.
                        with(FhirHelper.Companion) { toFhir(resource.serializedObject) }
                    }
                }
            } else {
                // A null resource maps to null, mirroring mapJson.
                null
            }
        }

    }
}
