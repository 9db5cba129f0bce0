/*
 * ValueSetDeclaration subclass whose constructor passes the static ID upward, with its code system
 * URI held in CODE_SYSTEM.
 */
package com.privivio.cura.services.api.realvaluesets;

public class ISO9999 extends ValueSetDeclaration {
    public static String CODE_SYSTEM = "http://curafhir.dk/cs/ISO-9999-2016";
    public static String ID = "ISO-9999-2016";

    public ISO9999() {
        super(ID);
    }
}
