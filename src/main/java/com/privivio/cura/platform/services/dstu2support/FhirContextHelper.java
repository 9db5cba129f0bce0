package com.privivio.cura.platform.services.dstu2support;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.okhttp.client.OkHttpRestfulClientFactory;
import ca.uhn.fhir.parser.json.jackson.JacksonStructure;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.lang.reflect.Field;

public class FhirContextHelper {

    /**
     * Guarded by the synchronized method below, since two contexts call initializeContext and the
     * mapper is shared.
     */
    private static boolean objectMapperInitialized;

    /**
     * Set up recipe for HAPI FHIR initialization so we can modify settings right after FHIR context is
     * created and before it has been used the first time.
     *
     * @param   fhirContext
     *              HAPI FHIR Context.
     */
    public static void initializeContext(FhirContext fhirContext) {
        initializeObjectMapper();

        fhirContext.setRestfulClientFactory(new OkHttpRestfulClientFactory(fhirContext));
    }

    /**
     *  Make sure to initialize shared object mapper only once.
     */
    private static synchronized void initializeObjectMapper() {
        if (!objectMapperInitialized) {
            doInitializeObjectMapper();

            // Set only after tuning succeeds, so a failure leaves the flag false and a later call
            // tries again.
            objectMapperInitialized = true;
        }
    }

    private static void doInitializeObjectMapper() {
        final ObjectMapper jsonObjectMapper = readObjectMapperFromJacksonStructure();

        // The change applies to the one static mapper that HAPI's Jackson parser uses, so it
        // affects every context in the process.
        jsonObjectMapper.disable(SerializationFeature.FLUSH_AFTER_WRITE_VALUE);
    }

    /**
     * We need hook in into jackson json parser in HAPI to get and modify objectMapper so we can fine-tune
     * the parser.
     */
    private static ObjectMapper readObjectMapperFromJacksonStructure() {
        ObjectMapper jacksonObjectMapper = null;

        try {
            // Reads a private static field by reflection; if HAPI renames or removes it, class
            // setup fails with IllegalStateException.
            final Field objectMapperField = JacksonStructure.class.getDeclaredField("OBJECT_MAPPER");

            objectMapperField.setAccessible(true);

            jacksonObjectMapper = (ObjectMapper) objectMapperField.get(null);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }

        return jacksonObjectMapper;
    }
}
