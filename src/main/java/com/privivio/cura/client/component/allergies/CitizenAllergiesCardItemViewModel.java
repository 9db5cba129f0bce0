/*
 * Holds the four label widget models for a citizen's allergy card item, filled once in the
 * constructor from an AllergyModel that may be null. The description pair shows either the model's
 * description or a no-allergies text. The asked pair shows whether the allergies were recorded
 * and, if so, the date. Nothing calls initializeGui after construction, so the widgets are not
 * updated if the model changes later.
 */
package com.privivio.cura.client.component.allergies;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.AllergyModel;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import org.apache.commons.lang3.StringUtils;

public class CitizenAllergiesCardItemViewModel{
    private final LabelWidgetViewModel descriptionLabel;
    private final LabelWidgetViewModel askedLabel;
    private final DateLabelWidgetViewModel askedDate;
    private final LabelWidgetViewModel descriptionText;
    private final String noItemsText;
    private final String notAskedForAllergyText;
    private final ResourceManager resourceManager;
    private final AllergyModel model;

    /**
     * Both resource texts are looked up before initializeGui runs, because setNoItemsDescription
     * and the asked-label branch read these fields.
     */
    public CitizenAllergiesCardItemViewModel(ResourceManager resourceManager, AllergyModel allergy) {
        descriptionLabel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
        askedLabel = new LabelWidgetViewModel();
        askedDate = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY, new VisibilityAndEnablementViewModel());
        descriptionText = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
        this.noItemsText = resourceManager.getResource("allergies_cards_no_allergies");
        this.notAskedForAllergyText = resourceManager.getResource("allergies_cards_not_asked_for_allergies");
        this.resourceManager = resourceManager;
        this.model = allergy;
        initializeGui();
    }

    private void initializeGui() {
        // A null model and an inactive model are both shown as having no allergies.
        if (model == null || !model.isActive()) {
            setNoItemsDescription();
        } else {
            // An active model whose description is null or empty is also treated as no allergies,
            // since StringUtils.isEmpty accepts both.
            if (StringUtils.isEmpty(model.getDescription())) {
                setNoItemsDescription();
            } else {
                descriptionLabel.setValue(resourceManager.getResource("allergies_description"));
                descriptionText.setVisibleAndEnabled();
                descriptionText.setValue(model.getDescription());
            }
        }

        // This step runs after the description step and decides the description label's
        // visibility, overriding what was set above. Example: an active model with description
        // "Penicillin" and no recorded date shows the description text, hides its label, and puts
        // the not-asked text in the asked label. With a recorded date, the label is made visible
        // even when it holds the no-allergies text.
        if (model == null || model.getRecordedDate() == null) {
            descriptionLabel.setGone();
            askedLabel.setValue(notAskedForAllergyText);
            askedDate.setGone();
        } else {
            askedDate.setValue(model.getRecordedDate());
            descriptionLabel.setVisibleAndEnabled();
            askedDate.setVisibleAndEnabled();
            askedLabel.setValue(resourceManager.getResource("allergies_cards_asked_for_allergies"));
        }
    }

    /**
     * Puts the no-allergies text in the description label and hides the description text.
     */
    private void setNoItemsDescription(){
        descriptionLabel.setValue(noItemsText);
        descriptionText.setGone();
    }

    public DateLabelWidgetViewModel getAskedDate() {
        return askedDate;
    }

    public LabelWidgetViewModel getDescriptionText() {
        return descriptionText;
    }

    public LabelWidgetViewModel getAskedLabel() {
        return askedLabel;
    }

    public LabelWidgetViewModel getDescriptionLabel() {
        return descriptionLabel;
    }

    public AllergyModel getModel() {
        return model;
    }
}
