package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "fsiii-icd-10-diagnoses".
 */
public class FSIIIICD10Diagnoses extends ValueSetDeclaration {

    public FSIIIICD10Diagnoses() {
        super("fsiii-icd-10-diagnoses");
    }
}
