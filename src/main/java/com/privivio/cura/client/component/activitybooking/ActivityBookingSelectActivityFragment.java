/*
 * Shows a dialog listing activities and pathways from an ActivityBookingSelectActivityViewModel in
 * a RecyclerView. The dialog view is built and the list adapter installed in
 * getDialogConfiguration, and loading starts in onResume. The dialog dismisses itself when the
 * model's model-ready model fires a property change, and removes its listener at that point. A
 * nested adapter maps activity items and pathway items to two row layouts. A pathway row shows its
 * activities as an inner linear list that reuses the activity-row binding.
 */
package com.privivio.cura.client.component.activitybooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingActivityItemViewModel;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingItemViewModel;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingPathwayItemViewModel;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingSelectActivityViewModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

public class ActivityBookingSelectActivityFragment extends SpecializedDialogFragment implements PropertyChangeListener {

    private NavigationParameter navigationParameter;
    private ActivityBookingSelectActivityViewModel viewModel;

    private static final String MODEL_OBJECT = "ActivityBookingSelectActivityFragment";

    /**
     * The arguments Bundle is left empty; the navigation parameter is kept in a field through
     * setNavigationParameter rather than in the arguments.
     */
    public static ActivityBookingSelectActivityFragment newInstance(NavigationParameter navigationParameter) {
        ActivityBookingSelectActivityFragment fragment = new ActivityBookingSelectActivityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setNavigationParameter(navigationParameter);
        return fragment;
    }

    public void setNavigationParameter(NavigationParameter navigationParameter) {
        this.navigationParameter = navigationParameter;
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {

        // Inflated with a null root because the view is handed to the dialog configuration instead
        // of being attached here.
        LayoutInflater inflater = LayoutInflater.from(ActivityBase.getCurrentActivity());
        View view = inflater.inflate(R.layout.activity_booking_list_fragment, null);

        // The adapter wraps the model's observable item list. The listener is registered before
        // onResume starts loading, so a ready signal caused by that load reaches propertyChange.
        viewModel = ServiceLocator.get().getActivityBookingSelectActivityViewModel();
        RecyclerViewAdapter.installLinearAdapter(view, R.id.book_activity_list, new ActivityBookingListRecyclerViewAdapter(viewModel.getActivityBookingItemViewModels()));
        viewModel.getModelReadyViewModel().addPropertyChangeListener(this);

        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();
        builder.view(view);
        builder.okLabel(-1);
        builder.dialogTitle(R.string.activity_booking_activities_list_title);
        return builder.build();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading starts on every resume, not only the first.
        viewModel.loadActivitiesAndPathwaysList();    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Any property change on the model-ready model dismisses the dialog, whatever the event's name
     * or value. The listener is then removed, so a later change does not reach this fragment
     * again.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        dismiss();
        viewModel.getModelReadyViewModel().removePropertyChangeListener(this);
    }

    private static class ActivityBookingListRecyclerViewAdapter extends RecyclerViewListAdapterModel<ActivityBookingItemViewModel> {

        /**
         * View-type codes only need to differ from each other; getItemViewType produces them and
         * createViewForViewHolder switches on them.
         */
        private static final int ACTIVITY_BOOKING_ACTIVITY_ITEM = 1;
        private static final int ACTIVITY_BOOKING_PATHWAY_ITEM = 2;

        private ActivityBookingListRecyclerViewAdapter(ObservableItems<ActivityBookingItemViewModel> planViewModels) {
            super(planViewModels, null);
        }

        /**
         * The type is chosen from the item's class; for example, a pathway item at position 3
         * gives 2 and so gets the pathway layout. Any other class throws IllegalArgumentException
         * naming that class.
         */
        @Override
        public int getItemViewType(int position) {
            if (getItemAtPosition(position) instanceof ActivityBookingActivityItemViewModel) {
                return ACTIVITY_BOOKING_ACTIVITY_ITEM;
            }
            if (getItemAtPosition(position) instanceof ActivityBookingPathwayItemViewModel) {
                return ACTIVITY_BOOKING_PATHWAY_ITEM;
            }
            throw new IllegalArgumentException("Unknown itemViewType for booking " + getObservableItems().get(position).getClass());
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroupToInstallView, int viewType) {
            // Inflated against the parent for layout parameters but not attached, since the
            // RecyclerView attaches row views itself.
            switch (viewType) {
                case ACTIVITY_BOOKING_ACTIVITY_ITEM:
                    return layoutInflater.inflate(R.layout.activity_booking_activity_item, viewGroupToInstallView, false);
                case ACTIVITY_BOOKING_PATHWAY_ITEM:
                    return layoutInflater.inflate(R.layout.activity_booking_pathway_item, viewGroupToInstallView, false);
                default:
                    throw new IllegalArgumentException("Unknown viewType for booking " + viewType);
            }
        }

        /**
         * Each binding's Uninstaller is added to the list passed in for this row. A pathway binds
         * its name and an inner list of its activities.
         */
        @Override
        protected void setupViewModels(View view, ActivityBookingItemViewModel item, List<Uninstaller> viewModels) {
            if (item instanceof ActivityBookingActivityItemViewModel) {
                setActivityItemViewModel(view, (ActivityBookingActivityItemViewModel) item, viewModels);
            } else if (item instanceof ActivityBookingPathwayItemViewModel) {
                viewModels.add(TextViewAdapter.installViewModel(view, R.id.pathway_booking_name, ((ActivityBookingPathwayItemViewModel)item).getPathwayNameViewModel()));
                viewModels.add(LinearLayoutListAdapter.installAdapter(view, R.id.booking_pathway_activities_list, ((ActivityBookingPathwayItemViewModel)item).getActivitiesInPathway(), getCreatePathwayActivityListViewAction()));
            }
        }

        /**
         * Nested activity rows use the same binding as top-level activity rows. The Uninstallers
         * they return go into a new list local to each createView call.
         */
        private static LinearLayoutListAdapter.CreateListItemViewAction<ActivityBookingActivityItemViewModel> getCreatePathwayActivityListViewAction() {
            return new LinearLayoutListAdapter.CreateListItemViewAction<ActivityBookingActivityItemViewModel>() {
                @Override
                public View createView(ViewGroup viewGroupToInstallView, LayoutInflater layoutInflater, ActivityBookingActivityItemViewModel item) {
                    View pathwayActivity = layoutInflater.inflate(R.layout.activity_booking_activity_item, viewGroupToInstallView, false);
                    setActivityItemViewModel(pathwayActivity, item, new ArrayList<>());
                    return pathwayActivity;
                }
            };
        }

        /**
         * Static so the static pathway action above can call it. It binds name, pause date and
         * reason, supplier, and booked-of-total amount text, plus the click model on the row
         * layout.
         */
        public static void setActivityItemViewModel(View validationView, ActivityBookingActivityItemViewModel viewModel, List<Uninstaller> viewModels) {
            viewModels.add(TextViewAdapter.installViewModel(validationView, R.id.activity_booking_name, viewModel.getActivityNameViewModel()));
            viewModels.add(TextViewAdapter.installViewModel(validationView, R.id.activity_booking_pause_date_and_reason, viewModel.getPauseDateAndReason()));
            viewModels.add(TextViewAdapter.installViewModel(validationView, R.id.activity_booking_supplier, viewModel.getActivitySupplierViewModel()));
            viewModels.add(TextViewAdapter.installViewModel(validationView, R.id.activity_amount_booked_of_total, viewModel.getAmountsViewModel()));
            ViewClickAdapter.installViewModel(validationView, R.id.booking_activity_item_layout, viewModel.getListItemClickedViewModel());
        }
    }
}
