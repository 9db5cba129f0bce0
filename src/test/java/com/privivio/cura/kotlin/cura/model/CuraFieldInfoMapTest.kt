/*
 * Queries CuraFieldInfoMap with a profile url and a search path, and checks the returned field
 * info: the extension url when the value is stored as an extension, the types, the multitype flag
 * and whether the field is the citizen link. It also checks that a core profile is answered and
 * that an unknown path gives null.
 */
package com.privivio.cura.kotlin.cura.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The field table the offline search reads: where a search path is stored (an extension url or a
 * plain element), its types, and whether it is the citizen link.
 */
class CuraFieldInfoMapTest {

    /**
     * The same map answers every query. Each lookup is keyed by the profile url and a dotted
     * search path.
     */
    private val map = CuraFieldInfoMap()

    @Test
    fun searchPathsKeepTheirStorageTypesAndCitizenLink() {
        val boform = "http://curafhir.dk/p/BoformQuestionnaireResponse"
        // The subject is a plain element, so it has no extension url, and it is the only field
        // asserted here as the citizen link.
        val subject = map.fieldInfo(boform, "subject")!!
        assertTrue(subject.patientAware)
        assertNull(subject.extensionUrl)
        assertEquals(listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), subject.types)
        assertEquals(
            "http://curafhir.dk/x/BoformQuestionnaireResponse/enrollmentDate",
            map.fieldInfo(boform, "enrollmentDate")!!.extensionUrl
        )
        // Nested paths are looked up by their full dotted form, not segment by segment.
        assertTrue(map.fieldInfo(boform, "group.group.question.answer.value")!!.isBaseMultitype)

        val notice = "http://curafhir.dk/p/CuraNotice"
        assertNull(map.fieldInfo(notice, "code")!!.extensionUrl)
        assertFalse(map.fieldInfo(notice, "creator")!!.patientAware)
        // The creator is stored as an extension but, unlike the subject, is not the citizen link.
        assertEquals("http://curafhir.dk/x/CuraNotice/creator", map.fieldInfo(notice, "creator")!!.extensionUrl)

        val content = map.fieldInfo("http://curafhir.dk/p/CuraForwardedEmerMunicipalityReferral", "payload.content")!!
        assertEquals(listOf("string"), content.types)
        assertTrue(content.isBaseMultitype)
    }

    @Test
    fun profilesOutsideCuraAreAnsweredByTheCoreTable() {
        // CuraCitizen is looked up in the Cura map, yet an answer still comes back. A path the
        // profile lacks gives null, not an exception.
        assertEquals(
            listOf("Identifier"),
            map.fieldInfo("http://curafhir.dk/p/CuraCitizen", "identifier")!!.types
        )
        assertNull(map.fieldInfo("http://curafhir.dk/p/CuraCase", "noSuchField"))
    }
}
