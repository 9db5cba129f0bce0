/*
 * Holds the settings for one feature: a visibility flag, integer limits, and visit types and
 * activity groups expressed as system/code pairs of the nested SystemAndCodePair type. The lists
 * start empty and the default visit type starts null. Setters replace the stored lists outright,
 * and getters return those same list objects, so a caller that mutates a returned list changes
 * this configuration.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreventiveHomecareConfiguration extends FeatureConfigurationItem {

    private boolean isFeatureVisible = false;
    private SystemAndCodePair defaultPreventiveVisitType;
    private List<SystemAndCodePair> preventiveVisitTypes = new ArrayList<>();
    /**
     * Each inner list is one group of system/code pairs; the outer list keeps the order it was
     * given in.
     */
    private List<List<SystemAndCodePair>> activitiesConfiguration = new ArrayList<>();
    /**
     * Like the two search periods below it, this is 0 when never set, because the field has no
     * initializer.
     */
    private int maxCount;
    private int spouseDiedSearchPeriod;
    private int spouseMovedOutSearchPeriod;
    /**
     * Starts at 0 explicitly; the setter stores any int without a range check.
     */
    private int startDateTolerance = 0;

    public boolean isFeatureVisible() {
        return isFeatureVisible;
    }

    public void setFeatureVisible(boolean featureVisible) {
        isFeatureVisible = featureVisible;
    }

    public int getSpouseMovedOutSearchPeriod() {
        return spouseMovedOutSearchPeriod;
    }

    public void setSpouseMovedOutSearchPeriod(int spouseMovedOutSearchPeriod) {
        this.spouseMovedOutSearchPeriod = spouseMovedOutSearchPeriod;
    }

    public int getSpouseDiedSearchPeriod() {
        return spouseDiedSearchPeriod;
    }

    public void setSpouseDiedSearchPeriod(int spouseDiedSearchPeriod) {
        this.spouseDiedSearchPeriod = spouseDiedSearchPeriod;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public SystemAndCodePair getDefaultPreventiveVisitType() {
        return defaultPreventiveVisitType;
    }

    public void setDefaultPreventiveVisitType(SystemAndCodePair defaultPreventiveVisitType) {
        this.defaultPreventiveVisitType = defaultPreventiveVisitType;
    }

    public List<SystemAndCodePair> getPreventiveVisitTypes() {
        return preventiveVisitTypes;
    }

    public void setPreventiveVisitTypes(List<SystemAndCodePair> preventiveVisitTypes) {
        this.preventiveVisitTypes = preventiveVisitTypes;
    }

    public List<List<SystemAndCodePair>> getActivitiesConfiguration() {
        return activitiesConfiguration;
    }

    public void setActivitiesConfiguration(List<List<SystemAndCodePair>> activitiesConfiguration) {
        this.activitiesConfiguration = activitiesConfiguration;
    }

    /**
     * Has public fields with getters but no setters, so code outside must assign the fields
     * directly or through reflection; it is Serializable so it can be carried inside serialized
     * configuration.
     */
    public static class SystemAndCodePair implements Serializable {
        public String system;
        public String code;

        public String getSystem() {
            return system;
        }

        public String getCode() {
            return code;
        }
    }

    public int getStartDateTolerance() {
        return startDateTolerance;
    }

    public void setStartDateTolerance(int startDateTolerence) {
        this.startDateTolerance = startDateTolerence;
    }

}
