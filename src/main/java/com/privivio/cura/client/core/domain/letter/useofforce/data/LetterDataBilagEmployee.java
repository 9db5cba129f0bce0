/*
 * Describes one row of a per-day table with a day string and three numbered groups R1 to R3, each
 * an employee, a from and a to string. It implements LetterData, so a row can be treated as letter
 * data in its own right. Instances come only from the fluent builder, which writes into the one
 * object it created and returns that object from build.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

import com.privivio.cura.services.shared.letter.data.LetterData;

public class LetterDataBilagEmployee implements LetterData {

    /**
     * Only the day has a public getter here.
     */
    private String day;

    /**
     * Group R1; R2 and R3 repeat the same triple, and any of them may be left null.
     */
    private String employeeR1;
    private String fromR1;
    private String toR1;

    private String employeeR2;
    private String fromR2;
    private String toR2;

    private String employeeR3;
    private String fromR3;
    private String toR3;

    /**
     * Private so rows can only be created via builder().
     */
    private LetterDataBilagEmployee() {}

    public String getDay() {
        return day;
    }

    public static LetterDataBilagEmployeeBuilder builder() {
        return new LetterDataBilagEmployeeBuilder();
    }

    public static class LetterDataBilagEmployeeBuilder {

        /**
         * Created with the builder, so each builder() call starts a new row while all setters on
         * it share this one object.
         */
        private LetterDataBilagEmployee letterDataBilagEmployee = new LetterDataBilagEmployee();

        private LetterDataBilagEmployeeBuilder() {}

        public LetterDataBilagEmployeeBuilder day(String day) {
            letterDataBilagEmployee.day = day;
            return this;
        }

        public LetterDataBilagEmployeeBuilder employeeR1(String employeeR1) {
            letterDataBilagEmployee.employeeR1 = employeeR1;
            return this;
        }

        public LetterDataBilagEmployeeBuilder fromR1(String fromR1) {
            letterDataBilagEmployee.fromR1 = fromR1;
            return this;
        }

        public LetterDataBilagEmployeeBuilder toR1(String toR1) {
            letterDataBilagEmployee.toR1 = toR1;
            return this;
        }

        public LetterDataBilagEmployeeBuilder employeeR2(String employeeR2) {
            letterDataBilagEmployee.employeeR2 = employeeR2;
            return this;
        }

        public LetterDataBilagEmployeeBuilder fromR2(String fromR2) {
            letterDataBilagEmployee.fromR2 = fromR2;
            return this;
        }

        public LetterDataBilagEmployeeBuilder toR2(String toR2) {
            letterDataBilagEmployee.toR2 = toR2;
            return this;
        }

        public LetterDataBilagEmployeeBuilder employeeR3(String employeeR3) {
            letterDataBilagEmployee.employeeR3 = employeeR3;
            return this;
        }

        public LetterDataBilagEmployeeBuilder fromR3(String fromR3) {
            letterDataBilagEmployee.fromR3 = fromR3;
            return this;
        }

        public LetterDataBilagEmployeeBuilder toR3(String toR3) {
            letterDataBilagEmployee.toR3 = toR3;
            return this;
        }

        /**
         * No validation; the same instance is returned on every call, so later setter calls still
         * affect it.
         */
        public LetterDataBilagEmployee build() {
            return this.letterDataBilagEmployee;
        }
    }
}
