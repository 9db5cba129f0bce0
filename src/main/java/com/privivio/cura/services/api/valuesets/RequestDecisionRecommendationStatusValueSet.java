/*
 * Statuses of a decision recommendation as an inline value set. Each constant passes a code equal
 * to its own name, and the system, id and URL all carry the text
 * "request-decision-task-status-valueSet".
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum RequestDecisionRecommendationStatusValueSet implements CuraInlineValueSet {

    /**
     * The codes repeat the constant names exactly, but because they are kept in a field, a
     * constant could be renamed without changing the code it emits.
     */
    CREATED("CREATED"),
    READY_FOR_APPROVAL("READY_FOR_APPROVAL"),
    APPROVED("APPROVED"),
    DECLINED("DECLINED"),
    NEEDS_REWORK("NEEDS_REWORK"),
    CLOSED("CLOSED");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/request-decision-task-status-valueSet";

    public static final String ID = "request-decision-task-status-valueSet";

    public static final String URL = "http://curafhir.dk/vs/" + ID;

    public static final IValueSetEnumBinder<RequestDecisionRecommendationStatusValueSet> VALUESET_BINDER = new CuraEnumBinder<>(RequestDecisionRecommendationStatusValueSet.class);

    private final String code;

    RequestDecisionRecommendationStatusValueSet(String code) {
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
