/*
 * Builds the view model for one case inside a request: it holds the case model and its level-1 and
 * optional level-2 case type codings, and derives the label, boolean and visibility models the UI
 * binds to. Four static factories feed one private constructor. The two factories for new cases
 * also copy wait periods into the case model and write the UI selections back. The constructor
 * works out the decision state, builds the practitioner and organization search models that report
 * to a shared notifier, and fills the popup action list by citizen context, permissions and case
 * state. Setters that change the case refresh the derived models through updateViewModelValues,
 * and saveModelToResource copies the UI selections back into the case model.
 */
package com.privivio.cura.client.component.request.model;

import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;

import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownContextNavigationParameter;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.component.practitioner.PractitionerSearchViewModel;
import com.privivio.cura.client.component.request.waits.WaitPeriodOverviewItemUIModel;
import com.privivio.cura.client.component.request.waits.WaitPeriodOverviewUIModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.CaseTypeModel;
import com.privivio.cura.client.core.domain.request.ReasonCompletedDisplayString;
import com.privivio.cura.client.core.domain.request.RequestDecisionModel;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.RequestOverviewService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingCaseConfigHelper;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.configuration.housing.HousingCasesConfiguration;
import com.privivio.cura.services.api.configuration.requestdecision.RequestDecisionsConfiguration;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.RequestTaskCaseCustomerStatus;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.HousingCaseTypeValueSet;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Instances come only from the static factories below, because the constructor is private.
 */
public class CaseItemViewModel {

	/**
	 * Never null after construction, because the constructor puts an expired placeholder coding in
	 * place of a missing level-1 type.
	 */
	private final Coding<CuraCaseTypes> level1CaseType;
	/**
	 * Null when the case has only a level-1 type. It decides which coding saveModelToResource
	 * writes into the case and whether hasLevel2CaseTypeModel is true.
	 */
	private Coding<CuraCaseTypes> currentlySelectedLevel2CaseType;

	private final CaseModel caseModel;
	private final ResourceManager resourceManager;
	private final NavigationParameter backTarget;
	private final NavigationService navigationService;
	/**
	 * Null for cases created through the two new-case factories; addDecisionCase,
	 * getRequestDecisionInProgress and navigateToObservationsBrowser each check for that.
	 */
	private final RequestModel request;

	/**
	 * Set once by getRequestDecisionInProgress during construction. It gates the edit-type and
	 * delete actions and, together with the active state, enables DecideCaseAction.
	 */
	private boolean mayCreateNewDecision;
	private boolean hasDecisionToShow;
	/**
	 * The decision the request holds for this case, or null when there is none or no request is
	 * loaded.
	 */
	private RequestDecisionModel requestDecisionModel;

	/**
	 * Filled only in the constructor and exposed to the UI through getActions.
	 */
	private final ObservableArrayList<EnablementPopupAction> actions = new ObservableArrayList<>();

	/**
	 * Shared by most labels and by the three search models. updateVisibilityAndEnablement makes it
	 * visible and enabled for an active case and visible but disabled otherwise.
	 */
	private final VisibilityAndEnablementViewModel enabledWhenCaseIsActive = new VisibilityAndEnablementViewModel();
	/**
	 * The inverse of enabledWhenCaseIsActive: gone for an active case and visible but disabled for
	 * an inactive one.
	 */
	private final VisibilityAndEnablementViewModel goneWhenCaseIsActive = new VisibilityAndEnablementViewModel();
	private final VisibilityAndEnablementViewModel actionsVisibility = new VisibilityAndEnablementViewModel(
			VisibilityAndEnablement.VISIBLE_AND_ENABLED);

	/**
	 * Has its own visibility model, which updateVisibilityAndEnablement changes only while a
	 * level-2 type is selected.
	 */
	private final LabelWidgetViewModel caseTypeHeaderStringModel = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel());
	private final LabelWidgetViewModel caseTypeStringModel = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel(enabledWhenCaseIsActive));
	private final LabelWidgetViewModel combinedCaseItemTypeStringModel = new LabelWidgetViewModel(
			enabledWhenCaseIsActive);
	private final LabelWidgetViewModel caseCommentDisplayModel = new LabelWidgetViewModel(enabledWhenCaseIsActive);
	private final LabelWidgetViewModel statusCaseItemStringModel = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel(enabledWhenCaseIsActive));
	private final LabelWidgetViewModel statusCaseItemModelInTable = new LabelWidgetViewModel(enabledWhenCaseIsActive);
	private final LabelWidgetViewModel decisionCaseItemStringModel = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel(enabledWhenCaseIsActive));
	/**
	 * Bound to goneWhenCaseIsActive, so the closing or deletion reason appears only once the case
	 * is no longer active.
	 */
	private final LabelWidgetViewModel inactiveReasonStringModel = new LabelWidgetViewModel(goneWhenCaseIsActive);
	private final LabelWidgetViewModel responsibleLabelStringModel = new LabelWidgetViewModel(enabledWhenCaseIsActive);

	private final BooleanViewModel hasLevel2CaseTypeModel = new BooleanViewModel();
	private final BooleanViewModel activeCaseModel = new BooleanViewModel();
	private final BooleanViewModel mayCreateDecisionModel = new BooleanViewModel();
	private final BooleanViewModel hasDecisionToShowModel = new BooleanViewModel();
	/**
	 * Starts empty and is filled only when the request's decision for this case has an unfinished
	 * part.
	 */
	private final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel
			.createEmpty();
	/**
	 * Set from caseModel.hasAttachments at the end of the constructor.
	 */
	private VisibilityAndEnablementViewModel attachmentViewModelOnCase = new VisibilityAndEnablementViewModel(
			VisibilityAndEnablement.GONE);

	private final PractitionerSearchViewModel practitioners;
	private final PractitionerSearchViewModel secondaryPractitioners;
	private final AllOrganizationSearchViewModel organizations;

	/**
	 * Cleared when the user lacks WriteCase permission, and passed on when the observation
	 * drill-down is opened.
	 */
	private boolean allowEdit = true;

	private final DynamicObservationSelectObservationViewModel selectObservationViewModel;

	/**
	 * Builds the item for a freshly chosen level-1 type with no level-2 type and no request. The
	 * citizen reference comes from the current citizen context. The given wait periods are
	 * converted and stored on the case, and the UI selections are written back before the item is
	 * returned.
	 */
	public static CaseItemViewModel createModelFromNewLevel1Case(CaseModel caseModel,
			Coding<CuraCaseTypes> level1CaseType, ResourceManager resourceManager,
			CaseItemActionModel caseItemActionModel, PractitionerService practitionerService,
			NavigationParameter backTarget, NavigationService navigationService, CitizenContext citizenContext,
			UserAuthorizer authorizer, OrganizationService organizationService,
			StringViewModel dependingNotifierAsStringViewModel,
			DynamicObservationSelectObservationViewModel selectObservationViewModel,
			Collection<WaitPeriodOverviewItemUIModel> waitPeriods, CitizenService citizenService,
			RequestDecisionsConfiguration decisionConf, DialogService dialogService,
			ValueSet<RequestTaskCaseCustomerStatus> requestTaskCaseCustomerStatusValueSet,
			HousingCasesConfiguration housingCasesConfiguration) {
		CaseItemViewModel newCaseItem = new CaseItemViewModel(caseModel, level1CaseType, null, resourceManager,
				caseItemActionModel, practitionerService, backTarget, navigationService, null, citizenContext,
				authorizer, organizationService, dependingNotifierAsStringViewModel, selectObservationViewModel,
				citizenService, decisionConf, citizenContext.getCurrentCitizenReference(), dialogService,
				requestTaskCaseCustomerStatusValueSet, housingCasesConfiguration);

		// This runs after the constructor, so the search models already exist when
		// getCaseModelForPersistence copies their results into the case.
		List<CuraWaitingPeriod> waitingPeriods = unwrapCuraWaitingPeriods(waitPeriods);
		CaseModel caseModelForPersistence = newCaseItem.getCaseModelForPersistence();
		caseModelForPersistence.setWaitingPeriods(waitingPeriods);
		newCaseItem.saveModelToResource();

		return newCaseItem;
	}

	/**
	 * Converts each UI wait period into its FHIR wrapper, keeping iteration order. An empty
	 * collection gives an empty list.
	 */
	private static List<CuraWaitingPeriod> unwrapCuraWaitingPeriods(
			Collection<WaitPeriodOverviewItemUIModel> waitPeriodOverviewItems) {
		List<CuraWaitingPeriod> list = new ArrayList<>();
		for (WaitPeriodOverviewItemUIModel item : waitPeriodOverviewItems) {
			list.add(item.makeFhirModelFromUIModel());
		}
		return list;
	}

	/**
	 * Same as the level-1 factory, except that the caller picks a level-2 type and the level-1
	 * type is derived from it.
	 */
	public static CaseItemViewModel createModelFromNewLevel2Case(CaseModel caseModel,
			Coding<CuraCaseTypes> level2CaseType, ResourceManager resourceManager,
			CaseItemActionModel caseItemActionModel, PractitionerService practitionerService,
			NavigationParameter backTarget, NavigationService navigationService, CitizenContext citizenContext,
			UserAuthorizer authorizer, OrganizationService organizationService,
			StringViewModel dependingNotifierAsStringViewModel,
			DynamicObservationSelectObservationViewModel selectObservationViewModel,
			Collection<WaitPeriodOverviewItemUIModel> waitPeriods, ValueSet<CuraCaseTypes> caseTypeValueSet,
			CitizenService citizenService, RequestDecisionsConfiguration decisionConf, DialogService dialogService,
			ValueSet<RequestTaskCaseCustomerStatus> requestTaskCaseCustomerStatusValueSet,
			HousingCasesConfiguration housingCasesConfiguration) {
		// Looks up the level-1 parent in the case type value set. If no parent comes back, the
		// constructor uses the expired placeholder instead.
		Coding<CuraCaseTypes> level1CaseType = caseTypeValueSet.getParentCodingFromChildCoding(level2CaseType);

		CaseItemViewModel newCaseItem = new CaseItemViewModel(caseModel, level1CaseType, level2CaseType, resourceManager,
				caseItemActionModel, practitionerService, backTarget, navigationService, null, citizenContext,
				authorizer, organizationService, dependingNotifierAsStringViewModel, selectObservationViewModel,
				citizenService, decisionConf, citizenContext.getCurrentCitizenReference(), dialogService,
				requestTaskCaseCustomerStatusValueSet, housingCasesConfiguration);

		List<CuraWaitingPeriod> waitingPeriods = unwrapCuraWaitingPeriods(waitPeriods);
		CaseModel caseModelForPersistence = newCaseItem.getCaseModelForPersistence();
		caseModelForPersistence.setWaitingPeriods(waitingPeriods);
		newCaseItem.saveModelToResource();

		return newCaseItem;
	}

	/**
	 * Builds an editable item for an existing case, taking both type levels from the case model.
	 * The action model must not be null, because it decides that the editing actions are added.
	 * request must not be null either, because its citizen is read here.
	 */
	public static CaseItemViewModel createModelForEditingFromExistingCase(CaseModel caseModel,
			ResourceManager resourceManager, CaseItemActionModel caseItemActionModel,
			PractitionerService practitionerService, RequestModel request, NavigationParameter backTarget,
			NavigationService navigationService, CitizenContext citizenContext, UserAuthorizer authorizer,
			OrganizationService organizationService, StringViewModel dependingNotifierAsStringViewModel,
			DynamicObservationSelectObservationViewModel selectObservationViewModel,
			ValueSet<CuraCaseTypes> caseTypeValueSet, CitizenService citizenService,
			RequestDecisionsConfiguration decisionConf, DialogService dialogService,
			ValueSet<RequestTaskCaseCustomerStatus> requestTaskCaseCustomerStatusValueSet,
			HousingCasesConfiguration housingCasesConfiguration) {
		// A null action model here would quietly fall into the request-card branch of the
		// constructor, so it is rejected at once.
		Objects.requireNonNull(caseItemActionModel);

		CaseTypeModel caseTypeModel = caseModel.createCaseTypeModel();

		return new CaseItemViewModel(caseModel, caseTypeModel.caseTypeLevel1, caseTypeModel.caseTypeLevel2,
				resourceManager, caseItemActionModel, practitionerService, backTarget, navigationService, request,
				citizenContext, authorizer, organizationService, dependingNotifierAsStringViewModel,
				selectObservationViewModel, citizenService, decisionConf, request.getCitizen(), dialogService,
				requestTaskCaseCustomerStatusValueSet, housingCasesConfiguration);
	}

	/**
	 * Builds a read-only card item. No action model is passed, so the constructor adds only the
	 * decide and add-observation actions besides the ones every item gets. request must not be
	 * null, because its citizen is read here.
	 */
	public static CaseItemViewModel createModelForRequestCard(CaseModel caseModel, ResourceManager resourceManager,
			NavigationParameter backTarget, NavigationService navigationService, RequestModel request,
			CitizenContext citizenContext, UserAuthorizer authorizer, PractitionerService practitionerService,
			OrganizationService organizationService,
			DynamicObservationSelectObservationViewModel selectObservationViewModel,
			ValueSet<CuraCaseTypes> caseTypeValueSet, CitizenService citizenService,
			RequestDecisionsConfiguration decisionsConfiguration, DialogService dialogService,
			ValueSet<RequestTaskCaseCustomerStatus> requestTaskCaseCustomerStatusValueSet,
			HousingCasesConfiguration housingCasesConfiguration) {
		CaseTypeModel caseTypeModel = caseModel.createCaseTypeModel();

		return new CaseItemViewModel(caseModel, caseTypeModel.caseTypeLevel1, caseTypeModel.caseTypeLevel2,
				resourceManager, null, practitionerService, backTarget, navigationService, request, citizenContext,
				authorizer, organizationService, null, selectObservationViewModel, citizenService, decisionsConfiguration,
				request.getCitizen(), dialogService, requestTaskCaseCustomerStatusValueSet, housingCasesConfiguration);
	}

	/**
	 * Runs in this order: type codings and fields, derived labels, search models wired to the
	 * notifier, decision state, action list, then a final visibility pass. Later steps read state
	 * that earlier steps set.
	 */
	private CaseItemViewModel(CaseModel caseModel, Coding<CuraCaseTypes> level1CaseType,
			Coding<CuraCaseTypes> level2CaseType, ResourceManager resourceManager,
			CaseItemActionModel caseItemActionModel, PractitionerService practitionerService,
			NavigationParameter backTarget, NavigationService navigationService, RequestModel request,
			CitizenContext citizenContext, UserAuthorizer authorizer, OrganizationService organizationService,
			StringViewModel dependingNotifierAsStringViewModel,
			DynamicObservationSelectObservationViewModel selectObservationViewModel, CitizenService citizenService,
			RequestDecisionsConfiguration decisionsConfiguration, Reference<CuraCitizen> citizenReference,
			DialogService dialogService,
			ValueSet<RequestTaskCaseCustomerStatus> requestTaskCaseCustomerStatusValueSet,
			HousingCasesConfiguration housingCasesConfiguration) {
		Objects.requireNonNull(caseModel);

		// Without this fallback, the getDisplay calls in updateViewModelValues would have no
		// level-1 coding to read.
		if (level1CaseType == null) {
			level1CaseType = ValueSet
					.createExpiredParentCoding(resourceManager.getResource("case_expired_level1_display"));
		}

		this.level1CaseType = level1CaseType;
		this.currentlySelectedLevel2CaseType = level2CaseType;
		this.selectObservationViewModel = selectObservationViewModel;
		this.caseModel = caseModel;
		this.resourceManager = resourceManager;
		this.backTarget = backTarget;
		this.navigationService = navigationService;
		this.request = request;

		// Runs before the decision state is known, so the decision flags are still false here. The
		// updateVisibilityAndEnablement call at the end of the constructor brings
		// mayCreateDecisionModel and hasDecisionToShowModel up to date.
		updateViewModelValues();

		ObservableArrayList<EnablementPopupAction> actions = this.actions;

		// All three search models share enabledWhenCaseIsActive, so closing the case disables them
		// along with the labels. Only the organization search is given the citizen reference.
		this.practitioners = new PractitionerSearchViewModel(enabledWhenCaseIsActive, practitionerService,
				Collections.emptyList(), resourceManager, true);
		this.secondaryPractitioners = new PractitionerSearchViewModel(enabledWhenCaseIsActive, practitionerService,
				Collections.emptyList(), resourceManager, true);
		this.organizations = AllOrganizationSearchViewModel.createWithSuggestionsAndVisibility(
				enabledWhenCaseIsActive, organizationService, citizenService, false, citizenReference);
		// Each search model is seeded from the case and then linked to the shared notifier, so a
		// selection change also reaches the depending model.
		initializePractitioners(dependingNotifierAsStringViewModel);
		initializeSecondaryPractitioners(dependingNotifierAsStringViewModel);
		initializeOrganizations(dependingNotifierAsStringViewModel);

		initializeCaseStatus(dependingNotifierAsStringViewModel);

		// Must run before the actions are built, because mayCreateNewDecision and
		// requestDecisionModel decide which actions are added and whether deletion is allowed.
		getRequestDecisionInProgress();

		// Outside a citizen context, no actions are added and the list stays empty.
		if (citizenContext.isInCitizenContext()) {
			if (authorizer.hasPermission(CuraPermissions.WriteCase)) {
				// A non-null action model means the editing screen, which gets the edit, close and
				// waiting-period actions. The else branch serves the request card.
				if (caseItemActionModel != null) {
					// In the editing branch, adding an observation is offered only for a case
					// whose status is FINISHED.
					if (isFinished(caseModel)) {
						actions.add(new AddObservationAction(this, selectObservationViewModel));
					}
					if (this.mayCreateNewDecision) {
						// Changing the case type is offered only when a housing configuration is
						// given and the case type is not daycare, residence or respite care.
						if (housingCasesConfiguration != null
								&& !isHousingCase(caseModel, housingCasesConfiguration)) {
							actions.add(caseItemActionModel.new EditCaseTypeAction(this));
						}
						// Deletion needs a decision that can still be created plus every condition
						// in canDeleteCase.
						if (canDeleteCase(authorizer)) {
							actions.add(caseItemActionModel.new DeleteCaseAction(this));
						}
					}
					// The customer status and the comment can be edited only while the case is
					// active. Closing and the waiting-period view are added in either state.
					if (caseModel.isActive()) {
						actions.add(caseItemActionModel.new ChangeCustomerStatusAction(this, dialogService,
								requestTaskCaseCustomerStatusValueSet));
						actions.add(caseItemActionModel.new EditCommentAction(this, dialogService));
					}
					actions.add(caseItemActionModel.new CloseCaseAction(this));
					actions.add(caseItemActionModel.new ShowWaitingPeriodsAction(this));
					addDecideCaseAction(caseModel, decisionsConfiguration);

				} else {
					addDecideCaseAction(caseModel, decisionsConfiguration);
					actions.add(new AddObservationAction(this, selectObservationViewModel));
				}
			}
			// These two actions are added in any citizen context, whatever the permissions. The
			// decision viewer is enabled through hasDecisionToShowModel.
			actions.add(new CaseItemActionModel.ShowCaseTypeObservationsAction(resourceManager, this, request,
					caseModel.getResource()));
			actions.add(new ViewCaseDecisionAction(this));
		}

		// Runs again now that the decision flags are final, so the decision-related booleans show
		// the real state.
		updateVisibilityAndEnablement(caseModel.isActive());

		if (caseModel.hasAttachments()) {
			attachmentViewModelOnCase.setVisibleAndEnabled();
		} else {
			attachmentViewModelOnCase.setGone();
		}

		// The user cannot edit without WriteCase permission, and the observation browser receives
		// this flag.
		if (!authorizer.hasPermission(CuraPermissions.WriteCase)) { this.allowEdit = false;
		}
	}

	/**
	 * Adds the decide action only when the configuration lists this case's type code and the case
	 * is not new. Once added, it is enabled through mayCreateDecisionModel.
	 */
	private void addDecideCaseAction(CaseModel caseModel, RequestDecisionsConfiguration decisionConf) {
		if ((decisionConf != null) && (decisionConf.contains(caseModel.getCaseTypeCode()) && !caseModel.isNewCase())) {
			actions.add(new DecideCaseAction(this));
		}
	}

	private boolean isFinished(CaseModel caseModel) {
		return caseModel.getStatus() == EpisodeOfCareStatusEnum.FINISHED;
	}

	/**
	 * True only if every condition holds: DeleteCase permission, an active case, no observations,
	 * no unfinished decision, not decided and no attachments. For example, a single attachment is
	 * enough to prevent deletion.
	 */
	private boolean canDeleteCase(UserAuthorizer authorizer) {
		return authorizer.hasPermission(CuraPermissions.DeleteCase) && caseModel.isActive()
				&& !caseModel.hasObservations() && !hasPinnedDecisions() && !caseModel.isDecided()
				&& !caseModel.hasAttachments();
	}

	/**
	 * An unfinished decision counts as pinned. A null decision model means there is no decision at
	 * all.
	 */
	private boolean hasPinnedDecisions() {
		return requestDecisionModel != null && requestDecisionModel.isUnfinished();
	}

	/**
	 * Maps the case type code to a housing case type through the configuration. A null mapping, or
	 * any type other than the three listed, gives false.
	 */
	private boolean isHousingCase(CaseModel caseModel, HousingCasesConfiguration housingCasesConfiguration) {
		HousingCaseTypeValueSet housingCaseTypeByCode = new HousingCaseConfigHelper(housingCasesConfiguration).getCaseTypeByCode(caseModel.getCaseTypeCode());
		return HousingCaseTypeValueSet.DAYCARE.equals(housingCaseTypeByCode) || HousingCaseTypeValueSet.RESIDENCE.equals(housingCaseTypeByCode) || HousingCaseTypeValueSet.RESPITECARE.equals(housingCaseTypeByCode);

	}

	/**
	 * Seeds the primary practitioner search only when the case already has one. The cast expects
	 * the search value model to be an InfixSearchItem.
	 */
	private void initializePractitioners(StringViewModel dependingNotifierAsStringViewModel) {
		if (caseModel.hasCasePractitioner()) {
			practitioners.setInfixResult(caseModel.getCasePractitioner());
		}
		practitioners.getValueViewModel().setTriggerProccesingDependingModels(true);
		((InfixSearchViewModel.InfixSearchItem) practitioners.getValueViewModel())
				.addDependingViewModel(dependingNotifierAsStringViewModel);
	}

	/**
	 * Same wiring as the primary practitioner, but for the secondary practitioner reference.
	 */
	private void initializeSecondaryPractitioners(StringViewModel dependingNotifierAsStringViewModel) {
		if (caseModel.hasSecondaryCasePractitioner()) {
			secondaryPractitioners.setInfixResult(caseModel.getSecondaryCasePractitioner());
		}
		secondaryPractitioners.getValueViewModel().setTriggerProccesingDependingModels(true);
		((InfixSearchViewModel.InfixSearchItem) secondaryPractitioners.getValueViewModel())
				.addDependingViewModel(dependingNotifierAsStringViewModel);
	}

	/**
	 * The case organization counts as present when the reference is not empty.
	 */
	private void initializeOrganizations(StringViewModel dependingNotifierAsStringViewModel) {
		if (!caseModel.getCaseOrganization().isEmpty()) {
			organizations.setInfixResult(caseModel.getCaseOrganization());
		}
		organizations.getValueViewModel().setTriggerProccesingDependingModels(true);
		((InfixSearchViewModel.InfixSearchItem) organizations.getValueViewModel())
				.addDependingViewModel(dependingNotifierAsStringViewModel);
	}

	/**
	 * Only the table status label is linked to the notifier, so a change of that value also
	 * reaches the depending model.
	 */
	private void initializeCaseStatus(StringViewModel dependingNotifierAsStringViewModel) {
		statusCaseItemModelInTable.getValueViewModel().setTriggerProccesingDependingModels(true);
		((StringViewModel) statusCaseItemModelInTable.getValueViewModel())
				.addDependingViewModel(dependingNotifierAsStringViewModel);
	}

	public LabelWidgetViewModel getStatusCaseItemStringModel() {
		return statusCaseItemStringModel;
	}

	public LabelWidgetViewModel getStatusCaseItemModelInTable() {
		return statusCaseItemModelInTable;
	}

	public LabelWidgetViewModel getDecisionCaseItemStringModel() {
		return decisionCaseItemStringModel;
	}

	public Coding<RequestTaskCaseCustomerStatus> getCustomerStatus() {
		return caseModel.getStatusCustom();
	}

	/**
	 * Stores the new status on the case, then refreshes every derived model, not only the status
	 * labels.
	 */
	public void setCustomerStatus(Coding<RequestTaskCaseCustomerStatus> customerStatus) {
		caseModel.setStatusCustom(customerStatus);
		updateViewModelValues();
	}

	/**
	 * Recomputes every derived label from the case and the type codings. With a level-2 type, both
	 * the type label and the combined label show the level-2 display; without one, the type label
	 * is hidden and the combined label falls back to the level-1 display. The header always shows
	 * the level-1 display.
	 */
	private void updateViewModelValues() {
		hasLevel2CaseTypeModel.setValue(currentlySelectedLevel2CaseType != null);
		caseTypeHeaderStringModel.setValue(level1CaseType.getDisplay());

		if (hasLevel2CaseTypeModel.getValue()) {
			caseTypeStringModel.setValue(currentlySelectedLevel2CaseType.getDisplay());
			combinedCaseItemTypeStringModel.setValue(currentlySelectedLevel2CaseType.getDisplay());
		} else {
			caseTypeStringModel.setGone();
			combinedCaseItemTypeStringModel.setValue(level1CaseType.getDisplay());
		}

		updateCommentViewModelValue();
		updateStatusViewModelValue();
		addDecisionCase();

		// A FINISHED case shows the closing reason text built from its finish reason, and a
		// CANCELLED case shows the deletion message. Any other inactive status keeps whatever
		// reason text was there before.
		boolean activeCase = isActiveCase();
		if (!activeCase) {
			if (caseModel.getStatus() == EpisodeOfCareStatusEnum.FINISHED) {
				inactiveReasonStringModel.setValue(resourceManager.getResource(
					"closing_reason_string", ReasonCompletedDisplayString.getDisplayString(resourceManager, caseModel.getReasonFinished())
				));
			} else if (caseModel.getStatus() == EpisodeOfCareStatusEnum.CANCELLED) {
				inactiveReasonStringModel.setValue(resourceManager.getResource("case_deleted_message"));
			}
		}

		responsibleLabelStringModel.setValue(resourceManager.getResource("request_responsible"));

		// Keeps the shared visibility models in step with the case's current active state.
		updateVisibilityAndEnablement(activeCase);
	}

	/**
	 * With a non-blank custom status display, the card label gets the display inside the
	 * case_status_label resource and the table label gets the bare display. Otherwise both are set
	 * to null.
	 */
	private void updateStatusViewModelValue() {
		if (caseModel.getStatusCustom() != null && caseModel.getStatusCustom() != null
				&& StringUtils.isNotBlank(caseModel.getStatusCustom().getDisplay())) {
			String content = caseModel.getStatusCustom().getDisplay();
			statusCaseItemStringModel.setValueAndChangeVisibility(resourceManager.getResource("case_status_label", content));
			statusCaseItemModelInTable.setValueAndChangeVisibility(content);
		} else {
			statusCaseItemStringModel.setValueAndChangeVisibility(null);
			statusCaseItemModelInTable.setValueAndChangeVisibility(null);
		}
	}

	/**
	 * A blank or null comment sets the comment label to null; any other comment is shown inside
	 * the case_comment_label resource.
	 */
	private void updateCommentViewModelValue() {
		if (StringUtils.isNotBlank(caseModel.getComment())) {
			caseCommentDisplayModel
					.setValueAndChangeVisibility(
							resourceManager.getResource("case_comment_label", caseModel.getComment()));
		} else {
			caseCommentDisplayModel.setValueAndChangeVisibility(null);
		}

	}

	/**
	 * With no request, the decision label is left unchanged. If the request has a decision for
	 * this case, its type is turned into status text; otherwise the label is hidden.
	 */
	private void addDecisionCase() {
		if (this.request == null) {
			return;
		}
		RequestDecisionModel decisionModel = this.request.getDecisionForCase(caseModel.getId());
		if (decisionModel != null) {
			String decisionText = RequestOverviewService.getDecisionStatus(decisionModel.getType(), resourceManager);
			decisionCaseItemStringModel.setValue(decisionText);
		} else {
			decisionCaseItemStringModel.setGone();
		}
	}

	public BooleanViewModel getActiveCaseModel() {
		return activeCaseModel;
	}

	private boolean isActiveCase() {
		return caseModel.isActive();
	}

	/**
	 * Delegates to the case model.
	 */
	public boolean canBeReselected() {
		return caseModel.canBeReselected();
	}

	public PractitionerSearchViewModel getPractitioners() {
		return practitioners;
	}

	public PractitionerSearchViewModel getSecondaryPractitioners() {
		return secondaryPractitioners;
	}

	public AllOrganizationSearchViewModel getOrganizations() {
		return organizations;
	}

	/**
	 * Example: for an active case, goneWhenCaseIsActive becomes gone and enabledWhenCaseIsActive
	 * becomes visible and enabled; for an inactive case, both become visible but disabled.
	 * mayCreateDecisionModel is true only when a new decision is allowed and the case is active.
	 */
	private void updateVisibilityAndEnablement(boolean isActive) {
		mayCreateDecisionModel.setValue(mayCreateNewDecision && isActive);
		hasDecisionToShowModel.setValue(hasDecisionToShow);
		activeCaseModel.setValue(isActive);

		VisibilityAndEnablementViewModel caseIsNotActive = goneWhenCaseIsActive;

		if (isActive) {
			caseIsNotActive.setGone();
			enabledWhenCaseIsActive.setVisibleAndEnabled();
		} else {
			caseIsNotActive.setVisibleAndDisabled();
			enabledWhenCaseIsActive.setVisibleAndDisabled();
		}

		// The header's visibility changes only while a level-2 type is selected; without one, it
		// keeps its previous state.
		if (isActive && currentlySelectedLevel2CaseType != null) {
			caseTypeHeaderStringModel.setVisibleAndEnabled();
		} else if (!isActive && currentlySelectedLevel2CaseType != null) {
			caseTypeHeaderStringModel.setVisibleAndDisabled();
		}
	}

	/**
	 * Closes the case in the model and then refreshes the labels, so the closing reason appears
	 * and the shared models follow the case's new active state.
	 */
	void closeCase(ReasonCompleted reason) {
		caseModel.closeCase(reason);
		updateViewModelValues();
	}

	public CaseModel getCaseModel() {
		return caseModel;
	}

	public LabelWidgetViewModel getCaseTypeHeaderStringModel() {
		return caseTypeHeaderStringModel;
	}

	public LabelWidgetViewModel getResponsibleLabelStringModel() {
		return responsibleLabelStringModel;
	}

	public LabelWidgetViewModel getCaseTypeStringModel() {
		return caseTypeStringModel;
	}

	public LabelWidgetViewModel getCombinedCaseItemTypeStringModel() {
		return combinedCaseItemTypeStringModel;
	}

	public LabelWidgetViewModel getInactiveReasonStringModel() {
		return inactiveReasonStringModel;
	}

	public BooleanViewModel getHasLevel2CaseTypeModel() {
		return hasLevel2CaseTypeModel;
	}

	public Coding<CuraCaseTypes> getSelectedLevel1CaseType() {
		return level1CaseType;
	}

	public ObservableItems<EnablementPopupAction> getActions() {
		return actions.getObservableItems();
	}

	/**
	 * Offers to add an observation to this case in the CASEWORK category.
	 */
	class AddObservationAction extends EnablementPopupAction {
		private DynamicObservationSelectObservationViewModel selectObservationViewModel;
		private final CaseItemViewModel viewModel;

		AddObservationAction(CaseItemViewModel viewModel, DynamicObservationSelectObservationViewModel selectObservationViewModel) {
			super(resourceManager.getResource("create_observation"));
			this.selectObservationViewModel = selectObservationViewModel;
			this.viewModel = viewModel;
		}

		@Override
		public void execute() {
			// Only an AbstractNavigationParameter back target supplies a place to go afterwards;
			// for any other kind, the target stays null.
			NavigationTarget target = null;
			if (backTarget instanceof AbstractNavigationParameter) {
				target = ((AbstractNavigationParameter)backTarget).getNavigateToAfter();
			}
			selectObservationViewModel.showSelectorForObservations(ResourceContext.create(viewModel.getCaseModel().getId()), ObservationCategory.CASEWORK, target);
		}
	}

	/**
	 * Opens the request decision for this case and returns to the citizen context afterwards. It
	 * is enabled through hasDecisionToShowModel.
	 */
	class ViewCaseDecisionAction extends EnablementPopupAction {

		private final CaseItemViewModel viewModel;

		public ViewCaseDecisionAction(CaseItemViewModel viewModel) {
			super(resourceManager.getResource("view_case_decision"), hasDecisionToShowModel);
			this.viewModel = viewModel;
		}

		@Override
		public void execute() {
			NavigationTarget navigateToAfterCitizenPicked = new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT);
			
			// Reads requestDecisionModel and the request, which are set only when a decision for
			// this case was found. An unfinished decision opens read-only; a finished one opens
			// through the never-editable parameter.
			if (requestDecisionModel.isUnfinished()) {
				navigationService.navigateTo(NavigationNameValue.REQUEST_DECISION,
						new RequestDecisionReadOnlyNavigationParameter(viewModel.getRequest().getId(), viewModel.getCaseModel().getId(), viewModel.getSelectedLevel1CaseType(), viewModel.getCurrentlySelectedLevel2CaseType(), caseModel.getCaseType(), navigateToAfterCitizenPicked));
			}
			else {
				navigationService.navigateTo(NavigationNameValue.REQUEST_DECISION,
						new RequestDecisionNeverEditableNavigationParameter(viewModel.getRequest().getId(), viewModel.getCaseModel().getId(), viewModel.getSelectedLevel1CaseType(), viewModel.getCurrentlySelectedLevel2CaseType(), caseModel.getCaseType(), navigateToAfterCitizenPicked));
			}
		}

	}

	/**
	 * Starts a new request decision for this case's resource, returning to the citizen context
	 * afterwards. It is enabled through mayCreateDecisionModel.
	 */
	class DecideCaseAction extends EnablementPopupAction {

		private final CaseItemViewModel viewModel;

		public DecideCaseAction(CaseItemViewModel viewModel) {
			super(resourceManager.getResource("decide_case"), mayCreateDecisionModel);
			this.viewModel = viewModel;
		}

		@Override
		public void execute() {
			NavigationTarget navigateToAfterCitizenPicked = new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT);
			navigationService.navigateTo(NavigationNameValue.REQUEST_DECISION,
					new RequestDecisionCreateNavigationParameter(caseModel.getResource(), navigateToAfterCitizenPicked));
		}

	}

	/**
	 * Opens the observation drill-down for the given context, passing allowEdit. With a request,
	 * the request display becomes the sub info and the case display is added in parentheses; for
	 * example, a case displayed as Help becomes " (Help)".
	 */
	public void navigateToObservationsBrowser(ResourceContext context) {
		DynamicObservationDrillDownContextNavigationParameter navigationParameter = new DynamicObservationDrillDownContextNavigationParameter(
				context,
				allowEdit, DynamicObservationDrillDownContextNavigationParameter.DynamicObservationSourceParameter.REQUEST_CASE);
		if ( request != null) {
			navigationParameter.setSubInfo(request.getDisplay());
			navigationParameter.setAdditionalInfo(" (" + caseModel.getDisplay() + ")");
		}
		navigationService.navigateTo(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN,
				navigationParameter);
	}

	/**
	 * Builds the overview from the id and waiting periods of the case it is given, not from this
	 * item's own case model.
	 */
	public void navigateToWaitingPeriods(CaseModel caseModel) {
		WaitPeriodOverviewUIModel model = WaitPeriodOverviewUIModel.makeFromFhirWrappers(FHIRId.valueOf(caseModel.getId()),
				caseModel.getWaitingPeriods());

		navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.CASE_WAITS_OVERVIEW), new CaseWaitingNavigationParameter(model), 104);
	}

	/**
	 * Writes the current UI state into the case model: the level-2 coding when one is selected,
	 * otherwise the level-1 coding, then each search model's current result. Each call overwrites
	 * those case fields.
	 */
	public void saveModelToResource() {
		if (currentlySelectedLevel2CaseType != null) {
			caseModel.setCaseType(currentlySelectedLevel2CaseType);
		} else {
			caseModel.setCaseType(level1CaseType);
		}

		if (practitioners != null) {
			caseModel.setCasePractitioner((Reference) practitioners.getInfixResult());
		}
		if (secondaryPractitioners != null) {
			caseModel.setSecondaryCasePractitioner((Reference) secondaryPractitioners.getInfixResult());
		}
		if (organizations != null) {
			caseModel.setCaseOrganization((Reference) organizations.getInfixResult());
		}
	}

	/**
	 * Syncs the UI selections into the case before handing the case to the caller.
	 */
	public CaseModel getCaseModelForPersistence() {
		saveModelToResource();
		return caseModel;
	}

	Coding<CuraCaseTypes> getCurrentlySelectedLevel2CaseType() {
		return currentlySelectedLevel2CaseType;
	}

	public VisibilityAndEnablementViewModel getAttachmentViewModelOnCase() {
		return attachmentViewModelOnCase;
	}

	public VisibilityAndEnablementViewModel getActionsVisibility() {
		return actionsVisibility;
	}
	
	/**
	 * Changes only the selection and the labels; the case model receives the new type when
	 * saveModelToResource next runs.
	 */
	void updateLevel2CaseType(Coding<CuraCaseTypes> newCaseType) {
		this.currentlySelectedLevel2CaseType = newCaseType;
		updateViewModelValues();
	}

	public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
		return unfinishedDocumentationViewModel;
	}

	/**
	 * With a loaded request, a case without a decision may get one, while a case with a decision
	 * cannot; it shows that decision instead and sets up any unfinished part. Without a request,
	 * or when the request has no resources, only a case with a new id may get a decision, so an
	 * existing case stays false on both flags.
	 */
	private void getRequestDecisionInProgress() {
		if (request != null
				&& request.getResources().size() > 0) {
			requestDecisionModel = request.getDecisionForCase(caseModel.getId());
			if (requestDecisionModel == null) {
				// you can only create a decision if there is no decision yet
				mayCreateNewDecision = true;
			} else {
				mayCreateNewDecision = false;
				hasDecisionToShow = true;
				if (requestDecisionModel.getUnfinished() != null) {
					unfinishedDocumentationViewModel.setupUnfinished(requestDecisionModel, resourceManager);
				}
			}
		} else {
			FHIRId fhirId =  new FHIRId(caseModel.getId());
			if(fhirId.isNewId()) {
				mayCreateNewDecision=true;
			}
		}
	}

	 RequestModel getRequest() {
		return request;
	}

	 public LabelWidgetViewModel getCommentViewModel() {
		 return caseCommentDisplayModel;
	 }

	/**
	 * Stores the comment on the case, then refreshes every derived model.
	 */
	public void setComment(String comment) {
		caseModel.setComment(comment);
		updateViewModelValues();
	}
	
	public String getComment() {
		return caseModel.getComment();
	}
}
