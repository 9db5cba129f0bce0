/*
 * Lists the reasons a case can be completed with, as an inline value set. Each constant carries
 * its own code string, and all six share one system, id and URL. URL is the value-set prefix
 * followed by ID.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ReasonCompleted implements CuraInlineValueSet {
    PROCESSED("processed"),
    CLOSED_BY_CITIZEN_REQUEST("closed by citizen request"),
    /**
     * This code adds the word "to" that the constant name lacks, so it cannot be derived from
     * name() by changing case and underscores.
     */
    CITIZEN_MOVED_ANOTHER_MUNICIPALITY("citizen moved to another municipality"),
    CITIZEN_DEATH("citizen death"),
    CLOSED_WITHOUT_FURTHER_PROCESSING("closed without further processing"),
    DECIDED("decided");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/reasonCompleted";

    public static final String ID = "reasonCompleted";

    public static final String URL = "http://curafhir.dk/vs/" + ID;

    public static final IValueSetEnumBinder<ReasonCompleted> VALUESET_BINDER = new CuraEnumBinder<>(ReasonCompleted.class);

    private final String code;

    ReasonCompleted(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
