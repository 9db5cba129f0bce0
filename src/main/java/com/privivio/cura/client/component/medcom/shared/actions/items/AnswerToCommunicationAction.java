/*
 * Answers a MedCom message list item from a popup menu. execute() runs an async task under the
 * dialog service's busy lock. When the offline sync flag is set, the task first syncs missing
 * resources to offline storage. It then loads the full communication for the item. onSuccess, when
 * syncing, checks that the loaded communication's id and version match the list item's. It then
 * opens either a care communication reply or a clinical email reply, each returning to a target
 * derived from fromDate by the external communication service.
 */
package com.privivio.cura.client.component.medcom.shared.actions.items;

import com.privivio.cura.client.component.correspondence.carecommunication.CareCommunicationNavigationCreateParameter;
import com.privivio.cura.client.component.correspondence.clinicalemail.ClinicalEmailNavigationCreateParameter;
import com.privivio.cura.client.component.medcom.shared.ExternalCommunicationService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.communication.carecommunication.OutgoingCareCommunicationModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListItemDTO;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageType;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;

public class AnswerToCommunicationAction extends CommunicationPopupAction {

    /**
     * The list item being answered; supplies the id and version for the sync check, the message
     * type, and whether the message was outgoing.
     */
    private final MedComMessageListItemDTO message;
    /**
     * Only passed to externalCommunicationService.getNavigationTarget to build the page to return
     * to after the reply.
     */
    private final Date fromDate;
    private final boolean isCareCommunicationEnabled;
    /**
     * Controls both the sync before loading and the version check after it; when false neither
     * happens, and the reply page gets false too.
     */
    private final boolean syncResourcesToOfflineStorage;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ExternalCommunicationService externalCommunicationService;
    private final NavigationService navigationService;

    private final ResourceManager resourceManager;

    public AnswerToCommunicationAction(String actionTitle,
                                       MedComMessageListItemDTO message,
                                       Date fromDate,
                                       boolean isCareCommunicationEnabled,
                                       boolean syncResourcesToOfflineStorage,
                                       AsyncExecutor asyncExecutor,
                                       DialogService dialogService,
                                       ExternalCommunicationService externalCommunicationService,
                                       NavigationService navigationService,
                                       ResourceManager resourceManager) {
        super(actionTitle);
        this.message = message;
        this.fromDate = fromDate;
        this.isCareCommunicationEnabled = isCareCommunicationEnabled;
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
            public GenericCommunication runBackground() throws ServiceException, PlatformServiceException {
                // Syncing runs before loading so that the communication read next can reflect the
                // synced resources.
                if (syncResourcesToOfflineStorage) {
                    externalCommunicationService.syncMissingResourcesToOfflineStorage(message);
                }
                return externalCommunicationService.getGenericCommunication(message);
            }

            @Override
            public void onSuccess(GenericCommunication genericCommunication) {
                if (syncResourcesToOfflineStorage) {
                    // Compares "idPart/version" on both sides, e.g. a loaded "7/3" against an item
                    // at "7/4" fails, which shows the out-of-sync dialog and skips navigation.
                    if (!areResourcesInSync(genericCommunication.getId(), message.getId())) {
                        showResourcesNotInSyncDialog(dialogService, resourceManager);
                        return;
                    }
                }

                if (isCareCommunicationEnabled) {
                    answerUsingCareCommunicationDialog(genericCommunication);
                }
                else {
                    answerUsingClinicalEmailDialog(genericCommunication);
                }

            }
        });
    }

    private void answerUsingCareCommunicationDialog(GenericCommunication genericCommunication) {
        // Messages of any other type are answered with a new care communication: no id is passed
        // and the isNotCareCommunication flag is set.
        boolean isCareCommunication = MedComMessageType.CARE_COMMUNICATION.equals(message.getType());
        boolean isNotCareCommunication = !isCareCommunication;
        // For an outgoing item the recipient of its care communication request is used as the
        // counterpart; for an incoming one, the sender. Each cast throws ClassCastException if the
        // loaded communication is not of the matching model.
        Reference<CuraExternalOrganization> sender = message.isOutgoing() ?
                ((OutgoingCareCommunicationModel) genericCommunication).getMedcomCareCommunicationComReq().getRecipient() :
                ((IncomingCommunicationModel) genericCommunication).getIncomingCommunication().getSender();

        // Arguments in order: id (only for care communication messages), topic, incoming flag,
        // counterpart, subject, body, non-care-communication flag, sync flag and return target.
        CareCommunicationNavigationCreateParameter navigationParameter = new CareCommunicationNavigationCreateParameter(
                isCareCommunication ? genericCommunication.getId() : null,
                genericCommunication.getTopicID(),
                genericCommunication.isIncoming(),
                sender,
                genericCommunication.getSubject(),
                genericCommunication.getBody(),
                isNotCareCommunication,
                syncResourcesToOfflineStorage,
                externalCommunicationService.getNavigationTarget(fromDate));

        // The reply-to identifier is set only when answering a message of another type that was
        // loaded as an incoming model.
        if (!isCareCommunication && genericCommunication instanceof IncomingCommunicationModel) {
            navigationParameter.setReplyToMessageCuraIdentifier(
                    ((IncomingCommunicationModel) genericCommunication).getCuraSystemIdentifier());
        }

        navigationService.navigate(new NavigationTarget(NavigationNameValue.CARE_COMMUNICATION), navigationParameter);
    }

    /**
     * Always casts to IncomingCommunicationModel to take the sender, so this path needs the loaded
     * communication to be an incoming one.
     */
    private void answerUsingClinicalEmailDialog(GenericCommunication genericCommunication) {
        navigationService.navigate(
                new NavigationTarget(NavigationNameValue.CLINICAL_EMAIL),
                ClinicalEmailNavigationCreateParameter.answerClinicalEmailForOthers(
                        genericCommunication.getTopicID(),
                        ((IncomingCommunicationModel) genericCommunication).getIncomingCommunication().getSender(),
                        genericCommunication.getSubject(),
                        genericCommunication.getBody(),
                        externalCommunicationService.getNavigationTarget(fromDate)));
    }

}
