/*
 * Holds two switches for external appointments, search and export, both false until set.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class ExternalAppointmentConfiguration extends FeatureConfigurationItem {

    private boolean isExternalAppointmentExportEnabled;
    private boolean isExternalAppointmentSearchEnabled;

    /**
     * Writes only the search flag; the export flag changes only through
     * setExternalAppointmentExportEnabled.
     */
    public void setEnabled(boolean enable){
        this.isExternalAppointmentSearchEnabled = enable;
    }

    public boolean isExternalAppointmentSearchEnabled() {
        return isExternalAppointmentSearchEnabled;
    }

    public boolean isExternalAppointmentExportEnabled() {
        return isExternalAppointmentExportEnabled;
    }

    public void setExternalAppointmentExportEnabled(boolean externalAppointmentExportEnabled) {
        isExternalAppointmentExportEnabled = externalAppointmentExportEnabled;
    }
}
