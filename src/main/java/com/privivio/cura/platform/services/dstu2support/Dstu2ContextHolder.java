/*
 * Holds two process-wide DSTU2 FHIR contexts, one set up with the Cura parser and one with the
 * base parser, and hands out JSON parsers for each. The static block configures both once at class
 * load, before any getter can run. Both get lenient error handling and FhirContextHelper tuning,
 * and only the Cura context gets profile mappings. Each thread lazily creates its own parser and
 * then reuses it, so no parser instance is shared across threads.
 */
package com.privivio.cura.platform.services.dstu2support;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.parser.IParser;
import ca.uhn.fhir.parser.LenientErrorHandler;

import com.privivio.cura.platform.services.fhirversionsupport.FhirContextHolder;
import com.privivio.cura.services.api.resources.fhir.FhirProfileMap;
import com.privivio.cura.services.api.util.FhirContextWithBaseFhirParser;
import com.privivio.cura.services.api.util.FhirContextWithCuraFhirParser;

import java.util.Map;

import org.hl7.fhir.instance.model.api.IBaseResource;

public class Dstu2ContextHolder implements FhirContextHolder {
    private static final FhirContext CURA_CONTEXT_DSTU2 = FhirContextWithCuraFhirParser.forDstu2();
    private static final FhirContext BASIC_CONTEXT_DSTU2 = FhirContextWithBaseFhirParser.forDstu2();

    private static final ThreadLocal<IParser> CURA_PARSER_DSTU_2 = new ThreadLocal<>();
    private static final ThreadLocal<IParser> BASIC_PARSER_DSTU_2 = new ThreadLocal<>();

    static {
        // With false, the lenient handler tolerates parse errors instead of throwing, and does not
        // log them.
        CURA_CONTEXT_DSTU2.setParserErrorHandler(new LenientErrorHandler(false));
        BASIC_CONTEXT_DSTU2.setParserErrorHandler(new LenientErrorHandler(false));

        // Pass contexts on to FhirContextHelper for tuning of the HAPI FHIR context
        FhirContextHelper.initializeContext(CURA_CONTEXT_DSTU2);
        FhirContextHelper.initializeContext(BASIC_CONTEXT_DSTU2);

        // Register the default resource class for each known profile.
        for (Map.Entry<String, ? extends Class<? extends IBaseResource>> profileClassEntry
            : FhirProfileMap.getMap().entrySet()) {

            // Only the Cura context gets these mappings, so resources it parses come back as the
            // registered profile classes, while the basic context yields plain types.
            CURA_CONTEXT_DSTU2.setDefaultTypeForProfile(
                profileClassEntry.getKey(),
                profileClassEntry.getValue()
            );
        }
    }

    @Override
    public FhirContext getBasicContext() {
        return BASIC_CONTEXT_DSTU2;
    }

    @Override
    public FhirContext getCuraContext() {
        return CURA_CONTEXT_DSTU2;
    }

    @Override
    public IParser getBasicParser() {
        IParser parser = BASIC_PARSER_DSTU_2.get();

        if (parser == null) {
            parser = BASIC_CONTEXT_DSTU2.newJsonParser();

            BASIC_PARSER_DSTU_2.set(parser);
        }

        return parser;
    }

    @Override
    public IParser getCuraParser() {
        IParser parser = CURA_PARSER_DSTU_2.get();

        if (parser == null) {
            parser = CURA_CONTEXT_DSTU2.newJsonParser();

            CURA_PARSER_DSTU_2.set(parser);
        }

        return parser;
    }
}
