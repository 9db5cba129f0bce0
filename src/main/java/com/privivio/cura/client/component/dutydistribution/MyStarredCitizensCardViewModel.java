/*
 * Builds the list shown on a card of the current practitioner's starred citizens, but only while
 * the user is logged in on a care home. getDataInBackground loads the starred citizens first. It
 * then fetches their shift tasks, their unsynchronized status, their triage plans and, when the
 * user has the risk-behaviour functional profile, their risk colours, and joins these per citizen
 * by id part into one list item each. A citizen-synchronized event triggers an immediate
 * dataChanged and also sets a flag, and resumeShowingContent consumes that flag with one more
 * dataChanged. The view also gets two fixed sorters and a header action that navigates away.
 */
package com.privivio.cura.client.component.dutydistribution;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizeninfo.model.CitizenIdentifierComparator;
import com.privivio.cura.client.component.citizeninfo.model.CitizenNameComparator;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextCardListViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.CardFetchStatus;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskHelper;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.DutyDistributionService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.dataevent.CitizenSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourAssessment;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourProfile;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStarredCitizensCardViewModel extends AbstractUserContextCardListViewModel<MyStarredCitizensCardListItemViewModel>
{
	/**
	 * Set on the main thread by citizenSynchronized and cleared in resumeShowingContent, so each
	 * synchronization event causes exactly one extra dataChanged at the next resume.
	 */
	private boolean shouldUpdateData = false;
	private final CitizenSwitcherService citizenSwitcherService;
	private final DutyDistributionService dutyDistributionService;
	private final TriagePlanService triagePlanService;
	private final IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI;
	private final UserAuthorizer userAuthorizer;
	private final CareHomeTaskService careHomeTaskService;
	private final ResourceManager resourceManager;
	private final NavigationService navigationService;
	private final LoginHierarchyService loginHierarchyService;
	private final SynchronizedCitizensDBService synchronizedCitizensDBService;
	/**
	 * Built once in the constructor, and the same fixed-size list from Arrays.asList is returned
	 * on every call to getListSorterModelsForCard.
	 */
	private final List<ListSorterModel<MyStarredCitizensCardListItemViewModel>> citizenListSorters;

	@Inject
	public MyStarredCitizensCardViewModel(CuraBus bus,
										  AsyncExecutor asyncExecutor,
										  DialogService dialogService,
										  UserContext userContext,
										  CitizenContext citizenContext,
										  CitizenSwitcherService citizenSwitcherService,
										  DutyDistributionService dutyDistributionService,
										  TriagePlanService triagePlanService,
										  IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI,
										  UserAuthorizer userAuthorizer,
										  CareHomeTaskService careHomeTaskService,
										  ResourceManager resourceManager,
										  NavigationService navigationService,
										  LoginHierarchyService loginHierarchyService,
										  SynchronizedCitizensDBService synchronizedCitizensDBService)
	{
		// The first five arguments belong to the superclass; the remaining services are kept for
		// the background load, the list items and navigation.
		super(bus, asyncExecutor, dialogService, userContext, citizenContext);
		this.citizenSwitcherService = citizenSwitcherService;
		this.dutyDistributionService = dutyDistributionService;
		this.triagePlanService = triagePlanService;
		this.riskBehaviourAssessmentServiceAPI = riskBehaviourAssessmentServiceAPI;
		this.userAuthorizer = userAuthorizer;
		this.careHomeTaskService = careHomeTaskService;
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;
		this.loginHierarchyService = loginHierarchyService;
		this.synchronizedCitizensDBService = synchronizedCitizensDBService;
		// Two sorters in this order: a DATE-type sorter comparing by CitizenIdentifierComparator
		// with its flag true, and a NAME-type sorter comparing by CitizenNameComparator with its
		// flag false.
		citizenListSorters = Arrays.asList(new ListSorterModel<>(true, new CitizenIdentifierComparator(), ListSorterModel.ListSorterType.DATE), new ListSorterModel<>(false, new CitizenNameComparator(), ListSorterModel.ListSorterType.NAME));
	}

	@Override
	public HelpIdEnum getHelpId()
	{
		return HelpIdEnum.USER_MY_STARRED_CITIZENS_CARD_APP;
	}

	/**
	 * Delivered on the main thread because of ThreadMode.MAIN; it signals a change at once and
	 * also marks that the card should signal again when it next resumes showing content.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void citizenSynchronized(CitizenSynchronizedEvent citizenSynchronizedEvent)
	{
		dataChanged();
		shouldUpdateData = true;
	}

	/**
	 * Synchronized, so the read-then-clear of shouldUpdateData is not interleaved with another
	 * synchronized call on this instance; the extra dataChanged happens before the superclass
	 * resumes.
	 */
	@Override
	public synchronized void resumeShowingContent(CardFetchStatus reason)
	{
		if (shouldUpdateData)
		{
			dataChanged();
			shouldUpdateData = false;
		}

		super.resumeShowingContent(reason);
	}

	@Override
	public final List<ListSorterModel<MyStarredCitizensCardListItemViewModel>> getListSorterModelsForCard()
	{
		return citizenListSorters;
	}

	/**
	 * Joins several lookups keyed by citizen id part into list items, one per starred citizen and
	 * in the same order; exceptions from any service call propagate to the caller.
	 */
	@Override
	protected List<MyStarredCitizensCardListItemViewModel> getDataInBackground() throws ServiceException, PlatformServiceException
	{
		// Only load citizens when logged in on a care home
		if(loginHierarchyService.isOnCareHome() == false)
		{
			// Not on a care home, so no service is called and the card shows an empty list.
			return Collections.emptyList();
		}
		else
		{
			// This list drives every later lookup and fixes the order of the resulting items.
			List<Citizen> myStarredCitizensOnThisCareHome = dutyDistributionService.getMyStarredCitizensOnThisCareHome(userContext.getPractitionerReference());

			// Tasks are grouped under a String key, which is matched below with
			// citizen.getIdPart().
			MultiMap<String, CuraCareHomeTask> careHomeTasksForShift = careHomeTaskService.getCareHomeTasksForShift(myStarredCitizensOnThisCareHome);
			Set<Citizen> unsynchronizedCitizens = synchronizedCitizensDBService.findUnsynchronizedCitizens(myStarredCitizensOnThisCareHome);
			// The ids are collected as IdDt for the triage and risk calls, while the per-citizen
			// lookups below use getIdPart strings.
			List<IdDt> citizenIds = myStarredCitizensOnThisCareHome.stream().map(Citizen::getId).collect(Collectors.toList());
			Map<String, TriagePlanIndicationDTO> triagePlansForUserContext = triagePlanService.getTriagePlansForUserContext(citizenIds);
			// Without the RISK_BEHAVIOUR_MODULE profile the service is not called and the map is
			// empty, so every citizen gets no risk colour.
			Map<String, RiskBehaviourColorValueSet> riskColorsByCitizenId = userAuthorizer.hasFunctionalProfile(FunctionalProfile.RISK_BEHAVIOUR_MODULE) ? riskBehaviourAssessmentServiceAPI.getRiskAssessmentPrimaryColorsForCitizens(KotlinHelper.convertToKotlinIds(citizenIds)) : Collections.emptyMap();

			// Indexing by id part makes the membership test below compare id strings instead of
			// relying on Citizen equality; if two citizens share an id part, the later one is the
			// one stored.
			Map<String, Citizen> unsynchronizedCitizensById = new HashMap<>();
			for (Citizen unsynchronizedCitizen : unsynchronizedCitizens)
			{
				unsynchronizedCitizensById.put(unsynchronizedCitizen.getIdPart(), unsynchronizedCitizen);
			}

			List<MyStarredCitizensCardListItemViewModel> viewModels = new ArrayList<>();

			for (Citizen citizen : myStarredCitizensOnThisCareHome)
			{
				boolean isCitizenUnsynchronized = unsynchronizedCitizensById.containsKey(citizen.getIdPart());
				// Tasks are narrowed to the user's role and provider for display.
				Set<CuraCareHomeTask> tasksForCitizenAndRole = CareHomeTaskHelper.filterByUserRoleAndProvider(careHomeTasksForShift.get(citizen.getIdPart()), userContext.getUserRole(), loginHierarchyService);
				// The nurse-level check uses the unfiltered tasks, so it can be true even when the
				// filtered set for this role is empty.
				boolean hasNurseLevelTasks = CareHomeTaskHelper.nurseLevelTasksExist(careHomeTasksForShift.get(citizen.getIdPart()));

				// Both lookups give null for a citizen without an entry, and the item is built
				// with that null.
				TriagePlanIndicationDTO triagePlanIndicationDTO = triagePlansForUserContext.get(citizen.getIdPart());
				RiskBehaviourColorValueSet riskBehaviourColorValueSet = riskColorsByCitizenId.get(citizen.getIdPart());

				MyStarredCitizensCardListItemViewModel listItemViewModel = new MyStarredCitizensCardListItemViewModel(citizen, triagePlanIndicationDTO, riskBehaviourColorValueSet, resourceManager, isCitizenUnsynchronized, tasksForCitizenAndRole,
						hasNurseLevelTasks, citizenContext, citizenSwitcherService);

				viewModels.add(listItemViewModel);
			}

			return viewModels;
		}
	}

	/**
	 * Names the five FHIR wrapper types this card's data is drawn from: citizens, care-home tasks,
	 * triage plans, risk-behaviour profiles and risk-behaviour assessments.
	 */
	@Override
	protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed()
	{
		return Arrays.asList(CuraCitizen.class, CuraCareHomeTask.class, CuraTriagePlan.class, RiskBehaviourProfile.class, RiskBehaviourAssessment.class);
	}

	/**
	 * Each call returns a new action; running it navigates to the my-citizens overview and does
	 * not change this card's data.
	 */
	public SimpleAction getHeaderClickedAction()
	{
		return ()->{
			navigationService.navigateTo(NavigationNameValue.MY_CITIZENS_OVERVIEW);
		};
	}
}
