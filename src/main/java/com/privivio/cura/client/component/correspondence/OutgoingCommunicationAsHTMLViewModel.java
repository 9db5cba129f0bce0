/*
 * Loads one outgoing communication by id and type in the background and publishes its type label
 * and HTML payload to two public models for binding. For care communications, clinical emails and
 * home-care observations, a missing payload is replaced by a type-specific message from the
 * resources. Any other type passes its payload through unchanged, even when it is null.
 */
package com.privivio.cura.client.component.correspondence;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.OutgoingCommunicationModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.WebViewWidgetViewModel;

import javax.inject.Inject;

public class OutgoingCommunicationAsHTMLViewModel {

    private final CommunicationService communicationService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;

    /**
     * Exposed as public fields, so views bind to them directly without getters.
     */
    public final WebViewWidgetViewModel communicationHTMLModel = new WebViewWidgetViewModel();
    public final StringViewModel typeStringModel = new StringViewModel();

    @Inject
    public OutgoingCommunicationAsHTMLViewModel(CommunicationService communicationService, AsyncExecutor asyncExecutor, DialogService dialogService, ResourceManager resourceManager) {
        this.communicationService = communicationService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
    }

    public void fetchData(ShowOutgoingCommunicationAsHTMLNavigationParameter parameter) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<OutgoingCommunicationModel>(dialogService.busyLockFinishActivityOnError()) {

            @Override
            public OutgoingCommunicationModel runBackground() throws ServiceException {
                // The service needs both the id and the communication type from the navigation
                // parameter to find the record.
                return communicationService.getOutgoingCommunicationById(parameter.getId(), parameter.getCommunicationType());
            }

            @Override
            public void onSuccess(OutgoingCommunicationModel item) {
                typeStringModel.setDisplayText(resourceManager.getResource(item.getCommunicationType().getResourceKey()));
                String messagePayload;
                // For example, a CLINICAL_EMAIL whose payload is null shows the
                // clinical_email_payload_not_available_message resource text instead of an empty
                // view.
                switch (item.getCommunicationType()) {
                    case CARE_COMMUNICATION:
                        messagePayload = item.getMessagePayload() != null ? item.getMessagePayload() : resourceManager.getResource("care_communication_payload_not_available_message");
                        break;
                    case CLINICAL_EMAIL:
                        messagePayload = item.getMessagePayload() != null ? item.getMessagePayload() : resourceManager.getResource("clinical_email_payload_not_available_message");
                        break;
                    case HOME_CARE_OBSERVATION:
                        messagePayload = item.getMessagePayload() != null ? item.getMessagePayload() : resourceManager.getResource("home_care_observation_payload_not_available_message");
                        break;
                    // Types without a fallback message hand their payload to the web view model as
                    // is, including null.
                    default:
                        messagePayload = item.getMessagePayload();
                }
                communicationHTMLModel.setValue(messagePayload);
            }
        });
    }
}
