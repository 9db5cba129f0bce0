/*
 * Lists the three actions a personal data card update can carry, each tied to a lowercase code.
 */
package com.privivio.cura.services.api.integration.documentsharing;

public enum PersonalDataCardAction {

    CREATE("create"),
    UPDATE("update"),
    DELETE("delete");

    private final String code;

    private PersonalDataCardAction(final String code) {
        this.code = code;
    }

    /**
     * Matches the code exactly and case-sensitively. Any other value, null included, throws
     * IllegalArgumentException instead of returning null.
     */
    public static PersonalDataCardAction getByCode(String code) {
        for (PersonalDataCardAction x : values()) {
            if (x.code.equals(code)) {
                return x;
            }
        }
        throw new IllegalArgumentException("Invalid code " + code);
    }

}
