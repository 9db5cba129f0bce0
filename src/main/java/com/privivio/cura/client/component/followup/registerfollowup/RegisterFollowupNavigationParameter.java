/*
 * Carries the arguments for opening followup registration for a list of followup ids of one type.
 * The constructor that takes a group name marks the registration as a group one. The other uses an
 * empty group name and marks it as single. Both delegate to a private constructor that stores the
 * values as given.
 */
package com.privivio.cura.client.component.followup.registerfollowup;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

import java.util.List;

public class RegisterFollowupNavigationParameter extends CreateNavigationParameter {
    /**
     * Ids of the followups to register, kept as the caller's list without copying.
     */
    private final List<IdDt> ids;
    private final FollowupItemType followupType;
    private final boolean isGroupFollowup;
    private final String groupName;

    public RegisterFollowupNavigationParameter(String groupName, List<IdDt> ids, FollowupItemType followupType, NavigationNameValue navigationNameValue) {
        // Supplying a group name always makes this a group registration.
        this(groupName, ids, followupType, navigationNameValue, true);
    }

    public RegisterFollowupNavigationParameter(List<IdDt> ids, FollowupItemType followupType, NavigationNameValue navigationNameValue) {
        // Single registrations get an empty group name rather than null.
        this("", ids, followupType, navigationNameValue, false);
    }

    private RegisterFollowupNavigationParameter(String groupName, List<IdDt> ids, FollowupItemType followupType, NavigationNameValue navigationNameValue, boolean isGroupFollowup) {
        super(navigationNameValue);
        this.ids = ids;
        this.followupType = followupType;
        this.isGroupFollowup = isGroupFollowup;
        this.groupName = groupName;
    }

    public List<IdDt> getIds() {
        return ids;
    }

    public FollowupItemType getFollowupType() {
        return followupType;
    }

    public boolean isGroupFollowup() {
        return isGroupFollowup;
    }

    public String getGroupName() {
        return groupName;
    }
}
