package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "vum-goal-follow-up-completion-action-type".
 */
public class VumGoalFollowUpCompletionActionType extends ValueSetDeclaration {

    public VumGoalFollowUpCompletionActionType() {
        // The id is appended to the shared prefix exactly as written.
        super("vum-goal-follow-up-completion-action-type");
    }
}
