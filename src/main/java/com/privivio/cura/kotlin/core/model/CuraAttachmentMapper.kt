/*
 * Converts between CuraAttachment and its FHIR JSON form, where each of the five fields besides
 * the id is carried as an object in the "extension" array, keyed by a fixed curafhir.dk url.
 * mapJson looks up each extension by that url and converts its value with a basic-type mapper,
 * while mapToFhir builds the same five extensions back. Both directions return null for null
 * input.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraAttachmentMapper {
    /**
     * The companion object implements BaseElementMapper, so the mapping functions are called on
     * the class name without an instance.
     */
    companion object : BaseElementMapper<CuraAttachment> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraAttachment? {
            if (jsonResource == null)
                return null

            // extensionList is null when the resource has no "extension" member, and it is passed
            // as-is to every lookup below.
            val extensionList = jsonResource["extension"]?.jsonArray

            // The id is read as a plain string and may be null; mapToFhir handles a null id too.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            val invalidEntityHandler = CoreInvalidEntityHandler
            // A lambda, so the id text is built only when an error message needs it; a null id
            // shows as "null".
            val resourceString = {id.toString() }
            val contentType_Extension = JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraAttachment/contentType")?.jsonObject
            // Each required field follows the same chain. First the extension's value is mapped by
            // type, then whatever the invalid-entity handler returns for the missing field is
            // used, and failing both a PlatformServiceException names the entity, field, expected
            // type and id. For example, with no contentType extension and a handler yielding null,
            // the message contains "CuraAttachment.contentType of type: String".
            val contentType = StringMapper.mapJson(contentType_Extension) ?: invalidEntityHandler.handleRequiredFieldMissing("CuraAttachment", "contentType") ?: throw PlatformServiceException("Required value for field: ${"CuraAttachment"}.${"contentType"} of type: ${String::class.simpleName} not found for resource: ${resourceString()}")
            val creation_Extension = JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraAttachment/creation")?.jsonObject
            val creation = LocalDateTimeMapper.mapJson(creation_Extension) ?: invalidEntityHandler.handleRequiredFieldMissing("CuraAttachment", "creation") ?: throw PlatformServiceException("Required value for field: ${"CuraAttachment"}.${"creation"} of type: ${LocalDateTime::class.simpleName} not found for resource: ${resourceString()}")
            val size_Extension = JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraAttachment/size")?.jsonObject
            // size is read with the unsigned-integer mapper, matching the UInt field.
            val size = UIntMapper.mapJson(size_Extension) ?: invalidEntityHandler.handleRequiredFieldMissing("CuraAttachment", "size") ?: throw PlatformServiceException("Required value for field: ${"CuraAttachment"}.${"size"} of type: ${UInt::class.simpleName} not found for resource: ${resourceString()}")
            val title_Extension = JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraAttachment/title")?.jsonObject
            val title = StringMapper.mapJson(title_Extension) ?: invalidEntityHandler.handleRequiredFieldMissing("CuraAttachment", "title") ?: throw PlatformServiceException("Required value for field: ${"CuraAttachment"}.${"title"} of type: ${String::class.simpleName} not found for resource: ${resourceString()}")
            val url_Extension = JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraAttachment/url")?.jsonObject
            val url = UriMapper.mapJson(url_Extension) ?: invalidEntityHandler.handleRequiredFieldMissing("CuraAttachment", "url") ?: throw PlatformServiceException("Required value for field: ${"CuraAttachment"}.${"url"} of type: ${Uri::class.simpleName} not found for resource: ${resourceString()}")

            // The constructor takes the id first, then the fields in alphabetical order, which is
            // not the order they are written in mapToFhir.
            return CuraAttachment(id, contentType, creation, size, title, url)
        }

        override fun mapToFhir(resource: CuraAttachment?): JsonObject? {
            if (resource == null)
                return null

            // Extensions are written in the order contentType, url, size, title, creation. mapJson
            // finds each one by url, so this order need not match the order they are read in.
            val string_json = buildJsonObject {
                // The id key is written only when an id is present.
                resource.id?.let { put("id", it) }
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraAttachment/contentType")
                        // contentType goes out as valueCode and title as valueString, while url
                        // and creation are written by passing this extension builder to
                        // FhirHelper.toFhir.
                        put("valueCode", resource.contentType)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraAttachment/url")
                        FhirHelper.toFhir(this, resource.url)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraAttachment/size")
                        // The UInt size is converted to Int before being written as
                        // valueUnsignedInt.
                        put("valueUnsignedInt", resource.size.toInt())
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraAttachment/title")
                        put("valueString", resource.title)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraAttachment/creation")
                        FhirHelper.toFhir(this, resource.creation)
                    })
                })
            }
            return string_json
        }
    }
}
