/*
 * Moves the user from choosing an observation either into creating one from a stored definition or
 * into the observation browser. selectExistingDefinitionForExecution loads the definition in an
 * async task holding the dialog service's busy lock. On success it navigates to
 * DYNAMIC_OBSERVATION with a create parameter built from the definition's profile. Every
 * showSelectorForObservations overload funnels into the six-argument one, which navigates to
 * OBSERVATIONS_BROWSER. The shorter overloads fill in an empty context list and null targets or
 * sub-header.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import com.privivio.cura.client.component.observations.observationbrowser.OpenObservationBrowserNavigationParameter;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.CitizenWithResourceContextDTO;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.util.DialogService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DynamicObservationSelectObservationViewModel {

	private final DialogService dialogService;
	private final AsyncExecutor asyncExecutor;
	private final DynamicObservationService dynamicObservationService;
	private final NavigationService navigationService;
	
	/**
	 * Injected constructor that the Dagger factory calls with its four dependencies.
	 */
	@Inject
	public DynamicObservationSelectObservationViewModel(
			DialogService dialogService, 
			AsyncExecutor asyncExecutor,
			DynamicObservationService dynamicObservationService,
			NavigationService navigationService) {
		this.dialogService = dialogService;
		this.asyncExecutor = asyncExecutor;
		this.dynamicObservationService = dynamicObservationService;
		this.navigationService = navigationService;
	}

	/**
	 * Loads the definition in the background and navigates to the dynamic observation creation for it.
	 * 
	 * @param dynamicObservationDefinitionUrlVersionless unversioned version of the dynamic observation definitions canonical URI
	 * @param resourceContext resource context defined for the dynamic observation
	 * @param navigateBackTargetIfCancelledByUser navigation target to navigate to afterwards
	 */
	public void selectExistingDefinitionForExecution(String dynamicObservationDefinitionUrlVersionless, 
													 ResourceContext resourceContext,
													 NavigationTarget navigateBackTargetIfCancelledByUser) {		

		// Only runBackground and onSuccess are overridden, so a ServiceException from the load is
		// left to CuraProgressAsyncTask2's own handling and no navigation happens in that case.
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<DynamicObservationDefinition>(dialogService.busyLock()) {

			@Override
			public DynamicObservationDefinition runBackground() throws ServiceException {
				return dynamicObservationService.getDynamicObservationDefinitionForVersionless(dynamicObservationDefinitionUrlVersionless);
			}
			
			@Override
			public void onSuccess(DynamicObservationDefinition result) {
																
				// The create parameter gets the definition's profile, the caller's context and a
				// fresh empty list, so no list is shared between navigations.
				DynamicObservationCreateNavigationParameter dynamicObservationCreateNavigationParameter  = new DynamicObservationCreateNavigationParameter(result.getProfile(), resourceContext, new ArrayList<>());
				// The caller's target is stored as the place to navigate to afterwards.
				dynamicObservationCreateNavigationParameter.setNavigateToAfter(navigateBackTargetIfCancelledByUser);
				
				// Wraps the name in a new NavigationTarget and calls navigate, whereas the
				// selector overloads call navigateTo with the name value directly.
				navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION), dynamicObservationCreateNavigationParameter);
			}});

	}

	/**
	 * Full overload that all the others delegate to. It always passes an immutable empty list as
	 * the final search argument.
	 */
	public void showSelectorForObservations(ResourceContext resourceContext, ObservationCategory dynamicObservationCategory, NavigationTarget cancelledObservationCandidateTarget, List<CitizenWithResourceContextDTO> selectedResourceContexts, NavigationTarget completedObservationCandidateTarget, String subHeaderInfo) {
		navigationService.navigateTo(NavigationNameValue.OBSERVATIONS_BROWSER, 
				OpenObservationBrowserNavigationParameter.openObservationBrowserWithSearchItems(dynamicObservationCategory, resourceContext, selectedResourceContexts, cancelledObservationCandidateTarget, completedObservationCandidateTarget, subHeaderInfo, Collections.emptyList()));	
	}
	
	public void showSelectorForObservations(ResourceContext resourceContext, ObservationCategory dynamicObservationCategory, NavigationTarget cancelledObservationCandidateTarget) {
		// Supplies a new mutable empty list of selected contexts, and null for both the completed
		// target and the sub-header.
		showSelectorForObservations(resourceContext, dynamicObservationCategory, cancelledObservationCandidateTarget, new ArrayList<>(), null, null);
	}
	
	public void showSelectorForObservations(ResourceContext resourceContext, ObservationCategory dynamicObservationCategory) {
		// Leaves both the cancelled and the completed targets null.
		showSelectorForObservations(resourceContext, dynamicObservationCategory, null);
	}
	
	public void showSelectorForObservations(ResourceContext resourceContext, ObservationCategory dynamicObservationCategory, NavigationTarget cancelledObservationCandidateTarget, NavigationTarget completedObservationCandidateTarget, String subHeaderInfo) {
		// Same as the full overload except that the selected contexts start as an empty list.
		showSelectorForObservations(resourceContext, dynamicObservationCategory, cancelledObservationCandidateTarget, new ArrayList<>(), completedObservationCandidateTarget, subHeaderInfo);
	}
	
}
