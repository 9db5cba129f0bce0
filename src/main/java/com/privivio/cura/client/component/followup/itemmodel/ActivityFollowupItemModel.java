/*
 * Presents a granted procedure request as a followup item, so it can be listed beside other kinds
 * of followup through the FollowupItemModel interface. Each getter reads from the wrapped request
 * when it is called, and nothing is cached, so changes to the request show up on the next call.
 * The item type is fixed to ACTIVITY and the sort group to MY_LIFE. Navigation opens
 * CREATE_SERVICE with a parameter built from the request id.
 */
package com.privivio.cura.client.component.followup.itemmodel;

import com.privivio.cura.client.component.activities.activityoverview.editactivity.ReadActivityNavigationParameter;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.followup.FollowupItemModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;

public class ActivityFollowupItemModel implements FollowupItemModel {

    private final CuraGrantedProcedureRequest procedureRequest;
    private final Coding<CuraCaseTypes> procedureRequestCaseType;

    /**
     * Create instance of followup item model for a granted procedure request
     *
     * @param procedureRequest        - the procedure request
     * @param procedureRequestCaseType - the procedure request type
     */
    public ActivityFollowupItemModel(CuraGrantedProcedureRequest procedureRequest,
                                     Coding<CuraCaseTypes> procedureRequestCaseType) {
        this.procedureRequest = procedureRequest;
        this.procedureRequestCaseType = procedureRequestCaseType;
    }


    @Override
    public FollowupItemType getFollowupType() {
        return FollowupItemType.ACTIVITY;
    }

    @Override
    public String getFollowupDisplayNameValue() {
        // The label comes from Activity.getActivityNameAndVariant, which derives it from the
        // request rather than from a stored string.
        return Activity.getActivityNameAndVariant(procedureRequest);
    }

    @Override
    public Date getFollowupDateValue() {
        return procedureRequest.getFollowUpDate();
    }

    @Override
    public Citizen getCitizen() {
        // The request's citizen reference is read as a CuraCitizen resource and then wrapped, so
        // the result depends on that reference carrying a CuraCitizen.
        return Citizen.wrap(procedureRequest.getCitizen().getResource(CuraCitizen.class));
    }

    @Override
    public Reference<CuraOrganization> getFollowupOwner() {
        return procedureRequest.getResponsibleFollowupOrganization();
    }

    @Override
    public NavigationNameValue getNavigationNameValue() {
        // This target is paired with the ReadActivityNavigationParameter from
        // getNavigationParameter. Changing one generally means changing the other.
        return NavigationNameValue.CREATE_SERVICE;
    }

    @Override
    public NavigationParameter getNavigationParameter() {
        // Only the request id is passed on. CITIZEN_CONTEXT is given as the parameter's second
        // argument.
        return new ReadActivityNavigationParameter(procedureRequest.getId(), NavigationNameValue.CITIZEN_CONTEXT);
    }

    @Override
    public FollowupItemSortOrder getFollowupItemIconSortOrder() {
        return FollowupItemSortOrder.MY_LIFE;
    }
}
