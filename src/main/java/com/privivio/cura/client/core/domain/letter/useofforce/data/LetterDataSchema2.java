/*
 * Holds the values for a second kind of letter and is created only through its nested builder. The
 * values are a moving address and date, a date-and-file-number string, remarks, a selected action
 * plan with its choices, and three sent-to-municipality dates. Callers chain setters in any order
 * and then call build. Every value stays a raw string or a list owned by the caller, and unset
 * fields stay null.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.List;

public class LetterDataSchema2 implements LetterData {

    private String municipality;
    private String isTargetGroup;
    private String targetGroupNejComment;
    private String decidingAutority;
    /**
     * Date and file number share one string, and nothing here splits or parses it.
     */
    private String dateAndFileNumber;
    private String movingToAddress;
    private String movingDate;
    private String remarks;
    private String actionPlan;
    /**
     * Stored by reference like every list in this class, and never checked against actionPlan.
     */
    private List<String> actionPlanOptions;
    /**
     * Three separate date slots rather than a list. Each is set on its own, so setting only Date3
     * leaves Date1 and Date2 null.
     */
    private String sentToMuncipalityDate1;
    private String sentToMuncipalityDate2;
    private String sentToMuncipalityDate3;
    private List<String> isTargetGroupOptions;


    /**
     * Private, so instances come only from the nested builder, which may call it as a member of
     * the same enclosing class.
     */
    private LetterDataSchema2() {
    }

    public static LetterDataSchema2Builder builder() {
        return new LetterDataSchema2Builder();
    }

    public static class LetterDataSchema2Builder {
        /**
         * The single instance that every setter on this builder writes into. It is created when
         * the builder is made and is never replaced.
         */
        private LetterDataSchema2 letterDataSchema2 = new LetterDataSchema2();

        private LetterDataSchema2Builder() {
        }

        public LetterDataSchema2Builder setMunicipality(String municipality) {
            letterDataSchema2.municipality = municipality;
            return this;
        }

        public LetterDataSchema2Builder setIsTargetGroup(String isTargetGroup) {
            letterDataSchema2.isTargetGroup = isTargetGroup;
            return this;
        }

        public LetterDataSchema2Builder setIsTargetGroupOptions(List<String> isTargetGroupOptions) {
            letterDataSchema2.isTargetGroupOptions = isTargetGroupOptions;
            return this;
        }

        public LetterDataSchema2Builder setTargetGroupNejComment(String targetGroupNejComment) {
            letterDataSchema2.targetGroupNejComment = targetGroupNejComment;
            return this;
        }

        public LetterDataSchema2Builder setDecidingAutority(String decidingAutority) {
            letterDataSchema2.decidingAutority = decidingAutority;
            return this;
        }

        public LetterDataSchema2Builder setDateAndFileNumber(String dateAndFileNumber) {
            letterDataSchema2.dateAndFileNumber = dateAndFileNumber;
            return this;
        }

        public LetterDataSchema2Builder setMovingToAddress(String movingToAddress) {
            letterDataSchema2.movingToAddress = movingToAddress;
            return this;
        }

        public LetterDataSchema2Builder setMovingDate(String movingDate) {
            letterDataSchema2.movingDate = movingDate;
            return this;
        }

        public LetterDataSchema2Builder setRemarks(String remarks) {
            letterDataSchema2.remarks = remarks;
            return this;
        }

        public LetterDataSchema2Builder setActionPlan(String actionPlan) {
            letterDataSchema2.actionPlan = actionPlan;
            return this;
        }

        public LetterDataSchema2Builder setActionPlanOptions(List<String> actionPlanOptions) {
            letterDataSchema2.actionPlanOptions = actionPlanOptions;
            return this;
        }

        public LetterDataSchema2Builder setSentToMuncipalityDate1(String sentToMuncipalityDate1) {
            letterDataSchema2.sentToMuncipalityDate1 = sentToMuncipalityDate1;
            return this;
        }

        public LetterDataSchema2Builder setSentToMuncipalityDate2(String sentToMuncipalityDate2) {
            letterDataSchema2.sentToMuncipalityDate2 = sentToMuncipalityDate2;
            return this;
        }

        public LetterDataSchema2Builder setSentToMuncipalityDate3(String sentToMuncipalityDate3) {
            letterDataSchema2.sentToMuncipalityDate3 = sentToMuncipalityDate3;
            return this;
        }

        /**
         * Returns the same instance each time, not a copy, so setters called after build still
         * change the object that was already returned.
         */
        public LetterDataSchema2 build() {
            return letterDataSchema2;
        }
    }
}
