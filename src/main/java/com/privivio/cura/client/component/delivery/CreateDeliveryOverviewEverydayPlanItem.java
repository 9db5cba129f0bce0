/*
 * Builds the row for one everyday-plan entry on the delivery overview. It inflates the item
 * layout, fills a nested LinearLayout list with one sub-row per general assessment item, and binds
 * the header, the plan text and the timestamp. Each sub-row comes from an anonymous builder that
 * binds a title, a collapsible description and a timestamp.
 */
package com.privivio.cura.client.component.delivery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.everydayplan.GeneralAssessmentItemViewModel;
import com.privivio.cura.client.core.uihelpers.widget.CollapseExpandTextWidgetAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class CreateDeliveryOverviewEverydayPlanItem implements LinearLayoutListAdapter.CreateListItemViewAction<DeliveryOverviewEverydayPlanItemViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, DeliveryOverviewEverydayPlanItemViewModel viewModel) {
        View view = layoutInflater.inflate(R.layout.delivery_overview_item_everyday_plan, parent, false);
        // Sub-rows are built inside this row's own view, under the
        // everyday_plan_general_information container, using the builder from
        // getGeneralInformationViewAction.
        LinearLayoutListAdapter
                .installAdapter(view, R.id.everyday_plan_general_information, viewModel.getGeneralAssessmentItemViewModels(),
                        getGeneralInformationViewAction());
        TextViewAdapter.installViewModel(view, R.id.delivery_overview_everyday_plan_header, viewModel.getTitle());
        TextViewAdapter.installViewModel(view, R.id.delivery_overview_everyday_plan_text, viewModel.getEverydayPlan());
        TextViewAdapter.installViewModel(view, R.id.everyday_plan_user_timestamp, viewModel.getTimestampViewModel());
        return view;
    }

    /**
     * Returns a new stateless builder on each call. It reads nothing from the outer row, so every
     * sub-row is built only from its own GeneralAssessmentItemViewModel.
     */
    private static LinearLayoutListAdapter.CreateListItemViewAction<GeneralAssessmentItemViewModel> getGeneralInformationViewAction() {
        return new LinearLayoutListAdapter.CreateListItemViewAction<GeneralAssessmentItemViewModel>() {
            @Override
            public View createView(ViewGroup parent, LayoutInflater layoutInflater, GeneralAssessmentItemViewModel viewModel) {
                View v = layoutInflater.inflate(R.layout.item_general_information_delivery_overview, parent, false);
                TextViewAdapter.installViewModel(v, R.id.general_information_title, viewModel.getHeaderModel());
                // The extra id passes the collapse-expand control of the same sub-row to the
                // adapter together with the description view.
                CollapseExpandTextWidgetAdapter.installViewModel(v, R.id.general_information_description, viewModel.getCollapseExpandTextWidgetViewModel(),
                        R.id.services_general_information_collapse_expand);
                TextViewAdapter.installViewModel(v, R.id.general_information_timestamp, viewModel.getTimestampViewModel());
                return v;
            }
        };
    }
}
