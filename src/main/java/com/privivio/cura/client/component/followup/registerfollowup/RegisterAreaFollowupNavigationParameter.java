/*
 * Carries the arguments for opening followup registration for a whole area through navigation: a
 * group name, the area's followup type, and followup ids grouped by type. Values are stored as
 * given and returned by reference.
 */
package com.privivio.cura.client.component.followup.registerfollowup;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

import java.util.List;
import java.util.Map;

public class RegisterAreaFollowupNavigationParameter extends CreateNavigationParameter {
    private final FollowupItemType areaFollowupType;
    /**
     * Maps each followup type to the ids of the followups of that type; the caller's map is kept,
     * not copied, so later changes to it show here.
     */
    private final Map<FollowupItemType, List<IdDt>> followups;
    private final String groupName;

    public RegisterAreaFollowupNavigationParameter(String groupName, FollowupItemType areaFollowupType, Map<FollowupItemType, List<IdDt>> followups, NavigationNameValue navigationNameValue) {
        super(navigationNameValue);
        this.areaFollowupType = areaFollowupType;
        this.followups = followups;
        this.groupName = groupName;
    }

    public FollowupItemType getAreaFollowupType() {
        return areaFollowupType;
    }

    public Map<FollowupItemType, List<IdDt>> getFollowups() {
        return followups;
    }

    public String getGroupName() {
        return groupName;
    }
}
