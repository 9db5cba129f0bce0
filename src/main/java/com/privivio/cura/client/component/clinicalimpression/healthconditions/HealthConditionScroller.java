/*
 * Says where the condition list should scroll: a problem area plus the id of either a single
 * condition or a condition group in that area. Because it is Serializable, it can travel inside
 * navigation parameters. Each factory takes the id from its reference's getId.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

public class HealthConditionScroller implements Serializable{
    public final HealthProblemArea problemArea;
    /**
     * Holds either a condition id or a group id. Nothing in this value records which of the two it
     * is.
     */
    public final IdDt healthConditionOrAreaId;

    public HealthConditionScroller(HealthProblemArea problemArea, IdDt healthConditionOrAreaId) {
        this.problemArea = problemArea;
        this.healthConditionOrAreaId = healthConditionOrAreaId;
    }

    public static HealthConditionScroller forAreaDoc(HealthProblemArea problemArea, Reference<CuraHealthConditionGroup> healthConditionGroup) {
        return new HealthConditionScroller(problemArea, healthConditionGroup.getId());
    }

    public static HealthConditionScroller forCondition(HealthProblemArea problemArea, Reference<CuraHealthCondition> healthCondition) {
        return new HealthConditionScroller(problemArea, healthCondition.getId());
    }
}
