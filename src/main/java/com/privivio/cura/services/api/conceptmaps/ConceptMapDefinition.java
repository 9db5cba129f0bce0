/*
 * Subclasses supply only an id; getURL joins the shared prefix and that id.
 */
package com.privivio.cura.services.api.conceptmaps;

public abstract class ConceptMapDefinition {

    protected static final String URL_PREFIX = "http://curafhir.dk/cm/";

    public String getURL() {
        return URL_PREFIX + getConceptMapId();
    }
    protected abstract String getConceptMapId();
}
