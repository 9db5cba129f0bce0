/*
 * Intents a request can carry, as an inline value set. Codes are lowercase words with spaces where
 * the constant name has underscores; for example, REFLEX_ORDER gives "reflex order".
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum RequestIntent implements CuraInlineValueSet {
    PROPOSAL("proposal"),
    PLAN("plan"),
    ORDER("order"),
    /**
     * The constant name ORIGINAL_Order mixes cases, but its code is "original order" like the
     * others. Enum valueOf needs the mixed-case spelling.
     */
    ORIGINAL_Order("original order"),
    REFLEX_ORDER("reflex order"),
    FILLER_ORDER("filler order"),
    INSTANCE_ORDER("instance order"),
    OPTION("option");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/requestIntent";

    public static final String ID = "requestIntent";

    public static final String URL = "http://curafhir.dk/vs/" + ID;

    public static final IValueSetEnumBinder<RequestIntent> VALUESET_BINDER = new CuraEnumBinder<>(RequestIntent.class);

    private final String code;

    RequestIntent(String code) {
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
