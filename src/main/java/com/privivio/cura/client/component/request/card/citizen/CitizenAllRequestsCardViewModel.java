/*
 * Concrete request card for the citizen case-management page. It loads every active request of the
 * current citizen, including decisions, through RequestService. It always allows the empty label
 * and fills it with the no_active_requests text. Its header, new-request action and items all
 * return to the citizen context with CaseManagementPageViewModel.
 */
package com.privivio.cura.client.component.request.card.citizen;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.CaseManagementPageViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;

import java.util.List;

import javax.inject.Inject;

public class CitizenAllRequestsCardViewModel extends AbstractCitizenRequestCardViewModel {
	/**
	 * Kept here because the parent's requestService field is private and this class needs it in
	 * getActiveRequestsForCitizen.
	 */
	private final RequestService requestService;

	/**
	 * Built by dependency injection; every dependency is passed straight to the parent
	 * constructor.
	 */
	@Inject
	public CitizenAllRequestsCardViewModel(NavigationService navigationService,
			DialogService dialogService,
			AsyncExecutor executor,
			CuraBus curaBus,
			ResourceManager resourceManager,
			RequestService requestService,
			CitizenContext citizenContext,
			PractitionerService practitionerService,
			OrganizationService organizationService,
			DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel,
			ValueSetService valueSetService,
			UserAuthorizer userAuthorizer,
			UserContext userContext,
			CitizenService citizenService) {
		super(navigationService,
				dialogService,
				executor,
				curaBus,
				resourceManager,
				requestService,
				citizenContext,
				practitionerService,
				organizationService,
				dynamicObservationSelectObservationViewModel,
				valueSetService,
				userAuthorizer,
				userContext,
				citizenService);
		this.requestService = requestService;
		// Set after super() because emptyViewModel belongs to the parent and only exists once the
		// parent constructor has run.
		emptyViewModel.setValue(resourceManager.getResource("no_active_requests"));
	}

	@Override
	protected boolean shouldShowEmptyLabel() {
		// Returns true unconditionally, so this card never suppresses the empty label.
		return true;
	}

	@Override
	public HelpIdEnum getHelpId() {
		return HelpIdEnum.CITIZEN_ALL_REQUESTS_CARD_APP;
	}

	@Override
	protected List<RequestModel> getActiveRequestsForCitizen(IdDt targetCitizenId) throws ServiceException {
		// Uses the variant of the service call that includes request decisions, which the item
		// view models receive along with the request.
		return requestService.getActiveRequestsForCitizenIncludingDecisions(targetCitizenId);
	}

	@Override
	protected NavigationTarget getBackTargetForHeader() {
		// Creates a new target on every call; the parent's constructor, its header handler and
		// each item all call this method.
		return new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CaseManagementPageViewModel.class);
	}
}
