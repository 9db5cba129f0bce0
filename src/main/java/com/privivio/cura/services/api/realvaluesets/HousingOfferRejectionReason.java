/*
 * Binds the id "housing-offer-rejection-reason" to a ValueSetDeclaration through its no-argument
 * constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class HousingOfferRejectionReason extends ValueSetDeclaration {

    public HousingOfferRejectionReason() {
        super("housing-offer-rejection-reason");
    }

}
