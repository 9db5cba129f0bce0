/*
 * Icon view model whose value is an appointment's delivery status; both constructors pass null as
 * IconViewModel's first argument.
 */
package com.privivio.cura.client.component.delivery.cards;

import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.valuesets.AppointmentDeliveryStatus;

public class DeliveryStateViewModel extends IconViewModel<AppointmentDeliveryStatus> {

  public DeliveryStateViewModel() {
    super(null);
  }

  public DeliveryStateViewModel(VisibilityAndEnablementViewModel stateVisibilityAndEnablement) {
    super(null, stateVisibilityAndEnablement);
  }

  /**
   * Replaces the icon's value with the appointment's current delivery status.
   */
  public void setDeliveryState(CuraAppointment appointment) {
    setValue(appointment.getDeliveryStatus());
  }
}
