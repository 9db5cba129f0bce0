/*
 * Report types fall into three disjoint groups: monthly, yearly and one-time. Each group has its
 * own lookup that accepts only that group's codes and throws IllegalArgumentException for any
 * other, including codes of another group. Together the three groups cover all eleven constants.
 */
package com.privivio.cura.services.shared.integration.dst;

public enum DstReportType {
    L1U3("L1U3"),
    L1U4("L1U4"),
    L1U5("L1U5"),
    L2U3("L2U3"),
    L2U4("L2U4"),
    L3("L3"),
    L4("L4"),
    L5("L5"),
    L101U1("L101U1"),
    L203("L203"),
    L402("L402");

    private String value;

    DstReportType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matching ignores case because the input is upper-cased first, and valueOf then works since
     * each constant's name equals its value. Example: "l1u3" becomes "L1U3" and returns L1U3,
     * while "L3" throws. A null value throws NullPointerException.
     */
    public static DstReportType getMonthlyReportFromValue(String value) {
        String upperCaseValue = value.toUpperCase();
        switch (upperCaseValue) {
            case "L1U3":
            case "L1U4":
            case "L2U3":
            case "L4":
            case "L101U1":
                return valueOf(upperCaseValue);
            default:
                throw new IllegalArgumentException("Unknown monthly report '" + value + "'");
        }
    }

    public static DstReportType getYearlyReportFromValue(String value) {
        String upperCaseValue = value.toUpperCase();
        switch (upperCaseValue) {
            case "L3":
            case "L5":
                return valueOf(upperCaseValue);
            default:
                throw new IllegalArgumentException("Unknown yearly report '" + value + "'");
        }
    }

    public static DstReportType getReportFromValue(String value) {
        String upperCaseValue = value.toUpperCase();
        switch (upperCaseValue) {
            case "L1U5":
            case "L203":
            case "L2U4":
            case "L402":
                return valueOf(upperCaseValue);
            default:
                throw new IllegalArgumentException("Unknown one-time report '" + value + "'");
        }
    }
}
