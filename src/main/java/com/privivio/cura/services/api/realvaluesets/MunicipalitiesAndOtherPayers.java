/*
 * Publishes code system, value set URL and id constants; the URL ends in the same text as ID, so
 * changing one without the other breaks that match, and only ID reaches the base constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class MunicipalitiesAndOtherPayers extends ValueSetDeclaration {

    public static final String CODE_SYSTEM  = "http://curafhir.dk/cs/MunicipalitiesAndOtherPayers";
    public static final String URL          = "http://curafhir.dk/vs/municipalities-and-other-payers-valueset";
    public static final String ID           = "municipalities-and-other-payers-valueset";

    public MunicipalitiesAndOtherPayers() {
        super(ID);
    }

}
