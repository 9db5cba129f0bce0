/*
 * Lets a user with the home care observation role start a home care observation for the current
 * citizen from a floating action button. getDataInBackground loads the configuration from settings
 * and hides the action unless that configuration enables the feature. getState and restoreState
 * carry only the configuration, and the restore step recomputes visibility the same way. show()
 * reads the configuration, so getDataInBackground or restoreState must have run before it. show()
 * then fetches, in the background, the newest observation of the configured id and either
 * navigates to the create page or shows a no-observations dialog.
 */
package com.privivio.cura.client.component.medcom.shared.actions.card;

import com.google.common.base.Strings;
import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.correspondence.homecareobservation.HomeCareObservationCreateParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABCustomActionWithData;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.configuration.homecareobservation.HomeCareObservationConfiguration;
import com.privivio.cura.services.api.resources.CuraSecurityRoleEnum;

import java.io.Serializable;

public class CreateHomeCareObservationAction extends FABCustomActionWithData {

    /**
     * Not final: null until getDataInBackground or restoreState assigns it, and shared by the
     * visibility logic and show().
     */
    private HomeCareObservationConfiguration homeCareObservationConfiguration;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final UserContext userContext;
    private final SettingServiceWrapper settingServiceWrapper;
    private final DynamicObservationService observationService;
    private final AsyncExecutor asyncExecutor;
    private final CitizenContext citizenContext;
    /**
     * Starts gone, so the action stays hidden until a loaded or restored configuration reports the
     * feature as enabled.
     */
    private VisibilityAndEnablementViewModel visibilityAndEnablement = VisibilityAndEnablementViewModel.createGone();

    public CreateHomeCareObservationAction(String title, NavigationService navigationService, DialogService dialogService, UserContext userContext,
                                           SettingServiceWrapper settingServiceWrapper,
                                           DynamicObservationService observationService, AsyncExecutor asyncExecutor, CitizenContext citizenContext) {
        super(title);
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.userContext = userContext;
        this.settingServiceWrapper = settingServiceWrapper;
        this.observationService = observationService;
        this.asyncExecutor = asyncExecutor;
        this.citizenContext = citizenContext;
    }

    @Override
    public void getDataInBackground() throws ServiceException {
        // A fresh default configuration is passed as the fallback; the null check on the next line
        // still covers a null configuration.
        homeCareObservationConfiguration = settingServiceWrapper.getSetting(SettingItem.HOME_CARE_OBSERVATION_CONFIGURATION, HomeCareObservationConfiguration.class, new HomeCareObservationConfiguration());
        // Visibility is gone when the configuration is null or disabled; the same expression is
        // repeated in restoreState so both paths agree.
        visibilityAndEnablement.setGone(homeCareObservationConfiguration == null || !homeCareObservationConfiguration.isHomeCareObservationEnabled());
    }

    /**
     * Only the configuration is saved as state. restoreState updates the visibility model from it.
     */
    @Override
    public Serializable getState() {
        // Returns the configuration itself, which is null if nothing was loaded yet; a null state
        // later restores to a hidden action.
        return homeCareObservationConfiguration;
    }

    @Override
    public void restoreState(Serializable state) {
        // The cast expects the value from getState; any other Serializable type throws
        // ClassCastException.
        homeCareObservationConfiguration = (HomeCareObservationConfiguration) state;
        visibilityAndEnablement.setGone(homeCareObservationConfiguration == null || !homeCareObservationConfiguration.isHomeCareObservationEnabled());
    }

    @Override
    public boolean isEnabled() {
        // Enablement is checked on every call against the practitioner's security roles and is
        // separate from the configuration-driven visibility.
        return userContext.getPractitionerSecurityRoles().hasSecurityRole(CuraSecurityRoleEnum.HOME_CARE_OBSERVATION_ROLE);
    }

    @Override
    public VisibilityAndEnablementViewModel getVisibility() {
        return visibilityAndEnablement;
    }

    @Override
    public void show() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<DynamicObservation>(this.dialogService.busyLock()) {

            @Override
            public DynamicObservation runBackground() throws ServiceException {
                FHIRId citizenId = citizenContext.getCurrentCitizenId();
                // A null or empty configured observation id returns null without calling the
                // service, so onSuccess shows the same dialog as when no observation exists.
                return Strings.isNullOrEmpty(homeCareObservationConfiguration.getObservationId()) ? null :
                        observationService.getNewestDynamicObservationForCitizen(citizenId.getReference(), homeCareObservationConfiguration.getObservationId());
            }

            @Override
            public void onSuccess(DynamicObservation showObservation) {
                // Null here has two sources: no observation id in the configuration, or no
                // observation found for the citizen.
                if (showObservation == null) {
                    dialogService.showInformationWithResources("home_care_observation_no_observations_error", "home_care_observation_no_observations_title", "ok_button");
                    return;
                }
                navigateToCreateHomeCareObservation(showObservation);

            }
        });
    }

    /**
     * Only the observation's id and the correspondence page return target are handed to the create
     * page.
     */
    private void navigateToCreateHomeCareObservation(DynamicObservation showObservation) {
        navigationService.navigate(new NavigationTarget(NavigationNameValue.HOME_CARE_OBSERVATION),
                                   HomeCareObservationCreateParameter
                .createForObservation(showObservation.getId(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
    }

}
