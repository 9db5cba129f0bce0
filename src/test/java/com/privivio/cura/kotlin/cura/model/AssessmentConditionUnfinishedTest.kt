/*
 * Reads an FSIIIHealthCondition and then uses it only through the IAssessmentCondition interface.
 * The test clears the unfinished marker, writes the condition back with
 * CuraEntityMapper.mapToFhir, and checks that the marker's extension is gone from the JSON and
 * that reading the JSON again gives no marker.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.curadataservice.CuraEntityMapper
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Assessment conditions as the assessment services handle them, through IAssessmentCondition:
 * saving one as unfinished records the practitioner, saving it as finished drops the marker.
 */
class AssessmentConditionUnfinishedTest {

    /**
     * The unfinished marker is a nested extension with date and practitioner sub-extensions. The
     * area extension stays after the marker is cleared, so the written JSON still holds an
     * extension array for the test to read.
     */
    private val condition = """
        {"resourceType": "Condition", "id": "c1",
         "meta": {"profile": ["http://curafhir.dk/p/FSIIIHealthCondition"]},
         "code": {"coding": [{"system": "http://curafhir.dk/cs/fsiii", "code": "I1.2"}]},
         "patient": {"reference": "Patient/42"},
         "verificationStatus": "confirmed",
         "extension": [
           {"url": "http://curafhir.dk/x/FSIIIHealthCondition/area", "valueCoding": {"code": "I1"}},
           {"url": "http://curafhir.dk/x/unfinished", "extension": [
             {"url": "http://curafhir.dk/x/unfinished/date", "valueDateTime": "2024-03-01T08:00:00Z"},
             {"url": "http://curafhir.dk/x/unfinished/practitioner", "valueReference": {"reference": "Practitioner/7"}}]}]}
    """

    /**
     * The profile type is given explicitly, and the result is returned as the interface. The !!
     * makes a null mapping fail the test at once.
     */
    private fun read(json: String): IAssessmentCondition =
        CuraEntityMapper.mapJson<FSIIIHealthCondition>(Json.parseToJsonElement(json).jsonObject, emptyMap())!!

    @Test
    fun conditionSavedAsFinishedLosesItsUnfinishedMarker() {
        val read = read(condition)
        assertEquals("Practitioner/7", read.unfinished!!.practitioner.id.typeAndIdPart())
        assertEquals("Patient/42", read.patient.id.typeAndIdPart())

        // The marker is cleared through the interface's setter, as the assessment services would
        // do, before anything is written.
        read.unfinished = null
        val written = CuraEntityMapper.mapToFhir(read).jsonObject
        val urls = written["extension"]!!.jsonArray.map { it.jsonObject["url"]!!.jsonPrimitive.content }
        assertFalse(urls.contains("http://curafhir.dk/x/unfinished"))
        assertNull(read(written.toString()).unfinished)
    }
}
