/*
 * Exposes its id and code system URI as constants; the constructor passes ID upward, so static
 * references and instances share one id.
 */
package com.privivio.cura.services.api.realvaluesets;

public class GroupSessionDSTReporting extends ValueSetDeclaration {

    public static final String ID = "group-session-dst-reporting";
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/group-session-dst-reporting";

    public GroupSessionDSTReporting() {
        super(ID);
    }
}
