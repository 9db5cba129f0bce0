/*
 * A single-member coded value set for workflow case types. System, id and url are class-wide
 * constants, and VALUESET_BINDER wraps the enum for HAPI FHIR binding.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum WorkflowCaseTypesValueSet implements CuraInlineValueSet {

    REHABILITATION_WORKFLOW("REHABILITATION_WORKFLOW");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/workflow_case_types-valueSet";
    public static final String ID = "workflow_case_types-valueSet";
    public static final String URL = "http://curafhir.dk/vs/workflow_case_types-valueSet";
    public static final IValueSetEnumBinder<WorkflowCaseTypesValueSet> VALUESET_BINDER = new CuraEnumBinder<>(WorkflowCaseTypesValueSet.class);
    /**
     * The only code, REHABILITATION_WORKFLOW, equals its constant name, so lookups by code and by
     * name() use the same string.
     */
    private final String code;

    WorkflowCaseTypesValueSet(String code) {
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
