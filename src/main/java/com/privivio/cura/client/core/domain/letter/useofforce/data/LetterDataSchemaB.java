/*
 * Holds the field values of one letter form as plain strings and string lists, which are filled in
 * only through a fluent builder. A caller gets a builder from the static factory and chains
 * setters. Each setter writes one field straight into a single object that the builder created up
 * front. The chain ends with build, which hands back that same object. No setter validates,
 * converts or checks its argument, so any field never set stays null, and dates, times and names
 * are kept exactly as the text passed in.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.List;

/**
 * Implements LetterData so an instance can be passed wherever that type is expected; the private
 * constructor below means instances come only from the builder.
 */
public class LetterDataSchemaB implements LetterData {
    /**
     * Every field is private and the class itself has no setters, so the nested builder is the
     * only place these fields get values; as a member class it may assign them directly.
     */
    private String municipality;
    private String typeOfJudgment;
    /**
     * Fields ending in Options hold a list beside a single string of the same stem, such as
     * typeOfJudgment and typeOfJudgmentOptions. The two are set by separate builder calls, and
     * nothing here requires the string to appear in the list.
     */
    private List<String> typeOfJudgmentOptions;
    private String typeOfJudgmentComment;
    private String typeOfJudgmentDate;
    private String nameOfVisitor;
    /**
     * The R1, R2 and R3 variants are three independent fields; setting one leaves the others
     * untouched, so a letter may carry any mix of them, including none.
     */
    private String procedureDateR1;
    private String procedureDateR2;
    private String procedureDateR3;
    private String inTime;
    private List<String> inTimeOptions;
    private String betweenDeadlinesDate;
    private String reportingName;
    private String justifyExceedingTimeComment;
    private String typeOfIntervention;
    private List<String> typeOfInterventionOptions;
    private String dateDurationOfProcedure;
    private String startDateTime;
    private String endDateTime;
    /**
     * totalTime is stored as given and is not computed from startDateTime and endDateTime, so a
     * caller who changes those must also set totalTime to keep the three consistent.
     */
    private String totalTime;
    private String initiatedEffortsProcedure;
    private String descriptionOfProcedure;
    private String helpFromPolice;
    private List<String> helpFromPoliceOptions;
    /**
     * The only field typed with another domain class. The list reference passed to the builder is
     * stored as is, so later changes the caller makes to that list show through in this object.
     */
    private List<LetterDataEmployee> workerInformation;
    private String remarksAboutTheEvent;
    private String considerations;
    private String deemedNecessary;
    private String attemptedEffortsAndResults;
    private String awareOfRegistrationRadio;
    private List<String> awareOfRegistrationRadioOptions;
    private String awareOfRegistrationDate;
    private String courseAttachedRadio;
    private List<String> courseAttachedRadioOptions;
    private String courseAttachedDate;
    private String noStatementDate;
    private String managerDate;
    private String managerName;
    private String remarks;
    private String preliminaryDecisions;
    private List<String> preliminaryDecisionsOptions;
    private String sentToMunicipalityDateR1;
    private String sentToMunicipalityNameR1;
    private String sentToMunicipalityDateR2;
    private String sentToMunicipalityNameR2;
    private String sentToMunicipalityDateR3;
    private String sentToMunicipalityNameR3;
    private String processedByDescriptionName;
    private String processedByDescriptionKommune;
    private String processedByDescriptionDate;
    private String commentsOnIntervention;

    /**
     * Private, so code outside this class cannot create an empty instance directly; the nested
     * builder is still allowed to call it.
     */
    private LetterDataSchemaB () {}

    /**
     * Returns a fresh builder on each call, and each builder owns its own new instance, so two
     * builders never share state.
     */
    public static LetterDataSchemaBBuilder builder () {
        return new LetterDataSchemaBBuilder();
    }

    /**
     * Static nested class, so it needs no enclosing instance; its private constructor leaves the
     * factory above as the only way to get one.
     */
    public static class LetterDataSchemaBBuilder {
        /**
         * The one object that every setter writes into and that build returns. It is created when
         * the builder is created and never replaced, so calling build twice yields the same
         * object, not two.
         */
        private LetterDataSchemaB letterDataSchemaB = new LetterDataSchemaB();

        private LetterDataSchemaBBuilder () {}

        /**
         * Each setter assigns its argument, null included, and returns this so calls can be
         * chained. Calling the same setter twice keeps only the last value: setMunicipality("A")
         * followed by setMunicipality("B") leaves "B".
         */
        public LetterDataSchemaBBuilder setMunicipality (String municipality) {
            letterDataSchemaB.municipality = municipality;
            return this;
        }

        public LetterDataSchemaBBuilder setTypeOfJudgment (String typeOfJudgment) {
            letterDataSchemaB.typeOfJudgment = typeOfJudgment;
            return this;
        }

        /**
         * List setters store the reference they receive without copying it, so the built object
         * and the caller share that list.
         */
        public LetterDataSchemaBBuilder setTypeOfJudgmentOptions (List<String> typeOfJudgmentOptions) {
            letterDataSchemaB.typeOfJudgmentOptions = typeOfJudgmentOptions;
            return this;
        }

        public LetterDataSchemaBBuilder setTypeOfJudgmentComment (String typeOfJudgmentComment) {
            letterDataSchemaB.typeOfJudgmentComment = typeOfJudgmentComment;
            return this;
        }

        public LetterDataSchemaBBuilder setTypeOfJudgmentDate (String typeOfJudgmentDate) {
            letterDataSchemaB.typeOfJudgmentDate = typeOfJudgmentDate;
            return this;
        }

        public LetterDataSchemaBBuilder setNameOfVisitor (String nameOfVisitor) {
            letterDataSchemaB.nameOfVisitor = nameOfVisitor;
            return this;
        }

        public LetterDataSchemaBBuilder setProcedureDateR1 (String procedureDateR1) {
            letterDataSchemaB.procedureDateR1 = procedureDateR1;
            return this;
        }

        public LetterDataSchemaBBuilder setProcedureDateR2 (String procedureDateR2) {
            letterDataSchemaB.procedureDateR2 = procedureDateR2;
            return this;
        }

        public LetterDataSchemaBBuilder setProcedureDateR3 (String procedureDateR3) {
            letterDataSchemaB.procedureDateR3 = procedureDateR3;
            return this;
        }

        public LetterDataSchemaBBuilder setInTime (String inTime) {
            letterDataSchemaB.inTime = inTime;
            return this;
        }

        public LetterDataSchemaBBuilder setInTimeOptions (List<String> inTimeOptions) {
            letterDataSchemaB.inTimeOptions = inTimeOptions;
            return this;
        }

        public LetterDataSchemaBBuilder setBetweenDeadlinesDate (String betweenDeadlinesDate) {
            letterDataSchemaB.betweenDeadlinesDate = betweenDeadlinesDate;
            return this;
        }

        public LetterDataSchemaBBuilder setReportingName (String reportingName) {
            letterDataSchemaB.reportingName = reportingName;
            return this;
        }

        public LetterDataSchemaBBuilder setJustifyExceedingTimeComment (String justifyExceedingTimeComment) {
            letterDataSchemaB.justifyExceedingTimeComment = justifyExceedingTimeComment;
            return this;
        }

        public LetterDataSchemaBBuilder setTypeOfIntervention (String typeOfIntervention) {
            letterDataSchemaB.typeOfIntervention = typeOfIntervention;
            return this;
        }

        public LetterDataSchemaBBuilder setTypeOfInterventionOptions (List<String> typeOfInterventionOptions) {
            letterDataSchemaB.typeOfInterventionOptions = typeOfInterventionOptions;
            return this;
        }

        public LetterDataSchemaBBuilder setDateDurationOfProcedure (String dateDurationOfProcedure) {
            letterDataSchemaB.dateDurationOfProcedure = dateDurationOfProcedure;
            return this;
        }

        public LetterDataSchemaBBuilder setStartDateTime (String startDateTime) {
            letterDataSchemaB.startDateTime = startDateTime;
            return this;
        }

        public LetterDataSchemaBBuilder setEndDateTime (String endDateTime) {
            letterDataSchemaB.endDateTime = endDateTime;
            return this;
        }

        public LetterDataSchemaBBuilder setTotalTime (String totalTime) {
            letterDataSchemaB.totalTime = totalTime;
            return this;
        }

        public LetterDataSchemaBBuilder setInitiatedEffortsProcedure (String initiatedEffortsProcedure) {
            letterDataSchemaB.initiatedEffortsProcedure = initiatedEffortsProcedure;
            return this;
        }

        public LetterDataSchemaBBuilder setDescriptionOfProcedure (String descriptionOfProcedure) {
            letterDataSchemaB.descriptionOfProcedure = descriptionOfProcedure;
            return this;
        }

        public LetterDataSchemaBBuilder setHelpFromPolice (String helpFromPolice) {
            letterDataSchemaB.helpFromPolice = helpFromPolice;
            return this;
        }

        public LetterDataSchemaBBuilder setHelpFromPoliceOptions (List<String> helpFromPoliceOptions) {
            letterDataSchemaB.helpFromPoliceOptions = helpFromPoliceOptions;
            return this;
        }

        /**
         * The same sharing applies here: both the list and its LetterDataEmployee entries are kept
         * by reference.
         */
        public LetterDataSchemaBBuilder setWorkerInformation (List<LetterDataEmployee> workerInformation) {
            letterDataSchemaB.workerInformation = workerInformation;
            return this;
        }

        public LetterDataSchemaBBuilder setRemarksAboutTheEvent (String remarksAboutTheEvent) {
            letterDataSchemaB.remarksAboutTheEvent = remarksAboutTheEvent;
            return this;
        }

        public LetterDataSchemaBBuilder setConsiderations (String considerations) {
            letterDataSchemaB.considerations = considerations;
            return this;
        }

        public LetterDataSchemaBBuilder setDeemedNecessary (String deemedNecessary) {
            letterDataSchemaB.deemedNecessary = deemedNecessary;
            return this;
        }

        public LetterDataSchemaBBuilder setAttemptedEffortsAndResults (String attemptedEffortsAndResults) {
            letterDataSchemaB.attemptedEffortsAndResults = attemptedEffortsAndResults;
            return this;
        }

        /**
         * The Radio fields hold the chosen option as a string; like the other pairs, this value is
         * not matched against its Options list.
         */
        public LetterDataSchemaBBuilder setAwareOfRegistrationRadio (String awareOfRegistrationRadio) {
            letterDataSchemaB.awareOfRegistrationRadio = awareOfRegistrationRadio;
            return this;
        }

        public LetterDataSchemaBBuilder setAwareOfRegistrationRadioOptions (List<String> awareOfRegistrationRadioOptions) {
            letterDataSchemaB.awareOfRegistrationRadioOptions = awareOfRegistrationRadioOptions;
            return this;
        }

        public LetterDataSchemaBBuilder setAwareOfRegistrationDate (String awareOfRegistrationDate) {
            letterDataSchemaB.awareOfRegistrationDate = awareOfRegistrationDate;
            return this;
        }

        public LetterDataSchemaBBuilder setCourseAttachedRadio (String courseAttachedRadio) {
            letterDataSchemaB.courseAttachedRadio = courseAttachedRadio;
            return this;
        }

        public LetterDataSchemaBBuilder setCourseAttachedRadioOptions (List<String> courseAttachedRadioOptions) {
            letterDataSchemaB.courseAttachedRadioOptions = courseAttachedRadioOptions;
            return this;
        }

        public LetterDataSchemaBBuilder setCourseAttachedDate (String courseAttachedDate) {
            letterDataSchemaB.courseAttachedDate = courseAttachedDate;
            return this;
        }

        public LetterDataSchemaBBuilder setNoStatementDate (String noStatementDate) {
            letterDataSchemaB.noStatementDate = noStatementDate;
            return this;
        }

        public LetterDataSchemaBBuilder setManagerDate (String managerDate) {
            letterDataSchemaB.managerDate = managerDate;
            return this;
        }

        public LetterDataSchemaBBuilder setManagerName (String managerName) {
            letterDataSchemaB.managerName = managerName;
            return this;
        }

        public LetterDataSchemaBBuilder setRemarks (String remarks) {
            letterDataSchemaB.remarks = remarks;
            return this;
        }

        public LetterDataSchemaBBuilder setPreliminaryDecisions (String preliminaryDecisions) {
            letterDataSchemaB.preliminaryDecisions = preliminaryDecisions;
            return this;
        }

        public LetterDataSchemaBBuilder setPreliminaryDecisionsOptions (List<String> preliminaryDecisionsOptions) {
            letterDataSchemaB.preliminaryDecisionsOptions = preliminaryDecisionsOptions;
            return this;
        }

        /**
         * Each sent-to-municipality date is paired by suffix with a name (DateR1 with NameR1 and
         * so on). Each setter fills only its own field, so a date can be set without its name.
         */
        public LetterDataSchemaBBuilder setSentToMunicipalityDateR1 (String sentToMunicipalityDateR1) {
            letterDataSchemaB.sentToMunicipalityDateR1 = sentToMunicipalityDateR1;
            return this;
        }

        public LetterDataSchemaBBuilder setSentToMunicipalityNameR1 (String sentToMunicipalityNameR1) {
            letterDataSchemaB.sentToMunicipalityNameR1 = sentToMunicipalityNameR1;
            return this;
        }

        public LetterDataSchemaBBuilder setSentToMunicipalityDateR2 (String sentToMunicipalityDateR2) {
            letterDataSchemaB.sentToMunicipalityDateR2 = sentToMunicipalityDateR2;
            return this;
        }

        public LetterDataSchemaBBuilder setSentToMunicipalityNameR2 (String sentToMunicipalityNameR2) {
            letterDataSchemaB.sentToMunicipalityNameR2 = sentToMunicipalityNameR2;
            return this;
        }

        public LetterDataSchemaBBuilder setSentToMunicipalityDateR3 (String sentToMunicipalityDateR3) {
            letterDataSchemaB.sentToMunicipalityDateR3 = sentToMunicipalityDateR3;
            return this;
        }

        public LetterDataSchemaBBuilder setSentToMunicipalityNameR3 (String sentToMunicipalityNameR3) {
            letterDataSchemaB.sentToMunicipalityNameR3 = sentToMunicipalityNameR3;
            return this;
        }

        public LetterDataSchemaBBuilder setProcessedByDescriptionName (String processedByDescriptionName) {
            letterDataSchemaB.processedByDescriptionName = processedByDescriptionName;
            return this;
        }

        public LetterDataSchemaBBuilder setProcessedByDescriptionKommune (String processedByDescriptionKommune) {
            letterDataSchemaB.processedByDescriptionKommune = processedByDescriptionKommune;
            return this;
        }

        public LetterDataSchemaBBuilder setProcessedByDescriptionDate (String processedByDescriptionDate) {
            letterDataSchemaB.processedByDescriptionDate = processedByDescriptionDate;
            return this;
        }

        /**
         * Last of the field setters; any field with no setter call before build remains null in
         * the result.
         */
        public LetterDataSchemaBBuilder setCommentsOnIntervention (String commentsOnIntervention) {
            letterDataSchemaB.commentsOnIntervention = commentsOnIntervention;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so setter calls on this builder
         * after build still modify the object already handed out; each letter needs its own
         * builder.
         */
        public LetterDataSchemaB build () {
            return letterDataSchemaB;
        }
    }
}
