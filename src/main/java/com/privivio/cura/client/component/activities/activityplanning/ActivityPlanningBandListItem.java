/*
 * Builds the view for one planning band and its activity rows from the view models. createView
 * inflates the band layout, sets the shift title, binds the plan icon and band menu, and fills the
 * activity list through LinearLayoutListAdapter. The adapter calls the row factory from
 * getCreateViewAction once for each ActivityPlanningBandActivityViewModel. That factory binds
 * every label, visibility and menu view model to its view and wraps the row in a highlight.
 */
package com.privivio.cura.client.component.activities.activityplanning;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class ActivityPlanningBandListItem
{
	public static View createView(ActivityPlanningBandViewModel model, LayoutInflater inflater,
								  ViewGroup viewGroup, ResourceManager resourceManager)
	{
		// The title comes from the shift that matches the band, formatted for display.
		ActivityPlanningBandModel.Shift bandIdentifier = ActivityPlanningBandModel
				.getIdentifierFromBand(model.getModel().getCuraBand());
		// Inflated without attaching to the parent; the caller is expected to add the returned
		// view.
		View view = inflater.inflate(R.layout.activity_planning_band, viewGroup, false);
		TextViewAdapter.installViewModel(view, R.id.activity_planning_band_item_title,
				new LabelWidgetViewModel(bandIdentifier.formatForDisplay(resourceManager)));
		// Each band activity view model becomes one row, produced by the factory below.
		LinearLayoutListAdapter.installAdapter(view, R.id.activity_planning_band_items,
				model.getBandActivities(), getCreateViewAction());
		// The plan icon gets both a click action and a separate visibility view model.
		ViewClickAdapter.installViewModel(view, R.id.activity_planning_everyday_plan_icon,
				model.getPlanIconActionVM());
		VisibilityAdapter.installViewModel(view, R.id.activity_planning_everyday_plan_icon,
				model.getPlanIconActionVisibleVM());
		// The band menu uses auto-hiding, while the row menus below use auto-visibility.
		PopupMenuAdapter.installViewModelWithAutoHiding(view, R.id.activity_planning_band_menu, model.getActions());

		return view;
	}

	private static LinearLayoutListAdapter.CreateListItemViewAction<ActivityPlanningBandActivityViewModel> getCreateViewAction()
	{
		// Each row is inflated unattached, bound to its activity view model, and returned inside a
		// highlight wrapper instead of as the bare view.
		return (viewGroup, inflater, activityPlanningBandActivityViewModel) ->
		{
			View view = inflater.inflate(R.layout.activity_planning_band_activity, viewGroup, false);
			TextViewAdapter.installViewModel(view, R.id.activity_planning_band_activity_name,
					activityPlanningBandActivityViewModel.getActivityNameLabelWVM());
			// The performer caption shares its visibility with the performer value, so both appear
			// only when a performer was found.
			VisibilityAdapter.installViewModel(view, R.id.activity_planning_band_activity_performer_label,
					activityPlanningBandActivityViewModel.getActivityPerformerLabelWVM().getVisibilityAndEnablementViewModel());
			TextViewAdapter.installViewModel(view, R.id.activity_planning_band_activity_performer,
					activityPlanningBandActivityViewModel.getActivityPerformerLabelWVM());
			TextViewAdapter.installViewModel(view, R.id.activity_planning_band_activity_supplier,
					activityPlanningBandActivityViewModel.getActivitySupplierLabelWVM());
			TextViewAdapter.installViewModel(view, R.id.activity_planning_band_activity_amount,
					activityPlanningBandActivityViewModel.getDelegatedAmount());
			TextViewAdapter.installViewModel(view, R.id.activity_planning_band_activity_period,
					activityPlanningBandActivityViewModel.getActivityPlanPeriodViewModel());
			// The period text switches between the primary text colour and the accent colour
			// according to the future-start flag.
			TextColorChangeAdapter
					.installViewModel(view, R.id.activity_planning_band_activity_period,
							activityPlanningBandActivityViewModel.getActivityPlanPeriodStartInTheFutureBooleanViewModel(),
									com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary,
									com.privivio.cura.client.androidcore.R.color.curaColorAccent);
			TextViewAdapter.installViewModel(view, R.id.activity_planning_band_activity_schedule,
					activityPlanningBandActivityViewModel.getActivityScheduleLabelWVM());
			// The row menu shows the actions collected in the view model's constructor.
			PopupMenuAdapter.installViewModelWithAutoVisibility(view, R.id.activity_planning_band_activity_menu,
					activityPlanningBandActivityViewModel.getActions());
			VisibilityAdapter.installViewModel(view, R.id.activity_planning_band_activity_is_expired_icon,
					activityPlanningBandActivityViewModel.getIsExpired());
			VisibilityAdapter.installViewModel(view, R.id.activity_planning_band_supplier_error_message,
					activityPlanningBandActivityViewModel.getActivitySupplierErrorVisibility());

			// The highlight wrapper, not the inflated row, is what gets added to the list, so the
			// highlight level shows around the whole row.
			return ItemHighlightAdapter.wrapViewInHighlight(view, viewGroup,
					activityPlanningBandActivityViewModel.getHighlightViewModel());
		};
	}
}
