/*
 * Aid statuses as an inline value set, each code spelled like its constant name; for example,
 * SENT_TO_DEPOT has code SENT_TO_DEPOT. getSystem, getId and getUrl return static strings common
 * to all six constants.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum KmdNexusAidStatusEnum implements CuraInlineValueSet {
    DELIVERED("DELIVERED"),
    TO_BE_TAKEN_HOME("TO_BE_TAKEN_HOME"),
    TO_BE_REPAIRED("TO_BE_REPAIRED"),
    TRANSFER_REQUEST("TRANSFER_REQUEST"),
    TRANSFER_IN_PROGRESS("TRANSFER_IN_PROGRESS"),
    SENT_TO_DEPOT("SENT_TO_DEPOT");


    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/kmdNexusAidStatus-valueSet";
    public final static String ID = "kmdNexusAidStatus-valueSet";
    public final static String URL = "http://curafhir.dk/vs/kmdNexusAidStatus-valueSet";
    public final static IValueSetEnumBinder<KmdNexusAidStatusEnum> VALUESET_BINDER = new CuraEnumBinder<KmdNexusAidStatusEnum>(KmdNexusAidStatusEnum.class);


    private final String code;

    /**
     * Explicitly private, which enum constructors are in any case; it only records the code passed
     * by each constant declaration.
     */
    private KmdNexusAidStatusEnum(String code){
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
