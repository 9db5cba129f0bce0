package com.privivio.cura.client.component.delivery;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.fhir.SksPickerModel;

/**
 * Carries one SKS code edit, either for one citizen or for the whole session, selected by
 * SKSType.
 */
public class GroupSessionDeliveryOverviewSKSCodesNavigationParameter extends EditNavigationParameter {
    private final SksPickerModel sksPickerModel;
    private final SKSType sksType;

    /**
     * Private so that the two factories are the only ways to get a valid SKS type. After saving,
     * navigation returns to the delivery overview for the same appointment.
     */
    private GroupSessionDeliveryOverviewSKSCodesNavigationParameter(IdDt appointmentId, SksPickerModel sksPickerModel, SKSType sksType) {
        // The edit is keyed on the appointment id even for one citizen; the citizen id travels
        // only inside the SKSType.
        super(appointmentId);
        this.sksPickerModel = sksPickerModel;
        this.sksType = sksType;
        // The return target always gets a fresh overview parameter built from the same appointment
        // id, whichever factory was used.
        var navigateToAfterSave = new NavigationTarget(NavigationNameValue.GROUP_SESSION_DELIVERY);
        navigateToAfterSave.setNavigateBackParameter(new GroupSessionDeliveryOverviewNavigationParameter(appointmentId));
        setNavigateToAfter(navigateToAfterSave);
    }

    public static GroupSessionDeliveryOverviewSKSCodesNavigationParameter createForCitizen(IdDt appointmentId, SksPickerModel sksPickerModel, IdDt citizenId) {
        // A citizen SKSType carries the citizen id, so the saved codes can be tied to that citizen
        // rather than to the whole session.
        return new GroupSessionDeliveryOverviewSKSCodesNavigationParameter(appointmentId, sksPickerModel, new SKSType.CitizenSKSType(citizenId));
    }

    public static GroupSessionDeliveryOverviewSKSCodesNavigationParameter createForGroupSession(IdDt appointmentId, SksPickerModel sksPickerModel) {
        // The session type has no id of its own; the appointment id alone names the session.
        return new GroupSessionDeliveryOverviewSKSCodesNavigationParameter(appointmentId, sksPickerModel, new SKSType.GroupSessionSKSType());
    }

    public SksPickerModel getSksPickerModel() {
        return sksPickerModel;
    }

    public SKSType getSksType() {
        return sksType;
    }
}
