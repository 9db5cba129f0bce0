/*
 * Turns a simple followup item and the citizen's admission flags into one entry for the
 * upcoming-followup overview dialog. The followup date and citizen go to the base class, which
 * keeps the date as its comparison date. Type, display name, owner and highlight flag are copied
 * once and exposed read-only. The highlight flag drives only the informative highlight.
 */
package com.privivio.cura.client.component.followup.overview.model;

import com.privivio.cura.client.core.context.overview.model.OverviewDialogElementItemModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.followup.SimpleFollowupItemModel;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.Date;

public class UpcomingFollowupOverviewItemModel extends OverviewDialogElementItemModel<UpcomingFollowupOverviewItemModel> {

    private final FollowupItemType followupType;
    private final String followupDisplayName;
    private final String followupOwner;
    private final boolean highlight;

    public UpcomingFollowupOverviewItemModel(SimpleFollowupItemModel simpleFollowupItemModel, CitizenAdmissionFlagModel admissionFlagModel) {
        super(simpleFollowupItemModel.getFollowupDate(), simpleFollowupItemModel.getCitizen(), admissionFlagModel);
        this.followupType = simpleFollowupItemModel.getFollowupType();
        this.followupDisplayName = simpleFollowupItemModel.getFollowupDisplayName();
        this.followupOwner = simpleFollowupItemModel.getFollowupOwnerName();
        this.highlight = simpleFollowupItemModel.isHighlight();
    }

    public FollowupItemType getFollowupType() {
        return followupType;
    }

    public Date getFollowupDate() {
        // The base class holds the followup date passed to its constructor as comparisonDate, so
        // this returns that value rather than a field of its own.
        return comparisonDate;
    }

    public String getFollowupDisplayName() {
        return followupDisplayName;
    }

    public String getFollowupOwner() {
        return followupOwner;
    }

    @Override
    public boolean highlightAsInformative() {
        return highlight;
    }

    @Override
    public boolean highlightAsImportant() {
        // Upcoming followups are never marked important here; only the informative highlight can
        // vary.
        return false;
    }
}
