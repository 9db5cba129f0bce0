package com.privivio.cura.services.api.configuration;

/**
 * Whom a setting applies to; the setting's type value then names the organization or the user
 * (practitioner, or citizen for citizen settings). SYSTEM and INTERNAL settings have none.
 */
public enum SystemSettingType {
    /**
     * Declaration order fixes ordinal() and the order of values().
     */
    USER,
    SYSTEM,
    ORGANIZATION,
    INTERNAL
}
