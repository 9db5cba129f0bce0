/*
 * Carries an activity being edited together with the enclosing pathway's start and end dates and
 * the configuration lists the edit form offers: amount types, supplier types and group session
 * activities. The dates and lists are plain references set by the constructor, so any copy made
 * from them shares them with its source.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.services.api.realvaluesets.VUMSocialActivitiesOfferType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class EditActivityDTO implements Serializable {

    public Activity activity;

    public Date enclosingPathwayStartDate;
    public Date enclosingPathwayEndDate;
    public List<DurationDTO> amountTypesFromConfig;
    public List<CodeDTO<VUMSocialActivitiesOfferType>> configuredSupplierTypes;

    public List<CodeDTO> configuredGroupSessionActivities;

    public EditActivityDTO() {
    }

    public EditActivityDTO(Activity activity, Date enclosingPathwayStartDate, Date enclosingPathwayEndDate, List<DurationDTO> amountTypesFromConfig, List<CodeDTO<VUMSocialActivitiesOfferType>> configuredSupplierTypes, List<CodeDTO> configuredGroupSessionActivities) {
        this.activity = activity;
        this.enclosingPathwayStartDate = enclosingPathwayStartDate;
        this.enclosingPathwayEndDate = enclosingPathwayEndDate;
        this.amountTypesFromConfig = amountTypesFromConfig;
        this.configuredSupplierTypes = configuredSupplierTypes;
        this.configuredGroupSessionActivities = configuredGroupSessionActivities;
    }

    @Override
    public EditActivityDTO clone() {
        return new EditActivityDTO(activity.clone(), enclosingPathwayStartDate, enclosingPathwayEndDate, amountTypesFromConfig, configuredSupplierTypes, configuredGroupSessionActivities);
    }

    /**
     * Delegates to the activity, so a DTO built with the no-argument constructor and no activity
     * set throws a NullPointerException here.
     */
    public boolean isInPathway() {
        return activity.isInPathway();
    }
}
