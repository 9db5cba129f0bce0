/*
 * Exposes its id and code system URI as constants; the constructor passes ID to
 * ValueSetDeclaration, so static references and instances share one id.
 */
package com.privivio.cura.services.api.realvaluesets;

public class GroupSessionCancellationReason extends ValueSetDeclaration {

    public static final String ID = "groupsession-cancellation-reason";
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/GroupSessionCancellationReason";

    public GroupSessionCancellationReason() {
        super(ID);
    }
}
