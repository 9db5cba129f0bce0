/*
 * An item view model for an emergency municipality message that reuses all display logic of
 * CitizenGenericCommunicationItemViewModel. It differs only in passing null for two constructor
 * arguments.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

/**
 * This is the class used to show an emergency municipality message
 */
public class CuraEmergencyMunicipalityItemViewModel extends CitizenGenericCommunicationItemViewModel {

	/**
	 * The constructor is protected, so only code in this package or a subclass can create
	 * instances.
	 */
	protected CuraEmergencyMunicipalityItemViewModel(NavigationService navigationService, ResourceManager resourceManager, GenericCommunication communication,
	                                                 DialogService dialogService, AsyncExecutor executor, TaskService taskService, UserContext userContext,
	                                                 boolean careCommunicationLiveNow) {
		// The sixth and seventh parent constructor arguments are fixed to null. Every other
		// argument, including the care communication flag, is forwarded unchanged.
		super(navigationService, resourceManager, communication, dialogService, executor, null, null, taskService, userContext, careCommunicationLiveNow);
	}

}
