package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "payment-type".
 */
public class PaymentType extends ValueSetDeclaration {

    public PaymentType() {
        super("payment-type");
    }
}
