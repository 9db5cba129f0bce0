/*
 * Holds the result of activity planning for one citizen: the citizen, the set of band models and a
 * separate dummy band model for plans without a band. All three references are stored and returned
 * as given, so changes made to the set elsewhere show through getBands.
 */
package com.privivio.cura.client.core.service.fhir.model.activity;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.io.Serializable;
import java.util.Set;

public class ActivityPlanningModel implements Serializable {

    private final CuraCitizen currentCitizen;
    private final Set<ActivityPlanningBandModel> bands;
    private final ActivityPlanningBandModel dummyBand;


    public ActivityPlanningModel(CuraCitizen currentCitizen, Set<ActivityPlanningBandModel> bands, ActivityPlanningBandModel dummyBand) {
        this.currentCitizen = currentCitizen;
        this.bands = bands;
        this.dummyBand = dummyBand;
    }

    public Set<ActivityPlanningBandModel> getBands() {
        return bands;
    }

    public CuraCitizen getCitizen() {
        return currentCitizen;
    }

    public ActivityPlanningBandModel getDummyBand() {
        return dummyBand;
    }
}
