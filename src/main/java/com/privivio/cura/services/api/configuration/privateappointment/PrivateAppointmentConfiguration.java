/*
 * Describes a private appointment by title and default duration, built either by Jackson through
 * the two-argument constructor or left empty through the no-argument one.
 */
package com.privivio.cura.services.api.configuration.privateappointment;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class PrivateAppointmentConfiguration implements Serializable {

    private String title;

    /**
     * Primitive int, so the no-argument constructor leaves it at 0 rather than null; this class
     * fixes no unit for it.
     */
    private int defaultDuration;

    /**
     * Constructor of the PrivateAppointmentConfiguration.
     *
     * @param title          The title.
     * @param defaultDuration The default duration.
     */
    @JsonCreator
    public PrivateAppointmentConfiguration(String title, int defaultDuration) {
        this.title = title;
        this.defaultDuration = defaultDuration;
    }

    public PrivateAppointmentConfiguration() {
    }

    public String getTitle() {
        return title;
    }

    public int getDefaultDuration() {
        return defaultDuration;
    }

    @Override
    public String toString() {
        // The title is printed without quotes, e.g. title Visit and duration 30 give
        // PrivateAppointmentConfiguration{title=Visit, defaultDuration=30}.
        return "PrivateAppointmentConfiguration{" +
                "title=" + title +
                ", defaultDuration=" + defaultDuration +
                '}';
    }

}
