/*
 * Converts a PayloadEntry between its model object and a JSON object that keeps its two string
 * fields as entries of an "extension" array, each tagged with its own url. mapJson reads the id,
 * finds each extension by url and unwraps it through StringMapper. For a missing value it falls
 * back to CuraInvalidEntityHandler and throws PlatformServiceException when that gives null.
 * mapToFhir writes the optional id and then both extensions as valueString entries, using the same
 * url strings that mapJson searches for.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Methods for converting the PayloadEntry model to and from FHIR JSON
 */
class PayloadEntryMapper {
    /**
     * As a companion object that implements BaseElementMapper, it lets callers use
     * PayloadEntryMapper.mapJson and PayloadEntryMapper.mapToFhir without creating an instance.
     */
    companion object : BaseElementMapper<PayloadEntry> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): PayloadEntry? {

            // Null input gives a null result rather than an exception.
            if (jsonResource == null)
                return null

            // This is null when the object has no "extension" key; jsonArray throws if the key
            // holds something other than an array.
            val extensions = jsonResource["extension"]?.jsonArray

            // The id goes into the result and into the text of each missing-field exception below.
            val resourceId = JsonModelHelper.getIdAsString(jsonResource)

            //Obtain values
            val resourceClass =
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceClass")?.jsonObject.let {
                    // Because let is called on a nullable value, StringMapper also runs when no
                    // extension matches the url and receives null; the handler is used only when
                    // the whole expression is null.
                    StringMapper.mapJson(it)
                } ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("PayloadEntry", "resourceClass")
                    ?: throw PlatformServiceException("Required value for field: PayloadEntry.resourceClass of type: ${String::class.simpleName} not found for resource: $resourceId")) as String

            // The same required-field pattern as resourceClass, with its own url and error text.
            val resourceJson =
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceJson")?.jsonObject.let {
                    StringMapper.mapJson(it)
                } ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("PayloadEntry", "resourceJson")
                    ?: throw PlatformServiceException("Required value for field: PayloadEntry.resourceJson of type: ${String::class.simpleName} not found for resource: $resourceId")) as String

            // Arguments are passed by position as id, resourceClass, resourceJson, so this order
            // must follow the PayloadEntry constructor.
            return PayloadEntry(
                resourceId,
                resourceClass,
                resourceJson
            )
        }

        override fun mapToFhir(resource: PayloadEntry?): JsonObject? {
            if (resource == null)
                return null

            return buildJsonObject {
                // The id key is left out entirely when the model has no id.
                resource.id?.let { put("id", it) }

                // resourceJson is written before resourceClass; mapJson looks each one up by url,
                // not by position.
                put("extension", buildJsonArray {
                    //resourceJson
                    val resourceJson = resource.resourceJson
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceJson")
                        put("valueString", resourceJson)
                    })

                    //resourceClass
                    val resourceClass = resource.resourceClass
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceClass")
                        put("valueString", resourceClass)
                    })
                })

            }
        }
    }
}
