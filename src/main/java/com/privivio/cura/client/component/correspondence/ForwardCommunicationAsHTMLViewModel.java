/*
 * Loads the HTML payload of a forwarded communication and exposes it, with a localized title for
 * its communication type, as two bindable models. initialize sets the title from the type's
 * resource key and then calls fetchData. fetchData runs the server request through the async
 * executor with the dialog service's busy lock, picking the service method by communication type.
 * On success the HTML model gets the payload, or a localized placeholder when the payload is null.
 */
package com.privivio.cura.client.component.correspondence;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.communication.ForwardCorrespondenceService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.WebViewWidgetViewModel;

import javax.inject.Inject;

/**
 * View model showing a Forward Communication as HTML.
 * The payload is fetched differently for each type of Forward Communication.
 */
public class ForwardCommunicationAsHTMLViewModel {

    private final ForwardCorrespondenceService forwardCorrespondenceService;
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    /**
     * Bound to the web view; only onSuccess writes to it, so it gets no payload from this class
     * until a fetch completes.
     */
    private final WebViewWidgetViewModel communicationHTMLModel;
    /**
     * Holds the screen title and is set synchronously in initialize before the fetch starts.
     */
    private final StringViewModel typeStringModel;

    @Inject
    public ForwardCommunicationAsHTMLViewModel(ForwardCorrespondenceService forwardCorrespondenceService,
                                               ResourceManager resourceManager, AsyncExecutor asyncExecutor, DialogService dialogService) {
        this.forwardCorrespondenceService = forwardCorrespondenceService;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;

        // View models
        communicationHTMLModel = new WebViewWidgetViewModel();
        typeStringModel = new StringViewModel();
    }

    public WebViewWidgetViewModel getCommunicationHTMLModel() {
        return communicationHTMLModel;
    }

    public StringViewModel getTypeStringModel() {
        return typeStringModel;
    }

    /**
     * Setup the view model using the navigation parameter.
     * The navigation parameter must contain the communication and its type.
     *
     * @param navigationParameter The navigation parameter with the communication to load.
     */
    public void initialize(ShowForwardCommunicationAsHTMLNavigationParameter navigationParameter) {
        // The parameter's communication and its type must be non-null, because both are
        // dereferenced here and the type is used again by the switch in the background task.
        typeStringModel
                .setDisplayText(resourceManager.getResource(navigationParameter.getCommunication().getCommunicationType().getResourceKey()));
        fetchData(navigationParameter.getCommunication().getId(), navigationParameter.getCommunication().getCommunicationType());
    }

    /**
     * Fetch the HTML payload based on id and type from the server
     *
     * @param id   The id of the communication to load
     * @param type The type of communication to load
     */
    public void fetchData(final IdDt id, final GenericCommunicationType type) {
        // runBackground makes the blocking service call and onSuccess applies its result; the task
        // receives the dialog service's busy lock, which governs progress and failure handling.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLockFinishActivityOnError()) {

            @Override
            public String runBackground() throws ServiceException {
                // Each of the four forwarded kinds maps to its own payload call; for example,
                // FORWARD_REHABILITATION_PLAN goes to getForwardedRehabilitationPlanPayload. Any
                // other type throws IllegalStateException inside the task.
                switch (type) {
                    case FORWARD_REFERRAL:
                        return forwardCorrespondenceService.getForwardedReferralPayload(new IdDt(id));
                    case FORWARD_MUNICIPALITY_REFERRAL:
                        return forwardCorrespondenceService.getForwardedMunicipalityReferralPayload(new IdDt(id));
                    case FORWARD_EMERGENCY_MUNICIPALITY_REFERRAL:
                        return forwardCorrespondenceService.getForwardedEmergencyMunicipalityReferralPayload(new IdDt(id));
                    case FORWARD_REHABILITATION_PLAN:
                        return forwardCorrespondenceService.getForwardedRehabilitationPlanPayload(new IdDt(id));
                    default:
                        throw new IllegalStateException("Unsupported communicationType: " + type);
                }
            }

            @Override
            public void onSuccess(String result) {
                // A null payload is shown as the localized correspondence_no_html_generated text
                // instead of a blank page.
                communicationHTMLModel.setValue(result == null ? resourceManager.getResource("correspondence_no_html_generated") : result);
            }
        });
    }
}
