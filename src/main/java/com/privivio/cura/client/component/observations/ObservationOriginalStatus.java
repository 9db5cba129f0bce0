/*
 * Immutable flags recording whether an observation's profile was found on the configured, desired
 * and selected lists, as the merge utility computes them.
 */
package com.privivio.cura.client.component.observations;

public class ObservationOriginalStatus {
    private final boolean configurated;
    private final boolean desired;
    private final boolean selected;

    /**
     * The argument order is configured, desired, selected.
     */
    public ObservationOriginalStatus(boolean configurated, boolean desired, boolean selected) {
        this.configurated = configurated;
        this.desired = desired;
        this.selected = selected;
    }

    public boolean isConfigurated() {
        return configurated;
    }

    public boolean isDesired() {
        return desired;
    }

    public boolean isSelected() {
        return selected;
    }

}
