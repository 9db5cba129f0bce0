/*
 * Statuses of a request task case as an inline value set. Each constant holds a lowercase code,
 * and all four share the system, id and URL below, with the URL being the value-set prefix
 * followed by ID.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum RequestTaskCaseStatus implements CuraInlineValueSet {

    /**
     * This gives the code "in progress" with a space, whereas RequestDecisionStatusValueSet uses
     * "inProgress" for its constant of the same name.
     */
    IN_PROGRESS("in progress"),
    WAITING("waiting"),
    REJECTED("rejected"),
    COMPLETED("completed");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/requestTaskCaseStatus";

    public static final String ID = "requestTaskCaseStatus";

    public static final String URL = "http://curafhir.dk/vs/" + ID;

    public static final IValueSetEnumBinder<RequestTaskCaseStatus> VALUESET_BINDER = new CuraEnumBinder<>(RequestTaskCaseStatus.class);

    private final String code;

    RequestTaskCaseStatus(String code) {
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
