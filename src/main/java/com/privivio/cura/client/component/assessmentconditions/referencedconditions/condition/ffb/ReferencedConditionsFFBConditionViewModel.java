/*
 * Builds the display model for one referenced FFB condition from its DTO. The constructor first
 * hands the DTO, resource manager and read-only flag to the parent class. It then casts the DTO to
 * its FFB subtype, fills three note labels and turns each sub-theme into a card view model. All of
 * this work happens once, during construction. The getters return the same label objects and the
 * same observable list each time, so a view can bind to them directly.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.ffb;

import com.privivio.cura.client.component.assessmentconditions.cards.ffb.FFBConditionsSubthemeCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.ReferencedConditionsConditionViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionSubThemeDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.KMPJavaMapper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ValueViewModelUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionDTO;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFFBConditionDTO;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedSubThemeDTO;
import com.privivio.cura.services.api.realvaluesets.FFBFunctioningLevel;

import java.util.ArrayList;
import java.util.List;

public class ReferencedConditionsFFBConditionViewModel extends ReferencedConditionsConditionViewModel {

    private final LabelWidgetViewModel noteFromCitizenViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel noteFromOthersViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel noteFromProfessionalViewModel = new LabelWidgetViewModel();
    /**
     * Holds one card per sub-theme of the DTO, in the order the DTO lists them; only setSubthemes
     * fills it, and the final field is never reassigned.
     */
    private final ObservableArrayList<FFBConditionsSubthemeCardViewModel> subthemes = new ObservableArrayList<>();

    public ReferencedConditionsFFBConditionViewModel(ReferencedConditionDTO referencedConditionDTO,
                                                     ResourceManager resourceManager,
                                                     ValueSet<FFBFunctioningLevel> functioningLevelValueSet,
                                                     boolean readOnly) {
        super(referencedConditionDTO, resourceManager, readOnly);

        // The cast assumes callers route only FFB DTOs here; any other ReferencedConditionDTO
        // subtype throws ClassCastException before any label is set.
        ReferencedFFBConditionDTO ffbConditionDTO = (ReferencedFFBConditionDTO) referencedConditionDTO;

        // Each note goes to the shared helper together with its label and the resource manager,
        // and all three notes use the same call so they are handled alike.
        ValueViewModelUtil.setValueOrNotDocumented(noteFromCitizenViewModel, ffbConditionDTO.getNoteFromCitizen(), resourceManager);
        ValueViewModelUtil.setValueOrNotDocumented(noteFromOthersViewModel, ffbConditionDTO.getNoteFromOthers(), resourceManager);
        ValueViewModelUtil.setValueOrNotDocumented(noteFromProfessionalViewModel, ffbConditionDTO.getNoteFromProfessional(), resourceManager);

        setSubthemes(resourceManager, functioningLevelValueSet, ffbConditionDTO);
    }

    /**
     * A null sub-theme list and an empty one are treated the same: the observable list is left as
     * it was constructed, so the view gets no cards instead of an error.
     */
    private void setSubthemes(ResourceManager resourceManager, ValueSet<FFBFunctioningLevel> functioningLevelValueSet, ReferencedFFBConditionDTO ffbConditionDTO) {
        if (ffbConditionDTO.getSubThemes() != null && !ffbConditionDTO.getSubThemes().isEmpty()) {
            List<FFBConditionsSubthemeCardViewModel> subthemeViewModels = new ArrayList<>();

            // Each sub-theme's code and score are mapped through KMPJavaMapper into a fresh
            // FFBConditionSubThemeDTO, the type the card view model's constructor takes; every
            // card receives the same functioning-level value set and resource manager.
            for (ReferencedSubThemeDTO subTheme : ffbConditionDTO.getSubThemes()) {

                FFBConditionSubThemeDTO subThemeDTO = new FFBConditionSubThemeDTO();
                subThemeDTO.code = KMPJavaMapper.mapToJava(subTheme.getCode());
                subThemeDTO.score = KMPJavaMapper.mapToJava(subTheme.getScore());

                subthemeViewModels.add(new FFBConditionsSubthemeCardViewModel(subThemeDTO, functioningLevelValueSet, resourceManager));
            }
            // Cards are first collected in a plain list and then passed over in one replaceAll
            // call. For example, three sub-themes reach the observable list as a single
            // replacement holding three cards, not three separate additions.
            subthemes.replaceAll(subthemeViewModels);
        }
    }

    public LabelWidgetViewModel getNoteFromCitizenViewModel() {
        return noteFromCitizenViewModel;
    }

    public LabelWidgetViewModel getNoteFromOthersViewModel() {
        return noteFromOthersViewModel;
    }

    public LabelWidgetViewModel getNoteFromProfessionalViewModel() {
        return noteFromProfessionalViewModel;
    }

    public ObservableArrayList<FFBConditionsSubthemeCardViewModel> getSubthemes() {
        return subthemes;
    }
}
