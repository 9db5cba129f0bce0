/*
 * Backs one case-type group in the activities overview: its name label, its list of activity and
 * pathway items, a collapse/expand icon state and a popup menu with three actions. Whether closed
 * activities are shown is kept per case-type name in a map supplied by initModel. initModel must
 * run before any getter or action reads that map, the list or the follow-up configurations. The
 * hide and show actions flip that flag and post an ActivityShowClosedEvent on the CuraBus. The
 * group-follow-up action gathers the ids of unfinished structured items and navigates to follow-up
 * registration.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.followup.registerfollowup.RegisterFollowupNavigationParameter;
import com.privivio.cura.client.core.domain.activity.ActivityFollowupTypeConfigurations;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.ScrollToViewNotifier;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ActivityCaseTypeViewModel {

	private StringViewModel caseTypeNameViewModel;
	/**
	 * Set by initModel. Only ActivityItemViewModel and PathwayItemViewModel items are inspected
	 * when group ids are collected.
	 */
	private ObservableItems<ActivityOverviewItemViewModel> activities;
	/**
	 * Keyed by case-type name. The map passed to initModel is stored, not copied, and the hide and
	 * show actions write into it.
	 */
	private Map<String, Boolean> activityCaseTypeShowClosedMap;
	private String caseTypeName;
	private ActivityFollowupTypeConfigurations activityFollowupTypeConfigurations;

	private final CollapseExpandViewModel collapseExpandIconStateModel;
	private final ObservableArrayList<PopupAction> actions;
	private final ResourceManager resourceManager;
	private final NavigationService navigationService;
	private final CuraBus curaBus;
	private ScrollToViewNotifier scrollToViewNotifier = new ScrollToViewNotifier();

	@Inject
	public ActivityCaseTypeViewModel(CuraBus curaBus, ResourceManager resourceManager,
			NavigationService navigationService) {
		this.curaBus = curaBus;
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;

		// resourceManager is assigned above because each action's constructor reads its title
		// through it. Creating the actions before that assignment would dereference a null field.
		this.actions = new ObservableArrayList<PopupAction>();
		this.actions.add(new HideClosedActivitiesAction());
		this.actions.add(new ShowClosedActivitiesAction());
		this.actions.add(new RegisterGroupFollowupAction());
		// Starts expanded: it is created collapsed and then set to not collapsed until initModel
		// applies the stored flag.
		this.collapseExpandIconStateModel = CollapseExpandViewModel.createCollapsed();
		this.collapseExpandIconStateModel.setStateCollapsed(false);
	}

	public void initModel(String caseTypeName, ObservableItems<ActivityOverviewItemViewModel> activities,
			Map<String, Boolean> activityCaseTypeShowClosedMap,
			ActivityFollowupTypeConfigurations activityFollowupTypeConfigurations) {
		this.activityCaseTypeShowClosedMap = activityCaseTypeShowClosedMap;
		this.activities = activities;
		this.caseTypeNameViewModel = new StringViewModel(caseTypeName);
		this.caseTypeName = caseTypeName;
		this.activityFollowupTypeConfigurations = activityFollowupTypeConfigurations;
		// Unboxes the map's Boolean, so the map must hold an entry for caseTypeName or this throws
		// NullPointerException. The collapsed state takes the same value as the show-closed flag.
		collapseExpandIconStateModel.setStateCollapsed(this.activityCaseTypeShowClosedMap.get(caseTypeName));
	}

	public StringViewModel getCaseTypeNameViewModel() {
		return caseTypeNameViewModel;
	}

	public ObservableItems<ActivityOverviewItemViewModel> getActivities() {
		return this.activities;
	}

	public CollapseExpandViewModel getCollapseExpandIconStateModel() {
		return collapseExpandIconStateModel;
	}

	public ScrollToViewNotifier getScrollToViewNotifier() {
		return scrollToViewNotifier;
	}

	public boolean isClosedActivitiesShown() {
		return activityCaseTypeShowClosedMap.get(caseTypeName);
	}

	public ObservableItems<PopupAction> getActions() {
		return actions.getObservableItems();
	}

	/**
	 * Only updates the stored flag and posts the event; this method does not touch the activities
	 * list itself.
	 */
	private void refreshClosedActivities(boolean showClosed) {
		activityCaseTypeShowClosedMap.put(caseTypeName, showClosed);
		curaBus.notifyChanged(new ActivityShowClosedEvent());
	}

	/**
	 * Walks the list in order and takes a pathway's own id before its activities' ids. For
	 * example, an unfinished structured pathway P with a finished activity A1 and an unfinished
	 * structured activity A2 yields [P, A2]. Items of other types add nothing, and duplicates are
	 * not removed.
	 */
	private List<IdDt> getActivityGroupIds(ObservableItems<ActivityOverviewItemViewModel> activities) {
		ArrayList<IdDt> ids = new ArrayList<IdDt>();

		for (ActivityOverviewItemViewModel activity : activities) {
			if (activity instanceof ActivityItemViewModel)
				addStructuredNotFinishedActivity(ids, ((ActivityItemViewModel) activity).getActivity());
			else if (activity instanceof PathwayItemViewModel) {
				addStructuredNotFinishedPathway(ids, ((PathwayItemViewModel) activity).getPathway());
				for (Activity a : ((PathwayItemViewModel) activity).getPathway().getActivities()) {
					addStructuredNotFinishedActivity(ids, a);
				}
			}
		}
		return ids;
	}

	private void addStructuredNotFinishedPathway(List<IdDt> ids, Pathway pathway) {
		ActivityFollowupType followupType = activityFollowupTypeConfigurations.getFollowupType(pathway);
		if (!pathway.isFinished() && followupType == ActivityFollowupType.STRUCTURED) {
			ids.add(pathway.getId());
		}
	}

	private void addStructuredNotFinishedActivity(List<IdDt> ids, Activity activity) {
		ActivityFollowupType followupType = activityFollowupTypeConfigurations.getFollowupType(activity);
		if (!activity.isFinished() && followupType == ActivityFollowupType.STRUCTURED) {
			ids.add(activity.getId());
		}
	}

	final class HideClosedActivitiesAction extends DefaultPopupAction {

		public HideClosedActivitiesAction() {
			super(resourceManager.getResource("hide_closed_activities_menu"));
		}

		@Override
		public void execute() {
			refreshClosedActivities(false);

		}

		/**
		 * Enabled only while closed activities are shown, the opposite of the show action, so
		 * exactly one of the two is enabled at a time.
		 */
		@Override
		public boolean isEnable() {
			return isClosedActivitiesShown();
		}
	}

	final class ShowClosedActivitiesAction extends DefaultPopupAction {

		public ShowClosedActivitiesAction() {
			super(resourceManager.getResource("show_closed_activities_menu"));
		}

		@Override
		public void execute() {
			refreshClosedActivities(true);

		}

		@Override
		public boolean isEnable() {
			return !isClosedActivitiesShown();
		}
	}

	final class RegisterGroupFollowupAction extends DefaultPopupAction {

		public RegisterGroupFollowupAction() {
			super(resourceManager.getResource("register_followup_group_action_title"));
		}

		@Override
		public void execute() {
			// Recomputes the id list when the action runs rather than reusing the one from
			// isEnable, so it reflects the items and their finished state at that moment.
			navigationService.navigateTo(NavigationNameValue.REGISTER_FOLLOWUP,
					new RegisterFollowupNavigationParameter(caseTypeName, getActivityGroupIds(activities),
							FollowupItemType.ACTIVITY_GROUP, NavigationNameValue.ACTIVITIES_OVERVIEW));

		}

		@Override
		public boolean isEnable() {
			// Builds the full id list on every call just to test for emptiness. With no unfinished
			// structured items, the menu entry is disabled.
			return getActivityGroupIds(activities).size() > 0;
		}
	}
}
