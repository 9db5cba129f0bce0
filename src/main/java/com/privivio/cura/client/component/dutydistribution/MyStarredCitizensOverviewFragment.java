/*
 * Shows the starred citizens as a RecyclerView list bound to a view model that onCreateView
 * fetches from ServiceLocator. The view model's state survives recreation: onSaveInstanceState
 * stores it as a Serializable under MODEL_OBJECT, and onCreateView restores it before the list
 * adapter is built. An options menu switches between all citizens and the user's own, and the view
 * model decides which of the two items is visible. Each row binds the citizen name, tasks,
 * unsynchronized label, other responsible practitioners and a click through adapter helpers, and
 * the row's Uninstallers are collected for removal. onResume is forwarded to the view model, and
 * onDestroyView unregisters it.
 */
package com.privivio.cura.client.component.dutydistribution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.BoldnessAdapter;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CitizenNameAndIdAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.List;

public class MyStarredCitizensOverviewFragment extends Fragment {

    /**
     * Bundle key for the view model's save state, written in onSaveInstanceState and read back in
     * onCreateView.
     */
    private static final String MODEL_OBJECT = "MyStarredCitizensOverviewViewModel";

    /**
     * Assigned in onCreateView. The menu, resume, save and destroy callbacks all dereference it,
     * so they rely on onCreateView having run first.
     */
    private MyStarredCitizensOverviewViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the show-all and show-mine items
        // never appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = ServiceLocator.get().getMyStarredCitizensOverviewViewModel();

        final View view = inflater.inflate(com.privivio.cura.client.androidcomponents.R.layout.fragment_my_starred_citizens_overview, container, false);

        // savedInstanceState is null on first creation. The restore runs before the adapter is
        // built from the view model's items.
        if (savedInstanceState != null) {
            viewModel.setSaveState(savedInstanceState.getSerializable(MODEL_OBJECT));
        }

        var myStarredCitizenOverviewListAdapter = new MyStarredCitizenOverviewRecyclerViewAdapter(viewModel.getCitizenListItemViewModels());
        RecyclerViewAdapter.installLinearAdapter(view, R.id.my_starred_citizens_list, myStarredCitizenOverviewListAdapter);


        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters when the view hierarchy goes away; the next onCreateView fetches the view
        // model again from ServiceLocator.
        viewModel.unregister();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // onCreateView passes this value back through setSaveState when the fragment is recreated.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveState());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_my_starred_citizens_overview, menu);

        // Each item's visibility follows its own view model, so the two items can be shown or
        // hidden independently after the menu is inflated.
        ReadOnlyAdapter.installMenuVisibilityChange(this, menu.findItem(R.id.my_starred_citizens_show_all), viewModel.getShowAllVisibilityModel());
        ReadOnlyAdapter.installMenuVisibilityChange(this, menu.findItem(R.id.my_starred_citizens_show_mine), viewModel.getShowMineVisibilityModel());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Returns true for every item, including ids other than these two, so the selection is
        // always reported as handled.
        if (item.getItemId() == R.id.my_starred_citizens_show_all) {
            viewModel.showAllMenuItemClicked();
        } else if (item.getItemId() == R.id.my_starred_citizens_show_mine) {
            viewModel.showMineMenuItemClicked();
        }

        return true;
    }

    @Override
    public void onResume() {

        viewModel.onResume();

        super.onResume();
    }

    /**
     * Binds each MyStarredCitizensOverviewListItemViewModel to an inflated citizen row, using
     * LIST_DIVIDERS as the row recognition type.
     */
    private static class MyStarredCitizenOverviewRecyclerViewAdapter extends RecyclerViewListAdapterModel<MyStarredCitizensOverviewListItemViewModel> {

        public MyStarredCitizenOverviewRecyclerViewAdapter(ObservableItems<MyStarredCitizensOverviewListItemViewModel> items) {
            super(items, RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            final View v = inflater.inflate(com.privivio.cura.client.androidcomponents.R.layout.my_starred_citizens_overview_citizen, parent, false);
            return v;
        }

        /**
         * Wires one row: the name, the task list and its visibility, the unsynchronized label, the
         * other-responsibles list and its label visibility, and the row click. The Uninstallers
         * that the adapters return go into uninstallList.
         */
        @Override
        protected void setupViewModels(View v, MyStarredCitizensOverviewListItemViewModel viewModel, List<Uninstaller> uninstallList) {
            CitizenNameAndIdAdapter.installViewModel(v, viewModel.getCitizenNameStringModel());
            uninstallList.addAll(VisibilityAndEnablementAdapter.installViewModel(v, R.id.citizen_tasks, viewModel.getTasksForCitizenVisibility()));

            uninstallList.add(LinearLayoutListAdapter.installAdapter(v, R.id.citizen_tasks, viewModel.getTasksForCitizen(), createCitizenTaskViewAction()));

            uninstallList.add(VisibilityAdapter.installViewModel(v, R.id.starred_citizen_unsynchronized_label, viewModel.getShowUnsynchronizedMessageVM()));

            // OtherResponsibleItemView receives this same uninstallList, so each label binding it
            // creates while building list items is appended to this row's uninstallers.
            uninstallList.add(LinearLayoutListAdapter.installAdapter(v, R.id.citizen_other_dutifuls_list, viewModel.getOtherResponsible(), new OtherResponsibleItemView(uninstallList)));
            uninstallList.addAll(VisibilityAndEnablementAdapter.installViewModel(v, R.id.citizen_other_dutifuls_label, viewModel.getOtherResponsiblesVisibilityModel()));

            ViewClickAdapter.installViewModel(v, viewModel.getButtonViewModel());
        }


        private LinearLayoutListAdapter.CreateListItemViewAction<MyStarredCitizensOverviewListItemViewModel.OverviewTaskViewModel> createCitizenTaskViewAction() {
            // Builds one task line. It shows the time and title text, makes the title bold when
            // the task matches the user, and shows a delivery-state icon. It also shows
            // accent-coloured nurse and fixed-time icons under their visibility models, and bolds
            // the time for fixed-time tasks.
            return (group, inflater, model) -> {
                final View v = inflater.inflate(com.privivio.cura.client.androidcomponents.R.layout.my_starred_citizens_overview_task, group, false);

                TextViewAdapter.installViewModel(v, R.id.item_starred_task_time, model.getTaskTimeLabelWVM());
                TextViewAdapter.installViewModel(v, R.id.item_starred_task_title, model.getTaskTitleLabelWVM());
                BoldnessAdapter.installViewModel(v, R.id.item_starred_task_title, model.getIsTaskForCurrentUser());

                IconicsImageViewAdapter.installViewModel(v, R.id.item_starred_task_icon, model.getTaskDeliveryState(), new CareHomeTaskStatusIconProvider());
                IconicsImageViewAdapter.installColoredIcon(v, R.id.item_nurse_task_icon, CuraFont.Icon.Cura_font_Nurse, com.privivio.cura.client.androidcore.R.color.curaColorAccent, model.getNursingTaskIconVisibility());
                IconicsImageViewAdapter.installColoredIcon(v, R.id.item_fixed_time_task_icon, CommunityMaterial.Icon.cmd_clock_alert, com.privivio.cura.client.androidcore.R.color.curaColorAccent, model.getFixedTimeIconVisibilityViewModel());

                BoldnessAdapter.installViewModel(v, R.id.item_starred_task_time, model.getFixedTimeTextHighlightedViewModel());

                // Returns the wrapping view rather than v, so the highlight (OK for the user's own
                // tasks) surrounds the whole task line.
                return ItemHighlightAdapter.wrapViewInHighlight(v, group, model.getIsTaskForCurrentUserHighlightVM());
            };
        }

        /**
         * Creates one label view per other responsible practitioner, with text taken from the
         * LabelWidgetViewModel.
         */
        private class OtherResponsibleItemView implements LinearLayoutListAdapter.CreateListItemViewAction<LabelWidgetViewModel> {

            private final List<Uninstaller> uninstallers;

            public OtherResponsibleItemView(List<Uninstaller> uninstallers) {
                this.uninstallers = uninstallers;
            }

            @Override
            public View createView(ViewGroup group, LayoutInflater inflater, LabelWidgetViewModel model) {
                var view = inflater.inflate(com.privivio.cura.client.androidcomponents.R.layout.my_starred_citizen_overview_responsible, group, false);
                // The returned Uninstaller goes into the list shared with setupViewModels.
                uninstallers.add(TextViewAdapter.installViewModel(view, R.id.duty_distribution_practitioner_name, model));
                return view;
            }
        }
    }
}
