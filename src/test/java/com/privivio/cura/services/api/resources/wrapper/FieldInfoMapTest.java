package com.privivio.cura.services.api.resources.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;

import org.junit.Test;

/**
 * The field information the offline search reads is found from a wrapper class through its
 * profile, in the tables the registered providers supply.
 */
public class FieldInfoMapTest {

    @Test
    public void wrapperFieldResolvesToTheExtensionItsResourceIsWrittenWith() {
        FieldInfoMap.FieldInfo sequenceId = FieldInfoMap.getFieldInfo(CuraCitizen.class, "sequenceId");

        // The wrapper field maps to the extension URL constant of its FHIR class.
        assertEquals(CuraCitizenFHIR.EXTURL_SEQUENCEID, sequenceId.getExtensionUrl());
        // Types are FHIR type names; "string" matches the valueString the extension is written
        // with.
        assertArrayEquals(new String[] {"string"}, sequenceId.getTypes());
    }

    @Test
    public void baseFieldHasNoExtensionAndUnknownFieldHasNoInfo() {
        // A standard element still has field info, only without an extension URL. An unknown field
        // has no info at all, so callers must check for null first.
        assertNull(FieldInfoMap.getFieldInfo(CuraCitizen.class, "birthDate").getExtensionUrl());
        assertNull(FieldInfoMap.getFieldInfo(CuraCitizen.class, "noSuchField"));
    }
}
