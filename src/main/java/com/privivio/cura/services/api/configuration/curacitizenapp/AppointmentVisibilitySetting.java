package com.privivio.cura.services.api.configuration.curacitizenapp;

/**
 * If the appointment is visible in the citizen app at all, and in that case, what details will be shown.
 * showFullName means that both first name and the rest of the name will be shown.
 */
public class AppointmentVisibilitySetting {
    /**
     * A flag that the shown code does not tie to any of the detail flags.
     */
    public boolean isVisible;
    public boolean showFirstName;
    public boolean showFullName;
    public boolean showNote;
    public boolean showTimeband;
}
