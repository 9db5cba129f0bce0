/*
 * ValueSetDeclaration subclass with the fixed id "nab-treatment-type" plus a public CODE_SYSTEM
 * URI constant for callers.
 */
package com.privivio.cura.services.api.realvaluesets;

public class NabTreatmentType extends ValueSetDeclaration {

    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/NabTreatmentType";

    public NabTreatmentType() {
        super("nab-treatment-type");
    }

}
