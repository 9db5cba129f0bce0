package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "care-communication-category-type".
 */
public class CareCommunicationCategoryType extends ValueSetDeclaration {

    public CareCommunicationCategoryType() {
        super("care-communication-category-type");
    }
}
