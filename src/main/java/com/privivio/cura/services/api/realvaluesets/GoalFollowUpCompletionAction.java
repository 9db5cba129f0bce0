/*
 * Exposes its id and code system URI as constants; the constructor passes ID to
 * ValueSetDeclaration, so code can use the id without creating an instance.
 */
package com.privivio.cura.services.api.realvaluesets;

public class GoalFollowUpCompletionAction extends ValueSetDeclaration {

    public static final String ID = "goal-follow-up-completion-action-valueSet";
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/goal-follow-up-completion-action-valueSet";

    public GoalFollowUpCompletionAction() {
        super(ID);
    }

}
