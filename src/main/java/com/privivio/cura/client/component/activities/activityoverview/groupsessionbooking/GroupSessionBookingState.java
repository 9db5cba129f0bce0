/*
 * Serializable snapshot of the booking screen, written to the fragment's bundle. It holds the
 * loaded session models, the activity and the show-all checkbox value, so the list can be rebuilt
 * without reloading.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import com.privivio.cura.client.core.domain.groupsession.GroupSessionModel;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;

import java.io.Serializable;
import java.util.List;

class GroupSessionBookingState implements Serializable {

    /**
     * Holds raw models, not item view models: the item view models reference services and are
     * rebuilt from these models by setData on restore.
     */
    final List<GroupSessionModel> groupSessionModels;
    final boolean shouldShowAllGroupSessions;
    final Activity activity;

    public GroupSessionBookingState(List<GroupSessionModel> groupSessionViewModels,
                                    Activity activity,
                                    boolean shouldShowAllGroupSessions) {
        this.groupSessionModels = groupSessionViewModels;
        this.activity = activity;
        this.shouldShowAllGroupSessions = shouldShowAllGroupSessions;
    }
}
