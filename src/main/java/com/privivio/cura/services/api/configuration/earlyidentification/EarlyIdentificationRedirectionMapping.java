/*
 * Maps a source organization to a destination organization, and each side has its own display
 * text. Jackson fills all four values through the constructor. After that, only the two display
 * texts can be replaced through setters, and the source and destination values stay as
 * constructed.
 */
package com.privivio.cura.services.api.configuration.earlyidentification;

import com.fasterxml.jackson.annotation.JsonCreator;

public class EarlyIdentificationRedirectionMapping {
    private String sourceOrganization;
    private String sourceOrganizationDisplay;
    private String destinationOrganization;
    private String destinationOrganizationDisplay;

    //<editor-fold desc="Constructor">
    @JsonCreator
    public EarlyIdentificationRedirectionMapping(String sourceOrganization, String sourceOrganizationDisplay, String destinationOrganization, String destinationOrganizationDisplay) {
        this.sourceOrganization = sourceOrganization;
        this.sourceOrganizationDisplay = sourceOrganizationDisplay;
        this.destinationOrganization = destinationOrganization;
        this.destinationOrganizationDisplay = destinationOrganizationDisplay;
    }

    //</editor-fold>

    //<editor-fold desc="Getters">
    public String getSourceOrganization() {
        return sourceOrganization;
    }

    public String getDestinationOrganization() {
        return destinationOrganization;
    }

    public String getSourceOrganizationDisplay() {
        return sourceOrganizationDisplay;
    }

    public String getDestinationOrganizationDisplay() {
        return destinationOrganizationDisplay;
    }

    //</editor-fold>

    //<editor-fold desc="Setters">
    public void setSourceOrganizationDisplay(String sourceOrganizationDisplay) {
        this.sourceOrganizationDisplay = sourceOrganizationDisplay;
    }

    public void setDestinationOrganizationDisplay(String destinationOrganizationDisplay) {
        this.destinationOrganizationDisplay = destinationOrganizationDisplay;
    }

    //</editor-fold>

    //<editor-fold desc="Overridden methods">
    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as the text null inside
        // quotes, for example sourceOrganization='null'.
        return "EarlyIdentificationRedirectionMapping{" +
                "sourceOrganization='" + sourceOrganization + '\'' +
                ", sourceOrganizationDisplay='" + sourceOrganizationDisplay + '\'' +
                ", destinationOrganization='" + destinationOrganization + '\'' +
                ", destinationOrganizationDisplay='" + destinationOrganizationDisplay + '\'' +
                '}';
    }

    //</editor-fold>
}
