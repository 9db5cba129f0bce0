/*
 * ValueSetDeclaration subclass whose constructor passes the static ID upward; its code system URI
 * is published under the name SYSTEM.
 */
package com.privivio.cura.services.api.realvaluesets;

public class HousingStayEndReason extends ValueSetDeclaration {

    public static String ID = "housing-stay-end-reason";
    public static String SYSTEM = "http://curafhir.dk/cs/HousingStayEndReason";

    public HousingStayEndReason() {
        super(ID);
    }
}
