/*
 * Two linkage types as an inline value set whose codes are descriptive phrases; for example,
 * HISTORICAL has code historical/obsolete record. The phrases contain spaces and a slash, so they
 * are matched as whole strings.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

/**
 * 
 * A class representing the linkage type.
 */
public enum LinkageTypeValueSet implements CuraInlineValueSet{

    SOURCE("source of truth"),
    HISTORICAL("historical/obsolete record");
    
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/linkageType-valueSet";
    public static final String ID = "linkageType-valueSet";
    public static final String URL = "http://curafhir.dk/vs/linkageType-valueSet";
    public static final IValueSetEnumBinder<LinkageTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<LinkageTypeValueSet>(LinkageTypeValueSet.class);

    private final String code;
    
    LinkageTypeValueSet(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    /**
     * Returns the phrase, not the constant name, so SOURCE reports source of truth.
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
