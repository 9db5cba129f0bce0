/*
 * Row model for a linked citizen record. The injected constructor receives the two navigation
 * services, and init must then be called to set the citizen id and name before use. The name goes
 * to a label model for display. The button model calls back onClick, which first navigates to the
 * user context and then asks the citizen navigation service to check access and open the citizen
 * by id.
 */
package com.privivio.cura.client.component.citizeninfo;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import javax.inject.Inject;

public class LinkedCitizenRecordCardItemViewModel implements ButtonViewModelCallback  {

    /**
     * Null until init runs, so init has to come before any click, because onClick builds its
     * FHIRId from this value.
     */
    private String curaCitizenId;
    private String curaCitizenName;
    private final LabelWidgetViewModel citizenNameLabelWidgetViewModel = new LabelWidgetViewModel();
    /**
     * Passing this makes the button's callback this class's onClick.
     */
    private final ButtonViewModel navigationModel = new ButtonViewModel(this);
    private final NavigateToCitizenService navigateToCitizenService;
    private final NavigationService navigationService;

    @Inject
    public LinkedCitizenRecordCardItemViewModel(NavigateToCitizenService navigateToCitizenService,
                                                NavigationService navigationService) {
        this.navigateToCitizenService = navigateToCitizenService;
        this.navigationService = navigationService;
    }

    /**
     * Returns this, so a freshly provided instance can be created and initialised in one
     * expression, as the linked-record factory does. Calling it again overwrites the id, the name
     * and the label text.
     */
    public LinkedCitizenRecordCardItemViewModel init(String curaCitizenId,
                                                     String curaCitizenName) {
        this.curaCitizenId = curaCitizenId;
        this.curaCitizenName = curaCitizenName;
        citizenNameLabelWidgetViewModel.setValue(curaCitizenName);
        return this;
    }

    public LabelWidgetViewModel getCitizenNameLabelWidgetViewModel() {
        return citizenNameLabelWidgetViewModel;
    }

    public final ButtonViewModel getNavigationModel() {
        return navigationModel;
    }

    @Override
    public final void onClick() {
        // The user-context navigation is issued before the citizen check. The false argument is
        // passed to the citizen navigation service as is.
        navigationService.navigateTo(NavigationNameValue.USER_CONTEXT);
        navigateToCitizenService.checkCitizenAccessAndNavigateTo(new FHIRId(curaCitizenId), false);
    }
}
