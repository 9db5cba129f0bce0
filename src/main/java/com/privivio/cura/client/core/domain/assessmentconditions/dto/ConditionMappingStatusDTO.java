/*
 * Tells whether a condition has mapped activities; false by default.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import java.io.Serializable;

public class ConditionMappingStatusDTO implements Serializable {

    public boolean hasMappedActivities = false;
}
