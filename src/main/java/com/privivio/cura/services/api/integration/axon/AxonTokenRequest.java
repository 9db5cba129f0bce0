/*
 * Immutable request pairing a URL with a set of user and patient claims. Jackson reads both from
 * JSON through the @JsonCreator constructors, whose @JsonProperty names are the JSON keys. The
 * claims constructor is private, so code creates claims through builder(), sets values on the
 * Builder in any order and calls build() last. Nothing is validated, so any value may be null.
 */
package com.privivio.cura.services.api.integration.axon;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public final class AxonTokenRequest {

    private final String axonUrl;
    private final AxonTokenClaims axonTokenClaims;

    @JsonCreator
    public AxonTokenRequest(@JsonProperty("axonUrl") String axonUrl, @JsonProperty("axonTokenClaims") AxonTokenClaims axonTokenClaims) {
        this.axonUrl = axonUrl;
        this.axonTokenClaims = axonTokenClaims;
    }

    public String getAxonUrl() {
        return axonUrl;
    }

    public AxonTokenClaims getAxonTokenClaims() {
        return axonTokenClaims;
    }

    /**
     * Eight final string claims; once built, an instance cannot be changed.
     */
    public static final class AxonTokenClaims {

        private final String sub;
        private final String userIdentifier;
        private final String userAuthId;
        private final String userRole;
        private final String patientIdentifier;
        private final String systemSorCode;
        private final String userGivenName;
        private final String userFamilyName;

        /**
         * Private, so code outside this class goes through builder(); Jackson still uses it
         * because of the creator annotation.
         */
        @JsonCreator
        private AxonTokenClaims(@JsonProperty("sub") String sub,
                                @JsonProperty("userIdentifier") String userIdentifier,
                                @JsonProperty("userAuthId") String userAuthId,
                                @JsonProperty("userRole") String userRole,
                                @JsonProperty("patientIdentifier") String patientIdentifier,
                                @JsonProperty("systemSorCode") String systemSorCode,
                                @JsonProperty("userGivenName") String userGivenName,
                                @JsonProperty("userFamilyName") String userFamilyName) {
            this.sub = sub;
            this.userIdentifier = userIdentifier;
            this.userAuthId = userAuthId;
            this.userRole = userRole;
            this.patientIdentifier = patientIdentifier;
            this.systemSorCode = systemSorCode;
            this.userGivenName = userGivenName;
            this.userFamilyName = userFamilyName;
        }

        /**
         * Returns a fresh Builder on each call, so separate callers never share partly set values.
         */
        public static Builder builder() {
            return new Builder();
        }

        public String getSub() {
            return sub;
        }

        public String getUserIdentifier() {
            return userIdentifier;
        }

        public String getUserAuthId() {
            return userAuthId;
        }

        public String getUserRole() {
            return userRole;
        }

        public String getPatientIdentifier() {
            return patientIdentifier;
        }

        public String getSystemSorCode() {
            return systemSorCode;
        }

        public String getUserFamilyName() {
            return userFamilyName;
        }

        public String getUserGivenName() {
            return userGivenName;
        }

        /**
         * Every field starts null, and each setter overwrites the previous value and returns the
         * same builder so that calls can be chained.
         */
        public static final class Builder {
            private String patientIdentifier;
            private String sub;
            private String systemSorCode;
            private String userAuthId;
            private String userFamilyName;
            private String userGivenName;
            private String userIdentifier;
            private String userRole;

            private Builder() {
            }

            public Builder sub(String sub) {
                this.sub = sub;
                return this;
            }

            public Builder userIdentifier(String userIdentifier) {
                this.userIdentifier = userIdentifier;
                return this;
            }

            public Builder userAuthId(String userAuthId) {
                this.userAuthId = userAuthId;
                return this;
            }

            public Builder userRole(String userRole) {
                this.userRole = userRole;
                return this;
            }

            public Builder patientIdentifier(String patientIdentifier) {
                this.patientIdentifier = patientIdentifier;
                return this;
            }

            public Builder systemSorCode(String systemSorCode) {
                this.systemSorCode = systemSorCode;
                return this;
            }

            public Builder userGivenName(String userGivenName) {
                this.userGivenName = userGivenName;
                return this;
            }

            public Builder userFamilyName(String userFamilyName) {
                this.userFamilyName = userFamilyName;
                return this;
            }

            /**
             * All eight arguments are strings, so their order must match the constructor's
             * parameter order exactly; a swap would compile and silently put values under the
             * wrong claims. Each call creates a new claims object from the current values, so one
             * builder can produce several.
             */
            public AxonTokenClaims build() {
                return new AxonTokenClaims(sub, userIdentifier, userAuthId, userRole, patientIdentifier, systemSorCode, userGivenName,
                        userFamilyName);
            }
        }
    }
}
