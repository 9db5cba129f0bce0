/*
 * Base for a citizen-context card that lists a citizen's requests. On each background load it asks
 * the subclass for the citizen's active requests and builds one
 * CitizenOverviewRequestCardItemViewModel per request. The value sets and decision configuration
 * are fetched once per load and shared by all items. The items are then sorted with
 * RequestComparator. The constructor registers a floating action that opens request creation,
 * enabled only for users holding WriteRequest. Subclasses also choose the back target used by that
 * action, by each item and by the header, which opens the all-requests page.
 */
package com.privivio.cura.client.component.request.card.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.request.card.RequestComparator;
import com.privivio.cura.client.component.request.model.CreateRequestNavigationParameter;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABNavigationAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.services.api.configuration.requestdecision.RequestDecisionsConfiguration;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.FSIIIReferredFrom;
import com.privivio.cura.services.api.realvaluesets.RequestTaskCaseCustomerStatus;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements CuraBusUser and passes the bus to the parent card list class.
 */
public abstract class AbstractCitizenRequestCardViewModel extends AbstractCitizenContextCardListViewModel<CitizenOverviewRequestCardItemViewModel>
		implements CuraBusUser {
	protected final NavigationService navigationService;
	private final ResourceManager resourceManager;
	private final RequestService requestService;
	private final PractitionerService practitionerService;
	private final OrganizationService organizationService;
	private final DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel;
	private final ValueSetService valueSetService;
	private final UserAuthorizer userAuthorizer;
	private final CitizenService citizenService;

	public AbstractCitizenRequestCardViewModel(NavigationService navigationService,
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
		super(curaBus, executor, dialogService, citizenContext, userContext);
		this.navigationService = navigationService;
		this.resourceManager = resourceManager;
		this.requestService = requestService;
		this.practitionerService = practitionerService;
		this.organizationService = organizationService;
		this.valueSetService = valueSetService;
		this.dynamicObservationSelectObservationViewModel = dynamicObservationSelectObservationViewModel;
		this.citizenService = citizenService;
		this.userAuthorizer = userAuthorizer;
		// getBackTargetForHeader is abstract and is called here during construction, so a subclass
		// implementation runs before that subclass's constructor body and must not depend on its
		// own fields.
		actions.add(new AddRequestFabAction(resourceManager.getResource("request_create"),
				new NavigationTarget(NavigationNameValue.REQUEST),
				new CreateRequestNavigationParameter(getBackTargetForHeader())));
	}

	@Override
	protected final List<CitizenOverviewRequestCardItemViewModel> getDataInBackground() throws ServiceException {
		// The citizen id comes from whichever citizen is current in the context at load time.
		List<RequestModel> activeRequests = getActiveRequestsForCitizen(citizenContext.getCurrentCitizenReference().getId());
		// The value sets are looked up once per load rather than once per request, and the same
		// instances are passed to every item.
		ValueSet<CuraCaseTypes> curaCaseTypesSet = valueSetService.getValueSetByDefinition(CuraCaseTypes.class);
		final ValueSet<FSIIIReferredFrom> fsiiiReferredFromSet = valueSetService.getValueSetByDefinition(FSIIIReferredFrom.class);
		ValueSet<RequestTaskCaseCustomerStatus> requestTaskCaseCustomerStatusValueSet = valueSetService
				.getValueSetByDefinition(RequestTaskCaseCustomerStatus.class);
		// Presized to the number of requests, since exactly one item is added per request.
		List<CitizenOverviewRequestCardItemViewModel> viewModels = new ArrayList<>(activeRequests.size());
		RequestDecisionsConfiguration requestDecisionConfiguration = requestService.getRequestDecisionConfiguration();
		for (RequestModel activeRequest : activeRequests) {
			// getBackTargetForHeader is called for each item, so each item gets its own target
			// object.
			viewModels.add(new CitizenOverviewRequestCardItemViewModel(activeRequest,
					resourceManager,
					getBackTargetForHeader(),
					navigationService,
					citizenContext,
					userAuthorizer,
					practitionerService,
					organizationService,
					dynamicObservationSelectObservationViewModel,
					curaCaseTypesSet,
					fsiiiReferredFromSet,
					userContext,
					citizenService,
					requestDecisionConfiguration,
					dialogService,
					requestTaskCaseCustomerStatusValueSet));
		}

		// Sorting after construction puts the cards in the order RequestComparator defines,
		// whatever order the service returned.
		Collections.sort(viewModels, new RequestComparator());
		return viewModels;
	}

	@Override
	protected final List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
		// Returns a fixed-size list of the four wrapper types: request, request decision, dynamic
		// observation and case.
		return Arrays.asList(CuraRequest.class, CuraRequestDecision.class, CuraDynamicObservation.class, CuraCase.class);
	}

	protected abstract NavigationTarget getBackTargetForHeader();

	/**
	 * Opens the all-requests page, passing the same back target the subclass supplies so
	 * navigation can return to the card's page.
	 */
	public void onTouchHeader() {
		navigationService.navigateTo(NavigationNameValue.ALL_REQUESTS, new CreateNavigationParameter(getBackTargetForHeader()));
	}

	protected abstract List<RequestModel> getActiveRequestsForCitizen(IdDt targetCitizenId) throws ServiceException;

	/**
	 * Non-static inner class so isEnabled can read the outer card's userAuthorizer.
	 */
	private class AddRequestFabAction extends FABNavigationAction {

		AddRequestFabAction(String name, NavigationTarget navigationTarget, NavigationParameter navigationParameter) {
			super(name, navigationTarget, navigationParameter);
		}

		@Override
		public boolean isEnabled() {
			// The permission is checked each time the action is asked whether it is enabled, not
			// stored when the action is created.
			return userAuthorizer.hasPermission(CuraPermissions.WriteRequest);
		}
	}
}
