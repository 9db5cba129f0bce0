/*
 * Forwards a MedCom message list item through the care communication page. execute() follows the
 * same async flow as the answer action: optional sync to offline storage, loading the full
 * communication, and a version check against the list item when syncing. Unlike the answer action
 * it has no care communication flag and no clinical email path. It builds the navigation parameter
 * from the list item, so the loaded communication is used only for the version check.
 */
package com.privivio.cura.client.component.medcom.shared.actions.items;

import com.privivio.cura.client.component.correspondence.carecommunication.CareCommunicationNavigationCreateParameter;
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

import java.util.Date;

public class ForwardCommunicationAction extends CommunicationPopupAction {

    /**
     * Source of the id, topic and outgoing flag passed to the care communication page.
     */
    private final MedComMessageListItemDTO message;
    /**
     * Only passed to externalCommunicationService.getNavigationTarget for the return target.
     */
    private final Date fromDate;
    /**
     * When true, resources are synced before loading and the loaded version must match the item's
     * before navigation.
     */
    private final boolean syncResourcesToOfflineStorage;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ExternalCommunicationService externalCommunicationService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;

    public ForwardCommunicationAction(String actionTitle, MedComMessageListItemDTO message, Date fromDate,
                                      boolean syncResourcesToOfflineStorage,
                                      AsyncExecutor asyncExecutor,
                                      DialogService dialogService,
                                      ExternalCommunicationService externalCommunicationService,
                                      NavigationService navigationService,
                                      ResourceManager resourceManager) {
        super(actionTitle);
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
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<GenericCommunication>(this.dialogService.busyLock()) {

            @Override
            public GenericCommunication runBackground() throws ServiceException {
                // Syncing before loading lets the loaded communication reflect the synced
                // resources for the check in onSuccess.
                if (syncResourcesToOfflineStorage) {
                    externalCommunicationService.syncMissingResourcesToOfflineStorage(message);
                }
                // Only this call's result reaches onSuccess; with syncing off, that result is not
                // used.
                return externalCommunicationService.getGenericCommunication(message);
            }

            @Override
            public void onSuccess(GenericCommunication genericCommunication) {
                if (syncResourcesToOfflineStorage) {
                    // A mismatch of "idPart/version" between the loaded communication and the list
                    // item shows the out-of-sync dialog and stops here.
                    if (!areResourcesInSync(genericCommunication.getId(), message.getId())) {
                        showResourcesNotInSyncDialog(dialogService,resourceManager);
                        return;
                    }
                }

                // The item's id is converted to an IdDt via KotlinHelper. The incoming flag is the
                // inverse of isOutgoing, followed by the sync flag, the constant true and the
                // fromDate return target.
                navigationService.navigate(new NavigationTarget(NavigationNameValue.CARE_COMMUNICATION), new CareCommunicationNavigationCreateParameter(
                        KotlinHelper.convertToIdDt(
                                message.getId()),
                        message.getTopicId(),
                        !message.isOutgoing(),
                        syncResourcesToOfflineStorage,
                        true,
                        externalCommunicationService.getNavigationTarget(fromDate)
                )
                );
            }
        });
    }
}
