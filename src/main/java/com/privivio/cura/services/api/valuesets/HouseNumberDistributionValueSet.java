/*
 * Enumerates the three house number distribution choices as a value set. Each constant carries its
 * own code, while system, id and url come from static constants shared by every constant.
 * VALUESET_BINDER is built once per enum class for code lookups.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

/**
 * ValueSet with different values for incorporating even,odd
 * and <b>all</b> into a value
 * 
 */
public enum HouseNumberDistributionValueSet implements CuraInlineValueSet{

    ALL("ALL"),
    EVEN("EVEN"),
    ODD("ODD");


    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/houseNumberDistribution-valueSet";
    public final static String ID = "houseNumberDistribution-valueSet";
    public final static String URL = "http://curafhir.dk/vs/houseNumberDistribution-valueSet";
    /**
     * Built from the enum class so one binder serves all three constants; typed as HAPI's
     * IValueSetEnumBinder interface.
     */
    public final static IValueSetEnumBinder<HouseNumberDistributionValueSet> VALUESET_BINDER = new CuraEnumBinder<HouseNumberDistributionValueSet>(HouseNumberDistributionValueSet.class);

    private final String code;

    HouseNumberDistributionValueSet(String code) {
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
