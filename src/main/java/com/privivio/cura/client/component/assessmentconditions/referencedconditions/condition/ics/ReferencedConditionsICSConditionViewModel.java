/*
 * Builds read-only label view models for a referenced condition of the ICS kind. The base class
 * handles the shared condition state first; then each label is filled once from the matching field
 * of ReferencedICSConditionDTO through ValueViewModelUtil.setValueOrNotDocumented. The getters
 * return these same final instances to the view layer, so a view binds to labels that already hold
 * their text.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.ics;

import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.ReferencedConditionsConditionViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ValueViewModelUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionDTO;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedICSConditionDTO;

public class ReferencedConditionsICSConditionViewModel extends ReferencedConditionsConditionViewModel {
    /**
     * All five labels start empty and are filled only in the constructor, so no getter ever
     * returns an unfilled label.
     */
    private final LabelWidgetViewModel noteFromChildViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel noteFromParentsViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel noteFromOthersViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel noteFromProfessionalViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel scoreViewModel = new LabelWidgetViewModel();

    public ReferencedConditionsICSConditionViewModel(ReferencedConditionDTO dto, ResourceManager resourceManager, boolean open) {
        super(dto, resourceManager, open);

        // The cast requires dto to be a ReferencedICSConditionDTO; any other subtype throws
        // ClassCastException here, after super has already taken the dto.
        ReferencedICSConditionDTO conditionDTO = (ReferencedICSConditionDTO) dto;

        ValueViewModelUtil.setValueOrNotDocumented(noteFromChildViewModel, conditionDTO.getNoteFromChild(), resourceManager);
        ValueViewModelUtil.setValueOrNotDocumented(noteFromParentsViewModel, conditionDTO.getNoteFromParents(), resourceManager);
        ValueViewModelUtil.setValueOrNotDocumented(noteFromOthersViewModel, conditionDTO.getNoteFromOthers(), resourceManager);
        ValueViewModelUtil.setValueOrNotDocumented(noteFromProfessionalViewModel, conditionDTO.getNoteFromProfessional(), resourceManager);
        // Score is an object, not text, so a null score passes null on to setValueOrNotDocumented,
        // just like an absent note, rather than dereferencing null to call getDisplay.
        ValueViewModelUtil.setValueOrNotDocumented(scoreViewModel, conditionDTO.getScore() != null ? conditionDTO.getScore().getDisplay() : null, resourceManager);
    }

    public LabelWidgetViewModel getNoteFromChildViewModel() {
        return noteFromChildViewModel;
    }

    public LabelWidgetViewModel getNoteFromParentsViewModel() {
        return noteFromParentsViewModel;
    }

    public LabelWidgetViewModel getNoteFromOthersViewModel() {
        return noteFromOthersViewModel;
    }

    public LabelWidgetViewModel getNoteFromProfessionalViewModel() {
        return noteFromProfessionalViewModel;
    }

    public LabelWidgetViewModel getScoreViewModel() {
        return scoreViewModel;
    }
}
