/*
 * Binds the triage plan history view model to its screen: an empty-state view, the period heading,
 * a "fetch more" button and a recycler list with one row per past plan. Each row's text, colour,
 * period and click action come from a TriagePlanHistoryItemViewModel. Each row's coloured bar is
 * sized by the plan's length in days, using the three day limits above to pick a layout weight.
 * The view model comes from the service locator, and the fragment never builds it.
 */
package com.privivio.cura.client.component.triage.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.triage.TriagePlanUIUtil;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.BackgroundAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;

import java.util.List;

/**
 * Displays history of triage plans for the selected citizen
 */
public class TriagePlanHistoryFragment extends StandardFragment<TriagePlanHistoryViewModel, ReadOnlyNavigationParameter>
{
    // 0.75 weight = up to 30 days
    private static final int LIMIT_FOR_75_PERCENT_SPACE = 30;
    // 0.5 weight = up to 7 days
    private static final int LIMIT_FOR_50_PERCENT_SPACE = 7;
    // 0.25 weight = up to 3 days
    private static final int LIMIT_FOR_25_PERCENT_SPACE = 3;

    /**
     * Hands the fragment layout to the base class, which inflates it before installViewAdapters
     * runs against that view.
     */
    public TriagePlanHistoryFragment()
    {
        super(R.layout.triage_plan_history_fragment);
    }

    /**
     * Wires each screen widget to its observable in the view model, so later changes to those
     * observables update the widgets without code in this fragment.
     */
    @Override
    protected void installViewAdapters(View fragmentView, TriagePlanHistoryViewModel baseViewModel)
    {
        // Overview
        VisibilityAdapter.installViewModel(fragmentView, R.id.triage_plan_history_no_content,
                baseViewModel.getNoDataVisibility());

        // Heading
        TextViewAdapter.installViewModel(fragmentView, R.id.triage_plan_history_period,
                baseViewModel.getPeriod());
        // The button's click runs the view model's fetch-more action, which widens the period
        // three months further back and reloads.
        ButtonAdapter.installViewModel(fragmentView, R.id.triage_plan_history_more,
                baseViewModel.getFetchMore());

        // History
        RecyclerViewAdapter.installLinearAdapter(fragmentView, R.id.triage_plan_history_recycler,
                new TriagePlanHistoryRecyclerViewAdapter(baseViewModel));
    }

    /**
     * Resolved through the service locator rather than created here, so the fragment and the rest
     * of the app get the instance the locator returns.
     */
    @Override
    protected TriagePlanHistoryViewModel getViewModel()
    {
        return ServiceLocator.get().getTriagePlanHistoryViewModel();
    }

    /**
     * Turns the view model's observable history list into recycler rows, inflating one item layout
     * per row and binding it to that row's item view model.
     */
    private static class TriagePlanHistoryRecyclerViewAdapter
        extends RecyclerViewListAdapterModel<TriagePlanHistoryItemViewModel>
    {
        public TriagePlanHistoryRecyclerViewAdapter(TriagePlanHistoryViewModel baseViewModel)
        {
            // Row recognition is set to NONE and passed to the base list adapter together with the
            // observable history.
            super(baseViewModel.getHistory(), RowRecognitionType.NONE);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType)
        {
            // The false argument inflates with the parent's layout params but leaves attaching the
            // row to the RecyclerView.
            return inflater.inflate(R.layout.triage_plan_history_item_view, parent, false);
        }

        @Override
        protected void setupViewModels(View itemView, TriagePlanHistoryItemViewModel itemViewModel,
                                       List<Uninstaller> uninstallers)
        {
            // Each returned uninstaller is collected so the base adapter can unbind this row's
            // observables before the view is reused for another item.
            uninstallers.add(TextViewAdapter.installViewModel(itemView,
                    R.id.triage_plan_history_period, itemViewModel.getStartEnd()));
            uninstallers.add(ButtonAdapter.installViewModel(itemView,
                    R.id.triage_plan_history_color, itemViewModel.getStartEnd()));
            uninstallers.add(BackgroundAdapter.installViewModel(itemView, R.id.triage_plan_history_color,
                    itemViewModel.getTriageColor(), TriagePlanUIUtil::getBackgroundRound));
            uninstallers.add(ButtonAdapter.installViewModel(itemView,
                    R.id.triage_plan_history_color, itemViewModel.getText()));
            // The click binding's return value is not added to the uninstaller list, unlike the
            // bindings above.
            ViewClickAdapter.installViewModel(itemView, R.id.triage_plan_history_color, itemViewModel.getSelectPlan());

            // Share of the row's width given to the coloured bar; the spacer gets the remainder,
            // so the two always add up to 1.
            float valueWeight;
            // Checked from the smallest limit upwards, so the first matching limit wins. A 5-day
            // plan is over 3 but at most 7, giving 0.5; a 45-day plan passes all limits and gets
            // 1. Zero or negative lengths fall into the 0.25 case.
            if (itemViewModel.getLength() <= LIMIT_FOR_25_PERCENT_SPACE)
            {
                valueWeight = 0.25f;
            }
            else if (itemViewModel.getLength() <= LIMIT_FOR_50_PERCENT_SPACE)
            {
                valueWeight = 0.5f;
            }
            else if (itemViewModel.getLength() <= LIMIT_FOR_75_PERCENT_SPACE)
            {
                valueWeight = 0.75f;
            }
            else
            {
                valueWeight = 1f;
            }
            // Both views must sit in a LinearLayout, because their layout params are cast to
            // LinearLayout.LayoutParams to set the weights; any other parent would throw
            // ClassCastException.
            Button button = itemView.findViewById(R.id.triage_plan_history_color);
            // With a bar weight of 1 the spacer gets weight 0 and the bar fills the row; with 0.25
            // the spacer takes three quarters of the row.
            View spacerView = itemView.findViewById(R.id.triage_plan_history_spacer);
            ((LinearLayout.LayoutParams)button.getLayoutParams()).weight = valueWeight;
            ((LinearLayout.LayoutParams)spacerView.getLayoutParams()).weight = 1 - valueWeight;
            // Tell layout to recalculate sizes etc
            spacerView.getParent().requestLayout();
        }
    }
}
