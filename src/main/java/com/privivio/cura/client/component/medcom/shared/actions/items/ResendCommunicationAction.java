/*
 * Opens a MedCom message in its edit screen so it can be resent. execute runs a background task
 * that can first sync missing resources to offline storage, then loads the generic communication
 * for the message. onSuccess runs the offline id check and shows the not-in-sync dialog on a
 * mismatch. Otherwise a care communication goes to the care communication edit page, and any other
 * type goes to the clinical email edit page. Both pages receive the message id and a return target
 * built from fromDate.
 */
package com.privivio.cura.client.component.medcom.shared.actions.items;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.correspondence.carecommunication.CareCommunicationNavigationEditParameter;
import com.privivio.cura.client.component.correspondence.clinicalemail.ClinicalEmailNavigationEditParameter;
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

import java.util.Date;

public class ResendCommunicationAction extends CommunicationPopupAction {
    private final MedComMessageListItemDTO message;
    /**
     * Used only through externalCommunicationService.getNavigationTarget, which turns it into the
     * return target for both edit pages.
     */
    private final Date fromDate;
    /**
     * True means offline mode: missing resources are synced before the read, and the loaded id is
     * compared with the message id.
     */
    private final boolean syncResourcesToOfflineStorage;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ExternalCommunicationService externalCommunicationService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;

    public ResendCommunicationAction(String title, MedComMessageListItemDTO message, Date fromDate, boolean syncResourcesToOfflineStorage,
                                     AsyncExecutor asyncExecutor, DialogService dialogService,
                                     ExternalCommunicationService externalCommunicationService, NavigationService navigationService,
                                     ResourceManager resourceManager) {
        super(title);
        this.message = message;
        this.fromDate = fromDate;
        this.syncResourcesToOfflineStorage = syncResourcesToOfflineStorage;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.externalCommunicationService = externalCommunicationService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
    }

    @Override
    public void execute() {
        // The background part only syncs and loads. The in-sync check and navigation run in
        // onSuccess, and the loaded communication is used only for its id.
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
                // In offline mode, check that the stored communication and the message are in sync
                if (syncResourcesToOfflineStorage && !areResourcesInSync(activity.getId(), message.getId())) {
                    showResourcesNotInSyncDialog(dialogService, resourceManager);
                } else {
                    // The navigation id comes from the message DTO, not from the loaded
                    // communication. The two ids are only compared in offline mode.
                    IdDt id = KotlinHelper.convertToIdDt(message.getId());
                    // equals is called on the constant, so a null or other message type goes to
                    // the clinical email branch instead of throwing.
                    if (MedComMessageType.CARE_COMMUNICATION.equals(message.getType())) {
                        // The edit parameter gets the inverse of isOutgoing, which is true for an
                        // incoming message. It also gets the offline flag unchanged.
                        navigationService.navigate(
                                new NavigationTarget(NavigationNameValue.CARE_COMMUNICATION),
                                new CareCommunicationNavigationEditParameter(
                                        id,
                                        !message.isOutgoing(),
                                        syncResourcesToOfflineStorage,
                                        externalCommunicationService.getNavigationTarget(fromDate)
                                )
                        );
                    } else {
                        // Email
                        navigationService.navigateTo(
                                NavigationNameValue.CLINICAL_EMAIL,
                                new ClinicalEmailNavigationEditParameter(
                                        id,
                                        externalCommunicationService.getNavigationTarget(fromDate)
                                )
                        );
                    }
                }
            }
        });
    }
}
