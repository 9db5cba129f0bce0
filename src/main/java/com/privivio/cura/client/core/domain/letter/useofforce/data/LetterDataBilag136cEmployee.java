/*
 * Describes one row of a per-day table: a day string plus six numbered groups R1 to R6, each
 * holding an employee, a from and a to string. Instances come only from the builder, which sets
 * each field by its own method and returns itself so calls can be chained in any order. build
 * hands back the single object the builder made in its constructor, so one builder cannot produce
 * two independent rows. Among the fields, only the day has a public getter in this class.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

public class LetterDataBilag136cEmployee {

    /**
     * The only field readable from outside through a getter.
     */
    private String day;

    /**
     * Group R1; groups R2 to R6 below repeat the same employee, from and to triple, and each is
     * set independently.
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

    private String employeeR4;
    private String fromR4;
    private String toR4;

    private String employeeR5;
    private String fromR5;
    private String toR5;

    private String employeeR6;
    private String fromR6;
    private String toR6;

    /**
     * Private so rows can only be made through builder().
     */
    private LetterDataBilag136cEmployee() {}

    public String getDay() {
        return day;
    }

    /**
     * Each call returns a fresh builder with its own new row, so separate rows need separate
     * builder() calls.
     */
    public static LetterDataBilag136cEmployeeBuilder builder() {
        return new LetterDataBilag136cEmployeeBuilder();
    }

    public static class LetterDataBilag136cEmployeeBuilder {

        /**
         * Final and created once, so every setter on this builder writes into the same row object.
         */
        private final LetterDataBilag136cEmployee letterDataBilag136cEmployee;

        private LetterDataBilag136cEmployeeBuilder() {
            this.letterDataBilag136cEmployee = new LetterDataBilag136cEmployee();
        }

        public LetterDataBilag136cEmployeeBuilder day(String day) {
            letterDataBilag136cEmployee.day = day;
            return this;
        }

        /**
         * Setters only assign; nothing ties an employee to its from and to values, so a group may
         * be partly filled and the rest stays null.
         */
        public LetterDataBilag136cEmployeeBuilder employeeR1(String employeeR1) {
            letterDataBilag136cEmployee.employeeR1 = employeeR1;
            return this;
        }

        /**
         * Times are plain strings with no parsing or ordering check between from and to.
         */
        public LetterDataBilag136cEmployeeBuilder fromR1(String fromR1) {
            letterDataBilag136cEmployee.fromR1 = fromR1;
            return this;
        }

        public LetterDataBilag136cEmployeeBuilder toR1(String toR1) {
            letterDataBilag136cEmployee.toR1 = toR1;
            return this;
        }

        public LetterDataBilag136cEmployeeBuilder employeeR2(String employeeR2) {
            letterDataBilag136cEmployee.employeeR2 = employeeR2;
            return this;
        }

        public LetterDataBilag136cEmployeeBuilder fromR2(String fromR2) {
            letterDataBilag136cEmployee.fromR2 = fromR2;
            return this;
        }

        public LetterDataBilag136cEmployeeBuilder toR2(String toR2) {
            letterDataBilag136cEmployee.toR2 = toR2;
            return this;
        }

        public LetterDataBilag136cEmployeeBuilder employeeR3(String employeeR3) {
            letterDataBilag136cEmployee.employeeR3 = employeeR3;
            return this;
        }

        public LetterDataBilag136cEmployeeBuilder fromR3(String fromR3) {
            letterDataBilag136cEmployee.fromR3 = fromR3;
            return this;
        }

        public LetterDataBilag136cEmployeeBuilder toR3(String toR3) {
            letterDataBilag136cEmployee.toR3 = toR3;
            return this;
        }

        public LetterDataBilag136cEmployeeBuilder employeeR4(String employeeR4) {
            letterDataBilag136cEmployee.employeeR4 = employeeR4;
            return this;
        }

        public LetterDataBilag136cEmployeeBuilder fromR4(String fromR4) {
            letterDataBilag136cEmployee.fromR4 = fromR4;
            return this;
        }

        public LetterDataBilag136cEmployeeBuilder toR4(String toR4) {
            letterDataBilag136cEmployee.toR4 = toR4;
            return this;
        }

        public LetterDataBilag136cEmployeeBuilder employeeR5(String employeeR5) {
            letterDataBilag136cEmployee.employeeR5 = employeeR5;
            return this;
        }

        public LetterDataBilag136cEmployeeBuilder fromR5(String fromR5) {
            letterDataBilag136cEmployee.fromR5 = fromR5;
            return this;
        }

        public LetterDataBilag136cEmployeeBuilder toR5(String toR5) {
            letterDataBilag136cEmployee.toR5 = toR5;
            return this;
        }

        /**
         * R6 is the last group, so this row type carries at most six employee entries for its day.
         */
        public LetterDataBilag136cEmployeeBuilder employeeR6(String employeeR6) {
            letterDataBilag136cEmployee.employeeR6 = employeeR6;
            return this;
        }

        public LetterDataBilag136cEmployeeBuilder fromR6(String fromR6) {
            letterDataBilag136cEmployee.fromR6 = fromR6;
            return this;
        }

        public LetterDataBilag136cEmployeeBuilder toR6(String toR6) {
            letterDataBilag136cEmployee.toR6 = toR6;
            return this;
        }

        /**
         * Returns the same object every time; calling a setter after build changes rows already
         * handed out.
         */
        public LetterDataBilag136cEmployee build() {
            return this.letterDataBilag136cEmployee;
        }
    }
}
