/*
 * Floating action button action that opens the triage plan edit dialog for the citizen currently
 * in context. show looks up that citizen's active triage plan in a background task that holds the
 * dialog service's busy lock. On success it navigates either with a ReadOnlyNavigationParameter
 * that carries the existing plan's id or with a CreateNavigationParameter. Both variants name the
 * citizen context page with MyLifePageViewModel as the return target. isEnabled allows the action
 * only when triage is enabled in the feature configuration and the user has the
 * TriageAdministrator permission.
 */
package com.privivio.cura.client.component.triage;

import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanExistsDTO;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABCustomAction;

import java.util.Optional;

import javax.inject.Inject;

public class TriagePlanFABAction extends FABCustomAction {

    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final TriagePlanService triagePlanService;
    private final UserAuthorizer userAuthorizer;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final UserContext userContext;

    @Inject
    public TriagePlanFABAction(ResourceManager resourceManager, AsyncExecutor asyncExecutor,
                               DialogService dialogService, TriagePlanService triagePlanService, CitizenContext citizenContext,
                               NavigationService navigationService, UserAuthorizer userAuthorizer, UserContext userContext) {
        // The button label is looked up once, at construction, from the resource key
        // triage_plan_fab.
        super(resourceManager.getResource("triage_plan_fab"));
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.triagePlanService = triagePlanService;
        this.userAuthorizer = userAuthorizer;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.userContext = userContext;
    }

    @Override
    public void show() {

        // The service call runs in runBackground and its result reaches onSuccess; nothing here
        // handles a ServiceException, so that is left to CuraProgressAsyncTask2.
        asyncExecutor.executeAsyncTask(
                new CuraProgressAsyncTask2<Optional<TriagePlanExistsDTO>>(dialogService.busyLock()) {

                    @Override
                    public Optional<TriagePlanExistsDTO> runBackground() throws ServiceException {
                        // The citizen id is read when the background task runs, not when show is
                        // called.
                        return triagePlanService.getActiveTriagePlanForCitizen(citizenContext.getCurrentCitizenId());
                    }

                    @Override
                    public void onSuccess(Optional<TriagePlanExistsDTO> result) {

                        // An active plan already exists, so the dialog is opened on that plan's id
                        // instead of creating a second plan.
                        if (result.isPresent()) {
                            navigationService.navigate(
                                    new NavigationTarget(NavigationNameValue.TRIAGE_PLAN_EDIT_DIALOG),
                                    new ReadOnlyNavigationParameter(
                                            result.get().id.getIdDt(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MyLifePageViewModel.class)));

                        } else {
                            // With no active plan, the same dialog is opened in create mode, with
                            // the same return target.
                            navigationService.navigate(
                                    new NavigationTarget(NavigationNameValue.TRIAGE_PLAN_EDIT_DIALOG),
                                    new CreateNavigationParameter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MyLifePageViewModel.class)));
                        }
                    }
                }
        );
    }

    @Override
    public boolean isEnabled() {

        // Both conditions must hold; the && stops at the first, so the permission is not checked
        // when triage is disabled.
        return userContext.getFeatureConfiguration().getTriageFeatureConfiguration().isTriageEnabled() &&
                userAuthorizer.hasPermission(CuraPermissions.TriageAdministrator);

    }

    @Override
    public Class<?> getPageViewModelIconSelector() {
        // Links this action to MyLifePageViewModel, the same page view model class that the dialog
        // names as its return target.
        return MyLifePageViewModel.class;
    }
}
