/*
 * Exposes its id and code system URI as constants; the constructor passes ID to
 * ValueSetDeclaration, so static references and instances share one id.
 */
package com.privivio.cura.services.api.realvaluesets;

public class Municipalities extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://www.dst.dk/da/Statistik/dokumentation/Nomenklaturer/NUTS";
    public static final String ID = "municipality-valueset";

    public Municipalities() {
        super(ID);
    }
}
