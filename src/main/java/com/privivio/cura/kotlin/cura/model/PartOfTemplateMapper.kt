/*
 * Converts between a JSON object whose "extension" array holds three url-keyed entries and a
 * PartOfTemplate, in both directions, through the companion acting as a BaseElementMapper. mapJson
 * finds each entry by its url and hands the entry to LocalDateTimeMapper or CuraReferenceMapper.
 * If a value is missing, it asks CuraInvalidEntityHandler for a substitute and throws
 * PlatformServiceException when that is null too. mapToFhir writes the same three urls back and
 * lets FhirHelper.toFhir fill each entry. The url strings must match in both methods for a round
 * trip to recover every field.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class PartOfTemplateMapper {
    /**
     * The companion itself is the mapper, so callers use PartOfTemplateMapper.mapJson or mapToFhir
     * without creating an instance.
     */
    companion object : BaseElementMapper<PartOfTemplate> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): PartOfTemplate? {
            // A null resource gives null instead of an exception, so optional nested resources can
            // pass straight through.
            if (jsonResource == null) {
                return null
            }
            // A missing "extension" key gives null here, while a present value that is not a JSON
            // array makes jsonArray throw IllegalArgumentException.
            val extensionJsonArray = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Each field uses the same chain: parsed value, else the handler's substitute cast to
            // the field type, else an exception naming the field and id. Arguments are evaluated
            // in order, so originalEndDateTime fails first when several values are missing. For
            // example, with no templateReference entry and a handler returning null, the message
            // reads "PartOfTemplate.templateReference of type: Reference … not found for resource:
            // <id>".
            return PartOfTemplate(
                id = id,
                originalEndDateTime = LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionJsonArray,
                        "url",
                        "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/originalEndDateTime"
                    )?.jsonObject
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "PartOfTemplate",
                    "originalEndDateTime"
                ) ?: throw PlatformServiceException("Required value for field: PartOfTemplate.originalEndDateTime of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime,
                originalStartDateTime = LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionJsonArray,
                        "url",
                        "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/originalStartDateTime"
                    )?.jsonObject
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "PartOfTemplate",
                    "originalStartDateTime"
                ) ?: throw PlatformServiceException("Required value for field: PartOfTemplate.originalStartDateTime of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime,
                templateReference = CuraReferenceMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionJsonArray,
                        "url",
                        "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/templateReference"
                    )?.jsonObject, includes
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "PartOfTemplate",
                    "templateReference"
                ) ?: throw PlatformServiceException("Required value for field: PartOfTemplate.templateReference of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<OrganizationalTaskTemplate>
            )
        }

        /**
         * Null in gives null out, mirroring mapJson.
         */
        override fun mapToFhir(resource: PartOfTemplate?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // The id key is left out entirely when the id is null, rather than written as a
                // JSON null.
                resource.id?.let { put("id", it) }
                // Entries are written in the order templateReference, start, end; mapJson finds
                // them by url, so this order does not affect reading.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put(
                            "url",
                            "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/templateReference"
                        )
                        // The builder is passed as this, so whatever toFhir writes sits in the
                        // same extension object as its url.
                        FhirHelper.toFhir(this, resource.templateReference)
                    })

                    add(buildJsonObject {
                        put(
                            "url",
                            "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/originalStartDateTime"
                        )
                        FhirHelper.toFhir(this, resource.originalStartDateTime)
                    })

                    add(buildJsonObject {
                        put(
                            "url",
                            "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/originalEndDateTime"
                        )
                        FhirHelper.toFhir(this, resource.originalEndDateTime)
                    })
                })
            }
        }
    }
}
