/*
 * Turns one trust into the values a list row binds. The period text and the user display name are
 * computed once in the constructor. The click handler navigates to the trust edit screen with the
 * trust's id.
 */
package com.privivio.cura.client.component.medication.onbehalfof;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.TrustDTO;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * One trust in the list: its period and the practitioner it is given to. Tapping it opens the
 * trust for editing.
 */
public class TrustItemViewModel {
    private final LabelWidgetViewModel periodViewModel;
    private final LabelWidgetViewModel userNameViewModel;
    private final ButtonViewModel itemClickedViewModel;

    public TrustItemViewModel(TrustDTO trust, NavigationService navigationService, ResourceManager resourceManager) {
        this.periodViewModel = new LabelWidgetViewModel(trust.getDisplayPeriodString(resourceManager));
        // Both labels are fixed at construction, so a changed trust shows only after the list
        // builds a new item.
        this.userNameViewModel = new LabelWidgetViewModel(trust.getUserDisplayName());
        // The lambda keeps the trust and the navigation service; the id is read from trust.trustId
        // only when the row is tapped.
        this.itemClickedViewModel = new ButtonViewModel(() -> navigationService.navigateTo(NavigationNameValue.MEDICATION_EDIT_TRUST,
                new EditNavigationParameter(trust.trustId.getIdDt())));
    }

    public LabelWidgetViewModel getPeriodViewModel() {
        return periodViewModel;
    }

    public LabelWidgetViewModel getUserNameViewModel() {
        return userNameViewModel;
    }

    public ButtonViewModel getItemClickedViewModel() {
        return itemClickedViewModel;
    }
}
