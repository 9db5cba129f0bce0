/*
 * Housing owner types as an inline value set whose codes are Danish words rather than the constant
 * names; for example, MUNICIPAL has code Kommunal.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum HousingOwnerTypeValueSet implements CuraInlineValueSet {
    
    MUNICIPAL("Kommunal"), 
    REGIONAL("Regional"), 
    INDEPENDENT("Selvejende"), 
    PRIVATE("Privat");
    
    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/housing-owner-type-valueSet";
    public final static String ID = "housing-owner-type-valueSet";
    public final static String URL = "http://curafhir.dk/vs/housing-owner-type-valueSet";
    /**
     * Uses the diamond form; the type argument is inferred from the declared field type.
     */
    public final static IValueSetEnumBinder<HousingOwnerTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(HousingOwnerTypeValueSet.class);
    
    private final String code;
    
    HousingOwnerTypeValueSet(String code) {
        this.code = code;
    }
    
    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }
    
    /**
     * Returns the Danish code, so code lookups must use Privat, not PRIVATE; name() and getCode()
     * differ for all four constants.
     */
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
