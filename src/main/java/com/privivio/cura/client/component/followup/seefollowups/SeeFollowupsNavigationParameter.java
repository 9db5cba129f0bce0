/*
 * Carries the arguments for opening the followups screen: the inherited id, the followup type and
 * an optional condition id. getIds gathers the id and, when it is present, the condition id into
 * the list that the topic lookup receives.
 */
package com.privivio.cura.client.component.followup.seefollowups;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SeeFollowupsNavigationParameter extends ReadOnlyNavigationParameter {

    private final FollowupItemType followupType;
    private final IdDt conditionId;

    public SeeFollowupsNavigationParameter(
            IdDt id, FollowupItemType followupType, NavigationNameValue parentNavigationName) {
        // Without a condition id, getIds returns only the inherited id.
        this(id, null, followupType, parentNavigationName);
    }

    public SeeFollowupsNavigationParameter(IdDt id, IdDt conditionId,
                                           FollowupItemType followupType, NavigationNameValue parentNavigationName) {
        super(id, parentNavigationName);
        this.followupType = followupType;
        this.conditionId = conditionId;
    }

    public FollowupItemType getFollowupType() {
        return followupType;
    }

    public List<IdDt> getIds() {
        // With a condition id the list is [id, conditionId]. Both returned lists are fixed in
        // size, so callers cannot add to them.
        if(conditionId != null) {
            return Arrays.asList(getId(), conditionId);
        } else {
            return Collections.singletonList(getId());
        }
    }
}
