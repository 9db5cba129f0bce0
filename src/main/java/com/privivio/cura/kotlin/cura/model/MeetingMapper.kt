/*
 * Converts between the Meeting model and a FHIR-style JSON object that keeps each field in its own
 * entry of the extension array, found by its url. mapJson finds the three entries and builds a
 * Meeting. mapToFhir writes the same three url-tagged entries back. Entries are matched by url,
 * not by position, so the order they are written in need not follow the order they are read in.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class MeetingMapper {
    companion object : BaseElementMapper<Meeting> {
        /**
         * Returns null only for a null resource. Otherwise it returns a Meeting or throws, because
         * all three fields are required.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Meeting? {
            if (jsonResource == null) {
                return null
            }
            // A missing extension key leaves this null. An extension value that is not an array
            // makes jsonArray throw IllegalArgumentException.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is used only in the result and in each error message below.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            val dateJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/meeting/date")
            // All three fields follow the same pattern: use the mapper's value, or else whatever
            // CuraInvalidEntityHandler supplies cast to the field type, or else throw. For
            // example, with no date entry and null from the handler, the exception names
            // Meeting.date and this resource's id.
            val dateField = LocalDateMapper.mapJson(dateJson?.jsonObject)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("Meeting", "date") as LocalDate?
                    ?: throw PlatformServiceException("Required value for field: Meeting.date of type: ${LocalDate::class.simpleName} not found for resource: $id")

            val participantNamesJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/meeting/participantNames")
            val participantNamesField = StringMapper.mapJson(participantNamesJson?.jsonObject)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("Meeting", "participantNames") as String?
                    ?: throw PlatformServiceException("Required value for field: Meeting.participantNames of type: ${String::class.simpleName} not found for resource: $id")

            val typeJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/meeting/type")
            // The date and participantNames mappers get the whole extension object, but the type
            // mapper gets only the nested valueCodeableConcept object, plus the includes map.
            val typeField = CodeableConceptMapper.mapJson(typeJson?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("Meeting", "type") as CodeableConcept?
                    ?: throw PlatformServiceException("Required value for field: Meeting.type of type: ${CodeableConcept::class.simpleName} not found for resource: $id")



            return Meeting(
                    id,
                    dateField,
                    participantNamesField,
                    typeField,
            )
        }

        /**
         * Does the reverse of mapJson: writes id only when it is set, and one extension entry for
         * each field.
         */
        override fun mapToFhir(resource: Meeting?): JsonObject? {
            if (resource == null) return null
            val fhir = buildJsonObject {
                val id = resource.id
                if (id != null) { put("id", id)}

                val extensions = buildJsonArray {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/FollowUpNote/meeting/date")
                        // Passes this entry's builder to FhirHelper along with the date, so the
                        // value is added next to the url.
                        FhirHelper.toFhir(this, resource.date)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/FollowUpNote/meeting/type")
                        val typeJson = CodeableConceptMapper.mapToFhir(resource.type)
                        // If the concept maps to null, this entry keeps only its url, so reading
                        // it back with mapJson falls through to the handler or throws.
                        if (typeJson != null) { put("valueCodeableConcept", typeJson) }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/FollowUpNote/meeting/participantNames")
                        put("valueString", resource.participantNames)
                    }
                }
                put("extension", extensions)
            }
            return fhir
        }

        /**
         * Only delegates to the default implementation in BaseElementMapper.
         */
        override fun mapJsonList(list: List<JsonElement>?, includes: Map<String, JsonElement>): List<Meeting>? {
            return super.mapJsonList(list, includes)
        }
    }
}
