/*
 * Concept map whose URL suffix is spelled out in full rather than taken from getConceptMapId.
 */
package com.privivio.cura.services.api.conceptmaps;

public class EarlyIdentificationWordToEarlyIdentificationReflectionMap extends ConceptMapDefinition {
    @Override
    public String getURL() {
        return URL_PREFIX + "early-identification-word_early-identification-reflection";
    }

    @Override
    protected String getConceptMapId() {
        // This id is the first 50 characters of the URL suffix above.
        return "early-identification-word_early-identification-ref";
    }
}
