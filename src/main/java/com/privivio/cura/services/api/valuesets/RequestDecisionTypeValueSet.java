/*
 * Whether a request decision is a decision or a refusal, as an inline value set of two constants
 * with lowercase codes.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum RequestDecisionTypeValueSet implements CuraInlineValueSet {
    DECISION("decision"),
    REFUSAL("refusal");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/requestDecision-valueSet";

    /**
     * URL, ID and CODE_SYSTEM are separate literals with matching endings, so renaming the set
     * requires changing all three together.
     */
    public static final String URL = "http://curafhir.dk/vs/requestDecision-valueSet";

    public static final String ID = "requestDecision-valueSet";

    public static final IValueSetEnumBinder<RequestDecisionTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(RequestDecisionTypeValueSet.class);

    /**
     * Holds the lowercase code given by the constructor, which getCode returns unchanged.
     */
    private final String code;

    RequestDecisionTypeValueSet(String code) {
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
    public String getUrl() {
        return URL;
    }

    @Override
    public String getId() {
        return ID;
    }
}
