/*
 * Builds the display state for one request card from a RequestModel. The constructor copies the
 * reason, referral text and received date into view models, and turns each case into a
 * CaseItemViewModel. It then gathers waiting periods from every case and from the request itself,
 * drops those already ended, and sorts the rest. The case, wait and referral sections start GONE
 * and become visible only when their data is present. Subclasses supply the citizen-name default
 * visibility and the click model, and the first of these is read while the constructor is still
 * running.
 */
package com.privivio.cura.client.component.request.card;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.request.model.CaseItemViewModel;
import com.privivio.cura.client.component.request.waits.WaitPeriodOverviewItemUIModel;
import com.privivio.cura.client.component.request.waits.requestWaits.RequestWaitPeriodItemViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview.WaitingPeriodDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameAndIdViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.services.api.configuration.housing.HousingCasesConfiguration;
import com.privivio.cura.services.api.configuration.requestdecision.RequestDecisionsConfiguration;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.FSIIIReferredFrom;
import com.privivio.cura.services.api.realvaluesets.RequestTaskCaseCustomerStatus;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;
import com.privivio.cura.services.api.valuesets.RequestType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public abstract class AbstractRequestCardItemViewModel {
	protected final CitizenNameAndIdViewModel citizenNameVisibility;
	/**
	 * Shows the request date (set in the constructor) using the date-and-time pattern.
	 */
	protected final DateLabelWidgetViewModel receivedDate = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
	protected final NavigationService navigationService;
	/**
	 * No code in this class adds entries, so the list stays empty unless code outside this class
	 * fills it; it is exposed through getActions.
	 */
	protected final ObservableArrayList<EnablementPopupAction> actions = new ObservableArrayList<>();
	protected final RequestType requestType;
	protected final StringViewModel referredFrom;
	protected final StringViewModel cause;
	protected final RequestModel request;
	protected final ResourceManager resourceManager;
	/**
	 * All three visibility models start GONE and are only switched on by the constructor or its
	 * helpers, never back off.
	 */
	protected final VisibilityAndEnablementViewModel casesVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
	protected final VisibilityAndEnablementViewModel waitVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
	protected final VisibilityAndEnablementViewModel referredFromVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
	protected final ObservableArrayList<CaseItemViewModel> cases = new ObservableArrayList<>();
	protected final ObservableArrayList<RequestWaitPeriodItemViewModel> waitPeriods = new ObservableArrayList<>();
	private final UserContext userContext;

	/**
	 * getCitizenNameDefaultVisibility is a virtual call made during construction, so a subclass
	 * override runs before that subclass's own fields are assigned and must not depend on them.
	 */
	public AbstractRequestCardItemViewModel(CitizenContext currentCitizenContext,
			CitizenService citizenService,
			DialogService dialogService,
			DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel,
			HousingCasesConfiguration housingCasesConfiguration,
			NavigationParameter backParameter,
			NavigationService navigationService,
			OrganizationService organizationService,
			PractitionerService practitionerService,
			UserAuthorizer userAuthorizer,
			UserContext userContext,
			ValueSet<CuraCaseTypes> curaCaseTypesSet,
			ValueSet<FSIIIReferredFrom> fsiiiReferredFromSet,
			ValueSet<RequestTaskCaseCustomerStatus> requestTaskCaseCustomerStatusSet,
			ResourceManager resourceManager,
			RequestModel request,
			RequestDecisionsConfiguration requestDecisionsConfiguration) {
		this.cause = new StringViewModel(request.getReason());
		this.citizenNameVisibility = new CitizenNameAndIdViewModel(currentCitizenContext);
		this.citizenNameVisibility.getVisibilityModel().setValue(getCitizenNameDefaultVisibility());
		this.navigationService = navigationService;
		this.request = request;
		this.resourceManager = resourceManager;
		requestType = request.getType();
		// request.getReferredFrom() is dereferenced directly, so it must not be null; an empty
		// display string keeps the referral row GONE.
		referredFrom = new StringViewModel(request.getReferredFrom().getDisplay());
		if (!referredFrom.isEmpty()) {
			referredFromVisibilityModel.setVisibleAndEnabled();
		}
		receivedDate.setValue(request.getRequestDate());
		this.userContext = userContext;

		// Case waits are added first and request-level waits last; the final order comes from the
		// sort in initWaitingPeriods, not from this list.
		List<CuraWaitingPeriod> allWaits = new ArrayList<>();
		List<CaseModel> caseModels = request.getCaseModels();
		// A null or empty case list skips initCases, leaving the cases section GONE and the list
		// empty.
		if (caseModels != null && !caseModels.isEmpty()) {
			initCases(caseModels,
					request,
					resourceManager,
					backParameter,
					navigationService,
					currentCitizenContext,
					practitionerService,
					organizationService,
					dynamicObservationSelectObservationViewModel,
					curaCaseTypesSet,
					userAuthorizer,
					citizenService,
					requestDecisionsConfiguration,
					dialogService,
					requestTaskCaseCustomerStatusSet,
					housingCasesConfiguration);
			for (CaseModel caseModel : caseModels) {
				allWaits.addAll(caseModel.getWaitingPeriods());
			}
		}
		// Request-level waits are added even when the request has no cases, so a request with no
		// cases can still show waits.
		allWaits.addAll(request.getWaitingPeriods());

		// With no waits at all, the wait section stays GONE and waitPeriods stays empty.
		if (!allWaits.isEmpty()) {
			initWaitingPeriods(allWaits, userAuthorizer, currentCitizenContext);
		}
	}

	private void initCases(List<CaseModel> caseModels,
			RequestModel request,
			ResourceManager resourceManager,
			NavigationParameter backParameter,
			NavigationService navigationService,
			CitizenContext context,
			PractitionerService practitionerService,
			OrganizationService organizationService,
			DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel,
			ValueSet<CuraCaseTypes> curaCaseTypesSet,
			UserAuthorizer userAuthorizer,
			CitizenService citizenService,
			RequestDecisionsConfiguration requestDecisionConfiguration,
			DialogService dialogService,
			ValueSet<RequestTaskCaseCustomerStatus> requestTaskCaseStatusValueSet,
			HousingCasesConfiguration housingCasesConfiguration) {
		// The section is marked visible before the list is filled, and stays visible even if the
		// list ends up empty.
		casesVisibilityModel.setVisibleAndEnabled();
		// Each CaseModel maps to exactly one CaseItemViewModel in the same order; every case
		// shares the same services, value sets and configuration.
		List<CaseItemViewModel> collectedCases = caseModels.stream()
				.map(caseModel -> CaseItemViewModel.createModelForRequestCard(caseModel,
						resourceManager,
						backParameter,
						navigationService,
						request,
						context,
						userAuthorizer,
						practitionerService,
						organizationService,
						dynamicObservationSelectObservationViewModel,
						curaCaseTypesSet,
						citizenService,
						requestDecisionConfiguration,
						dialogService,
						requestTaskCaseStatusValueSet,
						housingCasesConfiguration))
				.collect(Collectors.toList());
		// Replaces the whole contents in one step rather than appending, so the list holds only
		// the cases from this request.
		cases.replaceAll(collectedCases);
	}

	private void initWaitingPeriods(List<CuraWaitingPeriod> waitAll, UserAuthorizer userAuthorizer, CitizenContext context) {
		// Visibility is switched on before filtering, so if every period has already ended the
		// section shows with no items.
		waitVisibilityModel.setVisibleAndEnabled();
		// The current time is read once so every period is judged against the same instant.
		Date current = Calendar.getInstance().getTime();
		long currentTimeMillis = current.getTime();
		// Example: with one period that ended yesterday and one with no end, only the open-ended
		// one is wrapped. Stream.sorted() uses the item view model's natural ordering, so
		// RequestWaitPeriodItemViewModel must be Comparable or sorting throws ClassCastException.
		waitPeriods.replaceAll(waitAll.stream()
				.filter(cwp -> shouldWaitingTimeBeVisible(cwp.getPeriod().getEnd(), currentTimeMillis))
				.map(cuwp -> new RequestWaitPeriodItemViewModel(
						new WaitPeriodOverviewItemUIModel(WaitingPeriodDTO.map(cuwp)),
						null,
						userAuthorizer))
				.sorted()
				.collect(Collectors.toList()));
	}

	/**
	 * A null end date means the period is open-ended and stays visible. Because the comparison is
	 * strict, an end equal to the current millisecond counts as ended: end 10:00:00.000 at now
	 * 10:00:00.000 is hidden.
	 */
	private boolean shouldWaitingTimeBeVisible(Date endDate, long currentTimeMillis) {
		return endDate == null || endDate.getTime() > currentTimeMillis;
	}

	public RequestType getRequestType() {
		return requestType;
	}

	public StringViewModel getReferredFrom() {
		return referredFrom;
	}

	public StringViewModel getCause() {
		return cause;
	}

	public DateLabelWidgetViewModel getReceivedDate() {
		return receivedDate;
	}

	public RequestModel getRequest() {
		return request;
	}

	/**
	 * Returns the observable wrapper so views follow replaceAll updates, not the backing list
	 * itself.
	 */
	public ObservableItems<CaseItemViewModel> getCases() {
		return cases.getObservableItems();
	}

	public CitizenNameAndIdViewModel getCitizenName() {
		return citizenNameVisibility;
	}

	public ObservableItems<RequestWaitPeriodItemViewModel> getWaitPeriods() {
		return waitPeriods.getObservableItems();
	}

	public VisibilityAndEnablementViewModel getCasesVisibilityModel() {
		return casesVisibilityModel;
	}

	public VisibilityAndEnablementViewModel getWaitVisibilityModel() {
		return waitVisibilityModel;
	}

	public ObservableItems<EnablementPopupAction> getActions() {
		return actions.getObservableItems();
	}

	public VisibilityAndEnablementViewModel getReferredFromVisibilityModel() {
		return referredFromVisibilityModel;
	}

	/**
	 * Called from the constructor; see the note there on initialization order.
	 */
	protected abstract VisibilityAndEnablement getCitizenNameDefaultVisibility();

	/**
	 * Each subclass decides what tapping the card does.
	 */
	public abstract ButtonViewModel getOnClickModel();

}
