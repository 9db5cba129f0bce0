/*
 * Holds a single user role, ADMINISTRATOR with code administrator. It implements ValueSetEnum and
 * UserRole directly, with an inline system literal and no ID, URL or binder.
 */
package com.privivio.cura.services.api.valuesets;

/**
 * Platform user roles.
 */
public enum PlatformUserRoleEnum implements ValueSetEnum, UserRole {
    ADMINISTRATOR("administrator");

    private final String code;

    PlatformUserRoleEnum(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return "http://curafhir.dk/cs/user-role";
    }

    @Override
    public String getCode() {
        return code;
    }

}
