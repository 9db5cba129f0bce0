/*
 * CuraBus data-changed event that carries one EditActivityAdditionalSupplierModel to whoever
 * receives it. The model is set once in the constructor.
 */
package com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

public class EditActivityAdditionalSupplierEvent extends CuraBus.DataChangedEvent {
    private final EditActivityAdditionalSupplierModel activityAdditionalSupplierModel;

    public EditActivityAdditionalSupplierEvent(EditActivityAdditionalSupplierModel editActivityAdditionalSupplierModel) {
        activityAdditionalSupplierModel = editActivityAdditionalSupplierModel;
    }

    public EditActivityAdditionalSupplierModel getActivityAdditionalSupplierModel() {
        return activityAdditionalSupplierModel;
    }
}
