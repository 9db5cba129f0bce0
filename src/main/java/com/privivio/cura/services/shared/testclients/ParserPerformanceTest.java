/*
 * Times eight ways of parsing the same fixed Practitioner JSON document and reports each rate
 * through a caller-supplied string consumer. The parsers come from four contexts: two from
 * FHIRContextHolder, a plain DSTU2 context, and a DSTU2 context that has FhirProfileMap's
 * profile-to-class entries registered. Each parser is tried twice: once with the target class
 * given and once left to pick the type itself. run drives the tests one after another in a fixed
 * order, and test does the timing and formats the result. Nothing is returned; parsed resources
 * are discarded.
 */
package com.privivio.cura.services.shared.testclients;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.model.dstu2.resource.Practitioner;
import ca.uhn.fhir.parser.IParser;

import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.fhir.FhirProfileMap;
import com.privivio.cura.services.api.util.FHIRContextHolder;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import org.hl7.fhir.instance.model.api.IBaseResource;

public class ParserPerformanceTest {
    /**
     * The number of parses per timed run; the rate formula in test depends on this value through a
     * hard-coded literal.
     */
    private static final int COUNT = 10000;
    /**
     * The single input parsed in every iteration, so all eight measurements handle identical
     * content.
     */
    private static final String JSON = "{\"resourceType\":\"Practitioner\",\"id\":\"jane\",\"meta\":{\"versionId\":\"1\",\"lastUpdated\":\"2019-04-25T18:05:38.436+02:00\",\"profile\":[\"http://curafhir.dk/p/CuraPractitioner\"],\"tag\":[{\"code\":\"1556208338436\",\"display\":\"DATE_CREATED\"},{\"code\":\"CuraMaintenanceUser|Systemadministrator|Vendor\",\"display\":\"UPDATER_USER_NAME\"}],\"extension\":[{\"url\":\"http://curafhir.dk/x/meta/clientUpdatedTimestamp\",\"extension\":[{\"url\":\"http://curafhir.dk/x/CuraTimestamp/instant\",\"valueInstant\":\"2019-04-25T18:05:38.436+02:00\"},{\"url\":\"http://curafhir.dk/x/CuraTimestamp/organization\",\"valueReference\":{\"reference\":\"Organization/Vendor\"}},{\"url\":\"http://curafhir.dk/x/CuraTimestamp/practitioner\",\"valueReference\":{\"reference\":\"Practitioner/CuraMaintenanceUser\"}},{\"url\":\"http://curafhir.dk/x/CuraTimestamp/practitionerRole\",\"valueCoding\":{\"system\":\"http://curafhir.dk/cs/PractitionerRole\",\"code\":\"Systemadministrator\",\"display\":\"Systemadministrator\"}}]},{\"url\":\"http://curafhir.dk/x/meta/clientCreatedTimestamp\",\"extension\":[{\"url\":\"http://curafhir.dk/x/CuraTimestamp/instant\",\"valueInstant\":\"2019-04-25T18:05:38.436+02:00\"},{\"url\":\"http://curafhir.dk/x/CuraTimestamp/organization\",\"valueReference\":{\"reference\":\"Organization/Vendor\"}},{\"url\":\"http://curafhir.dk/x/CuraTimestamp/practitioner\",\"valueReference\":{\"reference\":\"Practitioner/CuraMaintenanceUser\"}},{\"url\":\"http://curafhir.dk/x/CuraTimestamp/practitionerRole\",\"valueCoding\":{\"system\":\"http://curafhir.dk/cs/PractitionerRole\",\"code\":\"Systemadministrator\",\"display\":\"Systemadministrator\"}}]}]},\"extension\":[{\"url\":\"http://curafhir.dk/x/CuraPractitioner/loginOrganization\",\"valueReference\":{\"reference\":\"Organization/1b1fbde4-fe78-11e6-bc64-92361f002671\"}},{\"url\":\"http://curafhir.dk/x/CuraPractitioner/loginOrganization\",\"valueReference\":{\"reference\":\"Organization/7198ab82-876e-4e01-b28f-f11688d25cd0\"}},{\"url\":\"http://curafhir.dk/x/CuraPractitioner/securityRole\",\"valueReference\":{\"reference\":\"Basic/AllAccessInformationRole\"}},{\"url\":\"http://curafhir.dk/x/CuraPractitioner/securityRole\",\"valueReference\":{\"reference\":\"Basic/PractitionerManager\"}},{\"url\":\"http://curafhir.dk/x/CuraPractitioner/securityRole\",\"valueReference\":{\"reference\":\"Basic/ConceptMapManager\"}},{\"url\":\"http://curafhir.dk/x/CuraPractitioner/securityRole\",\"valueReference\":{\"reference\":\"Basic/SystemSettingManager\"}},{\"url\":\"http://curafhir.dk/x/CuraPractitioner/securityRole\",\"valueReference\":{\"reference\":\"Basic/ReaderRole\"}},{\"url\":\"http://curafhir.dk/x/CuraPractitioner/securityRole\",\"valueReference\":{\"reference\":\"Basic/FeatureConfigurationManager\"}},{\"url\":\"http://curafhir.dk/x/CuraPractitioner/securityRole\",\"valueReference\":{\"reference\":\"Basic/WriteAllRole\"}},{\"url\":\"http://curafhir.dk/x/CuraPractitioner/securityRole\",\"valueReference\":{\"reference\":\"Basic/LocationManager\"}},{\"url\":\"http://curafhir.dk/x/CuraPractitioner/securityRole\",\"valueReference\":{\"reference\":\"Basic/DeleterRole\"}},{\"url\":\"http://curafhir.dk/x/CuraPractitioner/securityRole\",\"valueReference\":{\"reference\":\"Basic/OrganizationManager\"}},{\"url\":\"http://curafhir.dk/x/CuraPractitioner/securityRole\",\"valueReference\":{\"reference\":\"Basic/ValuesetManager\"}},{\"url\":\"http://curafhir.dk/x/CuraPractitioner/securityRole\",\"valueReference\":{\"reference\":\"Basic/WriterRole\"}}],\"identifier\":[{\"system\":\"http://identity.example\",\"value\":\"0a7bee47-4316-4013-890a-8649a81e6002\"}],\"active\":true,\"name\":{\"family\":[\"Doe\"],\"given\":[\"Jane\"]},\"telecom\":[{\"id\":\"88382367-64ef-4b44-b538-a074f51d4d24\",\"system\":\"phone\",\"value\":\"55501234\",\"rank\":1},{\"id\":\"aba7d859-b0e4-4628-9001-52055a3614fd\",\"system\":\"email\",\"value\":\"jane@mail.example\",\"rank\":2}],\"practitionerRole\":[{\"id\":\"30e64c3d-70b5-41bb-89cc-e3e158fc8e15\",\"role\":{\"coding\":[{\"system\":\"http://curafhir.dk/cs/PractitionerRole\",\"code\":\"Systemadministrator\",\"display\":\"Systemadministrator\"}]}}]}";

    private IParser customParser = FHIRContextHolder.getBasicFhirContext().newJsonParser();
    private IParser customParserCuraContext = FHIRContextHolder.getFHIRContext().newJsonParser();
    private IParser hapiParser = FhirContext.forDstu2().newJsonParser();
    /**
     * Assigned in the constructor, not inline, because its context needs the profile registrations
     * applied before the parser is created.
     */
    private IParser hapiParserCuraContext;
    private final Consumer<String> logger;

    public ParserPerformanceTest(Consumer<String> logger) {
        // A separate context from the one behind hapiParser, so registering profile types here
        // leaves hapiParser's behaviour unchanged.
        FhirContext context = FhirContext.forDstu2();
        // Raw Map.Entry with casts: each key is taken as a profile URL string and each value as
        // the class to instantiate for resources declaring that profile. Type checks on these
        // casts happen only at runtime.
        for (Map.Entry entry : FhirProfileMap.getMap().entrySet()) {
            context.setDefaultTypeForProfile((String) entry.getKey(), (Class) entry.getValue());
        }
        hapiParserCuraContext = context.newJsonParser();
        // The consumer receives one formatted line for each test, eight per run.
        this.logger = logger;
    }

    /**
     * Runs the eight tests in sequence on the current thread; their timings do not overlap. Each
     * pair compares an explicit target class with type detection by the parser.
     */
    public void run() {
        test(s -> customParser.parseResource(Practitioner.class, s),"custom parser with class specified");
        test(s -> customParser.parseResource(s),"custom parser");
        // Same parser, but the target is the Cura Practitioner class rather than the plain DSTU2
        // Practitioner.
        test(s -> customParserCuraContext.parseResource(CuraPractitionerFHIR.class, s),"custom parser cura context with class specified");
        test(s -> customParserCuraContext.parseResource(s),"custom parser cura context");
        test(s -> hapiParser.parseResource(Practitioner.class, s),"hapi parser with class specified");
        test(s -> hapiParser.parseResource(s),"hapi parser");
        // Lets the profile-registered HAPI context be compared directly with the FHIRContextHolder
        // context on the same target class.
        test(s -> hapiParserCuraContext.parseResource(CuraPractitionerFHIR.class, s),"hapi parser cura context with class specified");
        test(s -> hapiParserCuraContext.parseResource(s),"hapi parser cura context");
    }

    /**
     * Measures wall-clock time with System.nanoTime around COUNT calls of the given parse
     * function. The elapsed time includes loop and lambda overhead as well as parsing.
     */
    private void test(Function<String, IBaseResource> parser, String label) {
        long start = System.nanoTime();
        for (int i = 0; i < COUNT; i++) {
            // The result is discarded; only the time spent producing it counts.
            parser.apply(JSON);
        }
        // 10000000000000L is COUNT times the nanoseconds in a second (10000 × 1,000,000,000), so
        // dividing it by the elapsed nanoseconds gives parses per second. For example, 10000
        // parses taking 2,000,000,000 ns give 10000000000000 / 2000000000 = 5000. The division is
        // integer and truncates, and the literal must change along with COUNT.
        logger.accept(String.format("ParserPerformanceTestClient %s: %s resources per second", label, 10000000000000l / (System.nanoTime() - start)));
    }
}
