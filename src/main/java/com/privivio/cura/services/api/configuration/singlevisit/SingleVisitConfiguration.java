/*
 * Describes one single-visit type: a uuid that doubles as its title, a default duration and an
 * optional appointment value set, read back only through getters.
 */
package com.privivio.cura.services.api.configuration.singlevisit;

import java.io.Serializable;

public class SingleVisitConfiguration implements Serializable {

    private String uuid;
    private int defaultDuration;
    private String appointmentSingleVisitTypeValueSet;

    public SingleVisitConfiguration(String uuid, int defaultDuration, String appointmentSingleVisitTypeValueSet) {
        this.uuid = uuid;
        this.defaultDuration = defaultDuration;
        this.appointmentSingleVisitTypeValueSet = appointmentSingleVisitTypeValueSet;
    }

    /**
     * Leaves the value set null; the list holder's lookup uses this constructor, with a duration
     * of 30, when no entry matches.
     */
    public SingleVisitConfiguration(String uuid, int defaultDuration) {
        this.uuid = uuid;
        this.defaultDuration = defaultDuration;
    }

    public SingleVisitConfiguration() {
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Returns the uuid field, so title and uuid are always the same value.
     */
    public String getTitle() {
        return uuid;
    }

    public int getDefaultDuration() {
        return defaultDuration;
    }

    public String getAppointmentSingleVisitTypeValueSet() {
        return appointmentSingleVisitTypeValueSet;
    }

    @Override
    public String toString() {
        return "SingleVisitConfiguration{" +
            ", defaultDuration=" + defaultDuration +
            ", uuid=" + uuid +
            ", appointmentSingleVisitTypeValueSet=" + appointmentSingleVisitTypeValueSet +
            "}";
    }
}
