/*
 * Holds a second, shorter letter form as a flat LetterData record of Strings plus option lists,
 * filled only through a nested builder. builder() creates a builder that allocates one empty
 * record immediately. Chained setters each assign one field of that record, and build() returns
 * the same record object. No value is validated or converted, so nulls and free-form dates such as
 * applicationDate pass through as given.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.List;

/**
 * No public constructor exists, so instances reach callers only as the result of
 * LetterDataSchema3Builder.build().
 */
public class LetterDataSchema3 implements LetterData {
    private String municipality;
    private String isTargetGroup;
    /**
     * Each options list is stored separately from the selection String with the same stem. Nothing
     * checks that the selection appears in the list.
     */
    private List<String> isTargetGroupOptions;
    private String targetGroupNejComment;
    private String decidingAutority;
    private String departmentName;
    private String departmentAddress;
    private String typeOfOffer;
    private List<String> typeOfOfferOptions;
    private String typeOfOfferComment;
    private String operatingAuthority;
    private List<String> operatingAuthorityOptions;
    private String movingToAddress;
    private String typeOfIntervention;
    private List<String> typeOfInterventionOptions;
    /**
     * A single String for the period rather than separate start and end fields. Any range inside
     * it is not parsed or checked.
     */
    private String period;
    private String purposeOfIntervention;
    private String interventionDescription;
    private String descriptionOfMeasuresTaken;
    private String futureMeasures;
    private String citizenNotes;
    private String nextOfKinNote;
    private String otherComments;
    private String managerAssessment;
    /**
     * Stored as an unparsed String like the other dates. It is independent of applicationDate, and
     * neither setter reads the other.
     */
    private String sdate;
    private String managerSignature;
    private String applicationMunicipality;
    private String applicationDate;

    /**
     * Private, so the nested builder is the only code shown that creates instances.
     */
    private LetterDataSchema3() {
    }

    /**
     * Each call starts a new builder with its own new record, so separate builders never share
     * fields.
     */
    public static LetterDataSchema3Builder builder() {
        return new LetterDataSchema3Builder();
    }

    public static class LetterDataSchema3Builder {
        private LetterDataSchema3 letterDataSchema3;

        /**
         * The record is created here once and never replaced. All setters and build() therefore
         * operate on this single object.
         */
        private LetterDataSchema3Builder() {
            letterDataSchema3 = new LetterDataSchema3();
        }

        /**
         * Every setter has the same shape: assign one field, return the builder for chaining. A
         * repeated call overwrites the earlier value, and null is stored as null.
         */
        public LetterDataSchema3Builder setMunicipality(String municipality) {
            letterDataSchema3.municipality = municipality;
            return this;
        }

        public LetterDataSchema3Builder setIsTargetGroup(String isTargetGroup) {
            letterDataSchema3.isTargetGroup = isTargetGroup;
            return this;
        }

        public LetterDataSchema3Builder setIsTargetGroupOptions(List<String> isTargetGroupOptions) {
            // The list reference is kept as passed, so later changes the caller makes to that list
            // are visible through the record.
            letterDataSchema3.isTargetGroupOptions = isTargetGroupOptions;
            return this;
        }

        public LetterDataSchema3Builder setTargetGroupNejComment(String targetGroupNejComment) {
            letterDataSchema3.targetGroupNejComment = targetGroupNejComment;
            return this;
        }

        public LetterDataSchema3Builder setDecidingAutority(String decidingAutority) {
            letterDataSchema3.decidingAutority = decidingAutority;
            return this;
        }

        public LetterDataSchema3Builder setDepartmentName(String departmentName) {
            letterDataSchema3.departmentName = departmentName;
            return this;
        }

        public LetterDataSchema3Builder setDepartmentAddress(String departmentAddress) {
            letterDataSchema3.departmentAddress = departmentAddress;
            return this;
        }

        public LetterDataSchema3Builder setTypeOfOffer(String typeOfOffer) {
            letterDataSchema3.typeOfOffer = typeOfOffer;
            return this;
        }

        public LetterDataSchema3Builder setTypeOfOfferOptions(List<String> typeOfOfferOptions) {
            letterDataSchema3.typeOfOfferOptions = typeOfOfferOptions;
            return this;
        }

        public LetterDataSchema3Builder setTypeOfOfferComment(String typeOfOfferComment) {
            letterDataSchema3.typeOfOfferComment = typeOfOfferComment;
            return this;
        }

        public LetterDataSchema3Builder setOperatingAuthority(String operatingAuthority) {
            letterDataSchema3.operatingAuthority = operatingAuthority;
            return this;
        }

        public LetterDataSchema3Builder setOperatingAuthorityOptions(List<String> operatingAuthorityOptions) {
            letterDataSchema3.operatingAuthorityOptions = operatingAuthorityOptions;
            return this;
        }

        public LetterDataSchema3Builder setMovingToAddress(String movingToAddress) {
            letterDataSchema3.movingToAddress = movingToAddress;
            return this;
        }

        public LetterDataSchema3Builder setTypeOfIntervention(String typeOfIntervention) {
            letterDataSchema3.typeOfIntervention = typeOfIntervention;
            return this;
        }

        public LetterDataSchema3Builder setTypeOfInterventionOptions(List<String> typeOfInterventionOptions) {
            letterDataSchema3.typeOfInterventionOptions = typeOfInterventionOptions;
            return this;
        }

        public LetterDataSchema3Builder setPeriod(String period) {
            letterDataSchema3.period = period;
            return this;
        }

        public LetterDataSchema3Builder setPurposeOfIntervention(String purposeOfIntervention) {
            letterDataSchema3.purposeOfIntervention = purposeOfIntervention;
            return this;
        }

        public LetterDataSchema3Builder setInterventionDescription(String interventionDescription) {
            letterDataSchema3.interventionDescription = interventionDescription;
            return this;
        }

        public LetterDataSchema3Builder setDescriptionOfMeasuresTaken(String descriptionOfMeasuresTaken) {
            letterDataSchema3.descriptionOfMeasuresTaken = descriptionOfMeasuresTaken;
            return this;
        }

        public LetterDataSchema3Builder setFutureMeasures(String futureMeasures) {
            letterDataSchema3.futureMeasures = futureMeasures;
            return this;
        }

        public LetterDataSchema3Builder setCitizenNotes(String citizenNotes) {
            letterDataSchema3.citizenNotes = citizenNotes;
            return this;
        }

        public LetterDataSchema3Builder setNextOfKinNote(String nextOfKinNote) {
            letterDataSchema3.nextOfKinNote = nextOfKinNote;
            return this;
        }

        public LetterDataSchema3Builder setOtherComments(String otherComments) {
            letterDataSchema3.otherComments = otherComments;
            return this;
        }

        public LetterDataSchema3Builder setManagerAssessment(String managerAssessment) {
            letterDataSchema3.managerAssessment = managerAssessment;
            return this;
        }

        public LetterDataSchema3Builder setSdate(String sdate) {
            letterDataSchema3.sdate = sdate;
            return this;
        }

        public LetterDataSchema3Builder setManagerSignature(String managerSignature) {
            letterDataSchema3.managerSignature = managerSignature;
            return this;
        }

        public LetterDataSchema3Builder setApplicationMunicipality(String applicationMunicipality) {
            letterDataSchema3.applicationMunicipality = applicationMunicipality;
            return this;
        }

        public LetterDataSchema3Builder setApplicationDate(String applicationDate) {
            letterDataSchema3.applicationDate = applicationDate;
            return this;
        }

        /**
         * Returns the builder's own record rather than a copy. Two build() calls yield the same
         * object, and setters called after build(), such as setSdate(x), modify the record already
         * returned.
         */
        public LetterDataSchema3 build() {
            return letterDataSchema3;
        }
    }
}
