/*
 * Builds the clickable actions for a correspondence-letter list: the entries of the floating
 * action button and the popup actions of each message. The constructor stores the injected
 * services. Each builder method then hands a subset of them to new action objects, so the actions
 * call the services directly. The floating button always gets the same three create actions, with
 * labels that depend on the care-communication flag. A message's actions mirror its DTO's action
 * list one to one, each mapped through a single switch on the action type.
 */
package com.privivio.cura.client.component.medcom.correspondenceletters;

import com.privivio.cura.client.component.medcom.shared.ExternalCommunicationService;
import com.privivio.cura.client.component.medcom.shared.actions.card.CreateCommunicationForGeneralPractitionerAction;
import com.privivio.cura.client.component.medcom.shared.actions.card.CreateCommunicationForOtherAction;
import com.privivio.cura.client.component.medcom.shared.actions.card.CreateHomeCareObservationAction;
import com.privivio.cura.client.component.medcom.shared.actions.items.AnswerToCommunicationAction;
import com.privivio.cura.client.component.medcom.shared.actions.items.CommunicationPopupAction;
import com.privivio.cura.client.component.medcom.shared.actions.items.ForwardCommunicationAction;
import com.privivio.cura.client.component.medcom.shared.actions.items.HandleCommunicationAction;
import com.privivio.cura.client.component.medcom.shared.actions.items.ResendCommunicationAction;
import com.privivio.cura.client.component.medcom.shared.actions.items.ShowCommunicationContentAction;
import com.privivio.cura.client.component.medcom.shared.actions.items.ShowCommunicationErrorAction;
import com.privivio.cura.client.component.medcom.shared.actions.items.ShowCommunicationPayloadAction;
import com.privivio.cura.client.component.medcom.shared.actions.items.ShowHandledRemarkForCommunicationAction;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABCustomAction;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageAction;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListItemDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CorrespondenceLetterListActionService {

    private final NavigationService navigationService;

    private final ResourceManager resourceManager;

    private final DialogService dialogService;

    private final ExternalCommunicationService externalCommunicationService;

    private final AsyncExecutor asyncExecutor;

    /**
     * Only the HANDLE action receives this service.
     */
    private final TaskService taskService;

    /**
     * Only the general-practitioner create action receives this service.
     */
    private final CitizenService citizenService;

    private final CitizenContext citizenContext;

    /**
     * This field and the next two go only to the home-care observation create action.
     */
    private final UserContext userContext;

    private final SettingServiceWrapper settingServiceWrapper;

    private final DynamicObservationService observationService;

    /**
     * Stores the references and calls none of them, so building the service has no effect on the
     * injected services.
     */
    @Inject
    public CorrespondenceLetterListActionService(NavigationService navigationService,
                                                 ResourceManager resourceManager,
                                                 DialogService dialogService,
                                                 ExternalCommunicationService externalCommunicationService,
                                                 AsyncExecutor asyncExecutor,
                                                 TaskService taskService,
                                                 CitizenService citizenService,
                                                 CitizenContext citizenContext,
                                                 UserContext userContext,
                                                 SettingServiceWrapper settingServiceWrapper,
                                                 DynamicObservationService observationService) {
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.externalCommunicationService = externalCommunicationService;
        this.asyncExecutor = asyncExecutor;
        this.taskService = taskService;
        this.citizenService = citizenService;
        this.citizenContext = citizenContext;
        this.userContext = userContext;
        this.settingServiceWrapper = settingServiceWrapper;
        this.observationService = observationService;
    }

    /**
     * Returns a new list on every call, so callers can change it without affecting later calls.
     */
    public List<FABCustomAction> getActionsForFabButton(boolean isCareCommunication) {
        List<FABCustomAction> actions = new ArrayList<>();
        // The flag only picks between two resource keys; the care key is used when it is true and
        // the clinical email key when it is false.
        String textForOtherCommunication = isCareCommunication ? resourceManager.getResource("care_communication_other_communication_create") :
                resourceManager.getResource("clinical_email_communication_other_create");
        actions.add(new CreateCommunicationForOtherAction(textForOtherCommunication, isCareCommunication, navigationService));

        String textForGeneralPractitioner = isCareCommunication ? resourceManager.getResource("care_communication_general_practitioner_create") :
                resourceManager.getResource("clinical_email_general_practitioner_create");

        actions.add(new CreateCommunicationForGeneralPractitionerAction(textForGeneralPractitioner,
                isCareCommunication, dialogService, asyncExecutor, citizenService, citizenContext, navigationService, resourceManager));

        // This label uses a single key whatever the flag is, and the action is not given the flag.
        actions.add(new CreateHomeCareObservationAction(resourceManager.getResource("home_care_observation_create"), navigationService, dialogService,
                userContext, settingServiceWrapper, observationService,asyncExecutor, citizenContext));
        // The order is fixed: other recipient first, then the general practitioner, then the
        // home-care observation.
        return actions;
    }

    /**
     * Builds one popup action per entry of the DTO's action list, in the same order; an empty list
     * gives an empty result.
     */
    public List<CommunicationPopupAction> getActionsForMessage(MedComMessageListItemDTO medComMessageDTO, Date startDate, boolean isCareCommunication, boolean isOverviewPage) {
        List<CommunicationPopupAction> result = new ArrayList<>();
        // If any entry has an unknown type, the exception from getActionForMessage leaves this
        // loop, and no partial list is returned.
        medComMessageDTO.getActions().forEach(action -> {
            result.add(getActionForMessage(action, medComMessageDTO, startDate, isCareCommunication,isOverviewPage));
        });
        return result;
    }

    /**
     * Also used on its own for a message's default action. The same DTO, start date and flags are
     * passed into whichever action the type selects.
     */
    public CommunicationPopupAction getActionForMessage(MedComMessageAction action, MedComMessageListItemDTO medComMessageDTO, Date startDate, boolean isCareCommunication, boolean isOverviewPage) {
        // The cases are enum constants, so a null type makes this switch throw a
        // NullPointerException before any case is tried.
        switch (action.getType()) {
            case SHOW_MESSAGE_PAYLOAD:
                // The payload and dialog actions get the whole message but no start date.
                return new ShowCommunicationPayloadAction(action.getTitle(),medComMessageDTO, isOverviewPage, asyncExecutor, dialogService, externalCommunicationService, navigationService, resourceManager);
            case SHOW_MESSAGE_DIALOG:
                return new ShowCommunicationContentAction(action.getTitle(),medComMessageDTO,isOverviewPage, asyncExecutor, dialogService, externalCommunicationService, navigationService, resourceManager);
            case SHOW_ERROR:
                // The error action receives only the failure details, not the message itself.
                return new ShowCommunicationErrorAction(action.getTitle(), medComMessageDTO.getFailureDetails(),dialogService,resourceManager);
            case ANSWER:
                // ANSWER is the only message action that gets the care-communication flag.
                return new AnswerToCommunicationAction(action.getTitle(),medComMessageDTO, startDate, isCareCommunication, isOverviewPage, asyncExecutor, dialogService, externalCommunicationService, navigationService, resourceManager);
            case RESEND:
                return new ResendCommunicationAction(action.getTitle(),medComMessageDTO, startDate, isOverviewPage, asyncExecutor, dialogService, externalCommunicationService, navigationService, resourceManager);
            case FORWARD:
                return new ForwardCommunicationAction(action.getTitle(),medComMessageDTO, startDate,isOverviewPage, asyncExecutor, dialogService, externalCommunicationService, navigationService, resourceManager);
            case HANDLE:
                // The dialog service and async executor come in a different argument order here
                // than in the other constructors, and this is the only case that passes the task
                // service.
                return new HandleCommunicationAction(action.getTitle(),medComMessageDTO, startDate, isOverviewPage, dialogService, asyncExecutor,  taskService, navigationService, resourceManager,externalCommunicationService);
            case SHOW_HANDLED_REMARK:
                // Receives only the handled remark text, not the message.
                return new ShowHandledRemarkForCommunicationAction(action.getTitle(), medComMessageDTO.getHandledRemark(), resourceManager, dialogService);
            default:
                // Any type without a case here fails the whole lookup, so adding a new action type
                // to the DTO needs a new case.
                throw new IllegalArgumentException("Unknown action type for communication: " + action.getType());
        }
    }

}
