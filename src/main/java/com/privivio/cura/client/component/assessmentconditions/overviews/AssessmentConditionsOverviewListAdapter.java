/*
 * Binds a list of assessment-condition areas to a RecyclerView, where each area row holds two
 * LinearLayout lists of condition rows, one for the collapsed state and one for the expanded
 * state. Subclasses supply the layout ids and setup code for the per-area and per-condition detail
 * views, which are inflated into fixed containers inside generic row layouts. The inner area
 * adapter binds each area's header, relevancy icon, guide icon, popup menu, collapse-expand state
 * and pending scroll. The inner condition adapter does the same for each condition row and picks
 * which timestamps to show. Most install calls return an Uninstaller, which is collected into the
 * list passed along to the subclass hooks.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.ScrollToViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.ArrayList;
import java.util.List;

public abstract class AssessmentConditionsOverviewListAdapter
{
    /**
     * Entry point called by the fragment: wraps the area view models' observable items in an area
     * adapter and installs it as a linear adapter on the overview RecyclerView under parentView.
     */
    public void installViewModel(View parentView, AssessmentConditionsOverviewListViewModel viewModel)
    {
        RecyclerViewAdapter.installLinearAdapter(parentView, R.id.assessment_conditions_overview_recycler_view, new AssessmentConditionsOverviewAreaAdapter(viewModel.getAreaViewModels().getObservableItems()));
    }

    protected abstract int getAreaDetailsViewId();

    protected abstract int getConditionDetailsViewId();

    protected abstract void setupAreaDetailsView(View view, AssessmentConditionsOverviewAreaViewModel viewModel, List<Uninstaller> uninstallers);

    protected abstract void setupConditionDetailsView(View view, AssessmentConditionsOverviewConditionViewModel viewModel, List<Uninstaller> uninstallers);

    /**
     * Hook for subclasses; with the default false, each condition row shows only the updated
     * timestamp and hides the created one.
     */
    protected boolean displayCreatedTimestampInOverview()
    {
        return false;
    }

    /**
     * Builds and binds one RecyclerView row per area view model; as an inner class it calls the
     * outer adapter's abstract hooks for the detail view.
     */
    private class AssessmentConditionsOverviewAreaAdapter extends RecyclerViewListAdapterModel<AssessmentConditionsOverviewAreaViewModel>
    {
        public AssessmentConditionsOverviewAreaAdapter(ObservableItems<AssessmentConditionsOverviewAreaViewModel> observableItems)
        {
            super(observableItems, RowRecognitionType.NONE);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType)
        {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it; the RecyclerView attaches the row itself.
            View view = inflater.inflate(R.layout.assessment_conditions_overview_area, parent, false);
            LinearLayout layout = view.findViewById(R.id.area_details);
            LayoutInflater layoutInflater = LayoutInflater.from(view.getContext());
            // The subclass's area details layout is placed into the area_details container once
            // per view holder, so setupAreaDetailsView later finds its views inside the row.
            layout.addView(layoutInflater.inflate(getAreaDetailsViewId(), parent, false));
            return view;
        }

        @Override
        protected void setupViewModels(View view, AssessmentConditionsOverviewAreaViewModel viewModel, List<Uninstaller> uninstallers)
        {
            uninstallers.add(IconicsImageViewAdapter.installCollapseExpandViewModel(view, R.id.area_collapse_expand_icon, viewModel.getCollapseExpandViewModel()));
            // A click on the whole area layout toggles the same collapse-expand view model that
            // drives the icon installed above.
            ViewClickAdapter.installCollapseExpandViewModel(view, R.id.area_layout, R.id.area_collapse_expand_icon, viewModel.getCollapseExpandViewModel().getClickListener(), viewModel.getCollapseExpandViewModel());
            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.area_header, viewModel.getAreaNameViewModel()));
            uninstallers.add(ScrollToViewAdapter.installScrollNotifier(view, R.id.area_header, viewModel.getScrollToViewNotifier()));
            // A scroll requested before this row was bound is parked in scrollToViewWaiting, and a
            // null value counts as false. The notifier was installed on the header just above, so
            // the scroll can run now. The flag is then reset so a later rebind does not scroll
            // again.
            if(viewModel.getScrollToViewWaiting().getValue() != null && viewModel.getScrollToViewWaiting().getValue())
            {
                viewModel.getScrollToViewNotifier().scrollToView();
                viewModel.getScrollToViewWaiting().setValue(false);
            }
            IconicsImageViewAdapter.installViewModel(view, R.id.area_relevancy_icon, viewModel.getAreaRelevancyStateViewModel(), new AssessmentConditionsAreaRelevancyIconSelector());
            IconicsImageViewAdapter.installColoredIcon(view, R.id.show_guide_icon, CommunityMaterial.Icon2.cmd_information_outline, com.privivio.cura.client.androidcore.R.color.curaColorPrimary, viewModel.getShowGuideButtonViewModel());
            ViewClickAdapter.installViewModel(view, R.id.area_relevancy_icon, viewModel.getAreaRelevancyButtonViewModel());
            VisibilityAdapter.installViewModel(view, R.id.area_relevancy_icon, viewModel.getAreaRelevancyButtonViewModel().getVisibilityAndEnablementViewModel());
            uninstallers.add(PopupMenuAdapter.installViewModelWithAutoHiding(view, R.id.area_three_dot_menu, viewModel.getPopupActions().getObservableItems()));
            // The switcher shows either the collapsed or the expanded conditions list, driven by
            // the switcher model of the collapse-expand view model.
            ViewSwitcherAdapter.installNotifierOnSwitcher(view, R.id.conditions_view_switcher, viewModel.getCollapseExpandViewModel().getViewSwitcherModel());
            // Each list gets its own condition adapter instance, so a condition present in both
            // lists gets a separate row view in each.
            uninstallers.add(LinearLayoutListAdapter.installAdapter(view, R.id.conditions_collapsed_view, viewModel.getCollapsedConditions().getObservableItems(), new AssessmentConditionsOverviewConditionAdapter()));
            uninstallers.add(LinearLayoutListAdapter.installAdapter(view, R.id.conditions_expanded_view, viewModel.getExpandedConditions().getObservableItems(), new AssessmentConditionsOverviewConditionAdapter()));
            uninstallers.addAll(VisibilityAndEnablementAdapter.installViewModel(view, R.id.area_details, viewModel.getMainVisibilityViewModel()));
            // Runs last, after all the generic bindings, and receives the same uninstallers list
            // so the subclass can add its own.
            setupAreaDetailsView(view, viewModel, uninstallers);
        }
    }


    /**
     * Builds one condition row per view model for LinearLayoutListAdapter, binding everything at
     * creation time instead of in a separate bind step.
     */
    private class AssessmentConditionsOverviewConditionAdapter implements LinearLayoutListAdapter.CreateListItemViewAction<AssessmentConditionsOverviewConditionViewModel>
    {

        @Override
        public View createView(ViewGroup viewGroup, LayoutInflater layoutInflater, AssessmentConditionsOverviewConditionViewModel viewModel)
        {
            View view = layoutInflater.inflate(R.layout.assessment_conditions_overview_condition, viewGroup, false);

            List<Uninstaller> uninstallers = new ArrayList<>();
            // A click anywhere on the condition layout runs the view model's header action.
            ViewClickAdapter.installClickListener(view, R.id.condition_layout, viewModel.getOnHeaderClickAction());
            uninstallers.add(ItemHighlightAdapter.installHighlightAdapter(view, viewModel.getConditionsHighlightViewModel()));
            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.condition_header_text, viewModel.getNameViewModel()));
            uninstallers.add(ScrollToViewAdapter.installScrollNotifier(view, R.id.condition_header_text, viewModel.getScrollToViewNotifier()));
            // Same pending-scroll handling as for areas: null counts as false, and the flag is
            // cleared after the scroll so it fires only once.
            if(viewModel.getScrollToViewWaiting().getValue() != null && viewModel.getScrollToViewWaiting().getValue())
            {
                viewModel.getScrollToViewNotifier().scrollToView();
                viewModel.getScrollToViewWaiting().setValue(false);
            }
            // The full and the text-only unfinished-documentation bindings both use the same
            // unfinished view model.
            uninstallers.add(UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(view, viewModel.getUnfinishedViewModel()));
            uninstallers.add(UnfinishedDocumentationAdapter.installUnfinishedDocumentationModelTextOnly(view, viewModel.getUnfinishedViewModel()));
            ViewClickAdapter.installViewModel(view, R.id.has_mapped_activities_button, viewModel.getMappedActivitiesViewModel());
            ViewClickAdapter.installViewModel(view, R.id.has_referenced_conditions_button, viewModel.getReferencedConditionsViewModel());
            uninstallers.addAll(VisibilityAndEnablementAdapter.installViewModel(view, R.id.has_mapped_activities_button, viewModel.getHasMappedActivitiesVisibilityViewModel()));
            uninstallers.addAll(VisibilityAndEnablementAdapter.installViewModel(view, R.id.has_referenced_conditions_button, viewModel.getHasReferencedConditionsVisibilityViewModel()));
            uninstallers.add(PopupMenuAdapter.installViewModelWithAutoHiding(view, R.id.condition_three_dot_menu, viewModel.getPopupActions().getObservableItems()));
            uninstallers.addAll(VisibilityAndEnablementAdapter.installViewModel(view, R.id.condition_details, viewModel.getDetailsVisibilityViewModel()));

            // Inflated with a null root, so the subclass view is built standalone and set up
            // before it is added to condition_details_layout.
            View conditionSpecificView = layoutInflater.inflate(getConditionDetailsViewId(), null);
            setupConditionDetailsView(conditionSpecificView, viewModel, uninstallers);
            LinearLayout layout = view.findViewById(R.id.condition_details_layout);
            layout.addView(conditionSpecificView);

            if(displayCreatedTimestampInOverview())
            {
                uninstallers.add(TimestampAdapter.installViewModel(view, R.id.condition_timestamp_layout, viewModel.getClientCreatedTimestampViewModel(), viewModel.getClientUpdatedTimestampViewModel()));
            }
            else
            {
                uninstallers.add(TimestampAdapter.installUpdatedAndHideCreatedViewModel(view, R.id.condition_timestamp_layout, viewModel.getClientUpdatedTimestampViewModel()));
            }
            return view;
        }
    }
}
