package com.privivio.cura.client.core.citizencontext;

import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

/**
 * Event, to be used to publish (using CuraBus.postEvent) to notify any GUI elements that data that they may have cached, about the current citizen, is out of date.
 */
public class UpdateCitizenToolbarInfoEvent extends CuraBus.DataChangedEvent {
    /**
     * Identifies the citizen whose cached GUI data is out of date.
     */
    private final Reference<CuraCitizen> citizenReference;

    public UpdateCitizenToolbarInfoEvent(Reference<CuraCitizen> citizenReference) {
        this.citizenReference = citizenReference;
    }

    public Reference<CuraCitizen> getCitizenReference() {
        return citizenReference;
    }
}
