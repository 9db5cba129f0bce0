/*
 * Holds the widget state of the negative-consent dialog: two radio options, a comment text and a
 * header label. The header text is loaded once from the resource manager when the view model is
 * built. The dialog reads the radio values and the comment on OK to fill in the override info.
 */
package com.privivio.cura.client.component.calendar.citizen.valuejump;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import javax.inject.Inject;

public class NegativeConsentViewModel {

    /**
     * The negative-consent option is created with true and the explicit-consent option with false
     * as their first argument.
     */
    private final RadioButtonValueWidgetViewModel negativeConsentOption = new RadioButtonValueWidgetViewModel(true, new VisibilityAndEnablementViewModel());
    private final RadioButtonValueWidgetViewModel explicitConsentOption = new RadioButtonValueWidgetViewModel(false, new VisibilityAndEnablementViewModel());
    private final TextValueWidgetViewModel negativeConsentComment = new TextValueWidgetViewModel();
    private final LabelWidgetViewModel negativeConsentOptionsHeader = new LabelWidgetViewModel();

    @Inject
    public NegativeConsentViewModel(ResourceManager resourceManager) {
        // The label holds whatever text the resource manager returns for this key.
        negativeConsentOptionsHeader.setValue(resourceManager.getResource("calendar_external_appointments_consent_override_dialog_message"));
    }

    public LabelWidgetViewModel getNegativeConsentOptionsHeader() {
        return negativeConsentOptionsHeader;
    }

    public RadioButtonValueWidgetViewModel getNegativeConsentOption() {
        return negativeConsentOption;
    }

    public RadioButtonValueWidgetViewModel getExplicitConsentOption() {
        return explicitConsentOption;
    }

    public TextValueWidgetViewModel getNegativeConsentComment() {
        return negativeConsentComment;
    }
}
