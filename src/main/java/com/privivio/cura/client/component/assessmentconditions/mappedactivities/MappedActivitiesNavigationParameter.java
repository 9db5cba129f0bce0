/*
 * Shared contract that lets navigation parameters of either edit mode expose the condition name
 * they carry.
 */
package com.privivio.cura.client.component.assessmentconditions.mappedactivities;

public interface MappedActivitiesNavigationParameter {
    public String getConditionName();
}
