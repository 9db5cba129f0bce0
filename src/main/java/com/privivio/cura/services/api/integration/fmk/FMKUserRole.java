/*
 * Enumerates user roles, each with a display code and an integer priority where a lower number
 * ranks first; valueOfCode finds a role by its code ignoring case, and the mapper picks among
 * matched roles by that priority.
 */
package com.privivio.cura.services.api.integration.fmk;

import org.apache.commons.lang3.StringUtils;

public enum FMKUserRole {
    DOCTOR("Doctor",0),
    NURSE("Nurse",1),
    TREATMENT_PHARMACIST("Treatment Pharmacist",2),
    ASSISTANT("Assistant",3),
    HELPER("Helper", 4),
    MUNICIPALITY_EMPLOYEE("Municipality Employee", 5),
    EMPTY(null,6);

    private String code;
    private int priority;

    FMKUserRole(String code, int priority) {
        this.code = code;
        this.priority = priority;
    }

    public static FMKUserRole valueOfCode(String code) {
        // A null code returns null here, before the loop, so EMPTY (whose code is null) is never
        // matched, and any unmatched code also gives null rather than EMPTY.
        if(code == null) {
            return null;
        }

        for(FMKUserRole role : values()) {
            if(StringUtils.equalsIgnoreCase(code, role.getCode())) {
                return role;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public int getPriority() {
        return priority;
    }
}
