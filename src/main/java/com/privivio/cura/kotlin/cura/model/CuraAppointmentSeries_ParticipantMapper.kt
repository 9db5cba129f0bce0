/*
 * Converts CuraAppointmentSeries.Participant values to and from their FHIR JSON form. mapJson
 * reads id, status and actor from top-level keys and every other field from entries of the
 * "extension" array, each picked out by its url. mapToFhir writes the same fields back the same
 * way: top-level keys directly and the rest as url-tagged extension entries. Each field is handed
 * to a field-level mapper, and the includes map is passed on to the mappers that take it. Both
 * directions return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/*
* The mapper class for the CuraAppointmentSeries.Participant class.
*/
class CuraAppointmentSeries_ParticipantMapper {
    /**
     * The mapper lives on the companion object, so callers use the class name itself as the
     * BaseResourceMapper.
     */
    companion object : BaseResourceMapper<CuraAppointmentSeries.Participant> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraAppointmentSeries.Participant? {
            if (jsonResource === null) {
                return null
            }

            // The extension array is read once and then searched by url for each optional field;
            // if the key is absent this is null and is passed on as null.
            val subExtensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Status is the only required field. ParticipationStatusEnum.get is called even when
            // the key is absent, because the call uses let rather than ?.let, so it receives null
            // in that case. If get yields null, CuraInvalidEntityHandler is asked for a substitute
            // and its result is cast to the enum; if the handler also returns null, a
            // PlatformServiceException naming the id is thrown. reasonCancelled unwraps
            // "valueCoding" before mapping, while the other extension fields pass the whole entry
            // to their mappers. Translation is looked up under a url outside the Participant
            // namespace.
            return CuraAppointmentSeries.Participant(
                id = id,
                status = jsonResource["status"]?.jsonPrimitive?.content.let { ParticipationStatusEnum.get(it) } ?: ((CuraInvalidEntityHandler).handleRequiredFieldMissing("CuraAppointmentSeries.Participant", "status") ?: throw PlatformServiceException("Required value for field: CuraAppointmentSeries.Participant.status of type: ${ParticipationStatusEnum::class.simpleName} not found for resource: $id")) as ParticipationStatusEnum,
                actor = CuraReferenceMapper.mapJson(jsonResource["actor"]?.jsonObject, includes),
                comment = StringMapper.mapJson(JsonHelper.findJsonObject(subExtensions, "url", "http://curafhir.dk/x/CuraAppointmentSeries/Participant/comment")?.jsonObject),
                end = InstantMapper.mapJson(JsonHelper.findJsonObject(subExtensions, "url", "http://curafhir.dk/x/CuraAppointmentSeries/Participant/end")?.jsonObject),
                grant = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(subExtensions, "url", "http://curafhir.dk/x/CuraAppointmentSeries/Participant/grant")?.jsonObject, includes),
                otherPlace = StringMapper.mapJson(JsonHelper.findJsonObject(subExtensions, "url", "http://curafhir.dk/x/CuraAppointmentSeries/Participant/otherPlace")?.jsonObject),
                reasonCancelled = CodingMapper.mapJson(JsonHelper.findJsonObject(subExtensions, "url", "http://curafhir.dk/x/CuraAppointmentSeries/Participant/reasonCancelled")?.jsonObject?.get("valueCoding")?.jsonObject, includes),
                start = InstantMapper.mapJson(JsonHelper.findJsonObject(subExtensions, "url", "http://curafhir.dk/x/CuraAppointmentSeries/Participant/start")?.jsonObject),
                translation = TranslationMapper.mapJson(JsonHelper.findJsonObject(subExtensions, "url", "http://curafhir.dk/x/translation")?.jsonObject, includes)
            )
        }

        /**
         * Builds the JSON that mapJson reads back, using the same keys and urls.
         */
        override fun mapToFhir(resource: CuraAppointmentSeries.Participant?): JsonObject? {
            if (resource === null) {
                return null
            }

            return buildJsonObject {
                // Id and actor are written only when set, while status is always written.
                resource.id?.let { put("id", it) }
                resource.actor?.let { put("actor", FhirHelper.toFhir(it)) }
                put("status", FhirHelper.toFhir(resource.status))
                // The extension array is always present, and is empty when no optional field is
                // set. Its entry order differs from the read order in mapJson, which does not
                // matter because mapJson finds entries by url, not by position.
                putJsonArray("extension") {
                    resource.otherPlace?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAppointmentSeries/Participant/otherPlace")
                            put("valueString", it)
                        })
                    }
                    resource.reasonCancelled?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAppointmentSeries/Participant/reasonCancelled")
                            // If CodingMapper returns null, the entry holds only its url.
                            CodingMapper.mapToFhir(it)?.let { map -> put("valueCoding", map) }
                        })
                    }
                    resource.grant?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAppointmentSeries/Participant/grant")
                            // FhirHelper writes the reference value into this entry builder, next
                            // to the url. Start and end below do the same with their instants.
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.start?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAppointmentSeries/Participant/start")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.end?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAppointmentSeries/Participant/end")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.comment?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAppointmentSeries/Participant/comment")
                            put("valueString", it)
                        })
                    }
                    resource.translation?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/translation")
                            // The translation's JSON fields are copied flat into the entry beside
                            // the url, not nested under a value key, which matches how mapJson
                            // hands the whole entry to TranslationMapper.
                            TranslationMapper.mapToFhir(it)?.forEach { entry -> put(entry.key, entry.value) }
                        })
                    }
                }
            }
        }
    }
}
