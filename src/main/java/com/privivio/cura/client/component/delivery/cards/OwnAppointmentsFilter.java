/*
 * Keeps a delivery card item in the list when the shared show-all toggle is on, or else only when
 * its appointment has a practitioner name. The toggle is read on every filter call, so a later
 * filtering pass sees any change to it.
 */
package com.privivio.cura.client.component.delivery.cards;

import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;

import org.apache.commons.lang3.StringUtils;

public class OwnAppointmentsFilter extends ListFilterViewModel<DeliveryCardItemViewModel> {
    private final BooleanViewModel showAllAppointments;

    public OwnAppointmentsFilter(final BooleanViewModel showAllAppointments) {
        this.showAllAppointments = showAllAppointments;
    }

    @Override
    protected boolean filter(final DeliveryCardItemViewModel item) {
        //show all appointments if toggled
        if (showAllAppointments.getValue()) {
            return true;
        }
        //otherwise keep only appointments that have a practitioner name
        return StringUtils.isNotBlank(item.getDto().practitionerName);
    }
}
