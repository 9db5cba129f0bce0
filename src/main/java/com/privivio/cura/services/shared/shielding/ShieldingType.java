package com.privivio.cura.services.shared.shielding;

public enum ShieldingType {
    InformationalShielding, OrganizationalShielding, CitizenShielding, Other;

    /**
     * The value of the enum name, or null if none.
     *
     * @param type Name
     * @return The corresponding enumerator or null if none found.
     */
    public static ShieldingType valueOfOrNull(final String type) {
        // The match is exact and case-sensitive. Unlike valueOf, an unknown name or null returns
        // null instead of throwing.
        for (ShieldingType shieldingType : values()) {
            if (shieldingType.name().equals(type)) {
                return shieldingType;
            }
        }
        return null;
    }
}
