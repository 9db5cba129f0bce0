/*
 * Converts a letter addressing configuration between a FHIR-style JSON resource and the
 * LetterAddressingConfig model, in both directions. Reading picks each field out of the resource's
 * "extension" array by its url, and passes the sender and response address sub-objects to
 * SenderMapper and ResponseAddressMapper. Writing builds the same extension entries back from the
 * model using those same mappers and urls. Only responseType is required, and reading fails when
 * it cannot be resolved.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.CommunicationRequestResponseTypeValueSet
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class LetterAddressingConfigMapper {
    /**
     * The mapper is the companion object, so callers use it through the class name without
     * creating an instance.
     */
    companion object : BaseElementMapper<LetterAddressingConfig> {
        override fun mapJsonList(
            list: List<JsonElement>?,
            includes: Map<String, JsonElement>
        ): List<LetterAddressingConfig>? {
            // Delegates to the BaseElementMapper implementation of list mapping.
            return super.mapJsonList(list, includes)
        }

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): LetterAddressingConfig? {
            if (jsonResource == null) {
                return null
            }
            // A resource with no "extension" key yields null here, and each url lookup below then
            // receives a null array.
            val extension = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            val responseTypeJsonObject = JsonHelper.findJsonObject(
                extension,
                "url",
                "http://curafhir.dk/x/letterAddressingConfig/responseType"
            )
            val responseTypeCode = responseTypeJsonObject?.get("valueCode")?.jsonPrimitive?.content
            val invalidEntityHandler: InvalidEntityHandler = CoreInvalidEntityHandler
            // Resolution falls back in order: value set lookup, then the invalid-entity handler,
            // and only when both give null is an exception thrown naming the resource id.
            val responseType = CommunicationRequestResponseTypeValueSet.get(responseTypeCode)
                ?: invalidEntityHandler.handleRequiredFieldMissing("LetterAddressingConfig", "responseType")
                ?: throw PlatformServiceException("Required value for field: LetterAddressingConfig.responseType of type: ${CommunicationRequestResponseTypeValueSet::class.simpleName} not found for resource: $id")
            val responseAddressJsonObject = JsonHelper.findJsonObject(
                extension,
                "url",
                "http://curafhir.dk/x/letterAddressingConfig/responseAddress"
            )
            // The matched extension object, or null when no entry has this url, is handed to
            // ResponseAddressMapper whole, url key included.
            val responseAddress = ResponseAddressMapper.mapJson(responseAddressJsonObject, includes)
            val senderJsonObject = JsonHelper.findJsonObject(
                extension,
                "url",
                "http://curafhir.dk/x/letterAddressingConfig/sender"
            )
            val sender = SenderMapper.mapJson(senderJsonObject, includes)



            return LetterAddressingConfig(id, responseType, responseAddress, sender)
        }

        override fun mapToFhir(resource: LetterAddressingConfig?): JsonObject? {

            if (resource == null) {
                return null;
            }

            // Entries are written in the order sender, responseType, responseAddress; reading
            // finds them by url, so this order does not matter when reading back.
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                putJsonArray("extension") {

                    // Sender is optional; when it is null no sender entry is written at all.
                    resource.sender?.let { item ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/letterAddressingConfig/sender")
                            val mapped = SenderMapper.mapToFhir(item);
                            // Each key of the mapped sender object is copied into the same
                            // extension entry as the url, so the result is flat rather than
                            // nested.
                            mapped?.forEach { (key, value) ->
                                put(key, value)
                            }
                        }
                    }
                    // responseType
                    resource.responseType.let { item ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/letterAddressingConfig/responseType")
                            // FhirHelper writes the response type value into this extension object
                            // next to its url.
                            FhirHelper.toFhir(this, item)
                        }
                    }

                    // responseAddress
                    resource.responseAddress?.let { item ->
                        addJsonObject {
                            put( "url", "http://curafhir.dk/x/letterAddressingConfig/responseAddress")
                            val mapped =  ResponseAddressMapper.mapToFhir(item);
                            mapped?.forEach { (key, value) ->
                                put(key, value)
                            }
                        }
                    }
                }
            }
        }


    }
}
