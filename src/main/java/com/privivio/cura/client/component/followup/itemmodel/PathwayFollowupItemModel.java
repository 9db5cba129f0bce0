/*
 * Adapts a care plan (pathway) to the followup item contract so it can be listed and grouped with
 * other upcoming followups. The date, display name and owning organization are read straight from
 * the plan. The citizen is resolved from the plan's citizen reference. Navigation goes to the
 * CREATE_PATHWAY screen with a parameter built from the plan id. The case-type coding given to the
 * constructor is kept in a field, but none of the methods shown read it.
 */
package com.privivio.cura.client.component.followup.itemmodel;

import com.privivio.cura.client.component.activities.activityoverview.editpathway.ReadPathwayNavigationParameter;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.followup.FollowupItemModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;

public class PathwayFollowupItemModel implements FollowupItemModel {

    private final CuraCarePlan carePlan;
    private final Coding<CuraCaseTypes> carePlanCaseType;

    /**
     * Both arguments are stored as given; the upcoming followup overview dialog creates this model
     * with a null case type.
     */
    public PathwayFollowupItemModel(CuraCarePlan carePlan, Coding<CuraCaseTypes> carePlanCaseType) {
        this.carePlan = carePlan;
        this.carePlanCaseType = carePlanCaseType;
    }

    @Override
    public FollowupItemType getFollowupType() {
        return FollowupItemType.PATHWAY;
    }

    @Override
    public Date getFollowupDateValue() {
        return carePlan.getFollowUpDate();
    }

    @Override
    public NavigationNameValue getNavigationNameValue() {
        return NavigationNameValue.CREATE_PATHWAY;
    }

    @Override
    public NavigationParameter getNavigationParameter() {
        // The parameter pairs the care plan id with the CITIZEN_CONTEXT navigation value.
        return new ReadPathwayNavigationParameter(carePlan.getId(), NavigationNameValue.CITIZEN_CONTEXT);
    }

    @Override
    public FollowupItemSortOrder getFollowupItemIconSortOrder() {
        // Pathway items use the same MY_LIFE icon sort order as triage plan items.
        return FollowupItemSortOrder.MY_LIFE;
    }

    @Override
    public Citizen getCitizen() {
        // Resolves the plan's citizen reference to a CuraCitizen resource and wraps it in the
        // client Citizen domain type.
        return Citizen.wrap(carePlan.getCitizen().getResource(CuraCitizen.class));
    }

    @Override
    public String getFollowupDisplayNameValue() {
        return carePlan.getName();
    }

    @Override
    public Reference<CuraOrganization> getFollowupOwner() {
        // The overview dialog skips owners whose reference is empty, so a plan with no responsible
        // organization adds no id to the organization lookup.
        return carePlan.getResponsibleFollowupOrganization();
    }
}
