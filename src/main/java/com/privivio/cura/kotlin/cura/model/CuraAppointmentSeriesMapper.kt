/*
 * Converts between FHIR Appointment JSON and the CuraAppointmentSeries model, one direction per
 * method of the companion mapper. mapJson reads the plain fields from top-level keys. It finds the
 * other fields in the "extension" array by url, hands each value to its type's mapper, and either
 * falls back or throws for the three required fields. mapToFhir rebuilds the same layout: it
 * writes meta, the plain fields, participants and one extension object per field. Both methods use
 * the same extension urls, so a series written by mapToFhir can be read back by url no matter
 * where each entry sits in the array.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.AppointmentDeliveryStatus
import com.privivio.cura.kotlin.valuesets.AppointmentMeetingForm
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.add

class CuraAppointmentSeriesMapper {

    companion object : BaseResourceMapper<CuraAppointmentSeries> {
        /**
         * Returns null only for a null input, so callers can pass an absent resource straight
         * through. The id is read before anything else because every later error message names it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraAppointmentSeries? {
            jsonResource ?: return null

            // May be null when the resource has no extension array; each lookup below receives
            // that value as-is.
            val jsonExtensions = jsonResource["extension"]?.jsonArray

            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")

            // Participant, status and timeScheduleDef are the required fields. Each is mapped
            // first. When the mapper gives null,
            // CuraInvalidEntityHandler.handleRequiredFieldMissing is asked for a substitute and
            // its result is cast to the field type. Only a null substitute leads to a
            // PlatformServiceException naming the field and the resource id.
            val participant: List<CuraAppointmentSeries.Participant> =  CuraAppointmentSeries_ParticipantMapper.mapJsonList(jsonResource["participant"]?.jsonArray?.toList(), includes)
                ?:  run {
                    // return@run makes the handler's value, or the throw, the result of the elvis
                    // fallback.
                    return@run (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraAppointmentSeries", CuraAppointmentSeries::participant.name
                    ) as List<CuraAppointmentSeries.Participant>?)
                        ?:  throw PlatformServiceException("Required value for field: CuraAppointmentSeries.${CuraAppointmentSeries::participant.name} of type: ${List::class.simpleName} not found for resource: ${id.toString()}")
                }
            // The enum is looked up from the raw "status" text; jsonPrimitive throws if "status"
            // is present but is an object or array.
            val status = AppointmentStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                ?: run {
                    return@run (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraAppointmentSeries", CuraAppointmentSeries::status.name
                    ) as AppointmentStatusEnum?)
                        ?:  throw PlatformServiceException("Required value for field: CuraAppointmentSeries.${CuraAppointmentSeries::status.name} of type: ${AppointmentStatusEnum::class.simpleName} not found for resource: ${id.toString()}")
                }
            // The whole extension object with the timeScheduleDef url is handed to
            // TimeScheduleDefMapper, not one value key. The write side mirrors this at the end of
            // mapToFhir.
            val timeScheduleDef = TimeScheduleDefMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/timeScheduleDef")?.jsonObject, includes)
                ?: run {
                    return@run (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraAppointmentSeries", CuraAppointmentSeries::timeScheduleDef.name
                    ) as TimeScheduleDef?)
                        ?:  throw PlatformServiceException("Required value for field: CuraAppointmentSeries.${CuraAppointmentSeries::timeScheduleDef.name} of type: ${TimeScheduleDef::class.simpleName} not found for resource: ${id.toString()}")
                }
            // Activities may repeat, so every extension with this url is collected. Entries
            // without a "valueCoding" object are dropped by mapNotNull before mapping.
            val activities = CodingMapper.mapJsonList(JsonHelper.findJsonObjectList(jsonExtensions, "url", "http://curafhir.dk/x/CuraAppointmentSeries/activities")?.mapNotNull { it.jsonObject["valueCoding"]?.jsonObject }, includes)
            // Only the "valueCode" text is taken; the value set lookup turns it into the model
            // value.
            val appointmentType = AppointmentTypeValueSet.get(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraAppointmentSeries/appointmentType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
            val comment =  StringMapper.mapJson(jsonResource["comment"])
            // Only the code of the first coding in valueCodeableConcept is used. The system and
            // any further codings are ignored on read.
            val deliveryStatus = AppointmentDeliveryStatus.get(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraAppointmentSeries/deliveryStatus")?.jsonObject?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)
            val description =  StringMapper.mapJson(jsonResource["description"])
            // Identifiers come from the top-level array and, unlike the extension fields, are
            // mapped without the includes map.
            val identifier =  IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            val meetingForm = AppointmentMeetingForm.get(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraAppointmentSeries/meetingForm")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
            // Each extension with the order url is passed whole to the reference mapper, typed to
            // CuraPlannedProcedureRequest, together with includes so references can be looked up
            // there.
            val order = CuraReferenceMapper.mapJsonList<CuraPlannedProcedureRequest>(JsonHelper.findJsonObjectList(jsonExtensions, "url", "http://curafhir.dk/x/CuraAppointmentSeries/order"), includes)
            // reasonCancelled and singleVisitType each use the first matching extension and read
            // only its "valueCoding" object.
            val reasonCancelled = CodingMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraAppointmentSeries/reasonCancelled")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            val singleVisitType = CodingMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraAppointmentSeries/singleVisitType")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            // The whole statusChangeDate extension object is handed to LocalDateTimeMapper, not a
            // single value key.
            val statusChangeDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraAppointmentSeries/statusChangeDate")?.jsonObject)
            // videoMeetingLink is likewise read from the whole extension object, while mapToFhir
            // writes it under "valueString".
            val videoMeetingLink =  StringMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraAppointmentSeries/videoMeetingLink")?.jsonObject)

            // Meta is built against this class's fhirProfile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraAppointmentSeries.fhirProfile)

            // Arguments are positional, so this order must follow the constructor's parameter
            // order exactly.
            return CuraAppointmentSeries(id, participant, status, timeScheduleDef, activities, appointmentType, comment, deliveryStatus, description, identifier, meetingForm, order, reasonCancelled, singleVisitType, statusChangeDate, videoMeetingLink, meta)
        }

        /**
         * Returns null only for a null resource. Otherwise it always emits resourceType, id, meta,
         * status, participant and an extension array. The array always holds at least the
         * timeScheduleDef entry.
         */
        override fun mapToFhir(resource: CuraAppointmentSeries?): JsonObject? {
            resource ?: return null

            val map = buildJsonObject {
                // Append base resource type and id
                put("resourceType", "Appointment")
                // Only the id part goes here; the version, when present, is written as
                // meta.versionId a few lines below.
                put("id", resource.id.idPart)
                // Meta
                putJsonObject("meta") {
                    // The class profile always comes first, followed by any additional profiles
                    // carried in the resource meta.
                    putJsonArray("profile") {
                        // Add base profile
                        add(CuraAppointmentSeries.fhirProfile)
                        // Add any additional profiles for this resource
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    // Set last updated if present
                    if (resource.meta?.lastUpdated != null) {
                        // Written only when present, so no null lastUpdated key appears.
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }

                    // Add any other meta data
                    resource.id.version?.let { put("versionId", it) }
                    // The extension array is created whenever timestamps exist, even if all four
                    // mapped timestamps come back null and it stays empty.
                    resource.meta?.timestamps?.let {
                        putJsonArray("extension") {
                            // Each timestamp is rewritten under its own profile url, and only the
                            // nested "extension" of the mapped object is kept. A null from
                            // CuraTimestampMapper skips that entry.
                            CuraTimestampMapper.mapToFhir(it.serverCreated)
                                ?.let { each -> add(buildJsonObject {
                                    // The same pattern repeats for server updated, client created
                                    // and client updated, each under its own profile url.
                                    put("url",  SystemCreatedTimestamp.fhirProfile)
                                    each["extension"]?.let { v -> put("extension", v) }
                                }) }
                            CuraTimestampMapper.mapToFhir(it.serverUpdated)
                                ?.let { each -> add(buildJsonObject {
                                    put("url",  SystemUpdatedTimestamp.fhirProfile)
                                    each["extension"]?.let { v -> put("extension", v) }
                                }) }
                            CuraTimestampMapper.mapToFhir(it.clientCreated)
                                ?.let { each -> add(buildJsonObject {
                                    put("url",  ClientCreatedTimestamp.fhirProfile)
                                    each["extension"]?.let { v -> put("extension", v) }
                                }) }
                            CuraTimestampMapper.mapToFhir(it.clientUpdated)
                                ?.let { each -> add(buildJsonObject {
                                    put("url",  ClientUpdatedTimestamp.fhirProfile)
                                    each["extension"]?.let { v -> put("extension", v) }
                                }) }
                        }
                    }
                }

                // identifier
                resource.identifier?.let { putJsonArray("identifier") {
                    // Add value
                    it.forEach { each -> add(each.toFhir()) }
                } }
                // status
                put("status", resource.status.toFhir())
                // description
                resource.description?.let { put("description", it.toFhir()) }
                // comment
                resource.comment?.let { put("comment", it.toFhir()) }
                // participant
                put("participant", buildJsonArray {
                    // Participants for which the participant mapper returns null are left out, so
                    // the output array can be shorter than the model list.
                    resource.participant.forEach {
                        // The mapped participant object is appended as-is.
                        CuraAppointmentSeries_ParticipantMapper.mapToFhir(it)?.let { map -> add(map)
                        }
                    }
                })

                // extension
                putJsonArray("extension") {
                    // reasonCancelled
                    resource.reasonCancelled?.let { valueCoding -> add(buildJsonObject {
                        // Each optional field produces an extension object only when set. Its url
                        // matches the one mapJson searches for.
                        put("url", "http://curafhir.dk/x/CuraAppointmentSeries/reasonCancelled")

                        // If CodingMapper returns null, the extension still exists but holds only
                        // its url.
                        CodingMapper.mapToFhir(valueCoding)?.let { put("valueCoding", it) }
                    }) }

                    // statusChangeDate
                    resource.statusChangeDate?.let { valueDateTime -> add(buildJsonObject {
                        // The url is put before the value; the value keys come from FhirHelper's
                        // toFhir called inside this builder.
                        put("url", "http://curafhir.dk/x/CuraAppointmentSeries/statusChangeDate")

                        // statusChangeDate is written as one extension; mapJson reads it back
                        // through LocalDateTimeMapper.
                        toFhir(valueDateTime)
                    }) }

                    // singleVisitType
                    resource.singleVisitType?.let { valueCoding -> add(buildJsonObject {
                        // Written like reasonCancelled, with a "valueCoding" key when the coding
                        // maps.
                        put("url", "http://curafhir.dk/x/CuraAppointmentSeries/singleVisitType")

                        // A null coding result leaves this extension with only its url.
                        CodingMapper.mapToFhir(valueCoding)?.let { put("valueCoding", it) }
                    }) }

                    // order
                    resource.order?.forEach { valueReference -> add(buildJsonObject {
                        // One extension per referenced order, so a list of two orders yields two
                        // entries with the same url.
                        put("url", "http://curafhir.dk/x/CuraAppointmentSeries/order")

                        // The reference value keys are written by FhirHelper's toFhir.
                        toFhir(valueReference)
                    }) }

                    // appointmentType
                    resource.appointmentType?.let { valueCode -> add(buildJsonObject {
                        // appointmentType is written through toFhir; mapJson reads it back from
                        // "valueCode".
                        put("url", "http://curafhir.dk/x/CuraAppointmentSeries/appointmentType")

                        // The value-set entry is passed to toFhir as the value.
                        toFhir(valueCode)
                    }) }

                    // deliveryStatus
                    resource.deliveryStatus?.let { valueCodeableConcept -> add(buildJsonObject {
                        // Written under the deliveryStatus url; the read side looks only at the
                        // first coding's code.
                        put("url", "http://curafhir.dk/x/CuraAppointmentSeries/deliveryStatus")

                        // The value-set entry is wrapped as a CodeableConcept with a single Coding
                        // built from its code and system. mapJson later reads back only
                        // coding[0].code.
                        CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, valueCodeableConcept.code, system = Uri(valueCodeableConcept.system)))))?.let { put("valueCodeableConcept", it) }
                    }) }

                    // activities
                    resource.activities?.forEach { valueCoding -> add(buildJsonObject {
                        // One extension per activity, matching the read side, which collects every
                        // entry with this url.
                        put("url", "http://curafhir.dk/x/CuraAppointmentSeries/activities")

                        // Activities whose coding maps to null keep only their url.
                        CodingMapper.mapToFhir(valueCoding)?.let { put("valueCoding", it) }
                    }) }

                    // meetingForm
                    resource.meetingForm?.let { valueCode -> add(buildJsonObject {
                        // meetingForm, like appointmentType, is a value-set entry written through
                        // toFhir.
                        put("url", "http://curafhir.dk/x/CuraAppointmentSeries/meetingForm")

                        // The value keys are left to toFhir.
                        toFhir(valueCode)
                    }) }

                    // videoMeetingLink
                    resource.videoMeetingLink?.let { valueString -> add(buildJsonObject {
                        // Written only when a link is set.
                        put("url", "http://curafhir.dk/x/CuraAppointmentSeries/videoMeetingLink")

                        // The link goes under "valueString" as plain text.
                        put("valueString", valueString)
                    }) }

                    // timeScheduleDef
                    add(buildJsonObject {
                        // timeScheduleDef is required, so this entry is always added, with no null
                        // check on the field.
                        put("url", "http://curafhir.dk/x/timeScheduleDef")

                        // The keys of the mapped schedule object are copied flat into this
                        // extension next to url. If the mapper returns null, the extension keeps
                        // only its url.
                        resource.timeScheduleDef.let { TimeScheduleDefMapper.mapToFhir(it)?.forEach { map -> put(map.key, map.value) } }
                    })
                }
            }
            // The built object is returned as-is.
            return map
        }
    }
}
