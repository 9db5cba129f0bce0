/*
 * Immutable flag for whether manual area editing is enabled, set once through the Jackson creator
 * constructor and only read afterwards.
 */
package com.privivio.cura.services.api.configuration.area;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class LocalAreaConfiguration implements Serializable {
    private final boolean manualEditEnabled;

    /**
     * Creator used by Jackson
     *
     * @param manualEditEnabled Manual edit enabled
     */
    @JsonCreator
    public LocalAreaConfiguration(boolean manualEditEnabled) {
        this.manualEditEnabled = manualEditEnabled;
    }

    public boolean isManualEditEnabled() {
        return manualEditEnabled;
    }
}
