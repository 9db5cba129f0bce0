/*
 * Checks that CoreEntityMapper reads a FHIR Basic resource into a CitizenCareProvider, and that
 * CitizenCareProviderMapper writes it back so that reading it again gives the same text form. It
 * also checks that reading a resource without the organization extension fails with a message that
 * names the field. Both tests share one JSON fixture and the read helper.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreEntityMapper
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** A core profile read from the server's FHIR JSON and written back for a save. */
class CitizenCareProviderMappingTest {

    /**
     * Each property the first test asserts comes from here: the id and versionId, the single code,
     * the subject, and two extensions. The second test renames the organization extension's url.
     */
    private val fhir = """
        {"resourceType": "Basic", "id": "ccp1",
         "meta": {"profile": ["http://curafhir.dk/p/CitizenCareProvider"], "versionId": "3"},
         "code": {"coding": [{"system": "http://curafhir.dk/cs/care-provider", "code": "homecare"}]},
         "subject": {"reference": "Patient/42"},
         "extension": [
           {"url": "http://curafhir.dk/x/CitizenCareProvider/organization", "valueReference": {"reference": "Organization/7"}},
           {"url": "http://curafhir.dk/x/CitizenCareProvider/deleted", "valueBoolean": false}]}
    """

    /**
     * The type argument of mapJson is inferred from the declared return type. The includes map is
     * empty, so references keep only their type and id.
     */
    private fun read(json: String): CitizenCareProvider? =
        CoreEntityMapper.mapJson(Json.parseToJsonElement(json).jsonObject, emptyMap())

    @Test
    fun profileIsReadFromFhirAndWrittenBackUnchanged() {
        val provider = read(fhir)!!
        assertEquals("ccp1", provider.id.idPart)
        assertEquals("3", provider.id.version)
        assertEquals("Patient/42", provider.subject.id.typeAndIdPart())
        assertEquals("Organization/7", provider.organization.id.typeAndIdPart())
        assertEquals("homecare", provider.code.coding!!.single().code)
        assertEquals(false, provider.deleted)

        // Writing goes through the profile's own mapper, not CoreEntityMapper. The written object
        // is turned back into a string and read again, so the round trip uses the same path as the
        // original read.
        val written: JsonObject = CitizenCareProviderMapper.mapToFhir(provider)!!
        assertEquals("Basic", written["resourceType"]!!.jsonPrimitive.content)
        // Reference has no equals of its own; its text form holds type and id
        assertEquals(provider.toString(), read(written.toString()).toString())
    }

    @Test
    fun aCareProviderWithoutItsOrganizationIsRefusedNamingTheField() {
        try {
            // Renaming the url keeps the extension but under an unknown url, so the organization
            // is absent. If mapJson returns instead of throwing, fail raises an AssertionError,
            // which the PlatformServiceException catch does not swallow.
            read(fhir.replace("CitizenCareProvider/organization", "CitizenCareProvider/other"))
            fail("a required field is missing")
        } catch (e: PlatformServiceException) {
            assertTrue(e.message, e.message!!.contains("CitizenCareProvider.organization"))
        }
    }
}
