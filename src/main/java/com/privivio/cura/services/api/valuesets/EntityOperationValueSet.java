/*
 * Defines the create, update and delete operations on an entity as a value set; each constant
 * stores its lowercase code, and all share one code system, ID and URL plus a binder built from
 * the enum class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum EntityOperationValueSet implements CuraInlineValueSet {
    CREATE("create"),
    UPDATE("update"),
    DELETE("delete"),
    ;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/entity-operation-valueSet";
    public static final String ID = "entity-operation-valueSet";
    public static final String URL = "http://curafhir.dk/vs/entity-operation-valueSet";
    public static final IValueSetEnumBinder<EntityOperationValueSet> VALUESET_BINDER = new CuraEnumBinder<>(EntityOperationValueSet.class);

    private final String code;

    EntityOperationValueSet(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // Returns the stored code, so UPDATE yields update rather than its name.
        return this.code;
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
