/*
 * Holds a list of Activity objects together with the boolean areOnlyActiveVisible as one
 * Serializable value.
 */
package com.privivio.cura.client.component.clinicalimpression.conditionactivitiesmapping;

import com.privivio.cura.client.core.service.fhir.model.activity.Activity;

import java.io.Serializable;
import java.util.List;

public class ConditionActivitiesMappingExtraDataModel implements Serializable {
    /**
     * The list is kept by reference, not copied, so changes made through the caller's list or
     * through the getter's result show up here. Serialization succeeds only if the list and its
     * Activity elements are serializable.
     */
    private final List<Activity> allGrantedActivity;
    private final boolean areOnlyActiveVisible;

    public ConditionActivitiesMappingExtraDataModel(List<Activity> allGrantedActivity, boolean areOnlyActiveVisible) {
        this.allGrantedActivity = allGrantedActivity;
        this.areOnlyActiveVisible = areOnlyActiveVisible;
    }

    public List<Activity> getAllGrantedActivity() {
        return allGrantedActivity;
    }

    public boolean isAreOnlyActiveVisible() {
        return areOnlyActiveVisible;
    }
}
