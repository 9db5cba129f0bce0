/*
 * Starts a new message to the current citizen's general practitioner when its floating action
 * button is used. show() hands an async task to the executor, created with the dialog service's
 * busy lock. The task's background step looks up the practitioner for the citizen reference held
 * by the citizen context. onSuccess then either shows an information dialog, when no usable
 * practitioner came back, or navigates to a compose page. The constructor flag chooses between the
 * care communication page and the clinical email page, and both return to the citizen context's
 * correspondence page.
 */
package com.privivio.cura.client.component.medcom.shared.actions.card;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.correspondence.carecommunication.CareCommunicationNavigationCreateParameter;
import com.privivio.cura.client.component.correspondence.clinicalemail.ClinicalEmailNavigationCreateParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABCustomAction;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;

public class CreateCommunicationForGeneralPractitionerAction extends FABCustomAction {

    /**
     * Fixed at construction and read only in onSuccess, where it selects which compose page is
     * opened.
     */
    private final boolean isCareCommunicationEnabled;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final CitizenService citizenService;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;

    private final ResourceManager resourceManager;

    public CreateCommunicationForGeneralPractitionerAction(String title, boolean isCareCommunicationEnabled, DialogService dialogService, AsyncExecutor asyncExecutor,
                                                           CitizenService citizenService, CitizenContext citizenContext,
                                                           NavigationService navigationService,
                                                           ResourceManager resourceManager) {
        super(title);
        this.isCareCommunicationEnabled = isCareCommunicationEnabled;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.citizenService = citizenService;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
    }

    @Override
    public void show() {
        // runBackground performs the lookup, and its return value is what onSuccess receives; this
        // class overrides no failure callback, so exceptions from the lookup are left to the task
        // base class.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<CuraExternalOrganization>(this.dialogService.busyLock()) {

            @Override
            public CuraExternalOrganization runBackground() throws ServiceException, PlatformServiceException {
                // May throw ServiceException or PlatformServiceException; the citizen reference is
                // read when the task runs, not when the action is built.
                return citizenService.getGeneralPractitioner(citizenContext.getCurrentCitizenReference());
            }

            @Override
            public void onSuccess(CuraExternalOrganization generalPractitioner) {
                // Two results stop the flow: null, or a value equal to the
                // CitizenService.NO_CAREPROVIDER_RESOURCE_FOUND sentinel. Null picks the "missing"
                // resource key and the sentinel picks the "still synchronizing" key.
                if (generalPractitioner == null || CitizenService.NO_CAREPROVIDER_RESOURCE_FOUND.equals(generalPractitioner)) {
                    String message = generalPractitioner == null
                            ? "correspondance_communication_general_practitioner_missing_error"
                            : "correspondance_communication_general_practitioner_still_synchronizing";

                    // The chosen key, the title and the button text are all resolved through the
                    // resource manager; the return keeps the flow from reaching navigation.
                    dialogService.showInformation(resourceManager.getResource(message), resourceManager.getResource("error_title"), resourceManager.getResource("ok_button"));

                    return;
                }

                // The fetched organization is never passed on; it only gates navigation. The first
                // constructor argument true is what tells this case apart from
                // CreateCommunicationForOtherAction, which passes false.
                if (isCareCommunicationEnabled) {
                    navigationService.navigate(new NavigationTarget(NavigationNameValue.CARE_COMMUNICATION),
                            new CareCommunicationNavigationCreateParameter(true,
                                                    new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
                }
                else {
                    // The clinical email path uses the general-practitioner factory instead of a
                    // flag, with the same correspondence page as return target.
                    navigationService.navigate(
                            new NavigationTarget(NavigationNameValue.CLINICAL_EMAIL),
                            ClinicalEmailNavigationCreateParameter.createClinicalEmailForGeneralPractitioner(
                                    new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class)));
                }
            }

        });

    }

}
