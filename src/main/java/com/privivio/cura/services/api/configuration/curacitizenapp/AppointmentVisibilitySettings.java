/*
 * Groups one visibility setting per appointment kind, each an independent
 * AppointmentVisibilitySetting object; any kind left unset stays null.
 */
package com.privivio.cura.services.api.configuration.curacitizenapp;

/**
 * See AppointmentVisibilitySetting
 */
public class AppointmentVisibilitySettings {
    public AppointmentVisibilitySetting acute;
    public AppointmentVisibilitySetting booking;
    public AppointmentVisibilitySetting carehome;
    public AppointmentVisibilitySetting extra;
    public AppointmentVisibilitySetting groupSession;
    public AppointmentVisibilitySetting planned;
    public AppointmentVisibilitySetting privateAppointment;
    public AppointmentVisibilitySetting singleVisit;
}
