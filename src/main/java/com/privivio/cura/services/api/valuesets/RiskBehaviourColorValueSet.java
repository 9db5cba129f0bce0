/*
 * Three colours for risk behaviour as an inline value set. Codes are capitalised words such as
 * "Red", not the upper-case constant names, and URL is the value-set prefix followed by ID.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum RiskBehaviourColorValueSet implements CuraInlineValueSet {
    RED("Red"),
    YELLOW("Yellow"),
    GREEN("Green");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/riskBehaviourColor-valueSet";

    public static final String ID = "riskBehaviourColor-valueSet";

    public static final String URL = "http://curafhir.dk/vs/" + ID;

    public static final IValueSetEnumBinder<RiskBehaviourColorValueSet> VALUESET_BINDER = new CuraEnumBinder<>(RiskBehaviourColorValueSet.class);

    /**
     * Filled by the constructor and returned unchanged by getCode, so YELLOW emits "Yellow".
     */
    private final String code;

    RiskBehaviourColorValueSet(String code) {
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
