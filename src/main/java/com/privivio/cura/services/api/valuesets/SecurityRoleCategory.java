/*
 * Categories of security role as an inline value set. Each constant stores a lowercase code, and
 * all five share one system, id and URL, with the URL derived from the id.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum SecurityRoleCategory implements CuraInlineValueSet {
    /**
     * This code is "operations_and_system", which drops the "_USERS" part of the constant name, so
     * the name and the code are not interchangeable.
     */
    OPERATIONS_AND_SYSTEM_USERS("operations_and_system"),
    PRACTITIONER("practitioner"),
    DEVELOPMENT("development"),
    BOOTSTRAP("bootstrap"),
    CITIZEN("citizen");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/securityRoleCategory-valueSet";

    public static final String ID = "securityRoleCategory-valueSet";

    public static final String URL = "http://curafhir.dk/vs/" + ID;

    public static final IValueSetEnumBinder<SecurityRoleCategory> VALUESET_BINDER = new CuraEnumBinder<>(SecurityRoleCategory.class);

    private final String code;

    SecurityRoleCategory(String code) {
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
