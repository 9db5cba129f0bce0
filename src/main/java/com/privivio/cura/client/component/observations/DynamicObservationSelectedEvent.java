/*
 * Deprecated data-changed bus event carrying a single selected-fields string, fixed at
 * construction and returned unchanged by its getter.
 */
package com.privivio.cura.client.component.observations;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

@Deprecated
public class DynamicObservationSelectedEvent extends CuraBus.DataChangedEvent {
    private String selectedFields;


    public DynamicObservationSelectedEvent(String selectedFields) {
        this.selectedFields = selectedFields;

    }

    public String getSelectedFields() {
        return selectedFields;
    }

}
