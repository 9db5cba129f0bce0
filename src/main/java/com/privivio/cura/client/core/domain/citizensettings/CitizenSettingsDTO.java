package com.privivio.cura.client.core.domain.citizensettings;

import com.privivio.cura.client.core.domain.common.TimestampDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A citizen's settings for the citizen app: the observations the citizen can report as
 * measurements, and who created and last changed the settings.
 */
public class CitizenSettingsDTO implements Serializable {
    /**
     * Starts empty. It stays empty when the server holds no ids, so it is never null after
     * getCitizenSettings.
     */
    public List<String> measurementObservationIds = new ArrayList<>();
    /**
     * Null when the stored settings have no such timestamp.
     */
    public TimestampDTO createdTimestamp;
    public TimestampDTO updatedTimestamp;
}
