/*
 * Binds the id "housing-guarantee-of-waiting-time-weeks" to a ValueSetDeclaration through its
 * no-argument constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class HousingGuaranteeOfWaitingTimeWeeks extends ValueSetDeclaration {

    public HousingGuaranteeOfWaitingTimeWeeks() {
        super("housing-guarantee-of-waiting-time-weeks");
    }
}
