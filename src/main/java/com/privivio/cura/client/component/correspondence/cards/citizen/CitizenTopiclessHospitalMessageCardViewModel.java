/*
 * Loads the current citizen's hospital messages that HospitalHomecareCommunicationService returns
 * as having invalid topic ids, wraps each one in a CitizenGenericCommunicationItemViewModel, and
 * returns them sorted by the item date comparator. getDataInBackground and getWrappersUsed
 * override hooks of AbstractCitizenContextCardListViewModel. The base class receives the bus,
 * executor, dialog service, citizen context and user context. This class keeps the other services
 * so it can pass them to each item it builds.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.HospitalHomecareCommunicationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.IncomingCommunicationWrappers;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * View model for displaying hospital messages to the citizen that have invalid topic ids.
 */
public class CitizenTopiclessHospitalMessageCardViewModel extends AbstractCitizenContextCardListViewModel<CitizenGenericCommunicationItemViewModel> {

	/**
	 * These services are not used by the card itself; they are handed unchanged to every item view
	 * model created in getDataInBackground.
	 */
	private final HospitalHomecareCommunicationService hospitalHomecareCommunicationService;
	private final NavigationService navigationService;
	private final ResourceManager resourceManager;
	private final TaskService taskService;
	/**
	 * The user context goes to the superclass and is also kept here, because item creation needs
	 * it as its own argument.
	 */
	private final UserContext userContext;

	private final FeatureConfigurationService featureConfigurationService;

	@Inject
	public CitizenTopiclessHospitalMessageCardViewModel(HospitalHomecareCommunicationService hospitalHomecareCommunicationService, AsyncExecutor executor,
	                                                    NavigationService navigationService, DialogService dialogService, ResourceManager resourceManager,
	                                                    CitizenContext citizenContext, CuraBus bus, TaskService taskService, UserContext userContext,
	                                                    FeatureConfigurationService featureConfigurationService) {
		// dialogService, asyncExecutor and citizenContext are used in getDataInBackground but
		// never assigned in this class, so they are the inherited fields behind these super
		// arguments and the base-class members.
		super(bus, executor, dialogService, citizenContext, userContext);
		this.hospitalHomecareCommunicationService = hospitalHomecareCommunicationService;
		this.navigationService = navigationService;
		this.resourceManager = resourceManager;
		this.taskService = taskService;
		this.userContext = userContext;
		this.featureConfigurationService = featureConfigurationService;
	}

	@Override
	public HelpIdEnum getHelpId() {
		return HelpIdEnum.CITIZEN_TOPICLESS_HOSPITAL_MESSAGE_CARD_APP;
	}

	@Override
	protected List<CitizenGenericCommunicationItemViewModel> getDataInBackground() throws ServiceException {
		List<CitizenGenericCommunicationItemViewModel> viewModels = new ArrayList<>();
		// An empty result from the service gives an empty, sorted list, so the card shows no items
		// and no error is raised.
		List<GenericCommunication> genericCommunications = hospitalHomecareCommunicationService.getHospitalMessagesWithInvalidTopicIdsForCitizen(citizenContext
				.getCurrentCitizenReference());

		// The flag is read once per load rather than once per item, so every item in one result
		// shares the same value, and a configuration change only shows up on the next load.
		boolean isCareCommunicationLiveNow = featureConfigurationService.getFeatureConfiguration().getEMessageConfiguration()
				.isCareCommunicationLiveNow();

		for (GenericCommunication communication : genericCommunications) {
			viewModels.add(CitizenGenericCommunicationItemViewModel.createFromGenericCommunication(navigationService, resourceManager, communication,
					dialogService, asyncExecutor, taskService, null, userContext, isCareCommunicationLiveNow));
		}

		// Items are sorted in place after they are all built, so the service's own ordering has no
		// effect on the result. GenericCommunicationByDateComparator alone decides the order.
		Collections.sort(viewModels, new CitizenGenericCommunicationItemViewModel.GenericCommunicationByDateComparator());
		return viewModels;
	}

	@Override
	protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
		// Copying into a new ArrayList lets the caller change the returned list without touching
		// the shared HOSPITAL_COMMUNICATION_SUBSCRIBE_CLASSES collection.
		return new ArrayList<>(IncomingCommunicationWrappers.HOSPITAL_COMMUNICATION_SUBSCRIBE_CLASSES);
	}
}
