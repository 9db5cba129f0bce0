/*
 * Converts between FHIR Appointment JSON and the CuraAppointment model in both directions. mapJson
 * reads the core fields directly and the Cura-specific fields from extensions found by their url,
 * then passes the whole `includes` map to the nested reference and coding mappers. mapToFhir
 * rebuilds the same shape: resourceType, id, meta with profiles and timestamp extensions, the core
 * fields, then one extension entry per non-null field. Both directions rely on the same extension
 * url strings, so a url changed on one side must be changed on the other or that field is lost on
 * a round trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraOrganization

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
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
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.AppointmentDeliveryStatus
import com.privivio.cura.kotlin.valuesets.AppointmentMeetingForm
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum

import kotlin.time.Instant

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Holds no state; all mapping goes through the companion object, so callers use
 * CuraAppointmentMapper.mapJson and CuraAppointmentMapper.mapToFhir without creating an instance.
 */
class CuraAppointmentMapper {

    /**
     * As a companion implementing BaseResourceMapper, this object can be passed wherever a generic
     * resource mapper for CuraAppointment is expected.
     */
    companion object : BaseResourceMapper<CuraAppointment> {

        /**
         * Returns null only for a null input; otherwise either builds a complete CuraAppointment
         * or throws PlatformServiceException when id or a required field cannot be resolved.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraAppointment? {

            if (jsonResource == null) {
                return null
            }

            // Stays null when the resource has no "extension" key and is handed unchanged to every
            // JsonHelper lookup below; kotlinx `jsonArray` throws IllegalArgumentException if
            // "extension" exists but is not an array.
            val eExtensions = jsonResource["extension"]?.jsonArray

            // The id has no fallback through CuraInvalidEntityHandler, unlike the four required
            // fields below, so a resource without an id always ends in an exception.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
    		 // Each required field follows the same chain: the mapper result, else a substitute
    		 // from CuraInvalidEntityHandler, else an exception; for example a missing "end" calls
    		 // handleRequiredFieldMissing("CuraAppointment", "end"), and a non-null substitute
    		 // that is not an Instant fails the cast with ClassCastException.
    		 val endRequired =  InstantMapper.mapJson(jsonResource["end"])  ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAppointment", "end") ?: throw PlatformServiceException("Required value for field: CuraAppointment.end of type: ${Instant::class.simpleName} not found for resource: ${id.toString()}")) as Instant)
    		 // Because of type erasure the cast only checks that the substitute is a List, not
    		 // that its elements are Participant objects.
    		 val participantRequired =  CuraAppointment_ParticipantMapper.mapJsonList(jsonResource["participant"]?.jsonArray?.toList(), includes)  ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAppointment", "participant") ?: throw PlatformServiceException("Required value for field: CuraAppointment.participant of type: ${List::class.simpleName} not found for resource: ${id.toString()}")) as List<CuraAppointment.Participant>)
    		 val startRequired =  InstantMapper.mapJson(jsonResource["start"])  ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAppointment", "start") ?: throw PlatformServiceException("Required value for field: CuraAppointment.start of type: ${Instant::class.simpleName} not found for resource: ${id.toString()}")) as Instant)
    		 // The status code is read as the primitive's text content; kotlinx `jsonPrimitive`
    		 // throws IllegalArgumentException if "status" holds an object or array instead of a
    		 // string.
    		 val statusRequired =  AppointmentStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)  ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAppointment", "status") ?: throw PlatformServiceException("Required value for field: CuraAppointment.status of type: ${AppointmentStatusEnum::class.simpleName} not found for resource: ${id.toString()}")) as AppointmentStatusEnum)
    		 // Activities may appear as several extensions sharing one url; each contributes its
    		 // "valueCoding" object, and an entry without "valueCoding" is dropped by mapNotNull
    		 // rather than passed on as null.
    		 val activities =  CodingMapper.mapJsonList(JsonHelper.findJsonObjectList(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/activities")?.mapNotNull { it["valueCoding"]?.jsonObject }, includes) 
    		 // The whole extension object, url included, is passed to CuraReferenceMapper rather
    		 // than a single value field, and `includes` goes along with it.
    		 val appointmentRepetition =  CuraReferenceMapper.mapJson<CuraAppointmentSeries>(JsonHelper.findJsonObject(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/appointmentRepetition")?.jsonObject, includes) 
    		 // Only the "valueCode" string of the extension is read and looked up in
    		 // AppointmentTypeValueSet.
    		 val appointmentType =  AppointmentTypeValueSet.get(JsonHelper.findJsonObject(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/appointmentType")?.get("valueCode")?.jsonPrimitive?.content) 
    		 val comment =  StringMapper.mapJson(jsonResource["comment"]) 
    		 // Only the code of the first coding inside "valueCodeableConcept" is used; any
    		 // further codings, and the system of the first, are ignored.
    		 val deliveryStatus =  AppointmentDeliveryStatus.get(JsonHelper.findJsonObject(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/deliveryStatus")?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content) 
    		 val description =  StringMapper.mapJson(jsonResource["description"]) 
    		 val identifier =  IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()) 
    		 // Unlike "end" and "start", which pass the raw field value, this passes the whole
    		 // extension object to InstantMapper; statusChangeDate and both video links below are
    		 // read the same way.
    		 val markedAsDeleted =  InstantMapper.mapJson(JsonHelper.findJsonObject(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/markedAsDeleted")?.jsonObject) 
    		 val meetingForm =  AppointmentMeetingForm.get(JsonHelper.findJsonObject(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/meetingForm")?.get("valueCode")?.jsonPrimitive?.content) 
    		 // Each extension with the order url becomes one reference, so the list keeps the
    		 // order in which the extensions appear in the JSON.
    		 val order =  CuraReferenceMapper.mapJsonList<CuraPlannedProcedureRequest>( JsonHelper.findJsonObjectList(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/order"), includes) 
    		 val orderWithDuration =  OrderWithDurationMapper.mapJsonList( JsonHelper.findJsonObjectList(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/orderWithDuration"), includes) 
    		 val reasonCancelled =  CodingMapper.mapJson( JsonHelper.findJsonObject(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/reasonCancelled")?.get("valueCoding")?.jsonObject , includes ) 
    		 val rebookedTo =  CuraReferenceMapper.mapJson<CuraAppointment>(JsonHelper.findJsonObject(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/rebookedTo")?.jsonObject, includes) 
    		 val responsibleOrganisation =  CuraReferenceMapper.mapJson<CuraOrganization>(JsonHelper.findJsonObject(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/responsibleOrganisation")?.jsonObject, includes) 
    		 val singleVisitType =  CodingMapper.mapJson(JsonHelper.findJsonObject(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/singleVisitType")?.get("valueCoding")?.jsonObject, includes) 
    		 val statusChangeDate =  LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/statusChangeDate")?.jsonObject) 
    		 val subReasonCancelled =  CodingMapper.mapJson(JsonHelper.findJsonObject(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/subReasonCancelled")?.get("valueCoding")?.jsonObject, includes) 
    		 val videoMeetingLink =  StringMapper.mapJson(JsonHelper.findJsonObject(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/videoMeetingLink")?.jsonObject) 
    		 val videoMeetingLinkGuest =  StringMapper.mapJson(JsonHelper.findJsonObject(eExtensions, "url", "http://curafhir.dk/x/CuraAppointment/videoMeetingLinkGuest")?.jsonObject) 
    		 // Metadata is read with CuraAppointment.fhirProfile, the same profile that mapToFhir
    		 // writes first into meta.profile.
    		 val meta =  JsonModelHelper.getMetaInformation(jsonResource, CuraAppointment.fhirProfile)

            // Named arguments tie each value to its constructor parameter, so the order of the
            // lookups above does not affect the result.
            return CuraAppointment(
                id = id,
                end = endRequired,
                participant = participantRequired,
                start = startRequired,
                status = statusRequired,
                activities = activities,
                appointmentRepetition = appointmentRepetition,
                appointmentType = appointmentType,
                comment = comment,
                deliveryStatus = deliveryStatus,
                description = description,
                identifier = identifier,
                markedAsDeleted = markedAsDeleted,
                meetingForm = meetingForm,
                order = order,
                orderWithDuration = orderWithDuration,
                reasonCancelled = reasonCancelled,
            	rebookedTo = rebookedTo,
 			responsibleOrganisation = responsibleOrganisation,
            	singleVisitType = singleVisitType,
            	statusChangeDate = statusChangeDate,
            	subReasonCancelled = subReasonCancelled,
 			videoMeetingLink = videoMeetingLink,
 			videoMeetingLinkGuest = videoMeetingLinkGuest,
            	meta = meta
            )
        }

        /**
         * Mirrors mapJson: null maps to null, and every other resource produces an Appointment
         * object with resourceType, id, meta, status, start, end, participant and extension always
         * present.
         */
        override fun mapToFhir(resource: CuraAppointment?): JsonObject? {
            if (resource == null) {
                return null; 
            }
            return buildJsonObject {
                put("resourceType", "Appointment")
				// Only the idPart is written as "id"; the version part of the same Id goes into
				// meta.versionId below.
				put("id", resource.id.idPart)
				
				// Inside meta, each of the four timestamps is mapped by CuraTimestampMapper, and
				// only the nested "extension" of that result is copied under the matching
				// timestamp profile url; a timestamp whose mapping returns null is left out.
				put("meta", buildJsonObject {
					// The model profile always comes first, followed by any additional profiles in
					// their stored order; map is used only to call add on each one.
					put("profile", buildJsonArray { add(CuraAppointment.fhirProfile); resource.meta?.additionalProfiles?.map { add(it) } })
					// lastUpdated is omitted, not written as null, when the metadata or its value
					// is absent.
					resource.meta?.lastUpdated?.let{ put("lastUpdated", resource.meta?.lastUpdated) }
					// versionId comes from the resource id's version, so an id without a version
					// produces no versionId.
					resource.id.version?.let{ put("versionId", resource.id.version) }
					(resource.meta?.timestamps)?.let { put("extension", buildJsonArray {
					(CuraTimestampMapper.mapToFhir(it.serverCreated))?.let { p -> add(buildJsonObject { put("url", SystemCreatedTimestamp.fhirProfile); p["extension"]?.let{put("extension", it)} }) }
					(CuraTimestampMapper.mapToFhir(it.serverUpdated))?.let { p -> add(buildJsonObject { put("url", SystemUpdatedTimestamp.fhirProfile); p["extension"]?.let{put("extension", it)} }) }
					(CuraTimestampMapper.mapToFhir(it.clientCreated))?.let { p -> add(buildJsonObject { put("url", ClientCreatedTimestamp.fhirProfile); p["extension"]?.let{put("extension", it)} }) }
					(CuraTimestampMapper.mapToFhir(it.clientUpdated))?.let { p -> add(buildJsonObject { put("url", ClientUpdatedTimestamp.fhirProfile); p["extension"]?.let{put("extension", it)} }) }
					}) }
				})
				
                // Identifiers are written only when the list is non-null, and each entry is
                // converted separately by FhirHelper.toFhir.
                resource.identifier?.let{ put("identifier", buildJsonArray { it.map { add(FhirHelper.toFhir(it)) } }) }
                // Status, start and end are written without null checks because the model holds
                // them as required values resolved during mapJson.
                put("status", FhirHelper.toFhir(resource.status))
                resource.description?.let{ put("description", FhirHelper.toFhir(it)) }
                put("start", FhirHelper.toFhir(resource.start))
                put("end", FhirHelper.toFhir(resource.end))
                resource.comment?.let{ put("comment", FhirHelper.toFhir(it)) }
                // Participant is always written, even as an empty array; a participant whose
                // mapping returns null is skipped instead of being added as a null element.
                put("participant", buildJsonArray { resource.participant.map { CuraAppointment_ParticipantMapper.mapToFhir(it)?.let { add(it) } } })
    			// The extension array is always present, possibly empty, and its order is fixed by
    			// the blocks below; mapJson finds extensions by url, so this order does not matter
    			// when reading back.
    			put("extension", buildJsonArray
                    {
                            val e_appointmentRepetition = resource.appointmentRepetition
                            if(e_appointmentRepetition != null) {
                              add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/appointmentRepetition")
                                  // FhirHelper.toFhir writes the reference fields straight into
                                  // this builder, next to the url, instead of returning a value to
                                  // put.
                                  FhirHelper.toFhir(this, e_appointmentRepetition)
                                })
                            }
                            val e_reasonCancelled = resource.reasonCancelled
                            if(e_reasonCancelled != null) {
                              add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/reasonCancelled")
                                  // If CodingMapper returns null the extension keeps only its url
                                  // and no valueCoding.
                                  CodingMapper.mapToFhir(e_reasonCancelled)?.let{ put("valueCoding", it) }
                                })
                            }
                            val e_subReasonCancelled = resource.subReasonCancelled
                            if(e_subReasonCancelled != null) {
                              add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/subReasonCancelled")
                                  CodingMapper.mapToFhir(e_subReasonCancelled)?.let{ put("valueCoding", it) }
                                })
                            }
                            val e_rebookedTo = resource.rebookedTo
                            if(e_rebookedTo != null) {
                              add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/rebookedTo")
                                  FhirHelper.toFhir(this, e_rebookedTo)
                                })
                            }
                            val e_statusChangeDate = resource.statusChangeDate
                            if(e_statusChangeDate != null) {
                              add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/statusChangeDate")
                                  // The LocalDateTime is written into the builder by
                                  // FhirHelper.toFhir, matching the whole-object read that
                                  // LocalDateTimeMapper does in mapJson.
                                  FhirHelper.toFhir(this, e_statusChangeDate)
                                })
                            }
                            val e_singleVisitType = resource.singleVisitType
                            if(e_singleVisitType != null) {
                              add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/singleVisitType")
                                  CodingMapper.mapToFhir(e_singleVisitType)?.let{ put("valueCoding", it) }
                                })
                            }
                            val e_order = resource.order
                            if(e_order != null) {
                              // Each order reference becomes its own extension with the same url,
                              // which is the multi-entry shape that findJsonObjectList collects in
                              // mapJson.
                              e_order.map { i -> add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/order")
                                  FhirHelper.toFhir(this, i)
                                }) }
                            }
                            val e_orderWithDuration = resource.orderWithDuration
                            if(e_orderWithDuration != null) {
                              e_orderWithDuration.map { i -> add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/orderWithDuration")
                                  // Every key from the mapped object is copied into this extension
                                  // after the url; because JsonObjectBuilder.put replaces an
                                  // existing key, a "url" key in that result would overwrite the
                                  // url written above.
                                  OrderWithDurationMapper.mapToFhir(i)?.let{ it.entries.forEach { e -> put(e.key, e.value) } }
                                }) }
                            }
                            val e_appointmentType = resource.appointmentType
                            if(e_appointmentType != null) {
                              add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/appointmentType")
                                  // The value set entry is written by FhirHelper.toFhir into the
                                  // builder; mapJson reads it back from the extension's
                                  // "valueCode".
                                  FhirHelper.toFhir(this, e_appointmentType)
                                })
                            }
                            val e_deliveryStatus = resource.deliveryStatus
                            if(e_deliveryStatus != null) {
                              add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/deliveryStatus")
                                  // The delivery status is wrapped in a CodeableConcept with a
                                  // single Coding built from its code and system, so mapJson's
                                  // read of coding[0].code finds the code again.
                                  CodeableConceptMapper.mapToFhir(CodeableConcept(null, coding = listOf( Coding(null, e_deliveryStatus.code, system =  Uri(e_deliveryStatus.system) ) )))?.let{ put("valueCodeableConcept", it) }
                                })
                            }
                            val e_activities = resource.activities
                            if(e_activities != null) {
                              e_activities.map { i -> add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/activities")
                                  // Activities follow the same one-extension-per-item pattern as
                                  // order, each item carrying its own "valueCoding".
                                  CodingMapper.mapToFhir(i)?.let{ put("valueCoding", it) }
                                }) }
                            }
                            val e_markedAsDeleted = resource.markedAsDeleted
                            if(e_markedAsDeleted != null) {
                              add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/markedAsDeleted")
                                  // The Instant is written into the builder by FhirHelper.toFhir,
                                  // matching mapJson, which passes the whole extension object to
                                  // InstantMapper.
                                  FhirHelper.toFhir(this, e_markedAsDeleted)
                                })
                            }
                            val e_meetingForm = resource.meetingForm
                            if(e_meetingForm != null) {
                              add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/meetingForm")
                                  // The meeting form is written by FhirHelper.toFhir; mapJson
                                  // reads it back from the extension's "valueCode".
                                  FhirHelper.toFhir(this, e_meetingForm)
                                })
                            }
                            val e_videoMeetingLink = resource.videoMeetingLink
                            if(e_videoMeetingLink != null) {
                              add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/videoMeetingLink")
                                  // The link text is written directly as "valueString" without
                                  // going through a mapper.
                                  put("valueString", e_videoMeetingLink)
                                })
                            }
                            val e_videoMeetingLinkGuest = resource.videoMeetingLinkGuest
                            if(e_videoMeetingLinkGuest != null) {
                              add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/videoMeetingLinkGuest")
                                  // The guest link uses its own url, so it is kept apart from
                                  // videoMeetingLink when read back.
                                  put("valueString", e_videoMeetingLinkGuest)
                                })
                            }
                            val e_responsibleOrganisation = resource.responsibleOrganisation
                            if(e_responsibleOrganisation != null) {
                              add(buildJsonObject
                                {
                                  put("url", "http://curafhir.dk/x/CuraAppointment/responsibleOrganisation")
                                  // The responsible organisation is written as a reference by
                                  // FhirHelper.toFhir, matching the CuraReferenceMapper lookup for
                                  // CuraOrganization in mapJson.
                                  FhirHelper.toFhir(this, e_responsibleOrganisation)
                                })
                            }
                    })
            }
        }
    }
    
}
