/*
 * Immutable pair of a band's updated-timestamp wrapper and a tag. The tag says whether the wrapper
 * came from the band's note-updated field (NEW_MODEL) or from its client-or-server updated
 * timestamp (OLD_MODEL).
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;

public class EverydayPlanUpdatedTimestamp {

    private final CuraTimestampExtensionWrapper timestamp;
    private final TimestampType type;

    public EverydayPlanUpdatedTimestamp(CuraTimestampExtensionWrapper timestamp, TimestampType type) {
        this.timestamp = timestamp;
        this.type = type;
    }

    public CuraTimestampExtensionWrapper getTimestamp() {
        return timestamp;
    }

    public TimestampType getType() {
        return type;
    }

    /**
     * Returns false for OLD_MODEL and also for a null type.
     */
    public boolean isNewModel() {
        return TimestampType.NEW_MODEL.equals(type);
    }

    public enum TimestampType {
        NEW_MODEL,
        OLD_MODEL;
    }
}
