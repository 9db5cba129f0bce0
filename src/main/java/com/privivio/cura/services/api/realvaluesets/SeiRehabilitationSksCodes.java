package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "sei-rehabilitation-sks-codes".
 */
public class SeiRehabilitationSksCodes extends ValueSetDeclaration {

    public SeiRehabilitationSksCodes() {
        super("sei-rehabilitation-sks-codes");
    }
}
