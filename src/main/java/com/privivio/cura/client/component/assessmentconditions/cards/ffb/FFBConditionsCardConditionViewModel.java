/*
 * Turns one FFB condition DTO into the view model shown as a condition row of the FFB card. The
 * base class handles the common condition data. This subclass fills three expandable note models
 * and builds one subtheme view model for each subtheme DTO, sharing the functioning-level value
 * set and resource manager with each of them. It also toggles a label so that it shows only when
 * there are subthemes to list.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.ffb;

import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardConditionViewModel;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionSubThemeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ValueViewModelUtil;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ExpandableTextViewModel;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.realvaluesets.FFBFunctioningLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is filled once, in its constructor; the observable fields let bound views react
 * when their contents change.
 */
public class FFBConditionsCardConditionViewModel extends AssessmentConditionsCardConditionViewModel<FFBConditionLevel1, FFBConditionLevel2, FFBConditionDTO> {

    /**
     * Notes from the citizen, from others and from the professional are kept apart so each can
     * expand on its own.
     */
    public final ExpandableTextViewModel noteFromCitizen = new ExpandableTextViewModel();
    public final ExpandableTextViewModel noteFromOthers = new ExpandableTextViewModel();
    public final ExpandableTextViewModel noteFromProfessional = new ExpandableTextViewModel();
    /**
     * Starts gone and is set visible in the constructor only when the DTO lists at least one
     * subtheme.
     */
    public final VisibilityAndEnablementViewModel subthemesLabelVisibility = VisibilityAndEnablementViewModel.createGone();
    /**
     * Observable so that the view showing the subthemes picks up the list filled in the
     * constructor.
     */
    public final ObservableArrayList<FFBConditionsSubthemeCardViewModel> subthemes = new ObservableArrayList<>();

    /**
     * Creates a condition viewmodel with the notes and the subthemes of the condition.
     *
     * @param dto             The FFBConditionDTO this viewmodel represents.
     * @param resourceManager The resource manager used for looking up display names.
     */
    public FFBConditionsCardConditionViewModel(FFBConditionDTO dto, ResourceManager resourceManager, ValueSet<FFBFunctioningLevel> functioningLevels) {
        // The base class is set up from the DTO first; the rest of the constructor only adds
        // FFB-specific fields.
        super(dto, resourceManager);

        // Each note is set through ValueViewModelUtil with the resource manager, which handles
        // notes left blank.
        ValueViewModelUtil.setValueOrNotDocumented(noteFromCitizen, dto.noteFromCitizen, resourceManager);
        ValueViewModelUtil.setValueOrNotDocumented(noteFromOthers, dto.noteFromOthers, resourceManager);
        ValueViewModelUtil.setValueOrNotDocumented(noteFromProfessional, dto.noteFromProfessional, resourceManager);

        // Null and empty subtheme lists both hide the label; for example, two subthemes make it
        // visible and zero keep it gone.
        subthemesLabelVisibility.setGone(dto.subThemes == null || dto.subThemes.isEmpty());

        // A null list leaves the subthemes empty, while an empty list still reaches replaceAll
        // with no items.
        if (dto.subThemes != null) {
            List<FFBConditionsSubthemeCardViewModel> subthemeList = new ArrayList<>();
            for (FFBConditionSubThemeDTO subThemeDto : dto.subThemes) {
                subthemeList.add(new FFBConditionsSubthemeCardViewModel(subThemeDto, functioningLevels, resourceManager));
            }
            // The list is built in full and then swapped in with a single call; for three subtheme
            // DTOs the observable list ends up holding three view models in the same order.
            subthemes.replaceAll(subthemeList);
        }
    }
}
