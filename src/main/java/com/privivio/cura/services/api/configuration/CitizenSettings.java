package com.privivio.cura.services.api.configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * A citizen's own settings, stored as a user setting with the citizen as type value: the
 * measurement observations chosen for the citizen, and when and by whom the settings were created
 * and last changed.
 */
public class CitizenSettings {
    /**
     * Starts empty so a new instance has no observations rather than null; the setter stores the
     * given list itself, so a null or shared list passes straight through.
     */
    private List<String> measurementObservationIds = new ArrayList<>();
    /**
     * Both timestamps are null until set, and nothing here keeps the updated one later than the
     * created one.
     */
    private CitizenSettingsTimestamp createdTimestamp;
    private CitizenSettingsTimestamp updatedTimestamp;

    public List<String> getMeasurementObservationIds() {
        return measurementObservationIds;
    }

    public void setMeasurementObservationIds(List<String> measurementObservationIds) {
        this.measurementObservationIds = measurementObservationIds;
    }

    public CitizenSettingsTimestamp getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(CitizenSettingsTimestamp createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public CitizenSettingsTimestamp getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setUpdatedTimestamp(CitizenSettingsTimestamp updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }
}
