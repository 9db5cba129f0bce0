/*
 * Wraps a list of redirection mappings that starts empty when the Jackson no-argument constructor
 * runs. The field is final and has no setter, and the getter returns the live list, so any change
 * made to that list changes this configuration.
 */
package com.privivio.cura.services.api.configuration.earlyidentification;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.ArrayList;
import java.util.List;

public class EarlyIdentificationRedirectionMappingConfiguration {
    private final List<EarlyIdentificationRedirectionMapping> redirectionMappings;

    //<editor-fold desc="Constructor">
    @JsonCreator
    public EarlyIdentificationRedirectionMappingConfiguration() {
        redirectionMappings = new ArrayList<>();
    }

    //</editor-fold>

    //<editor-fold desc="Getters">
    public List<EarlyIdentificationRedirectionMapping> getRedirectionMappings() {
        return redirectionMappings;
    }

    //</editor-fold>
}
