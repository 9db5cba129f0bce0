/*
 * Immutable NavigationParameter carrying an appointment reference and a NavigationTarget. Both are
 * fixed in the constructor and returned unchanged by the getters.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class DeliveryOverviewNavigationParameter implements NavigationParameter
{
    private final Reference<CuraAppointment> appointmentReference;
    private final NavigationTarget target;

    /**
     * No null checks are made, so a null reference or target is stored and later returned as null.
     */
    public DeliveryOverviewNavigationParameter( Reference<CuraAppointment> appointmentReference, NavigationTarget target )
    {
        this.appointmentReference = appointmentReference;
        this.target = target;
    }

    public Reference<CuraAppointment> getAppointmentReference()
    {
        return appointmentReference;
    }

    public NavigationTarget getTarget()
    {
        return target;
    }

}
