/*
 * Holds the answers for a third letter form as strings and string lists, built through a nested
 * builder in one pass. The static factory returns a builder that creates a single empty instance.
 * Every setter assigns one field of it directly and returns the builder for chaining, and build
 * hands back that instance. Fields left unset stay null, a repeated setter keeps the last value,
 * and nothing is validated or parsed along the way.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.List;

/**
 * Implements LetterData, so instances can go wherever that shared interface is accepted. Because
 * the constructor is private, its fields can only be filled through the builder below.
 */
public class LetterDataSchemaA implements LetterData {

    private String municipality;
    private String judgmentTypePicked;
    /**
     * Each options list pairs with the plain string declared just before it. The code does not
     * check that the chosen string is one of the listed options, and an empty or null list is
     * stored as given.
     */
    private List<String> judgmentTypePickedOptions;
    private String typeOfJudgmentComment;
    private String dateOfDelivery;
    private String nameOfVisitor;
    private String typeOfIntervention;
    private List<String> typeOfInterventionOptions;
    private String reasonForRecommendingDecision;
    private String effortsAttempted;
    private String procedurePerformed;
    private String effortsMade;
    private String otherComments;
    private String dateOfResponsible;
    private String nameOfResponsible;
    private String indstilling;
    private List<String> indstillingOptions;
    private String indstillingDate;
    private String indstillingName;
    private String limitedPeriod;
    private List<String> limitedPeriodOptions;
    /**
     * From and to dates are free text and are never compared, so a period that ends before it
     * starts, or has only one end, is kept unchanged.
     */
    private String fromDate;
    private String toDate;
    private String commentsForDecision;
    /**
     * Three date and name pairs suffixed R1 to R3, and each of the six values has its own setter.
     * A date can be set without its matching name, and the pairs need not be filled in order.
     */
    private String municipalDateR1;
    private String municipalNameR1;
    private String municipalDateR2;
    private String municipalNameR2;
    private String municipalDateR3;
    private String municipalNameR3;

    /**
     * Private and empty, leaving every field null until the builder sets it.
     */
    private LetterDataSchemaA() {

    }

    /**
     * Returns a new builder, with its own fresh instance, on each call, so separate letters never
     * share fields.
     */
    public static LetterDataSchemaABuilder builder() {
        return new LetterDataSchemaABuilder();
    }

    public static class LetterDataSchemaABuilder {

        /**
         * The object being filled. It is set once in the constructor below and is the exact object
         * build returns.
         */
        private LetterDataSchemaA letterDataSchemaA;

        /**
         * Private, so builders come only from the static factory. The instance exists before any
         * setter runs, so setters never see a null target.
         */
        private LetterDataSchemaABuilder() {
            letterDataSchemaA = new LetterDataSchemaA();
        }

        public LetterDataSchemaABuilder setMunicipality(String municipality) {
            letterDataSchemaA.municipality = municipality;
            return this;
        }

        public LetterDataSchemaABuilder setJudgmentTypePicked(String judgmentTypePicked) {
            letterDataSchemaA.judgmentTypePicked = judgmentTypePicked;
            return this;
        }

        /**
         * Keeps the caller's list by reference, so changing that list after this call also changes
         * the stored options.
         */
        public LetterDataSchemaABuilder setJudgmentTypePickedOptions(List<String> judgmentTypePickedOptions) {
            letterDataSchemaA.judgmentTypePickedOptions = judgmentTypePickedOptions;
            return this;
        }

        public LetterDataSchemaABuilder setTypeOfJudgmentComment(String typeOfJudgmentComment) {
            letterDataSchemaA.typeOfJudgmentComment = typeOfJudgmentComment;
            return this;
        }

        public LetterDataSchemaABuilder setDateOfDelivery(String dateOfDelivery) {
            letterDataSchemaA.dateOfDelivery = dateOfDelivery;
            return this;
        }

        public LetterDataSchemaABuilder setNameOfVisitor(String nameOfVisitor) {
            letterDataSchemaA.nameOfVisitor = nameOfVisitor;
            return this;
        }

        public LetterDataSchemaABuilder setTypeOfIntervention(String typeOfIntervention) {
            letterDataSchemaA.typeOfIntervention = typeOfIntervention;
            return this;
        }

        public LetterDataSchemaABuilder setTypeOfInterventionOptions(List<String> typeOfInterventionOptions) {
            letterDataSchemaA.typeOfInterventionOptions = typeOfInterventionOptions;
            return this;
        }

        public LetterDataSchemaABuilder setReasonForRecommendingDecision(String reasonForRecommendingDecision) {
            letterDataSchemaA.reasonForRecommendingDecision = reasonForRecommendingDecision;
            return this;
        }

        public LetterDataSchemaABuilder setEffortsAttempted(String effortsAttempted) {
            letterDataSchemaA.effortsAttempted = effortsAttempted;
            return this;
        }

        public LetterDataSchemaABuilder setProcedurePerformed(String procedurePerformed) {
            letterDataSchemaA.procedurePerformed = procedurePerformed;
            return this;
        }

        public LetterDataSchemaABuilder setEffortsMade(String effortsMade) {
            letterDataSchemaA.effortsMade = effortsMade;
            return this;
        }

        public LetterDataSchemaABuilder setOtherComments(String otherComments) {
            letterDataSchemaA.otherComments = otherComments;
            return this;
        }

        public LetterDataSchemaABuilder setDateOfResponsible(String dateOfResponsible) {
            letterDataSchemaA.dateOfResponsible = dateOfResponsible;
            return this;
        }

        public LetterDataSchemaABuilder setNameOfResponsible(String nameOfResponsible) {
            letterDataSchemaA.nameOfResponsible = nameOfResponsible;
            return this;
        }

        /**
         * Stores the value unchanged, accepting null and empty strings like any other text, and
         * returns this builder so calls can be chained.
         */
        public LetterDataSchemaABuilder setIndstilling(String indstilling) {
            letterDataSchemaA.indstilling = indstilling;
            return this;
        }

        public LetterDataSchemaABuilder setIndstillingOptions(List<String> indstillingOptions) {
            letterDataSchemaA.indstillingOptions = indstillingOptions;
            return this;
        }

        public LetterDataSchemaABuilder setIndstillingDate(String indstillingDate) {
            letterDataSchemaA.indstillingDate = indstillingDate;
            return this;
        }

        public LetterDataSchemaABuilder setIndstillingName(String indstillingName) {
            letterDataSchemaA.indstillingName = indstillingName;
            return this;
        }

        public LetterDataSchemaABuilder setLimitedPeriod(String limitedPeriod) {
            letterDataSchemaA.limitedPeriod = limitedPeriod;
            return this;
        }

        public LetterDataSchemaABuilder setLimitedPeriodOptions(List<String> limitedPeriodOptions) {
            letterDataSchemaA.limitedPeriodOptions = limitedPeriodOptions;
            return this;
        }

        public LetterDataSchemaABuilder setFromDate(String fromDate) {
            letterDataSchemaA.fromDate = fromDate;
            return this;
        }

        public LetterDataSchemaABuilder setToDate(String toDate) {
            letterDataSchemaA.toDate = toDate;
            return this;
        }

        public LetterDataSchemaABuilder setCommentsForDecision(String commentsForDecision) {
            letterDataSchemaA.commentsForDecision = commentsForDecision;
            return this;
        }

        public LetterDataSchemaABuilder setMunicipalDateR1(String municipalDateR1) {
            letterDataSchemaA.municipalDateR1 = municipalDateR1;
            return this;
        }

        public LetterDataSchemaABuilder setMunicipalNameR1(String municipalNameR1) {
            letterDataSchemaA.municipalNameR1 = municipalNameR1;
            return this;
        }

        public LetterDataSchemaABuilder setMunicipalDateR2(String municipalDateR2) {
            letterDataSchemaA.municipalDateR2 = municipalDateR2;
            return this;
        }

        public LetterDataSchemaABuilder setMunicipalNameR2(String municipalNameR2) {
            letterDataSchemaA.municipalNameR2 = municipalNameR2;
            return this;
        }

        public LetterDataSchemaABuilder setMunicipalDateR3(String municipalDateR3) {
            letterDataSchemaA.municipalDateR3 = municipalDateR3;
            return this;
        }

        public LetterDataSchemaABuilder setMunicipalNameR3(String municipalNameR3) {
            letterDataSchemaA.municipalNameR3 = municipalNameR3;
            return this;
        }

        /**
         * Returns the same instance on every call instead of a new object, so setters used after
         * build alter the letter data already returned.
         */
        public LetterDataSchemaA build() {
            return letterDataSchemaA;
        }


    }


}
