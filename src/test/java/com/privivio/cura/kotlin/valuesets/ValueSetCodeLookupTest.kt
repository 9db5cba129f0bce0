/*
 * Decodes codes through ActivityCategoryValueSet.get: a known code gives its entry with the value
 * set's system, null gives null, and an unknown code throws.
 */
package com.privivio.cura.kotlin.valuesets

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A code read from a FHIR resource is decoded through its value set's get(code). */
class ValueSetCodeLookupTest {

    @Test
    fun codeDecodesToItsEntryWithTheValueSetsSystem() {
        // The lookup takes the code string, not the Kotlin constant name.
        val entry = ActivityCategoryValueSet.get("group_session")
        assertEquals(ActivityCategoryValueSet.GROUP_SESSION, entry)
        assertEquals("http://curafhir.dk/cs/activityCategory-valueSet", entry!!.system)
    }

    @Test
    fun missingCodeIsNullAndUnknownCodeIsRefused() {
        // A null code gives null. GROUP_SESSION is the constant's name, not its code, so it throws
        // NoSuchElementException. The empty catch is where the test passes.
        assertNull(ActivityCategoryValueSet.get(null))
        try {
            ActivityCategoryValueSet.get("GROUP_SESSION")
            throw AssertionError("an unknown code must not decode")
        } catch (expected: NoSuchElementException) {
        }
    }
}
