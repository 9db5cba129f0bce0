/*
 * Gives three constants capitalized codes (Booking, Planning and None) and answers the
 * CuraInlineValueSet getters with the shared system, ID and URL constants. VALUESET_BINDER exposes
 * the set to HAPI FHIR.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum PlanningSystemValueSet implements CuraInlineValueSet{
    BOOKING("Booking"),
    PLANNING("Planning"),
    NONE("None");


    public static final String ID = "planningSystem-valueSet";

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/planningSystem-valueSet";
    public static final String URL = "http://curafhir.dk/vs/planningSystem-valueSet";
    public static final IValueSetEnumBinder<PlanningSystemValueSet> VALUESET_BINDER = new CuraEnumBinder<>(PlanningSystemValueSet.class);

    /**
     * The code differs in case from name(): NONE writes "None", so code strings cannot be passed
     * to valueOf.
     */
    private final String code;

    PlanningSystemValueSet(String code) {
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
