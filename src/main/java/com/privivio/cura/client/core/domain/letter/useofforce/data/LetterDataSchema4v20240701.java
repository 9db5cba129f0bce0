/*
 * Holds the answers for another letter form with fewer fields, filled in the same way as the other
 * builders. The static factory gives a builder that creates one empty instance, chained setters
 * write each field directly, and build returns that instance. Unset fields stay null, and values,
 * including dates, are stored as text without checks.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.List;

/**
 * Implements LetterData, so it can be used wherever that shared interface is expected. The private
 * constructor leaves the nested builder as the only way to create and fill it.
 */
public class LetterDataSchema4v20240701 implements LetterData {

    private String municipality;
    private String isTargetGroup;
    private List<String> isTargetGroupOptions;
    private String targetGroupNejComment;
    private String decidingAuthority;
    private String dateAndFileNumber;
    private String movingToAddress;
    private String movingDate;
    private String remarks;
    private String actionPlan;
    private List<String> actionPlanOptions;
    /**
     * Three separate date fields, numbered 1 to 3, each set by its own setter. Nothing requires
     * them to be filled in order, so date 3 can be set while date 1 stays null.
     */
    private String sentToMunicipalityDate1;
    private String sentToMunicipalityDate2;
    private String sentToMunicipalityDate3;
    /**
     * As with the other option pairs in this class, the chosen string is not checked against the
     * matching options list.
     */
    private String movingWithoutConsent;
    private List<String> movingWithoutConsentOptions;

    private LetterDataSchema4v20240701() {

    }

    /**
     * Returns a new builder on each call, each owning a separate instance.
     */
    public static LetterDataSchema4v20240701Builder builder() {
        return new LetterDataSchema4v20240701Builder();
    }

    public static class LetterDataSchema4v20240701Builder {

        /**
         * The instance under construction, assigned only in the builder's constructor and returned
         * as is by build.
         */
        private LetterDataSchema4v20240701 letterDataSchema4v20240701;

        private LetterDataSchema4v20240701Builder() {
            letterDataSchema4v20240701 = new LetterDataSchema4v20240701();
        }

        public LetterDataSchema4v20240701Builder setMunicipality(String municipality) {
            letterDataSchema4v20240701.municipality = municipality;
            return this;
        }

        public LetterDataSchema4v20240701Builder setIsTargetGroup(String isTargetGroup) {
            letterDataSchema4v20240701.isTargetGroup = isTargetGroup;
            return this;
        }

        /**
         * The list reference is stored, not copied, so later changes the caller makes to the list
         * show up in this object.
         */
        public LetterDataSchema4v20240701Builder setIsTargetGroupOptions(List<String> isTargetGroupOptions) {
            letterDataSchema4v20240701.isTargetGroupOptions = isTargetGroupOptions;
            return this;
        }

        public LetterDataSchema4v20240701Builder setTargetGroupNejComment(String targetGroupNejComment) {
            letterDataSchema4v20240701.targetGroupNejComment = targetGroupNejComment;
            return this;
        }

        public LetterDataSchema4v20240701Builder setDecidingAuthority(String decidingAuthority) {
            letterDataSchema4v20240701.decidingAuthority = decidingAuthority;
            return this;
        }

        public LetterDataSchema4v20240701Builder setDateAndFileNumber(String dateAndFileNumber) {
            letterDataSchema4v20240701.dateAndFileNumber = dateAndFileNumber;
            return this;
        }

        public LetterDataSchema4v20240701Builder setMovingToAddress(String movingToAddress) {
            letterDataSchema4v20240701.movingToAddress = movingToAddress;
            return this;
        }

        public LetterDataSchema4v20240701Builder setMovingDate(String movingDate) {
            letterDataSchema4v20240701.movingDate = movingDate;
            return this;
        }

        public LetterDataSchema4v20240701Builder setRemarks(String remarks) {
            letterDataSchema4v20240701.remarks = remarks;
            return this;
        }

        public LetterDataSchema4v20240701Builder setActionPlan(String actionPlan) {
            letterDataSchema4v20240701.actionPlan = actionPlan;
            return this;
        }

        public LetterDataSchema4v20240701Builder setActionPlanOptions(List<String> actionPlanOptions) {
            letterDataSchema4v20240701.actionPlanOptions = actionPlanOptions;
            return this;
        }

        /**
         * Accepts any string, including null or an empty one, and returns this builder for
         * chaining.
         */
        public LetterDataSchema4v20240701Builder setSentToMunicipalityDate1(String sentToMunicipalityDate1) {
            letterDataSchema4v20240701.sentToMunicipalityDate1 = sentToMunicipalityDate1;
            return this;
        }

        public LetterDataSchema4v20240701Builder setSentToMunicipalityDate2(String sentToMunicipalityDate2) {
            letterDataSchema4v20240701.sentToMunicipalityDate2 = sentToMunicipalityDate2;
            return this;
        }

        public LetterDataSchema4v20240701Builder setSentToMunicipalityDate3(String sentToMunicipalityDate3) {
            letterDataSchema4v20240701.sentToMunicipalityDate3 = sentToMunicipalityDate3;
            return this;
        }

        public LetterDataSchema4v20240701Builder setMovingWithoutConsent(String movingWithoutConsent) {
            letterDataSchema4v20240701.movingWithoutConsent = movingWithoutConsent;
            return this;
        }

        public LetterDataSchema4v20240701Builder setMovingWithoutConsentOptions(List<String> movingWithoutConsentOptions) {
            letterDataSchema4v20240701.movingWithoutConsentOptions = movingWithoutConsentOptions;
            return this;
        }

        /**
         * Hands out the builder's single instance rather than a copy, so further setter calls on
         * the same builder alter the object already returned.
         */
        public LetterDataSchema4v20240701 build() {
            return letterDataSchema4v20240701;
        }
    }
}
