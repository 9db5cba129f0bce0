/*
 * Collects one letter form's answers into a flat record for the LetterData type: free text, single
 * selections each paired with a list of options, and a list of employee entries. Records come only
 * from builder(). The builder creates one empty record up front, and each setter writes one field
 * straight into it and returns the builder for chaining. build() then hands back that same record.
 * No setter checks, trims or converts its argument, so nulls, empty strings and free-form date or
 * time text reach the record unchanged.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.List;

/**
 * Has only private fields and a private constructor, so every value must be supplied through the
 * nested builder before the object is handed on as LetterData.
 */
public class LetterDataSchema2v20240701 implements LetterData {
    /**
     * Every field starts as null and stays null unless its setter is called. A builder used with
     * no setter calls yields a record whose Strings are null and whose lists are null rather than
     * empty.
     */
    private String municipality;
    private String isTargetGroup;
    /**
     * Each ...Options list sits beside a String field with the same stem. The two are set by
     * separate setters and nothing ties them together, so the String may hold a value absent from
     * the list, or either may be left null.
     */
    private List<String> isTargetGroupOptions;
    /**
     * Kept apart from isTargetGroup. Changing isTargetGroup later does not clear this comment, so
     * a stale comment can remain beside a new selection.
     */
    private String targetGroupNejComment;
    private String decidingAuthority;
    private String departmentName;
    private String departmentAddress;
    private String typeOfOffer;
    private List<String> typeOfOfferOptions;
    private String typeOfOfferComment;
    private String operatingAuthority;
    private List<String> operatingAuthorityOptions;
    private String managerOrProxyName;
    /**
     * Holds whatever list reference setEmployees received, so the caller and this record see the
     * same list object.
     */
    private List<LetterDataEmployee> employees;
    private String typeOfDecisionIntervention;
    private List<String> typeOfDecisionInterventionOptions;
    /**
     * Dates in this record are plain Strings with no format enforced. Nothing checks that a From
     * value precedes its To value, so for example a From of a later day than the To is stored as
     * is.
     */
    private String typeOfDecisionInterventionDateFrom;
    private String typeOfDecisionInterventionDateTo;
    private String validForPeriodFrom;
    private String validForPeriodTo;
    private String carriedOutFrequency;
    private List<String> carriedOutFrequencyOptions;
    private String carriedOutFrequencyComment;
    private String typeOfIntervention;
    private List<String> typeOfInterventionOptions;
    private String interventionLocation;
    private List<String> interventionLocationOptions;
    private String interventionLocationComment;
    private String exampleOfIntervention;
    private String goalOfIntervention;
    private String considerations;
    private String citizenReaction;
    private String rebuildingCitizenSafety;
    private String citizenAtypicalReactions;
    private String postActionsEmployeeGroup;
    private String actionsToPreventSituation;
    private String additionalComments;
    private String attachedCitizenAssessment;
    private List<String> attachedCitizenAssessmentOptions;
    private String citizenInformed;
    private List<String> citizenInformedOptions;
    /**
     * Stored independently of citizenInformed. The record does not enforce that this description
     * is present only when the selection says the citizen was not informed.
     */
    private String notInformedDescription;
    private String complaintInfoHandedOut;
    private List<String> complaintInfoHandedOutOptions;
    private String describeHandedOutInfo;
    private String managementAssessment;
    /**
     * Date and time are kept in separate fields, so one can be set without the other. Nothing here
     * joins them into a single timestamp.
     */
    private String signatureDate;
    private String signatureTime;
    private String managerSignature;
    private String citizenReportingSentDate;
    private String citizenReportingSentTime;
    private String authorizationReportingSentDate;
    private String authorizationReportingSentTime;
    private String authorityOrientationDate;
    private String nextOfKinOrientationDate;
    private String relativesNotInformed;
    private List<String> relativesNotInformedOptions;

    /**
     * Private so no bare instance can be made from outside. The nested builder, being inside this
     * class, is the only code shown that invokes it.
     */
    private LetterDataSchema2v20240701() {
    }

    /**
     * Each call returns a new builder that owns its own new record, so records from two builders
     * never share fields.
     */
    public static LetterDataSchema2v20240701Builder builder() {
        return new LetterDataSchema2v20240701Builder();
    }

    /**
     * Mutable builder that writes into the single record it owns from construction. It has no
     * locking, so concurrent setter calls on one builder write to the same record without
     * coordination.
     */
    public static class LetterDataSchema2v20240701Builder {
        /**
         * Allocated once in the constructor and never replaced. Every setter and build() therefore
         * act on this one object for the builder's whole life.
         */
        private LetterDataSchema2v20240701 letterDataSchema2v20240701;

        private LetterDataSchema2v20240701Builder() {
            // Creating the record eagerly lets each setter assign directly without a null check.
            // It also means build() needs no copying or assembly step.
            letterDataSchema2v20240701 = new LetterDataSchema2v20240701();
        }

        /**
         * Every setter here does the same thing: one plain field assignment, then return the
         * builder. If a setter is called twice the last value wins, and null is accepted, as in
         * builder().setMunicipality(a).setMunicipality(null), which leaves municipality null.
         */
        public LetterDataSchema2v20240701Builder setMunicipality(String municipality) {
            letterDataSchema2v20240701.municipality = municipality;
            return this;
        }

        public LetterDataSchema2v20240701Builder setIsTargetGroup(String isTargetGroup) {
            letterDataSchema2v20240701.isTargetGroup = isTargetGroup;
            return this;
        }

        public LetterDataSchema2v20240701Builder setIsTargetGroupOptions(List<String> isTargetGroupOptions) {
            // The list is stored by reference, not copied. Elements the caller adds to or removes
            // from it after this call are visible through the record.
            letterDataSchema2v20240701.isTargetGroupOptions = isTargetGroupOptions;
            return this;
        }

        public LetterDataSchema2v20240701Builder setTargetGroupNejComment(String targetGroupNejComment) {
            letterDataSchema2v20240701.targetGroupNejComment = targetGroupNejComment;
            return this;
        }

        public LetterDataSchema2v20240701Builder setDecidingAuthority(String decidingAuthority) {
            letterDataSchema2v20240701.decidingAuthority = decidingAuthority;
            return this;
        }

        public LetterDataSchema2v20240701Builder setDepartmentName(String departmentName) {
            letterDataSchema2v20240701.departmentName = departmentName;
            return this;
        }

        public LetterDataSchema2v20240701Builder setDepartmentAddress(String departmentAddress) {
            letterDataSchema2v20240701.departmentAddress = departmentAddress;
            return this;
        }

        public LetterDataSchema2v20240701Builder setTypeOfOffer(String typeOfOffer) {
            letterDataSchema2v20240701.typeOfOffer = typeOfOffer;
            return this;
        }

        public LetterDataSchema2v20240701Builder setTypeOfOfferOptions(List<String> typeOfOfferOptions) {
            letterDataSchema2v20240701.typeOfOfferOptions = typeOfOfferOptions;
            return this;
        }

        public LetterDataSchema2v20240701Builder setTypeOfOfferComment(String typeOfOfferComment) {
            letterDataSchema2v20240701.typeOfOfferComment = typeOfOfferComment;
            return this;
        }

        public LetterDataSchema2v20240701Builder setOperatingAuthority(String operatingAuthority) {
            letterDataSchema2v20240701.operatingAuthority = operatingAuthority;
            return this;
        }

        public LetterDataSchema2v20240701Builder setOperatingAuthorityOptions(List<String> operatingAuthorityOptions) {
            letterDataSchema2v20240701.operatingAuthorityOptions = operatingAuthorityOptions;
            return this;
        }

        public LetterDataSchema2v20240701Builder setManagerOrProxyName(String managerOrProxyName) {
            letterDataSchema2v20240701.managerOrProxyName = managerOrProxyName;
            return this;
        }

        public LetterDataSchema2v20240701Builder setEmployees(List<LetterDataEmployee> employees) {
            // Same reference semantics as the option lists. Passing null leaves employees null,
            // while passing an empty list stores that empty list.
            letterDataSchema2v20240701.employees = employees;
            return this;
        }

        public LetterDataSchema2v20240701Builder setTypeOfDecisionIntervention(String typeOfDecisionIntervention) {
            letterDataSchema2v20240701.typeOfDecisionIntervention = typeOfDecisionIntervention;
            return this;
        }

        public LetterDataSchema2v20240701Builder setTypeOfDecisionInterventionOptions(List<String> typeOfDecisionInterventionOptions) {
            letterDataSchema2v20240701.typeOfDecisionInterventionOptions = typeOfDecisionInterventionOptions;
            return this;
        }

        public LetterDataSchema2v20240701Builder setTypeOfDecisionInterventionDateFrom(String typeOfDecisionInterventionDateFrom) {
            // Only the String is stored. A value like an unparseable date is accepted here and
            // carried into the record untouched.
            letterDataSchema2v20240701.typeOfDecisionInterventionDateFrom = typeOfDecisionInterventionDateFrom;
            return this;
        }

        public LetterDataSchema2v20240701Builder setTypeOfDecisionInterventionDateTo(String typeOfDecisionInterventionDateTo) {
            letterDataSchema2v20240701.typeOfDecisionInterventionDateTo = typeOfDecisionInterventionDateTo;
            return this;
        }

        public LetterDataSchema2v20240701Builder setValidForPeriodFrom(String validForPeriodFrom) {
            // The validity period is held separately from the decision-intervention dates above.
            // Nothing keeps the two ranges consistent with each other.
            letterDataSchema2v20240701.validForPeriodFrom = validForPeriodFrom;
            return this;
        }

        public LetterDataSchema2v20240701Builder setValidForPeriodTo(String validForPeriodTo) {
            letterDataSchema2v20240701.validForPeriodTo = validForPeriodTo;
            return this;
        }

        public LetterDataSchema2v20240701Builder setCarriedOutFrequency(String carriedOutFrequency) {
            letterDataSchema2v20240701.carriedOutFrequency = carriedOutFrequency;
            return this;
        }

        public LetterDataSchema2v20240701Builder setCarriedOutFrequencyOptions(List<String> carriedOutFrequencyOptions) {
            letterDataSchema2v20240701.carriedOutFrequencyOptions = carriedOutFrequencyOptions;
            return this;
        }

        public LetterDataSchema2v20240701Builder setCarriedOutFrequencyComment(String carriedOutFrequencyComment) {
            letterDataSchema2v20240701.carriedOutFrequencyComment = carriedOutFrequencyComment;
            return this;
        }

        public LetterDataSchema2v20240701Builder setTypeOfIntervention(String typeOfIntervention) {
            letterDataSchema2v20240701.typeOfIntervention = typeOfIntervention;
            return this;
        }

        public LetterDataSchema2v20240701Builder setTypeOfInterventionOptions(List<String> typeOfInterventionOptions) {
            letterDataSchema2v20240701.typeOfInterventionOptions = typeOfInterventionOptions;
            return this;
        }

        public LetterDataSchema2v20240701Builder setInterventionLocation(String interventionLocation) {
            letterDataSchema2v20240701.interventionLocation = interventionLocation;
            return this;
        }

        public LetterDataSchema2v20240701Builder setInterventionLocationOptions(List<String> interventionLocationOptions) {
            letterDataSchema2v20240701.interventionLocationOptions = interventionLocationOptions;
            return this;
        }

        public LetterDataSchema2v20240701Builder setInterventionLocationComment(String interventionLocationComment) {
            letterDataSchema2v20240701.interventionLocationComment = interventionLocationComment;
            return this;
        }

        public LetterDataSchema2v20240701Builder setExampleOfIntervention(String exampleOfIntervention) {
            letterDataSchema2v20240701.exampleOfIntervention = exampleOfIntervention;
            return this;
        }

        public LetterDataSchema2v20240701Builder setGoalOfIntervention(String goalOfIntervention) {
            letterDataSchema2v20240701.goalOfIntervention = goalOfIntervention;
            return this;
        }

        public LetterDataSchema2v20240701Builder setConsiderations(String considerations) {
            letterDataSchema2v20240701.considerations = considerations;
            return this;
        }

        public LetterDataSchema2v20240701Builder setCitizenReaction(String citizenReaction) {
            letterDataSchema2v20240701.citizenReaction = citizenReaction;
            return this;
        }

        public LetterDataSchema2v20240701Builder setRebuildingCitizenSafety(String rebuildingCitizenSafety) {
            letterDataSchema2v20240701.rebuildingCitizenSafety = rebuildingCitizenSafety;
            return this;
        }

        public LetterDataSchema2v20240701Builder setCitizenAtypicalReactions(String citizenAtypicalReactions) {
            letterDataSchema2v20240701.citizenAtypicalReactions = citizenAtypicalReactions;
            return this;
        }

        public LetterDataSchema2v20240701Builder setPostActionsEmployeeGroup(String postActionsEmployeeGroup) {
            letterDataSchema2v20240701.postActionsEmployeeGroup = postActionsEmployeeGroup;
            return this;
        }

        public LetterDataSchema2v20240701Builder setActionsToPreventSituation(String actionsToPreventSituation) {
            letterDataSchema2v20240701.actionsToPreventSituation = actionsToPreventSituation;
            return this;
        }

        public LetterDataSchema2v20240701Builder setAdditionalComments(String additionalComments) {
            letterDataSchema2v20240701.additionalComments = additionalComments;
            return this;
        }

        public LetterDataSchema2v20240701Builder setAttachedCitizenAssessment(String attachedCitizenAssessment) {
            letterDataSchema2v20240701.attachedCitizenAssessment = attachedCitizenAssessment;
            return this;
        }

        public LetterDataSchema2v20240701Builder setAttachedCitizenAssessmentOptions(List<String> attachedCitizenAssessmentOptions) {
            letterDataSchema2v20240701.attachedCitizenAssessmentOptions = attachedCitizenAssessmentOptions;
            return this;
        }

        public LetterDataSchema2v20240701Builder setCitizenInformed(String citizenInformed) {
            letterDataSchema2v20240701.citizenInformed = citizenInformed;
            return this;
        }

        public LetterDataSchema2v20240701Builder setCitizenInformedOptions(List<String> citizenInformedOptions) {
            letterDataSchema2v20240701.citizenInformedOptions = citizenInformedOptions;
            return this;
        }

        public LetterDataSchema2v20240701Builder setNotInformedDescription(String notInformedDescription) {
            // Setting this does not depend on citizenInformed being set first. Setters may be
            // called in any order, since each one touches only its own field.
            letterDataSchema2v20240701.notInformedDescription = notInformedDescription;
            return this;
        }

        public LetterDataSchema2v20240701Builder setComplaintInfoHandedOut(String complaintInfoHandedOut) {
            letterDataSchema2v20240701.complaintInfoHandedOut = complaintInfoHandedOut;
            return this;
        }

        public LetterDataSchema2v20240701Builder setComplaintInfoHandedOutOptions(List<String> complaintInfoHandedOutOptions) {
            letterDataSchema2v20240701.complaintInfoHandedOutOptions = complaintInfoHandedOutOptions;
            return this;
        }

        public LetterDataSchema2v20240701Builder setDescribeHandedOutInfo(String describeHandedOutInfo) {
            letterDataSchema2v20240701.describeHandedOutInfo = describeHandedOutInfo;
            return this;
        }

        public LetterDataSchema2v20240701Builder setManagementAssessment(String managementAssessment) {
            letterDataSchema2v20240701.managementAssessment = managementAssessment;
            return this;
        }

        public LetterDataSchema2v20240701Builder setSignatureDate(String signatureDate) {
            // Accepts any String. Pairing it with setSignatureTime is left to the caller, because
            // neither setter reads the other field.
            letterDataSchema2v20240701.signatureDate = signatureDate;
            return this;
        }

        public LetterDataSchema2v20240701Builder setSignatureTime(String signatureTime) {
            letterDataSchema2v20240701.signatureTime = signatureTime;
            return this;
        }

        public LetterDataSchema2v20240701Builder setManagerSignature(String managerSignature) {
            letterDataSchema2v20240701.managerSignature = managerSignature;
            return this;
        }

        public LetterDataSchema2v20240701Builder setCitizenReportingSentDate(String citizenReportingSentDate) {
            letterDataSchema2v20240701.citizenReportingSentDate = citizenReportingSentDate;
            return this;
        }

        public LetterDataSchema2v20240701Builder setCitizenReportingSentTime(String citizenReportingSentTime) {
            letterDataSchema2v20240701.citizenReportingSentTime = citizenReportingSentTime;
            return this;
        }

        public LetterDataSchema2v20240701Builder setAuthorizationReportingSentDate(String authorizationReportingSentDate) {
            letterDataSchema2v20240701.authorizationReportingSentDate = authorizationReportingSentDate;
            return this;
        }

        public LetterDataSchema2v20240701Builder setAuthorizationReportingSentTime(String authorizationReportingSentTime) {
            letterDataSchema2v20240701.authorizationReportingSentTime = authorizationReportingSentTime;
            return this;
        }

        public LetterDataSchema2v20240701Builder setAuthorityOrientationDate(String authorityOrientationDate) {
            letterDataSchema2v20240701.authorityOrientationDate = authorityOrientationDate;
            return this;
        }

        public LetterDataSchema2v20240701Builder setNextOfKinOrientationDate(String nextOfKinOrientationDate) {
            letterDataSchema2v20240701.nextOfKinOrientationDate = nextOfKinOrientationDate;
            return this;
        }

        public LetterDataSchema2v20240701Builder setRelativesNotInformed(String relativesNotInformed) {
            // Independent of setRelativesNotInformedOptions. Calling either one alone leaves the
            // other field at its previous value, null if never set.
            letterDataSchema2v20240701.relativesNotInformed = relativesNotInformed;
            return this;
        }

        public LetterDataSchema2v20240701Builder setRelativesNotInformedOptions(List<String> relativesNotInformedOptions) {
            letterDataSchema2v20240701.relativesNotInformedOptions = relativesNotInformedOptions;
            return this;
        }

        /**
         * Returns the record the builder has been filling, not a copy. Calling build() twice gives
         * the same object, and setter calls made on the builder after build() change the record
         * already returned; for example, build() followed by setManagerSignature(x) alters the
         * earlier result.
         */
        public LetterDataSchema2v20240701 build() {
            return letterDataSchema2v20240701;
        }
    }
}
