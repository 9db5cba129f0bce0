/*
 * Holds a fixed snapshot of one follow-up item for an overview dialog: citizen, item type, aligned
 * date, display name, owner organization name and a highlight flag. One constructor derives these
 * values from a FollowupItemModel, resolving the owner name through an organization map keyed by
 * id part and highlighting items owned by the login organization. The other constructor takes the
 * values directly and leaves the owner name empty.
 */
package com.privivio.cura.client.core.domain.followup;

import com.privivio.cura.client.core.context.overview.model.OverviewDialogDataModel;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.Map;

public class SimpleFollowupItemModel implements OverviewDialogDataModel {

    private final Citizen citizen;
    private final FollowupItemType followupType;
    private final Date followupDate;
    private final String followupDisplayName;
    private final String followupOwnerName;
    private final boolean highlight;


    public SimpleFollowupItemModel(FollowupItemModel model, Map<String, CuraOrganization> allOrganizations, Reference<CuraOrganization> loginOrganization) {

        citizen = model.getCitizen();
        followupType = model.getFollowupType();
        // In both constructors the stored date is whatever DateUtil.createAlignedDate returns for
        // the given date.
        followupDate = DateUtil.createAlignedDate(model.getFollowupDateValue());
        followupDisplayName = model.getFollowupDisplayNameValue();

        Reference<CuraOrganization> ownerReference = model.getFollowupOwner();

        // A null or empty owner reference yields an empty owner name and no highlight.
        if (ownerReference != null && !ownerReference.isEmpty()) {
            // The owner must be present in allOrganizations under its id part, since the name is
            // read from the entry looked up here.
            CuraOrganization followupOwner = allOrganizations.get(ownerReference.getId().getIdPart());
            followupOwnerName = followupOwner.getName();
            // The highlight marks items whose owner reference matches the login organization, as
            // decided by isSameReferenceNotNull.
            highlight = FHIRResourceHelper.isSameReferenceNotNull(ownerReference, loginOrganization);
        } else {
            followupOwnerName = "";
            highlight = false;
        }
    }

    public SimpleFollowupItemModel(Citizen citizen, FollowupItemType followupType, Date followupDate, String followupDisplayName, boolean highlight) {

        this.citizen = citizen;
        this.followupType = followupType;
        this.followupDate = DateUtil.createAlignedDate(followupDate);
        this.followupDisplayName = followupDisplayName;
        // No owner is known here, so the name is empty as in the no-owner case above, while the
        // highlight is taken as given.
        this.followupOwnerName = "";
        this.highlight = highlight;
    }

    public Citizen getCitizen() {
        return citizen;
    }

    public FollowupItemType getFollowupType() {
        return followupType;
    }

    public Date getFollowupDate() {
        return followupDate;
    }

    public String getFollowupDisplayName() {
        return followupDisplayName;
    }

    public String getFollowupOwnerName() {
        return followupOwnerName;
    }

    public boolean isHighlight() {
        return highlight;
    }

    @Override
    public Reference<CuraCitizen> getCitizenReference() {
        // Read from the stored citizen on each call rather than kept in a field.
        return citizen.getReference();
    }
}
