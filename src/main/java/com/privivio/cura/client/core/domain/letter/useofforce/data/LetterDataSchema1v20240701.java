/*
 * Holds the filled-in values of one letter as plain strings and string lists, and assembles them
 * through a nested builder that writes straight into a single instance. A caller gets a builder
 * from builder(), chains any number of setters, then calls build() to take the instance. Each
 * setter stores one argument into its matching field and returns the same builder. No setter
 * parses, trims, validates or cross-checks its argument, so dates, times, chosen options and free
 * text arrive exactly as passed, and any field never set stays null. The class can be used
 * wherever the LetterData interface is expected.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.List;

/**
 * Instances come only from the nested builder because the constructor is private. Every field is
 * private and has exactly one builder setter, and none is final, so the builder can fill them
 * after construction.
 */
public class LetterDataSchema1v20240701 implements LetterData {
    private String                               municipality;
    /**
     * Options lists sit beside the single-value field they are named after, such as
     * isTargetGroupOptions beside isTargetGroup. No code here checks that the chosen value is one
     * of the listed options, and either can be set without the other.
     */
    private List<String>                         isTargetGroupOptions;
    private String                               isTargetGroup;
    private String                               targetGroupNejComment;
    private String                               departmentName;
    private String                               departmentAddress;
    private String                               typeOfOffer;
    private String                               typeOfOfferComment;
    private List<String>                         typeOfOfferOptions;
    private String                               operatingAuthority;
    private List<String>                         operatingAuthorityOptions;
    private String                               managerOrProxyName;
    /**
     * Holds the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up in this object.
     */
    private List<LetterDataEmployee>             employees;
    /**
     * Dates and times are kept as separate strings for each event (start, end, registration,
     * signature and the sent dates). Nothing here parses them or checks that end follows start, so
     * whatever format the caller uses is kept as is.
     */
    private String                               startDate;
    private String                               startTime;
    private String                               endDate;
    private String                               endTime;
    private String                               registrationDate;
    private String                               registrationTime;
    private String                               typeOfIntervention;
    private List<String>                         typeOfInterventionOptions;
    private String                               typeOfInterventionWithoutAuthority;
    private List<String>                         typeOfInterventionWithoutAuthorityOptions;
    private String                               interventionLocation;
    private String                               interventionLocationComment;
    private List<String>                         interventionLocationOptions;
    /**
     * The free-text narrative fields from here through additionalComments take whatever string the
     * caller passes, including an empty string or null.
     */
    private String                               eventsBeforeIntervention;
    private String                                   actionsBeforeIntervention;
    private String                               goalOfIntervention;
    private String                               descriptionOfIntervention;
    private String                               securityBeforeIntervention;
    private String                               citizenReaction;
    private String                               rebuildingCitizenSafety;
    private String                               postActionsEmployeeGroup;
    private String                                   actionsToPreventSituation;
    private String                               additionalComments;
    private String                               attachedCitizenAssessment;
    private List<String>                         attachedCitizenAssessmentOptions;
    private String                               citizenInformed;
    private List<String>                         citizenInformedOptions;
    private String                               notInformedDescription;
    private String                               complaintInfoHandedOut;
    private List<String>                         complaintInfoHandedOutOptions;
    private String                               describeHandedOutInfo;
    private String                               managementAssessment;
    private String                               signatureDate;
    private String                               signatureTime;
    private String                               managerSignature;
    private String                               citizenReportingSentDate;
    private String                               citizenReportingSentTime;
    private String                               authorizationReportingSentDate;
    private String                               authorizationReportingSentTime;
    /**
     * Unlike the other dates, authorityOrientationDate and nextOfKinOrientationDate have no
     * matching time field.
     */
    private String                               authorityOrientationDate;
    private String                               nextOfKinOrientationDate;
    private String                               relativesNotInformed;
    private List<String>                         relativesNotInformedOptions;
    private String                               decidingAuthority;

    /**
     * Private so that the builder is the only way to create an instance. The nested class may
     * still call it, because Java allows access to private members between a class and its nested
     * classes.
     */
    private LetterDataSchema1v20240701() {
    }

    /**
     * Each call returns a fresh builder holding its own new instance, so two builders never fill
     * the same object.
     */
    public static LetterDataSchema1v20240701Builder builder() {
        return new LetterDataSchema1v20240701Builder();
    }

    /**
     * Writes values directly into one target object instead of collecting them and copying at the
     * end. As a result, the setters can be called in any order and any of them may be skipped.
     */
    public static class LetterDataSchema1v20240701Builder {

        /**
         * The single object this builder fills and later hands out. It is created once in the
         * constructor and never replaced.
         */
        private LetterDataSchema1v20240701 letterDataSchema1v20240701;

        /**
         * Private, so builders come only from builder(). The target instance exists from this
         * point, with all fields null, before any setter runs.
         */
        private LetterDataSchema1v20240701Builder() {
            letterDataSchema1v20240701 = new LetterDataSchema1v20240701();
        }

        /**
         * Like every setter below, this writes its argument into the target and returns this for
         * chaining. Calling it twice keeps the last value, and passing null clears a value set
         * earlier. For example, builder().setMunicipality("A").setMunicipality("B").build() yields
         * municipality "B".
         */
        public LetterDataSchema1v20240701Builder setMunicipality(String municipality) {
            this.letterDataSchema1v20240701.municipality = municipality;
            return this;
        }

        /**
         * Stores the list reference as given. Null is accepted, and an empty list stays empty
         * rather than being turned into null.
         */
        public LetterDataSchema1v20240701Builder setIsTargetGroupOptions(List<String> isTargetGroupOptions) {
            this.letterDataSchema1v20240701.isTargetGroupOptions = isTargetGroupOptions;
            return this;
        }

        public LetterDataSchema1v20240701Builder setIsTargetGroup(String isTargetGroup) {
            this.letterDataSchema1v20240701.isTargetGroup = isTargetGroup;
            return this;
        }

        public LetterDataSchema1v20240701Builder setTargetGroupNejComment(String targetGroupNejComment) {
            this.letterDataSchema1v20240701.targetGroupNejComment = targetGroupNejComment;
            return this;
        }

        public LetterDataSchema1v20240701Builder setDepartmentName(String departmentName) {
            this.letterDataSchema1v20240701.departmentName = departmentName;
            return this;
        }

        public LetterDataSchema1v20240701Builder setDepartmentAddress(String departmentAddress) {
            this.letterDataSchema1v20240701.departmentAddress = departmentAddress;
            return this;
        }

        public LetterDataSchema1v20240701Builder setTypeOfOffer(String typeOfOffer) {
            this.letterDataSchema1v20240701.typeOfOffer = typeOfOffer;
            return this;
        }

        public LetterDataSchema1v20240701Builder setTypeOfOfferComment(String typeOfOfferComment) {
            this.letterDataSchema1v20240701.typeOfOfferComment = typeOfOfferComment;
            return this;
        }

        public LetterDataSchema1v20240701Builder setTypeOfOfferOptions(List<String> typeOfOfferOptions) {
            this.letterDataSchema1v20240701.typeOfOfferOptions = typeOfOfferOptions;
            return this;
        }

        public LetterDataSchema1v20240701Builder setOperatingAuthority(String operatingAuthority) {
            this.letterDataSchema1v20240701.operatingAuthority = operatingAuthority;
            return this;
        }

        public LetterDataSchema1v20240701Builder setOperatingAuthorityOptions(List<String> operatingAuthorityOptions) {
            this.letterDataSchema1v20240701.operatingAuthorityOptions = operatingAuthorityOptions;
            return this;
        }

        public LetterDataSchema1v20240701Builder setManagerOrProxyName(String managerOrProxyName) {
            this.letterDataSchema1v20240701.managerOrProxyName = managerOrProxyName;
            return this;
        }

        /**
         * Singular in name but takes a whole list and replaces the employees field outright. A
         * second call therefore discards the earlier list instead of adding to it, and no method
         * here adds one employee at a time.
         */
        public LetterDataSchema1v20240701Builder setEmployee(List<LetterDataEmployee> employees) {
            this.letterDataSchema1v20240701.employees = employees;
            return this;
        }

        /**
         * The date and time halves are set by separate calls, so setting only one leaves the other
         * null.
         */
        public LetterDataSchema1v20240701Builder setStartDate(String startDate) {
            this.letterDataSchema1v20240701.startDate = startDate;
            return this;
        }

        public LetterDataSchema1v20240701Builder setStartTime(String startTime) {
            this.letterDataSchema1v20240701.startTime = startTime;
            return this;
        }

        public LetterDataSchema1v20240701Builder setEndDate(String endDate) {
            this.letterDataSchema1v20240701.endDate = endDate;
            return this;
        }

        public LetterDataSchema1v20240701Builder setEndTime(String endTime) {
            this.letterDataSchema1v20240701.endTime = endTime;
            return this;
        }
        /**
         * Registration date and time are independent of the start and end values; nothing here
         * orders them relative to each other.
         */
        public LetterDataSchema1v20240701Builder setRegistrationDate(String registrationDate) {
            this.letterDataSchema1v20240701.registrationDate = registrationDate;
            return this;
        }

        public LetterDataSchema1v20240701Builder setRegistrationTime(String registrationTime) {
            this.letterDataSchema1v20240701.registrationTime = registrationTime;
            return this;
        }

        public LetterDataSchema1v20240701Builder setTypeOfIntervention(String typeOfIntervention) {
            this.letterDataSchema1v20240701.typeOfIntervention = typeOfIntervention;
            return this;
        }

        public LetterDataSchema1v20240701Builder setTypeOfInterventionOptions(List<String> typeOfInterventionOptions) {
            this.letterDataSchema1v20240701.typeOfInterventionOptions = typeOfInterventionOptions;
            return this;
        }

        /**
         * This value and its options are separate from typeOfIntervention and its options, so
         * setting one pair leaves the other pair untouched.
         */
        public LetterDataSchema1v20240701Builder setTypeOfInterventionWithoutAuthority(
                String typeOfInterventionWithoutAuthority) {
            this.letterDataSchema1v20240701.typeOfInterventionWithoutAuthority = typeOfInterventionWithoutAuthority;
            return this;
        }

        public LetterDataSchema1v20240701Builder setTypeOfInterventionWithoutAuthorityOptions(
                List<String> typeOfInterventionWithoutAuthorityOptions) {
            this.letterDataSchema1v20240701.typeOfInterventionWithoutAuthorityOptions = typeOfInterventionWithoutAuthorityOptions;
            return this;
        }

        public LetterDataSchema1v20240701Builder setInterventionLocation(String interventionLocation) {
            this.letterDataSchema1v20240701.interventionLocation = interventionLocation;
            return this;
        }

        /**
         * Comment fields like this one are stored independently of the value they annotate.
         * Nothing clears or requires the comment based on the chosen location.
         */
        public LetterDataSchema1v20240701Builder setInterventionLocationComment(String interventionLocationComment) {
            this.letterDataSchema1v20240701.interventionLocationComment = interventionLocationComment;
            return this;
        }

        public LetterDataSchema1v20240701Builder setInterventionLocationOptions(
                List<String> interventionLocationOptions) {
            this.letterDataSchema1v20240701.interventionLocationOptions = interventionLocationOptions;
            return this;
        }

        public LetterDataSchema1v20240701Builder setEventsBeforeIntervention(String eventsBeforeIntervention) {
            this.letterDataSchema1v20240701.eventsBeforeIntervention = eventsBeforeIntervention;
            return this;
        }

        public LetterDataSchema1v20240701Builder setActionsBeforeIntervention(String actionsBeforeIntervention) {
            this.letterDataSchema1v20240701.actionsBeforeIntervention = actionsBeforeIntervention;
            return this;
        }

        public LetterDataSchema1v20240701Builder setGoalOfIntervention(String goalOfIntervention) {
            this.letterDataSchema1v20240701.goalOfIntervention = goalOfIntervention;
            return this;
        }

        public LetterDataSchema1v20240701Builder setDescriptionOfIntervention(String descriptionOfIntervention) {
            this.letterDataSchema1v20240701.descriptionOfIntervention = descriptionOfIntervention;
            return this;
        }

        public LetterDataSchema1v20240701Builder setSecurityBeforeIntervention(String securityBeforeIntervention) {
            this.letterDataSchema1v20240701.securityBeforeIntervention = securityBeforeIntervention;
            return this;
        }

        public LetterDataSchema1v20240701Builder setCitizenReaction(String citizenReaction) {
            this.letterDataSchema1v20240701.citizenReaction = citizenReaction;
            return this;
        }

        public LetterDataSchema1v20240701Builder setRebuildingCitizenSafety(String rebuildingCitizenSafety) {
            this.letterDataSchema1v20240701.rebuildingCitizenSafety = rebuildingCitizenSafety;
            return this;
        }

        public LetterDataSchema1v20240701Builder setPostActionsEmployeeGroup(String postActionsEmployeeGroup) {
            this.letterDataSchema1v20240701.postActionsEmployeeGroup = postActionsEmployeeGroup;
            return this;
        }

        public LetterDataSchema1v20240701Builder setActionsToPreventSituation(String actionsToPreventSituation) {
            this.letterDataSchema1v20240701.actionsToPreventSituation = actionsToPreventSituation;
            return this;
        }

        public LetterDataSchema1v20240701Builder setAdditionalComments(String additionalComments) {
            this.letterDataSchema1v20240701.additionalComments = additionalComments;
            return this;
        }

        public LetterDataSchema1v20240701Builder setAttachedCitizenAssessment(String attachedCitizenAssessment) {
            this.letterDataSchema1v20240701.attachedCitizenAssessment = attachedCitizenAssessment;
            return this;
        }

        /**
         * Follows the same reference-storing rule as the other options setters: the builder keeps
         * the caller's list. Edits made to that list after this call, even after build(), are seen
         * in the built object.
         */
        public LetterDataSchema1v20240701Builder setAttachedCitizenAssessmentOptions(
                List<String> attachedCitizenAssessmentOptions) {
            this.letterDataSchema1v20240701.attachedCitizenAssessmentOptions = attachedCitizenAssessmentOptions;
            return this;
        }

        public LetterDataSchema1v20240701Builder setCitizenInformed(String citizenInformed) {
            this.letterDataSchema1v20240701.citizenInformed = citizenInformed;
            return this;
        }

        public LetterDataSchema1v20240701Builder setCitizenInformedOptions(List<String> citizenInformedOptions) {
            this.letterDataSchema1v20240701.citizenInformedOptions = citizenInformedOptions;
            return this;
        }

        /**
         * Stored independently of citizenInformed. No check ties having a description to any
         * particular citizenInformed value.
         */
        public LetterDataSchema1v20240701Builder setNotInformedDescription(String notInformedDescription) {
            this.letterDataSchema1v20240701.notInformedDescription = notInformedDescription;
            return this;
        }
        public LetterDataSchema1v20240701Builder setComplaintInfoHandedOut(String complaintInfoHandedOut) {
            this.letterDataSchema1v20240701.complaintInfoHandedOut = complaintInfoHandedOut;
            return this;
        }

        public LetterDataSchema1v20240701Builder setComplaintInfoHandedOutOptions(List<String> complaintInfoHandedOutOptions) {
            this.letterDataSchema1v20240701.complaintInfoHandedOutOptions = complaintInfoHandedOutOptions;
            return this;
        }
        public LetterDataSchema1v20240701Builder setDescribeHandedOutInfo(String describeHandedOutInfo) {
            this.letterDataSchema1v20240701.describeHandedOutInfo = describeHandedOutInfo;
            return this;
        }
        /**
         * Takes free text; long or multi-line strings are stored unchanged.
         */
        public LetterDataSchema1v20240701Builder setManagementAssessment(
                String managementAssessment) {
            this.letterDataSchema1v20240701.managementAssessment = managementAssessment;
            return this;
        }

        public LetterDataSchema1v20240701Builder setSignatureDate(String signatureDate) {
            this.letterDataSchema1v20240701.signatureDate = signatureDate;
            return this;
        }
        public LetterDataSchema1v20240701Builder setSignatureTime(String signatureTime) {
            this.letterDataSchema1v20240701.signatureTime = signatureTime;
            return this;
        }

        /**
         * Holds the signature as a string like the other fields. Its date and time are set
         * separately through setSignatureDate and setSignatureTime.
         */
        public LetterDataSchema1v20240701Builder setManagerSignature(String managerSignature) {
            this.letterDataSchema1v20240701.managerSignature = managerSignature;
            return this;
        }

        /**
         * Citizen reporting and authorization reporting each have their own date and time pair,
         * and setting one pair does not fill the other.
         */
        public LetterDataSchema1v20240701Builder setCitizenReportingSentDate(String citizenReportingSentDate) {
            this.letterDataSchema1v20240701.citizenReportingSentDate = citizenReportingSentDate;
            return this;
        }

        public LetterDataSchema1v20240701Builder setCitizenReportingSentTime(String citizenReportingSentTime) {
            this.letterDataSchema1v20240701.citizenReportingSentTime = citizenReportingSentTime;
            return this;
        }

        public LetterDataSchema1v20240701Builder setAuthorizationReportingSentDate(String authorizationReportingSentDate) {
            this.letterDataSchema1v20240701.authorizationReportingSentDate = authorizationReportingSentDate;
            return this;
        }

        public LetterDataSchema1v20240701Builder setAuthorizationReportingSentTime(String authorizationReportingSentTime) {
            this.letterDataSchema1v20240701.authorizationReportingSentTime = authorizationReportingSentTime;
            return this;
        }

        public LetterDataSchema1v20240701Builder setAuthorityOrientationDate(String authorityOrientationDate) {
            this.letterDataSchema1v20240701.authorityOrientationDate = authorityOrientationDate;
            return this;
        }

        public LetterDataSchema1v20240701Builder setNextOfKinOrientationDate(String nextOfKinOrientationDate) {
            this.letterDataSchema1v20240701.nextOfKinOrientationDate = nextOfKinOrientationDate;
            return this;
        }

        /**
         * Stored independently of relativesNotInformedOptions and nextOfKinOrientationDate; no
         * setter derives one of these from another.
         */
        public LetterDataSchema1v20240701Builder setRelativesNotInformed(String relativesNotInformed) {
            this.letterDataSchema1v20240701.relativesNotInformed = relativesNotInformed;
            return this;
        }

        public LetterDataSchema1v20240701Builder setRelativesNotInformedOptions(List<String> relativesNotInformedOptions) {
            this.letterDataSchema1v20240701.relativesNotInformedOptions = relativesNotInformedOptions;
            return this;
        }

        /**
         * Last of the setters, but like the rest it may be called before or after any other, since
         * the builder imposes no call order.
         */
        public LetterDataSchema1v20240701Builder setDecidingAuthority(String decidingAuthority) {
            this.letterDataSchema1v20240701.decidingAuthority = decidingAuthority;
            return this;
        }

        /**
         * Returns the same instance the setters have been writing into, not a copy. Calling a
         * setter after build() therefore changes the object already returned, and calling build()
         * twice returns the same object both times. Nothing is checked here, so build() with no
         * setters called yields an instance whose fields are all null.
         */
        public LetterDataSchema1v20240701 build() {
            return letterDataSchema1v20240701;
        }
    }
}
