/*
 * Builds the row for one pathway by binding its name, supplier, period, state icon, menu, clicks
 * and follow-up labels. It then nests a filtered list of the pathway's activities, each rendered
 * by ActivityListItem. A status provider maps each PathwayState to an icon and a colour resource
 * and rejects unlisted states. The filter for nested activities takes the closed-activities flag
 * once, when the row is built. A highlight is added only when the pathway needs reordering or its
 * follow-up is in range.
 */
package com.privivio.cura.client.component.activities.activityoverview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.ActivityItemViewModel;
import com.privivio.cura.client.component.activities.activityoverview.PathwayItemViewModel;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;

public class PathwayListItem
{
    /**
     * Returns the inflated view itself. When highlighting applies, the wrap call is made with the
     * parent, the view and the main view id, but its result is not used.
     */
    public static View createView(ViewGroup viewGroup, LayoutInflater inflater, PathwayItemViewModel viewModel)
    {
        final View view = inflater.inflate(R.layout.activity_overview_pathway_item, viewGroup, false);
        TextViewAdapter.installViewModel(view, R.id.pathway_name, viewModel.getPathwayNameViewModel());
        TextViewAdapter.installViewModel(view, R.id.pathway_supplier, viewModel.getPathwaySupplierViewModel());
        TextViewAdapter.installViewModel(view, R.id.pathway_period_start, viewModel.getPathwayPeriodStartStringViewModel());
        TextViewAdapter.installViewModel(view, R.id.pathway_period_end, viewModel.getPathwayPeriodEndStringViewModel());
        // The "all" text is only enabled or disabled from the closed state, never hidden.
        EnablementAdapter.installViewModel(view, R.id.pathway_all_text, viewModel.getPathwayClosedEnablementViewModel());
        PopupMenuAdapter.installViewModel(view, R.id.pathway_menu, viewModel.getActions());
        IconicsImageViewAdapter.installViewModel(view, R.id.pathway_state_icon, viewModel.getPathwayStatus(), new PathwayStatusIconProvider());
        // The supplier row's visibility comes from the nested model of the supplier text, so empty
        // supplier data can hide the whole provider layout.
        VisibilityAdapter.installViewModel(view, R.id.pathway_provider_layout, viewModel.getPathwaySupplierViewModel().getVisibilityAndEnablementViewModel());

        // Bound without a child id, as in ActivityListItem, so the open action is tied to the row
        // view.
        ViewClickAdapter.installViewModel(view, viewModel.getOpenPathwayButtonViewModel());

        ViewClickAdapter.installViewModel(view, R.id.delivery_instructions_icon, viewModel.getDeliveryInstuctionsIconAction());
        VisibilityAdapter.installViewModel(view, R.id.delivery_instructions_icon, viewModel.getDeliveryInstuctionsIconActionVisibility());

        TextViewAdapter.installViewModel(view, R.id.pathway_followup_date, viewModel.getFollowupLabelWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.pathway_followup, viewModel.getFollowupVisibilityViewModel());
        TextViewAdapter.installViewModel(view, R.id.pathway_followup_org, viewModel.getFollowupOrganizationLabelWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.pathway_followup_by, viewModel.getFollowupOrganizationLabelWidgetViewModel().getVisibilityAndEnablementViewModel());
        // The heads-up text is bound here without any visibility binding, unlike the heads-up
        // section in activity rows.
        TextViewAdapter.installViewModel(view, R.id.pathway_headsup, viewModel.getHeadsupLabelWidgetViewModel());

        // The flag is read once here and copied into the filter, so toggling closed activities
        // later is not seen by this list unless the row is rebuilt. Each nested activity row is
        // also highlight-wrapped by ActivityListItem.
        LinearLayoutListAdapter.installAdapterWithFilter(view, R.id.pathway_overview_activities_list, viewModel.getActivitiesInPathway(), getCreateActivityInPathwayItem(), new CloseActivitiesFilter(viewModel.getIsClosedActivitiesShown()));

        // Without reordering or an in-range follow-up, no highlight is installed at all, so the
        // item highlight model has no effect on this row.
        if (viewModel.isNeedsReordering() || viewModel.isFollowupInRange())
        {
            ItemHighlightAdapter.wrapLayoutViewInHighlight(viewGroup, view, R.id.pathway_main_view, viewModel.getItemHighlightViewModel());
        }

        return view;
    }

    /**
     * The nested list holds ActivityItemViewModel only, so no type dispatch is needed, unlike the
     * case-type list.
     */
    private static LinearLayoutListAdapter.CreateListItemViewAction<ActivityItemViewModel> getCreateActivityInPathwayItem() {
        return new LinearLayoutListAdapter.CreateListItemViewAction<ActivityItemViewModel>() {
            @Override
            public View createView(ViewGroup parent, LayoutInflater inflater, ActivityItemViewModel viewModel) {
                return ActivityListItem.createView(parent, inflater, viewModel);
            }
        };
    }

    /**
     * Maps the five known pathway states to an icon and a colour. Both methods throw
     * IllegalArgumentException for any other value.
     */
    private static class PathwayStatusIconProvider implements IconicsIconAdapter.ColoredIconSelector<Pathway.PathwayState>
    {
        @Override
        public IIcon getIconImage(Pathway.PathwayState pathwayState)
        {
            // A switch on a null state throws NullPointerException before any case is checked, so
            // the status model must hold a state.
            switch (pathwayState) {
                case DRAFT_NOT_READY_FOR_ORDERING:
                    return CuraFont.Icon.Cura_font_Activity_edited;
                case DRAFT_READY_FOR_ORDERING:
                    return CuraFont.Icon.Cura_font_Activity_ready;
                case ORDERED:
                    return CuraFont.Icon.Cura_font_Activity_ordered;
                case ACTIVE:
                    return CuraFont.Icon.Cura_font_Activity_ok;
                case FINISHED:
                    return CuraFont.Icon.Cura_font_Activity_closed;
                default:
                    // Any state added to Pathway.PathwayState without a case here makes icon
                    // lookup throw while the row is being bound.
                    throw new IllegalArgumentException("Unknown pathway state " + pathwayState);
            }
        }

        @Override
        public int getIconColor(Pathway.PathwayState pathwayState) {
            // Ready-for-ordering and ordered share the accent colour and differ only by icon.
            // Finished uses the faded text colour, the same as the waiting-list icon.
            switch (pathwayState) {
                case DRAFT_NOT_READY_FOR_ORDERING:
                    return com.privivio.cura.client.androidcore.R.color.curaColorPrimary;
                case DRAFT_READY_FOR_ORDERING:
                    return com.privivio.cura.client.androidcore.R.color.curaColorAccent;
                case ORDERED:
                    return com.privivio.cura.client.androidcore.R.color.curaColorAccent;
                case ACTIVE:
                    return com.privivio.cura.client.androidcore.R.color.curaOkayGreen;
                case FINISHED:
                    return com.privivio.cura.client.androidcore.R.color.curaFadedTextColor;
                default:
                    throw new IllegalArgumentException("Unknown pathway state " + pathwayState);
            }
        }
    }

    /**
     * Same rule as the filter in the expanded case-type list, but it holds a fixed boolean instead
     * of reading the case type view model.
     */
    private static class CloseActivitiesFilter extends ListFilterViewModel<ActivityItemViewModel>
    {

        /**
         * Set once at construction. A later change to the closed-activities setting does not reach
         * an existing filter.
         */
        private final boolean shouldShowClosedActivities;

        public CloseActivitiesFilter(boolean shouldShowClosedActivities) {
            this.shouldShowClosedActivities = shouldShowClosedActivities;
        }

        @Override
        protected boolean filter(ActivityItemViewModel item)
        {
            // False only for a finished item that is finished and ordered, needs no reordering,
            // and was built with closed activities hidden. Example: that item gives false with the
            // flag false and true with the flag true.
            if ((item.isFinished() && shouldShowClosedActivities) || (!item.isFinished()) || item.isNeedsReordering() || !item.isFinishedAndOrdered())
            {
                //Closed activity and finished support sorting should be visible or activity is not closed so all are shown
                return true;
            }
            return false;
        }
    }
}
