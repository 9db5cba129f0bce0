/*
 * Holds one switch for rota appointments in the calendar, false by default.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class CalendarTentativeAppointmentsConfiguration extends FeatureConfigurationItem {

    private boolean isRotaAppointmentsEnabled;

    public boolean isRotaAppointmentsEnabled() {
        return isRotaAppointmentsEnabled;
    }

    /**
     * The setter name is singular, but it writes the same field that isRotaAppointmentsEnabled
     * reads.
     */
    public void setRotaAppointmentEnabled(boolean rotaAppointmentEnabled) {
        isRotaAppointmentsEnabled = rotaAppointmentEnabled;
    }
}
