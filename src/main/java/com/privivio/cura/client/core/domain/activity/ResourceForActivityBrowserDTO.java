package com.privivio.cura.client.core.domain.activity;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.assessmentconditions.ConditionTypeEnum;

import java.io.Serializable;

/**
 * Identifies the resource an activity browser is opened for, either a condition or a
 * rehabilitation plan. The constructor is private, so instances come only from the two factory
 * methods. mapForCondition stores the id with the condition code, name and type.
 * mapForRehabilitationPlan stores only the id, so the three condition getters return null for such
 * instances. There are no setters, so fields are fixed after creation.
 */
public class ResourceForActivityBrowserDTO implements Serializable {

    private IdDt mappedResourceId;
    private String conditionCode;
    private String conditionName;
    private ConditionTypeEnum conditionType;

    private ResourceForActivityBrowserDTO() {
    }

    public static ResourceForActivityBrowserDTO mapForCondition(IdDt id, String conditionCode, String conditionName, ConditionTypeEnum conditionType) {
        ResourceForActivityBrowserDTO dto = new ResourceForActivityBrowserDTO();
        dto.mappedResourceId = id;
        dto.conditionCode = conditionCode;
        dto.conditionName = conditionName;
        dto.conditionType = conditionType;
        return dto;
    }

    /**
     * Leaves conditionCode, conditionName and conditionType null. A caller can tell a plan
     * instance from a condition instance by getConditionType returning null.
     */
    public static ResourceForActivityBrowserDTO mapForRehabilitationPlan(IdDt rehabPlanId) {
        ResourceForActivityBrowserDTO dto = new ResourceForActivityBrowserDTO();
        dto.mappedResourceId = rehabPlanId;
        return dto;
    }

    public ConditionTypeEnum getConditionType() {
        return conditionType;
    }

    public String getConditionName() {
        return conditionName;
    }

    public String getConditionCode() {
        return conditionCode;
    }

    public IdDt getMappedResourceId() {
        return mappedResourceId;
    }
}
