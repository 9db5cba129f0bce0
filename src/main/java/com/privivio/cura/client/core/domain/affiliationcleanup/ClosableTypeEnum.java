/*
 * Kinds of resource the cleanup handles; each value tags a closable resource, a close request
 * entry or a per-kind response status.
 */
package com.privivio.cura.client.core.domain.affiliationcleanup;

public enum ClosableTypeEnum {
    ACTIVITY,
    PATHWAY,
    APPOINTMENT,
    TASK,
    TRIAGE_PLAN,
    FSIII_HEALTH_CONDITION,
    FSIII_FUNCTIONING_CONDITION,
    FSIII_TRAINING_CONDITION,
    FSIII_PREVENTIVE_CONDITION,
    LEGACY_HEALTH_CONDITION,
    LEGACY_FUNCTIONAL_CONDITION,
    CONTACT_PERSON,
    DUTY_PRACTITIONER,
    RISK_BEHAVIOUR_PROFILE
}
