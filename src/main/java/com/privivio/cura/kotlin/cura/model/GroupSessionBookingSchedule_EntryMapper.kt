/*
 * Converts between a JSON object in FHIR-like form and GroupSessionBookingSchedule.Entry, in both
 * directions, through a stateless companion object. mapJson reads the id and the nested "resource"
 * from top-level keys and every other field from the "extension" array, picking each entry by its
 * "url" value. mapToFhir writes the same shape back, so the url strings in both methods must stay
 * identical for a round trip to keep its values. Required fields go through a missing-field
 * handler before failing with PlatformServiceException, while both dates are optional.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraEntityMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Mapper for GroupSessionBookingSchedule.Entry
 *
 */
public class GroupSessionBookingSchedule_EntryMapper {

    /**
     * Being a companion object, the class name itself can be passed wherever a BaseResourceMapper
     * for Entry is expected, without creating an instance.
     */
    public companion object : BaseResourceMapper<GroupSessionBookingSchedule.Entry> {

        /**
         * Returns null for a null input; includes is used only when mapping the nested resource.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): GroupSessionBookingSchedule.Entry? {
            return jsonResource?.let {
                // Read once and shared by every extension lookup below; if "extension" exists but
                // is not a JSON array, kotlinx jsonArray throws IllegalArgumentException.
                val typeRoot_extension = it["extension"]?.jsonArray
                
                val id = JsonModelHelper.getIdAsString(it)
                
                // Each required field takes the first non-null of three steps: the mapped
                // extension value, the value returned by CuraInvalidEntityHandler cast to the
                // field type, or a thrown PlatformServiceException. For example, with no
                // numberOfParticipants extension and a handler returning null, the message reads
                // "Required value for field:
                // GroupSessionBookingSchedule.Entry.numberOfParticipants of type: Int not found
                // for resource: " followed by the id. A handler value of a different type fails
                // the cast with ClassCastException. The two dates have no fallback and stay null
                // when absent.
                GroupSessionBookingSchedule.Entry(
                    id = id,
                    hasBookedAppointments = BooleanMapper.mapJson(JsonHelper.findJsonObject(typeRoot_extension, "url", "http://curafhir.dk/x/Entry/hasBookedAppointments")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("GroupSessionBookingSchedule.Entry", "hasBookedAppointments") as Boolean?) ?: throw PlatformServiceException("Required value for field: GroupSessionBookingSchedule.Entry.hasBookedAppointments of type: ${Boolean::class.simpleName?.toString()} not found for resource: ${id.toString()}"),
                    numberOfOccurrences = IntMapper.mapJson(JsonHelper.findJsonObject(typeRoot_extension, "url", "http://curafhir.dk/x/Entry/numberOfOccurrences")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("GroupSessionBookingSchedule.Entry", "numberOfOccurrences") as Int?) ?: throw PlatformServiceException("Required value for field: GroupSessionBookingSchedule.Entry.numberOfOccurrences of type: ${Int::class.simpleName?.toString()} not found for resource: ${id.toString()}"),
                    numberOfParticipants = IntMapper.mapJson(JsonHelper.findJsonObject(typeRoot_extension, "url", "http://curafhir.dk/x/Entry/numberOfParticipants")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("GroupSessionBookingSchedule.Entry", "numberOfParticipants") as Int?) ?: throw PlatformServiceException("Required value for field: GroupSessionBookingSchedule.Entry.numberOfParticipants of type: ${Int::class.simpleName?.toString()} not found for resource: ${id.toString()}"),
                    providedByOrganizationName = StringMapper.mapJson(JsonHelper.findJsonObject(typeRoot_extension, "url", "http://curafhir.dk/x/Entry/providedByOrganizationName")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("GroupSessionBookingSchedule.Entry", "providedByOrganizationName") as String?) ?: throw PlatformServiceException("Required value for field: GroupSessionBookingSchedule.Entry.providedByOrganizationName of type: ${String::class.simpleName?.toString()} not found for resource: ${id.toString()}"),
                    resource = (CuraEntityMapper.mapJson(it["resource"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("GroupSessionBookingSchedule.Entry", "resource") as CuraEntity?) ?: throw PlatformServiceException("Required value for field: GroupSessionBookingSchedule.Entry.resource of type: ${CuraEntity::class.simpleName?.toString()} not found for resource: ${id.toString()}")) as CuraEntity,
                    lastAppointmentDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(typeRoot_extension, "url", "http://curafhir.dk/x/Entry/lastAppointmentDate")?.jsonObject),
                    nextDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(typeRoot_extension, "url", "http://curafhir.dk/x/Entry/nextDate")?.jsonObject)
                )
            }
        }

        /**
         * Declares the exception for Java callers; Kotlin does not check it.
         */
        @Throws(PlatformServiceException::class)
        override fun mapToFhir(resource: GroupSessionBookingSchedule.Entry?): JsonObject? {
            // A null entry maps to null rather than to an empty object.
            return resource?.let {
              	buildJsonObject {
                           // The id key is written only when the id is non-null; the inner it
                           // shadows the entry only inside this lambda.
                           it.id?.let {put("id", it) }
                           // The "resource" key is left out when CuraEntityMapper returns null for
                           // the nested entity.
                           CuraEntityMapper.mapToFhir(it.resource)?.let { put("resource", it) }
                                // The array is always written and holds four to six entries: one
                                // for each of the four required fields, plus one for each date
                                // that is set. Its order differs from the order of reads in
                                // mapJson, which looks entries up by url rather than by position.
                                putJsonArray("extension") {
                                // hasBookedAppointments
                                val localTypeRootValue_hasBookedAppointments = it.hasBookedAppointments
                                add(buildJsonObject {
                                    // This url must equal the one mapJson searches for, or the
                                    // value is lost on the way back in.
                                    put("url", "http://curafhir.dk/x/Entry/hasBookedAppointments")
                                    // Passing this lets the helper write the value key directly
                                    // into the extension object being built.
                                    FhirHelper.toFhir(this, localTypeRootValue_hasBookedAppointments)
                                })
                                // numberOfParticipants
                                val localTypeRootValue_numberOfParticipants = it.numberOfParticipants
                                // Written unconditionally because the field is required on read.
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/Entry/numberOfParticipants")
                                    FhirHelper.toFhir(this, localTypeRootValue_numberOfParticipants)
                                })
                                // numberOfOccurrences
                                val localTypeRootValue_numberOfOccurrences = it.numberOfOccurrences
                                // Same pattern as numberOfParticipants; a missing entry here would
                                // make mapJson fall back to the handler or throw.
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/Entry/numberOfOccurrences")
                                    FhirHelper.toFhir(this, localTypeRootValue_numberOfOccurrences)
                                })
                                // nextDate
                                it.nextDate?.let { localTypeRootValue_nextDate ->
                                    add(buildJsonObject {
                                        // Added only when nextDate is set, matching the optional
                                        // read in mapJson.
                                        put("url", "http://curafhir.dk/x/Entry/nextDate")
                                        FhirHelper.toFhir(this, localTypeRootValue_nextDate)
                                    })
                                } 
                                // lastAppointmentDate
                                it.lastAppointmentDate?.let { localTypeRootValue_lastAppointmentDate ->
                                    add(buildJsonObject {
                                        // Added only when lastAppointmentDate is set; otherwise no
                                        // extension entry exists for it.
                                        put("url", "http://curafhir.dk/x/Entry/lastAppointmentDate")
                                        FhirHelper.toFhir(this, localTypeRootValue_lastAppointmentDate)
                                    })
                                } 
                                // providedByOrganizationName
                                val localTypeRootValue_providedByOrganizationName = it.providedByOrganizationName
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/Entry/providedByOrganizationName")
                                    // Unlike the other fields, the string goes straight under
                                    // "valueString" instead of through FhirHelper.
                                    put("valueString", localTypeRootValue_providedByOrganizationName)
                                })
                               
                                }
                }
            }
        }
    }
}
