/*
 * Converts Unfinished to and from FHIR JSON, where both fields sit as objects inside the
 * resource's extension array, each tagged by a url. mapJson finds each object by its url and
 * passes it to the date or reference mapper. mapToFhir writes the same two urls back, so the url
 * strings in both methods must stay identical or the values are lost on a round trip. The id
 * travels as the top-level id key in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

@Suppress("unused", "SpellCheckingInspection", "MemberVisibilityCanBePrivate", "PropertyName", "LocalVariableName", "ClassName", "UNUSED_ANONYMOUS_PARAMETER","FunctionName")
class UnfinishedMapper {
    /**
     * The companion itself implements BaseElementMapper, so callers use UnfinishedMapper.mapJson
     * and mapToFhir without creating an instance.
     */
    companion object : BaseElementMapper<Unfinished> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Unfinished? {
            return if (jsonResource == null) null else {
                // This is null when the resource has no extension key; jsonArray throws if the key
                // holds anything other than a JSON array.
                val extension: JsonArray? = jsonResource["extension"]?.jsonArray
                val id = JsonModelHelper.getIdAsString(jsonResource = jsonResource)
                // Missing required fields are handed to the invalid-entity handler; a null answer aborts the mapping.
                val handler: InvalidEntityHandler = CuraInvalidEntityHandler

                // Each field takes the mapped value if there is one, else the handler's value cast
                // to the field type, so a handler value of another type fails with
                // ClassCastException.
                Unfinished(
                    id = id,
                    date = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/unfinished/date")?.jsonObject)
                        ?: (handler.handleRequiredFieldMissing("Unfinished", "date")
                            ?: throw PlatformServiceException("Required value for field: Unfinished.date of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime,
                    practitioner = CuraReferenceMapper.mapJson<CuraPractitioner>(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/unfinished/practitioner")?.jsonObject, includes = includes) as Reference<CuraPractitioner>?
                        ?: (handler.handleRequiredFieldMissing("Unfinished", "practitioner")
                            ?: throw PlatformServiceException("Required value for field: Unfinished.practitioner of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraPractitioner>
                )

            }
        }

        override fun mapToFhir(resource: Unfinished?): JsonObject? {
            // A null resource maps to null, and an absent id leaves out the id key.
            return if (resource == null) null else buildJsonObject {
                resource.id?.let { put(key = "id", value = it) }
                // The extension array is always written with two entries, practitioner first, even
                // if nothing else is set.
                buildJsonArray {
                    add(element = buildJsonObject {
                        // Inside also, this is still the enclosing object builder, so toFhir adds
                        // the value to the same extension object that carries the url.
                        put(
                            key = "url",
                            value = "http://curafhir.dk/x/unfinished/practitioner"
                        ).also { toFhir(this, resource.practitioner) }

                    })
                    add(element = buildJsonObject {
                        put(
                            key = "url",
                            value = "http://curafhir.dk/x/unfinished/date"
                        ).also { toFhir(this, resource.date) }

                    })
                }.let { put(key = "extension", element = it) }

            }
        }
    }
}
