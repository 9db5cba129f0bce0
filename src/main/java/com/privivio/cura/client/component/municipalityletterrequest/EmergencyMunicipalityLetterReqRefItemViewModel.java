/*
 * View model for one reference row in the emergency municipality letter request, holding a URL
 * field, a description field and a delete button. Each field is validated as mandatory and
 * length-limited, and the delete callback is tied to this row when the row is built.
 */
package com.privivio.cura.client.component.municipalityletterrequest;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMaxLengthString;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

public class EmergencyMunicipalityLetterReqRefItemViewModel {

    private final TextValueWidgetViewModel urlViewModel;
    private final TextValueWidgetViewModel descriptionViewModel;
    private final ButtonViewModel deleteButtonViewModel;
    private final ResourceManager resourceManager;

    /**
     * Used for a reference the user has not filled in yet; both texts start as empty strings.
     */
    public EmergencyMunicipalityLetterReqRefItemViewModel(ResourceManager resourceManager, EmergencyMunicipalityRequestViewModel.DeleteReferenceButtonCallback deleteButtonCallback) {
        this(resourceManager,
                "",
                "",
                deleteButtonCallback);
    }

    public EmergencyMunicipalityLetterReqRefItemViewModel(
            ResourceManager resourceManager,
            String url,
            String description,
            EmergencyMunicipalityRequestViewModel.DeleteReferenceButtonCallback deleteButtonCallback) {

        this.resourceManager = resourceManager;

        this.urlViewModel = new TextValueWidgetViewModel(url);
        this.descriptionViewModel = new TextValueWidgetViewModel(description);

        // The URL may be at most 350 characters. It shares the max-length message key with the
        // description, whose limit below is 70.
        this.urlViewModel.setViewModelValidators(
                new ValueViewModelMandatoryString(resourceManager, "municipality_letter_request_reference_url_validation"),
                new ValueViewModelMaxLengthString(resourceManager, "municipality_letter_validation_message_max", 350)
        );

        this.descriptionViewModel.setViewModelValidators(
                new ValueViewModelMandatoryString(resourceManager, "municipality_letter_request_reference_description_validation"),
                new ValueViewModelMaxLengthString(resourceManager, "municipality_letter_validation_message_max", 70)
        );

        // The callback receives this row before the button is built, so it already holds its row
        // whenever the button triggers it.
        deleteButtonCallback.setViewModel(this);
        this.deleteButtonViewModel = new ButtonViewModel(deleteButtonCallback, new VisibilityAndEnablementViewModel());
    }


    public ButtonViewModel getDeleteButtonViewModel() {
        return deleteButtonViewModel;
    }

    public TextValueWidgetViewModel getUrlViewModel() {
        return urlViewModel;
    }

    public TextValueWidgetViewModel getDescriptionViewModel() {
        return descriptionViewModel;
    }
}
