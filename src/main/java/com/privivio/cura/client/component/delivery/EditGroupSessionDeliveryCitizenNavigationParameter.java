/*
 * Navigation parameter for editing one citizen's delivery within a group session. It keeps the
 * citizen's delivery model for the edit screen, and it sets the post-edit destination to the group
 * session delivery overview for the citizen's appointment.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.core.domain.delivery.DeliveryOfGroupSessionsModel;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class EditGroupSessionDeliveryCitizenNavigationParameter extends EditNavigationParameter {

    private DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen deliveryOfGroupSessionsCitizen;

    public EditGroupSessionDeliveryCitizenNavigationParameter(DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen deliveryOfGroupSessionsCitizen) {
        // The edit id is the citizen's encounter id, so the encounter must be non-null before this
        // parameter is constructed.
        super(deliveryOfGroupSessionsCitizen.getEncounter().getId());
        this.deliveryOfGroupSessionsCitizen = deliveryOfGroupSessionsCitizen;
        NavigationTarget navigationTarget = new NavigationTarget(NavigationNameValue.GROUP_SESSION_DELIVERY);
        // Going back from the overview reopens it for the citizen's appointment id.
        navigationTarget.setNavigateBackParameter(new GroupSessionDeliveryOverviewNavigationParameter(deliveryOfGroupSessionsCitizen.getAppointmentId()));
        this.setNavigateToAfter(navigationTarget);
    }

    public DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen getDeliveryOfGroupSessionsCitizen() {
        return deliveryOfGroupSessionsCitizen;
    }
}
