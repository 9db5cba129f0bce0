/*
 * Adapts a triage plan to the followup item contract used by the upcoming followup overview.
 * Unlike the care plan adapter, the display name is not taken from the plan. It is a localized
 * string looked up under the fixed key "triage_plan", so every triage plan item shows the same
 * label. The followup date and citizen come from the plan, and the plan's performer is reported as
 * the owning organization. Navigation opens the triage plan edit dialog with a read-only parameter
 * keyed by the plan id.
 */
package com.privivio.cura.client.component.followup.itemmodel;

import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.followup.FollowupItemModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;

public class TriagePlanFollowupItemModel implements FollowupItemModel {

    private final CuraTriagePlan triagePlan;
    private final ResourceManager resourceManager;

    /**
     * The resource manager is needed only to localize the display name; the overview dialog passes
     * its own instance.
     */
    public TriagePlanFollowupItemModel(CuraTriagePlan triagePlan, ResourceManager resourceManager) {
        this.triagePlan = triagePlan;
        this.resourceManager = resourceManager;
    }

    @Override
    public FollowupItemType getFollowupType() {
        return FollowupItemType.TRIAGE_PLAN;
    }

    @Override
    public String getFollowupDisplayNameValue() {
        // Looked up on every call rather than cached, so the label follows whatever the resource
        // manager returns at that time.
        return resourceManager.getResource("triage_plan");
    }

    @Override
    public Date getFollowupDateValue() {
        return triagePlan.getFollowupDate();
    }

    @Override
    public Citizen getCitizen() {
        // Resolves the plan's citizen reference to a CuraCitizen resource and wraps it in the
        // client Citizen domain type.
        return Citizen.wrap(triagePlan.getCitizen().getResource(CuraCitizen.class));
    }

    @Override
    public Reference<CuraOrganization> getFollowupOwner() {
        // The performer reference is what the overview dialog uses to look up the owning
        // organization; an empty reference means no lookup for this item.
        return triagePlan.getPerformer();
    }

    @Override
    public NavigationNameValue getNavigationNameValue() {
        return NavigationNameValue.TRIAGE_PLAN_EDIT_DIALOG;
    }

    @Override
    public NavigationParameter getNavigationParameter() {
        // The read-only parameter carries the plan id and a target made of CITIZEN_CONTEXT and
        // MyLifePageViewModel.
        return new ReadOnlyNavigationParameter(triagePlan.getId(),
                new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MyLifePageViewModel.class));
    }

    @Override
    public FollowupItemSortOrder getFollowupItemIconSortOrder() {
        return FollowupItemSortOrder.MY_LIFE;
    }
}
