/*
 * CuraBus data-changed event that carries only the id of an additional-supplier item, set once at
 * construction and read through getAdditionalSupplierItemId.
 */
package com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

public class RemoveActivityAdditionalSupplierEvent extends CuraBus.DataChangedEvent {

    private final String additionalSupplierItemId;

    public RemoveActivityAdditionalSupplierEvent(final String additionalSupplierItemId)
    {
        this.additionalSupplierItemId = additionalSupplierItemId;
    }

    public String getAdditionalSupplierItemId()
    {
        return additionalSupplierItemId;
    }
}
