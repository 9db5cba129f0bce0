/*
 * Converts between a JSON resource whose data sits in an "extension" array, with each entry tagged
 * by a "url", and the CareCommunicationLinkAttachment model. mapJson finds each entry by its url
 * and turns it into a field with StringMapper or IdentifierMapper. mapToFhir writes the same
 * entries back under the same urls, so the two directions match. The two text fields are required
 * on read: if one is absent, CuraInvalidEntityHandler may supply a value, and otherwise a
 * PlatformServiceException stops the mapping. Identifiers are optional and may repeat.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CareCommunicationLinkAttachmentMapper {
    companion object : BaseElementMapper<CareCommunicationLinkAttachment> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CareCommunicationLinkAttachment? {
            // A null resource maps to null instead of failing.
            jsonResource ?: return null

            // Stays null when the resource has no extension array, and the lookups below receive
            // it as is.
            val extension = jsonResource["extension"]?.jsonArray

            val id = JsonModelHelper.getIdAsString(jsonResource)

            // A missing required value is handed to the invalid-entity handler; if it offers no fallback, mapping fails
            val linkUrl = JsonHelper
                .findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/careCommunicationLinkAttachment/linkUrl"
                )?.jsonObject
                .let { StringMapper.mapJson(it) }
                .let {
                    // Whatever the handler returns is cast to String, so a fallback of any other
                    // type fails the cast.
                    it ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CareCommunicationLinkAttachment", "linkUrl")
                        ?: throw PlatformServiceException(
                            "Required value for field: CareCommunicationLinkAttachment.linkUrl of type: ${String::class.simpleName} not found for resource: $id"
                        )) as String
                }

            // Follows the same required-field path as linkUrl, and the error names title and the
            // resource id.
            val title = JsonHelper
                .findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/careCommunicationLinkAttachment/title"
                )?.jsonObject
                .let { StringMapper.mapJson(it) }
                .let {
                    it ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CareCommunicationLinkAttachment", "title")
                        ?: throw PlatformServiceException(
                            "Required value for field: CareCommunicationLinkAttachment.title of type: ${String::class.simpleName} not found for resource: $id"
                        )) as String
                }

            // Optional field: every matching entry goes to IdentifierMapper.mapJsonList, and no
            // missing-value check applies.
            val identifier = JsonHelper
                .findJsonObjectList(
                    extension,
                    "url",
                    "http://curafhir.dk/x/careCommunicationLinkAttachment/identifier"
                ).let { IdentifierMapper.mapJsonList(it) }

            // A null identifier result stays null; otherwise it is copied into a mutable list.
            return CareCommunicationLinkAttachment(
                id = id,
                linkUrl = linkUrl,
                title = title,
                identifier = identifier?.toMutableList()
            )
        }

        /**
         * Writes title, then linkUrl, then identifiers; mapJson looks entries up by url, so this
         * order does not matter when the result is read back.
         */
        override fun mapToFhir(resource: CareCommunicationLinkAttachment?): JsonObject? {
            resource ?: return null

            return buildJsonObject {

                // The id key is left out when the id is null.
                resource.id?.let { put("id", it) }

                putJsonArray("extension") {
                    resource.title.let { title ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/careCommunicationLinkAttachment/title")
                            put("valueString", title)
                        }
                    }

                    resource.linkUrl.let { linkUrl ->
                        addJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/careCommunicationLinkAttachment/linkUrl"
                            )
                            put("valueString", linkUrl)
                        }
                    }

                    // Each identifier becomes its own entry carrying the identifier url, and a
                    // null list adds no entries.
                    resource.identifier?.forEach { identifier ->
                        addJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/careCommunicationLinkAttachment/identifier"
                            )
                            // FhirHelper's toFhir, called in this builder's scope, fills the
                            // identifier's content into the same entry as the url.
                            with(FhirHelper) { toFhir(identifier) }
                        }
                    }
                }
            }
        }
    }
}
