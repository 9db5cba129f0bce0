/*
 * Bean holding an on/off flag, a validity length in days and a menu flag. Every field has an
 * initializer, so an instance is usable before any setter is called.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class PreparedAdmissionReportConfiguration extends FeatureConfigurationItem {

    private boolean isEnabled = false;
    /**
     * Defaults to one day; the setter accepts any int, including zero or negative values, without
     * checks.
     */
    private int preparedAdmissionReportValidityInDays = 1;
    private boolean disableCreationMenuIfAdmitted = false;

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public int getPreparedAdmissionReportValidityInDays() {
        return preparedAdmissionReportValidityInDays;
    }

    public void setPreparedAdmissionReportValidityInDays(int preparedAdmissionReportValidityInDays) {
        this.preparedAdmissionReportValidityInDays = preparedAdmissionReportValidityInDays;
    }

    public boolean disableCreationMenuIfAdmitted() {
        return disableCreationMenuIfAdmitted;
    }

    public void setDisableCreationMenuIfAdmitted(boolean disableCreationMenuIfAdmitted) {
        this.disableCreationMenuIfAdmitted = disableCreationMenuIfAdmitted;
    }
}
