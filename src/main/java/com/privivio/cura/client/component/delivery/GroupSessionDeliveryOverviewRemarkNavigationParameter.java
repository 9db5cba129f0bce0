/*
 * Navigation parameter for editing a remark on a group session appointment, created only through
 * its two static factories because the constructor is private. Each instance carries the remark
 * text, a RemarkType that ties the remark either to one citizen or to the whole session, and a
 * literal title string.
 */
package com.privivio.cura.client.component.delivery;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class GroupSessionDeliveryOverviewRemarkNavigationParameter extends EditNavigationParameter {
    private final String remark;
    private final RemarkType remarkType;
    private final String viewModelTitle;

    /**
     * The appointment id goes to the EditNavigationParameter base. The target set with
     * setNavigateToAfter is the GROUP_SESSION_DELIVERY screen with an overview parameter for the
     * same id, which the overview fragment reads to set its initial state.
     */
    private GroupSessionDeliveryOverviewRemarkNavigationParameter(IdDt appointmentId, String remark, RemarkType remarkType, String viewModelTitle) {
        super(appointmentId);
        this.remark = remark;
        this.remarkType = remarkType;
        this.viewModelTitle = viewModelTitle;
        var navigateToAfterAdd = new NavigationTarget(NavigationNameValue.GROUP_SESSION_DELIVERY);
        navigateToAfterAdd.setNavigateBackParameter(new GroupSessionDeliveryOverviewNavigationParameter(appointmentId));
        setNavigateToAfter(navigateToAfterAdd);
    }

    /**
     * A citizen remark stores the citizen id inside CitizenRemarkType; the group-session factory
     * below takes no citizen and uses GroupSessionRemarkType with a different title string.
     */
    public static GroupSessionDeliveryOverviewRemarkNavigationParameter createNavigationForCitizen(IdDt appointmentId, IdDt citizenId, String remark) {
        return new GroupSessionDeliveryOverviewRemarkNavigationParameter(appointmentId, remark, new RemarkType.CitizenRemarkType(citizenId), "edit_group_session_delivery_remark_label");
    }

    public static GroupSessionDeliveryOverviewRemarkNavigationParameter createNavigationForGroupSession(IdDt appointmentId, String remark) {
        return new GroupSessionDeliveryOverviewRemarkNavigationParameter(appointmentId, remark, new RemarkType.GroupSessionRemarkType(), "group_session_note_add_group_note");
    }


    public String getRemark() {
        return remark;
    }

    public RemarkType getRemarkType() {
        return remarkType;
    }

    public String getViewModelTitle() {
        return viewModelTitle;
    }

}
