/*
 * Reads Cura profiles from FHIR JSON through CuraEntityMapper.mapJson, the way the data services
 * do, and writes them back with mapToFhir. The read helper turns an id-to-JSON map into the parsed
 * includes that mapJson takes. One case uses these includes to resolve a reference into a full
 * resource. The tests cover a round trip of a case, the resolution of an included request, and a
 * default value for an appointment participant that has no status.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.curadataservice.CuraEntityMapper
import com.privivio.cura.kotlin.valuesets.TaskStatus
import com.privivio.cura.kotlin.valuesets.dstu2.EpisodeOfCareStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Cura profiles read from the server's FHIR JSON the way the data services do, and written back. */
class CuraProfileMappingTest {

    /**
     * The request extension points at Basic/req1. Its id part matches both the request fixture's
     * id and the key the include test uses.
     */
    private val case = """
        {"resourceType": "EpisodeOfCare", "id": "case1",
         "meta": {"profile": ["http://curafhir.dk/p/CuraCase"], "versionId": "2"},
         "status": "active",
         "patient": {"reference": "Patient/42"},
         "type": [{"coding": [{"system": "http://curafhir.dk/cs/caseType", "code": "home"}]}],
         "extension": [
           {"url": "http://curafhir.dk/x/CuraCase/request", "valueReference": {"reference": "Basic/req1"}},
           {"url": "http://curafhir.dk/x/CuraCase/comment", "valueString": "first visit"}]}
    """

    /**
     * The task/status extension carries the code accepted, which the include test expects to see
     * as TaskStatus.ACCEPTED on the resolved resource.
     */
    private val request = """
        {"resourceType": "Basic", "id": "req1",
         "meta": {"profile": ["http://curafhir.dk/p/CuraRequest"]},
         "code": {"coding": [{"system": "http://curafhir.dk/p", "code": "CuraRequest"}]},
         "extension": [
           {"url": "http://curafhir.dk/x/CuraRequest/for", "valueReference": {"reference": "Patient/42"}},
           {"url": "http://curafhir.dk/x/CuraRequest/requester", "valueReference": {"reference": "Practitioner/7"}},
           {"url": "http://curafhir.dk/x/task/status", "valueCode": "accepted"},
           {"url": "http://curafhir.dk/x/CuraRequest/type", "valueCode": "referral"}]}
    """

    /**
     * The includes are given as raw strings keyed by resource id and parsed one by one. T comes
     * from the caller's declared type or an explicit type argument, and a null result fails
     * through !!.
     */
    private fun <T : CuraEntity> read(json: String, includes: Map<String, String> = emptyMap()): T =
        CuraEntityMapper.mapJson<T>(
            Json.parseToJsonElement(json).jsonObject,
            includes.mapValues { Json.parseToJsonElement(it.value) }
        )!!

    @Test
    fun caseIsReadByItsProfileAndWrittenBackUnchanged() {
        // Declaring the type CuraCase is what picks the profile mapping here.
        val read: CuraCase = read(case)
        assertEquals("case1", read.id.idPart)
        assertEquals("2", read.id.version)
        assertEquals(EpisodeOfCareStatusEnum.ACTIVE, read.status)
        assertEquals("Patient/42", read.patient.id.typeAndIdPart())
        assertEquals("Basic/req1", read.request.id.typeAndIdPart())
        assertEquals("home", read.type!!.coding!!.single().code)
        assertEquals("first visit", read.comment)

        val written = CuraEntityMapper.mapToFhir(read).jsonObject
        assertEquals("EpisodeOfCare", written["resourceType"]!!.jsonPrimitive.content)
        // The comparison uses toString, since references lack their own equals. The explicit type
        // argument is needed because a toString call gives no type to infer from.
        assertEquals(read.toString(), read<CuraCase>(written.toString()).toString())
    }

    @Test
    fun includedResourceIsMappedOntoTheReferenceThatPointsAtIt() {
        // The include is keyed by req1, the id part of the case's request reference. This is what
        // lets mapJson attach the mapped request to that reference.
        val read: CuraCase = read(case, mapOf("req1" to request))
        val resolved = read.request.resolvedResource!!
        assertEquals(TaskStatus.ACCEPTED, resolved.status)
        assertEquals("Practitioner/7", resolved.requester.id.typeAndIdPart())
        // without the include the reference carries only its id
        assertNull(read<CuraCase>(case).request.resolvedResource)
    }

    @Test
    fun participantWithoutStatusTakesTheInvalidEntityHandlersSubstitute() {
        // The participant has an actor but no status. The test expects
        // ParticipationStatusEnum.ACCEPTED in its place rather than a failure or null.
        val appointment: CuraAppointment = read("""
            {"resourceType": "Appointment", "id": "a1",
             "meta": {"profile": ["http://curafhir.dk/p/CuraAppointment"]},
             "status": "booked", "start": "2024-03-01T08:00:00Z", "end": "2024-03-01T09:00:00Z",
             "participant": [{"actor": {"reference": "Practitioner/7"}}]}
        """)
        assertEquals(ParticipationStatusEnum.ACCEPTED, appointment.participant.single().status)
    }
}
