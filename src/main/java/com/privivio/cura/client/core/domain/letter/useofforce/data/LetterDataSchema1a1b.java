/*
 * Collects the values for one letter as a flat set of strings and string lists, filled in only
 * through a fluent builder. A caller gets a builder from builder(), chains setters that each write
 * one field of a single instance the builder created up front, and ends with build(), which hands
 * back that same instance. Dates and times are kept as separate plain strings that are never
 * parsed or checked. Several choice fields come paired with an options list, so the chosen value
 * and the offered choices travel together. Any field whose setter is never called stays null.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.List;

/**
 * Implements LetterData, so a built instance can be passed wherever that interface is expected.
 * The constructor is private, so objects of this class come only from the nested builder.
 */
public class LetterDataSchema1a1b implements LetterData {
    private String municipality;
    /**
     * Offered choices for isTargetGroup, kept apart from the chosen value; nothing here checks
     * that the chosen string appears in this list.
     */
    private List<String> isTargetGroupOptions;
    private String isTargetGroup;
    /**
     * Free-text companion to isTargetGroup; it is stored whatever isTargetGroup holds, since no
     * setter looks at any other field.
     */
    private String targetGroupNejComment;
    /**
     * The name is used as it stands, including by setDecidingAutority, so any renaming must change
     * both places together.
     */
    private String decidingAutority;
    private String departmentName;
    private String departmentAddress;
    private String typeOfOfferComment;
    /**
     * Same pattern as isTargetGroupOptions: a list of offered choices next to the single chosen
     * typeOfOffer string and its comment.
     */
    private List<String> typeOfOfferOptions;
    private String typeOfOffer;
    private String operatingAuthority;
    private List<String> operatingAuthorityOptions;
    private String movingToAddress;
    /**
     * Holds the caller's list reference itself, not a copy, so items the caller adds or removes
     * afterwards also show up in this field.
     */
    private List<LetterDataEmployee> employees;
    /**
     * Each moment in the letter is split into a date string and a time string; either half can be
     * set without the other, leaving the missing half null.
     */
    private String signatureDate;
    private String signatureTime;
    private String managerSignature;
    private String endDate;
    private String endTime;
    private String registrationDate;
    private String registrationTime;
    private String interventionApprovedType;
    private List<String> interventionApprovedTypeOptions;
    /**
     * Stored as two independent strings with no check that the "from" value comes before the "to"
     * value.
     */
    private String preapprovedFrom;
    private String preapprovedTo;
    private String startDate;
    private String startTime;
    private String typeOfIntervention;
    private List<String> typeOfInterventionOptions;
    private String interventionLocation;
    private List<String> interventionLocationOptions;
    private String interventionLocationComment;
    /**
     * The narrative fields from here on are free text of any length; empty strings and null are
     * both accepted and stored as given.
     */
    private String eventsBeforeIntervention;
    private String actionsBeforeIntervention;
    private String goalOfIntervention;
    private String descriptionOfIntervention;
    private String securityBeforeIntervention;
    private String citizenReaction;
    private String rebuildingCitizenSafety;
    private String postActionsEmployeeGroup;
    private String actionsToPreventSituation;
    private String additionalComments;
    private String attachedCitizenAssessment;
    private List<String> attachedCitizenAssessmentOptions;
    private String citizenInformed;
    private List<String> citizenInformedOptions;
    private String notInformedDescription;
    private String complaintInfoHandedOut;
    private List<String> complaintInfoHandedOutOptions;
    private String describeHandedOutInfo;
    private String managementAssessment;
    /**
     * Reporting moments come as date and time pairs, while the two orientation dates below have no
     * time field.
     */
    private String citizenReportingSentDate;
    private String citizenReportingSentTime;
    private String authorizationReportingSentDate;
    private String authorizationReportingSentTime;
    private String authorityOrientationDate;
    /**
     * Last data field; any new field needs a matching setter in the builder, because nothing else
     * can write to these private fields.
     */
    private String nextOfKinOrientationDate;

    /**
     * Private so that only the nested builder, which Java lets reach private members of its
     * enclosing class, can create instances.
     */
    private LetterDataSchema1a1b() {
    }

    /**
     * Each call returns a new builder that owns its own new instance, so two builders never share
     * state.
     */
    public static LetterDataSchema1a1bBuilder builder(){
        return new LetterDataSchema1a1bBuilder();
    }

    public static class LetterDataSchema1a1bBuilder {
        /**
         * Created eagerly when the builder is constructed; each setter writes straight into this
         * object rather than buffering values until build().
         */
        private LetterDataSchema1a1b letterDataSchema1a1b = new LetterDataSchema1a1b();
        /**
         * Private, so builder() is the only way to obtain a builder.
         */
        private LetterDataSchema1a1bBuilder() {
        }

        /**
         * Every setter follows this pattern: assign the argument to one field and return this for
         * chaining. Null is accepted, and a repeated call overwrites the field, so
         * setMunicipality("A") followed by setMunicipality("B") leaves "B".
         */
        public LetterDataSchema1a1bBuilder setMunicipality(String municipality) {
            letterDataSchema1a1b.municipality = municipality;
            return this;
        }

        /**
         * Stores the list reference as given; passing null leaves the options unset, which is a
         * different value from an empty list.
         */
        public LetterDataSchema1a1bBuilder setIsTargetGroupOptions(List<String> isTargetGroupOptions) {
            letterDataSchema1a1b.isTargetGroupOptions = isTargetGroupOptions;
            return this;
        }

        public LetterDataSchema1a1bBuilder setIsTargetGroup(String isTargetGroup) {
            letterDataSchema1a1b.isTargetGroup = isTargetGroup;
            return this;
        }

        public LetterDataSchema1a1bBuilder setTargetGroupNejComment(String targetGroupNejComment) {
            letterDataSchema1a1b.targetGroupNejComment = targetGroupNejComment;
            return this;
        }

        public LetterDataSchema1a1bBuilder setDecidingAutority(String decidingAutority) {
            letterDataSchema1a1b.decidingAutority = decidingAutority;
            return this;
        }

        public LetterDataSchema1a1bBuilder setDepartmentName(String departmentName) {
            letterDataSchema1a1b.departmentName = departmentName;
            return this;
        }

        public LetterDataSchema1a1bBuilder setDepartmentAddress(String departmentAddress) {
            letterDataSchema1a1b.departmentAddress = departmentAddress;
            return this;
        }

        /**
         * Setter order differs from field order, and the order in which callers chain setters has
         * no effect because each one touches only its own field.
         */
        public LetterDataSchema1a1bBuilder setTypeOfOffer(String typeOfOffer) {
            letterDataSchema1a1b.typeOfOffer = typeOfOffer;
            return this;
        }

        public LetterDataSchema1a1bBuilder setTypeOfOfferComment(String typeOfOfferComment) {
            letterDataSchema1a1b.typeOfOfferComment = typeOfOfferComment;
            return this;
        }

        public LetterDataSchema1a1bBuilder setTypeOfOfferOptions(List<String> typeOfOfferOptions) {
            letterDataSchema1a1b.typeOfOfferOptions = typeOfOfferOptions;
            return this;
        }

        public LetterDataSchema1a1bBuilder setOperatingAuthority(String operatingAuthority) {
            letterDataSchema1a1b.operatingAuthority = operatingAuthority;
            return this;
        }

        public LetterDataSchema1a1bBuilder setOperatingAuthorityOptions(List<String> operatingAuthorityOptions) {
            letterDataSchema1a1b.operatingAuthorityOptions = operatingAuthorityOptions;
            return this;
        }

        public LetterDataSchema1a1bBuilder setMovingToAddress(String movingToAddress) {
            letterDataSchema1a1b.movingToAddress = movingToAddress;
            return this;
        }

        /**
         * Despite the singular name, this sets the whole employees list in one step; calling it
         * again replaces the list instead of adding to it.
         */
        public LetterDataSchema1a1bBuilder setEmployee(List<LetterDataEmployee> employees) {
            letterDataSchema1a1b.employees = employees;
            return this;
        }

        /**
         * Start and end values are stored independently, and nothing checks that the end comes
         * after the start.
         */
        public LetterDataSchema1a1bBuilder setStartDate(String startDate) {
            letterDataSchema1a1b.startDate = startDate;
            return this;
        }

        public LetterDataSchema1a1bBuilder setStartTime(String startTime) {
            letterDataSchema1a1b.startTime = startTime;
            return this;
        }

        public LetterDataSchema1a1bBuilder setEndDate(String endDate) {
            letterDataSchema1a1b.endDate = endDate;
            return this;
        }

        public LetterDataSchema1a1bBuilder setEndTime(String endTime) {
            letterDataSchema1a1b.endTime = endTime;
            return this;
        }

        /**
         * Registration date and time are plain strings like the others; any format handling is up
         * to whoever reads this object.
         */
        public LetterDataSchema1a1bBuilder setRegistrationDate(String registrationDate) {
            letterDataSchema1a1b.registrationDate = registrationDate;
            return this;
        }

        public LetterDataSchema1a1bBuilder setRegistrationTime(String registrationTime) {
            letterDataSchema1a1b.registrationTime = registrationTime;
            return this;
        }

        public LetterDataSchema1a1bBuilder setInterventionApprovedType(String interventionApprovedType) {
            letterDataSchema1a1b.interventionApprovedType = interventionApprovedType;
            return this;
        }

        /**
         * Options list for interventionApprovedType; as with the other pairs, value and list are
         * set by separate calls and are not checked against each other.
         */
        public LetterDataSchema1a1bBuilder setInterventionApprovedTypeOptions(List<String> interventionApprovedTypeOptions) {
            letterDataSchema1a1b.interventionApprovedTypeOptions = interventionApprovedTypeOptions;
            return this;
        }

        public LetterDataSchema1a1bBuilder setPreapprovedFrom(String preapprovedFrom) {
            letterDataSchema1a1b.preapprovedFrom = preapprovedFrom;
            return this;
        }

        public LetterDataSchema1a1bBuilder setPreapprovedTo(String preapprovedTo) {
            letterDataSchema1a1b.preapprovedTo = preapprovedTo;
            return this;
        }

        public LetterDataSchema1a1bBuilder setTypeOfIntervention(String typeOfIntervention) {
            letterDataSchema1a1b.typeOfIntervention = typeOfIntervention;
            return this;
        }

        public LetterDataSchema1a1bBuilder setTypeOfInterventionOptions(List<String> typeOfInterventionOptions) {
            letterDataSchema1a1b.typeOfInterventionOptions = typeOfInterventionOptions;
            return this;
        }

        /**
         * The location has a value, a comment and an options list, each set by its own call;
         * setting one does not clear or change the others.
         */
        public LetterDataSchema1a1bBuilder setInterventionLocation(String interventionLocation) {
            letterDataSchema1a1b.interventionLocation = interventionLocation;
            return this;
        }

        public LetterDataSchema1a1bBuilder setInterventionLocationComment(String interventionLocationComment) {
            letterDataSchema1a1b.interventionLocationComment = interventionLocationComment;
            return this;
        }

        public LetterDataSchema1a1bBuilder setInterventionLocationOptions(List<String> interventionLocationOptions) {
            letterDataSchema1a1b.interventionLocationOptions = interventionLocationOptions;
            return this;
        }

        public LetterDataSchema1a1bBuilder setEventsBeforeIntervention(String eventsBeforeIntervention) {
            letterDataSchema1a1b.eventsBeforeIntervention = eventsBeforeIntervention;
            return this;
        }

        public LetterDataSchema1a1bBuilder setActionsBeforeIntervention(String actionsBeforeIntervention) {
            letterDataSchema1a1b.actionsBeforeIntervention = actionsBeforeIntervention;
            return this;
        }

        public LetterDataSchema1a1bBuilder setGoalOfIntervention(String goalOfIntervention) {
            letterDataSchema1a1b.goalOfIntervention = goalOfIntervention;
            return this;
        }

        public LetterDataSchema1a1bBuilder setDescriptionOfIntervention(String descriptionOfIntervention) {
            letterDataSchema1a1b.descriptionOfIntervention = descriptionOfIntervention;
            return this;
        }

        public LetterDataSchema1a1bBuilder setSecurityBeforeIntervention(String securityBeforeIntervention) {
            letterDataSchema1a1b.securityBeforeIntervention = securityBeforeIntervention;
            return this;
        }

        public LetterDataSchema1a1bBuilder setCitizenReaction(String citizenReaction) {
            letterDataSchema1a1b.citizenReaction = citizenReaction;
            return this;
        }

        public LetterDataSchema1a1bBuilder setRebuildingCitizenSafety(String rebuildingCitizenSafety) {
            letterDataSchema1a1b.rebuildingCitizenSafety = rebuildingCitizenSafety;
            return this;
        }

        public LetterDataSchema1a1bBuilder setPostActionsEmployeeGroup(String postActionsEmployeeGroup) {
            letterDataSchema1a1b.postActionsEmployeeGroup = postActionsEmployeeGroup;
            return this;
        }

        public LetterDataSchema1a1bBuilder setActionsToPreventSituation(String actionsToPreventSituation) {
            letterDataSchema1a1b.actionsToPreventSituation = actionsToPreventSituation;
            return this;
        }

        public LetterDataSchema1a1bBuilder setAdditionalComments(String additionalComments) {
            letterDataSchema1a1b.additionalComments = additionalComments;
            return this;
        }

        /**
         * The value and its options list are set independently, so a letter can carry a chosen
         * value with no options list, or the reverse.
         */
        public LetterDataSchema1a1bBuilder setAttachedCitizenAssessment(String attachedCitizenAssessment) {
            letterDataSchema1a1b.attachedCitizenAssessment = attachedCitizenAssessment;
            return this;
        }

        public LetterDataSchema1a1bBuilder setAttachedCitizenAssessmentOptions(List<String> attachedCitizenAssessmentOptions) {
            letterDataSchema1a1b.attachedCitizenAssessmentOptions = attachedCitizenAssessmentOptions;
            return this;
        }

        public LetterDataSchema1a1bBuilder setCitizenInformed(String citizenInformed) {
            letterDataSchema1a1b.citizenInformed = citizenInformed;
            return this;
        }

        public LetterDataSchema1a1bBuilder setCitizenInformedOptions(List<String> citizenInformedOptions) {
            letterDataSchema1a1b.citizenInformedOptions = citizenInformedOptions;
            return this;
        }

        /**
         * Stored whether or not citizenInformed is set; no setter makes one field depend on
         * another.
         */
        public LetterDataSchema1a1bBuilder setNotInformedDescription(String notInformedDescription) {
            letterDataSchema1a1b.notInformedDescription = notInformedDescription;
            return this;
        }

        public LetterDataSchema1a1bBuilder setComplaintInfoHandedOut(String complaintInfoHandedOut) {
            letterDataSchema1a1b.complaintInfoHandedOut = complaintInfoHandedOut;
            return this;
        }

        public LetterDataSchema1a1bBuilder setComplaintInfoHandedOutOptions(List<String> complaintInfoHandedOutOptions) {
            letterDataSchema1a1b.complaintInfoHandedOutOptions = complaintInfoHandedOutOptions;
            return this;
        }

        public LetterDataSchema1a1bBuilder setDescribeHandedOutInfo(String describeHandedOutInfo) {
            letterDataSchema1a1b.describeHandedOutInfo = describeHandedOutInfo;
            return this;
        }

        public LetterDataSchema1a1bBuilder setManagementAssessment(String managementAssessment) {
            letterDataSchema1a1b.managementAssessment = managementAssessment;
            return this;
        }

        /**
         * Signature date, time and manager signature are three independent strings; setting one
         * does not require the others.
         */
        public LetterDataSchema1a1bBuilder setSignatureDate(String signatureDate) {
            letterDataSchema1a1b.signatureDate = signatureDate;
            return this;
        }

        public LetterDataSchema1a1bBuilder setSignatureTime(String signatureTime) {
            letterDataSchema1a1b.signatureTime = signatureTime;
            return this;
        }

        public LetterDataSchema1a1bBuilder setManagerSignature(String managerSignature) {
            letterDataSchema1a1b.managerSignature = managerSignature;
            return this;
        }

        /**
         * Each reporting date and time pair is filled in separately, and either half may stay
         * null.
         */
        public LetterDataSchema1a1bBuilder setCitizenReportingSentDate(String citizenReportingSentDate) {
            letterDataSchema1a1b.citizenReportingSentDate = citizenReportingSentDate;
            return this;
        }

        public LetterDataSchema1a1bBuilder setCitizenReportingSentTime(String citizenReportingSentTime) {
            letterDataSchema1a1b.citizenReportingSentTime = citizenReportingSentTime;
            return this;
        }

        public LetterDataSchema1a1bBuilder setAuthorizationReportingSentDate(String authorizationReportingSentDate) {
            letterDataSchema1a1b.authorizationReportingSentDate = authorizationReportingSentDate;
            return this;
        }

        public LetterDataSchema1a1bBuilder setAuthorizationReportingSentTime(String authorizationReportingSentTime) {
            letterDataSchema1a1b.authorizationReportingSentTime = authorizationReportingSentTime;
            return this;
        }

        /**
         * Only a date is kept for each orientation entry; there is no matching time setter.
         */
        public LetterDataSchema1a1bBuilder setAuthorityOrientationDate(String authorityOrientationDate) {
            letterDataSchema1a1b.authorityOrientationDate = authorityOrientationDate;
            return this;
        }

        public LetterDataSchema1a1bBuilder setNextOfKinOrientationDate(String nextOfKinOrientationDate) {
            letterDataSchema1a1b.nextOfKinOrientationDate = nextOfKinOrientationDate;
            return this;
        }

        /**
         * Returns the instance the builder has been filling, without copying it, so two build()
         * calls give the same object and setters called after build() still change it. No field is
         * required, so build() on a fresh builder returns an object with every field null.
         */
        public LetterDataSchema1a1b build(){
            return letterDataSchema1a1b;
        }

    }
}
