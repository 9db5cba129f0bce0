/*
 * Turns one drug allergy record into four widget view models for the allergies card: a description
 * label, a description text, an "asked" label and an asked date. All of them are set once from the
 * record in the constructor, with texts looked up through the resource manager. A null record or
 * one without a recorded date counts as "not asked"; a recorded date with an empty description
 * counts as "no allergies".
 */
package com.privivio.cura.client.component.drugallergies;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.allergy.DrugAllergyDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import org.apache.commons.lang3.StringUtils;

/**
 * View model for the data managed by and represented by the allergies card. 
 * 
 *
 */
public class CitizenDrugAllergiesCardItemViewModel {
    
    /**
     * Holds either the "description" heading or the no-allergies text, and may be hidden.
     */
    private final LabelWidgetViewModel descriptionLabel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    /**
     * Built without a visibility model, unlike the other three, and this class never hides it.
     */
    private final LabelWidgetViewModel askedLabel = new LabelWidgetViewModel();
    /**
     * Shows the recorded date in date-only form.
     */
    private final DateLabelWidgetViewModel askedDate = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY, new VisibilityAndEnablementViewModel());
    private final LabelWidgetViewModel descriptionText = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    
    /**
     * Kept so the edit page can be opened with the same record; may be null.
     */
    private DrugAllergyDTO drugAllergyDTO;
    
    private final String noItemsText, notAskedForAllergyText;
    
    /** Used for looking up the texts shown on the card. */
    private final ResourceManager resourceManager;

    /**
     * Both fixed texts and the resource manager are set before initializeGui, which reads them.
     */
    public CitizenDrugAllergiesCardItemViewModel(DrugAllergyDTO drugAllergyDTO, ResourceManager resourceManager) {
        this.noItemsText = resourceManager.getResource("drug_allergies_cards_no_allergies");
        this.notAskedForAllergyText = resourceManager.getResource("drug_allergies_cards_not_asked_for_allergies");
        this.resourceManager = resourceManager;

        this.drugAllergyDTO = drugAllergyDTO;
        
        initializeGui();
    }
    
    private void initializeGui() {

        // First pass picks the description texts; the second pass below sets visibility and the
        // asked texts using the same null checks.
        if(drugAllergyDTO == null || drugAllergyDTO.recordedDate == null) {
            setNoItemsDescription();
        } else {
            //If the description is empty
            if(StringUtils.isEmpty(drugAllergyDTO.description)) {
                //Set no items description
                setNoItemsDescription();
            //We have a description
            } else {
                //Show description
                descriptionLabel.setValue(resourceManager.getResource("drug_allergies_description"));
                descriptionText.setVisibleAndEnabled();
                descriptionText.setValue(drugAllergyDTO.description);                
            }
        }
        
        // Example: with a recorded date and an empty description, the first pass sets the
        // no-allergies text and hides the description text, then this branch shows that label and
        // the date.
        if(drugAllergyDTO == null || drugAllergyDTO.recordedDate == null) {
            // The no-allergies text set above stays hidden here, so with no recorded date only the
            // "not asked" label is shown.
            descriptionLabel.setGone();
            //Without an asked date, the asked label shows the notAskedForAllergyText.
            askedLabel.setValue(notAskedForAllergyText);
            askedDate.setGone();

        } else {
            //Update asked date
            askedDate.setValue(drugAllergyDTO.recordedDate);
            // Shows the label in both cases with a date: the "description" heading or the
            // no-allergies text.
            descriptionLabel.setVisibleAndEnabled();
            askedDate.setVisibleAndEnabled();
            
            //Set the asked label
            askedLabel.setValue(resourceManager.getResource("drug_allergies_cards_asked_for_drug_allergies"));

        }
        
    }

    /**
     * Shared by the no-record path and the empty-description path.
     */
    private void setNoItemsDescription() {
        //Show no items
        descriptionLabel.setValue(noItemsText);
        descriptionText.setGone();
    }
    
    public LabelWidgetViewModel getDescriptionLabel() {
        return descriptionLabel;
    }

    public LabelWidgetViewModel getAskedLabel() {
        return askedLabel;
    }

    public DateLabelWidgetViewModel getAskedDate() {
        return askedDate;
    }

    public LabelWidgetViewModel getDescriptionText() {
        return descriptionText;
    }

    /**
     * Can return null when the service gave no record; onTouchHeader passes it on unchanged.
     */
    public DrugAllergyDTO getDrugAllergyDTO() {
        return drugAllergyDTO;
    }
}
