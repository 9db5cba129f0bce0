/*
 * Holds the field values and choice lists for one kind of use-of-force letter, and is created only
 * through a nested step-by-step builder. A caller gets a builder from the static factory, calls
 * any subset of setters in any order, and finishes with build. Each setter writes directly into a
 * single instance that the builder created up front. Nothing is validated or converted: dates,
 * times and selected options stay as the strings the caller passed, lists are kept as the same
 * references passed in, and any field that is never set stays null.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.List;

public class LetterDataSchema1v20260116 implements LetterData {

    /**
     * Free-text and single-choice values of the report. Each stays null unless its setter is
     * called, and an empty string passed in is kept as it is rather than treated as missing.
     */
    private String municipality;
    /**
     * The selected answer is stored as a plain string, and no code here checks that it is one of
     * the entries in isTargetGroupOptions. The same is true for every value field that has a
     * matching options list below.
     */
    private String isTargetGroup;
    private String targetGroupNejComment;
    private String departmentName;
    private String departmentAddress;
    private String typeOfOffer;
    private String typeOfOfferComment;
    private String operatingAuthority;
    private String managerOrProxyName;
    /**
     * Start date and start time are kept in separate strings with no parsing. A malformed value,
     * or a range whose end comes before its start, is stored without complaint. The same holds for
     * the end, registration, signature and sent date/time pairs below.
     */
    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;
    private String registrationDate;
    private String registrationTime;
    private String typeOfIntervention;
    private String interventionLocation;
    private String interventionLocationComment;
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
    private String citizenInformed;
    private String notInformedDescription;
    private String complaintInfoHandedOut;
    private String describeHandedOutInfo;
    private String managementAssessment;
    private String signatureDate;
    private String signatureTime;
    private String managerSignature;
    private String citizenReportingSentDate;
    private String citizenReportingSentTime;
    private String authorizationReportingSentDate;
    private String authorizationReportingSentTime;
    /**
     * authorityOrientationDate and nextOfKinOrientationDate have no matching time field, unlike
     * the other date fields above.
     */
    private String authorityOrientationDate;
    private String nextOfKinOrientationDate;
    private String relativesNotInformed;

    /**
     * Set only through setDecidingAuthority. Setter order does not matter, because each setter
     * touches exactly one field.
     */
    private String decidingAuthority;
    /**
     * Each options list holds the choices offered for the like-named single value. The list is
     * stored by reference, so later changes the caller makes to it show through this object.
     */
    private List<String> typeOfOfferOptions;
    private List<String> operatingAuthorityOptions;
    /**
     * Filled only by setEmployee, which replaces the whole list at once. Passing null leaves the
     * field null.
     */
    private List<LetterDataEmployee> employees;
    private List<String> typeOfInterventionOptions;
    private List<String> interventionLocationOptions;
    private List<String> isTargetGroupOptions;
    private List<String> attachedCitizenAssessmentOptions;
    private List<String> citizenInformedOptions;
    private List<String> complaintInfoHandedOutOptions;
    private List<String> relativesNotInformedOptions;


    /**
     * Private, so instances come only from the builder. The nested builder class may call it
     * because Java lets nested classes use the enclosing class's private members.
     */
    private LetterDataSchema1v20260116() {
    }

    /**
     * Each call returns a fresh builder with its own empty instance, so letters built from
     * separate builders share no field values.
     */
    public static LetterDataSchema1v20260116Builder builder() {
        return new LetterDataSchema1v20260116Builder();
    }

    /**
     * Fluent builder: every setter returns this so that calls can be chained. Calling a setter
     * again overwrites the earlier value; for example, setMunicipality("A").setMunicipality("B")
     * leaves municipality as "B".
     */
    public static class LetterDataSchema1v20260116Builder {
        /**
         * Created once, when the builder is made, and never replaced. Every setter call on this
         * builder writes into this instance, and build hands out this same instance.
         */
        private LetterDataSchema1v20260116 letterDataSchema1v20260116 = new LetterDataSchema1v20260116();

        /**
         * Private, so a builder can only be obtained through the static builder() factory.
         */
        private LetterDataSchema1v20260116Builder() {
        }

        /**
         * Writes the field directly on the target instance. No trimming, null check or validation
         * happens here or in any other setter.
         */
        public LetterDataSchema1v20260116Builder setMunicipality(String municipality) {
            letterDataSchema1v20260116.municipality = municipality;
            return this;
        }

        /**
         * An options setter may be called before or after its matching value setter with the same
         * result; for example, setIsTargetGroupOptions may come before or after setIsTargetGroup.
         */
        public LetterDataSchema1v20260116Builder setIsTargetGroupOptions(List<String> isTargetGroupOptions) {
            letterDataSchema1v20260116.isTargetGroupOptions = isTargetGroupOptions;
            return this;
        }

        public LetterDataSchema1v20260116Builder setIsTargetGroup(String isTargetGroup) {
            letterDataSchema1v20260116.isTargetGroup = isTargetGroup;
            return this;
        }

        public LetterDataSchema1v20260116Builder setTargetGroupNejComment(String targetGroupNejComment) {
            letterDataSchema1v20260116.targetGroupNejComment = targetGroupNejComment;
            return this;
        }

        public LetterDataSchema1v20260116Builder setDepartmentName(String departmentName) {
            letterDataSchema1v20260116.departmentName = departmentName;
            return this;
        }

        public LetterDataSchema1v20260116Builder setDepartmentAddress(String departmentAddress) {
            letterDataSchema1v20260116.departmentAddress = departmentAddress;
            return this;
        }

        public LetterDataSchema1v20260116Builder setTypeOfOffer(String typeOfOffer) {
            letterDataSchema1v20260116.typeOfOffer = typeOfOffer;
            return this;
        }

        public LetterDataSchema1v20260116Builder setTypeOfOfferComment(String typeOfOfferComment) {
            letterDataSchema1v20260116.typeOfOfferComment = typeOfOfferComment;
            return this;
        }

        public LetterDataSchema1v20260116Builder setTypeOfOfferOptions(List<String> typeOfOfferOptions) {
            letterDataSchema1v20260116.typeOfOfferOptions = typeOfOfferOptions;
            return this;
        }

        public LetterDataSchema1v20260116Builder setOperatingAuthority(String operatingAuthority) {
            letterDataSchema1v20260116.operatingAuthority = operatingAuthority;
            return this;
        }

        public LetterDataSchema1v20260116Builder setOperatingAuthorityOptions(List<String> operatingAuthorityOptions) {
            letterDataSchema1v20260116.operatingAuthorityOptions = operatingAuthorityOptions;
            return this;
        }

        public LetterDataSchema1v20260116Builder setManagerOrProxyName(String managerOrProxyName) {
            letterDataSchema1v20260116.managerOrProxyName = managerOrProxyName;
            return this;
        }

        /**
         * Despite the singular name, this takes the whole employees list and stores it, replacing
         * any list set earlier.
         */
        public LetterDataSchema1v20260116Builder setEmployee(List<LetterDataEmployee> employees) {
            letterDataSchema1v20260116.employees = employees;
            return this;
        }

        public LetterDataSchema1v20260116Builder setStartDate(String startDate) {
            letterDataSchema1v20260116.startDate = startDate;
            return this;
        }

        public LetterDataSchema1v20260116Builder setStartTime(String startTime) {
            letterDataSchema1v20260116.startTime = startTime;
            return this;
        }

        public LetterDataSchema1v20260116Builder setEndDate(String endDate) {
            letterDataSchema1v20260116.endDate = endDate;
            return this;
        }

        public LetterDataSchema1v20260116Builder setEndTime(String endTime) {
            letterDataSchema1v20260116.endTime = endTime;
            return this;
        }

        public LetterDataSchema1v20260116Builder setRegistrationDate(String registrationDate) {
            letterDataSchema1v20260116.registrationDate = registrationDate;
            return this;
        }

        public LetterDataSchema1v20260116Builder setRegistrationTime(String registrationTime) {
            letterDataSchema1v20260116.registrationTime = registrationTime;
            return this;
        }

        public LetterDataSchema1v20260116Builder setTypeOfIntervention(String typeOfIntervention) {
            letterDataSchema1v20260116.typeOfIntervention = typeOfIntervention;
            return this;
        }

        public LetterDataSchema1v20260116Builder setTypeOfInterventionOptions(List<String> typeOfInterventionOptions) {
            letterDataSchema1v20260116.typeOfInterventionOptions = typeOfInterventionOptions;
            return this;
        }

        public LetterDataSchema1v20260116Builder setInterventionLocation(String interventionLocation) {
            letterDataSchema1v20260116.interventionLocation = interventionLocation;
            return this;
        }

        public LetterDataSchema1v20260116Builder setInterventionLocationComment(String interventionLocationComment) {
            letterDataSchema1v20260116.interventionLocationComment = interventionLocationComment;
            return this;
        }

        /**
         * Stores its locationOptions argument in the interventionLocationOptions field.
         */
        public LetterDataSchema1v20260116Builder setInterventionLocationOptions(List<String> locationOptions) {
            letterDataSchema1v20260116.interventionLocationOptions = locationOptions;
            return this;
        }

        public LetterDataSchema1v20260116Builder setEventsBeforeIntervention(String eventsBeforeIntervention) {
            letterDataSchema1v20260116.eventsBeforeIntervention = eventsBeforeIntervention;
            return this;
        }

        public LetterDataSchema1v20260116Builder setActionsBeforeIntervention(String actionsBeforeIntervention) {
            letterDataSchema1v20260116.actionsBeforeIntervention = actionsBeforeIntervention;
            return this;
        }

        public LetterDataSchema1v20260116Builder setGoalOfIntervention(String goalOfIntervention) {
            letterDataSchema1v20260116.goalOfIntervention = goalOfIntervention;
            return this;
        }

        public LetterDataSchema1v20260116Builder setDescriptionOfIntervention(String descriptionOfIntervention) {
            letterDataSchema1v20260116.descriptionOfIntervention = descriptionOfIntervention;
            return this;
        }

        public LetterDataSchema1v20260116Builder setSecurityBeforeIntervention(String securityBeforeIntervention) {
            letterDataSchema1v20260116.securityBeforeIntervention = securityBeforeIntervention;
            return this;
        }

        public LetterDataSchema1v20260116Builder setCitizenReaction(String citizenReaction) {
            letterDataSchema1v20260116.citizenReaction = citizenReaction;
            return this;
        }

        public LetterDataSchema1v20260116Builder setRebuildingCitizenSafety(String rebuildingCitizenSafety) {
            letterDataSchema1v20260116.rebuildingCitizenSafety = rebuildingCitizenSafety;
            return this;
        }

        public LetterDataSchema1v20260116Builder setPostActionsEmployeeGroup(String postActionsEmployeeGroup) {
            letterDataSchema1v20260116.postActionsEmployeeGroup = postActionsEmployeeGroup;
            return this;
        }

        public LetterDataSchema1v20260116Builder setActionsToPreventSituation(String actionsToPreventSituation) {
            letterDataSchema1v20260116.actionsToPreventSituation = actionsToPreventSituation;
            return this;
        }

        public LetterDataSchema1v20260116Builder setAdditionalComments(String additionalComments) {
            letterDataSchema1v20260116.additionalComments = additionalComments;
            return this;
        }

        public LetterDataSchema1v20260116Builder setAttachedCitizenAssessment(String attachedCitizenAssessment) {
            letterDataSchema1v20260116.attachedCitizenAssessment = attachedCitizenAssessment;
            return this;
        }

        public LetterDataSchema1v20260116Builder setAttachedCitizenAssessmentOptions(List<String> attachedCitizenAssessmentOptions) {
            letterDataSchema1v20260116.attachedCitizenAssessmentOptions = attachedCitizenAssessmentOptions;
            return this;
        }

        public LetterDataSchema1v20260116Builder setCitizenInformed(String citizenInformed) {
            letterDataSchema1v20260116.citizenInformed = citizenInformed;
            return this;
        }

        public LetterDataSchema1v20260116Builder setCitizenInformedOptions(List<String> citizenInformedOptions) {
            letterDataSchema1v20260116.citizenInformedOptions = citizenInformedOptions;
            return this;
        }

        /**
         * Set independently of citizenInformed: nothing here requires this description when a
         * particular answer is chosen, or clears it when the answer changes.
         */
        public LetterDataSchema1v20260116Builder setNotInformedDescription(String notInformedDescription) {
            letterDataSchema1v20260116.notInformedDescription = notInformedDescription;
            return this;
        }

        public LetterDataSchema1v20260116Builder setComplaintInfoHandedOut(String complaintInfoHandedOut) {
            letterDataSchema1v20260116.complaintInfoHandedOut = complaintInfoHandedOut;
            return this;
        }

        public LetterDataSchema1v20260116Builder setComplaintInfoHandedOutOptions(List<String> complaintInfoHandedOutOptions) {
            letterDataSchema1v20260116.complaintInfoHandedOutOptions = complaintInfoHandedOutOptions;
            return this;
        }

        public LetterDataSchema1v20260116Builder setDescribeHandedOutInfo(String describeHandedOutInfo) {
            letterDataSchema1v20260116.describeHandedOutInfo = describeHandedOutInfo;
            return this;
        }

        public LetterDataSchema1v20260116Builder setManagementAssessment(String managementAssessment) {
            letterDataSchema1v20260116.managementAssessment = managementAssessment;
            return this;
        }

        public LetterDataSchema1v20260116Builder setSignatureDate(String signatureDate) {
            letterDataSchema1v20260116.signatureDate = signatureDate;
            return this;
        }

        public LetterDataSchema1v20260116Builder setSignatureTime(String signatureTime) {
            letterDataSchema1v20260116.signatureTime = signatureTime;
            return this;
        }

        public LetterDataSchema1v20260116Builder setManagerSignature(String managerSignature) {
            letterDataSchema1v20260116.managerSignature = managerSignature;
            return this;
        }

        public LetterDataSchema1v20260116Builder setCitizenReportingSentDate(String citizenReportingSentDate) {
            letterDataSchema1v20260116.citizenReportingSentDate = citizenReportingSentDate;
            return this;
        }

        public LetterDataSchema1v20260116Builder setCitizenReportingSentTime(String citizenReportingSentTime) {
            letterDataSchema1v20260116.citizenReportingSentTime = citizenReportingSentTime;
            return this;
        }

        public LetterDataSchema1v20260116Builder setAuthorizationReportingSentDate(String authorizationReportingSentDate) {
            letterDataSchema1v20260116.authorizationReportingSentDate = authorizationReportingSentDate;
            return this;
        }

        public LetterDataSchema1v20260116Builder setAuthorizationReportingSentTime(String authorizationReportingSentTime) {
            letterDataSchema1v20260116.authorizationReportingSentTime = authorizationReportingSentTime;
            return this;
        }

        public LetterDataSchema1v20260116Builder setAuthorityOrientationDate(String authorityOrientationDate) {
            letterDataSchema1v20260116.authorityOrientationDate = authorityOrientationDate;
            return this;
        }

        public LetterDataSchema1v20260116Builder setNextOfKinOrientationDate(String nextOfKinOrientationDate) {
            letterDataSchema1v20260116.nextOfKinOrientationDate = nextOfKinOrientationDate;
            return this;
        }

        /**
         * Like every other value/options pair, relativesNotInformed and
         * relativesNotInformedOptions are set independently and are never cross-checked.
         */
        public LetterDataSchema1v20260116Builder setRelativesNotInformed(String relativesNotInformed) {
            letterDataSchema1v20260116.relativesNotInformed = relativesNotInformed;
            return this;
        }

        public LetterDataSchema1v20260116Builder setRelativesNotInformedOptions(List<String> relativesNotInformedOptions) {
            letterDataSchema1v20260116.relativesNotInformedOptions = relativesNotInformedOptions;
            return this;
        }

        public LetterDataSchema1v20260116Builder setDecidingAuthority(String decidingAuthority) {
            letterDataSchema1v20260116.decidingAuthority = decidingAuthority;
            return this;
        }

        /**
         * Returns the same instance the setters have been filling, not a copy. Calling build twice
         * returns one object, and any setter used after build still changes the object that was
         * already returned.
         */
        public LetterDataSchema1v20260116 build() {
            return letterDataSchema1v20260116;
        }
    }
}
