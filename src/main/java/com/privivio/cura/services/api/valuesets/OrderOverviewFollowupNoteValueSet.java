/*
 * Defines three constants whose codes are spelled exactly like their names but are held in a code
 * field rather than derived from name(). The CuraInlineValueSet getters return the shared system,
 * ID and URL constants, and VALUESET_BINDER exposes the set to HAPI FHIR.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum OrderOverviewFollowupNoteValueSet implements CuraInlineValueSet{
    NOT_SELECTED("NOT_SELECTED"),
    WITH_FOLLOWUP_NOTE("WITH_FOLLOWUP_NOTE"),
    WITHOUT_FOLLOWUP_NOTE("WITHOUT_FOLLOWUP_NOTE");


    public static final String ID = "orderOverviewFollowupNote-valueSet";

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/orderOverviewFollowupNote-valueSet";
    public static final String URL = "http://curafhir.dk/vs/orderOverviewFollowupNote-valueSet";
    public static final IValueSetEnumBinder<OrderOverviewFollowupNoteValueSet> VALUESET_BINDER = new CuraEnumBinder<>(OrderOverviewFollowupNoteValueSet.class);

    /**
     * Because the code is kept apart from name(), renaming a constant leaves its stored code
     * unchanged.
     */
    private final String code;

    OrderOverviewFollowupNoteValueSet(String code) {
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
