/*
 * Waiting-list statuses as a four-member coded value set. Codes are stored per constant, while
 * system, id and url are shared class constants. VALUESET_BINDER wraps the enum for HAPI FHIR
 * binding.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum WaitingListStatusEnum implements CuraInlineValueSet {

    INITIAL("Initial"),
    WAITING("Waiting"),
    PROCESSED("Processed"),
    CLOSED("Closed");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/waitingListStatus-valueSet";
    public static final String ID = "waitingListStatus-valueSet";
    public static final String URL = "http://curafhir.dk/vs/waitingListStatus-valueSet";
    public static final IValueSetEnumBinder<WaitingListStatusEnum> VALUESET_BINDER = new CuraEnumBinder<>(WaitingListStatusEnum.class);
    /**
     * Codes are capitalized (PROCESSED has code Processed), so exact code matching is
     * case-sensitive.
     */
    private final String code;

    WaitingListStatusEnum(String code) {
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
