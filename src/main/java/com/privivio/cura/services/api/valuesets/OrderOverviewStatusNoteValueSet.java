/*
 * Has the same shape as OrderOverviewFollowupNoteValueSet, with its own constants and identifiers:
 * three constants whose codes match their names, getters returning the shared system, ID and URL,
 * and a HAPI FHIR binder in VALUESET_BINDER.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum OrderOverviewStatusNoteValueSet implements CuraInlineValueSet{
    NOT_SELECTED("NOT_SELECTED"),
    WITH_STATUS_NOTE("WITH_STATUS_NOTE"),
    WITHOUT_STATUS_NOTE("WITHOUT_STATUS_NOTE");


    public static final String ID = "orderOverviewStatusNote-valueSet";

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/orderOverviewStatusNote-valueSet";
    public static final String URL = "http://curafhir.dk/vs/orderOverviewStatusNote-valueSet";
    public static final IValueSetEnumBinder<OrderOverviewStatusNoteValueSet> VALUESET_BINDER = new CuraEnumBinder<>(OrderOverviewStatusNoteValueSet.class);

    /**
     * Because the code is stored apart from name(), a renamed constant keeps writing the same
     * code.
     */
    private final String code;

    OrderOverviewStatusNoteValueSet(String code) {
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
