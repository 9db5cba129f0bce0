/*
 * Marks a MedCom message as handled after asking the user for an optional remark. execute opens a
 * text-edit dialog, and the callback from createAction starts a background task when the user
 * confirms. The task can first sync missing resources to offline storage, then loads the generic
 * communication for the message and passes it to handleMessage. handleMessage sets the request
 * status to completed, can store the remark on the request, and hands the request to the task
 * service. The task returns a Boolean: false shows the not-in-sync dialog, and true navigates away
 * through navigateAfterHandle.
 */
package com.privivio.cura.client.component.medcom.shared.actions.items;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.medcom.correspondenceletters.CorrespondenceLetterReadOnlyNavigationParameter;
import com.privivio.cura.client.component.medcom.shared.ExternalCommunicationService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListItemDTO;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequestWithHandledComment;

import java.util.Date;

public class HandleCommunicationAction extends CommunicationPopupAction {
    private final MedComMessageListItemDTO message;
    /**
     * Picks where navigateAfterHandle goes: a non-null date returns to the correspondence letter
     * overview for that date, and null goes to the citizen context correspondence page.
     */
    private final Date fromDate;
    /**
     * True means offline mode: missing resources are synced before the read, and the loaded
     * communication's id must match the message id before anything is changed.
     */
    private final boolean syncResourcesToOfflineStorage;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final TaskService taskService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final ExternalCommunicationService externalCommunicationService;

    public HandleCommunicationAction(String title, MedComMessageListItemDTO message, Date fromDate, boolean syncResourcesToOfflineStorage,
                                     DialogService dialogService, AsyncExecutor asyncExecutor, TaskService taskService,
                                     NavigationService navigationService, ResourceManager resourceManager, ExternalCommunicationService externalCommunicationService) {
        super(title);
        this.message = message;
        this.fromDate = fromDate;
        this.syncResourcesToOfflineStorage = syncResourcesToOfflineStorage;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.taskService = taskService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.externalCommunicationService = externalCommunicationService;
    }

    @Override
    public void execute() {
        // The dialog opens with an empty text. Nothing is changed here; all handling happens in
        // the callback built by createAction.
        dialogService.showTextEditDialog(
                resourceManager.getResource("communication_handle_remark_title"),
                resourceManager.getResource("communication_handle_remark_ok"),
                resourceManager.getResource("communication_handle_remark_cancel"),
                resourceManager.getResource("communication_handle_remark_hint"),
                "",
                createAction());
    }

    /**
     * A null value from the dialog counts as cancel and does nothing. Any non-null value,
     * including an empty string, starts the handling task under the dialog service's busy lock.
     */
    private ConfirmActionWithValue createAction() {
        return (ConfirmActionWithValue) positiveValue -> {
            if (positiveValue != null) {
                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Boolean>(dialogService.busyLock()) {
                    @Override
                    public Boolean runBackground() throws ServiceException {
                        // The sync runs before getGenericCommunication, so the read happens after
                        // any missing resources have been stored.
                        if (syncResourcesToOfflineStorage) {
                            externalCommunicationService.syncMissingResourcesToOfflineStorage(message);
                        }
                        GenericCommunication genericCommunication = externalCommunicationService.getGenericCommunication(message);

                        // In offline mode, check that the stored communication and the message are in sync
                        if (syncResourcesToOfflineStorage && !areResourcesInSync(genericCommunication.getId(), message.getId())) {
                            // Returning false skips handleMessage. On an id mismatch nothing is
                            // marked completed or passed to the task service, and onSuccess shows
                            // the not-in-sync dialog.
                            return false;
                        }
                        // The dialog value is cast to String. An empty string still completes the
                        // request but leaves no remark.
                        handleMessage((String) positiveValue, genericCommunication);

                        return true;
                    }

                    @Override
                    public void onSuccess(Boolean resultSuccess) {
                        // false can only come from the offline id check above. Every other path
                        // that returns normally returns true.
                        if (!resultSuccess) {
                            showResourcesNotInSyncDialog(dialogService, resourceManager);
                        } else {
                            navigateAfterHandle();
                        }
                    }
                });
            }
        };
    }

    private void navigateAfterHandle() {
        if (fromDate != null) {
            navigationService.navigate(new NavigationTarget(NavigationNameValue.CORRESPONDENCE_LETTER_OVERVIEW), new CorrespondenceLetterReadOnlyNavigationParameter(fromDate));
        } else {
            navigationService.navigate(new NavigationTarget(
                    NavigationNameValue.CITIZEN_CONTEXT,
                    CorrespondencePageViewModel.class
            ));
        }
    }

    /**
     * Changes the resource held by the generic communication in place, then passes it on. The cast
     * assumes the resource is a MedcomLetterCommunicationRequest; any other resource type throws
     * ClassCastException before the status is set.
     */
    private void handleMessage(String remark, GenericCommunication genericCommunication) throws ServiceException {
        FhirWrapper fhirWrapper = genericCommunication.getResource();
        var request = ((MedcomLetterCommunicationRequest) fhirWrapper);
        // The status is set before the task service call, so handleTasksForResource receives the
        // request already marked completed.
        request.setStatus(CommunicationRequestStatusEnum.COMPLETED);

        // If the handled remark is not empty, store it on the request.
        if (fhirWrapper instanceof MedcomLetterCommunicationRequestWithHandledComment) {
            MedcomLetterCommunicationRequestWithHandledComment medcomLetterWithHandledComment = (MedcomLetterCommunicationRequestWithHandledComment) fhirWrapper;
            // An empty remark does not call setHandledComment, so any comment already on the
            // resource is left unchanged. On a resource without handled-comment support the remark
            // is dropped without notice.
            if (!remark.isEmpty())
                medcomLetterWithHandledComment.setHandledComment(remark);
        }
        // request and fhirWrapper are the same object. The cast back only fits the parameter type.
        taskService.handleTasksForResource(((FhirWrapper) request));
    }

}
