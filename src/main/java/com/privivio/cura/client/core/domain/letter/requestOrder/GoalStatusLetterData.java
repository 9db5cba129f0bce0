/*
 * Holds one goal's follow-up for the letter: the initiative goal as nested letter data, plus
 * supplier notes, case worker notes, current functional level and goal completion action. Each
 * field is tagged with a default and an English merge field key. GoalStatusLetterDataMapper
 * creates and fills these objects, and FollowUpNoteLetterData embeds a list of them. The string
 * fields start as "" and go through LetterData.safeString in their setters, while the nested
 * initiative goal stays null until it is set.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

/**
 * Registers the object under two merge field object names, one for the default language and one
 * for ENGLISH.
 */
@MergeFieldObjects(value = {
        @MergeFieldObject(value = "Malstatus"),
        @MergeFieldObject(value = "GoalStatus", language = MergeFieldLanguage.ENGLISH)})
public class GoalStatusLetterData implements LetterData {
    
    // Id of the goal follow-up or goal status the object was mapped from, depending on which
    // mapper overload built it.
    public final FHIRId id;
    
    // Built by InitiativeGoalLetterDataMapper from the initiative goal and a coding, then placed
    // here as a nested merge field object.
    @MergeFields(value = {@MergeField(value = "Indsatsmal"), @MergeField(value = "InitiativeGoal", language = MergeFieldLanguage.ENGLISH)})
    private InitiativeGoalLetterData initiativeGoal;

    // Filled only when a goal status is available, so it stays "" for follow-ups mapped without a
    // status note.
    @MergeFields(value = {@MergeField(value = "UdfoerersVurdering"), @MergeField(value = "NotesFromSupplier", language = MergeFieldLanguage.ENGLISH)})
    private String notesFromSupplier  = "";

    @MergeFields(value = {@MergeField(value = "SagsbehandlersVurdering"), @MergeField(value = "NotesFromCaseWorker", language = MergeFieldLanguage.ENGLISH)})
    private String notesFromCaseWorker = "";

    @MergeFields(value = {@MergeField(value = "AktueltFunktionsevneniveau"), @MergeField(value = "CurrentFunctionalLevel", language = MergeFieldLanguage.ENGLISH)})
    private String currentFunctionalLevel = "";

    // Holds text looked up in the ResourceManager by the mapper. It is left "" by the overload
    // that maps a goal status alone.
    @MergeFields(value = {@MergeField(value = "Fremadrettet"), @MergeField(value = "GoalCompletionAction", language = MergeFieldLanguage.ENGLISH)})
    private String goalCompletionAction = "";
    
    public GoalStatusLetterData(FHIRId id) {
        this.id = id;
    }

    public InitiativeGoalLetterData getInitiativeGoal() {
        return initiativeGoal;
    }
    

    public void setInitiativeGoal(InitiativeGoalLetterData initiativeGoal) {
        this.initiativeGoal = initiativeGoal;
    }

    public String getNotesFromSupplier() {
        return notesFromSupplier;
    }
    

    public void setNotesFromSupplier(String notesFromSupplier) {
        this.notesFromSupplier = LetterData.safeString(notesFromSupplier);
    }

    public String getNotesFromCaseWorker() {
        return notesFromCaseWorker;
    }

    public void setNotesFromCaseWorker(String notesFromCaseWorker) {
        this.notesFromCaseWorker = LetterData.safeString(notesFromCaseWorker);
    }

    public String getCurrentFunctionalLevel() {
        return currentFunctionalLevel;
    }

    public void setCurrentFunctionalLevel(String currentFunctionalLevel) {
        this.currentFunctionalLevel = LetterData.safeString(currentFunctionalLevel);
    }

    public String getGoalCompletionAction() {
        return goalCompletionAction;
    }

    public void setGoalCompletionAction(String goalCompletionAction) {
        this.goalCompletionAction = LetterData.safeString(goalCompletionAction);
    }
    
    
}
