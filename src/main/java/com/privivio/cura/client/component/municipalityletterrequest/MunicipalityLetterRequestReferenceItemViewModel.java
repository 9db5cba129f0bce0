/*
 * Holds the editable state of one reference entry: a URL text model, a description text model and
 * a delete button. Both texts are mandatory. The URL is limited to 350 characters and the
 * description to 70, and each limit uses the same max-length message key. The constructor gives
 * itself to the delete callback before building the button around that callback.
 */
package com.privivio.cura.client.component.municipalityletterrequest;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMaxLengthString;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

public class MunicipalityLetterRequestReferenceItemViewModel {

    private final ResourceManager resourceManager;

    private final TextValueWidgetViewModel urlViewModel;
    private final TextValueWidgetViewModel descriptionViewModel;
    private final ButtonViewModel deleteButtonViewModel;

    public MunicipalityLetterRequestReferenceItemViewModel(ResourceManager resourceManager,
                                                           MunicipalityLetterRequestViewModel.DeleteReferenceButtonCallback deleteReferenceButtonCallback) {
        // Creates a blank entry by delegating to the full constructor with empty URL and
        // description.
        this(resourceManager, "", "", deleteReferenceButtonCallback);
    }

    public MunicipalityLetterRequestReferenceItemViewModel(ResourceManager resourceManager,
                                                           String url, String description,
                                                           MunicipalityLetterRequestViewModel.DeleteReferenceButtonCallback deleteReferenceButtonCallback) {
        this.resourceManager = resourceManager;
        this.urlViewModel = new TextValueWidgetViewModel(url);
        this.descriptionViewModel = new TextValueWidgetViewModel(description);

        // Install validators
        this.urlViewModel.setViewModelValidators(
            new ValueViewModelMandatoryString(resourceManager, "municipality_letter_request_reference_url_validation"),
            new ValueViewModelMaxLengthString(resourceManager, "municipality_letter_validation_message_max", 350));

        this.descriptionViewModel.setViewModelValidators(
            new ValueViewModelMandatoryString(resourceManager, "municipality_letter_request_reference_description_validation"),
            new ValueViewModelMaxLengthString(resourceManager, "municipality_letter_validation_message_max", 70));

        // The callback is given this item before the button is created, so the callback already
        // holds its item by the time the button can use it.
        deleteReferenceButtonCallback.setViewModel(this);
        this.deleteButtonViewModel = new ButtonViewModel(deleteReferenceButtonCallback, new VisibilityAndEnablementViewModel());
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
