/*
 * Converts a Cura encounter between its FHIR Encounter JSON form (kotlinx.serialization objects)
 * and the CuraEncounter model, in both directions. Reading takes the id, the required patient and
 * status, the optional appointment, five extensions looked up by their url, and the meta block.
 * Writing builds the same shape in reverse: the header and meta with timestamp extensions, then
 * status, patient, an optional appointment, and an extension entry for each optional field that is
 * set. A required field that cannot be read goes to CuraInvalidEntityHandler before any exception
 * is thrown.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.AttendanceStatusType
import com.privivio.cura.kotlin.valuesets.dstu2.EncounterStateEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class CuraEncounterMapper {
    /**
     * The mapper is the companion object, so callers use CuraEncounterMapper.mapJson / mapToFhir
     * directly with no instance.
     */
    companion object: BaseResourceMapper<CuraEncounter> {

        /**
         * Returns null only for a null input. Otherwise it either builds a CuraEncounter or throws
         * PlatformServiceException. The includes map is passed on to the reference and
         * CodeableConcept mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraEncounter? {
            if(jsonResource==null) return null

            // This is null when the resource has no "extension" key, and that null is handed
            // unchanged to every findJsonObject lookup below.
            val extArray = jsonResource["extension"]?.jsonArray

            // A missing id throws at once and never reaches the handler. The message reports
            // "resource: null" because there is no id to name yet.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            val handler: InvalidEntityHandler = CuraInvalidEntityHandler


            val _patient = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["patient"]?.jsonObject, includes)
            // If the reference cannot be mapped, the handler may supply a replacement value. If
            // the handler also returns null, the exception names the resource id. The handler's
            // value is cast to Reference<CuraCitizen>, so it must really be of that type.
            val patient = _patient ?: (handler.handleRequiredFieldMissing("CuraEncounter", "patient")
            ?: throw PlatformServiceException("Required value for field: CuraEncounter.patient of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraCitizen>

            val _status = EncounterStateEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
            // Handled the same way as patient: whatever EncounterStateEnum.get returns null for is
            // treated as missing and goes through the handler.
            val status = _status ?: (handler.handleRequiredFieldMissing("CuraEncounter", "status")
            ?: throw PlatformServiceException("Required value for field: CuraEncounter.status of type: ${EncounterStateEnum::class.simpleName} not found for resource: ${id}")) as EncounterStateEnum

            val _appointment = CuraReferenceMapper.mapJson<CuraAppointment>(jsonResource["appointment"]?.jsonObject, includes)
            // Appointment is optional, so a null result is kept as it is and the handler is not
            // called.
            val appointment = _appointment


            // Each extension is found by matching its "url" member. For attendanceStatus, only the
            // "valueCode" primitive of the match is read.
            val _attendanceStatus = JsonHelper.findJsonObject(extArray, "url", "http://curafhir.dk/x/CuraEncounter/attendanceStatus")
            val attendanceStatus = AttendanceStatusType.get(_attendanceStatus?.get("valueCode")?.jsonPrimitive?.content)


            val _deviationReason = JsonHelper.findJsonObject(extArray, "url", "http://curafhir.dk/x/CuraEncounter/deviationReason")
            // Only the "valueCodeableConcept" member of the matched extension is passed to the
            // mapper.
            val deviationReason = CodeableConceptMapper.mapJson(_deviationReason?.get("valueCodeableConcept")?.jsonObject, includes)


            val _drivingArrangementNotes = JsonHelper.findJsonObject(extArray, "url", "http://curafhir.dk/x/CuraEncounter/drivingArrangementNotes")
            // Unlike the two lookups above, the whole matched extension object goes to
            // StringMapper rather than a chosen value key. The same holds for drivingArrangements
            // and remarks.
            val drivingArrangementNotes = StringMapper.mapJson(_drivingArrangementNotes)


            val _drivingArrangements = JsonHelper.findJsonObject(extArray, "url", "http://curafhir.dk/x/CuraEncounter/drivingArrangements")
            val drivingArrangements = BooleanMapper.mapJson(_drivingArrangements)


            val _remarks = JsonHelper.findJsonObject(extArray, "url", "http://curafhir.dk/x/CuraEncounter/remarks")
            val remarks = StringMapper.mapJson(_remarks)

            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraEncounter.fhirProfile)

            // The arguments are positional, so their order must match the CuraEncounter
            // constructor.
            return CuraEncounter(
                    id,
                    patient,
                    status,
                    appointment,
                    attendanceStatus,
                    deviationReason,
                    drivingArrangementNotes,
                    drivingArrangements,
                    remarks,
meta
            )
        }

        /**
         * Returns null only for a null resource. Every other value is written inside a single
         * buildJsonObject.
         */
        override fun mapToFhir(resource: CuraEncounter?): JsonObject? {

            if(resource==null) return null

            val root = buildJsonObject {

            put("resourceType", "Encounter")
            put("id", resource.id.idPart)

            put("meta", buildJsonObject {
                put("profile", buildJsonArray {
                    // The encounter's own profile always comes first, followed by any additional
                    // profiles in their stored order, with no removal of duplicates.
                    add(CuraEncounter.fhirProfile)
                    resource.meta?.additionalProfiles?.forEach { add(it) }
                })
                resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                // versionId comes from the id's version, not from meta. It and lastUpdated are
                // each written only when present.
                resource.id.version?.let { put("versionId", it) }

                // Each of the four timestamps is written only when CuraTimestampMapper returns
                // JSON for it. Only that JSON's nested "extension" is copied, under the url of the
                // matching timestamp profile. The order is server-created, server-updated,
                // client-created, client-updated.
                resource.meta?.timestamps?.let { timestamps ->
                    put("extension", buildJsonArray {
                        CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { json ->
                            add(buildJsonObject {
                                put("url", SystemCreatedTimestamp.fhirProfile)
                                json["extension"]?.let { put("extension", it) }
                            })
                        }
                        CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { json ->
                            add(buildJsonObject {
                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                json["extension"]?.let { put("extension", it) }
                            })
                        }
                        CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { json ->
                            add(buildJsonObject {
                                put("url", ClientCreatedTimestamp.fhirProfile)
                                json["extension"]?.let { put("extension", it) }
                            })
                        }
                        CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { json ->
                            add(buildJsonObject {
                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                json["extension"]?.let { put("extension", it) }
                            })
                        }
                    })
                }
            })


            val _status = resource.status
            // Status and patient are written unconditionally, because the model holds them as
            // required values.
            put("status", FhirHelper.toFhir(_status))

            val _patient = resource.patient
            put("patient", FhirHelper.toFhir(_patient))

            val _appointment =  resource.appointment
            // The appointment key is left out entirely when there is no appointment.
            if(_appointment!==null) put("appointment", FhirHelper.toFhir(_appointment))

            // The extension array is always written, so an encounter with none of the five fields
            // gives "extension": []. Its order differs from the read order, but reading matches
            // entries by url, so order does not matter.
            put("extension", buildJsonArray {

            val _deviationReason = resource.deviationReason
            if(_deviationReason !== null) {
                add(buildJsonObject {
                    put("url", "http://curafhir.dk/x/CuraEncounter/deviationReason")
                    val deviationReason = CodeableConceptMapper.mapToFhir(_deviationReason)
                    // If the concept maps to null, the extension object carries only its url.
                    if(deviationReason!==null) put("valueCodeableConcept", deviationReason)
                })
            }

            val _remarks = resource.remarks
            if(_remarks !== null) {
                add(buildJsonObject {
                    put("url", "http://curafhir.dk/x/CuraEncounter/remarks")
                    put("valueString", _remarks)
                })
            }

            val _drivingArrangements = resource.drivingArrangements
            if(_drivingArrangements !== null) {
                add(buildJsonObject {
                    put("url", "http://curafhir.dk/x/CuraEncounter/drivingArrangements")
                    // The helper writes the value into this extension's builder itself, so no key
                    // is named here. The same applies to attendanceStatus below.
                    FhirHelper.toFhir(this, _drivingArrangements)
                })
            }

            val _drivingArrangementNotes = resource.drivingArrangementNotes
            if(_drivingArrangementNotes !== null) {
                add(buildJsonObject {
                    put("url", "http://curafhir.dk/x/CuraEncounter/drivingArrangementNotes")
                    put("valueString", _drivingArrangementNotes)
                })
            }

            val _attendanceStatus = resource.attendanceStatus
            if(_attendanceStatus !== null) {
                add(buildJsonObject {
                    put("url", "http://curafhir.dk/x/CuraEncounter/attendanceStatus")
                    FhirHelper.toFhir(this, _attendanceStatus)
                })
            }

            })
            }

            // The root holds the full Encounter, with the meta and extension blocks nested inside.
            return root
        }
    }
}
