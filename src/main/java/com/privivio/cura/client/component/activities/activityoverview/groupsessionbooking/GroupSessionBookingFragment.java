/*
 * Shows the list of group sessions that can be booked for one activity. It inflates the layout and
 * takes its view model from ServiceLocator. The view model is then seeded in one of two ways: from
 * the saved bundle on recreation, or from the navigation parameter's Activity on first entry.
 * After that it binds the show-all checkbox and the filtered list to the layout, and triggers a
 * network load only when there was no saved state. onSaveInstanceState writes the view model's
 * serializable snapshot under a fixed key, which is how recreation skips reloading.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

public class GroupSessionBookingFragment extends Fragment {

    /**
     * Bundle key under which the serialized GroupSessionBookingState is written and later read
     * back; both sides must use this same constant.
     */
    private static final String MODEL_OBJECT = "GroupSessionBookingFragment";
    private GroupSessionBookingViewModel viewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot set to true and a non-null container, inflate returns the container
        // rather than the layout root, so the id lookups below search the container's hierarchy.
        View view = inflater.inflate(R.layout.group_session_booking_fragment, container, true);
        viewModel = ServiceLocator.get().getGroupSessionBookingViewModel();

        NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
        // Saved state wins over the navigation parameter: on recreation the data, activity and
        // checkbox value all come from the bundle instead.
        if (savedInstanceState != null) {
            Object model = savedInstanceState.get(MODEL_OBJECT);
            viewModel.setSaveState(model);
        } else if (navigationParameter != null) {
            // Assumes the current navigation parameter is a
            // GroupSessionBookingNavigationParameter; any other parameter type throws
            // ClassCastException here.
            GroupSessionBookingNavigationParameter p = (GroupSessionBookingNavigationParameter) navigationParameter;
            Activity activity = p.getActivity();
            viewModel.setActivity(activity);
        }

        // Binds the checkbox to the view model's flag; toggling it fires the view model's
        // listener, which re-filters the list shown below.
        CheckboxAdapter.installViewModel(view, R.id.group_sessions_list_show_all_checkbox, viewModel.getShouldShowAllGroupSessions());
        RecyclerViewAdapter.installLinearAdapter(view, R.id.group_sessions_list, new GroupSessionBookingRecyclerViewAdapter(viewModel.getFilteredGroupSessionViewModels()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading runs only on first creation. After restore, setSaveState has already filled the
        // list, and because setData appends rather than replaces, a second load would duplicate
        // every row.
        if (savedInstanceState == null) {
            viewModel.loadGroupSessions();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        GroupSessionBookingState saveInstanceState = viewModel.getSaveInstanceState();
        // Stored with putSerializable, so everything reachable from the state object, including
        // models and Activity, must be serializable.
        outState.putSerializable(MODEL_OBJECT, saveInstanceState);
    }

    /**
     * Maps each item view model to one row, with list dividers as the row recognition type.
     */
    private static class GroupSessionBookingRecyclerViewAdapter extends RecyclerViewListAdapterModel<GroupSessionBookingItemViewModel> {

        public GroupSessionBookingRecyclerViewAdapter(ObservableItems<GroupSessionBookingItemViewModel> observableItems) {
            super(observableItems, RecyclerViewListAdapterModel.RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // The row is inflated without attaching to the parent, then wrapped so that
            // ItemHighlightAdapter can colour it.
            return ItemHighlightAdapter.wrapWithoutAdapter(inflater.inflate(R.layout.item_booking_group_session, parent, false), parent);
        }

        @Override
        protected void setupViewModels(View v, GroupSessionBookingItemViewModel m, List<Uninstaller> viewModelUninstaller) {
            viewModelUninstaller.add(TextViewAdapter.installViewModel(v, R.id.group_session_booking_item_name, m.getNameLabelViewModel()));
            viewModelUninstaller.add(TextViewAdapter.installViewModel(v, R.id.group_session_booking_item_no_occurrences, m.getOccurrencesLabelViewModel()));
            viewModelUninstaller.add(TextViewAdapter.installViewModel(v, R.id.group_session_booking_item_number_of_participants, m.getNumberOfParticipantsLabelViewModel()));
            viewModelUninstaller.add(TextViewAdapter.installViewModel(v, R.id.group_session_booking_item_supplier, m.getSupplierLabelViewModel()));
            viewModelUninstaller.add(TextViewAdapter.installViewModel(v, R.id.group_session_booking_item_next_date, m.getNextDateLabelViewModel()));
            viewModelUninstaller.add(TextViewAdapter.installViewModel(v, R.id.group_session_booking_item_last_date, m.getLastDateLabelViewModel()));
            viewModelUninstaller.add(TextViewAdapter.installViewModel(v, R.id.group_session_booking_empty_next_date, m.getEmptyNextDateLabelViewModel()));
            viewModelUninstaller.add(ItemHighlightAdapter.installHighlightAdapter(v, m.getBookedAppointmentsHightlightViewModel()));

            ViewClickAdapter.installViewModel(v, m.getSelectGroupSessionButtonViewModel());
        }
    }
}
