package com.privivio.cura.client.core.domain.assessmentconditions;

/**
 * Kind of assessment condition; the FSIII values mark conditions that belong to FSIII.
 */
public enum ConditionTypeEnum
{
    /**
     * Condition is a health condition
     */
    HEALTH_CONDITION,
    /**
     * Condition is a functional condition
     */
    FUNCTIONAL_CONDITION,
    /**
     * Condition is a training condition belonging to FSIII
     */
    FSIII_TRAINING_CONDITION,
    /**
     * Condition is a preventive condition belonging to FSIII
     */
    FSIII_PREVENTIVE_CONDITION,
    /**
     * Condition is a health condition belonging to FSIII
     */
    FSIII_HEALTH_CONDITION,
    /**
     * Condition is a functioning condition belonging to FSIII
     */
    FSIII_FUNCTIONING_CONDITION;
}
