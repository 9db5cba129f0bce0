/*
 * Holds the answers for one letter form as plain strings and string lists, built in a single pass
 * by a nested builder. A caller gets a builder from the static factory, which creates one empty
 * instance up front. Each setter writes one field of that instance directly and returns the
 * builder so calls can be chained, and the final build call hands back that same instance. Fields
 * the caller never sets stay null, and a setter called twice keeps only the later value. No setter
 * parses, trims or checks its input, so any validation must happen before the values reach the
 * builder.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.List;

/**
 * Implements LetterData from the shared services package, so an instance can be passed wherever
 * that interface is expected. Because the constructor is private, its state can only be filled in
 * through the nested builder.
 */
public class LetterDataSchema3v20240701 implements LetterData {
    private String municipality;
    /**
     * Options lists sit next to a single string for the same question, here isTargetGroup. Nothing
     * in this class ties the string to an entry of the list, so an empty list or a value outside
     * it is stored as given.
     */
    private List<String> isTargetGroupOptions;
    private String isTargetGroup;
    private String targetGroupNejComment;
    private String departmentName;
    private String departmentAddress;
    private String typeOfOffer;
    private String typeOfOfferComment;
    private List<String> typeOfOfferOptions;
    private String operatingAuthority;
    private List<String> operatingAuthorityOptions;
    private String managerOrProxyName;
    private String typeOfIntervention;
    private List<String> typeOfInterventionOptions;
    /**
     * Dates are kept as text with no format imposed. Two callers may store the same day in
     * different formats, and a reader of the field sees whatever text was passed.
     */
    private String signatureDate;
    private String managerSignature;
    private String decidingAuthority;
    private String typeOfDecisionIntervention;
    private List<String> typeOfDecisionInterventionOptions;
    /**
     * The from and to values are independent strings that the builder never compares. A to value
     * earlier than the from value, or only one of the two, is accepted.
     */
    private String typeOfDecisionInterventionDateFrom;
    private String typeOfDecisionInterventionDateTo;
    private String purposeOfIntervention;
    private String interventionDescription;
    private String descriptionMeasuresTaken;
    private String futureMeasures;
    private String citizenNotes;
    private String nextOfKinNotes;
    private String otherComments;
    private String managerAssessment;
    private String applicationMunicipality;
    private String applicationDate;


    /**
     * Private and empty, so instances come only from the builder and every field starts as null
     * until a setter assigns it.
     */
    private LetterDataSchema3v20240701() {

    }

    /**
     * Each call returns a fresh builder with its own new instance, so two builders never share
     * state.
     */
    public static LetterDataSchema3v20240701Builder builder() {
        return new LetterDataSchema3v20240701Builder();
    }

    /**
     * Static nested, so it can be created without an outer instance while still being allowed to
     * assign the outer class's private fields directly.
     */
    public static class LetterDataSchema3v20240701Builder {

        /**
         * The one instance this builder fills. It is assigned only in the constructor and is the
         * object that build returns, so it is never replaced.
         */
        private LetterDataSchema3v20240701 letterDataSchema3v20240701;

        /**
         * Private, so the static builder method is the only way to get a builder. Creating the
         * instance here means setters can write to it from the first call.
         */
        private LetterDataSchema3v20240701Builder() {
            letterDataSchema3v20240701 = new LetterDataSchema3v20240701();
        }

        /**
         * Stores the value as given, including null or an empty string, and returns this builder
         * so the next setter can be chained onto the same expression.
         */
        public LetterDataSchema3v20240701Builder setMunicipality(String municipality) {
            letterDataSchema3v20240701.municipality = municipality;
            return this;
        }

        /**
         * Keeps a reference to the caller's list rather than a copy, so adding to or clearing that
         * list afterwards also changes what this letter data holds.
         */
        public LetterDataSchema3v20240701Builder setIsTargetGroupOptions(List<String> isTargetGroupOptions) {
            letterDataSchema3v20240701.isTargetGroupOptions = isTargetGroupOptions;
            return this;
        }

        public LetterDataSchema3v20240701Builder setIsTargetGroup(String isTargetGroup) {
            letterDataSchema3v20240701.isTargetGroup = isTargetGroup;
            return this;
        }

        public LetterDataSchema3v20240701Builder setTargetGroupNejComment(String targetGroupNejComment) {
            letterDataSchema3v20240701.targetGroupNejComment = targetGroupNejComment;
            return this;
        }

        public LetterDataSchema3v20240701Builder setDepartmentName(String departmentName) {
            letterDataSchema3v20240701.departmentName = departmentName;
            return this;
        }

        public LetterDataSchema3v20240701Builder setDepartmentAddress(String departmentAddress) {
            letterDataSchema3v20240701.departmentAddress = departmentAddress;
            return this;
        }

        public LetterDataSchema3v20240701Builder setTypeOfOffer(String typeOfOffer) {
            letterDataSchema3v20240701.typeOfOffer = typeOfOffer;
            return this;
        }

        public LetterDataSchema3v20240701Builder setTypeOfOfferComment(String typeOfOfferComment) {
            letterDataSchema3v20240701.typeOfOfferComment = typeOfOfferComment;
            return this;
        }

        public LetterDataSchema3v20240701Builder setTypeOfOfferOptions(List<String> typeOfOfferOptions) {
            letterDataSchema3v20240701.typeOfOfferOptions = typeOfOfferOptions;
            return this;
        }

        public LetterDataSchema3v20240701Builder setOperatingAuthority(String operatingAuthority) {
            letterDataSchema3v20240701.operatingAuthority = operatingAuthority;
            return this;
        }

        public LetterDataSchema3v20240701Builder setOperatingAuthorityOptions(List<String> operatingAuthorityOptions) {
            letterDataSchema3v20240701.operatingAuthorityOptions = operatingAuthorityOptions;
            return this;
        }

        public LetterDataSchema3v20240701Builder setManagerOrProxyName(String managerOrProxyName) {
            letterDataSchema3v20240701.managerOrProxyName = managerOrProxyName;
            return this;
        }

        public LetterDataSchema3v20240701Builder setTypeOfIntervention(String typeOfIntervention) {
            letterDataSchema3v20240701.typeOfIntervention = typeOfIntervention;
            return this;
        }

        public LetterDataSchema3v20240701Builder setTypeOfInterventionOptions(List<String> typeOfInterventionOptions) {
            letterDataSchema3v20240701.typeOfInterventionOptions = typeOfInterventionOptions;
            return this;
        }

        public LetterDataSchema3v20240701Builder setSignatureDate(String signatureDate) {
            letterDataSchema3v20240701.signatureDate = signatureDate;
            return this;
        }

        public LetterDataSchema3v20240701Builder setManagerSignature(String managerSignature) {
            letterDataSchema3v20240701.managerSignature = managerSignature;
            return this;
        }

        public LetterDataSchema3v20240701Builder setDecidingAuthority(String decidingAuthority) {
            letterDataSchema3v20240701.decidingAuthority = decidingAuthority;
            return this;
        }

        public LetterDataSchema3v20240701Builder setTypeOfDecisionIntervention(String typeOfDecisionIntervention) {
            letterDataSchema3v20240701.typeOfDecisionIntervention = typeOfDecisionIntervention;
            return this;
        }

        public LetterDataSchema3v20240701Builder setTypeOfDecisionInterventionOptions(List<String> typeOfDecisionInterventionOptions) {
            letterDataSchema3v20240701.typeOfDecisionInterventionOptions = typeOfDecisionInterventionOptions;
            return this;
        }

        public LetterDataSchema3v20240701Builder setTypeOfDecisionInterventionDateFrom(String typeOfDecisionInterventionDateFrom) {
            letterDataSchema3v20240701.typeOfDecisionInterventionDateFrom = typeOfDecisionInterventionDateFrom;
            return this;
        }

        public LetterDataSchema3v20240701Builder setTypeOfDecisionInterventionDateTo(String typeOfDecisionInterventionDateTo) {
            letterDataSchema3v20240701.typeOfDecisionInterventionDateTo = typeOfDecisionInterventionDateTo;
            return this;
        }

        public LetterDataSchema3v20240701Builder setPurposeOfIntervention(String purposeOfIntervention) {
            letterDataSchema3v20240701.purposeOfIntervention = purposeOfIntervention;
            return this;
        }

        public LetterDataSchema3v20240701Builder setInterventionDescription(String interventionDescription) {
            letterDataSchema3v20240701.interventionDescription = interventionDescription;
            return this;
        }

        public LetterDataSchema3v20240701Builder setDescriptionMeasuresTaken(String descriptionMeasuresTaken) {
            letterDataSchema3v20240701.descriptionMeasuresTaken = descriptionMeasuresTaken;
            return this;
        }

        public LetterDataSchema3v20240701Builder setFutureMeasures(String futureMeasures) {
            letterDataSchema3v20240701.futureMeasures = futureMeasures;
            return this;
        }

        public LetterDataSchema3v20240701Builder setCitizenNotes(String citizenNotes) {
            letterDataSchema3v20240701.citizenNotes = citizenNotes;
            return this;
        }

        public LetterDataSchema3v20240701Builder setNextOfKinNotes(String nextOfKinNotes) {
            letterDataSchema3v20240701.nextOfKinNotes = nextOfKinNotes;
            return this;
        }

        public LetterDataSchema3v20240701Builder setOtherComments(String otherComments) {
            letterDataSchema3v20240701.otherComments = otherComments;
            return this;
        }

        public LetterDataSchema3v20240701Builder setManagerAssessment(String managerAssessment) {
            letterDataSchema3v20240701.managerAssessment = managerAssessment;
            return this;
        }

        public LetterDataSchema3v20240701Builder setApplicationMunicipality(String applicationMunicipality) {
            letterDataSchema3v20240701.applicationMunicipality = applicationMunicipality;
            return this;
        }

        public LetterDataSchema3v20240701Builder setApplicationDate(String applicationDate) {
            letterDataSchema3v20240701.applicationDate = applicationDate;
            return this;
        }

        /**
         * Returns the same instance every time rather than a new one, so calling build twice
         * yields one object. Any setter used after build changes the object already handed out.
         */
        public LetterDataSchema3v20240701 build() {
            return letterDataSchema3v20240701;
        }

    }
}
