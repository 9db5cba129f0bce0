/*
 * Exposes its id and code system URI as constants; the constructor passes ID to
 * ValueSetDeclaration, so code can use the id without creating an instance.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FollowUpNoteCompletionAction extends ValueSetDeclaration {

    public static final String ID = "follow-up-note-completion-action-valueSet";
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/follow-up-note-completion-action-valueSet";

    public FollowUpNoteCompletionAction() {
        super(ID);
    }

}
