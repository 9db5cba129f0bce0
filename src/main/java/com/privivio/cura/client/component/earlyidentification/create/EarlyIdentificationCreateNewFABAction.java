/*
 * A floating-action-button entry that opens the early-identification creation screen. Its label
 * comes from the resource key "earlyidentification_fab". It is enabled only when the user's
 * feature configuration turns early identification on. Showing it navigates with a new, empty
 * CreateNavigationParameter, and it ties its icon selection to MyLifePageViewModel.
 */
package com.privivio.cura.client.component.earlyidentification.create;

import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.FABCustomAction;

import javax.inject.Inject;

public class EarlyIdentificationCreateNewFABAction extends FABCustomAction {

    private final NavigationService navigationService;
    private final UserContext userContext;

    @Inject
    public EarlyIdentificationCreateNewFABAction(ResourceManager resourceManager,
                                                 NavigationService navigationService,
                                                 UserContext userContext) {
        super(resourceManager.getResource("earlyidentification_fab"));
        this.navigationService = navigationService;
        this.userContext = userContext;
    }

    @Override
    public boolean isEnabled() {
        // Checked on every call, so a change to the user's feature configuration takes effect the
        // next time enablement is queried.
        return userContext.getFeatureConfiguration().getEarlyIdentificationConfiguration().isEarlyIdentificationEnabled();
    }

    @Override
    public void show() {
        // A new parameter object is made on each show, so one navigation carries nothing over to
        // the next.
        navigationService.navigateTo(NavigationNameValue.EARLY_IDENTIFICATION_CREATE, new CreateNavigationParameter());
    }

    @Override
    public Class<?> getPageViewModelIconSelector() {
        return MyLifePageViewModel.class;
    }
}
