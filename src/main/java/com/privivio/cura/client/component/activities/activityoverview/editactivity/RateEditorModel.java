/*
 * Holds the rate currently chosen in the editor next to the rate it started with. Clearing or
 * replacing the selection never touches originalRate, so the starting rate stays available
 * afterwards.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.domain.activityrate.dto.RateDTO;

import java.io.Serializable;

class RateEditorModel implements Serializable {
    private RateDTO selectedRate;
    private RateDTO originalRate;

    RateEditorModel(RateDTO selectedRate, RateDTO originalRate) {
        this.selectedRate = selectedRate;
        this.originalRate = originalRate;
    }

    RateDTO getSelectedRate() {
        return selectedRate;
    }

    RateDTO getOriginalRate() {
        return originalRate;
    }

    /**
     * After this, getSelectedRate returns null until setSelectedRate is called again.
     */
    void clearSelectedRate() {
        this.selectedRate = null;
    }

    void setSelectedRate(RateDTO selectedRate) {
        this.selectedRate = selectedRate;
    }
}
