/*
 * Carries an on/off flag for home care observation together with an observation id string; both
 * are plain mutable properties.
 */
package com.privivio.cura.services.api.configuration.homecareobservation;

import java.io.Serializable;

/**
 * Class for handling configurations to enable/disable home care observation
 */
public class HomeCareObservationConfiguration implements Serializable
{
    /**
     * Starts false, so the feature stays off until the setter is called with true.
     */
    private boolean isHomeCareObservationEnabled = false;
    /**
     * Null until setObservationId is called. Nothing ties it to the flag, so either can be set
     * without the other.
     */
    private String observationId;

    public boolean isHomeCareObservationEnabled()
    {
        return isHomeCareObservationEnabled;
    }

    public void setHomeCareObservationEnabled(boolean homeCareObservationEnabled)
    {
        isHomeCareObservationEnabled = homeCareObservationEnabled;
    }

    public String getObservationId()
    {
        return observationId;
    }

    public void setObservationId(String observationId)
    {
        this.observationId = observationId;
    }
}
