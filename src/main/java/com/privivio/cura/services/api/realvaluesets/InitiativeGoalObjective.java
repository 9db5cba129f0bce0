/*
 * Exposes its id as CODE_ID and its code system URI as CODE_SYSTEM; the constructor passes CODE_ID
 * upward, so static references and instances agree.
 */
package com.privivio.cura.services.api.realvaluesets;

public class InitiativeGoalObjective extends ValueSetDeclaration {

    public static final String CODE_ID = "initiative-goal-objective-valueset";

    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/InitiativeGoalObjective";

    public InitiativeGoalObjective() {
        super(CODE_ID);
    }
}
