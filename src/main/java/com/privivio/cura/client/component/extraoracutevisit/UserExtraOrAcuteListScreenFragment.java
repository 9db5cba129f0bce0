/*
 * Shows the visits supplied by UserExtraOrAcuteListScreenViewModel as a linear recycler list under
 * R.id.all_visits. getViewModel takes the view model from ServiceLocator, and installViewAdapters
 * attaches an AssignedVisitsItemAction over the view model's observable visit items. For each row,
 * AssignedVisitsItemAction inflates item_assigned_visits_list and binds its citizen, address,
 * owner, type and date fields and its click. It collects the Uninstaller handles those bindings
 * return.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.uihelpers.widget.CitizenNameAndIdAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

public class UserExtraOrAcuteListScreenFragment extends StandardFragment<UserExtraOrAcuteListScreenViewModel, AbstractNavigationParameter> {

    public UserExtraOrAcuteListScreenFragment() {
        super(R.layout.fragment_extra_acute_list_screen);
    }

    @Override
    protected void installViewAdapters(View view, UserExtraOrAcuteListScreenViewModel model) {
        // Binds to the view model's observable visit list rather than to a copy, so the rows come
        // from whatever the view model has added to that list.
        RecyclerViewAdapter.installLinearAdapter(view, R.id.all_visits, new AssignedVisitsItemAction(viewModel.getAllVisitsItemViewModels()));
    }

    /**
     * Row binder for the visit list. It pairs each UserAssignedVisitItemModel with a row view, and
     * RowRecognitionType.LIST_DIVIDERS sets the divider style for the list.
     */
    private static final class AssignedVisitsItemAction extends RecyclerViewListAdapterModel<UserAssignedVisitItemModel> {
        public AssignedVisitsItemAction(ObservableItems<UserAssignedVisitItemModel> items) {
            super(items, RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int resourceId) {
            // attachToRoot is false because the recycler view adds the row to the parent itself;
            // parent is passed only so the row's layout params are resolved.
            return inflater.inflate(R.layout.item_assigned_visits_list, parent, false);
        }

        @Override
        protected void setupViewModels(View view, UserAssignedVisitItemModel viewModel, List<Uninstaller> uninstallers) {
            uninstallers.addAll(CitizenNameAndIdAdapter.installViewModel(view, viewModel.getCitizenNameAndId()));

            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.address_assigned_visits_list, viewModel.getAddress()));
            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.owner_assigned_visits_list, viewModel.getOwner()));
            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.type_assigned_visits_list, viewModel.getType()));
            uninstallers.add(TextColorChangeAdapter.installViewModel(view, R.id.type_assigned_visits_list,
                    viewModel.getIsAcuteOrderBooleanViewModel(),
                    com.privivio.cura.client.androidcore.R.color.curaColorAccent,
                    com.privivio.cura.client.androidcore.R.color.curaErrorColor));

            TextView dateAndTimeView = view.findViewById(R.id.date_and_time_assigned_visits_list);
            // The acute flag is read once, at bind time. Non-acute rows get the date/hour binding
            // and a visible date view. Acute rows hide the view with GONE and bind no date, so the
            // row takes no space for it.
            if (!viewModel.getIsAcuteOrderBooleanViewModel().getValue()) {
                uninstallers.add(TextViewAdapter.installViewModel(view, R.id.date_and_time_assigned_visits_list, viewModel.getDateAndHour()));
                dateAndTimeView.setVisibility(View.VISIBLE);
            } else {
                dateAndTimeView.setVisibility(View.GONE);
            }

            ViewClickAdapter.installViewModel(view, viewModel.getOnClickModel());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, Android does not call this fragment's options-menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    protected UserExtraOrAcuteListScreenViewModel getViewModel() {
        return ServiceLocator.get().getUserExtraOrAcuteListScreenViewModel();
    }
}
