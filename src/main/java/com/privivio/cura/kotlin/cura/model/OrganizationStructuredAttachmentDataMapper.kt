/*
 * Converts attachment data between a FHIR-style JSON object and the Kotlin model, keeping both
 * fields as entries in the object's "extension" array, each keyed by its "url". Reading and
 * writing use the same two extension URLs, so output from mapToFhir can be read back by mapJson.
 * When a required entry is missing on read, the private returnOrThrow helper asks the
 * invalid-entity handler for a substitute value. If the handler gives none, reading fails with a
 * PlatformServiceException that names the class, the field and the resource id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class OrganizationStructuredAttachmentDataMapper {
    /**
     * Stateless; the companion object holds both mapping directions.
     */
    companion object : BaseElementMapper<OrganizationStructuredAttachmentData> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): OrganizationStructuredAttachmentData? {
            if (jsonResource == null) return null

            // A missing "extension" leaves this null, and then both required-field lookups fall
            // through to the handler.
            val extension = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Picks the extension object whose "url" equals the category URL and maps its nested
            // "valueCoding" object.
            val categoryCode = JsonHelper.findJsonObject(
                extension,
                "url",
                "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData/categoryCode"
            )?.get("valueCoding")?.jsonObject.let {
                CodingMapper.mapJson(it, includes)
            } ?: CuraInvalidEntityHandler.returnOrThrow(id, "OrganizationStructuredAttachmentData", "categoryCode")

            val url = JsonHelper.findJsonObject(
                extension,
                "url",
                "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData/url"
            )?.jsonObject.let {
                // Unlike the category lookup, the whole extension object is handed to UriMapper
                // rather than one named value inside it.
                UriMapper.mapJson(it)
            } ?: CuraInvalidEntityHandler.returnOrThrow(id, "OrganizationStructuredAttachmentData", "url")

            return OrganizationStructuredAttachmentData(
                id = id,
                categoryCode = categoryCode,
                url = url
            )
        }

        override fun mapToFhir(resource: OrganizationStructuredAttachmentData?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                resource.id?.let {
                    put("id", it)
                }

                // The url entry is written before the category entry; mapJson looks entries up by
                // "url", so this order does not matter when reading.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put(
                            "url",
                            "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData/url"
                        )
                        // FhirHelper adds the URI's value fields directly into this extension
                        // object, next to its "url" key.
                        FhirHelper.toFhir(this, resource.url)
                    })
                    add(buildJsonObject {
                        put(
                            "url",
                            "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData/categoryCode"
                        )
                        // If the coding maps to null, the entry keeps only its "url", and a later
                        // mapJson treats the category as missing.
                        CodingMapper.mapToFhir(resource.categoryCode)?.let {
                            put("valueCoding", it)
                        }
                    })
                })
            }
        }
    }
}

/**
 * The handler's substitute for a missing required field; throws when it has none.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> InvalidEntityHandler.returnOrThrow(id: Any?, className: String, fieldName: String): T =
    handleRequiredFieldMissing<T>(className, fieldName)
        ?: throw PlatformServiceException("Required value for field: $className.$fieldName not found for resource: $id")
