/*
 * Holds the default duration in minutes and a semicolon-separated string of candidate activity
 * value-set URLs for extra or acute visits, as a serializable object that Jackson can build
 * through the two-argument constructor.
 */
package com.privivio.cura.services.api.configuration.singlevisit;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class ExtraOrAcuteVisitConfiguration implements Serializable {

    private int defaultDurationInMinutes;
    private String candidateActivityValueSetUrlsSemicolonSeparated;

    /**
     * Jackson deserializes through this constructor, and the URL list is kept as one unsplit
     * string.
     */
    @JsonCreator
    public ExtraOrAcuteVisitConfiguration(int defaultDurationInMinutes, String candidateActivityValueSetUrlsSemicolonSeparated) {
        this.defaultDurationInMinutes = defaultDurationInMinutes;
        this.candidateActivityValueSetUrlsSemicolonSeparated = candidateActivityValueSetUrlsSemicolonSeparated;
    }

    /**
     * Leaves the URL list null, so its getter returns null for objects built here.
     */
    public ExtraOrAcuteVisitConfiguration(int defaultDurationInMinutes) {
        this.defaultDurationInMinutes = defaultDurationInMinutes;
    }

    /**
     * Leaves the duration at 0 and the URL list null.
     */
    public ExtraOrAcuteVisitConfiguration() {
    }

    public int getDefaultDurationInMinutes() {
        return defaultDurationInMinutes;
    }

    public String getCandidateActivityValueSetUrlsSemicolonSeparated() {
        return candidateActivityValueSetUrlsSemicolonSeparated;
    }

    @Override
    public String toString() {
        return "SingleVisitConfiguration{" +
            ", defaultDurationInMinutes=" + defaultDurationInMinutes +
            ", candidateActivityValueSetUrlsSemicolonSeparated=" + candidateActivityValueSetUrlsSemicolonSeparated +
            "}";
    }
}
