/*
 * Lists the roles a medicine card user can hold, each with a display-style code such as Treatment
 * Pharmacist, and reports that code with the value set's shared system, id and URL.
 * fmkOnlineCodeValue translates each role into a second, separate set of strings. A role therefore
 * has two codes: the one from getCode for this value set, and the mapped one.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum MedicineCardUserRoleValueSet implements CuraInlineValueSet {
    /**
     * Doctor role.
     */
    DOCTOR("Doctor"),

    /**
     * Nurse role.
     */
    NURSE("Nurse"),

    /**
     * Treatment Pharmacist role.
     */
    TREATMENT_PHARMACIST("Treatment Pharmacist"),

    /**
     * Assistant role.
     */
    ASSISTANT("Assistant"),

    /**
     * Helper role.
     */
    HELPER("Helper"),

    /**
     * Municipal Employee role.
     */
    MUNICIPALITY_EMPLOYEE("Municipality Employee");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/medicine-card-user-role";
    public static final String ID = "medicine-card-user-role";
    public static final String URL = "http://curafhir.dk/vs/medicine-card-user-role";

    public static final IValueSetEnumBinder<MedicineCardUserRoleValueSet> VALUESET_BINDER = new CuraEnumBinder<>(MedicineCardUserRoleValueSet.class);

    /**
     * Medicine card user role.
     */
    private String code;

    MedicineCardUserRoleValueSet(final String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // Returns the code with its capitals and spaces, for example Municipality Employee.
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

    /**
     * Switches on the constant; for instance, ASSISTANT maps to sosuassist. Every current constant
     * has a case, so UNKNOWN is reached only by a constant added without one.
     */
    public String fmkOnlineCodeValue() {
        switch (this) {
            case DOCTOR:
                return "doctor";
            case NURSE:
                return "nurse";
            case TREATMENT_PHARMACIST:
                return "pharmacist with prescription rights";
            case ASSISTANT:
                return "sosuassist";
            case HELPER:
                return "sosuhelp";
            case MUNICIPALITY_EMPLOYEE:
                return "municipalemployee";
            default:
                return "UNKNOWN";
        }
    }
}
