/*
 * Shows a MedCom message's content read-only. execute runs the same background work as the other
 * actions: an optional offline sync, then a load of the generic communication. onSuccess runs the
 * offline id check and shows the not-in-sync dialog on a mismatch. Otherwise showContent picks a
 * never-editable screen by message type, always with the citizen context correspondence page as
 * the return target. An incoming clinical email or an unsupported type throws
 * IllegalArgumentException.
 */
package com.privivio.cura.client.component.medcom.shared.actions.items;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.correspondence.carecommunication.CareCommunicationNavigationNeverEditableParameter;
import com.privivio.cura.client.component.correspondence.clinicalemail.ClinicalEmailNavigationNeverEditableParameter;
import com.privivio.cura.client.component.medcom.shared.ExternalCommunicationService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListItemDTO;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageType;

public class ShowCommunicationContentAction extends CommunicationPopupAction {
    private final MedComMessageListItemDTO message;
    /**
     * True means offline mode: missing resources are synced before the read, and the loaded id
     * must match the message id before any navigation.
     */
    private final boolean syncResourcesToOfflineStorage;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ExternalCommunicationService externalCommunicationService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;

    public ShowCommunicationContentAction(String title, MedComMessageListItemDTO message, boolean syncResourcesToOfflineStorage,
                                          AsyncExecutor asyncExecutor, DialogService dialogService,
                                          ExternalCommunicationService externalCommunicationService, NavigationService navigationService,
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
        // Only the sync and the load run in the background. The in-sync check and showContent run
        // in onSuccess.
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
                // In offline mode a mismatch between the stored communication id and the message
                // id stops here, and no content screen opens.
                if (syncResourcesToOfflineStorage && !areResourcesInSync(activity.getId(), message.getId())) {
                    showResourcesNotInSyncDialog(dialogService, resourceManager);
                } else {
                    showContent(message);
                }
            }
        });
    }

    /**
     * The parameter shadows the field. execute passes in the same message object.
     */
    private void showContent(MedComMessageListItemDTO message) {
        IdDt convertedId = KotlinHelper.convertToIdDt(message.getId());
        MedComMessageType type = message.getType();
        // Switching on a null enum type throws NullPointerException before any case is tried.
        switch (type) {
            case CLINICAL_EMAIL:
                // Only outgoing clinical emails can be shown. The return target is fixed here and
                // not derived from a date.
                if (message.isOutgoing()) {
                    NavigationTarget navigationTarget = new NavigationTarget(
                            NavigationNameValue.CITIZEN_CONTEXT,
                            CorrespondencePageViewModel.class
                    );
                    navigationService.navigateTo(NavigationNameValue.CLINICAL_EMAIL,
                            ClinicalEmailNavigationNeverEditableParameter.showClinicalEmail(convertedId, navigationTarget));
                } else {
                    // Incoming clinical emails never reach navigation. The exception message
                    // includes the converted id.
                    throw new IllegalArgumentException("Showing content for incoming clinical email is not supported. Id: " + convertedId);
                }
                break;
            case CARE_COMMUNICATION:
                // The return target is always the citizen context correspondence page, unlike
                // resend, which builds it from fromDate.
                NavigationTarget navigationTarget = new NavigationTarget(
                        NavigationNameValue.CITIZEN_CONTEXT,
                        CorrespondencePageViewModel.class
                );
                CareCommunicationNavigationNeverEditableParameter navigationParameter =
                        new CareCommunicationNavigationNeverEditableParameter(convertedId, !message.isOutgoing(), syncResourcesToOfflineStorage, navigationTarget);
                navigationService.navigateTo(NavigationNameValue.CARE_COMMUNICATION, navigationParameter);
                break;
            default:
                // Any enum constant other than the two handled above lands here.
                throw new IllegalArgumentException("Unsupported message type: " + type);
        }
    }
}
