/*
 * Two statuses for a request decision, in progress and completed, as an inline value set in which
 * both constants share one system, id and URL.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum RequestDecisionStatusValueSet implements CuraInlineValueSet {
    /**
     * This code is camel case, "inProgress", unlike the spaced or upper-case codes used by the
     * other enums here.
     */
    IN_PROGRESS("inProgress"),
    COMPLETED("completed");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/requestDecisionStatus-valueSet";

    /**
     * URL is a literal rather than derived from ID. The two end in the same text and must be kept
     * matching by hand.
     */
    public static final String URL = "http://curafhir.dk/vs/requestDecisionStatus-valueSet";

    public static final String ID = "requestDecisionStatus-valueSet";

    public static final IValueSetEnumBinder<RequestDecisionStatusValueSet> VALUESET_BINDER = new CuraEnumBinder<>(RequestDecisionStatusValueSet.class);

    private final String code;

    RequestDecisionStatusValueSet(String code) {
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
