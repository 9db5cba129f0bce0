/*
 * Defines the names of parameters passed to a dynamic template as string constants, which are
 * implicitly public static final because they are interface fields. The names cover ids of goals,
 * purposes, assessments, cases, citizens, practitioners, organizations and related records, with
 * separate keys for plain ids and versioned ids.
 */
package com.privivio.cura.services.api.dynamictemplate;

public interface DynamicTemplateParam {
    String PARAM_INITIATIVE_GOAL_IDS = "initiativeGoalIds";
    String PARAM_INITIATIVE_GOAL_V_IDS = "initiativeGoalVersionedIds";
    /**
     * Holds the same value as PARAM_INITIATIVE_PURPOSE_IDS, so both constants name one parameter
     * and either can be used.
     */
    String PARAM_PURPOSE_ID = "initiativePurposeIds";
    String PARAM_INITIATIVE_PURPOSE_IDS = "initiativePurposeIds";
    String PARAM_INITIATIVE_PURPOSE_V_IDS = "initiativePurposeVersionedIds";
    /**
     * Equal in value to PARAM_INITIATIVE_GOAL_IDS, so a template receives the same key whichever
     * constant is used.
     */
    String PARAM_GOAL_IDS = "initiativeGoalIds";
    String PARAM_PRACTITIONER_ID = "practitionerId";
    String PARAM_ORGANIZATION_ID = "organizationId";
    String PARAM_OBSERVATION_ID = "observationId";
    String PARAM_CASE_ID = "caseId";
    String PARAM_CITIZEN_ID = "citizenId";
    String PARAM_CATEGORY = "category";
    String PARAM_CHILD_ASSESSMENT_ID = "childAssessmentId";
    String PARAM_CHILD_ASSESSMENT_V_ID = "childAssessmentVersionedId";
    String PARAM_CHILD_ASSESSMENT_FOUNDATION_BASELINE_ID = "childAssessmentFoundationBaselineId";
    String PARAM_PROFESSIONAL_ASSESSMENT_ID = "professionalAssessmentId";
    String PARAM_PROFESSIONAL_ASSESSMENT_V_ID = "professionalAssessmentVersionedId";
    String PARAM_PROFESSIONAL_ASSESSMENT_FOUNDATION_BASELINE_ID = "professionalAssessmentFoundationBaselineId";
    String PARAM_STAY_ID = "stayId";
    String PARAM_DECISION_ID = "requestDecisionId";
    String PARAM_REQUEST_ORDER_ID = "requestOrderId";
    String PARAM_GUARDIANS = "guardianIds";
    String PARAM_PARTREPRESENTATIVES = "partRepresentativeIds";
    String PARAM_FOLLOWUP_NOTE_ID = "followupNoteId";
    String PARAM_APPOINTMENT_ID = "appointmentId";
    String PARAM_ACTIVITY_IDS = "grantedProcedureRequestIds";
    String PARAM_ACTIVITY_V_IDS = "grantedProcedureRequestVersionedIds";
    String PARAM_ROLE_CODE = "role";
    String PARAM_COMMUNICATION_REQUEST_ID = "communicationRequestId";
    String PARAM_STATUS_NOTE_ID = "statusNoteId";
}
