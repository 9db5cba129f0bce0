/*
 * Builds view models for a citizen's communication list items and reads care communication
 * categories. Each list builder fetches the current citizen's care communications or clinical
 * emails, recent or all, from the matching service. It then turns every outgoing item, followed by
 * every incoming item, into a view model, keeping the service's order within each direction. Care
 * communications become outgoing or incoming item view models that both receive the category value
 * set. Clinical emails use the generic factory for outgoing items and an incoming email view model
 * otherwise. The category helpers map a communication's category to a code and look it up in a
 * value set by system and code.
 */
package com.privivio.cura.client.component.correspondence;

import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenGenericCommunicationItemViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenIncomingCareCommunicationItemViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenIncomingClinicalEmailItemViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenOutgoingCareCommunicationItemViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.communication.OutgoingCommunicationModel;
import com.privivio.cura.client.core.domain.communication.carecommunication.OutgoingCareCommunicationModel;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareCommunicationService;
import com.privivio.cura.client.core.service.fhir.ClinicalEmailService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.realvaluesets.CareCommunicationCategoryType;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and the class keeps no state.
 */
public class CorrespondenceHelper {

    /**
     * Unwraps the message wrapper and delegates to the overload below, so a category missing from
     * the value set gives null here too.
     */
    public static String getIncomingCareCommunicationCategory(IncomingCommunicationModel<MedcomCareCommunication> incomingCommunication, ValueSet<CareCommunicationCategoryType> valueSet) {
        MedcomCareCommunication careCommunication = incomingCommunication.getMessageWrapper();
        return getIncomingCareCommunicationCategory(careCommunication, valueSet);
    }

    public static String getOutgoingCareCommunicationCategory(OutgoingCareCommunicationModel outgoingCommunication, ValueSet<CareCommunicationCategoryType> valueSet){
        // The outgoing category is read from the wrapped request and converted to a code with
        // system and code fields.
        CodeDTO careCommunicationCategoryCodeDTO = CodeDTO.mapDTO(outgoingCommunication.getMedcomCareCommunicationComReq().getCategory());
        // Looks up the coding that matches that system and code in the value set and returns its
        // value.
        return CodeDTO.mapDTOOrNull(valueSet.findCodingBySystemAndCode(careCommunicationCategoryCodeDTO.system, careCommunicationCategoryCodeDTO.code)).getValue();
    }

    /**
     * Same lookup as the outgoing variant, but it returns null when the category is not found.
     */
    public static String getIncomingCareCommunicationCategory(MedcomCareCommunication medcomCareCommunication, ValueSet<CareCommunicationCategoryType> valueSet) {
        // The care communication's category is converted to a code whose system and code fields
        // drive the lookup.
        CodeDTO careCommunicationCategoryCodeDTO = CodeDTO.mapDTO(medcomCareCommunication.getCategory());
        CodeDTO categoryValueDTO = CodeDTO.mapDTOOrNull(valueSet.findCodingBySystemAndCode(careCommunicationCategoryCodeDTO.system, careCommunicationCategoryCodeDTO.code));
        return categoryValueDTO != null ? categoryValueDTO.getValue() : null;
    }

    public static List<CitizenGenericCommunicationItemViewModel> createRecentCareCommunicationItemViewModels(
            final CareCommunicationService careCommunicationService,
            final ValueSetService valueSetService,
            final NavigationService navigationService,
            final ResourceManager resourceManager,
            final DialogService dialogService,
            final AsyncExecutor asyncExecutor,
            final TaskService taskService,
            final UserContext userContext,
            final CitizenContext citizenContext,
            final boolean enableNotificationCount) throws ServiceException {
        // Fetches only recent care communications for the citizen currently in the context. The
        // all variant differs only in this service call.
        CareCommunicationService.CareCommunicationHolder communicationHolder = careCommunicationService.getRecentCareCommunicationForCitizen(citizenContext.getCurrentCitizenId().getIdDt());
        return createCareCommunicationItemViewModels(communicationHolder, valueSetService, navigationService, resourceManager, dialogService, asyncExecutor, taskService, userContext, enableNotificationCount);
    }


    public static List<CitizenGenericCommunicationItemViewModel> createAllCareCommunicationItemViewModels(
            final CareCommunicationService careCommunicationService,
            final ValueSetService valueSetService,
            final NavigationService navigationService,
            final ResourceManager resourceManager,
            final DialogService dialogService,
            final AsyncExecutor asyncExecutor,
            final TaskService taskService,
            final UserContext userContext,
            final CitizenContext citizenContext,
            final boolean enableNotificationCount) throws ServiceException {
        // Same as the recent variant, but requests all care communications for the current
        // citizen.
        CareCommunicationService.CareCommunicationHolder communicationHolder = careCommunicationService.getAllCareCommunicationForCitizen(citizenContext.getCurrentCitizenId().getIdDt());
        return createCareCommunicationItemViewModels(communicationHolder, valueSetService, navigationService, resourceManager, dialogService, asyncExecutor, taskService, userContext, enableNotificationCount);
    }

    public static List<CitizenGenericCommunicationItemViewModel> createRecentClinicalEmailItemViewModels(
            final ClinicalEmailService clinicalEmailService,
            final ValueSetService valueSetService,
            final NavigationService navigationService,
            final ResourceManager resourceManager,
            final DialogService dialogService,
            final AsyncExecutor asyncExecutor,
            final TaskService taskService,
            final UserContext userContext,
            final CitizenContext citizenContext,
            final boolean enableNotificationCount) throws ServiceException {
        // Fetches recent clinical emails for the current citizen and builds their items with the
        // clinical email builder below.
        ClinicalEmailService.ClinicalEmailHolder communicationHolder = clinicalEmailService.getRecentClinicalEmailsForCitizen(citizenContext.getCurrentCitizenId().getIdDt());
        return createClinicalEmailItemViewModels(communicationHolder, valueSetService, navigationService, resourceManager, dialogService, asyncExecutor, taskService, userContext, enableNotificationCount);
    }


    public static List<CitizenGenericCommunicationItemViewModel> createAllClinicalEmailItemViewModels(
            final ClinicalEmailService clinicalEmailService,
            final ValueSetService valueSetService,
            final NavigationService navigationService,
            final ResourceManager resourceManager,
            final DialogService dialogService,
            final AsyncExecutor asyncExecutor,
            final TaskService taskService,
            final UserContext userContext,
            final CitizenContext citizenContext,
            final boolean enableNotificationCount) throws ServiceException {
        // Same as the recent clinical email variant, but requests all emails.
        ClinicalEmailService.ClinicalEmailHolder communicationHolder = clinicalEmailService.getAllClinicalEmailsForCitizen(citizenContext.getCurrentCitizenId().getIdDt());
        return createClinicalEmailItemViewModels(communicationHolder, valueSetService, navigationService, resourceManager, dialogService, asyncExecutor, taskService, userContext, enableNotificationCount);
    }

    /**
     * Public so that a single communication can be turned into an item outside the list builders.
     * A ServiceException from the value set lookup reaches the caller.
     */
    public static CitizenGenericCommunicationItemViewModel createCareCommunicationItemViewModel(
            final ValueSetService valueSetService,
            final NavigationService navigationService,
            final ResourceManager resourceManager,
            final DialogService dialogService,
            final AsyncExecutor asyncExecutor,
            final TaskService taskService,
            final UserContext userContext,
            final GenericCommunication genericCommunication,
            final boolean enableNotificationCount) throws ServiceException {
        // The category value set is fetched on each call and handed to whichever item view model
        // is created.
        ValueSet<CareCommunicationCategoryType> valueSet = valueSetService.getValueSetByDefinition(CareCommunicationCategoryType.class);

        // Outgoing is tested first. The branch casts to OutgoingCareCommunicationModel, so any
        // outgoing input here must be of that type.
        if (genericCommunication instanceof OutgoingCommunicationModel) {
            return new CitizenOutgoingCareCommunicationItemViewModel(navigationService, resourceManager, (OutgoingCareCommunicationModel) genericCommunication, dialogService, asyncExecutor, taskService, userContext, valueSet, enableNotificationCount);
        } else if (genericCommunication instanceof IncomingCommunicationModel<?>) {
            // The generic type in this cast is not checked at runtime; the incoming item view
            // model is given the communication as one carrying a care communication payload.
            return new CitizenIncomingCareCommunicationItemViewModel(navigationService, resourceManager,  (IncomingCommunicationModel<MedcomCareCommunication>) genericCommunication, dialogService, asyncExecutor, taskService, userContext, valueSet, enableNotificationCount);
        }
        // Anything else ends here, including null, for which both instanceof tests are false.
        throw new IllegalArgumentException("Unexpected communication type: " + genericCommunication);
    }

    /**
     * The result holds every outgoing email first, then every incoming email. For two outgoing and
     * three incoming emails, the list holds five items in that order.
     */
    private static List<CitizenGenericCommunicationItemViewModel> createClinicalEmailItemViewModels(
            final ClinicalEmailService.ClinicalEmailHolder holder,
            final ValueSetService valueSetService,
            final NavigationService navigationService,
            final ResourceManager resourceManager,
            final DialogService dialogService,
            final AsyncExecutor asyncExecutor,
            final TaskService taskService,
            final UserContext userContext,
            final boolean enableNotificationCount) throws ServiceException {
        List<CitizenGenericCommunicationItemViewModel> communicationItemViewModels = new ArrayList<>();
        for (final OutgoingCommunicationModel model : holder.outgoingClinicalEmails) {
            communicationItemViewModels.add(createClinicalEmailItemViewModel(valueSetService, navigationService, resourceManager, dialogService, asyncExecutor, taskService, userContext, model, enableNotificationCount));
        }
        for (final IncomingCommunicationModel<?> model : holder.incomingClinicalEmails) {
            communicationItemViewModels.add(createClinicalEmailItemViewModel(valueSetService, navigationService, resourceManager, dialogService, asyncExecutor, taskService, userContext, model, enableNotificationCount));
        }
        return communicationItemViewModels;

    }

    /**
     * The unchecked warning covers the raw IncomingCommunicationModel cast in the incoming branch.
     * Unlike the care communication builder, this method fetches no value set and declares no
     * ServiceException.
     */
    @SuppressWarnings("unchecked")
    private static CitizenGenericCommunicationItemViewModel createClinicalEmailItemViewModel(
            final ValueSetService valueSetService,
            final NavigationService navigationService,
            final ResourceManager resourceManager,
            final DialogService dialogService,
            final AsyncExecutor asyncExecutor,
            final TaskService taskService,
            final UserContext userContext,
            GenericCommunication genericCommunication, final boolean enableNotificationCount) {

        if (genericCommunication instanceof OutgoingCommunicationModel) {
            // Outgoing emails go through the generic factory, with null in the argument slot that
            // follows the task service.
            return CitizenGenericCommunicationItemViewModel.createFromGenericCommunication(
                    navigationService,
                    resourceManager,
                    genericCommunication,
                    dialogService,
                    asyncExecutor,
                    taskService,
                    null,
                    userContext,
                    enableNotificationCount);
        }else if (genericCommunication instanceof IncomingCommunicationModel<?>) {
            // Incoming emails get the dedicated incoming clinical email view model.
            return new CitizenIncomingClinicalEmailItemViewModel(navigationService, resourceManager, (IncomingCommunicationModel) genericCommunication, dialogService, asyncExecutor, taskService, userContext, enableNotificationCount);
        }
        // Null or any other type ends here with an IllegalArgumentException that names the value.
        throw new IllegalArgumentException("Unexpected communication type: " + genericCommunication);
    }

    /**
     * Outgoing items come first, then incoming ones. Each call to the single-item builder fetches
     * the value set again, so a ServiceException on any item ends the whole list build.
     */
    private static List<CitizenGenericCommunicationItemViewModel> createCareCommunicationItemViewModels(
            final CareCommunicationService.CareCommunicationHolder holder,
            final ValueSetService valueSetService,
            final NavigationService navigationService,
            final ResourceManager resourceManager,
            final DialogService dialogService,
            final AsyncExecutor asyncExecutor,
            final TaskService taskService,
            final UserContext userContext,
            final boolean enableNotificationCount) throws ServiceException {
        List<CitizenGenericCommunicationItemViewModel> communicationItemViewModels = new ArrayList<>();
        for (final OutgoingCareCommunicationModel model : holder.outgoingElements) {
            communicationItemViewModels.add(createCareCommunicationItemViewModel(valueSetService, navigationService, resourceManager, dialogService, asyncExecutor, taskService, userContext, model, enableNotificationCount));
        }
        // Incoming elements are typed with a wildcard; the single-item builder casts them to care
        // communication payloads.
        for (final IncomingCommunicationModel<?> model : holder.incomingElements) {
            communicationItemViewModels.add(createCareCommunicationItemViewModel(valueSetService, navigationService, resourceManager, dialogService, asyncExecutor, taskService, userContext, model, enableNotificationCount));
        }
        return communicationItemViewModels;
    }
}
