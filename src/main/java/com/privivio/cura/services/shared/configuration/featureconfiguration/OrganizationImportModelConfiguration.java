/*
 * Stores the organization import model as an enum chosen from text. setModel maps a string to a
 * SupportedModels constant, ignoring case, and unknown text leaves the model null. The two
 * is-checks then test for one exact constant each.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

import javax.annotation.Nullable;

public class OrganizationImportModelConfiguration extends FeatureConfigurationItem {
    private SupportedModels model;


    public SupportedModels getModel() {
        return model;
    }

    /**
     * Example: "User-Import" becomes USER_IMPORT; "unknown" or null sets the model to null and
     * replaces any earlier value.
     */
    public void setModel(String model) {
        this.model = SupportedModels.fromString(model);
    }

    public boolean isBootstrapSelected() {
        return SupportedModels.BOOTSTRAP.equals(model);
    }

    /**
     * True only for USER_IMPORT; the admin-only and login-only variants return false here.
     */
    public boolean isUserImportSelected() {
        return  SupportedModels.USER_IMPORT.equals(model);
    }

    public enum SupportedModels {
        @JsonProperty("normal") NORMAL("normal"),
        @JsonProperty("bootstrap") BOOTSTRAP("bootstrap"),

        @JsonProperty("user-import") USER_IMPORT("user-import"),
        @JsonProperty("user-import-admin-only") USER_IMPORT_ADMIN_ONLY("user-import-admin-only"),
        @JsonProperty("user-import-login-only") USER_IMPORT_LOGIN_ONLY("user-import-login-only");


        private final String value;


        SupportedModels(String value) {
            this.value = value;
        }

        @Nullable
        public static SupportedModels fromString(String value) {
            // Scans the constants in declaration order and returns the first whose value equals
            // the input ignoring case, or null when none does.
            return Arrays.stream(SupportedModels.values())
                    .filter(models -> models.value.equalsIgnoreCase(value))
                    .findFirst()
                    .orElse(null);
        }

        public String getValue() {
            return value;
        }
    }

}
