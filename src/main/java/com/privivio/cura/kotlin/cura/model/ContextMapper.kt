/*
 * Converts a Context to and from a JSON object where id is a top-level key and every other field
 * is an entry of the "extension" array, identified by its "url" value. mapJson reads the three
 * entries and consults CuraInvalidEntityHandler only when the required reference is absent.
 * mapToFhir writes them back and skips optional ones that are null. Both return null for null
 * input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class ContextMapper {

    companion object : BaseElementMapper<Context> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Context? {

            if (jsonResource == null) return null

            // A resource without "extension" gives null here, and that null is passed to every
            // lookup below; a non-array value makes jsonArray throw.
            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // includes is passed through unchanged here and for secondaryReference.
            val reference = CuraReferenceMapper.mapJson<Entity>(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/context/reference")?.jsonObject,
                includes)
            val handler: InvalidEntityHandler = CuraInvalidEntityHandler
            // Only used in the exception message below; a null id shows there as "null".
            val resourceId = id.toString()

            // A missing reference may be replaced by the handler; without a replacement the resource is rejected
            val requiredReference = reference ?: run {
                // A non-null return from the handler stands in for the reference; null leads to
                // the exception.
                val fallback: Any? = handler.handleRequiredFieldMissing("Context", "reference")
                if (fallback == null) {
                    throw PlatformServiceException(
                        "Required value for field: Context.reference of type: " +
                            Reference::class.simpleName + " not found for resource: " + resourceId)
                }
                // Only the Reference class is checked at runtime since the type argument is
                // erased, so a fallback of another class throws ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                fallback as Reference<CuraEntity>
            }

            // No handler is consulted for this optional field; the mapper's result is stored as
            // is.
            val secondaryReference = CuraReferenceMapper.mapJson<Entity>(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/context/secondaryReference")?.jsonObject,
                includes)

            val subreference = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url",
                "http://curafhir.dk/x/context/subreference")?.jsonObject)


            return Context(
                id = id,
                reference = requiredReference,
                secondaryReference = secondaryReference,
                subreference = subreference)
        }

        override fun mapToFhir(resource: Context?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // The id key is left out when id is null.
                resource.id?.let { put("id", it) }

                // The reference entry is always added, so the array is never empty; entries go out
                // in the order reference, subreference, secondaryReference.
                put("extension", buildJsonArray {
                    val referenceExtension = resource.let { it.reference }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/context/reference")
                        // FhirHelper.toFhir adds the reference to this same object, next to its
                        // "url".
                        FhirHelper.toFhir(this, referenceExtension)
                    })

                    val subreference = resource.let { it.subreference }
                    // A null optional field gets no entry at all rather than an empty one.
                    if (subreference != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/context/subreference")
                            put("valueString", subreference)
                        })
                    }

                    val secondaryReference = resource.let { it.secondaryReference }
                    if (secondaryReference != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/context/secondaryReference")
                            FhirHelper.toFhir(this, secondaryReference)
                        })
                    }
                })
            }
        }
    }
}
