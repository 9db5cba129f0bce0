/*
 * Backs one pathway row in the activities overview. It turns a Pathway and its activity rows into
 * label, date, icon, highlight and visibility models, and offers a menu of popup actions and two
 * buttons. The injected constructor supplies only services and empty widgets. initModel must run
 * before any getter or action reads the pathway, because initModel stores the pathway, the
 * follow-up settings and the activity rows. Most actions navigate to another screen with the
 * pathway id and the activities overview as the return target. Ordering and deletion instead call
 * services on a background task under a busy lock, and deletion first needs a confirmation dialog.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.component.activities.ActivityComparators;
import com.privivio.cura.client.component.activities.activityoverview.closeactivity.ClosePathwayNavigationParameter;
import com.privivio.cura.client.component.activities.activityoverview.editpathway.EditPathwayNavigationParameter;
import com.privivio.cura.client.component.activities.activityoverview.editpathway.ReadPathwayNavigationParameter;
import com.privivio.cura.client.component.deliveryinstruction.CreateDeliveryInstructionsNavigationParameter;
import com.privivio.cura.client.component.followup.registerfollowup.RegisterFollowupNavigationParameter;
import com.privivio.cura.client.component.followup.seefollowups.SeeFollowupsNavigationParameter;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownContextNavigationParameter;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.activity.PathwayDeletionException;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.PathwayCoordinatorService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.BusyLock;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;
import com.privivio.cura.kotlin.basictypes.types.IdReference;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.OrderPathwayActivitiesDialogNavParam;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.OrderPathwayActivitiesDialogRoute;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;

public class PathwayItemViewModel implements ActivityOverviewItemViewModel<Pathway> {

	/**
	 * Opens the observation drill-down scoped to this pathway, using a resource context built from
	 * the pathway id and a source marked as PATHWAY. It has no isEnable override, so its
	 * enablement comes from DefaultPopupAction.
	 */
	private final class ShowObservationsAction extends DefaultPopupAction {

		public ShowObservationsAction() {
			super(resourceManager.getResource("show_observations_action_title"));
		}

		@Override
		public void execute() {
			ResourceContext context = ResourceContext.create(pathway.getId());
			navigationService.navigate(
					new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN),
					new DynamicObservationDrillDownContextNavigationParameter(context, true,
							DynamicObservationDrillDownContextNavigationParameter.DynamicObservationSourceParameter.PATHWAY));
		}
	}

	private final class ShowPathwayDetailsAction extends DefaultPopupAction {

		public ShowPathwayDetailsAction() {
			super(resourceManager.getResource("show_pathway_details"));
		}

		@Override
		public void execute() {
			navigationService.navigateTo(NavigationNameValue.PATHWAY_DETAILS,
					new ReadOnlyNavigationParameter(pathway.getId(), NavigationNameValue.ACTIVITIES_OVERVIEW));
		}

		/**
		 * Details are always viewable, whatever the pathway state or the user's permissions.
		 */
		@Override
		public boolean isEnable() {
			return true;
		}
	}

	private final class CreateObservationAction extends DefaultPopupAction {

		public CreateObservationAction() {
			super(resourceManager.getResource("create_observation_action_title"));
		}
		
		/**
		 * Enabled exactly when canBeDeleted is false, while the delete action requires
		 * canBeDeleted to be true. For a given pathway the two are therefore never enabled
		 * together.
		 */
		@Override
		public boolean isEnable() {
			return !pathway.canBeDeleted();
		}

		@Override
		public void execute() {
			NavigationTarget target = new NavigationTarget(NavigationNameValue.ACTIVITIES_OVERVIEW);

			// The selector gets the pathway category, a context scoped to this pathway, and the
			// activities overview as its navigation target.
			selectObservationViewModel.showSelectorForObservations(
					ResourceContext.create(pathway.getId()), ObservationCategory.PATHWAY, target);

		}
	}
	
	final class SeeFollowupsAction extends DefaultPopupAction {
		public SeeFollowupsAction() {
			super(resourceManager.getResource("see_followups_action_title"));
		}

		@Override
		public void execute() {
			navigationService.navigateTo(NavigationNameValue.SEE_FOLLOWUPS,
					new SeeFollowupsNavigationParameter(pathway.getId(), FollowupItemType.PATHWAY, NavigationNameValue.ACTIVITIES_OVERVIEW));
		}
	}

	
	final class RegisterFollowupAction extends DefaultPopupAction {

		public RegisterFollowupAction() {
			super(resourceManager.getResource("register_followup_action_title"));
		}

		@Override
		public void execute() {
			// The pathway id is wrapped in a one-element list because the parameter takes a list
			// of ids.
			navigationService.navigateTo(NavigationNameValue.REGISTER_FOLLOWUP,
					new RegisterFollowupNavigationParameter(Arrays.asList(pathway.getId()), FollowupItemType.PATHWAY, NavigationNameValue.ACTIVITIES_OVERVIEW));
		}
		
		@Override
		public boolean isEnable() {
			// Example: a STRUCTURED follow-up type on an unfinished pathway enables the action,
			// while a finished pathway or any other follow-up type disables it. followupType is
			// the value stored by the latest initModel call.
			return !pathway.isFinished() && followupType == ActivityFollowupType.STRUCTURED;
		}
	}

	final class OrderPathwayActivitiesAction extends DefaultPopupAction {

		public OrderPathwayActivitiesAction() {
			super(resourceManager.getResource("add_activities_action_title"));
		}

		@Override
		public void execute() {
			// Both references come from the user context. requireNonNull below throws
			// NullPointerException before navigating if either is missing.
			IdReference currentPractitionerIdReference = userContext.getKotlinCurrentPractitionerIdReference();
			IdReference loginOrganizationIdReference = userContext.getKotlinLoginOrganizationIdReference();
			// The multiplatform route takes Kotlin ids. Pathway and citizen ids are converted with
			// KotlinHelper, while the practitioner and organization references are passed as
			// versionless ids.
			navigationService.navigateToMultiplatformUI(new OrderPathwayActivitiesDialogRoute(new OrderPathwayActivitiesDialogNavParam(
					KotlinHelper.convertToKotlinId(pathway.getId()),
					pathway.getName(),
					KotlinHelper.convertToKotlinId(pathway.getCitizen().getId()),
					Objects.requireNonNull(currentPractitionerIdReference).asVersionlessId(),
					Objects.requireNonNull(loginOrganizationIdReference).asVersionlessId()
			)));
		}
		
		@Override
		public boolean isEnable() {
			// Adding activities is offered only while the pathway is in the ORDERED state.
			return pathway.getState() == Pathway.PathwayState.ORDERED;
		}
	}

	/**
	 * Positive callback of the delete confirmation dialog. deletePathway is reached only through
	 * this callback, so no deletion happens without the user confirming.
	 */
	class DeletePathwayAction implements PositiveAction {
		@Override
		public void execute() {
			deletePathway();
		}
	}


	private final class OrderPathwayAction extends DefaultPopupAction {

		public OrderPathwayAction() {
			super(resourceManager.getResource("order_pathway_action_title"));
		}

		@Override
		public void execute() {
			orderPathway();
		}
		
		@Override
		public boolean isEnable() {
			// Requires both the DRAFT_READY_FOR_ORDERING state and the GrantActivities permission.
			return pathway.getState() == Pathway.PathwayState.DRAFT_READY_FOR_ORDERING && userHasPermission();
		}
	}

	/**
	 * Uses the same CREATE_PATHWAY screen as EditPathwayAction, but passes a
	 * ReadPathwayNavigationParameter, so the button opens the pathway for reading instead of
	 * editing.
	 */
	class OpenPathwayButtonCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			navigationService.navigateTo(NavigationNameValue.CREATE_PATHWAY,
					new ReadPathwayNavigationParameter(pathway.getId(), NavigationNameValue.ACTIVITIES_OVERVIEW));
		}
	}

	/**
	 * Shares editDeliveryInstructions with the menu action, so the icon and the menu choose the
	 * same screen mode for the same pathway state.
	 */
	private final class EditDeliveryInstructionsIconButtonCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			editDeliveryInstructions();
		}
	}

	private final class EditPathwayAction extends DefaultPopupAction {

		public EditPathwayAction() {
			super(resourceManager.getResource("edit_pathway_action_title"));
		}

		@Override
		public void execute() {
			navigationService.navigateTo(NavigationNameValue.CREATE_PATHWAY,
					new EditPathwayNavigationParameter(pathway.getId(), NavigationNameValue.ACTIVITIES_OVERVIEW));
		}
		
		@Override
		public boolean isEnable() {
			// Editing needs a pathway that is neither active nor closed, plus the GrantActivities
			// permission.
			return !pathway.isActive() && !pathway.isClosed() && userHasPermission();
		}
	}

	private final class EditDeliveryInstructionsAction extends DefaultPopupAction {

		public EditDeliveryInstructionsAction() {
			super(resourceManager.getResource("edit_pathway_delivery_instructions"));
		}

		@Override
		public void execute() {
			editDeliveryInstructions();
		}

		@Override
		public boolean isEnable() {
			// Example: a finished pathway without delivery instructions disables the action. A
			// finished pathway that has instructions keeps it enabled, and
			// editDeliveryInstructions then opens them as never editable.
			return !pathway.isFinished() || pathway.isDeliveryInstructionsExist();
		}
	}

	private final class ClosePathwayAction extends DefaultPopupAction {

		public ClosePathwayAction() {
			super(resourceManager.getResource("close_pathway_action_title"));
		}

		@Override
		public void execute() {
			closePathway();
		}

		@Override
		public boolean isEnable() {
			// Closing is offered only while the pathway has no end date and the user holds
			// GrantActivities.
			return pathway.getEnd()==null && userHasPermission();
		}
	}

	private final class DeletePathwayPopupAction extends DefaultPopupAction {
		public DeletePathwayPopupAction() {
			super(resourceManager.getResource("delete_pathway_action_title"));
		}

		@Override
		public void execute() {
			confirmDeletePathway();
		}

		@Override
		public boolean isEnable() {
			// userCanDeletePathway itself needs two permissions, so deletion needs three
			// conditions in total.
			return pathway.canBeDeleted() && userCanDeletePathway();
		}
	}

	
	
	/**
	 * Only stores services and builds state-independent models. The open and delivery-instruction
	 * buttons get inner callbacks that read the pathway only when clicked. The heads-up and
	 * follow-up widgets start GONE and the highlight starts as NO_HIGHLIGHT until initModel sets
	 * them.
	 */
	@Inject
	public PathwayItemViewModel(ResourceManager resourceManager,
			PathwayCoordinatorService pathwayCoordinatorService,
			PathwayService pathwayService, 
			DynamicObservationSelectObservationViewModel selectObservationViewModel,
			DialogService dialogService, 
			UserAuthorizer userAuthorizer, 
			UserContext userContext,
			CuraBus curaBus,
			AsyncExecutor asyncExecutor,
			NavigationService navigationService) {
		this.pathwayCoordinatorService = pathwayCoordinatorService;
		this.userAuthorizer = userAuthorizer;
		this.userContext = userContext;
		this.resourceManager = resourceManager;
		this.pathwayService = pathwayService;
		this.dialogService = dialogService;
		this.curaBus = curaBus;
		this.asyncExecutor = asyncExecutor;
		this.navigationService = navigationService;
		this.selectObservationViewModel  = selectObservationViewModel;
		this.openPathwayButtonViewModel = new ButtonViewModel(new OpenPathwayButtonCallback());
		deliveryInstuctionsIconAction = new ButtonViewModel(new EditDeliveryInstructionsIconButtonCallback());
		// Created once and left empty here; decideThreeDotMenuVisibility fills it and is called
		// from initModel.
		this.actions = new ObservableArrayList<>();
		
		this.headsupLabelWidgetViewModel = 		new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
		this.followupLabelWidgetViewModel = 	new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
		this.followupVisibilityViewModel = 		new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
		this.followupOrganizationLabelWidgetViewModel =  new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
		this.itemHighlightViewModel = 			new  ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);
		
	

	}

	/**
	 * Adds the eleven menu actions in display order. Each call replaces the previous set in the
	 * same list.
	 */
	public void decideThreeDotMenuVisibility() {
		actions.clear();
		actions.add(new EditPathwayAction());
		actions.add(new OrderPathwayActivitiesAction());
		actions.add(new OrderPathwayAction());
		actions.add(new DeletePathwayPopupAction());
		actions.add(new ClosePathwayAction());
		actions.add(new EditDeliveryInstructionsAction());
		actions.add(new ShowPathwayDetailsAction());
		actions.add(new RegisterFollowupAction());
		actions.add(new SeeFollowupsAction());
		actions.add(new CreateObservationAction());
		actions.add(new ShowObservationsAction());
	}

	private boolean userHasPermission() {
		return userAuthorizer.hasPermission(CuraPermissions.GrantActivities);
	}
	
	private boolean userCanDeletePathway() {
		// A user lacking either DeleteActivityOrPathway or GrantActivities gets the delete action
		// disabled.
		return userAuthorizer.hasPermission(CuraPermissions.DeleteActivityOrPathway) && userHasPermission();
	}

	public boolean getIsClosedActivitiesShown() {
		return isClosedActivitiesShown;
	}

	/**
	 * Fills every row widget from the given pathway and settings. The caller passes the
	 * near-future follow-up date that decides highlighting, and the flag returned later by
	 * getIsClosedActivitiesShown.
	 */
	public void initModel(Pathway pathway, Collection<ActivityItemViewModel> activitiesInPathway, ActivityFollowupType followupType, Date configurableNearFutureFollowupDate, boolean isClosedActivitiesShown) {
				
		// Runs before the pathway is stored. This works because each action reads the pathway
		// field only when its isEnable or execute runs, not when it is constructed.
		decideThreeDotMenuVisibility();
		this.followupType = followupType;
		this.pathway = pathway;
		// Must be set before isFollowupInRange is called below. That method calls after() on this
		// date whenever an unfinished pathway has a follow-up, so a null date would throw there.
		this.configurableNearFutureFollowupDate = configurableNearFutureFollowupDate;
		// A fresh list per call. addAll copies the element references, so the in-place sorting in
		// getActivitiesInPathway never reorders the caller's collection.
		this.activitiesInPathway = new ObservableArrayList<>();
		this.activitiesInPathway.addAll(activitiesInPathway);
		this.isClosedActivitiesShown = isClosedActivitiesShown;
		
		this.pathwayNameViewModel.setValue(pathway.getName());
		// An empty supplier reference yields null from getSupplierName, which is then passed on as
		// the value.
		this.pathwaySupplierViewModel.setValueAndChangeVisibility(getSupplierName(pathway.getSupplierReference()));
		this.pathwayPeriodStartStringViewModel.setValue(pathway.getStart());
		pathwayPeriodEndStringViewModel.setValue(pathway.getEnd());
		// When the pathway has no end date, the end label shows "..." instead of a blank.
		pathwayPeriodEndStringViewModel.getValueViewModel().setNoValueDisplayText("...");
		// Replaced by a new model on every call: a finished pathway is visible but disabled, any
		// other pathway is visible and enabled. The getter returns null before the first call.
		this.pathwayClosedEnablementViewModel = new VisibilityAndEnablementViewModel(pathway.isFinished()? 
				VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
		
		this.deliveryInstuctionsIconActionVisibility.setValue(getDeliveryInstructionsVisibility());
		
		// Set from the follow-up check first. The reordering branch below can still raise it to
		// INFORMATION when the follow-up is out of range.
		itemHighlightViewModel.setValue(isFollowupInRange() ? ItemHighlightType.INFORMATION : ItemHighlightType.NO_HIGHLIGHT);
		
		// A pathway that needs ordering is always highlighted, and it shows the not-granted
		// warning in the heads-up label, which the constructor created as GONE.
		if (isNeedsReordering()) {
			this.itemHighlightViewModel.setValue(ItemHighlightType.INFORMATION);
			this.headsupLabelWidgetViewModel.setVisibleAndEnabled();
			this.headsupLabelWidgetViewModel.setValue(resourceManager.getResource("pathway_warning_not_granted"));
		}
		
		// The follow-up date is always written to its label. Whether the user sees it depends only
		// on the visibility model set from isFollowupInRange on the next line.
		this.followupLabelWidgetViewModel.setValue(pathway.getFollowup());
		this.followupVisibilityViewModel.setValue( isFollowupInRange() ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
		
		// The organization name is shown only when a follow-up date exists and the follow-up
		// organization is present and not empty. Otherwise the label keeps its previous state.
		if (null!=pathway.getFollowup() && pathway.getFollowUpOrg()!=null && !pathway.getFollowUpOrg().isEmpty()) {
			this.followupOrganizationLabelWidgetViewModel.setValueAndChangeVisibility(pathway.getFollowUpOrgResource().getName());
		}
	}
	

	@Override
	public boolean isFinished() {
		return pathway.isFinished();		
	}
	
	@Override
	public boolean isNeedsReordering() {
		return pathway.needsOrdering();		
	}

	@Override
	public boolean isFinishedAndOrdered() {
		return pathway.isFinishedAndOrdered();		
	}
	
	
	@Override
	public boolean isFollowupInRange() {		
		// Finished pathways and pathways without a follow-up are never in range. Example: a
		// follow-up one day before the configured near-future date makes after() true, so it is in
		// range; a follow-up at the same instant or later is not.
		return !pathway.isFinished() && pathway.getFollowup()!=null && configurableNearFutureFollowupDate.after(pathway.getFollowup());	
	}


	@Override
	public Pathway getModel() {
		return pathway;
	}

	public ObservableItems<ActivityItemViewModel> getActivitiesInPathway() {

		// Sorts the stored list in place on every call, using the shared activity-item comparator,
		// before returning its observable view. Callers therefore always see the comparator's
		// order.
		activitiesInPathway.sort(ActivityComparators.getComparatorForActivityItems());
		return activitiesInPathway.getObservableItems();
	}

	public Pathway getPathway() {
		return pathway;
	}

	public LabelWidgetViewModel getPathwayNameViewModel() {
		return pathwayNameViewModel;
	}

	public LabelWidgetViewModel getPathwaySupplierViewModel() {
		return pathwaySupplierViewModel;
	}

	public DateLabelWidgetViewModel getPathwayPeriodStartStringViewModel() {
		return pathwayPeriodStartStringViewModel;
	}

	public DateLabelWidgetViewModel getPathwayPeriodEndStringViewModel() {
		return pathwayPeriodEndStringViewModel;
	}

	public ObservableItems<PopupAction> getActions() {
		return actions.getObservableItems();
	}

	public IconViewModel<Pathway.PathwayState> getPathwayStatus() {
		// Builds a new icon model from the current state on each call, rather than holding a
		// cached one.
		return new IconViewModel<Pathway.PathwayState>(pathway.getState());

	}

	public VisibilityAndEnablementViewModel getPathwayClosedEnablementViewModel() {
		return pathwayClosedEnablementViewModel;
	}

	public ButtonViewModel getOpenPathwayButtonViewModel() {
		return openPathwayButtonViewModel;
	}
	
	public ValueWidgetViewModel getHeadsupLabelWidgetViewModel() {
		return headsupLabelWidgetViewModel;
	}

	public ItemHighlightViewModel getItemHighlightViewModel() {
		return itemHighlightViewModel;
	}

	public ButtonViewModel getDeliveryInstuctionsIconAction() {
		return deliveryInstuctionsIconAction;
	}

	public VisibilityAndEnablementViewModel getDeliveryInstuctionsIconActionVisibility() {
		return deliveryInstuctionsIconActionVisibility;
	}
	
	private VisibilityAndEnablement getDeliveryInstructionsVisibility() {
		// The icon is shown only when the pathway reports delivery instructions that exist and are
		// not empty; otherwise it is GONE.
		return pathway.isDeliveryInstructionsExistAndNotEmpty() ?  VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE;
	}

	
	public DateLabelWidgetViewModel getFollowupLabelWidgetViewModel() {
		return followupLabelWidgetViewModel;
	}

	public VisibilityAndEnablementViewModel getFollowupVisibilityViewModel() {
		return followupVisibilityViewModel;
	}

	public LabelWidgetViewModel getFollowupOrganizationLabelWidgetViewModel() {
		return followupOrganizationLabelWidgetViewModel;
	}

	/**
	 * The reference itself is dereferenced without a null check. An empty reference returns null;
	 * otherwise the result is the resolved organization's name.
	 */
	private String getSupplierName(Reference<CuraOrganization> iCuraResourceNullable) {
		String value = null;

		if (!iCuraResourceNullable.isEmpty())
			value = iCuraResourceNullable.getResource(CuraOrganization.class).getName();

		return value;
	}
	
	private void orderPathway() {

		// The busy lock is taken on the calling thread and handed to the task along with its
		// class.
		BusyLock lock = dialogService.busyLock();

		// runBackground returns null because the task type is Void. Without an onFailure override,
		// service errors go to the base task's handling.
		CuraProgressAsyncTask2<Void> asyncTask = new CuraProgressAsyncTask2<Void>(getClass(), lock) {
			@Override
			public Void runBackground() throws ServiceException {

				pathwayService.orderPathway(pathway);
				return null;
			}
		};

		asyncExecutor.executeAsyncTask(asyncTask);
	}



	private void confirmDeletePathway() {
		// The four arguments are resource keys for the message, the title and the two button
		// labels. Only the positive button runs DeletePathwayAction.
		dialogService.showConfirmation("delete_pathway_confirmation_message",
				"delete_pathway_confirmation_title", "delete_imperative", "cancel_meaning_do_nothing",
				new DeletePathwayAction());
	}

	private void deletePathway() {

		BusyLock lock = dialogService.busyLock();

		CuraProgressAsyncTask2<Void> asyncTask = new CuraProgressAsyncTask2<Void>(getClass(), lock) {
			@Override
			public Void runBackground() throws ServiceException {
				// Deletion goes through the coordinator service, unlike ordering, which calls
				// PathwayService directly.
				pathwayCoordinatorService.deletePathway(pathway);

				return null;
			}

			@Override
			public boolean onFailure(ServiceException e) {

                // Only a PathwayDeletionException whose cause is OBSERVATIONS_HAVE_BEEN_REGISTERED
                // gets this specific error dialog. The method then returns true instead of
                // deferring to the base class.
                if (e instanceof PathwayDeletionException && ((PathwayDeletionException) e).getExceptionCause() == PathwayDeletionException.Cause.OBSERVATIONS_HAVE_BEEN_REGISTERED) {
                    dialogService.showError(resourceManager.getResource("pathway_can_not_be_deleted_as_observations_have_been_registered"),
                            resourceManager.getResource("pathway_delete_not_possible_title"));
                    return true;
				}

				// Every other failure, including other PathwayDeletionException causes, goes to
				// the base failure handling.
				return super.onFailure(e);
			}
		};

		asyncExecutor.executeAsyncTask(asyncTask);
	}

	/**
	 * Returns true at the first activity that is not closed. For a pathway with no activities, or
	 * only closed ones, it returns false.
	 */
	private boolean isNonClosedActivityExist() {
		for (Activity activity : pathway.getActivities()) {
			if (!activity.isClosed())
				return true;
		}
		return false;
	}

	/**
	 * Picks the screen mode from two flags. Existing instructions on a finished pathway open as
	 * never editable, existing instructions on an unfinished one open read-only, and missing
	 * instructions open the create screen.
	 */
	private void editDeliveryInstructions() {
		if (pathway.isDeliveryInstructionsExist()) {
			if (pathway.isFinished())
				navigationService.navigateTo(NavigationNameValue.EDIT_DELIVERY_INSTRUCTIONS,
						new NeverEditableNavigationParameter(pathway.getId()));
			else 
				navigationService.navigateTo(NavigationNameValue.EDIT_DELIVERY_INSTRUCTIONS,
						new ReadOnlyNavigationParameter(pathway.getId()));	
		}
		else {
			navigationService.navigateTo(NavigationNameValue.EDIT_DELIVERY_INSTRUCTIONS,
					new CreateDeliveryInstructionsNavigationParameter(pathway.getId()));
		}
	}


	private void closePathway() {
		// Passes the pathway start date along with the id and the return target to the close
		// screen.
		navigationService.navigateTo(NavigationNameValue.CLOSE_PATHWAY,
				new ClosePathwayNavigationParameter(pathway.getId(), pathway.getStart(), NavigationNameValue.ACTIVITIES_OVERVIEW));
	}

	private DynamicObservationSelectObservationViewModel selectObservationViewModel;
	/**
	 * Stored by initModel and read only by RegisterFollowupAction.isEnable, which enables
	 * registration for STRUCTURED only.
	 */
	private ActivityFollowupType followupType;
	private final ResourceManager resourceManager;
	private final PathwayService pathwayService;
	private final DialogService dialogService;
	private final PathwayCoordinatorService pathwayCoordinatorService;
	private final CuraBus curaBus;
	private final AsyncExecutor asyncExecutor;
	/**
	 * Null until initModel runs; every action, button callback and most getters dereference it.
	 */
	private Pathway pathway;
	private final UserAuthorizer userAuthorizer;
	private final UserContext userContext;

	private final LabelWidgetViewModel pathwayNameViewModel = new LabelWidgetViewModel();
	private final LabelWidgetViewModel pathwaySupplierViewModel = new LabelWidgetViewModel();
	private final DateLabelWidgetViewModel pathwayPeriodStartStringViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
	private final DateLabelWidgetViewModel pathwayPeriodEndStringViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
	private final ButtonViewModel deliveryInstuctionsIconAction;
	/**
	 * Given its value only in initModel, from getDeliveryInstructionsVisibility.
	 */
	private final VisibilityAndEnablementViewModel deliveryInstuctionsIconActionVisibility = new VisibilityAndEnablementViewModel();
	private VisibilityAndEnablementViewModel pathwayClosedEnablementViewModel;
	private LabelWidgetViewModel headsupLabelWidgetViewModel;
	
	private DateLabelWidgetViewModel followupLabelWidgetViewModel;
	private VisibilityAndEnablementViewModel followupVisibilityViewModel;
	private final LabelWidgetViewModel followupOrganizationLabelWidgetViewModel;

	/**
	 * Null until initModel, which replaces it with a new list on each call.
	 */
	private ObservableArrayList<ActivityItemViewModel> activitiesInPathway;
	private ButtonViewModel openPathwayButtonViewModel;
	private ItemHighlightViewModel itemHighlightViewModel;
	/**
	 * The same list instance for the object's lifetime; only its contents change.
	 */
	private ObservableArrayList<PopupAction> actions;
	private final NavigationService navigationService;
	private boolean isClosedActivitiesShown;
	/**
	 * Follow-ups earlier than this date count as in range; see isFollowupInRange.
	 */
	private Date configurableNearFutureFollowupDate;
}
