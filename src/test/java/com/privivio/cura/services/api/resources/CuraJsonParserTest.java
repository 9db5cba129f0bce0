/*
 * Round-trips Cura-profiled DSTU2 JSON through a parser from the context FHIRContextHolder
 * supplies. The citizen test parses into CuraCitizenFHIR, then reads and edits the values through
 * the wrapper that wrap() returns. It encodes the underlying resource and parses the result again.
 * The bundle test parses a searchset holding both JSON constants, the timing test builds a request
 * from scratch and round-trips it, and the last test parses the citizen JSON through the basic
 * context instead.
 */
package com.privivio.cura.services.api.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Patient;
import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;
import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.parser.IParser;

import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenTerminalFlagFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPlannedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenTerminalFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTiming;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.util.FHIRContextHolder;

import java.util.Date;

import org.junit.Test;

/**
 * Profiled resources are read and written through the Cura DSTU2 context: JSON into the profile's
 * FHIR class, read and changed through its wrapper, and encoded back with the profile's extensions.
 */
public class CuraJsonParserTest {

    /**
     * Carries exactly what the first test asserts: extension values seq-7 and true, given name
     * Jane, gender female and versionId 3; its id c1 is what the flag's subject Patient/c1 points
     * at.
     */
    private static final String CITIZEN = "{\"resourceType\":\"Patient\",\"id\":\"c1\","
            + "\"meta\":{\"versionId\":\"3\",\"profile\":[\"http://curafhir.dk/p/CuraCitizen\"]},"
            + "\"extension\":[{\"url\":\"http://curafhir.dk/x/CuraCitizen/sequenceId\",\"valueString\":\"seq-7\"},"
            + "{\"url\":\"http://curafhir.dk/x/CuraCitizen/hasRPN\",\"valueBoolean\":true}],"
            + "\"active\":true,\"name\":[{\"use\":\"official\",\"family\":[\"Doe\"],\"given\":[\"Jane\"]}],"
            + "\"gender\":\"female\",\"birthDate\":\"1950-01-01\"}";

    private static final String TERMINAL_FLAG = "{\"resourceType\":\"Flag\",\"id\":\"f1\","
            + "\"meta\":{\"profile\":[\"http://curafhir.dk/p/CuraCitizenTerminalFlag\"]},"
            + "\"status\":\"active\",\"subject\":{\"reference\":\"Patient/c1\"}}";

    /**
     * JUnit 4 makes a new test instance for each test method, so every test gets its own parser
     * from the one shared context.
     */
    private final IParser parser = FHIRContextHolder.getFHIRContext().newJsonParser();

    @Test
    public void profiledResourceIsReadIntoItsCuraClassAndWrittenBackThroughTheWrapper() {
        CuraCitizenFHIR fhir = parser.parseResource(CuraCitizenFHIR.class, CITIZEN);
        CuraCitizen citizen = (CuraCitizen) fhir.wrap();

        assertEquals("seq-7", citizen.getSequenceId());
        assertEquals(Boolean.TRUE, citizen.getHasRPN());
        assertEquals("Jane", citizen.getName().getGiven());
        assertEquals(AdministrativeGenderEnum.FEMALE, citizen.getGender());
        // The meta versionId 3 is read back as the version part of the underlying resource's id.
        assertEquals("3", citizen.getFhirResource().getId().getVersionIdPart());

        citizen.setSequenceId("seq-8");
        // Only the wrapped FHIR resource is encoded here, so the setter must have written seq-8
        // into it.
        String json = parser.encodeResourceToString(citizen.getFhirResource());

        // Matches the exact compact text of the extension, so it depends on url being written
        // before valueString and on no whitespace in the output.
        assertTrue(json, json.contains("{\"url\":\"http://curafhir.dk/x/CuraCitizen/sequenceId\",\"valueString\":\"seq-8\"}"));
        assertTrue(json, json.contains("\"profile\":[\"http://curafhir.dk/p/CuraCitizen\"]"));
        assertEquals("seq-8", ((CuraCitizen) parser.parseResource(CuraCitizenFHIR.class, json).wrap()).getSequenceId());
    }

    @Test
    public void bundleEntriesAreParsedByProfileAndReferencesResolveToOtherEntries() {
        // Entry order matters: index 0 is the flag and index 1 the citizen, as the lines below
        // read them.
        String bundleJson = "{\"resourceType\":\"Bundle\",\"type\":\"searchset\",\"total\":2,"
                + "\"link\":[{\"relation\":\"self\",\"url\":\"http://server/fhir/Flag\"}],\"entry\":["
                + "{\"fullUrl\":\"http://server/fhir/Flag/f1\",\"resource\":" + TERMINAL_FLAG + "},"
                + "{\"fullUrl\":\"http://server/fhir/Patient/c1\",\"resource\":" + CITIZEN + "}]}";

        Bundle bundle = parser.parseResource(Bundle.class, bundleJson);

        assertEquals("http://server/fhir/Flag", bundle.getLink().get(0).getUrl());
        CuraCitizenTerminalFlag flag = (CuraCitizenTerminalFlag) ((CuraCitizenTerminalFlagFHIR) bundle.getEntry().get(0).getResource()).wrap();
        // assertSame demands the very object parsed for entry 1, the entry whose fullUrl ends in
        // Patient/c1, not a copy or a reference left unresolved.
        assertSame(bundle.getEntry().get(1).getResource(), flag.getCitizen().getBaseDt().getResource());
    }

    @Test
    public void timingIsWrittenAsItsStandardElementsAndProfileExtensionsAndReadBack() {
        CuraPlannedProcedureRequest request = new CuraPlannedProcedureRequest();
        CuraTiming timing = new CuraTiming();
        // Schedule under test: one fixed time 08:00:00 plus a repeat of frequency 2 per period 1
        // of unit D, that is twice a day, bounded from new Date(0).
        timing.addFixTimes("08:00:00");
        CuraTiming.Repeat repeat = new CuraTiming.Repeat(null);
        repeat.setFrequency(2);
        repeat.setPeriod(new DecimalDt(1));
        repeat.setPeriodUnits(UnitsOfTimeEnum.D);
        repeat.setBounds(new Period().setStart(new Date(0)));
        timing.setRepeat(repeat);
        request.setTiming(timing);

        String json = parser.encodeResourceToString(request.getFhirResource());

        // fixTimes is written as a profile extension with valueTime, while the bounds go out as
        // the standard boundsPeriod element.
        assertTrue(json, json.contains("{\"url\":\"http://curafhir.dk/x/CuraTiming/fixTimes\",\"valueTime\":\"08:00:00\"}"));
        assertTrue(json, json.contains("\"boundsPeriod\":{\"start\":"));
        CuraTiming read = ((CuraPlannedProcedureRequest) parser.parseResource(CuraPlannedProcedureRequestFHIR.class, json).wrap()).getTiming();
        assertEquals("08:00:00", read.getCuraFixTimes().get(0).getTime());
        assertEquals(Integer.valueOf(2), read.getRepeat().getFrequency());
        assertEquals(UnitsOfTimeEnum.D, read.getRepeat().getPeriodUnits());
        // new Date(0) equals only the same millisecond instant, so the start must survive encoding
        // and parsing without shifting.
        assertEquals(new Date(0), read.getRepeat().getBounds().getStart());
    }

    @Test
    public void basicContextReadsAProfiledResourceIntoItsBaseTypeKeepingItsExtensions() {
        // No class is given, so the JSON's resourceType picks Patient; the profile extensions are
        // kept as undeclared extensions and looked up by URL below.
        Patient patient = (Patient) FHIRContextHolder.getBasicFhirContext().newJsonParser().parseResource(CITIZEN);

        assertEquals("Doe", patient.getNameFirstRep().getFamilyAsSingleString());
        assertEquals(AdministrativeGenderEnum.FEMALE, patient.getGenderElement().getValueAsEnum());
        assertEquals("seq-7", patient.getUndeclaredExtensionsByUrl("http://curafhir.dk/x/CuraCitizen/sequenceId").get(0).getValueAsPrimitive().getValueAsString());
    }
}
