/*
 * Kinds of change applied to a personal-data entry. Each kind carries a lowercase text code used
 * to look it up.
 */
package com.privivio.cura.client.core.domain.citizenpersonaldata;

public enum PersonalDataCardAction {

    CREATE("create"),
    UPDATE("update"),
    DELETE("delete");

    private final String code;

    PersonalDataCardAction(String code)
    {
        this.code = code;
    }

    /**
     * Linear scan over the three values; unknown or null codes throw IllegalArgumentException.
     */
    public static PersonalDataCardAction getByCode(String code)
    {
        for( var action : PersonalDataCardAction.values() )
        {
            if( action.code.equals(code) )
                return action;
        }
        throw new IllegalArgumentException("Invalid code " + code);
    }
}
