package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "vum-social-activities-offer-type".
 */
public class VUMSocialActivitiesOfferType extends ValueSetDeclaration {

    public VUMSocialActivitiesOfferType() {
        // The URL is the shared prefix immediately followed by this id.
        super("vum-social-activities-offer-type");
    }
}
