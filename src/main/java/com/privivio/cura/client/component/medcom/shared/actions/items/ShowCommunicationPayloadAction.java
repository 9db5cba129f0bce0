/*
 * Shows a MedCom message's payload as an HTML page. execute runs an optional offline sync and
 * loads the generic communication in the background. onSuccess runs the offline id check and shows
 * the not-in-sync dialog on a mismatch. Otherwise showPayload routes by type and direction:
 * incoming messages go to the incoming HTML view, and outgoing care communications go to the
 * outgoing HTML view. An outgoing clinical email or an unsupported type throws
 * IllegalArgumentException.
 */
package com.privivio.cura.client.component.medcom.shared.actions.items;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.correspondence.ShowIncomingCommunicationAsHTMLNavigationParameter;
import com.privivio.cura.client.component.correspondence.ShowOutgoingCommunicationAsHTMLNavigationParameter;
import com.privivio.cura.client.component.medcom.shared.ExternalCommunicationService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListItemDTO;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageType;

public class ShowCommunicationPayloadAction extends CommunicationPopupAction {
    private final MedComMessageListItemDTO message;
    /**
     * True means offline mode: missing resources are synced before the read, and the loaded id
     * must match the message id before anything is shown.
     */
    private final boolean syncResourcesToOfflineStorage;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ExternalCommunicationService externalCommunicationService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;

    public ShowCommunicationPayloadAction(String title, MedComMessageListItemDTO message,
                                          boolean syncResourcesToOfflineStorage,
                                          AsyncExecutor asyncExecutor,
                                          DialogService dialogService,
                                          ExternalCommunicationService externalCommunicationService,
                                          NavigationService navigationService,
                                          ResourceManager resourceManager) {
        super(title);
        this.message = message;
        this.syncResourcesToOfflineStorage = syncResourcesToOfflineStorage;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.externalCommunicationService = externalCommunicationService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
    }

    @Override
    public void execute() {
        // The loaded communication is used only for the id comparison. The navigation id comes
        // from the message DTO.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<GenericCommunication>(dialogService.busyLock()) {
            @Override
            public GenericCommunication runBackground() throws ServiceException {
                if (syncResourcesToOfflineStorage) {
                    externalCommunicationService.syncMissingResourcesToOfflineStorage(message);
                }
                return externalCommunicationService.getGenericCommunication(message);
            }

            @Override
            public void onSuccess(GenericCommunication activity) {
                // On an offline id mismatch the not-in-sync dialog is shown and showPayload is
                // skipped.
                if (syncResourcesToOfflineStorage && !areResourcesInSync(activity.getId(), message.getId())) {
                    showResourcesNotInSyncDialog(dialogService, resourceManager);
                } else {
                    showPayload(message);
                }
            }
        });
    }

    /**
     * The parameter shadows the field and is the same message object. The outcome depends on the
     * type and isOutgoing; a null type throws NullPointerException at the switch.
     */
    private void showPayload(MedComMessageListItemDTO message) {
        IdDt convertedId = KotlinHelper.convertToIdDt(message.getId());
        MedComMessageType type = message.getType();
        switch (type) {
            case CLINICAL_EMAIL:
                if (message.isOutgoing()) {
                    // Outgoing clinical emails have no payload view here. The exception message
                    // includes the converted id.
                    throw new IllegalArgumentException("Showing payload for outgoing clinical email is not supported. Id: " + convertedId);
                } else {
                    // The incoming view takes only the id, with no type, the same as incoming care
                    // communications below.
                    navigationService.navigateTo(
                            NavigationNameValue.INCOMING_COMMUNICATION_AS_HTML,
                            new ShowIncomingCommunicationAsHTMLNavigationParameter(convertedId)
                    );
                }
                break;
            case CARE_COMMUNICATION:
                if (message.isOutgoing()) {
                    // The outgoing view is told the communication type explicitly, with
                    // CARE_COMMUNICATION for this branch.
                    navigationService.navigateTo(
                            NavigationNameValue.OUTGOING_COMMUNICATION_AS_HTML,
                            new ShowOutgoingCommunicationAsHTMLNavigationParameter(convertedId, GenericCommunicationType.CARE_COMMUNICATION)
                    );
                } else {
                    navigationService.navigateTo(
                            NavigationNameValue.INCOMING_COMMUNICATION_AS_HTML,
                            new ShowIncomingCommunicationAsHTMLNavigationParameter(convertedId)
                    );
                }
                break;
            default:
                // Any enum constant other than the two handled above lands here.
                throw new IllegalArgumentException("Unsupported message type: " + type);
        }
    }
}
