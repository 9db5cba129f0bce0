/*
 * Maps an identifier system string, which is a URL or an OID, to a short label for its identifier
 * kind. Each constant stores its system string. getIdentifierTypeBySystem scans the constants in
 * declaration order for an exact match and asks that constant for its label. The label is empty
 * for CPR and D_ECPR, "(X-eCPR)" for X_ECPR and "(D-eCPR)" for the five regional constants.
 */
package com.privivio.cura.services.api.citizen;

import org.apache.commons.lang3.StringUtils;

public enum CitizenIdentifierSystem {
        CPR("https://cpr.dk/"),
        X_ECPR("urn:oid:1.2.208.176.1.6.1.1"),
        D_ECPR("urn:oid:1.2.208.176.1.6.1.3"),
        D_ECPR_REGION_SJAELLAND("urn:oid:1.2.208.176.1.6.1.3.177"),
        D_ECPR_REGION_NORDJYLLAND("urn:oid:1.2.208.176.1.6.1.3.179"),
        D_ECPR_REGION_MIDTJYLLAND("urn:oid:1.2.208.176.1.6.1.3.181"),
        D_ECPR_REGION_SYDDANMARK("urn:oid:1.2.208.176.1.6.1.3.183"),
        D_ECPR_REGION_HOVEDSTADEN("urn:oid:1.2.208.176.1.6.1.3.187");

        private final String value;

        CitizenIdentifierSystem(String value) {
                this.value = value;
        }

        public String value() {
                return this.value;
        }

        public static String getIdentifierTypeBySystem(String system) {
                for (var candidate : CitizenIdentifierSystem.values()) {
                        // The comparison is exact and case-sensitive. A null system matches no
                        // constant, because String.equals returns false for null.
                        if (candidate.value.equals(system)) {
                                return candidate.getIdentifierType();
                        }
                }

                // An unknown or null system returns the same empty string as CPR and D_ECPR, so
                // the result alone cannot tell these cases apart.
                return StringUtils.EMPTY;
        }

        private String getIdentifierType() {
                // The switch covers every constant and has no default, so a new constant must be
                // added here before the code compiles.
                return switch (this) {
                        case CPR, D_ECPR -> StringUtils.EMPTY;
                        case X_ECPR -> "(X-eCPR)";
                        case D_ECPR_REGION_SJAELLAND,
                                D_ECPR_REGION_NORDJYLLAND, D_ECPR_REGION_MIDTJYLLAND,
                                D_ECPR_REGION_SYDDANMARK, D_ECPR_REGION_HOVEDSTADEN -> "(D-eCPR)";
                };
        }
}
