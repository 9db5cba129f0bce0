/*
 * Builds the display state for one planned activity inside a planning band, the row that
 * ActivityPlanningBandListItem binds to its views. The constructor derives everything from the
 * plan at once: labels for name, supplier, performer, amount, schedule and period, an expired
 * marker, a highlight level, and the popup actions. No method here changes those values after
 * construction. The inner action classes read the enclosing plan, band view model and services.
 * Deleting a plan and looking up its next task date run on the async executor under the dialog
 * service's busy lock. Editing and moving hand off to other screens through the navigation
 * service.
 */
package com.privivio.cura.client.component.activities.activityplanning;

import com.privivio.cura.client.component.activities.ActivityGeneralUi;
import com.privivio.cura.client.component.activities.activityplanning.bandpicker.MoveBandNavigationParameter;
import com.privivio.cura.client.component.activities.activityplanning.editactivityplan.EditActivityPlanNavigationParameter;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityPlanningService;
import com.privivio.cura.client.core.service.fhir.BandActivitiesDTOMapper;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.util.BusyLock;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.valuesets.PerDurationUnitEnum;

import java.util.Date;
import java.util.List;
import java.util.Optional;

public class ActivityPlanningBandActivityViewModel
{
	private final LabelWidgetViewModel activityNameLabelWVM;
	private final LabelWidgetViewModel activitySupplierLabelWVM;
	/**
	 * Starts hidden. The constructor shows it only when the plan has a draft supplier and a
	 * non-null performer is found for it.
	 */
	private final LabelWidgetViewModel activityPerformerLabelWVM = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
	private final LabelWidgetViewModel activityScheduleLabelWVM;
	private final LabelWidgetViewModel activityPlanPeriodViewModel;
	/**
	 * Set visible but disabled when the plan has no draft supplier, taking the place of the hidden
	 * supplier label.
	 */
	private final VisibilityAndEnablementViewModel activitySupplierErrorVisibility;
	private final ObservableArrayList<PopupAction> actions;
	/**
	 * Visible when the plan is an expired draft or its granted activity is finished. Its enabled
	 * state also decides whether the move action is offered.
	 */
	private final VisibilityAndEnablementViewModel isExpired;
	private final Activity.ActivityPlan activityPlan;
	private final ItemHighlightViewModel highlightViewModel;
	private final NavigationService navigationService;
	private final AsyncExecutor asyncExecutor;
	private final DialogService dialogService;
	private final ResourceManager resourceManager;
	private final ActivityPlanningBandViewModel activityPlanningBandViewModel;
	private final ActivityPlanningService activityPlanningService;
	/**
	 * True when the plan period starts in the future. The row view uses it to choose the colour of
	 * the period text.
	 */
	private final BooleanViewModel activityPlanPeriodStartInTheFeatureBooleanViewModel = new BooleanViewModel();
	/**
	 * Not final because it stays a hidden label unless the plan has amount types, in which case
	 * the constructor replaces it with a label showing them.
	 */
	private LabelWidgetViewModel delegatedAmount = LabelWidgetViewModel.createGone();
	private final CareHomeTaskService careHomeTaskService;

	/**
	 * The read-only flag only changes how the name and supplier labels look (visible but disabled)
	 * and the name text. It has no effect on which actions are added.
	 */
	public ActivityPlanningBandActivityViewModel(ActivityPlanningBandViewModel activityPlanningBandViewModel,
												 Activity.ActivityPlan activityPlan, ResourceManager resourceManager, NavigationService navigationService,
												 boolean isReadOnlyActivity,
												 AsyncExecutor asyncExecutor, DialogService dialogService,
												 ActivityPlanningService activityPlanningService, ActivityAmountService activityAmountService,
												 CareHomeTaskService careHomeTaskService)
	{
		this.activityPlanningBandViewModel = activityPlanningBandViewModel;
		this.activityPlan = activityPlan;
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;
		this.asyncExecutor = asyncExecutor;
		this.dialogService = dialogService;
		this.activityPlanningService = activityPlanningService;
		this.careHomeTaskService = careHomeTaskService;
		actions = new ObservableArrayList<>();
		highlightViewModel = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);
		VisibilityAndEnablementViewModel activityNameVis = new VisibilityAndEnablementViewModel(
				isReadOnlyActivity ? VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.VISIBLE_AND_ENABLED);

		activitySupplierErrorVisibility = new VisibilityAndEnablementViewModel();
		isExpired = new VisibilityAndEnablementViewModel();
		activitySupplierLabelWVM = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
		activityNameLabelWVM = new LabelWidgetViewModel(ActivityGeneralUi.getActivityDisplayText(activityPlan, resourceManager, isReadOnlyActivity), activityNameVis);
		// A plan with a draft supplier shows the supplier name and hides the error. A plan without
		// one hides the supplier label and shows the error instead, so exactly one of the two is
		// visible.
		if (activityPlan.hasDraftSupplier())
		{
			CuraOrganization supplierForCurrentActivity = BandActivitiesDTOMapper.calculateSupplierForPlan(activityPlan);
			String suppliedByText = BandActivitiesDTOMapper.calculateSupplierNameForPlan(activityPlan, supplierForCurrentActivity, resourceManager);
			if (isReadOnlyActivity)
			{
				activitySupplierLabelWVM.getVisibilityAndEnablementViewModel().setVisibleAndDisabled();
			}
			else
			{
				activitySupplierLabelWVM.getVisibilityAndEnablementViewModel().setVisibleAndEnabled();
			}
			activitySupplierLabelWVM.setValue(suppliedByText);
			activitySupplierErrorVisibility.setGone();
			// The performer is computed from the supplier resolved just above. A null result
			// leaves the performer label hidden.
			String performerIfAvailable = BandActivitiesDTOMapper.calculatePerformerIfAvailable(supplierForCurrentActivity, activityPlan);
			if (performerIfAvailable != null)
			{
				activityPerformerLabelWVM.setValueAndChangeVisibility(performerIfAvailable);
			}
		}
		else
		{
			activitySupplierLabelWVM.getVisibilityAndEnablementViewModel().setGone();
			activitySupplierErrorVisibility.setVisibleAndDisabled();
		}

		// When amount types are null, delegatedAmount keeps its hidden default.
		if (activityPlan.getAmountTypes() != null)
		{
			delegatedAmount = new LabelWidgetViewModel(activityAmountService.getAmountTypesString(activityPlan.getAmountTypes()));
		}
		// Actions are added in this order: edit, move, next task date, delete. Edit and delete are
		// always added and rely on isEnable to decide whether they can be used.
		actions.add(new EditActivityScheduleAction(resourceManager.getResource("plan_activity_edit_activity_plan_in_band")));
		activityScheduleLabelWVM = new LabelWidgetViewModel(ScheduleCalculator.calculateScheduleDisplayTextWithWeek(activityPlan, resourceManager));

		// A plan that is not a draft counts as expired only when its granted activity is finished,
		// even if the plan itself reports isExpired().
		if ((activityPlan.isDraft() && activityPlan.isExpired()) || activityPlan.getGrantedActivity().isFinished())
		{
			isExpired.setVisibleAndEnabled();
		}
		else
		{
			isExpired.setGone();
		}

		// The counts are compared only after both are known to be valid. A once-a-day plan (1
		// time, frequency 1, unit DAY) gets its schedule label set invisible.
		if (!activityPlan.isNumberOfTimesInvalid() && !activityPlan.isFrequencyInvalid())
		{
			if (activityPlan.getNumberOfTimes() == 1 && activityPlan.getFrequency() == 1 && activityPlan.getUnit() == PerDurationUnitEnum.DAY)
			{
				activityScheduleLabelWVM.setInvisible();
			}
		}
		// Move is offered only when the expired marker was not made visible and enabled above.
		if (!isExpired.isEnabled())
		{
			actions.add(new MoveBandAction(activityPlan, resourceManager.getResource("activity_planning_move")));
		}
		// Only internal-planning plans get the next-task-date lookup.
		if (activityPlan.isForInternalPlanning())
		{
			actions.add(new NextTaskDateForPlan(resourceManager.getResource("plan_activity_see_next_task_date_title")));
		}
		actions.add(new DeletePlanAction(resourceManager.getResource("activity_planning_delete_planned_activity")));
		// Highlight starts as NO_HIGHLIGHT. For example, a valid but unscheduled plan becomes
		// INFORMATION, but if its frequency is invalid the check below raises it to IMPORTANT, so
		// that later check takes precedence.
		if (activityPlan.isPlanInvalid())
		{
			highlightViewModel.setValue(ItemHighlightType.IMPORTANT);
		}
		else if (!activityPlan.isScheduled())
		{
			highlightViewModel.setValue(ItemHighlightType.INFORMATION);
		}

		if (activityPlan.isNumberOfTimesInvalid() || activityPlan.isFrequencyInvalid())
		{
			highlightViewModel.setValue(ItemHighlightType.IMPORTANT);
		}

		activityPlanPeriodViewModel = new LabelWidgetViewModel(ActivityGeneralUi.getActivityPeriodDisplayText(activityPlan, false));

		activityPlanPeriodStartInTheFeatureBooleanViewModel.setValue(ActivityGeneralUi.isActivityStartingInTheFuture(activityPlan));
	}

	public LabelWidgetViewModel getActivityNameLabelWVM()
	{
		return activityNameLabelWVM;
	}

	public LabelWidgetViewModel getDelegatedAmount()
	{
		return delegatedAmount;
	}

	public LabelWidgetViewModel getActivitySupplierLabelWVM()
	{
		return activitySupplierLabelWVM;
	}

	public LabelWidgetViewModel getActivityPerformerLabelWVM()
	{
		return activityPerformerLabelWVM;
	}

	public LabelWidgetViewModel getActivityScheduleLabelWVM()
	{
		return activityScheduleLabelWVM;
	}

	public VisibilityAndEnablementViewModel getActivitySupplierErrorVisibility()
	{
		return activitySupplierErrorVisibility;
	}

	/**
	 * Exposes the observable items of the internal list rather than the list itself.
	 */
	public ObservableItems<PopupAction> getActions()
	{
		return actions.getObservableItems();
	}

	public VisibilityAndEnablementViewModel getIsExpired()
	{
		return isExpired;
	}

	public Activity.ActivityPlan getActivityPlan()
	{
		return activityPlan;
	}

	public ItemHighlightViewModel getHighlightViewModel()
	{
		return highlightViewModel;
	}

	public LabelWidgetViewModel getActivityPlanPeriodViewModel()
	{
		return activityPlanPeriodViewModel;
	}

	public BooleanViewModel getActivityPlanPeriodStartInTheFutureBooleanViewModel()
	{
		return activityPlanPeriodStartInTheFeatureBooleanViewModel;
	}

	/**
	 * Confirms with the user, then removes the plan in the background.
	 */
	private class DeletePlanAction extends DefaultPopupAction
	{
		public DeletePlanAction(String title)
		{
			super(resourceManager.getResource("activity_planning_band_activity_remove_message_header"));
		}

		public boolean isEnable()
		{
			// Enabled when the plan has no draft supplier, the band is a dummy band, or the plan
			// has no supplier from the granted activity's supplier list. A plan that has a draft
			// supplier, sits in a real band and matches a granted supplier cannot be deleted here.
			return !activityPlan.hasDraftSupplier() || activityPlanningBandViewModel.getModel().isDummyBand() || !activityPlan.containsSupplier(activityPlan.getGrantedActivity().getSupplierList());
		}

		@Override
		public void execute()
		{
			dialogService.showConfirmation("activity_planning_band_activity_remove_message", "activity_planning_band_activity_remove_message_header",
					"ok_button", "cancel_meaning_do_nothing", new PositiveAction()
					{
						@Override
						public void execute()
						{
							// The background task starts only on the positive answer; cancelling
							// does nothing.
							asyncExecutor.executeAsyncTask(new DeletePlanTask(dialogService.busyLock(), activityPlan, activityPlanningService));
						}
					});
		}
	}

	/**
	 * Removes a plan by marking it complete and saving it, not by deleting the record.
	 */
	private class DeletePlanTask extends CuraProgressAsyncTask2<Void>
	{
		private final Activity.ActivityPlan activityPlan;
		private final ActivityPlanningService activityPlanningService;

		private DeletePlanTask(BusyLock lock, Activity.ActivityPlan activityPlan, ActivityPlanningService activityPlanningService)
		{
			super(lock);
			this.activityPlan = activityPlan;
			this.activityPlanningService = activityPlanningService;
		}

		@Override
		public Void runBackground() throws ServiceException
		{
			// complete() has to run before the save so that the stored plan carries the completed
			// state.
			activityPlan.complete();
			activityPlanningService.saveActivityPlan(activityPlan);
			return null;
		}
	}

	private class EditActivityScheduleAction extends DefaultPopupAction
	{
		public EditActivityScheduleAction(String title)
		{
			super(title);
		}

		public boolean isEnable()
		{
			// The reverse of the first two delete conditions: editing needs a draft supplier and a
			// band that is not a dummy band.
			return activityPlan.hasDraftSupplier() && !activityPlanningBandViewModel.getModel().isDummyBand();
		}

		@Override
		public void execute()
		{
			NavigationTarget navigationTarget;

			// Internal-planning plans open the care-home edit screen; all other plans open the
			// regular edit screen.
			if (activityPlan.isForInternalPlanning())
			{
				navigationTarget = new NavigationTarget(NavigationNameValue.ACTIVITY_PLANNING_EDIT_CAREHOME_ACTIVITY_PLAN);
			}
			else
			{
				navigationTarget = new NavigationTarget(NavigationNameValue.ACTIVITY_PLANNING_EDIT_ACTIVITY_PLAN);
			}
			// The parameter identifies both the plan and its band. navigateToAfter sends the user
			// back to the planning screen once editing is done.
			EditActivityPlanNavigationParameter parameter = new EditActivityPlanNavigationParameter(activityPlan.getId(),
					activityPlanningBandViewModel.getModel().getId());
			parameter.setNavigateToAfter(NavigationNameValue.ACTIVITY_PLANNING);
			navigationService.navigate(navigationTarget, parameter);
		}
	}

	/**
	 * Hands the plan to the band picker so it can be moved to another band.
	 */
	private class MoveBandAction extends DefaultPopupAction
	{
		public Activity.ActivityPlan activityPlan;

		public MoveBandAction(Activity.ActivityPlan activityPlan, String title)
		{
			super(title);
			this.activityPlan = activityPlan;
		}

		public boolean isEnable()
		{
			// Moving requires a draft supplier and a granted activity that is not finished.
			return activityPlan.hasDraftSupplier() && !activityPlan.getGrantedActivity().isFinished();
		}

		@Override
		public void execute()
		{
			List<ActivityPlanningBandModel.Shift> activeShifts = activityPlanningBandViewModel.getActiveShifts();
			// The band's own shift is looked up from its interval and passed along with the active
			// shifts to build the move parameter.
			ActivityPlanningBandModel.Shift shift = ActivityPlanningBandModel.Shift.getShiftByInterval(activityPlanningBandViewModel.getModel().getIntervalFrom(),
					activityPlanningBandViewModel.getModel().getIntervalTo());
			MoveBandNavigationParameter navigationParameter = MoveBandNavigationParameter.moveActivityPlan(shift, activeShifts, activityPlan);
			// Opened for a result with request code 101. ActivityPlanningActivity forwards an OK
			// result, with that code, to its fragments.
			navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ACTIVITY_PLANNING_ADD_BAND), navigationParameter, 101);
		}
	}

	/**
	 * Shows the date of the next care-home task for this plan in an information dialog. It has no
	 * isEnable override.
	 */
	private class NextTaskDateForPlan extends DefaultPopupAction
	{
		public NextTaskDateForPlan(String text)
		{
			super(text);
		}

		@Override
		public void execute()
		{
			asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Optional<Date>>(dialogService.busyLock())
			{
				@Override
				public Optional<Date> runBackground() throws ServiceException
				{
					// Runs off the main thread and returns an empty Optional when no task date
					// exists.
					return careHomeTaskService.retrieveNextCareHomeTaskDateIfExists(activityPlan.getId());
				}

				@Override
				public void onSuccess(Optional<Date> result)
				{
					String noDate = resourceManager.getResource("plan_activity_see_next_task_no_date");

					String textToShow;
					// A present date produces text of the form "<next task date label>: <date>",
					// formatted with DATE_FULL_YEAR_AND_TIME. An empty result shows the no-date
					// text by itself.
					if (result.isPresent())
					{
						textToShow = String.format("%s: %s", resourceManager.getResource("plan_activity_see_next_task_date"),
								DateUtil.DATE_FULL_YEAR_AND_TIME.format(result.get()));
					}
					else
					{
						textToShow = noDate;
					}

					// The dialog title is the plan's display text with its alternative name.
					dialogService.showInformation(textToShow, activityPlan.getDisplayTextWithAlternativeName(),
							resourceManager.getResource("ok_button"));
				}
			});
		}
	}
}
